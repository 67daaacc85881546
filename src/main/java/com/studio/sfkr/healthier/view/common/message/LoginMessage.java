/*
 * Message object carrying whether authorization happened and an optional provider code.
 */
package com.studio.sfkr.healthier.view.common.message;

public class LoginMessage {

    private boolean isAuthorize;
    private String providerCode;

    public LoginMessage(boolean isAuthorize) {
        this.isAuthorize = isAuthorize;
    }

    /**
     * Leaves isAuthorize false and providerCode null until the setters are called.
     */
    public LoginMessage() {

    }

    public boolean isAuthorize() {
        return isAuthorize;
    }

    public void setAuthorize(boolean authorize) {
        isAuthorize = authorize;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }
}
