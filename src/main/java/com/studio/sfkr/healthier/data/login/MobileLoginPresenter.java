/*
 * Drives the phone login screen through five actions: send code, login, bind mobile, third-party
 * login and register. Each request method asks the model only when its loading slot is free. The
 * callback registered at the same position in init answers the view on flag 0 and then clears that
 * slot. The slot index, the callback order and the changLoading argument must therefore stay
 * aligned, and init must run before any request.
 */
package com.studio.sfkr.healthier.data.login;

import android.text.TextUtils;

import com.studio.sfkr.healthier.common.net.support.bean.base.ResponseAlbe;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.JKToast;
import com.studio.sfkr.healthier.view.common.base.BasePresenter;
import com.studio.sfkr.healthier.view.login.MobileLoginContract;

import javax.inject.Inject;

public class MobileLoginPresenter extends BasePresenter<MobileLoginModel, MobileLoginContract.View>
        implements MobileLoginContract.Presenter<MobileLoginContract.View> {

    @Inject
    public MobileLoginPresenter() {
    }

    /**
     * Creates the five slots used below; each callback calls changLoading for its own slot
     * whatever the flag, so failed requests reach it too.
     */
    public void init() {
        creatLoading(5);
        mModel.addResponseAble(new ResponseAlbe() {//0
            @Override
            public void onSuccess(int flag, Object result) {
                // A non-numeric result makes parseInt throw NumberFormatException, which would
                // skip changLoading(0).
                if (flag == 0) mView.sendSuccess(Integer.parseInt(result.toString()));
                changLoading(0);
            }
        }, new ResponseAlbe() {//1
            @Override
            public void onSuccess(int flag, Object result) {
                if (flag == 0) mView.loginSuccess();
                changLoading(1);
            }
        }, new ResponseAlbe() {//2
            @Override
            public void onSuccess(int flag, Object result) {
                if (flag == 0) mView.bindMobileSuccess();
                changLoading(2);
            }
        }, new ResponseAlbe() {//3
            @Override
            public void onSuccess(int flag, Object result) {
                if (flag == 0) {
                    if (flag == 0) {
                        // A non-empty result goes to the "/login/mobilebing" route under
                        // "prodideKey"; a null or empty result goes to loginSuccess instead.
                        if (result != null && !TextUtils.isEmpty(result.toString()))
                            RouterHelper.jump("/login/mobilebing", "prodideKey", result.toString());
                        else mView.loginSuccess();

                    } else {
                        JKToast.showToast("未知错误");
                    }
                }
                changLoading(3);
            }
        }, new ResponseAlbe() {//4
            @Override
            public void onSuccess(int flag, Object result) {
                if (flag == 0 ) mView.registerSuccess();
                changLoading(4);
            }
        });
    }

    @Override
    public void getMobileCode(String mobile, String use) {
        // While slot 0 is busy the call is dropped, not queued; the methods below guard slots 1 to
        // 4 the same way.
        if (!getLoading(0)) mModel.getMobileCode(mobile, use);
    }

    @Override
    public void login(String... args) {
        if (!getLoading(1)) mModel.login(args);
    }

    @Override
    public void bindMobile(String... args) {
        if (!getLoading(2)) mModel.bindMobile(args);
    }

    @Override
    public void ThirdLogin(String uid) {
        if (!getLoading(3)) mModel.ThirdLogin(uid);
    }

    @Override
    public void register(String... args) {
        if (!getLoading(4)) mModel.registerPhone(args);
    }


}
