/*
 * Base RxJava observer for requests whose value extends BaseResponse: onNext passes each value
 * straight to onNextSuccess, and onError turns any failure into one onErrorHappend call or a
 * forced logout. For an HttpException it reads the error body. An empty body with HTTP 401, or a
 * parsed error code of "401", clears the login state and restarts the task at WXLoginActivity
 * without calling onErrorHappend. Any other body is parsed as BaseResponse, and its ErrorResult is
 * forwarded after a toast or logout broadcast where the branches call for one.
 */
package com.studio.sfkr.healthier.common.net.support.bean.base;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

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

/**
 * Observer 系列 (必传 T)
 */

public abstract class NetObserver<T extends BaseResponse> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        // Stays null until a parsed ErrorResult is found; each later path swaps null for an empty
        // ErrorResult, so onErrorHappend never receives null.
        BaseResponse.ErrorResult errorResult = null;
        if (e instanceof HttpException) {
            Response response = ((HttpException) e).response();
            String errorStr;
            ResponseBody er = response.errorBody();
            try {
                Log.e("TAG_NetObserver", "code->" + response.code());
                // An OkHttp error body can be read only once, so its text is kept in errorStr for
                // both the 401 check and the JSON parse.
                errorStr = er.string();
                // An empty 401 body has nothing to parse, so it counts as an expired token: the
                // session ends, "state" is stored as 0 and "currentUserJson" as empty, and the
                // login screen starts as a new task with the back stack cleared.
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
                // Gson returns null for an empty string, so an empty body with any code other than
                // 401 makes getError throw, and the catch below then reports an empty ErrorResult.
                BaseResponse jsonResult = JKApplication.getApp().getGson().fromJson(errorStr, BaseResponse.class);
                errorResult = jsonResult.getError();
                // An unauthorized flag logs out a logged-in user through two MainActivity
                // broadcasts without a toast, then falls through so onErrorHappend still gets the
                // parsed error.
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
                        // Codes 321 and 322 skip the toast and go straight to the subclass.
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
                        // Any other code shows the server message, then falls through to the
                        // onErrorHappend call at the end.
                        JKToast.showToast(errorResult.getMessage());
                    }
                }
            } catch (Exception exception) {
                // A failure while reading or parsing keeps any ErrorResult already obtained, or
                // uses an empty one, and reports it.
                if (errorResult == null) {
                    errorResult = new BaseResponse.ErrorResult();
                }
                onErrorHappend(errorResult);
                exception.printStackTrace();
                return;
            }
        }
        if (errorResult == null) {
            errorResult = new BaseResponse.ErrorResult();
        }
        // Non-HTTP failures arrive here with an empty ErrorResult; a NullPointerException is
        // marked with code 204, while other errors keep the empty default.
        if (e instanceof NullPointerException) {
            errorResult.setCode("204");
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
