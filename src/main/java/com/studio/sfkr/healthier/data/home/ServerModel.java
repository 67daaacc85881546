/*
 * Loads ServerFragment's data from NetApi and marks notices read, reporting through the inherited
 * onSuccess(code, status, data). The codes are getOpenedList 0, getCustomerNews 1,
 * getMyNavigations 2 and setNoticeAlreadyRead 3. Status 0 carries the response and 1 carries null.
 * Calls run on the io scheduler and deliver on the Android main thread, and the fragment reference
 * is held from attachView until onDestory.
 */
package com.studio.sfkr.healthier.data.home;

import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.HomeClientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.RequirementResponce;
import com.studio.sfkr.healthier.common.net.support.bean.StringResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.net.support.bean.base.RxModel;
import com.studio.sfkr.healthier.view.home.ServerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ServerModel extends RxModel {
    private ServerFragment setverFragment;
    /**
     * Provided by the constructor; all four requests use it.
     */
    private NetApi netApi;

    public void attachView(ServerFragment setverFragment){
        this.setverFragment = setverFragment;
    }

    @Override
    public void onDestory() {
        // Base cleanup first, then the fragment reference is dropped.
        super.onDestory();
        if(setverFragment != null)
            setverFragment = null;
    }
    public ServerModel(NetApi netApi) {

        this.netApi = netApi;
    }

    public void getOpenedList(){
        // Code 0. The ArrayList<RequirementResponce> arrives through NetObserverList and is passed
        // on unchanged.
        netApi.getOpenedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<RequirementResponce>>() {

                    @Override
                    public void onNextSuccess(ArrayList<RequirementResponce> response) {
                        onSuccess(0, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(0, 1, null);
                    }
                });
    }
    public void getCustomerNews(){
        // Code 1, carrying a list of HomeClientResponce.
        netApi.getCustomerNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<HomeClientResponce>>() {

                    @Override
                    public void onNextSuccess(ArrayList<HomeClientResponce> response) {
                        onSuccess(1, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(1, 1, null);
                    }
                });
    }

    public void getMyNavigations(){
        // Code 2 here, while Server2Model reports the same getMyNavigations(23) call as code 0.
        netApi.getMyNavigations(23)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<NavigationsResponce>() {

                    @Override
                    public void onNextSuccess(NavigationsResponce response) {
                        onSuccess(2, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(2, 1, null);
                    }
                });
    }

    public void setNoticeAlreadyRead(String category){
        // Code 3 here but code 6 in Server2Model; the category string is forwarded with no check.
        netApi.setNoticeAlreadyRead(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<StringResponse>() {

                    @Override
                    public void onNextSuccess(StringResponse response) {
                        onSuccess(3, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        // On failure the receiver gets code 3 with status 1 and null, so a failed
                        // mark-as-read differs from success only by status.
                        onSuccess(3, 1, null);
                    }
                });
    }

}
