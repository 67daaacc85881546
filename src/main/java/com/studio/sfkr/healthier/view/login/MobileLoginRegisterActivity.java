/*
 * Runs a login screen with two routes to the same backend login. In the SMS route the user types
 * an 11-digit phone number, requests a code and submits it. In the one-click route the carrier
 * number-authentication SDK supplies a token instead. Both routes end in keyLogin, which stores
 * the access, refresh and expiry values and then calls getUserInfo; only when that second call
 * returns a user does the screen mark the session logged in and post a LoginMessage. sdkInit
 * records in sdkAvailable whether the device supports the SDK, and that flag decides what the
 * one-click buttons do.
 */
package com.studio.sfkr.healthier.view.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.studio.sfkr.healthier.common.net.support.bean.LoginResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UserInfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.KeyboardUtils;
import com.studio.sfkr.healthier.common.util.MyClickableSpan;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.studio.sfkr.healthier.view.common.message.LoginMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MobileLoginRegisterActivity extends BaseActivity {
    @BindView(R.id.bar)
    View bar;

    @BindView(R.id.et_login_mobile)
    EditText etLoginMobile;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.et_loginCode)
    EditText etLoginCode;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.chek_agree)
    CheckBox chek_agree;
    @BindView(R.id.ll_auth_mobile)
    LinearLayout ll_auth_mobile;
    @BindView(R.id.tv_agree)
    TextView tv_agree;

    /**
     * Starts true and is only set false by the environment check in sdkInit, so taps made before
     * that check reports still try the one-click route.
     */
    private boolean sdkAvailable = true;          // 设备终端是否支持号码认证服务
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper; // SDK核心功能类
    private TokenResultListener mTokenResultListener, mCheckListener;                  // SDK取号监听器，返回预取号、拉起授权页接口回调结果
    private String token;                         // 运营商的唯一标识 token
    private BaseUIConfig mUIConfig;             // 自定义授权页面样式的类

    /**
     * Only one countdown runs at a time: startCounter cancels any existing one before replacing
     * it, and onDestroy cancels it so its ticks stop touching the views.
     */
    private MyCounter mc;
    private NetApi netApi;
    private CompositeDisposable manager;
    /**
     * Filled by keyLogin's success callback and extended by getUserInfo, which assumes it is
     * non-null; keyLogin assigns it right before calling getUserInfo.
     */
    LoginResponse.ResultBean loginInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_register);
        ButterKnife.bind(this);
        RouterHelper.inject(this);

        ImmersionBar.with(this).titleBar(bar).statusBarDarkFont(true).init();
        initView();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // manager is created here and disposed in onDestroy; the requests below subscribe without
        // adding to it.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();

    }


    /**
     * Builds the agreement text, wires the input watchers, and starts the auth SDK. sdkInit must
     * run before BaseUIConfig.init, because it assigns the mPhoneNumberAuthHelper that init
     * receives.
     */
    private void initView() {
        SpannableString spannableString = new SpannableString("登录即代表您已同意《健康管理师注册协议》《隐私政策》《用户协议》");
        // The offsets are character positions in the string above: 9 to 20 covers 《健康管理师注册协议》, 20
        // to 26 covers 《隐私政策》, and 26 to the end covers 《用户协议》. Editing the text means recomputing
        // all three ranges.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FE7815)), 9, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyClickableSpan(URLConfig.SFKR_WEB_URL_HOST + "/agreement"), 9, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FE7815)), 20, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyClickableSpan(URLConfig.SFKR_WEB_URL_HOST + "/privacy-policy"), 20, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FE7815)), 26, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyClickableSpan(URLConfig.SFKR_WEB_URL_HOST + "/user-agreement"), 26, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        tv_agree.setText(spannableString);

        // Without LinkMovementMethod the TextView would not route taps to the MyClickableSpan
        // objects, so the agreement links would not open.
        tv_agree.setMovementMethod(LinkMovementMethod.getInstance());


        // Stays disabled until the code watcher below sees both fields non-empty.
        tvPhoneLogin.setEnabled(false);

        etLoginMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field only hides the delete icon and leaves the code button's state
                // unchanged. A non-empty field enables the code button at exactly 11 characters:
                // 10 or 12 characters disable it and switch to the faded color.
                if (TextUtils.isEmpty(s)) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    if (s.length() == 11) {
                        tvGetCode.setEnabled(true);
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_FE7815));
                    } else {
                        tvGetCode.setEnabled(false);
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_30FE7815));
                    }
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        etLoginCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only changes to the code field trigger this check, though it also reads the
                // phone field. Clearing the phone alone therefore leaves the login button in its
                // current state.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(etLoginMobile.getText().toString())) {
                    tvPhoneLogin.setEnabled(false);
                } else {
                    tvPhoneLogin.setEnabled(true);
                }
            }
        });

        sdkInit("YOUR_AUTH_SDK_INFO");

        mUIConfig = BaseUIConfig.init(0, this, mPhoneNumberAuthHelper, null);
    }


    /**
     * The type string is sent as given; onViewClicked passes "login". Errors are ignored silently,
     * so the user only sees the success toast, and the countdown started beforehand keeps running
     * either way.
     */
    public void getMobileCode(String phone, String type) {
        netApi.getMobileCode(phone, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {

                    }

                    @Override
                    public void onNextSuccess(BaseResponse response) {
                        ToastUtils.show("验证码发送成功");
                    }
                });
    }

    /**
     * The four arguments are positional: the first carries the carrier token and the second and
     * third the phone and code. The SMS route sends ("", phone, code, "AndroidAPP_Login") and
     * getResultWithToken sends (token, "", "", "AndroidAPP_Login").
     */
    private void keyLogin(String... a) {
        KeyboardUtils.hideSoftInput(this);//隐藏键盘
        showLoadding(true);

        // onDestroy nulls netApi, so it is fetched again from the application component before
        // use.
        if (netApi == null) {
            netApi = JKApplication.getApp().getAppComponent().getNetApi();
        }

        netApi.keyLogin(a).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<LoginResponse.ResultBean>() {

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        ToastUtils.show("登录失败");
                        // Each failure path restores the clickability that onViewClicked removed,
                        // hides the SDK loading state and the screen's loading indicator, and
                        // shows a toast.
                        tvPhoneLogin.setClickable(true);
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        showLoadding(false);
                    }

                    @Override
                    public void onNextSuccess(LoginResponse.ResultBean response) {
                        if (response != null) {
                            loginInfo = response;
                            //保存token
                            JK724Utils.saveToken(loginInfo.getAccessToken());
                            JK724Utils.saveTokenType(loginInfo.getTokenType());
                            JK724Utils.saveRefreshToken(loginInfo.getRefreshToken());
                            // Turns the relative lifetime into an absolute time in milliseconds.
                            // The 1000L makes the multiplication long arithmetic. Example: a
                            // lifetime of 7200 returns now plus 7,200,000 ms.
                            long expiresIn = System.currentTimeMillis() + loginInfo.getExpiredIn() * 1000L;
                            JK724Utils.saveExpiresIn(expiresIn);
                            // The session is not yet marked logged in; that waits for a user
                            // record from getUserInfo.
                            getUserInfo();
                        } else {
                            showLoadding(false);
                            tvPhoneLogin.setClickable(true);
                            mPhoneNumberAuthHelper.hideLoginLoading();
                            ToastUtils.show("登录失败");
                        }
                    }
                });
    }

    /**
     * Second step of every login. It runs with the tokens keyLogin just saved and decides whether
     * those tokens are kept.
     */
    private void getUserInfo() {
        netApi.getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<UserInfoResponse>() {

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        ToastUtils.show("登录失败");
                        // Clears the stored token, type, refresh token and expiry so a
                        // half-finished login does not persist.
                        JK724Utils.saveToken("");
                        JK724Utils.saveTokenType("");
                        JK724Utils.saveRefreshToken("");
                        JK724Utils.saveExpiresIn(0);
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        tvPhoneLogin.setClickable(true);
                        showLoadding(false);
                    }

                    @Override
                    public void onNextSuccess(UserInfoResponse response) {
                        // A response without a result is treated as a failure, the same as a
                        // network error.
                        if (response!=null && response.getResult()!=null){
                            loginInfo.setUserInfo(response.getResult());
                            mPhoneNumberAuthHelper.hideLoginLoading();
                            // Saves the whole login result, tokens plus user record, as Gson JSON,
                            // after the user info has been attached on the previous line.
                            JK724Utils.saveUserInfo(JKApplication.getApp().getGson().toJson(loginInfo));

                            UserConstant.isLogin = true;
                            // Sets the shared isLogin flag first, then notifies EventBus
                            // subscribers and closes the SDK authorization page if it is showing.
                            EventBus.getDefault().post(new LoginMessage(true));
                            mPhoneNumberAuthHelper.quitLoginPage();
                        }else {
                            JK724Utils.saveToken("");
                            JK724Utils.saveTokenType("");
                            JK724Utils.saveRefreshToken("");
                            JK724Utils.saveExpiresIn(0);
                            tvPhoneLogin.setClickable(true);
                            mPhoneNumberAuthHelper.hideLoginLoading();
                            ToastUtils.show("登录失败");
                        }

                        // Runs on both branches of the success callback, so the loading indicator
                        // is always cleared here.
                        showLoadding(false);
                    }
                });
    }

    @OnClick({R.id.tv_wx, R.id.iv_wx, R.id.tv_mobile, R.id.iv_mobile, R.id.iv_delete, R.id.tv_getCode, R.id.tv_phone_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx:
            case R.id.iv_wx:
                // Both WeChat controls simply close this screen.
                finish();
                break;
            case R.id.tv_mobile:
            case R.id.iv_mobile:
                // When the environment check has failed, these controls show a toast instead of
                // calling the SDK.
                if (sdkAvailable) {
                    getLoginToken(5000);
                } else {
                    ToastUtils.show("一键登录跳转失败，请使用其他方式登录");
                }
                break;
            case R.id.iv_delete:
                etLoginMobile.setText("");
                break;
            case R.id.tv_getCode:
                String phone1 = etLoginMobile.getText().toString();
                // The button is enabled at 11 characters, but UIHelper.isPhoneLegal still decides
                // whether a code is actually requested.
                if (!UIHelper.isPhoneLegal(phone1)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                tvGetCode.setEnabled(false);
                ivDelete.setVisibility(View.GONE);
                UIHelper.hideSoftInputMethod(etLoginMobile);
                // The countdown starts before the request is sent, so it locks the phone field and
                // code button for 60 seconds even if the request fails.
                startCounter();
                getMobileCode(phone1, "login");
                break;
            case R.id.tv_phone_login:
                String phone2 = etLoginMobile.getText().toString();
                String code = etLoginCode.getText().toString();
                // Empty fields end the click with no message.
                if (TextUtils.isEmpty(phone2) || TextUtils.isEmpty(code)) {
                    return;
                }
                if (chek_agree.isChecked()) {
                    // Prevents repeated submissions while the request runs; each failure path in
                    // keyLogin and getUserInfo restores it.
                    tvPhoneLogin.setClickable(false);
                    keyLogin("", phone2, code, "AndroidAPP_Login");
                } else {
                    ToastUtils.show("请阅读并勾选《健康管理师注册协议》《隐私政策》《用户协议》协议");
                }
                break;
        }
    }

    /**
     * Creates the SDK helper with a listener for the environment check, then starts the check with
     * checkEnvAvailable(2). The results arrive asynchronously through mCheckListener.
     */
    public void sdkInit(String sk) {
        mCheckListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    Log.i("TAG", "checkEnvAvailable：" + s);

                    TokenRet checkTokenRet = TokenRet.fromJson(s);
                    // Only the code 600024 leads to the prefetch; any other code returned on this
                    // success path does nothing beyond the log line.
                    if ("600024".equals(checkTokenRet.getCode())) {
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Makes later taps on the one-click controls show a toast instead of opening the
                // authorization page.
                sdkAvailable = false;
                Log.e("TAG", "checkEnvAvailable：" + s);
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener);

        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(sk);
        mPhoneNumberAuthHelper.checkEnvAvailable(2);

    }


    /**
     * Results are only logged. getLoginToken does not depend on this prefetch having finished.
     */
    public void accelerateLoginPage(int timeOut) {
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.e("TAG", "预取号成功: " + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String s1) {
                Log.e("TAG", "预取号失败：" + ", " + s1);
            }
        });
    }

    public void getLoginToken(int timeOut) {
        // Applies the custom page layout before the page is requested. mUIConfig is created in
        // initView, so this method must not run earlier.
        mUIConfig.configAuthPage();

        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);

                    // Per the log text, 600001 means the authorization page opened; this activity
                    // then finishes and the SDK page stays on screen. The listener is an anonymous
                    // inner class, so it keeps handling the later token result.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + s);
                        finish();
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功");
                        // 获取token，一键登录
                        token = tokenRet.getToken();
                        getResultWithToken(token);
                        // Detaching the listener after the token is handed to keyLogin stops it
                        // from handling any further results from this helper.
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
                    // Code 700000 closes the page with no toast; every other failure code tells
                    // the user to use another login method.
                    if (!"700000".equals(tokenRet.getCode())) {
                        Log.e("TAG", "一键登录失败切换到其他登录方式");
                        ToastUtils.show("一键登录跳转失败，请使用其他方式登录");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when parsing throws, so the page is always closed and the listener
                // detached on failure.
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
    }

    /**
     * 通过token获取登陆认证请求
     *
     * @param token 运营商token
     */
    public void getResultWithToken(String token) {
        keyLogin(token, "", "", "AndroidAPP_Login");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
        destroyCounter();
    }

    private void startCounter() {
        if (mc != null) {
            mc.cancel();
        }
        // 60 seconds, ticking once per second.
        mc = new MyCounter(60 * 1000, 1000);
        mc.start();
    }

    private void destroyCounter() {
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
    }

    private class MyCounter extends CountDownTimer {

        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-applied on every tick, so the phone field, code button and delete icon stay
            // locked for the whole countdown.
            etLoginMobile.setEnabled(false);
            tvGetCode.setEnabled(false);
            ivDelete.setVisibility(View.GONE);
            // Integer division drops the remainder: 45300 ms left shows "45秒".
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the phone field and code button without checking the phone's length again.
            ivDelete.setEnabled(true);
            etLoginMobile.setEnabled(true);
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
            ivDelete.setVisibility(View.VISIBLE);
        }
    }
}
