/*
 * Loads the data sections of HomeFragment's screen from NetApi and reports each through the
 * inherited onSuccess(code, status, data). Each of the seven request methods maps to a fixed code
 * from 0 to 6: current user, points ways, base info, dietitians, hot news, Q&A list and mall
 * banners, in that order. Status 0 carries the response and status 1 carries null. Calls run on
 * RxJava's io scheduler and deliver on the Android main thread, so onSuccess is reached on the
 * main thread.
 */
package com.studio.sfkr.healthier.data.home;

import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CurrentUserResponce;
import com.studio.sfkr.healthier.common.net.support.bean.DietitianResponce;
import com.studio.sfkr.healthier.common.net.support.bean.InfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.NewResponce;
import com.studio.sfkr.healthier.common.net.support.bean.PointsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.QaListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.net.support.bean.base.RxModel;
import com.studio.sfkr.healthier.view.home.HomeFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HomeModel extends RxModel {
    private HomeFragment myFragment;
    /**
     * Given by the constructor and used by every request.
     */
    private NetApi netApi;

    /**
     * Keeps the fragment until onDestory; calling again replaces the earlier reference.
     */
    public void attachView(HomeFragment myFragment){
        this.myFragment = myFragment;
    }

    @Override
    public void onDestory() {
        // Base cleanup first, then the fragment reference is released.
        super.onDestory();
        if(myFragment != null)
            myFragment = null;
    }
    public HomeModel(NetApi netApi) {

        this.netApi = netApi;
    }

    public void getUserInfo(){
        // Code 0, carrying a CurrentUserResponce.
        netApi.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<CurrentUserResponce>() {

                    // Overriding onSubscribe hands the Disposable to the outer model's
                    // addSubscrebe. HomeModel.this names the outer model explicitly from inside
                    // the anonymous observer.
                    @Override
                    public void onSubscribe(Disposable d) {
                        HomeModel.this.addSubscrebe(d);
                    }

                    @Override
                    public void onNextSuccess(CurrentUserResponce response) {
                        // A null success body is routed to the error path, so the receiver sees
                        // code 0, status 1 and null, the same as a failed request.
                        if(response != null){
                            onSuccess(0, 0, response);
                        }else {
                            onErrorHappend(null);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(0, 1, null);
                    }
                });
    }

    public void getAddPointsWayList(){
        // Code 1. The endpoint returns a list, so NetObserverList typed as
        // ArrayList<PointsResponce> is used, and the list is passed on unchanged.
        netApi.AddPointsWayList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<PointsResponce>>() {

                    @Override
                    public void onNextSuccess(ArrayList<PointsResponce> response) {
                        onSuccess(1,0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(1, 1, null);
                    }
                });
    }
    public void MyBaseInfo(){
        // Code 2, from getMyInfo as an InfoResponse. MyModel's method of the same name calls
        // getCurrentUser instead, so the two are not interchangeable.
        netApi.getMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<InfoResponse>() {

                    @Override
                    public void onNextSuccess(InfoResponse response) {
                        onSuccess(2, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(2, 1, null);
                    }
                });
    }

    public void ListFoDietitian(boolean isOrder){
        // Code 3. isOrder is passed through with the fixed arguments 0 and 3, so only the flag
        // varies between calls.
        netApi.ListFoDietitian(isOrder, 0, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<DietitianResponce>>() {

                    @Override
                    public void onNextSuccess(ArrayList<DietitianResponce> response) {
                        onSuccess(3, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(3, 1, null);
                    }
                });
    }

    public void getNewsHots(){
        // Code 4; the argument is fixed at 0 on every call.
        netApi.getNewsHots(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<NewResponce>() {

                    @Override
                    public void onNextSuccess(NewResponce response) {
                        onSuccess(4, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(4, 1, null);
                    }
                });
    }

    public void getHomeQaList(){
        // Code 5, carrying a QaListResponse.
        netApi.getHomeQaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<QaListResponse>() {

                    @Override
                    public void onNextSuccess(QaListResponse response) {
                        onSuccess(5, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(5, 1, null);
                    }
                });
    }

    public void getMallBannerAds(){
        // Code 6, an AdvertisResponse; on failure code 6 arrives with status 1 and null.
        netApi.getMallBannerAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<AdvertisResponse>() {

                    @Override
                    public void onNextSuccess(AdvertisResponse response) {
                        onSuccess(6, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(6, 1, null);
                    }
                });
    }
}
