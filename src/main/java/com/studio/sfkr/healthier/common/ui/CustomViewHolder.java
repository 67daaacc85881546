/*
 * Banner page holder that draws one member-level card. createView inflates the card and keeps its
 * child views in fields, and onBind then fills those fields, so createView has to run first.
 * onBind shows a marker when the page's level equals the account's current level, adds one scale
 * cell per level labelled with its max points, and builds an upgrade hint for levels above the
 * user. It picks the background and icon for levels 1 to 5. Finally it places the experience
 * marker and sizes the progress bar from the user's total points.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.LevelAccountResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LevelAndPrivilegesResponce;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.ScreenUtil;
import com.youth.banner.holder.BannerViewHolder;

import java.util.List;

/**
 * Every field is assigned in createView and read in onBind, so a holder binds into the view it
 * created last.
 */
public class CustomViewHolder implements BannerViewHolder<LevelAndPrivilegesResponce> {

    /**
     * 会员顶部当前等级
     */
    TextView tv_member_level_curr,
            /**
             * 等级名称
             */
            tv_name,
            /**
             * 还差多少分升级多少级  还差50分可升级到H1
             */
            tv_next_level,
            /**
             * 我的经验值
             */
            tv_my_experience;
    /**
     * 等级人数 间隔
     */
    LinearLayout ll_level_size,
            /**
             * 会员等级级别size
             */
            ll_level_sum;
    RelativeLayout rl_member_level_bg;

    /**
     * 会员等级
     */
    ImageView img_equities_level;

    /**
     * 我的经验值
     */
    LinearLayout ll_my_experience;

    /**
     * 会员等级进度
     */
    View ll_level_progress;

    @Override
    public View createView(Context context){
        // 返回显示的view，此处可使用任意的布局，如imageView，linearLayout等
        View view = LayoutInflater.from(context).inflate(R.layout.item_cilp_banner_view, null);
        //会员顶部当前等级
        tv_member_level_curr = (TextView) view.findViewById(R.id.tv_member_level_curr);
        //等级名称
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        //等级
        ll_level_size = (LinearLayout) view.findViewById(R.id.ll_level_size);
        //还差多少分升级多少级  还差50分可升级到H1
        tv_next_level = (TextView) view.findViewById(R.id.tv_next_level);
        //级别数
        ll_level_sum = (LinearLayout) view.findViewById(R.id.ll_level_sum);
        //等级背景
        rl_member_level_bg = (RelativeLayout) view.findViewById(R.id.rl_member_level_bg);
        //会员等级
        img_equities_level = (ImageView) view.findViewById(R.id.img_equities_level);
        //我的经验值
        ll_my_experience = (LinearLayout) view.findViewById(R.id.ll_my_experience);
        //我的经验值
        tv_my_experience = (TextView) view.findViewById(R.id.tv_my_experience);
        //会员等级进度
        ll_level_progress = view.findViewById(R.id.ll_level_progress);
        return view;
    }

    @Override
    public void onBind(Context context, int position, LevelAndPrivilegesResponce data){
        // The account's full level list drives both the scale row and the progress position.
        List<LevelAccountResponce.Levels> levelsList = data.getLevelAccount().getLevels();

        //当前等级标记
        if(data.getLevel().getLevel() == data.getLevelAccount().getDietitianAccount().getLevel()){
            tv_member_level_curr.setVisibility(View.VISIBLE);
        }else{
            tv_member_level_curr.setVisibility(View.GONE);
        }
        int totalGetedPoints = data.getLevelAccount().getDietitianAccount().getTotalGetedPoints();
        // Each level appends one spacer cell and one label cell; weight 1 with wrap_content width
        // makes the cells share the row.
        for( int i =0; i < data.getLevelAccount().getLevels().size() ; i++){
            View viewSize = LayoutInflater.from(context).inflate(R.layout.item_level_size, null);
            LinearLayout.LayoutParams layoutParamsSize = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsSize.weight = 1;
            viewSize.setLayoutParams(layoutParamsSize);
            ll_level_size.addView(viewSize);

            View view = LayoutInflater.from(context).inflate(R.layout.item_level_sum, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            TextView tvSum = (TextView) view.findViewById(R.id.tv_level_h1);
            String sumPoints = data.getLevelAccount().getLevels().get(i).getMaxPoints() + "";
            // The last cell gets a fixed label instead of its max points.
            if (data.getLevelAccount().getLevels().size() -1 == i) {
                tvSum.setText("贡献值");
            } else {
                tvSum.setText(sumPoints);
            }
            view.setLayoutParams(layoutParams);
            ll_level_sum.addView(view);
        }
        //等级 name
        LevelAndPrivilegesResponce.Levels level = data.getLevel();
        String levelName = level.getLevelName() ;
        String levelDesc = "";
        tv_name.setText(levelName);
        //如果后台当前级别低于前台等级
        if(data.getLevelAccount().getDietitianAccount().getLevel() < level.getLevel()){
            //判断是不是第5级
            if("5".equals(level.getLevel()+"")){
                //判断后台等级是不是H4
                if(data.getLevelAccount().getDietitianAccount().getLevel() == 4){
                    levelDesc = level.getBriefIntroduction() + "可升级到" + levelName;
                }else{
                    // The gap is the page level's minimum minus the user's total, e.g. 500 - 320 =
                    // 180.
                    levelDesc = "还差"+(level.getMinPoints() - data.getLevelAccount().getDietitianAccount().getTotalGetedPoints())+"并" + level.getBriefIntroduction() + "可升级到" + levelName;
                }
            }else{
                levelDesc = "还差"+(level.getMinPoints() - data.getLevelAccount().getDietitianAccount().getTotalGetedPoints())+"升级到" + levelName;
            }
            tv_next_level.setText(levelDesc);
            tv_next_level.setVisibility(View.VISIBLE);
        }else{
            tv_next_level.setVisibility(View.GONE);
        }
        // A level outside 1 to 5 leaves the background and icon as they were.
        switch(level.getLevel()){
            case 1:
                rl_member_level_bg.setBackgroundResource(R.mipmap.h1_bg);
                img_equities_level.setImageResource(R.mipmap.small_h1);
                break;
            case 2:
                rl_member_level_bg.setBackgroundResource(R.mipmap.h2_bg);
                img_equities_level.setImageResource(R.mipmap.small_h2);
                break;
            case 3:
                rl_member_level_bg.setBackgroundResource(R.mipmap.h3_bg);
                img_equities_level.setImageResource(R.mipmap.small_h3);
                break;
            case 4:
                rl_member_level_bg.setBackgroundResource(R.mipmap.h4_bg);
                img_equities_level.setImageResource(R.mipmap.small_h4);
                break;
            case 5:
                rl_member_level_bg.setBackgroundResource(R.mipmap.h4_plus_bg);
                img_equities_level.setImageResource(R.mipmap.small_h4_plus);
                break;
            default:
                break;
        }

        //等级数 进度条计算总长度
        int length = ScreenUtil.dipToPx(context, 630) / levelsList.size();
        LinearLayout.LayoutParams paramsExperience = (LinearLayout.LayoutParams) ll_my_experience.getLayoutParams();
        //取出用户当前的level 然后 计算等级数更新progress值

        //取出用户当前等级
        int userLevel = data.getLevelAccount().getDietitianAccount().getLevel();
        // If no level range holds the points, the marker falls back to the zero-based segment just
        // below the user's level.
        int targetLevel = userLevel - 1;
        for( int i =0; i < levelsList.size() ; i++){
            // Both bounds are strict, so points equal to a min or max do not match; the first
            // match wins.
            if(totalGetedPoints < levelsList.get(i).getMaxPoints() && totalGetedPoints > levelsList.get(i).getMinPoints() ){
                targetLevel = i;
                break;
            }
        }
        double value = 0;
        // targetLevel can be -1 when the user's level is 0 and no range matched; the partial
        // offset then stays 0.
        if(targetLevel >= 0){
            // Partial offset inside the segment. For example, 150 points in a 0 to 300 range over a
            // 200px segment gives 100px.
            double minPoints = Double.parseDouble(levelsList.get(targetLevel).getMinPoints()+"");
            double length1 = (totalGetedPoints - minPoints) / (Double.parseDouble(levelsList.get(targetLevel).getMaxPoints()+"") - minPoints) * length;
            value = Double.valueOf(length1);
        }
        // Truncates toward zero, so 99.7px becomes 99.
        int lengthLeftMargin = new Double(value).intValue();

        // Left margin is the whole segments before the target plus the partial offset minus 2dp:
        // with 200px segments, target 1, offset 100 and 2dp as 4px, the margin is 296.
        paramsExperience.leftMargin = length * targetLevel - DisplayUtils.dp2px(2) + lengthLeftMargin;
        ll_my_experience.setLayoutParams(paramsExperience);
        //我的经验值
        tv_my_experience.setText(totalGetedPoints + "");
        // The bar width uses the same sum as the marker margin, so the bar ends where the marker
        // sits; new RelativeLayout params replace any the bar already had.
        ll_level_progress.setLayoutParams(new RelativeLayout.LayoutParams(length * targetLevel - DisplayUtils.dp2px(2) + lengthLeftMargin, ViewGroup.LayoutParams.MATCH_PARENT));
    }

}
