/*
 * Handles JPush callbacks: it logs connection, registration and notification-arrival events,
 * retries the user alias after one failed alias result, and turns push payloads into screen
 * navigation. A tapped push notification is parsed from its extras JSON and opens an activity at
 * once. A custom (pass-through) message is parsed from its "android" field and shown as a local
 * system notification whose tap opens the chosen activity later. Both paths pick the target the
 * same way: a non-empty action selects a screen, gated on UserConstant.isLogin with MainActivity
 * as the fallback; otherwise a link URL opens WebViewActivity; otherwise MainActivity.
 */
package com.studio.sfkr.healthier.common.reciever;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.JpushAllExtraEntity;
import com.studio.sfkr.healthier.common.net.support.bean.JpushExtraEntity;
import com.studio.sfkr.healthier.common.router.PageTagName;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.h5brige.WebViewActivity;
import com.studio.sfkr.healthier.view.clientele.ClienteleRecordActivity;
import com.studio.sfkr.healthier.view.clientele.LeaveMessageActivity;
import com.studio.sfkr.healthier.view.cusulting.CusultingActivity;
import com.studio.sfkr.healthier.view.issue.IssueAnswerActivity;
import com.studio.sfkr.healthier.view.main.MainActivity;
import com.studio.sfkr.healthier.view.main.StudioStateActivity;
import com.studio.sfkr.healthier.view.my.MyExperienceActivity;
import com.studio.sfkr.healthier.view.my.MyMemberActivity;
import com.studio.sfkr.healthier.view.my.MyStudioActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyRecevier extends JPushMessageReceiver {



    /***
     * 连接极光服务器回调
     */
    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        Log.e("连接极光服务器","onConnected");
    }

    /***
     * 注册极光时的回调
     * @param context 上下文
     * @param s 注册ID
     */
    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Log.e("注册极光时的回调","onRegister"+s);
    }

    /***
     * 注册以及解除注册别名时回调
     * @param context 上下文
     * @param jPushMessage 返回值
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e("注册以及解除注册别名时回调",jPushMessage.toString());
        // When the alias result reports error code 6002, the alias is requested again with
        // sequence 1096 and the value "ami__" followed by JK724Utils.getUserId(); any other
        // result, success included, is only logged.
        if ( jPushMessage.getErrorCode()==6002){
            JPushInterface.setAlias(context,1096,"ami__"+ JK724Utils.getUserId());
        }


    }

    /***
     *  接收到推送下来的通知回调
     * @param context 上下文
     * @param notificationMessage 返回值
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e("接收到推送下来的通知",notificationMessage.toString());
    }

    /***
     * 点击推送下来的通知回调
     * @param context 上下文
     * @param message 返回值
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // The notification extras JSON is mapped onto JpushExtraEntity; the action and link URL
        // are read from its nested getExtras() object.
        JpushExtraEntity extraEntity = new Gson().fromJson(message.notificationExtras, JpushExtraEntity.class);

        // Navigation happens only when parsing yields an entity; the log line after this block
        // runs in every case.
        if (extraEntity != null) {
            Intent intent;
            // An action takes precedence over a link URL: a payload with action "issue-answer" and
            // a linkUrl opens the answer screen (or MainActivity when not logged in) and never the
            // web page. Each listed action opens its screen only when UserConstant.isLogin is true
            // and MainActivity otherwise; an action not listed here, such as "home", goes to
            // MainActivity by the default branch.
            if (!TextUtils.isEmpty(extraEntity.getExtras().getAction())) {
                switch (extraEntity.getExtras().getAction()) {
                    case PageTagName.ISSUE://需要跳转到问答页面
                        if (!UserConstant.isLogin) {
                            intent = new Intent(context, MainActivity.class);
                        } else {
                            intent = new Intent(context, IssueAnswerActivity.class);
                        }
                        break;
                    case PageTagName.CLIENTELE_RECODE://我的客户===我的顾客首页
                        if (!UserConstant.isLogin) {
                            intent = new Intent(context, MainActivity.class);
                        } else {
                            intent = new Intent(context, ClienteleRecordActivity.class);
                        }
                        break;
                    case PageTagName.MY_EXPERIENCE://我的页面===>我的推广
                        if (!UserConstant.isLogin) {
                            intent = new Intent(context, MainActivity.class);
                        } else {
                            intent = new Intent(context, MyExperienceActivity.class);
                        }
                        break;
                    case PageTagName.STUDIO_MANAGER://我的页面===>店铺管理
                        if (!UserConstant.isLogin) {
                            intent = new Intent(context, MainActivity.class);
                        } else {
                            intent = new Intent(context, MyStudioActivity.class);
                        }
                        break;
                    case PageTagName.MEMBER_PRIVILEGE://我的页面===>会员权益
                        if (!UserConstant.isLogin) {
                            intent = new Intent(context, MainActivity.class);
                        } else {
                            intent = new Intent(context, MyMemberActivity.class);
                        }
                        break;
                    case PageTagName.CLIENTELE_CUSULTING://顾客点讯
                        if (!UserConstant.isLogin) {
                            intent = new Intent(context, MainActivity.class);
                        } else {
                            intent = new Intent(context, CusultingActivity.class);
                        }
                        break;
                    case PageTagName.LEAVE_MESSAGE://顾客点讯留言记录
                        if (!UserConstant.isLogin) {
                            intent = new Intent(context, MainActivity.class);
                        } else {
                            intent = new Intent(context, LeaveMessageActivity.class);
                        }
                        break;
                    case PageTagName.REVIEW_STATUS://入驻审核
                        if (!UserConstant.isLogin) {
                            intent = new Intent(context, MainActivity.class);
                        } else {
                            intent = new Intent(context, StudioStateActivity.class);
                        }
                        break;
                    default:
                        intent = new Intent(context, MainActivity.class);
                        break;
                }
            } else if (!TextUtils.isEmpty(extraEntity.getExtras().getLinkUrl())) {

                // WebViewActivity receives the link under the extra key "url".
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", extraEntity.getExtras().getLinkUrl());
            } else {
                intent = new Intent(context, MainActivity.class);
            }

            // The receiver's context is not an Activity, so Android requires
            // FLAG_ACTIVITY_NEW_TASK here or startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        Log.e("打开了通知",message.notificationExtras);
    }


    /***
     * 接收到自定义消息
     * @param context 上下文
     * @param customMessage 返回值
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.d("接收到推送下来的自定义消息", "onMessage: ");
        // The raw message text is handed to processCustomMessage, which builds and posts the
        // notification.
        processCustomMessage(context, customMessage.message);

    }

    /**
     * 将自定义消息显示为系统通知
     */
    private void processCustomMessage(Context context, String message) {
        try {
            // The message text must be a JSON object; if it is not, JSONException is thrown here
            // and caught at the end, so no notification appears.
            JSONObject jsonObject = new JSONObject(message);
            // The payload sits under the "android" key and is parsed again with Gson into
            // JpushAllExtraEntity; optString yields an empty string when the key is missing.
            String msgMessage = jsonObject.optString("android");
            JpushAllExtraEntity extraEntity = new Gson().fromJson(msgMessage,
                    JpushAllExtraEntity.class);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Notification channels exist from Android 8.0 (API 26); there channel "1" with high
            // importance is registered before posting, because a notification on a channel that
            // was never created is not shown. The builder below uses the same id "1", so the two
            // strings must stay equal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel1 = new NotificationChannel("1",
                        "channel_name", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel1);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    context, "1");


            // 透传消息的内容是空的，不处理
            if (extraEntity != null) {
                // The content fields sit two levels deep, extras then extras again, and that
                // entity supplies action, linkUrl and content text; the title is read from the
                // top-level entity.
                JpushAllExtraEntity.Extras.Entity entity = extraEntity.getExtras()
                        .getExtras();
                Intent intent;
                // Same selection order as onNotifyMessageOpened, but this switch has no
                // REVIEW_STATUS case, so that action reaches the default branch and opens
                // MainActivity.
                if (!TextUtils.isEmpty(entity.getAction())) {
                    switch (entity.getAction()) {
                        case PageTagName.ISSUE://需要跳转到问答页面
                            if (!UserConstant.isLogin) {
                                intent = new Intent(context, MainActivity.class);
                            } else {
                                intent = new Intent(context, IssueAnswerActivity.class);
                            }
                            break;
                        case PageTagName.CLIENTELE_CUSULTING://顾客点讯
                            if (!UserConstant.isLogin) {
                                intent = new Intent(context, MainActivity.class);
                            } else {
                                intent = new Intent(context, CusultingActivity.class);
                            }
                            break;
                        case PageTagName.CLIENTELE_RECODE://我的客户===我的顾客首页
                            if (!UserConstant.isLogin) {
                                intent = new Intent(context, MainActivity.class);
                            } else {
                                intent = new Intent(context, ClienteleRecordActivity.class);
                            }
                            break;
                        case PageTagName.MY_EXPERIENCE://我的页面===>我的推广
                            if (!UserConstant.isLogin) {
                                intent = new Intent(context, MainActivity.class);
                            } else {
                                intent = new Intent(context, MyExperienceActivity.class);
                            }
                            break;
                        case PageTagName.LEAVE_MESSAGE://顾客点讯留言记录
                            if (!UserConstant.isLogin) {
                                intent = new Intent(context, MainActivity.class);
                            } else {
                                intent = new Intent(context, LeaveMessageActivity.class);
                            }
                            break;
                        case PageTagName.STUDIO_MANAGER://我的页面===>店铺管理
                            if (!UserConstant.isLogin) {
                                intent = new Intent(context, MainActivity.class);
                            } else {
                                intent = new Intent(context, MyStudioActivity.class);
                            }
                            break;
                        case PageTagName.MEMBER_PRIVILEGE://我的页面===>会员权益
                            if (!UserConstant.isLogin) {
                                intent = new Intent(context, MainActivity.class);
                            } else {
                                intent = new Intent(context, MyMemberActivity.class);
                            }
                            break;
                        default:
                            intent = new Intent(context, MainActivity.class);
                            break;
                    }
                } else if (!TextUtils.isEmpty(entity.getLinkUrl())) {

                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", entity.getLinkUrl());
                } else {
                    intent = new Intent(context, MainActivity.class);
                }


                // NEW_TASK is needed because the activity is started from a notification outside
                // any task; CLEAR_TOP brings an existing instance of the target to the front and
                // finishes the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The request code is random in 1..1000 (Math.random() in [0,1) times 1000 plus 1,
                // truncated). PendingIntents are matched on request code and intent but not
                // extras, so with FLAG_UPDATE_CURRENT two link notifications given codes 37 and
                // 512 keep their own "url" extras, whereas a collision on one code makes the later
                // URL replace the earlier one.
                PendingIntent pendingIntent = PendingIntent.getActivity(context,
                        (int) (Math.random() * 1000 + 1), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // Auto-cancel removes the notification once tapped; DEFAULT_ALL applies the
                // default sound, vibration and lights.
                builder.setAutoCancel(true)
                        .setContentText(extraEntity.getExtras().getExtras().getContent())
                        .setContentTitle(extraEntity.getTitle())
                        .setSmallIcon(R.drawable.pic_logo)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setContentIntent(pendingIntent);


                // The notification id is the current time in whole seconds, so each message
                // normally gets a new id; two messages in the same second, e.g. at 5,000,300 ms
                // and 5,000,900 ms, both get id 5000 and the second replaces the first.
                manager.notify((int) (System.currentTimeMillis() / 1000), builder.build());

            }
        } catch (JSONException e) {
            // Invalid JSON only prints the stack trace; nothing is shown to the user.
            e.printStackTrace();
        }
    }
}
