/*
 * A native handler for one bridge message, which may answer through the given callback.
 */
package com.studio.sfkr.healthier.h5brige.common.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);


}
