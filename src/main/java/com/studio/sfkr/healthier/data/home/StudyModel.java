/*
 * Fetches each part of the study screen with its own NetApi call, requested on the io scheduler
 * and observed on Android's main thread. Every outcome goes into the inherited onSuccess. The
 * calls are independent and none waits for another, so results can arrive in any order and the
 * receiver must tell them apart by code. The fragment given to attachView is held until onDestory
 * clears it.
 */
package com.studio.sfkr.healthier.data.home;

import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.DietitianDataResponce;
import com.studio.sfkr.healthier.common.net.support.bean.DietitianResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassTypeResponse;
import com.studio.sfkr.healthier.common.net.support.bean.KnowledgeResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.net.support.bean.base.RxModel;
import com.studio.sfkr.healthier.view.home.StudyFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Loads the study screen's data. Results reach onSuccess(code, status, data) with these codes: 0
 * learn-home lessons, 1 college ads, 2 course types, 3 recent questions, 4 dietitians, 5 new-user
 * ad and 6 materials. Status 0 carries the response and status 1 carries null.
 */
public class StudyModel extends RxModel {
    /**
     * Set by attachView and cleared in onDestory.
     */
    private StudyFragment studyFragment;
    /**
     * Given once in the constructor; every fetch method builds its request from it.
     */
    private NetApi netApi;

    public StudyModel(NetApi netApi) {
        this.netApi = netApi;
    }

    public void attachView(StudyFragment studyFragment) {
        this.studyFragment = studyFragment;
    }

    @Override
    public void onDestory() {
        // The parent teardown runs before the fragment reference is cleared.
        super.onDestory();
        // After this the model no longer holds the fragment, so the fragment does not stay
        // reachable through the model.
        studyFragment = null;
    }

    /**
     * Every fetch method has this shape. A success passes the response as it came, and an error
     * passes null with status 1, so the receiver must check the status before using the data.
     */
    public void getLearnHomeLessons() {
        netApi.learnHomeLessons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<HealthyClassResponce>>() {
                    @Override
                    public void onNextSuccess(ArrayList<HealthyClassResponce> response) {
                        onSuccess(0, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        // The error details in response are dropped; only the code and status 1
                        // reach onSuccess.
                        onSuccess(0, 1, null);
                    }
                });
    }

    public void getCollegeAds() {
        netApi.getCollegeAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<AdvertisResponse>() {
                    @Override
                    public void onNextSuccess(AdvertisResponse response) {
                        onSuccess(1, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(1, 1, null);
                    }
                });
    }

    public void getTypeList() {
        netApi.getHealthyClassType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<HealthyClassTypeResponse>>() {
                    @Override
                    public void onNextSuccess(ArrayList<HealthyClassTypeResponse> response) {
                        onSuccess(2, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(2, 1, null);
                    }
                });
    }

    /**
     * The first page of three questions, as on the home screen.
     */
    public void getListFoDietitian() {
        // The request is fixed, so a second call fetches the same page again rather than the next
        // one.
        netApi.getListFoDietitian(0, 3)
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

    /**
     * All dietitians, with no tag filter.
     */
    public void getQuery() {
        // The whole result list is passed on; nothing here trims or sorts it.
        netApi.getQuery(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<DietitianDataResponce>>() {
                    @Override
                    public void onNextSuccess(ArrayList<DietitianDataResponce> response) {
                        onSuccess(4, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(4, 1, null);
                    }
                });
    }

    public void getlearnHomeNewUserAds() {
        netApi.getlearnHomeNewUserAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<AdvertisResponse>() {
                    // This is the same AdvertisResponse type as in getCollegeAds. The two ads can
                    // be told apart only by code, 1 against 5.
                    @Override
                    public void onNextSuccess(AdvertisResponse response) {
                        onSuccess(5, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(5, 1, null);
                    }
                });
    }

    public void getMaterialsAll() {
        // The materials come back as one KnowledgeResponce object, not as a list, which is why
        // NetObserver is used here.
        netApi.getMaterialsAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<KnowledgeResponce>() {
                    @Override
                    public void onNextSuccess(KnowledgeResponce response) {
                        onSuccess(6, 0, response);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult response) {
                        onSuccess(6, 1, null);
                    }
                });
    }
}
