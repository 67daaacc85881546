/*
 * Builds and saves a follow-up visit record for one customer. The customer comes from one of three
 * places: an injected customerId, loaded by getUserInfo; an 11-digit phone number typed in and
 * looked up by GetCustomerOrUserInfo, which sets customerId on a match; or an added customer
 * returned through onActivityResult. Every request runs on the io scheduler and delivers its
 * result on the main thread. Each one also registers its Disposable in manager, which onDestroy
 * disposes. Saving validates the form in onClick, then sends id, customerId, the picked date and
 * the content to VisitAddOrUpdate, and closes the screen on success.
 */
package com.studio.sfkr.healthier.view.visit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VisitResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.CustomDatePickerDialog;
import com.studio.sfkr.healthier.common.ui.LinearLayoutForDatePicker;
import com.studio.sfkr.healthier.common.util.DateUtil;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：随访记录添加、编辑
 */
public class AddVisitActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Customer to record the visit for. If it is set when init runs, that customer is loaded and
     * the phone field is locked; otherwise a phone lookup or onActivityResult fills it later.
     */
    @Autowired
    String customerId;
    /**
     * Record id, sent unchanged as the first argument of VisitAddOrUpdate.
     */
    @Autowired
    String id = "";
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_visit_name)
    TextView tv_visit_name;
    @BindView(R.id.tv_visit_age)
    TextView tv_visit_age;
    @BindView(R.id.tv_visit_sex)
    TextView tv_visit_sex;
    @BindView(R.id.ed_visit_phone)
    EditText ed_visit_phone;
    @BindView(R.id.ed_visit_content)
    EditText ed_visit_content;
    @BindView(R.id.ed_history_person)
    TextView ed_history_person;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.tv_save_medical)
    Button tv_save_medical;
    @BindView(R.id.ll_customer_visit)
    LinearLayout ll_customer_visit;
    @BindView(R.id.ll_new_visit)
    LinearLayout ll_new_visit;
    @BindView(R.id.tv_add_clientele)
    Button tv_add_clientele;

    /**
     * Set in setupActivityComponent and cleared in onDestroy. init may start a request from inside
     * onCreate, so this must already be set by then.
     */
    private NetApi netApi;
    /**
     * Collects the Disposable of every request through doOnSubscribe. onDestroy can then cancel
     * them all at once, so no reply updates views after the screen is gone.
     */
    private CompositeDisposable manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visit);
        // Views must be bound before any listener or text below is set. customerId must be
        // injected before init reads it.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();

        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("新增随访记录");

        // 注册点击事件
        ivBack.setOnClickListener(this);
        tv_save_medical.setOnClickListener(this);
        llBirth.setOnClickListener(this);

        ed_history_person.setText(JK724Utils.getFullName());
        init();

        StringUtils.setEditTextInputSpace(ed_visit_phone);

        // The lookup runs only when the field holds exactly 11 characters. Typing the 10th does
        // nothing, the 11th sends a request, and any later edit that leaves 11 characters sends
        // another.
        ed_visit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!(TextUtils.isEmpty(s)) && s.length() == 11) {
                    GetCustomerOrUserInfo(ed_visit_phone.getText().toString());
                }
            }
        });

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        this.netApi = appComponent.getNetApi();
        this.manager = new CompositeDisposable();
    }

    /**
     * 初始化组件
     */
    private void init() {
        // With a customerId the customer is loaded. Without one, both panels stay hidden until a
        // phone lookup resolves, and the add button opens the add screen with whatever number has
        // been typed so far.
        StringUtils.isEmpty(id);
        if (!StringUtils.isEmpty(this.customerId)) {
            getUserInfo(this.customerId);
        } else {
            ll_new_visit.setVisibility(View.GONE);
            ll_customer_visit.setVisibility(View.GONE);
            tv_add_clientele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.jumpToAddRecoed(AddVisitActivity.this, ed_visit_phone.getText().toString());
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 0 is handled. The new customer's id is read from
        // the "id" extra and loaded the same way as an injected one.
        if (data == null) return;
        if (requestCode == 100 && resultCode == 0) {
            Bundle bundle = data.getExtras();
            customerId = bundle.getString("id");
            getUserInfo(customerId);
        }
    }

    /**
     * 查询客户信息
     */
    public void getUserInfo(String customerId) {
        // Loads a customer by id and shows the details. The phone field is locked here, which is
        // also how the error path of GetCustomerOrUserInfo tells a loaded customer apart from a
        // typed number.
        netApi.GetCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<ClienteleResponse>() {

                    @Override
                    public void onNextSuccess(ClienteleResponse response) {
                        // Setting this text fires the watcher, so an 11-digit number starts a
                        // second lookup. That reply arrives asynchronously, after focus is locked
                        // below, so if it fails customerId is kept.
                        ed_visit_phone.setText(response.getLinkPhoneNumber());
                        ed_visit_phone.setFocusable(false);
                        ed_visit_phone.setFocusableInTouchMode(false);

                        // Shows the first non-empty value among remark name, full name and name.
                        // If all three are empty, the previous text stays.
                        if (!StringUtils.isEmpty(response.getRemarkName()))
                            tv_visit_name.setText(response.getRemarkName());
                        else if (!StringUtils.isEmpty(response.getFullName()))
                            tv_visit_name.setText(response.getFullName());
                        else if (!StringUtils.isEmpty(response.getName()))
                            tv_visit_name.setText(response.getName());

                        // Gender "0" shows 女 and any other number shows 男. An empty gender leaves
                        // the sex field as it was.
                        if (!StringUtils.isEmpty(response.getGender())) {
                            Integer sex = Integer.parseInt(response.getGender());
                            String s_sex = "";
                            if (sex == null) {
                                s_sex = "请选择";
                            } else if (sex == 0) {
                                s_sex = "女";
                            } else {
                                s_sex = "男";
                            }
                            tv_visit_sex.setText(s_sex);
                        }

                        // Appending "" turns the age into text before it is passed to setText.
                        tv_visit_age.setText(response.getAge() + "");
                        ll_customer_visit.setVisibility(View.VISIBLE);
                        ll_new_visit.setVisibility(View.GONE);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }

    /**
     * 查询客户信息
     */
    public void GetCustomerOrUserInfo(String text) {
        // Looks up a customer by phone number. A non-null reply shows the customer panel and
        // adopts its customerId, so a later save records the visit for the matched customer.
        netApi.GetCustomerOrUserInfo(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<VisitResponse>() {

                    @Override
                    public void onNextSuccess(VisitResponse response) {
                        if (response != null) {
                            ll_customer_visit.setVisibility(View.VISIBLE);
                            ll_new_visit.setVisibility(View.GONE);

                            tv_visit_name.setText(response.getFullName());

                            // sex starts at 0, so an empty gender displays as 女 instead of leaving
                            // the field unchanged.
                            Integer sex = 0;
                            if (!StringUtils.isEmpty(response.getGender()))
                                sex = Integer.parseInt(response.getGender());

                            String s_sex = "";
                            if (sex == null) {
                                s_sex = "请选择";
                            } else if (sex == 0) {
                                s_sex = "女";
                            } else {
                                s_sex = "男";
                            }
                            tv_visit_sex.setText(s_sex);
                            tv_visit_age.setText(response.getAge());
                            customerId = response.getCustomerId();

                        } else {
                            // A null reply shows the new-customer panel, the same as the "204"
                            // error below.
                            ll_customer_visit.setVisibility(View.GONE);
                            ll_new_visit.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // A number typed by the user that finds no customer keeps none.
                        if (ed_visit_phone.isFocusable()) customerId = null;
                        // An empty reply (code "204") means no customer has this phone.
                        if ("204".equals(errorResult.getCode())) {
                            ll_customer_visit.setVisibility(View.GONE);
                            ll_new_visit.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 随访修改
     */
    public void VisitAddOrUpdate(String id, String customerId, String birthday, String content) {
        // Sends the record. On success a toast is shown and the screen closes; on error the screen
        // stays open with the form as entered.
        netApi.VisitAddOrUpdate(id, customerId, birthday, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse response) {
                        ToastUtil.showToast(AddVisitActivity.this, "保存成功！");
                        finish();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }

    /**
     * Created on the first tap on the date row and reused for every later tap.
     */
    private CustomDatePickerDialog mDatePicker;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save_medical:
                // Checks run in this order: phone empty, content empty, date empty, phone length
                // not 11. The first failure shows its message and returns, so only a fully filled
                // form reaches VisitAddOrUpdate.
                String ed_visit_content_ = ed_visit_content.getText().toString();
                String tvBirthday_ = tvBirthday.getText().toString();

                if (StringUtils.isEmpty(ed_visit_phone.getText().toString())) {
                    ToastUtil.showToast(this, "请输入客户手机号码");
                    return;
                }
                if (StringUtils.isEmpty(ed_visit_content_)) {
                    ToastUtil.showToast(this, "请输入随访内容");
                    return;
                }
                if (StringUtils.isEmpty(tvBirthday_)) {
                    ToastUtil.showToast(this, "请选择随访时间");
                    return;
                }

                if (ed_visit_phone.getText().toString().length() != 11) {
                    ToastUtil.showToast(this, "请输入正确的客户手机号码");
                    return;
                }
                // customerId is whatever the last load or lookup left. It is null when a typed
                // number matched no one.
                VisitAddOrUpdate(id, customerId, tvBirthday_, ed_visit_content_);
                break;
            case R.id.ll_birth:
                if (mDatePicker == null) {
                    LinearLayoutForDatePicker.DatePickListener mDatePickListener = new LinearLayoutForDatePicker.DatePickListener() {
                        @Override
                        public void DatePick(int curYear, int curMonth, int curDay, String dateDesc) {
                            // The picked date is written as year, month and day joined by "-",
                            // without zero padding. This text is what a save sends as the birthday
                            // argument.
                            tvBirthday.setText(curYear + "-" + curMonth + "-" + curDay);
                            mDatePicker.dismiss();
                        }
                    };
                    // Today's date, split on "-", preselects the picker only when it yields
                    // exactly three parts. Selectable years run from 1949 to 2030, months from 1
                    // to 12 and days from 1 to 31.
                    String time = DateUtil.getTodayDate();//当前日期
                    String[] split = time.split("-");
                    mDatePicker = new CustomDatePickerDialog(this, mDatePickListener);
                    mDatePicker.setTitle("请选择出生日期")
                            .setYearMonthDayRange(1949, 2030, 1, 12, 1, 31);
                    if (split != null && split.length == 3)
                        mDatePicker.setCurrentSelectTime(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                }
                mDatePicker.showDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests so their callbacks never reach destroyed views.
        // Nulling manager means a repeated call skips it.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }
}
