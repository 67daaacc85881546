// Stand-in for the JPush SDK (cn.jpush.android, not served by Maven Central):
// a custom (pass-through) message: its text, which the app turns into a notification itself.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
