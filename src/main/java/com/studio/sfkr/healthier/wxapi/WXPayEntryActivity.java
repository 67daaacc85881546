/*
 * Receives the Intent that WeChat opens after a payment and has UIHelper.WXHandleIntent dispatch
 * it to this handler. The handler passes the result code and message on to the WXPay singleton,
 * then closes the screen.
 */
package com.studio.sfkr.healthier.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.pay.wechatpay.WXPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/** Where WeChat hands its answer to a payment: the answer goes on to WXPay, which waits for it. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An Intent the handler does not take leaves nothing to wait for, so the screen closes at
        // once.
        if (!UIHelper.WXHandleIntent(getIntent(), this, getApplicationContext())) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest Intent.
        setIntent(intent);
        UIHelper.WXHandleIntent(intent, this, getApplicationContext());
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WXPay.getInstance().onResp(resp.errCode, resp.errStr);
        finish();
    }
}
