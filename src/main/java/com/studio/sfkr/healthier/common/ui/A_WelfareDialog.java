/*
 * Shows an advert image loaded from a URL in a dialog and routes a tap on the image according to
 * the AdvertResult. The close icon only dismisses, while an image tap picks one destination
 * through RouterHelper and then dismisses. Show and dismiss are skipped while the host Activity is
 * finishing.
 */
package com.studio.sfkr.healthier.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertResult;
import com.studio.sfkr.healthier.common.net.support.bean.EXparameters;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.StringUtils;

public class A_WelfareDialog extends Dialog {

    private Context mContext;
    private ImageView ll_apply_studio_bg;
    private ImageView img_task_close;

    public A_WelfareDialog(Activity context, String imageUrl, AdvertResult result) {
        super(context, R.style.Dialog);
        setContentView(R.layout.a_widget_welfaredialog);
        this.mContext = context;
        ll_apply_studio_bg = (ImageView) findViewById(R.id.ll_apply_studio_bg);
        img_task_close = (ImageView) findViewById(R.id.img_task_close);
        img_task_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ImageLoaderUtils.getInstance().loadImage(context, ll_apply_studio_bg, imageUrl, "", true);
        ll_apply_studio_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Destinations are tried in order. A non-empty URL is opened directly. Otherwise,
                // extra parameters with the mini-program flag set launch that mini program by
                // original id, page and type. Failing both, the link code and link parameters go
                // to RouterHelper.jumpUrl.
                if (StringUtils.isEmpty(result.getUrl())) {
                    // The null check runs before getLinkToMinApp, so adverts without extra
                    // parameters fall through to jumpUrl.
                    if (result.getExParameters() != null && result.getExParameters().getLinkToMinApp()) {
                        EXparameters parameters = result.getExParameters();
                        RouterHelper.launchMiniProgram(context, parameters.getOriginalId(), parameters.getPage(), parameters.getMinAppType());
                    } else {
                        RouterHelper.jumpUrl(result.getLinkCode(), result.getLinkParameters());
                    }
                } else {
                    RouterHelper.openUrl(result.getUrl());
                }
                dismiss();
            }
        });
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
}
