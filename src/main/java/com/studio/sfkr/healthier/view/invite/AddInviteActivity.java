/*
 * Screen that records a customer invitation, either new or edited. onCreate binds the views, fills
 * customerid and id, then init picks the mode: a non-empty id loads the stored invitation through
 * GetDiseaseRecord, which then loads its customer through getUserInfo; a non-empty customerid
 * loads that customer and locks the phone field; otherwise typing an 11-character phone looks the
 * customer up through GetCustomerOrUserInfo. Every request subscribes on an io thread, delivers on
 * the main thread and hands its Disposable to manager, which onDestroy disposes. Saving checks the
 * inputs and sends InvitationAddOrUpdate with the current id and customerid, closing the screen on
 * success.
 */
package com.studio.sfkr.healthier.view.invite;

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
import com.ldf.calendar.Utils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UpdateInviteResponse;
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
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddInviteActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;

    @BindView(R.id.tv_invite_name)
    TextView tv_invite_name;
    @BindView(R.id.tv_invite_age)
    TextView tv_invite_age;
    @BindView(R.id.tv_invite_sex)
    TextView tv_invite_sex;
    @BindView(R.id.ed_invite_phone)
    EditText ed_invite_phone;
    @BindView(R.id.ed_invite_content)
    EditText ed_invite_content;
    @BindView(R.id.ed_invite_type)
    EditText ed_invite_type;
    @BindView(R.id.ed_history_person)
    TextView ed_history_person;

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.tv_save_medical)
    Button tv_save_medical;
    @BindView(R.id.ll_customer_invite)
    LinearLayout ll_customer_invite;
    @BindView(R.id.ll_new_invite)
    LinearLayout ll_new_invite;
    @BindView(R.id.tv_add_clientele)
    Button tv_add_clientele;

    /**
     * Customer the invitation belongs to; set by injection, by the request-100 reply in
     * onActivityResult, by a phone lookup (the found id, or null on a "204" reply), and sent as-is
     * on save.
     */
    @Autowired(name = "customerid")
    String customerid;
    /**
     * Record being edited; the empty default means a new record, but injection replaces it with
     * the "id" extra, which is null when absent; a non-empty value switches the title to edit
     * mode.
     */
    @Autowired(name = "id")
    String id="";

    private NetApi netApi;
    private CompositeDisposable manager;
    /**
     * Registers each request's Disposable so onDestroy can cancel it; once manager is null after
     * onDestroy, a request subscribing later is disposed at once instead of reaching destroyed
     * views.
     */
    private final Consumer<Disposable> addToManager = new Consumer<Disposable>() {
        @Override
        public void accept(Disposable d) throws Exception {
            if (manager != null) {
                manager.add(d);
            } else {
                d.dispose();
            }
        }
    };

    /**
     * Both pickers are built lazily on the first tap of the date row and reused afterwards;
     * choosing a date opens mTimePicker.
     */
    private CustomDatePickerDialog mDatePicker;
    private CustomDatePickerDialog mTimePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_invite);
        // init below reads views bound here and the injected fields, so binding and injection must
        // both come before it.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("新增邀约记录");
        ivBack.setOnClickListener(this);
        tv_save_medical.setOnClickListener(this);
        llBirth.setOnClickListener(this);


        init();
        StringUtils.setEditTextInputSpace(ed_invite_phone);
        ed_invite_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                } else {
                    // Only an exact length of 11 triggers a lookup, e.g. typing the 11th digit
                    // sends one request. setText on this field in getUserInfo also reaches here,
                    // so loading an 11-character customer phone starts a second lookup by phone.
                    if (s.length() == 11) {
                       GetCustomerOrUserInfo(ed_invite_phone.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Chooses the screen mode from id and customerid; both may be set, in which case the record
     * and the customer are both loaded.
     */
    private void init() {
        if (!StringUtils.isEmpty(id)) {
            GetDiseaseRecord(id);
            tvTitle.setText("修改邀约记录");
        }
        if (!StringUtils.isEmpty(customerid)) {
            getUserInfo(customerid);
            // A known customer fixes the phone, so the field is made non-editable and the watcher
            // no longer fires from typing.
            ed_invite_phone.setFocusableInTouchMode(false);
            ed_invite_phone.setFocusable(false);
        } else {
            // With no customer yet, both customer panels stay hidden until a phone lookup decides
            // which one to show.
            ll_new_invite.setVisibility(View.GONE);
            ll_customer_invite.setVisibility(View.GONE);
            tv_add_clientele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the add-customer screen prefilled with whatever phone text is typed,
                    // even if incomplete.
                    RouterHelper.jumpToAddRecoed(AddInviteActivity.this, ed_invite_phone.getText().toString());
                }
            });
        }
        // Defaults the recorder to the current user; in edit mode GetDiseaseRecord later
        // overwrites it with the record's creator.
        ed_history_person.setText(JK724Utils.getFullName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only request 100 with result code 0 is handled; 0 is the value of
        // Activity.RESULT_CANCELED, so the reply is accepted when the other screen returns that
        // code with data. The returned "id" becomes customerid and the phone is locked as in init.
        if (requestCode == 100 && resultCode == 0) {
            customerid = data.getExtras().getString("id");
            getUserInfo(customerid);
            ed_invite_phone.setFocusableInTouchMode(false);
            ed_invite_phone.setFocusable(false);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Every request method dereferences netApi and addToManager depends on manager, so both
        // must be set before init runs any request.
        this.netApi = appComponent.getNetApi();
        this.manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.manager != null) {
            // Disposing cancels all registered requests; nulling manager afterwards makes
            // addToManager dispose any request that subscribes later.
            this.manager.dispose();
            this.manager = null;
        }
        this.netApi = null;
    }

    /**
     * Loads one customer by id and fills phone, name, sex and age, then shows the customer panel;
     * errors are ignored and leave the fields unchanged.
     */
    public void getUserInfo(String id) {
        netApi.GetCustomer(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager)
                .subscribe(new NetObserver<ClienteleResponse>() {
                    @Override
                    public void onNextSuccess(ClienteleResponse str) {
                        ed_invite_phone.setText(str.getLinkPhoneNumber());
                        // Name precedence is remark name, then full name, then name; if all three
                        // are empty the label keeps its previous text.
                        if (!StringUtils.isEmpty(str.getRemarkName())) {
                            tv_invite_name.setText(str.getRemarkName());
                        } else if (!StringUtils.isEmpty(str.getFullName())) {
                            tv_invite_name.setText(str.getFullName());
                        } else if (!StringUtils.isEmpty(str.getName())) {
                            tv_invite_name.setText(str.getName());
                        }
                        if (!StringUtils.isEmpty(str.getGender())) {
                            // Gender text "0" shows 女 (female) and any other integer shows 男
                            // (male), e.g. "1" gives 男; non-numeric text makes parseInt throw.
                            Integer gea = Integer.parseInt(str.getGender());
                            String str1 = gea == null ? "请选择" : gea == 0 ? "女" : "男";
                            tv_invite_sex.setText(str1);
                        }
                        String birth = JK724Utils.formatterBirthdayTime(str.getBirthday());
                        // Age is computed from the formatted birthday and appended to "" to make
                        // it text.
                        tv_invite_age.setText(JK724Utils.getAgeByBirthDay(birth) + "");

                        ll_customer_invite.setVisibility(View.VISIBLE);
                        ll_new_invite.setVisibility(View.GONE);
                    }


                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });
    }


    /**
     * Looks a customer up by phone; a reply fills the customer panel and sets customerid, while a
     * null reply or a "204" error shows the new-invite panel instead.
     */
    public void GetCustomerOrUserInfo(String phone) {
        netApi.GetCustomerOrUserInfo(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager)
                .subscribe(new NetObserver<VisitResponse>() {
                    @Override
                    public void onNextSuccess(VisitResponse str) {
                        if (str != null) {
                            customerid = str.getCustomerId();
                            ll_customer_invite.setVisibility(View.VISIBLE);
                            ll_new_invite.setVisibility(View.GONE);
                            tv_invite_name.setText(str.getFullName());
                            // Starts at 0, so an empty gender displays 女, unlike getUserInfo which
                            // then leaves the sex label untouched.
                            Integer gea = 0;
                            if (!StringUtils.isEmpty(str.getGender())) {
                                gea = Integer.parseInt(str.getGender());
                            }
                            String str1 = gea == null ? "请选择" : gea == 0 ? "女" : "男";
                            tv_invite_sex.setText(str1);
                            // Age comes ready-made from the reply here, not from a birthday as in
                            // getUserInfo.
                            tv_invite_age.setText(str.getAge());
                        } else {
                            ll_customer_invite.setVisibility(View.GONE);
                            ll_new_invite.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // An empty reply (code "204") means no customer has this phone.
                        if ("204".equals(errorResult.getCode())) {
                            // Clearing the id keeps a customer matched by an earlier phone from
                            // being saved with a phone that no longer matches anyone.
                            customerid = null;
                            ll_customer_invite.setVisibility(View.GONE);
                            ll_new_invite.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Loads an existing invitation and fills purpose, time, recorder and way, then chains
     * getUserInfo with the record's customer id, so customer details arrive only after the record.
     */
    public void GetDiseaseRecord(String id) {
        netApi.GetInvitaDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager)
                .subscribe(new NetObserver<UpdateInviteResponse>() {
                    @Override
                    public void onNextSuccess(UpdateInviteResponse str) {
                        ed_invite_content.setText(str.getResult().getInvitationObjective());
                        // The stored time is converted for display by UIHelper.getShowTime; on
                        // save this displayed text is what gets sent back.
                        tvBirthday.setText(UIHelper.getShowTime(str.getResult().getInvitationTime()));
                        ed_history_person.setText(str.getResult().getCreatorUserName() + "");
                        ed_invite_type.setText(str.getResult().getInvationWay());
                        getUserInfo(str.getResult().getCustomerId());
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });
    }

    /**
     * Sends the invitation; a success reply shows a toast and closes the screen, while errors are
     * ignored and the screen stays open for another try.
     */
    public void InvitationAddOrUpdate(String id, String customerid, String invitationTime,
                                      String invitationObjective, String invationWay) {
        netApi.InvitationAddOrUpdate(id, customerid, invitationTime, invitationObjective, invationWay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager)
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse str) {
                        ToastUtil.showToast(AddInviteActivity.this, "保存成功！");
                        finish();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });
    }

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
            // First tap builds both pickers. Picking a date writes "year-month-day" into
            // tvBirthday and opens the time picker, whose pick appends " hour:minute"; e.g. month
            // 3 and minute 5 are written as "3" and "5" with no leading zeros.
            case R.id.ll_birth:
                //初始化时间选择器
                if (mDatePicker == null) {
                    mDatePicker = new CustomDatePickerDialog(this, new LinearLayoutForDatePicker.DatePickListener() {
                        @Override
                        public void DatePick(int year, int monthOfYear,
                                             int dayOfMonth, String displayName) {
                            // Replaces the whole text, so picking again discards the previously
                            // appended time.
                            tvBirthday.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                            mDatePicker.dismiss();
                            mTimePicker.show();
                        }
                    });
                    String tody = DateUtil.getTodayDate();
                    String[] todys = tody.split("-");
                    Utils.getMonthDays(Integer.parseInt(todys[0]), Integer.parseInt(todys[1]));
                    mDatePicker.setTitle("请选择邀约日期")
                            .setYearMonthDayRange(1949, 2030, 1, 12, 1, 31);
                    if (todys != null && todys.length == 3) {
                        // Today is preselected only when the date text splits into exactly three
                        // parts.
                        mDatePicker.setCurrentSelectTime(Integer.parseInt(todys[0]),
                                Integer.parseInt(todys[1]), Integer.parseInt(todys[2]));
                    }
                }
                if (mTimePicker == null) {
                    mTimePicker = new CustomDatePickerDialog(this, new LinearLayoutForDatePicker.DatePickListener() {
                        @Override
                        public void DatePick(int year, int monthOfYear,
                                             int dayOfMonth, String displayName) {
                            // In this picker the first two callback values are the hour and
                            // minute, appended after a space to the chosen date.
                            tvBirthday.append(" " + year + ":" + monthOfYear);
                            mTimePicker.dismiss();
                        }
                    });
                    String tody = DateUtil.getTodayTime();
                    String[] todys = tody.split(":");
                    mTimePicker.setTitle("请选择邀约时间")
                            .setHourMinuteRange(0, 24, 0, 60);
                    // The current time is preselected only when it splits into exactly two parts.
                    if (todys != null && todys.length == 2) {
                        mTimePicker.setCurrentSelectTime(Integer.parseInt(todys[0]),
                                Integer.parseInt(todys[1]));
                    }
                }
                // Only the date picker is shown here; the time picker opens from its callback.
                mDatePicker.showDialog();
                break;
            case R.id.tv_save_medical:
                // Checks run in order, phone present, purpose, time, way, then phone length 11;
                // the first failure shows its toast and stops the save.
                String content = ed_invite_content.getText().toString();
                String time = tvBirthday.getText().toString();
                String type = ed_invite_type.getText().toString();
                if (StringUtils.isEmpty(ed_invite_phone.getText().toString())){
                    ToastUtil.showToast(this, "请输入客户手机号码");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.showToast(this, "请输入邀约目的");
                    return;
                }
                if (StringUtils.isEmpty(time)) {
                    ToastUtil.showToast(this, "请选择邀约时间");
                    return;
                }
                if (StringUtils.isEmpty(type)) {
                    ToastUtil.showToast(this, "请输入邀约方式");
                    return;
                }
                if (ed_invite_phone.getText().toString().length() != 11) {
                    ToastUtil.showToast(this, "请输入正确的客户手机号码");
                    return;
                }
                // id is empty for a new record unless injected, and customerid is null when no
                // customer was matched.
                InvitationAddOrUpdate(id, customerid, time, content, type);

                break;

        }
    }

}
