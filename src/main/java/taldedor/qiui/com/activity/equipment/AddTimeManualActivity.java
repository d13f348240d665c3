/*
 * Collects a manual duration as days, hours and minutes, converts it to total minutes and saves it
 * on the server as a manual timing record for the toy. Text watchers clamp each field while the
 * user types. After a successful save, the isImmediately extra picks the path. With "0",
 * bindTimingRecord binds the new record's uid to the toy through a second request, and the success
 * dialog then closes the screen with an isClose result. With any other value, the screen shows a
 * toast, sets a preference and returns "finish". Both requests send an encrypted JSON body with
 * the stored token and decrypt the reply in the same mode.
 */
package taldedor.qiui.com.activity.equipment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base2.ToyActivityBase;
import com.zhy.http.okhttp.callback.StringCallback;
import app.config.AppPreferences;
import com.zhy.http.okhttp.OkHttpUtils;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.bean.network.TimingRecordModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * 添加定时期的手动定时页面
 */

public class AddTimeManualActivity extends ToyActivityBase {

    /**
     * Set from the launch extra in initViews. "0" makes a successful save bind the new record to
     * the toy; any other value returns right after the save.
     */
    public String isImmediately = "";
    public String toyUid;
    public TitlebarView titlebar;
    public EditText dayInput;
    public EditText hourInput;
    public EditText minuteInput;
    public TextView submitButton;

    /**
     * Shown once the record is bound. Its close button is hidden and outside touches are off,
     * leaving the Effective button to end the screen.
     */
    public void showSuccessDialog() {
        View dialogView = View.inflate(this, R.layout.add_anal_success_layout, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        TextView title = dialogView.findViewById(R.id.title);
        title.setText(getString(R.string.free_string_bfec));
        TextView dialog_title = dialogView.findViewById(R.id.dialog_title);
        dialog_title.setText(getString(R.string.manual_add_time_success));
        dialogView.findViewById(R.id.Effective).setOnClickListener(view -> onCloseConfirmed(alertDialog,view));
        dialogView.findViewById(R.id.close).setVisibility(View.GONE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Returns respond "finish" with isClose "1"; AddTimeActivity sees isClose and passes the same
     * pair to its own caller before finishing.
     */
    private void onCloseConfirmed(AlertDialog alertDialog,View v) {
        alertDialog.dismiss();
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        nextIntent.putExtra("isClose", "1");
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    public void initViews() {
        titlebar = findViewById(R.id.titlebar);
        dayInput = findViewById(R.id.day_input);
        hourInput = findViewById(R.id.hour_input);
        minuteInput = findViewById(R.id.minute_input);
        submitButton = findViewById(R.id.submit_button);

        //天输入框输入监听
        dayInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Days above 98 snap the whole duration to its cap of 98 days, 59 hours and 59
                // minutes. Setting the text re-enters this watcher, but 98 no longer passes the
                // check, so it runs only once more.
                if (editable.toString().length() > 0 && Integer.parseInt(editable.toString()) > 98) {
                    dayInput.setText(String.valueOf(98));
                    hourInput.setText(String.valueOf(59));
                    minuteInput.setText(String.valueOf(59));
                }
            }
        });

        //小时输入框输入监听
        hourInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hours are capped at 59, not 23, so the hour field alone can add up to 59 × 60 =
                // 3540 minutes.
                if (editable.toString().length() > 0 && Integer.parseInt(editable.toString()) >= 60) {
                    hourInput.setText(String.valueOf(59));
                }
            }
        });

        //分钟输入框输入监听
        minuteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Minutes of 60 or more become 59; the re-entered watcher stops because 59 fails
                // the check.
                if (editable.toString().length() > 0 && Integer.parseInt(editable.toString()) >= 60) {
                    minuteInput.setText(String.valueOf(59));
                }
            }
        });

        // The inherited nextIntent field holds the launch intent here; every path that sets a
        // result first replaces it with a fresh intent.
        nextIntent = getIntent();
        toyUid = nextIntent.getStringExtra("toyUid");
        isImmediately = nextIntent.getStringExtra("isImmediately");
    }

    /**
     * Posts the duration map encrypted like the other requests and parses the reply as
     * TimingRecordModel. On "success" the isImmediately flag picks the next step, and only the "0"
     * path goes on to bindTimingRecord.
     */
    public void saveManualTimingRecord(final Context context, final String url, final Map<String, String> map) {
        try {
            JSONObject jsonObject = new JSONObject(map);

            LogUtil.logError("jsonObject:"+jsonObject.toString());

            String encodeString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encodeString)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String responseBody, int id) {
                            //解密字符串
                            String deCodeString = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, responseBody);
                            LogUtil.logError("保存手动定时券：" + deCodeString);
                            TimingRecordModel timingRecordModel = new Gson().fromJson(deCodeString, TimingRecordModel.class);
                            switch (timingRecordModel.getState()) {
                                case "success":
                                    //推迟开启时直接使用刚保存的定时记录
                                    if (isImmediately.equals("0")) {
                                        // Binding needs a real uid. If data is missing or the uid
                                        // is 0, nothing further happens after the save and the
                                        // screen stays open.
                                        if (timingRecordModel.getData() != null && timingRecordModel.getData().getUid() != 0) {
                                            bindTimingRecord(timingRecordModel.getData().getUid()+"");
                                        }
                                    }else {
                                        // Immediate path: sets the TimingVolumeRecord preference
                                        // to "1" and returns respond "finish" without isClose.
                                        // AddTimeActivity then finishes too, but sets no result
                                        // for its own caller.
                                        ToastUtil.showToastCenterWithContext(getString(R.string.manual_add_time_after_success), AddTimeManualActivity.this);
                                        prefs.setTimingVolumeRecord("1");
                                        nextIntent = new Intent();
                                        nextIntent.putExtra("respond", "finish");
                                        setResult(RESULT_OK, nextIntent);
                                        finish();
                                    }
                                    break;
                                case "failed":
                                    // A failure without a message is dropped; return has the same
                                    // effect as break here, since nothing follows the switch.
                                    if (timingRecordModel.getMessage() == null) {
                                        return;
                                    }
                                    ToastUtil.showToastCenterWithContext(timingRecordModel.getMessage(), AddTimeManualActivity.this);
                                    break;
                                case "authFailed":
                                    handleInvalidToken();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            // Transport errors show the exception text and keep the entered
                            // values, so the user can submit again.
                            ToastUtil.showToastCenterWithContext(e.toString(), AddTimeManualActivity.this);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Sends the bind request and parses the reply as ManualTimingRecordsModel. Success opens
     * showSuccessDialog, which is what finally closes this screen on the deferred path.
     */
    public void useTimingRecord(final Context context, final String url, final Map<String, String> map) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            String encodeString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encodeString)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String responseBody, int id) {
                            //解密字符串
                            String deCodeString = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, responseBody);
                            LogUtil.logError("手动记录：" + deCodeString);
                            ManualTimingRecordsModel manualTimingRecordsModel = new Gson().fromJson(deCodeString, ManualTimingRecordsModel.class);
                            switch (manualTimingRecordsModel.getState()) {
                                case "success":
                                    showSuccessDialog();
                                    break;
                                case "failed":
                                    if (manualTimingRecordsModel.getMessage() == null) {
                                        return;
                                    }
                                    ToastUtil.showToastCenterWithContext(manualTimingRecordsModel.getMessage(), AddTimeManualActivity.this);
                                    break;
                                case "authFailed":
                                    handleInvalidToken();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            ToastUtil.showToastCenterWithContext(e.toString(), AddTimeManualActivity.this);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Builds the bind request from the saved record's uid, the timestamped and encrypted toy uid
     * and a fixed type "1", then posts it through useTimingRecord.
     */
    public void bindTimingRecord(String timingUid) {
        Map<String, String> map = new HashMap<>();
        map.put("timingUid", timingUid);
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        map.put("type", "1");
        useTimingRecord(AddTimeManualActivity.this, prefs.getHttpUrl() + "/feign/toyUserBinding/toyUseTimingRecord", map);
    }

    public void init() {
        titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                // Returns respond "". AddTimeActivity closes only on "finish", so it stays open
                // for another choice.
                nextIntent = new Intent();
                nextIntent.putExtra("respond", "");
                setResult(RESULT_OK, nextIntent);
                finish();
            }
        });

        submitButton.setOnClickListener(view -> onSubmitClicked(view));
    }

    private void onSubmitClicked(View v) {
        // The request is skipped only when all three fields are empty. One filled field is enough,
        // and blank fields count as 0.
        if (dayInput.getText().toString().length() <= 0 && hourInput.getText().toString().length() <= 0 && minuteInput.getText().toString().length() <= 0) {
            return;
        }
        int day = 0;
        int hour = 0;
        int minute = 0;
        if (dayInput.getText().toString().length() > 0) {
            // Everything is converted to minutes: days × 1440 and hours × 60. For example, 2 days,
            // 3 hours and 15 minutes give 2880 + 180 + 15 = 3075. The watcher caps limit the total
            // to 141120 + 3540 + 59 = 144719.
            day = Integer.parseInt(dayInput.getText().toString()) * 24 * 60;
        }
        if (hourInput.getText().toString().length() > 0) {
            hour = Integer.parseInt(hourInput.getText().toString()) * 60;
        }
        if (minuteInput.getText().toString().length() > 0) {
            minute = Integer.parseInt(minuteInput.getText().toString());
        }
        int total = day + hour + minute;

        Map<String, String> map = new HashMap<>();
        // timingTime carries that minute total as a string.
        map.put("timingTime", String.valueOf(total));
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        saveManualTimingRecord(AddTimeManualActivity.this, prefs.getHttpUrl() + "/feign/toyManualTimingRecord/saveManualTimingRecord", map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before init, because init attaches listeners to the views that
        // initViews looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_time_manual);
        StatusBarHelper.create(this).apply();
        initViews();
        init();
    }

}
