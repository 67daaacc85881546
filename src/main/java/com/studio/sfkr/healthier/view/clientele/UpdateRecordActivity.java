/*
 * Edits a customer record, or creates one when no customerId arrives with the intent. onCreate
 * binds the views and has the router fill customerId. initData then wires the click handlers and,
 * only when an id is present, reveals the avatar and star rows and loads the record through
 * getData into the form. Tapping the avatar row starts a gallery pick whose result is cropped,
 * saved and uploaded in onActivityResult, and updataImg keeps the returned image URL in headurl.
 * sendmessage validates the form and posts either a create or an update, using the gender,
 * district id, star flag and headurl that the pickers and loaders stored in fields.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.StringResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UpdataResponse;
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
import com.studio.sfkr.healthier.common.util.UIHelper;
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

/**
 * Implements OnClickListener itself, so a single onClick switch on the view id serves the back
 * arrow, sex, address, birthday, avatar and save controls.
 */
public class UpdateRecordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_full_name)
    EditText tv_full_name;
    @BindView(R.id.ed_address_details)
    EditText ed_address_details;
    @BindView(R.id.ed_email)
    EditText ed_email;
    @BindView(R.id.ed_my_phone)
    EditText ed_my_phone;
    @BindView(R.id.tv_remark_name)
    EditText tv_remark_name;
    @BindView(R.id.ll_head_view)
    LinearLayout ll_head_view;
    @BindView(R.id.ll_nickname)
    LinearLayout ll_nickname;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_record_save)
    Button tv_record_save;
    @BindView(R.id.ll_star)
    LinearLayout ll_star;
    @BindView(R.id.switch_star)
    Switch switch_star;
    @BindView(R.id.rl_add_type)
    RelativeLayout rl_add_type;
    @BindView(R.id.tv_add_type)
    TextView tv_add_type;
    @BindView(R.id.rl_server_time)
    RelativeLayout rl_server_time;
    @BindView(R.id.tv_server_time)
    TextView tv_server_time;

    /**
     * Both are assigned in setupActivityComponent. Every request here goes through netApi, and
     * manager collects the picture-save subscription so onDestroy can dispose it.
     */
    private NetApi netApi;
    private CompositeDisposable manager;
    // 0 female, 1 male, 2 not set
    private int gender = 2;
    /**
     * District value sent as addressDistrictId on save; it stays 0 unless the area picker or a
     * loaded record sets it.
     */
    private int addressDistrictId = 0;
    /**
     * provinceId, cityId and areaId are handed to the picker's constructor as its starting
     * selection, and they are still 0 at that moment.
     */
    private ProvinceCityDistrictDialog dialog;
    private int provinceId;
    private int areaId;
    private int cityId;
    /**
     * Last record delivered to getData; it is only read inside that callback.
     */
    private ClienteleResponse resultBean;
    private CustomDatePickerDialog mDatePicker;
    /**
     * Image URL from the last successful upload. It is passed to the update request and stays null
     * until an upload returns a result.
     */
    private String headurl;
    /**
     * Star flag sent with an update; the switch listener and getData keep it in step with
     * switch_star.
     */
    private boolean isChecked = false;
    /**
     * Filled by the router injector from the "customerId" extra; empty or null selects create
     * mode, anything else selects edit mode.
     */
    @Autowired
    String customerId;
    /**
     * Crop destination, built once at construction from PictureUtils.picTime; it names the same
     * file that the camera branch of onActivityResult crops from.
     */
    Uri outputUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), PictureUtils.picTime + "_pic.png"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_record);
        ButterKnife.bind(this);
        // Must come after binding and before initView, because initData reads customerId to choose
        // between create and edit mode.
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
    }

    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("\u4fee\u6539\u5ba2\u6237\u4fe1\u606f");
        initData();
    }

    private void initData() {
        ivBack.setOnClickListener(this);
        llSex.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        llBirth.setOnClickListener(this);
        tv_record_save.setOnClickListener(this);
        // The picker writes a province-city-district label into tvAddress and stores the district
        // index it reports as both areaId and addressDistrictId, which sendmessage later sends.
        dialog = new ProvinceCityDistrictDialog(this, new ProvinceCityDistrictDialog.AreaPickListener() {
            @Override
            public void AreaPick(ProvinceCityDistrictDialog pickerDialog, int provinceIndex, int cityIndex, int districtIndex, String provinceName, String cityName, String districtName) {
                tvAddress.setText(provinceName + "-" + cityName + "-" + districtName);
                areaId = districtIndex;
                addressDistrictId = areaId;

                pickerDialog.dismiss();
            }
        }, provinceId, cityId, areaId);
        // Only in edit mode do the avatar and star rows become visible, the avatar row clickable,
        // the title change and the record get fetched. In create mode these rows keep their layout
        // visibility.
        if (!StringUtils.isEmpty(customerId)) {
            ll_head_view.setVisibility(View.VISIBLE);
            ll_star.setVisibility(View.VISIBLE);
            ll_head_view.setOnClickListener(this);
            switch_star.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UpdateRecordActivity.this.isChecked = isChecked;
                }
            });
            tvTitle.setText("\u5ba2\u6237\u8d44\u6599");
            getData("" + customerId);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onClick(View v) {
        Environment.getExternalStorageState();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_address:
                goToChoose();
                break;
            case R.id.ll_head_view:
                // The gallery answers with request 2, which crops the picture.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PictureUtils.REQUEST_PICK);
                break;
            case R.id.ll_birth:
                // The date picker is built and configured only on the first tap and is reused
                // afterwards, so its upper bound is the date of that first tap.
                if (null == mDatePicker) {
                    mDatePicker = new CustomDatePickerDialog(this, new LinearLayoutForDatePicker.DatePickListener() {
                        @Override
                        public void DatePick(int year, int month, int day, String time) {
                            // Stores the birthday as unpadded year-month-day text; for example
                            // year Y, month 3, day 5 gives "Y-3-5", and sendmessage sends this
                            // text unchanged.
                            tvBirthday.setText(year + "-" + month + "-" + day);
                            mDatePicker.dismiss();
                        }
                    });
                    // Today's date string is split on '-' into year, month and day. These become
                    // the upper end of a range that starts at year 1949, month 1, day 1, and they
                    // also set the initial selection.
                    String todayDate = DateUtil.getTodayDate();
                    String[] split = todayDate.split("-");
                    mDatePicker.setTitle("\u8bf7\u9009\u62e9\u51fa\u751f\u65e5\u671f").setYearMonthDayRange(1949, Integer.parseInt(split[0]), 01, Integer.parseInt(split[1]), 1, Integer.parseInt(split[2]));
                    if (split != null && split.length == 3) {
                        mDatePicker.setCurrentSelectTime(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                    }
                }
                mDatePicker.showDialog();
                break;
            case R.id.ll_sex:
                // The first sheet item sets gender 1 and the second sets gender 0, each writing
                // its own label into tvSex. Cancelling keeps the previous gender, which is 2 until
                // one is chosen or loaded.
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("\u7537", ActionSheetDialog.SheetItemColor.Gray,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvSex.setText("\u7537");
                                        gender = 1;
                                    }
                                })
                        .addSheetItem("\u5973", ActionSheetDialog.SheetItemColor.Gray,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvSex.setText("\u5973");
                                        gender = 0;
                                    }
                                }).show();
                break;
            case R.id.tv_record_save:
                sendmessage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, so no crop, save or upload starts.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:
                // photo taken with the camera: crop it
                if (PictureUtils.hasSdcard()) {
                    // The camera source path is rebuilt from picTime, so it matches outputUri's
                    // file name.
                    PictureUtils.crop(this, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), PictureUtils.picTime + "_pic.png")), outputUri);
                } else {
                    JKToast.showToast("\u672a\u627e\u5230\u5b58\u50a8\u5361\uff0c\u65e0\u6cd5\u5b58\u50a8\u7167\u7247\uff01");
                }
                break;
            case 2:
                // picture picked from the gallery: crop it
                if (data != null) {
                    PictureUtils.crop(this, data.getData(), outputUri);
                }
                break;
            case PictureUtils.REQUEST_CROP:
                // cropped picture: save, show and upload it
                showLoadding(true);
                try {
                    Bitmap bitmap;
                    Bitmap bmp = null;
                    // On devices whose model string contains "MI", the cropped image is read back
                    // from outputUri; on all others the bitmap comes from the result's "data"
                    // extra.
                    if (Build.MODEL.contains("MI")) {
                        InputStream in = getContentResolver().openInputStream(outputUri);
                        try {
                            bmp = BitmapFactory.decodeStream(in);
                        } finally {
                            if (in != null) in.close();
                        }
                    } else {
                        bitmap = data.getExtras().getParcelable("data");
                        bmp = bitmap;
                    }

                    // The saved file is named by the current time to the second (pattern
                    // yyyyMMddHHmmss) under the photo save path, so crops made in different
                    // seconds get separate files.
                    final File jpgFile = ImageUtils.getImageSaveFile(FileUtils.getInst().getPhotoSavedPath() + "/" + TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss"), false);
                    // Once the save emits, the local file is shown as a circular avatar at once
                    // and its path is uploaded; onComplete does nothing because onNext drives the
                    // upload.
                    PictureUtils.toSaveAndShow(jpgFile, bmp, new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            manager.add(d);
                        }

                        @Override
                        public void onNext(String s) {
                            ImageLoaderUtils.getInstance().loadCircleImage(mContext, iv_head, Uri.fromFile(jpgFile));
                            updataImg(jpgFile.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            showLoadding(false);
                            ToastUtil.showToast(mContext, "\u56fe\u7247\u4fdd\u5b58\u5931\u8d25");
                            e.printStackTrace();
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

    /**
     * Uploads the saved file on the io scheduler and handles the reply on the main thread, closing
     * the loader opened in onActivityResult on both success and error. A reply without a result
     * leaves headurl as it was, so a later update sends the earlier URL or null.
     */
    public void updataImg(String tmpImagePath) {
        netApi.uploadImg(tmpImagePath)
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NetObserver<UpdataResponse>() {
                    @Override
                    public void onNextSuccess(UpdataResponse response) {
                        UpdataResponse.ResultBean result = response.getResult();
                        // headurl is set only when the response carries a result.
                        showLoadding(false);
                        if (result != null) {
                            headurl = result.getImgUrl();
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });

    }

    /**
     * Opens the area picker that initData built; this relies on initData having run first.
     */
    public void goToChoose() {
        dialog.show();
    }

    /**
     * Reads the form, validates it, and posts a create when customerId is empty or an update
     * otherwise.
     */
    private void sendmessage() {
        String name = tv_full_name.getText().toString();
        String tv_name = tv_remark_name.getText().toString();
        String email = ed_email.getText().toString();
        String birthday = tvBirthday.getText().toString();
        String linkPhoneNumber = ed_my_phone.getText().toString();
        String address_details = tvAddress.getText().toString();
        String addressDetail = ed_address_details.getText().toString();
        // A name is required only when creating; in edit mode an empty name passes.
        if (StringUtils.isEmpty(customerId) && StringUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d");
            return;
        }
        // The phone is optional, but a non-empty value must be exactly 11 characters; a
        // 10-character number, for example, is rejected with a toast.
        if (!StringUtils.isEmpty(linkPhoneNumber)) {
            if (linkPhoneNumber.length() != 11) {
                ToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5ba2\u6237\u7535\u8bdd");
                return;
            }
        }
        // No tags are chosen on this screen, so both requests send an empty tag array.
        String[] tagIds = new String[0];
        if (StringUtils.isEmpty(customerId)) {
            // Create request: gender goes as text, e.g. "2" when never picked, and the district id
            // as text, e.g. "0" when no region was picked or loaded.
            netApi.setCustomers(UrlFormater
                    .forRecordResponse(name,
                            tv_name,
                            "" + gender,
                            birthday,
                            tagIds, linkPhoneNumber, email, addressDistrictId + "",
                            addressDetail))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetObserver<StringResponse>() {
                        @Override
                        public void onNextSuccess(StringResponse stringResponse) {
                            ToastUtil.showToast(mContext, "\u4fdd\u5b58\u6210\u529f");
                            // The new customer's id from the response goes back to the caller
                            // under "id" with result code 0 before the screen closes.
                            Intent intent = new Intent();
                            intent.putExtra("id", stringResponse.getResult());
                            setResult(0, intent);
                            finish();
                        }

                        // A "204" code arrives as an error but is treated as a save, with the same
                        // toast and close. Any other error only hides the loader and keeps the
                        // form open.
                        @Override
                        public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                            showLoadding(false);
                            if ("204".equals(errorResult.getCode())) {
                                ToastUtil.showToast(mContext, "\u4fdd\u5b58\u6210\u529f");
                                finish();
                            }
                        }
                    });
        } else {
            // The update request also carries customerId, the star flag and headurl from the last
            // upload.
            netApi.UpdateCustomer(UrlFormater
                    .forClienteltResponse(customerId, isChecked, name
                            , tv_name,
                            "" + gender,
                            birthday,
                            tagIds, linkPhoneNumber, email, addressDistrictId + "",
                            addressDetail, headurl))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetObserver<BaseResponse>() {
                        @Override
                        public void onNextSuccess(BaseResponse baseResponse) {
                            ToastUtil.showToast(mContext, "\u4fdd\u5b58\u6210\u529f");
                            finish();
                        }

                        @Override
                        public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                            showLoadding(false);
                            if ("204".equals(errorResult.getCode())) {
                                ToastUtil.showToast(mContext, "\u4fdd\u5b58\u6210\u529f");
                                finish();
                            }
                        }
                    });
        }
    }

    private void getData(String customerId) {
        // Loads the record and copies each non-empty field into the form; empty server fields
        // leave whatever the view already shows.
        netApi.GetCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ClienteleResponse>() {
                    @Override
                    public void onNextSuccess(ClienteleResponse resultBean) {
                        UpdateRecordActivity.this.resultBean = resultBean;
                        // The editable name prefers fullName and falls back to name, while the
                        // read-only nickname below does the opposite.
                        if (!StringUtils.isEmpty(UpdateRecordActivity.this.resultBean.getFullName())) {
                            tv_full_name.setText(UpdateRecordActivity.this.resultBean.getFullName());
                        } else {
                            if (!StringUtils.isEmpty(UpdateRecordActivity.this.resultBean.getName())) {
                                tv_full_name.setText(UpdateRecordActivity.this.resultBean.getName());
                            }
                        }
                        if (!StringUtils.isEmpty(UpdateRecordActivity.this.resultBean.getRemarkName())) {
                            tv_remark_name.setText(UpdateRecordActivity.this.resultBean.getRemarkName() + "");
                        }

                        if (!StringUtils.isEmpty(UpdateRecordActivity.this.resultBean.getEmailAddress())) {
                            ed_email.setText(UpdateRecordActivity.this.resultBean.getEmailAddress() + "");
                        }
                        if (!StringUtils.isEmpty(UpdateRecordActivity.this.resultBean.getBirthday())) {
                            tvBirthday.setText(JK724Utils.formatterBirthdayTime(UpdateRecordActivity.this.resultBean.getBirthday()));
                        }
                        if (!StringUtils.isEmpty(UpdateRecordActivity.this.resultBean.getLinkPhoneNumber())) {
                            ed_my_phone.setText(UpdateRecordActivity.this.resultBean.getLinkPhoneNumber() + "");
                        }

                        // The star state is copied to both the switch and isChecked, so saving
                        // with an untouched switch resends the stored value.
                        switch_star.setChecked(UpdateRecordActivity.this.resultBean.getHaveStarMark());
                        isChecked = UpdateRecordActivity.this.resultBean.getHaveStarMark();
                        if (UpdateRecordActivity.this.resultBean.getRegion() != null) {
                            tvAddress.setText(UpdateRecordActivity.this.resultBean.getRegion().getMergeName() + "");
                        }

                        if (!StringUtils.isEmpty(UpdateRecordActivity.this.resultBean.getAddressDetail())) {
                            ed_address_details.setText(UpdateRecordActivity.this.resultBean.getAddressDetail() + "");
                        }
                        if (!StringUtils.isEmpty(UpdateRecordActivity.this.resultBean.getName())) {
                            tv_nickname.setText(UpdateRecordActivity.this.resultBean.getName());
                        } else {
                            tv_nickname.setText(UpdateRecordActivity.this.resultBean.getFullName());
                        }
                        ll_nickname.setVisibility(View.VISIBLE);

                        // Gender text is parsed as an int: 0 shows the label the sheet uses for 0,
                        // and any other number shows the label for 1. An empty value keeps gender
                        // at 2.
                        if (!StringUtils.isEmpty(UpdateRecordActivity.this.resultBean.getGender())) {
                            gender = Integer.parseInt(UpdateRecordActivity.this.resultBean.getGender());
                            if (gender == 0) {
                                tvSex.setText("\u5973");
                            } else {
                                tvSex.setText("\u7537");
                            }
                        }
                        // Keeping the stored district id means an update made without a new area
                        // pick resends it.
                        addressDistrictId = UpdateRecordActivity.this.resultBean.getAddressDistrictId();

                        ImageLoaderUtils.getInstance().loadCircleImage(mContext, iv_head, UpdateRecordActivity.this.resultBean.getHeadImgUrl(), R.drawable.center_btn_photo, "230");
                        if (!StringUtils.isEmpty(UpdateRecordActivity.this.resultBean.getAddRelationWay())) {
                            tv_add_type.setText(UpdateRecordActivity.this.resultBean.getAddRelationWay());
                        }
                        // For the service period, when both times are present, the boolean from
                        // UIHelper.formatTime on the end time chooses the text: false shows a
                        // start-to-end range, true shows the end time with a suffix. With only a
                        // start time, the start plus a suffix is shown; with no start time,
                        // tv_server_time is left unchanged.
                        if (!StringUtils.isEmpty(UpdateRecordActivity.this.resultBean.getExclusiveServiceStartTime())) {
                            if (!StringUtils.isEmpty(UpdateRecordActivity.this.resultBean.getExclusiveServiceEndTime())) {
                                boolean t = UIHelper.formatTime(UpdateRecordActivity.this.resultBean.getExclusiveServiceEndTime(), "yyyy-MM-dd'T'HH:mm:ss");
                                if (!t) {
                                    tv_server_time.setText(UIHelper.getShowTimedian(UpdateRecordActivity.this.resultBean.getExclusiveServiceStartTime()) + "\uff5e" + UIHelper.getShowTimedian(UpdateRecordActivity.this.resultBean.getExclusiveServiceEndTime()));
                                } else {
                                    tv_server_time.setText(UIHelper.getShowTimedian(UpdateRecordActivity.this.resultBean.getExclusiveServiceEndTime()) + "\u670d\u52a1\u8fc7");
                                }
                            } else {
                                tv_server_time.setText(UIHelper.getShowTimedian(UpdateRecordActivity.this.resultBean.getExclusiveServiceStartTime()) + "\u5f00\u59cb");
                            }
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // A failed load closes the screen after a toast instead of leaving an
                        // empty edit form.
                        ToastUtil.showToast(mContext, "\u52a0\u8f7d\u5931\u8d25");
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes what was collected in manager (in this class, the picture save), then drops
        // both references. The null check covers a manager that was never created or was already
        // released.
        if (null != manager) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

}
