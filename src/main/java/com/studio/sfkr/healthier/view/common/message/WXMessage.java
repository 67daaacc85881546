package com.studio.sfkr.healthier.view.common.message;

/**
 * Event carrying a WeChat authorization result that is not a login: the code WeChat returned and
 * the state the request was sent with, which tells the receivers apart.
 */
public class WXMessage {
    private final String providerCode;
    private final String state;

    public WXMessage(String providerCode, String state) {
        this.providerCode = providerCode;
        this.state = state;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public String getState() {
        return state;
    }
}
