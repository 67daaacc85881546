/*
 * Performs third-party login through NetApi. The request runs on the IO scheduler and its result
 * arrives on the Android main thread. The outcome is reported through the RxModel onSuccess
 * callback with first argument 0. When the response has no provider key, the user is stored as
 * logged in; otherwise only the key is passed back.
 */
package com.studio.sfkr.healthier.data.login;

import android.text.TextUtils;

import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.LoginResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.RxModel;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.data.JKApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ThirdLoginModel extends RxModel {
    private NetApi netApi;

    @Inject
    public ThirdLoginModel(NetApi netApi) {
        this.netApi = netApi;
    }

    public void ThirdLogin(String uid) {
        netApi.thirdLogin(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The disposable is handed to addSubscrebe rather than kept here.
                        ThirdLoginModel.this.addSubscrebe(disposable);
                    }

                    @Override
                    public void onNextSuccess(LoginResponse r) {
                        String key = r.getResult().getProviderKey();
                        // An empty key means no phone binding is needed, so the user JSON, token
                        // and isLogin flag are saved before reporting; a non-empty key saves
                        // nothing.
                        if (TextUtils.isEmpty(key)) {
                            JK724Utils.saveUserInfo(JKApplication.getApp().getGson().toJson(r.getResult()));
                            JK724Utils.saveToken(r.getResult().getAuthToken());
                            UserConstant.isLogin = true;
                        }
                        ThirdLoginModel.this.onSuccess(0, 0, key);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        // Errors report flag 1 with a null result; the error details are not
                        // passed on.
                        ThirdLoginModel.this.onSuccess(0, 1, null);
                    }
                });

    }
}
