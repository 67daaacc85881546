package com.studio.sfkr.healthier.pay;

import android.app.Activity;

import com.studio.sfkr.healthier.pay.callback.IPayCallback;

/**
 * Entry point for paying: the chosen way (WXPay, AliPay) pays with its own kind of pay info and
 * reports the outcome to the callback, on the main thread.
 */
public class EasyPay {

    /**
     * A way of paying, taking pay info of type T.
     */
    public interface IPayStrategy<T> {
        void pay(Activity activity, T payInfo, IPayCallback callback);
    }

    public static <T> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo, IPayCallback callback) {
        payWay.pay(activity, payInfo, callback);
    }
}
