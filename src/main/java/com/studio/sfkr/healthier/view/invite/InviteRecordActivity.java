/*
 * Builds the invitation record screen: a title bar with back and add buttons, a search box, and
 * tabs linked to a ViewPager whose pages come from InviteFragmentAdapter. initData fills the pager
 * with three fixed tags, ids 0, 1 and 2, and tracks the selected page in currentPos. Every change
 * to the search text goes through searn() to the fragment at currentPos, which reloads that page's
 * list with the new filter. The list fragments call showLoadding on this activity around their
 * requests.
 */
package com.studio.sfkr.healthier.view.invite;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.InviteTagsResponce;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.TabLayoutIndicatorRunable;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordActivity extends BaseActivity implements View.OnClickListener {

    private NetApi netApi;
    ImageView ivBack;
    TextView tvRight;
    TextView tvTitle;
    EditText ed_clientele_search;
    TabLayout tabManage;
    ViewPager viewpageManager;
    private CompositeDisposable manager;
    /**
     * This field belongs to this instance of the activity. It starts at 0 and
     * changes only when a page is selected.
     */
    private int currentPos;
    private InviteFragmentAdapter adapter;

    /**
     * Tags handed to the pager adapter, in tab order.
     */
    private List<InviteTagsResponce.ResultBean> resultLis = new ArrayList<>();
    View v_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_list);
        // Must follow setContentView so the views exist, and must come before the ImmersionBar
        // call and initView, which use the bound fields.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        //改变沉浸式状态栏
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();


    }

    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");
        tvTitle.setText("邀约记录");
        initData();
    }

    private void initData() {
        //关联viewpage
        tabManage.setupWithViewPager(viewpageManager);
        // Posted so the runnable runs on a later pass of the main thread's queue, after the
        // current setup has finished.
        tabManage.post(new TabLayoutIndicatorRunable(tabManage));
        adapter = new InviteFragmentAdapter(getSupportFragmentManager());
        viewpageManager.setAdapter(adapter);
        viewpageManager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // 记录当前页，搜索时使用
                currentPos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tabManage.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        ed_clientele_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each keystroke starts a new request in the current
                // page's fragment; the fragment at currentPos must already exist in the adapter.
                adapter.getFragment(currentPos).searn(editable.toString());
            }
        });


        // Builds the three fixed tags, ids 0, 1 and 2, in tab order.
        InviteTagsResponce.ResultBean bean = new InviteTagsResponce.ResultBean();
        bean.setId(0);
        bean.setName("未开始");
        resultLis.add(bean);
        InviteTagsResponce.ResultBean bean1 = new InviteTagsResponce.ResultBean();
        bean1.setId(1);
        bean1.setName("已完成");
        resultLis.add(bean1);

        InviteTagsResponce.ResultBean bean2 = new InviteTagsResponce.ResultBean();
        bean2.setId(2);
        bean2.setName("已过期");
        resultLis.add(bean2);
        // An offscreen limit equal to the tag count, 3, covers the two other pages, so the pager
        // keeps every page alive while tabs are switched.
        viewpageManager.setOffscreenPageLimit(resultLis.size());
        //刷新数据
        adapter.addData(resultLis);
        // Tells the pager that the page count changed after addData.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens the add invite screen with both arguments empty.
                RouterHelper.jumpToAddInvite("", "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            // Disposes any subscriptions added to manager before the activity goes away.
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }


}
