/*
 * Drives the bind-mobile screen. init registers four callbacks with the model, and each request
 * method forwards to the model only when its loading slot is free. Slots 0 to 3 match the model's
 * action numbers for send code, login, bind and third-party login. Each callback acts only on
 * status 0 and then releases its slot with changLoading. init dereferences mModel, so it must run
 * after the model is injected and before any request.
 */
package com.studio.sfkr.healthier.data.login;

import android.text.TextUtils;

import com.studio.sfkr.healthier.common.net.support.bean.base.ResponseAlbe;
import com.studio.sfkr.healthier.common.util.JKToast;
import com.studio.sfkr.healthier.view.common.base.BasePresenter;
import com.studio.sfkr.healthier.view.login.BingMobileContract;

import javax.inject.Inject;

public class MobileBingPresenter extends BasePresenter<MobileBingModel,BingMobileContract.View> implements BingMobileContract.Presenter<BingMobileContract.View> {

    @Inject
    public MobileBingPresenter() {

    }

    public void init() {
        //注册加锁
        creatLoading(5);
        mModel.addResponseAble(new ResponseAlbe() {
            @Override
            public void onSuccess(int action, Object o) {
                if(action == 0){
                    // The payload is the sendType string the model echoed back, so sendType "2"
                    // reaches the view as 2; a non-numeric sendType would throw
                    // NumberFormatException here.
                    mView.sendSuccess(Integer.parseInt(o.toString()));
                }
                // Released on both success and failure, so a failed request does not block the
                // next attempt.
                changLoading(0);
            }
        },
        new ResponseAlbe() {
            @Override
            public void onSuccess(int actionId, Object o) {
                if(actionId == 0) {
                    mView.loginSuccess();
                }
                changLoading(1);
            }
        },
        new ResponseAlbe() {
            @Override
            public void onSuccess(int actionId, Object o) {
                if(actionId == 0) {
                    mView.bindMobileSuccess();
                }
                changLoading(2);
            }
        },
        new ResponseAlbe() {
            @Override
            public void onSuccess(int actionId, Object o) {
                if(actionId == 0) {
                    if(actionId == 0){
                        // A non-empty provider key means the model stored no session, so the user
                        // sees a notice instead of WxloginSuccess.
                        if(o != null && !TextUtils.isEmpty(o.toString())){
                            JKToast.showToast("示例应用登录，需要您关注并注册“示例服务”微信公众号");
                        }else{
                            mView.WxloginSuccess();
                        }
                    }else{
                        JKToast.showToast("未知错误");
                    }
                }
                changLoading(3);
            }
        });
    }

    @Override
    public void getMobileCode(String mobile, String sendType) {
        // Drops the call while slot 0 is still held, so repeated taps send one request until the
        // callback releases the slot.
        if(!getLoading(0)) {
            mModel.getMobileCode(mobile,sendType);
        }
    }

    @Override
    public void login(String... params) {
        if(!getLoading(1)) {
             mModel.login(params);
        }
    }

    @Override
    public void bindMobile(String... params) {
        if(!getLoading(2)) {
            mModel.bindMobile(params);
        }
    }

    @Override
    public void ThirdLogin(String openId) {
        if(!getLoading(3)) {
            mModel.ThirdLogin(openId);
        }
    }
}
