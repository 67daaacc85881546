/*
 * Shows the signed-in user's profile and lets them edit and save it. onCreate reads a stored flag
 * that shows or hides the professional section, wires the pickers and the certificate grid, then
 * getInfo fills the form from the server and switches to view mode. The right title button toggles
 * between view and edit mode; activityEdit applies the mode, and a second tap runs save, which
 * checks the form and posts the update. Images from the camera, the cropper or the multi-picker
 * are saved and uploaded through updataImg, where the shared Img flag sends the URL to the avatar
 * or to the certificate grid. Every request registers its Disposable in manager, which onDestroy
 * disposes.
 */
package com.studio.sfkr.healthier.view.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.UrlFormater;
import com.studio.sfkr.healthier.common.net.support.bean.InfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UpdataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.ActionSheetDialog;
import com.studio.sfkr.healthier.common.ui.CustomDatePickerDialog;
import com.studio.sfkr.healthier.common.ui.LinearLayoutForDatePicker;
import com.studio.sfkr.healthier.common.ui.ProvinceCityDistrictDialog;
import com.studio.sfkr.healthier.common.util.DateUtil;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.FileUtils;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.JKToast;
import com.studio.sfkr.healthier.common.util.PermissionUtil;
import com.studio.sfkr.healthier.common.util.PictureUtils;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tc_my_exit)
    TextView tc_my_exit;

    @BindView(R.id.ll_certificate)
    LinearLayout llCertificate;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_head)
    RelativeLayout ll_head;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tv_my_phone)
    TextView tv_my_phone;
    @BindView(R.id.ed_certificate_no)
    TextView ed_certificate_no;
    @BindView(R.id.ed_my_title)
    TextView ed_my_title;
    @BindView(R.id.img_data_black1)
    ImageView img_data_black1;
    @BindView(R.id.img_data_black)
    ImageView img_data_black;
    @BindView(R.id.ed_glory)
    EditText ed_glory;
    @BindView(R.id.ll_correlation)
    LinearLayout ll_correlation;
    @BindView(R.id.ed_media)
    EditText ed_media;
    @BindView(R.id.ed_my_phone)
    EditText ed_my_phone;
    @BindView(R.id.ed_email)
    EditText ed_email;
    @BindView(R.id.img_data_black2)
    ImageView img_data_black2;
    @BindView(R.id.ed_institution)
    EditText ed_institution;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.gv_poster)
    GridView gv_poster;

    /**
     * Avatar URL sent by save; set from the fetched profile and replaced when an avatar upload
     * succeeds.
     */
    private String imgurl;
    private NetApi netApi;
    private CompositeDisposable manager;
    private InfoResponse bean;
    /**
     * Occupation list, shown in ed_my_title joined by "|" and sent as-is by save; replaced
     * wholesale when the tab editor returns result code 11.
     */
    private ArrayList<String> tabs = new ArrayList<>();
    /**
     * Starts true so the first fetch from onCreate shows the loading spinner; onResume clears it
     * afterwards.
     */
    private boolean isfirstLoad = true;
    /**
     * Certificate image URLs backing the grid, plus at most one "上传" placeholder kept as the last
     * entry, which the adapter draws as the add tile; save strips it before joining the URLs.
     */
    private ArrayList<String> imgsBeanLists = new ArrayList<>();
    private GridViewAdapter gridAdapter;
    private Uri outputUri;
    /**
     * Millisecond timestamp naming the camera output file; openCaram writes it and the camera
     * branch of onActivityResult rebuilds the same path from it.
     */
    public  String picTime;
    private CustomDatePickerDialog mDatePicker;
    private ProvinceCityDistrictDialog dialog;
    /**
     * All three are zero when the address dialog is built; only areaId changes afterwards, when an
     * area is picked.
     */
    private int provinceId, cityId, areaId;
    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    public final int CAMERA_WITH_DATAS = 1;
    /**
     * Blocks a second fetch while one is in flight; it is reset in the success callback of
     * getInfo.
     */
    private boolean isGetting;
    /**
     * 2 means not chosen, 1 male, 0 female; save refuses to submit while it is 2.
     */
    private int gender = 2;
    /**
     * Identity document type 0–4, mapped to a label in getInfo and sent unchanged by save.
     */
    private int idCardType = 0;
    /**
     * District id for the address; 0 means no region, which save rejects.
     */
    private int addressDistrictId = 0;
    private boolean isNeedrefrsh = false;
    /**
     * Read from stored preferences in onCreate; when true the professional section is shown and
     * save also requires an occupation and at least one certificate.
     */
    boolean isOpenedDietitian;
    /**
     * Routes the next successful upload: true puts it on the avatar, false appends it to the
     * certificate grid. The head row click sets it true and the grid's add tile sets it false.
     */
    private Boolean Img = true;
    /**
     * Edit-mode flag; activityEdit, the adapter and the add tile all read it.
     */
    private boolean isEdit = false;
    @BindView(R.id.tv_full_name)
    EditText tv_full_name;
    @BindView(R.id.tv_nice_name)
    EditText tv_nice_name;
    @BindView(R.id.tv_zyx)
    TextView tv_zyx;
    @BindView(R.id.v_line)
    View  v_line;
    private boolean VisibleToUser = false;

    /**
     * Builds the screen in view mode: binds views, sets up the status bar, shows or hides the
     * professional section from the stored flag, registers click listeners, creates the address
     * dialog and the grid adapter, then starts the first profile fetch. The head row gets no
     * listener here; only edit mode attaches one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        // Uses v_bar as the title bar and asks for dark status-bar icons.
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        ivBack.setVisibility(View.VISIBLE);
        isOpenedDietitian = (Boolean) SPUtil.getParam(this, "isOpenedDietitian", false);
        if (isOpenedDietitian) {
            tv_zyx.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
            ll_correlation.setVisibility(View.VISIBLE);
        } else {
            tv_zyx.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
            ll_correlation.setVisibility(View.GONE);
        }
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("个人信息");
        // These listeners are live only until the first getInfo succeeds; its activityEdit call
        // removes the ones edit mode controls.
        llSex.setOnClickListener(this);
        llCertificate.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        llBirth.setOnClickListener(this);
        ed_my_title.setOnClickListener(this);
        tc_my_exit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // The pick callback writes "province-city-area" into the address row and takes the area
        // index directly as the district id that save submits.
        dialog = new ProvinceCityDistrictDialog(this, new ProvinceCityDistrictDialog.AreaPickListener() {
            @Override
            public void AreaPick(ProvinceCityDistrictDialog addressSelector, int provinceindex, int cityindex, int areaindex, String provinceText, String cityText, String areaText) {
                tvAddress.setText(provinceText + "-" + cityText + "-" + areaText);
                areaId = areaindex;
                addressDistrictId = areaId;
                addressSelector.dismiss();
            }
        }, provinceId, cityId, areaId);
        gridAdapter = new GridViewAdapter();
        gv_poster.setAdapter(gridAdapter);
        // Passes the initial true, so the first load shows the spinner.
        getUserInfo(isfirstLoad);
        StringUtils.setEditTextInhibitInputSpeChat(ed_my_phone, 11);

    }

    /**
     * Supplies the network API and creates the CompositeDisposable; getInfo, updataImg and save
     * dereference both, so this must run before any request is made.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        this.netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    /**
     * Disposing manager cancels requests still in flight, so their callbacks do not write into
     * views of a finished activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        this.netApi = null;
    }

    /**
     * Ignores the call while a fetch is already running; showLoad only decides whether the spinner
     * appears.
     */
    private void getUserInfo(boolean showLoad) {
        if (!isGetting) {
            if (showLoad) {
                showLoadding(true);
            }
            isGetting = true;
            getInfo();
        }

    }


    /**
     * Dispatches every click on this screen; the edit-only rows reach it only while activityEdit
     * has attached this listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ed_my_title:
                RouterHelper.jumpToAddTab(MyDataActivity.this, tabs);
                break;
            case R.id.ll_address:
                goToChoose();
                break;
            // First tap enters edit mode and relabels the button; the next tap calls save, which
            // switches back to view mode only if every check passes. activityEdit then applies
            // whichever mode results, so a failed save leaves the form editable.
            case R.id.tv_right:
                if (isEdit) {
                    save();
                } else {
                    tvRight.setText("保存");
                    isEdit = true;
                }
                activityEdit();
                break;
            // Img is set after the picker starts but before any result comes back, so the upload
            // that follows goes to the avatar.
            case R.id.ll_head:
                new PictureUtils().doPickPhotoAction(this, false, false);
                Img = true;
                break;
            case R.id.ll_birth:
                // The picker is created once and reused, so its range is fixed at the first open.
                if (mDatePicker == null) {
                    mDatePicker = new CustomDatePickerDialog(this, new LinearLayoutForDatePicker.DatePickListener() {
                        @Override
                        public void DatePick(int year, int month, int dayOfMonth, String time) {
                            // Writes the fields without zero padding, so month 3 appears as "-3-"
                            // rather than "-03-".
                            tvBirthday.setText(year + "-" + month + "-" + dayOfMonth);
                            mDatePicker.dismiss();
                        }
                    });
                    String todayDate = DateUtil.getTodayDate();
                    // The three parts are read as year, month and day; the range runs from the
                    // start of 1949 to today.
                    String[] split = todayDate.split("-");
                    mDatePicker.setTitle("请选择出生日期")
                               .setYearMonthDayRange(1949, Integer.parseInt(split[0]), 1, Integer.parseInt(split[1]), 1, Integer.parseInt(split[2]));
                    if (split != null && split.length == 3) {
                        mDatePicker.setCurrentSelectTime(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                    }
                }
                mDatePicker.showDialog();
                break;
            case R.id.ll_sex:
                // The two sheet items set gender to 1 and 0, the same codes getInfo reads back.
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Gray, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvSex.setText("男");
                                gender = 1;
                            }
                        })
                        .addSheetItem("女", ActionSheetDialog.SheetItemColor.Gray, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvSex.setText("女");
                                gender = 0;
                            }
                        })
                        .show();
                break;

        }
    }

    /**
     * 显示级联地址dialog
     */
    public void goToChoose() {
        // Shows the address dialog built in onCreate; the pick is handled by its callback there.
        dialog.show();
    }

    /**
     * Asks for the camera permission with request code 1 and opens the camera only when it is
     * granted; a refusal does nothing.
     */
    private void requestPersion(Activity activity) {
        PermissionUtil.requestPermisions(activity, 1, new String[]{Manifest.permission.CAMERA}, new PermissionUtil.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess() {
                openCaram();
            }

            @Override
            public void onRequestPermissionFail(int[] permission) {
            }
        });
    }

    //开启相机
    private void openCaram() {
        // Builds the output file under the external storage root as "<picTime>_pic.png"; picTime
        // is kept so onActivityResult can find that file. Any failure is only logged.
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            picTime = System.currentTimeMillis() + "";
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), picTime + "_pic.png")));
            startActivityForResult(intent, CAMERA_WITH_DATAS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_WITH_DATAS://拍照
                    if (PictureUtils.hasSdcard()) {
                        // Recreates the path openCaram passed to the camera, since the camera
                        // returns no bitmap when it writes to a file.
                        Uri mUri = Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), picTime + "_pic.png")); //拍照图片的路径uri
                        Bitmap bitmap = null;
                        try {
                            InputStream in = mContext.getContentResolver().openInputStream(mUri);
                            try {
                                bitmap = BitmapFactory.decodeStream(in);  //decode bitmap
                            } finally {
                                closeQuietly(in);
                            }
                            // Runs only if the file opened; a missing file is logged and nothing
                            // is uploaded.
                            bitmapupdate(bitmap);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        JKToast.showToast("未找到存储卡，无法存储照片！");
                    }
                    break;
                // The picker's result uploads every selected path through updataImg. Img still decides
                // whether each one is the avatar or a certificate.
                case PictureUtils.REQUEST_PICK:
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    for (String item : result) {
                        updataImg(item);
                    }
                    break;
                case PictureUtils.REQUEST_CROP:
                    // On models whose name contains "MI" the cropped image is read from outputUri;
                    // on other models it comes from the "data" extra. Either way it is written to
                    // a timestamp-named file and then uploaded.
                    try {
                        Bitmap photo;
                        if (Build.MODEL.contains("MI")) {
                            InputStream in = getContentResolver().openInputStream(outputUri);
                            try {
                                photo = BitmapFactory.decodeStream(in);
                            } finally {
                                closeQuietly(in);
                            }
                        } else {
                            Bundle extras = data.getExtras();
                            photo = extras.getParcelable("data"); //返回的源数据
                        }

                        final File imageSaveFile = ImageUtils.getImageSaveFile(FileUtils.getInst().getPhotoSavedPath() + "/" + TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss"), false);
                        PictureUtils.toSaveAndShow(imageSaveFile, photo, new Observer<String>() {


                            @Override
                            public void onSubscribe(Disposable d) {
                                // Tracked so onDestroy can dispose it.
                                manager.add(d);
                            }

                            @Override
                            public void onNext(String s) {
                                updataImgs(imageSaveFile.getAbsolutePath());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                throwable.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } catch (Exception e) {
                        // Hides the spinner, because no upload callback will run to hide it.
                        showLoadding(false);
                        e.printStackTrace();
                    }
                    break;
                // Request code 4 is the multi-picker started from the grid's add tile with Img
                // already false. Each path is uploaded separately and lands in the grid in the
                // order responses arrive, until the list reaches ten entries.
                case 4:
                    // Get the photo path list selected
                    ArrayList<String> viewResult = data.getStringArrayListExtra("select_result");
                    for (String item : viewResult) {
                        updataImgs(item);
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == 11) {
            // The editor returns its list under "tabs"; for example ["A","B","C"] is shown as
            // "A|B|C", and an empty or missing list clears the field.
            tabs = data.getExtras().getStringArrayList("tabs");
            if (tabs == null || tabs.size() == 0) {
                ed_my_title.setText("");
            } else {
                ed_my_title.setText("");
                for (int i = 0; i < tabs.size(); i++) {
                    if (i == tabs.size() - 1) {
                        ed_my_title.append(tabs.get(i));
                    } else {
                        ed_my_title.append(tabs.get(i) + "|");
                    }
                }
            }
        } else
            showLoadding(false);
    }

    /**
     * Camera path only: saves the decoded bitmap to a timestamp-named file in the photo folder,
     * then uploads that file; Img decides where the URL goes.
     */
    public void bitmapupdate(Bitmap bitmap) {
        try {
            final File imageSaveFile = ImageUtils.getImageSaveFile(FileUtils.getInst().getPhotoSavedPath() + "/" + TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss"), false);
            PictureUtils.toSaveAndShow(imageSaveFile, bitmap, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String s) {
                    updataImg(imageSaveFile.getAbsolutePath());
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            // Hides the spinner when saving fails before the upload starts.
            showLoadding(false);
            e.printStackTrace();
        }
    }

    /**
     * Closes a stream that may be null and only logs a close failure, so an already decoded bitmap
     * is still used.
     */
    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        // Clears the first-load flag after the screen first resumes; only onCreate's call reads
        // it.
        super.onResume();
        isfirstLoad = false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }


    /**
     * Collects the form, joins the certificate URLs, checks the input in a fixed order and posts
     * the update. The checks are gender, full name, contact phone, email format (only if an email
     * was typed), district, then occupation and certificates when the professional flag is on, and
     * finally that the profile was loaded. The first failure shows a toast and returns with edit
     * mode still on.
     */
    public void save() {

        String email = ed_email.getText().toString();
        String idCardNumber = ed_certificate_no.getText().toString();
        String weMedia = ed_media.getText().toString();
        String placeOfWork = ed_institution.getText().toString();

        String linkPhoneNumber = ed_my_phone.getText().toString();

        String fullName = tv_full_name.getText().toString();

        String certificatePath = "";


        // Removing the placeholder changes the grid's own list. For example [a, b, 上传] becomes [a,
        // b] and certificatePath becomes "a|b". If a later check fails, activityEdit appends the
        // placeholder again.
        if (imgsBeanLists.size() != 0) {
            imgsBeanLists.remove("上传");
            List<String> lists = new ArrayList<>();
            lists.addAll(imgsBeanLists);
            for (int i = 0; i < lists.size(); i++) {
                if (i == 0) {
                    certificatePath = lists.get(i);
                } else {
                    certificatePath += "|" + lists.get(i);
                }
            }
        }

        if (gender == 2) {
            ToastUtil.showToast(mContext, "请选择性别");
            return;
        }
        if (StringUtils.isEmpty(fullName)) {
            ToastUtil.showToast(mContext, "请填写你的真实姓名");
            return;
        }
        if (StringUtils.isEmpty(linkPhoneNumber)) {
            ToastUtil.showToast(mContext, "请输入联系电话");
            return;
        }
        if (!StringUtil.isEmpty(email) && !StringUtils.isEmail(email)) {
            ToastUtil.showToast(this, "请输入正确的邮箱");
            return;
        }

        if (addressDistrictId == 0) {
            ToastUtil.showToast(mContext, "请选择所在地区");
            return;
        }

        if (isOpenedDietitian && StringUtils.isEmpty(ed_my_title.getText().toString())) {
            ToastUtil.showToast(mContext, "请填写职业");
            return;
        }

        // With the placeholder already removed, an empty list means no certificate has been
        // uploaded.
        if (isOpenedDietitian && imgsBeanLists.size() == 0) {
            ToastUtil.showToast(mContext, "请上传证书");
            return;
        }
        // bean stays null until getInfo succeeds, and its introduction and tags are sent back
        // unchanged.
        if (bean == null) {
            ToastUtil.showToast(mContext, "信息加载失败，请稍后重试");
            return;
        }
        // Switches to view mode before the request returns; the caller's activityEdit then locks
        // the form.
        tvRight.setText("编辑");
        isEdit = false;
        netApi.setUpdateInfo(UrlFormater.forApplyStudioInfo(
                gender + "", imgurl, email, idCardType + "", idCardNumber, certificatePath, weMedia,
                addressDistrictId + "", ed_my_title.getText().toString(), placeOfWork, bean.getIntroduction(), linkPhoneNumber, bean.getTags(), tabs,fullName,
                tvBirthday.getText().toString(), ed_glory.getText().toString()
        )).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<BaseResponse>() {

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                    }

                    @Override
                    public void onNextSuccess(BaseResponse response) {
                        // Only a successful response updates the cached full name; error callbacks
                        // do nothing.
                        if (response.isSuccess()) {
                            JK724Utils.setFullName(tv_full_name.getText().toString());
                            showLoadding(false);
                        }
                    }
                });


    }




    /**
     * Entry point used by the crop and multi-picker paths; it uploads through updataImg with no
     * extra step.
     */
    public void updataImgs(String imgPath) {
        updataImg(imgPath);

    }

    /**
     * Fetches the profile and fills every field, then relabels the button, refreshes the grid and
     * applies the current mode through activityEdit. This is the only place bean is set, and save
     * depends on it.
     */
    public void getInfo() {
        netApi.getMyInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<InfoResponse>() {
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        showLoadding(false);
                    }

                    @Override
                    public void onNextSuccess(InfoResponse response) {
                        isGetting = false;

                        bean = response;

                        // Caches the profile and user ids, and stores the profile id in
                        // preferences under "healthManagerId".
                        JK724Utils.setId(bean.getId() + "");
                        JK724Utils.setUserId(bean.getUserId() + "");
                        SPUtil.setParam(mContext, "healthManagerId", bean.getId() + "");


                        ImageLoaderUtils.getInstance().loadCircleImage(mContext, iv_head, bean.getHeadImgUrl(), R.drawable.center_btn_photo,"230");
                        imgurl = bean.getHeadImgUrl();
                        tv_nice_name.setText(bean.getName());
                        tv_full_name.setText(bean.getFullName()); //设置 全名
                        // The full name is made read-only here and activityEdit never re-enables
                        // it, so it can't be edited on this screen.
                        tv_full_name.setEnabled(false);
                        tv_full_name.setFocusable(false);
                        tv_full_name.setFocusableInTouchMode(false);
                        tv_my_phone.setText(bean.getPhoneNumber());
                        ed_certificate_no.setText(bean.getIdCardNumber());

                        // 未设置性别时保持"未选择"状态
                        gender = bean.getGender() == null ? 2 : bean.getGender();
                        Integer integer = bean.getGender();
                        // A null gender shows the prompt text, 0 shows female and any other value
                        // shows male.
                        tvSex.setText(integer == null ? "请选择" : integer == 0 ? "女" : "男");
                        //时间去掉时分卖弄
                        tvBirthday.setText(JK724Utils.formatterBirthdayTime(bean.getBirthDay()));
                        // Occupations are appended to tabs rather than replacing it, and the whole
                        // list is then rendered joined by "|".
                        if (bean.getOccupations() != null && bean.getOccupations().size() > 0) {
                            tabs.addAll(bean.getOccupations());
                        }
                        ed_my_title.setText("");
                        for (int i = 0; i < tabs.size(); i++) {
                            if (i == tabs.size() - 1) {
                                ed_my_title.append(tabs.get(i));
                            } else {
                                ed_my_title.append(tabs.get(i) + "|");
                            }
                        }
                        ed_glory.setText(bean.getHonor());
                        // Falls back to the account phone number when no separate contact number
                        // is stored.
                        if (StringUtils.isEmpty(bean.getLinkPhoneNumber())) {
                            ed_my_phone.setText(bean.getPhoneNumber());
                        } else {
                            ed_my_phone.setText(bean.getLinkPhoneNumber());
                        }
                        ed_email.setText(bean.getEmailAddress());
                        // A district id of 0 leaves the address row and addressDistrictId as they
                        // were.
                        if (bean.getAddressDistrictId() != 0) {
                            addressDistrictId = bean.getAddressDistrictId();
                            tvAddress.setText(bean.getRegion().getMergeName());
                        }
                        idCardType = bean.getIdCardType();
                        // Values outside 0–4 leave the document label unchanged.
                        switch (bean.getIdCardType()) {
                            case 0:  //居民身份证
                                tvCertificate.setText("居民身份证");
                                break;
                            case 1:  //护照
                                tvCertificate.setText("护照");
                                break;
                            case 2:  //军官证
                                tvCertificate.setText("军官证");
                                break;
                            case 3:  //港澳居民居住证
                                tvCertificate.setText("港澳居民居住证");
                                break;
                            case 4:  //台湾居民居住证
                                tvCertificate.setText("台湾居民居住证");
                                break;
                        }
                        if (!StringUtils.isEmpty(bean.getIdCardNumber())) {
                            ed_certificate_no.setText(bean.getIdCardNumber());
                        }
                        ed_institution.setText(bean.getPlaceOfWork());
                        ed_media.setText(bean.getWeMedia());
                        JK724Utils.setFullName(bean.getFullName());
                        imgsBeanLists.clear();
                        if(!StringUtils.isEmpty(bean.getCertificateFileUrl())) {
                            String certificateFileUrl = bean.getCertificateFileUrl();
                            // The pipe is escaped because split takes a regular expression. Both
                            // branches below append in order, so "u1|u2" becomes [u1, u2].
                            String[] split = certificateFileUrl.split("\\|");
                            for (String str : split) {
                                if (imgsBeanLists.size() != 0) {
                                    imgsBeanLists.add(str);
                                } else {
                                    imgsBeanLists.add(0, str);
                                }
                            }
                        }
                        // An empty certificate list keeps just the placeholder, so in edit mode
                        // the grid still shows the add tile.
                        if (imgsBeanLists.size() == 0) {
                            imgsBeanLists.add("上传");
                        }
                        tvRight.setText("编辑");
                        gridAdapter.notifyDataSetChanged();
                        activityEdit();
                        showLoadding(false);

                    }
                });

    }


    /**
     * Uploads one local file, hides the spinner when a result arrives and routes the returned URL
     * by Img. A response with a null result changes nothing.
     */
    public void updataImg(String imgPath) {
        netApi.uploadImg(imgPath).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<UpdataResponse>() {
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        showLoadding(false);
                    }

                    @Override
                    public void onNextSuccess(UpdataResponse response) {
                        UpdataResponse.ResultBean result = response.getResult();
                        if (null != result) {
                            showLoadding(false);
                            if (Img) {
                                imgurl = result.getImgUrl();
                                ImageLoaderUtils.getInstance().loadCircleImage(MyDataActivity.this, iv_head, result.getImgUrl(),R.drawable.center_btn_photo,"230");
                            } else {
                                // Inserts just before the last entry, which is the placeholder
                                // while editing. For example [a, 上传] becomes [a, new, 上传]. Once
                                // the list holds ten entries, further uploads are dropped.
                                if (imgsBeanLists.size() < 10) {
                                    imgsBeanLists.add(imgsBeanLists.size() - 1, result.getImgUrl());
                                    gridAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Holds the views of one grid cell; getView creates one for each call and stores it as the
     * cell view's tag.
     */
    static class GridViewHolder {
        ImageView imageView;
        ImageView iv_poster_delete;
        RelativeLayout rl_pic_hint;
        RelativeLayout add_pic_hint;

    }

    /**
     * Renders imgsBeanLists: the "上传" entry becomes the add tile and every other entry an image,
     * with a delete button while editing.
     */
    class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imgsBeanLists.size();
        }

        @Override
        public Object getItem(int position) {
            return imgsBeanLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridViewHolder holder = new GridViewHolder();
            // Inflates a new cell on every call instead of reusing convertView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_comment, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_poster);
            holder.iv_poster_delete = (ImageView) convertView.findViewById(R.id.iv_poster_delete);
            holder.rl_pic_hint = (RelativeLayout) convertView.findViewById(R.id.rl_pic_hint);
            holder.add_pic_hint = (RelativeLayout) convertView.findViewById(R.id.add_pic_hint);
            convertView.setTag(holder);
            holder.imageView.setImageResource(R.drawable.camare);
            String imgUrl = imgsBeanLists.get(position);
            holder.add_pic_hint.setVisibility(View.GONE);
            if (imgUrl.equals("上传")) {
                holder.imageView.setVisibility(View.GONE);
                // Position 9 is the tenth slot, matching the ten-entry cap in updataImg, so a full
                // grid shows no add tile.
                if (position == 9) {
                    holder.add_pic_hint.setVisibility(View.GONE);
                }
                holder.add_pic_hint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add tile reacts only in edit mode, and sets Img to false so the
                        // uploads that follow go to the grid.
                        if (isEdit) {
                            Img = false;
                            new ActionSheetDialog(mContext)
                                    .builder()
                                    .setCancelable(true)
                                    .setCanceledOnTouchOutside(true)
                                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Gray, new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            if (!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                                                ToastUtils.show("没有找到SD卡或者正在使用请关闭usb连接模式");
                                                return;
                                            }
                                            // The spinner is shown right away; the upload
                                            // callbacks hide it, or onActivityResult hides it when
                                            // the camera is cancelled.
                                            requestPersion(MyDataActivity.this);

                                            showLoadding(true);
                                        }
                                    })
                                    .addSheetItem("选择照片", ActionSheetDialog.SheetItemColor.Gray, new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            if (!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                                                ToastUtils.show("没有找到SD卡或者正在使用请关闭usb连接模式");
                                                return;
                                            }
                                            // Request code 4 is the one onActivityResult handles.
                                            // Nine can be chosen, but only as many as fit under
                                            // the ten-entry cap are kept.
                                            ImageSelector.builder()
                                                    // 是否使用拍照
                                                    .useCamera(false)
                                                    .setSingle(false)  //设置是否单选
                                                    .setMaxSelectCount(9) // 图片的最大选择数量
                                                    .setViewImage(true)
                                                    .start(MyDataActivity.this, 4); // 打开相册
                                            showLoadding(true);
                                        }
                                    })
                                    .show();
                        }


                    }
                });
                holder.iv_poster_delete.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.camare);
                holder.rl_pic_hint.setVisibility(View.GONE);
                holder.add_pic_hint.setVisibility(position == 9 ? View.GONE : View.VISIBLE);
            } else {
                holder.add_pic_hint.setVisibility(View.GONE);
                // Delete buttons are shown only while editing; activityEdit refreshes the grid so
                // they follow the mode.
                if (isEdit) {
                    holder.iv_poster_delete.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_poster_delete.setVisibility(View.GONE);
                }
                ImageLoaderUtils.getInstance().loadImage(mContext, holder.imageView, imgUrl,"230");
                holder.iv_poster_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured when the cell was drawn; the refresh
                        // redraws every cell with new positions.
                        imgsBeanLists.remove(position);
                        gridAdapter.notifyDataSetChanged();
                    }
                });
            }

            holder.rl_pic_hint.setBackground(null);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.add_pic_hint.getLayoutParams();
            // Each image and add tile is a square one fifth of the screen width less 90dp. For
            // example, on a 1080px screen at density 3: (1080 − 270) / 5 = 162px.
            int ws = DisplayUtils.getWidthPixels() - DisplayUtils.dp2px(90);
            layoutParams.width = ws / 5;
            layoutParams.height = ws / 5;
            layoutParams1.width = ws / 5;
            layoutParams1.height = ws / 5;
            return convertView;
        }
    }


    /**
     * Applies isEdit to the form. View mode removes the row click listeners, makes the text fields
     * non-focusable and shows pencil icons. Edit mode re-attaches the listeners, makes the
     * editable fields focusable, ensures the add placeholder is in the grid and shows arrow icons.
     * It runs after every toggle and after each profile load.
     */
    public void activityEdit() {
        if (!isEdit) {
            llAddress.setOnClickListener(null);
            llSex.setOnClickListener(null);
            llBirth.setOnClickListener(null);

            ll_head.setOnClickListener(null);
            tv_nice_name.setFocusable(false);
            tv_nice_name.setFocusableInTouchMode(false);
            ed_my_phone.setFocusable(false);
            ed_my_phone.setFocusableInTouchMode(false);
            ed_email.setFocusable(false);
            ed_email.setFocusableInTouchMode(false);
            ed_institution.setFocusable(false);
            ed_institution.setFocusableInTouchMode(false);
            ed_my_title.setOnClickListener(null);
            ed_my_title.setFocusableInTouchMode(false);
            ed_glory.setFocusable(false);
            ed_glory.setFocusableInTouchMode(false);
            ed_media.setFocusable(false);
            ed_media.setFocusableInTouchMode(false);
            img_data_black.setImageResource(R.mipmap.pencil_icon);
            img_data_black1.setImageResource(R.mipmap.pencil_icon);

        } else {
            llAddress.setOnClickListener(this);
            llSex.setOnClickListener(this);
            llBirth.setOnClickListener(this);
            ll_head.setOnClickListener(this);

            ed_my_phone.setFocusable(true);
            ed_my_phone.setFocusableInTouchMode(true);
            ed_email.setFocusable(true);
            ed_email.setFocusableInTouchMode(true);
            ed_institution.setFocusable(true);
            ed_institution.setFocusableInTouchMode(true);
            // The occupation field gets its click listener back but is not made focusable, so it
            // is changed only through the tab editor.
            ed_my_title.setOnClickListener(this);
            ed_glory.setFocusable(true);
            ed_glory.setFocusableInTouchMode(true);
            ed_media.setFocusable(true);
            ed_media.setFocusableInTouchMode(true);
            // Appends the placeholder unless the list is exactly the lone placeholder. For example
            // [a, b] becomes [a, b, 上传], while [上传] stays as it is.
            if (imgsBeanLists.size() != 1 || !imgsBeanLists.get(0).equals("上传")) {
                imgsBeanLists.add("上传");
            }
            img_data_black.setImageResource(R.drawable.center_btn_right);
            img_data_black1.setImageResource(R.drawable.center_btn_right);
        }
        // Redraws the grid so the delete buttons and the add tile match the new mode.
        gridAdapter.notifyDataSetChanged();
    }

}
