// Stand-in for the Aliyun number-authentication SDK (com.mobile.auth.gatewayauth, not served by Maven Central):
// receives the results of the environment check and of the login page, as JSON (see TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
