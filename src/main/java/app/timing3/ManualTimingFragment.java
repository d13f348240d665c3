/*
 * Lets the user compose a manual countdown from three picker columns (days, hours, minutes), with
 * optional immediate use and a vibration-reminder strength, and saves it to the server through
 * ManualTimingViewModel. fetchData builds the pickers and click handlers and subscribes to the
 * view model; submitTiming validates the input and calls submitTimingRecord, whose reply arrives
 * in handleTimingRecord. When immediateFlag is 1, that reply's uid is passed on to
 * useTimingRecord, and its reply opens a dialog that finishes the activity with result "2";
 * otherwise the activity finishes with "1" right away. setToyInfo supplies toyUid and timingLimit,
 * which submission reads.
 */
package app.timing3;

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
import androidx.lifecycle.ViewModelProvider;

import app.base2.LazyFragment;
import androidx.databinding.DataBindingUtil;
import app.binding.FragmentGen2LockTiming02Binding;
import androidx.core.content.ContextCompat;
import app.picker.OptionPicker;
import app.picker2.OptionPickerBuilder;
import taldedor.qiui.com.view.control.seekbar.OnRangeChangedListener;
import app.util.DateUtils2;
import app.util.DialogUtil;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.ToastUtil;
import app.timing.ManualTimingViewModel;

import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.bean.network.TimingRecordModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

import taldedor.qiui.com.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//手动
public class ManualTimingFragment extends LazyFragment {

    // 数据绑定
    public FragmentGen2LockTiming02Binding binding;
    // 视图模型
    public ManualTimingViewModel viewModel;

    /**
     * Device id; each request joins it with the current time string and encrypts the result into
     * the toyUid parameter.
     */
    public String toyUid;
    /**
     * Compared against 2 in submitTiming, so a value of 2 or more blocks every submission; it
     * stays 0 unless setToyInfo sets it.
     */
    public int timingLimit;
    /**
     * Either 0 or 1, flipped by layoutOne. It is sent as timingType and decides whether the save
     * reply triggers useTimingRecord.
     */
    public int immediateFlag = 0;
    /**
     * Either 0 or 1, flipped by layoutThree; when it is 1, shockVolt is sent and must not be 0.
     */
    public int remindFlag = 0;
    /**
     * Level derived from the seek bar's left value; it stays 0 until the range listener fires.
     */
    public int shockVolt = 0;

    // 选择器选项数据
    public List<String> hourOptions;
    /**
     * Despite the names, initPickers fills hourOptions with the day column, minuteOptions with
     * hours and secondOptions with minutes, matching the picker labels D, H, M.
     */
    public List<String> minuteOptions;
    public List<String> secondOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity there is no Application for the view model factory, so the base view
        // is returned and binding and viewModel stay null.
        if (getActivity() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = (FragmentGen2LockTiming02Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_gen2_lock_timing02, container, false);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ManualTimingViewModel.class);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        // Every step here uses binding or viewModel, so both must already exist from onCreateView
        // when this runs.
        initPickers();
        initListeners();
        observeViewModel();
    }

    /**
     * 监听ViewModel
     */
    public void observeViewModel() {
        // 添加延时后台定时锁
        viewModel.getRecordLive().observe(this, this::handleTimingRecord);
        // 使用手动定时倒计时
        viewModel.getManualLive().observe(this, this::handleManualRecord);
    }

    /**
     * 添加延时后台定时锁返回
     */
    private void handleTimingRecord(TimingRecordModel model) {
        // A true result from handleAuthFailure for the reply state ends handling here, with no
        // toast and no finish.
        if (handleAuthFailure(model.getState())) return;
        if (immediateFlag == 1) {//立刻使用
            // Missing data or a uid of 0 skips the use request, so the screen stays open with no
            // message.
            if (model.getData() != null && model.getData().getUid() != 0) {
                useTimingRecord(model.getData().getUid() + "");
            }
        } else {// 关闭
            ToastUtil.showToastCenter(getString(R.string.saved_successfully));
            // TimingRecordFragment.onActivityResult reads the timingRecordClose02 extra and
            // reloads its manual list when the value is "1".
            finishWithResult("1");
        }
    }

    private void handleManualRecord(ManualTimingRecordsModel model) {
        if (handleAuthFailure(model.getState())) return;
        // Reaching this point means the record was both saved and applied; the activity closes
        // only when the dialog's ok button is pressed.
        showFinishDialog();
    }

    /**
     * 初始化时间选择器
     */
    public void initPickers() {
        // 构造各时间单位选项列表
        hourOptions = NumberUtils.buildPaddedNumberList(99);   // 天
        // The chosen strings go into textOne, textTwo and textThree, and submitTiming later parses
        // them with Integer.parseInt, so they have to stay numeric.
        minuteOptions = NumberUtils.buildPaddedNumberList(24); // 时
        secondOptions = NumberUtils.buildPaddedNumberList(60); // 分

        // 时间选择后回调
        OptionPicker picker = new OptionPickerBuilder(getContext(),
                (index1, index2, index3, v) -> {
                    // The selection callback and setCallback write the same three texts, so the
                    // display shows whatever the wheels report through either route.
                    binding.textOne.setText(hourOptions.get(index1));
                    binding.textTwo.setText(minuteOptions.get(index2));
                    binding.textThree.setText(secondOptions.get(index3));
                })
                .setCallback((index1, index2, index3) -> {
                    binding.textOne.setText(hourOptions.get(index1));
                    binding.textTwo.setText(minuteOptions.get(index2));
                    binding.textThree.setText(secondOptions.get(index3));
                })
                .setLabels("D", "H", "M")
                .setSelectionMode(24)
                .setItemVisibleCount(6)
                .build();
        picker.setPicker(hourOptions, minuteOptions, secondOptions);


        // The picker is built once here and reused, so each tap reopens the same instance.
        binding.layoutTwo.setOnClickListener(v -> picker.show());

        //震动强度
        binding.rangeSeekBar.setRange(0f, 100f);
        binding.rangeSeekBar.setProgress(0, 100.0f);
        binding.rangeSeekBar.setSeekBarMode(1);
        binding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float minValue, float maxValue, boolean isFromUser) {
                // Only minValue, the left thumb, feeds shockVolt; maxValue is ignored.
                shockVolt = NumberUtils.getScoreLevel(minValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    public void initListeners() {
        binding.layoutOne.setOnClickListener(v -> toggleImmediate(v));
        binding.layoutThree.setOnClickListener(v -> toggleRemind(v));
        binding.textFour.setOnClickListener(v -> resetTime(v));
        binding.textFive.setOnClickListener(v -> submitTiming(v));
    }

    /**
     * 提交定时操作
     */
    private void submitTiming(View v) {
        // With timingLimit at 2 the toast appears and no request is sent.
        if (timingLimit >= 2) {
            ToastUtil.showToastCenter(getString(R.string.timing_has_reached_the_upper_limit));
            return;
        }
        // A reminder with strength 0 is refused; with the reminder off, shockVolt is not checked
        // or sent.
        if (remindFlag == 1 && shockVolt == 0) {
            ToastUtil.showToastCenter(getString(R.string.strength_is_empty));
            return;
        }
        // Only the exact combination "00","00","00" is rejected; for example "00","01","00" passes
        // and is submitted as 60 minutes.
        if (binding.textOne.getText().toString().equals("00") &&
                binding.textTwo.getText().toString().equals("00") && binding.textThree.getText().toString().equals("00")) {
            ToastUtil.showToastCenter(getString(R.string.time_cannot_be_empty));
        } else {
            submitTimingRecord(Integer.parseInt(binding.textOne.getText().toString()), Integer.parseInt(binding.textTwo.getText().toString()), Integer.parseInt(binding.textThree.getText().toString()));
        }
        // The early returns above skip this log; it runs after both outcomes of the time check.
        LogUtil.logError("iMediate:" + immediateFlag + "  remind:" + remindFlag);
    }

    /**
     * 重置时间
     */
    private void resetTime(View v) {
        binding.textOne.setText("00");
        binding.textTwo.setText("00");
        binding.textThree.setText("00");
        ToastUtil.showToastCenter(getString(R.string.reset_time));
    }

    /**
     * 添加定时后台定时锁
     */
    public void submitTimingRecord(int one, int two, int three) {
        // Converts everything to minutes: 1 day, 2 hours and 30 minutes gives 1440 + 120 + 30 =
        // 1590 sent as timingTime.
        if (one > 0) one *= 24 * 60;//天
        if (two > 0) two *= 60;//时
        Map<String, String> params = new HashMap<>();
        params.put("timingTime", one + two + three + "");          //需要定时的分钟数
        // The time string is read at each call, so every request carries a freshly encrypted
        // toyUid.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        params.put("timingType", String.valueOf(immediateFlag)); //定时类型：0-关闭；1-立刻使用
        if (remindFlag == 1) {//震动提醒
            params.put("shockVolt", String.valueOf(shockVolt));//强度
        }
        // The loading dialog is handed to the view model; the reply reaches handleTimingRecord
        // through getRecordLive.
        viewModel.fetchRecordTiming(getContext(), AppConfig.getBaseUrl() + "/feign/toyManualTimingRecord/saveManualTimingRecord", params, DialogUtil.createLoadingDialog(getContext()));
    }

    /**
     * 使用定时记录
     *
     * @param timingUid 需要使用的定时UID
     */
    public void useTimingRecord(String timingUid) {
        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("timingUid", timingUid);//定时Uid
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        // The reply comes back through getManualLive into handleManualRecord, which shows the
        // finish dialog.
        params.put("type", "1");//定时类型：1-手动定时；
        viewModel.fetchManualTimingRecords(getContext(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/toyUseTimingRecord", params, DialogUtil.createLoadingDialog(getContext()));
    }

    /**
     * 完成定时提示
     */

    public void showFinishDialog() {
        // With no context no dialog is shown, so the activity is never finished from this path.
        if (getContext() == null) return;
        View inflate = View.inflate(getContext(), R.layout.d_input, null);
        final AlertDialog dialog = (new AlertDialog.Builder(getContext()))
                .setView(inflate)
                .create();
        TextView title = inflate.findViewById(R.id.title);
        title.setText(getString(R.string.operation_successful));

        TextView content = inflate.findViewById(R.id.content);
        content.setText(getString(R.string.is_it_currently_being_used));
        inflate.findViewById(R.id.ok).setOnClickListener(v -> closeDialog(dialog, v));

        // Only the ok button remains, and outside touches are disabled below, so ok is the button
        // that closes the dialog and finishes the activity.
        inflate.findViewById(R.id.cancel).setVisibility(View.GONE);
        // The window exists only after create, which is why the background is set here and not on
        // the builder.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);//不允许点击窗口外消失
        dialog.show();
    }

    private void closeDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
        // TimingRecordFragment treats any value other than "1" by reloading binding info, which
        // refreshes its countdown.
        finishWithResult("2");
    }

    /**
     * 关闭Fragment并传递结果
     */
    public void finishWithResult(String res) {
        // A detached fragment returns no result and closes nothing.
        if (getActivity() == null) return;
        Intent intent = new Intent();
        intent.putExtra("respond", "finish");
        intent.putExtra("timingRecordClose02", res);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * 切换立即使用状态
     */
    private void toggleImmediate(View v) {
        // The icon is chosen from the old value before it flips: 0 shows the selected icon and
        // then becomes 1.
        if (immediateFlag == 0) setCheckIcon(binding.imageOne, R.mipmap.seletced);
        else setCheckIcon(binding.imageOne, R.mipmap.select_no);
        immediateFlag = (immediateFlag == 0) ? 1 : 0;
    }

    /**
     * 切换震动提醒状态
     */
    private void toggleRemind(View v) {
        if (remindFlag == 0) setCheckIcon(binding.imageTwo, R.mipmap.seletced);
        else setCheckIcon(binding.imageTwo, R.mipmap.select_no);
        remindFlag = (remindFlag == 0) ? 1 : 0;
    }

    /**
     * Must be called before submitting, since toyUid and timingLimit are read only at submit time.
     */
    public void setToyInfo(String toyUid, int timingLimit) {
        this.toyUid = toyUid;
        this.timingLimit = timingLimit;
    }

    /**
     * 设置选中状态图标
     *
     * @param view 图标视图
     * @param id   资源ID
     */
    public void setCheckIcon(ImageView view, int id) {
        // Without a context the icon is left as it is, although the caller still flips the flag.
        if (getContext() == null) return;
        view.setImageDrawable(ContextCompat.getDrawable(getContext(), id));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
