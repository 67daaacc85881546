/*
 * Shows and edits a health manager's studio profile: avatar, name, introduction, service hours and
 * specialty tags. On creation MyBaseInfo loads the profile, fills every field and then calls
 * MiniProgQrResource, whose returned path feeds the share button. The right-hand title button
 * switches between view and edit mode, and activityEdit applies the mode held in isEdit by
 * enabling or removing the row click listeners and text focus. A new avatar goes pick or camera →
 * crop into outputUri → save to a local file → updataImg, which stores the uploaded URL in imgurl.
 * The tag and time pickers report back through onActivityResult, and save validates the form and
 * posts it through saveUseData.
 */
package com.studio.sfkr.healthier.view.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.UrlFormater;
import com.studio.sfkr.healthier.common.net.support.bean.ApplyStudioResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ManagerResponce;
import com.studio.sfkr.healthier.common.net.support.bean.StringResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UpdataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.ActionSheetDialog;
import com.studio.sfkr.healthier.common.ui.TagLayout;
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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyStudioActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.rl_studio_hint)
    RelativeLayout rl_studio_hint;
    @BindView(R.id.ll_head)
    RelativeLayout ll_head;
    @BindView(R.id.tv_studio_upload)
    TextView tv_studio_upload;
    @BindView(R.id.tv_studio_name)
    TextView tv_studio_name;
    @BindView(R.id.tv_studio_type)
    TextView tv_studio_type;
    @BindView(R.id.ed_studio_name)
    EditText ed_studio_name;
    @BindView(R.id.ed_studio_introduce)
    EditText ed_studio_introduce;
    @BindView(R.id.ll_studio_birth)
    LinearLayout ll_studio_birth;
    @BindView(R.id.tv_studio_birthday)
    TextView tv_studio_birthday;
    @BindView(R.id.ll_studio_territory)
    LinearLayout ll_studio_territory;
    @BindView(R.id.tv_studio_territory)
    TextView tv_studio_territory;
    @BindView(R.id.ll_studio_tabs)
    TagLayout ll_studio_tabs;
    @BindView(R.id.tc_img_download)
    TextView tc_img_download;
    @BindView(R.id.img_studio_black1)
    ImageView img_studio_black1;
    @BindView(R.id.img_studio_black2)
    ImageView img_studio_black2;

    /**
     * Tag names shown as chips in ll_studio_tabs. The profile load refills this list, the tag
     * picker replaces it, and it is sent with save; save refuses to run while it is empty.
     */
    private ArrayList<String> tabs = new ArrayList<>();
    /**
     * Created in setupActivityComponent. It collects the subscriptions of the profile, QR and
     * upload requests, so onDestroy can cancel them all at once.
     */
    private CompositeDisposable manager;
    private NetApi netApi;
    private ActionSheetDialog actionType;
    /**
     * Crop destination, fixed once when the activity is constructed from PictureUtils.picTime; the
     * REQUEST_CROP branch reads the cropped picture back from this URI.
     */
    Uri outputUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), PictureUtils.picTime + "_pic.png"));
    private boolean VisibleToUser = false;
    /**
     * Last profile returned by MyBaseInfo; null until that request succeeds, which the share
     * button checks, and MiniProgQrResource reads the manager id from it.
     */
    private ManagerResponce result;
    /**
     * Server URL of the avatar, taken from the profile or from a finished upload, and passed into
     * the JSON that save builds.
     */
    private String imgurl;
    /**
     * Compared with resultCode, not requestCode: the tag picker answers with this value instead of
     * RESULT_OK.
     */
    private int TAB_REQUEST_CUT = 11;
    /**
     * Service hours as HH:mm strings plus a type where "0" is labelled every day (每天) and anything
     * else workdays (工作日); handed to the time picker and to the save JSON.
     */
    private String starttime, endtime, type;
    /**
     * False means view mode. The title button, a passing save and a failed save all change it, and
     * activityEdit reads it.
     */
    private boolean isEdit = false;
    private ApplyStudioResponse.ResultBean bean;
    /**
     * Path returned by MiniProgQrResource and appended to a fixed host to build the share link; it
     * is only set after that request succeeds.
     */
    private String HealthManagerUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound right after setContentView because the binding looks the ids up in the
        // inflated layout; everything below uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_studio);
        ButterKnife.bind(this);
        RouterHelper.inject(this);

        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();

        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("工作室管理");

        // Listeners are registered here, but once the profile loads, activityEdit in view mode
        // removes the head, territory and birth ones again.
        ll_head.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        ll_studio_territory.setOnClickListener(this);
        ll_studio_birth.setOnClickListener(this);

        // Makes the avatar area a square as wide as the screen, e.g. 1080 × 1080 on a
        // 1080-pixel-wide display.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ScreenUtils.getWidth(mContext), ScreenUtils.getWidth(mContext));
        ll_head.setLayoutParams(linearParams);
        actionType = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);

        tc_img_download.setBackgroundResource(R.drawable.bg_darkgreen_fe7815_round);
        tc_img_download.setOnClickListener(this);

        // Needs netApi and manager from setupActivityComponent, since it dereferences both.
        MyBaseInfo();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Every request method below uses this NetApi and adds its subscription to the
        // CompositeDisposable created next.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            // Disposing cancels any profile, QR or upload request still running, so their
            // callbacks no longer reach the views.
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_head:
                PictureUtils pictureUtils = new PictureUtils();
                // Starts the gallery or camera; the picture comes back in onActivityResult as
                // REQUEST_PICK or request code 1.
                pictureUtils.doPickPhotoAction(this, false, false);
                break;
            case R.id.ll_studio_territory:
                // The picker gets the current tags and answers with result code TAB_REQUEST_CUT
                // carrying a "tabs" list.
                RouterHelper.jumpToAddTab(this, tabs, 1);
                break;
            case R.id.ll_studio_birth:
                // Opens the time picker with the current values under request code 200; it answers
                // with result code 30 and starttime, endtime and type extras.
                RouterHelper.jumpToServerTime(this, 200, starttime, endtime, type);
                break;
            case R.id.tc_img_download:
                // Nothing to share until the profile has loaded.
                if (result == null) break;
                Map<String, String> params = new HashMap<>();
                // The title is the account name followed by "的健康工作室" (health studio), using
                // getName rather than the health manager name.
                params.put("title", result.getName() + "的健康工作室");
                params.put("desc", "邀请朋友访问我的工作室");
                params.put("type", "2");
                if (!StringUtils.isEmpty(result.getImgUrl())) {
                    params.put("img", "" + result.getImgUrl());
                }
                // The share link is the fixed host followed by the path that MiniProgQrResource
                // stored.
                params.put("url", "https://img.wellness-app.example" + HealthManagerUrl);
                params.put("isHBT", "0");
                RouterHelper.jump("/share/activity-inviter", params);
                break;
            case R.id.tv_right:
                // In edit mode the button saves; save may return early on a validation toast and
                // leave isEdit true.
                if (isEdit) {
                    save();
                } else {
                    tvRight.setText("保存");
                    isEdit = true;
                    tc_img_download.setVisibility(View.GONE);
                }
                // Runs in both branches, so listeners and focus always match isEdit after the
                // click: enabled after entering edit mode, removed after a save that passed
                // validation.
                activityEdit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image flows finish with RESULT_OK (-1), while the tag and time pickers answer with their
        // own result codes (11 and 30) and so land in the else branch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // picked from the gallery: the picker answers the picture's path
                case PictureUtils.REQUEST_PICK:
                    if (data != null) {
                        // Only the first selected path is cropped, into outputUri.
                        PictureUtils.crop(this, Uri.fromFile(new File(data.getStringArrayListExtra("select_result").get(0))), outputUri, 740, 734, 10, 10);
                    }
                    break;
                // taken with the camera
                case 1:
                    if (PictureUtils.hasSdcard()) {
                        // Rebuilds the capture path from the current PictureUtils.picTime, using
                        // the same naming as outputUri.
                        Uri picUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), PictureUtils.picTime + "_pic.png"));
                        PictureUtils.crop(this, picUri, outputUri, 740, 734, 10, 10);
                    } else {
                        JKToast.showToast("未找到存储卡，无法存储照片！");
                    }
                    break;
                // cropped image
                case PictureUtils.REQUEST_CROP:
                    // The spinner is hidden again in updataImg once the upload returns an image
                    // or fails, or in the catch below if reading the cropped file throws.
                    showLoadding(true);
                    InputStream in = null;
                    try {
                        in = getContentResolver().openInputStream(outputUri);
                        Bitmap photo = BitmapFactory.decodeStream(in);
                        // The saved file is named by a 14-digit timestamp (year through second),
                        // so two crops within the same second get the same name.
                        File saveFile = ImageUtils.getImageSaveFile(FileUtils.getInst().getPhotoSavedPath() + "/" + TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss"), false);
                        // The helper writes the bitmap to saveFile and then emits; onNext starts
                        // the upload with that file's absolute path.
                        PictureUtils.toSaveAndShow(saveFile, photo, new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(String s) {
                                updataImg(saveFile.getAbsolutePath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                    } catch (Exception e) {
                        showLoadding(false);
                        e.printStackTrace();
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default:
                    break;

            }
        } else {
            // Result from the tag picker: the bundle's list replaces tabs outright, and the chips
            // are rebuilt from scratch.
            if (resultCode == TAB_REQUEST_CUT) {
                Bundle bd = data.getExtras();
                tabs = bd.getStringArrayList("tabs");
                ll_studio_tabs.setVisibility(View.GONE);
                if (tabs != null && tabs.size() != 0) {
                    ll_studio_tabs.removeAllViews();
                    if (tabs != null && tabs.size() != 0) {
                        String tabName = "";
                        for (int i = 0; i < tabs.size(); i++) {
                            tabName = tabs.get(i);
                            // One item_black_tabs view per tag, with its remove icon hidden, so
                            // the chips are display-only here.
                            View view = LayoutInflater.from(this).inflate(R.layout.item_black_tabs, null);
                            TextView tabsName = view.findViewById(R.id.item_tabs_name);
                            ImageView tabsError = view.findViewById(R.id.item_tabs_error);
                            tabsName.setText(tabName);
                            tabsError.setVisibility(View.GONE);
                            ll_studio_tabs.addView(view);
                        }
                        // The count label reads "已选N个" (N selected), e.g. three tags give "已选3个".
                        tv_studio_territory.setText("已选" + tabs.size() + "个");
                        ll_studio_tabs.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty selection clears the count and leaves the chip row hidden.
                    tv_studio_territory.setText("");
                }

            } else if (resultCode == 30) {
                // Result from the time picker, e.g. starttime "09:00", endtime "18:00" and type
                // "1" give the label "工作日09:00-18:00".
                starttime = data.getExtras().getString("starttime");
                endtime = data.getExtras().getString("endtime");
                type = data.getExtras().getString("type");
                if (type.equals("0")) {
                    tv_studio_birthday.setText("每天" + starttime + "-" + endtime);
                } else {
                    tv_studio_birthday.setText("工作日" + starttime + "-" + endtime);
                }
            } else {
                // Any other non-OK answer, such as a cancelled pick or crop, hides the spinner
                // that may still be showing.
                showLoadding(false);
            }
        }
    }

    /**
     * Checks name, introduction, service-time label and tags in that order; the first empty one
     * shows a toast and returns while still in edit mode. The time check reads the label, so hours
     * filled from the profile or from the picker both count.
     */
    public void save() {
        String name = ed_studio_name.getText().toString();
        String introduction = ed_studio_introduce.getText().toString();
        String birth = tv_studio_birthday.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showToast(mContext, "请填写你的姓名");
            return;
        }
        if (StringUtils.isEmpty(introduction)) {
            ToastUtil.showToast(mContext, "请输入工作室介绍");
            return;
        }
        if (StringUtils.isEmpty(birth)) {
            ToastUtil.showToast(mContext, "请选择你的服务时间");
            return;
        }
        if (tabs.size() == 0) {
            ToastUtil.showToast(mContext, "请选择你的擅长领域");
            return;
        }
        // The screen returns to view mode before the request is sent; a failed save turns edit mode
        // back on.
        tvRight.setText("编辑");
        isEdit = false;
        tc_img_download.setVisibility(View.VISIBLE);
        // Builds the request body from the form together with imgurl, the stored hours and type,
        // and tabs; the third field is sent empty.
        String json = UrlFormater.forManagerInfo(name, imgurl, "", introduction, starttime, endtime, type, tabs);
        saveUseData(json);
    }

    /**
     * Loads the profile with the spinner on, fills the form in view mode and then chains the QR
     * request. The spinner is hidden at the end of a successful load or on error.
     */
    public void MyBaseInfo() {
        showLoadding(true);
        netApi.MyBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Registered with manager so onDestroy can cancel the request.
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<ManagerResponce>() {
                    @Override
                    public void onNextSuccess(ManagerResponce response) {
                        // Kept for the share button and for the QR request that follows.
                        result = response;
                        if (result != null) {
                            if (!StringUtils.isEmpty(result.getImgUrl())) {
                                tv_studio_upload.setVisibility(View.GONE);
                                ImageLoaderUtils.getInstance().loadImage(mContext, iv_head, result.getImgUrl(), R.mipmap.studio_woman, "");
                                imgurl = result.getImgUrl();
                            } else {
                                tv_studio_upload.setVisibility(View.VISIBLE);
                            }
                            if (!StringUtils.isEmpty(result.getOccupation())) {
                                tv_studio_type.setText("" + result.getOccupation());
                            }
                            // Prefers the health manager name and falls back to the account name,
                            // for both the editable field and the heading.
                            if (!StringUtils.isEmpty(result.getHealthManagerName())) {
                                ed_studio_name.setText(result.getHealthManagerName());
                                tv_studio_name.setText("" + result.getHealthManagerName());
                            } else {
                                ed_studio_name.setText(result.getName());
                                tv_studio_name.setText("" + result.getName());
                            }
                            ed_studio_introduce.setText(result.getIntroduction());

                            // The list is cleared and refilled in place, keeping the same object
                            // that the tag picker receives.
                            tabs.clear();
                            tabs.addAll(result.getHealthManagerTags());
                            if (tabs != null && tabs.size() != 0) {
                                ll_studio_tabs.removeAllViews();
                                String tabName = "";
                                for (int i = 0; i < tabs.size(); i++) {
                                    tabName = tabs.get(i);
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_black_tabs, null);
                                    TextView tabsName = view.findViewById(R.id.item_tabs_name);
                                    ImageView tabsError = view.findViewById(R.id.item_tabs_error);
                                    tabsName.setText(tabName);
                                    tabsError.setVisibility(View.GONE);
                                    ll_studio_tabs.addView(view);
                                }
                                tv_studio_territory.setText("已选" + tabs.size() + "个");
                                ll_studio_tabs.setVisibility(View.VISIBLE);
                            }

                            // A studio whose service times are not set yet leaves the row empty.
                            if (result.getServiceTime() != null) {
                                // keep only the HH:mm part of the service times
                                starttime = result.getServiceTime().getServiceStartTime().substring(11, 16);
                                // The same cut as for the start time: substring(11, 16) keeps
                                // indexes 11 to 15. The numeric type becomes a string so it can be
                                // compared with "0".
                                endtime = result.getServiceTime().getServiceEndTime().substring(11, 16);
                                type = result.getServiceTime().getServiceTimeType() + "";
                                if (type.equals("0")) {
                                    tv_studio_birthday.setText("每天" + starttime + "-" + endtime);
                                } else {
                                    tv_studio_birthday.setText("工作日" + starttime + "-" + endtime);
                                }
                            }
                            // Puts the screen into view mode; isEdit is false here, so
                            // activityEdit removes the listeners registered in onCreate.
                            tvRight.setText("编辑");
                            activityEdit();

                            // Runs only after the profile arrives, because the scene is built from
                            // result's manager id.
                            MiniProgQrResource();
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        showLoadding(false);
                    }

                });
    }

    /**
     * Builds a scene string from the manager id, the stored referral code and fixed labels,
     * requests the mini-program resource for its index page, and stores the returned path in
     * HealthManagerUrl for the share link.
     */
    public void MiniProgQrResource() {
        showLoadding(true);
        String scene = UrlFormater.forSceneResponse(result.getHealthManagerId(), JK724Utils.getReferralCode(), "expert-home", "betterhealth", "studio-follow");
        netApi.MiniProgQrResource("YOUR_MINI_PROGRAM_APP_ID", scene, "pages/index/index")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<StringResponse>() {
                    @Override
                    public void onNextSuccess(StringResponse response) {
                        if (response != null) {
                            HealthManagerUrl = response.getResult();
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        showLoadding(false);
                    }

                });
    }

    /**
     * Uploads the local cropped file and, once the server returns an image, stores its URL in
     * imgurl and shows it in the avatar view.
     */
    public void updataImg(String img) {
        netApi.uploadImg(img)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<UpdataResponse>() {
                    @Override
                    public void onNextSuccess(UpdataResponse response) {
                        // This local result is the upload result; it shadows the profile field of
                        // the same name.
                        UpdataResponse.ResultBean result = response.getResult();
                        if (result != null) {
                            showLoadding(false);
                            imgurl = result.getImgUrl();
                            ImageLoaderUtils.getInstance().loadImage(mContext, iv_head, result.getImgUrl(), R.mipmap.studio_woman, "");
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        showLoadding(false);
                    }

                });
    }

    /**
     * Posts the form JSON through the overload of MyBaseInfo that takes a body. Unlike the other
     * requests, this subscription is not added to manager.
     */
    public void saveUseData(String json) {
        netApi.MyBaseInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse response) {
                        if (response.isSuccess()) {
                            // On success, the heading's name is stored as the user's full name.
                            JK724Utils.setFullName(tv_studio_name.getText().toString());
                            showLoadding(false);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        // Nothing was stored: the form returns to edit mode with the edits kept.
                        tvRight.setText("保存");
                        isEdit = true;
                        tc_img_download.setVisibility(View.GONE);
                        activityEdit();
                    }

                });
    }

    /**
     * View mode removes the head, territory and service-time click listeners, makes both text
     * fields unfocusable, shows pencil icons and hides the upload hint. Edit mode reverses each of
     * these steps.
     */
    public void activityEdit() {
        if (!isEdit) {
            ll_studio_territory.setOnClickListener(null);
            ll_studio_birth.setOnClickListener(null);
            ll_head.setOnClickListener(null);
            ed_studio_name.setFocusable(false);
            ed_studio_name.setFocusableInTouchMode(false);
            ed_studio_introduce.setFocusable(false);
            ed_studio_introduce.setFocusableInTouchMode(false);
            img_studio_black1.setImageResource(R.mipmap.pencil_icon);
            img_studio_black2.setImageResource(R.mipmap.pencil_icon);
            tv_studio_upload.setVisibility(View.GONE);
        } else {
            ll_studio_territory.setOnClickListener(this);
            ll_studio_birth.setOnClickListener(this);
            ll_head.setOnClickListener(this);
            ed_studio_name.setFocusable(true);
            ed_studio_name.setFocusableInTouchMode(true);
            ed_studio_introduce.setFocusable(true);
            ed_studio_introduce.setFocusableInTouchMode(true);
            img_studio_black1.setImageResource(R.drawable.center_btn_right);
            img_studio_black2.setImageResource(R.drawable.center_btn_right);
            tv_studio_upload.setVisibility(View.VISIBLE);
        }
    }

}
