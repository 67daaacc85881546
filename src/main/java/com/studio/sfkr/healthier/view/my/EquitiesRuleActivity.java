/*
 * Shows the contribution-value rules: the point range for each level, the tasks that add points
 * and the tasks that subtract them. onCreate binds the views and calls FranctionRule, which
 * fetches the rules and builds one row for each level and each task. The rows are appended to
 * three containers on the main thread. The request's disposable goes into manager, which
 * setupActivityComponent creates and onDestroy disposes. The loading state is turned off only
 * after a successful response has been laid out.
 */
package com.studio.sfkr.healthier.view.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.FranctionRuleResponce;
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

public class EquitiesRuleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_level_hint)
    LinearLayout ll_level_hint;
    @BindView(R.id.ll_increase_equities) //加分项
    LinearLayout ll_increase_equities;
    @BindView(R.id.ll_minus_equities)//减分项
            LinearLayout ll_minus_equities;

    @BindView(R.id.v_bar)
    View v_bar;
    /**
     * Wraps the subtract section. It is hidden when the response has no subtract tasks.
     */
    @BindView(R.id.ll_jfx)
    LinearLayout ll_jfx;
    private NetApi netApi;

    private CompositeDisposable manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equities_rule);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("贡献值规则");
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        FranctionRule();

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

        netApi = appComponent.getNetApi();
        // FranctionRule adds its disposable to this manager in doOnSubscribe, so the manager must
        // exist before onCreate calls it.
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (manager != null) {
            // Disposing cancels a pending rules request, so its callbacks no longer add rows to
            // the views of a finished activity.
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    public void FranctionRule() {
        netApi.FranctionRule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<FranctionRuleResponce>() {
                    @Override
                    public void onNextSuccess(FranctionRuleResponce franctionRuleResponce) {

                        // Rows are appended without clearing ll_level_hint, ll_increase_equities
                        // or ll_minus_equities, so each further call adds another full set.
                        for (int i = 0; i < franctionRuleResponce.getLevels().size(); i++) {
                            FranctionRuleResponce.Levels leave = franctionRuleResponce.getLevels().get(i);
                            // With a null parent, the root layout parameters of item_level_hint
                            // are not applied, and addView gives the row the container's default
                            // parameters.
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_level_hint, null);
                            TextView tv_level_fraction = view.findViewById(R.id.tv_level_fraction);
                            TextView tv_level_name = view.findViewById(R.id.tv_level_name);
                            tv_level_name.setText(leave.getLevelName());
                           // Levels 4 and 5 show no upper bound. Level 4 reads "min及以上", and level
                           // 5 adds the level's brief introduction after a comma. Any other level
                           // shows a range; for example, min 100 and max 199 give "100-199".
                           if (leave.getLevel()==4){
                               tv_level_fraction.setText(leave.getMinPoints() + "及以上");
                           }else if (leave.getLevel()==5){
                               tv_level_fraction.setText(leave.getMinPoints() + "及以上,"+leave.getBriefIntroduction());
                           }else {
                               tv_level_fraction.setText(leave.getMinPoints() + "-" + leave.getMaxPoints());
                           }
                            ll_level_hint.addView(view);
                        }


                        for (int i = 0; i < franctionRuleResponce.getIncreaseFranctionTasks().size(); i++) {//加分项
                            FranctionRuleResponce.FranctionTasks increase = franctionRuleResponce.getIncreaseFranctionTasks().get(i);
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_qeuities_list, null);
                            TextView qeuities_name = view.findViewById(R.id.tv_qeuities_name);
                            TextView qeuities_content = view.findViewById(R.id.tv_qeuities_content);
                            TextView qeuities_sum = view.findViewById(R.id.tv_qeuities_sum);
                            qeuities_name.setText(increase.getTaskName());
                            // The description line is shown only when the brief introduction is
                            // non-empty. Otherwise it is set to GONE, so it takes no space.
                            if(!StringUtils.isEmpty(increase.getBriefIntroduction())){
                                qeuities_content.setVisibility(View.VISIBLE);
                                qeuities_content.setText(""+increase.getBriefIntroduction());
                            }else {
                                qeuities_content.setVisibility(View.GONE);
                            }

                            // Add tasks get an explicit plus sign; for example, a value of 5 shows
                            // as "+5".
                            qeuities_sum.setText("+" + increase.getFranction());
                            View line = view.findViewById(R.id.view_qeuities_line);

                            // The divider under the last row is hidden. With three tasks, only the
                            // row at i == 2 loses it.
                            if (i == franctionRuleResponce.getIncreaseFranctionTasks().size() - 1) {
                                line.setVisibility(View.GONE);
                            }
                            ll_increase_equities.addView(view);
                        }

                        // Only the subtract list is checked for null or empty. In that case the
                        // whole ll_jfx section is hidden and no subtract rows are built.
                        if(franctionRuleResponce.getDecreaseFranctionTasks()==null||franctionRuleResponce.getDecreaseFranctionTasks().size()==0){
                            ll_jfx.setVisibility(View.GONE);
                        }else {
                            ll_jfx.setVisibility(View.VISIBLE);
                            for (int i = 0; i < franctionRuleResponce.getDecreaseFranctionTasks().size(); i++) {//减分项

                                FranctionRuleResponce.FranctionTasks minus = franctionRuleResponce.getDecreaseFranctionTasks().get(i);
                                View view = LayoutInflater.from(mContext).inflate(R.layout.item_qeuities_list, null);
                                TextView qeuities_name = view.findViewById(R.id.tv_qeuities_name);
                                TextView qeuities_content = view.findViewById(R.id.tv_qeuities_content);
                                TextView qeuities_sum = view.findViewById(R.id.tv_qeuities_sum);
                                qeuities_name.setText(minus.getTaskName());
                                // The value is shown as returned, with no sign added, unlike the
                                // add rows.
                                qeuities_sum.setText(minus.getFranction() + "");
                                if(!StringUtils.isEmpty(minus.getBriefIntroduction())){
                                    qeuities_content.setVisibility(View.VISIBLE);
                                    qeuities_content.setText(""+minus.getBriefIntroduction());
                                }else {
                                    qeuities_content.setVisibility(View.GONE);
                                }
                                // Subtract amounts are drawn in dark grey #333333 instead of the
                                // row layout's own text color.
                                qeuities_sum.setTextColor(Color.parseColor("#333333"));
                                View line = view.findViewById(R.id.view_qeuities_line);
                                if (i == franctionRuleResponce.getDecreaseFranctionTasks().size() - 1) {
                                    line.setVisibility(View.GONE);
                                }
                                ll_minus_equities.addView(view);
                            }

                        }
                        // Reached only after the level, add and subtract rows have all been built.
                        showLoadding(false);

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });
    }
}
