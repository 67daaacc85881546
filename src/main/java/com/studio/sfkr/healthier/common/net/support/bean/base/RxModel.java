/*
 * Base model that holds a screen's indexed ResponseAlbe callbacks and its RxJava subscriptions.
 * Both holders are created lazily on first add, and onDestory releases them together.
 */
package com.studio.sfkr.healthier.common.net.support.bean.base;

import com.studio.sfkr.healthier.view.common.base.BaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RxModel implements BaseModel{
    /**
     * Callbacks are addressed by insertion order, so the first one added is index 0.
     */
    private List<ResponseAlbe> respons;

    private CompositeDisposable manager;

    private List<ResponseAlbe> getRespons() {
        if (respons ==null){
            respons = new ArrayList<>();
        }
        return respons;
    }

    public void addResponseAble(ResponseAlbe ...ables){
        for (ResponseAlbe able:ables){
            getRespons().add(able);
        }
    }
    public void onSuccess(int index, int code, Object object){
        // An index at or past the size, or a cleared list, is ignored; with two callbacks, index 2
        // does nothing.
        if (respons != null && index <respons.size()){
            respons.get(index).onSuccess(code,object);
        }
    }

    public void clear(){
        if(respons!= null){
            respons.clear();
            respons = null;
        }
    }

    /** * RxJava取消订阅 */
    protected void unSubscribe() {
        doDispose();
        clear();
    }

    public void doDispose(){
        if (manager != null) {
            manager.dispose();
            // A disposed CompositeDisposable disposes anything added later at once, so it is
            // dropped and the next addSubscrebe makes a fresh one.
            manager = null;
        }
    }

    public void addSubscrebe(Disposable subscription) {
        if (manager == null) {
            manager = new CompositeDisposable();
        }
        manager.add(subscription);
    }
    @Override
    public void onDestory() {
        unSubscribe();
    }
}
