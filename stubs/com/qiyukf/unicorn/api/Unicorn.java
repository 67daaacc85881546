// Stand-in for the Qiyu customer-service SDK's Unicorn (com.qiyukf.unicorn.api, not served by
// Maven Central). The app only calls logout when its own login ends. It never starts the SDK
// (no Unicorn.init or setUserInfo), so no customer-service user is signed in and there is no
// session to end.
package com.qiyukf.unicorn.api;

public class Unicorn {

    /** Ends the customer-service session of the current user; there is none in this build. */
    public static void logout() {
    }
}
