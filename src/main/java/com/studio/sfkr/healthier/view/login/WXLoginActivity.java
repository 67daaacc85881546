/*
 * Runs the sign-in screen, offering WeChat authorization and carrier one-click phone login through
 * PhoneNumberAuthHelper. A WeChat tap sends an OAuth request, and the outcome arrives as a
 * LoginMessage event. Its provider code is exchanged through getOpenAuth and newWXLogin for
 * tokens, and the server code srv.identity:100009 switches to binding a phone number on the
 * one-click page. Each token response is stored through JK724Utils, then getUserInfo, loginSuccess
 * and getData run in that order. isBind, openAuthValue and mUIConfig are shared state set before
 * getLoginToken runs, and every request joins manager so onDestroy can cancel it.
 */
package com.studio.sfkr.healthier.view.login;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.logincofig.BaseUIConfig;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.CurrentUserResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LoginResponse;
import com.studio.sfkr.healthier.common.net.support.bean.OpenAuthResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UserInfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.MyClickableSpan;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.studio.sfkr.healthier.view.common.message.LoginMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXLoginActivity extends BaseActivity {
    View bar;
    TextView tv_agree;
    TextView tv_wx_login;
    CheckBox chek_agree;
    private NetApi netApi;
    private CompositeDisposable manager;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private TokenResultListener mCheckListener;
    /**
     * Starts true, and only the environment-check failure callback clears it, so a phone-login tap
     * made before that check answers still tries the one-click page.
     */
    private boolean sdkAvailable = true;
    private String token;
    /**
     * Chooses where a one-click token goes: true sends it to keyBind with openAuthValue's WeChat
     * data, false to keyLogin. It also picks the fallback route when the token request fails.
     */
    private boolean isBind = false;
    /**
     * WeChat open-auth result saved when the server asks for a phone binding. keyBind and the
     * bind-mobile fallback both need it, and both skip their step while it is null.
     */
    private OpenAuthResponse openAuthValue = null;
    /**
     * getLoginToken calls configAuthPage on this without a null check, so each caller assigns it
     * through BaseUIConfig.init first: 0 on the phone-login path and 1 on the binding path.
     */
    private BaseUIConfig mUIConfig;
    /**
     * 登录的用户信息
     */
    LoginResponse.ResultBean loginInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login);
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive LoginMessage events, which drive the WeChat
        // flow; onDestroy unregisters.
        EventBus.getDefault().register(WXLoginActivity.this);
        EventBus.getDefault().removeAllStickyEvents();
        //沉浸式
        ImmersionBar.with(this).titleBar(bar).statusBarDarkFont(true).init();
        initView();
    }

    private void initView() {
        // The environment check starts here, before any tap, so its answer can set sdkAvailable
        // and trigger pre-fetching early.
        sdkInit("YOUR_AUTH_SDK_SECRET");
        SpannableString ss = new SpannableString("登录即代表您已同意《健康管理师注册协议》《隐私政策》《用户协议》");
        // The span ranges index the 32-character sentence: characters 9 to 19 are the first
        // bracketed title, 20 to 25 the second, and 26 to 31 the third (ss.length() is 32). Each
        // title gets the orange colour and a link to its own web page, so editing the text means
        // recomputing these offsets.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FE7815)), 9, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new MyClickableSpan(URLConfig.SFKR_WEB_URL_HOST + "/agreement"), 9, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FE7815)), 20, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new MyClickableSpan(URLConfig.SFKR_WEB_URL_HOST + "/privacy-policy"), 20, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FE7815)), 26, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new MyClickableSpan(URLConfig.SFKR_WEB_URL_HOST + "/user-agreement"), 26, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_agree.setText(ss);
        // Without LinkMovementMethod the TextView would not deliver taps to the MyClickableSpan
        // ranges.
        tv_agree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Supplies the API client and the CompositeDisposable that addToManager feeds. Both must
        // exist before any request method runs.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    /**
     * Used as doOnSubscribe in every request, so each subscription joins manager and is cancelled
     * when onDestroy disposes it.
     */
    private Consumer<Disposable> addToManager() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                manager.add(disposable);
            }
        };
    }

    public void sdkInit(String secretInfo) {
        // Receives the answer to checkEnvAvailable. On code 600024 it pre-fetches the login page
        // with a 5000 ms timeout, and any other success code is only logged. A failure marks the
        // SDK unavailable, so phone login falls back to the mobile-login route.
        mCheckListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Exceptions from TokenRet.fromJson are caught and printed, so a malformed result
                // cannot crash the callback.
                try {
                    Log.i("TAG", "checkEnvAvailable：" + s);
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600024".equals(tokenRet.getCode())) {
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                sdkAvailable = false;
                Log.e("TAG", "checkEnvAvailable：" + s);
            }
        };

        // The check listener is passed here, so the checkEnvAvailable result goes to
        // mCheckListener. getLoginToken later installs its own listener through setAuthListener.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo);
        //检测终端是否支持该运营商的号码认证
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
    }

    /**
     * Warms up the one-click page so a later getLoginToken can show it sooner. Both outcomes are
     * only logged, and nothing depends on them.
     */
    public void accelerateLoginPage(int timeOut) {
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.e("TAG", "预取号成功: " + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                Log.e("TAG", "预取号失败：, " + ret);
            }
        });
    }

    /**
     * Styles and opens the one-click page. A success callback with code 600000 passes the token to
     * getResultWithToken. A failure other than 700000 shows a toast and routes to mobile login, or
     * to the bind-mobile page when in binding mode with openAuthValue set.
     */
    public void getLoginToken(int timeOut) {
        mUIConfig.configAuthPage();
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // 600001 only marks the page as opened; the token is read only on 600000.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功");
                        token = tokenRet.getToken();
                        getResultWithToken(token);
                        // 设置为空，回收内存
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("TAG", "获取token失败：" + s);
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code 700000 skips the toast and rerouting, but the page is still closed
                    // below.
                    if (!"700000".equals(tokenRet.getCode())) {
                        Log.e("TAG", "一键登录失败切换到其他登录方式");
                        ToastUtils.show("一键登录跳转失败，请使用其他方式登录");
                        if (!isBind) {
                            RouterHelper.jump("/login/mobilelogin");
                        } else {
                            if (openAuthValue != null) {
                                RouterHelper.jumpBindMobile(openAuthValue);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 退出授权页并移除监听
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);

            }
        };
        //设置授权监听器
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        // 开启授权页
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
    }

    /**
     * Exchanges the provider code from the WeChat event for encrypted open-auth data. A null body
     * or an error re-enables the WeChat button so the user can retry.
     */
    private void getOpenAuth(String providerCode) {
        netApi.getOpenAuth(providerCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserver<OpenAuthResponse>() {
                    @Override
                    public void onNextSuccess(OpenAuthResponse openAuthResponse) {
                        if (openAuthResponse != null) {
                            newWXLogin(openAuthResponse);
                        } else {
                            tv_wx_login.setClickable(true);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        tv_wx_login.setClickable(true);
                    }
                });
    }

    /**
     * Logs in with the uid, encrypted data and iv from the open-auth step. On success the tokens
     * are stored and getUserInfo(true) continues the chain.
     */
    private void newWXLogin(OpenAuthResponse openAuthResponse) {
        netApi.newWXLogin("YOUR_CLIENT_ID", openAuthResponse.getUid(), openAuthResponse.getEncryptedData(), openAuthResponse.getIv())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserver<LoginResponse.ResultBean>() {

                    @Override
                    public void onNextSuccess(LoginResponse.ResultBean reslut) {
                        if (reslut != null) {
                            loginInfo = reslut;
                            //相当保存cookie
                            JK724Utils.saveToken(loginInfo.getAccessToken());
                            //相当保存cookie
                            JK724Utils.saveTokenType(loginInfo.getTokenType());
                            JK724Utils.saveRefreshToken(loginInfo.getRefreshToken());
                            // Stores the absolute expiry in milliseconds: a getExpiredIn() of 7200
                            // seconds with the clock at 1,000,000 ms saves 7,201,000. The 1000L
                            // literal makes the product long.
                            JK724Utils.saveExpiresIn(System.currentTimeMillis() + loginInfo.getExpiredIn() * 1000L);
                            //获取登录用户信息
                            getUserInfo(true);
                        } else {
                            tv_wx_login.setClickable(true);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        // The code srv.identity:100009 turns this into a binding flow. The
                        // open-auth data is saved, isBind is set, and the one-click page opens in
                        // binding mode, or the bind-mobile page opens when the SDK check failed.
                        // Any other error only re-enables the button.
                        if (result != null && "srv.identity:100009".equals(result.getCode())) {
                            openAuthValue = openAuthResponse;
                            mUIConfig = BaseUIConfig.init(1, WXLoginActivity.this, mPhoneNumberAuthHelper, openAuthResponse);
                            isBind = true;
                            if (sdkAvailable) {
                                getLoginToken(5000);
                            } else {
                                mPhoneNumberAuthHelper.setAuthListener(null);
                                RouterHelper.jumpBindMobile(openAuthResponse);
                            }
                        }
                        tv_wx_login.setClickable(true);
                    }
                });
    }

    /**
     * Sends the one-click token in the varargs layout built by getResultWithToken. A null result
     * or an error hides the SDK loading state and the activity spinner, then shows a failure
     * toast.
     */
    private void keyLogin(String... keyValues) {
        netApi.keyLogin(keyValues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserver<LoginResponse.ResultBean>() {

                    @Override
                    public void onNextSuccess(LoginResponse.ResultBean reslut) {
                        if (reslut != null) {
                            loginInfo = reslut;
                            //相当保存cookie
                            JK724Utils.saveToken(loginInfo.getAccessToken());
                            //相当保存cookie
                            JK724Utils.saveTokenType(loginInfo.getTokenType());
                            JK724Utils.saveRefreshToken(loginInfo.getRefreshToken());
                            JK724Utils.saveExpiresIn(System.currentTimeMillis() + loginInfo.getExpiredIn() * 1000L);
                            //获取登录用户信息
                            getUserInfo(false);
                        } else {
                            mPhoneNumberAuthHelper.hideLoginLoading();
                            showLoadding(false);
                            ToastUtils.show("登录失败");
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        ToastUtils.show("登录失败");
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        showLoadding(false);
                    }
                });
    }

    /**
     * Completes any login by attaching the profile to loginInfo and saving it as Gson JSON before
     * loginSuccess, so loginInfo must already hold the token response. On a missing result or an
     * error, the stored tokens are blanked and the expiry zeroed so no partial session remains.
     * isWX re-enables the WeChat button after either outcome.
     */
    private void getUserInfo(boolean isWX) {
        netApi.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserver<UserInfoResponse>() {
                    @Override
                    public void onNextSuccess(UserInfoResponse userInfoResponse) {
                        if (userInfoResponse != null && userInfoResponse.getResult() != null) {
                            loginInfo.setUserInfo(userInfoResponse.getResult());
                            JK724Utils.saveUserInfo(JKApplication.getApp().getGson().toJson(loginInfo));
                            loginSuccess();

                        } else {
                            JK724Utils.saveToken("");
                            JK724Utils.saveTokenType("");
                            JK724Utils.saveRefreshToken("");
                            JK724Utils.saveExpiresIn(0);
                            mPhoneNumberAuthHelper.hideLoginLoading();
                            showLoadding(false);
                            ToastUtils.show("登录失败");
                        }
                        if (isWX) {
                            tv_wx_login.setClickable(true);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        ToastUtils.show("登录失败");
                        JK724Utils.saveToken("");
                        //相当保存cookie
                        JK724Utils.saveTokenType("");
                        JK724Utils.saveRefreshToken("");
                        JK724Utils.saveExpiresIn(0);
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        showLoadding(false);
                        if (isWX) {
                            tv_wx_login.setClickable(true);
                        }
                    }
                });
    }

    /**
     * Same shape as keyLogin, but it calls bindMobile with the WeChat open-auth data added.
     * Success stores the tokens and continues through getUserInfo(false), while failure only
     * toasts and hides the SDK loading state.
     */
    private void keyBind(String... keyValues) {
        netApi.bindMobile(keyValues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserver<LoginResponse.ResultBean>() {

                    @Override
                    public void onNextSuccess(LoginResponse.ResultBean reslut) {
                        if (reslut != null) {
                            ToastUtils.show("绑定成功");
                            loginInfo = reslut;
                            //相当保存cookie
                            JK724Utils.saveToken(loginInfo.getAccessToken());
                            //相当保存cookie
                            JK724Utils.saveTokenType(loginInfo.getTokenType());
                            JK724Utils.saveRefreshToken(loginInfo.getRefreshToken());
                            JK724Utils.saveExpiresIn(System.currentTimeMillis() + loginInfo.getExpiredIn() * 1000L);
                            //获取登录用户信息
                            getUserInfo(false);
                        } else {
                            ToastUtils.show("绑定失败");
                            mPhoneNumberAuthHelper.hideLoginLoading();
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        ToastUtils.show("绑定失败");
                        mPhoneNumberAuthHelper.hideLoginLoading();
                    }
                });
    }

    /**
     * Last step of login: records the dietitian id and flag, then opens the home route, closes the
     * one-click page and finishes this activity. An error hides the loading state and re-enables
     * the WeChat button.
     */
    private void getData() {
        netApi.getCurrentUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserver<CurrentUserResponce>() {
                    @Override
                    public void onNextSuccess(CurrentUserResponce fabuResponse) {
                        JK724Utils.setId(fabuResponse.getDietitianId() + "");
                        SPUtil.setParam(mContext, "isOpenedDietitian", fabuResponse.isOpenedDietitian());

                        // For an account without the flag, "name" holds a comma-separated list of
                        // ids, and the id just stored by setId is appended only if absent. For
                        // example, "12,34" with id 56 becomes "12,34,56", "12,34" with id 34 stays
                        // unchanged, and an empty value becomes the id alone.
                        if (!fabuResponse.isOpenedDietitian()) {
                            String name = (String) SPUtil.getParam(WXLoginActivity.this, "name", "");
                            String[] split = name.split(",");
                            boolean isTrues = true;
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].equals(JK724Utils.getId())) {
                                    isTrues = false;
                                }
                            }
                            if (isTrues) {
                                if (StringUtils.isEmpty(name)) {
                                    SPUtil.setParam(WXLoginActivity.this, "name", fabuResponse.getDietitianId());
                                } else {
                                    SPUtil.setParam(WXLoginActivity.this, "name", name + "," + fabuResponse.getDietitianId());
                                }
                            }

                        } else {
                            SPUtil.setParam(WXLoginActivity.this, "state", 0);
                        }

                        RouterHelper.jump("/main/home");
                        showToast("登录成功");
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        mPhoneNumberAuthHelper.quitLoginPage();
                        finish();

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        tv_wx_login.setClickable(true);
                    }
                });
    }

    /**
     * Sets the global login flag and disables the WeChat button so it cannot start a second login
     * while getData runs.
     */
    public void loginSuccess() {
        UserConstant.isLogin = true;
        tv_wx_login.setClickable(false);
        getData();
    }

    /**
     * Click entry for the bound views. The agreement checkbox also lands here and falls to
     * default, since only its checked state is read.
     */
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx_login:
                if (chek_agree.isChecked()) {
                    if (UIHelper.isWXInstalled(this)) {
                        // Stays disabled until a LoginMessage or a failed request re-enables it,
                        // which blocks duplicate OAuth requests.
                        tv_wx_login.setClickable(false);
                        UIHelper.senOauthRequest(getApplicationContext());
                    } else {
                        ToastUtils.show("未安装微信或微信版本不支持");
                    }
                } else {
                    ToastUtils.show("请阅读并勾选《健康管理师注册协议》《隐私政策》《用户协议》协议");
                }
                break;
            case R.id.iv_phone_login:
            case R.id.tv_phone_login:
                // Phone login always uses mode 0 with no open-auth data and clears isBind, so a
                // token obtained now goes to keyLogin even after an earlier binding attempt.
                mUIConfig = BaseUIConfig.init(0, WXLoginActivity.this, mPhoneNumberAuthHelper, null);
                isBind = false;
                if (sdkAvailable) {
                    getLoginToken(5000);
                } else {
                    mPhoneNumberAuthHelper.setAuthListener(null);
                    RouterHelper.jump("/login/mobilelogin");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Routes the one-click token by isBind. In binding mode with no saved openAuthValue, no
     * request is sent.
     */
    public void getResultWithToken(String token) {
        //提交loginToken
        if (isBind) {
            if (openAuthValue != null) {
                keyBind("YOUR_CLIENT_ID", "", "", token, openAuthValue.getUid(), openAuthValue.getEncryptedData(), openAuthValue.getIv(), "AndroidAPP_Login");
            }
        } else {
            keyLogin(token, "", "", "AndroidAPP_Login");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMessage message) {
        String providerCode = message.getProviderCode();
        if (message.isAuthorize()) {
            if (TextUtils.isEmpty(providerCode)) {
                loginSuccess();
            } else {
                getOpenAuth(providerCode);
            }
        } else {
            tv_wx_login.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(WXLoginActivity.this);

        if (manager != null) {
            // Disposing cancels every request still in flight, so no callback touches views of the
            // destroyed activity.
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }
}
