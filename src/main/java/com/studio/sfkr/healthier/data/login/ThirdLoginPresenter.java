/*
 * Presents the third-party login screen with one loading slot. ThirdLogin asks the model only when
 * slot 0 is free. The callback then sends a non-empty provider key to skipPhoneBind or calls
 * loginSuccess, and clears the slot.
 */
package com.studio.sfkr.healthier.data.login;

import android.text.TextUtils;

import com.studio.sfkr.healthier.common.net.support.bean.base.ResponseAlbe;
import com.studio.sfkr.healthier.common.util.JKToast;
import com.studio.sfkr.healthier.view.common.base.BasePresenter;
import com.studio.sfkr.healthier.view.login.ThirdLoginContract;

import javax.inject.Inject;

public class ThirdLoginPresenter extends BasePresenter<ThirdLoginModel, ThirdLoginContract.View> implements ThirdLoginContract.Presenter<ThirdLoginContract.View> {

    @Inject
    public ThirdLoginPresenter() {
    }

    public void init() {
        creatLoading(1);
        mModel.addResponseAble(new ResponseAlbe() {//0
            @Override
            public void onSuccess(int flag, Object result) {
                if (flag == 0) {
                    if (result != null && !TextUtils.isEmpty(result.toString()))
                        mView.skipPhoneBind(result.toString());
                    else mView.loginSuccess();
                } else {
                    // Flag 1 comes from the model's error path, which passes a null result.
                    JKToast.showToast("未知错误");
                }
                changLoading(0);
            }
        });
    }

    @Override
    public void ThirdLogin(String uid) {
        // Calls while slot 0 is busy are dropped; init must have run first.
        if (!getLoading(0)) mModel.ThirdLogin(uid);
    }
}
