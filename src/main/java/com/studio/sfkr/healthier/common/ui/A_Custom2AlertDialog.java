/*
 * Shows a two-button alert whose message is parsed as HTML, with its links turned into in-app
 * clickable spans. Setters return the dialog for chaining. reset hides the title and message and
 * shows both buttons. The left button dismisses by default until setLeftButton supplies a
 * listener. Link taps pass the link's URL to RouterHelper.openUrl and are drawn in a fixed color
 * without underline. show and dismiss act only while the Activity is not finishing.
 */
package com.studio.sfkr.healthier.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import java.util.Calendar;

/**
 * 自定义弹框统一展示入口
 */
public class A_Custom2AlertDialog extends Dialog {
    private TextView tvTitle, tvMessage;
    private TextView tvLeftButton;
    private TextView tvRightButton;
    private Context mContext;

    /**
     * The context must be an Activity, since show and dismiss cast it.
     */
    public A_Custom2AlertDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
        setContentView(R.layout.a_widget_agreement_dialog);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvLeftButton = (TextView) findViewById(R.id.tvCancelButton);
        tvLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The right button has no default handler, so it does nothing until setRightButton gets a
        // non-null listener.
        tvRightButton = (TextView) findViewById(R.id.tvSubmitButton);

        Calendar calendar = Calendar.getInstance();//当前日期
        calendar.setFirstDayOfWeek(Calendar.MONDAY);// 设置每周的第一天为星期一
        calendar.setTimeInMillis(System.currentTimeMillis());// 从系统当前时间开始计算
        int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);// 获取年份中的本周位置

    }

    /**
     * 重置
     *
     * @return
     */
    public A_Custom2AlertDialog reset() {
        // No text is cleared here, so a later setter call is needed to show content again.
        tvTitle.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
        tvLeftButton.setVisibility(View.VISIBLE);
        tvRightButton.setVisibility(View.VISIBLE);
        return this;
    }

    public A_Custom2AlertDialog setMessage(String message) {
        // Empty means null or zero length for TextUtils.isEmpty. Non-empty text goes through
        // getClickableHtml, and LinkMovementMethod is set so the ClickableSpans receive taps.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(getClickableHtml(message));
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return this;
    }

    /**
     * A null listener installs a fresh dismiss handler, replacing any earlier custom one.
     */
    public A_Custom2AlertDialog setLeftButton(String name, View.OnClickListener listener) {
        tvLeftButton.setText(name);
        if (listener != null) {
            tvLeftButton.setOnClickListener(listener);
        } else {
            tvLeftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return this;
    }

    public A_Custom2AlertDialog setRightButton(String name, View.OnClickListener listener) {
        tvRightButton.setText(name);
        // A null listener keeps the previous handler.
        if (listener != null)
            tvRightButton.setOnClickListener(listener);
        return this;
    }

    public A_Custom2AlertDialog setMessageSize(float size) {
        // Setting a size forces the message visible even when no text has been set.
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setTextSize(size);
        return this;
    }

    /**
     * 设置是否可取消
     *
     * @param isCancel
     */
    public A_Custom2AlertDialog setIsCancel(boolean isCancel) {
        super.setCancelable(isCancel);
        return this;
    }

    @Override
    public void dismiss() {
        if (!((Activity) mContext).isFinishing() && isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        if (!((Activity) mContext).isFinishing() && !isShowing()) {
            super.show();
        }
    }

    /**
     * 可点击html
     *
     * @param html
     * @return
     */
    private CharSequence getClickableHtml(String html) {
        // Html.fromHtml turns anchor tags into URLSpans, and each one is swapped for a
        // ClickableSpan over the same range. For example, an anchor around the word terms shows
        // terms as a routed link.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * The new span copies the old span's start, end and flags before the URLSpan is removed, so
     * routing replaces the URLSpan's default behavior of opening the URL through an intent.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        final String url = urlSpan.getURL();
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // An empty or null URL makes the tap do nothing.
                if (!TextUtils.isEmpty(url)) {
                    RouterHelper.openUrl(url);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState sets the link color and removes the default link
                // underline.
                ds.setColor(Color.parseColor("#FE7815"));
                ds.setUnderlineText(false);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        clickableHtmlBuilder.removeSpan(urlSpan);
    }
}
