/*
 * Runs the screen that binds a phone number to a third-party sign-in after a login attempt: the
 * user requests an SMS code, types it, and submits. The submission sends the sign-in data received
 * in the launching intent together with the number and code. On success it stores the returned
 * tokens, fetches the user profile, saves the combined login record and broadcasts a login event.
 * Any failure in the profile step rolls the stored tokens back. A 60-second timer locks the number
 * field and the code button between requests, and every request joins one disposable container
 * that is cleared on destroy.
 */
package com.studio.sfkr.healthier.view.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.LoginResponse;
import com.studio.sfkr.healthier.common.net.support.bean.OpenAuthResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UserInfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.JK724Utils;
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

public class BindMobileActivity extends BaseActivity {

    /**
     * These view fields are package-private so that the generated binding class can assign them
     * when ButterKnife.bind runs in onCreate.
     */
    View bar;
    ImageView ivBack;
    ImageView ivDelete;
    EditText etLoginMobile;
    EditText etLoginCode;
    TextView tvPhoneLogin;
    TextView tvGetCode;
    /**
     * Holds the tokens from bindMobile until getUserInfo adds the profile to the same object and
     * saves it.
     */
    LoginResponse.ResultBean loginInfo = null;//服务器返回的登录信息
    private NetApi netApi;
    /**
     * Collects the Disposable of every request through addToManager so that onDestroy can cancel
     * them all in one call.
     */
    private CompositeDisposable manager;
    private OpenAuthResponse openAuthValue;
    /**
     * At most one timer is kept; startCounter cancels the old one before it replaces it.
     */
    private MyCounter mc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        // Binding has to follow setContentView, because the views are looked up in the window that
        // the layout has just filled.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(bar).statusBarDarkFont(true).init();
        initView();
    }

    private void initView() {
        // The sign-in payload passed in by the caller; the submit branch of onViewClicked reads
        // its uid, encrypted data and iv.
        openAuthValue = (OpenAuthResponse) getIntent().getSerializableExtra("openAuth");


        // Submit starts disabled, and only the code field's watcher turns it on.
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
                if (!TextUtils.isEmpty(s)) {
                    // The code button is enabled only at exactly 11 characters; 10 or 12 leave it
                    // disabled and faded.
                    if (s.length() == 11) {
                        tvGetCode.setEnabled(true);
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_FE7815));
                    } else {
                        tvGetCode.setEnabled(false);
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_30FE7815));
                    }
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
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
                // Submit needs both fields to be non-empty, but this is checked only when the code
                // text changes, not when the number changes.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etLoginMobile.getText().toString())) {
                    tvPhoneLogin.setEnabled(true);
                } else {
                    tvPhoneLogin.setEnabled(false);
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getMobileCode(String mobileCode, String sidStr) {
        // The request runs on the io scheduler, and its callbacks come back on the main thread so
        // they can touch views.
        netApi.getMobileCode(mobileCode, sidStr).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserver<BaseResponse>() {

                    @Override
                    public void onNextSuccess(BaseResponse baseResponse) {
                        ToastUtils.show("验证码发送成功");
                    }

                    // Failures are left empty; the countdown started in onViewClicked keeps
                    // running regardless.
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });

    }


    /**
     * 绑定手机号
     */
    public void bindMobile(String... o) {
        // The arguments are passed to the API in the order built by the submit branch of
        // onViewClicked.
        netApi.bindMobile(o).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserver<LoginResponse.ResultBean>() {
                    @Override
                    public void onNextSuccess(LoginResponse.ResultBean stringBaseResponse) {
                        if (stringBaseResponse != null) {
                            loginInfo = stringBaseResponse;
                            JK724Utils.saveToken(loginInfo.getAccessToken());
                            JK724Utils.saveTokenType(loginInfo.getTokenType());
                            JK724Utils.saveRefreshToken(loginInfo.getRefreshToken());
                            // Expiry is saved as an absolute time in milliseconds; the 1000L
                            // literal makes the product a long. For example, 7200 seconds gives
                            // now + 7,200,000.
                            JK724Utils.saveExpiresIn(System.currentTimeMillis() + loginInfo.getExpiredIn() * 1000L);

                            // The tokens are saved before the profile request, presumably so that
                            // the request can authenticate with them.
                            getUserInfo();
                        } else {
                            // A null result gives back the controls that were locked before
                            // submitting, so the user can try again.
                            etLoginMobile.setEnabled(true);
                            tvPhoneLogin.setClickable(true);

                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        tvPhoneLogin.setClickable(true);
                    }
                });
    }

    private void getUserInfo() {

        netApi.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserver<UserInfoResponse>() {


                    @Override
                    public void onNextSuccess(UserInfoResponse userInfo) {
                        // Success needs both the response and its result to be present; either
                        // being null counts as failure.
                        if (userInfo != null && userInfo.getResult() != null) {
                            loginInfo.setUserInfo(userInfo.getResult());
                            // The whole login record, tokens plus profile, is saved as one JSON
                            // string.
                            JK724Utils.saveUserInfo(JKApplication.getApp().getGson().toJson(loginInfo));
                            ToastUtils.show("绑定成功");
                            UserConstant.isLogin = true;
                            EventBus.getDefault().post(new LoginMessage(true));
                            // The event is posted before finish, so subscribers learn of the login
                            // even though this screen is closing.
                            finish();
                        } else {
                            // Resets the four values that bindMobile stored, so no half-finished
                            // login stays saved; the error branch below does the same.
                            JK724Utils.saveToken("");
                            JK724Utils.saveTokenType("");
                            JK724Utils.saveRefreshToken("");
                            JK724Utils.saveExpiresIn(0);
                            tvPhoneLogin.setClickable(true);
                            etLoginMobile.setEnabled(true);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        JK724Utils.saveToken("");
                        JK724Utils.saveTokenType("");
                        JK724Utils.saveRefreshToken("");
                        JK724Utils.saveExpiresIn(0);
                        tvPhoneLogin.setClickable(true);
                        etLoginMobile.setEnabled(true);
                    }
                });

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                etLoginMobile.setText("");
                break;
            case R.id.tv_getCode:
                String mobileCode = etLoginMobile.getText().toString();
                // The format check runs only here; the watcher checks nothing but the length.
                if (!UIHelper.isPhoneLegal(mobileCode)) {
                    showToast("请输入正确的手机号码");
                    break;
                }
                // The button is locked and the countdown started before the request goes out, so a
                // second tap cannot send a second code while it is in flight.
                tvGetCode.setEnabled(false);
                ivDelete.setVisibility(View.GONE);
                UIHelper.hideSoftInputMethod(etLoginMobile);
                startCounter();
                // The fixed second argument is passed through to the API unchanged.
                getMobileCode(mobileCode, "reg");


                break;
            case R.id.tv_phone_login:
                String mobile = etLoginMobile.getText().toString();
                String code = etLoginCode.getText().toString();

                // Empty fields do nothing and show no message.
                if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code)) {
                    // Blocks repeat taps until one of the bindMobile or getUserInfo failure paths
                    // makes the button clickable again.
                    tvPhoneLogin.setClickable(false);
                    bindMobile("YOUR_CLIENT_ID", mobile,
                            code, "", openAuthValue.getUid(), openAuthValue.getEncryptedData(), openAuthValue.getIv(),
                            "AndroidAPP_Login");
                }
                break;
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        this.netApi = appComponent.getNetApi();
        // A new container is created here, and onDestroy disposes of it.
        manager = new CompositeDisposable();
    }

    //启动倒计时
    private void startCounter() {
        if (mc != null) {
            mc.cancel();
        }
        // 60 seconds in total, with a tick every second.
        mc = new MyCounter(60000, 1000);
        mc.start();
    }

    /**
     * Used through doOnSubscribe, so each request registers its Disposable as soon as it is
     * subscribed.
     */
    private Consumer<Disposable> addToManager() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) {
                manager.add(d);
            }
        };
    }

    //销毁倒计时
    private void destroyCounter() {
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still running, so its callbacks cannot reach views after
        // the activity is gone.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        this.netApi = null;
        destroyCounter();
    }

    /**
     * 倒计时
     */
    private class MyCounter extends CountDownTimer {

        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-applied on every tick, so the controls stay locked for the whole countdown.
            etLoginMobile.setEnabled(false);
            tvGetCode.setEnabled(false);
            ivDelete.setVisibility(View.GONE);
            // The remaining time is shown in whole seconds by integer division; 45,300 ms left
            // shows 45.
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the controls that onViewClicked and onTick locked, and resets the button
            // label.
            ivDelete.setEnabled(true);
            etLoginMobile.setEnabled(true);
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

}
