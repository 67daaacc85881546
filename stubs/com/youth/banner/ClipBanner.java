// Stand-in for the youth Banner library's ClipBanner (com.youth.banner, not served by Maven Central): a
// ViewPager of pages made by a BannerViewHolder, narrower than the frame so the neighbouring pages show
// at the sides. Settings chain and take effect at start(); with loop off a page position is the item's
// index. Auto play turns the pages every few seconds while the banner is attached.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youth.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are built and bound by the holder inside an inner ViewPager inset 30 dp on each side. With
 * loop on and more than one item, the pager holds size × 1000 pages and start() jumps to the
 * middle: 3 items opening at item 1 land on page 1 + 3×500 = 1501, and 1501 % 3 = 1 reaches the
 * holder and the listener. A task reposts itself every 3 s and advances one page, jumping to page
 * 0 without animation after the last. A touch pauses it until release, and detaching stops it.
 */
public class ClipBanner extends FrameLayout {

    private static final int LOOP_FACTOR = 1000;
    private static final long DELAY_MS = 3000;

    private final ViewPager mViewPager;
    private final List<Object> mData = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private BannerViewHolder mHolder;
    private boolean mAutoPlay = true;
    private boolean mLoop = true;
    private int mStartPage;
    private ViewPager.OnPageChangeListener mUserListener;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(next < count ? next : 0, next < count);
            }
            postDelayed(this, DELAY_MS);
        }
    };

    public ClipBanner(Context context) {
        this(context, null);
    }

    public ClipBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        mViewPager.setClipChildren(false);
        mViewPager.setOffscreenPageLimit(2);
        int side = (int) (30 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.leftMargin = side;
        lp.rightMargin = side;
        addView(mViewPager, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mUserListener != null) {
                    mUserListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mUserListener != null) {
                    mUserListener.onPageSelected(toRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mUserListener != null) {
                    mUserListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public ClipBanner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public ClipBanner setBannerAnimation(Transformer transformer) {
        mViewPager.setPageTransformer(true, transformer);
        return this;
    }

    @SuppressWarnings("rawtypes")
    public ClipBanner setPages(List<?> data, BannerViewHolder holder) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mHolder = holder;
        return this;
    }

    public ClipBanner setLoop(boolean loop) {
        mLoop = loop;
        return this;
    }

    /** The item index to open at start(). */
    public ClipBanner setCurrentPage(int page) {
        mStartPage = page;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mUserListener = listener;
    }

    public ClipBanner start() {
        mViewPager.setAdapter(new BannerAdapter());
        int start = Math.max(0, Math.min(mStartPage, mData.size() - 1));
        if (mLoop && mData.size() > 1) {
            start += mData.size() * (LOOP_FACTOR / 2);
        }
        mViewPager.setCurrentItem(start, false);
        removeCallbacks(mTurnPage);
        if (mAutoPlay && mData.size() > 1) {
            postDelayed(mTurnPage, DELAY_MS);
        }
        return this;
    }

    private int toRealPosition(int position) {
        return mData.isEmpty() ? 0 : position % mData.size();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mTurnPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(mTurnPage);
                postDelayed(mTurnPage, DELAY_MS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (mLoop && mData.size() > 1) {
                return mData.size() * LOOP_FACTOR;
            }
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            int real = toRealPosition(position);
            View view = mHolder.createView(container.getContext());
            container.addView(view);
            mHolder.onBind(container.getContext(), real, mData.get(real));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
