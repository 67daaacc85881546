// Stand-in for the ldf Calendar library's Utils (com.ldf.calendar, not served by Maven Central): unit and
// month helpers, the shared mark data that day renderers read, and the animation that moves the list
// below a MonthPager between the month and week positions.
package com.ldf.calendar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.HashMap;

public final class Utils {

    private static HashMap<String, String> markData = new HashMap<>();

    private Utils() {
    }

    public static int dpi2px(Context context, float dpi) {
        return (int) (context.getResources().getDisplayMetrics().density * dpi + 0.5f);
    }

    /** Days in the month (1-12) of the year, e.g. 29 for 2020-2. */
    public static int getMonthDays(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Marked days, keyed by CalendarDate.toString() ("2019-3-7"). */
    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<String, String>() : data;
    }

    /**
     * Moves child (the list under the MonthPager) so that its top sits y px below the top of parent,
     * through its top margin, over duration ms.
     */
    public static void scrollTo(CoordinatorLayout parent, final RecyclerView child, int y, int duration) {
        final ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
        ValueAnimator animator = ValueAnimator.ofInt(mlp.topMargin, y);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mlp.topMargin = (Integer) animation.getAnimatedValue();
                child.setLayoutParams(mlp);
            }
        });
        animator.start();
    }
}
