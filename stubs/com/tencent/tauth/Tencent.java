// Stand-in for the QQ open SDK (com.tencent.tauth, not served by Maven Central):
// reads the result that the QQ app returns to the activity. QQ and its SDK are not in this
// build, so no QQ request can have succeeded: a result for one of QQ's request codes is reported
// as cancelled when the user backed out (RESULT_CANCELED) and as an error otherwise.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;

public class Tencent {
    /** Request codes of QQ sign-in, share to QQ and share to Qzone. */
    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;

    /** Hands a QQ result to listener; returns false for results that are not QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (listener == null) {
            return true;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(-6, "QQ is not available on this device", null));
        }
        return true;
    }
}
