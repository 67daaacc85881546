/*
 * Robolectric tests of the checkout screen for one or more lessons, covering points-only
 * purchases, Alipay, WeChat Pay and refusal when points are short. Each test routes to the screen
 * with lesson ids and waits for the title and the pay channel list. It then pays and checks the
 * latest toast, whether the screen finishes, and the backend's courseOrders and coursePurchases
 * through order and purchase. The external payers are steered from the test:
 * PayTask.answerNextPayWith sets Alipay's answer, TestHost.installWeChat makes WeChat present, and
 * answer feeds a response into the app's WeChat pay entry.
 */
package com.studio.sfkr.healthier.view.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class BuyCourseActivityTest {
    /**
     * Set once in startBackend and read by the order and purchase helpers. Nothing here resets it
     * between tests.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /** The buy page for these lessons, once the price and the pay channels are shown. */
    private BuyCourseActivity open(String... lessonIds) throws Exception {
        RouterHelper.jumpToBuyCourse(new ArrayList<>(Arrays.asList(lessonIds)));
        BuyCourseActivity screen = Screens.started(BuyCourseActivity.class);
        TextView title = screen.findViewById(R.id.tv_course_title);
        // Both must hold. The title shows the lessons have loaded, and the 支付宝支付 entry shows the
        // pay channels are listed, so a test can pick a channel as soon as open returns.
        TestHost.until(() -> title.getText().length() > 0
                && Screens.texts(screen.findViewById(R.id.rv_pay_way_list)).contains("支付宝支付"));
        return screen;
    }

    private static String text(BuyCourseActivity screen, int id) {
        // Casts to TextView, so an id that belongs to another kind of view throws
        // ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static JsonObject order(String lessonId) {
        // Returns the first order whose lessonIds array holds the id, or null. Matching the quoted
        // id in the array's JSON text keeps "lesson-10" from matching ["lesson-103"].
        for (JsonElement element : backend.list("courseOrders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.getAsJsonArray("lessonIds").toString().contains("\"" + lessonId + "\"")) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject purchase(String lessonId) {
        for (JsonElement element : backend.list("coursePurchases")) {
            JsonObject purchase = element.getAsJsonObject();
            // Only purchases by user "1", the signed-in user, count. Null means the lesson was not
            // bought.
            if (purchase.get("userId").getAsString().equals("1") && purchase.get("lessonId").getAsString().equals(lessonId)) {
                return purchase;
            }
        }
        return null;
    }

    @Test
    public void aLessonPaidInPointsIsBoughtAtOnce() throws Exception {
        // The final assertion reads points from this same object, so it relies on the backend
        // changing the wallet in place. If the wallet held 1000 points, 800 must remain.
        JsonObject wallet = backend.find("courseWallets", "userId", "1");
        int points = wallet.get("points").getAsInt();
        BuyCourseActivity screen = open("lesson-301");
        assertEquals("血糖生成指数", text(screen, R.id.tv_course_title));
        assertEquals("200积分", text(screen, R.id.tv_show_price));
        // A 200-point price shows as -200 points, and the button reads 确认 rather than 去支付, as no
        // cash is due.
        assertEquals("-200", text(screen, R.id.tv_points));
        assertEquals("确认", text(screen, R.id.tv_pay));
        Screens.click(screen.findViewById(R.id.tv_pay));
        TestHost.until(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        assertNotNull(purchase("lesson-301"));
        assertEquals(points - 200, wallet.get("points").getAsInt());
    }

    @Test
    public void anAlipayPaymentThatFailsLeavesTheOrderUnpaid() throws Exception {
        // lesson-103 costs 9.9元 on the course page. Here 2 yuan is taken off, so 9.9 - 2 leaves
        // ¥7.9 to pay.
        BuyCourseActivity screen = open("lesson-103");
        assertEquals("-¥2", text(screen, R.id.tv_money));
        assertEquals("¥7.9", text(screen, R.id.tv_pay_money));
        assertEquals("去支付", text(screen, R.id.tv_pay));
        Screens.tap(screen, "支付宝支付");
        Screens.click(screen.findViewById(R.id.tv_pay));
        // After the failed Alipay payment the page stays open, the order stays unpaid and no
        // purchase is recorded.
        TestHost.until(() -> "积分不足，购买失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("unpaid", order("lesson-103").get("status").getAsString());
        assertNull(purchase("lesson-103"));
    }

    @Test
    public void aPaidAlipayPaymentClosesThePage() throws Exception {
        BuyCourseActivity screen = open("lesson-104");
        Screens.tap(screen, "支付宝支付");
        // Must be set before the click, because the click is what starts the Alipay payment.
        PayTask.answerNextPayWith("9000");
        Screens.click(screen.findViewById(R.id.tv_pay));
        TestHost.until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void weChatPayFailsWithoutWeChat() throws Exception {
        BuyCourseActivity screen = open("lesson-104");
        // the first channel, WeChat, is chosen from the start
        Screens.click(screen.findViewById(R.id.tv_pay));
        // Without TestHost.installWeChat, the WeChat channel is refused with the same toast as a
        // failed payment, and the page stays open.
        TestHost.until(() -> "积分不足，购买失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    /** Taps 去支付 and checks the pay request that reached WeChat. */
    private static void payWithWeChat(BuyCourseActivity screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.click(screen.findViewById(R.id.tv_pay));
        // peek leaves the intent queued, so the get on the next line can take it off and check it.
        TestHost.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent request = shadowOf(app).getNextStartedActivity();
        // The target class and the package value extra identify a WeChat Pay request rather than
        // some other start.
        assertEquals("com.tencent.mm.plugin.base.stub.WXPayEntryActivity", request.getComponent().getClassName());
        assertEquals("Sign=WXPay", request.getStringExtra("_wxapi_payreq_packagevalue"));
    }

    /** WeChat's answer, at the app's pay entry (declared exported, as WeChat opens it). */
    private static void answer(int errCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built from the app's own package name, so it resolves the same manifest entry WeChat
        // would start.
        ComponentName entry = new ComponentName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity");
        assertTrue(app.getPackageManager().getActivityInfo(entry, 0).exported);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A fresh entry activity is created for each answer and gets the response straight through
        // onResp. It must finish itself afterwards.
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        activity.onResp(resp);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weChatPayReachesWeChatAndItsAnswersLeaveTheOrderUnpaid() throws Exception {
        TestHost.installWeChat();
        BuyCourseActivity screen = open("lesson-103");
        // the first channel, WeChat, is chosen from the start
        payWithWeChat(screen);
        // A cancel and a general error are each answered after a new pay request. They give
        // different toasts, and neither marks the order paid.
        answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        payWithWeChat(screen);
        answer(BaseResp.ErrCode.ERR_COMM);
        assertEquals("积分不足，购买失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("unpaid", order("lesson-103").get("status").getAsString());
        assertNull(purchase("lesson-103"));
    }

    @Test
    public void tooFewPointsIsRefused() throws Exception {
        // At 800 points the purchase is refused before any order is created, so both order and
        // purchase stay null.
        BuyCourseActivity screen = open("lesson-302");
        assertEquals("800积分", text(screen, R.id.tv_show_price));
        Screens.click(screen.findViewById(R.id.tv_pay));
        TestHost.until(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNull(order("lesson-302"));
        assertNull(purchase("lesson-302"));
    }
}
