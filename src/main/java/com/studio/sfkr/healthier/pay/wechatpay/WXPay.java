package com.studio.sfkr.healthier.pay.wechatpay;

import android.app.Activity;

import com.studio.sfkr.healthier.pay.EasyPay;
import com.studio.sfkr.healthier.pay.callback.IPayCallback;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays through the WeChat app with a PayReq. WeChat answers later, to the app's pay entry
 * activity, which passes the answer to onResp; until then the callback is kept here.
 */
public class WXPay implements EasyPay.IPayStrategy<WXPayInfoImpli> {
    /** WeChat is not installed, or too old to pay. */
    public static final int CODE_UNSUPPORTED = -100;
    /** The request could not be handed to WeChat. */
    public static final int CODE_SEND_FAILED = -101;

    private static WXPay instance;

    private IPayCallback callback;

    private WXPay() {
    }

    public static synchronized WXPay getInstance() {
        if (instance == null) {
            instance = new WXPay();
        }
        return instance;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), payInfo.getAppid());
        api.registerApp(payInfo.getAppid());
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            callback.failed(CODE_UNSUPPORTED, "未安装微信或微信版本过低");
            return;
        }
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = payInfo.getPackageValue();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        // Only the latest payment waits for an answer.
        this.callback = callback;
        if (!api.sendReq(req)) {
            this.callback = null;
            callback.failed(CODE_SEND_FAILED, "调起微信支付失败");
        }
    }

    /**
     * WeChat's answer to the pending payment: ERR_OK is paid, ERR_USER_CANCEL cancelled, anything
     * else failed. An answer with no payment pending is ignored.
     */
    public void onResp(int errCode, String errStr) {
        IPayCallback pending = callback;
        callback = null;
        if (pending == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            pending.success();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            pending.cancel();
        } else {
            pending.failed(errCode, errStr);
        }
    }
}
