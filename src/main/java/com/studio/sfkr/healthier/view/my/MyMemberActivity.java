/*
 * Builds the member contribution screen for the signed-in account. onCreate binds views, sets up
 * the title bar, registers click handlers and sends one network request. The response fills in the
 * name, avatar and point totals, a row of level cells with their upper bounds, a privilege list
 * and a list of ways to earn points. It also picks the background and badge for levels 1 to 5. The
 * progress bar width needs both the response data (levelsum, experience, level) and the measured
 * width of ll_level_size, which is only known after layout. So the width is computed both in
 * onWindowFocusChanged and at the end of the response handler, whichever runs with both pieces
 * ready. onCreate relies on netApi and manager already being set by setupActivityComponent when
 * getLevelPrivilegeIndex runs.
 */
package com.studio.sfkr.healthier.view.my;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.CurrentUserResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LevelAccountResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ApplyStudioDialog;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.SPUtil;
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

public class MyMemberActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivBack;
    TextView tvRight;
    TextView tvTitle;
    View v_bar;
    RelativeLayout rl_member_bg;
    LinearLayout rl_member_level_bg;
    ImageView img_member_head;
    TextView tv_member_name;
    ImageView img_member_level;
    LinearLayout ll_member_occupation;
    LinearLayout ll_member_occupations;
    TextView tv_my_experience;
    RelativeLayout rl_member_equities;//权益
    TextView tv_member_equities;
    LinearLayout ll_member_equities;
    LinearLayout ll_member_experience_list;//经验
    RelativeLayout rl_member_experience;
    LinearLayout ll_level_size;//等级范围
    View ll_level_progress;//进度
    LinearLayout ll_level_sum;//总经验
    TextView tv_accumulative_contribution;//累计贡献
    TextView tv_current_contribution;//当前贡献

    private NetApi netApi;
    private CompositeDisposable manager;
    /**
     * Account level, counted from 1. It stays 1 until the response replaces it, so clicks made
     * before then pass "1" to the routes.
     */
    private int level = 1;
    /**
     * Total points gained, taken from the response. It sets both the displayed number and where
     * the progress bar ends.
     */
    private double experience = 0;
    /**
     * One entry per level range, replaced on each successful response. It stays empty until then,
     * which stops the width calculation in onWindowFocusChanged.
     */
    private List<LevelAccountResponce.Levels> levelsum = new ArrayList<>();
    /**
     * Becomes true after the first focus change of either kind and is never reset. The response
     * handler uses it to know that the window has already gone through a focus change.
     */
    private boolean hasFocus=false;
    /**
     * Created once in onCreate and shown when a task button is restricted for this account.
     */
    private A_ApplyStudioDialog studiodialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_member);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();

        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("会员贡献");
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        rl_member_equities.setOnClickListener(this); //权益
        rl_member_experience.setOnClickListener(this);//经验
        ll_member_occupation.setOnClickListener(this);
        ll_member_occupations.setOnClickListener(this);
        studiodialog=new A_ApplyStudioDialog(this);
        // Called last, so every view and listener is ready before the response arrives.
        getLevelPrivilegeIndex();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain or loss, so the progress width is recomputed each time the
        // window regains focus.
        super.onWindowFocusChanged(hasFocus);
        // Uses the field, not the parameter, so it is set even when focus is lost.
        this.hasFocus=true;
        // Skips the layout work while unfocused or before any level data has arrived; the response
        // handler then draws the bar instead.
        if (!hasFocus||levelsum.size()==0){
            return;
        }
        // Width in px of the level row, valid only after a layout pass.
        int size=ll_level_size.getMeasuredWidth();
        // Integer division drops the remainder; for example 605px over 3 levels gives 201px cells.
        int allip=size/levelsum.size();//每个格子的宽度
        double width = 0;//正经计算的宽度
        // Fallback cell index used when no range strictly contains the experience. Because both
        // comparisons below are strict, a value exactly on a boundary (300 with ranges 100–300 and
        // 300–600) matches neither range and takes this fallback.
        int level=this.level-1;//默认数值
        //等级验证
        for (int i = 0; i < levelsum.size(); i++) {
            if (experience < levelsum.get(i).getMaxPoints() && experience > levelsum.get(i).getMinPoints()) {
                level=i;
                break;
            }
        }
        if (level>=0){
            // Uses progress within that level's minPoints to maxPoints range. With 600px and 3
            // levels, allip is 200. Experience 150 in a 100–300 level gives (150-100)/(300-100)*200
            // = 50px inside cell 1.
            double minPoints=levelsum.get(level).getMinPoints();
            width=((experience-minPoints)/(Double.parseDouble(""+levelsum.get(level).getMaxPoints())-minPoints))*allip;
        }
        // Truncates toward zero, so 50.9px becomes 50px.
        int obj=new Double(width).intValue();
        // Shows the experience truncated to a whole number.
        tv_my_experience.setText(""+new Double(experience).intValue());
        // Full cells before the matched level plus the partial cell. In the example above,
        // 200*1+50 = 250px.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(allip*level+obj, RelativeLayout.LayoutParams.MATCH_PARENT);
        ll_level_progress.setLayoutParams(params);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi=appComponent.getNetApi();
        manager=new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // Disposing the container cancels any request still in flight, so its callbacks do not run
        // against a destroyed screen.
        super.onDestroy();
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    @Override
    public void onClick(View v) {
        // Routes by view id. tvRight is registered but has no case, so taps on it do nothing.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_member_equities://权益
                RouterHelper.jumpToMyEquities(false);
                break;
            case R.id.rl_member_experience://经验
                RouterHelper.jumpToEquitiesRule();
                break;
            case R.id.ll_member_occupation:
                // Passes the current level field as a string, so before the response arrives it
                // passes "1".
                RouterHelper.jumpToMyExperience(""+level);
                break;
            case R.id.ll_member_occupations:
                RouterHelper.jumpToMyAccumulative(""+level);
                break;


        }

    }
    /*获取状态*/
    public void getLevelPrivilegeIndex(){
        showLoadding(true);
        netApi.getLevelPrivilegeIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Each subscription goes into manager so onDestroy can cancel it.
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<LevelAccountResponce>() {
                    @Override
                    public void onNextSuccess(LevelAccountResponce result) {
                        // A null result skips all filling and only hides the loading state.
                        if (result!=null){
                            CurrentUserResponce account=result.getDietitianAccount();
                            tv_accumulative_contribution.setText(""+account.getTotalGetedPoints());
                            tv_current_contribution.setText(""+account.getCurrentPoints());
                            /*头像*/
                            ImageLoaderUtils.getInstance().loadCircleImage(mContext,img_member_head,account.getHeadImgUrl(), account.isOpenedDietitian()?R.drawable.studio_woman:R.drawable.center_btn_photo,"230");
                            /*姓名*/
                            tv_member_name.setText(""+account.getDietitianName());
                            //等级范围
                            levelsum=result.getLevels();
                            // The same total gained points shown as the accumulative contribution.
                            experience=account.getTotalGetedPoints();
                            // For each level this adds a weight-1 cell to ll_level_size and a
                            // label to ll_level_sum. Each label shows that level's maxPoints,
                            // except the last level, which shows the fixed text "贡献值".
                            for (int i = 0; i < result.getLevels().size(); i++) {
                                View view= LayoutInflater.from(mContext).inflate(R.layout.item_level_size,null);
                                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.weight=1;
                                view.setLayoutParams(params);
                                ll_level_size.addView(view);
                                //等级累计
                                View item_level_sum=LayoutInflater.from(mContext).inflate(R.layout.item_level_sum,null);
                                LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                params2.weight=1;
                                TextView tv_level_h1= (TextView) item_level_sum.findViewById(R.id.tv_level_h1);

                                String level_sum=""+result.getLevels().get(i).getMaxPoints();
                                if (result.getLevels().size()-1==i){
                                    tv_level_h1.setText("贡献值");
                                }else {
                                    tv_level_h1.setText(level_sum);
                                }
                                item_level_sum.setLayoutParams(params2);
                                ll_level_sum.addView(item_level_sum);
                            }
                            // Set after the loop and before the switch. The progress code at the
                            // end of this handler reads this value.
                            level=account.getLevel();
                            /*会员权益*/
                            tv_member_equities.setText("会员权益");
                            /*等级*/
                            switch (level){
                                case 1:
                                    rl_member_bg.setBackgroundResource(R.mipmap.h1_bg);//背景
                                    img_member_level.setImageResource(R.mipmap.level_v1_w);// 等级图片
                                    break;
                                case 2:
                                    rl_member_bg.setBackgroundResource(R.mipmap.h2_bg);//背景
                                    img_member_level.setImageResource(R.mipmap.leve_v2_w);// 等级图片
                                    break;
                                case 3:
                                    rl_member_bg.setBackgroundResource(R.mipmap.h3_bg);//背景
                                    img_member_level.setImageResource(R.mipmap.level_v3_w);// 等级图片
                                    break;
                                case 4:
                                    rl_member_bg.setBackgroundResource(R.mipmap.h4_bg);//背景
                                    img_member_level.setImageResource(R.mipmap.level_v4_w);// 等级图片
                                    break;
                                case 5:
                                    rl_member_bg.setBackgroundResource(R.mipmap.h4_plus_bg);//背景
                                    img_member_level.setImageResource(R.mipmap.level_v4_plus_w);// 等级图片
                                    break;
                            }
                            // Tapping the badge opens the same equities page as
                            // rl_member_equities.
                            img_member_level.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHelper.jumpToMyEquities(false);
                                }
                            });

                            /*会员权益*/
                            if (!StringUtils.isEmptyList(result.getPrivileges())){
                                for (int i = 0; i < result.getPrivileges().size(); i++) {
                                    // A final copy of the index for the click listener. The route
                                    // receives this position together with the account level from
                                    // the result.
                                    final int k=i;
                                    View item_my_queities=LayoutInflater.from(MyMemberActivity.this).inflate(R.layout.item_my_queities,null);
                                    ImageView img_queities_icon=item_my_queities.findViewById(R.id.img_queities_icon);
                                    TextView tv_queities_title=item_my_queities.findViewById(R.id.tv_queities_title);
                                    TextView tv_queities_context=item_my_queities.findViewById(R.id.tv_queities_context);
                                    ImageLoaderUtils.getInstance().loadCircleImage(mContext,img_queities_icon,result.getPrivileges().get(k).getIconImgUrl(),R.drawable.center_btn_photo,"230");
                                    tv_queities_title.setText(result.getPrivileges().get(k).getPrivilegeName());
                                    tv_queities_context.setText(result.getPrivileges().get(k).getBriefIntroduction());
                                    item_my_queities.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            RouterHelper.jumpToMemberEquities(k,result.getDietitianAccount().getLevel());
                                        }
                                    });
                                    ll_member_equities.addView(item_my_queities);
                                }
                                rl_member_equities.setVisibility(View.VISIBLE);
                                ll_member_equities.setVisibility(View.VISIBLE);
                            }else {
                                rl_member_equities.setVisibility(View.GONE);
                                ll_member_equities.setVisibility(View.GONE);
                            }
                            /*经验列表*/
                            final boolean isOpenedDietitian= (boolean) SPUtil.getParam(MyMemberActivity.this,"isOpenedDietitian",false);
                            for (int i = 0; i < result.getAddPointsWayList().size(); i++) {
                                final LevelAccountResponce.FranctionTasks franctionTasks=result.getAddPointsWayList().get(i);
                                View item_experience_list=LayoutInflater.from(MyMemberActivity.this).inflate(R.layout.item_experience_list,null);
                                TextView tv_tasks_name=item_experience_list.findViewById(R.id.tv_tasks_name);
                                TextView tv_tasks_introduction=item_experience_list.findViewById(R.id.tv_tasks_introduction);
                                TextView btn_tasks=item_experience_list.findViewById(R.id.btn_tasks);
                                tv_tasks_introduction.setText(franctionTasks.getBriefIntroduction());//说明
                                // Formats as name, three spaces, then "+" and the points. With
                                // name "Sign in" and 5 points this gives "Sign in   +5", 12 chars
                                // long.
                                String tasksname=franctionTasks.getTaskName()+"   +"+franctionTasks.getFranction();
                                String franction=""+franctionTasks.getFranction();
                                SpannableStringBuilder builder = new SpannableStringBuilder(tasksname);
                                ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_FE7815));
                                // Colors the last franction.length()+1 chars, which is exactly
                                // "+N". In the example that is index 12-(1+1)=10 up to 12,
                                // covering "+5".
                                builder.setSpan(redSpan, tasksname.length()-(franction.length()+1), tasksname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                tv_tasks_name.setText(builder);//任务
                                if (!StringUtils.isEmpty(franctionTasks.getButtonString())){
                                    btn_tasks.setText(franctionTasks.getButtonString());//按钮名
                                    // A task marked dietitian-only on an account that is not an
                                    // opened dietitian gets the grey background. Its tap shows
                                    // studiodialog instead of navigating.
                                    if (!isOpenedDietitian&&franctionTasks.isJustForDietitian()){
                                        btn_tasks.setBackground(getResources().getDrawable(R.drawable.bg_darkgreen_999_24dp_round));//999
                                    }else {
                                        btn_tasks.setBackground(getResources().getDrawable(R.drawable.bg_darkgreen_fe7815));
                                    }
                                    btn_tasks.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!isOpenedDietitian&&franctionTasks.isJustForDietitian()){
                                                studiodialog.show();
                                            }else {
                                                // An in-app page code takes priority; the link URL
                                                // is used only when the code is empty.
                                                if (!StringUtils.isEmpty(franctionTasks.getPageCode())){
                                                    RouterHelper.jumpUrl(franctionTasks.getPageCode());//code
                                                }else {
                                                    RouterHelper.openUrl(franctionTasks.getPageLinkUrl());//跳转外部
                                                }
                                            }
                                        }
                                    });
                                    btn_tasks.setVisibility(View.VISIBLE);
                                }else {
                                    // Tasks without button text show no button at all.
                                    btn_tasks.setVisibility(View.GONE);
                                }
                                ll_member_experience_list.addView(item_experience_list);
                            }
                            /*设置经验*/
                            if (hasFocus&&levelsum.size()!=0){
                                int size=ll_level_size.getMeasuredWidth();
                                int allip=size/levelsum.size();//每个格子的宽度
                                double width = 0;//正经计算的宽度
                                // Local index that shadows the field; the fallback is the server
                                // level minus one.
                                int level=MyMemberActivity.this.level-1;//默认数值
                                //等级验证
                                for (int i = 0; i < levelsum.size(); i++) {
                                    if (experience < levelsum.get(i).getMaxPoints() && experience > levelsum.get(i).getMinPoints()) {
                                        level=i;
                                        break;
                                    }
                                }
                                // This check reads the account level field, not the matched cell
                                // index as onWindowFocusChanged does.
                                if (MyMemberActivity.this.level>=1){
                                    double minPoints=levelsum.get(level).getMinPoints();
                                    width=((experience-minPoints)/(Double.parseDouble(""+levelsum.get(level).getMaxPoints())-minPoints))*allip;
                                }
                                int obj=new Double(width).intValue();
                                tv_my_experience.setText(""+new Double(experience).intValue());
                                // Same total as in onWindowFocusChanged (full cells plus the
                                // partial cell), minus 2dp converted to pixels, so this path draws
                                // a slightly shorter bar for the same data.
                                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(allip*level-DisplayUtils.dp2px(2)+obj, RelativeLayout.LayoutParams.MATCH_PARENT);
                                ll_level_progress.setLayoutParams(params);
                            }
                        }
                        // Reached for both a filled and a null result.
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        // On error only the loading state is hidden, and the screen keeps its
                        // layout defaults.
                        showLoadding(false);
                    }
                });
    }
}
