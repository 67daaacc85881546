package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Looping image banner for ads: one page per AdvertResult, images drawn by the ImageLoader, dots
 * at the bottom centre and auto play every autoPlayDuration ms (attribute of BannerLayoutStyle,
 * 4000 by default). A touch pauses auto play until the finger lifts. Clicks report the ad's index
 * in the list given to setViewUrls.
 */
public class BannerLayout extends RelativeLayout {

    private static final int WHAT_AUTO_PLAY = 1000;

    private ViewPager pager;
    private LinearLayout indicatorContainer;
    private ImageLoader imageLoader;
    private OnBannerItemClickListener onBannerItemClickListener;
    private int itemCount;
    private int autoPlayDuration = 4000;
    private int selectedColor = Color.WHITE;
    private int unSelectedColor = 0x88FFFFFF;

    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message msg) {
            if (msg.what == WHAT_AUTO_PLAY && pager != null && itemCount > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                handler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
            }
            return true;
        }
    });

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerLayoutStyle, defStyleAttr, 0);
        autoPlayDuration = a.getInt(R.styleable.BannerLayoutStyle_autoPlayDuration, autoPlayDuration);
        a.recycle();
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    /**
     * Replaces the pages with one image per ad. A null or empty list leaves the banner empty.
     */
    public void setViewUrls(List<AdvertResult> ads) {
        stopAutoPlay();
        removeAllViews();
        pager = null;
        itemCount = ads == null ? 0 : ads.size();
        if (itemCount == 0) {
            return;
        }
        List<View> views = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), ads.get(i).getImageUrl(), imageView);
            }
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(position);
                    }
                }
            });
            views.add(imageView);
        }

        pager = new ViewPager(getContext());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new LoopPagerAdapter(views));

        indicatorContainer = new LinearLayout(getContext());
        indicatorContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.bottomMargin = dp(8);
        if (itemCount > 1) {
            for (int i = 0; i < itemCount; i++) {
                ImageView dot = new ImageView(getContext());
                dot.setPadding(dp(3), 0, dp(3), 0);
                indicatorContainer.addView(dot);
            }
        }
        addView(indicatorContainer, params);

        // Starts in the middle of the loop, on the first ad, so both directions can be swiped.
        int start = itemCount > 1 ? (Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % itemCount : 0;
        pager.setCurrentItem(start);
        switchIndicator(0);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchIndicator(position % itemCount);
            }
        });
        startAutoPlay();
    }

    private void switchIndicator(int current) {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? selectedColor : unSelectedColor);
            dot.setSize(dp(6), dp(6));
            ((ImageView) indicatorContainer.getChildAt(i)).setImageDrawable(dot);
        }
    }

    private void startAutoPlay() {
        stopAutoPlay();
        if (itemCount > 1) {
            handler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
        }
    }

    private void stopAutoPlay() {
        handler.removeMessages(WHAT_AUTO_PLAY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class LoopPagerAdapter extends PagerAdapter {
        private final List<View> views;

        LoopPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size() > 1 ? Integer.MAX_VALUE : views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position % views.size());
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are never detached here: with few ads one view serves several positions, and
            // instantiateItem moves it to where it is needed.
        }
    }

    /**
     * 轮询视图点击监听接口
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public interface ImageLoader extends Serializable {
        void displayImage(Context context, String path, ImageView imageView);
    }
}
