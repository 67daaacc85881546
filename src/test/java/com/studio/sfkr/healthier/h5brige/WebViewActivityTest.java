package com.studio.sfkr.healthier.h5brige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ShareSuccessDialog;
import com.studio.sfkr.healthier.h5brige.common.jsbridge.BridgeWebView;
import com.studio.sfkr.healthier.view.clientele.ClienteleRecordActivity;
import com.studio.sfkr.healthier.view.login.Started;
import com.studio.sfkr.healthier.view.login.Taps;
import com.studio.sfkr.healthier.wxapi.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The page talks to the app through the bridge: Robolectric's WebView runs no script, so the tests
 * send the page's messages as its script would (the bridge's script object, or a www:// URL) and
 * read the answer the app loads into the page (a javascript: URL calling window.jk724Fun[callback]).
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Static and shared across the class; the binding test reads the stored user from it.
     */
    private static BackendStandIn backend;
    /**
     * Kept so teardown and the closing test can drive the lifecycle past setup.
     */
    private ActivityController<WebViewActivity> controller;
    private WebViewActivity screen;
    private BridgeWebView page;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void open() throws Exception {
        TestHost.signIn("2");
        // The router call comes first. The Intent it started is then fetched and used to build the
        // activity, so the screen gets the link and title given here, as the first test checks.
        RouterHelper.openUrl("/mall", "商城");
        Intent intent = Started.screen(WebViewActivity.class);
        controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        screen = controller.get();
        page = screen.findViewById(R.id.webview);
    }

    @After
    public void close() {
        // One test destroys the activity itself, so teardown runs the lifecycle only when that has
        // not happened.
        if (!screen.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private ShadowWebView shadowPage() {
        // The cast to WebView selects the shadowOf overload that returns a ShadowWebView.
        return shadowOf((WebView) page);
    }

    /** What the page's script does: window.WebViewJavascriptBridge.send(message). */
    private void pageSends(String message) throws Exception {
        ((BridgeWebView) shadowPage().getJavascriptInterface("WebViewJavascriptBridge")).send(message);
        // Runs whatever the send posted to the main looper, so the answer URL is loaded before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void opensTheLinkUnderItsTitle() {
        // The route path is appended to URL_API_HOST to form the loaded URL.
        assertEquals(URLConfig.URL_API_HOST + "/mall", shadowPage().getLastLoadedUrl());
        assertEquals("商城", title());
    }

    @Test
    public void pageGetsTheSignedInUser() throws Exception {
        pageSends("{\"tagname\":\"getUserInfo\",\"callback\":\"onUser\"}");
        String answer = shadowPage().getLastLoadedUrl();
        // The answer calls the callback by name with the user JSON as a quoted string. Only
        // fragments are checked, so field order and extra fields may change, but the space after
        // each colon is pinned.
        assertTrue(answer, answer.startsWith("javascript:window.jk724Fun['onUser']('"));
        assertTrue(answer, answer.contains("\"name\": \"王芳\""));
        assertTrue(answer, answer.contains("\"userId\": \"2\""));
    }

    @Test
    public void wwwUrlFromThePageSetsTheTitle() throws Exception {
        // The param is the JSON in Base64 with NO_WRAP, so it has no line breaks. It is then
        // URL-encoded, because Base64 can contain "+", "/" and "=".
        String param = Base64.encodeToString("{\"value\":\"我的订单\"}".getBytes("UTF-8"), Base64.NO_WRAP);
        String url = "www://updateheadercenter?type=1&callback=onTitle&param=" + URLEncoder.encode(param, "UTF-8");
        assertTrue(shadowPage().getWebViewClient().shouldOverrideUrlLoading(page, url));
        TestHost.until(() -> "我的订单".equals(title()));
    }

    @Test
    public void rightLabelTapCallsThePage() throws Exception {
        // Here the callback name sits inside param, unlike getUserInfo, where it is at the top
        // level.
        pageSends("{\"tagname\":\"updateheaderright\",\"param\":{\"actions\":\"label\",\"value\":\"保存\",\"callback\":\"onSave\"}}");
        TextView right = screen.findViewById(R.id.tv_right);
        assertEquals("保存", right.getText().toString());
        Taps.tap(right);
        // Tapping the label calls the page's callback with an empty string.
        assertEquals("javascript:window.jk724Fun['onSave']('');", shadowPage().getLastLoadedUrl());
    }

    @Test
    public void weChatAuthorizationBindsTheAccount() throws Exception {
        pageSends("{\"tagname\":\"wxAuthCommand\",\"callback\":\"onAuth\"}");
        // Feeds the code as if WeChat had returned it. The answer follows a backend call, so it is
        // polled for on the callback name.
        WeChat.authorize("wx_authorize", "wx-code-4");
        TestHost.until(() -> shadowPage().getLastLoadedUrl().contains("onAuth"));
        assertEquals("javascript:window.jk724Fun['onAuth']('true');", shadowPage().getLastLoadedUrl());
        // A successful bind stores the WeChat uid on user 2's record.
        assertEquals("wx-uid-4", backend.find("users", "userId", "2").get("wechatUid").getAsString());
    }

    @Test
    public void weChatAuthorizationWithUnknownCodeAnswersFalse() throws Exception {
        pageSends("{\"tagname\":\"wxAuthCommand\",\"callback\":\"onAuth\"}");
        WeChat.authorize("wx_authorize", "no-such-code");
        TestHost.until(() -> shadowPage().getLastLoadedUrl().contains("onAuth"));
        assertEquals("javascript:window.jk724Fun['onAuth']('false');", shadowPage().getLastLoadedUrl());
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingThePageWhileTheAuthorizationIsBoundDropsItsAnswer() throws Exception {
        pageSends("{\"tagname\":\"wxAuthCommand\",\"callback\":\"onAuth\"}");
        // the bind is made by the thread that asks for it, so its answer waits on the main looper;
        // what a callback throws there goes to RxJava's error handler, which on a device ends the app
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            WeChat.authorize("wx_authorize", "wx-code-4");
            // The screen is destroyed before the looper is idled, so the answer lands after the
            // screen is gone. The empty crash list shows it was dropped without throwing.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void weChatShareSuccessShowsTheThanksDialog() throws Exception {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // No page message comes first: a WeChat share response alone brings up the thanks dialog.
        WeChat.answer(resp);
        TestHost.until(() -> ShadowDialog.getLatestDialog() instanceof A_ShareSuccessDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forwardOpensTheNativePageInPlaceOfThisOne() throws Exception {
        pageSends("{\"tagname\":\"forward\",\"param\":{\"topage\":\"clientele-record\",\"replace\":true}}");
        // With replace set to true, the native screen is started and this one finishes.
        Started.screen(ClienteleRecordActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithoutHistoryClosesThePage() throws Exception {
        // With no page history, back finishes the screen instead of navigating the WebView.
        pageSends("{\"tagname\":\"back\"}");
        assertTrue(screen.isFinishing());
    }
}
