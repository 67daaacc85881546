// Stand-in for the Aliyun player view's NetWatchdog (com.aliyun.vodplayerview.utils, not served by
// Maven Central): while watching, it listens to connectivity broadcasts and tells its listener
// when the network is lost and when it comes back.
package com.aliyun.vodplayerview.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWatchdog {

    public interface NetConnectedListener {
        /** The network is up; isReconnect is true when it had been lost before. */
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    private final Context context;
    private NetConnectedListener listener;
    private boolean watching;
    private boolean lost;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            boolean connected = isConnected();
            if (listener == null) {
                lost = !connected;
                return;
            }
            if (connected) {
                boolean reconnect = lost;
                lost = false;
                listener.onReNetConnected(reconnect);
            } else {
                lost = true;
                listener.onNetUnConnected();
            }
        }
    };

    public NetWatchdog(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    public void startWatch() {
        if (watching) {
            return;
        }
        watching = true;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        if (!watching) {
            return;
        }
        watching = false;
        context.unregisterReceiver(receiver);
    }

    @SuppressWarnings("deprecation")
    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
