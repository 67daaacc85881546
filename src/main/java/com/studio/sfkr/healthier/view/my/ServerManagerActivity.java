/*
 * Shows health service directions in two sections, one for the server's not-opened list and one
 * for its opened list, with one inflated row per item. getManagerAll fetches both lists and
 * rebuilds the two sections from scratch. It runs when the screen is created, on every resume, and
 * on pull-to-refresh. The look of each row depends on its numeric request status and on its
 * counts. Tapping a row opens a web instruction page for that service type. Request subscriptions
 * are tracked in a CompositeDisposable and cleared in onDestroy.
 */
package com.studio.sfkr.healthier.view.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.mbg.library.DefaultPositiveRefreshers.PositiveRefresherWithText;
import com.mbg.library.IRefreshListener;
import com.mbg.library.ISingleRefreshListener;
import com.mbg.library.RefreshRelativeLayout;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.ServerManagerResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ServerManagerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.base_refresh)
    RefreshRelativeLayout base_refresh;

    //是否参与的第一个Linearlayout
    @BindView(R.id.ll_server_join)
    LinearLayout ll_server_join;

    //是否参与的第一个框体内部的list
    @BindView(R.id.ll_server_join_list)
    LinearLayout ll_server_join_list;

    //是否参与的第二个Linearlayout
    @BindView(R.id.ll_server_un_join)
    LinearLayout ll_server_un_join;

    //是否参与的第二个框体内部的list
    @BindView(R.id.ll_server_un_join_list)
    LinearLayout ll_server_un_join_list;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.v_bar)
    View v_bar;

    private NetApi netApi;
    /**
     * Collects request subscriptions; onDestroy clears it, which cancels any request still
     * running.
     */
    private CompositeDisposable manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_manager);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();

        // The header's back arrow is shown and its right text hidden; both use this activity as
        // click listener, but onClick handles only the back arrow.
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("选择服务方向");
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        // Only pull-down refresh is enabled; pull-up loading stays off.
        base_refresh.setPositiveRefresher(new PositiveRefresherWithText(false));
        base_refresh.setPositiveEnable(true);//如果需要关闭默认下拉刷新功能,设成false就行
        base_refresh.setNegativeEnable(false);//如果需要加上默认上拉加载更多功能,设成true就行
        base_refresh.setPositiveOverlayUsed(false);
        // This listener and the single positive listener below both call getManagerAll. Each then
        // ends the refresh animation at once rather than when the response arrives.
        base_refresh.addRefreshListener(new IRefreshListener() {
            @Override
            public void onPositiveRefresh() {
                getManagerAll();
                base_refresh.positiveRefreshComplete();
            }

            @Override
            public void onNegativeRefresh() {

            }
        });
        base_refresh.addPositiveRefreshListener(new ISingleRefreshListener() {
            @Override
            public void onRefresh() {
                getManagerAll();
                base_refresh.positiveRefreshComplete();
            }
        });
        // onResume runs right after onCreate, so opening the screen issues two requests. Each
        // reply clears the old rows before adding new ones, so the later reply simply replaces the
        // earlier one.
        getManagerAll();
    }

   @Override
   protected void setupActivityComponent(AppComponent appComponent) {
        this.netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onResume() {
        super.onResume();
        getManagerAll();
    }

    @Override
    protected void onDestroy() {
        // clear disposes the current subscriptions but leaves the container usable; it runs before
        // super.onDestroy.
        manager.clear();
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; clicks from any other view fall through the switch and
        // do nothing.
        switch (v.getId()) {
        case R.id.iv_back:
            finish();
            break;
        }

    }

    /**
     * Fetches both service lists and rebuilds each section. Every call empties a section's
     * container before adding rows, so repeated calls from resume and refresh never duplicate
     * rows. Errors are ignored, and the rows already on screen stay.
     */
    private void getManagerAll() {
        netApi.getManagerAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<ServerManagerResponse>() {
                    @Override
                    public void onNextSuccess(ServerManagerResponse result) {
                        ll_server_un_join_list.removeAllViews();//先移除之前所有view
                        // The not-opened section is hidden when its list is empty, and its
                        // container was already emptied just above.
                        if (StringUtils.isEmptyList(result.getNotOpenedList())) {
                            ll_server_un_join.setVisibility(View.GONE);
                        } else {
                            ll_server_un_join.setVisibility(View.VISIBLE);
                        }
                        // Each item inflates its own copy of the row layout with no parent, fills
                        // it, and appends it to the section's container.
                        for (ServerManagerResponse.OpenedResult item : result.getNotOpenedList()) {
                            View linearLayout = LinearLayout.inflate(ServerManagerActivity.this, R.layout.item_server_manager, null);
                            ImageView img_manager_pic = (ImageView) linearLayout.findViewById(R.id.img_manager_pic);
                            TextView tv_manager_title = (TextView) linearLayout.findViewById(R.id.tv_manager_title);
                            TextView tv_manager_context = (TextView) linearLayout.findViewById(R.id.tv_manager_context);
                            TextView tv_manager_sum = (TextView) linearLayout.findViewById(R.id.tv_manager_sum);
                            RelativeLayout rl_manager_type = (RelativeLayout) linearLayout.findViewById(R.id.rl_manager_type);
                            TextView tv_manager_type_context = (TextView) linearLayout.findViewById(R.id.tv_manager_type_context);
                            LinearLayout ll_manager_end = (LinearLayout) linearLayout.findViewById(R.id.ll_manager_end);
                            TextView tv_manager_join = (TextView) linearLayout.findViewById(R.id.tv_manager_join);
                            TextView tv_manager_audit = (TextView) linearLayout.findViewById(R.id.tv_manager_audit);
                            ImageLoaderUtils.getInstance().loadImage(mContext, img_manager_pic, item.getImgUrl(), "");
                            // Concatenating with "" means a null name or introduction shows as the
                            // text null instead of failing.
                            tv_manager_title.setText("" + item.getName());
                            tv_manager_context.setText("" + item.getIntroduction());
                            // A participant count of zero hides the count label instead of showing
                            // 0; for example, 12 shows 12人参与.
                            if (item.getJoinHealthManagerQty() == 0) {
                                tv_manager_sum.setVisibility(View.GONE);
                            } else {
                                tv_manager_sum.setVisibility(View.VISIBLE);
                                tv_manager_sum.setText(item.getJoinHealthManagerQty() + "人参与");
                            }
                            // The status is a numeric string. 0 shows an in-review label, 1 shows
                            // the customer line, and 2 shows a failed label. An empty status shows
                            // the join prompt instead. Other numbers leave the row as it was
                            // inflated.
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
                                    // For status 1, zero customers shows a no-customers message
                                    // instead of a count; for example, 3 reads 正在服务 3 个客户.
                                    if (item.getServiceCustomerQty() == 0) {
                                        tv_manager_type_context.setText("暂无服务客户");
                                    } else {
                                        tv_manager_type_context.setText("正在服务 " + item.getServiceCustomerQty() + " 个客户");
                                    }
                                } else if (Integer.parseInt(item.getRequestStatus()) == 2) {
                                    tv_manager_audit.setText("审核失败");
                                    tv_manager_audit.setTextColor(Color.parseColor("#FE7815"));
                                    tv_manager_audit.setVisibility(View.VISIBLE);
                                    tv_manager_join.setVisibility(View.GONE);
                                    ll_manager_end.setVisibility(View.GONE);
                                }
                            } else {
                                tv_manager_audit.setVisibility(View.GONE);
                                tv_manager_join.setVisibility(View.VISIBLE);
                                tv_manager_type_context.setText("未申请参与服务");
                                ll_manager_end.setVisibility(View.GONE);
                            }
                            // The tap opens the instruction page by appending the health service
                            // type to the web host; for example, type 5 gives host plus
                            // /service/instruction/5.
                            linearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/service/instruction/" + item.getHealthServiceType());
                                }
                            });
                            ll_server_un_join_list.addView(linearLayout);
                        }
                        // Unlike the first section, here the visibility is set before the
                        // container is emptied. The order makes no difference, because both happen
                        // before any row is added.
                        if (StringUtils.isEmptyList(result.getOpenedList())) {
                            ll_server_join.setVisibility(View.GONE);
                        } else {
                            ll_server_join.setVisibility(View.VISIBLE);
                        }
                        ll_server_join_list.removeAllViews();//先移除之前所有view
                        for (ServerManagerResponse.OpenedResult item : result.getOpenedList()) {
                            View linearLayout = LinearLayout.inflate(ServerManagerActivity.this, R.layout.item_server_manager, null);
                            ImageView img_manager_pic = (ImageView) linearLayout.findViewById(R.id.img_manager_pic);
                            TextView tv_manager_title = (TextView) linearLayout.findViewById(R.id.tv_manager_title);
                            TextView tv_manager_context = (TextView) linearLayout.findViewById(R.id.tv_manager_context);
                            TextView tv_manager_sum = (TextView) linearLayout.findViewById(R.id.tv_manager_sum);
                            RelativeLayout rl_manager_type = (RelativeLayout) linearLayout.findViewById(R.id.rl_manager_type);
                            TextView tv_manager_type_context = (TextView) linearLayout.findViewById(R.id.tv_manager_type_context);
                            LinearLayout ll_manager_end = (LinearLayout) linearLayout.findViewById(R.id.ll_manager_end);
                            TextView tv_manager_join = (TextView) linearLayout.findViewById(R.id.tv_manager_join);
                            TextView tv_manager_audit = (TextView) linearLayout.findViewById(R.id.tv_manager_audit);
                            ImageLoaderUtils.getInstance().loadImage(mContext, img_manager_pic, item.getImgUrl(), "");
                            tv_manager_title.setText("" + item.getName());
                            tv_manager_context.setText("" + item.getIntroduction());
                            // The count label is always filled here, even for 0, unlike in the
                            // not-opened section.
                            tv_manager_sum.setText(item.getJoinHealthManagerQty() + "人参与");
                            // Same status rules as the first section, with two differences: status
                            // 0 shows the audit label with the text and color it has in the row
                            // layout, and status 2 changes nothing.
                            if (!StringUtils.isEmpty(item.getRequestStatus())) {
                                if (Integer.parseInt(item.getRequestStatus()) == 0) {
                                    tv_manager_audit.setVisibility(View.VISIBLE);
                                    tv_manager_join.setVisibility(View.GONE);
                                    ll_manager_end.setVisibility(View.GONE);
                                } else if (Integer.parseInt(item.getRequestStatus()) == 1) {
                                    tv_manager_audit.setVisibility(View.GONE);
                                    tv_manager_join.setVisibility(View.GONE);
                                    ll_manager_end.setVisibility(View.VISIBLE);
                                    if (item.getServiceCustomerQty() == 0) {
                                        tv_manager_type_context.setText("暂无服务客户");
                                    } else {
                                        tv_manager_type_context.setText("正在服务 " + item.getServiceCustomerQty() + " 个客户");
                                    }
                                } else if (Integer.parseInt(item.getRequestStatus()) == 2) {
                                }
                            } else {
                                tv_manager_audit.setVisibility(View.GONE);
                                tv_manager_join.setVisibility(View.VISIBLE);
                                tv_manager_type_context.setText("未申请参与服务");
                                ll_manager_end.setVisibility(View.GONE);
                            }
                            // Same link rule as in the first section, built from this item's
                            // service type.
                            linearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/service/instruction/" + item.getHealthServiceType());
                                }
                            });
                            ll_server_join_list.addView(linearLayout);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });
    }
}
