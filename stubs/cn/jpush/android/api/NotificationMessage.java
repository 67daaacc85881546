// Stand-in for the JPush SDK (cn.jpush.android, not served by Maven Central):
// a notification pushed to the device: its extras, as JSON.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
