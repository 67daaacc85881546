// Stand-in for the mbg RefreshLayout library's DefaultPositiveRefreshers (com.mbg.library, not served by
// Maven Central): ready-made headers for a RefreshRelativeLayout's pull-down refresh.
package com.mbg.library;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class DefaultPositiveRefreshers {

    /** A line of text that follows the pull; with showTime, a second line gives the last refresh time. */
    public static class PositiveRefresherWithText {
        private final boolean showTime;
        private TextView view;
        private CharSequence lastTime;

        public PositiveRefresherWithText(boolean showTime) {
            this.showTime = showTime;
        }

        View getView(Context context) {
            if (view == null) {
                view = new TextView(context);
                int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
                view.setPadding(0, pad, 0, pad);
                view.setGravity(Gravity.CENTER);
                onPull(false);
            }
            return view;
        }

        void onPull(boolean readyToRefresh) {
            show(readyToRefresh ? "松开刷新" : "下拉刷新");
        }

        void onRefreshing() {
            show("正在刷新...");
        }

        void onComplete() {
            lastTime = DateFormat.format("HH:mm", System.currentTimeMillis());
            show("下拉刷新");
        }

        private void show(CharSequence label) {
            if (view == null) {
                return;
            }
            view.setText(showTime && lastTime != null ? label + "\n上次刷新 " + lastTime : label);
        }
    }
}
