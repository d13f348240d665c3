/*
 * Handles a push notice opened through the system by posting a local high-priority notification on
 * the push_message channel, with the activity itself as the Context. onSysNoticeOpened creates the
 * channel where needed, picks MainActivity as the tap target and posts the notification with a
 * random id. createChannel does the channel step. The receiver's showMessage follows the same flow
 * in separate code, so a change to one does not reach the other.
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
import android.os.Bundle;

import taldedor.qiui.com.activity.MainActivity;

import taldedor.qiui.com.R;

import androidx.core.app.NotificationCompat;

import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.alibaba.sdk.android.push.AndroidPopupActivity;

public class PopupPushActivity extends AndroidPopupActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 可以通过此方法获取app内部自定义key-value，来自行处理消息点击事件
     */
    @Override
    public void onSysNoticeOpened(String title, String content, Map<String, String> extMap) {
        // The log runs before the try, so a null extMap still logs, as "null".
        LogUtil.logError("OnMiPushSysNoticeOpened, title: " + title + ", content: " + content
                + ", extMap: " + extMap);
        try {

            String channelId = "push_message";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The numeric resource id supplies the channel name; from API 26 the channel must
                // exist before the notification below is posted to it.
                createChannel(channelId ,this.getString(2131952443),NotificationManager.IMPORTANCE_HIGH);
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            LogUtil.logError("title:" + title);
            Intent clickIntent;
            // All three branches target MainActivity; a null content throws here and is logged by
            // the catch.
            if (content.contains("收到了一条设备消息")){ // 点击查看跳转的Activity
                clickIntent  = new Intent(PopupPushActivity.this, MainActivity.class);
            }else if (content.contains("收到了一条聊天消息")){ // 点击查看跳转的Activity
                clickIntent  = new Intent(PopupPushActivity.this, MainActivity.class);
            }else {  // 点击查看跳转的Activity
                clickIntent  = new Intent(PopupPushActivity.this, MainActivity.class);
            }

            // Request code -100 with an Intent equal to earlier ones returns the same
            // PendingIntent, which serves as both the full-screen intent and the tap intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, -100, clickIntent, PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationCompat.Builder(this, channelId)
                    .setAutoCancel(true)
                    .setContentTitle(this.getString(R.string.app_name))
                    .setContentText(content)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.login_icon))
                    .setWhen(System.currentTimeMillis())
                    .setFullScreenIntent(pendingIntent, true)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSmallIcon(R.mipmap.login_icon)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .build();
            // The id is a random whole number from 10 to 10000; a repeated id replaces the
            // notification that already carries it.
            notificationManager.notify((int) (Math.random() * 9991 + 10), notification);
        }catch (Exception e){
            LogUtil.logError("showMessageData 错误："+e);
        }
    }
    @TargetApi(Build.VERSION_CODES.O)
    public final void createChannel(String channelId, String channelName,int importance) {
        try {
            // Creating an existing channel id again still leaves one channel; a missing
            // NotificationManager shows a toast, and any exception is only logged.
            NotificationChannel notificationChannel=  new NotificationChannel(channelId, channelName,importance);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }else{
                ToastUtil.showToastCenter("notificationManager==null");
            }
        }catch (Exception e){
            LogUtil.logError("createNotificationChannel 错误："+e);
        }
    }

}
