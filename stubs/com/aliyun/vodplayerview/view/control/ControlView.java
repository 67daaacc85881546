// Stand-in for the Aliyun player view's ControlView (com.aliyun.vodplayerview.view.control, not
// served by Maven Central): only its listener type is used; AliyunVodPlayerView draws the controls.
package com.aliyun.vodplayerview.view.control;

public class ControlView {

    /** Told when the "more" button of the player's control bar is tapped. */
    public interface OnShowMoreClickListener {
        void showMore();
    }
}
