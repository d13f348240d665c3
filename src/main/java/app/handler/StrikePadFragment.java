/*
 * Drives a strike pad screen: a range seek bar sets the output strength, an animated level meter
 * shows hit intensity, and a counter shows clicks. The seek bar's left thumb stores voltage, and
 * on release the value goes either to the activity's sendProduct when bluetoothNotified is 1, or
 * to a server call whose encrypted reply is decrypted into a Bluetooth command and sent by the
 * activity. The level meter runs on two java.util.Timer threads: one climbs level toward
 * targetLevel, then the other decays it once the target is reached. The fields deviceState,
 * bluetoothNotified, toyStatus and the two user ids are read from the hosting StrikePadActivity
 * and gate every action.
 */
package app.handler;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LazyFragment;
import app.binding.FragmentStrikePad01Binding;
import app.music.CurrencyUpdateApi;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.strikepad.SPGameModeActivity;
import taldedor.qiui.com.activity.equipment.strikepad.StrikePadActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import taldedor.qiui.com.view.control.seekbar.OnRangeChangedListener;

public class StrikePadFragment extends LazyFragment {

    public FragmentStrikePad01Binding binding;
    public StrikePadActivity activity;
    public CurrencyUpdateApi viewModel;    // 负责处理音量更新的数据源
    public Timer increaseTimer;
    public Timer decreaseTimer;
    public int level = 0;
    public int targetLevel = 0;
    public boolean holding = false;
    public int voltage = 0;
    public int clickCount = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_strike_pad01, container, false);
            // The handler is set on the binding so the layout's click bindings call
            // GameModeHandler methods.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(CurrencyUpdateApi.class);
            binding.setLifecycleOwner(this);
            binding.setHandler(new GameModeHandler());
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Each button refuses to act while bluetoothNotified is 1 and shows a toast; otherwise
     * deviceState 2 allows the action and any other state opens the activity's menu.
     */
    public class GameModeHandler {
        public void onGameModeClick() {
            if(activity.bluetoothNotified == 1){
                ToastUtil.showToastCenter(getString(R.string.long_range_control));
                return;
            }
            if (activity.deviceState == 2) {
                Intent intent = new Intent(getContext(), SPGameModeActivity.class);
                // In toyStatus 3, the game mode screen gets the other party's id: the wearer when
                // the current user is the controller, otherwise the controller.
                if (activity.toyStatus == 3) {
                    if (String.valueOf(activity.controllerUserId).equals(prefs.getUid())) {
                        intent.putExtra("otherUserId", activity.wearerUserId);
                    } else {
                        intent.putExtra("otherUserId", activity.controllerUserId);
                    }
                }
                startActivity(intent);
            } else {
                activity.showMenu();    // 显示菜单
            }
        }

        public void onConnectClick() {
            if(activity.bluetoothNotified == 1){
                ToastUtil.showToastCenter(getString(R.string.long_range_control));
                return;
            }
            if (activity.deviceState == 2) {
                showExitDialog();
            } else {
                activity.showMenu();    // 显示菜单
            }
        }

        public void onCancel(){
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timers are cancelled so their background tasks stop calling setLevel on this
        // fragment's views after it is gone.
        stopTimers();   // 停止定时器
        if (activity != null) activity = null;
    }

    @Override
    public void fetchData() {
        setupRangeSeekBar();    // 设置尺拉条
        init();
        observeCommand();       // 观察命令例如获取蓝牙命令
    }

    public int getClickCount() {
        return clickCount;
    }

    /**
     * Both timers are cancelled and also nulled. A cancelled java.util.Timer throws
     * IllegalStateException on schedule, so startLevelTimer creates fresh timers each time.
     */
    public void stopTimers() {
        if (increaseTimer != null) increaseTimer.cancel();
        if (increaseTimer != null) increaseTimer = null;
        if (decreaseTimer != null) decreaseTimer.cancel();
        if (decreaseTimer != null) decreaseTimer = null;
    }

    public void init() {

    }

    public void setupRangeSeekBar() {
        activity = (StrikePadActivity) getActivity();
        binding.rangeSeekBar.setRange(0, 100);
        // The right thumb is pinned at 100 and disabled, so only the left thumb moves and
        // leftValue alone carries the chosen strength.
        binding.rangeSeekBar.setProgress(0,100);
        binding.rangeSeekBar.getRightSeekBar().setEnabled(false);
        binding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                LogUtil.logError("AstrikePadActivity.isConn:"+activity.deviceState);
                LogUtil.logError("AstrikePadActivity.isLongRange:"+activity.bluetoothNotified);
                // Releasing the thumb while deviceState is not 2 snaps it back to 0 and opens the
                // menu instead of sending anything.
                if(activity.deviceState == 2) {
                    if(activity.bluetoothNotified==1){
                        SendProductBean bean = new SendProductBean();
                        bean.setStrikePadVoltage(voltage);
                        activity.sendProduct(bean,""+activity.controllerUserId,""+activity.wearerUserId, "900044");

                    }else {
                        setVolt(String.valueOf(voltage));
                    }
                }else{
                    binding.rangeSeekBar.setProgress(0);
                    activity.showMenu();    // 显示菜单
                }
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // voltage only follows the thumb while the device is connected or
                // bluetoothNotified is 1, so in other states the displayed step reflects the last
                // stored value.
                if(activity.deviceState==2||activity.bluetoothNotified==1){
                    voltage = (int) leftValue;
                }
                // The 0 to 100 voltage is shown as a step from 0 to 5 in bands of 20: 0 shows 0,
                // 15 shows 1, 45 shows 3, 100 shows 5.
                if(voltage<=0){
                    binding.volumeText.setText(String.valueOf(0));
                }else if(voltage<=20){
                    binding.volumeText.setText(String.valueOf(1));
                }else if(voltage<=40){
                    binding.volumeText.setText(String.valueOf(2));
                }else if(voltage<=60){
                    binding.volumeText.setText(String.valueOf(3));
                }else if(voltage<=80){
                    binding.volumeText.setText(String.valueOf(4));
                }else if(voltage<=100){
                    binding.volumeText.setText(String.valueOf(5));
                }
            }
        });
    }

    /**
     * 设置目标等级
     *
     */
    public void setTargetLevel(int targetL) {
        // Clearing holding re-enables the climb task and stops any decay still running from the
        // previous hit.
        this.holding = false;
        // Targets above 100 are clamped to 100; a negative target is kept, and the climb task then
        // never moves the level because it requires targetLevel to be at least 0.
        this.targetLevel = targetL> 100 ? 100 : targetL;
        startLevelTimer();
    }

    /**
     * 音量变化处理
     *
     */
    public void onVolumeChanged(int newLevel) {
        LogUtil.logError("BstrikePadActivity.isConn:"+activity.deviceState);
        LogUtil.logError("BstrikePadActivity.isLongRange:"+activity.bluetoothNotified);
        binding.rangeSeekBar.setProgress(newLevel);
        // The stored voltage field is sent, not newLevel itself.
        setVolt(String.valueOf(voltage));
    }

    public void startLevelTimer() {
        // Existing timers are cancelled first so only one climb and one decay task ever drive
        // level.
        stopTimers();
        // A fresh Timer is needed each time because a cancelled one cannot schedule again; this
        // one runs the decay and is stored in increaseTimer so stopTimers can cancel it.
        final Timer decayTimer = new Timer();
        this.increaseTimer = decayTimer;
        this.decreaseTimer = new Timer();
        this.decreaseTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (targetLevel >= 0 && !holding) {
                    // Every 10 ms the level moves one step toward the target; the post-increment
                    // passes the value before the step, so from level 3 toward 5, setLevel gets 3
                    // and level becomes 4.
                    setLevel(level < targetLevel ? level++ : level--);
                    if (level == targetLevel) {
                        // Setting holding stops further climbing, so the decay task below is
                        // scheduled only once per target.
                        holding = true;
                        try {
                            // After a 360 ms pause the level falls by one every 5 ms while holding
                            // stays true; from 40 that reaches 0 about 200 ms later.
                            decayTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Once level has dropped below 0 the decay task does nothing
                                    // further, so the meter rests at 0.
                                    if (level < 0) {
                                        return;
                                    }
                                    if (holding) {
                                        setLevel(level--);
                                    }
                                }
                            }, 360, 5);
                        } catch (Exception e) {
                            LogUtil.logError("定时器加载数据错误：" + e.toString());
                        }
                    }
                }
            }
        }, 0, 10);
    }

    /**
     * 设置当前等级
     *
     * @param currentLevel 当前等级值
     */
    public void setLevel(int currentLevel) {
        // Negative values from the decay's final step are shown as 0.
        if (currentLevel < 0) currentLevel = 0;
        int finalCurrentLevel = currentLevel;
        if (getActivity() != null) {
            // setLevel is called from timer threads, so the text update is posted to the UI
            // thread; the progress bar is set directly on the caller's thread.
            getActivity().runOnUiThread(() -> this.setLevelText(finalCurrentLevel));
        }
        binding.levelProgress.setProgress(currentLevel);
    }

    /**
     * 设置等级文本
     *
     */
    private void setLevelText(int currentLevel) {
        binding.levelText.setText(String.valueOf(currentLevel));
    }

    /**
     * 显示退出对话框
     */
    public final void showExitDialog() {
        if (getContext() == null) return;
        View view = View.inflate(getContext(), R.layout.dialog_exit, null);
        AlertDialog newDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        View confirm = view.findViewById(R.id.exit_confirm);
        confirm.setOnClickListener(v -> this.onExitConfirmed(newDialog, v));
        // The window background is made transparent so only the custom dialog layout is visible.
        newDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        newDialog.show();
    }

    private void onExitConfirmed(AlertDialog newDialog, View view) {
        newDialog.dismiss();
        stopStrikePad();
    }

    /**
     * 通知活动发送指令并查询玩具状态
     */
    public void stopStrikePad() {
        // The open command is sent before the state query, so the queried state reflects the stop.
        activity.sendOpenCommand();
        activity.queryToyState();
    }

    /**
     * 设置电压
     *
     */
    public void setVolt(String count) {
        Map<String, String> params = new HashMap<>();
        params.put("volt", count);
        // The toy id is sent as an encrypted string of the toy uid joined by an underscore to the
        // current time string, not as the plain uid.
        String currentTimestamp = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, activity.toyUid + "_" + DateUtils2.getCurrentTimeString());
        params.put("toyUid", currentTimestamp);
        String url = prefs.getHttpUrl() + "/feign/toyBeatPatBluetooth/setVolt";
        // The reply arrives through getCurrencyLiveData and is handled by onCommandReceived.
        viewModel.requestCurrencyUpdate(getContext(), url, params);
    }

    /**
     * 监听蓝牙命令
     */
    public void observeCommand() {
        viewModel.getCurrencyLiveData().observe(this, this::onCommandReceived);
    }

    private void onCommandReceived(CurrencyDataModel baseModle) {
        if (handleAuthFailure(baseModle.getState())) return;
        // The server reply data is an encrypted Bluetooth command, which is decrypted and
        // forwarded to the device by the activity.
        String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, baseModle.getData());
        // pendingAction is set before sendCommand so the activity already sees action 4 while
        // handling this command.
        activity.pendingAction = 4;
        activity.sendCommand(decrypt);
    }

    /**
     * 增加点击次数并更新UI文本
     */
    public void incrementClickCount() {
        // The counter only grows here; setCountText changes the shown text without touching
        // clickCount.
        clickCount++;
        binding.countText.setText(String.valueOf(clickCount));
    }

    /**
     * 设置点击次数文本
     *
     * @param value 点击次数
     */
    public void setCountText(String value) {
        binding.countText.setText(value);
    }
}
