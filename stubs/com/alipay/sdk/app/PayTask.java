// Stand-in for Alipay's payment SDK PayTask (com.alipay.sdk, not served by Maven Central): no
// payment service is reachable here, so every payment answers unpaid (resultStatus 4000). Only a
// test may make the next payment answer otherwise, through answerNextPayWith.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "4000";

    private static String nextStatus;

    public PayTask(Activity activity) {
    }

    /**
     * For tests: the next payV2 call answers with this resultStatus, then payments are unpaid
     * again.
     */
    public static synchronized void answerNextPayWith(String resultStatus) {
        nextStatus = resultStatus;
    }

    private static synchronized String takeStatus() {
        String status = nextStatus == null ? UNPAID : nextStatus;
        nextStatus = null;
        return status;
    }

    /**
     * Alipay's answer to paying orderInfo: resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = takeStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "订单支付失败" : "");
        return result;
    }
}
