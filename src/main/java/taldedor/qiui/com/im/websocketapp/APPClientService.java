/*
 * Keeps one app WebSocket connection alive inside an Android service and turns each decrypted push
 * frame, by its push code, into notifications, AppPreferences counter updates, EventBus Payload
 * posts and HTTP status updates. onStartCommand builds and connects the client, then schedules
 * reconnectTask. Every ten seconds, on the handler's thread, that task reconnects a closed client
 * or builds a new one when the field is null. The socketClient field is shared by the socket
 * threads, the handler task and closeSocket, and session must be assigned in onCreate before any
 * of them run. The nested GrayInnerService is a separate service that briefly goes foreground on
 * old platform versions and then stops itself.
 */
package taldedor.qiui.com.im.websocketapp;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.bean.network.APPWebSocketModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;
import taldedor.qiui.com.R;

import androidx.core.app.NotificationCompat;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import app.model.Payload;

import app.config.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import org.java_websocket.client.WebSocketClient;

/**
 * Started service whose onBind hands out a LocalBinder, so a bound component can call its public
 * methods directly on the same instance.
 */
public class APPClientService extends Service {

    /**
     * One binder per service instance; every bind gets this same object back.
     */
    public final LocalBinder binder = new LocalBinder();
    /**
     * The no-argument constructor ties this Handler to the Looper of the thread that builds the
     * service, which for an Android service is the main thread, so reconnectTask always runs
     * there.
     */
    public final Handler handler = new Handler();
    /**
     * Null before the first startWebSocket and right after closeSocket; reconnectTask reads null
     * as a signal to build a new client, not as an error.
     */
    public WebSocketClient socketClient;
    /**
     * Assigned only in onCreate; startWebSocket, updateSocketMessageStatus and the onMessage
     * handlers all dereference it, so none of them may run earlier.
     */
    public AppPreferences session;

    public class LocalBinder extends Binder {
        public APPClientService getService() {
            return APPClientService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    /**
     * Despite its first parameter's name, the callers in onMessage pass the user id as a string,
     * which goes to updateSocketMessageStatus as the "uid". The map posted afterwards has a single
     * entry keyed by messageId, which is the push code in every call shown.
     */
    public void postEvent(String allJsonString, String string, String messageId) {
        updateSocketMessageStatus(allJsonString);

        Map<String, Object> map = new HashMap<>();
        // Example: for code "toy_push_900045" the subscribers receive a map of {"toy_push_900045":
        // decrypted JSON}.
        map.put(messageId, string);
        EventBus.getDefault().post(new Payload(map));
    }




    /**
     * Safe to call when no client exists; any exception from close is printed and swallowed.
     */
    public void closeSocket() {//关闭 Socket
        try {
            if (socketClient != null) {
                socketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Nulling in finally happens even if close throws, so reconnectTask's null branch will
            // build a fresh client instead of retrying the old one.
            socketClient = null;
        }
    }

    /**
     * 在新线程中连接
     */
    public final void connectSocket() {
        // The connect call runs off the caller's thread, because startWebSocket is reached from
        // onStartCommand and the main-thread reconnectTask.
        new Thread() {
            public void run() {
                try {
                    // Any exception is only logged, including one caused by a null client;
                    // recovery is left to reconnectTask's next ten-second run.
                    socketClient.connect();
                } catch (Exception e) {
                    LogUtil.logError("connect 错误：" + e);
                }
            }
        }.start();
    }


    @TargetApi(Build.VERSION_CODES.O)
    public final void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The platform accepts a repeated create with the same id, so calling this before
            // every notification keeps one "app_message" channel rather than piling up new ones.
            notificationManager.createNotificationChannel(channel);
        } else {
            ToastUtil.showToastCenterWithContext("notificationManager==null", this);
        }
    }

    /**
     * Sends status "2" with allJsonString as "uid"; callers in onMessage pass the userId as a
     * string. Only the response is logged, nothing waits on it.
     */
    public void updateSocketMessageStatus(String allJsonString) {
        // Values are sent as strings, so the JSON body has "status":"2", not a number.
        Map<String, String> map = new HashMap<>();
        map.put("status", "2");
        map.put("uid", allJsonString);
        // The URL is rebuilt from session on each call, so a changed host in AppPreferences
        // applies to the next request.
        postJsonRequest(this, session.getHttpUrl() + "/feign/toySocketMessage/updateToysSocketMessage", map);
    }



    /**
     * Builds the client URL from the chat host and the session token, then defines every socket
     * callback and starts connecting; it is called from onStartCommand and from reconnectTask when
     * the field is null.
     */
    public final void startWebSocket() {
        closeSocket(); // the client this one replaces is closed, so one login keeps one connection
        // URI.create throws IllegalArgumentException for a malformed string, and this method does
        // not catch it.
        URI uri = URI.create(session.getHttpChat() + "/webSocket/app/" + session.getToken());
        // The logged URI leaves out the token that is appended to the real one.
        LogUtil.logError("uri:" + session.getHttpChat() + "/webSocket/app/");
        // The anonymous subclass captures the service, so its callbacks read session and call
        // showNotification on the socket's own thread.
        socketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                LogUtil.logError("APP web socket连接成功");
            }

            @Override
            public void onError(Exception e) {
                LogUtil.logErrorWithTag("web socket", "Exception:" + e.toString());
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // reconnectTask sees isClosed() on its next run and reconnects.
                LogUtil.logErrorWithTag("web socket", "close:" + code + " " + reason);
            }

            @Override
            public void onMessage(String message) {
                // Frames arrive encrypted; everything after this point works on the decrypted JSON
                // text, while onRawMessage at the end receives the original frame.
                String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.MESSAGE, message);
                LogUtil.logError("app 后台返回的数据：" + decrypted);
                APPWebSocketModel appMessage = new Gson().fromJson(decrypted, APPWebSocketModel.class);
                LogUtil.logError("appMessage.getPushCode():" + appMessage.getPushCode());
                Map<String, Object> map;
                SendProductBean sendProductBean;
                // Each case picks a notification text by resource id, posts EventBus Payloads,
                // adjusts a counter in session, or combines these. Codes stacked on one case share
                // that handling, and unknown codes fall to default and do nothing here.
                switch (appMessage.getPushCode()) {
                    case "app_push_100019":
                        showNotification(appMessage.getUserId(), getString(2131951905));
                        break;
                    case "app_push_100029":
                        // Both branches add one, so a counter at 0 becomes 1 and one at 3 becomes
                        // 4.
                        if (session.getNewFriends() == 0) session.setNewFriends(1);
                        else session.setNewFriends(session.getNewFriends() + 1);
                        showNotification(appMessage.getUserId(), getString(2131952171));
                        EventBus.getDefault().post(new Payload("MarkRedDotComment"));
                        break;
                    case "toy_push_100001":
                        showNotification(appMessage.getUserId(), getString(2131952037));
                        break;
                    case "toy_push_100002":
                        showNotification(appMessage.getUserId(), getString(2131952038));
                        break;
                    case "toy_push_100003":
                    case "toy_push_100004":
                        showNotification(appMessage.getUserId(), getString(2131952034));
                        break;
                    case "toy_push_100005":
                        map = new HashMap<>();
                        map.put("toy_push_100005", appMessage.getToyUid());
                        EventBus.getDefault().post(new Payload(map));
                        showNotification(appMessage.getUserId(), getString(2131952041));
                        break;
                    case "toy_push_100006":
                        showNotification(appMessage.getUserId(), getString(2131953595));
                        break;
                    case "toy_push_100010":
                        EventBus.getDefault().post(new Payload("RecallAuthority"));
                        showNotification(appMessage.getUserId(), getString(2131952046));
                        break;
                    case "toy_push_100011":
                        EventBus.getDefault().post(new Payload("GiveAuthority"));
                        showNotification(appMessage.getUserId(), getString(2131952047));
                        break;
                    case "toy_push_100012":
                        showNotification(appMessage.getUserId(), getString(2131952048));
                        break;
                    case "toy_push_100013":
                        showNotification(appMessage.getUserId(), getString(2131952049));
                        break;
                    case "toy_push_100014":
                        showNotification(appMessage.getUserId(), getString(2131952050));
                        break;
                    case "toy_push_100015":
                        showNotification(appMessage.getUserId(), getString(2131952051));
                        break;
                    case "toy_push_100016":
                        showNotification(appMessage.getUserId(), getString(2131951851));
                        EventBus.getDefault().post(new Payload("MasterOpensLock"));
                        break;
                    case "toy_push_100017":
                        showNotification(appMessage.getUserId(), getString(2131952079));
                        break;
                    case "toy_push_100018":
                        // The notification text is two resource strings joined with no separator.
                        showNotification(appMessage.getUserId(), (getString(2131953773) + getString(2131952054)));
                        break;
                    case "toy_push_100020":
                        showNotification(appMessage.getUserId(), getString(2131952116));
                        EventBus.getDefault().post(new Payload("RefuseUnlock"));
                        break;
                    case "toy_push_100021":
                        showNotification(appMessage.getUserId(), getString(2131952058));
                        break;
                    case "toy_push_100022":
                        showNotification(appMessage.getUserId(), getString(2131952059));
                        break;
                    case "toy_push_100023":
                        showNotification(appMessage.getUserId(), getString(2131953681));
                        break;
                    case "toy_push_100025":
                        // The status update is fired before the notification, and nothing waits
                        // for its response.
                        updateSocketMessageStatus(appMessage.getUserId() + "");
                        showNotification(appMessage.getUserId(), getString(2131952086));
                        break;
                    case "toy_push_100026":
                        showNotification(appMessage.getUserId(), getString(2131952088));
                        break;
                    case "toy_push_100027":
                        showNotification(appMessage.getUserId(), getString(2131952089));
                        break;
                    case "toy_push_100028":
                        updateSocketMessageStatus(appMessage.getUserId() + "");
                        showNotification(appMessage.getUserId(), getString(2131952035));
                        break;
                    case "toy_push_100030":
                        showNotification(appMessage.getUserId(), getString(2131952040));
                        break;
                    case "toy_push_100031":
                        showNotification(appMessage.getUserId(), getString(2131952039));
                        break;
                    case "toy_push_100032":
                    case "toy_push_100034":
                        showNotification(appMessage.getUserId(), getString(2131952031));
                        break;
                    case "toy_push_100033":
                    case "toy_push_100035":
                        showNotification(appMessage.getUserId(), getString(2131952033));
                        break;
                    case "toy_push_100036":
                    case "toy_push_100037":
                        showNotification(appMessage.getUserId(), getString(2131952032));
                        break;
                    case "toy_push_100040":
                        // Only the counter changes for this code; no notification or event is
                        // posted.
                        if (session.getPokeMeRed() == 0)
                            session.setPokeMeRed(1);
                        else
                            session.setPokeMeRed(session.getPokeMeRed() + 1);
                        break;
                    case "toy_push_100041":
                        if (session.getCommentRed() == 0) session.setCommentRed(1);
                        else
                            session.setCommentRed(session.getCommentRed() + 1);
                        showNotification(appMessage.getUserId(), getString(2131952172));
                        EventBus.getDefault().post(new Payload("MarkRedDotComment"));
                        break;
                    case "toy_push_100042":
                        if (session.getGiveThumbsRed() == 0) session.setGiveThumbsRed(1);
                        else
                            session.setGiveThumbsRed(session.getGiveThumbsRed() + 1);
                        showNotification(appMessage.getUserId(), getString(2131952173));
                        EventBus.getDefault().post(new Payload("MarkRedDotGiveThumbs"));
                        break;
                    case "toy_push_100043":
                        // The guard keeps the counter from going below zero, and subscribers are
                        // told only when it actually dropped.
                        if (session.getGiveThumbsRed() > 0) {
                            session.setGiveThumbsRed(session.getGiveThumbsRed() - 1);
                            EventBus.getDefault().post(new Payload("MarkRedDotGiveThumbs"));
                        }
                        break;
                    case "toy_push_900001":
                        // The status update and the event go out before the connection check, so
                        // subscribers hear of this code even when no reply follows.
                        updateSocketMessageStatus(appMessage.getUserId() + "");
                        EventBus.getDefault().post(new Payload("toy_push_900001"));
                        // Only a stored value of 0 lets the code continue to the reply; any other
                        // value stops here.
                        if (session.getBluetoothConnected() != 0) {
                            LogUtil.logError("佩戴者没有连接设备");
                            break;
                        }

                        // Both the pushed toy id and the stored connected id are decrypted the
                        // same way, so the two can be compared.
                        String s1 = EncryptUtil.decryptByType(EncryptUtil.Encrypt.TIME_STAMP,appMessage.getToyUid());
                        String s2 = EncryptUtil.decryptByType(EncryptUtil.Encrypt.TIME_STAMP,session.getBluetoothConnectedId());

                        if (s1 == null || s2 == null) {
                            LogUtil.logError("s1为空||s2为空");
                            // Returns from onMessage, not just the switch, so the final step
                            // after the switch is skipped; that step would skip this code anyway
                            // since it contains "toy_push_9".
                            return;
                        }

                        String[] separated1 = s1.split("_");
                        String[] separated2 = s2.split("_");
                        LogUtil.logError("separated1:" + separated1[0]);
                        LogUtil.logError("separated2:" + separated2[0]);

                        // 推送的设备与本机已连接的设备一致时回复
                        if (separated1[0].equals(separated2[0])) {
                            sendProductBean = new SendProductBean();
                            sendProductBean.setTimestamp(DateUtils2.getRandomTimeString());
                            sendProductBean.setPushCode("toy_push_900002");
                            sendProductBean.setSenderID(session.getUid());
                            // The reply is addressed to the stored master id rather than to the
                            // sender of the incoming frame.
                            sendProductBean.setReceiveId(String.valueOf(session.getBluetoothMasterId()));
                            sendProductBean.setElectricity(session.getBluetoothNotificationElectricity());
                            sendProductBean.setToyUid(appMessage.getToyUid());
                            String reply = new Gson().toJson(sendProductBean);
                            // The reply is encrypted with the same MESSAGE type that onMessage
                            // uses to decrypt incoming frames.
                            reply = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, reply);
                            // The reply is sent only when the client exists and isOpen() passes;
                            // otherwise it is dropped, not queued, and a toast is shown.
                            if (socketClient != null && socketClient.isOpen()) {
                                socketClient.send(reply);
                                LogUtil.logError("佩戴者链接蓝牙 告诉主人成功:" + new Gson().toJson(sendProductBean));
                            } else {
                                LogUtil.logError("client==null");
                                ToastUtil.showToastCenterWithContext(getString(2131952153) + "：900001," + getString(2131952154), getApplicationContext());
                            }
                        }
                        break;
                    case "toy_push_900002":
                        // The same decrypted JSON is parsed a second time as SendProductBean to
                        // reach fields APPWebSocketModel does not expose.
                        sendProductBean = new Gson().fromJson(decrypted, SendProductBean.class);
                        LogUtil.logError("getElectricity:" + sendProductBean.getElectricity());
                        // The electricity value is stored before either event is posted, so
                        // subscribers of "BluetoothNotification" can read it from AppPreferences.
                        session.setBluetoothNotificationElectricity(sendProductBean.getElectricity());
                        EventBus.getDefault().post(new Payload("BluetoothNotification"));
                        map = new HashMap<>();
                        map.put("toy_push_900002", decrypted);
                        EventBus.getDefault().post(new Payload(map));
                        break;
                    case "toy_push_900003":
                        updateSocketMessageStatus(appMessage.getUserId() + "");
                        EventBus.getDefault().post(new Payload("MasterOpensLock"));
                        break;
                    case "toy_push_900004":
                        updateSocketMessageStatus(appMessage.getUserId() + "");
                        // Here the toyUid field is decrypted by the TIME_STAMP type before it goes
                        // into the map, so subscribers get the decrypted form.
                        sendProductBean = new Gson().fromJson(decrypted, SendProductBean.class);
                        map = new HashMap<>();
                        map.put("toy_push_900004", sendProductBean.getSenderID());
                        map.put("title", sendProductBean.getToyName());
                        map.put("bluetoothAddress", sendProductBean.getBluetoothAddress());
                        map.put("toyUid", EncryptUtil.decryptByType(EncryptUtil.Encrypt.TIME_STAMP, sendProductBean.getToyUid()));
                        EventBus.getDefault().post(new Payload(map));
                        // postEvent sends the same status update a second time and posts a second
                        // map, keyed by the push code, that carries the whole JSON.
                        postEvent(appMessage.getUserId() + "", decrypted, appMessage.getPushCode());
                        break;
                    case "toy_push_900005":
                    case "toy_push_900006":
                    case "toy_push_900032":
                    case "toy_push_900035":
                    case "toy_push_900036":
                    case "toy_push_900037":
                    case "toy_push_900038":
                        // These codes post the bare push code string, so subscribers match on the
                        // text alone.
                        updateSocketMessageStatus(appMessage.getUserId() + "");
                        EventBus.getDefault().post(new Payload(appMessage.getPushCode()));
                        break;
                    case "toy_push_900007":
                    case "toy_push_900009":
                    case "toy_push_900010":
                    case "toy_push_900012":
                    case "toy_push_900013":
                    case "toy_push_900014":
                    case "toy_push_900015":
                    case "toy_push_900016":
                    case "toy_push_900017":
                    case "toy_push_900018":
                    case "toy_push_900020":
                    case "toy_push_900021":
                    case "toy_push_900022":
                    case "toy_push_900023":
                    case "toy_push_900024":
                    case "toy_push_900025":
                    case "toy_push_900026":
                    case "toy_push_900027":
                    case "toy_push_900028":
                    case "toy_push_900029":
                    case "toy_push_900030":
                    case "toy_push_900034":
                    case "toy_push_900039":
                    case "toy_push_900040":
                    case "toy_push_900041":
                    case "toy_push_900042":
                    case "toy_push_900043":
                    case "toy_push_900044":
                        // These codes post a one-entry map from push code to decrypted JSON, the
                        // same shape postEvent produces.
                        updateSocketMessageStatus(appMessage.getUserId() + "");
                        map = new HashMap<>();
                        map.put(appMessage.getPushCode(), decrypted);
                        EventBus.getDefault().post(new Payload(map));
                        break;
                    case "toy_push_900045":
                    case "toy_push_900046":
                    case "toy_push_900047":
                    case "toy_push_900048":
                    case "toy_push_900049":
                    case "toy_push_900050":
                    case "toy_push_900051":
                    case "toy_push_900052":
                    case "toy_push_900053":
                    case "toy_push_900054":
                    case "toy_push_900055":
                    case "toy_push_900056":
                    case "toy_push_9000022":
                    case "toy_push_9000023":
                        // postEvent covers both the status update and the map post for this group.
                        postEvent(appMessage.getUserId() + "", decrypted, appMessage.getPushCode());
                        break;
                    default:
                        break;
                }
                // Every code not containing "toy_push_9", including unknown ones that hit default,
                // is recorded with the current time. For example "app_push_100019" is stored,
                // while "toy_push_900001" is not.
                if (!appMessage.getPushCode().contains("toy_push_9")){
                    session.setDeviceMessageText(appMessage.getPushCode());
                    session.setDeviceMessageLong(DateUtils2.getCurrentMillis());

                    // The argument is the encrypted frame as received, not the decrypted text.
                    onRawMessage(message);
                }

            }
        };
        connectSocket();
    }




    /**
     * Removes any pending reconnectTask and, on a new thread, runs reconnectBlocking on the
     * existing client, which closes it and then connects again, blocking that thread until it
     * succeeds or fails.
     */
    public final void disconnectSocketAsync() {
        handler.removeCallbacks(reconnectTask);
        new Thread() {
            public void run() {
                try {
                    // Only InterruptedException is caught; reconnectTask reaches here only after
                    // checking that the field is non-null.
                    socketClient.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 显示通知栏文本消息
     * *
     * @param text 显示的文本
     */
    public void showNotification(int userId, String text) {
        // Any failure here is only logged, so the caller in onMessage still posts its EventBus
        // events after a failed notification.
        try {
            //set NotificationChannel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Runs on every notification; the platform's handling of an existing id keeps this
                // cheap after the first call.
                createNotificationChannel("app_message",
                        getString(2131952442), NotificationManager.IMPORTANCE_HIGH);
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            PendingIntent pendingIntent;
            // Android 12 and above reject a PendingIntent without a mutability flag, so
            // FLAG_IMMUTABLE is used there; older versions use FLAG_ONE_SHOT. Both use request
            // code 123 with an empty Intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 123, new Intent(), PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 123, new Intent(), PendingIntent.FLAG_ONE_SHOT);
            }
            // The channel id must match the one created above; the same PendingIntent serves as
            // both the tap action and the full-screen intent.
            Notification build = new NotificationCompat.Builder(getApplicationContext(), "app_message")
                    .setAutoCancel(true)
                    .setContentTitle(getString(R.string.app_name)).setContentText(text)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(2131755255)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), 2131755255))
                    .setContentIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setWhen(System.currentTimeMillis())
                    .setFullScreenIntent(pendingIntent, true).setDefaults(NotificationCompat.DEFAULT_ALL)
                    .build();
            // The id is random in [10 + userId, 10001 + userId). For example, with userId 5 and
            // random 0.5 it gives (int) 5010.5 = 5010, so repeated pushes seldom replace each
            // other.
            notificationManager.notify((int) (Math.random() * 9991 + 10 + userId), build);
        } catch (Exception e) {
            LogUtil.logError("showMessageData 错误：" + e);
        }
    }

    // 空实现
    public final void onRawMessage(String message) {

    }

    // 每10秒检查一次连接
    public final Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            // A null client means closeSocket ran or no socket was ever built, so a fresh one is
            // created; a non-null client is only checked through isClosed().
            if (socketClient != null) {
                if (socketClient.isClosed()) {
                    // That method removes pending reconnectTask callbacks, but this run reposts
                    // itself at the end, so the ten-second loop keeps going.
                    disconnectSocketAsync();
                }
            } else {
                // startWebSocket builds the client and starts the connect on its own thread, so
                // this main-thread task does not block.
                startWebSocket();
            }
            // The task reschedules itself unconditionally, so the loop ends only when onDestroy
            // removes it.
            handler.postDelayed(this, 1000 * 10);
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        // Needs a Context, so it cannot be a field initializer; it must be set before
        // onStartCommand runs startWebSocket.
        session = new AppPreferences(this);
    }


    @Override
    public void onDestroy() {
        // Removing the task first stops its null branch from building a new client just after
        // closeSocket nulls the field.
        handler.removeCallbacks(reconnectTask);
        closeSocket();
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start replaces the client, because startWebSocket closes the old one first.
        startWebSocket();
        // The first check comes ten seconds after this start, giving the new client time to open.
        handler.postDelayed(reconnectTask, 1000 * 10);
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again, possibly with a null intent, which is never read here.
        return START_STICKY;
    }

    /**
     * Serializes params to JSON, encrypts the whole body, and posts it with the token header; the
     * result is only logged or shown as a toast.
     */
    public void postJsonRequest(Context context, String url, Map<String, String> params) {
        try{
            // A Map<String, String> becomes a flat JSON object, each value a string.
            JSONObject jsonObject = new JSONObject(params);
            String jsonString = jsonObject.toString();
            // The body is encrypted with the API_SECRET_STR type, and the response is decrypted
            // with the same type.
            jsonString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonString);
            // The token comes from a new AppPreferences built on the given context rather than the
            // session field; the request is tagged with that context.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(jsonString).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String object, int statusCode) {
                    // Nothing is parsed from the response; it is only decrypted for the log.
                    LogUtil.logError("操作返回 ：" + EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, object));
                }

                @Override
                public void onError(Call call, Exception e, int statusCode) {
                    // HTTP failures reach the user as a toast of the exception text; there is no
                    // retry.
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        }catch (Exception e){
            // Catches exceptions from building or encrypting the request before it is sent.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 短暂进入前台后停止自身
     */
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // The notification must be in the foreground before stopForeground(true) removes it
            // and stopSelf ends the service. From Android 8 on, a foreground start needs a channel,
            // and from 9 on a permission and service type the manifest does not declare.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startForeground(1001, new Notification());
                stopForeground(true);
            }
            // Runs on every version, so on Android O and later the service stops without ever
            // going foreground.
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            // Returning null means this service cannot be bound.
            return null;
        }
    }

}
