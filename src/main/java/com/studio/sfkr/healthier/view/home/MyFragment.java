/*
 * Fragment that shows and edits a health manager's personal profile: name, gender, birthday, area,
 * ID card, certificate images and contact and work fields. Row clicks open pickers (action sheet,
 * date picker, area dialog) that write the choice into a label and into fields such as gender and
 * addressDistrictId. Images go camera or gallery, then crop in onActivityResult, then are saved
 * through PictureUtils.toSaveAndShow. Certificate image paths live in imgsBeanLists and are drawn
 * by GridViewAdapter. Hiding the keyboard runs save(), and hiding the fragment runs Visiblesave();
 * both read every input and fill a UserInfo and a HealthManager object.
 */
package com.studio.sfkr.healthier.view.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vod.common.utils.ToastUtil;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.ApplyStudioResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UserResponse;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.ActionSheetDialog;
import com.studio.sfkr.healthier.common.ui.CustomDatePickerDialog;
import com.studio.sfkr.healthier.common.ui.LinearLayoutForDatePicker;
import com.studio.sfkr.healthier.common.ui.ProvinceCityDistrictDialog;
import com.studio.sfkr.healthier.common.ui.viewpager.LazyLoadFragment;
import com.studio.sfkr.healthier.common.util.DateUtil;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.FileUtils;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.JKToast;
import com.studio.sfkr.healthier.common.util.KeyboardChangeListener;
import com.studio.sfkr.healthier.common.util.PermissionUtil;
import com.studio.sfkr.healthier.common.util.PictureUtils;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.home.MyModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lazily loaded profile page. It is its own click listener for the profile rows and its own
 * keyboard listener, so keyboard hide events feed straight into save().
 */
public class MyFragment extends LazyLoadFragment implements View.OnClickListener, KeyboardChangeListener.KeyBoardListener {

    @BindView(R.id.ll_head)
    RelativeLayout ll_head;
    @BindView(R.id.ll_correlation)
    LinearLayout ll_correlation;
    @BindView(R.id.img_my_icon)
    ImageView iv_head;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tc_my_exit)
    TextView tc_my_exit;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_certificate)
    LinearLayout llCertificate;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.gv_poster)
    GridView gv_poster;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.ed_certificate_no)
    TextView ed_certificate_no;
    @BindView(R.id.ed_media)
    EditText ed_media;
    @BindView(R.id.tv_nice_name)
    EditText tv_nice_name;
    EditText ed_profession;
    @BindView(R.id.ed_institution)
    EditText ed_institution;
    @BindView(R.id.ed_glory)
    EditText ed_glory;
    @BindView(R.id.ed_email)
    EditText ed_email;
    @BindView(R.id.img_my_setting)
    ImageView img_my_setting;
    @BindView(R.id.tv_my_phone)
    TextView tv_my_phone;
    @BindView(R.id.rl_my_studio)
    RelativeLayout rl_my_studio;
    @BindView(R.id.ed_my_title)
    EditText ed_my_title;
    @BindView(R.id.tv_full_name)
    TextView tv_full_name;
    @BindView(R.id.ed_my_phone)
    EditText ed_my_phone;
    @BindView(R.id.ed_introduction)
    EditText ed_introduction;
    /**
     * Area picker, built once in initData. goToChoose only shows it, so it must not run before
     * initData.
     */
    private ProvinceCityDistrictDialog dialog;
    /**
     * Passed to the area dialog as its starting selection. Only areaId is updated afterwards, by
     * the pick callback; provinceId and cityId keep their default of 0.
     */
    private int provinceId, cityId, areaId;
    private CustomDatePickerDialog mDatePicker;
    private MyModel mModel;
    /**
     * isGetting stops getUserInfo from running twice. isfirstLoad stays true until the first
     * onResume, so the initData call shows the loading indicator.
     */
    private boolean isGetting, isfirstLoad = true;
    /**
     * Millisecond timestamp that names the grid camera's output file. onActivityResult rebuilds
     * the same file name from it when isHeadPick is false.
     */
    public String picTime;
    /**
     * Source of the fallback name and occupation that the save methods write back into empty
     * fields.
     */
    private ApplyStudioResponse.ResultBean bean;
    /**
     * Head image URL copied into UserInfo by both save methods.
     */
    private String imgurl;

    private KeyboardChangeListener mKeyboardChangeListener;

    /**
     * Paths shown in the certificate grid. An entry equal to "上传" draws the add tile, and both
     * save methods drop the last entry before joining, so that tile is expected to sit last.
     */
    private ArrayList<String> imgsBeanLists = new ArrayList<>();
    private GridViewAdapter gridAdapter;
    /**
     * Request code for the camera intent started in openCaram and matched in onActivityResult.
     */
    public final int CAMERA_WITH_DATAS = 1;
    /**
     * The value 2 makes both save methods return before building anything, so a gender must be
     * picked first.
     */
    private int gender = 2;//0 女 ，1 男，2 不填
    /**
     * Sent as-is in HealthManager. The values 0 to 4 choose the pattern in validateIdCard10.
     */
    private int idCardType = 0;
    /**
     * A value of 0 means no area has been picked yet. Visiblesave returns early in that case.
     */
    private int addressDistrictId = 0;
    private boolean isNeedrefrsh = false;
    /**
     * True when the head row started the pick and false when the grid's add tile did. It chooses
     * which timestamp names the captured file in onActivityResult.
     */
    private Boolean isHeadPick = true;
    /**
     * Set on the first call that hides the fragment, so that call does not save. Every later hide
     * runs Visiblesave.
     */
    private boolean VisibleToUser = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvTitle.setText("个人信息");
    }

    @Override
    protected void initData() {
        // Listeners are attached here rather than in initView. The area dialog, grid adapter and
        // keyboard listener are all created before getUserInfo runs.
        super.initData();
        llSex.setOnClickListener(this);
        llCertificate.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        llBirth.setOnClickListener(this);
        ll_head.setOnClickListener(this);
        tc_my_exit.setOnClickListener(this);

        // The callback writes "province-city-area" into the label and stores the area id in both
        // areaId and addressDistrictId. For example, picking ids 1, 2 and 3 gives
        // addressDistrictId 3; the province and city ids are ignored.
        dialog = new ProvinceCityDistrictDialog(getActivity(), new ProvinceCityDistrictDialog.AreaPickListener() {
            @Override
            public void AreaPick(ProvinceCityDistrictDialog dialog, int provinceId, int cityId, int areaId, String provice, String city, String area) {
                tvAddress.setText(provice + "-" + city + "-" + area);
                MyFragment.this.areaId = areaId;
                addressDistrictId = MyFragment.this.areaId;
                dialog.dismiss();
            }
        }, provinceId, cityId, areaId);

        gridAdapter = new GridViewAdapter();
        gv_poster.setAdapter(gridAdapter);

        // Reports keyboard show and hide events to onKeyboardChange on this fragment.
        mKeyboardChangeListener = new KeyboardChangeListener(getActivity());
        mKeyboardChangeListener.setKeyBoardListener(this);

        getUserInfo(isfirstLoad);
    }

    @Override
    public void onDestroy() {
        // Releases the model's resources and drops the reference, so nothing calls it after
        // destruction.
        super.onDestroy();
        if (mModel != null) {
            mModel.onDestory();
            mModel = null;
        }
    }

    /**
     * Takes effect only while isGetting is false: it shows the loader when isLoading is true, then
     * sets isGetting. As long as the flag stays true, further calls do nothing.
     */
    private void getUserInfo(boolean isLoading) {
        if (!isGetting) {
            if (isLoading) {
                showLoadding(true);
            }
            isGetting = true;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only hide events matter here. The first hide just arms VisibleToUser, and later hides
        // save silently through Visiblesave.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (VisibleToUser) {
                Visiblesave();
            }
            VisibleToUser = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.ll_sex:
                // Each sheet item sets both the label and gender: 1 for 男, 0 for 女. Cancelling
                // leaves gender as it was.
                new ActionSheetDialog(getActivity())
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
            case R.id.ll_address:
                goToChoose();
                break;
            case R.id.ll_birth:
                // Built on first use and then reused, so the range and the initial selection are
                // computed only once.
                if (mDatePicker == null) {
                    mDatePicker = new CustomDatePickerDialog(getActivity(), new LinearLayoutForDatePicker.DatePickListener() {
                        @Override
                        public void DatePick(int year, int month, int day, String date) {
                            // Numbers are joined with "-" and no padding is added here, so year
                            // 1990, month 3, day 7 shows as "1990-3-7".
                            tvBirthday.setText(year + "-" + month + "-" + day);
                            mDatePicker.dismiss();

                        }
                    });

                    // Expects a three-part "-" separated date. The range runs from 1949-1-1 up to
                    // today, and the initial selection is today.
                    String[] today = DateUtil.getTodayDate().split("-");
                    mDatePicker.setTitle("请选择出生日期")
                            .setYearMonthDayRange(1949, Integer.parseInt(today[0]), 1, Integer.parseInt(today[1]), 1, Integer.parseInt(today[2]));
                    if (today != null && today.length == 3) {
                        mDatePicker.setCurrentSelectTime(Integer.parseInt(today[0]), Integer.parseInt(today[1]), Integer.parseInt(today[2]));
                    }

                }
                mDatePicker.showDialog();
                break;
            case R.id.ll_head:
                // isHeadPick becomes true, so a camera result is matched to PictureUtils.picTime
                // instead of this fragment's picTime.
                new PictureUtils().doPickPhotoAction(getActivity(), false, false);
                isHeadPick = true;
                break;

            case R.id.tc_my_exit:
                // Logout clears the token, the login flag and the "state" preference. It routes to
                // the login screen before finishing all activities, so that screen is already
                // starting when the stack is closed.
                JK724Utils.saveToken("");
                UserConstant.isLogin = false;
                RouterHelper.jump("/login/mobilelogin");
                SPUtil.setParam(getActivity(), "state",0);
                mActivity.finishAllActivity();
                break;
        }
    }

    /**
     * 选择区域
     */
    public void goToChoose() {
        dialog.show();

    }

    /**
     * 键盘收起时 保存
     *
     * @param isShow
     * @param keyboardHeight
     */
    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        if (!isShow) {
            save();
        }
    }

    /**
     * 获取摄像头权限
     *
     * @param activity
     */
    private void requestPersion(Activity activity) {
        // Asks only for the camera permission, with request code 1. On success the camera opens;
        // on refusal nothing happens.
        String[] permissions = {"android.permission.CAMERA",
        };
        PermissionUtil.requestPermisions(activity, 1, permissions, new PermissionUtil.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess() {
                openCaram();
            }

            @Override
            public void onRequestPermissionFail(int[] result) {
            }
        });
    }

    /**
     * Stores a fresh timestamp in picTime and asks the camera to write to <external
     * storage>/<picTime>_pic.png; for example, picTime "123" gives "123_pic.png". Any exception is
     * only printed.
     */
    private void openCaram() {
        try {
            Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            picTime = System.currentTimeMillis() + "";
            Uri oration = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), picTime + "_pic.png"));
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, oration);
            startActivityForResult(intent1, CAMERA_WITH_DATAS);//开始拍照
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Only delegates to the superclass.
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A three-stage flow. A camera result crops the captured file, a gallery result crops the
        // chosen URI, and a crop result decodes the bitmap and saves it. Crops always write to
        // outputUri, and any result other than OK hides the loader.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_WITH_DATAS:
                    if (PictureUtils.hasSdcard()) {
                        // The file name must match the one the camera wrote. A head pick uses
                        // PictureUtils.picTime and a grid pick uses this fragment's picTime.
                        PictureUtils.crop(getActivity(), Uri.fromFile(new File(Environment.getExternalStorageDirectory(), (isHeadPick ? PictureUtils.picTime : picTime) + "_pic.png")), outputUri);
                    } else {
                        JKToast.showToast("未找到存储卡，无法存储照片！");
                    }
                    break;
                case PictureUtils.REQUEST_PICK:
                    // A pick with no data returns without cropping and leaves the loader as it is.
                    if (data == null) {
                        return;
                    }
                    Uri orgUri = data.getData();
                    PictureUtils.crop(getActivity(), orgUri, outputUri);
                    break;
                case PictureUtils.REQUEST_CROP:

                    showLoadding(true);
                    try {
                        Bitmap photo = null;
                        // On devices whose model name contains "MI", the bitmap is read from the
                        // crop output file; on other devices it is taken from the intent's "data"
                        // extra.
                        if (Build.MODEL.contains("MI")) {
                            photo = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(outputUri));
                        } else {
                            photo = data.getExtras().getParcelable("data");
                        }
                        // Named by the current time down to the second, so two crops within the
                        // same second map to the same name.
                        String filepath = FileUtils.getInst().getPhotoSavedPath() + "/" + TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss");
                        File file = ImageUtils.getImageSaveFile(filepath, false);
                        // Of the four callbacks, only onError hides the loader and shows a toast.
                        PictureUtils.toSaveAndShow(file, photo, new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                showLoadding(false);
                                JKToast.showToast("图片保存失败");
                            }

                            @Override
                            public void onNext(String s) {

                            }
                        });
                    } catch (Exception e) {
                        showLoadding(false);
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            showLoadding(false);
        }
    }

    /**
     * Computed once, when the fragment is created, from the value PictureUtils.picTime has at that
     * moment. Later changes to picTime do not move it.
     */
    Uri outputUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), PictureUtils.picTime + "_pic.png"));

    /**
     * Saves a bitmap under the same time-based naming as the crop branch. Errors reported through
     * the observer are only printed.
     */
    public void bitmapupdate(Bitmap bitmap) {
        try {
            String filepath = FileUtils.getInst().getPhotoSavedPath() + "/" + TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss");
            File file = ImageUtils.getImageSaveFile(filepath, false);
            PictureUtils.toSaveAndShow(file, bitmap, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(String s) {

                }
            });
        } catch (Exception e) {
            showLoadding(false);
            e.printStackTrace();
        }
    }

    /**
     * Holds the three views of one grid cell and is stored as the cell's tag.
     */
    static class GridViewHolder {
        ImageView imageView;
        ImageView iv_poster_delete;
        RelativeLayout rl_pic_hint;
    }

    /**
     * One cell per entry of imgsBeanLists, with the entry's position as its id.
     */
    class GridViewAdapter extends BaseAdapter {
        public GridViewAdapter() {
        }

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
            // A new view is inflated on every call and convertView is not reused, so each cell
            // gets fresh listeners bound to its current position.
            GridViewHolder holder = new GridViewHolder();
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_grid_comment, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_poster);
            holder.iv_poster_delete = (ImageView) convertView.findViewById(R.id.iv_poster_delete);
            holder.rl_pic_hint = (RelativeLayout) convertView.findViewById(R.id.rl_pic_hint);
            convertView.setTag(holder);
            holder.imageView.setImageResource(R.drawable.camare);
            String mpath = imgsBeanLists.get(position);
            // "上传" marks the add tile. At position 9, the tenth cell, its image is hidden, so once
            // nine images precede it, no more can be added from the grid.
            if (mpath.equals("上传")) {
                if (position == 9) {
                    holder.imageView.setVisibility(View.GONE);
                }
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before either option runs, so a camera result is matched to this
                        // fragment's picTime.
                        isHeadPick = false;
                        new ActionSheetDialog(getActivity())
                                .builder()
                                .setCancelable(true)
                                .setCanceledOnTouchOutside(true)
                                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Gray, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Both options need mounted external storage, because
                                        // captured and cropped files are written there.
                                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                            Toast.makeText(getActivity(), "没有找到SD卡或者正在使用请关闭usb连接模式", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        requestPersion(getActivity());
                                        showLoadding(true);
                                    }
                                })
                                .addSheetItem("选择照片", ActionSheetDialog.SheetItemColor.Gray, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                            Toast.makeText(getActivity(), "没有找到SD卡或者正在使用请关闭usb连接模式", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // Opens a multi-select gallery with no camera entry,
                                        // limited to 9 images, under request code 4.
                                        ImageSelector.builder()
                                                .useCamera(false) // 设置是否使用拍照
                                                .setSingle(false)  //设置是否单选
                                                .setMaxSelectCount(9) // 图片的最大选择数量
                                                .setViewImage(true) //是否点击放大图片查看
                                                .start(getActivity(), 4); // 打开相册
                                        showLoadding(true);
                                    }
                                }).show();
                    }
                });
                holder.iv_poster_delete.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.camare);
                holder.rl_pic_hint.setBackgroundResource(R.drawable.bg_littler_round_grayd);
            } else {
                // A real image shows its delete button and is loaded from its path.
                holder.iv_poster_delete.setVisibility(View.VISIBLE);
                ImageLoaderUtils.getInstance().loadImage(getActivity(), holder.imageView, mpath, "230");//1:1
                holder.iv_poster_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured when the cell was bound, then redraws
                        // so the remaining cells rebind with new positions.
                        imgsBeanLists.remove(position);
                        gridAdapter.notifyDataSetChanged();
                    }
                });
            }
            // Runs after both branches, so it also clears the background just set on the add tile.
            holder.rl_pic_hint.setBackground(null);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
            // Cells are square: (screen width − 36dp) / 4. For example, a 1080px screen at 3x
            // density gives (1080 − 108) / 4 = 243px.
            params.width = (DisplayUtils.getWidthPixels() - DisplayUtils.dp2px(36)) / 4;//屏幕宽度 - 左右margin36
            params.height = (DisplayUtils.getWidthPixels() - DisplayUtils.dp2px(36)) / 4;
            return convertView;
        }
    }

    public boolean isEmail(String str) {
        // Compiles RULE_EMAIL on each call and requires the whole string to match. "a.b@x-y.com"
        // passes; "a@b" fails because the pattern needs a final dot segment.
        Pattern pattern = Pattern.compile(RULE_EMAIL);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    public String RULE_EMAIL = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";   //邮箱

    /**
     * Picks a pattern by type. Empty text or a type outside 0 to 4 returns false. String.matches
     * needs a full match, so for type 0, "12345678901234567X" passes and a 16-digit string fails.
     */
    public boolean validateIdCard10(String text, int type) {
        switch (type) {
            case 0://普通身份证
                if (!TextUtils.isEmpty(text)) {
                    String card = text;
                    String regex;
                    regex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)";
                    return card.matches(regex);
                } else {
                    return false;
                }
            // Type 1 accepts 3 to 21 letters or digits.
            case 1://港澳通行证
                if (!TextUtils.isEmpty(text)) {
                    String card = text;
                    String regex;
                    regex = "(^[a-zA-Z0-9]{3,21}$)";
                    return card.matches(regex);
                } else {
                    return false;
                }

            // Type 2 accepts 7 to 21 letters or digits.
            case 2://护照
                if (!TextUtils.isEmpty(text)) {
                    String card = text;
                    String regex;
                    regex = "(^[a-zA-Z0-9]{7,21}$)";
                    return card.matches(regex);
                } else {
                    return false;
                }

            // Type 3 accepts exactly 10 letters or digits, or 18 digits.
            case 3://( 台湾通行证)
                if (!TextUtils.isEmpty(text)) {
                    String card = text;
                    String regex;
                    regex = "([a-zA-Z0-9]{10}|^\\d{18})";
                    return card.matches(regex);
                } else {
                    return false;
                }
            // Type 4 accepts 8 digits, 10 letters or digits, or 18 digits.
            case 4://户口簿
                if (!TextUtils.isEmpty(text)) {
                    String card = text;
                    String regex;
                    regex = "(^\\d{8}|^[a-zA-Z0-9]{10}|^\\d{18}$)";
                    return card.matches(regex);
                } else {
                    return false;
                }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // From here on, isfirstLoad is false for the rest of this fragment's life.
        isfirstLoad = false;
    }

    @OnClick(R.id.tv_my_phone)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_phone:
                break;
        }
    }

    public void save() {
        // All inputs are read before any check. The checks run in order: gender, then name, then
        // occupation, and the first failure shows a toast and returns.
        String trueName = tv_nice_name.getText().toString();
        String email = ed_email.getText().toString();
        String idCardNo = ed_certificate_no.getText().toString();
        String weMedia = ed_media.getText().toString();
        String occupation = ed_profession.getText().toString();
        String placeOfWork = ed_institution.getText().toString();
        String Introduction = ed_introduction.getText().toString();
        String phone = ed_my_phone.getText().toString();
        String fullName = tv_full_name.getText().toString();
        if (gender == 2) {
            ToastUtil.showToast(getActivity(), "请选择性别");
            return;
        }
        if (StringUtils.isEmpty(trueName)) {
            ToastUtil.showToast(getActivity(), "请输入姓名");
            // Puts the name from bean back into the field, when bean exists, before returning.
            if (bean != null) {
                tv_nice_name.setText(bean.getName());
            }
            return;
        }
        if (StringUtils.isEmpty(occupation)) {
            // String concatenation turns a null occupation into the text "null".
            ed_profession.setText(bean.getOccupation()+"");
            ToastUtil.showToast(getActivity(), "请输入职业类型");
            return;
        }

        // 去掉最后一项后，用 | 拼接图片地址
        String img = "";
        // For example, ["a", "b", "上传"] gives "a|b". A list with only one entry gives "".
        if (imgsBeanLists.size() != 0) {
            ArrayList<String> lists = new ArrayList<>();
            lists.addAll(imgsBeanLists);
            lists.remove(lists.size()-1);
            for (int i = 0; i < lists.size(); i++) {
                if (i == 0) {
                    img=lists.get(i);
                } else {
                    img= img + "|" + lists.get(i);
                }
            }
        }
        // The loader is shown only after every check has passed.
        showLoadding(true);
        // The nickname is taken from the same field as trueName. The birthday is sent as the label
        // text.
        UserResponse.UserInfo info=new UserResponse.UserInfo();
        if(info!=null){
            info.setBirthDay(tvBirthday.getText().toString());
            info.setGender(gender);
            info.setHeadImgUrl(imgurl);
            info.setNickName(tv_nice_name.getText().toString());
        }
        // Carries the area id, the "|"-joined image string, the ID type and number, and the
        // contact and work fields.
        UserResponse.HealthManager manager=new UserResponse.HealthManager();
        if(manager!=null){
            manager.setBirthDay(tvBirthday.getText().toString());
            manager.setGender(gender);
            manager.setAddressDistrictId(addressDistrictId);
            manager.setCertificateFileUrl(img);
            manager.setEmailAddress(email);
            manager.setHonor(ed_glory.getText().toString());
            manager.setIdCardNumber(idCardNo);
            manager.setIdCardType(idCardType);
            manager.setIntroduction(Introduction);
            manager.setLinkPhoneNumber(phone);
            manager.setOccupation(occupation);
            manager.setPlaceOfWork(placeOfWork);
            manager.setTitle(ed_my_title.getText().toString());
            manager.setWeMedia(weMedia);
            manager.setFullName(fullName);
        }
    }

    /**
     * Same data as save, but with no toasts and no loader, and it also requires an area. It runs
     * when the fragment is hidden, so incomplete input is skipped without any message.
     */
    public void Visiblesave() {
        String trueName = tv_nice_name.getText().toString();
        String email = ed_email.getText().toString();
        String idCardNo = ed_certificate_no.getText().toString();
        String weMedia = ed_media.getText().toString();
        String occupation = ed_profession.getText().toString();
        String placeOfWork = ed_institution.getText().toString();
        String Introduction = ed_introduction.getText().toString();
        String phone = ed_my_phone.getText().toString();
        String fullName = tv_full_name.getText().toString();
        if (gender == 2) {
            return;
        }
        if (StringUtils.isEmpty(trueName)) {
            // Puts the name from bean back into the field and stops.
            tv_nice_name.setText(bean.getName());
            return;
        }
        // Only this silent save requires a district id.
        if (addressDistrictId == 0) {

            return;
        }
        if (StringUtils.isEmpty(occupation)) {
            ed_profession.setText(bean.getOccupation()+"");
            return;
        }

        // 去掉最后一项后，用 | 拼接图片地址
        String img = "";
        // Uses the same joining as save: the last grid entry is dropped and the rest are joined
        // with "|".
        if (imgsBeanLists.size() != 0) {
            ArrayList<String> lists = new ArrayList<>();
            lists.addAll(imgsBeanLists);
            lists.remove(lists.size()-1);
            for (int i = 0; i < lists.size(); i++) {
                if (i == 0) {
                    img=lists.get(i);
                } else {
                    img= img + "|" + lists.get(i);
                }
            }
        }
        UserResponse.UserInfo info=new UserResponse.UserInfo();
        if(info!=null){
            info.setBirthDay(tvBirthday.getText().toString());
            info.setGender(gender);
            info.setHeadImgUrl(imgurl);
            info.setNickName(tv_nice_name.getText().toString());
        }
        UserResponse.HealthManager manager=new UserResponse.HealthManager();
        if(manager!=null){
            manager.setBirthDay(tvBirthday.getText().toString());
            manager.setGender(gender);
            manager.setAddressDistrictId(addressDistrictId);
            manager.setCertificateFileUrl(img);
            manager.setEmailAddress(email);
            manager.setHonor(ed_glory.getText().toString());
            manager.setIdCardNumber(idCardNo);
            manager.setIdCardType(idCardType);
            manager.setIntroduction(Introduction);
            manager.setLinkPhoneNumber(phone);
            manager.setOccupation(occupation);
            manager.setPlaceOfWork(placeOfWork);
            manager.setTitle(ed_my_title.getText().toString());
            manager.setWeMedia(weMedia);
            manager.setFullName(fullName);
        }
    }
}
