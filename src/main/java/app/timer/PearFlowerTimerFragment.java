/*
 * Lets the user set or cancel a timed shock on the toy shown by AnalPlugActivity. A
 * day/hour/minute picker and two wheel dialogs fill the text fields. The confirm handler then
 * either calls the server through the DeviceCommandRepository view model or, when the activity's
 * remoteControlFlag is "1", passes a SendProductBean to the activity's sendPush. Set and cancel
 * replies are decrypted into a command that is written through the activity, followed by a fresh
 * timer query. A query reply holding a type-2 entry marks a timer as running and starts a
 * one-second countdown. timerRunningFlag, timer and timerId are shared state that decide which
 * controls open and what confirm sends.
 */
package app.timer;

import app.config.AppConfig;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import app.util.DialogUtil;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LazyFragment;
import app.binding.FgAnalPlug02Binding;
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
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.bean.network.analplug.QueryToyTimerModel;
import taldedor.qiui.com.bean.network.analplug.SetTimingJitterModel;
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

public class PearFlowerTimerFragment extends LazyFragment {
    public FgAnalPlug02Binding binding;
    public OptionPicker pickerView;
    public List<String> days, hours, minutes;
    public DeviceCommandRepository viewModel;
    /**
     * Null when no countdown is scheduled; resetTimerDisplay cancels it and sets it back to null.
     */
    public Timer timer;
    /**
     * "1" while a query has reported a type-2 timer, empty otherwise; the pickers open only while
     * it is empty, and confirm cancels rather than sets while it is "1".
     */
    public String timerRunningFlag = "";
    /**
     * One-based position in the mode wheel, sent as jitterModel and matching the ids handled by
     * showJitterLabel; it starts at the first mode.
     */
    public int jitterMode = 1;
    public AnalPlugActivity activity;
    /**
     * Uid of the last type-2 timer found by a query, sent when cancelling; it stays 0 until a
     * query finds one.
     */
    public int timerId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a host activity, no binding or view model is created and the base class view is
        // returned instead.
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fg_anal_plug02, container, false);
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(DeviceCommandRepository.class);
            binding.setLifecycleOwner(this);
            binding.setListener(new ClickHandler());
            lazyLoad();
            // EventBus throws when an already registered subscriber registers again, so the check
            // keeps a recreated view from failing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling the countdown stops the Timer thread from posting further updates to the
        // views after destruction.
        resetTimerDisplay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        if (payload.getParams() != null) {
            // Only payloads whose params hold the toy_push_900055 key trigger a fresh query; all
            // others are ignored.
            if (payload.getParams().get("toy_push_900055") != null) {
                queryToyTimer();
            }
        }
    }

    @Override
    public void fetchData() {
        // init must run first because queryToyTimer reads activity.toyUid. The observers are
        // registered before the query so that its reply is handled.
        init();
        initPickerView();
        observeViewModel();
        queryToyTimer();
    }

    public void init() {
        activity = (AnalPlugActivity) getActivity();
    }

    public void initPickerView() {
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // These lists back the picker, and the confirm and change callbacks index straight into
        // them to fill the fields.
        days = NumberUtils.buildPaddedNumberList(99);
        hours = NumberUtils.buildPaddedNumberList(24);
        minutes = NumberUtils.buildPaddedNumberList(60);
        // The confirm and scroll callbacks write the same three fields, so the displayed time
        // follows the wheels while they move.
        pickerView = new OptionPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            onPickerConfirm(options1, options2, options3, v);
        }).setCallback((options1, options2, options3) -> {
            onPickerChanged(options1, options2, options3);
        }).setLabels("D", "H", "M").setSelectionMode(24).setTitleRes(6).build();
        pickerView.setPicker(days, hours, minutes);
    }

    private void onPickerConfirm(int options1, int options2, int options3, View v) {
        binding.secondText.setText(days.get(options1));
        binding.thirdText.setText(hours.get(options2));
        binding.fourthText.setText(minutes.get(options3));
    }

    private void onPickerChanged(int options1, int options2, int options3) {
        binding.secondText.setText(days.get(options1));
        binding.thirdText.setText(hours.get(options2));
        binding.fourthText.setText(minutes.get(options3));
    }

    public void observeViewModel() {
        viewModel.getTimerLive().observe(this, model -> onQueryTimerResult(model));
        viewModel.getSetTimingLive().observe(this, model -> onSetJitterResult(model));
        viewModel.getTimerQueryLive().observe(this, model -> onTimerCommandResult(model));
    }

    private void onQueryTimerResult(QueryToyTimerModel model) {
        // Each handler stops when handleAuthFailure reports the state as handled, and again when
        // the payload is null.
        if (handleAuthFailure(model.getState())) return;
        if (model.getData() == null) return;
        if (model.getData().size() > 0) {
            // A running countdown is cleared before the entries are scanned, so a refreshed reply
            // replaces the old display instead of stacking on it.
            if (timerRunningFlag.equals("1")) resetTimerDisplay();
            for (int i = 0; i < model.getData().size(); i++) {
                // Only entries of timer type 2 count as a running timer. Each one sets the uid,
                // the mode label, the jitter length and a countdown from its timer time.
                if (model.getData().get(i).getTimerType() == 2) {
                    timerRunningFlag = "1";
                    timerId = model.getData().get(i).getUid();
                    showJitterLabel(model.getData().get(i).getTimerModel());
                    binding.sixthText.setText(model.getData().get(i).getContinueTime() + "s");
                    startCountdown(model.getData().get(i).getTimerTime());
                }
            }
        } else {
            // An empty list means no timer exists, so the flag and the fields are reset.
            timerRunningFlag = "";
            resetTimerDisplay();
        }
        // The status label is chosen after the scan, so it reflects whether any type-2 entry was
        // found.
        binding.firstText.setText(getString(timerRunningFlag.equals("1") ? R.string.shock_timing_on : R.string.shock_timing_off));
    }

    private void onSetJitterResult(SetTimingJitterModel model) {
        if (handleAuthFailure(model.getState())) return;
        if (model.getData() == null) return;
        if (model.getData().getTimerCommand() == null) return;
        // The old countdown is cleared first. The re-query then rebuilds the display from the
        // server, and the decrypted command goes to the toy through the activity.
        resetTimerDisplay();
        String dataStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, model.getData().getTimerCommand());
        queryToyTimer();
        activity.writeCommand(dataStr);
    }

    private void onTimerCommandResult(CurrencyDataModel model) {
        if (handleAuthFailure(model.getState())) return;
        if (model.getData() == null) return;
        resetTimerDisplay();
        String dataStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, model.getData());
        queryToyTimer();
        activity.writeCommand(dataStr);
    }

    public void queryToyTimer() {
        Map<String, String> params = new HashMap<>();
        // The toy uid is joined with the current time string by an underscore and encrypted with
        // the TIME_STAMP type; the same form is used by every request here.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, activity.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.fetchDeviceTimer(getContext(), AppConfig.getBaseUrl() + "/feign/toyPearflowerBluetooth/queryToyTimer", params, null);
    }

    public void resetTimerDisplay() {
        if (timer != null) timer.cancel();
        if (timer != null) timer = null;
        timerRunningFlag = "";
        binding.secondText.setText("00");
        binding.thirdText.setText("00");
        binding.fourthText.setText("00");
        binding.fifthText.setText("00");
    }

    public void startCountdown(long durationSeconds) {
        // A one-element array lets the anonymous task decrement a value that its enclosing method
        // must capture as effectively final.
        final long[] remainingSeconds = { durationSeconds };
        if (timer == null) timer = new Timer();
        // Counts the remaining time down by one every second
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer thread, so it stops once the fragment is detached and
                // posts view changes to the UI thread.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> updateDisplay(remainingSeconds));
            }
            private void updateDisplay(long[] remaining) {
                // The first tick fires at once and already subtracts one. For durationSeconds 3,
                // the ticks show 2, 1 and 0, and the fourth tick resets the fields and shows the
                // off label.
                if (remaining[0] > 0) {
                    remaining[0] -= 1;
                    // The four parts returned by TimeUtils.splitDuration fill the second to fifth
                    // fields in order, and zero or negative parts show "00".
                    long[] parts = TimeUtils.splitDuration(remaining[0]);
                    binding.secondText.setText(parts[0] > 0 ? CommonUtils.formatTwoDigitsLong(parts[0]) : "00");
                    binding.thirdText.setText(parts[1] > 0 ? CommonUtils.formatTwoDigitsLong(parts[1]) : "00");
                    binding.fourthText.setText(parts[2] > 0 ? CommonUtils.formatTwoDigitsLong(parts[2]) : "00");
                    binding.fifthText.setText(parts[3] > 0 ? CommonUtils.formatTwoDigitsLong(parts[3]) : "00");
                } else {
                    // resetTimerDisplay cancels the Timer from inside its own task, so no further
                    // ticks run.
                    resetTimerDisplay();
                    binding.firstText.setText(getString(R.string.shock_timing_off));
                }
            }
        }, 0, 1000);
    }

    public void setTimingJitter() {
        Map<String, String> params = new HashMap<>();
        params.put("isControl", "0");
        params.put("isAuto", "1");
        params.put("jitterModel", String.valueOf(jitterMode));
        // The trailing "s" is stripped from the label, so "90s" is sent as "90".
        params.put("jitterTime", binding.sixthText.getText().toString().replaceAll("s", ""));
        // The timing length is the total seconds built from the day, hour and minute fields; a
        // field that is not numeric would make parseInt throw.
        params.put("timingTime", String.valueOf(NumberUtils.toTotalSeconds(Integer.parseInt(binding.secondText.getText().toString()), Integer.parseInt(binding.thirdText.getText().toString()), Integer.parseInt(binding.fourthText.getText().toString()))));
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, activity.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.addTimedShock(getContext(), AppConfig.getBaseUrl() + "/feign/toyPearflowerBluetooth/setTimingJitter", params, DialogUtil.createLoadingDialog(getContext()));
    }

    public void cancelToyTimer() {
        Map<String, String> params = new HashMap<>();
        params.put("isControl", "0");
        params.put("isAuto", "1");
        params.put("isCoercive", "0");
        params.put("timerType", "2");
        // The timer is cancelled by the uid stored from the last query, so a cancel before any
        // query sends 0.
        params.put("timerId", String.valueOf(timerId));
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, activity.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.deleteTimer(getContext(), AppConfig.getBaseUrl() + "/feign/toyPearflowerBluetooth/cancelToyTimer", params, DialogUtil.createLoadingDialog(getContext()));
    }

    /**
     * An argument of 0 opens the jitter length wheel, and any other value opens the five-entry
     * mode wheel.
     */
    public void showJitterPicker(int i) {
        View view = View.inflate(getContext(), R.layout.bottom_dialog, null);
        Dialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();
        WheelView wheelView = view.findViewById(R.id.wheel_view);
        wheelView.setCyclic(false);
        List<String> dataList = new ArrayList<>();
        if (i == 0) {
            // The length list holds 6s to 29s at positions 0 to 23, then 30s to 600s in 30-second
            // steps at positions 24 to 43.
            for (int k = 6; k <= 29; k++) dataList.add(k + "s");
            for (int k = 1; k <= 20; k++) dataList.add(k * 30 + "s");
            int jitterSeconds = Integer.parseInt(binding.sixthText.getText().toString().replaceAll("s", ""));
            // The preselected position comes from the current label. For example, 10s gives 10 - 6
            // = 4, and 90s gives 23 + 90 / 30 = 26, which is "90s". Values below 6 are clamped to
            // 0, and values above 600s are clamped to 43.
            wheelView.setCurrentItem(Math.max(0, Math.min(dataList.size() - 1, jitterSeconds < 30 ? jitterSeconds - 6 : 23 + jitterSeconds / 30)));
        } else {
            dataList.add(getString(R.string.jitter_mode1));
            dataList.add(getString(R.string.jitter_mode2));
            dataList.add(getString(R.string.jitter_mode3));
            dataList.add(getString(R.string.jitter_mode4));
            dataList.add(getString(R.string.jitter_mode5));
        }
        wheelView.setAdapter(new ListWheelAdapter<>(dataList));
        wheelView.setOnItemSelectedListener(index -> applyJitterSelection(i, dataList, index));
        // A transparent window background and bottom gravity make the dialog sit as a sheet along
        // the screen's bottom edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void applyJitterSelection(int i, List<String> dataList, int index) {
        if (i == 0) {
            binding.sixthText.setText(dataList.get(index));
        } else {
            // Adding one turns the wheel position into the one-based id used by showJitterLabel
            // and by the requests.
            jitterMode = index + 1;
            binding.seventhText.setText(dataList.get(index));
        }
    }

    /**
     * Ids outside 1 to 5 leave the mode label unchanged.
     */
    public void showJitterLabel(int modelId) {
        if (modelId == 1) binding.seventhText.setText(getString(R.string.jitter_mode1));
        if (modelId == 2) binding.seventhText.setText(getString(R.string.jitter_mode2));
        if (modelId == 3) binding.seventhText.setText(getString(R.string.jitter_mode3));
        if (modelId == 4) binding.seventhText.setText(getString(R.string.jitter_mode4));
        if (modelId == 5) binding.seventhText.setText(getString(R.string.jitter_mode5));
    }

    public class ClickHandler {
        public void onConfirmClick() {
            // Role 2 may not set or cancel timers, so it only gets a toast.
            if (activity.role == 2) {
                ToastUtil.showToastCenter(getString(R.string.setting) + getString(R.string.invalid_role));
                return;
            }
            // A jitter length of zero or less is refused before either branch, so it also blocks a
            // cancel.
            if (Integer.parseInt(binding.sixthText.getText().toString().replaceAll("s", "")) <= 0) {
                ToastUtil.showToastCenter(getString(R.string.select_jitter_length_tip));
                return;
            }
            if (timerRunningFlag.equals("")) {
                // A time of all zeros in days, hours and minutes is refused with a hint instead of
                // being sent.
                if (binding.secondText.getText().toString().equals("00") && binding.thirdText.getText().toString().equals("00") && binding.fourthText.getText().toString().equals("00")) {
                    ToastUtil.showToastCenter(getString(R.string.select_time_tip));
                } else {
                    // In remote control mode, the request goes out through the activity's sendPush
                    // with timer type 1 instead of calling the server directly.
                    if (activity.remoteControlFlag.equals("1")) {
                        SendProductBean sendProductBean = new SendProductBean();
                        sendProductBean.setPearFlowerShockMode(jitterMode);
                        sendProductBean.setPearFlowerShockTime(binding.sixthText.getText().toString().replaceAll("s", ""));
                        sendProductBean.setPearFlowerTimingTime(String.valueOf(NumberUtils.toTotalSeconds(Integer.parseInt(binding.secondText.getText().toString()), Integer.parseInt(binding.thirdText.getText().toString()), Integer.parseInt(binding.fourthText.getText().toString()))));
                        sendProductBean.setPearFlowerTimerType(1);
                        activity.sendPush(sendProductBean, "900054", activity.wearerId, activity.controllerId);
                    } else {
                        setTimingJitter();
                    }
                }
            } else {
                // While a timer runs, confirm cancels it: by push with timer type 2 and the stored
                // uid when remote control is on, and otherwise by a server call.
                if (activity.remoteControlFlag.equals("1")) {
                    SendProductBean sendProductBean = new SendProductBean();
                    sendProductBean.setPearFlowerTimerId(String.valueOf(timerId));
                    sendProductBean.setPearFlowerTimerType(2);
                    activity.sendPush(sendProductBean, "900056", activity.wearerId, activity.controllerId);
                } else {
                    cancelToyTimer();
                }
            }
        }
        public void onTimingClick() {
            // The timing, length and mode pickers open only while no timer is running, so the
            // shown values cannot change under a live countdown.
            if (timerRunningFlag.equals("")) pickerView.show();
        }
        public void onJitterTimeClick() {
            if (timerRunningFlag.equals("")) showJitterPicker(0);
        }
        public void onJitterModeClick() {
            if (timerRunningFlag.equals("")) showJitterPicker(1);
        }
    }
}
