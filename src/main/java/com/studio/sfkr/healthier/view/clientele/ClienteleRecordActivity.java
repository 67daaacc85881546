/*
 * Shows the client records as a list grouped by group name, with a search box, a side bar for
 * jumping between groups, and pull-to-refresh. Every load goes through getData, which requests the
 * groups matching a name off the main thread. On success it rebuilds cusultingList, which the
 * adapter renders as one row per group, and Letters, which holds one side-bar label per group at
 * the same index. Because both lists are filled in one loop, a label's index in Letters is the
 * adapter position to scroll to. Each new request replaces the previous one in the shared
 * CompositeDisposable, and onDestroy disposes all of them. setupActivityComponent must supply
 * netApi and manager before any load starts.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.SideBar;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>客户档案页面
 */
public class ClienteleRecordActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ClienteleRecordActivity.class.getSimpleName();

    ImageView ivBack;
    ImageView ivRight;
    TextView tvTitle;
    EditText ed_clientele_search;
    ImageView iv_add_right;
    /**
     * Backing list shared with the adapter. getData clears and refills it in place and never
     * reassigns it, so the adapter always sees the current contents.
     */
    private List<com.studio.sfkr.healthier.common.net.support.bean.ClienteleListResponse> cusultingList;
    RecyclerView rv_one;
    ClienteleListAdapter clienteleListAdapter;
    LinearLayout ll_default;
    RelativeLayout ll_date;
    //SideBar
    SideBar sideBar;
    RelativeLayout rl_sideBar;
    TextView tv_sideBar;
    View v_bar;
    ImageView img_clientele_classification;
    LinearLayout ll_clientele_classification;
    private int mResArrayId = R.array.letter_list;
    /**
     * One side-bar label per entry of cusultingList, in the same order.
     */
    private List<String> Letters = new ArrayList<>();
    SwipeRefreshLayout refreshLayout;
    //end SideBar

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clientele);
        // Binding must come before initView, which dereferences the bound fields at once.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        // Pads the title area v_bar below the status bar and switches the status-bar icons to a
        // dark colour.
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
    }

    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        iv_add_right.setVisibility(View.VISIBLE);
        tvTitle.setText("客户档案");
        initData();
    }

    private void initData() {
        ivBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        iv_add_right.setOnClickListener(this);
        ed_clientele_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query hides the side bar. Every change, including clearing the box,
                // starts a new request with the current text; clearing it sends the same empty
                // name that onResume and pull-to-refresh use.
                if (!StringUtils.isEmpty(s.toString())) {
                    sideBar.setVisibility(View.GONE);
                } else {
                    sideBar.setVisibility(View.VISIBLE);
                }
                getData(s.toString());
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s, int position, float x, float y) {
                //Y的值不为0时显示放大的字母，也就是说，当用户触摸到字母后，会显示放大的字母
                if (y != 0) {
                    rl_sideBar.setVisibility(View.VISIBLE);
                    // setLayout ignores x and pins the enlarged-letter bubble near the right edge
                    // at height y.
                    setLayout(rl_sideBar, (int) x, (int) y);
                } else {
                    rl_sideBar.setVisibility(View.GONE);
                }
                tv_sideBar.setText(s);
                // 关键所在，通过s可以知道用户点击的是哪一个字母，通过这个字母判断快速滚动到listview的哪一项
                for (int i = 0; i < Letters.size(); i++) {
                    if (Letters.get(i).equals(s)) {
                        //该字母首次出现的位置
                        rv_one.scrollToPosition(i);
                    }
                }
            }
        });

        cusultingList = new ArrayList<>();
        // The adapter keeps this exact list reference, which is why getData refills it instead of
        // replacing it.
        clienteleListAdapter = new ClienteleListAdapter(cusultingList);
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until getData's success or error handler turns it off.
                refreshLayout.setRefreshing(true);
                getData("");
            }
        });
        rv_one.setHasFixedSize(true);
        rv_one.setLayoutManager(new LinearLayoutManager(this));
        rv_one.setAdapter(clienteleListAdapter);
        clienteleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the full list every time the page comes back to the foreground, whatever text is
        // left in the search box.
        getData("");
    }

    private void getData(String name) {
        showLoadding(true);
        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where the views may be touched.
        netApi.GetCustomers(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // CompositeDisposable.remove also disposes the removed request. Rapid
                        // typing therefore cancels each earlier search, and only the latest
                        // response reaches the list.
                        if (searchDisposable != null) {
                            manager.remove(searchDisposable);
                        }
                        searchDisposable = d;
                        manager.add(d);
                    }
                })
                .subscribe(new NetObserverList<ArrayList<com.studio.sfkr.healthier.common.net.support.bean.ClienteleListResponse>>() {
                    @Override
                    public void onNextSuccess(ArrayList<ClienteleListResponse> data) {
                        showLoadding(false);
                        // Both lists are cleared together so Letters stays index-aligned with
                        // cusultingList.
                        cusultingList.clear();
                        Letters.clear();
                        if (!StringUtils.isEmptyList(data)) {
                            for (ClienteleListResponse clienteleListResponse : data) {
                                // The group named "星标客户", or a null group name, becomes ★; any
                                // other name is used as is. Example: groups ["A", "星标客户", "B"]
                                // give Letters ["A", "★", "B"], so touching ★ scrolls to position
                                // 1.
                                if(clienteleListResponse.getGroupName() != null && !clienteleListResponse.getGroupName().equals("星标客户")){
                                    Letters.add(clienteleListResponse.getGroupName());
                                }else{
                                    Letters.add("★");
                                }
                            }
                            cusultingList.addAll(data);
                            // Only the non-empty branch notifies the adapter. The empty branch
                            // instead swaps the ll_date content for the ll_default placeholder.
                            clienteleListAdapter.notifyDataSetChanged();
                            ll_default.setVisibility(View.GONE);
                            ll_date.setVisibility(View.VISIBLE);
                        } else {
                            ll_default.setVisibility(View.VISIBLE);
                            ll_date.setVisibility(View.GONE);
                        }
                        refreshLayout.setRefreshing(false);
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // On failure, the list and letters keep their previous contents; only the
                        // spinner and the loading indicator are reset.
                        refreshLayout.setRefreshing(false);
                        showLoadding(false);
                    }
                });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Supplies the NetApi and a fresh CompositeDisposable that getData depends on. onDestroy
        // releases both.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onClick(View v) {
        // These ids match the three views that initData registers this listener on.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                RouterHelper.jumpToSearchRecoed();
                break;
            case R.id.iv_add_right:
                RouterHelper.jumpToAddRecoed(this, "");
                break;
        }
    }

    /**
     * Renders one row per group: a header, plus a container holding one freshly inflated view for
     * each client in that group.
     */
    class ClienteleListAdapter extends BaseQuickAdapter<ClienteleListResponse, ClienteleListAdapter.ViewHolder> {
        public ClienteleListAdapter(List<ClienteleListResponse> data) {
            super(R.layout.item_clientele_list, data);
        }

        @Override
        protected void convert(ViewHolder helper, ClienteleListResponse item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            TextView tv_cusulting_group;
            RelativeLayout rl_cusulting_group;
            ImageView iv_cusulting_group;
            LinearLayout ll_clientele_content;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindData(final ClienteleListResponse response) {
                // The group named "星标客户" gets a header icon instead of text. Any other name, null
                // included, is shown as text.
                if (response.getGroupName() != null && response.getGroupName().equals("星标客户")) {
                    tv_cusulting_group.setVisibility(View.GONE);
                    iv_cusulting_group.setVisibility(View.VISIBLE);
                } else {
                    tv_cusulting_group.setText(response.getGroupName());
                    tv_cusulting_group.setVisibility(View.VISIBLE);
                    iv_cusulting_group.setVisibility(View.GONE);
                }
                rl_cusulting_group.setVisibility(View.VISIBLE);

                // A recycled row still holds the previous group's client views, so they are
                // removed before this group's clients are added.
                ll_clientele_content.removeAllViews();
                for (ClienteleListResponse.customerResult result : response.getCustomerList()) {
                    View view = LayoutInflater.from(ClienteleRecordActivity.this).inflate(R.layout.item_clientele, null);
                    ImageView iv_clientele_img = (ImageView) view.findViewById(R.id.iv_clientele_img);
                    ImageView iv_clientele_sex = (ImageView) view.findViewById(R.id.iv_clientele_sex);
                    TextView tv_clientele_name = (TextView) view.findViewById(R.id.tv_clientele_name);
                    TextView tv_clientele_age = (TextView) view.findViewById(R.id.tv_clientele_age);
                    TextView tv_clientele_phone = (TextView) view.findViewById(R.id.tv_clientele_phone);
                    if (!StringUtils.isEmpty(result.getGender())) {
                        // A gender of "1" shows the boy icon, and any other non-empty value shows
                        // the girl icon. An empty value hides the icon.
                        if (Integer.parseInt(result.getGender()) == 1) {
                            iv_clientele_sex.setImageResource(R.mipmap.boy_icon);
                        } else {
                            iv_clientele_sex.setImageResource(R.mipmap.girl_icon);
                        }
                        iv_clientele_sex.setVisibility(View.VISIBLE);
                    } else {
                        iv_clientele_sex.setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(result.getHeadImgUrl())) {
                        // A value containing "://" is used as a full URL. Anything else is treated
                        // as a relative path and prefixed with the image host's base address. An
                        // empty value starts no load.
                        if (result.getHeadImgUrl().indexOf("://") != -1) {
                            ImageLoaderUtils.getInstance()
                                    .loadImage(mContext, iv_clientele_img, result.getHeadImgUrl(), R.drawable.center_btn_photo, "");
                        } else {
                            // relative image paths are served from the image host
                            ImageLoaderUtils.getInstance()
                                    .loadImage(mContext, iv_clientele_img, "https://img.sample-host.example/" + result.getHeadImgUrl(), R.drawable.center_btn_photo, "");
                        }
                    }
                    // String concatenation turns a null name into the text "null" instead of
                    // throwing; the phone number below behaves the same way.
                    tv_clientele_name.setText(result.getName() + "");
                    // An age of 0 is treated as unknown and hides the age text. Each client view
                    // is freshly inflated, so this never carries over to another client.
                    if (result.getAge() != 0) {
                        tv_clientele_age.setText(result.getAge() + "");
                    } else {
                        tv_clientele_age.setVisibility(View.GONE);
                    }

                    tv_clientele_phone.setText(result.getPhoneNumber() + "");
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a client's view opens that client's record by customer id.
                            RouterHelper.jumpToClienteRecoed(result.getCustomerId());
                        }
                    });
                    ll_clientele_content.addView(view);
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the composite cancels any request still running, so no result handler touches
        // the views after the activity is destroyed.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    private CompositeDisposable manager;
    /**
     * The latest request's disposable, kept so that the next getData can remove, and thereby
     * cancel, it.
     */
    private Disposable searchDisposable;
    private NetApi netApi;

    public void setLayout(View v, int left, int top) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
        // The left margin is the screen width minus 50 dp, and the top margin is the touch height.
        // Example: if getWidthPixels returns 1080 and dp2px(50) returns 150, the bubble sits 930
        // px from the left.
        margin.setMargins(DisplayUtils.getWidthPixels() - DisplayUtils.dp2px(50), top, 0, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
        v.setLayoutParams(layoutParams);
    }

}
