/*
 * Empty marker interfaces; BasePresenter bounds its view type by BaseView.
 */
package com.studio.sfkr.healthier.view.common.base;

public class BaseContract {
    public interface BaseView {

    }

    public interface BasePresenter<T> {

    }
}
