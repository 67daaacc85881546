/*
 * Shows the user's certification application state and reacts to it. Each resume fetches the
 * user's info on an IO thread and renders it on the main thread. A status of "0" means submitted,
 * "1" passed and "2" denied, and each changes the title, text, picture and submit button; an empty
 * status or a "204" error shows the invitation to certify instead. The fetched status is kept in
 * healthManagerRequestStatus, which the back button and the click handler read later. netApi must
 * be set through setupActivityComponent before getData runs. A second request can rebuild a list
 * of service rows, one per entry the server reports as not opened.
 */
package com.studio.sfkr.healthier.view.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.InfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ServerManagerResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.ExitAppliation;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StudioStateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in setupActivityComponent; getData and getManagerAll dereference it without a null
     * check.
     */
    private NetApi netApi;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_state_pic)
    ImageView img_state_pic;
    @BindView(R.id.tv_state_context)
    TextView tv_state_context;
    @BindView(R.id.tv_state_title)
    TextView tv_state_title;
    @BindView(R.id.tv_state_submit)
    TextView tv_state_submit;
    @BindView(R.id.img_state_equity)
    ImageView img_state_equity;
    @BindView(R.id.ll_server_un_join)
    LinearLayout ll_server_un_join;
    @BindView(R.id.ll_server_un_join_list)
    LinearLayout ll_server_un_join_list;
    @BindView(R.id.img_studio_state_level)
    ImageView img_studio_state_level;
    @BindView(R.id.v_bar)
    View v_bar;

    /**
     * Filled by the generated injector during RouterHelper.inject in onCreate, and passed on
     * unchanged to every "/login/apply-studio" jump.
     */
    @Autowired
    boolean isFromRecruit = false;

    /**
     * Latest successful info response; null until the first fetch succeeds, yet the submit branch
     * of onClick reads its user id.
     */
    InfoResponse bean;
    private View headView;
    /**
     * Raw status from the last successful fetch; it stays null until then and is not touched by
     * failed fetches.
     */
    String healthManagerRequestStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up every @BindView id
        // in it.
        setContentView(R.layout.activity_studio_state);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        // Runs after binding because v_bar must already be bound to serve as the title-bar spacer.
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
    }

    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a passed application ("1") marks the "state" preference as 1 and routes
                // home first; every status, including null before the first fetch, then finishes
                // the activity.
                if (!StringUtils.isEmpty(healthManagerRequestStatus) && Integer.parseInt(healthManagerRequestStatus) == 1) {
                    SPUtil.setParam(StudioStateActivity.this, "state", 1);
                    RouterHelper.jump("/main/home");
                }
                finish();
            }
        });
        tvTitle.setText("认证申请");
        tv_right.setVisibility(View.GONE);
        img_studio_state_level.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume, not only in onCreate, refreshes the state after the user
        // returns from the application screen.
        getData();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
    }

    @Override
    public void onClick(View v) {
        // img_studio_state_level is registered with this listener in initView; the submit button's
        // behaviour is set per status by listeners in getData.
        switch (v.getId()) {
            case R.id.img_studio_state_level:
                RouterHelper.jumpToMyEquities(false);
                break;
            case R.id.tv_state_submit:
                // Passed status: besides going home, the comma-separated "name" preference records
                // the user once. Example: if the stored value is "12,34" and JK724Utils.getId()
                // returns "34", res becomes false and nothing is written. If it returns "56",
                // bean.getUserId() is appended after a comma. An empty stored value splits into
                // [""], so the first id is written alone.
                if (!StringUtils.isEmpty(healthManagerRequestStatus) && Integer.parseInt(healthManagerRequestStatus) == 1) {
                    SPUtil.setParam(StudioStateActivity.this, "state", 1);
                    RouterHelper.jump("/main/home");
                    boolean res = true;
                    String id = (String) SPUtil.getParam(StudioStateActivity.this, "name", "");
                    String[] arrSplit = id.split(",");
                    for (int i = 0; i < arrSplit.length; i++) {
                        if (arrSplit[i].equals(JK724Utils.getId())) {
                            res = false;
                        }
                    }
                    if (res) {
                        if (StringUtils.isEmpty(id)) {
                            SPUtil.setParam(StudioStateActivity.this, "name", bean.getUserId());
                        } else {
                            SPUtil.setParam(StudioStateActivity.this, "name", id + "," + bean.getUserId());
                        }
                    }
                } else if (StringUtils.isEmpty(healthManagerRequestStatus)) {
                    RouterHelper.jump("/login/apply-studio", "isFromRecruit", isFromRecruit);
                } else {
                    RouterHelper.jump("/login/apply-studio", "isFromRecruit", isFromRecruit);
                }
                break;
        }
    }

    private int positon = 1;

    /**
     * The loader shown here is hidden on success and on every error, so the screen is not left
     * blocked.
     */
    private void getData() {
        showLoadding(true);
        netApi.getMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<InfoResponse>() {
                    @Override
                    public void onNextSuccess(InfoResponse infoResponse) {
                        showLoadding(false);
                        bean = infoResponse;
                        // Caches the numeric id as a string, together with the user id, in
                        // JK724Utils for other screens; onClick compares against getId().
                        JK724Utils.setId(bean.getId() + "");
                        JK724Utils.setUserId(bean.getUserId());
                        if (!StringUtils.isEmpty(bean.getStatus())) {
                            // Any non-empty status hides the equity image. A status outside 0 to 2
                            // matches no case and leaves the other views as they were; a
                            // non-numeric status makes parseInt throw.
                            img_state_equity.setVisibility(View.GONE);
                            switch (Integer.parseInt(bean.getStatus())) {
                                case 0:
                                    tv_state_title.setText("您的申请已提交");
                                    tv_state_context.setText("我们会在1个工作日内完成审核");
                                    tv_state_submit.setVisibility(View.GONE);
                                    img_state_pic.setImageResource(com.studio.sfkr.healthier.R.mipmap.apply_state_submit);
                                    break;
                                case 1:
                                    tv_state_title.setText("您的申请已通过");
                                    tv_state_context.setText("感谢您的加入，用心服务好每个客户是我们的责任");
                                    tv_state_submit.setText("去服务");
                                    // Replaces any earlier listener, so after approval the button
                                    // opens main index tab 2 instead of the application screen.
                                    tv_state_submit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            RouterHelper.jumpToMainIndex(2);
                                        }
                                    });
                                    tv_state_submit.setVisibility(View.VISIBLE);
                                    img_state_pic.setImageResource(com.studio.sfkr.healthier.R.mipmap.apply_state_pass);
                                    break;
                                case 2:
                                    tv_state_title.setText("您的申请未通过");
                                    // The denial reason line appears only when the server sends
                                    // one; otherwise the context text is hidden.
                                    if (!StringUtil.isEmpty(bean.getDeniedReason())) {
                                        tv_state_context.setText("" + bean.getDeniedReason());
                                        tv_state_context.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_state_context.setVisibility(View.GONE);
                                    }
                                    tv_state_submit.setText("重新申请");
                                    tv_state_submit.setVisibility(View.VISIBLE);
                                    tv_state_submit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            RouterHelper.jump("/login/apply-studio", "isFromRecruit", isFromRecruit);
                                        }
                                    });
                                    img_state_pic.setImageResource(com.studio.sfkr.healthier.R.mipmap.img_state_nopass);
                                    break;
                            }
                        } else {
                            // No status yet: shows the invitation and a button leading to the
                            // application screen. The activity is registered with ExitAppliation,
                            // the same as in the "204" branch.
                            img_state_equity.setVisibility(View.VISIBLE);
                            ll_server_un_join.setVisibility(View.GONE);
                            tv_state_title.setText("完成职业资格认证");
                            tv_state_context.setText("参与健康公益活动推广，或提供健康咨询服务，获得收益");
                            tv_state_submit.setText("去认证");
                            tv_state_submit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHelper.jump("/login/apply-studio", "isFromRecruit", isFromRecruit);
                                }
                            });
                            ExitAppliation.getInstance().addActivity(StudioStateActivity.this);
                        }
                        // Stored only after rendering, so the back button and onClick act on the
                        // status now on screen.
                        healthManagerRequestStatus = bean.getStatus();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // Only a "204" code renders the same invitation as an empty status. Other
                        // errors keep whatever was shown before and only hide the loader.
                        if ("204".equals(errorResult.getCode())) {
                            img_state_equity.setVisibility(View.VISIBLE);
                            ll_server_un_join.setVisibility(View.GONE);
                            tv_state_title.setText("完成职业资格认证");
                            tv_state_context.setText("参与健康公益活动推广，或提供健康咨询服务，获得收益");
                            tv_state_submit.setText("去认证");
                            tv_state_submit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHelper.jump("/login/apply-studio", "isFromRecruit", isFromRecruit);
                                }
                            });
                            ExitAppliation.getInstance().addActivity(StudioStateActivity.this);
                        }
                        showLoadding(false);
                    }
                });
    }

    /**
     * Rebuilds the service row list from the server's not-opened entries, one inflated item view
     * per entry.
     */
    private void getManagerAll() {
        netApi.getManagerAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ServerManagerResponse>() {
                    @Override
                    public void onNextSuccess(ServerManagerResponse serverManagerResponse) {
                        // Clearing first keeps repeated responses from stacking duplicate rows.
                        ll_server_un_join_list.removeAllViews();
                        if (StringUtils.isEmptyList(serverManagerResponse.getNotOpenedList()))
                            ll_server_un_join.setVisibility(View.GONE);
                        else
                            ll_server_un_join.setVisibility(View.VISIBLE);
                        for (ServerManagerResponse.OpenedResult item : serverManagerResponse.getNotOpenedList()) {
                            // Inflated without a parent, so the row gets default layout params
                            // when addView attaches it.
                            View headView = LinearLayout.inflate(StudioStateActivity.this, R.layout.item_studio_server, null);
                            ImageView img_manager_pic = headView.findViewById(R.id.img_manager_pic);
                            TextView tv_manager_title = headView.findViewById(R.id.tv_manager_title);
                            TextView tv_manager_context = headView.findViewById(R.id.tv_manager_context);
                            TextView tv_manager_sum = headView.findViewById(R.id.tv_manager_sum);
                            RelativeLayout rl_manager_type = headView.findViewById(R.id.rl_manager_type);
                            LinearLayout ll_manager_end = headView.findViewById(R.id.ll_manager_end);
                            TextView tv_manager_join = headView.findViewById(R.id.tv_manager_join);
                            TextView tv_manager_audit = headView.findViewById(R.id.tv_manager_audit);
                            ImageLoaderUtils.getInstance().loadImage(mContext, img_manager_pic,
                                    item.getImgUrl(), "");
                            tv_manager_title.setText("" + item.getName());
                            tv_manager_context.setText("" + item.getIntroduction());
                            // The participant count is shown only when it is non-zero; for
                            // example, 5 becomes "5人参与".
                            if (item.getJoinHealthManagerQty() != 0) {
                                tv_manager_sum.setVisibility(View.VISIBLE);
                                tv_manager_sum.setText(item.getJoinHealthManagerQty() + "人参与");
                            } else {
                                tv_manager_sum.setVisibility(View.GONE);
                            }
                            // Row state by request status: "0" shows the orange under-review
                            // label, "1" shows the end section, "2" shows the orange failure
                            // label, and any other or empty value shows the join button. Exactly
                            // one of the three is visible in every case.
                            if (!StringUtils.isEmpty(item.getRequestStatus())) {
                                if (Integer.parseInt(item.getRequestStatus()) == 0) {
                                    tv_manager_audit.setText("审核中");
                                    tv_manager_audit.setTextColor(Color.parseColor("#FE7815"));
                                    tv_manager_audit.setVisibility(View.VISIBLE);
                                    tv_manager_join.setVisibility(View.GONE);
                                    ll_manager_end.setVisibility(View.GONE);
                                } else if (Integer.parseInt(item.getRequestStatus()) == 1) {
                                    tv_manager_audit.setVisibility(View.GONE);
                                    tv_manager_join.setVisibility(View.GONE);
                                    ll_manager_end.setVisibility(View.VISIBLE);
                                } else if (Integer.parseInt(item.getRequestStatus()) == 2) {
                                    tv_manager_audit.setText("审核失败");
                                    tv_manager_audit.setTextColor(Color.parseColor("#FE7815"));
                                    tv_manager_audit.setVisibility(View.VISIBLE);
                                    tv_manager_join.setVisibility(View.GONE);
                                    ll_manager_end.setVisibility(View.GONE);
                                } else {
                                    tv_manager_audit.setVisibility(View.GONE);
                                    tv_manager_join.setVisibility(View.VISIBLE);
                                    ll_manager_end.setVisibility(View.GONE);
                                }
                            } else {
                                tv_manager_audit.setVisibility(View.GONE);
                                tv_manager_join.setVisibility(View.VISIBLE);
                                ll_manager_end.setVisibility(View.GONE);
                            }
                            headView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the service's instruction page; for example, a service
                                    // type of 3 gives SFKR_WEB_URL_HOST +
                                    // "/service/instruction/3".
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/service/instruction/" + item.getHealthServiceType());
                                }
                            });
                            ll_server_un_join_list.addView(headView);
                        }
                    }

                    // Errors are ignored, so the list keeps its previous rows and visibility.
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });
    }
}
