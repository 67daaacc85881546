/*
 * Shows a modal dialog that the user cannot dismiss directly and that reports download progress,
 * with controls to pause, resume or cancel through a DownloadListener. The caller sets the
 * listener and calls show(), which resets the bar and labels to zero. The caller then feeds
 * changeProgress() as bytes arrive. Clicks that the view binding routes into onViewClicked flip
 * the isPaused flag, swap the stop/play icon and label, and forward start, pause or cancel to the
 * listener. show() and dismiss() both check isShowing, so calling either one twice in a row has no
 * further effect.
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

public class DownloadProgressDialog extends Dialog {

    TextView tv_total;
    ProgressBar progressBar;
    TextView tvPercent;
    LinearLayout ll_stop;
    ImageView img_stop;
    TextView tv_stop;

    private Context mContext;
    /**
     * Records which of the two toggle states is on screen; show() resets it to false, so each new
     * showing starts in the running state.
     */
    private boolean isPaused = false;
    private DownloadListener onDownloadListener;

    public DownloadProgressDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.download_progress);
        ButterKnife.bind(this);
        mContext = context;
        // Back presses and outside touches cannot close the dialog; only the delete click or an
        // explicit dismiss() does.
        setCancelable(false);
    }

    /**
     * Sizes are whole megabytes by integer division, so 5,767,168 of 10,485,760 bytes shows as
     * 5M/10M and anything under 1 MiB shows 0M; percent goes to the bar and label unchecked.
     */
    public void changeProgress(long sofarBytes, long totalBytes, int percent) {
        progressBar.setProgress(percent);
        tv_total.setText("总大小(" + sofarBytes / 1024 / 1024 + "M" + "/" + totalBytes / 1024 / 1024 + "M)");
        tvPercent.setText(percent + "%");
    }

    @Override
    public void dismiss() {

        // Does nothing when the dialog is not shown, so
        // repeated calls are harmless.
        if(isShowing()){
            super.dismiss();
        }
    }

    @Override
    public void show() {

        // mContext must be an Activity or this cast throws; showing is skipped while the activity
        // is finishing, so no window is added to it.
        if(!((Activity)mContext).isFinishing() && !isShowing()){
            progressBar.setProgress(0);
            tv_total.setText("总大小：0M");
            tvPercent.setText("0%");
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.icon_photo_continue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            img_stop.setImageResource(R.mipmap.stop_green_icon);
            tv_stop.setText("暂停");
            isPaused = false;
            super.show();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_deleteVedio:
                if (onDownloadListener != null) {
                    onDownloadListener.cancel();
                }
                // Cancel is reported before the dialog closes, and the dialog closes even when no
                // listener is set.
                dismiss();
                break;
            case R.id.ll_stop:
                // One view both pauses and resumes, so the icon, label and flag must change
                // together to stay in step.
                if (!isPaused) {
                    img_stop.setImageResource(R.mipmap.play_green_icon);
                    tv_stop.setText("继续");
                    isPaused = true;
                    if (onDownloadListener != null) {
                        onDownloadListener.pause();
                    }
                } else {
                    img_stop.setImageResource(R.mipmap.stop_green_icon);
                    tv_stop.setText("暂停");
                    isPaused = false;
                    if (onDownloadListener != null) {
                        onDownloadListener.start();
                    }
                }
                break;
            // Unlike ll_stop, this always moves to the running state and calls start(), even when
            // already running.
            case R.id.ll_start:
                img_stop.setImageResource(R.mipmap.stop_green_icon);
                tv_stop.setText("暂停");
                isPaused = false;
                if (onDownloadListener != null) {
                    onDownloadListener.start();
                }
                break;
        }
    }

    public interface DownloadListener {
        void start();
        void pause();
        void cancel();
    }

    public void setOnDownloadListener(DownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

}
