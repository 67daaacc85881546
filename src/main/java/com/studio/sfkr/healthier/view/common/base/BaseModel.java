/*
 * BasePresenter.detachView calls onDestory before dropping its model.
 */
package com.studio.sfkr.healthier.view.common.base;

public interface BaseModel {
	void onDestory();
}
