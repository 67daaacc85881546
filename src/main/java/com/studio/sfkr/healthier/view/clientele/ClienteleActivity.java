/*
 * Shows one customer's detail screen. On creation it binds the views, builds two four-column
 * button grids, then requests the customer's profile and the management navigation; each
 * successful profile load then requests that customer's own navigation. Requests run on the io
 * scheduler and deliver on the main thread, where the observers fill the text views and refill
 * listOne or listTwo in place, because each adapter holds those same lists. A tap on a grid cell
 * opens the button's URL, or, when the URL is empty, maps the button's code to a route in jumpUrl.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情
 */
public class ClienteleActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cliente_sex)
    ImageView iv_cliente_sex;
    @BindView(R.id.tv_cliente_age)
    TextView tv_cliente_age;
    @BindView(R.id.tv_cliente_phone)
    TextView tv_cliente_phone;
    @BindView(R.id.tv_server_time)
    TextView tv_server_time;
    @BindView(R.id.tv_add_type)
    TextView tv_add_type;
    @BindView(R.id.rl_user_icon)
    RelativeLayout rl_user_icon;
    @BindView(R.id.limg_user_icon)
    ImageView limgUserIcon;
    @BindView(R.id.tv_my_Name)
    TextView tv_my_Name;
    @BindView(R.id.rv_one)
    RecyclerView rv_one;
    @BindView(R.id.ll_rvtwo)
    LinearLayout ll_rvtwo;
    @BindView(R.id.ll_rvOne)
    LinearLayout ll_rvOne;
    @BindView(R.id.ll_rvtwo_hint)
    LinearLayout ll_rvtwo_hint;
    @BindView(R.id.rv_two)
    RecyclerView rv_two;
    @BindView(R.id.rl_server_time)
    RelativeLayout rl_server_time;
    @BindView(R.id.rl_add_type)
    RelativeLayout rl_add_type;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @Autowired
    String customerId;
    /**
     * Set in setupActivityComponent and nulled in onDestroy. The profile observer checks it before
     * chaining the navigation request, since a response can arrive after the screen is destroyed.
     */
    private NetApi netApi;
    private CompositeDisposable manager;
    /**
     * Backing list of btnOneAdapter, filled by getMyNavigations. The adapter keeps this same
     * reference, so the list is cleared and refilled in place rather than replaced.
     */
    List<NavigationsResponce.BtnsBean> listOne = new ArrayList<>();
    /**
     * Backing list of btntwoAdapter, filled by getguanliNavigations under the same in-place rule.
     */
    List<NavigationsResponce.BtnsBean> listTwo = new ArrayList<>();
    BtnOneAdapter btnOneAdapter;
    BtnOneAdapter btntwoAdapter;
    /**
     * Both are set by getUserInfo: username copies the name finally displayed, and userId comes
     * from the profile. The consulting route in jumpUrl needs them, so that button does nothing
     * until a profile load has succeeded.
     */
    String username ;
    String userId ;

    /**
     * Builds both grids with their click handlers, then turns on the loading indicator and starts
     * the profile and management-navigation requests. customerId must already be set, since the
     * profile request and the first grid's clicks read it.
     */
    private void initRecycle() {
        btnOneAdapter = new BtnOneAdapter(listOne);
        rv_one.setLayoutManager(new GridLayoutManager(this, 4));
        rv_one.setAdapter(btnOneAdapter);
        btnOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A button with an empty URL is routed by its code. Otherwise the literal
                // placeholder {customerId} is replaced; for example, "/x?c={customerId}" with
                // customerId "42" opens "/x?c=42".
                if(StringUtils.isEmpty(listOne.get(position).getUrl())){
                    jumpUrl(listOne.get(position));
                }else{//替换链接中的 customerId
                    RouterHelper.openUrl(listOne.get(position).getUrl().replace("{customerId}",customerId));
                }
            }
        });
        // With nested scrolling off, the grid does not take part in nested scrolling with an
        // enclosing scrolling parent such as the page's ScrollView.
        rv_one.setNestedScrollingEnabled(false);

        btntwoAdapter = new BtnOneAdapter(listTwo);
        // Four columns, matching the quarter-width cells set in bindData.
        rv_two.setLayoutManager(new GridLayoutManager(this, 4));
        rv_two.setAdapter(btntwoAdapter);
        btntwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the first grid, URLs here are opened exactly as given, with no
                // {customerId} substitution.
                if(StringUtils.isEmpty(listTwo.get(position).getUrl())){
                    jumpUrl(listTwo.get(position));
                }else{
                    RouterHelper.openUrl(listTwo.get(position).getUrl());
                }
            }
        });
        rv_two.setNestedScrollingEnabled(false);
        // One indicator covers both requests. Whichever observer finishes first, on success or
        // error, hides it, even while the other request is still pending.
        showLoadding(true);
        getUserInfo(customerId);
        getguanliNavigations();

    }
    /**
     * Maps the button's code to an index, then maps the index to a route. An unknown code gives
     * -1, which matches no case, so the tap does nothing; a null code makes the string switch
     * throw NullPointerException.
     */
    private void jumpUrl(NavigationsResponce.BtnsBean btnsBean){
        int nTup;
        final String code = btnsBean.getCode();
        switch (code) {
            case "clientele-record":
                nTup = 0;
                break;
            case "medical-history":
                nTup = 1;
                break;
            case "visit-record":
                nTup = 2;
                break;
            case "visit-customer":
                nTup = 3;
                break;
            case "client-invite":
                nTup = 4;
                break;
            case "client-cusulting":
                nTup = 5;
                break;
            default:
                nTup = -1;
                break;
        }
        // Routes 0 and 2 take no arguments; routes 1, 3 and 4 pass customerId, and route 4 also
        // passes an empty string.
        switch (nTup) {
            case 0:  //客户档案
                RouterHelper.jumpToClienteleRecoed();
                break;
            case 1:
                RouterHelper.jumpToMedicalHistory(customerId);
                break;
            case 2:  //来访记录
                RouterHelper.jumpToVisitRecoed();
                break;
            case 3:
                RouterHelper.jumpToVisitCustomer(customerId);
                break;
            case 4:
                RouterHelper.jumpToInviteCustomer(customerId,"");
                break;
            case 5:
                // userId is only set after a profile load succeeds. Integer.parseInt throws
                // NumberFormatException if userId is not a decimal integer, and username carries
                // whatever tv_my_Name showed at that time.
                if(!StringUtils.isEmpty(userId))
                RouterHelper.jump("/cusulting/details","withUserId", Integer.parseInt(userId),"customerId", customerId, "withUserName", username);

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after the content view is set. The injection step must come before
        // initRecycle, because initRecycle reads customerId. The back arrow is then shown and the
        // right icon hidden.
        setContentView(R.layout.activity_cenle);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("客户信息");
        rl_user_icon.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        initRecycle();
    }
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Takes the NetApi from the app component and creates a fresh CompositeDisposable for this
        // screen.
        this.netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }
    @Override
    public void onDestroy() {
        // Disposes the composite and drops netApi, so a profile response that arrives late skips
        // its follow-up navigation request.
        super.onDestroy();
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        this.netApi = null;
    }



    /**
     *获取客户信息
     */
    public void getUserInfo(String customerId) {

        // Called from initRecycle and again from every onResume, so the first launch loads the
        // profile twice and each return to the screen reloads it. Each success also starts
        // getMyNavigations while netApi is still set.
        netApi.GetCustomer(customerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new NetObserver<ClienteleResponse>() {
                    @Override
                    public void onNextSuccess(ClienteleResponse responce) {
                        userId = responce.getUserId();

                        ImageLoaderUtils.getInstance().loadCircleImage(ClienteleActivity.this, limgUserIcon, responce.getHeadImgUrl(), R.drawable.center_btn_photo, "230");
                        // Name fallback order is show name, then remark name, then real name. If
                        // all three are empty the previous text stays, and username copies
                        // whatever is displayed.
                        if (!StringUtils.isEmpty(responce.getShowName())) {
                            tv_my_Name.setText(responce.getShowName());
                        } else if (!StringUtils.isEmpty(responce.getRemarkName())) {
                            tv_my_Name.setText(responce.getRemarkName());

                        } else if (!StringUtils.isEmpty(responce.getName())) {
                            tv_my_Name.setText(responce.getName());
                        }
                        username = tv_my_Name.getText().toString();
                        if (netApi != null) {
                            getMyNavigations();
                        }
                        // The link phone is preferred; otherwise the account phone is shown
                        // exactly as returned, even when it is empty.
                        if (!StringUtils.isEmpty(responce.getLinkPhoneNumber())) {
                            tv_cliente_phone.setText(responce.getLinkPhoneNumber());
                        } else {
                            tv_cliente_phone.setText(responce.getPhoneNumber());
                        }
                        //有生日 根据生日计算实际年龄
                        if (!StringUtils.isEmpty(responce.getBirthday())) {
                            // The birthday is reformatted by JK724Utils and then turned into an
                            // age. Appending "" makes the argument a String, so setText cannot
                            // resolve to its int resource-id overload.
                            String age = JK724Utils.formatterBirthdayTime(responce.getBirthday());
                            tv_cliente_age.setText(JK724Utils.getAgeByBirthDay(age) + "");
                            tv_cliente_age.setVisibility(View.VISIBLE);
                        } else {
                            // A later load that has a birthday shows it again. The same holds for
                            // the sex icon below.
                            tv_cliente_age.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(responce.getGender())) {
                            // Gender "1" shows the boy icon and any other integer shows the girl
                            // icon. A non-numeric value makes parseInt throw NumberFormatException
                            // inside the observer.
                            if (Integer.parseInt(responce.getGender()) == 1) {
                                iv_cliente_sex.setImageResource(R.mipmap.boy_icon);
                            } else {
                                iv_cliente_sex.setImageResource(R.mipmap.girl_icon);
                            }
                            iv_cliente_sex.setVisibility(View.VISIBLE);
                        } else {
                            iv_cliente_sex.setVisibility(View.GONE);
                        }
                        // An empty add-relation way leaves the text from an earlier load in place.
                        if (!StringUtils.isEmpty(responce.getAddRelationWay())) {
                            tv_add_type.setText(responce.getAddRelationWay());
                        }
                        //判断: 有开始时间就是专属服务
                        if(!StringUtils.isEmpty(responce.getExclusiveServiceStartTime())){
                            // With both a start and an end, the end time is passed to
                            // UIHelper.formatTime with the pattern yyyy-MM-dd'T'HH:mm:ss. If that
                            // returns false, the range "start～end" is shown; if true, the end date
                            // plus a suffix. A start alone shows the start plus a suffix, and no
                            // start leaves the text unchanged.
                            if(!StringUtils.isEmpty(responce.getExclusiveServiceEndTime())){
                                if(!UIHelper.formatTime(responce.getExclusiveServiceEndTime(),"yyyy-MM-dd'T'HH:mm:ss")){
                                    tv_server_time.setText(UIHelper.getShowTimedian(responce.getExclusiveServiceStartTime())+"～"+UIHelper.getShowTimedian(responce.getExclusiveServiceEndTime()));
                                }else {//小于当前时间就是已过期
                                    tv_server_time.setText(UIHelper.getShowTimedian(responce.getExclusiveServiceEndTime())+"服务过");
                                }
                            }else{
                                tv_server_time.setText(UIHelper.getShowTimedian(responce.getExclusiveServiceStartTime())+"开始");
                            }
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorMessage) {
                        showLoadding(false);

                    }
                });
    }

    /**
     * 获取客户档案的导航栏
     */
    public void getMyNavigations() {
        int nameOfid = 22; // 客户档案导航
        // Unlike getguanliNavigations, this request also sends customerId, so the buttons can
        // differ for each customer.
        netApi.getMyNavigations(nameOfid ,customerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new NetObserver<NavigationsResponce>() {
                    @Override
                    public void onNextSuccess(NavigationsResponce responce) {
                        List<NavigationsResponce.BtnsBean> mList = responce.getResult();
                        // A non-empty result replaces listOne's contents and shows its container.
                        // An empty result hides the container but leaves the old items in listOne.
                        if (!StringUtils.isEmptyList(mList)) {
                            listOne.clear();
                            for(NavigationsResponce.BtnsBean em:mList){
                                listOne.add(em);
                            }
                            // Needed because the list was changed in place behind the adapter's
                            // back.
                            btnOneAdapter.notifyDataSetChanged();
                            ll_rvOne.setVisibility(View.VISIBLE);

                        }else {
                            ll_rvOne.setVisibility(View.GONE);
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorMessage) {
                        showLoadding(false);
                    }
                });
    }
    /**
     * 获取客户管理中的导航
     */
    public void getguanliNavigations() {
        int nameOfid = 31; // 客户管理
        netApi.getMyNavigations(nameOfid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new NetObserver<NavigationsResponce>() {
                    @Override
                    public void onNextSuccess(NavigationsResponce responce) {
                        List<NavigationsResponce.BtnsBean> mList = responce.getResult();
                        // A non-empty result refills listTwo and shows both the hint row and the
                        // grid container. An empty one hides both and keeps listTwo's old items.
                        if (!StringUtils.isEmptyList(mList)) {
                            listTwo.clear();
                            if (!StringUtils.isEmptyList(mList)) {
                                listTwo.addAll(mList);
                            }
                            btntwoAdapter.notifyDataSetChanged();
                            ll_rvtwo_hint.setVisibility(View.VISIBLE);

                            ll_rvtwo.setVisibility(View.VISIBLE);

                        }else {
                            ll_rvtwo_hint.setVisibility(View.GONE);

                            ll_rvtwo.setVisibility(View.GONE);
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorMessage) {
                        showLoadding(false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile whenever the screen comes back to the foreground, so the data is
        // refreshed after returning from other screens, such as the one opened from rl_user_icon.
        getUserInfo(customerId);
    }

    @Override
    public void onClick(View v) {
        // rl_user_icon opens the update screen for customerId, iv_back closes this activity, and
        // any other id is ignored.
        switch (v.getId()) {
            case R.id.rl_user_icon://客户详情
                RouterHelper.jumpToUpdateRecoed(this, customerId);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 导航按钮的适配器
     */
    class BtnOneAdapter extends BaseQuickAdapter<NavigationsResponce.BtnsBean, BtnOneAdapter.ViewHolder> {


        /**
         * Shared by both grids. Each instance inflates item_btn_one for every cell and is given
         * one of the activity's lists, which BaseQuickAdapter keeps as its data.
         */
        public BtnOneAdapter(List<NavigationsResponce.BtnsBean> data) {
            super(R.layout.item_btn_one, data);
        }

        @Override
        protected void convert(ViewHolder holder, NavigationsResponce.BtnsBean item) {
            // All the cell work is done in the holder's bindData.
            holder.bindData(item);
        }



        /**
         * Its fields are filled by ButterKnife in the constructor, through the generated view
         * binding.
         */
        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.iv_img)
            ImageView ivImg;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.fl_item)
            FrameLayout flItem;


            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindData(NavigationsResponce.BtnsBean item) {

                // Each cell is made square at a quarter of the screen width less 4 px, using
                // integer division; on a 1080 px screen, (1080 - 4) / 4 = 269 px.
                int w = (DisplayUtils.getWidthPixels() - 4) / 4;
                ViewGroup.LayoutParams params = flItem.getLayoutParams();
                params.width = w;
                params.height = w;
                flItem.setLayoutParams(params);

                // The logo URL is loaded into ivImg, and the button's name is shown below it.
                ImageLoaderUtils.getInstance().loadImage(mContext, ivImg, item.getLogo(), "");
                tvName.setText(item.getName());
            }
        }
    }
}
