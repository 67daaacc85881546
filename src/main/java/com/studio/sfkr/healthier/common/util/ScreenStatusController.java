/*
 * Forwards the system screen-on and screen-off broadcasts to the one listener set by
 * setScreenStatusListener, through a receiver registered on the constructor's Context. startListen
 * registers it and stopListen unregisters it, and mListening makes a second start or stop do
 * nothing instead of registering twice or unregistering a receiver that is not registered.
 */
package com.studio.sfkr.healthier.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports the screen turning on and off (the video page pauses and resumes with it) between
 * startListen and stopListen.
 */
public class ScreenStatusController {

    public interface ScreenStatusListener {
        void onScreenOn();

        void onScreenOff();
    }

    private final Context mContext;
    private ScreenStatusListener mListener;
    private boolean mListening;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver stays registered without a listener; broadcasts that arrive then are
            // dropped.
            if (mListener == null) {
                return;
            }
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                mListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                mListener.onScreenOff();
            }
        }
    };

    public ScreenStatusController(Context context) {
        mContext = context;
    }

    public void setScreenStatusListener(ScreenStatusListener listener) {
        mListener = listener;
    }

    public void startListen() {
        if (mListening) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on/off broadcasts reach only receivers registered in code like this one, not ones
        // declared in the manifest.
        mContext.registerReceiver(mReceiver, filter);
        mListening = true;
    }

    public void stopListen() {
        // The guard matters because Context.unregisterReceiver throws IllegalArgumentException for
        // a receiver that is not registered.
        if (!mListening) {
            return;
        }
        mContext.unregisterReceiver(mReceiver);
        mListening = false;
    }
}
