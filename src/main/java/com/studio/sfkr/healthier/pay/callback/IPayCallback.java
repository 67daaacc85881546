package com.studio.sfkr.healthier.pay.callback;

/**
 * Outcome of one payment; exactly one method is called.
 */
public interface IPayCallback {
    void success();

    /**
     * code and data are the pay service's own result code and message.
     */
    void failed(int code, String data);

    void cancel();
}
