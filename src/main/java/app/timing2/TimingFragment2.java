/*
 * Shows a form for a manual countdown and submits it to a server, optionally with a shock level,
 * and then closes the host activity with a result code. setParams supplies the toy code and
 * limits, onCreateView builds the binding and view model, and fetchData then wires the picker,
 * seek bar, buttons and LiveData observers. saveTiming turns the day/hour/minute labels into total
 * minutes for submitManualTiming. The server reply reaches handleTimingRecord. In immediate mode
 * that handler calls bindTimingRecord, whose reply reaches handleManualRecord; otherwise it
 * finishes at once.
 */
package app.timing2;

import app.config.AppConfig;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.util.DialogUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LazyFragment;
import app.binding.FgGen3Time02Binding;
import app.model.Payload;
import app.picker2.OptionPickerBuilder;
import app.timing.ManualTimingViewModel;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.bean.network.TimingRecordModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

import taldedor.qiui.com.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.picker.OptionPicker;

import taldedor.qiui.com.view.control.seekbar.OnRangeChangedListener;

import androidx.core.content.ContextCompat;

import androidx.databinding.DataBindingUtil;

/**
 * 手動計時設定，提交到伺服器
 */
public class TimingFragment2 extends LazyFragment {
    public FgGen3Time02Binding binding;
    public ManualTimingViewModel viewModel;
    public int timingMode = 0;
    public int deviceType = 0;
    public String deviceName = "";


    /**
     * Filled by initPickers; picker positions index these lists directly, so the labels always
     * show the list's own strings.
     */
    public List<String> minuteOptions;

    public List<String> dayOptions;

    public List<String> hourOptions;
    /**
     * Flag of 0 or 1, sent as timingType, that also decides whether a saved record is bound right
     * away or the screen closes.
     */
    public int immediate = 0;
    public int remindEnabled = 0;
    /**
     * Level derived from the seek bar's left thumb; if it is 0 while reminding is on, saving is
     * refused.
     */
    public int shockVolt = 0;
    /**
     * Filled from the save response and sent by bindTimingRecord.
     */
    public String timingUid = "";

    public String toyCode;
    /**
     * Set by setParams; a value of 2 or more blocks saving entirely.
     */
    public int reminderCount;


    /**
     * The icon is picked from the value before the flip, so going from 0 to 1 shows the first
     * resource.
     */
    private void toggleImmediate(View view) {
        if (this.immediate == 0) {
            setToggleIcon(binding.iconFirst, 2131755392);
        } else {
            setToggleIcon(binding.iconFirst, 2131755385);
        }
        this.immediate = this.immediate == 0 ? 1 : 0;
    }

    /**
     * Does nothing when the fragment is detached, because there is no context to load the drawable
     * from.
     */
    public void setToggleIcon(ImageView view, int res) {
        if (this.getContext() != null)
            view.setImageDrawable(ContextCompat.getDrawable(getContext(), res));

    }

    private void toggleRemind(View view) {
        if (this.remindEnabled == 0) {
            setToggleIcon(binding.iconSecond, 2131755392);
        } else {
            setToggleIcon(binding.iconSecond, 2131755385);
        }
        this.remindEnabled = this.remindEnabled == 0 ? 1 : 0;
    }

    /**
     * Puts all three labels back to "00", which saveTiming treats as an empty time.
     */
    private void resetTimer(View view) {
        binding.minLabel.setText("00");
        binding.maxLabel.setText("00");
        binding.resetText.setText("00");
        ToastUtil.showToastCenter(getString(2131952273));
    }

    /**
     * The checks run in order: the count limit first, then a missing shock level, then an all-zero
     * time. Only the first two return before the log line.
     */
    private void saveTiming(View view) {
        if (this.reminderCount >= 2) {
            ToastUtil.showToastCenter(getString(2131951901));
            return;
        }
        if (remindEnabled == 1 && shockVolt == 0) {
            ToastUtil.showToastCenter(getString(2131952314));
            return;
        }
        if (binding.minLabel.getText().toString().equals("00") &&
                binding.maxLabel.getText().toString().equals("00") &&
                binding.resetText.getText().toString().equals("00")) {
            ToastUtil.showToastCenter(getString(2131952274));
        } else {
            // The labels only ever hold two-digit strings from the picker or "00", so parsing them
            // as integers is expected to succeed.
            int day = Integer.parseInt(binding.minLabel.getText().toString());
            int hour = Integer.parseInt(binding.maxLabel.getText().toString());
            int min = Integer.parseInt(binding.resetText.getText().toString());
            submitManualTiming(day, hour, min);
        }

        LogUtil.logError("iMediate:" + this.immediate + "  remind:" + this.remindEnabled);
    }

    /**
     * Returns early if handleAuthFailure reports the state as handled.
     */
    private void handleTimingRecord(TimingRecordModel it) {
        if (handleAuthFailure(it.getState())) {
            return;
        }
        if (this.immediate == 1) {
            // A missing record or a uid of 0 ends the flow silently, without binding and without
            // closing.
            if (it.getData() != null && it.getData().getUid() != 0) {
                this.timingUid = "" + it.getData().getUid();
                bindTimingRecord();
            }
            return;
        } else {
            // Non-immediate timings finish with result "1" straight after saving.
            ToastUtil.showToastCenter(getString(2131952361));
            finishWithResult("1");
        }
    }

    /**
     * Shows the confirmation dialog, whose submit button closes the activity with result "2".
     */
    private void handleManualRecord(ManualTimingRecordsModel it) {
        if (handleAuthFailure(it.getState())) {
            return;
        }
        this.showTipDialog();
        // Device type 2 also gets an EventBus payload so other subscribers can push the new timer.
        if (deviceType == 2) {
            EventBus.getDefault().post(new Payload("SetTimer4GGen3"));
        }
    }

    /**
     * Both picker callbacks write the same three labels, so a selection and a value callback leave
     * identical text.
     */
    private void applyPickerSelection(int position1, int position2, int position3, View clickView) {
        binding.minLabel.setText(dayOptions.get(position1));
        binding.maxLabel.setText(hourOptions.get(position2));
        binding.resetText.setText(minuteOptions.get(position3));
    }

    private void applyPickerValues(int position1, int position2, int position3) {
        binding.minLabel.setText(dayOptions.get(position1));
        binding.maxLabel.setText(hourOptions.get(position2));
        binding.resetText.setText(minuteOptions.get(position3));
    }

    /**
     * 弹出提示弹窗
     */
    public void showTipDialog() {
        // Skipped when detached; otherwise the dialog has no cancel button and ignores outside
        // touches, so the only way out is submit.
        if (getContext() == null) return;
        View dialogView = View.inflate(getContext(), 2131558659, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView).create();
        TextView title = dialogView.findViewById(R.id.title);
        title.setText(getString(2131953646));
        TextView tips = dialogView.findViewById(R.id.tips);
        tips.setText(getString(2131952127));
        dialogView.findViewById(R.id.submit).setOnClickListener(v -> {
            dismissAndFinish(dialog, v);
        });
        dialogView.findViewById(R.id.cancel).setVisibility(View.GONE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void dismissAndFinish(AlertDialog dialog, View v) {
        dialog.dismiss();
        finishWithResult("2");
    }

    /**
     * Returns "finish" plus the close code ("1" or "2") to the calling activity with RESULT_OK
     * before finishing it.
     */
    public void finishWithResult(String close) {
        if (getActivity() == null) return;
        Intent intent = new Intent();
        intent.putExtra("respond", "finish");
        intent.putExtra("timingRecordClose02", close);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Observers are tied to the fragment's lifecycle; calling this more than once would add
     * duplicate observers.
     */
    public void observeViewModel() {
        viewModel.getRecordLive().observe(this, model -> handleTimingRecord(model));
        viewModel.getManualLive().observe(this, model -> handleManualRecord(model));
    }


    public void initPickers() {
        dayOptions = NumberUtils.buildPaddedNumberList(99);

        hourOptions = NumberUtils.buildPaddedNumberList(24);
        minuteOptions = NumberUtils.buildPaddedNumberList(60);

        // Columns map in order to days, hours and minutes, matching the "D", "H", "M" labels and
        // the three lists passed to setPicker.
        OptionPicker picker = new OptionPickerBuilder(getContext(), (op1, op2, op3, v) -> applyPickerSelection(op1, op2, op3, v))
                .setCallback((op1, op2, op3) -> applyPickerValues(op1, op2, op3))
                .setLabels("D", "H", "M")
                .setSelectionMode(24)
                .setTitleRes(6)
                .build();
        picker.setPicker(
                dayOptions,
                hourOptions,
                minuteOptions
        );
        binding.sortPanel.setOnClickListener(v -> showPicker(picker, v));
        //设置seekbar
        final RangeSeekBar seekbar = binding.priceSeekBar;
        // Range 0 to 100 with both thumbs at the ends; only the left value is read when the range
        // changes.
        seekbar.setRange(0.0F, 100.0F);
        seekbar.setProgress(0.0F, 100.0F);
        seekbar.setSeekBarMode(1);
        seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean fromUser) {
                TimingFragment2.this.shockVolt = NumberUtils.getScoreLevel(leftValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }


    /**
     * The arguments arrive as days, hours and minutes from saveTiming; all are converted to total
     * minutes.
     */
    public void submitManualTiming(int min, int max, int reset) {
        String cmd = "timingTime";
        if (min > 0) {
            // Example: 1 day, 2 hours, 30 minutes gives 1440 + 120 + 30 = 1590, sent as timingTime
            // "1590".
            min = min * 24 * 60;
        }
        if (max > 0) {
            max = max * 60;
        }
        int sumTime = min + max + reset;

        Map<String, String> params = new HashMap<>();
        params.put(cmd, String.valueOf(sumTime));
        // The toy id is sent encrypted together with the current time string, so toyCode must
        // already be set by setParams.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyCode + "_" + DateUtils2.getCurrentTimeString()));
        params.put("timingType", String.valueOf(this.immediate));
        // shockVolt is added only when reminding is on; otherwise the key is left out of the
        // request.
        if (remindEnabled == 1) {
            //電擊強度
            params.put("shockVolt", String.valueOf(shockVolt));
        }
        viewModel.fetchRecordTiming(getContext(),  AppConfig.getBaseUrl() + "/feign/toyManualTimingRecord/saveManualTimingRecord", params, DialogUtil.createLoadingDialog(getContext()));
    }


    /**
     * Must be called before the user saves, because toyCode and reminderCount are read in
     * saveTiming and the requests.
     */
    public void setParams(String toyCode, int reminderCount, int mode, int deviceType, String deviceName) {
        this.toyCode = toyCode;
        this.reminderCount = reminderCount;

        this.timingMode = mode;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
    }

    /**
     * Sent with the uid taken from the save response; its reply comes back through getManualLive
     * to handleManualRecord.
     */
    public void bindTimingRecord() {
        Map<String, String> params = new HashMap<>();
        params.put("timingUid", timingUid);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyCode + "_" + DateUtils2.getCurrentTimeString()));
        params.put("type", "1");
        viewModel.fetchManualTimingRecords(getContext(),  AppConfig.getBaseUrl() + "/feign/toyUserBinding/toyUseTimingRecord", params, DialogUtil.createLoadingDialog(getContext()));
    }


    /**
     * Wires the two toggles, the reset text and the save text; the picker panel is wired
     * separately in initPickers.
     */
    public void init() {
        binding.filterPanel.setOnClickListener(v -> {
            toggleImmediate(v);
        });
        binding.categoryPanel.setOnClickListener(v -> {
            toggleRemind(v);
        });
        binding.applyText.setOnClickListener(v -> {
            resetTimer(v);
        });

        binding.categoryText.setOnClickListener(v -> saveTiming(v));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding and viewModel are only created when an activity is attached, and every later
        // method relies on them.
        if (getActivity() != null) {
            this.binding = (FgGen3Time02Binding) DataBindingUtil.inflate(inflater, 2131558728, container, false);
            this.viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.getActivity().getApplication())).get(ManualTimingViewModel.class);
            this.binding.setLifecycleOwner(this);

            return this.binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * Setup runs here rather than in onCreateView, in this order: pickers, click listeners, then
     * observers.
     */
    @Override
    public void fetchData() {
        initPickers();
        init();
        observeViewModel();

    }

    /**
     * The clicked view is accepted only to fit the click-listener lambda; the picker is shown
     * regardless of which view was clicked.
     */
    public static void showPicker(OptionPicker mainPicker, View v) {
        mainPicker.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
