/*
 * Declares the View and Presenter pair for binding a mobile number. The presenter requests a
 * verification code, binds the number after a third-party login, or logs in directly with the
 * code. It reports each result back through the matching View callback.
 */
package com.studio.sfkr.healthier.view.login;

import com.studio.sfkr.healthier.view.common.base.BaseContract;

public class BingMobileContract {
    public interface View extends BaseContract.BaseView {

        /**
         * 发送验证码成功
         * @param sendSuccess
         */
        void sendSuccess(int sendSuccess);

        /**
         * 账号错误
         *
         * @param message
         */
        void showAccoutErorr(String message);

        /**
         * 第三方登录 绑定成功
         */
        void bindMobileSuccess();
        //微信登录成功
        void WxloginSuccess();

        void loginSuccess();//直接带着验证码登录成功
    }

    /**
     * T is passed on unchanged to BasePresenter.
     */
    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        //获取手机验证码
        void getMobileCode(String mobile, String type);

        //绑定手机号
        void bindMobile(String... value);

        //直接登录 传递验证码
        void login(String... value);

        //第三方登录
        void ThirdLogin(String unionid);

    }
}
