package com.studio.sfkr.healthier.common.reciever;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.h5brige.WebViewActivity;
import com.studio.sfkr.healthier.view.clientele.LeaveMessageActivity;
import com.studio.sfkr.healthier.view.login.Started;
import com.studio.sfkr.healthier.view.main.MainActivity;
import com.studio.sfkr.healthier.view.my.MyExperienceActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** Pushes arrive as the JPush service delivers them: a broadcast to the receiver the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class MyRecevierTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    private static void push(String action, String extra, String value) {
        deliver(new Intent(action).putExtra(extra, value));
    }

    private static void deliver(Intent intent) {
        // Limiting the broadcast to this package makes it reach the receiver the manifest declares
        // for the app.
        RuntimeEnvironment.getApplication().sendBroadcast(intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // Without idling, the receiver would not have run by the time the assertions check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void customMessageBecomesANotificationOpeningItsPage() {
        UserConstant.isLogin = true;
        // The title comes from android.title and the body from Extras.Content, while Action
        // "leave-message" picks the page the notification opens.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE,
                "{\"android\":{\"title\":\"顾客留言\",\"extras\":{\"Extras\":{\"Action\":\"leave-message\",\"Content\":\"张女士给您留言了\"}}}}");
        assertEquals(1, shadowOf(notifications()).size());
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("顾客留言", shadowOf(notification).getContentTitle().toString());
        assertEquals("张女士给您留言了", shadowOf(notification).getContentText().toString());
        // The content PendingIntent's saved Intent names the screen a tap would start.
        Intent page = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LeaveMessageActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void aliasTimeoutIsRetriedWithTheUsersAlias() {
        TestHost.signIn("1");
        deliver(new Intent(JPushInterface.ACTION_ALIAS_RESULT).putExtra(JPushInterface.EXTRA_ALIAS, "ami__1")
                .putExtra(JPushInterface.EXTRA_SEQUENCE, 1).putExtra(JPushInterface.EXTRA_ERROR_CODE, 6002));
        assertEquals("ami__1", RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)
                .getString("alias", null));
    }

    @Test
    public void malformedCustomMessageShowsNothing() {
        // A payload that is not JSON results in no notification being posted.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "not json");
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void openedNotificationWithLinkOpensTheWebPage() throws Exception {
        // LinkUrl is passed through unchanged as the web page's url extra.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"Extras\":{\"LinkUrl\":\"/activity/spring\"}}");
        Intent page = Started.screen(WebViewActivity.class);
        assertEquals("/activity/spring", page.getStringExtra("url"));
    }

    @Test
    public void openedNotificationForSignedInPageOpensHomeWhenSignedOut() throws Exception {
        // The same push is sent twice: signed out, it falls back to the home screen; signed in, it
        // opens the page it names.
        UserConstant.isLogin = false;
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"Extras\":{\"Action\":\"my-promotion\"}}");
        Started.screen(MainActivity.class);
        UserConstant.isLogin = true;
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"Extras\":{\"Action\":\"my-promotion\"}}");
        Started.screen(MyExperienceActivity.class);
    }
}
