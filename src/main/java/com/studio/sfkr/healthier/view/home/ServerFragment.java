/*
 * Shows a service home screen with three sections: a 4-column grid of navigation buttons, a
 * 5-column grid of requirement topics, and a list of recent clients. ServerModel fetches the data,
 * and the three ResponseAlbe callbacks registered in setupActivityComponent copy each result into
 * listOne, mRequirementList or mClientList. The code then refreshes the matching adapter in place,
 * so these lists must stay the same instances the adapters were built with. Fetches start from
 * setUserVisibleHint and onResume, and a callback that gets a non-zero request code repeats its
 * own request once. Scrolling the content fades the title bar from transparent to white.
 */
package com.studio.sfkr.healthier.view.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.EXparameters;
import com.studio.sfkr.healthier.common.net.support.bean.HomeClientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.RequirementResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.ResponseAlbe;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ApplyStudioDialog;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.viewpager.LazyLoadFragment;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StatusBarUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.common.util.Util;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.data.home.ServerModel;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class ServerFragment extends LazyLoadFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tv_message_sum)
    TextView tv_message_sum;

    @BindView(R.id.rl_message_center)
    RelativeLayout rl_message_center;
    @BindView(R.id.rv_server_client)
    RecyclerView rv_server_client;
    @BindView(R.id.rv_server_requirement)
    RecyclerView rv_server_requirement;

    @BindView(R.id.rv_one)
    RecyclerView rv_one;

    @BindView(R.id.tv_server_add_client)
    TextView tv_server_add_client;
    @BindView(R.id.tv_server_add_invite)
    TextView tv_server_add_invite;

    @BindView(R.id.ll_server_client)
    LinearLayout ll_server_client;
    @BindView(R.id.ll_server_add_client)
    LinearLayout ll_server_add_client;

    @BindView(R.id.ll_server_apply_studio)
    LinearLayout ll_server_apply_studio;
    @BindView(R.id.ll_server_studio)
    LinearLayout ll_server_studio;

    @BindView(R.id.tv_server_apply_studio)
    TextView tv_server_apply_studio;

    @BindView(R.id.sc_content)
    NestedScrollView sc_content;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;

    @BindView(R.id.view_state_bar)
    View view_state_bar;

    @BindView(R.id.ll_rvOne)
    LinearLayout ll_rvOne;

    @BindView(R.id.rl_search_center)
    RelativeLayout rl_search_center;

    /**
     * Backing list of btnOneAdapter, also read by the item click listener by position, so it is
     * cleared and refilled rather than replaced.
     */
    List<NavigationsResponce.BtnsBean> listOne = new ArrayList<>();
    BtnOneAdapter btnOneAdapter;

    private ServerAdapter serverAdapter = null;
    private ClientAdapter clientAdapter = null;
    /**
     * Holds at most 50 clients, because the client callback trims longer results.
     */
    List<HomeClientResponce> mClientList = new ArrayList<>();
    /**
     * Always ends with one synthetic "添加" item after a load, which the cell binder recognises by
     * name.
     */
    List<RequirementResponce> mRequirementList = new ArrayList<>();
    private ServerModel mModel;
    private boolean isOpenedDietitian;
    private A_ApplyStudioDialog studiodialog;
    /**
     * Scroll distance over which the title bar's alpha grows from 0 to 255.
     */
    private int height = 640;//滚动的高度
    /**
     * Holds the previous vertical scroll offset from the last scroll event, not the current one.
     */
    private int ScrollUnm = 0;
    /**
     * One flag per callback, each allowing a single retry of that callback's request. They are
     * never set back to true, so each request is retried at most once per fragment instance.
     */
    private boolean isRequest = true, isRequest1 = true, isRequest2 = true;

    public static ServerFragment newInstance() {
        return new ServerFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_server;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The recycler views and adapters are set up before the scroll listener, which only
        // changes the title bar's colour.
        initRecycle();
        //设置NestedScrollView的滑动监听
        sc_content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With height 640, an offset of 320 gives scale 0.5 and alpha 127.5, which the int
                // cast truncates to 127. Offsets of 20 or less stay fully transparent, and
                // anything above 640 is fully opaque.
                ScrollUnm = oldScrollY;
                Log.i("dy", oldScrollY + "");
                Log.i("overallXScroll", ScrollUnm + "");
                if (ScrollUnm <= 20) {
                    rl_title_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (ScrollUnm > 20 && ScrollUnm <= height) {
                    double scale = (double) ScrollUnm / height;
                    double alpha = (255 * scale);
                    // The status bar is tinted only inside the fade band. The transparent and
                    // opaque branches change the title bar alone.
                    StatusBarUtil.setColor(getActivity(), Color.argb((int) alpha, 255, 255, 255));
                    rl_title_bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    rl_title_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });
    }

    //recycle展示
    private void initRecycle() {
        String title = "服务";
        tvTitle.setText(title);
        tvTitle.setVisibility(View.GONE);
        ImmersionBar.with(this).titleBar(view_state_bar).statusBarDarkFont(true).init();
        //需求
        rv_server_requirement.setLayoutManager(new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        btnOneAdapter = new BtnOneAdapter(listOne);
        rv_one.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_one.setAdapter(btnOneAdapter);
        btnOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The button's code is reported as read before routing, whichever target the click
                // leads to.
                mModel.setNoticeAlreadyRead(listOne.get(position).getCode());
                // A non-empty url is opened directly. Without a url, a mini-program link goes
                // through a confirmation dialog, and anything else is routed by the button's code.
                if (StringUtils.isEmpty(listOne.get(position).getUrl())) {
                    if (listOne.get(position).getExParameters() != null
                            && listOne.get(position).getExParameters().getLinkToMinApp()) {//判断是否跳转小程序
                        EXparameters exParameters = listOne.get(position).getExParameters();
                        setXcxDialog(exParameters.getOriginalId(), exParameters.getPage(), exParameters.getMinAppType());
                    } else {
                        RouterHelper.jumpUrl(listOne.get(position).getCode());
                    }
                } else {
                    RouterHelper.openUrl(listOne.get(position).getUrl());
                }
            }
        });
        // Like the non-scrolling layout managers, this leaves scrolling to the surrounding
        // NestedScrollView.
        rv_one.setNestedScrollingEnabled(false);

        studiodialog = new A_ApplyStudioDialog(getActivity());
        rl_message_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.jumpToMessageCenter();
            }
        });
        rl_search_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/search");
            }
        });

        serverAdapter = new ServerAdapter(mRequirementList);
        rv_server_requirement.setAdapter(serverAdapter);
        serverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last cell is the synthetic "添加" item, which has no topic type. Its own click
                // listener on ll_item, set in bindData, takes the touch instead.
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/service/instruction/" + mRequirementList.get(position).getHealthTopicType());
            }
        });

        rv_server_client.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        clientAdapter = new ClientAdapter(mClientList);
        rv_server_client.setAdapter(clientAdapter);
        clientAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mClientList directly, so the list and the adapter must hold
                // the same items in the same order.
                RouterHelper.jumpToClienteRecoed(mClientList.get(position).getCustomerId());
            }
        });

        tv_server_add_client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty string is passed as the second argument, so the add screen opens with
                // no preset value.
                RouterHelper.jumpToAddRecoed(mActivity, "");
            }
        });

        tv_server_add_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //邀请好友
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.baidu.com"; // 兼容低版本的网页链接
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                 // The page path carries the user's referral code and a JSON toQuery parameter,
                 // with its quotes escaped for the Java literal.
                 miniProgramObj.path = "pages/index/index?toName=login&icd="+JK724Utils.getReferralCode()+
                         "&toQuery={\"cc\":\"betterhealth\",\"sc\":\"share-invitation\"}";            //小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = JK724Utils.getFullName()+"邀请你加入更健康，自我保健-从膳食营养健康开始";                    // 小程序消息title
                msg.description = "";               // 小程序消息desc

                Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.share_invite_pic);
                // The drawable is scaled to 375×300 for the share thumbnail. The full-size bitmap
                // is recycled right after, since only the scaled copy is needed.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 375, 300, true);
                bmp.recycle();
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // WXSceneSession sends the card into a chat session rather than to the timeline or
                // favourites.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                JKApplication.wxapi.sendReq(req);
            }
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // mModel is created here and then used by setUserVisibleHint, onResume and the click
        // handlers.
        mModel = new ServerModel(appComponent.getNetApi());
        mModel.attachView(this);
        // The three callbacks are passed in a fixed order. From the request each one repeats, they
        // handle the requirement list, the client list and the navigation buttons.
        mModel.addResponseAble(new ResponseAlbe() {
            @Override
            public void onSuccess(int RequestCode, Object re) {
                if (view_state_bar != null) {//界面未被销毁
                    // The result is copied into a new list so that the "添加" item can be appended
                    // without changing the model's list. A null result still yields a one-item
                    // list holding just that entry.
                    List<RequirementResponce> result1 = new ArrayList<>();
                    if (re != null) {
                        result1.addAll((ArrayList<RequirementResponce>) re);
                    }
                    RequirementResponce addItem = new RequirementResponce();
                    addItem.setName("添加");
                    result1.add(addItem);
                    // Only code 0 replaces the shown list. Any other code keeps the old items and
                    // asks for the opened list once more.
                    if (RequestCode == 0) {
                        mRequirementList.clear();
                        if (!StringUtils.isEmptyList(result1)) {
                            mRequirementList.addAll(result1);
                        }
                        serverAdapter.notifyDataSetChanged();
                        showLoadding(false);
                    } else {
                        if (isRequest && mModel != null) {
                            isRequest = false;
                            mModel.getOpenedList();
                        }
                    }
                }
                // The loading indicator is hidden even when the view is gone or the request
                // failed.
                showLoadding(false);

            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int RequestCode, Object re) {
                if (RequestCode == 0) {
                    if (re != null && view_state_bar != null) {//界面未被销毁
                        List<HomeClientResponce> result2 = (ArrayList<HomeClientResponce>) re;
                        mClientList.clear();
                        if (!StringUtils.isEmptyList(result2)) {
                            // A result of 73 clients keeps indexes 0 to 49. The subList view is
                            // copied into mClientList by addAll.
                            if (result2.size() > 50) {
                                mClientList.addAll(result2.subList(0, 50));
                            } else {
                                mClientList.addAll(result2);
                            }
                            // Either the client list or the add-client prompt is shown, never
                            // both. A null or empty result shows the prompt.
                            rv_server_client.setVisibility(View.VISIBLE);
                            ll_server_add_client.setVisibility(View.GONE);
                        } else {
                            rv_server_client.setVisibility(View.GONE);
                            ll_server_add_client.setVisibility(View.VISIBLE);
                        }
                        clientAdapter.notifyDataSetChanged();
                    } else if (view_state_bar != null) {
                        rv_server_client.setVisibility(View.GONE);
                        ll_server_add_client.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isRequest1 && mModel != null) {
                        isRequest1 = false;
                        mModel.getCustomerNews();
                    }
                }
                showLoadding(false);
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int RequestCode, Object re) {
                // On code 0 the button list is replaced only when the result is non-empty. An
                // empty result just hides the section.
                if (RequestCode == 0) {
                    NavigationsResponce navigationsResponce = null;
                    if (re != null && view_state_bar != null) {//界面未被销毁
                        navigationsResponce = (NavigationsResponce) re;
                        List<NavigationsResponce.BtnsBean> result2 = navigationsResponce.getResult();
                        if (!StringUtils.isEmptyList(result2)) {
                            listOne.clear();
                            for (NavigationsResponce.BtnsBean re1 : result2) {
                                listOne.add(re1);
                            }
                            btnOneAdapter.notifyDataSetChanged();
                            ll_rvOne.setVisibility(View.VISIBLE);
                        } else {
                            ll_rvOne.setVisibility(View.GONE);
                        }
                    } else if (view_state_bar != null) {
                        ll_rvOne.setVisibility(View.GONE);
                    }
                } else {
                    // A failed navigation request hides the button section before its single
                    // retry.
                    if (view_state_bar != null) {
                        ll_rvOne.setVisibility(View.GONE);
                    }
                    if (isRequest2 && mModel != null) {
                        isRequest2 = false;
                        mModel.getMyNavigations();
                    }
                }

                showLoadding(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling mModel after onDestory stops the callbacks' retry branches, which check mModel
        // before calling it again.
        if (mModel != null) {
            mModel.onDestory();
            mModel = null;
        }
    }

    /**
     * Sets the visibility of the fragment-level unread badge, not the per-button badges in the
     * grid.
     */
    public void setNumVisibility(int visibility) {
        tv_message_sum.setVisibility(visibility);
    }

    class ServerAdapter extends BaseQuickAdapter<RequirementResponce, ServerAdapter.ViewHolder> {

        public ServerAdapter(List<RequirementResponce> data) {
            // Each cell is inflated from item_server_quiz, so that layout must contain the three
            // ids bound below.
            super(R.layout.item_server_quiz, data);
        }

        @Override
        protected void convert(ViewHolder helper, RequirementResponce item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.img_server_quiz_pic)
            ImageView img_server_quiz_pic;
            @BindView(R.id.tv_server_quiz_name)
            TextView tv_server_quiz_name;
            @BindView(R.id.ll_item)
            LinearLayout ll_item;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindData(RequirementResponce item) {
                // The synthetic last item is recognised by its name alone: it shows a plus icon
                // and opens the server manager on click. Other items show their image and name.
                if (item.getName().equals("添加")) {
                    img_server_quiz_pic.setImageResource(R.mipmap.add_plus_circle);
                    tv_server_quiz_name.setText("添加");
                    ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterHelper.jumpToServerManager();
                        }
                    });
                } else {
                    ImageLoaderUtils.getInstance().loadImage(getActivity(), img_server_quiz_pic, item.getImgUrl(), "");
                    tv_server_quiz_name.setText(item.getName());
                }
            }
        }
    }

    class ClientAdapter extends BaseQuickAdapter<HomeClientResponce, ClientAdapter.ViewHolder> {

        public ClientAdapter(List<HomeClientResponce> data) {
            super(R.layout.item_server_client, data);
        }

        @Override
        protected void convert(ViewHolder helper, HomeClientResponce item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.img_server_client_pic)
            ImageView img_server_client_pic;
            @BindView(R.id.tv_server_client_name)
            TextView tv_server_client_name;
            @BindView(R.id.tv_server_client_state)
            TextView tv_server_client_state;
            @BindView(R.id.tv_server_client_laiyuan)
            TextView tv_server_client_laiyuan;
            @BindView(R.id.tv_server_client_time)
            TextView tv_server_client_time;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindData(HomeClientResponce item) {
                // The client's avatar is loaded as a circle, with center_btn_photo passed as the
                // fallback drawable.
                ImageLoaderUtils.getInstance().loadCircleImage(getActivity(), img_server_client_pic,
                        item.getHeadImgUrl(), R.drawable.center_btn_photo, "");
                tv_server_client_name.setText(item.getCustomerName());
                tv_server_client_state.setText(item.getTitle());
                // The remark line is hidden when the remark is empty, so rows without one do not
                // keep a blank line.
                if (!StringUtils.isEmpty(item.getRemark())) {
                    tv_server_client_laiyuan.setText(item.getRemark());
                    tv_server_client_laiyuan.setVisibility(View.VISIBLE);
                } else
                    tv_server_client_laiyuan.setVisibility(View.GONE);
                // The creation time is read with the pattern yyyy-MM-dd'T'HH:mm:ss before it is
                // formatted for display.
                String time = TimeUtils.formatMDTimes(item.getCreationTime(), "yyyy-MM-dd'T'HH:mm:ss");
                tv_server_client_time.setText(time);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reloads the requirement and navigation lists and
        // reads the stored isOpenedDietitian flag, which defaults to false. It then switches
        // between the apply-for-studio panel and the studio panel.
        if (isVisibleToUser) {
            mModel.getOpenedList();
            mModel.getMyNavigations();
            isOpenedDietitian = (boolean) SPUtil.getParam(getActivity(), "isOpenedDietitian", false);

            if (!isOpenedDietitian) {
                ll_server_apply_studio.setVisibility(View.VISIBLE);
                ll_server_studio.setVisibility(View.GONE);
                tv_server_apply_studio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouterHelper.jump("/login/studiostate");
                    }
                });

            } else {
                ll_server_apply_studio.setVisibility(View.GONE);
                ll_server_studio.setVisibility(View.VISIBLE);
            }

            // Clients are fetched only for users with an opened studio, since the client list sits
            // inside ll_server_studio.
            if (isOpenedDietitian) {
                mModel.getCustomerNews();
            }
        }
    }

     @Override
    public void onResume() {
        super.onResume();
        // On resume only the navigation buttons and the panel switch are refreshed. The
        // requirement and client lists are left to setUserVisibleHint.
        isOpenedDietitian = (boolean) SPUtil.getParam(getActivity(), "isOpenedDietitian", false);
         mModel.getMyNavigations();
        if (!isOpenedDietitian) {
            ll_server_apply_studio.setVisibility(View.VISIBLE);
            ll_server_studio.setVisibility(View.GONE);
            tv_server_apply_studio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterHelper.jump("/login/studiostate");
                }
            });

        } else {
            ll_server_apply_studio.setVisibility(View.GONE);
            ll_server_studio.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    class BtnOneAdapter extends BaseQuickAdapter<NavigationsResponce.BtnsBean, BtnOneAdapter.ViewHolder> {

        public BtnOneAdapter(List<NavigationsResponce.BtnsBean> data) {
            super(R.layout.item_btn_one, data);
        }

        @Override
        protected void convert(ViewHolder helper, NavigationsResponce.BtnsBean item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            //obtain views
            @BindView(R.id.iv_img)
            ImageView ivImg;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_message_sum)
            TextView tv_message_sum;
            @BindView(R.id.fl_item)
            FrameLayout flItem;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindData(NavigationsResponce.BtnsBean item) {
                // The screen width less 4 pixels is split into four columns. On a 1080-pixel
                // screen that is 1076 / 4 = 269 pixels per button.
                int itemWidth = (DisplayUtils.getWidthPixels() - 4) / 4;
                ViewGroup.LayoutParams layoutParams = flItem.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                flItem.setLayoutParams(layoutParams);//控制卡片大小
                flItem.setBackgroundColor(Color.parseColor("#FEF9F7"));
                ImageLoaderUtils.getInstance().loadImage(mContext, ivImg, item.getLogo(), "");
                tvName.setText(item.getName());
                // The corner badge shows only when cornerType is exactly "2". Any other value,
                // null or empty, hides it.
                if (!StringUtil.isEmpty(item.getCornerType())) {
                    if (item.getCornerType().equals("2")) {
                        tv_message_sum.setVisibility(View.VISIBLE);
                    } else {
                        tv_message_sum.setVisibility(View.GONE);
                    }
                } else {
                    tv_message_sum.setVisibility(View.GONE);
                }
            }
        }
    }

    //启动小程序
    public void launchMiniProgram(String username, String page, int type) {
        // 1. 初始化一个WXLaunchMiniProgram.Req对象
        IWXAPI wx = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        // Only the page type is mapped: 0 sets MINIPROGRAM_TYPE_PREVIEW and 1 sets
        // MINIPTOGRAM_TYPE_RELEASE. Any other value leaves miniprogramType as the new Req holds
        // it.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
         req.userName = username; // 填小程序原始id
         req.path = page; // 跳转页面地址
        // 正式版:0，测试版:1，体验版:2
        if (type == 0) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        } else if (type == 1) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }

        // 3. 调用api接口发送数据到微信
        wx.sendReq(req);
    }

    //弹框跳转
    private void setXcxDialog(final String username, final String page, final int type) {
        // The arguments are final so the right button's listener can pass them on to
        // launchMiniProgram when the user confirms.
        final A_CustomAlertDialog xcxDialog = new A_CustomAlertDialog(getActivity());
        xcxDialog.setTitle(null);

        xcxDialog.setMessage("即将打开“更健康平台”小程序");
        xcxDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xcxDialog.dismiss();
            }
        });
        xcxDialog.setRightButton("允许", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mini program is launched before the dialog is dismissed. Cancelling only
                // dismisses it.
                launchMiniProgram(username, page, type);
                xcxDialog.dismiss();
            }
        });
        // The close icon is hidden, so the two buttons are the only way out of the dialog.
        xcxDialog.setIvCloseVis(View.GONE);
        xcxDialog.show();
    }
}
