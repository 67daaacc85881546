// Stand-in for the Aliyun number-authentication SDK (com.mobile.auth.gatewayauth, not served by Maven Central):
// told about a tap on a view added to the login page with AuthRegisterViewConfig.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
