/*
 * Shows a horizontally looping ViewPager of level cards, with a row of dot indicators and timed
 * auto-advance. setViewUrls turns the level list and the account into one inflated card per level.
 * setViews then builds a fresh pager, swaps in a fixed-duration scroller, adds the indicators and
 * starts the handler loop. The adapter reports Integer.MAX_VALUE pages and maps each position back
 * with position % itemCount, so itemCount must be set before setViews runs. The handler reposts
 * itself every autoPlayDuration ms until stopAutoPlay removes the message; that happens on touch
 * down, on detach and when the window stops being visible.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.LevelAccountResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LevelAndPrivilegesResponce;
import com.studio.sfkr.healthier.common.util.DisplayUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示轮询视图的view
 */
public class BannerViewLayout extends RelativeLayout {
    /**
     * 控制自动播放图片
     */
    private int WHAT_AUTO_PLAY = 1000;
    /**
     * Null until the first setViews call; several methods check it, so it also marks whether a
     * banner has been built.
     */
    private ViewPager pager;
    private boolean isAutoPlay = true;
    /**
     * ARGB colours; these and the sizes below are defaults that init replaces when the matching
     * styled attribute is set.
     */
    private int selectedIndicatorColor = 0xFFFF0000;
    private int unSelectedIndicatorColor = 0x88888888;
    private Shape indicatorShape = Shape.oval;
    /**
     * Indicator sizes in pixels; attribute values arrive through getDimension, already converted
     * to px and truncated to int.
     */
    private int selectedIndicatorHeight = 6;
    private int selectedIndicatorWidth = 6;
    private int unSelectedIndicatorHeight = 6;
    private int unSelectedIndicatorWidth = 6;
    private Position indicatorPosition = Position.centerBottom;
    private LinearLayout indicatorContainer;
    /**
     * Delay in ms between auto-advances, and the fixed scroll animation length passed to
     * FixedSpeedScroller.
     */
    private int autoPlayDuration = 4000;
    private int scrollDuration = 900;
    /**
     * Padding in px around each indicator dot, and the left, top and right margin of the indicator
     * row; the bottom margin comes from a dimension resource instead.
     */
    private int indicatorSpace = 3;
    private int indicatorMargin = 10;
    /**
     * Built once in init as single-layer wrappers; the same two instances are set on every
     * indicator, so changing the selection only swaps which one each ImageView shows.
     */
    private Drawable unSelectedDrawable;
    private Drawable selectedDrawable;
    /**
     * Number of real pages; set in setViewUrls and used by setViews and the page listener to fold
     * looped positions back into 0..itemCount-1.
     */
    private int itemCount;
    private boolean hasFocus = false;
    /**
     * Raw looped pager position, not folded by itemCount; saved and restored through SavedState.
     */
    private int currentPosition;
    private OnBannerItemScrollListener onBannerItemScrollListener;
    /**
     * Self-rescheduling loop: each message moves one page forward with animation and posts the
     * next message. The isAutoPlay check means a message still queued after setAutoPlay(false)
     * ends the loop without moving the pager.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == WHAT_AUTO_PLAY && pager != null && isAutoPlay) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                handler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY,
                        autoPlayDuration);
            }
            return false;
        }
    });


    public BannerViewLayout(Context context) {
        this(context, null);
    }


    public BannerViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * All constructors end here, so the attributes and indicator drawables are ready before any
     * setViews call.
     */
    public BannerViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /**
     * Stops the handler loop so no message fires against a detached view; auto-play is not
     * restarted on reattach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    private void init(AttributeSet attrs, int defstyle) {
        // Attributes are read by index within the BannerLayoutStyle array, each keeping the
        // field's current value as its default.
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.BannerLayoutStyle, defstyle, 0);

        selectedIndicatorColor = a.getColor(7,
                selectedIndicatorColor);
        unSelectedIndicatorColor = a.getColor(10,
                unSelectedIndicatorColor);
        // Shape and position are stored as enum ordinals, so the constant order in Shape and
        // Position must match the attribute values; an unmatched value keeps the oval or
        // centerBottom default.
        int ordinal = a.getInt(3,
                Shape.oval.ordinal());
        for (Shape type : Shape.values()) {
            if (type.ordinal() == ordinal) {
                indicatorShape = type;
                break;
            }
        }
        selectedIndicatorHeight = (int) a.getDimension(8,
                selectedIndicatorHeight);
        selectedIndicatorWidth = (int) a.getDimension(9,
                selectedIndicatorWidth);
        unSelectedIndicatorHeight = (int) a.getDimension(
                11, unSelectedIndicatorHeight);
        unSelectedIndicatorWidth = (int) a.getDimension(
                12, unSelectedIndicatorWidth);
        ordinal = a.getInt(2,
                Position.centerBottom.ordinal());
        for (Position position : Position.values()) {
            if (ordinal == position.ordinal()) {
                indicatorPosition = position;
            }
        }
        indicatorSpace = (int) a.getDimension(4,
                indicatorSpace);
        indicatorMargin = (int) a.getDimension(1,
                indicatorMargin);

        autoPlayDuration = a.getInt(0, autoPlayDuration);
        scrollDuration = a.getInt(6, scrollDuration);
        isAutoPlay = a.getBoolean(5, isAutoPlay);
        // Recycled before the drawables are built, so every attribute read must come before this
        // line.
        a.recycle();
        // These locals shadow the fields; they are wrapped in a LayerDrawable below and only the
        // wrappers are stored.
        GradientDrawable unSelectedDrawable = new GradientDrawable();
        GradientDrawable selectedDrawable = new GradientDrawable();
        switch (indicatorShape) {
            case rect:
                unSelectedDrawable.setShape(GradientDrawable.RECTANGLE);
                selectedDrawable.setShape(GradientDrawable.RECTANGLE);
                break;
            case oval:
                unSelectedDrawable.setShape(GradientDrawable.OVAL);
                selectedDrawable.setShape(GradientDrawable.OVAL);
                break;
            default:
                break;
        }
        unSelectedDrawable.setColor(unSelectedIndicatorColor);
        // setSize gives the drawable an intrinsic size, which the wrap_content indicator
        // ImageViews then take on.
        unSelectedDrawable.setSize(unSelectedIndicatorWidth,
                unSelectedIndicatorHeight);
        this.unSelectedDrawable = new LayerDrawable(
                new Drawable[]{unSelectedDrawable});
        selectedDrawable.setColor(selectedIndicatorColor);
        selectedDrawable.setSize(selectedIndicatorWidth,
                selectedIndicatorHeight);
        this.selectedDrawable = new LayerDrawable(new Drawable[]{selectedDrawable});
    }

    /**
     * 用于 传视图 集合
     * */
    public void  setViewUrls(List<LevelAndPrivilegesResponce> levelAndPrivilegesResponces, LevelAccountResponce levelAccountResponce){
        // Clears the previous pager and indicator row first, so repeated calls rebuild the banner
        // rather than stack a second one; a null or empty list leaves it empty.
        remove();
        if (levelAndPrivilegesResponces != null && levelAndPrivilegesResponces.size() != 0){
            List<View> viewList = new ArrayList<>();
            // Must be set before setViews, which reads it for the indicator count and the starting
            // position.
            itemCount = levelAndPrivilegesResponces.size();
            if (itemCount < 1) {
                throw new IllegalStateException("item count not equal zero");
            }
            for (int i = 0; i < levelAndPrivilegesResponces.size(); i++) {
                // A card is marked current when its level number equals the account's level; e.g.
                // account level 3 marks the card for level 3.
                if (levelAndPrivilegesResponces.get(i).getLevel().getLevel() == levelAccountResponce.getDietitianAccount().getLevel()) {
                    viewList.add(getView(levelAndPrivilegesResponces.get(i), levelAccountResponce, true));//当前等级
                } else {
                    viewList.add(getView(levelAndPrivilegesResponces.get(i), levelAccountResponce, false));
                }
            }
            setViews(viewList);
        }
    }

    /**
     * 移除
     * */
    private void remove(){
        // removeAllViews drops both the pager and the indicator row; before the first build there
        // is nothing to remove.
        if (pager != null){
            removeAllViews();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        this.hasFocus = hasWindowFocus;
    }

    /**
     * 获取单个轮询视图
     * */
    private View getView(LevelAndPrivilegesResponce levelAndPrivilegesResponce, final LevelAccountResponce levelAccountResponce, boolean isCurrent){
        //等级大小
        final List<LevelAccountResponce.Levels> levelsum= levelAccountResponce.getLevels();
        // Each call inflates a fresh card, so every page owns its own views.
        View view = LinearLayout.inflate(getContext(), R.layout.item_banner_view, null);
        final RelativeLayout rl_my_bg = (RelativeLayout) view.findViewById(R.id.rl_my_bg);
        final TextView tv_member_level_curr = (TextView) view.findViewById(R.id.tv_member_level_curr);
        final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        final LinearLayout ll_level_size = (LinearLayout) view.findViewById(R.id.ll_level_size);
        final TextView tv_next_level = (TextView) view.findViewById(R.id.tv_next_level);
        final LinearLayout ll_level_sum = (LinearLayout) view.findViewById(R.id.ll_level_sum);
        final RelativeLayout rl_member_level_bg = (RelativeLayout) view.findViewById(R.id.rl_member_level_bg);
        final ImageView img_equities_level = (ImageView) view.findViewById(R.id.img_equities_level);
        final LinearLayout ll_my_experience = (LinearLayout) view.findViewById(R.id.ll_my_experience);
        final TextView tv_my_experience = (TextView) view.findViewById(R.id.tv_my_experience);
        final View ll_level_progress = view.findViewById(R.id.ll_level_progress);
        if (isCurrent){
            tv_member_level_curr.setVisibility(View.VISIBLE);
        }else {
            tv_member_level_curr.setVisibility(View.GONE);
        }
        //实时的经验值
        final int experience = levelAccountResponce.getDietitianAccount().getTotalGetedPoints();
        // Builds the level ruler from the account's level list: one weighted cell per level in
        // ll_level_size and one label per level in ll_level_sum, so both rows split the width
        // evenly. The last label shows fixed text in place of its max points.
        for (int i = 0; i < levelAccountResponce.getLevels().size(); i++) {
            View item_level_size = LayoutInflater.from(getContext()).inflate(R.layout.item_level_size, null);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.weight = 1;
            item_level_size.setLayoutParams(layoutParams1);
            ll_level_size.addView(item_level_size);

            View item_level_sum = LayoutInflater.from(getContext()).inflate(R.layout.item_level_sum, null);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.weight = 1;
            TextView tv_level_h1 = (TextView) item_level_sum.findViewById(R.id.tv_level_h1);
            String levelsums = levelAccountResponce.getLevels().get(i).getMaxPoints()+"";
            if (levelAccountResponce.getLevels().size() - 1 == i){
                tv_level_h1.setText("贡献值");
            }else {
                tv_level_h1.setText(levelsums);
            }
            item_level_sum.setLayoutParams(layoutParams2);
            ll_level_sum.addView(item_level_sum);
        }
        final View ivProgress = ll_level_progress;
        // The card's title and hint come from the privileges entry, while the ruler and progress
        // use the account's level list and points.
        final LevelAndPrivilegesResponce.Levels levels = levelAndPrivilegesResponce.getLevel();
        tv_name.setText(levels.getLevelName());
        // The next-level hint shows only on cards above the account's level. Level 5 adds the
        // brief introduction and drops the point gap when the account is already at level 4. Gap
        // example: min points 2000 with 1260 earned gives 740.
        if (levelAccountResponce.getDietitianAccount().getLevel() < levels.getLevel()){
            if (levels.getLevel() == 5){
                if (levelAccountResponce.getDietitianAccount().getLevel() == 4){
                    tv_next_level.setText(levels.getBriefIntroduction() + "可升级到" + levels.getLevelName());
                }else {
                    int item = levels.getMinPoints() - levelAccountResponce.getDietitianAccount().getTotalGetedPoints();
                    tv_next_level.setText("还差" + item + "并" + levels.getBriefIntroduction() + "可升级到" + levels.getLevelName());
                }
            }else {
                int item = levels.getMinPoints() - levelAccountResponce.getDietitianAccount().getTotalGetedPoints();
                tv_next_level.setText("还差" + item + "升级到" + levels.getLevelName());
            }
            tv_next_level.setVisibility(View.VISIBLE);
        }else {
            tv_next_level.setVisibility(View.GONE);
        }
        // Levels 1 to 5 pick the card, side and badge images; any other level keeps the layout's
        // defaults.
        switch (levels.getLevel()){
            case 1:
                rl_member_level_bg.setBackgroundResource(R.mipmap.h1_bg);
                rl_my_bg.setBackgroundResource(R.mipmap.right_my_h1_bg);
                img_equities_level.setImageResource(R.mipmap.small_h1);
                break;
            case 2:
                rl_member_level_bg.setBackgroundResource(R.mipmap.h2_bg);
                rl_my_bg.setBackgroundResource(R.mipmap.right_my_h2_bg);
                img_equities_level.setImageResource(R.mipmap.small_h2);
                break;
            case 3:
                rl_member_level_bg.setBackgroundResource(R.mipmap.h3_bg);
                rl_my_bg.setBackgroundResource(R.mipmap.right_my_h3_bg);
                img_equities_level.setImageResource(R.mipmap.small_h3);
                break;
            case 4:
                rl_member_level_bg.setBackgroundResource(R.mipmap.h4_bg);
                rl_my_bg.setBackgroundResource(R.mipmap.right_my_h4_bg);
                img_equities_level.setImageResource(R.mipmap.small_h4);
                break;
            case 5:
                rl_member_level_bg.setBackgroundResource(R.mipmap.h4_plus_bg);
                rl_my_bg.setBackgroundResource(R.mipmap.right_my_h4_plus_bg);
                img_equities_level.setImageResource(R.mipmap.small_h4_plus);
                break;
        }
        // Posted so it runs after layout; before that, the measured widths read below are still 0.
        ll_level_size.post(new Runnable() {//查看宽度

            // Places the experience marker and the end of the progress bar. every is the width of
            // one ruler cell, e.g. 500 px across 5 levels gives 100.
            @Override
            public void run() {
                //获取当前集合
                List<LevelAccountResponce.Levels> levelsums = levelsum;

                //等级宽度
                int every = ll_level_size.getMeasuredWidth() / levelsums.size();
                //图标宽度
                final int ll_my_experienceWid = ll_my_experience.getMeasuredWidth();
                // Changing leftMargin on the existing params and setting them again moves the
                // marker sideways inside its LinearLayout parent.
                LinearLayout.LayoutParams ll_my_experience_params = (LinearLayout.LayoutParams) ll_my_experience.getLayoutParams();

                //默认当前等级（index）
                int index = levelAccountResponce.getDietitianAccount().getLevel() - 1;
                //遍历等级集合，判断给定的Experience 属于那个等级范围
                for (int i = 0; i < levelsums.size(); i++) {
                    // Picks the first level whose bounds strictly contain the points; a value
                    // exactly on a min or max keeps the default index from the account level.
                    if (experience < levelsums.get(i).getMaxPoints() && experience > levelsums.get(i).getMinPoints()) {
                        index = i;
                        break;
                    }
                }
                // In-cell offset; stays 0 when index is negative.
                double distance = 0;
                if (index >= 0){
                    // The part of the level's own segment that lies between its min and max
                    // points, e.g. 1260 in 1000 to 1999 gives about a quarter of the segment.
                    distance  = ((experience - levelsums.get(index).getMinPoints()) / Double.parseDouble((levelsums.get(index).getMaxPoints() - levelsums.get(index).getMinPoints())+""))*every;
                }
                //经验图标边距（估算）
                Double d = new Double(distance);
                int iAccurately = d.intValue();
                // Left edge of the chosen cell: index 2 with 100 px cells gives 200.
                int iEstimate = every*index;
                // Cell start plus in-cell offset, less 2 dp; with 200 and 26 the margin is 226 px
                // minus 2 dp.
                ll_my_experience_params.leftMargin  = iEstimate - DisplayUtils.dp2px(2) + iAccurately;
                ll_my_experience.setLayoutParams(ll_my_experience_params);
                tv_my_experience.setText(experience+"");
                // The progress view gets the same width as the marker's margin, so its end lines
                // up with the marker; it is given RelativeLayout params, so its parent must be a
                // RelativeLayout.
                ivProgress.setLayoutParams(new RelativeLayout.LayoutParams(iEstimate - DisplayUtils.dp2px(2) + iAccurately,RelativeLayout.LayoutParams.MATCH_PARENT));
            }
        });
        return view;
    }


    /**
     * 得到当前的viewPaper对象
     */
    public ViewPager getPager() {
        // Returns null until setViews has run.
        if (pager != null) {
            return pager;
        }
        return null;
    }

    /**
     * 设置视图 集合
     */
    public void setViews(List<View> views) {
        // A new ViewPager is created on every call, so the old one must be cleared first;
        // setViewUrls does this through remove.
        pager = new ViewPager(getContext());
        addView(pager);

        // Must come after the pager is created, because the scroller is built from the pager's
        // context and injected into this instance.
        setSliderTransformDuration(scrollDuration);


        indicatorContainer = new LinearLayout(getContext());
        indicatorContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each position adds one horizontal and one vertical RelativeLayout rule.
        switch (indicatorPosition) {
            case centerBottom:
                params.addRule(CENTER_HORIZONTAL);
                params.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case centerTop:
                params.addRule(CENTER_HORIZONTAL);
                params.addRule(ALIGN_PARENT_TOP);
                break;
            case leftBottom:
                params.addRule(ALIGN_PARENT_LEFT);
                params.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case leftTop:
                params.addRule(ALIGN_PARENT_LEFT);
                params.addRule(ALIGN_PARENT_TOP);
                break;
            case rightBottom:
                params.addRule(ALIGN_PARENT_RIGHT);
                params.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case rightTop:
                params.addRule(ALIGN_PARENT_RIGHT);
                params.addRule(ALIGN_PARENT_TOP);
                break;
            default:
                break;
        }
        params.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, (int) getContext().getResources().getDimension(R.dimen.dimen_20dp));
        // One dot per real item, counted from itemCount rather than views.size(); the two must
        // agree for switchIndicator to match pages.
        for (int i = 0; i < itemCount; i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            indicator.setPadding(indicatorSpace, indicatorSpace,
                    indicatorSpace, indicatorSpace);
            indicator.setImageDrawable(unSelectedDrawable);
            indicatorContainer.addView(indicator);
        }
        addView(indicatorContainer, params);

        LoopPagerAdapter adapter = new LoopPagerAdapter(views);
        pager.setAdapter(adapter);
        // Starts near half of Integer.MAX_VALUE, on a multiple of itemCount, so the first real
        // page shows and the user can swipe backwards for a long way. With 5 items: 1073741823 % 5
        // is 3, the start is 1073741820, and 1073741820 % 5 is 0.
        int currentItem = 1073741823 - 1073741823 % itemCount;
        currentPosition = currentItem;
        pager.setCurrentItem(currentItem);
        switchIndicator(currentItem % itemCount);
        // Added after the initial setCurrentItem, so the start page does not fire the scroll
        // callback; later selections update the dots and report the folded index.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                switchIndicator(position % itemCount);
                //滑动回调
                if (onBannerItemScrollListener != null) {
                    onBannerItemScrollListener.onScroll(position % itemCount);
                }
            }
        });
        // The only call to startAutoPlay, so after a touch or visibility stop, auto-play resumes
        // only when views are set again.
        startAutoPlay();
    }

    /**
     * 设置自定义幻灯片切换的持续时间
     * 幻灯片切换.
     *
     * @param during
     */
    public void setSliderTransformDuration(int during) {
        // Replaces ViewPager's private mScroller by reflection so every page change animates for
        // the given duration. If the field is missing or pager is null, the exception is printed
        // and the default scroller stays.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(
                    pager.getContext(), null, during);
            mScroller.set(pager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAutoPlay() {
        // Clears any pending message first, so repeated starts never leave two loops running.
        stopAutoPlay();
        if (isAutoPlay) {
            handler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
        }
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Stops when the window is hidden; nothing here restarts it when the window becomes
        // visible again.
        if (visibility != View.VISIBLE) {
            stopAutoPlay();
        }
    }

    private void stopAutoPlay() {

        // Snapping to the current page without animation ends a scroll in progress. The message is
        // removed only while isAutoPlay is true; once it is false, the handler's own check ends
        // the loop.
        if (pager != null) {
            //停在当前页，不做滚动动画
            pager.setCurrentItem(pager.getCurrentItem(), false);
        }
        if (isAutoPlay) {
            handler.removeMessages(WHAT_AUTO_PLAY);

            if (pager != null) {
                pager.setCurrentItem(pager.getCurrentItem(), false);
            }

        }
    }

    /**
     * 设置是否自动播放
     *
     * @param autoPlay
     */
    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    /**
     * 设置当前显示的位置
     */
    public void setCurrentItem(int item) {
        // Takes a raw looped position and requires setViews to have run, since pager is
        // dereferenced directly.
        pager.setCurrentItem(item);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //当用户自己滑动时，停止自动滚动
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        }

        // The event is still dispatched normally, so the pager handles the swipe itself.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Presents a finite list as an endless one by reusing the same View object for every position
     * with the same remainder.
     */
    private class LoopPagerAdapter extends PagerAdapter {

        private List<View> views;

        LoopPagerAdapter(List<View> views) {

            this.views = views;
        }


        @Override
        public int getCount() {
            // A single card gives a count of 1 and does not loop; more cards give
            // Integer.MAX_VALUE, e.g. with 3 cards position 7 shows card 1.
            return views.size() > 1 ? Integer.MAX_VALUE : views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (views.size() > 0) {
                int index = position % views.size();
                View view = views.get(index);
                ViewParent vp = view.getParent();
                // The same View may still be attached from another position with the same
                // remainder; it is detached first because addView throws for a child that already
                // has a parent.
                if (container.equals(vp)) {
                    container.removeView(view);
                }
                container.addView(view);
                return view;
            }
            return null;
        }

        /**
         * Left empty, so pages stay in the container until instantiateItem detaches and reattaches
         * them.
         */
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
        }
    }

    /**
     * Expects a folded index in 0..itemCount-1; every other dot gets the unselected drawable.
     */
    private void switchIndicator(int position) {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            ImageView imageView = ((ImageView) indicatorContainer.getChildAt(i));
            imageView.setImageDrawable(i == position ? selectedDrawable
                    : unSelectedDrawable);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below; only the stored position is
        // restored into the field, and the pager is not moved here.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.currentPosition;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = currentPosition;
        return savedState;
    }

    /**
     * Constant order is the attribute ordinal read in init; reordering changes what stored
     * attribute values mean.
     */
    private enum Shape {
        rect, oval
    }

    private enum Position {
        centerBottom, rightBottom, leftBottom, centerTop, rightTop, leftTop
    }

    /**
     * 轮询视图点击监听接口
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The listener is read on each page selection and receives the folded index.
     */
    public void setOnBannerItemScrollListener(OnBannerItemScrollListener onBannerItemScrollListener) {
        this.onBannerItemScrollListener = onBannerItemScrollListener;
    }

    /**
     * 轮询视图滑动监听接口
     */
    public interface OnBannerItemScrollListener {
        void onScroll(int position);
    }

    public interface ImageLoader extends Serializable {
        void displayImage(Context context, String path, ImageView imageView);
    }

    /**
     * 获取图片的Url的接口
     */
    public interface ImageUrlGetter {
        String getImageUrl();
    }

    /**
     * Scroller that ignores any requested duration and uses mDuration for every scroll, whichever
     * startScroll overload the pager calls.
     */
    public class FixedSpeedScroller extends Scroller {

        /**
         * Default of 1000 ms when built without a duration; setSliderTransformDuration always
         * passes one.
         */
        private int mDuration = 1000;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        /**
         * A null interpolator leaves Scroller's default interpolation.
         */
        public FixedSpeedScroller(Context context, Interpolator interpolator,
                           int duration) {
            this(context, interpolator);
            mDuration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy,
                                int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

    }


    /**
     * Carries currentPosition through the view's saved state; writeToParcel and the Parcel
     * constructor must write and read fields in the same order.
     */
    private static class SavedState extends BaseSavedState {

        int currentPosition;


        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {

                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentPosition);
        }
    }
}
