/*
 * Holds an injected model, an attached view and optional per-type busy flags; detachView clears
 * the view and destroys the model.
 */
package com.studio.sfkr.healthier.view.common.base;

import javax.inject.Inject;

public class BasePresenter<M extends BaseModel, V extends BaseContract.BaseView> implements IPresenter{
    @Inject
    protected M mModel;
    protected V mView;
    protected final String TAG = this.getClass().getSimpleName();
    private boolean[] isRequestLoading;

    public boolean getLoading(int type){
        // Test-and-set: after creatLoading(3), getLoading(1) returns false and marks slot 1. A
        // repeat call returns true until changLoading(1) or setLoading(1,false) clears the slot.
        // With no array, or an index past its end, it returns true.
        if (isRequestLoading==null||type>=isRequestLoading.length){
            return true;
        }else {
            if (isRequestLoading[type])return true;
            isRequestLoading[type] = !isRequestLoading[type];
            return false;
        }
    }

    public void changLoading(int type){
        if (isRequestLoading==null||type>=isRequestLoading.length){
        }else {
            isRequestLoading[type] = !isRequestLoading[type];
        }
    }

    public void setLoading(int type,boolean isLoad){
        if (isRequestLoading==null||type>=isRequestLoading.length){
        }else {
            isRequestLoading[type] = isLoad;
        }
    }

    public void creatLoading(int size){
        isRequestLoading = new boolean[size];
    }



    public void attachView(V mView) {
        this.mView = mView;
    }

    public void detachView() {
        this.mView = null;
        if(mModel!=null) {
            mModel.onDestory();
            this.mModel = null;
        }
    }
}
