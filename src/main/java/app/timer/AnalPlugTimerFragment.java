/*
 * Lets the user set up or delete one timed shock for the device shown by the hosting
 * AnalPlugActivity, and counts down the time left on it. Taps from the bound layout go to
 * ActionHandler, which checks the inputs. It then either sends a push through the activity, when
 * remote control is on, or calls the server through DeviceCommandRepository. The LiveData
 * observers in observeData turn server replies into UI state and Bluetooth commands, and they
 * re-run queryTimer. timerFlag is shared by every handler and gates editing: an empty value means
 * no timer exists and "1" means one does.
 */
package app.timer;

import app.config.AppConfig;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import app.util.DialogUtil;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LazyFragment;
import app.binding.FgAnalPlug01Binding;
import app.model.Payload;
import app.picker.ListWheelAdapter;
import app.picker2.OptionPickerBuilder;
import app.picker.OptionPicker;
import app.shop.DeviceCommandRepository;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.NumberUtils;
import app.util.TimeUtils;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity;
import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.control.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定时电击
 */
public class AnalPlugTimerFragment extends LazyFragment {
    /**
     * Set only by init, which fetchData calls first; every send, push and command write goes
     * through it, so it must not be null before those run.
     */
    public AnalPlugActivity analPlugActivity;
    public FgAnalPlug01Binding binding;
    public DeviceCommandRepository viewModel;
    public OptionPicker timePicker;
    /**
     * Wheel position plus one, so 1 to 3; setShockModeText reads the same 1 to 3 values back from
     * the server.
     */
    public int shockMode = 1;
    public List<String> dayOptions, hourOptions, minuteOptions;   // D、H、M 时间选择器
    /**
     * Server uid of the timer now shown, filled from the query reply and sent back when deleting.
     */
    public int timerId = 0;
    /**
     * An empty string means no timer, so the pickers may open and the button adds; "1" means a
     * timer is loaded, so the button deletes and the pickers stay shut.
     */
    public String timerFlag = "";
    /**
     * Created lazily by startCountdown; resetTimerUi cancels it and sets it to null, so the next
     * countdown gets a fresh Timer.
     */
    public Timer countdownTimer;

    /**
     * Instance passed to the layout binding in onCreateView; the layout invokes these methods from
     * taps.
     */
    public class ActionHandler {
        /**
         * 添加定时电击 / 删除定时电击
         */
        public void onConfirmClick() {
            // Role 2 is stopped before any other check, for both adding and deleting.
            if (analPlugActivity.role == 2) {
                ToastUtil.showToastCenter(getString(R.string.alert_no_permission_sim) + getString(R.string.trans_separator));
                return;
            }

            if (binding.intensitySeekBar.getProgress() == 0) {
                ToastUtil.showToastCenter(getString(R.string.namecharacter10));
                return;
            }

            // The shock time text must be a whole number with an "s" suffix, for example "30s"
            // parses to 30.
            if (Integer.parseInt(binding.shockTimeText.getText().toString().replaceAll("s", "")) <= 0) {
                ToastUtil.showToastCenter(getString(R.string.namecharacter9));
                return;
            }

            if (timerFlag.equals("")) { // 添加定时电击逻辑： timerFlag == ""
                // Rejects a zero delay by comparing the picker texts with "00", the same text
                // resetTimerUi writes.
                if (binding.dayText.getText().toString().equals("00") &&
                        binding.hourText.getText().toString().equals("00") &&
                        binding.minuteText.getText().toString().equals("00")) {
                    ToastUtil.showToastCenter(getString(R.string.namecharacter11));
                } else { // 添加定时电击逻辑
                    // Remote mode sends the same settings as sendTimingShock, but as push 900051
                    // to the wearer and controller ids, with timer type 1 for adding.
                    if(analPlugActivity.remoteControlFlag.equals("1")){
                        SendProductBean sendProductBean = new SendProductBean();
                        sendProductBean.setPearFlowerElectricMode(shockMode);
                        sendProductBean.setPearFlowerElectricLV(binding.intensitySeekBar.getProgress());
                        sendProductBean.setPearFlowerElectricTime(binding.shockTimeText.getText().toString().replaceAll("s", ""));
                        //把天、时、分都化作为秒
                        int time = NumberUtils.toTotalSeconds(Integer.parseInt(binding.dayText.getText().toString()),Integer.parseInt(binding.hourText.getText().toString()),Integer.parseInt(binding.minuteText.getText().toString()));
                        sendProductBean.setPearFlowerTimingTime(String.valueOf(time));
                        sendProductBean.setPearFlowerTimerType(1);
                        analPlugActivity.sendPush(sendProductBean,"900051",analPlugActivity.wearerId,analPlugActivity.controllerId);
                    }else{
                        sendTimingShock();
                    }
                }
            } else { // 删除定时电击逻辑： timerFlag == "1"
                // Remote deletion sends push 900053 with timer type 2 and the stored timerId;
                // local deletion goes to the server through cancelTimer.
                if(analPlugActivity.remoteControlFlag.equals("1")){
                    SendProductBean sendProductBean = new SendProductBean();
                    sendProductBean.setPearFlowerTimerId(String.valueOf(timerId));
                    sendProductBean.setPearFlowerTimerType(2);
                    analPlugActivity.sendPush(sendProductBean,"900053",analPlugActivity.wearerId,analPlugActivity.controllerId);
                }else{
                    cancelTimer();
                }
            }
        }

        /**
         * 电击模式
         */
        public void onModeClick() {
            // The mode and time pickers open only while no timer is loaded, so a loaded timer's
            // values stay fixed.
            if (timerFlag.equals("")) showWheelPicker(1);
        }

        /**
         * 电击时间
         */
        public void onTimeClick() {
            if (timerFlag.equals("")) showWheelPicker(0);
        }

        /**
         * 定时
         */
        public void onPickerClick() {
            if (timerFlag.equals("")) {
                timePicker.show();
            }
        }
    }

    /**
     * 删除定时电击
     */
    public void cancelTimer() {
        // 取消单个定时电击
        Map<String, String> cancelOptions = new HashMap<>();
        // Same isControl and isAuto flags as sendTimingShock, plus the timer type and id. The
        // server reply comes back through getTimerQueryLive in observeData.
        cancelOptions.put("isControl", "0");
        cancelOptions.put("isAuto", "1");
        cancelOptions.put("isCoercive", "0");
        cancelOptions.put("timerType", "1");
        cancelOptions.put("timerId", String.valueOf(timerId));
        // The device uid is joined to the current time string with "_" and encrypted with the
        // TIME_STAMP type, the same as in queryTimer and sendTimingShock.
        cancelOptions.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP,
                analPlugActivity.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.deleteTimer(getContext(), AppConfig.getServerUrl() + "/feign/toyPearflowerBluetooth/cancelToyTimer",cancelOptions,DialogUtil.createLoadingDialog(getContext()));
    }

    /**
     * 设置电击模式、电击时间
     */
    public void showWheelPicker(int index) {
        // index 0 builds the shock time wheel and any other value builds the three-item mode
        // wheel; each pick updates its text at once, with no confirm button.
        View view = View.inflate(getContext(), R.layout.dialog_list_picker, null);
        Dialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();
        WheelView wheelView = view.findViewById(R.id.wheel_view);
        wheelView.setCyclic(false);

        List<String> wheelArr = new ArrayList<>();
        if (index == 0) {
            // Gives 44 items: indices 0 to 23 hold 6s to 29s in one-second steps, and indices 24
            // to 43 hold 30s to 600s in 30-second steps.
            for (int i = 6; i <= 29; i++) wheelArr.add(i + "s");
            for (int i = 1; i <= 20; i++) wheelArr.add(i * 30 + "s");
            int currentTime = Integer.parseInt(binding.shockTimeText.getText().toString().replaceAll("s", ""));
            // Maps the current text back to its wheel index. For 10s, 10 - 6 = 4; for 90s, 23 + 90
            // / 30 = 26, the third 30-second item. Clamping stops out-of-range values, such as 5s
            // giving -1, from going past either end.
            int currentIndex = currentTime < 30 ? currentTime - 6 : 23 + currentTime / 30;
            wheelView.setCurrentItem(Math.max(0, Math.min(wheelArr.size() - 1, currentIndex)));
        } else {
            wheelArr.add(getString(R.string.vibration_mode_res0));
            wheelArr.add(getString(R.string.vibration_mode_res1));
            wheelArr.add(getString(R.string.vibration_mode_res2));
        }

        wheelView.setAdapter(new ListWheelAdapter<>(wheelArr));
        wheelView.setOnItemSelectedListener(position -> {
            if (index == 0) { // 设置电击时间
                binding.shockTimeText.setText(wheelArr.get(position));
            } else { // 设置电击模式
                // Positions 0, 1 and 2 become modes 1, 2 and 3, matching the order
                // setShockModeText uses.
                shockMode = position + 1;
                binding.shockModeText.setText(wheelArr.get(position));
            }
        });

        // The clear background and bottom gravity make the dialog look like a bottom sheet.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 监听后台返回数据
     */
    public void observeData() {
        // 查询定时电击返回数据
        viewModel.getTimerLive().observe(this, queryToyTimer -> {
            // Each observer stops early when handleAuthFailure returns true for the reply state,
            // and again when the data is null.
            if (handleAuthFailure(queryToyTimer.getState())) return;
            if (queryToyTimer.getData() == null) return;
            // Only entries with timerType 1 are applied; if several match, the last one sets the
            // fields. A running countdown is reset first, so a non-empty list with no type 1 entry
            // clears timerFlag and the fields.
            if (queryToyTimer.getData().size() > 0) { // 设置定时电击值
                // Only a timer already marked as loaded is reset here, which stops its countdown
                // before a new one may start.
                if (timerFlag.equals("1")) resetTimerUi();
                for (int i = 0; i < queryToyTimer.getData().size(); i++) {
                    if (queryToyTimer.getData().get(i).getTimerType() == 1) {
                        timerFlag = "1"; // 已有定时电击
                        timerId = queryToyTimer.getData().get(i).getUid();
                        setShockModeText(queryToyTimer.getData().get(i).getTimerModel());// 设置电击模式
                        String time = queryToyTimer.getData().get(i).getContinueTime() + "s";
                        binding.shockTimeText.setText(time); // 设置电击时间
                        binding.intensitySeekBar.setProgress(queryToyTimer.getData().get(i).getTimerLevel()); // 设置电击强度
                        startCountdown(queryToyTimer.getData().get(i).getTimerTime()); // 开启定时器
                    }
                }
            } else { // 没有定时电击
                timerFlag = "";
                resetTimerUi();
            }
            // Runs after either branch, so dragging the intensity and the button label always
            // follow the final timerFlag.
            binding.intensitySeekBar.setClickable(timerFlag.equals("")); // 设置电击强度是否可以拖动
            binding.actionText.setText(timerFlag.equals("1") ? R.string.delete_timed_shock : R.string.plug_add_timed_shock);
        });
        // "添加定时电击"返回数据
        viewModel.getSetTimingLive().observe(this, setTimingJitter -> {
            if (handleAuthFailure(setTimingJitter.getState())) return;
            if (setTimingJitter.getData() == null) return;
            // Stops on a missing command, so nothing is reset or written unless the server
            // returned one to send.
            if (setTimingJitter.getData().getTimerCommand() == null) return;
            resetTimerUi();
            // Decrypts the server's command for Bluetooth, re-queries so the new timer and its
            // countdown are shown, then writes the command to the device through the activity.
            String command = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, setTimingJitter.getData().getTimerCommand());
            queryTimer();
            analPlugActivity.writeCommand(command); // 添加定时电击命令下发
        });
        // 删除定时电击返回数据
        viewModel.getTimerQueryLive().observe(this, currencyData -> {
            if (handleAuthFailure(currencyData.getState())) return;
            if (currencyData.getData() == null) return;
            // The delete reply carries the encrypted command directly as its data, unlike the add
            // reply, which wraps it in a timer command field.
            resetTimerUi();
            String command = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, currencyData.getData());
            queryTimer();
            analPlugActivity.writeCommand(command); // 删除定时电击命令下发
        });
    }

    /**
     * 初始化设置时间选择器控件
     */
    public void setupPicker() {
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The day, hour and minute wheels are built with sizes 99, 24 and 60. The picker's option
        // indices address these lists directly.
        dayOptions = NumberUtils.buildPaddedNumberList(99);
        hourOptions = NumberUtils.buildPaddedNumberList(24);
        minuteOptions = NumberUtils.buildPaddedNumberList(60);
        // 绑定时间选择器
        timePicker = new OptionPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            // Both the confirm callback and the scroll callback write the chosen entries into the
            // same three texts, so the texts follow the wheels while they are still moving.
            onTimePicked(options1, options2, options3, v);
        }).setCallback((options1, option2, options3) -> {
            onTimeChanged(options1, option2, options3);
        }).setLabels("D", "H", "M").setContentTextSize(24).setItemVisibleCount(6).build();
        timePicker.setPicker(dayOptions, hourOptions, minuteOptions);
        // Tints the seek bar's progress drawable with the theme colour in SRC_IN mode.
        binding.intensitySeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.btn_theme_inside), PorterDuff.Mode.SRC_IN);
    }

    /**
     * 定时时间选择器 - 选择事件
     */
    private void onTimePicked(int options1, int options2, int options3, View v) {
        // Needs setupPicker to have filled the lists first, or get would fail on a null list.
        binding.dayText.setText(dayOptions.get(options1));
        binding.hourText.setText(hourOptions.get(options2));
        binding.minuteText.setText(minuteOptions.get(options3));
    }

    /**
     * 定时时间选择器 - 滑动事件
     */
    private void onTimeChanged(int t1, int t2, int t3) {
        binding.dayText.setText(dayOptions.get(t1));
        binding.hourText.setText(hourOptions.get(t2));
        binding.minuteText.setText(minuteOptions.get(t3));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no host activity, falls back to the base view without binding, so the view model is
        // never created.
        if (getActivity() == null) return super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fg_anal_plug01, container, false);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(DeviceCommandRepository.class);
        binding.setLifecycleOwner(this);
        binding.setHandler(new ActionHandler());
        lazyLoad();
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 这里取消 EventBus
        EventBus.getDefault().unregister(this);
        // Cancels any running countdown so its task stops updating the binding after the fragment
        // is gone.
        resetTimerUi();
    }

    /**
     * 重置UI
     */
    public void resetTimerUi() {
        // Also clears timerFlag, so a reset always returns the fragment to the "no timer" state.
        if (countdownTimer != null) countdownTimer.cancel();
        if (countdownTimer != null) countdownTimer = null;
        timerFlag = "";
        binding.dayText.setText("00");
        binding.hourText.setText("00");
        binding.minuteText.setText("00");
        binding.secondText.setText("00");
    }

    /**
     * 收到推送 toy_push_900052 后重新查询定时电击
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        // Only push payloads that carry the toy_push_900052 key cause a re-query; any other event
        // is ignored.
        if (payload.getParams() == null) return;
        if (payload.getParams().get("toy_push_900052") == null) return;
        queryTimer(); // 查询定时电击
    }

    @Override
    public void fetchData() {
        // The order matters: init must set analPlugActivity before queryTimer reads its toyUid,
        // and the observers must be in place before the query reply comes back.
        init();
        setupPicker(); // 初始化设置时间选择器控件
        observeData(); // 监听后台返回数据
        queryTimer(); // 查询定时电击
    }

    /**
     * 查询定时电击
     */
    public void queryTimer() {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, analPlugActivity.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        // Passes null where the add and delete requests pass a loading dialog. The reply comes
        // back through getTimerLive.
        viewModel.fetchDeviceTimer(getContext(),AppConfig.getServerUrl() + "/feign/toyPearflowerBluetooth/queryToyTimer", map, null);
    }

    /**
     * 设置定时电击
     */
    public void sendTimingShock() {
        Map<String, String> map = new HashMap<>();
        map.put("isControl", "0");
        map.put("isAuto", "1");
        map.put("shockModel", String.valueOf(shockMode));
        map.put("shockLevel", String.valueOf(binding.intensitySeekBar.getProgress()));
        // The server receives seconds: for the shock length, "30s" sends "30", and for the delay,
        // the day, hour and minute texts are combined into one count by toTotalSeconds.
        map.put("shockTime", binding.shockTimeText.getText().toString().replaceAll("s", ""));
        //把天、时、分都化作为秒传给后端
        int time = NumberUtils.toTotalSeconds(Integer.parseInt(binding.dayText.getText().toString()),Integer.parseInt(binding.hourText.getText().toString()),Integer.parseInt(binding.minuteText.getText().toString()));
        map.put("timingTime", String.valueOf(time));
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, analPlugActivity.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.addTimedShock(getContext(),AppConfig.getServerUrl() + "/feign/toyPearflowerBluetooth/setTimingShock", map, DialogUtil.createLoadingDialog(getContext()));
    }

    /**
     * 设置电击模式
     */
    public void setShockModeText(int mode) {
        // Any mode other than 1 to 3 leaves the current text unchanged.
        if (mode == 1) binding.shockModeText.setText(getString(R.string.vibration_mode_res0));
        if (mode == 2) binding.shockModeText.setText(getString(R.string.vibration_mode_res1));
        if (mode == 3) binding.shockModeText.setText(getString(R.string.vibration_mode_res2));
    }

    /**
     * 开启定时器、开始计时
     */
    public void startCountdown(long timing) {
        // A one-item array is used because the inner task cannot reassign a captured local but can
        // change an array element.
        final long[] time = {timing};
        if (countdownTimer == null) countdownTimer = new Timer();

        countdownTimer.schedule(new TimerTask() {
            private void updateCountdown(long[] time) {
                // The first tick runs at once and already subtracts one. For timing 2, the display
                // shows 1 second at once and 0 one second later; the third tick finds zero, resets
                // the UI and switches the button back to adding.
                if (time[0] > 0) {
                    long temp = time[0] - 1;
                    time[0] = temp;
                    long[] timer = TimeUtils.splitDuration(temp);
                    // splitDuration's four parts fill day, hour, minute and second in that order;
                    // parts that are zero or below show as "00".
                    binding.dayText.setText(timer[0] > 0 ? CommonUtils.formatTwoDigitsLong(timer[0]) : "00");
                    binding.hourText.setText(timer[1] > 0 ? CommonUtils.formatTwoDigitsLong(timer[1]) : "00");
                    binding.minuteText.setText(timer[2] > 0 ? CommonUtils.formatTwoDigitsLong(timer[2]) : "00");
                    binding.secondText.setText(timer[3] > 0 ? CommonUtils.formatTwoDigitsLong(timer[3]) : "00");
                } else {
                    resetTimerUi();
                    binding.actionText.setText(R.string.plug_add_timed_shock);
                }
            }

            @Override
            public void run() {
                // Ticks that arrive with no attached activity are skipped. The task stays
                // scheduled until resetTimerUi cancels the Timer.
                if (getActivity() == null) return;
                // Timer threads are not the UI thread, so the view updates are posted to it.
                getActivity().runOnUiThread(() -> {
                    updateCountdown(time);
                });
            }
        }, 0, 1000);
    }

    /**
     * 初始化赋值 -- getActivity
     */
    public void init() {
        // The cast requires the host to be an AnalPlugActivity; any other host throws here.
        this.analPlugActivity = (AnalPlugActivity) getActivity();
    }
}
