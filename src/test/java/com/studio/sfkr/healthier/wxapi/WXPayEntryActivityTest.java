package com.studio.sfkr.healthier.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;

import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.pay.callback.IPayCallback;
import com.studio.sfkr.healthier.pay.wechatpay.WXPay;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    /**
     * WeChat answers a payment at the app's pay entry that its SDK names, declared exported. No
     * WeChat app runs here to take the pay request, so the test puts the payment that waits for the
     * answer in place and plays WeChat's answer.
     */
    @Test
    public void aPayAnswerReachesTheWaitingPayment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity");
        assertTrue(app.getPackageManager().getActivityInfo(name, 0).exported);
        StringBuilder outcome = new StringBuilder();
        Field waiting = WXPay.class.getDeclaredField("callback");
        waiting.setAccessible(true);
        waiting.set(WXPay.getInstance(), new IPayCallback() {
            @Override
            public void success() {
                outcome.append("paid");
            }

            @Override
            public void failed(int code, String message) {
                outcome.append("failed");
            }

            @Override
            public void cancel() {
                outcome.append("cancelled");
            }
        });
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        entry.onResp(resp);
        assertEquals("paid", outcome.toString());
        assertTrue(entry.isFinishing());
    }
}
