/*
 * Shows one customer's follow-up visit record and lets the user edit or delete it. When id is
 * non-empty, init loads the record, shows it read-only and wires the delete and edit buttons; the
 * customer's profile header is requested in every case. All requests go through netApi, and each
 * subscription is added to manager so onDestroy can cancel the ones still running. The edit button
 * switches between an edit state and a save step through the update flag. A successful save or
 * delete shows a toast and closes the screen.
 */
package com.studio.sfkr.healthier.view.visit;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VisitDetailResponse;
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

public class VisitDetailActivity extends BaseActivity implements View.OnClickListener {
    // Bound by VisitDetailActivity_ViewBinding
    NestedScrollView scrollView;
    ImageView ivBack;
    TextView tvTitle;
    View v_bar;
    ImageView limgUserIcon;
    TextView tv_my_Name;
    TextView tv_cliente_age;
    ImageView iv_cliente_sex;
    TextView tv_cliente_phone;
    EditText ed_visit_content;
    TextView ed_history_person;
    TextView tv_visit_cance;
    TextView tv_visit_update;
    TextView tvBirthday;
    LinearLayout llBirth;


    // Injected from the intent extras "customerId" and "id"
    String customerId;
    /**
     * An empty id means there is no existing record: init then skips loading one, and the delete
     * and edit buttons get no click listener.
     */
    String id = "";

    /**
     * Created on the first tap of the date row and reused afterwards, so its range and starting
     * selection come from the date of that first tap.
     */
    private CustomDatePickerDialog mDatePicker;


    private NetApi netApi;
    /**
     * Collects every request subscription so onDestroy can dispose them together; it is null once
     * the screen is destroyed.
     */
    private CompositeDisposable manager;

    /**
     * Reads id and customerId, so the view binding and intent injection in onCreate must run
     * before it.
     */
    private void init() {
        if (!StringUtils.isEmpty(id)) {
            tvTitle.setText("随访记录详情");
            GetDiseaseRecord(id);
            tv_visit_cance.setOnClickListener(this);
            tv_visit_update.setOnClickListener(this);
            ed_visit_content.setFocusable(false);
            //不可编辑状态
            ed_visit_content.setFocusableInTouchMode(false);
            // Detaches the listener onCreate set on the date row, so the date stays fixed until
            // the edit button is tapped.
            llBirth.setOnClickListener(null);
        }

        getUserInfo(customerId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_detail);
        // Views are bound and the intent extras injected before init, which uses both.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        // For an existing record init removes this listener again; it stays in place only when id
        // is empty.
        llBirth.setOnClickListener(this);
        init();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        // Each request's doOnSubscribe adds to this disposable, so it must exist before init
        // starts any request.
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.manager != null) {
            this.manager.dispose();
            this.manager = null;
        }
        this.netApi = null;
    }

    /**
     * Fills the profile header; if full name, remark name and name are all empty, the name view
     * keeps its layout text.
     */
    public void getUserInfo(String cId) {
        netApi.GetCustomer(cId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                manager.add(disposable);
            }
        }).subscribe(new NetObserver<ClienteleResponse>() {
            @Override
            public void onNextSuccess(ClienteleResponse response) {
                ImageLoaderUtils.getInstance().loadCircleImage(VisitDetailActivity.this, limgUserIcon, response.getHeadImgUrl(), R.drawable.center_btn_photo, "230");
                if (!StringUtils.isEmpty(response.getFullName())) {
                    tv_my_Name.setText(response.getFullName());
                } else if (!StringUtils.isEmpty(response.getRemarkName())) {
                    tv_my_Name.setText(response.getRemarkName());
                } else if (!StringUtils.isEmpty(response.getName())) {
                    tv_my_Name.setText(response.getName());
                }

                // Prefers the contact number and falls back to the account phone number.
                if (!StringUtils.isEmpty(response.getLinkPhoneNumber())) {
                    tv_cliente_phone.setText(response.getLinkPhoneNumber());
                } else {
                    tv_cliente_phone.setText(response.getPhoneNumber());
                }

                if (response.getAge() != 0) {
                    // The int sum runs first and is then turned into text: an age of 35 gives 0 +
                    // 35 = 35, then "35".
                    tv_cliente_age.setText(0 + response.getAge() + "");
                } else {
                    tv_cliente_age.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(response.getGender())) {
                    // The gender string is parsed as an int: "1" shows the boy icon and any other
                    // number the girl icon; a non-numeric value makes parseInt throw.
                    if (Integer.parseInt(response.getGender()) == 1) {
                        iv_cliente_sex.setImageResource(R.mipmap.boy_icon);
                    } else {
                        iv_cliente_sex.setImageResource(R.mipmap.girl_icon);
                    }
                } else {
                    iv_cliente_sex.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult error) {

            }
        });
    }

    /**
     * Fills the record's content, its formatted follow-up date and the name of the user who
     * created it.
     */
    public void GetDiseaseRecord(String VisitId) {
        netApi.GetVisitDetail(VisitId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                manager.add(disposable);
            }
        }).subscribe(new NetObserver<VisitDetailResponse>() {

            @Override
            public void onNextSuccess(VisitDetailResponse response) {
                ed_visit_content.setText(response.getResult().getContent());
                tvBirthday.setText(JK724Utils.formatterBirthdayTime(response.getResult().getFollowUpDateTime()));
                ed_history_person.setText(response.getResult().getCreatorUserName() + "");
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult error) {

            }
        });
    }

    /**
     * Sends the record id, customer id, date text and content; on success it shows a toast and
     * closes the screen, and on failure nothing happens.
     */
    public void VisitAddOrUpdate(String Id, String customerId, String Time, String content) {
        netApi.VisitAddOrUpdate(Id, customerId, Time, content).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                manager.add(disposable);
            }
        }).subscribe(new NetObserver<BaseResponse>() {
            @Override
            public void onNextSuccess(BaseResponse response) {
                ToastUtil.showToast(VisitDetailActivity.this, "修改成功！");
                finish();
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult error) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * True means the next tap on the edit button unlocks the fields; false means the next tap
     * validates and saves them.
     */
    private boolean update = true;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_visit_cance:
                // Sends the delete request straight away, with no confirmation step.
                VisitRemove(id);
                break;
            case R.id.tv_visit_update:
                // The first tap unlocks the content and date row and relabels the button. The
                // second tap checks the fields, locks them again and submits.
                if (update) {
                    tv_visit_update.setText("保存");
                    ed_visit_content.setFocusable(true);
                    //可编辑状态
                    ed_visit_content.setFocusableInTouchMode(true);
                    llBirth.setOnClickListener(this);
                    update = false;
                } else {
                    String content = ed_visit_content.getText().toString();
                    String time = tvBirthday.getText().toString();
                    // An empty content or date stops the save with a prompt, leaving the fields
                    // editable and update still false.
                    if (StringUtils.isEmpty(content)) {
                        ToastUtil.showToast(this, "请输入病史记录");
                        return;
                    }
                    if (StringUtils.isEmpty(time)) {
                        ToastUtil.showToast(this, "请选择记录时间");
                        return;
                    }
                    // The fields are locked and update reset before the request completes, so a
                    // failed save leaves the screen read-only with the edited text.
                    tv_visit_update.setText("修改");
                    ed_visit_content.setFocusable(false);
                    //不可编辑状态
                    ed_visit_content.setFocusableInTouchMode(false);
                    llBirth.setOnClickListener(null);
                    VisitAddOrUpdate(id, customerId, time, content);
                    update = true;
                }
                break;
            case R.id.ll_birth:
                if (mDatePicker == null) {
                    mDatePicker = new CustomDatePickerDialog(VisitDetailActivity.this, new LinearLayoutForDatePicker.DatePickListener() {
                        @Override
                        public void DatePick(int year, int month, int day, String timestamp) {
                            // Month and day are joined without zero padding, so single-digit
                            // values show as one digit.
                            tvBirthday.setText(year + "-" + month + "-" + day);
                            mDatePicker.dismiss();
                        }
                    });
                    // Assumes today's date comes as year-month-day joined by "-"; those three
                    // parts set the picker's upper bound, and the lower bound is the start of
                    // 1949.
                    String now = DateUtil.getTodayDate();
                    String[] split = now.split("-");

                    mDatePicker.setTitle("请选择出生日期").setYearMonthDayRange(1949, Integer.parseInt(split[0]), 1, Integer.parseInt(split[1]), 1, Integer.parseInt(split[2]));
                    if (split != null && split.length == 3) {
                        mDatePicker.setCurrentSelectTime(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                    }
                }
                // Shows the dialog whether it was just built or reused from an earlier tap.
                mDatePicker.showDialog();
                break;

            default:
                break;
        }
    }


    /**
     * Deletes the record by id; on success it shows a toast and closes the screen, and on failure
     * the screen stays open.
     */
    public void VisitRemove(String id) {
        netApi.VisitRemove(id).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                manager.add(disposable);
            }
        }).subscribe(new NetObserver<BaseResponse>() {
            @Override
            public void onNextSuccess(BaseResponse response) {
                ToastUtil.showToast(VisitDetailActivity.this, "删除成功！");
                finish();
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult error) {

            }
        });
    }
}
