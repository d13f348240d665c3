/*
 * Screen for creating or deleting one timed shock record for a toy, chosen by the "type" extra
 * ("0" add, "1" delete). Settings come from the day/hour/minute picker, two wheel dialogs and the
 * seek bar. ButtonHandler.confirm checks them and sends a save or delete request, either to the
 * direct endpoint or, when isConn4G is 2, to the remote-command endpoint. Remote-command replies
 * fill pendingCommands, which a 1.5 s timer publishes head first over MQTT to the device topic
 * built from mac. The screen finishes when that queue empties, on an mqtt_h00012 message, or with
 * RESULT_OK after a CurrencyDataModel reply.
 */
package taldedor.qiui.com.activity.equipment.gen3lock;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.picker.ListWheelAdapter;

import app.base2.ToyActivityBase;

import androidx.databinding.DataBindingUtil;

import app.picker2.OptionPickerBuilder;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.network.device.gen3.SaveToyTimingElectricShockModel;
import taldedor.qiui.com.bean.network.device.gen3.SynchronizeElectricTimingRecordPro4gModel;
import taldedor.qiui.com.im.mqtt.ToUserDataBean;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.control.wheelview.view.WheelView;

import com.google.gson.Gson;

import app.binding.ActivityGen3TimeElectricAddBinding;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.model.Payload;

import mqtt.MqttManager;

import org.greenrobot.eventbus.ThreadMode;

import app.picker.OptionPicker;

import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.TimeUtils;
import app.util.ToastUtil;

import app.shop.TimingRequests;

public class Gen3TimeElectricAddActivity extends ToyActivityBase {
    /**
     * Set as the layout's listener, so each public method is a click target; the three pickers
     * only open in add mode, so a loaded record's settings cannot be edited in delete mode.
     */
    public class ButtonHandler {
        /**
         * 保存、删除按钮
         */
        public void confirm() {
            // Recomputed from the bar on every press, also in delete mode, where the listener in
            // initView keeps the bar at the loaded strength.
            int shockVolt = NumberUtils.getScoreLevel(binding.seekBar.getProgress());
            setShockVolt(shockVolt);
            if (getShockVolt() == 0) {
                ToastUtil.showToastCenter(getString(2131952314));
                return;
            }
            // Strips the "s" suffix that the duration wheel and initView append, so "12s" gives
            // 12; text that is not a number after stripping throws NumberFormatException here.
            if (Integer.parseInt(binding.thirdText.getText().toString().replaceAll("s", "")) <= 0) {
                ToastUtil.showToastCenter(getString(2131952313));
                return;
            }
            //保存时 00 00 00 不可以
            if (getType().equals("0")) {
                if (binding.secondText.getText().toString().equals("00") && binding.fifthText.getText().toString().equals("00") && binding.sixthText.getText().toString().equals("00")) {
                    ToastUtil.showToastCenter(getString(2131952315));
                } else {
                    // The flag passed on is 1 only when isConn4G is 2, which selects the
                    // remote-command endpoint; any other isConn4G uses the direct endpoint.
                    saveRecord(isConn4G == 2 ? 1 : 0);
                }
            } else {
                deleteRecord(isConn4G == 2 ? 1 : 0);
            }

        }

        /**
         * 定时时间选择
         */
        public void selectHour() {
            if (getType().equals("0")) {
                timePicker.show();
            }
        }


        /**
         * 选择：电击时长
         */
        public void selectSeconds() {
            if (getType().equals("0")) {
                showOptionDialog(0);
            }
        }

        /**
         * 选择：电击模式
         */
        public void selectDuration() {
            if (getType().equals("0")) {
                showOptionDialog(1);
            }
        }
    }

    public ActivityGen3TimeElectricAddBinding binding;
    public TimingRequests viewModel;
    public String type = "";//新增 0 ，删除 1
    public int isConn = 0;
    /**
     * The value 2 means the device is reached through the remote module, which confirm turns into
     * the request flag for saveRecord or deleteRecord.
     */
    public int isConn4G = 0;
    public String mac = "";// 4G模块的mac地址
    /**
     * Record id sent as "uid" by deleteRecord; it is only read from the intent in delete mode.
     */
    public int userId;
    public String toyUid;
    public AlertDialog loadingDialog;

    public OptionPicker timePicker;
    public List<String> hourOptions;
    public List<String> minuteOptions;
    public List<String> secondOptions;
    /**
     * Holds 1 to 3, in the same order as the mode wheel and updateModeText; the default 1 matches
     * the first wheel item.
     */
    public int electricMode = 1;
    /**
     * Strength level; in delete mode it also fixes the seek bar position through
     * setVolumeProgress.
     */
    public int shockVolt = 1;

    private void setShockVolt(int shockVolt) {
        this.shockVolt = shockVolt;
    }

    private int getShockVolt() {
        return shockVolt;
    }

    private String getType() {
        return type;
    }

    /**
     * Created lazily by startCountdown and set back to null by cancelCountdown.
     */
    public Timer countdownTimer;
    /**
     * The only command that must be acknowledged by mqtt_h00011 before leaving the queue; it stays
     * empty until onRecordsSynced finds a command of type 3.
     */
    public String shockCommand = "";//电击
    /**
     * Commands that the send timer drops from the queue right after publishing them once; both
     * remote-command reply handlers add to it.
     */
    public List<String> commandList = new ArrayList<>();//时钟命令
    /**
     * Started in init and cancelled in onDestroy; its task runs on the Timer thread, not the main
     * thread.
     */
    public Timer scheduleTimer = new Timer();

    /**
     * Send queue, read head first, and also the lock shared by the send timer, the MQTT handler
     * and both remote-command handlers; their reads and writes of this list, commandList and
     * shockCommand happen inside synchronized (pendingCommands).
     */
    public final List<String> pendingCommands = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131558487);
        ViewModelProvider.AndroidViewModelFactory androidViewModelFactory =
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        viewModel = new ViewModelProvider(this, androidViewModelFactory).get(TimingRequests.class);
        binding.setLifecycleOwner(this);
        binding.setListener(new ButtonHandler());
        hideSystemUi(0);
        // initView has to run first: it reads type, toyUid and mac from the intent, which confirm,
        // the MQTT filter and the send timer started by init depend on.
        initView();
        init();
        observeViewModel();
    }

    /**
     * Delivered on the main thread by EventBus. Only messages addressed to the logged-in user and
     * to this toyUid are handled; parse or null errors are caught and logged.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {
        try {
            if (null != event.getParams() && event.getParams().get("MqttMsg") != null) {
                Object mqttObject = event.getParams().get("MqttMsg");
                String mqttMsg = "";
                if (mqttObject != null) {
                    mqttMsg = mqttObject.toString();
                }
                ToUserDataBean recordBean = new Gson().fromJson(mqttMsg, ToUserDataBean.class);
                if (recordBean.getReceiverID().equals(String.valueOf(AppConfig.getUserId()))) {
                    if (recordBean.getToyUid().equals(toyUid)) {
                        switch (recordBean.getMqttType()) {
                            case "mqtt_h00011":
                                // An acknowledgement removes the head only if it equals
                                // shockCommand, then closes the screen without a result if nothing
                                // is left. Example: queue [S, A] becomes [A], and the timer sends
                                // A next.
                                synchronized (pendingCommands) {
                                if (pendingCommands.size() > 0) {
                                    if (shockCommand.equals(pendingCommands.get(0))) {
                                        pendingCommands.remove(0);
                                    }
                                }
                                if (pendingCommands.size() <= 0) {
                                    finishWithResult(0);
                                }
                                }
                                break;
                            case "mqtt_h00012":
                                // Shows two joined strings and closes without RESULT_OK, whatever
                                // is still queued.
                                ToastUtil.showToastCenter(getString(2131953647) + "，" + getString(2131952191));
                                finishWithResult(0);
                                break;
                            case "mqtt_h00015":
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logError("发送4G命令 定时电击页面 错误：" + e);
        }
    }


    /**
     * 分配试图
     */
    public void initView() {
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        Intent intent = getIntent();
        toyUid = intent.getStringExtra("toyUid");
        type = intent.getStringExtra("type");
        isConn = getIntent().getIntExtra("isConn", 0);
        isConn4G = getIntent().getIntExtra("isConn4G", 0);
        mac = intent.getStringExtra("MAC");
        // Delete mode fills every field from the record passed in; a missing extra gives 0, which
        // leaves the mode text unchanged and shows "0s" as the duration.
        if (type.equals("1")) {//删除
            startCountdown(intent.getLongExtra("lastTime", 0));
            electricMode = intent.getIntExtra("shockModel", 0);
            updateModeText(electricMode);
            shockVolt = intent.getIntExtra("shockVolt", 0);//电流
            setVolumeProgress(shockVolt);
            int shockTime = intent.getIntExtra("electricShockTime", 0);//电击时长
            binding.thirdText.setText(shockTime + "s");
            userId = intent.getIntExtra("uid", 0);
            binding.firstText.setText(getString(2131952259));
        } else {
            binding.firstText.setText(getString(2131952269));
        }
        //天
        hourOptions = NumberUtils.buildPaddedNumberList(99);
        //时
        minuteOptions = NumberUtils.buildPaddedNumberList(24);
        //分
        secondOptions = NumberUtils.buildPaddedNumberList(60);

        // The three lists feed the D, H and M columns in that order; onTimePicked and
        // onTimeChanged use the same column positions to look up the texts for secondText,
        // fifthText and sixthText.
        timePicker = new OptionPickerBuilder(Gen3TimeElectricAddActivity.this, (options1, options2, options3, v) -> onTimePicked(options1, options2, options3, v))
                .setCallback((options1, options2, options3) -> onTimeChanged(options1, options2, options3))
                .setLabels("D", "H", "M")
                .setSelectionMode(24)
                .setTitleRes(6)
                .build();
        timePicker.setPicker(hourOptions, minuteOptions, secondOptions);
        // 设置进度条颜色为红色
        binding.seekBar.getProgressDrawable().setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.SRC_IN);
        // In delete mode every progress change is undone by resetting the bar to the loaded
        // strength, so the user cannot move it.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (getType().equals("1")) {
                    setVolumeProgress(shockVolt);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Modes outside 1 to 3, such as the default 0 from a missing extra, leave fourthText as it
     * was.
     */
    public void updateModeText(int electricMode) {
        switch (electricMode) {
            case 1: {
                binding.fourthText.setText(getString(2131952266));
                break;
            }
            case 2: {
                binding.fourthText.setText(getString(2131952265));
                break;
            }
            case 3: {
                binding.fourthText.setText(getString(2131952264));
                break;
            }
        }
    }

    public void init() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                // The back arrow closes without RESULT_OK.
                finishWithResult(0);
            }
        });
        // Shown once a remote-command reply starts filling the queue and dismissed in onDestroy.
        loadingDialog = DialogUtil.createLoadingDialog(this, getString(2131952321) + "...");
        // Runs every 1500 ms from the start on the Timer thread. Each tick publishes the current
        // head again, so a shock command is resent every 1.5 s until mqtt_h00011 removes it, while
        // a head found in commandList is removed after one send. Example: queue [S, A] sends S on
        // each tick until the acknowledgement, then sends A, removes it, finds the queue empty and
        // finishes the screen from this thread.
        scheduleTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                try {
                    synchronized (pendingCommands) {
                    if (pendingCommands.size() > 0) {
                        if (pendingCommands.get(0) != null) {
                            if (pendingCommands.get(0).length() != 0) {//发送命令
                                LogUtil.logError("发送命令：" + pendingCommands.get(0));
                                MqttManager mqttManager = MqttManager.INSTANCE;
                                mqttManager.publish("device/hardware/caginkPro/" + mac, pendingCommands.get(0));
                            }
                        }
                        boolean isClockCommand = false;
                        for (int i = 0; i < commandList.size(); i++) {
                            if (commandList.get(i).equals(pendingCommands.get(0))) {
                                isClockCommand = true;
                            }
                        }
                        if (isClockCommand) {//时钟命令
                            pendingCommands.remove(0);
                        }
                        if (pendingCommands.size() <= 0) {
                            finishWithResult(0);
                        }
                    }
                    }
                } catch (Exception e) {
                    LogUtil.logError("定时电击 延迟同步 错误：" + e);
                }
            }
        }, 0, 1500);
    }

    /**
     * 倒计时
     * @param lastTime
     */
    public void startCountdown(long lastTime) {
        // A one-element array lets the timer lambda decrement the remaining time it captured.
        long[] time = new long[]{lastTime};
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Ticks once per second. A field shows "00" while its part is zero. All four
                    // fields are reset to "00" once the total reaches 0.
                    if (time[0] > 0) {
                        time[0] = time[0] - 1;
                        // The four parts go to secondText, fifthText, sixthText and valueText in
                        // that order; the first three are the same fields that the D, H and M
                        // picker writes.
                        long[] temp = TimeUtils.splitDuration(time[0]);
                        if (temp[0] > 0) {
                            binding.secondText.setText(String.valueOf(temp[0]));
                        } else {
                            binding.secondText.setText("00");
                        }
                        if (temp[1] > 0) {
                            binding.fifthText.setText(String.valueOf(temp[1]));
                        } else {
                            binding.fifthText.setText("00");
                        }
                        if (temp[2] > 0) {
                            binding.sixthText.setText(String.valueOf(temp[2]));
                        } else {
                            binding.sixthText.setText("00");
                        }
                        if (temp[3] > 0) {
                            binding.valueText.setText(String.valueOf(temp[3]));
                        } else {
                            binding.valueText.setText("00");
                        }
                    } else {
                        binding.secondText.setText("00");
                        binding.fifthText.setText("00");
                        binding.sixthText.setText("00");
                        binding.valueText.setText("00");
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so clearing the field lets a later
     * startCountdown create a new one.
     */
    public void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadingDialog is set in init, so this relies on onCreate having reached init.
        loadingDialog.dismiss();
        if (scheduleTimer != null) {
            // Stops the send timer, so no publish or finish runs from it after destruction.
            scheduleTimer.cancel();
        }
        if (scheduleTimer != null) {
            scheduleTimer = null;
        }
        // Reused here to cancel the countdown timer as well.
        finishWithResult(0);
    }

    /**
     * Only isSubmit 1 sets RESULT_OK with the isSynchronize and respond extras; any other value
     * finishes without setting a result here. The countdown is cancelled on both paths.
     */
    public void finishWithResult(int isSubmit) {
        if (isSubmit == 1) {
            Intent intent = new Intent();
            intent.putExtra("isSynchronize", " ");
            intent.putExtra("respond", "finish");
            setResult(RESULT_OK, intent);
        }
        cancelCountdown();
        finish();
    }

    /**
     * The parameter, not the field, picks the endpoint: 0 the direct save, any other value the
     * remote-command save. Each request gets its own new loading dialog.
     */
    public void saveRecord(int isConn4G) {
        Map<String, String> map = new HashMap<>();
        map.put("electricShockTime", binding.thirdText.getText().toString().replaceAll("s", ""));//电击时长，单位 秒
        map.put("electricMode", String.valueOf(electricMode));//电击模式
        map.put("shockVolt", String.valueOf(shockVolt));//电击电流
        // The D, H and M texts are joined into one delay by NumberUtils.toTotalSeconds; each text
        // must parse as an integer, such as "02".
        int beginSeconds = NumberUtils.toTotalSeconds(Integer.parseInt(binding.secondText.getText().toString()), Integer.parseInt(binding.fifthText.getText().toString()), Integer.parseInt(binding.sixthText.getText().toString()));
        map.put("beginElectricTime", String.valueOf(beginSeconds));//定时多久电击，单位 秒
        // toyUid is encrypted together with an underscore and the current time string, so the
        // value sent changes with the time of the request.
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        if (isConn4G == 0) {
            viewModel.requestSaveTimingShock(Gen3TimeElectricAddActivity.this, AppConfig.getBaseUrl() + "/feign/toyElectricTimingRecord/saveElectricTimingRecord", map, DialogUtil.createLoadingDialog(Gen3TimeElectricAddActivity.this));
        } else {//远程同步
            viewModel.requestSaveShockModel(Gen3TimeElectricAddActivity.this, AppConfig.getBaseUrl() + "/mqtt/cmd/saveToyTimingElectricShock", map, DialogUtil.createLoadingDialog(Gen3TimeElectricAddActivity.this));
        }
    }

    /**
     * 定时电击 删除时间
     * @param isConn4G
     */
    public void deleteRecord(int isConn4G) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(userId));
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        // Same split as saveRecord: 0 uses the direct delete, any other value the remote-command
        // delete.
        if (isConn4G == 0) {
            viewModel.requestCurrencyDataF(Gen3TimeElectricAddActivity.this, AppConfig.getBaseUrl() + "/feign/toyElectricTimingRecord/deleteElectricTimingRecord", map, DialogUtil.createLoadingDialog(Gen3TimeElectricAddActivity.this));
        } else {
            viewModel.requestPro4gSyncDelete(Gen3TimeElectricAddActivity.this, AppConfig.getBaseUrl() + "/mqtt/cmd/deleteElectricTimingRecord", map, DialogUtil.createLoadingDialog(Gen3TimeElectricAddActivity.this));
        }
    }

    /**
     * @param options 0:电击时长；1:电击模式
     */
    public void showOptionDialog(int options) {
        View layout = View.inflate(Gen3TimeElectricAddActivity.this, 2131558666, null);
        Dialog mActionSheetDialog = new AlertDialog.Builder(Gen3TimeElectricAddActivity.this).setView(layout).create();
        WheelView wheelView = layout.findViewById(2131364707);
        wheelView.setCyclic(false);
        List<String> dataRule = new ArrayList<>();
        // The duration wheel holds 1s to 99s, each at its number minus 1, so "5s" preselects index
        // 4.
        if (options == 0) {
            for (int i = 1; i <= 99; i++) {
                dataRule.add(i + "s");
            }
            wheelView.setCurrentItem(Integer.parseInt(binding.thirdText.getText().toString().replaceAll("s", "")) - 1);
        } else {
            dataRule.add(getString(2131952266));
            dataRule.add(getString(2131952265));
            dataRule.add(getString(2131952264));
        }
        wheelView.setAdapter(new ListWheelAdapter<>(dataRule));
        // Each selection is applied at once, while the dialog stays open.
        wheelView.setOnItemSelectedListener(position -> onWheelSelected(options, dataRule, position));
        mActionSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mActionSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mActionSheetDialog.show();
    }

    //观察请求结果
    public void observeViewModel() {
        viewModel.getCurrencyDataLiveDataF().observe(Gen3TimeElectricAddActivity.this, recordBean -> onSaveResult(recordBean));

        viewModel.getCurrencyDataLiveDataH().observe(Gen3TimeElectricAddActivity.this, recordBean -> onDeleteResult(recordBean));

        viewModel.getPro4gShockLiveData().observe(Gen3TimeElectricAddActivity.this, recordBean -> onShockResponse(recordBean));

        viewModel.getPro4gSyncLiveDataB().observe(Gen3TimeElectricAddActivity.this, recordBean -> onRecordsSynced(recordBean));
    }

    private void onWheelSelected(int options, List<String> dataRule, int position) {
        if (options == 0) {
            binding.thirdText.setText(dataRule.get(position));
        } else {
            // Example: position 2, the third label, gives mode 3.
            electricMode = position+1;
            binding.fourthText.setText(dataRule.get(position));
        }
    }

    /**
     * handleAuthFailure from the base class decides from the state; when it returns true the
     * screen stays open, otherwise it closes with RESULT_OK. onDeleteResult works the same way.
     */
    private void onSaveResult(CurrencyDataModel recordBean) {
        if (handleAuthFailure(recordBean.getState())) {
            return;
        } else {
            finishWithResult(1);
        }
    }

    private void onDeleteResult(CurrencyDataModel recordBean) {
        if (handleAuthFailure(recordBean.getState())) {
            return;
        } else {
            finishWithResult(1);
        }
    }

    /**
     * Rebuilds the queue from all of commandList after adding the returned command to it, so every
     * entry is sent once by the timer and then dropped; shockCommand is left as it was.
     */
    private void onShockResponse(SaveToyTimingElectricShockModel recordBean) {
        if (handleAuthFailure(recordBean.getState())) {
            return;
        }
        loadingDialog.show();
        synchronized (pendingCommands) {
        pendingCommands.clear();
        commandList.add(recordBean.getData().getCommand_4G());
        pendingCommands.addAll(commandList);
        }
    }

    /**
     * Scans the returned commands: type 3 becomes shockCommand, and if there are several the last
     * one wins; type 0 is added to commandList; other types are ignored. The queue becomes the
     * shock command first and then all of commandList, so the shock is resent until acknowledged
     * before any clock command goes out. Example: [0 A, 3 S, 0 B] gives the queue [S, A, B].
     */
    private void onRecordsSynced(SynchronizeElectricTimingRecordPro4gModel recordBean) {
        try {
            if (handleAuthFailure(recordBean.getState())) {
                return;
            }
            loadingDialog.show();
            synchronized (pendingCommands) {
            pendingCommands.clear();

            for (int i = 0; i < recordBean.getData().size(); i++) {
                if (recordBean.getData().get(i).getCmdType() == 3) {//电击命令
                    shockCommand = recordBean.getData().get(i).getCommand_4G();
                }
                if (recordBean.getData().get(i).getCmdType() == 0) {//时钟命令
                    commandList.add(recordBean.getData().get(i).getCommand_4G());
                }
            }
            if (shockCommand.length() > 0) {
                pendingCommands.add(shockCommand);
            }
            if (commandList.size() > 0) {
                pendingCommands.addAll(commandList);
            }
            }
        } catch (Exception e) {
            LogUtil.logError("发送4G命令 错误:" + e);
        }
    }

    private void onTimePicked(int options1, int options2, int options3, View v) {
        binding.secondText.setText(hourOptions.get(options1));
        binding.fifthText.setText(minuteOptions.get(options2));
        binding.sixthText.setText(secondOptions.get(options3));
    }

    /**
     * Makes the same writes as onTimePicked, so the three fields follow the wheels while they
     * scroll and then keep the final pick.
     */
    private void onTimeChanged(int options1, int options2, int options3) {
        binding.secondText.setText(hourOptions.get(options1));
        binding.fifthText.setText(minuteOptions.get(options2));
        binding.sixthText.setText(secondOptions.get(options3));
    }

    /**
     * Maps a level to a bar position as level × 25 − 5, for example 1 → 20, 2 → 45 and 4 → 95.
     */
    public void setVolumeProgress(int volume) {
        binding.seekBar.setProgress((volume * 25) - 5);
    }

}
