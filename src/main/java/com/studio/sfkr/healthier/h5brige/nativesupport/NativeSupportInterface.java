package com.studio.sfkr.healthier.h5brige.nativesupport;

import com.studio.sfkr.healthier.h5brige.common.jsbridge.BridgeHandler;

/**
 * H5与Native交互接口
 */

public interface NativeSupportInterface extends BridgeHandler {

}
