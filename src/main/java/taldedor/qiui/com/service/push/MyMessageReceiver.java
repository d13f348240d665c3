/*
 * Receives push callbacks and turns each notification callback into a local, high-priority
 * notification on the push_message channel; the other callbacks only log. onNotification stores
 * the Context it gets, and showMessage and createChannel read that field, so they work only after
 * onNotification has run. Every notification built here opens MainActivity when tapped, shows the
 * app name as its title and the summary as its text.
 */
package taldedor.qiui.com.service.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import taldedor.qiui.com.activity.MainActivity;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import taldedor.qiui.com.R;

import androidx.core.app.NotificationCompat;

import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.alibaba.sdk.android.push.MessageReceiver;

/**
 * 推送消息的接收类
 * 继承自PushMessageReceiver类
 */
public class MyMessageReceiver extends MessageReceiver {

    /**
     * Null until onNotification runs; a showMessage call made earlier fails on it, and its catch
     * only logs the failure.
     */
    public Context context;

    // 推送通知的回调方法
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap){
        this.context = context;
        try {

            // showMessage catches its own errors, so the log line below runs whether or not the
            // notification was posted.
            showMessage(title, summary);

            LogUtil.logError("Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        } catch (Exception e) {
            LogUtil.logError("onNotification 错误：" + e);
        }
    }

    /**
     * 推送通知被删除的回调方法
     * @param context   application Context
     * @param messageId 已删除的推送通知messageId
     */
    @Override
    public void onNotificationRemoved(Context context, String messageId){
        LogUtil.logError("onNotificationRemoved");
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final void createChannel(String channelId, String channelName,int importance) {
        try {
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this per message leaves a single channel; a null manager shows a toast instead.
            NotificationChannel notificationChannel=  new NotificationChannel(channelId, channelName,importance);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }else{
                ToastUtil.showToastCenter("notificationManager==null");
            }
        }catch (Exception e){
            LogUtil.logError("createNotificationChannel 错误："+e);
        }
    }


    /**
     * 处理消息内容，将内容显示到状态栏
     */
    public void showMessage(String messageTitle, String messageContent) {

        try {
            String channelId = "push_message";

            // From API 26 a notification needs an existing channel, so the channel is created
            // before the builder uses channelId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(channelId ,context.getString(2131952443),NotificationManager.IMPORTANCE_HIGH);
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The title parameter is only logged; the visible title comes from the app name
            // string.
            LogUtil.logError("title:" + messageTitle);
            Intent clickIntent;
            // Every branch yields an Intent for MainActivity; a null messageContent throws here
            // and ends in the catch below.
            if (messageContent.contains("收到了一条设备消息")){ // 点击查看跳转的Activity
                clickIntent  = new Intent(context, MainActivity.class);
            }else if (messageContent.contains("收到了一条聊天消息")){ // 点击查看跳转的Activity
                clickIntent  = new Intent(context, MainActivity.class);
            }else {  // 点击查看跳转的Activity
                clickIntent  = new Intent(context, MainActivity.class);
            }

            // Request code -100 with an equal Intent matches any earlier PendingIntent, so all
            // these notifications share one; FLAG_IMMUTABLE is required when targeting API 31 and
            // above.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, -100, clickIntent, PendingIntent.FLAG_IMMUTABLE);
            // The same PendingIntent serves as both the full-screen intent and the content intent.
            Notification notification = new NotificationCompat.Builder(context, channelId)
                    .setAutoCancel(true)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(messageContent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.login_icon))
                    .setWhen(System.currentTimeMillis())
                    .setFullScreenIntent(pendingIntent, true)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSmallIcon(R.mipmap.login_icon)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .build();
            // Math.random() is in [0, 1), so the id falls in 10 to 10000; for 0.5 it is
            // (int)(4995.5 + 10) = 5005. Random ids let notifications stack, and a repeated id
            // replaces the earlier notification.
            notificationManager.notify((int) (Math.random() * 9991 + 10), notification);
        }catch (Exception e){
            LogUtil.logError("showMessageData 错误："+e);
        }
    }


    /**
     * 应用在前台时收到推送消息的回调方法
     */
    @Override
    public void onMessage(Context context, CPushMessage message) {
        // Messages delivered here are only logged; no notification is shown for them.
        LogUtil.logError("onMessage, messageId: " + message.getMessageId() + ", title: " + message.getTitle() + ", content:" + message.getContent());
    }

    /**
     * 处理消息点击事件
     */
    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtil.logError("onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    /**
     * 处理通知被打开的事件
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtil.logError("onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }


    /**
     * 应用处于前台时通知到达回调
     */
    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                int openType, String openActivity, String openUrl) {
        LogUtil.logError("onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }


}
