// Stand-in for the JPush SDK (cn.jpush.android, not served by Maven Central):
// the receiver the app extends to get push events. It turns the service's broadcasts
// (JPushInterface.ACTION_*) into calls of the methods below, which do nothing unless overridden.
// The subclass must be registered in the manifest for those actions.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case JPushInterface.ACTION_MESSAGE_RECEIVED: {
                CustomMessage message = new CustomMessage();
                message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
                onMessage(context, message);
                break;
            }
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                onNotifyMessageArrived(context, notification(intent));
                break;
            case JPushInterface.ACTION_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notification(intent));
                break;
            case JPushInterface.ACTION_REGISTRATION_ID:
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                break;
            case JPushInterface.ACTION_CONNECTION_CHANGE:
                onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
                break;
            case JPushInterface.ACTION_ALIAS_RESULT:
                onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra(JPushInterface.EXTRA_ALIAS),
                        intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0),
                        intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0)));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
