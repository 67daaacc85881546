/*
 * Receives a string reply to pass back across the bridge.
 */
package com.studio.sfkr.healthier.h5brige.common.jsbridge;

public interface CallBackFunction {
     void onCallBack(String data);
}
