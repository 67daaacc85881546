/*
 * Shows the list of customers who sent private consulting messages, each with avatar, name, last
 * message, time and unread badge. onResume calls getUserInfo, which calls getMyNavigations, which
 * fetches the whole list over NetApi on an IO thread and updates the shared cusultinglist on the
 * main thread. The adapter renders that same list instance, so every change is followed by
 * notifyDataSetChanged. When the list is empty, ll_cusulting is shown in place of the
 * pull-to-refresh view. Tapping a row opens the detail screen with that user's id and name. netApi
 * comes from setupActivityComponent and must be set before the first request.
 */
package com.studio.sfkr.healthier.view.cusulting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.CusultingResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_Badge;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.ui.JkHeaderLayout;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CusultingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.rv_cusulting)
    UltimateRecyclerView ultimateRecyclerView;
    @BindView(R.id.ll_cusulting)
    LinearLayout ll_cusulting;

    /**
     * The RecyclerView inside ultimateRecyclerView, obtained in initRecycle.
     */
    RecyclerView rv_cusulting;
    CusultingAdapter cusultingAdapter;
    private WrapRecyclerView wrapRecyclerView;
    private JkFooterLayout footerLayout;

    /**
     * Shared by the adapter and the network callback; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing it.
     */
    List<CusultingResponce> cusultinglist=new ArrayList<>();
    private NetApi netApi;//网络
    private CompositeDisposable manager;
    private boolean isGetting;
    /**
     * Passed to the first getUserInfo call and then cleared.
     */
    private boolean isfirstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cusulting);

        ButterKnife.bind(this);
        RouterHelper.inject(this);

        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("客户咨询");
        tvRight.setText("全部已读");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               SetMessageRead();
            }
        });


        initRecycle();

    }

    private void initRecycle() {
        // The header and second footer are attached to the pull-to-refresh wrapper; footerLayout
        // is kept so the load callbacks can update it.
        ultimateRecyclerView.setHeaderLayout(new JkHeaderLayout(this));
        footerLayout = new JkFooterLayout(this);
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);
        rv_cusulting = ultimateRecyclerView.getRefreshableView(); //设置Recycle


        cusultingAdapter = new CusultingAdapter(cusultinglist);
        rv_cusulting.setLayoutManager(new LinearLayoutManager(this));
        rv_cusulting.setAdapter(cusultingAdapter);
        cusultingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is shifted down by one before indexing cusultinglist, so
                // position 1 opens the first entry.
                RouterHelper.jump("/cusulting/details","withUserId",cusultinglist.get(position-1).getUserId(),"withUserName",cusultinglist.get(position-1).getUserName());
            }
        });

        // With nested scrolling off, scrolling is handled by the pull-to-refresh wrapper rather
        // than the inner list.
        rv_cusulting.setNestedScrollingEnabled(false);
        initEvent();
    }

    private void initEvent() {
        ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                // A pull-down refresh reloads the complete list.
                getUserInfo(true);
            }
        });

        ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Loads again only while the footer reports more data.
                if (footerLayout.isHasMoreData()) {
                    getUserInfo(false);
                }
            }
        });
    }

    public void getMyNavigations() {

        // Runs on an IO thread and delivers to the main thread, where the views and cusultinglist
        // are touched.
        netApi.getPrivateMessageUserList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<CusultingResponce>>() {
                    @Override
                    public void onNextSuccess(ArrayList<CusultingResponce> responces) {
                        // A non-empty response replaces the whole list. A null or empty response
                        // clears cusultinglist and hides the inner list.
                        if(!StringUtils.isEmptyList(responces)) { //如果不为空 给cusultinglist 塞个数据
                            cusultinglist.clear();
                           if(!StringUtils.isEmptyList(responces)){
                                cusultinglist.addAll(responces);
                            }
                            cusultingAdapter.notifyDataSetChanged();
                            rv_cusulting.setVisibility(View.VISIBLE);
                        }else{
                            cusultinglist.clear();
                            cusultingAdapter.notifyDataSetChanged();
                            rv_cusulting.setVisibility(View.GONE);
                        }
                        // Empty-state switch: with zero entries the placeholder layout replaces
                        // the whole refreshable view.
                        if(cusultinglist.size() == 0){
                            ll_cusulting.setVisibility(View.VISIBLE);
                            ultimateRecyclerView.setVisibility(View.GONE);
                        }else{
                            ll_cusulting.setVisibility(View.GONE);
                            ultimateRecyclerView.setVisibility(View.VISIBLE);
                        }
                        // The refresh spinner is stopped on both success and error.
                        ultimateRecyclerView.onRefreshComplete();
                        footerLayout.setNoData();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // On error the current list and visibility are left as they were.
                        ultimateRecyclerView.onRefreshComplete();
                        footerLayout.setNoData();

                    }
                });

    }


    public void SetMessageRead() {
        netApi.SetAllCustomerMessageIsRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse baseResponse) {
                        // After marking everything read, the list is fetched again so the unread
                        // badges reflect the server state.
                        getUserInfo(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {


                    }
                });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The CompositeDisposable is created here as well; the subscriptions in this class are not
        // added to it.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();

    }
/*
*
* 获取接口数据
* */
    private void getUserInfo(boolean isRefresh) {//网络接口更新调这
        // isRefresh is not read here; every call requests the full list again.
        getMyNavigations(); //网络请求
    }
    //onResume() 当从停滞状态恢复时，这里是 OnResume() 被调用
    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the foreground, for example after the detail screen closes, so
        // the list is refreshed every time.
        getUserInfo(isfirstLoad);
        isfirstLoad = false;
    }
    class CusultingAdapter extends BaseQuickAdapter<CusultingResponce, CusultingAdapter.ViewHolder> {

        public CusultingAdapter(List<CusultingResponce> dataList) {
            // Each row is inflated from item_cusulting and bound to one CusultingResponce from the
            // shared list.
            super(R.layout.item_cusulting, dataList);
        }

        @Override
        protected void convert(ViewHolder holder, CusultingResponce cusulting_item) {

            holder.bindData(cusulting_item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.iv_img)
            ImageView ivImg;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.wgt_badge)
            A_Badge w_number;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.tv_time)
            TextView tvTime;
            public ViewHolder(View itemView) {
                super(itemView);
                // Binds this holder's fields through the generated ViewHolder binding class.
                ButterKnife.bind(this,itemView);
            }

            public void bindData(CusultingResponce cusulting_item) {

                // An avatar value containing "://" is loaded as is; any other non-empty value is
                // treated as a path and prefixed with the fixed image host, for example "a/b.png"
                // becomes that host followed by "a/b.png".
                if(!StringUtils.isEmpty(cusulting_item.getHeadImgUrl())){
                    if(cusulting_item.getHeadImgUrl().indexOf("://")!=-1){
                        ImageLoaderUtils.getInstance().loadRoundedImage(mContext,ivImg,cusulting_item.getHeadImgUrl(), 16);

                    }else{
                        ImageLoaderUtils.getInstance().loadRoundedImage(mContext,ivImg,"https://img.cdn.example/"+cusulting_item.getHeadImgUrl(), 16);

                    }
                }else{
                    // Rows with no avatar show the default photo drawable.
                    ivImg.setImageResource(R.drawable.center_btn_photo);
                }
                tvName.setText(cusulting_item.getUserName());
                tvContent.setText(cusulting_item.getLastMessage());
                // The send time is parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss" before
                // TimeUtils formats it for display.
                String LastMessageTime = TimeUtils.formatDisplayTime(cusulting_item.getLastMessageSendTime(),"yyyy-MM-dd'T'HH:mm:ss");
                tvTime.setText(LastMessageTime);
                // 显示未回复消息数
               w_number.showNums(cusulting_item.getNotReplyMessageQty(),false);
            }


        }
    }
}
