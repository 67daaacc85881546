/*
 * Runs the phone sign-in screen: login or registration with an SMS or voice verification code,
 * plus a WeChat login that starts an OAuth request. Two tab buttons flip the `login` flag, and the
 * confirm button uses it to call either `mPresenter.login` or `mPresenter.register`. While a code
 * is pending, a 60-second `MyCounter` locks the phone field and the code buttons. The presenter
 * calls back through the View methods; `loginSuccess`, `registerSuccess` and `WxloginSuccess` all
 * end in `getData`, which fetches the current user, records its id in preferences, jumps to the
 * home route and finishes. A `LoginMessage` on EventBus either completes the login or starts a
 * third-party login with the provider code it carries.
 */
package com.studio.sfkr.healthier.view.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.vod.common.utils.ToastUtil;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.CurrentUserResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.inject.DaggerLoginComponent;
import com.studio.sfkr.healthier.data.login.MobileLoginPresenter;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.studio.sfkr.healthier.view.common.message.LoginMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机登录
 */
@Route(path = "/login/mobilelogin")
public class MobileLoginActivity extends BaseActivity<MobileLoginPresenter> implements MobileLoginContract.View {

    @BindView(R.id.chek_agree)
    CheckBox chekAgree;
    @BindView(R.id.et_login_mobile)
    EditText etLoginMobile;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.tv_canNotRcode)
    TextView tv_canNotRcode;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.btn_phone_login)
    TextView btn_phone_login;
    @BindView(R.id.btn_phone_register)
    TextView btn_phone_register;
    @BindView(R.id.tv_seeyins)
    TextView tv_seeyins;
    @BindView(R.id.v_name)
    View v_name;
    @BindView(R.id.tv_seeUserAgrem)
    TextView tv_seeUserAgrem;
    @BindView(R.id.ll_chek_agree)
    LinearLayout ll_chek_agree;
    @BindView(R.id.img_wechat_login)
    ImageView img_wechat_login;
    @BindView(R.id.ll_inviter)
    LinearLayout ll_inviter;
    @BindView(R.id.ll_wx_login)
    LinearLayout ll_wx_login;
    @BindView(R.id.et_inviter_mobile)
    EditText et_inviter_mobile;
    /**
     * Taken from the AppComponent in setupActivityComponent and used only by getData to fetch the
     * current user.
     */
    private NetApi netApi;
    /**
     * The running countdown, or null when none runs; startCounter cancels the old one before
     * replacing it, so at most one timer updates the views.
     */
    private MyCounter mc;
    private String title;
    /**
     * True makes the confirm button log in, false makes it register; only the two tab buttons
     * change it, and they set it to true or false, never null.
     */
    private Boolean login = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView, which touches the bound views; registering with
        // EventBus is undone in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        EventBus.getDefault().register(this);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void  initView() {
        // Both start disabled until the text watchers below find enough input.
        tvGetCode.setEnabled(false);
        tvPhoneLogin.setEnabled(false);
        title = "更健康";
        tvPhoneLogin.setText("登录");
        // Attaches the view before any listener can reach the presenter.
        initPresenter();
        etLoginMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly 11 characters enable the two code buttons in the full orange; 10 or
                // 12 digits leave them disabled in the faded 30-alpha colour. Any non-empty text
                // shows the delete icon, and empty text hides it.
                if (!TextUtils.isEmpty(s)) {
                    if(s.length() == 11){
                        tvGetCode.setEnabled(true);
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_FE7815));
                        tv_canNotRcode.setEnabled(true);
                        tv_canNotRcode.setTextColor(getResources().getColor(R.color.color_FE7815));
                    }
                    else {
                        tvGetCode.setEnabled(false);
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_30FE7815));
                        tv_canNotRcode.setEnabled(false);
                        tv_canNotRcode.setTextColor(getResources().getColor(R.color.color_30FE7815));
                    }
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });

        btn_phone_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login tab resets the form: it clears the code, cancels any countdown so the
                // code buttons work again, unchecks the agreement and shows the WeChat row again.
                login = true;
                ll_wx_login.setVisibility(View.VISIBLE);
                ll_inviter.setVisibility(View.GONE);
                tvPhoneLogin.setText("确认");
                etLoginCode.setText("");
                btn_phone_login.setTextColor(Color.parseColor("#333333"));
                btn_phone_register.setTextColor(Color.parseColor("#666666"));
                btn_phone_login.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                btn_phone_register.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ivDelete.setEnabled(true);
                etLoginMobile.setEnabled(true);
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
                tv_canNotRcode.setEnabled(true);
                ivDelete.setVisibility(View.VISIBLE);
                chekAgree.setChecked(false);
                destoryCounter();
            }
        });
        btn_phone_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same reset as the login tab, but it hides the WeChat row and labels the confirm
                // button for registering.
                login = false;
                ll_wx_login.setVisibility(View.GONE);
                tvPhoneLogin.setText("注册");
                etLoginCode.setText("");
                btn_phone_register.setTextColor(Color.parseColor("#333333"));
                btn_phone_login.setTextColor(Color.parseColor("#666666"));
                btn_phone_login.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btn_phone_register.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivDelete.setEnabled(true);
                etLoginMobile.setEnabled(true);
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
                tv_canNotRcode.setEnabled(true);
                ivDelete.setVisibility(View.VISIBLE);
                chekAgree.setChecked(false);
                destoryCounter();
            }
        });
        //用户服务协议和隐私
          chekAgree.setChecked(false);
        // Tapping anywhere on the row toggles the checkbox, so the whole row acts as the box.
        ll_chek_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chekAgree.isChecked()){
                    chekAgree.setChecked(false);
                }else{
                    chekAgree.setChecked(true);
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
                // Only edits to the code field re-run this check, so emptying the phone field
                // afterwards leaves the button enabled; clickLogin and registerLogin therefore
                // check both fields again.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etLoginMobile.getText().toString())) {
                    tvPhoneLogin.setEnabled(true);
                } else {
                    tvPhoneLogin.setEnabled(false);
                }
            }
        });
        tv_seeUserAgrem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/agreement");
            }
        });
        tv_seeyins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/privacy-policy");
            }
        });
        //隐私政策
        if ((boolean) SPUtil.getParam(MobileLoginActivity.this, "privacy", true)) {
            showSimpleAlertDialog("隐私政策协议概要", "更健康非常重视用户的隐私和个人信息保护，也感谢您对我们的信任。我们将按法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控，为您提供合理高效的隐私保护。您可以通过阅读完整版《隐私政策》了解详情", true, "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtil.setParam(mContext, "privacy", false);
                    dismissDialog();
                }
            }, "了解详情", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtil.setParam(mContext, "privacy", false);
                    dismissDialog();
                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/privacy-policy");
                }
            });
        }
    }

    private void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.init();
    }

    /**
     * Does nothing if either field is empty; the presenter reports the outcome through
     * loginSuccess or showAccoutErorr.
     */
    private void clickLogin() {
        String mobile = etLoginMobile.getText().toString();
        String code = etLoginCode.getText().toString();

        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code)) {
            mPresenter.login(mobile, code);
        }
    }
    private void registerLogin(){
        String mobile = etLoginMobile.getText().toString();
        String code = etLoginCode.getText().toString();

        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code)) {
            // The third argument is always an empty string from this screen.
            mPresenter.register(mobile, code,"");
        }

    }


    /**
     * Delivered on the main thread, so the view and presenter calls below run there. An empty
     * provider code means a login already finished elsewhere, so this screen goes straight to
     * loginSuccess and getData. Otherwise the code is handed to the presenter's third-party login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMessage message) {
        String code = message.getProviderCode();
        if (TextUtils.isEmpty(code)) {
            loginSuccess();
        } else {
            //第三方登录
            mPresenter.ThirdLogin(code);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the login component to inject the presenter used through mPresenter, and keeps
        // the NetApi for getData.
        DaggerLoginComponent.builder().appComponent(appComponent).build().inject(this);
        netApi = appComponent.getNetApi();
    }

    @Override
    public void showAccoutErorr(String errormsg) {
        showToast(errormsg);
    }

    @Override
    public void loginSuccess() {
        // Marks the user as logged in globally; the rest of the flow (storing the id, navigating,
        // finishing) happens asynchronously in getData.
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        UserConstant.isLogin = true;

        String[] name = ((String) SPUtil.getParam(this, "name", "")).split(",");

        for (int i = 0; i < name.length; i++) {
            name[i].equals("" + JK724Utils.getUserId());
        }

        getData();
    }

    @Override
    public void sendSuccess(int mode) {
        // Mode 0 is the SMS code, for which the tv_getCode click has already started the
        // countdown. Mode 1 is the voice call; the tv_canNotRcode click starts no countdown, so it
        // starts here and a dialog tells the user to expect the call.
        if (mode == 0) {
            showToast("验证码发送成功");
        } else if (mode == 1) {
            startCounter();
            tvGetCode.setEnabled(false);
            showSimpleAlertDialog("语音验证码", "我们将以电话的方式告知您验证码请注意接听", true, "知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void bindMobileSuccess() {
        // Unlike the other success paths this skips getData; it posts a LoginMessage for other
        // subscribers and closes the screen.
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        UserConstant.isLogin = true;
        EventBus.getDefault().post(new LoginMessage());
        finish();
    }
    @Override
    public void WxloginSuccess() {
        // Tells the main screen about the login by broadcasting an Intent with the action
        // "MainActivity" and an extra "action" of "LoginSuccess".
        Intent mIntent = new Intent("MainActivity");
        mIntent.putExtra("action", "LoginSuccess");
        sendBroadcast(mIntent);
        String[] name = ((String) SPUtil.getParam(this, "name", "")).split(",");
        for (int i = 0; i < name.length; i++) {
            name[i].equals("" + JK724Utils.getUserId());
        }
        getData();
        // getData answers later on the main thread, so the user id in this alias is the one stored
        // before this call, not the one getData stores.
        JPushInterface.setAlias(this, 1096, "jk724_" + JK724Utils.getUserId());

    }

    @Override
    public void registerSuccess() {
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        UserConstant.isLogin = true;
        getData();
    }

    /**
     * The WeChat and confirm buttons both require the agreement checkbox; the code buttons only
     * require a number that UIHelper.isPhoneLegal accepts.
     */
    @OnClick({R.id.img_wechat_login,R.id.tv_phone_login, R.id.iv_delete, R.id.tv_getCode, R.id.tv_canNotRcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wechat_login:

                if(chekAgree.isChecked()){
                    UIHelper.senOauthRequest(this.getApplicationContext());
                }else{
                    ToastUtil.showToast(this, "请勾选《更健康用户协议》及《隐私政策》");
                }
                break;

            case R.id.iv_delete:
                etLoginMobile.setText("");
                break;

            // For an SMS code the countdown starts and the buttons lock before the request goes
            // out with mode "0"; the delete icon hides so the number can't be cleared
            // mid-countdown.
            case R.id.tv_getCode:
                String phone = etLoginMobile.getText().toString();
                 if(UIHelper.isPhoneLegal(phone)){
                     tvGetCode.setEnabled(false);
                     tv_canNotRcode.setEnabled(false);
                     ivDelete.setVisibility(View.GONE);
                     UIHelper.hideSoftInputMethod(etLoginMobile);
                     startCounter();
                     mPresenter.getMobileCode(phone, "0");
                 }else{
                     //手机号错误
                     showToast("请输入正确的手机号码");
                 }
                break;

            // For a voice code mode "1" is requested with no countdown here; sendSuccess(1) starts
            // it once the presenter reports success.
            case R.id.tv_canNotRcode:
                String mp = etLoginMobile.getText().toString();
                if (UIHelper.isPhoneLegal(mp)) {
                    UIHelper.hideSoftInputMethod(etLoginMobile);
                    mPresenter.getMobileCode(mp, "1");
                } else {
                    //手机号错误
                    showToast("请输入正确的手机号码");
                }

                break;
            case R.id.tv_phone_login:
                if(chekAgree.isChecked()){
                    if(login){
                        clickLogin();
                    }else{
                        registerLogin();
                    }
                }else{
                    ToastUtil.showToast(this, "请勾选《更健康用户协议》及《隐私政策》");
                }

                break;
            default:
                break;
        }
    }


    /**
     * Counts down 60 000 ms in 1 000 ms ticks. Any earlier timer is cancelled first so two timers
     * never write to the same views.
     */
    private void startCounter() {
        if (mc != null) {
            mc.cancel();
        }
        mc = new MyCounter(60 * 1000, 1000);
        mc.start();
    }

    /**
     * Does nothing when no timer runs; it is called on tab switches and in onDestroy so that no
     * tick touches the views after the form is reset or the screen is gone.
     */
    private void destoryCounter() {
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        destoryCounter();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each tick disables the phone field and both code buttons again and hides the delete icon, so
     * any change made elsewhere during the countdown is overwritten within a second. onFinish
     * restores them all.
     */
    private class MyCounter extends CountDownTimer {

        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            etLoginMobile.setEnabled(false);
            tvGetCode.setEnabled(false);
            tv_canNotRcode.setEnabled(false);
            ivDelete.setVisibility(View.GONE);
            // Integer division truncates, so 42 500 ms left shows "42秒".
            tvGetCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            ivDelete.setEnabled(true);
            etLoginMobile.setEnabled(true);
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
            tv_canNotRcode.setEnabled(true);
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the current user on an IO thread and handles the reply on the main thread. The
     * reply's dietitian id becomes the stored user id, and its isOpenedDietitian flag is saved.
     * The screen then jumps to the home route and finishes.
     */
    private void getData() {
        netApi.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<CurrentUserResponce>(){

                    @Override
                    public void onNextSuccess(CurrentUserResponce currentUserResponce) {
                        JK724Utils.setUserId(""+currentUserResponce.getDietitianId());
                        SPUtil.setParam(MobileLoginActivity.this.mContext,"isOpenedDietitian",currentUserResponce.isOpenedDietitian());
                        // Users whose isOpenedDietitian is false are added to the comma-separated
                        // "name" list unless already present; for other users "state" is set to 0.
                        if (currentUserResponce.isOpenedDietitian() == false){
                            String names = (String) SPUtil.getParam(MobileLoginActivity.this, "name", "");
                            // Splitting an empty string gives one empty entry, which matches no
                            // id, so the first user is always stored.
                            String[] name = names.split(",");
                            boolean flag = true;  //标记
                            for (int i = 0; i < name.length; i++) {
                                // getUserId now returns the id set a few lines above, so this
                                // checks whether the current user is already in the list.
                                if (name[i].equals(JK724Utils.getUserId())) {
                                    flag = false;
                                }
                            }
                            if (flag) {
                                //没有此用户，存储
                                if (StringUtils.isEmpty(names)) {
                                    SPUtil.setParam(MobileLoginActivity.this, "name", currentUserResponce.getDietitianId());
                                } else {
                                    names = names + "," + currentUserResponce.getDietitianId();
                                    SPUtil.setParam(MobileLoginActivity.this, "name", names);
                                }
                            }
                        }else{
                            SPUtil.setParam(MobileLoginActivity.this, "state", 0);
                        }
                        RouterHelper.jump("/main/home");
                        MobileLoginActivity.this.showToast("登录成功");
                        MobileLoginActivity.this.finish();

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // On failure only the loading indicator is hidden; the screen stays open
                        // so the user can try again.
                        MobileLoginActivity.this.showLoadding(false);
                    }
                });

    }
}
