/*
 * Routes errors the same way as NetObserver, but for any value type T, such as a list, with no
 * BaseResponse bound. It does not log the HTTP code and gives a NullPointerException no special
 * code, so every non-HTTP error reaches onErrorHappend as an empty ErrorResult.
 */
package com.studio.sfkr.healthier.common.net.support.bean.base;

import android.content.Intent;
import android.text.TextUtils;

import com.qiyukf.unicorn.api.Unicorn;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.JKToast;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.view.login.WXLoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class NetObserverList<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // Null until a parsed ErrorResult exists; every path to onErrorHappend first makes sure it
        // is non-null.
        BaseResponse.ErrorResult errorResult = null;
        if (e instanceof HttpException) {
            Response response = ((HttpException) e).response();
            String errorStr;
            ResponseBody er = response.errorBody();
            try {
                // The body text is read once and reused, because an OkHttp error body cannot be
                // read a second time.
                errorStr = er.string();
                // An empty body with HTTP 401 means an expired token: the login data is wiped,
                // stored state is reset, and WXLoginActivity replaces the whole task, with no
                // onErrorHappend call.
                if (TextUtils.isEmpty(errorStr) && 401 == response.code()) {
                    JK724Utils.outLogin();
                    Unicorn.logout();
                    JKToast.showToast("Token失效，请重新登录！");
                    UserConstant.isLogin = false;
                    JKApplication app = JKApplication.getApp();
                    SPUtil.setParam(app, "state", 0);
                    SPUtil.setParam(app, "currentUserJson", "");
                    Intent intent = new Intent(app.getTopActivity(), WXLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    app.getTopActivity().startActivity(intent);
                    return;
                }
                // If errorStr is empty but the code is not 401, Gson gives null and getError
                // throws, so the catch reports an empty ErrorResult.
                BaseResponse jsonResult = JKApplication.getApp().getGson().fromJson(errorStr, BaseResponse.class);
                errorResult = jsonResult.getError();
                // For an unauthorized response, only a logged-in user is logged out, through the
                // two broadcasts; in both cases control falls through to onErrorHappend.
                if (jsonResult.isUnAuthorizedRequest()) {
                    if (UserConstant.isLogin) {

                        JK724Utils.outLogin();
                        Intent intent = new Intent("MainActivity");
                        intent.putExtra("action", "outLogin");
                        JKApplication.getApp().sendBroadcast(intent);
                        Intent intent1 = new Intent("MainActivity");
                        intent1.putExtra("action", "shopCount");
                        JKApplication.getApp().sendBroadcast(intent1);
                    }
                } else {
                    if (errorResult != null) {
                        String code = errorResult.getCode();
                        // Codes 321 and 322 go to the subclass at once, with no toast.
                        if ("321".equals(code) || "322".equals(code)) {
                            onErrorHappend(errorResult);
                            return;
                        } else if ("401".equals(code)) {//被迫下线
                            JK724Utils.outLogin();
                            Unicorn.logout();
                            JKToast.showToast("Token失效，请重新登录！");
                            UserConstant.isLogin = false;
                            JKApplication app = JKApplication.getApp();
                            SPUtil.setParam(app, "state", 0);
                            SPUtil.setParam(app, "currentUserJson", "");
                            Intent intent = new Intent(app.getTopActivity(), WXLoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            app.getTopActivity().startActivity(intent);
                            return;
                        }
                        // Other codes show the server message and still reach onErrorHappend
                        // below.
                        JKToast.showToast(errorResult.getMessage());
                    }
                }
            } catch (Exception exception) {
                // Any exception from reading, parsing or the steps after them reports the error
                // found so far, or an empty one.
                if (errorResult == null) {
                    errorResult = new BaseResponse.ErrorResult();
                }
                onErrorHappend(errorResult);
                exception.printStackTrace();
                return;
            }
        }
        // Network and other non-HTTP exceptions reach the subclass as an empty ErrorResult.
        if (errorResult == null) {
            errorResult = new BaseResponse.ErrorResult();
        }
        onErrorHappend(errorResult);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        onNextSuccess(t);
    }

    /**
     * 网络正常，服务器请求成功
     * @param object
     */
    public abstract void onNextSuccess(T object);


    /**
     * 网络异常或 服务端返回结果异常
     */
    public abstract void onErrorHappend(BaseResponse.ErrorResult errorResult);

}
