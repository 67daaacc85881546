/*
 * Marker interface with no methods; BasePresenter implements it.
 */
package com.studio.sfkr.healthier.view.common.base;

public interface IPresenter {
}
