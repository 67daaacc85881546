/*
 * Sends the bind-mobile screen's network requests through NetApi and reports each outcome back
 * through RxModel.onSuccess. Every request subscribes on the IO scheduler, delivers on the Android
 * main thread and hands its Disposable to addSubscrebe as soon as it subscribes. Each report
 * carries an action number (0 send code, 1 login, 2 bind, 3 third-party login, 4 register), then 0
 * for success or 1 for error, then an optional payload. Successful login, register and bind also
 * store the returned user info as JSON and the auth token through JK724Utils.
 */
package com.studio.sfkr.healthier.data.login;

import android.text.TextUtils;
import android.widget.Toast;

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

public class MobileBingModel extends RxModel{

    /**
     * Supplied by the constructor; every request below goes through it.
     */
    private NetApi netApi;

    @Inject
    public MobileBingModel(NetApi netApi) {
        this.netApi = netApi;
    }

    //发送验证码
    public void getMobileCode(String mobile, final String sendType) {
        netApi.getMobileCode(mobile, sendType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable to RxModel through addSubscrebe before any result
                        // can arrive.
                        addSubscrebe(d);
                    }

                    @Override
                    public void onNextSuccess(BaseResponse baseResponse) {
                        // The toast uses the application context, so it does not need an activity
                        // to still be showing.
                        Toast.makeText(JKApplication.getApp(),"验证码发送成功",Toast.LENGTH_SHORT).show();
                        // sendType is returned as the payload for the presenter to parse; the
                        // error path below passes null instead.
                        onSuccess(0,0,sendType);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        onSuccess(0,1,null);
                    }
                });
    }

    //登录
    public void login(final String ...params){

        netApi.login(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscrebe(d);
                    }

                    @Override
                    public void onNextSuccess(LoginResponse loginResponse) {
                        // User info and token are both written before onSuccess, so they are
                        // already saved when the presenter's callback runs.
                        JK724Utils.saveUserInfo(JKApplication.getApp().getGson().toJson(loginResponse.getResult()));
                        JK724Utils.saveToken(loginResponse.getResult().getAuthToken());
                        onSuccess(1,0, null);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // A failure stores nothing and reports only status 1 for action 1.
                        onSuccess(1,1, null);
                    }
                });
    }

    //注册
    public void registerPhone(final String ...params) {
        netApi.login(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscrebe(d);
                    }

                    @Override
                    public void onNextSuccess(LoginResponse loginResponse) {
                        JK724Utils.saveUserInfo(JKApplication.getApp().getGson().toJson(loginResponse.getResult()));
                        JK724Utils.saveToken(loginResponse.getResult().getAuthToken());
                        // Reported as action 4, not login's action 1, although the stored data is
                        // handled the same way.
                        onSuccess(4,0, null);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        onSuccess(4,1, null);
                    }
                });
    }

    /**
     * Success stores the session the same way login does and reports action 2; failure reports
     * action 2 with status 1.
     */
    public void bindMobile(final String ...params) {
        netApi.bindMoblie(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscrebe(d);
                    }

                    @Override
                    public void onNextSuccess(LoginResponse loginResponse) {
                        JK724Utils.saveUserInfo(JKApplication.getApp().getGson().toJson(loginResponse.getResult()));
                        JK724Utils.saveToken(loginResponse.getResult().getAuthToken());
                        onSuccess(2,0, null);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                         onSuccess(2,1, null);
                    }
                });

    }

    public void ThirdLogin(String openId) {
         // openId is sent together with the fixed second argument "21"; the provider key in the
         // result decides whether the session is saved.
         netApi.thirdLogin(openId,"21").subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new NetObserver<LoginResponse>() {
                     @Override
                     public void onSubscribe(Disposable d) {
                         addSubscrebe(d);
                     }

                     @Override
                     public void onNextSuccess(LoginResponse loginResponse) {
                         String provider = loginResponse.getResult().getProviderKey();
                         // TextUtils.isEmpty treats null and "" alike. An empty key saves the
                         // session and sets UserConstant.isLogin, while a non-empty key skips
                         // both.
                         if (TextUtils.isEmpty(provider)) {
                             JK724Utils.saveUserInfo(JKApplication.getApp().getGson().toJson(loginResponse.getResult()));
                             JK724Utils.saveToken(loginResponse.getResult().getAuthToken());
                             UserConstant.isLogin = true;
                         }
                         // Called on both branches with the provider key as the payload, so the
                         // presenter can tell the two outcomes apart.
                         onSuccess(3,0,provider);
                     }

                     @Override
                     public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                         onSuccess(3,1,null);
                     }
                 });

    }
}
