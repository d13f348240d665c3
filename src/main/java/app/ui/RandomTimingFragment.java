/*
 * Edits eight timing slots for one device uid and saves them both to a server and to a local
 * table. The eight slot fragments are pages of a ViewPager, with matching tab and indicator
 * arrays. A rotating slot picker opens a day, hour and minute dialog for the chosen slot, and
 * confirming it sends the total in minutes through RandomTimingViewModel. When the save result
 * arrives, the current texts of all eight slots are stored as Gson JSON keyed by toyUid, then the
 * activity closes or, in mode 1, the returned record is bound with a second request. fetchData
 * runs setupViews, init and observeViewModel in that order, because the later two use the DAO and
 * slot fragments the first one creates.
 */
package app.ui;

import app.config.AppConfig;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.base2.LazyFragment;
import app.binding.FragmentKeyboxTiming01Binding;
import app.model.Payload;
import app.pager.FragmentListPagerAdapter;
import app.timelock.TimeLockDao;
import app.timing.RandomTimingViewModel;
import app.ui2.ViewArrays;
import app.util.DialogHelper;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.MyApplication;
import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.bean.network.TimingRecordModel;
import taldedor.qiui.com.database.time_lock.DeviceTimingBean;
import taldedor.qiui.com.database.time_lock.TimeLockBean;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.DayPanelFive;
import ui.DayPanelFour;
import ui.DayPanelOne;
import ui.DayPanelSix;
import ui.DayPanelThree;
import ui.DayPanelTwo;
import ui.DurationInputFragment;
import ui.DurationInputFragmentAlt;

public class RandomTimingFragment extends LazyFragment implements ViewPager.OnPageChangeListener {

    public TimeLockDao timeLockDao;
    public DayPanelOne slot1;
    public FragmentKeyboxTiming01Binding binding;
    /**
     * Holds only the part before the first "_" of the uid given to setToyInfo. It keys the local
     * row and is encrypted into each request.
     */
    public String toyUid;
    public DayPanelFive slot5;
    public DayPanelSix slot6;
    public DurationInputFragment slot7;
    public DurationInputFragmentAlt slot8;
    public DayPanelThree slot3;
    public DayPanelTwo slot2;
    public DayPanelFour slot4;
    /**
     * Either 0 or 1, flipped by ActionHandler.toggleMode. It is sent as timingType. After a save,
     * 1 binds the returned record and 0 shows a toast and closes the activity.
     */
    public int mode = 0;
    /**
     * Every row of the local table, loaded by init and reloaded after each insert, so that a
     * second save for the same uid updates instead of inserting.
     */
    public List<TimeLockBean> timingList;
    public RandomTimingViewModel viewModel;
    /**
     * Set by setToyInfo. submit stops with a toast when it is 2 or more.
     */
    public int maxTimings;
    /**
     * Observer for the save result. Unless handleAuthFailure returns true for the state, it
     * snapshots the slots' current texts, not the dialog values that were sent, into one bean. It
     * then upserts that bean for toyUid and continues by mode.
     */
    private void handleRandomTimingResult(TimingRecordModel model) {
        try {
            if (handleAuthFailure(model.getState())) {
                return;
            }
            try {
                DeviceTimingBean deviceTimingBean = new DeviceTimingBean();
                deviceTimingBean.setDaya01(slot1.day);
                deviceTimingBean.setHour01(slot1.hour);
                deviceTimingBean.setMinute01(slot1.minute);

                deviceTimingBean.setDaya02(slot2.day);
                deviceTimingBean.setHour02(slot2.hour);
                deviceTimingBean.setMinute02(slot2.minute);

                deviceTimingBean.setDaya03(slot3.day);
                deviceTimingBean.setHour03(slot3.hour);
                deviceTimingBean.setMinute03(slot3.minute);

                deviceTimingBean.setDaya04(slot4.day);
                deviceTimingBean.setHour04(slot4.hour);
                deviceTimingBean.setMinute04(slot4.minute);

                deviceTimingBean.setDaya05(slot5.day);
                deviceTimingBean.setHour05(slot5.hour);
                deviceTimingBean.setMinute05(slot5.minute);


                deviceTimingBean.setDaya06(slot6.day);
                deviceTimingBean.setHour06(slot6.hour);
                deviceTimingBean.setMinute06(slot6.minute);

                // Slots 7 and 8 keep hour, minute and second texts, which are written into the
                // bean's day, hour and minute fields. init reads them back in the same order, so
                // both sides must change together.
                deviceTimingBean.setDaya07(slot7.hourText);
                deviceTimingBean.setHour07(slot7.minuteText);
                deviceTimingBean.setMinute07(slot7.secondText);


                deviceTimingBean.setDaya08(slot8.hourText);
                deviceTimingBean.setHour08(slot8.minuteText);
                deviceTimingBean.setMinute08(slot8.secondText);


                String deviceTiming = new Gson().toJson(deviceTimingBean);
                boolean exist = false;
                // Whether a row exists is decided from timingList as loaded by init() and
                // reloaded after each insert. Update when toyUid is present, otherwise insert.
                for (int i = 0; i < timingList.size(); i++) {
                    LogUtil.logError(timingList.get(i).getUid() + "   " + toyUid + "    " + timingList.get(i).getUid().equals(toyUid));
                    if (timingList.get(i).getUid().equals(toyUid)) {
                        exist = true;
                    }
                }
                if (exist == true) {
                    timeLockDao.updateData(toyUid,deviceTiming);
                } else {
                    timeLockDao.insert(new TimeLockBean(toyUid, deviceTiming));
                    // The reload makes the new row visible to the exist check of the next result
                    // for this fragment.
                    timingList = timeLockDao.queryAll();
                }
            } catch (Exception e) {
                LogUtil.logError("钥匙盒 保存随机定时到数据库 错误:" + e);
            }
            // In mode 1 a second request goes out only when the response carries data with a
            // non-zero uid. For example, uid 42 is passed on as "42".
            if (mode == 1) {
                //绑定自定义计时
                if ((model.getData() != null && model.getData().getUid() != 0)) {
                    bindTimingRecord(model.getData().getUid() + "");
                }
            } else {
                //随机计时
                ToastUtil.showToastCenter(getString(R.string.set_timer_success));
                // finish is skipped when the fragment is no longer attached, though the toast
                // still shows.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            LogUtil.logError("钥匙盒 保存随机定时卷 错误:" + e);
        }
    }

    /**
     * A failed state stops here. Otherwise the timing dialog shows only while a context is
     * attached.
     */
    private void handleManualTimingResult(ManualTimingRecordsModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }

        if(getContext()!=null){
            new DialogHelper().showTimingDialog(getContext());
        }
    }


    /**
     * Callback from the slot picker. Positions 1 to 8 map to slot1 to slot8 and any other value
     * opens nothing. Slots 7 and 8 hand their hour, minute and second texts to the dialog's day,
     * hour and minute fields.
     */
    private void onSlotSelected(int position) {
        if (position == 1) {
            showTimeEditDialog(slot1.day, slot1.hour, slot1.minute);
        }

        if (position == 2) {
            showTimeEditDialog(slot2.day, slot2.hour, slot2.minute);
        }


        if (position == 3) {
            showTimeEditDialog(slot3.day, slot3.hour, slot3.minute);
        }

        if (position == 4) {
            showTimeEditDialog(slot4.day, slot4.hour, slot4.minute);
        }

        if (position == 5) {
            showTimeEditDialog(slot5.day, slot5.hour, slot5.minute);
        }


        if (position == 6) {
            showTimeEditDialog(slot6.day, slot6.hour, slot6.minute);
        }


        if (position == 7) {
            showTimeEditDialog(slot7.hourText, slot7.minuteText, slot7.secondText);
        }


        if (position == 8) {
            showTimeEditDialog(slot8.hourText, slot8.minuteText, slot8.secondText);
        }
    }

    /**
     * Dismisses first, then parses the three fields. Integer.parseInt throws on empty or
     * non-numeric text. showTimeEditDialog starts each field at "0" when the slot value is empty.
     */
    private void onEditConfirmed(
            AlertDialog dialog,
            TextView tvDay,
            TextView tvHour,
            TextView tvMinute,
            View confirmView) {

        dialog.dismiss();
        saveRandomTiming(
                Integer.parseInt(tvDay.getText().toString()),
                Integer.parseInt(tvHour.getText().toString()),
                Integer.parseInt(tvMinute.getText().toString())
        );
    }

    /**
     * uid must not be null. For "abc_123" toyUid becomes "abc", and a uid without "_" is kept
     * whole.
     */
    public void setToyInfo(String uid, int maxTimings) {
        if (uid.contains("_")) {
            this.toyUid = uid.split("_")[0];
        } else {
            this.toyUid = uid;
        }
        this.maxTimings = maxTimings;
    }


    /**
     * Colours the selected tab and shows each indicator whose slot has any non-empty field. Index
     * i is checked against slot i+1. It needs tabs, indicators and the slots from setupViews, and
     * it runs from onPageSelected.
     */
    public final void updateTabIndicators(int selectedIndex) {
        for (int i = 0; i < tabs.length; i++) {

            if (i == selectedIndex) {
                tabs[selectedIndex]
                        .setTextColor(getResources().getColor(R.color.color_d89625));
            } else {
                tabs[i].setTextColor(getResources().getColor(R.color.color_808080));
            }
            if (i == 0) {
                // A slot counts as set if any one of its three texts is non-empty. For example,
                // day "", hour "2", minute "" shows the indicator.
                if (slot1.day.length() > 0 ||
                        slot1.hour.length() > 0 ||
                        slot1.minute.length() > 0) {
                    indicators[i].setVisibility(View.VISIBLE);
                } else {
                    indicators[i].setVisibility(View.GONE);
                }
            }
            if (i == 1) {
                if (slot2.day.length() > 0 ||
                        slot2.hour.length() > 0 ||
                        slot2.minute.length() > 0) {
                    indicators[i].setVisibility(View.VISIBLE);
                } else {
                    indicators[i].setVisibility(View.GONE);
                }
            }
            if (i == 2) {
                if (slot3.day.length() > 0 ||
                        slot3.hour.length() > 0 ||
                        slot3.minute.length() > 0) {
                    indicators[i].setVisibility(View.VISIBLE);
                } else {
                    indicators[i].setVisibility(View.GONE);
                }
            }

            if (i == 3) {
                if (slot4.day.length() > 0 ||
                        slot4.hour.length() > 0 ||
                        slot4.minute.length() > 0) {
                    indicators[i].setVisibility(View.VISIBLE);
                } else {
                    indicators[i].setVisibility(View.GONE);
                }
            }

            if (i == 4) {
                if (slot5.day.length() > 0 ||
                        slot5.hour.length() > 0 ||
                        slot5.minute.length() > 0) {
                    indicators[i].setVisibility(View.VISIBLE);
                } else {
                    indicators[i].setVisibility(View.GONE);
                }
            }

            if (i == 5) {
                if (slot6.day.length() > 0 ||
                        slot6.hour.length() > 0 ||
                        slot6.minute.length() > 0) {
                    indicators[i].setVisibility(View.VISIBLE);
                } else {
                    indicators[i].setVisibility(View.GONE);
                }
            }


            if (i == 6) {
                if (slot7.hourText.length() > 0 ||
                        slot7.minuteText.length() > 0 ||
                        slot7.secondText.length() > 0) {
                    indicators[i].setVisibility(View.VISIBLE);
                } else {
                    indicators[i].setVisibility(View.GONE);
                }
            }

            if (i == 7) {
                if (slot8.hourText.length() > 0 ||
                        slot8.minuteText.length() > 0 ||
                        slot8.secondText.length() > 0) {
                    indicators[i].setVisibility(View.VISIBLE);
                } else {
                    indicators[i].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Observers are tied to the fragment's lifecycle. Each call adds new observers, so a second
     * call would run each handler twice for every emission.
     */
    public void observeViewModel() {
        viewModel.getRecordLive().observe(this, model -> handleRandomTimingResult(model));
        viewModel.getManualLive().observe(this, model -> handleManualTimingResult(model));
    }
    /**
     * Given to the binding as its click handler. As an inner class, it reads and writes the
     * fragment's mode, binding, tabs, indicators and slots directly.
     */
    public class ActionHandler {

        /**
         * getContext must be non-null here. The new mode takes effect with the next
         * saveRandomTiming and decides what handleRandomTimingResult does with its result.
         */
        public void toggleMode() {
            if (mode == 0) {
                mode = 1;
                binding.modeIcon.setImageDrawable(ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.ic_custom_active));
            } else {
                mode = 0;
                binding.modeIcon.setImageDrawable(ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.ic_custom));
            }
        }

        /**
         * Clears only the slots' input views, not the local table or anything on the server. It
         * greys all tabs and hides all indicators, then returns to page 0.
         */
        public void resetAllSlots() {

            for (int i = 0; i < tabs.length; i++) {
                tabs[i].setTextColor(getResources().getColor(R.color.color_808080));
                indicators[i].setVisibility(View.GONE);
            }

            // A panel's views exist only after that panel has created them, so each one is checked
            // before it is cleared.
            if (slot1.dayView != null) slot1.dayView.setText("");
            if (slot1.hourView != null) slot1.hourView.setText("");
            if (slot1.minuteView != null) slot1.minuteView.setText("");

            if (slot2.dayView != null) slot2.dayView.setText("");
            if (slot2.hourView != null) slot2.hourView.setText("");
            if (slot2.minuteView != null) slot2.minuteView.setText("");

            if (slot3.dayView != null) slot3.dayView.setText("");
            if (slot3.hourView != null) slot3.hourView.setText("");
            if (slot3.minuteView != null) slot3.minuteView.setText("");

            if (slot4.dayView != null) slot4.dayView.setText("");
            if (slot4.hourView != null) slot4.hourView.setText("");
            if (slot4.minuteView != null) slot4.minuteView.setText("");

            if (slot5.dayView != null) slot5.dayView.setText("");
            if (slot5.hourView != null) slot5.hourView.setText("");
            if (slot5.minuteView != null) slot5.minuteView.setText("");

            if (slot6.dayView != null) slot6.dayView.setText("");
            if (slot6.hourView != null) slot6.hourView.setText("");
            if (slot6.minuteView != null) slot6.minuteView.setText("");

            if (slot7.hourInput != null) slot7.hourInput.setText("");
            if (slot7.minuteInput != null) slot7.minuteInput.setText("");
            if (slot7.secondInput != null) slot7.secondInput.setText("");


            if (slot8.hourInput != null) slot8.hourInput.setText("");
            if (slot8.minuteInput != null) slot8.minuteInput.setText("");
            if (slot8.secondInput != null) slot8.secondInput.setText("");


            // ViewPager fires onPageSelected only when the page actually changes. For that reason
            // tab 0 is highlighted directly below instead of relying on the listener.
            binding.viewPager.setCurrentItem(0);
            tabs[0].setTextColor(getResources().getColor(R.color.color_d89625));
        }

        /**
         * 八个时段都已设置后才继续
         */
        public void submit() {

            // This limit is checked before any slot, so with maxTimings at 2 no slot message
            // appears.
            if (maxTimings >= 2) {
                ToastUtil.showToastCenter(getString(R.string.please_first_delete_timer));
                return;
            }

            // A slot fails only when all three of its texts are empty. Slots are checked from 1 to
            // 8, and the first failing one is named by its number between the two strings, so slot
            // 3 yields the d string, then "3", then the e string.
            if (slot1.day.length() <= 0 && slot1.hour.length() <= 0 && slot1.minute.length() <= 0) {
                ToastUtil.showToastCenterWithContext(
                        getString(R.string.utils_toast_d) + 1 +
                                getString(R.string.utils_toast_e),
                        MyApplication.getAppContext()
                );
                return;
            }

            if (slot2.day.length() <= 0 && slot2.hour.length() <= 0 && slot2.minute.length() <= 0) {
                ToastUtil.showToastCenterWithContext(
                        getString(R.string.utils_toast_d) + 2 +
                                getString(R.string.utils_toast_e),
                        MyApplication.getAppContext()
                );
                return;
            }


            if (slot3.day.length() <= 0 && slot3.hour.length() <= 0 && slot3.minute.length() <= 0) {
                ToastUtil.showToastCenterWithContext(
                        getString(R.string.utils_toast_d) + 3 +
                                getString(R.string.utils_toast_e),
                        MyApplication.getAppContext()
                );
                return;
            }

            if (slot4.day.length() <= 0 && slot4.hour.length() <= 0 && slot4.minute.length() <= 0) {
                ToastUtil.showToastCenterWithContext(
                        getString(R.string.utils_toast_d) + 4 +
                                getString(R.string.utils_toast_e),
                        MyApplication.getAppContext()
                );
                return;
            }


            if (slot5.day.length() <= 0 && slot5.hour.length() <= 0 && slot5.minute.length() <= 0) {
                ToastUtil.showToastCenterWithContext(
                        getString(R.string.utils_toast_d) + 5 +
                                getString(R.string.utils_toast_e),
                        MyApplication.getAppContext()
                );
                return;
            }

            if (slot6.day.length() <= 0 && slot6.hour.length() <= 0 && slot6.minute.length() <= 0) {
                ToastUtil.showToastCenterWithContext(
                        getString(R.string.utils_toast_d) + 6 +
                                getString(R.string.utils_toast_e),
                        MyApplication.getAppContext()
                );
                return;
            }

            if (slot7.hourText.length() <= 0 && slot7.minuteText.length() <= 0 && slot7.secondText.length() <= 0) {
                ToastUtil.showToastCenterWithContext(
                        getString(R.string.utils_toast_d) + 7 +
                                getString(R.string.utils_toast_e),
                        MyApplication.getAppContext()
                );
                return;
            }


            if (slot8.hourText.length() <= 0 && slot8.minuteText.length() <= 0 && slot8.secondText.length() <= 0) {
                ToastUtil.showToastCenterWithContext(
                        getString(R.string.utils_toast_d) + 8 +
                                getString(R.string.utils_toast_e),
                        MyApplication.getAppContext()
                );
                return;
            }

            // Reached only when every slot has at least one non-empty field.
            binding.slotPicker.rotateTo(-1);
        }
    }

    /**
     * Eight tab views, index i matching page i and slot i+1. They are filled by setupViews and
     * read by updateTabIndicators and resetAllSlots.
     */
    public TextView[] tabs;
    /**
     * Eight markers with the same indexing as tabs, shown when the matching slot holds a value.
     */
    public TextView[] indicators;
    /**
     * Creates the DAO, picker, tab arrays and slot fragments. init, the handlers and the picker
     * and tab callbacks all dereference these, so this must run first.
     */
    public void setupViews() {
        timeLockDao = new TimeLockDao(getContext());



        // The picker receives these eight labels in this order. onSlotSelected maps the callback's
        // position, not the label, to a slot.
        List<String> sList = new ArrayList<>();
        sList.add("5");
        sList.add("6");
        sList.add("7");
        sList.add("8");
        sList.add("1");
        sList.add("2");
        sList.add("3");
        sList.add("4");
        binding.slotPicker.setStrName(sList);


        binding.slotPicker.setOnCallBackPosition(position ->onSlotSelected(position));
        binding.slotPicker.invalidate();



        tabs = ViewArrays.textViewArray8(
                binding.tab1,
                binding.tab2,
                binding.tab3,
                binding.tab4,
                binding.tab5,
                binding.tab6,
                binding.tab7,
                binding.tab8
        );

        indicators = ViewArrays.textViewArray8(
                binding.indicator1,
                binding.indicator2,
                binding.indicator3,
                binding.indicator4,
                binding.indicator5,
                binding.indicator6,
                binding.indicator7,
                binding.indicator8
        );



        // List order defines page order: page i shows slot i+1, matching tabs[i] and
        // indicators[i].
        List<Fragment> fragmentList = new ArrayList<>();
        slot1 = new DayPanelOne();
        slot2 = new DayPanelTwo();
        slot3 = new DayPanelThree();
        slot4 = new DayPanelFour();
        slot5 = new DayPanelFive();

        slot6 = new DayPanelSix();
        slot7 = new DurationInputFragment();
        slot8 = new DurationInputFragmentAlt();

        fragmentList.add(slot1);
        fragmentList.add(slot2);
        fragmentList.add(slot3);
        fragmentList.add(slot4);
        fragmentList.add(slot5);
        fragmentList.add(slot6);
        fragmentList.add(slot7);
        fragmentList.add(slot8);



        // 绑定 ViewPager 和 Fragment 的关系
        // 绑定适配器
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // With eight pages a limit of 7 or more keeps every page alive from any position, so
        // panels already built keep their views while swiping.
        binding.viewPager.setOffscreenPageLimit(8);
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        slot1.setMode(1);
        slot2.setMode(1);
        slot3.setMode(1);
        slot4.setMode(1);
        slot5.setMode(1);
        slot6.setMode(1);
        slot7.setHighlighted(1);
        slot8.setHighlighted(1);

        for (int i = 0; i < tabs.length; i++) {
            // A per-iteration copy the lambda can capture, so tab 3 always opens page 3 and not
            // the final value of i.
            int index = i;

            tabs[i].setOnClickListener(v -> onTabClicked(index, v));
        }

        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }

    /**
     * Only moves the pager. onPageSelected then updates the tabs and indicators.
     */
    private void onTabClicked(int index, View view) {
        binding.viewPager.setCurrentItem(index);
    }


    /**
     * Does nothing without a context. The three texts must be non-null, and each empty one is
     * shown as "0". The edited values go to saveRandomTiming through onEditConfirmed, not back
     * into the slot.
     */
    public void showTimeEditDialog(String tvDayText, String tvHourText, String tvMinuteText) {
        if (getContext() == null) {
            return;
        }

        View rootView = View.inflate(
                getContext(),
                R.layout.activity__regular_timing_set,
                null
        );

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(rootView)
                .create();

        TextView tvDay = rootView.findViewById(R.id.tv_day);
        if (tvDayText.length() > 0) {
            tvDay.setText(tvDayText);
        } else {
            tvDay.setText("0");
        }

        TextView tvHour = rootView.findViewById(R.id.tv_hour);
        if (tvHourText.length() > 0) {
            tvHour.setText(tvHourText);
        } else {
            tvHour.setText("0");
        }

        TextView tvMinute = rootView.findViewById(R.id.tv_minute);
        if (tvMinuteText.length() > 0) {
            tvMinute.setText(tvMinuteText);
        } else {
            tvMinute.setText("0");
        }

        View confirmBtn = rootView.findViewById(R.id.confirm);
        confirmBtn.setOnClickListener(v ->
                onEditConfirmed(dialog, tvDay, tvHour, tvMinute, v)
        );

        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Only touches outside the dialog are ignored; cancelling with the back key still works by
        // default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Sends the total in minutes, day*1440 + hour*60 + minute. For example, 1 day, 2 hours and 30
     * minutes gives 1440 + 120 + 30 = 1590. Zero or negative days and hours are added without
     * scaling. A day above 1491308 overflows int.
     */
    public void saveRandomTiming(int tvDay, int hour, int minute) {
        if (tvDay > 0) {
            tvDay = tvDay * 24 * 60;
        }

        if (hour > 0) {
            hour = hour * 60;
        }


        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("timingTime", String.valueOf(tvDay + hour + minute));
        // toyUid joined with the current time string by "_" is encrypted with the TIME_STAMP type
        // before sending.
        paramMap.put(
                "toyUid",
                EncryptUtil.encryptByType(
                        EncryptUtil.Encrypt.TIME_STAMP,
                        toyUid + "_" + DateUtils2.getCurrentTimeString()
                )
        );
        // Sent as "0" or "1", following the mode at the moment of sending.
        paramMap.put("timingType", String.valueOf(mode));

        viewModel.fetchRandomTiming(
                getContext(),
                AppConfig.getBaseUrl() + "/feign/toyRandomTimingRecord/saveRandomTimingRecord",
                paramMap
        );
    }

    /**
     * Called in mode 1 with the uid of the record the server just saved. type is always "2".
     */
    public void bindTimingRecord(String positionUid) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("timingUid", positionUid);
        paramMap.put(
                "toyUid",
                EncryptUtil.encryptByType(
                        EncryptUtil.Encrypt.TIME_STAMP,
                        toyUid + "_" + DateUtils2.getCurrentTimeString()
                )
        );
        paramMap.put("type", "2");

        viewModel.fetchManualTiming(
                getContext(),
                AppConfig.getBaseUrl() + "/feign/toyUserBinding/toyUseTimingRecord",
                paramMap
        );
    }


    /**
     * Loads every row and keeps the data of the last one whose uid equals toyUid, because the loop
     * does not stop at a match. With no match cData stays empty and the slots keep their defaults.
     * It needs the DAO and slots from setupViews.
     */
    public void init(){
        timingList = timeLockDao.queryAll();
        String cData = "";
        for (int i = 0; i < timingList.size(); i++) {
            if(timingList.get(i).getUid().equals(toyUid)){
                cData = timingList.get(i).getData();
            }
        }

        if (cData.length() > 0) {
            // Malformed JSON would make Gson throw here, and nothing in this method catches it.
            DeviceTimingBean deviceTimingBean = new Gson().fromJson(cData, DeviceTimingBean.class);
            // slot1's values are stored directly and its views are filled only when created, while
            // the other slots go through setTime.
            slot1.day = deviceTimingBean.getDaya01();
            slot1.hour = deviceTimingBean.getHour01();
            slot1.minute = deviceTimingBean.getMinute01();
            if (slot1.dayView != null) {
                slot1.dayView.setText(deviceTimingBean.getDaya01());
            }
            if (slot1.hourView != null) {
                slot1.hourView.setText(deviceTimingBean.getHour01());
            }
            if (slot1.minuteView != null) {
                slot1.minuteView.setText(deviceTimingBean.getMinute01());
            }

            slot2.setTime(deviceTimingBean.getDaya02(), deviceTimingBean.getHour02(), deviceTimingBean.getMinute02());
            slot3.setTime(deviceTimingBean.getDaya03(), deviceTimingBean.getHour03(), deviceTimingBean.getMinute03());
            slot4.setTime(deviceTimingBean.getDaya04(), deviceTimingBean.getHour04(), deviceTimingBean.getMinute04());
            slot5.setTime(deviceTimingBean.getDaya05(), deviceTimingBean.getHour05(), deviceTimingBean.getMinute05());
            slot6.setTime(deviceTimingBean.getDaya06(), deviceTimingBean.getHour06(), deviceTimingBean.getMinute06());
            // The 07 and 08 fields hold the hour, minute and second texts saved from slots 7 and
            // 8, so they are passed back in that order.
            slot7.setTimeValues(deviceTimingBean.getDaya07(), deviceTimingBean.getHour07(), deviceTimingBean.getMinute07());
            slot8.setTimeValues(deviceTimingBean.getDaya08(), deviceTimingBean.getHour08(), deviceTimingBean.getMinute08());
        }
    }

    /**
     * Inflates the binding only while attached to an activity. The view model is scoped to this
     * fragment through the application factory.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 绑定 DataBinding
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keybox_timing01, container, false);

            // 绑定 ViewModel
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()))
                    .get(RandomTimingViewModel.class);
            // The lifecycle owner lets LiveData-backed binding expressions update the layout.
            binding.setLifecycleOwner(this);
            binding.setClickHandler(new ActionHandler());

            // 注册EventBus
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * Unregisters here in pairing with the registration in onCreateView, so events stop once the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread. Only an event named "dialogTimingVolume" is handled: it resets
     * the timing volume state to "0" and closes the activity if one is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload messageEvent) {
        if (messageEvent.getName()!=null&& messageEvent.getName().equals("dialogTimingVolume")) {
            AppConfig.setTimingVolumeState("0");
            if(getActivity()!=null){
                getActivity().finish();
            }
        }
    }
    /**
     * The order matters: setupViews builds what init fills and what the observers' handlers read.
     */
    @Override
    public void fetchData() {

        setupViews();

        init();
        observeViewModel();
    }
    /**
     * Required by ViewPager.OnPageChangeListener; only page selection is used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Fires for both swipes and tab clicks, so the tab colours and indicators follow either one.
     */
    @Override
    public void onPageSelected(int position) {
        // 页面选中更新
        updateTabIndicators(position);
    }

}
