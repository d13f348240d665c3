/*
 * Drives a device-control screen where the user picks an electric mode (three buttons) and/or a
 * vibration mode (five buttons), sets a level, and locks or starts the device. The layout's click
 * handlers reach the ModeClickListener set as the binding's view model, and those handlers change
 * the shared fields electricMode, shockMode, level, running and locked. sendMode turns those
 * fields into a command, sent either as a push through the activity or over Bluetooth, depending
 * on activity.remoteControlFlag. Starting runs a Timer that resends the mode every three seconds,
 * and every stop path goes through stopTimer, which also sends a stop command.
 */
package app.timer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding.FgOperationBinding;

import app.base2.LazyFragment;

import app.ui2.ViewArrays;

import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity;
import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.view.draw.ArcSeekBar;

import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

public class ModeControlFragment extends LazyFragment {
    public FgOperationBinding binding;
    public AnalPlugActivity activity;
    /**
     * Intensity shared by the seek bar and the plus/minus handler; the handler keeps it within 0
     * to 5, while the seek bar writes its truncated progress directly.
     */
    public int level = 0;
    /**
     * 当前电震模式
     */
    public int electricMode = -1;
    /**
     * 当前震动模式
     */
    public int shockMode = -1;
    /**
     * 是否为运行状态
     */
    public boolean running = false;
    /**
     * 是否为锁定状态
     */
    public boolean locked = false;
    /**
     * 定时器
     */
    public Timer mTimer;
    /**
     * Parallel arrays filled in setupViews: a mode index selects the same slot in a button array
     * and its label array, so each pair must keep the same length and order.
     */
    public ImageView[] electricButtons;
    public ImageView[] shockButtons;
    public TextView[] electricLabels;
    public TextView[] shockLabels;

    public void init() {

    }

    /**
     * 重置启动图标
     */
    public void resetStartIcon() {
        // stopTimer both cancels the repeat and sends a stop command, so every caller that resets
        // the icon also stops the device.
        binding.imageBack.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_play));
        stopTimer();
    }


    @SuppressLint("ClickableViewAccessibility")
    public void setupViews() {
        // The cast assumes the host is an AnalPlugActivity; every handler below reads connection
        // state, roles and ids from it.
        activity = ( AnalPlugActivity ) getActivity();

        electricButtons = ViewArrays.imageViewArray3(binding.imageShare,binding.imageEdit,binding.imageDelete);
        electricLabels = ViewArrays.textViewArray3(binding.textSubtitle,binding.textName,binding.textStatus);
        shockButtons = ViewArrays.imageViewArray5(binding.imageLeft,binding.imageRight,binding.imageTop,binding.imageBottom,binding.imageMore);
        shockLabels = ViewArrays.textViewArray5(binding.textValue,binding.textUnit,binding.textLabel,binding.textHint,binding.textFooter);
        binding.scrollContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);

        binding.seekBar.setProgressColor(getResources().getColor(R.color.textDominantColor), getResources().getColor(R.color.shadowColor));


        // Asking the parent not to intercept keeps the scroll container from taking over a drag on
        // the arc; returning false still lets the seek bar handle the touch itself.
        binding.seekBar.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        binding.seekBar.setOnChangeListener(new ArcSeekBar.OnChangeListener() {
            @Override
            public void onStartTracking() {
                binding.textTitle.setText(String.valueOf(level));
            }

            @Override
            public void onProgressChanged(float progress, float max, boolean fromUser) {
                // The float progress is truncated, so 2.7 becomes level 2; the title text is only
                // refreshed when tracking starts or stops.
                level = ( int ) progress;
            }

            @Override
            public void onStopTracking(boolean isTouch) {

                binding.textTitle.setText(String.valueOf(level));
            }

            @Override
            public void onTouchStateChanged(boolean isTouch) {


            }


        });

    }


    /**
     * Bound as the layout's view model, so these public methods are the targets of the screen's
     * clicks.
     */
    public class ModeClickListener {

        /**
         * 点击设备转换锁定状态
         */
        public void onLockClick() {
            if (getContext() == null) return;

            // Any connectState other than 2 blocks the toggle in both directions, including
            // unlocking.
            if (activity.connectState != 2) {
                ToastUtil.showToastCenter(getString(R.string.bluetooth_not_connected));
                return;
            }
            // An electric mode needs a level above 0; a vibration-only selection may lock at level
            // 0.
            if (electricMode != -1 && level == 0) {
                /*未设置电震强度*/
                ToastUtil.showToastCenter(getString(R.string.user_doc_haveset_shockparam));
                return;
            }
            if (electricMode == -1 && shockMode == -1) {
                /*未设置电震和震动模式*/
                ToastUtil.showToastCenter(getString(R.string.user_doc_haveset_shockpattern));
                return;
            }
            /*转换锁定状态*/
            locked = !locked;
            binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), locked ? R.drawable.ic_locked : R.drawable.ic_unlocked));
            /*如果设备为锁定状态则不可启动*/
            if (locked && running) {
                running = false;
                resetStartIcon();
            }
            /*锁定时发送当前模式，解锁时停止*/
            if (locked) {
                sendMode("1");//设置模式
            } else {
                if (activity.remoteControlFlag.equals("1")) {
                    //App方式停止所有振动
                    activity.sendPushWithoutBean("900046", activity.wearerId, activity.controllerId);
                } else {
                    //蓝牙方式停止所有振动
                    activity.getStopAll();
                }
            }

        }

        /**
         * 点击启动/停止按钮
         */
        public void onStartClick() {
            if (getContext() == null) return;
            /*蓝牙未连接*/
            if (!running && activity.connectState != 2) {
                ToastUtil.showToastCenter(getString(R.string.bluetooth_not_connected));
                return;
            }

            /*当前为锁定状态*/
            if (locked) return;


            /*未设置电震强度*/
            if (!running && electricMode != -1 && level == 0) {
                ToastUtil.showToastCenter(getString(R.string.user_doc_haveset_shockparam));
                return;
            }

            /*未设置电震和震动模式*/
            if (electricMode == -1 && shockMode == -1) {
                ToastUtil.showToastCenter(getString(R.string.user_doc_haveset_shockpattern));
                return;
            }


            // Reaching here means the device is unlocked and has at least one valid mode; a start
            // also needs the connection and, for an electric mode, a level above 0.
            running = !running;
            // The icon follows the new running value: pause while running, play when stopped.
            binding.imageBack.setImageDrawable(ContextCompat.getDrawable(getContext(), running ? R.drawable.ic_pause : R.drawable.ic_play));
            if (running) {
                startTimer();
            } else {
                stopTimer();
            }

        }


        /**
         * Toggles the vibration mode at position: tapping the active one clears it, tapping
         * another one moves the selection there.
         */
        public void onShockSelected(int position) {
            if (getContext() == null) return;

            /*当前为锁定状态*/
            if (locked) {
                ToastUtil.showToastCenter(getString(R.string.please_in_unlocked_mode));
                return;
            }

            /*当前角色不可操作*/
            if (activity.jitterRole == 2) {
                ToastUtil.showToastCenter(getString(R.string.current_slave_mode));
                return;
            }


            if (shockMode == position) {
                /*如果当前位置点击位置一致，则关闭当前震动模式*/
                shockMode = -1;
                shockButtons[position].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_vibrator_1));
                shockLabels[position].getPaint().setFakeBoldText(false);
                shockLabels[position].postInvalidate();
                /*如果当前为电击模式为关闭，则停止开始按钮*/
                if (electricMode == -1) {
                    running = false;
                    resetStartIcon();
                }
            } else {

                /*开启新的震动模式*/
                shockMode = position;
                // Every button is redrawn, so the previously selected one is switched off without
                // tracking it separately.
                for (int i = 0; i < shockLabels.length; i++) {
                    shockButtons[i].setImageDrawable(ContextCompat.getDrawable(getContext(), i == position ? R.drawable.ic_vibrator_2 : R.drawable.ic_vibrator_1));
                    shockLabels[i].getPaint().setFakeBoldText(i == position);
                    shockLabels[i].postInvalidate();
                }
            }

        }


        /**
         * Example: at level 5 an index of 1 keeps it at 5, and at level 0 an index of 0 keeps it
         * at 0; any non-zero index counts as plus one.
         */
        public void onLevelChanged(int index) {
            /*index 为 0 时减一, 否则加一, 范围 0~5*/
            level = index == 0 ? Math.max(level - 1, 0) : Math.min(level + 1, 5);
            binding.textTitle.setText(String.valueOf(level));

            // Keeps the arc in step with the value changed by the buttons.
            binding.seekBar.setProgress(level);
        }


        /**
         * 设置电震模式
         */
        public void onElectricSelected(int position) {
            if (getContext() == null) return;

            /*当前为锁定状态*/
            if (locked) {
                ToastUtil.showToastCenter(getString(R.string.please_in_unlocked_mode));
                return;
            }
            LogUtil.logError("shockRole:" + activity.shockRole);
            if (activity.shockRole == 2) {
                /*当前角色不可操作*/
                ToastUtil.showToastCenter(getString(R.string.current_slave_mode));
                return;
            }

            if (electricMode != position) {
                electricMode = position;
                for (int i = 0; i < electricLabels.length; i++) {
                    electricButtons[i].setImageDrawable(ContextCompat.getDrawable(getContext(), i == position ? R.drawable.ic_mode_on : R.drawable.ic_mode_off));
                    electricLabels[i].getPaint().setFakeBoldText(i == position);
                    electricLabels[i].postInvalidate();
                }
                // 强度为0时显示为1
                if (level == 0) {
                    binding.seekBar.setProgress(1);
                    binding.textTitle.setText(String.valueOf(1));
                }
            } else {
                /*如果当前位置点击位置一致，则关闭当前电震模式*/
                electricMode = -1;
                electricButtons[position].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_mode_off));
                electricLabels[position].getPaint().setFakeBoldText(false);
                electricLabels[position].postInvalidate();
                /*如果当前为震动模式为关闭，则停止开始按钮*/
                if (shockMode == -1) {
                    running = false;
                    resetStartIcon();
                }
            }

        }
    }

    /**
     * Mode indexes are 0-based in the fields and sent 1-based, so position 0 goes out as 1. Any
     * lockState other than "0" is treated as the lock case.
     */
    public void sendMode(String lockState) {
        if (activity.remoteControlFlag.equals("1")) {
            //至少选择了一种模式时才发送
            if (electricMode != -1 || shockMode != -1) {

                SendProductBean sendProductBean = new SendProductBean();
                sendProductBean.setPearFlowerElectricLV(level);
                if (electricMode != -1) sendProductBean.setPearFlowerElectricMode(electricMode + 1);
                if (shockMode != -1) sendProductBean.setPearFlowerShockMode(shockMode + 1);
                activity.sendPush(sendProductBean, lockState.equals("0") ? "900045" : "900047", activity.wearerId, activity.controllerId);
            }
        } else {
            // In the Bluetooth path, electric and vibration are sent as two separate commands,
            // each only when its mode is set.
            if (electricMode != -1)
                activity.sendInstantShock(level, electricMode + 1, lockState.equals("0") ? "0" : "1");
            if (shockMode != -1)
                activity.sendInstantJitter(shockMode + 1, lockState.equals("0") ? "0" : "1");

        }

    }

    /**
     * Scheduled with no delay, so the first send happens at once and then every 3000 ms on the
     * Timer's own thread; a Timer is created only when none exists.
     */
    public void startTimer() {
        if (mTimer == null)
            mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // 每3秒发送一次当前模式
                sendMode("0");
            }
        };
        mTimer.schedule(mTimerTask, 0, 3 * 1000);
    }


    public void stopTimer() {
        if (mTimer != null) {
            // A cancelled Timer can't accept new tasks, so the field is cleared to let the next
            // startTimer create a fresh one.
            mTimer.cancel();
        }
        if (mTimer != null) {
            mTimer = null;
        }

        // The stop command is sent even when no timer was running, which is why onDestroy and each
        // deselect can call this unconditionally.
        if (activity.remoteControlFlag.equals("1")) {
            //App方式关闭当前模式
            activity.sendPushWithoutBean("900046", activity.wearerId, activity.controllerId);
        } else {
            //蓝牙方式发送数据
            activity.getStopAll();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            //初始化View
            (binding = DataBindingUtil.inflate(inflater, R.layout.fg_operation, container, false)).setLifecycleOwner(this);
            binding.setViewModel(new ModeClickListener());
            lazyLoad();
            return binding.getRoot();
        }
        // Without an activity, no binding or view model is created.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping on destroy cancels the repeating send and tells the device to stop; it uses
        // activity, so that field must have been set by setupViews.
        stopTimer();
    }

    @Override
    public void fetchData() {
        // init does nothing; setupViews does all of the view wiring.
        init();
        setupViews();
    }

}
