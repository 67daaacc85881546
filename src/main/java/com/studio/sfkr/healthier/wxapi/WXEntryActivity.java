/*
 * Receives WeChat SDK callbacks as a short-lived activity and relays them to the rest of the app
 * through EventBus. Both onCreate and onNewIntent pass the current intent to
 * UIHelper.WXHandleIntent, with this activity as the event handler. onReq handles requests of type
 * 4 by posting the message's JSON extra as a sticky JumpAppMessage and starting the main screen if
 * needed. onResp turns share and authorization results into toasts, a broadcast, or
 * LoginMessage/WXMessage events. Both callbacks finish the activity afterwards.
 */
package com.studio.sfkr.healthier.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.JKToast;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.view.common.message.JumpAppMessage;
import com.studio.sfkr.healthier.view.common.message.LoginMessage;
import com.studio.sfkr.healthier.view.common.message.WXMessage;
import com.studio.sfkr.healthier.view.login.WXLoginActivity;
import com.studio.sfkr.healthier.view.main.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A false result finishes at once; an exception is only printed, and the activity
            // stays open.
            if (!UIHelper.WXHandleIntent(getIntent(), this, getApplicationContext())) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the stored intent so that getIntent() returns the new one rather than the launch
        // intent.
        setIntent(intent);
        UIHelper.WXHandleIntent(getIntent(), this, getApplicationContext());
    }


    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case 4:
                //微信 启动第三方app event

                if (req instanceof ShowMessageFromWX.Req) {
                    ShowMessageFromWX.Req request = (ShowMessageFromWX.Req) req;
                    WXMediaMessage wxMsg = request.message;
                    String extraMsg = wxMsg.messageExt;
                    if (!TextUtils.isEmpty(extraMsg)) {
                        JumpAppMessage msg = JSON.parseObject(extraMsg, JumpAppMessage.class);
                        // Sticky, so a subscriber that registers later, such as a main screen
                        // started just below, still receives it.
                        EventBus.getDefault().postSticky(msg);
                    }


                    Activity mainActivity = JKApplication.getApp().findActivity(MainActivity.class);
                    Activity wxActivity = JKApplication.getApp().findActivity(WXLoginActivity.class);
                    // With no live MainActivity, the app is started through the router path, which
                    // gives the sticky message a receiver.
                    if (mainActivity == null) {
                        //主Activity不存在
                        RouterHelper.jump("/main/start");
                    }

                    // While WXLoginActivity is alive, every sticky event is cleared, including the
                    // jump message posted above.
                    if (wxActivity != null) {
                        // 当使用微信登录的时候注销消息
                        EventBus.getDefault().removeAllStickyEvents();
                    }

                    finish();

                }

                break;
        }

        Log.e("TAG", "req.getType()-->" + req.getType());
        // Type 4 finishes here even when the request was not a ShowMessageFromWX.Req.
        if (req.getType() == 4) {
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A successful share sends the "ShareActivity" broadcast and returns early,
                // skipping the transition override at the end.
                if (2 == resp.getType()) {
                                /*微信分享成功*/
                    sendBroadcast(new Intent("ShareActivity"));
                    finish();
                    return;
                }

                if (19 == resp.getType()) {
                    // 小程序返回的数据
                    WXLaunchMiniProgram.Resp response2 = (WXLaunchMiniProgram.Resp) resp;
                    String extraData = response2.extMsg;
                    break;
                }

                // Any other successful response that is not type 2 or 19 must be a SendAuth.Resp,
                // or this cast throws ClassCastException.
                SendAuth.Resp response = (SendAuth.Resp) resp;

                // A state equal to this fixed value is a login, which posts the code with
                // authorize set to true. Any other state is forwarded as a WXMessage carrying both
                // code and state.
                if (response.state.equals("wechat_sdk_demo_test")) {
                    LoginMessage message = new LoginMessage();
                    message.setProviderCode(response.code);
                    message.setAuthorize(true);
                    /* 发送登陆消息*/
                    EventBus.getDefault().post(message);
                } else {
                    /*发送其他微信消息*/
                    WXMessage message = new WXMessage(response.code, response.state);
                    EventBus.getDefault().post(message);
                }

                break;

            case 19:
                // 小程序返回的数据
                WXLaunchMiniProgram.Resp response2 = (WXLaunchMiniProgram.Resp) resp;
                String extraData = response2.extMsg;
                break;

            default:

                // A failed or cancelled share only shows a toast. A failed authorization also
                // posts a LoginMessage with authorize false so that listeners can leave the login
                // flow.
                if (2 == resp.getType()) {
                    JKToast.showToast("取消分享");
                } else if (resp instanceof SendAuth.Resp) {
                    JKToast.showToast("取消授权");
                    LoginMessage message = new LoginMessage();
                    message.setAuthorize(false);
                    /* 发送登陆消息*/
                    EventBus.getDefault().post(message);
                }

                break;
        }

        // Passing zero for both animations closes the activity without a visible transition.
        overridePendingTransition(0, 0);

        finish();
    }
}
