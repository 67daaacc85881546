/*
 * Loads the data for Server2Fragment's screen from NetApi and marks notices read, reporting each
 * result through the inherited onSuccess(code, status, data). The codes per method are
 * getMyNavigations 0, getStatisticalData 1, getHealthList 2, getAiList 3, getCustomerList 4,
 * getNewsRedDot 5 and setNoticeAlreadyRead 6. Status 0 carries the response and status 1 carries
 * null. Single objects go through NetObserver and lists through NetObserverList typed as
 * ArrayList. Every call runs on the io scheduler and delivers on the Android main thread.
 */
package com.studio.sfkr.healthier.data.home;

import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.HealthPlanResponse;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.ServerCustomerResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ServerDataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ServerRedDtoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.StringResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.net.support.bean.base.RxModel;
import com.studio.sfkr.healthier.common.net.support.bean.base.ServerAiResponse;
import com.studio.sfkr.healthier.view.home.Server2Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class Server2Model extends RxModel {
    /**
     * Held from attachView until onDestory.
     */
    private Server2Fragment setverFragment;
    /**
     * Provided by the constructor; every request uses it.
     */
    private NetApi netApi;

    /**
     * Replaces any earlier fragment reference.
     */
    public void attachView(Server2Fragment setverFragment){
        this.setverFragment = setverFragment;
    }

    @Override
    public void onDestory() {
        // Base cleanup first, then the fragment reference is dropped.
        super.onDestory();
        if(setverFragment != null)
            setverFragment = null;
    }
    public Server2Model(NetApi netApi) {

        this.netApi = netApi;
    }

    public void getMyNavigations(){
        // Code 0. ServerModel sends the same 23 argument but reports it as code 2, so codes are
        // meaningful only within one model.
        netApi.getMyNavigations(23)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<NavigationsResponce>() {

                    @Override
                    public void onNextSuccess(NavigationsResponce response) {
                        onSuccess(0, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        // Failure keeps code 0 but with status 1 and null data, so receivers must
                        // read status before the payload.
                        onSuccess(0, 1, null);
                    }
                });
    }

    public void getStatisticalData(){
        // Code 1, carrying a ServerDataResponse.
        netApi.getStatisticalData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ServerDataResponse>() {

                    @Override
                    public void onNextSuccess(ServerDataResponse response) {
                        onSuccess(1, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(1, 1, null);
                    }
                });
    }
    public void getHealthList(){
        // Code 2. The method name differs from the getHealthAllList endpoint it calls, and the
        // ArrayList<HealthPlanResponse> is passed through as received.
        netApi.getHealthAllList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<HealthPlanResponse>>() {

                    @Override
                    public void onNextSuccess(ArrayList<HealthPlanResponse> response) {
                        onSuccess(2, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(2, 1, null);
                    }
                });
    }
    public void getAiList(){
        // Code 3. ServerAiResponse is imported from the bean.base package, unlike the other
        // response types here, which come from bean.
        netApi.getAiList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<ServerAiResponse>>() {

                    @Override
                    public void onNextSuccess(ArrayList<ServerAiResponse> response) {
                        onSuccess(3, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(3, 1, null);
                    }
                });
    }
    public void getCustomerList(){
        // Code 4, carrying the list of ServerCustomerResponse.
        netApi.getCustomerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<ServerCustomerResponse>>() {

                    @Override
                    public void onNextSuccess(ArrayList<ServerCustomerResponse> response) {
                        onSuccess(4, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(4, 1, null);
                    }
                });
    }

    public void getNewsRedDot(){
        // Code 5; the ServerRedDtoResponse is forwarded without inspection.
        netApi.getNewsRedDot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ServerRedDtoResponse>() {

                    @Override
                    public void onNextSuccess(ServerRedDtoResponse response) {
                        onSuccess(5, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(5, 1, null);
                    }
                });
    }

    public void setNoticeAlreadyRead(String category){
        // Code 6. category is sent as given with no check, so null or empty values reach NetApi
        // unchanged. Success carries the StringResponse; failure carries null with status 1.
        netApi.setNoticeAlreadyRead(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<StringResponse>() {

                    @Override
                    public void onNextSuccess(StringResponse response) {
                        onSuccess(6, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(6, 1, null);
                    }
                });
    }
}
