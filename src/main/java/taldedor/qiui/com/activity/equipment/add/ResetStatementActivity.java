/*
 * Shows a reset statement with a countdown and, once the countdown ends, lets the user
 * force-unbind the device. onCreate wires the title bar first, then init reads toyUid and
 * bluetoothAddress from the intent and starts a one-second Timer whose ticks update the title text
 * on the UI thread. The title text doubles as the reset button, and clicks on it are ignored until
 * countdownSeconds drops to zero. A click after that sends the encrypted identifiers through
 * sendEncryptedPost. A "success" response finishes with respond "finish", which
 * AddDeviceActivity05 checks for under request code 1259.
 */
package taldedor.qiui.com.activity.equipment.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import app.config.AppPreferences;

import app.binding.ScrollTitleBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

public class ResetStatementActivity extends ToyActivityBase {

    public ScrollTitleBinding binding;
    public String toyUid = "";
    public String bluetoothAddress = "";//蓝牙地址
    public Timer countdownTimer;
    /**
     * Starts at 6 and is decremented before each display, so the first tick shows 5. The sixth
     * tick, about five seconds later, reaches 0 and enables reset.
     */
    public int countdownSeconds = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ScrollTitleBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_reset_statement);
        binding.setLifecycleOwner(this);
        StatusBarHelper.create(this).apply();
        initViews();
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so that no tick posts view updates after the activity is gone.
        stopCountdown();
    }

    /**
     * 初始化
     */
    public void init() {
        nextIntent = getIntent();
        toyUid = nextIntent.getStringExtra("toyUid");
        bluetoothAddress = nextIntent.getStringExtra("bluetoothAddress");
        /**
         * 设置计时器
         */
        countdownTimer = new Timer();
        // A delay of 0 fires the first tick at once, and each later tick comes 1000 ms apart.
        countdownTimer.schedule(countdownTask, 0L, 1000L);
    }

    /**
     * 初始化界面
     */
    public void initViews() {
        //设置标题栏
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                // Finishing here sets no result, so the caller's onActivityResult gets null data.
                finish();
            }
        });
        binding.titleText.setOnClickListener(view -> onResetButtonClick(view));
    }

    /**
     * 倒计时任务
     */
    public TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            // The Timer runs on its own thread. runOnUiThread moves both the counter change and
            // the view update to the main thread, where onResetButtonClick also reads the counter.
            runOnUiThread(() -> updateCountdownText());
        }

        private void updateCountdownText() {
            countdownSeconds--;
            // Trace: 6 to 5 shows the countdown label with 5, and so on down to 2 to 1, which
            // shows 1. Then 1 to 0 stops the timer and shows the reset label.
            if (countdownSeconds > 0) {
                binding.titleText.setText(getString(R.string.reset_countdown) + "：" + countdownSeconds);
            } else {
                stopCountdown();
                binding.titleText.setText(getString(R.string.reset));
            }
        }
    };

    /**
     * 停止计时器
     */
    public void stopCountdown() {
        // The null checks, and clearing the field afterwards, let this run from the last tick and
        // again from onDestroy without a second cancel.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer = null;
        }
    }

    /**
     * 点击事件，倒计时结束后才可重置
     */
    private void onResetButtonClick(View view) {
        // Clicks made during the countdown are dropped without feedback.
        if (countdownSeconds > 0) {
            return;
        }
        requestForceUnbind();
    }

    /**
     * 执行返回操作
     */
    public void finishWithResult() {
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    /**
     * 请求强制解绑设备
     */
    public void requestForceUnbind() {
        String beTime = DateUtils2.getCurrentTimeString();
        Map<String, String> param = new HashMap<>();
        // Uses the same format as the info request: toyUid plus "_" plus the time string in
        // TIME_STAMP mode. The Bluetooth address is encrypted in its own mode.
        String code = toyUid + "_" + beTime;
        param.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, code));
        param.put("bluetoothAddress", EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_ADDRESS, bluetoothAddress));
        sendEncryptedPost(this, prefs.getBaseUrl() + "/feign/toyUserBinding/forceUnbindingToy",
                param, dialogHelper.createBlankDialog(ResetStatementActivity.this)
        );
    }

    //发送加密请求
    public void sendEncryptedPost(Context context, String hostUrl, Map<String, String> dataMap, androidx.appcompat.app.AlertDialog dialog) {
        try {
            // The whole map becomes one JSON object, encrypted as a single string and sent as the
            // raw body with a JSON media type. The token header is read from a new AppPreferences.
            JSONObject jsonObject = new JSONObject(dataMap);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String sd = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            com.zhy.http.okhttp.OkHttpUtils.postString().url(hostUrl)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(sd)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Exception exception, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(exception.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The response is decrypted in the same mode before Gson parses it. A
                            // missing model or state ends silently, and states other than the
                            // three below do nothing.
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("重置设备：" + result);
                            CurrencyModel model = new Gson().fromJson(result, CurrencyModel.class);
                            if (model == null || model.getState() == null) {
                                return;
                            }
                            switch (model.getState()) {
                                case "failed":
                                    if (model.getMessage() != null) {
                                        ToastUtil.showToastCenter(model.getMessage());
                                    }
                                    break;
                                case "success":
                                    ToastUtil.showToastCenter(getString(R.string.string_toast_29));
                                    // On success, the screen finishes with respond "finish" so
                                    // that the opening screen closes as well.
                                    finishWithResult();
                                    break;
                                case "authFailed":
                                    handleInvalidToken();
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            // onAfter dismisses the dialog whenever a request completes. onError
                            // dismisses it too, so dismiss can run twice on failure.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            // The dialog appears only once the request is about to run.
                            dialog.show();
                        }
                    });
        } catch (Exception e) {
            // Exceptions while building or sending the request are only logged, so the user sees
            // no message and no dialog.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

}
