package com.studio.sfkr.healthier.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.studio.sfkr.healthier.pay.EasyPay;
import com.studio.sfkr.healthier.pay.callback.IPayCallback;

import java.util.Map;

/**
 * Pays with Alipay's PayTask. PayTask blocks until Alipay answers, so it runs on its own thread;
 * the outcome is reported on the main thread.
 */
public class AliPay implements EasyPay.IPayStrategy<AlipayInfoImpli> {
    /** Alipay's resultStatus for a paid order. */
    public static final String STATUS_PAID = "9000";
    /** Alipay's resultStatus when the user cancelled. */
    public static final String STATUS_CANCELLED = "6001";

    @Override
    public void pay(final Activity activity, final AlipayInfoImpli payInfo, final IPayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(payInfo.getOrderInfo(), true);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        report(result, callback);
                    }
                });
            }
        }, "AliPay").start();
    }

    private static void report(Map<String, String> result, IPayCallback callback) {
        String status = result == null ? null : result.get("resultStatus");
        if (STATUS_PAID.equals(status)) {
            callback.success();
        } else if (STATUS_CANCELLED.equals(status)) {
            callback.cancel();
        } else {
            int code;
            try {
                code = Integer.parseInt(status);
            } catch (NumberFormatException e) {
                code = -1;
            }
            callback.failed(code, result == null ? null : result.get("memo"));
        }
    }
}
