package com.studio.sfkr.healthier.common.util;

/**
 * The kind of connection NetStateChangeObserver reports when the network comes up.
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_UNKNOWN
}
