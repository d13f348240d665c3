/*
 * Lets the user pick one of four timing kinds for a toy and opens the screen that sets it up. On
 * every resume it posts an encrypted request for the toy's used-timing counts and stores the reply
 * in the four counter fields. onClick reads those counters to choose between a refusal toast and
 * showTimingTypeDialog. The dialog's two buttons go through startTimingDeferred or
 * startTimingImmediately, which launch VoteActivity, RandomActivity or AddTimeManualActivity, all
 * with request code 1259. onActivityResult closes this screen when a child reports "finish", and
 * passes a close request up to its own caller when the child asked for one.
 */
package taldedor.qiui.com.activity.equipment;

import app.util.DialogUtil;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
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
import taldedor.qiui.com.bean.network.GetToyTimingRecordNum;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * 添加定时期的选择页面
 */

public class AddTimeActivity extends ToyActivityBase implements View.OnClickListener {
    /**
     * Overwritten from the launching intent in initViews, so it becomes null if the "title" extra
     * is absent; init then shows it in the title bar.
     */
    public String title = "";
    /**
     * Read from the launch extra and forwarded to every child screen; in requests it is joined
     * with the current time and encrypted rather than sent as is.
     */
    public String toyUid = "";
    public TitlebarView titlebar;

    /**
     * Taken from the int extra "status" (0 when absent); in onClick the values 1 and 3 refuse the
     * ll9 option with a toast.
     */
    public int status = 0;

    /**
     * When non-null, tapping ll9 opens the duration dialog with this value, and the status check
     * and VoteActivity launch are skipped.
     */
    public String expiredLockDateTime;

    //手动定时 默认为 0  不成功 2次
    public int manualTimingNum = 0;
    //随机定时 默认为 0  不成功 2次
    public int randomTimingNum = 0;
    //电量状态 默认0
    public int referendumStatus = 0;
    //电量定时 默认为 0  不成功 2次
    public int referendumTimingNum = 0;


    /**
     * 显示定时类型对话框，选择推迟或立即开始定时
     *
     * @param type 0 电量 1 随机 2 手动
     */
    public void showTimingTypeDialog(String type) {
        //定时类型确认类型，0 电量 1 随机 2 手动
        View dialogView = View.inflate(this, R.layout.add_anal_date_layout, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        TextView title = dialogView.findViewById(R.id.title);
        TextView dialog_title = dialogView.findViewById(R.id.dialog_title);
        // Only the heading differs by type; the question text is the same for all three. An
        // unknown type leaves both texts as inflated from the layout.
        switch (type) {
            case "0":
                title.setText(getString(R.string.random_powerbar_time));
                dialog_title.setText(getString(R.string.random_immediately_start) + "？");
                break;
            case "1":
                title.setText(getString(R.string.random_randomlly_time));
                dialog_title.setText(getString(R.string.random_immediately_start) + "？");
                break;
            case "2":
                title.setText(getString(R.string.random_manual_time));
                dialog_title.setText(getString(R.string.random_immediately_start) + "？");
                break;
            default:
                break;
        }
        // The postponed button starts the deferred flow; the captured alertDialog lets the handler
        // dismiss it before launching the next screen.
        TextView advarntance = dialogView.findViewById(R.id.postponed);
        advarntance.setText(getString(R.string.random_postponed));
        advarntance.setOnClickListener(view -> startTimingDeferred(alertDialog,type,view));

        TextView currentTime = dialogView.findViewById(R.id.currentTime);
        currentTime.setText(getString(R.string.random_current_time));
        currentTime.setOnClickListener(view -> startTimingImmediately(alertDialog,type,view));

        dialogView.findViewById(R.id.close).setOnClickListener(view -> dismissDialog(alertDialog,view));

        // The transparent window background lets the layout's own shape show, and outside touches
        // no longer dismiss the dialog.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public static void dismissDialog(AlertDialog alertDialog,View v) {
        alertDialog.dismiss();
    }

    /**
     * Deferred start: dismisses the dialog, then launches the matching setup screen with request
     * code 1259. For power timing it stores referendum timing type "1" and sends VoteActivity type
     * "0"; for random and manual timing it passes isImmediately "0". An unknown type only
     * dismisses the dialog.
     */
    private void startTimingDeferred(AlertDialog alertDialog,String type,View v) {
        alertDialog.dismiss();
        switch (type) {
            case "0":
                prefs.setReferendumTimingType("1");
                //电量定时推迟装电量
                nextIntent = new Intent(AddTimeActivity.this, VoteActivity.class);
                nextIntent.putExtra("type", "0");
                nextIntent.putExtra("toyUid", toyUid);
                startActivityForResult(nextIntent, 1259);
                break;
            case "1":
                //随机定时
                nextIntent = new Intent(AddTimeActivity.this, RandomActivity.class);
                nextIntent.putExtra("toyUid", toyUid);
                nextIntent.putExtra("isImmediately", "0");
                startActivityForResult(nextIntent, 1259);
                break;
            case "2":
                //手动定时
                nextIntent = new Intent(AddTimeActivity.this, AddTimeManualActivity.class);
                nextIntent.putExtra("toyUid", toyUid);
                nextIntent.putExtra("isImmediately", "0");
                startActivityForResult(nextIntent, 1259);
                break;
            default:
                break;
        }
    }

    /**
     * Mirror of startTimingDeferred that differs only in its flags: referendum timing type "0" for
     * power, and isImmediately "1" for random and manual. AddTimeManualActivity reads that flag:
     * with "1" it only saves and returns, with "0" it also binds the saved record to the toy.
     */
    private void startTimingImmediately(AlertDialog alertDialog,String type,View v) {
        alertDialog.dismiss();
        switch (type) {
            case "0":
                prefs.setReferendumTimingType("0");
                //电量定时立即装电量
                nextIntent = new Intent(AddTimeActivity.this, VoteActivity.class);
                nextIntent.putExtra("type", "0");
                nextIntent.putExtra("toyUid", toyUid);
                startActivityForResult(nextIntent, 1259);
                break;
            case "1":
                //随机定时
                nextIntent = new Intent(AddTimeActivity.this, RandomActivity.class);
                nextIntent.putExtra("toyUid", toyUid);
                nextIntent.putExtra("isImmediately", "1");
                startActivityForResult(nextIntent, 1259);
                break;
            case "2":
                //手动定时
                nextIntent = new Intent(AddTimeActivity.this, AddTimeManualActivity.class);
                nextIntent.putExtra("toyUid", toyUid);
                nextIntent.putExtra("isImmediately", "1");
                startActivityForResult(nextIntent, 1259);
                break;
            default:
                break;
        }
    }

    /**
     * 加载定时次数
     */
    public void loadTimingRecordCount() {
        // The toy uid is joined with the current time string by an underscore and encrypted in
        // TIME_STAMP mode; the other requests in these screens build their toyUid field the same
        // way.
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        requestTimingRecordNum(this, prefs.getHttpUrl() + "/feign/toyReferendumTimingRecord/getToyTimingRecordNum", map);
    }

    /**
     * 请求定时次数
     */
    public void requestTimingRecordNum(final Context context, final String url, final Map<String, String> map) {
        // Posts the map as JSON encrypted in API_SECRET_STR mode, with the stored token in a
        // "token" header and the context as the request tag. The reply is decrypted in the same
        // mode and parsed into GetToyTimingRecordNum. Only "success" updates the four counters, so
        // after a failure they keep their last values, which are 0 before the first success.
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
                            LogUtil.logError("定时卷的条数：" + deCodeString);
                            GetToyTimingRecordNum getToyTimingRecordNum = new Gson().fromJson(deCodeString, GetToyTimingRecordNum.class);
                            // Any state other than the three handled here is ignored without
                            // feedback.
                            switch (getToyTimingRecordNum.getState()) {
                                case "success":
                                    manualTimingNum = getToyTimingRecordNum.getData().getManualTimingNum();
                                    randomTimingNum = getToyTimingRecordNum.getData().getRandomTimingNum();
                                    referendumStatus = getToyTimingRecordNum.getData().getReferendumStatus();
                                    referendumTimingNum = getToyTimingRecordNum.getData().getReferendumTimingNum();
                                    break;
                                case "failed":
                                    // A failed reply with no message shows nothing.
                                    if (getToyTimingRecordNum.getMessage() != null) {
                                        ToastUtil.showToastCenter(getToyTimingRecordNum.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    handleInvalidToken();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            // Transport errors show the exception text and leave the counters
                            // unchanged.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            // Failures while building the body or queuing the request are only logged; the
            // counters keep their old values.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Binds the four option rows to onClick and reads the launch extras. It must run before init,
     * which puts title into the title bar.
     */
    public void initViews() {
        titlebar = findViewById(R.id.titlebar);
        findViewById(R.id.ll5).setOnClickListener(this);
        findViewById(R.id.ll9).setOnClickListener(this);
        findViewById(R.id.ll7).setOnClickListener(this);
        findViewById(R.id.ll6).setOnClickListener(this);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        toyUid = intent.getStringExtra("toyUid");
        status = intent.getIntExtra("status",0);
        expiredLockDateTime = intent.getStringExtra("ExpiredLockDateTime");

    }

    /**
     * Needs titlebar and title from initViews. The left button only finishes, without setting a
     * result.
     */
    public void init() {
        titlebar.setTitle(title);
        titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The rows map to ll5 power timing, ll9 a VoteActivity flow of type "1", ll7 random timing
        // and ll6 manual timing. The limits use counters from the last successful count request,
        // so a tap before the first reply sees zeros and is allowed.
        switch (view.getId()) {
            case R.id.ll5:
                // Only status 0 can open the dialog, and only while fewer than two power timings
                // are used: 1 opens the dialog, 2 shows a toast. Statuses 1 to 3 each show their
                // own toast, and any other value does nothing.
                switch (referendumStatus) {
                    case 0:
                        if (referendumTimingNum >= 2) {
                            ToastUtil.showToastCenter(getString(R.string.no_power_add_time));
                        } else {
                            showTimingTypeDialog("0");
                        }
                        break;
                    case 1:
                        ToastUtil.showToastCenter(getString(R.string.taldedor_qi_time_power_toast_9));
                        break;
                    case 2:
                        ToastUtil.showToastCenter(getString(R.string.taldedor_qi_time_power_toast_10));
                        break;
                    case 3:
                        ToastUtil.showToastCenter(getString(R.string.taldedor_qi_time_power_toast_11));
                        break;
                }
                break;
            case R.id.ll9:
                //锁定已过期时不能添加定时，弹出提示

                LogUtil.logError("ExpiredLockDateTime:"+expiredLockDateTime);

                // An expired-lock time takes priority over status. Without it, status 1 or 3
                // refuses, and every other status opens VoteActivity with type "1" directly,
                // skipping the type dialog.
                if (expiredLockDateTime != null){
                    dialogHelper.showDurationDialog(this, expiredLockDateTime);
                }else {
                    if (status ==1 || status == 3){
                        ToastUtil.showToastCenter(getString(R.string.taldedor_qi_time_power_toast_1));
                    }else {
                        nextIntent = new Intent(AddTimeActivity.this, VoteActivity.class);
                        nextIntent.putExtra("type", "1");
                        nextIntent.putExtra("toyUid", toyUid);
                        startActivityForResult(nextIntent, 1259);
                    }
                }

                break;
            case R.id.ll7:
                // Same two-use limit as power timing: a randomTimingNum of 2 or more refuses.
                if (randomTimingNum >= 2) {
                    ToastUtil.showToastCenter(getString(R.string.no_random_add_time));
                } else {
                    showTimingTypeDialog("1");
                }
                break;
            case R.id.ll6:
                if (manualTimingNum >= 2) {
                    ToastUtil.showToastCenter(getString(R.string.no_manual_add_time));
                } else {
                    showTimingTypeDialog("2");
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_time);
        StatusBarHelper.create(this).apply();
        initViews();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the counts on every resume, so coming back from a child screen refreshes the
        // limits that onClick checks.
        loadTimingRecordCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All child launches share request code 1259, so every child's result is handled the same
        // way. When data is null, as when a child finishes without setting a result, this screen
        // stays open.
        if (requestCode == 1259) {
            if (data == null) {
                return;
            }
            String respond = data.getStringExtra("respond");
            // Only respond "finish" closes this screen. If the child also set isClose, "finish"
            // and isClose "1" are passed on as this screen's own result so its caller can close as
            // well; otherwise it finishes without setting a result.
            if (respond.equals("finish")) {
                String isClose = data.getStringExtra("isClose");
                if (isClose != null) {
                    nextIntent = new Intent();
                    nextIntent.putExtra("respond", "finish");
                    nextIntent.putExtra("isClose", "1");
                    setResult(RESULT_OK, nextIntent);
                    finish();
                }
                finish();
            }
        }
    }

}
