/*
 * Shows a non-cancelable upload progress dialog for an AddVideoActivity, rendering byte counts and
 * a percent pushed in through changeProgress and forwarding pause, resume and delete taps back to
 * that activity. The show method resets the views and the isPaused flag to a zero, running state,
 * and the click handler reads that flag to decide whether the next stop tap pauses or resumes.
 */
package com.studio.sfkr.healthier.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.view.column.AddVideoActivity;

public class UpLoadProgressDialog extends Dialog {
    TextView tv_total;
    ProgressBar progressBar;
    TextView tvPercent;
    LinearLayout ll_stop;
    ImageView img_stop;
    TextView tv_stop;
    private Context mContext;
    /**
     * Records whether the last tap paused the upload, which the stop button reads to pick between
     * pausing and resuming.
     */
    private boolean isPaused = false;
    private AddVideoActivity activity;

    public UpLoadProgressDialog(Context context) {
        super(context, R.style.Dialog);
        this.setContentView(R.layout.up_vedio_progress);
        // Must follow setContentView, because the binding searches the window for the views and
        // fails if a required one is missing.
        ButterKnife.bind(this);
        this.mContext = context;
        // The cast throws ClassCastException unless the context is an AddVideoActivity, whose
        // upload methods the click handlers call.
        activity = (AddVideoActivity) context;
        this.setCancelable(false);

    }

    public void changeProgress(long hasUpload, long total, int percent) {
        this.progressBar.setProgress(percent);
        // Sizes are truncated to whole mebibytes by integer division, e.g. 5,500,000 of 20,000,000
        // bytes shows 5 and 19.
        tv_total.setText("总大小(" + (hasUpload / 1024 / 1024) + "M/" + (total / 1024 / 1024) + "M)");
        tvPercent.setText(percent + "%");
    }

    @Override
    public void dismiss() {
        // Dismissed even while the activity is finishing, so the dialog window does not outlive it.
        if (((Activity) mContext).isFinishing() && !this.isShowing()) {
            return;
        }
        if (this.isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // Returning here keeps a running upload's progress and pause state from being reset by a
        // repeated show call.
        if (this.isShowing()) {
            return;
        }
        progressBar.setProgress(0);
        tv_total.setText("总大小：0M");
        tvPercent.setText("0%");
        Drawable startDrawable = mContext.getResources().getDrawable(
                R.drawable.icon_photo_continue);
        startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
        img_stop.setImageResource(R.mipmap.stop_green_icon);
        tv_stop.setText("暂停");
        isPaused = false;
        super.show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_deleteVedio:
                // Asks first: the cancel button only closes the alert, while the confirm button
                // also has the activity delete the video and then closes this dialog.
                activity.showSimpleAlertDialog("提示", "确认取消本次上传吗？", false, "取消", new View.OnClickListener() {
                    public void onClick(View v) {
                        activity.dismissDialog();
                    }
                }, "确定", new View.OnClickListener() {
                    public void onClick(View v) {
                        activity.dismissDialog();
                        activity.delectVideo();
                        dismiss();
                    }
                });
                break;
            // Resumes regardless of isPaused and leaves the flag false, so the stop button's next
            // tap pauses.
            case R.id.ll_start:
                img_stop.setImageResource(R.mipmap.stop_green_icon);
                tv_stop.setText("暂停");
                activity.stopUpload(false);
                isPaused = false;
                break;
            case R.id.ll_stop:
                // The flag picks the call, stopUpload(true) while running and stopUpload(false)
                // while paused, and the icon and label are switched to match.
                if (!isPaused) {
                    img_stop.setImageResource(R.mipmap.play_green_icon);
                    tv_stop.setText("继续");
                    activity.stopUpload(true);
                    isPaused = true;
                } else {
                    img_stop.setImageResource(R.mipmap.stop_green_icon);
                    tv_stop.setText("暂停");
                    activity.stopUpload(false);
                    isPaused = false;

                }
                break;
        }
    }


}
