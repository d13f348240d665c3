/*
 * Lets the user set a day, hour and minute value on each of eight pager pages, then sends one
 * page's value to the server as a duration in minutes and keeps all eight locally for the device.
 * initView builds the wheel, tabs, pages and seek bar; init loads this device's saved JSON from
 * TimeLockDao into the pages; observeViewModel routes three view-model LiveData streams to the
 * result handlers. The start button checks every page. The wheel's position callback opens a
 * prefilled dialog for the matching page, and confirming that dialog calls saveRandomTiming. When
 * the save result arrives, the pages are written back to the DAO. The activity then finishes at
 * once, or, with timingType 1, a second request uses the returned record uid before the result
 * dialog finishes it.
 */
package app.timing2;

import app.config.AppConfig;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.pager.FragmentListPagerAdapter;
import app.base2.LazyFragment;
import androidx.databinding.DataBindingUtil;
import app.ui2.ViewArrays;
import androidx.core.content.ContextCompat;
import app.timelock.TimeLockDao;
import app.binding.FgGen3Time01Binding;
import app.model.Payload;
import org.greenrobot.eventbus.EventBus;
import taldedor.qiui.com.view.control.seekbar.OnRangeChangedListener;

import taldedor.qiui.com.bean.CurrencyDataModel;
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

import page.RandomTimingPage1;
import page.RandomTimingPage2;
import page.RandomTimingPage3;
import page.RandomTimingPage4;
import page.RandomTimingPage5;
import page.RandomTimingPage6;
import page.RandomTimingPage7;
import page.RandomTimingPage8;

import app.util.LogUtil;
import util.NumberUtil;
import app.util.DateUtils2;
import app.util.ToastUtil;

import app.timing.RandomTimingViewModel;

/**
 * Hosts eight timing pages in a ViewPager with matching tabs and a wheel. It stores each page's
 * day/hour/minute per device through TimeLockDao and sends the chosen duration to the server.
 * setData and fetchData must both run before any user action, because the pages and deviceUid are
 * read everywhere.
 */
public class TimingFragment extends LazyFragment implements ViewPager.OnPageChangeListener {
    /**
     * Pages 1 to 8 are created fresh in initView. Their day, hour and minute strings are read by
     * the tab marks, the start checks, the wheel dialog and the local save, so none of those may
     * run before initView.
     */
    public RandomTimingPage4 page4;
    public RandomTimingPage5 page5;
    public RandomTimingPage6 page6;
    public RandomTimingPage7 page7;
    public RandomTimingPage8 page8;
    /**
     * Created in initView; init and onSaveTimingResult query and write through it.
     */
    public TimeLockDao timeLockDao;
    /**
     * Snapshot of all stored rows, read in init and reloaded only after an insert, so the
     * update-or-insert choice uses this copy rather than a fresh query.
     */
    public List<TimeLockBean> timeLockList;
    public FgGen3Time01Binding binding;
    public RandomTimingViewModel viewModel;
    public String deviceUid;
    /**
     * Set by setData; onStartClick refuses to start when it is 2 or more.
     */
    public int status;
    public TextView[] tabTexts;
    public TextView[] tabMarks;
    public RandomTimingPage1 page1;
    public RandomTimingPage2 page2;
    public RandomTimingPage3 page3;
    public int mode = 0;
    /**
     * Only the value 2 matters here: after a successful use-timing response, it makes
     * onUseTimingResult post a SetTimer4GGen3 event.
     */
    public int connectType = 0;
    public String extraInfo = "";
    /**
     * Holds 0 or 1, toggled by onTimingTypeClick and sent with each save. With 1,
     * onSaveTimingResult follows up with useTimingRecord instead of finishing.
     */
    public int timingType = 0;
    /**
     * Holds 0 or 1, toggled by onShockClick. shockVolt is sent only when this is 1, and starting
     * is refused while shockVolt is still 0.
     */
    public int shockEnabled = 0;
    /**
     * Integer form of the seek bar's left thumb, in the range 0 to 100, updated on every range
     * change.
     */
    public int shockVolt = 0;
    /**
     * Record uid taken from the save response in the timingType 1 path and sent by
     * useTimingRecord.
     */
    public String timingUid = "";

    /**
     * Confirming the result dialog ends the activity with result "2", whichever response produced
     * the dialog.
     */
    private void onResultDialogConfirm(AlertDialog dialog, View view) {
        dialog.dismiss();
        finishWithResult("2");
    }

    private void onSaveTimingResult(TimingRecordModel model) {
        try {
            // When handleAuthFailure reports the state as handled, nothing is stored locally and
            // no follow-up runs.
            if (handleAuthFailure(model.getState())) {
                return;
            }
            // The local write has its own try, so a DAO or JSON error is only logged and the
            // server follow-up below still runs.
            try {
                // Store the values of all eight pages locally for this device
                DeviceTimingBean bean = new DeviceTimingBean();
                bean.setDaya01(page1.day);
                bean.setHour01(page1.hour);
                bean.setMinute01(page1.minute);
                bean.setDaya02(page2.day);
                bean.setHour02(page2.hour);
                bean.setMinute02(page2.minute);
                bean.setDaya03(page3.day);
                bean.setHour03(page3.hour);
                bean.setMinute03(page3.minute);
                bean.setDaya04(page4.day);
                bean.setHour04(page4.hour);
                bean.setMinute04(page4.minute);
                bean.setDaya05(page5.day);
                bean.setHour05(page5.hour);
                bean.setMinute05(page5.minute);
                bean.setDaya06(page6.day);
                bean.setHour06(page6.hour);
                bean.setMinute06(page6.minute);
                bean.setDaya07(page7.day);
                bean.setHour07(page7.hour);
                bean.setMinute07(page7.minute);
                bean.setDaya08(page8.day);
                bean.setHour08(page8.hour);
                bean.setMinute08(page8.minute);
                // Stored as one JSON string per device. init reads it back with the same
                // DeviceTimingBean class, so the field names must stay in step.
                String json = new Gson().toJson(bean);
                // Update vs insert depends on timeLockList as read in init and reloaded after each
                // insert. Any entry with a matching uid selects update.
                int found = 0;
                // The loop does not stop at the first hit; any number of matching rows still leads
                // to a single updateData call keyed by deviceUid.
                for (int index = 0; index < timeLockList.size(); index++) {
                    LogUtil.debug(timeLockList.get(index).getUid() + "   " + deviceUid + "    "
                            + timeLockList.get(index).getUid().equals(deviceUid));
                    if (timeLockList.get(index).getUid().equals(deviceUid)) {
                        found = 1;
                    }
                }
                if (found != 0) {
                    timeLockDao.updateData(deviceUid, json);
                } else {
                    timeLockDao.insert(new TimeLockBean(deviceUid, json));
                    // Reloading after the insert lets a second save in the same session find the
                    // new row and update it instead of inserting again.
                    timeLockList = timeLockDao.queryAll();
                }
            } catch (Exception e) {
                LogUtil.debug("\u4e09\u4ee3\u9501 \u4fdd\u5b58\u968f\u673a\u5b9a\u65f6\u5230\u6570\u636e\u5e93 \u9519\u8bef:"
                        + e);
            }
            // With timingType 1 and a missing data object or a uid of 0, nothing further happens:
            // no request, no dialog and no finish.
            if (timingType == 1) {
                if (model.getData() != null && model.getData().getUid() != 0) {
                    timingUid = "" + model.getData().getUid();
                    useTimingRecord();
                }
            } else {
                ToastUtil.showToastCenter(getString(2131952361));
                finishWithResult("1");
            }
        } catch (Exception e) {
            LogUtil.debug("\u4e09\u4ee3\u9501 \u4fdd\u5b58\u968f\u673a\u5b9a\u65f6\u5377 \u9519\u8bef:" + e);
        }
    }

    /**
     * Handles the use-timing response. The result dialog is shown for every connect type;
     * connectType 2 also posts an EventBus payload for its subscribers.
     */
    private void onUseTimingResult(ManualTimingRecordsModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        showResultDialog();
        if (connectType == 2) {
            EventBus.getDefault().post(new Payload("SetTimer4GGen3"));
        }
    }

    /**
     * Handles the view model's currency stream the same way: after the auth check it only shows
     * the result dialog, and exceptions are logged.
     */
    private void onCommandResult(CurrencyDataModel model) {
        try {
            if (handleAuthFailure(model.getState())) {
                return;
            }
            showResultDialog();
        } catch (Exception e) {
            LogUtil.debug("\u53d1\u90014G\u547d\u4ee4 \u9519\u8bef:" + e);
        }
    }

    /**
     * Positions 1 to 8 open the time dialog prefilled from the page with the same number. Any
     * other position, including 0, opens nothing, and at most one branch matches per call.
     */
    private void onWheelPosition(int position) {
        if (position == 1) {
            showTimeDialog(page1.day, page1.hour, page1.minute);
        }
        if (position == 2) {
            showTimeDialog(page2.day, page2.hour, page2.minute);
        }
        if (position == 3) {
            showTimeDialog(page3.day, page3.hour, page3.minute);
        }
        if (position == 4) {
            showTimeDialog(page4.day, page4.hour, page4.minute);
        }
        if (position == 5) {
            showTimeDialog(page5.day, page5.hour, page5.minute);
        }
        if (position == 6) {
            showTimeDialog(page6.day, page6.hour, page6.minute);
        }
        if (position == 7) {
            showTimeDialog(page7.day, page7.hour, page7.minute);
        }
        if (position == 8) {
            showTimeDialog(page8.day, page8.hour, page8.minute);
        }
    }

    private void onTimeDialogConfirm(AlertDialog dialog, TextView dayView, TextView hourView, TextView minuteView,
            View view) {
        dialog.dismiss();
        // showTimeDialog pre-fills empty fields with "0", so untouched fields parse. A cleared
        // field counts as 0. Other text that is not an integer makes parseInt throw
        // NumberFormatException.
        saveRandomTiming(parseField(dayView), parseField(hourView), parseField(minuteView));
    }

    /**
     * Example: "15" gives 15 and "" gives 0, while " 5" or "1.5" throws.
     */
    private static int parseField(TextView view) {
        String text = view.getText().toString();
        return text.length() > 0 ? Integer.parseInt(text) : 0;
    }

    // Highlights the selected tab and shows a mark on every page that has a value
    public final void updateTabs(int selected) {
        // A selected index outside 0 to 7 leaves every tab in the unselected colour. Marks use the
        // pages' stored strings, not their views: day "", hour "" and minute "5" still shows the
        // mark.
        int index = 0;
        while (true) {
            TextView[] tabTexts = this.tabTexts;
            if (index >= tabTexts.length) {
                return;
            }
            if (index == selected) {
                tabTexts[selected].setTextColor(getResources().getColor(2131099689));
            } else {
                tabTexts[index].setTextColor(getResources().getColor(2131099895));
            }
            if (index == 0) {
                if (page1.day.length() <= 0 && page1.hour.length() <= 0 && page1.minute.length() <= 0) {
                    tabMarks[index].setVisibility(View.GONE);
                } else {
                    tabMarks[index].setVisibility(View.VISIBLE);
                }
            }
            if (index == 1) {
                if (page2.day.length() <= 0 && page2.hour.length() <= 0 && page2.minute.length() <= 0) {
                    tabMarks[index].setVisibility(View.GONE);
                } else {
                    tabMarks[index].setVisibility(View.VISIBLE);
                }
            }
            if (index == 2) {
                if (page3.day.length() <= 0 && page3.hour.length() <= 0 && page3.minute.length() <= 0) {
                    tabMarks[index].setVisibility(View.GONE);
                } else {
                    tabMarks[index].setVisibility(View.VISIBLE);
                }
            }
            if (index == 3) {
                if (page4.day.length() <= 0 && page4.hour.length() <= 0 && page4.minute.length() <= 0) {
                    tabMarks[index].setVisibility(View.GONE);
                } else {
                    tabMarks[index].setVisibility(View.VISIBLE);
                }
            }
            if (index == 4) {
                if (page5.day.length() <= 0 && page5.hour.length() <= 0 && page5.minute.length() <= 0) {
                    tabMarks[index].setVisibility(View.GONE);
                } else {
                    tabMarks[index].setVisibility(View.VISIBLE);
                }
            }
            if (index == 5) {
                if (page6.day.length() <= 0 && page6.hour.length() <= 0 && page6.minute.length() <= 0) {
                    tabMarks[index].setVisibility(View.GONE);
                } else {
                    tabMarks[index].setVisibility(View.VISIBLE);
                }
            }
            if (index == 6) {
                if (page7.day.length() <= 0 && page7.hour.length() <= 0 && page7.minute.length() <= 0) {
                    tabMarks[index].setVisibility(View.GONE);
                } else {
                    tabMarks[index].setVisibility(View.VISIBLE);
                }
            }
            if (index == 7) {
                if (page8.day.length() <= 0 && page8.hour.length() <= 0 && page8.minute.length() <= 0) {
                    tabMarks[index].setVisibility(View.GONE);
                } else {
                    tabMarks[index].setVisibility(View.VISIBLE);
                }
            }
            index++;
        }
    }

    public void showResultDialog() {
        // Returns quietly when the fragment is detached.
        if (getContext() == null) {
            return;
        }
        View view = View.inflate(getContext(), 2131558659, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();
        ((TextView) view.findViewById(R.id.title)).setText(getString(2131953646));
        ((TextView) view.findViewById(2131362514)).setText(getString(2131952127));
        view.findViewById(2131362512).setOnClickListener(clicked -> onResultDialogConfirm(dialog, clicked));
        view.findViewById(2131362324).setVisibility(View.GONE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside does not close the dialog; the confirm button leads to
        // finishWithResult("2").
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * -1 is Activity.RESULT_OK. The caller receives respond "finish" and timingRecordClose01 set
     * to "1" after a plain save or "2" after the result dialog. Without an activity, nothing is
     * set or finished.
     */
    public void finishWithResult(String result) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("respond", "finish");
        intent.putExtra("timingRecordClose01", result);
        getActivity().setResult(-1, intent);
        getActivity().finish();
    }

    /**
     * Registered with this fragment as the lifecycle owner, so the handlers run only while it is
     * at least started, and the observers are removed when it is destroyed.
     */
    public void observeViewModel() {
        viewModel.getRecordLive().observe(this, model -> onSaveTimingResult(model));
        viewModel.getManualLive().observe(this, model -> onUseTimingResult(model));
        viewModel.getCurrencyLive().observe(this, model -> onCommandResult(model));
    }

    /**
     * Must run after onCreateView has set binding, since every view used here comes from it.
     * Calling it again replaces all eight pages and the adapter.
     */
    public void initView() {
        // The DAO has to exist before init queries it, which is why fetchData calls initView first.
        timeLockDao = new TimeLockDao(getContext());
        List<String> names = new ArrayList<>();
        // Wheel labels in display order. onWheelPosition chooses the page from the integer
        // position the wheel reports, not from this label text.
        names.add("5");
        names.add("6");
        names.add("7");
        names.add("8");
        names.add("1");
        names.add("2");
        names.add("3");
        names.add("4");
        binding.wheelView.setStrName(names);
        binding.wheelView.setOnCallBackPosition(position -> onWheelPosition(position));
        binding.wheelView.invalidate();
        this.tabTexts = ViewArrays.textViewArray8(binding.tab1, binding.tab2, binding.tab3, binding.tab4, binding.tab5,
                binding.tab6, binding.tab7, binding.tab8);
        tabMarks = ViewArrays.textViewArray8(binding.mark1, binding.mark2, binding.mark3, binding.mark4, binding.mark5,
                binding.mark6, binding.mark7, binding.mark8);
        List<Fragment> fragments = new ArrayList<>();
        page1 = new RandomTimingPage1();
        page2 = new RandomTimingPage2();
        page3 = new RandomTimingPage3();
        page4 = new RandomTimingPage4();
        page5 = new RandomTimingPage5();
        page6 = new RandomTimingPage6();
        page7 = new RandomTimingPage7();
        page8 = new RandomTimingPage8();
        fragments.add(page1);
        fragments.add(page2);
        fragments.add(page3);
        fragments.add(page4);
        fragments.add(page5);
        fragments.add(page6);
        fragments.add(page7);
        fragments.add(page8);
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // Keeping all eight pages alive lets updateTabs, onResetClick and onStartClick read every
        // page after the user swipes away from it. init and onResetClick still null-check page
        // views, which may not exist yet.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        page1.setMode(1);
        page2.setMode(1);
        page3.setMode(1);
        page4.setMode(1);
        page5.setMode(1);
        page6.setMode(1);
        page7.setMode(1);
        page8.setMode(1);
        int i = 0;
        while (true) {
            TextView[] tabTexts = this.tabTexts;
            if (i >= tabTexts.length) {
                break;
            }
            // Copy of the loop counter, so each lambda captures its own index; tab i selects pager
            // item i.
            int tabIndex = i;
            tabTexts[i].setOnClickListener(view -> onTabClick(tabIndex, view));
            i++;
        }
        // Range 0 to 100 with both thumbs at the ends. Only the left value is kept, as shockVolt.
        binding.seekBar.setRange(0.0F, 100.0F);
        binding.seekBar.setProgress(0.0F, 100.0F);
        binding.seekBar.setSeekBarMode(1);
        binding.seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar bar, boolean isLeft) {}

            @Override
            public void onStopTrackingTouch(RangeSeekBar bar, boolean isLeft) {}

            @Override
            public void onRangeChanged(RangeSeekBar bar, float left, float right, boolean fromUser) {
                // fromUser is not checked, so programmatic changes update shockVolt as well.
                shockVolt = NumberUtil.toInt(left);
            }
        });
        binding.labelView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Empty strings are shown as "0", so confirming without edits sends zero for that field.
     * Example: day "", hour "2", minute "" shows 0, 2, 0 and sends 120 minutes.
     */
    public void showTimeDialog(String day, String hour, String minute) {
        if (getContext() == null) {
            return;
        }
        View view = View.inflate(getContext(), 2131558696, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();
        TextView dayView = (TextView) view.findViewById(2131362549);
        if (day.length() > 0) {
            dayView.setText(day);
        } else {
            dayView.setText("0");
        }
        TextView hourView = (TextView) view.findViewById(2131362921);
        if (hour.length() > 0) {
            hourView.setText(hour);
        } else {
            hourView.setText("0");
        }
        TextView minuteView = (TextView) view.findViewById(2131363273);
        if (minute.length() > 0) {
            minuteView.setText(minute);
        } else {
            minuteView.setText("0");
        }
        view.findViewById(2131362324)
                .setOnClickListener(clicked -> onTimeDialogConfirm(dialog, dayView, hourView, minuteView, clicked));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // Sends the chosen duration in minutes to the server
    public void saveRandomTiming(int days, int hours, int minutes) {
        // Positive days and hours are scaled to minutes, while zero or negative values are added
        // unchanged. Example: 1 day, 2 hours, 30 minutes gives 1440 + 120 + 30 = 1590. Int
        // arithmetic wraps for days above about 1.49 million.
        int dayMinutes = days > 0 ? days * 24 * 60 : days;
        int hourMinutes = hours > 0 ? hours * 60 : hours;
        Map map = new HashMap<>();
        map.put("timingTime", String.valueOf(dayMinutes + hourMinutes + minutes));
        // toyUid joins the device uid with the current time before EncryptUtil processes it, so
        // each request builds a fresh value.
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, deviceUid + "_" + DateUtils2.getCurrentTimeString()));
        map.put("timingType", String.valueOf(timingType));
        // With the shock switch off, the key is left out of the request rather than sent as 0.
        if (shockEnabled == 1) {
            map.put("shockVolt", String.valueOf(shockVolt));
        }
        // The request goes to AppConfig's base URL. Its outcome comes back through the observers
        // set in observeViewModel, not as a return value.
        viewModel.fetchRandomTiming(getContext(),
                AppConfig.getBaseUrl() + "/feign/toyRandomTimingRecord/saveRandomTimingRecord", map);
    }

    /**
     * init compares stored uids against deviceUid, and both requests embed it, so this must be
     * called before fetchData.
     */
    public void setData(String deviceUid, int status, int mode, int connectType, String extraInfo) {
        this.deviceUid = deviceUid;
        this.status = status;
        this.mode = mode;
        this.connectType = connectType;
        this.extraInfo = extraInfo;
    }

    /**
     * Second request of the timingType 1 path. It sends the record uid from the save response with
     * type "2" and a newly built toyUid.
     */
    public void useTimingRecord() {
        Map map = new HashMap<>();
        map.put("timingUid", timingUid);
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, deviceUid + "_" + DateUtils2.getCurrentTimeString()));
        map.put("type", "2");
        viewModel.fetchManualTiming(getContext(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/toyUseTimingRecord",
                map);
    }

    // Loads the stored timing of this device and fills the pages
    public void init() {
        // deviceUid must already be set. If several rows match, the last one wins, because the
        // loop keeps overwriting data. With no match, the pages stay as created.
        timeLockList = timeLockDao.queryAll();
        String data = "";
        for (int i = 0; i < timeLockList.size(); i++) {
            if (timeLockList.get(i).getUid().equals(deviceUid)) {
                data = timeLockList.get(i).getData();
            }
        }
        if (data.length() > 0) {
            // Malformed stored JSON makes fromJson throw, and nothing in this method catches it.
            DeviceTimingBean bean = new Gson().fromJson(data, DeviceTimingBean.class);
            // Page 1 stores its values and is also filled through its views directly. Each view is
            // checked for null because it may not exist yet. Pages 2 to 8 go through setTime.
            page1.setTime(bean.getDaya01(), bean.getHour01(), bean.getMinute01());
            TextView dayText = page1.dayView;
            if (dayText != null) {
                dayText.setText(bean.getDaya01());
            }
            TextView hourText = page1.hourView;
            if (hourText != null) {
                hourText.setText(bean.getHour01());
            }
            TextView minuteText = page1.minuteView;
            if (minuteText != null) {
                minuteText.setText(bean.getMinute01());
            }
            page2.setTime(bean.getDaya02(), bean.getHour02(), bean.getMinute02());
            page3.setTime(bean.getDaya03(), bean.getHour03(), bean.getMinute03());
            page4.setTime(bean.getDaya04(), bean.getHour04(), bean.getMinute04());
            page5.setTime(bean.getDaya05(), bean.getHour05(), bean.getMinute05());
            page6.setTime(bean.getDaya06(), bean.getHour06(), bean.getMinute06());
            page7.setTime(bean.getDaya07(), bean.getHour07(), bean.getMinute07());
            page8.setTime(bean.getDaya08(), bean.getHour08(), bean.getMinute08());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Without an activity, the super view is returned and binding and viewModel stay null,
        // although initView and observeViewModel depend on both.
        if (getActivity() != null) {
            binding = (FgGen3Time01Binding) DataBindingUtil.inflate(inflater, 2131558727, group, false);
            // The view model is scoped to this fragment through the application-based factory.
            viewModel = new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()))
                    .get(RandomTimingViewModel.class);
            // The lifecycle owner lets the layout's bound LiveData expressions update, and the
            // handler supplies the layout's click methods.
            binding.setLifecycleOwner(this);
            binding.setHandler(new ClickHandler());
            return binding.getRoot();
        }
        return super.onCreateView(inflater, group, bundle);
    }

    @Override
    public void fetchData() {
        initView();
        init();
        observeViewModel();
    }

    /**
     * A tab tap only moves the pager; colours and marks change in onPageSelected.
     */
    private void onTabClick(int index, View view) {
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int position) {
        // Refreshes colours and marks on each page change, using the page values as they stand at
        // that moment.
        updateTabs(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Attached through binding.setHandler. Its methods are invoked from the layout.
     */
    public class ClickHandler {
        /**
         * Flips timingType between 0 and 1. The icon shown for 1 is the same one onShockClick
         * shows for on.
         */
        public void onTimingTypeClick() {
            if (TimingFragment.this.timingType == 0) {
                TimingFragment.this.timingType = 1;
                TimingFragment.this.binding.timingTypeSwitch.setImageDrawable(
                        ContextCompat.getDrawable(TimingFragment.this.getContext(), 2131755392));
            } else {
                TimingFragment.this.timingType = 0;
                TimingFragment.this.binding.timingTypeSwitch.setImageDrawable(
                        ContextCompat.getDrawable(TimingFragment.this.getContext(), 2131755385));
            }
        }

        /**
         * Hides all marks and clears the visible text of every page whose views exist. It does not
         * touch the DAO row or send anything to the server.
         */
        public void onResetClick() {
            for (int i = 0; i < TimingFragment.this.tabTexts.length; i++) {
                TimingFragment.this.tabTexts[i].setTextColor(TimingFragment.this.getResources().getColor(2131099895));
                TimingFragment.this.tabMarks[i].setVisibility(View.GONE);
            }
            TextView dayText1 = TimingFragment.this.page1.dayView;
            if (dayText1 != null) {
                dayText1.setText("");
            }
            TextView hourText1 = TimingFragment.this.page1.hourView;
            if (hourText1 != null) {
                hourText1.setText("");
            }
            TextView minuteText1 = TimingFragment.this.page1.minuteView;
            if (minuteText1 != null) {
                minuteText1.setText("");
            }
            TextView dayText2 = TimingFragment.this.page2.dayView;
            if (dayText2 != null) {
                dayText2.setText("");
            }
            TextView hourText2 = TimingFragment.this.page2.hourView;
            if (hourText2 != null) {
                hourText2.setText("");
            }
            TextView minuteText2 = TimingFragment.this.page2.minuteView;
            if (minuteText2 != null) {
                minuteText2.setText("");
            }
            TextView dayText3 = TimingFragment.this.page3.dayView;
            if (dayText3 != null) {
                dayText3.setText("");
            }
            TextView hourText3 = TimingFragment.this.page3.hourView;
            if (hourText3 != null) {
                hourText3.setText("");
            }
            TextView minuteText3 = TimingFragment.this.page3.minuteView;
            if (minuteText3 != null) {
                minuteText3.setText("");
            }
            TextView dayText4 = TimingFragment.this.page4.dayView;
            if (dayText4 != null) {
                dayText4.setText("");
            }
            TextView hourText4 = TimingFragment.this.page4.hourView;
            if (hourText4 != null) {
                hourText4.setText("");
            }
            TextView minuteText4 = TimingFragment.this.page4.minuteView;
            if (minuteText4 != null) {
                minuteText4.setText("");
            }
            TextView dayText5 = TimingFragment.this.page5.dayView;
            if (dayText5 != null) {
                dayText5.setText("");
            }
            TextView hourText5 = TimingFragment.this.page5.hourView;
            if (hourText5 != null) {
                hourText5.setText("");
            }
            TextView minuteText5 = TimingFragment.this.page5.minuteView;
            if (minuteText5 != null) {
                minuteText5.setText("");
            }
            TextView dayText6 = TimingFragment.this.page6.dayView;
            if (dayText6 != null) {
                dayText6.setText("");
            }
            TextView hourText6 = TimingFragment.this.page6.hourView;
            if (hourText6 != null) {
                hourText6.setText("");
            }
            TextView minuteText6 = TimingFragment.this.page6.minuteView;
            if (minuteText6 != null) {
                minuteText6.setText("");
            }
            TextView dayText7 = TimingFragment.this.page7.dayView;
            if (dayText7 != null) {
                dayText7.setText("");
            }
            TextView hourText7 = TimingFragment.this.page7.hourView;
            if (hourText7 != null) {
                hourText7.setText("");
            }
            TextView minuteText7 = TimingFragment.this.page7.minuteView;
            if (minuteText7 != null) {
                minuteText7.setText("");
            }
            TextView dayText8 = TimingFragment.this.page8.dayView;
            if (dayText8 != null) {
                dayText8.setText("");
            }
            TextView hourText8 = TimingFragment.this.page8.hourView;
            if (hourText8 != null) {
                hourText8.setText("");
            }
            TextView minuteText8 = TimingFragment.this.page8.minuteView;
            if (minuteText8 != null) {
                minuteText8.setText("");
            }
            // Tab 0 is coloured directly because setCurrentItem(0) raises onPageSelected only when
            // the pager was on another page.
            TimingFragment.this.binding.viewPager.setCurrentItem(0);
            TimingFragment.this.tabTexts[0].setTextColor(TimingFragment.this.getResources().getColor(2131099689));
        }

        /**
         * Flips shockEnabled between 0 and 1. Turning it on adds shockVolt to the next save and
         * enables the zero-voltage check in onStartClick.
         */
        public void onShockClick() {
            if (TimingFragment.this.shockEnabled == 0) {
                TimingFragment.this.shockEnabled = 1;
                TimingFragment.this.binding.shockSwitch.setImageDrawable(
                        ContextCompat.getDrawable(TimingFragment.this.getContext(), 2131755392));
            } else {
                TimingFragment.this.shockEnabled = 0;
                TimingFragment.this.binding.shockSwitch.setImageDrawable(
                        ContextCompat.getDrawable(TimingFragment.this.getContext(), 2131755385));
            }
        }

        // Checks that every page has a value before starting the wheel
        public void onStartClick() {
            // A status of 2 or higher stops here, before any page is checked.
            if (TimingFragment.this.status >= 2) {
                ToastUtil.showToastCenter(TimingFragment.this.getString(2131951902));
                return;
            }
            // Shock on with the left thumb still at 0 is rejected.
            if (TimingFragment.this.shockEnabled == 1 && TimingFragment.this.shockVolt == 0) {
                ToastUtil.showToastCenter(TimingFragment.this.getString(2131952314));
                return;
            }
            // A page passes when any of its three strings is non-empty. The first failing page,
            // checked in order 1 to 8, is named by its number between two resource strings.
            if (TimingFragment.this.page1.day.length() <= 0 && TimingFragment.this.page1.hour.length() <= 0
                    && TimingFragment.this.page1.minute.length() <= 0) {
                ToastUtil.showToastCenter(TimingFragment.this.getString(2131951897) + "1" + TimingFragment.this.getString(2131951898));
                return;
            }
            if (TimingFragment.this.page2.day.length() <= 0 && TimingFragment.this.page2.hour.length() <= 0
                    && TimingFragment.this.page2.minute.length() <= 0) {
                ToastUtil.showToastCenter(TimingFragment.this.getString(2131951897) + "2" + TimingFragment.this.getString(2131951898));
                return;
            }
            if (TimingFragment.this.page3.day.length() <= 0 && TimingFragment.this.page3.hour.length() <= 0
                    && TimingFragment.this.page3.minute.length() <= 0) {
                ToastUtil.showToastCenter(TimingFragment.this.getString(2131951897) + "3" + TimingFragment.this.getString(2131951898));
                return;
            }
            if (TimingFragment.this.page4.day.length() <= 0 && TimingFragment.this.page4.hour.length() <= 0
                    && TimingFragment.this.page4.minute.length() <= 0) {
                ToastUtil.showToastCenter(TimingFragment.this.getString(2131951897) + "4" + TimingFragment.this.getString(2131951898));
                return;
            }
            if (TimingFragment.this.page5.day.length() <= 0 && TimingFragment.this.page5.hour.length() <= 0
                    && TimingFragment.this.page5.minute.length() <= 0) {
                ToastUtil.showToastCenter(TimingFragment.this.getString(2131951897) + "5" + TimingFragment.this.getString(2131951898));
                return;
            }
            if (TimingFragment.this.page6.day.length() <= 0 && TimingFragment.this.page6.hour.length() <= 0
                    && TimingFragment.this.page6.minute.length() <= 0) {
                ToastUtil.showToastCenter(TimingFragment.this.getString(2131951897) + "6" + TimingFragment.this.getString(2131951898));
                return;
            }
            if (TimingFragment.this.page7.day.length() <= 0 && TimingFragment.this.page7.hour.length() <= 0
                    && TimingFragment.this.page7.minute.length() <= 0) {
                ToastUtil.showToastCenter(TimingFragment.this.getString(2131951897) + "7" + TimingFragment.this.getString(2131951898));
                return;
            }
            if (TimingFragment.this.page8.day.length() <= 0 && TimingFragment.this.page8.hour.length() <= 0
                    && TimingFragment.this.page8.minute.length() <= 0) {
                ToastUtil.showToastCenter(TimingFragment.this.getString(2131951897) + "8" + TimingFragment.this.getString(2131951898));
                return;
            }
            // Reached only when every check passes. The time dialog itself opens only through the
            // wheel's position callback registered in initView, not here.
            TimingFragment.this.binding.wheelView.rotateTo(-1);
        }
    }
}
