/*
 * Lets the user create or edit a timed electric-shock record for a toy. The intensity comes from a
 * seek bar, the duration and pulse mode from a bottom wheel dialog, and the day/hour/minute start
 * delay from an option picker. The "type" extra picks the flow. With "0" every control is editable
 * and submit saves a new record. With "1" the screen loads an existing record's values, locks the
 * controls, runs a per-second countdown, and submit deletes the record. Both requests go through
 * ShockTimerViewModel, whose two LiveData streams are observed here; any result other than
 * "authFailed" closes the screen with a "finish" result.
 */
package taldedor.qiui.com.activity.equipment.device;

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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.picker.ListWheelAdapter;
import app.base2.ToyActivityBase;
import app.picker2.OptionPickerBuilder;
import app.binding.ActivityGen2LockTimedElectricShockBinding;
import app.util.DateUtils2;
import app.util.NumberUtils;
import app.util.StatusBarHelper;
import app.util.TimeUtils;
import app.util.ToastUtil;
import app.timing.ShockTimerViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.control.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.picker.OptionPicker;

/**
 * 定时电击
 */
public class Gen2LockTimedElectricShockActivity extends ToyActivityBase {
    /**
     * Pulse mode, 1-based, so 1..3 matches both setModeText and the order of the mode wheel.
     */
    public int shockMode = 1;
    /**
     * Intensity level, taken from the seek bar on submit or loaded from the extras when editing.
     */
    public int shockVolt = 1;
    /**
     * type is "0" for create and "1" for edit, read from the intent in initViews.
     */
    public String toyUid, type = "";
    public int userId;
    public ActivityGen2LockTimedElectricShockBinding binding;

    /**
     * Created lazily by startCountdown and cancelled and cleared by cancelCountdown.
     */
    public Timer countdownTimer;
    public OptionPicker timePicker;
    /**
     * Column data for the option picker; the picker callbacks use these to turn wheel positions
     * back into text.
     */
    public List<String> dayList, hourList, minuteList;
    public ShockTimerViewModel viewModel;

    /**
     * Index 0 is the duration wheel and just writes the chosen "Ns" label. Any other index is the
     * mode wheel, where position 0..2 becomes mode 1..3, so position 2 gives shockMode 3.
     */
    private void updateWheelValue(int index, List<String> list, int value) {
        if (index == 0) {
            binding.thirdText.setText(list.get(value));
        } else {
            shockMode = value + 1;
            binding.fourthText.setText(list.get(value));
        }
    }

    /**
     * An "authFailed" state is handed to handleInvalidToken and the screen stays open. Every other
     * state, failures included, closes the screen through finishWithResult.
     */
    private void onTimingStateChanged(CurrencyDataModel data) {
        if (data.getState().equals("authFailed")) {
            handleInvalidToken();
            return;
        }
        finishWithResult();
    }

    /**
     * Uses the same rule as onTimingStateChanged for the second LiveData stream.
     */
    private void onRecordStateChanged(CurrencyDataModel data) {
        if (data.getState().equals("authFailed")) {
            handleInvalidToken();
            return;
        }
        finishWithResult();
    }

    /**
     * On confirm, writes the picked day, hour and minute texts; submit later parses these texts
     * back into integers.
     */
    private void onTimeSelected(int day, int hour, int minute, View v) {
        binding.secondText.setText(dayList.get(day));
        binding.fifthText.setText(hourList.get(hour));
        binding.sixthText.setText(minuteList.get(minute));
    }

    /**
     * Live callback while the wheels scroll, so the three views follow the wheels before the user
     * confirms.
     */
    private void onTimeChanged(int day, int hour, int minute) {
        binding.secondText.setText(dayList.get(day));
        binding.fifthText.setText(hourList.get(hour));
        binding.sixthText.setText(minuteList.get(minute));
    }

    /**
     * Stops the countdown first so no timer tick touches the views after finish, then returns
     * RESULT_OK with respond=finish to the caller.
     */
    public void finishWithResult() {
        cancelCountdown();
        Intent intent = new Intent();
        intent.putExtra("respond", "finish");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Edit-flow submit. userId is set only from the extras in edit mode, with 0 when absent. The
     * toy uid is sent encrypted, joined with the current time string.
     */
    public void deleteTimingRecord() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(userId));
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        String deleteRecordUrl = AppConfig.getBaseUrl() + "/feign/toyElectricTimingRecord/deleteElectricTimingRecord";
        viewModel.deleteShockTimer(this, deleteRecordUrl, params);
    }

    public class ClickHandler {
        /**
         * Checks run in order: intensity, then duration, then, in create mode only, a non-zero
         * start delay.
         */
        public void onSubmitClick() {
            shockVolt = NumberUtils.getScoreLevel(binding.seekBar.getProgress());
            if (shockVolt == 0) {
                ToastUtil.showToastCenter(getString(R.string.intensity_not_void));
                return;
            }
            // thirdText holds a label such as "5s", which parses to 5.
            int secondValue = Integer.parseInt(binding.thirdText.getText().toString().replaceAll("s", ""));
            if (secondValue <= 0) {
                ToastUtil.showToastCenter(getString(R.string.duration_not_void));
                return;
            }
            // Create flow needs at least one of day, hour or minute to differ from "00". The edit
            // flow skips this check and deletes the record.
            if (type.equals("0")) {
                if (binding.secondText.getText().toString().equals("00") && binding.fifthText.getText().toString().equals("00") &&
                        binding.sixthText.getText().toString().equals("00")) {
                    ToastUtil.showToastCenter(getString(R.string.time_not_void));
                    return;
                }
                saveTimingRecord();
                return;
            }
            deleteTimingRecord();
        }

        /**
         * The mode wheel, the duration wheel and the time picker open only in create mode; in edit
         * mode these taps do nothing.
         */
        public void onShockModeClick() {
            if (type.equals("0")) {
                showModePicker(1);
            }
        }

        public void onVoltageClick() {
            if (type.equals("0")) {
                showModePicker(0);
            }
        }

        public void onTimePickerClick() {
            if (type.equals("0")) {
                timePicker.show();
            }
        }
    }

    /**
     * Both streams close the screen unless auth failed, so whichever request answers ends the
     * page.
     */
    public void observeViewModel() {
        viewModel.getCurrencyLive().observe(this, this::onTimingStateChanged);
        viewModel.getDataLive().observe(this, this::onRecordStateChanged);
    }

    /**
     * Maps a level to seek bar progress: level 1 gives 20, 2 gives 45, 3 gives 70 and 4 gives 95.
     */
    public void setVoltProgress(int shockVolt) {
        int progress = shockVolt * 25 - 5;
        binding.seekBar.setProgress(progress);
    }

    public void initViews() {
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        Intent intent = getIntent();
        toyUid = intent.getStringExtra("toyUid");
        type = intent.getStringExtra("type");
        if (type.equals("1")) {//编辑
            // lastTime is counted down by one on each one-second tick.
            startCountdown(intent.getLongExtra("lastTime", 0));//开始跑表
            // The default 0 matches no case in setModeText, so the mode label is left as it was.
            shockMode = intent.getIntExtra("shockModel", 0);
            setModeText(shockMode);
            shockVolt = intent.getIntExtra("shockVolt", 0);
            setVoltProgress(shockVolt);
            int duration = intent.getIntExtra("electricShockTime", 0);
            binding.thirdText.setText(duration + "s");
            userId = intent.getIntExtra("uid", 0);
            binding.firstText.setText(getString(R.string.edit_shock));
        } else {
            binding.firstText.setText(getString(R.string.create_shock));
        }

        // Built in both flows because the picker is constructed unconditionally.
        dayList = NumberUtils.buildPaddedNumberList(99);
        hourList = NumberUtils.buildPaddedNumberList(24);
        minuteList = NumberUtils.buildPaddedNumberList(60);

        timePicker = new OptionPickerBuilder(this, (day, hour, minute, v) -> {
            onTimeSelected(day, hour, minute, v);
        })
                .setCallback((day, hour, minute) -> {
                    onTimeChanged(day, hour, minute);
                })
                .setLabels("D", "H", "M")
                .setContentTextSize(24)
                .setItemVisibleCount(6).build();
        // Three columns bound in day, hour, minute order, matching the D/H/M labels.
        timePicker.setPicker(dayList, hourList, minuteList);

        binding.seekBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // In edit mode any progress change snaps the bar back to the loaded level, so the
                // intensity can't be changed. In create mode the bar moves freely.
                if (type.equals("1")) {
                    setVoltProgress(shockVolt);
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
     * Can be called more than once; after it, startCountdown creates a fresh Timer.
     */
    public void cancelCountdown() {
        // 取消定时器
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer = null;
        }
    }

    /**
     * Create-flow payload built from the texts currently on screen.
     */
    public void saveTimingRecord() {
        Map<String, String> params = new HashMap<>();
        // The "s" suffix is stripped, so "5s" is sent as "5".
        params.put("electricShockTime", binding.thirdText.getText().toString().replaceAll("s", ""));
        params.put("electricMode", String.valueOf(shockMode));
        params.put("shockVolt", String.valueOf(shockVolt));
        int day = Integer.parseInt(binding.secondText.getText().toString());
        int hour = Integer.parseInt(binding.fifthText.getText().toString());
        int min = Integer.parseInt(binding.sixthText.getText().toString());
        // The start delay is sent as the total that NumberUtils.toTotalSeconds derives from the
        // picked day, hour and minute.
        long sec = NumberUtils.toTotalSeconds(day, hour, min);
        params.put("beginElectricTime", String.valueOf(sec));
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        String saveRecordUrl = AppConfig.getBaseUrl() + "/feign/toyElectricTimingRecord/saveElectricTimingRecord";
        viewModel.saveShockTimer(this, saveRecordUrl, params);
    }

    /**
     * Values outside 1..3 leave fourthText unchanged.
     */
    public void setModeText(int shockModel) {
        switch (shockModel) {
            case 1: {
                binding.fourthText.setText(getString(R.string.pul_mode));
                break;
            }
            case 2: {
                binding.fourthText.setText(getString(R.string.pul_mode2));
                break;
            }
            case 3: {
                binding.fourthText.setText(getString(R.string.pul_mode3));
                break;
            }
        }
    }

    /**
     * Ticks every 1000 ms, starting at once. The counter lives in a one-element array so the
     * TimerTask can change it. Work is posted to the UI thread because Timer runs on its own
     * thread. Each tick decrements before it displays, so a duration of 3 shows 2, then 1, then 0,
     * and then the zero branch.
     */
    public void startCountdown(long duration) {
        final long[] secondsLeft = {duration};
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (secondsLeft[0] > 0) {
                        secondsLeft[0]--;
                        long[] times = TimeUtils.splitDuration(secondsLeft[0]);

                        // Each of the four parts from splitDuration is written only when it is
                        // non-negative.
                        if (times[0] >= 0) {
                            binding.secondText.setText(String.valueOf(times[0]));
                        }
                        if (times[1] >= 0) {
                            binding.fifthText.setText(String.valueOf(times[1]));
                        }
                        if (times[2] >= 0) {
                            binding.sixthText.setText(String.valueOf(times[2]));
                        }
                        if (times[3] >= 0) {
                            binding.valueText.setText(String.valueOf(times[3]));
                        }
                    } else {
                        // Once the counter reaches zero, every later tick shows "00"; the timer
                        // keeps running until cancelCountdown.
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
     * Builds a bottom dialog with one non-cyclic wheel. Index 0 offers 1s..20s and preselects the
     * current duration, so "5s" selects item 4. Any other index offers the three pulse modes. A
     * selection is applied at once through updateWheelValue.
     */
    public void showModePicker(int index) {
        View view = View.inflate(Gen2LockTimedElectricShockActivity.this, R.layout.layout_picker_time, null);
        Dialog dialog = new AlertDialog.Builder(Gen2LockTimedElectricShockActivity.this).
                setView(view).
                create();

        WheelView wheelView1 = view.findViewById(R.id.view_time_pickerHour);
        wheelView1.setCyclic(false);

        List<String> getData1 = new ArrayList<>();
        if (index == 0) {
            for (int i = 1; i <= 20; i++) {
                getData1.add(i + "s");
            }
            wheelView1.setCurrentItem(Integer.parseInt(binding.thirdText.getText().toString().replaceAll("s", "")) - 1);
        } else {
            getData1.add(getString(R.string.pul_mode));
            getData1.add(getString(R.string.pul_mode2));
            getData1.add(getString(R.string.pul_mode3));
        }

        ListWheelAdapter<String> arrayWheelAdapter1 = new ListWheelAdapter<>(getData1);
        wheelView1.setAdapter(arrayWheelAdapter1);
        wheelView1.setOnItemSelectedListener(value -> updateWheelValue(index, getData1, value));
        // A transparent window background and bottom gravity make the dialog show as a panel at
        // the bottom of the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and the view model must exist before initViews and observeViewModel use
        // them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gen2_lock_timed_electric_shock);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShockTimerViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setClickHandler(new ClickHandler());
        StatusBarHelper.create(this).apply();
        initViews();//此页面
        init();
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Finishing here also cancels the countdown, so timer ticks stop on teardown.
        finishWithResult();
    }

    public void init() {
        // The back arrow returns the same finish result; the right button does nothing.
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finishWithResult();
            }
        });
    }
}
