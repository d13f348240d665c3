/*
 * Lets the user fill eight countdown slots for a second-generation lock, spin a wheel to pick one
 * of them, and send the chosen duration to the server as a random timing record. fetchData builds
 * the wheel, the eight pager panels and the shock range bar. It then restores saved slot values
 * from the local TimeLockDao as JSON and subscribes to two view-model streams. A save reply stores
 * the current slot values under toyUid and then either finishes the host activity with close code
 * "1" or, when timingType is 1, asks the server to use the returned record, whose reply leads to a
 * tip dialog and close code "2". setDeviceArgs must run before fetchData so that toyUid and
 * position are set.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.pager.FragmentListPagerAdapter;
import app.base2.LazyFragment;
import app.binding.FragmentGen2LockTiming01Binding;
import app.ui2.ViewArrays;
import app.timelock.TimeLockDao;
import app.timing.RandomTimingViewModel;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.DateUtils2;
import app.util.ToastUtil;

import taldedor.qiui.com.MyApplication;
import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.bean.network.TimingRecordModel;
import taldedor.qiui.com.database.time_lock.DeviceTimingBean;
import taldedor.qiui.com.database.time_lock.TimeLockBean;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

import taldedor.qiui.com.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import taldedor.qiui.com.view.control.seekbar.OnRangeChangedListener;

import ui.DayPanelFive;
import ui.DayPanelFour;
import ui.DayPanelOne;
import ui.DayPanelSix;
import ui.DayPanelThree;
import ui.DayPanelTwo;
import ui.DurationInputFragment;
import ui.DurationInputFragmentAlt;

// 二代锁随机定时卷
public class RandomTimingFragment extends LazyFragment implements ViewPager.OnPageChangeListener {

    /**
     * Device id compared against stored rows and sent to the server encrypted with a timestamp.
     * setDeviceArgs keeps only the part before the first underscore.
     */
    public String toyUid;
    /**
     * Either 0 or 1, flipped by switchTiming. When it is 1, the save reply is followed by a
     * useExistingTiming request instead of finishing right away.
     */
    public int timingType = 0;
    /**
     * Either 0 or 1, flipped by switchRhythm. When it is 1, shockVolt is added to the request and
     * must be nonzero before the wheel may spin.
     */
    public int shockFlag = 0;
    /**
     * Level computed by NumberUtils.getScoreLevel from the left thumb of the 0 to 100 range bar.
     * It stays 0 until the bar reports a change.
     */
    public int shockVolt = 0;

    /**
     * Position passed to setDeviceArgs, not the pager page. switchRhythmAlt refuses to spin when
     * it is 2 or more, and method parameters named position elsewhere in the class shadow it.
     */
    public int position;

    /**
     * Eight tab labels; index 0 to 7 matches the pager pages and panel1 to panel8.
     * updateIndicators gives the selected one the highlight colour.
     */
    public TextView[] dayLabels;

    /**
     * Eight markers parallel to dayLabels, each shown when its panel holds any non-empty value.
     */
    public TextView[] statusViews;

    /**
     * Set in onCreateView; every other method reaches the views through it.
     */
    public FragmentGen2LockTiming01Binding binding;
    public DayPanelOne panel1;
    public DayPanelTwo panel2;
    public DayPanelThree panel3;
    public DayPanelFour panel4;
    public DayPanelFive panel5;
    public DayPanelSix panel6;
    /**
     * Pages 7 and 8 use a different panel type. They are read through hourText, minuteText and
     * secondText rather than day, hour and minute.
     */
    public DurationInputFragment panel7;
    public DurationInputFragmentAlt panel8;
    /**
     * Snapshot loaded in init and reloaded after each insert. handleTimingSaved uses it to pick
     * update or insert.
     */
    public List<TimeLockBean> savedTimings;
    /**
     * Created in setupViews, so init and handleTimingSaved depend on setupViews having run first.
     */
    public TimeLockDao timeLockStore;
    /**
     * Supplies the two LiveData streams observed in observeViewModel and performs both server
     * requests.
     */
    public RandomTimingViewModel viewModel;

    /**
     * 布局中按钮的点击处理
     */
    public class TimingActions {
        /**
         * 切换定时类型
         */
        public void switchTiming() {
            // Each branch swaps the state and the switch icon together, so the icon stays in step
            // with timingType.
            if (timingType == 0) {
                timingType = 1;
                binding.timingTypeSwitch.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), 2131755392));
            } else {
                timingType = 0;
                binding.timingTypeSwitch.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), 2131755385));
            }
        }

        /**
         * 清除全部
         */
        public void clearTiming() {
            // Resets every label to the unselected colour and hides every status marker before the
            // panels are cleared.
            for (int i = 0; i < dayLabels.length; i++) {
                dayLabels[i].setTextColor(getResources().getColor(2131099895));
                statusViews[i].setVisibility(View.GONE);
            }
            // A panel's views are null until that page's fragment has created its view, hence the
            // check on each one.
            if (panel1.dayView != null) {
                panel1.dayView.setText("");
            }
            if (panel1.hourView != null) {
                panel1.hourView.setText("");
            }
            if (panel1.minuteView != null) {
                panel1.minuteView.setText("");
            }
            // day 2
            if (panel2.dayView != null) {
                panel2.dayView.setText("");
            }
            if (panel2.hourView != null) {
                panel2.hourView.setText("");
            }
            if (panel2.minuteView != null) {
                panel2.minuteView.setText("");
            }
            // day 3
            if (panel3.dayView != null) {
                panel3.dayView.setText("");
            }
            if (panel3.hourView != null) {
                panel3.hourView.setText("");
            }
            if (panel3.minuteView != null) {
                panel3.minuteView.setText("");
            }
            // day 4
            if (panel4.dayView != null) {
                panel4.dayView.setText("");
            }
            if (panel4.hourView != null) {
                panel4.hourView.setText("");
            }
            if (panel4.minuteView != null) {
                panel4.minuteView.setText("");
            }

            // day 5
            if (panel5.dayView != null) {
                panel5.dayView.setText("");
            }
            if (panel5.hourView != null) {
                panel5.hourView.setText("");
            }
            if (panel5.minuteView != null) {
                panel5.minuteView.setText("");
            }

            // day 6
            if (panel6.dayView != null) {
                panel6.dayView.setText("");
            }
            if (panel6.hourView != null) {
                panel6.hourView.setText("");
            }
            if (panel6.minuteView != null) {
                panel6.minuteView.setText("");
            }
            // day 7
            if (panel7.hourInput != null) {
                panel7.hourInput.setText("");
            }
            if (panel7.minuteInput != null) {
                panel7.minuteInput.setText("");
            }
            if (panel7.secondInput != null) {
                panel7.secondInput.setText("");
            }
            // day 8
            if (panel8.hourInput != null) {
                panel8.hourInput.setText("");
            }
            if (panel8.minuteInput != null) {
                panel8.minuteInput.setText("");
            }
            if (panel8.secondInput != null) {
                panel8.secondInput.setText("");
            }

            // ViewPager calls onPageSelected only when the page actually changes. If page 0 was
            // already showing, label 0 would keep the unselected colour set above, so it is
            // recoloured here directly.
            binding.viewPager.setCurrentItem(0);
            dayLabels[0].setTextColor(getResources().getColor(2131099689));
        }


        /**
         * 开启震动
         */
        public void switchRhythm() {
            // Same toggle pattern as switchTiming, applied to shockFlag and its icon.
            if (shockFlag == 0) {
                shockFlag = 1;
                binding.shockSwitch.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), 2131755392));
            } else {
                shockFlag = 0;
                binding.shockSwitch.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), 2131755385));
            }
        }

        /**
         * 开启定时
         */
        public void switchRhythmAlt() {
            // The guards run in order; the first one that fails shows its toast and returns
            // without spinning.
            if (position >= 2) {
                ToastUtil.showToastCenter(getString(2131951902));
                return;
            }
            // With shock on, a level of 0 is rejected. Turning shock off skips this check.
            if (shockFlag == 1 && shockVolt == 0) {
                ToastUtil.showToastCenter(getString(2131952314));
                return;
            }

            // day 1
            if (panel1.day.length() <= 0 && panel1.hour.length() <= 0 && panel1.minute.length() <= 0) {
                // A slot counts as empty only when all three of its values are empty. The toast
                // puts the slot number, 1 to 8, between two fixed strings.
                ToastUtil.showToastCenterWithContext(getString(2131951897) + "1" + getString(2131951898), MyApplication.getAppContext());
                return;
            }
            // day 2
            if (panel2.day.length() <= 0 && panel2.hour.length() <= 0 && panel2.minute.length() <= 0) {
                ToastUtil.showToastCenterWithContext(getString(2131951897) + "2" + getString(2131951898), MyApplication.getAppContext());
                return;
            }
            // day 3
            if (panel3.day.length() <= 0 && panel3.hour.length() <= 0 && panel3.minute.length() <= 0) {
                ToastUtil.showToastCenterWithContext(getString(2131951897) + "3" + getString(2131951898), MyApplication.getAppContext());
                return;
            }
            // day 4
            if (panel4.day.length() <= 0 && panel4.hour.length() <= 0 && panel4.minute.length() <= 0) {
                ToastUtil.showToastCenterWithContext(getString(2131951897) + "4" + getString(2131951898), MyApplication.getAppContext());
                return;
            }
            // day 5
            if (panel5.day.length() <= 0 && panel5.hour.length() <= 0 && panel5.minute.length() <= 0) {
                ToastUtil.showToastCenterWithContext(getString(2131951897) + "5" + getString(2131951898), MyApplication.getAppContext());
                return;
            }
            // day 6
            if (panel6.day.length() <= 0 && panel6.hour.length() <= 0 && panel6.minute.length() <= 0) {
                ToastUtil.showToastCenterWithContext(getString(2131951897) + "6" + getString(2131951898), MyApplication.getAppContext());
                return;
            }
            // day 7
            if (panel7.hourText.length() <= 0 && panel7.minuteText.length() <= 0 && panel7.secondText.length() <= 0) {
                ToastUtil.showToastCenterWithContext(getString(2131951897) + "7" + getString(2131951898), MyApplication.getAppContext());
                return;
            }
            // day 8
            if (panel8.hourText.length() <= 0 && panel8.minuteText.length() <= 0 && panel8.secondText.length() <= 0) {
                ToastUtil.showToastCenterWithContext(getString(2131951897) + "8" + getString(2131951898), MyApplication.getAppContext());
                return;
            }

            // Reached only when all eight slots hold a value. The wheel's position callback,
            // registered in setupViews, is what opens the duration dialog.
            binding.randomWheel.rotateTo(-1);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity the base view is returned, and binding, viewModel and the click
        // callback stay unset.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        // 获取viewBinding
        binding = DataBindingUtil.inflate(
                inflater,
                2131558762,
                container,
                false
        );

        // Scoped to this fragment, so the view model and its LiveData last as long as the
        // fragment.
        viewModel = new ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())
        ).get(RandomTimingViewModel.class);

        binding.setLifecycleOwner(this); // 让viewModel自动监听数据
        // Layout click handlers call into TimingActions, which reads and writes this fragment's
        // fields directly.
        binding.setCallback(new TimingActions()); // 绑定按钮函数
        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        // Order matters: init fills the panels and reads timeLockStore, both created in
        // setupViews, and the observers are attached last.
        setupViews();
        init();
        observeViewModel();
    }


    public void setupViews() {

        // 数据库
        timeLockStore = new TimeLockDao(getContext());

        // 移位
        List<String> arr = new ArrayList<>();
        // Wheel labels in drawing order, starting at 5 and wrapping round to 4. showPanelDialog
        // handles positions 1 to 8 only.
        arr.add("5");
        arr.add("6");
        arr.add("7");
        arr.add("8");
        arr.add("1");
        arr.add("2");
        arr.add("3");
        arr.add("4");

        binding.randomWheel.setStrName(arr);
        // The lambda's position is the wheel's result, not the field of the same name.
        binding.randomWheel.setOnCallBackPosition((position) -> {
            showPanelDialog(position);
        });

        binding.randomWheel.invalidate();

        // 封装数组, 更新标识
        dayLabels = ViewArrays.textViewArray8(
                binding.day01,
                binding.day02,
                binding.day03,
                binding.day04,
                binding.day05,
                binding.day06,
                binding.day07,
                binding.day08);
        // Built in the same order as dayLabels so both arrays share an index.
        statusViews = ViewArrays.textViewArray8(
                binding.state01,
                binding.state02,
                binding.state03,
                binding.state04,
                binding.state05,
                binding.state06,
                binding.state07,
                binding.state08);


        List<Fragment> panels = new ArrayList<>();

        // day 1
        panel1 = new DayPanelOne();
        // day 2
        panel2 = new DayPanelTwo();
        // day 3
        panel3 = new DayPanelThree();
        // day 4
        panel4 = new DayPanelFour();
        // day 5
        panel5 = new DayPanelFive();
        // day 6
        panel6 = new DayPanelSix();
        // day 7
        panel7 = new DurationInputFragment();
        // day 8
        panel8 = new DurationInputFragmentAlt();

        panels.add(panel1);
        panels.add(panel2);
        panels.add(panel3);
        panels.add(panel4);
        panels.add(panel5);
        panels.add(panel6);
        panels.add(panel7);
        panels.add(panel8);

        FragmentListPagerAdapter fpd = new FragmentListPagerAdapter(getChildFragmentManager(), panels);


        binding.viewPager.setAdapter(fpd);
        binding.viewPager.addOnPageChangeListener(this);
        // Keeps all eight pages alive once created, so values entered on one page survive moving
        // to another.
        binding.viewPager.setOffscreenPageLimit(panels.size());// 页面切换的时加载

        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        panel1.setMode(1);
        panel2.setMode(1);
        panel3.setMode(1);
        panel4.setMode(1);
        panel5.setMode(1);
        panel6.setMode(1);
        panel7.setHighlighted(1);
        panel8.setHighlighted(1);


        // Each listener captures its own copy of the index, so tapping label i opens page i.
        for (int i = 0; i < dayLabels.length; i++) {
            // 从0开始
            final int index = i;
            dayLabels[i].setOnClickListener((v) -> onDayLabelClick(index, v));
        }

        /*联动震动强度范围条*/
        binding.rangeSeekBar.setRange(0.0f, 100.0f);
        // Both thumbs start at the ends of the 0 to 100 range. shockVolt is not set from this
        // initial progress.
        binding.rangeSeekBar.setProgress(0.0f, 100.0f);
        binding.rangeSeekBar.setSeekBarMode(1);
        binding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // 只取左侧滑块的值
                shockVolt = NumberUtils.getScoreLevel(leftValue);

            }
        });
        binding.mPlay.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }

    public void init() {
        // Loads every stored row. When several rows match toyUid, the loop keeps the last match.
        savedTimings = timeLockStore.queryAll();
        String data = "";
        for (int i = 0; i < savedTimings.size(); i++) {
            if (savedTimings.get(i).getUid().equals(toyUid)) {
                data = savedTimings.get(i).getData();
            }
        }

        // With no matching row, or an empty data string, the panels keep their defaults.
        if (data.length() > 0) {
            // The JSON has the layout that handleTimingSaved writes. Slots 7 and 8 travel in the
            // Daya, Hour and Minute fields numbered 07 and 08.
            Gson gson = new Gson();
            // Day 1 stores its values and also writes into its views, each checked for null. Days
            // 2 to 8 go through setValues.
            DeviceTimingBean modelFive = gson.fromJson(data, DeviceTimingBean.class);
            // day 1
            panel1.setTime(modelFive.getDaya01(), modelFive.getHour01(), modelFive.getMinute01());
            if (panel1.dayView != null) {
                panel1.dayView.setText(modelFive.getDaya01());
            }
            if (panel1.hourView != null) {
                panel1.hourView.setText(modelFive.getHour01());
            }
            if (panel1.minuteView != null) {
                panel1.minuteView.setText(modelFive.getMinute01());
            }
            // day 2
            panel2.setTime(modelFive.getDaya02(), modelFive.getHour02(), modelFive.getMinute02());
            // day 3
            panel3.setTime(modelFive.getDaya03(), modelFive.getHour03(), modelFive.getMinute03());
            // day 4
            panel4.setTime(modelFive.getDaya04(), modelFive.getHour04(), modelFive.getMinute04());
            // day 5
            panel5.setTime(modelFive.getDaya05(), modelFive.getHour05(), modelFive.getMinute05());
            // day 6
            panel6.setTime(modelFive.getDaya06(), modelFive.getHour06(), modelFive.getMinute06());
            // day 7
            panel7.setTimeValues(modelFive.getDaya07(), modelFive.getHour07(), modelFive.getMinute07());
            // day 8
            panel8.setTimeValues(modelFive.getDaya08(), modelFive.getHour08(), modelFive.getMinute08());

        }

    }


    /**
     * 在observeViewModel中统一管理数据
     */
    public void observeViewModel() {
        // 处理数据：随机定时的保存 和保存已有
        viewModel.getRecordLive().observe(this, model -> {
            // Each save reply from fetchRandomTiming arrives here.
            handleTimingSaved(model);
        });


        // 处理数据：使用已有的卷
        viewModel.getManualLive().observe(this, model -> {
            // Each reply from fetchManualTiming, which useExistingTiming sends, arrives here.
            handleManualRecords(model);
        });
    }


    /**
     * A state that handleAuthFailure flags stops everything, so nothing is stored and nothing is
     * finished. Any exception is logged, never thrown.
     */
    private void handleTimingSaved(TimingRecordModel model) {
        try {
            // 状态校验
            if (handleAuthFailure(model.getState())) return;

            // 卷处理
            try {
                // Copies the panels' current strings into one bean. For slots 7 and 8, hourText,
                // minuteText and secondText fill the Daya, Hour and Minute fields.
                DeviceTimingBean deviceTiming = new DeviceTimingBean();


                // day 1
                deviceTiming.setDaya01(panel1.day);
                deviceTiming.setHour01(panel1.hour);
                deviceTiming.setMinute01(panel1.minute);
                // day 2
                deviceTiming.setDaya02(panel2.day);
                deviceTiming.setHour02(panel2.hour);
                deviceTiming.setMinute02(panel2.minute);
                // day 3
                deviceTiming.setDaya03(panel3.day);
                deviceTiming.setHour03(panel3.hour);
                deviceTiming.setMinute03(panel3.minute);
                // day 4
                deviceTiming.setDaya04(panel4.day);
                deviceTiming.setHour04(panel4.hour);
                deviceTiming.setMinute04(panel4.minute);
                // day 5
                deviceTiming.setDaya05(panel5.day);
                deviceTiming.setHour05(panel5.hour);
                deviceTiming.setMinute05(panel5.minute);
                // day 6
                deviceTiming.setDaya06(panel6.day);
                deviceTiming.setHour06(panel6.hour);
                deviceTiming.setMinute06(panel6.minute);
                // day 7
                deviceTiming.setDaya07(panel7.hourText);
                deviceTiming.setHour07(panel7.minuteText);
                deviceTiming.setMinute07(panel7.secondText);
                // day 8
                deviceTiming.setDaya08(panel8.hourText);
                deviceTiming.setHour08(panel8.minuteText);
                deviceTiming.setMinute08(panel8.secondText);


                Gson gson = new Gson();
                String timingJson = gson.toJson(deviceTiming);
                // Same uid match as in init, made against the savedTimings snapshot.
                boolean alreadyStored = false;
                // Decides update or insert from the snapshot, which is reloaded after each insert,
                // so there is one stored row per toyUid.
                for (int i = 0; i < savedTimings.size(); i++) {
                    // 数据库中是否已有当前设备的数据
                    LogUtil.logError(savedTimings.get(i).getUid() + "   " + toyUid + "    " + savedTimings.get(i).getUid().equals(toyUid));
                    if (savedTimings.get(i).getUid().equals(toyUid)) {
                        alreadyStored = true;
                    }
                }
                if (alreadyStored) {
                    timeLockStore.updateData(toyUid, timingJson);
                } else {
                    // 数据库中没有当前的数据
                    timeLockStore.insert(new TimeLockBean(toyUid, timingJson));
                    // Refreshes the snapshot so that a second save in this fragment updates the
                    // new row instead of inserting another.
                    savedTimings = timeLockStore.queryAll();
                }

            } catch (Exception err) {
                // A storage failure is logged, and handling of the reply still continues to the
                // steps below.
                LogUtil.logError("二代锁 保存随机定时到数据库 错误:" + err);
            }


            // timingType is read when the reply arrives, so a toggle made while the request was
            // pending decides the path.
            if (timingType == 1) {
                // 使用已有的卷
                if (model.getData() != null && model.getData().getUid() != 0) {
                    // With null data or a uid of 0, nothing more happens and the activity stays
                    // open.
                    String timingUid = model.getData().getUid() + "";
                    useExistingTiming(timingUid);
                }
            } else {
                // Plain random timing ends here with close code "1".
                ToastUtil.showToastCenter(getString(2131952361));
                finishWithResult("1");
            }

        } catch (Exception err) {
            LogUtil.logError("二代锁 保存随机定时卷 错误:" + err);
        }
    }


    private void handleManualRecords(ManualTimingRecordsModel model) {
        // "authFailed" sends the user to login; any other state value shows the tip dialog.
        if (model.getState().equals("authFailed")) {
            openLoginScreen();
        } else {
            showTipDialog();
        }
    }

    /**
     * Close code "2" marks the path through useExistingTiming and the tip dialog.
     */
    private void dismissAndClose(AlertDialog dialog, View view) {
        dialog.dismiss();
        finishWithResult("2");
    }


    /**
     * Positions other than 1 to 8 open nothing. Slots 7 and 8 pass their hour, minute and second
     * text into the same three-field dialog.
     */
    private void showPanelDialog(int position) {
        // day 1
        if (position == 1) {
            showDurationDialog(panel1.day, panel1.hour, panel1.minute);
        }
        if (position == 2) {
            showDurationDialog(panel2.day, panel2.hour, panel2.minute);
        }
        if (position == 3) {
            showDurationDialog(panel3.day, panel3.hour, panel3.minute);
        }
        if (position == 4) {
            showDurationDialog(panel4.day, panel4.hour, panel4.minute);
        }
        if (position == 5) {
            showDurationDialog(panel5.day, panel5.hour, panel5.minute);
        }
        if (position == 6) {
            showDurationDialog(panel6.day, panel6.hour, panel6.minute);
        }
        if (position == 7) {
            showDurationDialog(panel7.hourText, panel7.minuteText, panel7.secondText);
        }
        if (position == 8) {
            showDurationDialog(panel8.hourText, panel8.minuteText, panel8.secondText);
        }
    }

    /**
     * Runs on every page change. It recolours all labels and recomputes every status marker from
     * the panels' stored strings, not from their views.
     */
    public final void updateIndicators(int position) {
        for (int i = 0; i < dayLabels.length; i++) {
            if (i == position) {
                // Here position equals i, so this is the current label.
                dayLabels[position].setTextColor(getResources().getColor(2131099689));
            } else {
                dayLabels[i].setTextColor(getResources().getColor(2131099895));
            }
            if (i == 0) {
                if (panel1.day.length() <= 0 && panel1.hour.length() <= 0 && panel1.minute.length() <= 0) {
                    statusViews[i].setVisibility(View.GONE);
                } else {
                    statusViews[i].setVisibility(View.VISIBLE);
                }
            }

            if (i == 1) {
                if (panel2.day.length() <= 0 && panel2.hour.length() <= 0 && panel2.minute.length() <= 0) {
                    statusViews[i].setVisibility(View.GONE);
                } else {
                    statusViews[i].setVisibility(View.VISIBLE);
                }
            }

            if (i == 2) {
                if (panel3.day.length() <= 0 && panel3.hour.length() <= 0 && panel3.minute.length() <= 0) {
                    statusViews[i].setVisibility(View.GONE);
                } else {
                    statusViews[i].setVisibility(View.VISIBLE);
                }
            }

            if (i == 3) {
                if (panel4.day.length() <= 0 && panel4.hour.length() <= 0 && panel4.minute.length() <= 0) {
                    statusViews[i].setVisibility(View.GONE);
                } else {
                    statusViews[i].setVisibility(View.VISIBLE);
                }
            }

            if (i == 4) {
                if (panel5.day.length() <= 0 && panel5.hour.length() <= 0 && panel5.minute.length() <= 0) {
                    statusViews[i].setVisibility(View.GONE);
                } else {
                    statusViews[i].setVisibility(View.VISIBLE);
                }
            }
            if (i == 5) {
                if (panel6.day.length() <= 0 && panel6.hour.length() <= 0 && panel6.minute.length() <= 0) {
                    statusViews[i].setVisibility(View.GONE);
                } else {
                    statusViews[i].setVisibility(View.VISIBLE);
                }
            }
            if (i == 6) {
                if (panel7.hourText.length() <= 0 && panel7.minuteText.length() <= 0 && panel7.secondText.length() <= 0) {
                    statusViews[i].setVisibility(View.GONE);
                } else {
                    statusViews[i].setVisibility(View.VISIBLE);
                }
            }
            if (i == 7) {
                if (panel8.hourText.length() <= 0 && panel8.minuteText.length() <= 0 && panel8.secondText.length() <= 0) {
                    statusViews[i].setVisibility(View.GONE);
                } else {
                    statusViews[i].setVisibility(View.VISIBLE);
                }
            }

        }
    }


    private void onDayLabelClick(int position, View view) {
        // Changing the page triggers onPageSelected, which updates the labels.
        binding.viewPager.setCurrentItem(position);
    }


    public void showTipDialog() {
        // With no context the dialog is skipped, and the activity is not finished.
        if (getContext() == null) return;

        // 弹窗
        View view = View.inflate(getContext(), 2131558659, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();

        // 提示文字
        TextView title = view.findViewById(R.id.title);

        title.setText(getString(2131953646));


        TextView message = view.findViewById(R.id.message);
        message.setText(getString(2131952127));
        // content 点击事件
        view.findViewById(R.id.button_b).setOnClickListener(v -> {
            // button_b is the only button left visible, and outside taps cannot cancel the dialog.
            dismissAndClose(dialog, v);
        });

        // 没有确定按钮
        view.findViewById(R.id.button_a).setVisibility(View.GONE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    public void finishWithResult(String finish) {
        // Sets RESULT_OK with a "respond" extra of "finish" and the given close code, then
        // finishes the host activity. With no activity attached, nothing happens.
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        Intent result = new Intent();
        result.putExtra("respond", "finish");
        result.putExtra("timingRecordClose01", finish);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    public void showDurationDialog(String day, String hour, String minute) {

        if (getContext() == null) return;
        // 弹窗
        View view = View.inflate(getContext(), 2131558696, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();

        TextView hourView = view.findViewById(R.id.hourValue);
        // Empty values show as "0", so the parse on confirm never meets an empty field.
        if (day.length() > 0) {
            hourView.setText(day);
        } else {
            hourView.setText("0");
        }

        TextView minuteView = view.findViewById(R.id.minuteValue);
        if (hour.length() > 0) {
            minuteView.setText(hour);
        } else {
            minuteView.setText("0");
        }

        TextView secondView = view.findViewById(R.id.secondValue);
        if (minute.length() > 0) {
            secondView.setText(minute);
        } else {
            secondView.setText("0");
        }

        // content 点击事件
        view.findViewById(R.id.button_a).setOnClickListener(v -> {
            // Confirming dismisses the dialog and submits at once; this is the dialog's only
            // listener.
            onDurationConfirmed(dialog, hourView, minuteView, secondView, v);
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void onDurationConfirmed(AlertDialog dialog, TextView day, TextView hour, TextView minute, View view) {
        dialog.dismiss();
        // Integer.parseInt throws NumberFormatException on text that is not a plain integer. The
        // fields hold the panel strings or "0".
        int days = Integer.parseInt(day.getText().toString());
        int hours = Integer.parseInt(hour.getText().toString());
        int minutes = Integer.parseInt(minute.getText().toString());
        submitRandomTiming(days, hours, minutes);
    }

    public void submitRandomTiming(int day, int hour, int minute) {
        // Converts to minutes, scaling only positive values. Example: 1 day, 2 hours and 30
        // minutes gives 1440 + 120 + 30 = 1590.
        day = day > 0 ? day * 24 * 60 : day;
        hour = hour > 0 ? hour * 60 : hour;


        int submitTime = day + hour + minute;


        Map<String, String> param = new HashMap<>();// 创建map集合
        param.put("timingTime", submitTime + ""); // 随机定时时间（单位分钟）
        // The device id is joined with the current time string as toyUid_time, then encrypted with
        // EncryptUtil's TIME_STAMP mode.
        param.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        param.put("timingType", timingType + "");
        // shockVolt is sent only with shock on; otherwise the key is absent.
        if (shockFlag == 1) {
            // 震动强度
            param.put("shockVolt", shockVolt + "");
        }
        // The reply comes back through getRecordLive into handleTimingSaved.
        viewModel.fetchRandomTiming(getContext(), (AppConfig.getServerUrl() + "/feign/toyRandomTimingRecord/saveRandomTimingRecord"), param);
    }


    @Override
    public void onDestroy() {
        // No cleanup beyond the base class.
        super.onDestroy();

    }

    public void setDeviceArgs(String toysName, int position) {
        // Read later by switchRhythmAlt to block spinning.
        this.position = position;
        // Example: "abc_2" gives toyUid "abc". A name without an underscore is used whole.
        if (toysName.contains("_")) {
            this.toyUid = toysName.split("_")[0];
        } else {
            this.toyUid = toysName;
        }

    }


    public void useExistingTiming(String timingUid) {
        Map<String, String> param = new HashMap<>();// 创建map集合
        param.put("timingUid", timingUid); // 卷id
        param.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        // Always sends type "2", together with the record id taken from the save reply.
        param.put("type", "2"); //传2
        // The reply comes back through getManualLive into handleManualRecords.
        viewModel.fetchManualTiming(getContext(), (AppConfig.getServerUrl() + "/feign/toyUserBinding/toyUseTimingRecord"), param);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the labels and status markers in step with the page shown.
        updateIndicators(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
