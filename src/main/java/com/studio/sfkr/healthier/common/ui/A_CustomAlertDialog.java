/*
 * Builds a dialog panel entirely in code and exposes chained setters that fill, show or hide its
 * parts before show is called. The constructor stacks title, message, custom content and a button
 * row in a vertical panel, inside a frame that also holds the close icon. Every setter works by
 * toggling visibility or swapping click listeners on those views. The divider between the two
 * buttons is shown only while both buttons are, and show and dismiss do nothing while the host
 * Activity is finishing.
 */
package com.studio.sfkr.healthier.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;

/**
 * 自定义弹框统一展示入口: title, message or a custom view, and a left and a right button, with an
 * optional close icon at the top right. The views are built in code. Title, message and close icon
 * start hidden; both buttons start visible and dismiss the dialog until a listener is given. The
 * context must be an Activity because show and dismiss cast it.
 */
public class A_CustomAlertDialog extends Dialog {

    private Context mContext;
    private TextView tvTitle;
    private TextView tvMessage;
    private FrameLayout flContent;
    private LinearLayout llButtons;
    private TextView tvLeftButton;
    /**
     * Vertical divider between the buttons; its visibility follows the other button's whenever one
     * button is set.
     */
    private View vButtonLine;
    private TextView tvRightButton;
    private ImageView ivClose;

    public A_CustomAlertDialog(Context context) {
        super(context, R.style.Dialog);
        // Must be assigned before the first dp call below, because dp reads it; assigning it later
        // would throw a NullPointerException.
        this.mContext = context;

        FrameLayout root = new FrameLayout(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // For example, at density 2.75, dp(8) gives 8 × 2.75 + 0.5 = 22.5, cut to 22 pixels.
        bg.setCornerRadius(dp(8));
        panel.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(dp(20), dp(20), dp(20), 0);
        // Hidden until setTitle gets non-empty text; a GONE view takes no space, so the message
        // then sits at the top.
        tvTitle.setVisibility(View.GONE);
        panel.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tvMessage = new TextView(context);
        tvMessage.setTextColor(context.getResources().getColor(R.color.color_666666));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(dp(20), dp(20), dp(20), dp(20));
        tvMessage.setVisibility(View.GONE);
        panel.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Holder for setView; hidden, and so taking no space, until a view is added.
        flContent = new FrameLayout(context);
        flContent.setVisibility(View.GONE);
        panel.addView(flContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.color_ebebeb));
        llButtons = new LinearLayout(context);
        llButtons.setOrientation(LinearLayout.VERTICAL);
        // The height of 1 is raw pixels, not dp, so the line stays one pixel thick on every
        // screen.
        llButtons.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        tvLeftButton = makeButton(context, R.color.color_666666);
        tvRightButton = makeButton(context, R.color.color_FE7815);
        vButtonLine = new View(context);
        vButtonLine.setBackgroundColor(context.getResources().getColor(R.color.color_ebebeb));
        // Zero width with weight 1 on both buttons splits the row evenly; when one button is GONE,
        // the other takes the whole width.
        row.addView(tvLeftButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        row.addView(vButtonLine, new LinearLayout.LayoutParams(1, dp(48)));
        row.addView(tvRightButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        llButtons.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(llButtons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The close icon overlays the panel's top right corner, over the title.
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ivClose = new ImageView(context);
        ivClose.setImageResource(R.mipmap.ic_close_m);
        ivClose.setPadding(dp(12), dp(12), dp(12), dp(12));
        ivClose.setVisibility(View.GONE);
        // Added after the panel so it draws on top; a 40 dp square with 12 dp padding on each side
        // leaves 16 dp for the icon.
        root.addView(ivClose, new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.TOP | Gravity.RIGHT));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The width is 4/5 of the screen width, multiplied before dividing so integer division
        // loses less, e.g. 1080 × 4 / 5 = 864 pixels.
        setContentView(root, new ViewGroup.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tvLeftButton.setOnClickListener(dismissListener());
        tvRightButton.setOnClickListener(dismissListener());
    }

    private TextView makeButton(Context context, int colorRes) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(context.getResources().getColor(colorRes));
        return button;
    }

    /**
     * Returns a new listener on each call; it calls this class's dismiss, so the finishing check
     * applies.
     */
    private View.OnClickListener dismissListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
    }

    /**
     * Adding 0.5 before the cast rounds positive values to the nearest pixel instead of
     * truncating.
     */
    private int dp(float value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置dialog的标题. Null or empty hides the title.
     */
    public A_CustomAlertDialog setTitle(String text) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title and leaves the
        // old text in place.
        if (TextUtils.isEmpty(text)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(text);
        }
        return this;
    }

    /**
     * 设置dialog的内容. Null or empty hides the message.
     */
    public A_CustomAlertDialog setMessage(String text) {
        // Calling this after setView with a content view makes the message visible again above the
        // custom view, since visibility is the only state that changes.
        if (TextUtils.isEmpty(text)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(text);
        }
        return this;
    }

    /**
     * Size in sp.
     */
    public A_CustomAlertDialog setMessageSize(float size) {
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /**
     * A null listener keeps the button closing the dialog. A supplied listener must dismiss the
     * dialog itself if that is wanted.
     */
    public A_CustomAlertDialog setLeftButton(String name, View.OnClickListener listener) {
        tvLeftButton.setVisibility(View.VISIBLE);
        // The divider copies the right button's state, so it shows only when both buttons are
        // visible; e.g. after showOneButton hid the left one, this brings both back with the
        // divider.
        vButtonLine.setVisibility(tvRightButton.getVisibility());
        tvLeftButton.setText(name);
        // When listener is null, a fresh dismiss listener replaces any earlier one.
        tvLeftButton.setOnClickListener(listener != null ? listener : dismissListener());
        return this;
    }

    /**
     * Same rules as setLeftButton.
     */
    public A_CustomAlertDialog setRightButton(String name, View.OnClickListener listener) {
        tvRightButton.setVisibility(View.VISIBLE);
        // Mirrors the left case: the divider copies the left button's visibility.
        vButtonLine.setVisibility(tvLeftButton.getVisibility());
        tvRightButton.setText(name);
        tvRightButton.setOnClickListener(listener != null ? listener : dismissListener());
        return this;
    }

    /**
     * 设置只有一个点击按钮: hides the left button and leaves the right one, which closes the
     * dialog when no listener is given.
     */
    public A_CustomAlertDialog showOneButton(String name, View.OnClickListener listener) {
        // Set first, then hide: setRightButton copies the left button's visibility onto the
        // divider, and the two hide steps after it settle the final state.
        setRightButton(name, listener);
        tvLeftButton.setVisibility(View.GONE);
        vButtonLine.setVisibility(View.GONE);
        return this;
    }

    /**
     * Colours the single button's text, e.g. "#FE7815". An unparsable colour is ignored.
     */
    public A_CustomAlertDialog showOneButtonColor(String color) {
        try {
            tvRightButton.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException | NullPointerException e) {
            // keeps the default colour
        }
        return this;
    }

    /**
     * Shows contentView in place of the message. With showButtons false the button row is hidden,
     * so the view brings its own controls.
     */
    public A_CustomAlertDialog setView(View contentView, boolean showButtons) {
        // Clears any earlier custom view, so only one is held at a time.
        flContent.removeAllViews();
        if (contentView != null) {
            // A view can have only one parent, and addView throws if it already has one, so it is
            // detached first; this lets the same view be passed in again.
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            flContent.addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            flContent.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else {
            flContent.setVisibility(View.GONE);
        }
        // Applies even when contentView is null, so setView(null, false) leaves a dialog with no
        // buttons.
        llButtons.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * View.VISIBLE, View.INVISIBLE or View.GONE for the top right close icon.
     */
    public A_CustomAlertDialog setIvCloseVis(int visibility) {
        // The icon's click always goes through this class's dismiss; no other listener can be set
        // on it.
        ivClose.setVisibility(visibility);
        return this;
    }

    /**
     * 设置是否可以点击对话框外面或back按键取消
     */
    public A_CustomAlertDialog setIsCancel(boolean flag) {
        super.setCancelable(flag);
        return this;
    }

    @Override
    public void dismiss() {
        // Skips the call while the Activity is finishing or the dialog is not showing, so a window
        // being torn down is never touched; a non-Activity context throws ClassCastException here.
        if (!((Activity) mContext).isFinishing() && isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        // Skips showing while the Activity is finishing, since adding a window then fails, and
        // avoids a second show while the dialog is already open.
        if (!((Activity) mContext).isFinishing() && !isShowing()) {
            super.show();
        }
    }
}
