// Stand-in for the Aliyun number-authentication SDK (com.mobile.auth.gatewayauth, not served by Maven Central):
// fills a layout added to the login page. This stand-in never builds the page (see
// PhoneNumberAuthHelper), so onViewCreated is not called and there is no view to find.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    /** A view of the added layout; null, as the page is never shown. */
    public View findViewById(int id) {
        return null;
    }
}
