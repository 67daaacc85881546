// Stand-in for the Aliyun VOD player's IAliyunVodPlayer (com.aliyun.vodplayer.media, not served by
// Maven Central): the player's listener types.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    /** Told when playback reaches the end. */
    interface OnCompletionListener {
        void onCompletion();
    }
}
