/*
 * Shows the lock's remaining countdown and three lists of timing records (random, manual and
 * referendum), and lets the user apply, add or cancel a timing through TimingViewModel requests.
 * fetchData wires up the host Gen2LockActivity, builds the three adapters, subscribes to the view
 * model and loads all three lists. Each reply lands in an on… handler that either refreshes a list
 * or changes remainingMillis and restarts the countdown. The countdown is a java.util.Timer that
 * ticks every second, moves to the UI thread and lowers remainingMillis by one on each tick.
 * Clicks routed through TimingActionHandler either cancel the current timing or open
 * Gen2LockTimingLockActivity, and that activity's result decides what is reloaded.
 */
package app.timing3;

import app.config.AppConfig;
import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.TimingRecordAdapter;
import app.util.DialogUtil;
import app.base2.LazyFragment;
import androidx.databinding.DataBindingUtil;
import app.binding.FragmentGen2Lock01Binding;
import androidx.core.content.ContextCompat;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.TimeUtils;
import app.util.ToastUtil;
import app.timing.TimingViewModel;

import taldedor.qiui.com.activity.equipment.device.Gen2LockActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockTimingLockActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;

import taldedor.qiui.com.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 锁具定时列表
 */

public class TimingRecordFragment extends LazyFragment {

    /**
     * Null when onCreateView ran without an activity, in which case every method that touches
     * views would fail.
     */
    public FragmentGen2Lock01Binding binding;
    public TimingViewModel viewModel;
    
    /**
     * A value of 1 means online use; onLockClick and the lockType 3 cancel path require it.
     */
    public int mode;
    /**
     * Passed unchanged to Gen2LockTimingLockActivity as the "Status" extra.
     */
    public int status;
    /**
     * Type 3 skips the confirmation dialog and cancels directly when online.
     */
    public int lockType;
    /**
     * Sent only with the binding-info request.
     */
    public String bluetoothAddress;
    public String toyUid;
    /**
     * Together with timingType, identifies the active timing for cancelTimingLock; the countdown
     * shows the second and third lines only while both are non-empty.
     */
    public String timingId;
    public String timingType;
    /**
     * Set on item click and read in onTimingStarted to find the record that was applied: 0 random,
     * 1 manual, 2 referendum.
     */
    public int selectedIndex;
    public int selectedType;
    
    /**
     * Counts down one unit per tick; the timer task changes it only inside runOnUiThread, on the
     * same thread as the reply handlers.
     */
    public long remainingMillis;
    /**
     * Null when no timer exists; stopTimer cancels it and clears the field so startCountdown
     * builds a new one.
     */
    public Timer countdownTimer;
    
    /**
     * Each list is the same object its adapter holds, so onRecordsLoaded changes it in place
     * instead of replacing it.
     */
    public List<ManualTimingRecordsModel.DataBean> manualRecords;
    public TimingRecordAdapter manualAdapter;
    public List<ManualTimingRecordsModel.DataBean> randomRecords;
    public TimingRecordAdapter randomAdapter;
    public List<ManualTimingRecordsModel.DataBean> referendumRecords;
    public TimingRecordAdapter referendumAdapter;
    /**
     * Set in initBinding and cleared in onDestroy; syncLockState and openTimingLock dereference it
     * without a null check.
     */
    public Gen2LockActivity lockActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity the base view is returned and binding and viewModel stay null.
        if (getActivity() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = (FragmentGen2Lock01Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_gen2_lock01, container, false);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(TimingViewModel.class);
        binding.setLifecycleOwner(this);
        // Exposes TimingActionHandler to the layout as its presenter for click bindings.
        binding.setPresenter(new TimingActionHandler());
        return binding.getRoot();
    }

    /**
     * 倒计时显示为00:00并隐藏第二、第三行
     */
    public void resetCountdownDisplay() {
        binding.textFirst.setText("00:00");
        binding.textSecond.setVisibility(View.GONE);
        binding.textThird.setVisibility(View.GONE);
    }

    /**
     * 倒计时
     */
    public void startCountdown() {
        // Zero or a negative value only resets the display; no Timer is created.
        if (remainingMillis <= 0) {
            resetCountdownDisplay();
            return;
        }
        // 初始化倒计时线程
        if (countdownTimer == null) {
            // A cancelled Timer cannot schedule again, which is why stopTimer clears the field.
            // The task below runs once at once and then every 1000 ms.
            countdownTimer = new Timer();
        }
        // 开始倒计时
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A detached fragment skips the tick but does not stop the timer.
                if (getActivity() == null) return;
                // run executes on the Timer's own thread, so views and remainingMillis are handled
                // on the main thread.
                getActivity().runOnUiThread(this::updateCountdown);
            }

            private void updateCountdown() {
                if (remainingMillis > 0L) {
                    // One unit per one-second tick. The four values from splitDuration are joined
                    // with colons as they are, with no zero padding.
                    remainingMillis--;
                    long[] durations = TimeUtils.splitDuration(remainingMillis);
                    // 倒计时显示为00:00:00:00，有定时ID和类型时显示第二和第三行
                    binding.textFirst.setText(durations[0] + ":" + durations[1] + ":" + durations[2] + ":" + durations[3]);
                    // A null or empty value in either field hides both extra lines.
                    if (timingId == null || timingType == null || timingId.length() <= 0 || timingType.length() <= 0) {
                        binding.textSecond.setVisibility(View.GONE);
                        binding.textThird.setVisibility(View.GONE);
                    } else {
                        binding.textSecond.setVisibility(View.VISIBLE);
                        binding.textThird.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Once the count reaches zero, every later tick redraws 00:00 until stopTimer
                    // is called.
                    resetCountdownDisplay();
                }
            }
        }, 0L, 1000L);
    }

    /**
     * 停止倒计时并释放资源
     */
    public void stopTimer() {
        // Cancel and then clear, so a later startCountdown never reuses a dead Timer.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer = null;
        }
    }

    /**
     * 设置定时状态
     *
     * @param remaining 剩余时间
     * @param timingId  定时ID
     * @param timingType 定时类型
     */
    public void setTimingState(long remaining, String timingId, String timingType) {
        // Only stores the values; nothing is redrawn until the next tick or until setBindingInfo
        // restarts the timer.
        this.remainingMillis = remaining;
        this.timingId = timingId;
        this.timingType = timingType;
    }

    /**
     * 设置绑定信息
     *
     * @param mode 模式
     * @param status 锁状态
     * @param lockType 锁类型
     * @param bluetoothAddress 蓝牙地址
     */
    public void setBindingInfo(int mode, int status, int lockType, String bluetoothAddress) {
        this.mode = mode;
        this.status = status;
        this.lockType = lockType;
        this.bluetoothAddress = bluetoothAddress;
        // The countdown starts from whatever setTimingState stored, so setTimingState has to be
        // called first. A running task is replaced, not doubled.
        stopTimer();
        startCountdown();
    }

    /**
     * 监听ViewModel
     */
    public void observeViewModel() {
        //随机定时  数据
        viewModel.getRandomRecordData().observe(this, this::onRandomRecordsLoaded);
        //手动定时  数据
        viewModel.getManualRecordData().observe(this, this::onManualRecordsLoaded);
        //异议记录定时  数据
        viewModel.getPostRecordData().observe(this, this::onReferendumRecordsLoaded);
        // 使用定时倒计时
        viewModel.getUseTimerData().observe(this, this::onTimingStarted);
        // 取消定时倒计时
        viewModel.getClearLockData().observe(this, this::onTimingCancelled);
        // 设备信息  数据
        viewModel.getDeviceInfoData().observe(this, this::onBindingInfoLoaded);
    }

    /**
     * Each of the three handlers passes its own list and adapter pair to onRecordsLoaded.
     */
    private void onRandomRecordsLoaded(ManualTimingRecordsModel model) {
        onRecordsLoaded(model, randomRecords, randomAdapter);
    }

    private void onManualRecordsLoaded(ManualTimingRecordsModel model) {
        onRecordsLoaded(model, manualRecords, manualAdapter);
    }

    private void onReferendumRecordsLoaded(ManualTimingRecordsModel model) {
        onRecordsLoaded(model, referendumRecords, referendumAdapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    /**
     * 设置数据
     */
    public void onRecordsLoaded(ManualTimingRecordsModel model, List<ManualTimingRecordsModel.DataBean> records, TimingRecordAdapter adapter) {
        try {
            // The list is cleared first, so an auth-failed reply leaves the list empty instead of
            // showing stale rows.
            records.clear();
            if (handleAuthFailure(model.getState())) {
                adapter.notifyDataSetChanged();
                return;
            }
            // If getData is null, addAll throws and the catch only logs it, after the list was
            // already cleared.
            records.addAll(model.getData());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.logError("设置数据 错误:" + e);
        }
    }

    /**
     * Applies the clicked record's time on top of what remains: 120 remaining plus a record with
     * timingTime 3600 gives 3720.
     */
    private void onTimingStarted(CurrencyModel model) {
        try {
            if (handleAuthFailure(model.getState())) return;
            syncLockState(); // 与锁具同步
            ToastUtil.showToastCenter(getString(R.string.operation_successful));
            // selectedIndex is not range-checked against the list, only that the list is
            // non-empty; any throw is caught and logged below.
            if (selectedType == 0 && randomRecords.size() > 0) {     //随机
                remainingMillis += randomRecords.get(selectedIndex).getTimingTime();
            }
            if (selectedType == 1 && manualRecords.size() > 0) {     //手动
                remainingMillis += manualRecords.get(selectedIndex).getTimingTime();
            }
            if (selectedType == 2 && referendumRecords.size() > 0) { //异议
                remainingMillis += referendumRecords.get(selectedIndex).getTimingTime();
            }
            // The restart shows the new total at once, since the new task's first run has no
            // delay.
            stopTimer();//停止倒计时
            startCountdown();
            // Reloads the list the record came from so the used record is reflected.
            loadTimingRecords(selectedType);// 重新加载定时记录
        } catch (Exception e) {
            LogUtil.logError("使用定时卷 错误:" + e);
        }
    }

    private void onTimingCancelled(CurrencyDataModel model) {
        try {
            if (handleAuthFailure(model.getState())) return;
            // Empty strings hide the extra countdown lines and are what the next cancel request
            // would send.
            timingId = "";// 清空定时ID
            timingType = "";// 清空定时类型
            remainingMillis = 0L;
            syncLockState();// 同步锁具定时次数
            stopTimer();// 停止定时器
            resetCountdownDisplay();// 重置倒计时显示为00:00 并隐藏第二和第三行
            ToastUtil.showToastCenter(getString(R.string.cancelled_background_timing_lock));
        } catch (Exception e) {
            LogUtil.logError("取消后台定时锁 错误:" + e);
        }
    }

    private void onBindingInfoLoaded(ToyBindingInfoDetailBean bean) {
        try {
            // Only handleAuthFailure's result decides whether the lock sync and countdown update
            // happen.
            if (handleAuthFailure(bean.getState())) return;
            syncLockState(); // 与锁具同步
            // Both branches take the server's value. A fresh countdown replaces the old task only
            // when nothing remained, because a running task reads the new value on its next tick.
            if (remainingMillis > 0L) {
                //同步锁上定时和定时剩余信息
                remainingMillis = Long.parseLong(bean.getData().getTimingTimeMillis());
            } else {
                // A non-numeric string makes parseLong throw; the catch logs it and
                // remainingMillis keeps its old value.
                remainingMillis = Long.parseLong(bean.getData().getTimingTimeMillis());
                stopTimer();
                startCountdown();
            }
        } catch (Exception e) {
            LogUtil.logError("获取设备信息 错误:" + e);
        }
    }

    /**
     * Each list gets a vertical MyLinearLayoutManager, a fixed size and no overscroll glow.
     */
    public void setupRecycler(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化绑定和基础设置
     */
    public void initBinding() {
        // Throws ClassCastException unless the host is a Gen2LockActivity; fetchData calls this
        // first so lockActivity is set before any reply arrives.
        lockActivity = (Gen2LockActivity) getActivity();
        binding.scrollContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 初始化各个适配器
     */
    public void initAdapters() {
        // 初始化随机定时列表
        randomRecords = new ArrayList<>();
        // Adapters and lists are created before observeViewModel, so replies always find a list to
        // fill.
        randomAdapter = new TimingRecordAdapter(getContext(), randomRecords);
        setupRecycler(binding.recyclerFirst, randomAdapter);
        randomAdapter.setOnItemClickListener((v, pos) -> onRandomItemClick(v, pos));

        // 初始化手动定时列表
        manualRecords = new ArrayList<>();
        manualAdapter = new TimingRecordAdapter(getContext(), manualRecords);
        setupRecycler(binding.recyclerSecond, manualAdapter);
        manualAdapter.setOnItemClickListener((v, pos) -> onManualItemClick(v, pos));

        // 初始化异议记录定时列表
        referendumRecords = new ArrayList<>();
        referendumAdapter = new TimingRecordAdapter(getContext(), referendumRecords);
        setupRecycler(binding.recyclerThird, referendumAdapter);
        referendumAdapter.setOnItemClickListener((v, pos) -> onReferendumItemClick(v, pos));
    }

    /**
     * The server's type codes differ from selectedType: random sends "2", manual "1" and
     * referendum "3".
     */
    private void onRandomItemClick(View view, int position) {
        selectedIndex = position;
        selectedType = 0;
        useTimingRecord(randomRecords.get(position).getUid(), "2");
    }

    private void onManualItemClick(View view, int position) {
        selectedIndex = position;
        selectedType = 1;
        useTimingRecord(manualRecords.get(position).getUid(), "1");
    }

    private void onReferendumItemClick(View view, int position) {
        selectedIndex = position;
        selectedType = 2;
        useTimingRecord(referendumRecords.get(position).getUid(), "3");
    }

    /**
     * 与锁具同步
     */
    public void syncLockState() {
        // syncTimingRecords runs only when connectState is 2 and connType is not "1"; the
        // activity's loadTimingRecords runs in every case.
        if (lockActivity.connectState == 2 && !lockActivity.connType.equals("1")) {
            lockActivity.syncTimingRecords();//与锁具同步
        }
        lockActivity.loadTimingRecords();//锁具请求定时 剩余次数
    }

    /**
     * 初始化点击事件
     */
    public class TimingActionHandler {
        /**
         * With lockType 3, online use cancels at once and offline use shows a toast; every other
         * type asks for confirmation first.
         */
        public void onAddClick() {
            if (lockType == 3) {
                if (mode == 1) {//联网
                    cancelTimingLock();//取消后台倒计时锁
                } else {
                    ToastUtil.showToastCenter(getString(R.string.this_device_can_only_be_used_online));
                }
                return;
            }
            showCancelDialog();
        }

        /**
         * Offline use only shows a toast; no activity is opened.
         */
        public void onLockClick() {
            if (mode == 1) {
                openTimingLock();
            } else {
                ToastUtil.showToastCenter(getString(R.string.this_device_can_only_be_used_online));
            }
        }

        /**
         * Each toggle pairs one list with its arrow icon.
         */
        public void toggleRandomSection() {
            toggleSection(binding.recyclerFirst, binding.imageFirst);
        }

        public void toggleManualSection() {
            toggleSection(binding.recyclerSecond, binding.imageSecond);
        }

        public void toggleReferendumSection() {
            toggleSection(binding.recyclerThird, binding.imageThird);
        }
    }

    /*
    ===================================取消后台定时锁===================================
     */

    public void cancelTimingLock() {
        // Sends the current timingId and timingType; after a successful reply onTimingCancelled
        // clears them.
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        params.put("timingId", timingId);
        params.put("timingType", timingType);
        viewModel.requestClearTimerLock(getActivity(), AppConfig.getBaseUrl() + "/feign/toyCancelTimingRecord/cancelTimingLock", params, DialogUtil.createLoadingDialog(getContext(), getString(R.string.cancel_timing_loading) + "..."));
    }

    /**
     * 取消后台定时锁dialog
     */
    public void showCancelDialog() {
        // Without a context no dialog is shown and nothing is cancelled.
        if (getContext() == null) return;
        View inflate = View.inflate(getActivity(), R.layout.d_form_submit, null);
        final AlertDialog dialog = (new AlertDialog.Builder(getContext()))
                .setView(inflate)
                .create();

        TextView content = inflate.findViewById(R.id.dialog_title);
        content.setText(getString(R.string.cancel_timing_lock));

        // Confirming dismisses the dialog and then sends the cancel request; the cancel button
        // only dismisses it.
        inflate.findViewById(R.id.ok).setOnClickListener(v -> onCancelDialogConfirm(dialog, v));

        inflate.findViewById(R.id.cancel).setOnClickListener(v -> dismissDialog(dialog, v));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void onCancelDialogConfirm(AlertDialog dialog, View v) {
        dialog.dismiss();
        cancelTimingLock();
    }


    /*
    ===================================添加后台定时锁===================================
     */

    /**
     * 延时添加后台定时锁
     */
    public void openTimingLock() {
        // Request code 1259 is matched in onActivityResult.
        Intent intent = new Intent(getContext(), Gen2LockTimingLockActivity.class);
        intent.putExtra("toyUid", toyUid);
        intent.putExtra("Status", status);
        // The lock's end time is read from the host activity.
        intent.putExtra("ExpiredLockDateTime", lockActivity.expiredLockDateTime);//拖锁结束时间
        startActivityForResult(intent, 1259);
    }

    /*
    ===================================获取定时记录===================================
     */

    /**
     * 加载定时记录
     *
     * @param type 需要查询的定时类型
     */
    public void loadTimingRecords(int type) {
        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        // Any other type sends no request.
        switch (type) {
            case 0://随机位
                viewModel.requestRandomRecord(getActivity(), AppConfig.getBaseUrl() + "/feign/toyRandomTimingRecord/getRandomTimingRecords", params);
                break;
            case 1://手动
                viewModel.requestManualRecord(getActivity(), AppConfig.getBaseUrl() + "/feign/toyManualTimingRecord/getManualTimingRecords", params);
                break;
            case 2://异议
                viewModel.requestPostRecord(getActivity(), AppConfig.getBaseUrl() + "/feign/toyReferendumTimingRecord/getReferendumTimingRecords", params);
                break;
        }
    }

    /**
     * 获取绑定信息
     */
    public void loadBindingInfo() {
        //请求参数
        Map<String, String> params = new HashMap<>();
        // Its reply reaches onBindingInfoLoaded, which resets remainingMillis from the server.
        params.put("bluetoothAddress", bluetoothAddress);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestDeviceInfo(getActivity(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/getToyBindingInfoDetail", params, DialogUtil.createLoadingDialog(getContext(), getString(R.string.getting_device_info) + "..."));
    }

    /*
     ===================================使用定时记录===================================
     */

    /**
     * 使用定时记录
     *
     * @param timingUid 需要使用的定时UID
     */
    public void useTimingRecord(int timingUid, String type) {
        Map<String, String> params = new HashMap<>();

        // The reply arrives in onTimingStarted through getUseTimerData.
        params.put("timingUid", String.valueOf(timingUid));
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        params.put("type", type);
        viewModel.requestUseTimer(getActivity(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/toyUseTimingRecord", params);
    }


    /**
     * 点击切换列表
     */
    public void toggleSection(RecyclerView recyclerView, ImageView imageView) {
        // Without a context the visibility is left unchanged.
        if (getContext() == null) return;
        // A visible list collapses and gets the shouqi icon; a hidden list expands and gets the
        // zhankai icon.
        if (recyclerView.getVisibility() ==View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.shouqi));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.zhankai));
        }
    }


    /**
     * Static because it touches only the dialog it is given.
     */
    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 设置当前访问设备的UID
     *
     * @param toyUid 设备UID
     */
    public void setToyUid(String toyUid) {
        this.toyUid = toyUid;
        LogUtil.logError("toyUid:" + toyUid);
    }

    /**
     * onActivityResult() 方法，用于接收剩余定时
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 接收 剩余定时
        if (requestCode == 1259 && data != null) {
            // For timingRecordClose02, "1" reloads the manual list and any other value reloads
            // binding info. timingRecordClose01 does the same for the random list, and both keys
            // can be handled in one result.
            if (data.getStringExtra("timingRecordClose02") != null) {
                if (data.getStringExtra("timingRecordClose02").equals("1")) {
                    loadTimingRecords(1);
                } else {
                    // loadBindingInfo passes getActivity to the view model, so it is skipped when
                    // detached.
                    if (getActivity() != null) {
                        loadBindingInfo();//获取绑定信息 调用 设置定时信息
                    }
                }
            }
            if (data.getStringExtra("timingRecordClose01") != null) {
                if (data.getStringExtra("timingRecordClose01").equals("1")) {
                    loadTimingRecords(0);
                } else {
                    if (getActivity() != null) {
                        loadBindingInfo();//获取绑定信息 调用 设置定时信息
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference held since initBinding.
        if (lockActivity != null) {
            lockActivity = null;
        }
        // Cancels the Timer so its thread stops ticking after the fragment is gone.
        stopTimer();// 停止倒计时
    }

    @Override
    public void fetchData() {
        // Order matters: lockActivity and the three lists must exist before observers and the
        // three list requests can deliver replies.
        initBinding();
        initAdapters();
        observeViewModel();
        loadTimingRecords(0);//请求 随机位
        loadTimingRecords(1);//请求 手动
        loadTimingRecords(2);//请求 异议
    }


}
