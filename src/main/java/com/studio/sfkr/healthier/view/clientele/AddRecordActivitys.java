/*
 * Collects a new customer's details and posts them to the server as one record. An 11-digit phone
 * number, typed or received as the "phone" extra, triggers a lookup whose response is kept in
 * result; that response hides or re-enables the name, sex and birthday rows and pre-fills whatever
 * it returns. Sex, birthday and district come from dialogs and are held in gender, tvBirthday and
 * addressDistrictId. A photo result goes through crop, local save and upload, and the returned URL
 * is kept in headurl. sendmessage validates the form, skipping the name, sex and birthday checks
 * when the last lookup's isEcomUser() is true, and on success posts an event and finishes with the
 * new id.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.UrlFormater;
import com.studio.sfkr.healthier.common.net.support.bean.StringResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UpdataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VisitResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.ActionSheetDialog;
import com.studio.sfkr.healthier.common.ui.CustomDatePickerDialog;
import com.studio.sfkr.healthier.common.ui.LinearLayoutForDatePicker;
import com.studio.sfkr.healthier.common.ui.ProvinceCityDistrictDialog;
import com.studio.sfkr.healthier.common.util.DateUtil;
import com.studio.sfkr.healthier.common.util.FileUtils;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.JKToast;
import com.studio.sfkr.healthier.common.util.PictureUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class AddRecordActivitys extends BaseActivity implements View.OnClickListener {

    private NetApi netApi;
    /**
     * 客户性别 0：女 1：男  2：未选择
     */
    private int gender = 2;
    //客户地区id
    private int addressDistrictId = 0;
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivRight;

    LinearLayout llSex;
    LinearLayout llAddress;
    LinearLayout llBirth;
    TextView tvSex;
    TextView tvAddress;
    TextView tvBirthday;
    RelativeLayout rl_full_name;
    EditText tv_full_name;
    EditText tv_remark_name;
    EditText ed_email;
    EditText ed_my_phone;
    EditText ed_address_details;
    TextView tv_nickname;
    Button tv_record_save;
    LinearLayout ll_nickname;
    LinearLayout ll_star;
    Switch switch_star;
    View v_bar;
    @BindView(R.id.ll_head_view)
    LinearLayout ll_head_view;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.ll_add_record_info)
    LinearLayout ll_add_record_info;

    /**
     * Set only from a successful upload response in updataImg; it stays null until then.
     */
    private String headurl;
    private ProvinceCityDistrictDialog dialog;
    /**
     * These ids are passed to the area dialog when initData builds it, and nothing shown assigns
     * provinceId or cityId, so they are still the int default 0 at that point.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    private boolean isChecked = false;
    private CustomDatePickerDialog mDatePicker;
    /**
     * Holds the disposables from the image-save observer in onActivityResult so that onDestroy can
     * dispose them; the network calls in this class are not added to it.
     */
    private CompositeDisposable manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must happen before initView, because
        // initView and initData touch the views and read phone straight away.
        setContentView(R.layout.activity_add_records);
        ButterKnife.bind(this);
        RouterHelper.inject(AddRecordActivitys.this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        initView();
    }

    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("新增客户信息");
        initData();
    }

    /**
     * Built when the instance is created, from PictureUtils.picTime at that moment; it is the crop
     * destination for all three request codes and the file read back on devices whose model
     * contains "MI".
     */
    Uri outputUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), PictureUtils.picTime + "_pic.png"));

    @Autowired(name = "phone")
    String phone;

    private void initData() {
        ivBack.setOnClickListener(this);
        llSex.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        llBirth.setOnClickListener(this);
        tv_record_save.setOnClickListener(this);
        // Created once here and reused by goToChoose, so the picker keeps its state between
        // openings; the callback shows the three names joined by dashes but stores only the
        // district id.
        dialog = new ProvinceCityDistrictDialog(AddRecordActivitys.this, new ProvinceCityDistrictDialog.AreaPickListener() {
            @Override
            public void AreaPick(ProvinceCityDistrictDialog dialog, int provinceId, int cityId, int districtId, String provinceName, String cityName, String districtName) {
                tvAddress.setText(provinceName + "-" + cityName + "-" + districtName);
                //联动选择结束，记录所选区县id
                areaId = districtId;
                addressDistrictId = areaId;
                dialog.dismiss();
            }
        }, provinceId, cityId, areaId);

        // The number is set before the TextWatcher below is attached, so pre-filling triggers
        // exactly one lookup (the explicit call) rather than a second one from the watcher.
        if (!StringUtils.isEmpty(phone)) {
            ed_my_phone.setText(phone);
            GetCustomerOrUserInfo(ed_my_phone.getText().toString());
        }
        StringUtils.setEditTextInputSpace(ed_my_phone);
        ed_my_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The lookup runs only when the length is exactly 11, so typing a twelfth
                // character, or deleting back to ten, starts no new request and leaves result as
                // the previous response.
                if (!TextUtils.isEmpty(editable) && editable.length() == 11) {//输入满11位时查询客户信息
                    GetCustomerOrUserInfo(ed_my_phone.getText().toString());
                }
            }
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // initData, updataImg, sendmessage and the lookup all dereference netApi, and the crop
        // flow adds to manager, so both must be set before any of those run.
        netApi = appComponent.getNetApi();
        manager=new CompositeDisposable();
    }


    @Override
    public void onClick(View view) {
        Environment.getExternalStorageState();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_address:
                goToChoose();
                break;
            case R.id.ll_birth:
                // The picker is built lazily on the first tap and then reused, so its range and
                // starting selection are computed only once.
                if (mDatePicker == null) {
                    mDatePicker = new CustomDatePickerDialog(this, new LinearLayoutForDatePicker.DatePickListener() {
                        @Override
                        public void DatePick(int year, int month, int dayOfMonth, String dateDesc) {
                            // Month and day are joined as given, with no zero padding, and this
                            // text is sent unchanged as the birthday in sendmessage.
                            tvBirthday.setText(year + "-" + month + "-" + dayOfMonth);
                            mDatePicker.dismiss();
                        }
                    });
                    // Today's date is split on "-" into year, month and day; the allowed range
                    // runs from 1949 to that year, and the picker opens on today.
                    String time = DateUtil.getTodayDate();
                    String[] t = time.split("-");
                    mDatePicker.setTitle("请选择出生日期")
                            .setYearMonthDayRange(1949, Integer.parseInt(t[0]), 1, Integer.parseInt(t[1]), 1, Integer.parseInt(t[2]));
                    if (t != null && t.length == 3) {
                        mDatePicker.setCurrentSelectTime(Integer.parseInt(t[0]), Integer.parseInt(t[1]), Integer.parseInt(t[2]));
                    }
                }
                mDatePicker.showDialog();
                break;
            case R.id.ll_sex:
                // Each tap builds a fresh sheet; choosing an item sets the visible label and
                // gender to 1 or 0, which clears the "no choice" value 2 that sendmessage rejects.
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Gray,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvSex.setText("男");
                                        gender = 1;
                                    }
                                })
                        .addSheetItem("女", ActionSheetDialog.SheetItemColor.Gray,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvSex.setText("女");
                                        gender = 0;
                                    }
                                })
                        .show();
                break;
            case R.id.tv_record_save:
                sendmessage();
                break;
        }
    }


    //处理拍照、相册选择与裁剪的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 1 crops the file named after picTime in external storage, which is the same
                // path as outputUri, so the cropped image overwrites its own source.
                case 1:
                    if (PictureUtils.hasSdcard()) {
                        PictureUtils.crop(this, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), PictureUtils.picTime + "_pic.png")), outputUri);
                    } else {
                        JKToast.showToast("未找到存储卡，无法存储照片！");
                    }
                    break;
                // Code 2 crops whatever content Uri the picker returned; a null intent means
                // nothing is cropped.
                case 2:
//                    剪裁
                    if (data != null) {
                        PictureUtils.crop(this, data.getData(), outputUri);
                    }
                    break;
                case PictureUtils.REQUEST_CROP:
                    //接收返回的Data 设置图片
                    showLoadding(true);
                    Bitmap photo = null;
                    try {
                        // On models whose name contains "MI" the cropped image is read back from
                        // outputUri; on every other model it is taken from the "data" parcelable
                        // extra, and a missing intent or extra lands in the catch below.
                        if (Build.MODEL.contains("MI")) {
                            InputStream in = getContentResolver().openInputStream(outputUri);
                            try {
                                photo = BitmapFactory.decodeStream(in);
                            } finally {
                                if (in != null) {
                                    in.close();
                                }
                            }
                        } else {
                            photo = data.getExtras().getParcelable("data");
                        }
                        // The saved file is named by the current time to the second, so two crops
                        // within the same second resolve to the same name.
                        final File jpgFile = ImageUtils.getImageSaveFile(FileUtils.getInst().getPhotoSavedPath() + "/" + TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss"), false);
                        PictureUtils.toSaveAndShow(jpgFile, photo, new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Registering the disposable lets onDestroy cancel a save still in
                                // progress.
                                manager.add(disposable);
                            }

                            @Override
                            public void onNext(String s) {

                                // The local file is shown at once; the upload happens afterwards,
                                // and only then is headurl set.
                                ImageLoaderUtils.getInstance().loadCircleImage(mContext, iv_head, Uri.fromFile(jpgFile));
                                updataImg(jpgFile.getAbsolutePath());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                throwable.printStackTrace();
                                showLoadding(false);
                                JKToast.showToast("图片保存失败，请重试");
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                    } catch (Exception e) {
                        showLoadding(false);
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }

    /**
     * Uploads the image at path and keeps the returned URL in headurl. Loading is hidden when the
     * request finishes.
     */
    public void updataImg(String path) {
        // Runs on the io scheduler and delivers on the main thread, because both callbacks touch
        // loading state and show toasts.
        netApi.uploadImg(path).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NetObserver<UpdataResponse>() {
                    @Override
                    public void onNextSuccess(UpdataResponse model) {
                        UpdataResponse.ResultBean result = model.getResult();
                        showLoadding(false);
                        if (result != null) {
                            headurl = result.getImgUrl();
                        } else {
                            JKToast.showToast("图片上传失败，请重试");
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }

                });
    }

    public void goToChoose() {
        dialog.show();
    }


    private void sendmessage() {
        String memberName = tv_full_name.getText().toString();
        String nickName = tv_remark_name.getText().toString();
        String emailAddress = ed_email.getText().toString();
        String birthday = tvBirthday.getText().toString();
        String phoneNumber = ed_my_phone.getText().toString();
        tvAddress.getText().toString();
        String addressDetailed = ed_address_details.getText().toString();
        // The checks stop at the first failure: an empty number, then any length other than 11
        // (for example a 10-digit entry gets the "enter a correct phone" toast), then the personal
        // fields.
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(this, "请输入客户电话");
            return;
        }
        if (phoneNumber.length() != 11) {
            ToastUtil.showToast(this, "请输入正确的客户电话");
            return;
        }
        // When the last lookup's isEcomUser() is true, the name, sex and birthday rows are hidden,
        // so their checks are skipped and whatever they hold is sent as is. A null result, from no
        // lookup yet or a failed one, requires all three.
        if (result != null && result.isEcomUser()) {
        } else {
            if (StringUtils.isEmpty(memberName)) {
                ToastUtil.showToast(this, "请输入真实姓名");
                return;
            }
            if (gender == 2) {
                ToastUtil.showToast(this, "请选择性别");
                return;
            }
            if (StringUtils.isEmpty(birthday)) {
                ToastUtil.showToast(this, "请选择出生年月日");
                return;
            }
        }

        // An empty array is passed in that argument position, so the request carries no values
        // there.
        String[] arr = new String[0];
        // The gender sent is 0, 1 or, when validation was skipped, possibly still 2.
        netApi.setCustomers(UrlFormater.forRecordResponse(memberName, nickName, gender + "", birthday, arr, phoneNumber, emailAddress, addressDistrictId + "", addressDetailed)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NetObserver<StringResponse>() {
                    @Override
                    public void onNextSuccess(StringResponse model) {
                        ToastUtil.showToast(mContext, "保存成功");
                        // Other screens subscribed to EventBus receive this string; the new id
                        // comes back to the caller under "id" with result code 0.
                        EventBus.getDefault().post("add_customer_success");//通知客户已新增
                        Intent intent = new Intent();
                        intent.putExtra("id", model.getResult());
                        setResult(0, intent);
                        finish();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }

                });
    }

    /**
     * Holds the last successful lookup response; it is replaced only when a lookup completes and
     * cleared on lookup error, and sendmessage reads it to decide which fields are required.
     */
    private VisitResponse result;
    public void GetCustomerOrUserInfo(String phoneNumber) {
        netApi.GetCustomerOrUserInfo(phoneNumber).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NetObserver<VisitResponse>() {
                    @Override
                    public void onNextSuccess(VisitResponse model) {
                        result = model;
                        if (result != null) {
                            // For this kind of user the name field is locked, the sex and birthday
                            // taps are detached, and all three rows are hidden.
                            if(result.isEcomUser()){
                                tv_full_name.setFocusable(false);
                                tv_full_name.setFocusableInTouchMode(false);
                                llSex.setOnClickListener(null);
                                llBirth.setOnClickListener(null);
                                rl_full_name.setVisibility(View.GONE);
                                llBirth.setVisibility(View.GONE);
                                llSex.setVisibility(View.GONE);
                            }else {
                                tv_full_name.setFocusable(true);
                                tv_full_name.setFocusableInTouchMode(true);
                                llSex.setOnClickListener(AddRecordActivitys.this);
                                llBirth.setOnClickListener(AddRecordActivitys.this);
                                // A hidden name row means an earlier lookup had locked the form,
                                // so values filled in from that user are cleared (gender back to
                                // 2) before the rows come back for a different number.
                                if(rl_full_name.getVisibility()==View.GONE){
                                    tv_full_name.setText("");
                                    ed_email.setText("");
                                    tvSex.setText("");
                                    gender = 2;
                                    tvBirthday.setText("");
                                }
                                rl_full_name.setVisibility(View.VISIBLE);
                                llBirth.setVisibility(View.VISIBLE);
                                llSex.setVisibility(View.VISIBLE);
                            }
                            // Only non-empty fields overwrite the form, so anything the user
                            // already typed survives when the response leaves that field out.
                            if (!StringUtils.isEmpty(result.getFullName())) {
                                tv_full_name.setText(result.getFullName());
                            }
                            if (!StringUtils.isEmpty(result.getEmailAddress())) {
                                ed_email.setText("" + result.getEmailAddress());
                            }
                            if (!StringUtils.isEmpty(result.getBirthday())) {
                                tvBirthday.setText(JK724Utils.formatterBirthdayTime(result.getBirthday()));
                            }
                            if (!StringUtils.isEmpty(result.getGender())) {
                                // "0" shows 女 and any other number shows 男; a value that is not an
                                // integer makes parseInt throw a NumberFormatException.
                                gender=Integer.parseInt(result.getGender());
                                if (gender == 0) {
                                    tvSex.setText("女");
                                } else {
                                    tvSex.setText("男");
                                }
                            }
                            // When the number already belongs to the current user, the rest of the
                            // form is hidden and a toast tells them, but saving is not blocked
                            // here.
                            if(result.isCustomerOfCurrentUser()){
                                ll_add_record_info.setVisibility(View.GONE);
                                ToastUtil.showToast(AddRecordActivitys.this,"TA已是您的客户~");
                            }else {
                                ll_add_record_info.setVisibility(View.VISIBLE);
                            }
                        }else {
                            ll_add_record_info.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // A failed lookup makes the form editable as for an unknown number. result
                        // is cleared so validation treats it as unknown.
                        result = null;
                        ll_add_record_info.setVisibility(View.VISIBLE);
                        tv_full_name.setFocusable(true);
                        tv_full_name.setFocusableInTouchMode(true);
                        llSex.setOnClickListener(AddRecordActivitys.this);
                        llBirth.setOnClickListener(AddRecordActivitys.this);
                        if(rl_full_name.getVisibility()==View.GONE){
                            tv_full_name.setText("");
                            ed_email.setText("");
                            tvSex.setText("");
                            tvBirthday.setText("");
                            gender = 2;
                        }
                        rl_full_name.setVisibility(View.VISIBLE);
                        llBirth.setVisibility(View.VISIBLE);
                        llSex.setVisibility(View.VISIBLE);
                    }

                });
    }

    public String RULE_EMAIL = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";

    /**
     * The pattern is compiled on every call, and matches() requires the whole string to fit: for
     * "a.b@c-d.com", "a" and ".b" match the local part, "c" and "-d" the domain, and ".com" the
     * final label. strEmail must not be null.
     */
    public boolean isEmail(String strEmail) {

        Pattern p = Pattern.compile(RULE_EMAIL);

        Matcher m = p.matcher(strEmail);

        return m.matches();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            // Disposing cancels any image save still running, so its callbacks never touch the
            // views of a destroyed activity.
            manager.dispose();
            manager = null;
        }
        netApi=null;
    }

}
