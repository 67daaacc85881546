// Stand-in for the Aliyun player view's AliyunVodPlayerView (com.aliyun.vodplayerview.widget, not
// served by Maven Central). The player SDK is not in this build, so nothing is decoded: the view
// keeps the source, shows its cover with a play / pause / replay button and a "more" button, and
// keeps the play state (playing, paused, completed), the position (advanced by the clock at the
// chosen speed while playing) and the speed.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.more.SpeedValue;
import com.bumptech.glide.Glide;

public class AliyunVodPlayerView extends RelativeLayout {

    private enum State { IDLE, PREPARED, PLAYING, PAUSED, COMPLETED }

    private final ImageView coverView;
    private final TextView playButton;
    private final TextView moreButton;
    private AliyunVidSts source;
    private State state = State.IDLE;
    private boolean autoPlay;
    private boolean titleBarCanShow = true;
    private boolean controlBarCanShow = true;
    private boolean resumeOnResume;
    private SpeedValue speed = SpeedValue.One;
    /** Position at playStartedAt, in ms. */
    private long position;
    private long playStartedAt;
    private IAliyunVodPlayer.OnCompletionListener completionListener;
    private ControlView.OnShowMoreClickListener showMoreClickListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        playButton = new TextView(context);
        playButton.setTextColor(Color.WHITE);
        playButton.setTextSize(36);
        playButton.setGravity(Gravity.CENTER);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(playButton, center);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == State.PLAYING) {
                    pause();
                } else if (state == State.COMPLETED) {
                    position = 0;
                    start();
                } else if (state != State.IDLE) {
                    start();
                }
            }
        });

        moreButton = new TextView(context);
        moreButton.setText("\u22ef");
        moreButton.setTextColor(Color.WHITE);
        moreButton.setTextSize(24);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        moreButton.setPadding(pad, pad, pad, pad);
        LayoutParams topRight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topRight.addRule(ALIGN_PARENT_TOP);
        topRight.addRule(ALIGN_PARENT_RIGHT);
        addView(moreButton, topRight);
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showMoreClickListener != null) {
                    showMoreClickListener.showMore();
                }
            }
        });
        updateControls();
    }

    /** Sets the video: playback starts at 0, at once when auto play is on. */
    public void setVidSts(AliyunVidSts vidSts) {
        source = vidSts;
        position = 0;
        state = State.PREPARED;
        if (autoPlay) {
            start();
        } else {
            updateControls();
        }
    }

    public void setCoverUri(String uri) {
        Glide.with(getContext()).load(uri).into(coverView);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Whether the title bar (with the video's title) may show; kept, no title bar is drawn. */
    public void setTitleBarCanShow(boolean canShow) {
        this.titleBarCanShow = canShow;
    }

    /** Whether the play and "more" buttons show. */
    public void setControlBarCanShow(boolean canShow) {
        this.controlBarCanShow = canShow;
        updateControls();
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        this.showMoreClickListener = listener;
    }

    /** Moves to ms from the start. */
    public void seekTo(int ms) {
        position = Math.max(0, ms);
        playStartedAt = SystemClock.uptimeMillis();
    }

    /** Playback position in ms. */
    public int getCurrentPosition() {
        long now = position;
        if (state == State.PLAYING) {
            now += (long) ((SystemClock.uptimeMillis() - playStartedAt) * speed.getRate());
        }
        return (int) Math.min(Integer.MAX_VALUE, now);
    }

    public SpeedValue getCurrentSpeed() {
        return speed;
    }

    public void changeSpeed(SpeedValue speed) {
        position = getCurrentPosition();
        playStartedAt = SystemClock.uptimeMillis();
        this.speed = speed == null ? SpeedValue.One : speed;
    }

    /** Pauses; onResume plays on if it was playing. */
    public void onStop() {
        resumeOnResume = state == State.PLAYING;
        if (resumeOnResume) {
            pause();
        }
    }

    public void onResume() {
        if (resumeOnResume && state == State.PAUSED) {
            start();
        }
        resumeOnResume = false;
    }

    /** Releases the source; the view plays nothing after this. */
    public void onDestroy() {
        source = null;
        state = State.IDLE;
        position = 0;
        completionListener = null;
        showMoreClickListener = null;
        updateControls();
    }

    /** Shows the end of playback with a replay button, which plays again from the start. */
    public void showReplay() {
        position = getCurrentPosition();
        state = State.COMPLETED;
        updateControls();
    }

    /**
     * Key handling of the player. It has no full-screen mode of its own to leave, so it takes no
     * key and returns true: the page handles it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    private void start() {
        if (source == null) {
            return;
        }
        state = State.PLAYING;
        playStartedAt = SystemClock.uptimeMillis();
        updateControls();
    }

    private void pause() {
        position = getCurrentPosition();
        state = State.PAUSED;
        updateControls();
    }

    private void updateControls() {
        playButton.setText(state == State.COMPLETED ? "\u21bb" : state == State.PLAYING ? "\u275a\u275a" : "\u25b6");
        playButton.setVisibility(controlBarCanShow && state != State.IDLE ? VISIBLE : GONE);
        moreButton.setVisibility(controlBarCanShow && state != State.IDLE ? VISIBLE : GONE);
    }
}
