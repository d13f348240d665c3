/*
 * Lets the user pick a duration in days, hours and minutes and submit it as a manual timing for a
 * toy. setPicker and init wire up the picker and buttons. startTiming converts the chosen texts to
 * total minutes and submits them through ManualTimingViewModel, and observeViewModel reacts to the
 * replies. When timingType is 1, the returned record uid is sent in a second request whose reply
 * shows a dialog; otherwise a success toast appears and the activity closes. onCreateView must
 * create binding and viewModel before fetchData runs, and an EventBus event can also close the
 * activity.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.base2.LazyFragment;
import app.binding.FragmentKeyboxTiming02Binding;
import app.picker2.OptionPickerBuilder;
import app.timing.ManualTimingViewModel;
import app.util.DialogUtil;
import app.util.DialogHelper;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.ToastUtil;
import app.model.Payload;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.bean.network.TimingRecordModel;
import taldedor.qiui.com.util.EncryptUtil;

import androidx.core.content.ContextCompat;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.picker.OptionPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToyTimingFragment extends LazyFragment {

    /**
     * Holds 0 or 1, flipped by toggleTimingType and sent as the timingType parameter; it also
     * decides how the record reply is handled.
     */
    public int timingType = 0;

    public ManualTimingViewModel viewModel;

    public FragmentKeyboxTiming02Binding binding;

    public List<String> days; // 天
    public List<String> hours; // 小时
    public List<String> minutes; // 分钟

    /**
     * Two or more uses block startTiming.
     */
    public int usageCount;

    public String toyUid;

    /**
     * The picker returns indexes a, b and c into days, hours and minutes. The lists passed to
     * setPicker must be the same ones the callbacks read. Both callbacks write the same three
     * texts, so the fields always match the wheels.
     */
    public void setPicker() {
        // startTiming compares each text with "00" and parses it as an integer, so these lists
        // must hold numeric strings.
        days = NumberUtils.buildPaddedNumberList(99);
        hours = NumberUtils.buildPaddedNumberList(24);
        minutes = NumberUtils.buildPaddedNumberList(60);


        OptionPicker p = new OptionPickerBuilder(getContext(), (a, b, c, v) -> {
            // 选择后的回调
            binding.firstText.setText(days.get(a));
            binding.secondText.setText(hours.get(b));
            binding.thirdText.setText(minutes.get(c));
        })
                .setCallback((a, b, c) -> {
                    binding.firstText.setText(days.get(a));
                    binding.secondText.setText(hours.get(b));
                    binding.thirdText.setText(minutes.get(c));

                })
                .setLabels("D", "H", "M")// 设置显示的label(三个级别)的值
                .setSelectionMode(24)
                .setTitleRes(6)
                .build();

        p.setPicker(days, hours, minutes);


        // Only the second layout opens the picker; the first layout toggles the timing type.
        binding.secondLayout.setOnClickListener(v -> {
            // 时间选择控件
            p.show();
        });

    }

    @Override
    public void fetchData() {
        setPicker();
        init();
        observeViewModel();
    }


    public void init() {

        binding.firstLayout.setOnClickListener(this::toggleTimingType);
        binding.fourthText.setOnClickListener(this::resetTime);
        binding.fifthText.setOnClickListener(this::startTiming);

    }


    /**
     * 切换 定时类型
     */
    private void toggleTimingType(View view) {


        // The icon is picked from the old value before the flip, so switching to 1 shows the open
        // icon.
        if (timingType == 0) {
            setToggleImage(binding.icon, R.mipmap.icon_switch_open);
        } else {
            setToggleImage(binding.icon, R.mipmap.icon_lock);
        }

        timingType = timingType == 0 ? 1 : 0;

    }

    /**
     * 重置时间
     */
    private void resetTime(View view) {
        // Setting all three fields to "00" makes startTiming refuse to submit until a new duration
        // is picked.
        binding.firstText.setText("00");
        binding.secondText.setText("00");
        binding.thirdText.setText("00");
        ToastUtil.showToastCenter(getString(R.string.auth__reset_timing_hint));
    }

    /**
     * 开始定时
     */
    private void startTiming(View view) {


        if (usageCount >= 2) {
            ToastUtil.showToastCenter(getString(R.string.toy__timing_limit_hint));
            return;
        }


        // Any one non-zero field is enough to submit; when all three are "00", a hint is shown
        // instead.
        if (!binding.firstText.getText().toString().equals("00") || !binding.secondText.getText().toString().equals("00") || !binding.thirdText.getText().toString().equals("00")) {

            submitManualTiming(Integer.parseInt(binding.firstText.getText().toString()),
                    Integer.parseInt(binding.secondText.getText().toString()),
                    Integer.parseInt(binding.thirdText.getText().toString()));

        } else {
            ToastUtil.showToastCenter(getString(R.string.multi_add_timing_hint));
        }

        // Logged on every path except the usage-limit return.
        LogUtil.logError("iMediate:" + timingType);


    }

    /******************* 定时的网络请求 **********************/

    /**
     * 提交手动定时
     *
     * @param full  天数
     * @param hour  小时
     * @param third 分钟
     */
    public void submitManualTiming(int full, int hour, int third) {
        // Builds the total in minutes: 1 day, 2 hours and 30 minutes give 1440 + 120 + 30 = 1590,
        // and zero fields stay zero.
        if (full > 0) {
            full = full * 24 * 60;
        }

        if (hour > 0) {
            hour = hour * 60;
        }

        Map<String, String> params = new HashMap<>();
        params.put("timingTime", String.valueOf(full + hour + third));
        // The toy uid is joined to the current time string with "_" and passed through EncryptUtil
        // in its TIME_STAMP mode; submitTimingUid builds the same value.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        params.put("timingType", String.valueOf(timingType));

        viewModel.fetchRecordTiming(getContext(), prefs.getBaseUrl() + "/feign/toyManualTimingRecord/saveManualTimingRecord",
                params, DialogUtil.createLoadingDialog(getContext()));

    }

    /**
     * 提交定时uid
     */
    public void submitTimingUid(String timingUid) {

        // Called only after a record save in timing type 1 returns a non-zero uid; its reply opens
        // the timing dialog.
        Map<String, String> params = new HashMap<>();
        params.put("timingUid", timingUid);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        params.put("type", "1");

        viewModel.fetchManualTimingRecords(getContext(), prefs.getBaseUrl() + "/feign/toyUserBinding/toyUseTimingRecord",
                params, DialogUtil.createLoadingDialog(getContext()));

    }


    public void observeViewModel() {

        viewModel.getRecordLive().observe(this, (TimingRecordModel data) -> {

            // When handleAuthFailure returns true for the reply state, the rest of the reply is
            // ignored.
            if (handleAuthFailure(data.getState())) {
                return;
            }

            if (timingType == 1) {

                // A null data object or a uid of 0 sends nothing further and leaves the screen
                // open.
                if (data.getData() != null && data.getData().getUid() != 0) {
                    submitTimingUid("" + data.getData().getUid());
                }

            } else {
                ToastUtil.showToastCenter(getString(R.string.dialog_r18_success_hint));
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

        });

        viewModel.getManualLive().observe(this, (ManualTimingRecordsModel data) -> {

            if (handleAuthFailure(data.getState())) {
                return;
            }

            if (getContext() != null) {
                new DialogHelper().showTimingDialog(getContext());
            }

        });

    }


    public void setToyInfo(String toyUid, int usageCount) {
        this.toyUid = toyUid;
        this.usageCount = usageCount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keybox_timing02, container, false);

            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ManualTimingViewModel.class);

            binding.setLifecycleOwner(this);

            // The check stops a recreated view from registering twice, which EventBus rejects with
            // an exception; onDestroy unregisters.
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
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload messageEvent) {

        // Only an event named "dialogTimingVolume" is acted on: it stores "0" as the timing volume
        // and closes the activity.
        if (messageEvent.getName() != null) {

            if (messageEvent.getName().equals("dialogTimingVolume")) {

                prefs.setTimingVolume("0");

                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

        }

    }


    /**
     * 设置定时图标
     */
    public void setToggleImage(ImageView iv, int id) {
        // Does nothing while the fragment has no context.
        if (getContext() != null) {
            iv.setImageDrawable(ContextCompat.getDrawable(getContext(), id));
        }
    }
}
