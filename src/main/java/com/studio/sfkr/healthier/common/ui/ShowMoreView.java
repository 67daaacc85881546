/*
 * Builds the speed picker entirely in code: a white title above a horizontal RadioGroup of four
 * equal-width buttons. The button matching the incoming speed is checked before the change
 * listener is attached, so this preset never reaches the listener. After that, each new check is
 * forwarded with the button's view id, so callers compare checkedId against the rb_speed_* ids
 * rather than a speed value.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aliyun.vodplayerview.view.more.AliyunShowMoreValue;
import com.studio.sfkr.healthier.R;

/**
 * Content of the player's "more" dialog: a row of playback speeds (1x, 1.25x, 1.5x, 2x) whose
 * radio buttons carry the ids rb_speed_normal, rb_speed_onequartern, rb_speed_onehalf and
 * rb_speed_twice. The current speed from the AliyunShowMoreValue is checked first; a change is
 * reported to the OnSpeedCheckedChangedListener. Built in code.
 */
public class ShowMoreView extends LinearLayout {

    /**
     * May stay null or be set at any time after construction; each change checks it for null
     * before calling it.
     */
    private OnSpeedCheckedChangedListener mOnSpeedCheckedChangedListener;

    public ShowMoreView(Context context, AliyunShowMoreValue moreValue) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xCC000000);
        // 16dp in pixels, used for the outer padding. For example, density 3 gives 48px; half of
        // it (24px) separates the title from the buttons.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("倍速播放");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(title);

        RadioGroup group = new RadioGroup(context);
        group.setOrientation(RadioGroup.HORIZONTAL);
        group.setPadding(0, pad / 2, 0, 0);
        addSpeed(group, R.id.rb_speed_normal, "正常");
        addSpeed(group, R.id.rb_speed_onequartern, "1.25X");
        addSpeed(group, R.id.rb_speed_onehalf, "1.5X");
        addSpeed(group, R.id.rb_speed_twice, "2X");
        // A null moreValue passes null to idForSpeed, which turns it into "" and so falls to
        // normal speed.
        group.check(idForSpeed(moreValue == null ? null : moreValue.getSpeed()));
        // Attached after check() on purpose; attaching it earlier would report the initial speed
        // as a user change.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mOnSpeedCheckedChangedListener != null) {
                    mOnSpeedCheckedChangedListener.onSpeedChanged(group, checkedId);
                }
            }
        });
        addView(group);
    }

    private void addSpeed(RadioGroup group, int id, String text) {
        RadioButton button = new RadioButton(getContext());
        button.setId(id);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes the four buttons split the row's width equally, whatever
        // their text lengths.
        group.addView(button, new RadioGroup.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * The speed may be a number (1, 1.25, 1.5, 2) or a SpeedValue constant; anything else checks
     * the normal speed.
     */
    private static int idForSpeed(Object speed) {
        // Non-numeric speeds are matched by their toString text against the case labels below.
        String s = speed == null ? "" : speed.toString();
        if (speed instanceof Number) {
            float f = ((Number) speed).floatValue();
            // Exact float comparison. 1.25, 1.5 and 2 are exactly representable, so a Double 1.5
            // becomes 1.5f and selects "OneHalf". Any other number, such as 1.3, becomes "One" and
            // falls to the default branch.
            s = f == 1.25f ? "OneQuartern" : f == 1.5f ? "OneHalf" : f == 2f ? "Twice" : "One";
        }
        switch (s) {
            case "OneQuartern":
                return R.id.rb_speed_onequartern;
            case "OneHalf":
                return R.id.rb_speed_onehalf;
            case "Twice":
                return R.id.rb_speed_twice;
            default:
                return R.id.rb_speed_normal;
        }
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        this.mOnSpeedCheckedChangedListener = listener;
    }

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }
}
