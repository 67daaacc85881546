// Stand-in for the Aliyun number-authentication SDK (com.mobile.auth.gatewayauth, not served by Maven Central):
// receives the result of fetching the number in advance (accelerateLoginPage).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
