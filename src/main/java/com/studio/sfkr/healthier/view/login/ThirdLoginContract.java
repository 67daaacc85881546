/*
 * Declares the view and presenter pair for openid login, where the view either gets success or a
 * string for phone binding.
 */
package com.studio.sfkr.healthier.view.login;

import com.studio.sfkr.healthier.view.common.base.BaseContract;

public class ThirdLoginContract {


    public interface View extends BaseContract.BaseView {
        void loginSuccess();
        void skipPhoneBind(String str);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void ThirdLogin(String openid);
    }

}
