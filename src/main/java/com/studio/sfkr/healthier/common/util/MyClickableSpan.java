package com.studio.sfkr.healthier.common.util;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.studio.sfkr.healthier.common.router.RouterHelper;

/**
 * A link in running text (the agreement names on the login pages) that opens its page in the
 * app's web view. It keeps the text's own colour and draws no underline.
 */
public class MyClickableSpan extends ClickableSpan {

    private final String url;

    public MyClickableSpan(String url) {
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        RouterHelper.openUrl(url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
