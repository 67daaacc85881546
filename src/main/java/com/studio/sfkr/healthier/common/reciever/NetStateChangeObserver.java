/*
 * Callback contract for network state: one method receives the connected network type, the other
 * signals disconnection.
 */
package com.studio.sfkr.healthier.common.reciever;

import com.studio.sfkr.healthier.common.util.NetworkType;

public interface NetStateChangeObserver {

    /**
     * 网络连接时候的回调
     * @param type 网络类型
     */
    void onNetConnected(NetworkType type);

    /**
     * 网络断开的回调
     */
    void onNetDisconnected();
}
