/*
 * Runs a certification application form whose fields are prefilled from the user's profile and
 * earlier identity verification: name, phone, head image, occupation tags, introduction and
 * certificate images. Images from the camera, the gallery or a crop are saved locally when needed
 * and uploaded through NetApi, and the Img flag decides whether each returned URL replaces the
 * head image or goes into the certificate grid. The grid's list imgsBeanLists keeps a marker entry
 * in its last slot, which the adapter draws as the add tile, so every new image is inserted just
 * before it. Submitting validates the form and packs it into an InfoResponse. It then checks the
 * name and ID number with the server and, on success, routes on to the next data screen with that
 * bean. netApi and manager come from setupActivityComponent, which has to run before initData
 * starts its requests.
 */
package com.studio.sfkr.healthier.view.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.InfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UpdataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VerifyResultResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.ActionSheetDialog;
import com.studio.sfkr.healthier.common.ui.CDTipPopWindow;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.FileUtils;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JKToast;
import com.studio.sfkr.healthier.common.util.PermissionUtil;
import com.studio.sfkr.healthier.common.util.PictureUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.ExitAppliation;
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
import java.util.HashMap;

/**
 * 工作室申请
 */

public class ApplyStudioActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_studio_type)
    TextView tv_studio_type;
    @BindView(R.id.ed_card_no)
    EditText ed_card_no;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_introduction)
    EditText ed_introduction;
    @BindView(R.id.iv_info)
    ImageView iv_info;
    @BindView(R.id.gv_poster)
    GridView gv_poster;
    @BindView(R.id.btn_apply_submit)
    TextView btn_apply_submit;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.ivhead)
    ImageView ivhead;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_correlation)
    LinearLayout ll_correlation;
    /**
     * Filled from the intent extra by RouterHelper.inject in onCreate, and false when the extra is
     * absent; it is only read when a successful verification passes it to jumpToPerfectData.
     */
    @Autowired(name = "isFromRecruit")
    boolean isFromRecruit = false;
    /**
     * Tip popup anchored to iv_info; it is shown once after layout and again on each tap of
     * iv_info.
     */
    CDTipPopWindow popWindow;
    /**
     * Decides where the next uploaded image goes: true makes it the head image, false adds it to
     * the certificate grid. Tapping the add tile sets it to false, and tapping the head row sets it
     * back to true.
     */
    private Boolean Img = true;

    private NetApi netApi;
    /**
     * Certificate image URLs with the add-tile marker always last, read directly by
     * GridViewAdapter; for example, a size of 10 means nine images plus the tile.
     */
    private ArrayList<String> imgsBeanLists = new ArrayList<>();
    //标签
    private ArrayList<String> tabs = new ArrayList<>();
    /**
     * Profile from getMyInfo, or a new InfoResponse created in SubmitData if the profile has not
     * arrived; the form values and the ID number are written onto it before routing.
     */
    private InfoResponse bean;
    /**
     * Head image reference sent on submit: the profile's value at first, then the URL of each
     * upload made while Img is true.
     */
    private String imgurl;
    private GridViewAdapter gridAdapter;
    /**
     * Holds the save-and-show and request subscriptions so onDestroy can dispose them.
     */
    private CompositeDisposable manager;
    /**
     * Last identity-verification result; when it is verified and has an ID number, it prefills the
     * ID and name fields.
     */
    private VerifyResultResponse verifyResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_studio);
        // Views must be bound before initView touches them, and RouterHelper.inject has to fill
        // isFromRecruit before any submit reads it.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        // Makes v_bar act as the title bar under the immersive status bar, with dark status-bar
        // text.
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
    }

    /**
     * Shows the back arrow, which finishes the screen, and sets the title; then initData wires the
     * form and starts loading.
     */
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("认证申请");

        initData();
    }

    private void initData() {
        ll_head.setOnClickListener(this);

        // The list starts as just the marker, so the grid shows only the add tile until the
        // profile or uploads insert images before it.
        imgsBeanLists = new ArrayList<>();


        imgsBeanLists.add("上传");

        // The adapter reads imgsBeanLists directly, so every change to the list must be followed
        // by notifyDataSetChanged.
        gridAdapter = new GridViewAdapter();
        gv_poster.setAdapter(gridAdapter);

        btn_apply_submit.setOnClickListener(this);
        iv_info.setOnClickListener(this);
        tv_studio_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag picker gets the current tabs, and its answer comes back to
                // onActivityResult with result code 11.
                RouterHelper.jumpToAddTab(ApplyStudioActivity.this, tabs);
            }
        });
        popWindow = new CDTipPopWindow(this);
        // Posting defers the first popup until iv_info has been laid out, so the popup has a
        // measured anchor.
        iv_info.post(new Runnable() {
            @Override
            public void run() {
                popWindow.show(iv_info);
            }
        });
        // Both requests run at the same time with no order between them; getData fills the profile
        // fields and getCardNo can then overwrite the name and ID fields with the verified values.
        getData();
        getCardNo();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Runs before initData's requests subscribe, because their doOnSubscribe steps add to
        // manager and they call netApi.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply_submit:
                // Only the submit button, the info icon and the head row use this listener; the
                // other views get their own anonymous listeners.
                SubmitData();
                break;
            case R.id.iv_info:
                popWindow.show(v);
                break;
            case R.id.ll_head:
                // The picked photo comes back as request 4 and becomes the head image.
                Img = true;
                ImageSelector.builder().useCamera(false).setSingle(true).setMaxSelectCount(1).start(this, 4);
                break;
        }
    }

    private void requestPersion(Activity activity) {
        // Asks for the camera permission with request code 1. On a grant it opens the camera. On a
        // denial it finishes the whole activity, not just the picker.
        PermissionUtil.requestPermisions(activity, 1, new String[]{Manifest.permission.CAMERA},
                new PermissionUtil.RequestPermissionListener() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        openCaram();
                    }

                    @Override
                    public void onRequestPermissionFail(int[] requestResults) {

                        finish();

                    }
                });
    }

    private void openCaram() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // picTime is kept in a field so that onActivityResult can rebuild the same file path;
            // for example, a picTime of "12345" gives "12345_pic.png" in external storage.
            picTime = System.currentTimeMillis() + "";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), picTime + "_pic.png")));//将拍取的照片保存到指定URI
            // Request code 1 sends the photo back to the CAMERA_WITH_DATA case, which reads it
            // from the file named above rather than from the result intent.
            startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: empty name, name
     * rejected by getSpecialCharacter, empty ID number, empty occupation, no certificates, empty
     * introduction, introduction rejected by getSpecialCharacter.
     */
    private void SubmitData() {
        String name = ed_name.getText().toString();
        // The filtered name is used only to decide whether the name is acceptable; the raw name is
        // what gets sent.
        String newNome = StringUtils.getSpecialCharacter(name);
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请填写姓名");
            return;
        }
        if (StringUtils.isEmpty(newNome)) {
            ToastUtil.showToast(this, "姓名不符合规则，请重新填写");
            return;
        }
        String card_no = ed_card_no.getText().toString();
        if (TextUtils.isEmpty(card_no)){
            ToastUtil.showToast(this, "请输入身份证号");
            return;
        }
        // The occupation check reads the displayed tag text, not tabs, so an empty label blocks
        // submission even if tabs holds entries.
        String occupation = tv_studio_type.getText().toString();
        String introduction = ed_introduction.getText().toString();
        String newintroduction = StringUtils.getSpecialCharacter(introduction);
        if (StringUtils.isEmpty(occupation)) {
            ToastUtil.showToast(this, "请选择职业");
            return;
        }

        ArrayList<String> imgs = new ArrayList<>();
        // A copy is counted so that dropping the last slot, which is always the marker, does not
        // change the list the grid shows.
        imgs.addAll(imgsBeanLists);
//        利用互相包含关系 复制同一份内容 使其存在不同的地城里面
        if (imgs.size() != 0) {
            imgs.remove(imgs.size() - 1);
        }
        if (imgs.size() == 0) {
            ToastUtil.showToast(mContext, "请上传证书");
            return;
        }
        String img_url = "";
        if (StringUtils.isEmpty(introduction)) {
            ToastUtil.showToast(mContext, "请填写个人简介");
            return;
        }
        if (StringUtils.isEmpty(newintroduction)) {
            ToastUtil.showToast(this, "个人简介不符合规则，请重新填写");
            return;
        }
        // The list is joined into one string with "|" between URLs; for example, [a, b, marker]
        // loses the marker, becomes "a|b", and then gets the marker back.
        if (imgsBeanLists.size() != 0) {
            imgsBeanLists.remove(imgsBeanLists.size() - 1);
            for (int i = 0; i < imgsBeanLists.size(); i++) {
                if (!imgsBeanLists.get(i).equals("上传")) {
                    if (i == 0) {
                        img_url = imgsBeanLists.get(i);
                    } else {
                        img_url = img_url + "|" + imgsBeanLists.get(i);
                    }
                }
            }
            // Putting the marker back restores the last-slot rule, so the grid still shows the add
            // tile if the user comes back to this screen.
            imgsBeanLists.add("上传");
        }


        // bean is still null here if the profile request has not succeeded yet.
        if (bean == null) {
            bean = new InfoResponse();
        }
        bean.setFullName(name);
        // imgurl can be null when there is no profile head image and no head image was uploaded.
        bean.setHeadImgUrl(imgurl);
        bean.setOccupation(occupation);
        bean.setIntroduction(introduction);
        bean.setCertificateFileUrl(img_url);
        bean.setOccupations(tabs);
        // Nothing is routed yet; moving on depends on the server accepting this name and ID pair.
        getVerify(name, card_no);
    }

    /**
     * Sends the ID number and name for server-side verification. The error callback is empty, so a
     * failed check leaves the user on this screen with the form intact.
     */
    private void getVerify(String name, final String card_no) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("identityCardNo", card_no);
        hashMap.put("name", name);
        netApi.getVerify(hashMap).subscribeOn(Schedulers.io())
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
                        ExitAppliation.getInstance().addActivity(ApplyStudioActivity.this);
                        // The ID number is set on the bean only after verification succeeds, so
                        // the bean passed on always carries a verified number.
                        bean.setIdCardNumber(card_no);
                        RouterHelper.jumpToPerfectData(bean, isFromRecruit);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });
    }

    private void getData() {
        // The indicator is hidden in both callbacks; getCardNo also hides it when its own request
        // finishes.
        showLoadding(true);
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
                    public void onNextSuccess(InfoResponse response) {
                        showLoadding(false);
                        bean = response;
                        imgurl = bean.getHeadImgUrl();
                        // A fixed host prefix is put in front of the profile's head path; later
                        // head uploads load their returned URL as it is.
                        ImageLoaderUtils.getInstance().loadCircleImage(mContext, ivhead, "https://img.sample-cdn.example/" + bean.getHeadImgUrl(), R.drawable.center_btn_photo, "230");
                        tv_phone.setText(bean.getPhoneNumber() + "");
                        // Profile tags are appended to whatever tabs already holds.
                        if (bean.getOccupations() != null && bean.getOccupations().size() > 0) {
                            tabs.addAll(bean.getOccupations());
                        }
                        // Tags are joined with "|" and no trailing separator; for example, [A, B]
                        // is shown as "A|B".
                        tv_studio_type.setText("");
                        for (int i = 0; i < tabs.size(); i++) {
                            if (i == tabs.size() - 1) {
                                tv_studio_type.append(tabs.get(i));
                            } else {
                                tv_studio_type.append(tabs.get(i) + "|");
                            }
                        }
                        ed_introduction.setText(bean.getIntroduction());

                        // split takes a regex, so the bar is escaped to split on a literal "|".
                        // Each URL goes before the marker in order, so "x|y" turns [marker] into
                        // [x, y, marker].
                        if (!StringUtils.isEmpty(bean.getCertificateFileUrl())) {
                            String[] certificate = bean.getCertificateFileUrl().split("\\|");
                            for (int i = 0; i < certificate.length; i++) {
                                String url = certificate[i];
                                int size = imgsBeanLists.size();
                                imgsBeanLists.add(size - 1, url);
                            }
                        }
                        gridAdapter.notifyDataSetChanged();
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }
    private void getCardNo() {
        // This request is not added to manager, so onDestroy does not cancel it.
        netApi.getVerifyResult().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<VerifyResultResponse>() {
                    @Override
                    public void onNextSuccess(VerifyResultResponse response) {
                        showLoadding(false);
                        verifyResult = response;
                        // The fields are prefilled only when the user is already verified and a
                        // non-empty ID number came back; otherwise they keep any profile or typed
                        // values.
                        if (verifyResult != null && verifyResult.isIsVerify()) {
                            if (!TextUtils.isEmpty(verifyResult.getIdentityCardNo())) {
                                ed_card_no.setText(verifyResult.getIdentityCardNo());
                                ed_name.setText(verifyResult.getName());
                                tv_name.setText(verifyResult.getName());
                            }
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }

    /**
     * Draws imgsBeanLists as a grid: the marker entry becomes the add tile and every other entry
     * becomes an image with a delete button.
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
            // A new row is inflated on every call and convertView is not reused, so each refresh
            // rebuilds all tiles and their listeners.
            final GridViewHolder itemViewHolder = new GridViewHolder();
            View rowView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_comment, null);
            itemViewHolder.imageView = (ImageView) rowView.findViewById(R.id.iv_poster);
            itemViewHolder.iv_poster_delete = (ImageView) rowView.findViewById(R.id.iv_poster_delete);
            itemViewHolder.rl_pic_hint = (RelativeLayout) rowView.findViewById(R.id.rl_pic_hint);
            itemViewHolder.add_pic_hint = (RelativeLayout) rowView.findViewById(R.id.add_pic_hint);
            rowView.setTag(itemViewHolder);

            // The camera drawable is the default picture; for image entries, loadImage replaces
            // it.
            itemViewHolder.imageView.setImageResource(R.drawable.camare);

            String imgUrl = imgsBeanLists.get(position);

            // The marker is recognised by string equality, so a real URL equal to the marker text
            // would be drawn as the add tile.
            if (imgUrl.equals("上传")) {
                itemViewHolder.add_pic_hint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing Img here sends every upload from this sheet into the grid
                        // instead of the head image.
                        Img = false;
                        new ActionSheetDialog(mContext)
                                .builder()
                                .setCancelable(true).setCanceledOnTouchOutside(true)
                                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Gray,
                                        new ActionSheetDialog.OnSheetItemClickListener() {

                                            @Override
                                            public void onClick(int which) {
                                                // Both sheet items need mounted external storage;
                                                // otherwise they only show a toast.
                                                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                                    requestPersion(ApplyStudioActivity.this);
                                                    // The loading indicator shown here is hidden again
                                                    // in onActivityResult.
                                                    showLoadding(true);
                                                } else {
                                                    ToastUtils.show("没有找到SD卡或者正在使用请关闭usb连接模式");
                                                }

                                            }
                                        })
                                .addSheetItem("选择照片", ActionSheetDialog.SheetItemColor.Gray,
                                        new ActionSheetDialog.OnSheetItemClickListener() {

                                            @Override
                                            public void onClick(int which) {
                                                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                                                    // Allows up to nine images and uses the same request
                                                    // code 4 as the head picker, so only Img tells the
                                                    // two apart when the results are uploaded.
                                                    ImageSelector.builder()
                                                            .useCamera(false) // 设置是否使用拍照
                                                            .setSingle(false)  //设置是否单选
                                                            .setMaxSelectCount(9) // 图片的最大选择数量
                                                            .setViewImage(true) //是否点击放大图片查看
                                                            .start(ApplyStudioActivity.this, 4); // 打开相册
                                                    showLoadding(true);
                                                } else {
                                                    ToastUtils.show("没有找到SD卡或者正在使用请关闭usb连接模式");
                                                }
                                            }
                                        }).show();
                    }
                });
                //控制标签的问题
                itemViewHolder.add_pic_hint.setVisibility(View.VISIBLE);
                itemViewHolder.rl_pic_hint.setVisibility(View.GONE);
                // The marker sits at position 9 only when nine images come before it, so the add
                // tile is hidden once nine certificates are present.
                if (position == 9) {
                    itemViewHolder.add_pic_hint.setVisibility(View.GONE);
                    itemViewHolder.rl_pic_hint.setVisibility(View.GONE);
                }
            } else {
                itemViewHolder.add_pic_hint.setVisibility(View.GONE);
                itemViewHolder.iv_poster_delete.setVisibility(View.VISIBLE);
                // 加载图片
                ImageLoaderUtils.getInstance().loadImage(mContext, itemViewHolder.imageView, imgUrl, "230");

                itemViewHolder.iv_poster_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured when this row was built still matches the list,
                        // because notifyDataSetChanged rebuilds every row with fresh positions.
                        imgsBeanLists.remove(position);
                        gridAdapter.notifyDataSetChanged();
                    }
                });
            }
            // With the hint background removed, only the image and its delete button show on the
            // tile.
            itemViewHolder.rl_pic_hint.setBackground(null);
            // Square tile side: for example, a 1080 px wide screen at density 3 gives (1080 - 270)
            // / 4 = 202 px.
            int width = (DisplayUtils.getWidthPixels() - DisplayUtils.dp2px(90)) / 4;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) itemViewHolder.add_pic_hint.getLayoutParams();
            lp.width = width;
            lp.height = width;
            RelativeLayout.LayoutParams ilp = (RelativeLayout.LayoutParams) itemViewHolder.imageView.getLayoutParams();
            ilp.width = width;
            ilp.height = width;
            return rowView;
        }
    }

    /**
     * Request codes 1 to 3 select the cases in onActivityResult; the image selector results use
     * the literal 4.
     */
    public final int CAMERA_WITH_DATA = 1;   //调用相机
    public final int PHOTO_PICKED_WITH_DATA = 2; //调用相册
    public final int PHOTO_REQUEST_CUT = 3; //裁剪
    public String picTime;
    /**
     * Built once when the activity object is created, from PictureUtils.picTime at that moment;
     * PictureUtils.crop is given it as the crop destination.
     */
    Uri outputUri = Uri.fromFile(new File(Environment
            .getExternalStorageDirectory(), PictureUtils.picTime + "_pic.png"));


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request-code handling only runs for RESULT_OK; the result code 11 check below is
        // separate and applies to any request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_WITH_DATA:
                    if (PictureUtils.hasSdcard()) {
                        // The same file name as openCaram, so it only works if picTime has not
                        // changed since the camera was launched.
                        Uri orgUri = Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), picTime + "_pic.png"));

                        InputStream in = null;
                        try {
                            in = getContentResolver().openInputStream(orgUri);
                            Bitmap bmOutput = BitmapFactory.decodeStream(in);//通过URI获取图片
                            // The decoded bitmap is saved again through bitmapupdate, and the
                            // upload uses that saved file.
                            bitmapupdate(bmOutput);

                        } catch (FileNotFoundException e) {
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
                    } else {
                        JKToast.showToast("未找到存储卡，无法存储照片！");
                    }
                    break;

                case PHOTO_PICKED_WITH_DATA:
                    if (data != null)
                        PictureUtils.crop(this, data.getData(), outputUri);
                    break;

                case PHOTO_REQUEST_CUT:
                    showLoadding(true);
                    //生成文件
                    try {
                        // Each save gets a new file named with a timestamp down to the second, so
                        // two saves in the same second use the same name.
                        String pathname = FileUtils.getInst().getPhotoSavedPath() + "/" + TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss");
                        final File file = ImageUtils.getImageSaveFile(pathname, false);
                        // The cropped bitmap is read from the "data" extra, so a null intent or
                        // null extras lands in the catch below.
                        final Bitmap bitmap = data.getExtras().getParcelable("data");
                        PictureUtils.toSaveAndShow(file, bitmap, new Observer<String>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                manager.add(d);
                            }

                            @Override
                            public void onNext(String uri) {
                                //本地缓存path
                                updataImg(file.getAbsolutePath());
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
                    }
                    break;

                //相册选取图片
                case 4:
                    // ImageSelector returns local paths. Each path is uploaded separately, and
                    // each result becomes the head image or lands in the grid, as Img says, in
                    // the order it returns.
                    ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                    // Every returned path is uploaded in turn. When Img is true, each result
                    // overwrites imgurl, so the last one to come back becomes the head image.
                    for (String path : pathList) {
                        updataImg(path);
                    }
                    break;

            }
        }
        // Result code 11 carries the tag picker's list, which replaces tabs completely; the list
        // is shown joined with "  |  ", for example "A  |  B".
        if (resultCode == 11) {
            tabs = data.getExtras().getStringArrayList("tabs");
            if (tabs != null && tabs.size() != 0) {
                tv_studio_type.setText("");
                for (int i = 0; i < tabs.size(); i++) {
                    if (i == tabs.size() - 1) {
                        tv_studio_type.append(tabs.get(i));
                    } else {
                        tv_studio_type.append(tabs.get(i) + "  |  ");
                    }
                }
            } else {
                // An empty or missing list clears the label, so submission is blocked until tags
                // are picked again.
                tv_studio_type.setText("");
            }
        } else {
            // Any other result code, including a cancel, hides the loading indicator shown when
            // the picker or camera was opened.
            showLoadding(false);
        }
    }

    /**
     * Saves the bitmap to a timestamped file through PictureUtils.toSaveAndShow, then uploads that
     * file's path once saving reports success.
     */
    public void bitmapupdate(Bitmap bmOutput) {
        try {
            String pathname = FileUtils.getInst().getPhotoSavedPath() + "/" + TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss");
            final File file = ImageUtils.getImageSaveFile(pathname, false);
            PictureUtils.toSaveAndShow(file, bmOutput, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    manager.add(d);
                }

                @Override
                public void onNext(String uri) {
                    //本地缓存path
                    updataImg(file.getAbsolutePath());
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
        }
    }


    /**
     * Uploads one local file path. On success, the returned URL becomes the head image when Img is
     * true and otherwise goes into imgsBeanLists. The indicator is hidden only on an error or when
     * the response has a non-null result.
     */
    public void updataImg(final String img) {
        showLoadding(true);
        netApi.uploadImg(img).subscribeOn(Schedulers.io())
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
                        UpdataResponse.ResultBean result = response.getResult();
                        if (result != null) {
                            showLoadding(false);
                            if (Img) {
                                imgurl = result.getImgUrl();
                                ImageLoaderUtils.getInstance().loadCircleImage(ApplyStudioActivity.this,
                                        ivhead, result.getImgUrl(), R.drawable.center_btn_photo, "230");
                            } else {
                                //用来控制上传图片完毕以后不让显示加号
                                if (imgsBeanLists.size() < 10) {
                                    // A size of 10 means nine images plus the marker, so further
                                    // uploads are dropped. A list with no entries gets the URL and
                                    // then a new marker, which restores the last-slot rule.
                                    if (imgsBeanLists.size() > 0) {
                                        int size = imgsBeanLists.size();
                                        imgsBeanLists.add(size - 1, result.getImgUrl());
                                    } else {
                                        imgsBeanLists.add(result.getImgUrl());
                                        imgsBeanLists.add("上传");
                                    }
                                    gridAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }

    /**
     * Holds one tile's views; getView builds a new holder per row and stores it as the row tag.
     */
    static class GridViewHolder {
        ImageView imageView;
        ImageView iv_poster_delete;
        RelativeLayout rl_pic_hint;
        RelativeLayout add_pic_hint;
    }

    /**
     * Disposing cancels pending save-and-show work and requests whose callbacks would otherwise
     * touch this finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (manager != null) {
            // Cleared after disposing, so the null check above skips a second dispose.
            manager.dispose();
            manager = null;
        }
        // netApi is cleared as well, so no new request can start from this instance after
        // onDestroy.
        netApi=null;
    }
}
