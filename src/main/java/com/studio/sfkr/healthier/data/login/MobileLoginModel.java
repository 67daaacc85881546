/*
 * Sends the mobile-login screen's network requests through NetApi: sending a verification code,
 * login, register, binding a mobile number, and third-party login. Each request subscribes on the
 * IO scheduler, delivers on the Android main thread and passes its Disposable to addSubscrebe.
 * Results go back through RxModel.onSuccess with an action number (0 code, 1 login, 2 bind, 3
 * third-party, 4 register), then 0 on success or 1 on error, then an optional payload. Login,
 * register and bind store the returned user info as JSON and the auth token with JK724Utils before
 * reporting.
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

public class MobileLoginModel extends RxModel {

        /**
         * Given by the constructor, which is called with the AppComponent's NetApi, either from
         * DaggerLoginComponent or from MobileLoginModel_Factory's provider.
         */
        private NetApi netApi;

        @Inject
        public MobileLoginModel(NetApi netApi) {
            this.netApi = netApi;
        }

        //发送验证码
        public void getMobileCode(String mobile, final String sendType) {
              netApi.getMobileCode(mobile, sendType).subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new NetObserver<BaseResponse>() {
                          @Override
                          public void onSubscribe(Disposable d) {
                              // Runs before any result, so the request's Disposable is always
                              // handed to RxModel first.
                              addSubscrebe(d);
                          }

                          @Override
                          public void onNextSuccess(BaseResponse baseResponse) {
                              Toast.makeText(JKApplication.getApp(),"验证码发送成功",Toast.LENGTH_SHORT).show();
                              // sendType is the payload only on success, while the error path
                              // passes null, so a caller should parse the payload only on status
                              // 0.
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
                            // User info is serialised with the application's Gson and then the
                            // token is saved, both before onSuccess, so listeners run after both
                            // writes.
                            JK724Utils.saveUserInfo(JKApplication.getApp().getGson().toJson(loginResponse.getResult()));
                            JK724Utils.saveToken(loginResponse.getResult().getAuthToken());
                            onSuccess(1,0, null);
                        }

                        @Override
                        public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                            onSuccess(1,1,null);
                        }
                    });
        }

        //注册
        public void registerPhone(final String ...params) {
            // Unlike login, this calls NetApi.register, but the storing and reporting follow the
            // same steps under action 4.
            netApi.register(params).subscribeOn(Schedulers.io())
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
                            onSuccess(4,0, null);
                        }

                        @Override
                        public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                            onSuccess(4,1,null);
                        }
                    });
        }

        public void bindMobile(final String ...params) {
            // Success stores the session as login does and reports action 2; failure reports
            // action 2 with status 1.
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
            // The second argument is the fixed string "21"; openId is passed on as given.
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
                            // Only a null or empty provider key stores the session and sets
                            // UserConstant.isLogin; any other key leaves both unchanged.
                            if (TextUtils.isEmpty(provider)) {
                                JK724Utils.saveUserInfo(JKApplication.getApp().getGson().toJson(loginResponse.getResult()));
                                JK724Utils.saveToken(loginResponse.getResult().getAuthToken());
                                UserConstant.isLogin = true;
                            }
                            // Reported on both branches with the provider key as the payload, so
                            // the listener decides from that key whether the login finished.
                            onSuccess(3,0,provider);
                        }

                        @Override
                        public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                            // Errors report status 1 with no payload and leave the stored user
                            // info and isLogin untouched.
                            onSuccess(3,1,null);
                        }
                    });
    
        }

}
