/*
 * Loads data for MyStudioFragment's screen from NetApi: the current user, two navigation lists, a
 * navigation set and WeChat ads. Each result goes through the inherited onSuccess(code, status,
 * data). The codes are fixed per method, not in declaration order: MyBaseInfo 0, getMyNavigations
 * 1, getNavigation 2, getWeChatAds 3, getCenterNavigations 4. Status 0 carries the response and 1
 * carries null. Requests run on the io scheduler and deliver on the Android main thread.
 */
package com.studio.sfkr.healthier.data.home;

import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CurrentUserResponce;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationResponce;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.RxModel;
import com.studio.sfkr.healthier.view.home.MyStudioFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyModel extends RxModel {
    private MyStudioFragment myFragment;
    /**
     * Supplied by the constructor and used by every request.
     */
    private NetApi netApi;

    /**
     * Replaces any earlier fragment; the reference is kept until onDestory.
     */
    public void attachView(MyStudioFragment myFragment){
        this.myFragment = myFragment;
    }

    @Override
    public void onDestory() {
        // Base cleanup first, then the fragment reference is released.
        super.onDestory();
        if(myFragment != null)
            myFragment = null;
    }
    public MyModel(NetApi netApi) {

        this.netApi = netApi;
    }

    public void getCenterNavigations(){
        // Code 4. The argument 25 is all that separates this from getMyNavigations, which sends 21
        // and reports under code 1. Both yield a NavigationsResponce, so receivers must branch on
        // the code.
        netApi.getMyNavigations(25)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<NavigationsResponce>() {

                    @Override
                    public void onNextSuccess(NavigationsResponce response) {
                        onSuccess(4, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(4, 1, null);
                    }
                });
    }
    public void getWeChatAds(){
        // Code 3, carrying an AdvertisResponse.
        netApi.getWeChatAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<AdvertisResponse>() {

                    @Override
                    public void onNextSuccess(AdvertisResponse response) {
                        onSuccess(3, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(3, 1, null);
                    }
                });
    }
    public void getNavigation(){
        // Code 2. It uses NavigationResponce, a different type from the NavigationsResponce of
        // codes 1 and 4.
        netApi.getNavigation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<NavigationResponce>() {

                    @Override
                    public void onNextSuccess(NavigationResponce response) {
                        onSuccess(2, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(2, 1, null);
                    }
                });
    }
    public void getMyNavigations(){
        // Code 1 with argument 21; see getCenterNavigations for the 25 variant.
        netApi.getMyNavigations(21)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<NavigationsResponce>() {

                    @Override
                    public void onNextSuccess(NavigationsResponce response) {
                        onSuccess(1, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(1, 1, null);
                    }
                });
    }
    public void MyBaseInfo(){
        // Code 0. It fetches getCurrentUser as a CurrentUserResponce, unlike HomeModel.MyBaseInfo,
        // which calls getMyInfo.
        netApi.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<CurrentUserResponce>() {

                    @Override
                    public void onNextSuccess(CurrentUserResponce response) {
                        // The response is forwarded as received with status 0; no null check is
                        // made here.
                        onSuccess(0, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(0, 1, null);
                    }
                });
    }
}
