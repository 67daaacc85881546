/*
 * Shows the membership privileges of one level as a horizontal row of icons. The selected icon is
 * at full opacity, the rest are dimmed, and the selected privilege's introduction appears below.
 * onCreate binds the views, then Privileges requests the list for level, inflates one item per
 * entry and selects position; tapping an item moves the selection. position and level are
 * @Autowired ints read from intent extras, and level must hold its value before Privileges sends
 * it. When the window gains focus, the row scrolls in proportion to position.
 */
package com.studio.sfkr.healthier.view.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.PrivilegesResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员权益
 */
public class MemberEquitiesActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hs_member_equities)
    HorizontalScrollView hs_member_equities;
    @BindView(R.id.ll_member_equities)
    LinearLayout ll_member_equities;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_member_equities)
    TextView tv_member_equities;

    private NetApi netApi;
    private CompositeDisposable manager;
    /**
     * 选中
     */
    @Autowired
    int position = 0;

    /**
     * 会员权益 等级
     */
    @Autowired
    int level = 0;
    /**
     * Last list received. The item click listeners read introductions from it by index, so it has
     * to stay in step with the row's children.
     */
    private List<PrivilegesResponce> result;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_equities);

        ButterKnife.bind(this);
        // Comes before Privileges(), which sends level with the request.
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("会员权益");

        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        Privileges();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Focus can arrive before the list has loaded; with no items there is nothing to
            // measure, and no scroll is made on that focus change.
            if (ll_member_equities.getChildCount() == 0) return;
            // The first item's width is used for every item.
            int width = ll_member_equities.getChildAt(0).getMeasuredWidth();
            // Half an item width per position, in integer pixels. For example, items 200px wide
            // and position 3 give 300px. The scroll goes to that offset, so a later regain of focus
            // keeps it.
            int distance = (width * position) / 2;
            hs_member_equities.smoothScrollTo(distance, 0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(manager != null){
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; tvRight is hidden, and its click falls through the
        // switch.
        switch (view.getId()) {
          case R.id.iv_back:
            finish();
            break;
        }
    }

    //会员权益
    public void Privileges() {
        // Loads the privileges for level and adds one row item per entry, each with its icon and
        // name. On success, the item at position is selected and its introduction is shown. A null
        // list or an error only hides the loading indicator.
        showLoadding(true);
        netApi.Privileges(level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<PrivilegesResponce>>() {
                    @Override
                    public void onNextSuccess(ArrayList<PrivilegesResponce> result) {
                        // Stored in the field because the click listeners below read it later,
                        // after this callback has returned.
                        MemberEquitiesActivity.this.result = result;
                        if (MemberEquitiesActivity.this.result != null) {
                            for (int i = 0; i < MemberEquitiesActivity.this.result.size(); i++) {
                                View item = LayoutInflater.from(mContext).inflate(R.layout.item_member_equities, null);
                                ImageView iv = (ImageView) item.findViewById(R.id.img_equities_icon);
                                TextView tv = (TextView) item.findViewById(R.id.tv_equities_name);
                                ImageLoaderUtils.getInstance().loadCircleImage(mContext, iv, MemberEquitiesActivity.this.result.get(i).getIconImgUrl(), R.drawable.center_btn_photo, "230");
                                tv.setText(MemberEquitiesActivity.this.result.get(i).getPrivilegeName());
                                // Captured per item, so each listener selects its own index.
                                final int finalI = i;
                                item.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        setEquities(finalI);
                                        tv_member_equities.setText(MemberEquitiesActivity.this.result.get(finalI).getIntroduction());
                                    }
                                });

                                ll_member_equities.addView(item);
                            }

                            // Runs after every item is added, so the highlight covers the whole
                            // row. A position outside the list dims every item: position 5 with 3
                            // items draws all three at half opacity.
                            setEquities(position);

                            // Keeps get within range; an out-of-range position leaves the
                            // introduction text as it was.
                            if (position >= 0 && position < MemberEquitiesActivity.this.result.size()) {
                                tv_member_equities.setText(MemberEquitiesActivity.this.result.get(position).getIntroduction());
                            }
                        }

                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }

    /**
     * 绘制透明度
     */
    public void setEquities(int position) {
        // The parameter shadows the position field, and only the passed index is highlighted. For
        // example, setEquities(1) with three items gives item 1 icon alpha 255 and text alpha 1,
        // and items 0 and 2 icon alpha 127 and text alpha 0.5. Text alpha is a float from 0 to 1,
        // while image alpha is an int from 0 to 255.
        for (int i = 0; i < ll_member_equities.getChildCount(); i++) {
            ImageView iv = (ImageView) ll_member_equities.getChildAt(i).findViewById(R.id.img_equities_icon);
            TextView tv = (TextView) ll_member_equities.getChildAt(i).findViewById(R.id.tv_equities_name);
            if (position == i) {
                iv.setImageAlpha(255);
                tv.setAlpha(1);
            } else {
                iv.setImageAlpha(127);
                tv.setAlpha(Float.parseFloat("0.5"));
            }

        }
    }
}
