/*
 * Base activity that shares session, dialog and touch handling with its subclasses and reacts to
 * push events about remote unlocking. onCreate fills the shared fields that every other method
 * relies on, registers with EventBus and may redirect to the splash screen. Push payloads reach
 * onMessageEvent on the main thread. While the activity is resumed, they open one of two dialogs.
 * One dialog answers the owner-unlock request over HTTP through requestOwnerUnlock and
 * postUnlockRequest. The other either opens a device screen or sends an encrypted refusal over the
 * app's WebSocket. Token failures are counted in preferences until the login screen is forced.
 */
package app.base2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.config.AppPreferences;
import app.lifecycle.AppLifecycleTracker;
import app.model.Payload;
import app.ui2.SpecialCharFilter;
import app.ui2.VisibilityAnimator;
import app.util.DateUtils2;
import app.util.DialogHelper;
import util.LocaleUtils;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockActivity;
import taldedor.qiui.com.activity.register.LoginActivity01;
import taldedor.qiui.com.activity.splash.SplashActivity;
import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.im.websocketapp.AppManager;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.java_websocket.client.WebSocketClient;

public class ToyActivityBase extends AppCompatActivity {

    // Permissions used by this Activity
    public String[] cameraPermissions = {Manifest.permission.CAMERA};
    public String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
    public String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    // Session and UI
    public AppPreferences prefs;
    public VisibilityAnimator appState;
    public Window window;
    public DialogHelper dialogHelper;
    public AlertDialog alertDialog;
    public SpecialCharFilter client;
    public EditText focusedEditText = null;
    public boolean resumed;
    public SpecialCharFilter[] clients;
    public Intent nextIntent;

    /**
     * Hides the keyboard when a touch-down lands outside the focused EditText, unless the click
     * feature preference is "1", which keeps the default dispatch; relies on prefs, so it must not
     * run before onCreate.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.prefs.getClickFeature().equals("1")) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Touch down event
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    closeKeyboard(view);
                    if (focusedEditText != null) {
                        focusedEditText.clearFocus();
                    }
                }
            }
            // Touch-down events still go through the normal Activity dispatch after the keyboard
            // check.
            return super.dispatchTouchEvent(ev);
        }

        // Handle other touch events
        do {
            Window activityWindow = this.getWindow();
            if (!activityWindow.superDispatchTouchEvent(ev) && !this.onTouchEvent(ev)) {
                break;
            }

            return true;
        } while (false);

        return false;
    }

    public static void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen bounds; as a side effect it remembers that EditText so dispatchTouchEvent can
     * clear its focus.
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        if (view instanceof EditText) {
            focusedEditText = (EditText) view;
            int[] coords = new int[]{0, 0};
            view.getLocationInWindow(coords);
            int x = coords[0];
            int y = coords[1];
            int bottom = (y + view.getHeight());
            int right = (x + view.getWidth());
            // Comparisons are strict, so a touch on the border counts as outside: with the view at
            // (100,200) sized 300x50, a touch at (150,220) returns false and one at (100,220)
            // returns true.
            if (ev.getX() > x && ev.getX() < right && ev.getY() > y && ev.getY() < bottom) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Sends params as encrypted JSON and only logs the decrypted reply. Network errors show a
     * toast, and errors while building the request are logged.
     */
    public void postUnlockRequest(Context context, String path, Map<String, String> params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("data:" + jsonObject.toString());
            String mEncryptString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // Token goes into the request header, the encrypted JSON is the body
            OkHttpUtils.postString()
                    .url(path)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(mEncryptString)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String innerResult, int msg) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, innerResult);
                            LogUtil.logError("操作返回 ：" + decrypt);
                        }

                        @Override
                        public void onError(Call call, Exception e, int msg) {
                            ToastUtil.showToastCenter(e.getMessage());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Uses the window captured in onCreate. Any mode other than 0 only applies the StatusBarHelper
     * setup.
     */
    public void hideSystemUi(int mode) {
        StatusBarHelper.create(this).apply();
        if (mode == 0) {
            // Light status bar with layout behind it
            this.window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Always makes the background transparent and ignores outside taps, but only mode 0 shows the
     * dialog; with any other mode the caller has to show it.
     */
    public void showDialogIfNeeded(AlertDialog dialog, int mode) {
        Window dialogWindow = dialog.getWindow();
        ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
        dialogWindow.setBackgroundDrawable(background);
        dialog.setCanceledOnTouchOutside(false);
        if (mode == 0) {
            dialog.show();
        }

    }

    /**
     * Refusal sends type "2" to the owner-unlock endpoint and then closes the dialog.
     */
    private void denyRemoteUnlock(String toyUid, AlertDialog dialog, View view) {
        this.requestOwnerUnlock("2", toyUid);
        dialog.dismiss();
    }

    /**
     * Approval sends type "1" to the owner-unlock endpoint and then closes the dialog.
     */
    private void allowRemoteUnlock(String toyUid, AlertDialog dialog, View view) {
        this.requestOwnerUnlock("1", toyUid);
        dialog.dismiss();
    }

    /**
     * Both buttons dismiss the dialog after sending their choice, and outside taps are ignored, so
     * one of the two buttons has to be pressed.
     */
    public void showUnlockRequestDialog(String toyUid) {
        View dialogView = View.inflate(this, 2131558709, null);
        View allowButton = dialogView.findViewById(2131362030);
        View denyButton = dialogView.findViewById(2131363849);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();

        allowButton.setOnClickListener(view -> this.allowRemoteUnlock(toyUid, dialog, view));
        denyButton.setOnClickListener(view -> this.denyRemoteUnlock(toyUid, dialog, view));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The received toyUid is decrypted, suffixed with "_" and the current time string, then
     * encrypted again. A decrypted "abc" with time string "T" goes out as the encryption of
     * "abc_T".
     */
    public void requestOwnerUnlock(String type, String toyUid) {
        LogUtil.logError("ToyUid:" + EncryptUtil.decryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid));
        Map<String, String> params;
        params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, (EncryptUtil.decryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid) + "_" + DateUtils2.getCurrentTimeString())));
        params.put("type", type);
        // The endpoint path is appended to the base URL stored in preferences.
        String url = this.prefs.getHttpUrl() + "/feign/toyBluetooth/ownerUnlock";
        this.postUnlockRequest(ToyActivityBase.this, url, params);
    }

    public void showBluetoothOpenDialog(final String receiveId, final String title, final String bluetoothAddress, final String toyUid, final int typeId) {
        // The socket client is read once when the dialog is built, and the refuse button uses that
        // same instance later.
        WebSocketClient client = AppManager.getInstance().getSocketClient();

        View dialogView = View.inflate(this, 2131558680, null);
        View openButton = dialogView.findViewById(2131362030);
        View refuseButton = dialogView.findViewById(2131363849);
        final AlertDialog dialog = (new AlertDialog.Builder(this)).setView(dialogView).create();

        // Open goes to the device screen and refuse sends the refusal over the socket; each path
        // dismisses the dialog itself.
        openButton.setOnClickListener(view -> this.openDeviceScreen(dialog, typeId, title, bluetoothAddress, toyUid, receiveId, view));
        refuseButton.setOnClickListener(view -> this.sendRemoteUnlockReply(typeId, receiveId, client, dialog, view));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds a SendProductBean with a random timestamp and the receiver id, serialises it with
     * Gson and encrypts it with the MESSAGE key.
     */
    private void sendRemoteUnlockReply(int typeId, String receiveId, WebSocketClient socketClient, AlertDialog dialog, View view) {
        SendProductBean bean = new SendProductBean();
        bean.setTimestamp(DateUtils2.getRandomTimeString());
        // Only typeId 3 gets a push code; for other types the bean goes out without one.
        if (typeId == 3) {
            bean.setPushCode("toy_push_900005");
        }

        bean.setReceiveId(receiveId);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String encrypted = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, json);
        // Sending happens only when the client is non-null and open. Otherwise a toast
        // cites code 900005. The dialog is dismissed either way.
        if (socketClient != null && socketClient.isOpen()) {
            socketClient.send(encrypted);
            LogUtil.logError("主人拒绝远程 发送成功 :" + json);
        } else {
            LogUtil.logError("主人拒绝远程 发送失败  client==null");
            String failText = this.getString(2131952153);
            ToastUtil.showToastCenter(failText + "：" + "900005," + this.getString(2131952154));
        }

        dialog.dismiss();

    }

    /**
     * Picks the target screen by typeId, 3 for ProductActivity and 4 for Gen2LockActivity, and
     * passes the device details as extras along with isConnType "1".
     */
    private void openDeviceScreen(AlertDialog dialog, int typeId, String title, String bluetoothAddress, String toyUid, String receiveId, View view) {
        dialog.dismiss();

        if (typeId == 3) {
            this.nextIntent = new Intent(this, ProductActivity.class);
        }

        if (typeId == 4) {
            this.nextIntent = new Intent(this, Gen2LockActivity.class);
        }

        // Navigation happens only when the stored language is empty or "1"; any other value shows
        // a toast instead and nothing is started.
        if (!this.prefs.getAppLanguage().equals("") && !this.prefs.getAppLanguage().equals("1")) {
            ToastUtil.showToastCenter(this.getString(2131952345));
        } else {
            this.nextIntent.putExtra("title", title);
            this.nextIntent.putExtra("bluetoothAddress", bluetoothAddress);
            this.nextIntent.putExtra("toyUid", toyUid);
            this.nextIntent.putExtra("typeId", typeId);
            this.nextIntent.putExtra("isConnType", "1");
            this.nextIntent.putExtra("receiveId", receiveId);
            this.startActivity(this.nextIntent);
        }

    }

    /**
     * Initialises every shared field before anything else, because touch dispatch and the dialogs
     * read prefs and window.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout params built here are not attached to any window.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        this.prefs = new AppPreferences(this);
        this.appState = new VisibilityAnimator();
        this.window = this.getWindow();
        this.dialogHelper = new DialogHelper();
        this.alertDialog = dialogHelper.createBlankDialog(this);
        this.client = new SpecialCharFilter(this);
        this.clients = new SpecialCharFilter[]{this.client};


        // The registration check keeps a recreated or subclassed instance from registering twice,
        // since EventBus rejects duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // When the lifecycle tracker reports -1 and the isActivity flag is "1", the flag is set to
        // "2" before restarting at the splash screen. That way the redirect fires once until the
        // flag is set back, and this activity finishes.
        if (AppLifecycleTracker.getInstance().getState() == -1) {
            if (prefs.getIsActivity().equals("1")) {
                this.prefs.setIsActivity("2");
                Intent intent = new Intent(this, SplashActivity.class);
                this.startActivity(intent);
                this.finish();
            }
        }
        LocaleUtils.applyLocale(this, prefs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests posted with this activity as tag, then unregisters from EventBus so no
        // event reaches a destroyed activity.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resetting resumed in onStop rather than onPause lets an activity that is paused but still
     * visible keep showing push dialogs.
     */
    @Override
    public void onStop() {
        super.onStop();
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    /**
     * Counts token failures in preferences. With a stored count of 5, the call saves 6 and logs 5,
     * and the next call opens login with type "1". The count is not reset here, so later calls
     * keep opening login.
     */
    public void handleInvalidToken() {
        int count = this.prefs.getTokenInvalidFrequency();
        if (count >= 6) {
            this.nextIntent = new Intent(this, LoginActivity01.class);
            this.nextIntent.putExtra("type", "1");
            this.startActivity(this.nextIntent);
        } else {
            this.prefs.setTokenInvalidFrequency(count + 1);
            LogUtil.logError("失效token的次数:" + count);
        }
    }

    /**
     * A 401 always reports handled, even when handling throws; in that case a toast shows the
     * error. Other codes return false.
     */
    public boolean handleUnauthorized(int code) {
        if (code == 401) {
            try {
                this.handleInvalidToken();
                return true;
            } catch (Exception e) {
                ToastUtil.showToastCenter("失效错误：" + e);
                return true;
            }
        } else return false;
    }

    /**
     * Only the exact string "authFailed" counts as an auth failure; null or anything else returns
     * false.
     */
    public boolean handleAuthFailure(String result) {

        try {
            if (result != null && result.equals("authFailed")) {
                this.handleInvalidToken();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            ToastUtil.showToastCenter("失效错误：" + e);
            return true;
        }
    }

    /**
     * Runs on the main thread so the dialogs can be built directly from the event.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(Payload payload) {


        // Key toy_push_100005 carries the toy uid for the owner-unlock dialog. Both keys are
        // checked on their own, so one payload can raise both dialogs.
        if (payload.getParams() != null && payload.getParams().get("toy_push_100005") != null) {
            if (resumed) {
                showUnlockRequestDialog(payload.getParams().get("toy_push_100005").toString());
            }
        }

        // Key toy_push_900004 carries the receiver id, and the title, bluetoothAddress and toyUid
        // entries have to be present too; this path always uses typeId 3.
        if (payload.getParams() != null && payload.getParams().get("toy_push_900004") != null) {
            String receiveId = payload.getParams().get("toy_push_900004").toString();
            String title = payload.getParams().get("title").toString();
            String bluetoothAddress = payload.getParams().get("bluetoothAddress").toString();
            String toyUid = payload.getParams().get("toyUid").toString();
            if (resumed) {
               showBluetoothOpenDialog(receiveId,title,bluetoothAddress,toyUid,3);
            }
        }
    }
}
