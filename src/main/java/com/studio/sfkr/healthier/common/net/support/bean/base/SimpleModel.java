/*
 * Model base that adds a view reference and a NetApi to RxModel's callbacks and subscriptions.
 * onDestory releases the parent's resources first, then drops both references.
 */
package com.studio.sfkr.healthier.common.net.support.bean.base;

import com.studio.sfkr.healthier.common.net.NetApi;

/**
 * 有网络请求时,
 * 集成此类即可
 */

public class SimpleModel<T> extends RxModel {

    protected T mView;

    protected NetApi netApi;

    public SimpleModel(NetApi api){
        netApi = api;
    }

    public void attachView(T view){
        mView = view;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (mView != null){
            mView = null;
        }
        if (netApi != null){
            netApi = null;
        }
    }
}
