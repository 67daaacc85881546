package com.studio.sfkr.healthier.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;

/**
 * WeChat's side of an auth request: WeChat opens the app's WXEntryActivity and the SDK hands its
 * answer to the activity's IWXAPIEventHandler.onResp. No WeChat app runs here, so the test plays it:
 * it opens WXEntryActivity and delivers the answer to onResp.
 */
public final class WeChat {
    private WeChat() {
    }

    /** The user agreed: an auth answer with the request's state and a one-time code. */
    public static void authorize(String state, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.state = state;
        resp.code = code;
        answer(resp);
    }

    /** The user cancelled the auth request in WeChat. */
    public static void cancel(String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.state = state;
        answer(resp);
    }

    public static WXEntryActivity answer(BaseResp resp) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        entry.onResp(resp);
        return entry;
    }
}
