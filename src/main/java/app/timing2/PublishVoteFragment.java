/*
 * Collects the settings for a public vote on a timed lock and hands them to PublishPostActivity as
 * Intent extras. The user sets toggles, durations in minutes, days or hours, and a shock level
 * from a seek bar, while the audience filters come back from Gen2LockConditionActivity. fetchData
 * wires the text and seek-bar listeners once the lazy fragment loads. submitPublish checks every
 * input, turns the chosen duration into minutes and starts the post screen. Both screens use
 * request code 1259, so onActivityResult handles both results in one branch. setPublishInfo
 * supplies the status and count that decide whether submitPublish goes ahead at all.
 */
package app.timing2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.FgGen3Time03Binding;

import app.base2.LazyFragment;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockConditionActivity;
import taldedor.qiui.com.bean.local.interfacebean.AddToyTopicBean;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.util.NumberUtils;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.core.content.ContextCompat;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.view.control.seekbar.OnRangeChangedListener;

public class PublishVoteFragment extends LazyFragment {

    /**
     * Set only in onCreateView when an activity is attached; the listeners and every ClickHandler
     * method use it without a null check.
     */
    public FgGen3Time03Binding binding;
    public String toyUid;
    public final String logTag = "三代锁公投定时 ";
    /**
     * submitPublish goes ahead only at 0; 1, 2 and 3 each show their own toast, and any other
     * value does nothing.
     */
    public int publishStatus = 0;// 0能发起
    public int allowVote = 0;// 是否允许投票减少开锁条件 0不允许、 1允许
    public int allowVisitorsVote = 0;// 是否允许游客投票减少开锁条件 0不允许、 1允许
    public int instantEffect  = 0;// 立即生效 0否 1是
    public int shockReminder = 0;// 是否开启开锁电击提醒 0否 1是
    public int shockVolt = 0;// 开锁电击强度
    /**
     * Stays 0 until setPublishInfo is called; submitPublish refuses at 2 or more.
     */
    public int publishCount ;// 公投发起次数
    /**
     * Set by selectDayUnit or selectHourUnit, which also run on any edit to the day or hour field,
     * so the field edited last decides the unit.
     */
    public int timeUnit = 0;// 时间单位 0未选择 1天 2小时
    /**
     * Computed in minutes inside submitPublish from the day or hour field, then sent as a string
     * extra.
     */
    public int voteEndTime = 0;// 投票结束时间
    /**
     * These defaults hold until onActivityResult receives nonzero age extras; submitPublish sorts
     * the pair, so they may arrive in either order.
     */
    public int minAge = 18;
    public int maxAge = 70;

    /**
     * 年龄限制id列表
     */
    public final List<Integer> ageIds = new ArrayList<>();
    /**
     * 性别限制id列表
     */
    public final List<Integer> genderIds = new ArrayList<>();
    /**
     * 性取向限制id列表
     */
    public final List<Integer> sexualOrientationIds = new ArrayList<>();
    /**
     * 属性限制id列表
     */
    public final List<Integer> attributeIds = new ArrayList<>();
    /**
     * 国家id列表
     */
    public final List<Integer> countryIds = new ArrayList<>();

    /**
     * Must run after onCreateView has created binding; fetchData calls it.
     */
    public void bindListeners() {

        // 监听天数
        binding.inputThird.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, even one that empties the field, switches the unit to days.
                selectDayUnit();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamps the day count to 30. For example, typing "45" is replaced by "30", and
                // setText fires this watcher again, which then sees 30 and stops.
                if (s.toString().length() > 0) {
                    if (Integer.parseInt(s.toString()) > 30) {
                        binding.inputThird.setText("30");
                    }
                }
            }
        });
        // 监听小时
        binding.inputFourth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change switches the unit to hours, which undoes a day selection made
                // earlier.
                selectHourUnit();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    // 720 hours equals 30 days, so both fields share the same 43200-minute upper
                    // bound.
                    if (Integer.parseInt(s.toString()) > 720) {
                        binding.inputFourth.setText("720");
                    }
                }
            }
        });
        // The seek bar spans 0 to 100 with its thumbs starting at both ends.
        binding.rangeSeekBar.setRange(0, 100);
        binding.rangeSeekBar.setProgress(0, 100);
        binding.rangeSeekBar.setSeekBarMode(1);
        binding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only the left thumb sets the shock level, through NumberUtils.getScoreLevel;
                // submitPublish rejects an enabled shock reminder whose level is still 0.
                shockVolt = NumberUtils.getScoreLevel(leftValue);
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
     * Call this before the user submits, because publishStatus and publishCount gate
     * submitPublish.
     */
    public void setPublishInfo(String toyUid, int publishStatus, int publishCount) {
        this.toyUid = toyUid;
        this.publishStatus = publishStatus;
        this.publishCount = publishCount;
    }

    /**
     * Set as the layout's listener in onCreateView. Each toggle picks its icon from the old 0/1
     * value, then flips the value, so checkbox_on shows when the flag becomes 1.
     */
    public class ClickHandler {

        /**
         * 是否允许减少投票时间 点击
         */
        public void toggleAllowVote() {
            try {
                if (getContext() == null) {
                    return;
                }
                binding.iconFirst.setImageDrawable(ContextCompat.getDrawable(getContext(), allowVote == 0 ? R.drawable.checkbox_on : R.drawable.checkbox_off));
                allowVote = allowVote == 0 ? 1 : 0;
                // containerThird's visibility stands in for allowVote later, because submitPublish
                // reads visibility rather than the flag.
                binding.containerThird.setVisibility(allowVote == 0 ? View.GONE : View.VISIBLE);
                // containerFifth needs both flags at 1; the same rule is applied in
                // toggleVisitorsVote, so the order of toggling does not matter.
                binding.containerFifth.setVisibility(allowVote == 0 || allowVisitorsVote == 0 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
                LogUtil.logError(logTag + "是否开启减少投票功能:" + e);
            }
        }

        /**
         * 是否允许游客投票减少开锁条件 点击
         */
        public void toggleVisitorsVote() {
            try {
                if (getContext() == null) {
                    return;
                }
                binding.iconSecond.setImageDrawable(ContextCompat.getDrawable(getContext(), allowVisitorsVote == 0 ? R.drawable.checkbox_on : R.drawable.checkbox_off));
                allowVisitorsVote = allowVisitorsVote == 0 ? 1 : 0;
                binding.labelSecond.setVisibility(allowVisitorsVote == 0 ? View.GONE : View.VISIBLE);
                // containerFourth's visibility is what submitPublish checks before reading the
                // visitor vote duration.
                binding.containerFourth.setVisibility(allowVisitorsVote == 0 ? View.GONE : View.VISIBLE);
                binding.containerFifth.setVisibility(allowVote == 0 || allowVisitorsVote == 0 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
                LogUtil.logError(logTag + "是否允许游客投票:" + e);
            }
        }

        /**
         * 是否立即生效 点击
         */
        public void toggleInstantEffect() {
            try {
                if (getContext() == null) {
                    return;
                }
                binding.iconFifth.setImageDrawable(ContextCompat.getDrawable(getContext(), instantEffect == 0 ? R.drawable.checkbox_on : R.drawable.checkbox_off));
                // Only stored here; submitPublish writes it to prefs as the timing type.
                instantEffect = instantEffect == 0 ? 1 : 0;
            } catch (Exception e) {
                LogUtil.logError(logTag + "是否勾选了立即生效:" + e);
            }
        }

        /**
         * 是否开启开锁电击 点击
         */
        public void toggleShockReminder() {
            try {
                if (getContext() == null) {
                    return;
                }
                binding.iconSixth.setImageDrawable(ContextCompat.getDrawable(getContext(), shockReminder == 0 ? R.drawable.checkbox_on : R.drawable.checkbox_off));
                shockReminder = shockReminder == 0 ? 1 : 0;
                binding.labelFirst.setVisibility(shockReminder == 0 ? View.GONE : View.VISIBLE);
                // Hides the shock seek-bar layout when the reminder is off; shockVolt keeps its
                // last value, but submitPublish sends it only when the reminder is 1.
                binding.rootLayout.setVisibility(shockReminder == 0 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
                LogUtil.logError(logTag + "是否勾选了开锁电击提醒:" + e);
            }
        }

        /**
         * 公投开始 点击
         */
        public void submitPublish() {
            try {
                // Only status 0 builds and sends the Intent; the other known statuses explain the
                // refusal with a toast.
                switch (publishStatus) {
                    case 1:
                        ToastUtil.showToastCenter(getString(R.string.product_text_186));
                        break;
                    case 2:
                        ToastUtil.showToastCenter(getString(R.string.product_text_184));
                        break;
                    case 3:
                        ToastUtil.showToastCenter(getString(R.string.product_text_187));
                        break;
                    case 0:
                        // Built before validation, so any early return simply drops it.
                        Intent intent = new Intent(getContext(), PublishPostActivity.class);

                        if (publishCount >= 2) {
                            ToastUtil.showToastCenter(getString(R.string.product_text_172));
                            return;
                        }

                        // The four filter lists are filled only by onActivityResult, so submitting
                        // fails here until the condition screen has returned selections.
                        if (genderIds.size() <= 0) {
                            ToastUtil.showToastCenter(getString(R.string.product_text_152) + getString(R.string.product_text_225));
                            return;
                        }
                        if (sexualOrientationIds.size() <= 0) {
                            ToastUtil.showToastCenter(getString(R.string.product_text_152) + getString(R.string.product_text_237));
                            return;
                        }
                        if (attributeIds.size() <= 0) {
                            ToastUtil.showToastCenter(getString(R.string.product_text_152) + getString(R.string.product_text_155));
                            return;

                        }
                        if (countryIds.size() <= 0) {
                            ToastUtil.showToastCenter(getString(R.string.product_text_152) + getString(R.string.product_text_16));
                            return;
                        }
                        // Saved before the remaining checks, so it persists even if a later check
                        // rejects the submit.
                        prefs.setReferendumTimingType(String.valueOf(instantEffect));

                        // Only emptiness is checked here; text that is not a number reaches the
                        // NumberFormatException handler, which shows the 1440 limit message.
                        if (binding.inputSecond.getText().toString().length() <= 0) {
                            ToastUtil.showToastCenter(getString(R.string.product_text_160) + getString(R.string.product_text_86));
                            return;
                        }

                        // Minutes, capped at 1440 (one day); for example "1500" is refused and
                        // nothing is sent.
                        if (Integer.parseInt(binding.inputSecond.getText().toString()) > 1440) {
                            ToastUtil.showToastCenter(getString(R.string.product_text_94) + "1440" + getString(R.string.product_text_285));
                            return;
                        }
                        intent.putExtra("authorityTiming", binding.inputSecond.getText().toString());//结束开锁投票时间  单位分钟

                        // Visible means allowVote is 1, so a per-vote reduction is required;
                        // otherwise "0" is sent.
                        if (binding.containerThird.getVisibility() == View.VISIBLE) {
                            if (binding.inputFirst.getText().toString().trim().length() <= 0) {
                                ToastUtil.showToastCenter(getString(R.string.product_text_160) + getString(R.string.product_text_81));
                                return;
                            }
                            intent.putExtra("voteReduceLockTime", binding.inputFirst.getText().toString().trim());// 单次投票减少时间 分钟
                        } else {
                            intent.putExtra("voteReduceLockTime", "0");// 单次投票减少时间 分钟
                        }

                        // Visible only when visitor voting is allowed; the value is trimmed, then
                        // checked against the same 1440-minute cap.
                        if (binding.containerFourth.getVisibility() == View.VISIBLE) {
                            if (binding.inputFifth.getText().toString().trim().length() <= 0) {
                                ToastUtil.showToastCenter(getString(R.string.product_text_160) + getString(R.string.product_text_85) + getString(R.string.product_text_86));
                                return;
                            }
                            // The blank check above trims, and this parse uses the trimmed text too.
                            if (Integer.parseInt(binding.inputFifth.getText().toString().trim()) > 1440) {
                                ToastUtil.showToastCenter(getString(R.string.product_text_85) + " " + getString(R.string.product_text_94) + "1440" + getString(R.string.product_text_285));
                                return;
                            }
                            intent.putExtra("visitorsVoteLockTime", binding.inputFifth.getText().toString().trim());// 游客投票减少开锁时间 分钟
                        } else {
                            intent.putExtra("visitorsVoteLockTime", "0");// 游客投票减少开锁时间 分钟
                        }
                        // Visible only when both vote flags are 1, as set by the two toggles.
                        if (binding.containerFifth.getVisibility() == View.VISIBLE) {
                            if (binding.inputSixth.getText().toString().trim().length() <= 0) {
                                ToastUtil.showToastCenter(getString(R.string.product_text_160) + "游客投票" + getString(R.string.product_text_81));
                                return;
                            }
                            intent.putExtra("visitorsVoteReduceLockTime", binding.inputSixth.getText().toString().trim());//游客一次投票减少的时间 分钟
                        } else {
                            intent.putExtra("visitorsVoteReduceLockTime", "0");// 游客投票减少开锁时间 分钟
                        }
                        // Removes every whitespace character, not just the ends, before the
                        // emptiness and parse steps below.
                        String day = binding.inputThird.getText().toString().replaceAll("\\s*", "");
                        String hour = binding.inputFourth.getText().toString().replaceAll("\\s*", "");

                        // 0 means the user has not yet picked a unit or typed in either duration
                        // field.
                        if (timeUnit == 0) {
                            ToastUtil.showToastCenter(getString(R.string.product_text_116));
                            return;
                        }
                        if (timeUnit == 1 && day.length() <= 0) {
                            ToastUtil.showToastCenter(getString(R.string.product_text_91));
                            return;
                        }
                        if (timeUnit == 2 && hour.length() <= 0) {
                            ToastUtil.showToastCenter(getString(R.string.product_text_150));
                            return;
                        }
                        // Days become minutes: "3" gives 3 * 60 * 24 = 4320.
                        if (timeUnit == 1) {
                            voteEndTime = Integer.parseInt(day) * 60 * 24;
                        }

                        // Hours become minutes: "5" gives 300; only the field for the chosen unit
                        // is read.
                        if (timeUnit == 2) {
                            voteEndTime = Integer.parseInt(hour) * 60;
                        }

                        if (shockReminder == 1 && shockVolt == 0) {
                            ToastUtil.showToastCenter(getString(R.string.product_text_114));
                            return;
                        }

                        AddToyTopicBean.PlayConditionBean bean = new AddToyTopicBean.PlayConditionBean();

                        // Rebuilt on every submit as an ascending pair; with minAge 40 and maxAge
                        // 25 it becomes [25, 40].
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
                        bean.setSexIds(genderIds);
                        bean.setCountryIds(countryIds);
                        bean.setSexOrientationIds(sexualOrientationIds);
                        // Durations go out as strings, while shockVolt is an int and is added only
                        // when the reminder is on.
                        intent.putExtra("type", "1");
                        intent.putExtra("voteEndTime", voteEndTime + "");
                        intent.putExtra("toyUid", toyUid);
                        intent.putExtra("postType", "2");//是否是锁条件贴 1锁条件贴 2公投贴
                        intent.putExtra("bean", bean);
                        if (shockReminder == 1) {
                            intent.putExtra("shockVolt", shockVolt);
                        }
                        intent.putExtra("allowVisitorsVoteFlag", String.valueOf(allowVisitorsVote));
                        // Shares request code 1259 with openLockCondition, so the post screen's
                        // result goes through the same onActivityResult branch.
                        startActivityForResult(intent, 1259);
                        break;
                }
            } catch (NumberFormatException e) {
                ToastUtil.showToastCenter(getString(R.string.product_text_94) + "1440" + getString(R.string.product_text_285));
                LogUtil.logError("公投开始 错误：" + e);
            } catch (Exception e) {
                LogUtil.logError("公投开始 错误：" + e);
            }
        }

        /**
         * 修改时间单位
         */
        public void onDayUnitClick() {
            // Does the same as typing in the day field, without changing its text.
            selectDayUnit();
        }

        public void onHourUnitClick() {
            selectHourUnit();
        }

        public void openLockCondition() {//打开锁的条件
            // Opens the condition screen whose results fill the age range and the four filter
            // lists.
            nextIntent = new Intent(getContext(), Gen2LockConditionActivity.class);
            startActivityForResult(nextIntent, 1259);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1259) {
            if (data != null) {
                // getIntExtra returns 0 for a missing key, so 0 means absent here; when this
                // branch runs, the fallback 18 in the next call cannot apply.
                if (data.getIntExtra("mainAge", 0) != 0) {
                    minAge = data.getIntExtra("mainAge", 18);
                }
                if (data.getIntExtra("maxAge", 0) != 0) {
                    maxAge = data.getIntExtra("maxAge", 70);
                }
                // The gender extra is a JSON array of flags; each position holding true becomes a
                // 1-based ID, so [true,false,true] gives [1, 3].
                if (data.getStringExtra("gender") != null) {
                    genderIds.clear();
                    JSONArray genderArray = JSON.parseArray(data.getStringExtra("gender"));
                    for (int i = 0; i < genderArray.size(); i++) {
                        if (genderArray.get(i).toString().equals("true")) {
                            genderIds.add(i + 1);
                        }
                    }
                }
                // Converted the same way: the 1-based index of each true flag is kept.
                if (data.getStringExtra("sexualOrientation") != null) {
                    sexualOrientationIds.clear();
                    JSONArray orientationArray = JSON.parseArray(data.getStringExtra("sexualOrientation"));
                    for (int i = 0; i < orientationArray.size(); i++) {
                        if (orientationArray.get(i).toString().equals("true")) {
                            sexualOrientationIds.add(i + 1);
                        }
                    }
                }
                // Same flag-to-index conversion, giving attribute IDs.
                if (data.getStringExtra("listAttribute") != null) {
                    attributeIds.clear();
                    JSONArray array = JSON.parseArray(data.getStringExtra("listAttribute"));
                    for (int i = 0; i < array.size(); i++) {
                        if (array.get(i).toString().equals("true")) {
                            attributeIds.add(i + 1);
                        }
                    }
                }
                // Unlike the flag arrays, this one already holds the country IDs, which are parsed
                // straight to integers.
                if (data.getStringExtra("country") != null) {
                    countryIds.clear();
                    JSONArray jsonArray = JSON.parseArray(data.getStringExtra("country"));
                    for (int i = 0; i < jsonArray.size(); i++) {
                        countryIds.add(Integer.parseInt(jsonArray.get(i).toString()));
                    }
                }
                // A respond01 value of "finish" closes the host activity; the field values are
                // applied before this check.
                if (data.getStringExtra("respond01") != null && data.getStringExtra("respond01").equals("finish")) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fg_gen3_time_03, container, false);
            binding.setLifecycleOwner(this);
            binding.setListener(new ClickHandler());
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void fetchData() {
        bindListeners();
        init();
        afterInit();
    }

    /**
     * Empty hook, run after bindListeners.
     */
    public void init() {
    }

    /**
     * Empty hook, run after init.
     */
    public void afterInit() {
    }

    /**
     * 修改时间单位为天
     */
    public void selectDayUnit() {
        // The unit is recorded before the context check, so it changes even when the icons cannot
        // be updated.
        timeUnit = 1;
        if (getContext() == null) {
            return;
        }
        binding.iconThird.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.checkbox_on));
        binding.iconFourth.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.checkbox_off));
    }

    /**
     * 修改时间单位为小时
     */
    public void selectHourUnit() {
        // Same pattern as selectDayUnit: the unit is stored first, and the icons are updated only
        // while a context exists.
        timeUnit = 2;
        if (getContext() == null) {
            return;
        }
        binding.iconThird.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.checkbox_off));
        binding.iconFourth.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.checkbox_on));
    }
}
