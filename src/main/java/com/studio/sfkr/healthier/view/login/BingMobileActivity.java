/*
 * Screen where a user binds a mobile number, gated by an SMS or voice verification code and an
 * agreement checkbox. onCreate binds views, fills routed fields and registers on EventBus, then
 * initView attaches the presenter, so mPresenter must already be injected at that point. Button
 * clicks ask the presenter for codes or a binding, and the presenter answers through the
 * BingMobileContract.View callbacks. A LoginMessage event either completes login or starts a
 * third-party login. After login, a comma-separated list of user ids in shared preferences decides
 * whether to jump straight to the main screen or to fetch the current user first.
 */
package com.studio.sfkr.healthier.view.login;

import android.content.Intent;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.studio.sfkr.healthier.data.login.MobileBingPresenter;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.studio.sfkr.healthier.view.common.message.LoginMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号绑定界面
 */
@Route(path = "/login/mobilebing")
public class BingMobileActivity extends BaseActivity<MobileBingPresenter> implements BingMobileContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_name)
    View v_name;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_seeyins)
    TextView tv_seeyins;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_login_mobile)
    EditText etLoginMobile;
    @BindView(R.id.ll_chek_agree)
    LinearLayout ll_chek_agree;
    @BindView(R.id.tv_canNotRcode)
    TextView tv_canNotRcode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.et_inviter_mobile)
    EditText et_inviter_mobile;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    /**
     * Filled from the launching intent's extra of the same name and passed through unchanged to
     * bindMobile; it is null when the intent lacks that extra.
     */
    @Autowired
    String prodideKey;
    @BindView(R.id.chek_agree)
    CheckBox chekAgree;
    @BindView(R.id.tv_seeUserAgrem)
    TextView tv_seeUserAgrem;

    /**
     * Set only inside initView, which is why onCreate puts it into the title bar after initView
     * returns.
     */
    private String title;
    /**
     * The running countdown. startCounter cancels any previous one, so at most one runs at a time,
     * and onDestroy cancels it.
     */
    private MyCounter mc;
    /**
     * Taken from the app component in setupActivityComponent and used only by getData.
     */
    private NetApi netApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_bing);
        // Views must be bound before initView, which touches them.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        // Unregistered in onDestroy. While registered, this activity also receives the
        // LoginMessage that bindMobileSuccess posts itself.
        EventBus.getDefault().register(this);
        initView();
        tvTitle.setText(title);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        // Both action buttons start disabled; the text watchers below enable them once the input
        // allows.
        tvGetCode.setEnabled(false);
        tvPhoneLogin.setEnabled(false);
        title = "绑定手机号";
        tvPhoneLogin.setText("确定");
        tvRight.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initPresenter();
        etLoginMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    // Only a length of exactly 11 enables the code buttons, so 10 digits keeps
                    // them disabled and faded. The real format check happens in onViewClicked
                    // through UIHelper.isPhoneLegal.
                    if (editable.length() == 11) {
                        tvGetCode.setEnabled(true);
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_FE7815));
                        tv_canNotRcode.setEnabled(true);
                        tv_canNotRcode.setTextColor(getResources().getColor(R.color.color_FE7815));
                    } else {
                        tvGetCode.setEnabled(false);
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_30FE7815));
                        tv_canNotRcode.setEnabled(false);
                        tv_canNotRcode.setTextColor(getResources().getColor(R.color.color_30FE7815));
                    }
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        chekAgree.setChecked(false);
        // Tapping anywhere on the row toggles the checkbox. onViewClicked refuses to submit while
        // it is unchecked.
        ll_chek_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chekAgree.isChecked()) {
                    chekAgree.setChecked(false);
                } else {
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
            public void afterTextChanged(Editable editable) {
                // Confirm needs both a code and a non-empty phone number. The check runs only when
                // the code text changes, not when the phone text changes.
                if (TextUtils.isEmpty(editable) || TextUtils.isEmpty(etLoginMobile.getText().toString())) {
                    tvPhoneLogin.setEnabled(false);
                } else {
                    tvPhoneLogin.setEnabled(true);
                }
            }
        });

        tv_seeUserAgrem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pages open on the same configured web host and differ only in path.
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST+"/agreement");
            }
        });
        tv_seeyins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST+"/privacy-policy");
            }
        });
    }

    private void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.init();

    }

    /**
     * Sends the bind request only when both fields are non-empty. The empty string and "21" are
     * passed unchanged as bindMobile's last two arguments.
     */
    private void clickLogin() {
        boolean isChecked = true;
        String mobile = etLoginMobile.getText().toString();
        String code = etLoginCode.getText().toString();

        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code)) {
            mPresenter.bindMobile(mobile, prodideKey, code, "", "21");
        }
    }

    /**
     * Runs on the main thread. An event without a provider code counts as a finished login; any
     * other code goes to the presenter's third-party login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMessage messageEvent) {
        String providerCode = messageEvent.getProviderCode();
        if (TextUtils.isEmpty(providerCode)) {
            loginSuccess();
        } else {
            mPresenter.ThirdLogin(providerCode);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        netApi = appComponent.getNetApi();
    }


    @Override
    public void showAccoutErorr(String error) {
        showToast(error);
    }

    @Override
    public void loginSuccess() {
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        UserConstant.isLogin = true;
        // The "name" preference holds user ids joined by commas. For example, "12,34" splits into
        // "12" and "34". If either matches the current id, the user goes straight to the main
        // index; otherwise getData decides where to go. Appending "" turns a null id into "null".
        String sss = (String) SPUtil.getParam(this, "name", "");
        String[] ddd = sss.split(",");
        boolean flag = false;
        for (int a = 0; a < ddd.length; a++) {
            String dietitianId = JK724Utils.getUserId();
            if (ddd[a].equals(dietitianId + "")) {
                flag = true;
            }
        }

        if (flag) {
            RouterHelper.jumpToMainIndex(0);
            finish();
        } else {
            //营养师版/普通版
            getData();
        }
    }

    @Override
    public void sendSuccess(int type) {
        // Type 0 only shows a toast. Type 1 starts the countdown here, whereas the tv_getCode path
        // starts it before its request is sent, and then shows a dialog telling the user to expect
        // a call.
        if (type == 0) {
            showToast("验证码发送成功");
        } else if (type == 1) {
            startCounter();
            tvGetCode.setEnabled(false);
            tv_canNotRcode.setEnabled(false);
            showSimpleAlertDialog("语音验证码", "我们将以电话的方式告知您验证码请注意接听", true, "知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });
        }
    }

    /**
     * 绑定成功
     */
    @Override
    public void bindMobileSuccess() {

        Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
        UserConstant.isLogin = true;
        // This activity is still registered when the event is posted, so its own onMessageEvent
        // receives the event as well.
        EventBus.getDefault().post(new LoginMessage());
        finish();
    }


    @Override
    public void WxloginSuccess() {
        // Broadcasts an intent with the action "MainActivity" and the extra action=LoginSuccess;
        // receivers registered for that action can react to it.
        Intent intent = new Intent("MainActivity");
        intent.putExtra("action", "LoginSuccess");
        this.sendBroadcast(intent);

        String sss = (String) SPUtil.getParam(this, "name", "");
        String[] ddd = sss.split(",");
        boolean flag = false;
        for (int a = 0; a < ddd.length; a++) {
            String dietitianId = JK724Utils.getUserId();
            if (ddd[a].equals(dietitianId + "")) {
                flag = true;
            }
        }

        if (flag) {
            RouterHelper.jumpToMainIndex(0);
            showToast("登录成功");
            finish();
        } else {
            //营养师版/普通版
            getData();
        }
        // Runs after the routing decision. When getData is still in flight, the alias uses the id
        // stored before its response arrives.
        JPushInterface.setAlias(this, 1096, "jk724_" + JK724Utils.getUserId());
    }


    /**
     * iv_back also gets a listener in initView, and both paths just call finish.
     */
    @OnClick({R.id.iv_back, R.id.tv_getCode, R.id.tv_canNotRcode, R.id.tv_phone_login, R.id.iv_delete})
    public void onViewClicked(View view) {
        String mobile = "";
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                etLoginMobile.setText("");
                break;
            case R.id.tv_getCode://获取验证码
                mobile = etLoginMobile.getText().toString();
                // A legal number locks the buttons and starts the 60-second countdown before the
                // request goes out.
                if (UIHelper.isPhoneLegal(mobile)) {
                    tvGetCode.setEnabled(false);
                    tv_canNotRcode.setEnabled(false);
                    ivDelete.setVisibility(View.GONE);
                    UIHelper.hideSoftInputMethod(etLoginMobile);
                    startCounter();
                    mPresenter.getMobileCode(mobile, "0");
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.tv_canNotRcode:
                mobile = etLoginMobile.getText().toString();
                if (UIHelper.isPhoneLegal(mobile)) {
                    UIHelper.hideSoftInputMethod(etLoginMobile);
                    // Asks for a voice code with type "1". Unlike the SMS path, this path starts
                    // the countdown only when sendSuccess reports type 1.
                    mPresenter.getMobileCode(mobile, "1");

                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.tv_phone_login:

                // Submission is blocked with a toast until the agreement box is checked.
                if (!chekAgree.isChecked()) {
                    ToastUtil.showToast(this, "请勾选《更健康用户协议》及《隐私政策》");
                    return;
                }
                clickLogin();

                break;
        }
    }

    private void startCounter() {
        if (mc != null) {
            mc.cancel();
        }
        // Runs for 60 000 ms with 1 000 ms ticks. Each tick shows whole seconds left, so 45 300 ms
        // left reads "45秒".
        mc = new MyCounter(60 * 1000, 1000);
        mc.start();
    }

    private void destoryCounter() {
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
            // Each tick disables the inputs again, so the phone number cannot change while a code
            // is pending.
            etLoginMobile.setEnabled(false);
            tvGetCode.setEnabled(false);
            tv_canNotRcode.setEnabled(false);
            ivDelete.setVisibility(View.GONE);
            tvGetCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the button label and re-enables the phone field, the delete icon and both
            // code buttons.
            ivDelete.setEnabled(true);
            etLoginMobile.setEnabled(true);
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
            ivDelete.setVisibility(View.VISIBLE);
            tv_canNotRcode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so that no tick touches views after destruction, then leaves EventBus.
        destoryCounter();
        EventBus.getDefault().unregister(this);
    }

    /**
     *判断用户身份
     */
    private void getData() {
        // Fetches the current user on an IO thread and handles the result on the main thread.
        netApi.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<CurrentUserResponce>() {
                    @Override
                    public void onNextSuccess(CurrentUserResponce responce) {
                        // The returned id is stored first, so JK724Utils.getUserId in the loop
                        // below already returns the new id.
                        JK724Utils.setUserId(responce.getDietitianId());
                        SPUtil.setParam(BingMobileActivity.this.mContext, "isOpenedDietitian", responce.isOpenedDietitian());
                        // Non-dietitian accounts go to /main/home, and their id is appended to the
                        // "name" list once. For example, "12" plus a new id 34 becomes "12,34",
                        // while an id already listed is not added again. Both branches reset
                        // "state" to 0.
                        if (!responce.isOpenedDietitian()) {//普通版
                            RouterHelper.jump("/main/home");
                            //把用户ID保存在本地
                            String sss = (String) SPUtil.getParam(BingMobileActivity.this, "name", "");
                            String[] ddd = sss.split(",");
                            boolean flag = true;
                            for (int a = 0; a < ddd.length; a++) {
                                String dietitianId = JK724Utils.getUserId();
                                if (ddd[a].equals(dietitianId)) {
                                    flag = false;
                                }
                            }
                            if (flag) {
                                // An empty list gets the id alone, so the stored string never
                                // starts with a comma.
                                if (StringUtils.isEmpty(sss)) {
                                    SPUtil.setParam(BingMobileActivity.this, "name", responce.getDietitianId());
                                } else {
                                    SPUtil.setParam(BingMobileActivity.this, "name", sss + "," + responce.getDietitianId());
                                }
                            }
                            SPUtil.setParam(BingMobileActivity.this, "state", 0);
                        } else {//营养师版
                            SPUtil.setParam(BingMobileActivity.this, "state", 0);
                        }
                        BingMobileActivity.this.showToast("登录成功");
                        BingMobileActivity.this.finish();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // On error, only the loading indicator is hidden and the screen stays
                        // open.
                        BingMobileActivity.this.showLoadding(false);
                    }
                });
    }

}
