/*
 * Declares the view and presenter pair for mobile login: the presenter takes login, code request,
 * registration, number binding and openid login calls, and the view receives one callback per
 * result.
 */
package com.studio.sfkr.healthier.view.login;

import com.studio.sfkr.healthier.view.common.base.BaseContract;

public class MobileLoginContract {


    public interface View extends BaseContract.BaseView {

        void loginSuccess();
        void sendSuccess(int message);
        void registerSuccess();
        void showAccoutErorr(String s);
        void bindMobileSuccess();
        void WxloginSuccess();
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * Varargs parameters, so their count and order are not fixed by this interface.
         */
        void login(String... params);
        void getMobileCode(String mobile,String codeType);

        void register(String... params);
        void bindMobile(String... params);
        void ThirdLogin(String openid);

    }
}
