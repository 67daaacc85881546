/*
 * Shows a certification application form, fills it from the user's profile, and submits it
 * together with profile values carried in on the intent. onCreate binds views, injects the router
 * flag and reads the "info" extra, then runs initView, which wires listeners, the area picker and
 * the first profile load. The phone, email, area, institution and tag list on screen, plus the
 * info extra, feed SubmitData. The tag list is shared state: getData sets it, onActivityResult
 * replaces it and the submit sends it. Every network subscription joins one CompositeDisposable
 * that onDestroy disposes.
 */
package com.studio.sfkr.healthier.view.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.UrlFormater;
import com.studio.sfkr.healthier.common.net.support.bean.InfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ThankJioninDialog;
import com.studio.sfkr.healthier.common.ui.ActionSheetDialog;
import com.studio.sfkr.healthier.common.ui.ProvinceCityDistrictDialog;
import com.studio.sfkr.healthier.common.ui.TagLayout;
import com.studio.sfkr.healthier.common.util.PictureUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.ExitAppliation;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class PerfectDataActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by the router's Autowired injector from the intent extra of the same name; it chooses
     * what happens after a successful submit.
     */
    @Autowired(name = "isFromRecruit")
    boolean isFromRecruit = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private NetApi netApi;
    private CompositeDisposable manager;
    private Boolean Img = true;
    /**
     * Selected tags: loaded from the profile, replaced by the tag picker's result and sent with
     * the submission.
     */
    private ArrayList<String> tabs = new ArrayList<>();
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_email)
    EditText ed_email;
    @BindView(R.id.ll_studio_territory)
    RelativeLayout ll_studio_territory;
    @BindView(R.id.tv_studio_territory)
    TextView tv_studio_territory;
    @BindView(R.id.ll_studio_tabs)
    TagLayout ll_studio_tabs;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_institution)
    EditText ed_institution;
    @BindView(R.id.btn_apply_submit)
    TextView btn_apply_submit;
    @BindView(R.id.v_bar)
    View v_bar;
    /**
     * Profile values passed in through the "info" extra. SubmitData reads the name, occupation,
     * introduction, image and certificate URLs and ID number from here, not from the form.
     */
    InfoResponse info;
    private ActionSheetDialog actionType;
    public String picTime;
    /**
     * Profile returned by getData; it is used only to fill the form.
     */
    private InfoResponse bean;
    public final int CAMERA_WITH_DATA = 1;
    public final int PHOTO_PICKED_WITH_DATA = 2;
    public final int PHOTO_REQUEST_CUT = 3;

    Uri outputUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), PictureUtils.picTime + "_pic.png"));
    private ProvinceCityDistrictDialog dialog;
    private int provinceId;
    private int cityId;
    private int areaId;
    /**
     * District sent on submit as text. It stays 0, sent as "0", unless the profile has a nonzero
     * district or the user picks one.
     */
    private int addressDistrictId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_data);
        // Views must be bound before initView touches them. The router injection sets
        // isFromRecruit, which the submit success path reads.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        // SubmitData dereferences this without a check, so the launching intent must carry an
        // InfoResponse under "info".
        info = (InfoResponse) getIntent().getSerializableExtra("info");
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
    }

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
        llAddress.setOnClickListener(this);
        ll_studio_territory.setOnClickListener(this);
        // The picker receives provinceId, cityId and areaId as they are now, all still 0 at this
        // point. On a pick it shows "province-city-district" and keeps only the district id, which
        // becomes the one submitted.
        dialog = new ProvinceCityDistrictDialog(mContext, new ProvinceCityDistrictDialog.AreaPickListener() {
            @Override
            public void AreaPick(ProvinceCityDistrictDialog addressDialog, int selectProvinceId, int selectCityId, int selectAreaId, String selectProvinceText, String selectCityText, String selectAreaText) {
                tvAddress.setText(selectProvinceText + "-" + selectCityText + "-" + selectAreaText);
                areaId = selectAreaId;
                addressDistrictId = areaId;
                addressDialog.dismiss();
            }
        }, provinceId, cityId, areaId);
        new ArrayList<>();
        btn_apply_submit.setOnClickListener(this);

        actionType = new ActionSheetDialog(this).builder().setCancelable(true)
                .setCanceledOnTouchOutside(true);
        StringUtils.setEditTextInhibitInputSpeChat(ed_phone, 11);
        // Relies on setupActivityComponent having already set netApi and manager.
        getData();
    }

    public void goToChoose() {
        dialog.show();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // netApi and manager are created here rather than in onCreate; getData and SubmitData both
        // need them.
        this.netApi = appComponent.getNetApi();
        this.manager = new CompositeDisposable();
    }

    @Override
    public void onClick(View v) {
        // One listener serves three rows: the submit button, the address row, which opens the area
        // picker, and the territory row, which opens the tag picker with the current tags.
        switch (v.getId()) {
            case R.id.btn_apply_submit:
                SubmitData();
                break;
            case R.id.ll_address:
                goToChoose();
                break;
            case R.id.ll_studio_territory:
                RouterHelper.jumpToAddTab(PerfectDataActivity.this, tabs,1);
                break;
        }
    }

    /**
     * Gathers the form fields and the info values, checks email and institution, then posts
     * everything in one request.
     */
    private void SubmitData() {
        String name =  info.getFullName();
        String email = ed_email.getText().toString();
        String industry = info.getOccupation();
        String institution = ed_institution.getText().toString();
        String workIntro =  info.getIntroduction();
        String phoneNumber = ed_phone.getText().toString();
        // Email is optional: only a nonempty value is checked, so an empty field is submitted as
        // empty.
        if (!StringUtil.isEmpty(email)) {
            if (!StringUtils.isEmail(email)) {
                ToastUtil.showToast(this, "请输入正确的邮箱");
                return;
            }
        }
        // A nonempty institution is rejected when getSpecialCharacter returns an empty result for
        // it; an empty institution skips the check.
        String specIntro = StringUtils.getSpecialCharacter(institution);
        if (!StringUtil.isEmpty(institution)) {
            if (StringUtils.isEmpty(specIntro)) {
                ToastUtil.showToast(this, "任职机构名称不符合规则，请重新填写");
                return;
            }
        }
        showLoadding(true);
        // The district id goes as text, so 0 becomes "0". The tags list is whatever getData or the
        // tag picker last left in it.
        netApi.setSubmitInfo(UrlFormater.forMyDataInfo(name,info.getHeadImgUrl(),email, info.getCertificateFileUrl(), addressDistrictId+"",industry,institution,workIntro,phoneNumber,tabs,info.getOccupations(),info.getIdCardNumber()))
               .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnSubscribe(addToManager())
              .subscribe(new NetObserver<BaseResponse>() {
                           @Override
                           public void onNextSuccess(BaseResponse result) {
                               showLoadding(false);
                               // Outside recruitment, the activity is added to ExitAppliation, the
                               // status screen is opened and then exit is called. From
                               // recruitment, a thank-you dialog is shown instead, and it cannot
                               // be dismissed by back or by an outside touch.
                               if(!isFromRecruit){
                                   ExitAppliation.getInstance().addActivity(PerfectDataActivity.this);
                                   RouterHelper.jump("/login/studiostate");
                                   ExitAppliation.getInstance().exit();
                               }else{
                                   A_ThankJioninDialog a_thankJioninDialog = new A_ThankJioninDialog(PerfectDataActivity.this);
                                   a_thankJioninDialog.setCanceledOnTouchOutside(false);
                                   a_thankJioninDialog.setCancelable(false);
                                   a_thankJioninDialog.show();
                               }
                           }
                            @Override
                          public void onErrorHappend(BaseResponse.ErrorResult result) {
                              showLoadding(false);
                              // Code "204" leads to the same status-screen path as a non-recruit
                              // success, whatever isFromRecruit is. Any other error only hides the
                              // loading indicator.
                              if ("204".equals(result.getCode())) {
                                   ExitAppliation.getInstance().addActivity(PerfectDataActivity.this);
                                   RouterHelper.jump("/login/studiostate");
                                   ExitAppliation.getInstance().exit();
                               }
                           }
                       });
    }



    /**
     * Loads the current profile and copies it into the form; on error the form stays as it was.
     */
    private void getData() {
        showLoadding(true);
        netApi.getMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserver<InfoResponse>() {
                    @Override
                    public void onNextSuccess(InfoResponse result) {
                        showLoadding(false);
                        bean = result;
                        // Prefers the contact phone; when that is empty the account phone is shown
                        // instead.
                        if(StringUtils.isEmpty(bean.getLinkPhoneNumber())){
                            ed_phone.setText(bean.getPhoneNumber());
                        }else{
                            ed_phone.setText(bean.getLinkPhoneNumber());
                        }
                        ed_email.setText(bean.getEmailAddress());
                        // District 0 means none is stored, so the current addressDistrictId and
                        // address text are kept.
                        if(bean.getAddressDistrictId()!=0){
                            addressDistrictId = bean.getAddressDistrictId();
                            tvAddress.setText(bean.getRegion().getMergeName());
                        }
                        // Clear then addAll keeps the same list object. If the profile has no
                        // tags, the tag views and count text are left as they were.
                        tabs.clear();
                        tabs.addAll(bean.getTags());
                        if (tabs != null && tabs.size() != 0) {
                            ll_studio_tabs.removeAllViews();
                            for(int i=0;i<tabs.size();i++){
                                String tabName =  tabs.get(i);
                                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_foot_tabs, null);
                                TextView item_tabs_name = (TextView) inflate.findViewById(R.id.item_tabs_name);
                                item_tabs_name.setText(tabName);
                                ll_studio_tabs.addView(inflate);
                            }
                            // Count label; for example, three tags give "已选3个".
                            tv_studio_territory.setText("已选" + tabs.size() + "个");
                            ll_studio_tabs.setVisibility(View.VISIBLE);
                        }
                        ed_institution.setText(bean.getPlaceOfWork());
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        showLoadding(false);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 carries a tag list under "tabs"; any other result just hides the
        // loading indicator.
        if (resultCode == 11) {
            // Replaces the tags list object rather than refilling it, so later submits send the
            // picker's list.
            tabs = data.getExtras().getStringArrayList("tabs");
            ll_studio_tabs.setVisibility(View.GONE);
            if (tabs != null && tabs.size() != 0) {
                   ll_studio_tabs.removeAllViews();
                for(int i=0;i<tabs.size();i++){
                    String tabName =  tabs.get(i);
                    View inflate = LayoutInflater.from(this).inflate(R.layout.item_foot_tabs, null);
                    TextView item_tabs_name = (TextView) inflate.findViewById(R.id.item_tabs_name);
                    item_tabs_name.setText(tabName);
                    ll_studio_tabs.addView(inflate);
                }
                tv_studio_territory.setText("已选" + tabs.size() + "个");
                tv_studio_territory.setVisibility(View.VISIBLE);
                ll_studio_tabs.setVisibility(View.VISIBLE);
            } else {
                ll_studio_tabs.removeAllViews();
                ll_studio_tabs.setVisibility(View.GONE);
                tv_studio_territory.setText("");
                tv_studio_territory.setVisibility(View.VISIBLE);
            }
        } else {

            showLoadding(false);
        }
    }


    /**
     * Checks an ID string against the pattern for the given type. String.matches needs the whole
     * string to match. Empty or null input, or an unknown type, gives false.
     */
    public boolean validateIdCard10(String idCard,int Type){
        switch (Type) {
            case 0://身份证
                if (!TextUtils.isEmpty(idCard)) {
                    // Accepts 15 digits, 18 digits, or 17 digits followed by X, x, Y or y; for
                    // example, 16 digits fails.
                    String regEx =  "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)";
                    return idCard.matches(regEx);
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(idCard)) {
                    // Accepts 3 to 21 ASCII letters or digits.
                    String regEx =  "(^[a-zA-Z0-9]{3,21}$)";
                    return idCard.matches(regEx);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(idCard)) {
                    // One CJK character, the literal "字第", 4 to 8 letters or digits, and an
                    // optional final "号".
                    String regEx =  "(^[\\u4E00-\\u9FA5](字第)([0-9a-zA-Z]{4,8})(号?)$)";
                    return idCard.matches(regEx);
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(idCard)) {
                    // An uppercase letter, then 6 to 18 digits, then optionally one word character
                    // in parentheses, e.g. "A123456(7)".
                    String regEx =  "(^([A-Z]\\d{6,18}(\\(\\w{1}\\))?)$)";
                    return idCard.matches(regEx);
                }
                // empty input falls through to case 4
            case 4:
                if (!TextUtils.isEmpty(idCard)) {
                    // Because matches covers the whole input, this accepts exactly 8 digits,
                    // exactly 10 letters or digits, or exactly 18 digits.
                    String regEx =  "(^\\d{8}|^[a-zA-Z0-9]{10}|^\\d{18}$)";

                    return idCard.matches(regEx);
                }
                break;
            default:
                return false;
        }

        return false;
    }
    /**
     * Each request's Disposable joins manager as it subscribes, so onDestroy can cancel requests
     * still running.
     */
    private Consumer<Disposable> addToManager() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) {
                manager.add(d);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests, so their callbacks no longer run against the
        // destroyed screen.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

}
