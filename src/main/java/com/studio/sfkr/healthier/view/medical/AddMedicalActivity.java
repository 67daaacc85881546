/*
 * Screen for adding one medical-history record for a customer, or for viewing, editing and voiding
 * an existing one. The mode is chosen by id: empty means add mode with today's date preset;
 * otherwise the record is fetched, and the text fields and date row stay locked until the edit
 * button is tapped. In both modes the customer's profile header is loaded from customerId. Every
 * request goes through netApi on an IO thread, delivers on the main thread, and registers its
 * Disposable in manager, which onDestroy disposes. A successful save or void shows a toast and
 * finishes the activity.
 */
package com.studio.sfkr.healthier.view.medical;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.MedicalDetailResponse;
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
 * 添加病例
 */
public class AddMedicalActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Customer whose header is shown and against whom the record is saved; injected before init()
     * reads it.
     */
    @Autowired
    String customerId;
    /**
     * Record id: empty selects add mode, anything else selects detail mode. Injection overwrites
     * the "" default with the intent extra.
     */
    @Autowired
    String id = "";
    @BindView(R.id.scrollView) NestedScrollView scrollView;//界面最外层
    @BindView(R.id.iv_back) ImageView ivBack;//返回
    @BindView(R.id.tv_title) TextView tvTitle;//标题
    @BindView(R.id.v_bar) View v_bar;//虚拟栏
    @BindView(R.id.limg_user_icon) ImageView limgUserIcon;//头像
    @BindView(R.id.tv_cliente_name) TextView tv_my_Name;//名字
    @BindView(R.id.tv_cliente_age) TextView tv_cliente_age;//年龄
    @BindView(R.id.iv_cliente_sex) ImageView iv_cliente_sex;//性别
    @BindView(R.id.tv_cliente_phone) TextView tv_cliente_phone;//手机号
    @BindView(R.id.ed_medical_hint) EditText ed_medical_hint;//病史记录
    @BindView(R.id.ed_medical_medicine) EditText ed_medical_medicine;//医嘱
    @BindView(R.id.ed_history_person) TextView ed_history_person;//记录人
    @BindView(R.id.tv_medical_cance) TextView tv_medical_cance;//删除病例或者页面不可修改显示
    @BindView(R.id.tv_medical_update) TextView tv_medical_update;//编辑病例或者页面不可修改显示
    @BindView(R.id.ll_medical_update) LinearLayout ll_medical_update;///编辑病例或者页面不可修改显示
    @BindView(R.id.tv_birthday) TextView tvBirthday;//病历录入时间
    @BindView(R.id.ll_birth) LinearLayout llBirth;//时间
    @BindView(R.id.tv_save_medical) Button tv_save_medical;//保存
    /**
     * Edit-button state: true means the next tap unlocks the fields, and false means the next tap
     * validates and submits.
     */
    private boolean update = true;
    /**
     * Created on the first tap of the date row and reused afterwards, so its preselected date is
     * set only once.
     */
    private CustomDatePickerDialog mDatePicker;
    private NetApi netApi;
    private CompositeDisposable manager;
    /**
     * Passed to doOnSubscribe so each request's Disposable joins manager, letting onDestroy cancel
     * requests still in flight. It dereferences manager, so requests must start only after
     * setupActivityComponent has created it.
     */
    private final Consumer<Disposable> addToManager = new Consumer<Disposable>() {
        @Override public void accept(Disposable d) {
            manager.add(d);
        }
    };
    /**
     * Today's date split on '-' into year, month and day parts; used to preset the date label in
     * add mode and as the picker's initial selection.
     */
    String[] datas = DateUtil.getTodayDate().split("-");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_medical);
        // Views must be bound before ImmersionBar and the listeners below touch them.
        ButterKnife.bind(this);
        // Runs before init(), which reads the injected id and customerId.
        RouterHelper.inject(this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .init();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加病史");
        ivBack.setOnClickListener(this);
        tv_save_medical.setOnClickListener(this);
        // Registered for both modes; init() removes it again in detail mode, so the date stays
        // read-only until editing starts.
        llBirth.setOnClickListener(this);
        ed_history_person.setText(JK724Utils.getFullName());
        init();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Every request method here and addToManager need both netApi and manager.
        netApi = appComponent.getNetApi();
        manager= new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests, so their callbacks no longer update this activity's
        // views.
        if (manager!=null){
            manager.dispose();
            manager=null;
        }
        netApi = null;
    }

    private void init() {
            // Detail mode hides the add button and shows the void/edit row. It also makes both
            // text fields non-focusable, so they display text but cannot be edited.
            if(!StringUtils.isEmpty(id)){
                tvTitle.setText("病史详情");
                GetDiseaseRecord(id);
                tv_save_medical.setVisibility(View.GONE);
                ll_medical_update.setVisibility(View.VISIBLE);
                tv_medical_cance.setOnClickListener(this);
                tv_medical_update.setOnClickListener(this);
                ed_medical_hint.setFocusable(false);
                ed_medical_hint.setFocusableInTouchMode(false);
                ed_medical_medicine.setFocusable(false);
                ed_medical_medicine.setFocusableInTouchMode(false);
                llBirth.setOnClickListener(null);
            }else {
                // Integer.parseInt drops zero padding, so a part such as 07 becomes 7. This
                // matches the unpadded year-month-day text the date picker writes.
                tvBirthday.setText(Integer.parseInt(datas[0])+"-"+Integer.parseInt(datas[1])+"-"+Integer.parseInt(datas[2]));
            }
        // Runs in both modes, after the mode-specific setup.
        getUserInfo(customerId);
    }
    /**
     * Loads the customer profile and fills the header. onErrorHappend is empty, so on failure the
     * header keeps its layout defaults.
     */
    public void getUserInfo(String customerId) {
        netApi.GetCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager)
                .subscribe(new NetObserver<ClienteleResponse>() {
                    @Override public void onNextSuccess(ClienteleResponse clienteleResponse) {
                        ImageLoaderUtils.getInstance().loadCircleImage(AddMedicalActivity
                                .this, limgUserIcon, clienteleResponse
                                .getHeadImgUrl(), R.drawable.center_btn_photo,"230");
                        // The name falls back from full name to remark name to name; if all three
                        // are empty, the label is left unchanged.
                        if (!StringUtils.isEmpty(clienteleResponse.getFullName())) {
                            tv_my_Name.setText(clienteleResponse.getFullName());
                        } else if (!StringUtils.isEmpty(clienteleResponse.getRemarkName())) {
                            tv_my_Name.setText(clienteleResponse.getRemarkName());
                        }else if (!StringUtils.isEmpty(clienteleResponse.getName())) {
                            tv_my_Name.setText(clienteleResponse.getName());
                        }
                        // The link phone number is preferred; otherwise the account phone number
                        // is shown, even if it is empty.
                        if (!StringUtils.isEmpty(clienteleResponse.getLinkPhoneNumber())) {
                            tv_cliente_phone.setText(clienteleResponse.getLinkPhoneNumber());
                        }else{
                            tv_cliente_phone.setText(clienteleResponse.getPhoneNumber());
                        }
                        // An age of 0 hides the age label instead of showing "0".
                        if(clienteleResponse.getAge()!=0){
                            tv_cliente_age.setText(clienteleResponse.getAge()+"");
                        }else {
                            tv_cliente_age.setVisibility(View.GONE);
                        }
                        // Gender is parsed as an integer: 1 shows the boy icon, any other number
                        // shows the girl icon, and an empty value hides the icon.
                        if (!StringUtils.isEmpty(clienteleResponse.getGender())) {
                            if (Integer.parseInt(clienteleResponse.getGender()) == 1) {
                                iv_cliente_sex.setImageResource(R.mipmap.boy_icon);
                            } else {
                                iv_cliente_sex.setImageResource(R.mipmap.girl_icon);
                            }
                        }else {
                            iv_cliente_sex.setVisibility(View.GONE);
                        }
                    }
                    @Override public void onErrorHappend(BaseResponse.ErrorResult result) {
                    }
                });
    }
    /**
     * Fills the record text, medication, formatted record date and creator name from the fetched
     * record. In detail mode the creator name replaces the current user's name set in onCreate.
     */
    public void GetDiseaseRecord(String id){
        netApi.GetDiseaseRecord(id)//获取病史详情
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager)
                .subscribe(new NetObserver<MedicalDetailResponse>() {
                    @Override public void onNextSuccess(MedicalDetailResponse response) {
                        ed_medical_hint.setText(response.getResult().getRecord());
                        ed_medical_medicine.setText(response.getResult().getMedication());
                        tvBirthday.setText(JK724Utils.formatterBirthdayTime(response.getResult().getRecordDate()));
                        ed_history_person.setText(response.getResult().getCreatorUserName()+"");
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {

                    }
                });

    }
    /**
     * Sends add or update in one call: in add mode id is empty, and in detail mode it is the
     * record being edited. On success it toasts and finishes. onErrorHappend does nothing, so a
     * failed save leaves the screen open without a message.
     */
    public void AddOrUpdate(String id,String customerId,String recordTime,String record,String medication){
        netApi.AddOrUpdate(id,customerId,recordTime,record,medication)//添加或修改病史
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager)
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override public void onNextSuccess(BaseResponse response) {
                        ToastUtil.showToast(AddMedicalActivity.this,"保存成功");
                        finish();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {

                    }
                });

    }
    /**
     * Voids the record with this id; like AddOrUpdate, it finishes only on success and shows
     * nothing on error.
     */
    public void CanceRemove(String id){
        netApi.CanceRemove(id)//作废病史
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager)
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override public void onNextSuccess(BaseResponse response) {
                        ToastUtil.showToast(AddMedicalActivity.this,"作废成功");
                           finish();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {

                    }
                });

    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_medical_cance://删除病例
              CanceRemove(id);
                break;
            case R.id.tv_medical_update://修改并保存病例
                // First tap unlocks the fields and the date row and relabels the button as save.
                // The second tap validates, locks them again and submits.
                if(update){
                    tv_medical_update.setText("保存");
                    ed_medical_hint.setFocusable(true);
                    ed_medical_hint.setFocusableInTouchMode(true);
                    ed_medical_medicine.setFocusable(true);
                    ed_medical_medicine.setFocusableInTouchMode(true);
                    llBirth.setOnClickListener(this);
                    update=false;
                }else {
                    // Only the record text and the date label are required; medication may be sent
                    // empty.
                    String record=ed_medical_hint.getText().toString();
                    String medication=ed_medical_medicine.getText().toString();
                    String recordTime=tvBirthday.getText().toString();
                    if(StringUtils.isEmpty(record)){
                        ToastUtil.showToast(AddMedicalActivity.this,"请输入病史记录");
                        return;
                    }
                    if(StringUtils.isEmpty(recordTime)){
                        ToastUtil.showToast(AddMedicalActivity.this,"请选择记录时间");
                        return;
                    }
                    // The fields are locked and update is reset right after the request is sent,
                    // without waiting for its result. On success the activity finishes anyway.
                    tv_medical_update.setText("修改");
                    ed_medical_hint.setFocusable(false);
                    ed_medical_hint.setFocusableInTouchMode(false);
                    ed_medical_medicine.setFocusable(false);
                    ed_medical_medicine.setFocusableInTouchMode(false);
                    llBirth.setOnClickListener(null);
                    AddOrUpdate(id,customerId, recordTime, record, medication);
                    update = true ;
                }
                break;
            case R.id.ll_birth:
                // The dialog is built on the first tap and reused on later taps.
                if (mDatePicker == null) {
                    mDatePicker = new CustomDatePickerDialog(this, new LinearLayoutForDatePicker.DatePickListener() {
                        @Override
                        public void DatePick(int year, int month, int day, String week) {
                            // Month and day are written without zero padding; for example, month 3
                            // and day 5 end the label in -3-5.
                            tvBirthday.setText(year + "-" + month + "-" + day);
                            mDatePicker.dismiss();
                        }
                    });
                    // The picker allows years 1949 to 2030 and preselects today's date when datas
                    // has exactly three parts. The preselection is not updated from the label.
                    mDatePicker.setTitle("请选择出生日期").setYearMonthDayRange(1949, 2030, 1, 12, 1, 31);
                    if (datas != null && datas.length == 3) {
                        mDatePicker.setCurrentSelectTime(Integer.parseInt(datas[0]), Integer.parseInt(datas[1]), Integer.parseInt(datas[2]));
                    }
                }
                mDatePicker.showDialog();
                break;
                // Add mode only, because init() hides this button in detail mode. The same two
                // checks as in the edit branch run before the record is sent with the empty id.
                case R.id.tv_save_medical://添加病例
                    String record=ed_medical_hint.getText().toString();
                    String medication=ed_medical_medicine.getText().toString();
                    String recordTime=tvBirthday.getText().toString();
                    if(StringUtils.isEmpty(record)){
                        ToastUtil.showToast(AddMedicalActivity.this,"请输入病史记录");
                        return;
                    }
                    if(StringUtils.isEmpty(recordTime)){
                        ToastUtil.showToast(AddMedicalActivity.this,"请选择记录时间");
                        return;
                    }
                    AddOrUpdate(id,customerId, recordTime, record, medication);
                break;

        }

    }
}
