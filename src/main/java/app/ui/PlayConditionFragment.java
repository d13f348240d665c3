/*
 * Collects the conditions for a toy timing post and hands them to a publish screen. Text watchers
 * on the day and hour inputs cap their values and switch durationUnit to match whichever field was
 * edited. The click handler bound into the layout toggles the vote switch, opens a condition
 * picker and validates everything on submit. Picker results come back through onActivityResult,
 * which rebuilds the age bounds and id lists that onSubmitClicked later checks and packs into a
 * PlayConditionBean. setToyInfo must supply timingType and usageCount before submit, and
 * onCreateView must inflate the binding before fetchData attaches the watchers.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base2.LazyFragment;
import app.binding.FragmentKeyboxTiming03Binding;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockConditionActivity;
import taldedor.qiui.com.bean.local.interfacebean.AddToyTopicBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSON;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PlayConditionFragment extends LazyFragment {

    /**
     * Chooses the branch in onSubmitClicked: only 0 builds a post, 1 to 3 each show a hint, and
     * any other value does nothing.
     */
    public int timingType = 0;

    /**
     * Flips between 0 and 1 in onToggleClicked and is stored in prefs as a string on submit; state
     * 1 goes with the open switch icon.
     */
    public int toggleState = 0; // 投票开关状态

    public FragmentKeyboxTiming03Binding binding;
    /**
     * 资格授权时长单位 0:未选择 1:天 2:小时
     */
    public int durationUnit = 0;

    /**
     * 资格授权时长
     */
    public int duration = 0;

    /**
     * Both bounds keep these defaults unless the picker returns a non-zero value; submit sorts
     * them, so a reversed pair is still sent low to high.
     */
    public int minAge = 18;
    public int maxAge = 70;

    /**
     * Rebuilt on every submit as exactly two entries, the lower age first.
     */
    public List<Integer> ageIds = new ArrayList<>();
    /**
     * Filled from the picker's flag arrays as 1-based positions of the true entries; submit
     * refuses to continue while any of the four id lists is empty.
     */
    public List<Integer> sexIds = new ArrayList<>();
    public List<Integer> sexualOrientationIds = new ArrayList<>();
    public List<Integer> attributeIds = new ArrayList<>();
    public List<Integer> countryIds = new ArrayList<>();

    /**
     * Two or more uses block submit in the timing type 0 branch.
     */
    public int usageCount;

    public String toyUid;

    @Override
    public void fetchData() {
        initTextWatchers();
        init();
        loadData();
    }

    public void initTextWatchers() {

        // Typing in the day field selects day mode, so the unit follows whichever field was edited
        // last.
        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                selectDurationDay();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Values above 30 are rewritten to "30"; that setText re-enters this watcher,
                // which then finds 30 and stops, so the cap cannot loop.
                if (editable.toString().length() > 0) {
                    if (Integer.parseInt(editable.toString()) > 30) {
                        binding.secondInput.setText("30");
                    }
                }
            }
        });
        binding.thirdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                selectDurationHour();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    // 12 * 30 * 2 is 720 hours, which matches the day cap: 720 * 60 and 30 * 1440
                    // are both 43200 minutes.
                    if (Integer.parseInt(editable.toString()) > 12 * 30 * 2) {
                        binding.thirdInput.setText("720");
                    }
                }
            }
        });

    }

    public void init() {

    }


    public void loadData() {

    }

    /**
     * 设置玩具基本信息
     */
    public void setToyInfo(String toyUid, int timingType, int usageCount) {
        this.toyUid = toyUid;
        this.timingType = timingType;
        this.usageCount = usageCount;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The same request code is used for both the condition picker and the publish screen, so
        // both results land here.
        if (requestCode == 1259) {

            if (data != null) {

                // A missing or zero extra leaves the current bound, so the fallback value in the
                // second read never takes effect; the key read is "mainAge".
                if (data.getIntExtra("mainAge", 0) != 0) {
                    minAge = data.getIntExtra("mainAge", 18);
                }

                if (data.getIntExtra("maxAge", 0) != 0) {
                    maxAge = data.getIntExtra("maxAge", 70);
                }


                if (data.getStringExtra("gender") != null) {

                    sexIds.clear();

                    // Each array position is a flag, and the ids are the 1-based positions of the
                    // "true" entries, so ["true","false","true"] becomes [1, 3]. Clearing first
                    // makes a new result replace the old selection instead of adding to it.
                    JSONArray js = JSON.parseArray(data.getStringExtra("gender"));


                    for (int i = 0; i < js.size(); i++) {
                        Object o = js.get(i);
                        if (o.toString().equals("true")) {
                            sexIds.add(i + 1);
                        }
                    }
                }

                if (data.getStringExtra("sexualOrientation") != null) {

                    sexualOrientationIds.clear();


                    JSONArray js = JSON.parseArray(data.getStringExtra("sexualOrientation"));


                    for (int i = 0; i < js.size(); i++) {
                        Object o = js.get(i);
                        if (o.toString().equals("true")) {
                            sexualOrientationIds.add(i + 1);
                        }
                    }

                }


                if (data.getStringExtra("listAttribute") != null) {

                    attributeIds.clear();


                    JSONArray js = JSON.parseArray(data.getStringExtra("listAttribute"));


                    for (int i = 0; i < js.size(); i++) {
                        Object o = js.get(i);
                        if (o.toString().equals("true")) {
                            attributeIds.add(i + 1);
                        }
                    }

                }

                if (data.getStringExtra("country") != null) {

                    countryIds.clear();
                    // Unlike the flag arrays, the country entries are the ids themselves, each
                    // parsed as an integer.
                    JSONArray js = JSON.parseArray(data.getStringExtra("country"));


                    for (int i = 0; i < js.size(); i++) {

                        Object o = js.get(i);
                        countryIds.add(Integer.parseInt(o.toString()));

                    }
                }

                if (data.getStringExtra("respond01") != null) {

                    // A "finish" reply closes the host activity, taking this fragment with it.
                    if (data.getStringExtra("respond01").equals("finish")) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                }

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without an activity, the binding stays null and the superclass view is returned; every
        // method that touches binding depends on this branch having run.
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keybox_timing03, container, false);

            binding.setLifecycleOwner(this);

            // The layout calls ConditionClickHandler's methods, and as an inner class it reads and
            // writes this fragment's fields directly.
            binding.setPresenter(new ConditionClickHandler());

            return binding.getRoot();
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 授权日 选中
     */
    public void selectDurationDay() {
        // The unit is recorded before the context check, so the choice holds even when the icons
        // cannot be updated; day mode shows the open icon on the left and the lock on the right.
        durationUnit = 1;

        if (getContext() == null) {
            return;
        }

        binding.leftIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_switch_open));
        binding.rightIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_lock));
    }

    /**
     * 授权时 选中
     */
    public void selectDurationHour() {
        // Mirrors selectDurationDay, with the open icon moved to the right.
        durationUnit = 2;

        if (getContext() == null) {
            return;
        }

        binding.leftIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_lock));
        binding.rightIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_switch_open));

    }

    public class ConditionClickHandler {

        public void onToggleClicked() {
            if (getContext() == null) {
                return;
            }

            // The icon is chosen from the old state before the flip, so going from 0 to 1 shows
            // the open icon.
            if (toggleState == 0) {
                binding.clearIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_switch_open));
            } else {
                binding.clearIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_lock));
            }


            toggleState = toggleState == 0 ? 1 : 0;

        }

        public void onConditionClicked() {

            nextIntent = new Intent(getContext(), Gen2LockConditionActivity.class);

            // The picker's reply is handled in onActivityResult under request code 1259.
            startActivityForResult(nextIntent, 1259);

        }

        public void onDayModeClicked() {
            selectDurationDay();
        }

        public void onHourModeClicked() {
            selectDurationHour();
        }

        public void onSubmitClicked() {

            switch (timingType) {
                case 0:

                    // The checks run in order and stop at the first failure with a toast naming
                    // what is missing, so each tap reports only one problem.
                    if (usageCount >= 2) {

                        ToastUtil.showToastCenter(getString(R.string.toy__timing_limit));
                        return;

                    }

                    if (sexIds.size() <= 0) {
                        ToastUtil.showToastCenter(getString(R.string.pls_select) + getString(R.string.sex_orientation));
                        return;
                    }

                    if (sexualOrientationIds.size() <= 0) {
                        ToastUtil.showToastCenter(getString(R.string.pls_select) + getString(R.string.im_info_sex));
                        return;
                    }

                    if (attributeIds.size() <= 0) {
                        ToastUtil.showToastCenter(getString(R.string.pls_select) + getString(R.string.dialog_birthday_part_two));
                        return;
                    }

                    if (countryIds.size() <= 0) {
                        ToastUtil.showToastCenter(getString(R.string.pls_select) + getString(R.string.letter_nationality));
                        return;
                    }

                    prefs.setReferendumTimingType(String.valueOf(toggleState));

                    // Whitespace is stripped before the empty and range checks; the value is in
                    // minutes, capped at 1440, and the hint shows "<1440".
                    String time = binding.firstInput.getText().toString().replaceAll("\\s*", "");

                    if (time.length() <= 0) {

                        ToastUtil.showToastCenter(getString(R.string.authorization_timing_hint));
                        return;
                    }

                    if (Integer.parseInt(time) > 1440) {
                        ToastUtil.showToastCenter(getString(R.string.toy__timing_max_hint) + "<" + 24 * 60 + getString(R.string.auth__minute));
                        return;
                    }

                    String day = binding.secondInput.getText().toString().replaceAll("\\s*", "");
                    String hour = binding.thirdInput.getText().toString().replaceAll("\\s*", "");

                    // While durationUnit is still 0, neither check applies and duration keeps its
                    // previous value, which starts at 0.
                    if (durationUnit == 1 && day.length() <= 0) {
                        ToastUtil.showToastCenter(getString(R.string.pls_input_day));
                        return;
                    }

                    if (durationUnit == 2 && hour.length() <= 0) {
                        ToastUtil.showToastCenter(getString(R.string.pls_input_hour));
                        return;
                    }

                    // Converts the duration to minutes: 2 days give 2 * 60 * 24 = 2880, and 5
                    // hours give 5 * 60 = 300 below.
                    if (durationUnit == 1) {
                        duration = Integer.parseInt(day) * 60 * 24;
                    }

                    if (durationUnit == 2) {
                        duration = Integer.parseInt(hour) * 60;
                    }

                    AddToyTopicBean.PlayConditionBean bean = new AddToyTopicBean.PlayConditionBean();
                    // Clearing stops repeated submits from piling up bounds; for example, min 40
                    // and max 25 are sent as [25, 40].
                    ageIds.clear();

                    if (minAge > maxAge) {
                        ageIds.add(maxAge);
                        ageIds.add(minAge);
                    } else {
                        ageIds.add(minAge);
                        ageIds.add(maxAge);
                    }

                    bean.setAgeIds(ageIds);
                    bean.setAttributeIds(attributeIds);
                    bean.setSexIds(sexIds);
                    bean.setCountryIds(countryIds);
                    bean.setSexOrientationIds(sexualOrientationIds);


                    nextIntent = new Intent(getContext(), PublishPostActivity.class);

                    nextIntent.putExtra("type", "1");
                    // Both extras are strings: the authorised minutes as typed and the vote end
                    // duration in minutes.
                    nextIntent.putExtra("authorityTiming", time);
                    nextIntent.putExtra("voteEndTime", duration + "");
                    nextIntent.putExtra("toyUid", toyUid);
                    nextIntent.putExtra("postType", "0");
                    nextIntent.putExtra("bean", bean);

                    // Launching with 1259 lets the publish screen's "finish" reply close this
                    // screen through onActivityResult.
                    startActivityForResult(nextIntent, 1259);

                    break;
                case 1:
                    ToastUtil.showToastCenter(getString(R.string.others_timing_hint));
                    break;

                case 2:
                    ToastUtil.showToastCenter(getString(R.string.activate_timing_hint));
                    break;

                case 3:
                    ToastUtil.showToastCenter(getString(R.string.lock_tiing_hint));
                    break;


            }


        }
    }
}
