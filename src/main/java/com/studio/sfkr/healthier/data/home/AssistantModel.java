/*
 * Fetches three advertisement sets for AssistantFragment's screen through NetApi and reports each
 * result through the onSuccess callback inherited from RxModel. Each request runs its network call
 * on RxJava's io scheduler, delivers on the Android main thread, then calls onSuccess(code,
 * status, data). The code names the request: 0 for helper ads, 1 for helper home ads, 2 for helper
 * banners. Status is 0 with the AdvertisResponse, or 1 with null.
 */
package com.studio.sfkr.healthier.data.home;

import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.RxModel;
import com.studio.sfkr.healthier.view.home.AssistantFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AssistantModel extends RxModel{
    /**
     * Supplied once by the constructor; every request method goes through it.
     */
    private NetApi netApi;

    /**
     * Held only between attachView and onDestory.
     */
    private AssistantFragment assistantFragment;

    public void attachView(AssistantFragment assistantFragment){
        this.assistantFragment = assistantFragment;
    }

    @Override
    public void onDestory() {
        // Base cleanup runs first, then the fragment reference is dropped so the model no longer
        // keeps the destroyed view reachable.
        super.onDestory();
        if(assistantFragment != null)
            assistantFragment = null;
    }
    public AssistantModel(NetApi netApi) {

        this.netApi = netApi;
    }


    /**
     * Reports under code 0. All three methods deliver the same AdvertisResponse type, so only the
     * code tells the receiver which set arrived.
     */
    public void getHelperAds(){
        netApi.getHelperAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<AdvertisResponse>() {

                    @Override
                    public void onNextSuccess(AdvertisResponse advertisResponse) {
                        onSuccess(0, 0, advertisResponse);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        // A failure still reports code 0, but with status 1 and no data, so
                        // receivers must check status before using the payload.
                        onSuccess(0, 1, null);
                    }
                });
    }
    public void getHelperHomeAds(){
        netApi.getHelperHomeAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<AdvertisResponse>() {

                    @Override
                    public void onNextSuccess(AdvertisResponse advertisResponse) {
                        onSuccess(1, 0, advertisResponse);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(1, 1, null);
                    }
                });
    }
    public void getHelperBanners(){
        // The method name and the endpoint name differ: getHelperBanners calls getHelperHomeBanner
        // and reports under code 2.
        netApi.getHelperHomeBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<AdvertisResponse>() {

                    @Override
                    public void onNextSuccess(AdvertisResponse advertisResponse) {
                        onSuccess(2, 0, advertisResponse);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(2, 1, null);
                    }
                });
    }
}
