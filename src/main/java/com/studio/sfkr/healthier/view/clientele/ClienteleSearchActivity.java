/*
 * Shows the customer list grouped by group name, lets the user filter it by typing, and lets the
 * user jump to a group from a letter side bar. Each text change, pull-to-refresh and onResume
 * calls getData. getData asks NetApi for customers matching the current search string, keeps only
 * the newest request registered in a CompositeDisposable, and on success refills the list that
 * backs the RecyclerView adapter. Alongside that list it rebuilds Letters, one entry per group in
 * the same order, which the side bar uses to turn a touched letter into an adapter position. Each
 * group row inflates one child view per customer inside itself.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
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

public class ClienteleSearchActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = ClienteleSearchActivity.class.getSimpleName();

    private int mResArrayId = R.array.letter_list;
    /**
     * One index letter per group, at the same index as that group in cusultingList; the side bar
     * scrolls by this index, so both lists must be cleared and filled together.
     */
    private List<String> Letters = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ed_clientele_search)
    EditText ed_clientele_search;
    @BindView(R.id.ll_default)
    LinearLayout ll_default;
    @BindView(R.id.ll_date)
    RelativeLayout ll_date;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.rl_sideBar)
    RelativeLayout rl_sideBar;
    @BindView(R.id.tv_sideBar)
    TextView tv_sideBar;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.rv_one)
    RecyclerView rv_one;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * netApi and manager are set in setupActivityComponent and cleared in onDestroy, and getData
     * needs both to be non-null; customersRequest holds the disposable of the newest GetCustomers
     * call.
     */
    private NetApi netApi;
    private CompositeDisposable manager;
    private Disposable customersRequest;

    /**
     * Last text typed in the search box; refresh and onResume repeat the query with it, and an
     * empty string is passed on as is.
     */
    String search = "";
    private List<ClienteleListResponse> cusultingList;

    ClienteleListAdapter clienteleListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clientele_search);
        // Views must be bound before initView, because initView and initData use the bound fields
        // at once.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
    }

    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData() {
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        ed_clientele_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query hides the side bar, and clearing the text shows it again; a
                // request goes out on every edit, so typing "ab" sends one query for "a" and one
                // for "ab".
                if (!StringUtils.isEmpty(s.toString())) {
                    sideBar.setVisibility(View.GONE);
                } else {
                    sideBar.setVisibility(View.VISIBLE);
                }
                search = s.toString();
                getData(search);
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter, int item, float x, float y) {
                // A y of 0 hides the letter bubble; any other y shows it and moves it to that
                // height through setLayout.
                if (y != 0) {
                    rl_sideBar.setVisibility(View.VISIBLE);
                    setLayout(rl_sideBar, (int) x, (int) y);
                } else {
                    rl_sideBar.setVisibility(View.GONE);
                }
                tv_sideBar.setText(letter);
                // Scrolls to every index whose entry equals the touched letter, so with duplicates
                // the last match decides, and with no match the list stays where it is; for
                // example, Letters [★, A, C] and letter C scroll to position 2.
                for (int j = 0; j < Letters.size(); j++) {
                    if (Letters.get(j).equals(letter)) {
                        rv_one.scrollToPosition(j);
                    }
                }
            }
        });

        // The adapter wraps cusultingList directly, so new data reaches the screen through
        // clear/addAll on this same list followed by notifyDataSetChanged.
        cusultingList = new ArrayList<>();
        clienteleListAdapter = new ClienteleListAdapter(cusultingList);
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the current query; the success and error handlers both
                // turn the spinner off.
                refreshLayout.setRefreshing(true);
                getData(search);
            }
        });
        rv_one.setHasFixedSize(true);
        rv_one.setLayoutManager(new LinearLayoutManager(this));
        rv_one.setAdapter(clienteleListAdapter);
        clienteleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getData(search);
    }

    /**
     * Runs the request on an IO thread and handles the result on the main thread, showing the
     * loading indicator until one of the two callbacks runs.
     */
    private void getData(String search) {
        showLoadding(true);
        netApi.GetCustomers(search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Removing the previous disposable from the CompositeDisposable also
                        // disposes it, so an older, slower query cannot overwrite the result of a
                        // newer one.
                        if (customersRequest != null) {
                            manager.remove(customersRequest);
                        }
                        customersRequest = disposable;
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserverList<ArrayList<ClienteleListResponse>>() {
                    @Override
                    public void onNextSuccess(ArrayList<ClienteleListResponse> clienteleListResponses) {
                        showLoadding(false);
                        // Both lists are cleared first; on an empty or null result they stay empty
                        // and the placeholder ll_default is shown in place of ll_date.
                        cusultingList.clear();
                        Letters.clear();
                        if (!StringUtils.isEmptyList(clienteleListResponses)) {
                            for (ClienteleListResponse custometr : clienteleListResponses) {
                                // The starred group's fixed label becomes a star in the index, and
                                // every other group name is its own index entry; groups [starred,
                                // A, B] give Letters [★, A, B].
                                if (custometr.getGroupName().equals("星标客户")) {
                                    Letters.add("★");
                                } else {
                                    Letters.add(custometr.getGroupName());
                                }
                            }
                            cusultingList.addAll(clienteleListResponses);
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
                        showLoadding(false);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the composite cancels any request still in flight, so its callbacks are not
        // delivered after the screen is destroyed.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    //设置触摸字母时弹出的部分的位置（竖排）
    public void setLayout(View view, int x, int y) {
        // The left margin is the screen width minus 50dp, so a 1080px-wide screen at 3x density
        // gives 930px; the top margin is the touch height y.
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        //设置margin值 左上右下
        mlp.setMargins(DisplayUtils.getWidthPixels() - DisplayUtils.dp2px(50), y, 0, 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mlp);
        view.setLayoutParams(params);
    }

    /**
     * Shows one group per item with the item_clientele_list layout; convert hands each group to
     * its ViewHolder, which builds the customer rows.
     */
    class ClienteleListAdapter extends BaseQuickAdapter<ClienteleListResponse, ClienteleListAdapter.ViewHolder> {

        public ClienteleListAdapter(List<ClienteleListResponse> data) {
            super(R.layout.item_clientele_list, data);
        }

        @Override
        protected void convert(ViewHolder baseViewHolder, final ClienteleListResponse clienteleListResponse) {
            baseViewHolder.bindData(clienteleListResponse);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.tv_cusulting_group)
            TextView tv_cusulting_group;
            @BindView(R.id.rl_cusulting_group)
            RelativeLayout rl_cusulting_group;
            @BindView(R.id.iv_cusulting_group)
            ImageView iv_cusulting_group;
            @BindView(R.id.ll_clientele_content)
            LinearLayout ll_clientele_content;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindData(ClienteleListResponse clienteleListResponse) {
                // The starred group shows an icon in place of its name; other groups show the name
                // as text.
                if (!clienteleListResponse.getGroupName().equals("星标客户")) {
                    tv_cusulting_group.setText(clienteleListResponse.getGroupName());
                    tv_cusulting_group.setVisibility(View.VISIBLE);
                    iv_cusulting_group.setVisibility(View.GONE);
                } else {
                    tv_cusulting_group.setVisibility(View.GONE);
                    iv_cusulting_group.setVisibility(View.VISIBLE);
                }
                rl_cusulting_group.setVisibility(View.VISIBLE);
                // A recycled holder still holds the previous group's customer views, so they are
                // removed before one item_clientele view is inflated per customer.
                ll_clientele_content.removeAllViews();
                for (ClienteleListResponse.customerResult clienteleListContent : clienteleListResponse.getCustomerList()) {
                    View views = LayoutInflater.from(ClienteleSearchActivity.this).inflate(R.layout.item_clientele, null);
                    ImageView iv_clientele_img = (ImageView) views.findViewById(R.id.iv_clientele_img);
                    ImageView iv_clientele_sex = (ImageView) views.findViewById(R.id.iv_clientele_sex);
                    TextView tv_clientele_name = (TextView) views.findViewById(R.id.tv_clientele_name);
                    TextView tv_clientele_age = (TextView) views.findViewById(R.id.tv_clientele_age);
                    TextView tv_clientele_phone = (TextView) views.findViewById(R.id.tv_clientele_phone);
                    // Gender "1" shows the boy icon, any other non-empty value shows the girl
                    // icon, and an empty value hides the icon.
                    if (!StringUtils.isEmpty(clienteleListContent.getGender())) {
                        if (Integer.parseInt(clienteleListContent.getGender()) == 1) {
                            iv_clientele_sex.setImageResource(R.mipmap.boy_icon);
                        } else {
                            iv_clientele_sex.setImageResource(R.mipmap.girl_icon);
                        }
                        iv_clientele_sex.setVisibility(View.VISIBLE);
                    } else {
                        iv_clientele_sex.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(clienteleListContent.getHeadImgUrl())) {
                        // A value containing "://" is loaded as given; any other value is treated
                        // as a path and prefixed with the fixed image host, and both load with
                        // corner radius 16.
                        if (clienteleListContent.getHeadImgUrl().indexOf("://") != -1) {
                            ImageLoaderUtils.getInstance().loadRoundedImage(mContext, iv_clientele_img, clienteleListContent.getHeadImgUrl(), 16);
                        } else {
                            ImageLoaderUtils.getInstance().loadRoundedImage(mContext, iv_clientele_img, "https://images.sample.example/" + clienteleListContent.getHeadImgUrl(), 16);
                        }
                    }
                    tv_clientele_name.setText(clienteleListContent.getName() + "");
                    // An age of 0 hides the age text.
                    if (clienteleListContent.getAge() != 0) {
                        tv_clientele_age.setText(clienteleListContent.getAge() + "");
                    } else {
                        tv_clientele_age.setVisibility(View.GONE);
                    }
                    tv_clientele_phone.setText(clienteleListContent.getPhoneNumber() + "");
                    // Tapping a customer opens that customer's record screen by id.
                    views.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterHelper.jumpToClienteRecoed(clienteleListContent.getCustomerId());
                        }
                    });
                    ll_clientele_content.addView(views);
                }
            }
        }
    }
}
