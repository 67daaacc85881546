/*
 * Shows an account's membership levels and their privileges as a swipeable banner, with a list of
 * privilege rows beneath it. onCreate binds the views and starts getLevelPrivilegeIndex, whose
 * result is stored in levelaccount and turned into a starting index for getLevelAndPrivileges.
 * That second request fills list, inflates the rows for one level into ll_my_equities, and sets up
 * the banner, whose page changes rebuild the rows and the background. Both requests rely on netApi
 * and manager from setupActivityComponent, and each subscription is registered in manager so
 * onDestroy can dispose it.
 */
package com.studio.sfkr.healthier.view.my;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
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
import com.studio.sfkr.healthier.common.net.support.bean.LevelAccountResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LevelAndPrivilegesResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.CustomViewHolder;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.youth.banner.ClipBanner;
import com.youth.banner.Transformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 权益与等级
 */
public class MyEquitiesActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.b_banner)
    ClipBanner b_banner;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_banner_bg)
    ImageView iv_banner_bg;
    @BindView(R.id.ll_my_equities)
    LinearLayout ll_my_equities;
    @BindView(R.id.v_bar)
    View v_bar;
    /**
     * Read from the launching intent's "next" extra. When true, the screen opens on the list entry
     * whose index equals the account level, rather than the one below it, as traced in
     * getLevelAndPrivileges.
     */
    @Autowired
    boolean next;
    private NetApi netApi;
    /**
     * Account and level data from getLevelPrivilegeIndex; it is written before
     * getLevelAndPrivileges starts and read in that method's callback.
     */
    LevelAccountResponce levelaccount;
    /**
     * Collects request subscriptions so they can all be disposed together in onDestroy.
     */
    private CompositeDisposable manager;
    private List<LevelAccountResponce.Levels> levelsum = new ArrayList<LevelAccountResponce.Levels>();
    private int level;
    private double experience;
    private boolean hasFocus = false;

    /**
     * Level entries from the latest getLevelAndPrivileges result, shared by the banner pages and
     * by the page-change listener, which indexes into it by position.
     */
    ArrayList<LevelAndPrivilegesResponce> list = new ArrayList<LevelAndPrivilegesResponce>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_equities);
        // Binding must follow setContentView so the views exist; the lines below use them straight
        // away.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        // Uses ImmersionBar to fit the status bar area to v_bar and switch the status bar to dark
        // icons.
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        ivBack.setVisibility(View.VISIBLE);
        // The right-hand title action is hidden, and onClick has no case for it, so only the back
        // button does anything.
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("会员等级");
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // Starts the chain of two requests; the privilege request is made only after this one
        // succeeds.
        getLevelPrivilegeIndex();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        // A fresh CompositeDisposable is made each time the component is set up; addToManager adds
        // to it, so it must exist before any request subscribes.
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still running, so its callbacks stop touching the views
        // after destruction; the null check covers a component that was never set up.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 获取权益列表
     */
    public void getLevelAndPrivileges(int levele) {
        // levele is the zero-based list index chosen in getLevelPrivilegeIndex; the loading
        // indicator shown here is hidden in both the success and the error callback.
        showLoadding(true);
        netApi.getLevelAndPrivileges().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(addToManager()).subscribe(new NetObserverList<ArrayList<LevelAndPrivilegesResponce>>() {
            @Override
            public void onNextSuccess(final ArrayList<LevelAndPrivilegesResponce> result) {
                // Cleared first so the addAll below replaces, rather than appends to, entries from
                // an earlier call.
                list.clear();
                if (!StringUtils.isEmptyList(result)) {
                    // Picks which level's privileges to list first: the account level itself when
                    // next is set and that level is below the result size, else levele. Example:
                    // with account level 2 and five results, next true gives shown 2, while next
                    // false gives levele, which is 1.
                    final int shown = next && levelaccount.getDietitianAccount().getLevel() < result.size() ? levelaccount.getDietitianAccount().getLevel() : levele;
                    for (int i = 0; i < result.get(shown).getPrivileges().size(); i++) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_queities, null);
                        ImageView img_queities_icon = (ImageView) view.findViewById(R.id.img_queities_icon);
                        TextView tv_queities_title = (TextView) view.findViewById(R.id.tv_queities_title);
                        TextView tv_queities_context = (TextView) view.findViewById(R.id.tv_queities_context);
                        ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_queities_icon, result.get(shown).getPrivileges().get(i).getIconImgUrl(), R.drawable.center_btn_photo, "230");
                        tv_queities_title.setText(result.get(shown).getPrivileges().get(i).getPrivilegeName());
                        tv_queities_context.setText(result.get(shown).getPrivileges().get(i).getBriefIntroduction());
                        // Copied to a final local so each row's click handler keeps its own row
                        // index.
                        final int finalI = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Navigates with the privilege's position within the level and the
                                // level value stored on the entry, not the list index.
                                RouterHelper.jumpToMemberEquities(finalI,result.get(shown).getLevel().getLevel());
                            }
                        });
                        ll_my_equities.addView(view);
                    }
                    list.addAll(result);
                    // Banner start page, chosen like shown, except that an account level at or
                    // past the list size falls back to that level minus one. Example: account
                    // level 5 with five entries and next true gives 4; account level 2 gives 2.
                    int level= 0;
                    if(next){
                        if(levelaccount.getDietitianAccount().getLevel()<list.size()){
                            level = levelaccount.getDietitianAccount().getLevel();
                        }else{
                            level = levelaccount.getDietitianAccount().getLevel()-1;
                        }
                    }else{
                        level = levele;
                    }
                    // The banner and its listener are set up only when account data is present;
                    // the privilege rows above are added either way.
                    if (levelaccount != null) {
                        for (LevelAndPrivilegesResponce res : list) {
                            // Every level entry carries the same account object into the banner
                            // pages built with CustomViewHolder.
                            res.setLevelAccount(levelaccount);
                        }
                        // With no autoplay or looping, the banner shows one page per list entry in
                        // order and starts on the computed level.
                        b_banner.setAutoPlay(false)
                                .setBannerAnimation(Transformer.AlphaAndScale)
                                .setPages(list, new CustomViewHolder())
                                .setLoop(false)
                                .setCurrentPage(level)
                                .start();
                        // The listener below is registered after start(), so the first background
                        // is set here by hand.
                        setBannerBg(level);
                        b_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(final int position) {
                                // Selecting a page replaces the background and rebuilds the
                                // privilege rows from list for the new position, mirroring the
                                // first build above.
                                setBannerBg(position);
                                // Old rows are removed first so only the selected level's
                                // privileges remain.
                                ll_my_equities.removeAllViews();
                                for (int i = 0; i < list.get(position).getPrivileges().size(); i++) {
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_queities, null);
                                    ImageView img_queities_icon = (ImageView) view.findViewById(R.id.img_queities_icon);
                                    TextView tv_queities_title = (TextView) view.findViewById(R.id.tv_queities_title);
                                    TextView tv_queities_context = (TextView) view.findViewById(R.id.tv_queities_context);
                                    ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_queities_icon, list.get(position).getPrivileges().get(i).getIconImgUrl(), R.drawable.center_btn_photo, "230");
                                    tv_queities_title.setText(list.get(position).getPrivileges().get(i).getPrivilegeName());
                                    tv_queities_context.setText(list.get(position).getPrivileges().get(i).getBriefIntroduction());
                                    final int finalI = i;
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Reads list at click time using the captured
                                            // position, so the route follows whatever list holds
                                            // when the row is tapped.
                                            RouterHelper.jumpToMemberEquities(finalI,list.get(position).getLevel().getLevel());
                                        }
                                    });
                                    ll_my_equities.addView(view);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });
                    }
                }
                // Also reached when the result is empty, in which case no rows or banner pages are
                // created.
                showLoadding(false);
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                // On failure only the loading indicator is cleared; no rows or banner are shown.
                showLoadding(false);
            }
        });
    }

    /**
     * Maps a zero-based level index 0 through 4 to one of five backgrounds; any other index leaves
     * the current image in place.
     */
    private void setBannerBg(int level) {
        switch (level) {
            case 0:
                iv_banner_bg.setImageResource(R.mipmap.right_my_h1_bg);
                break;
            case 1:
                iv_banner_bg.setImageResource(R.mipmap.right_my_h2_bg);
                break;
            case 2:
                iv_banner_bg.setImageResource(R.mipmap.right_my_h3_bg);
                break;
            case 3:
                iv_banner_bg.setImageResource(R.mipmap.right_my_h4_bg);
                break;
            case 4:
                iv_banner_bg.setImageResource(R.mipmap.right_my_h4_plus_bg);
                break;
        }
    }

    /**
     * Hands each subscription's Disposable to manager the moment it subscribes, so onDestroy can
     * cancel requests still in flight.
     */
    private Consumer<Disposable> addToManager() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) {
                manager.add(d);
            }
        };
    }

    /**
     * 获取等级权益聚合信息列表
     */
    public void getLevelPrivilegeIndex() {
        // First request of the chain; its success starts getLevelAndPrivileges, which shows the
        // loading indicator again.
        showLoadding(true);
        netApi.getLevelPrivilegeIndex().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(addToManager()).subscribe(new NetObserver<LevelAccountResponce>() {
            @Override
            public void onNextSuccess(LevelAccountResponce result) {
                levelaccount = result;
                showLoadding(false);
                // Turns the account level into a zero-based list index: level 3 becomes 2, while
                // level 0 stays 0 rather than going to -1.
                if(levelaccount.getDietitianAccount().getLevel()!= 0){
                    getLevelAndPrivileges(levelaccount.getDietitianAccount().getLevel() - 1);
                }else{
                    getLevelAndPrivileges(levelaccount.getDietitianAccount().getLevel());
                }
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                // On error the chain stops here, so the privilege request is never made.
                showLoadding(false);
            }
        });
    }
}
