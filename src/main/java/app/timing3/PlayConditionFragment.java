/*
 * Collects the conditions for a toy post and hands them to a publishing screen. The user picks a
 * vote window in days or in hours through two text inputs, flips two switches, sets a level on a
 * range seek bar and opens a picker activity whose result fills the age bounds and id lists.
 * Listeners, click handlers and onActivityResult all write shared fields, and ClickHandler.submit
 * reads them, checks them in a fixed order and starts PublishPostActivity. setToyInfo must run
 * before submit, because submit branches on mode and limit and forwards toyUid.
 */
package app.timing3;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.base2.LazyFragment;

import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockConditionActivity;
import taldedor.qiui.com.bean.local.interfacebean.AddToyTopicBean;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import app.binding.FragmentGen2LockTiming03Binding;

import java.util.ArrayList;
import java.util.List;

import taldedor.qiui.com.view.control.seekbar.OnRangeChangedListener;

import app.util.NumberUtils;
import app.util.ToastUtil;

public class PlayConditionFragment extends LazyFragment {
    /**
     * Stays null until onCreateView inflates it while attached to an activity; every listener and
     * handler dereferences it, so they may run only after the view exists.
     */
    public FragmentGen2LockTiming03Binding binding;
    /**
     * Picks the submit branch: only 0 builds a post, while 1, 2 and 3 just show a message and any
     * other value does nothing.
     */
    public int mode = 0;
    /**
     * submit goes on only when this is below 2.
     */
    public int limit;
    public String toyUid;
    /**
     * Both switches flip between 0 and 1 in ClickHandler; submit stores switch1 as a string, and
     * when switch2 is 1 it requires a nonzero shockVolt and forwards it.
     */
    public int switch1 = 0;
    public int switch2 = 0;
    public int shockVolt = 0;
    /**
     * 0 means no unit chosen, 1 means days and 2 means hours; selectDayMode and selectHourMode set
     * it, and typing into either input also calls them.
     */
    public int authorityTiming = 0;
    /**
     * Set in minutes by submit from the chosen unit just before it builds the intent.
     */
    public int voteEndTime = 0;
    /**
     * Default bounds that stay in use unless the picker result carries nonzero values; submit puts
     * them in ascending order.
     */
    public int mainAge = 18;
    public int maxAge = 70;
    /**
     * Rebuilt on each submit from mainAge and maxAge.
     */
    public List<Integer> ageIds = new ArrayList<>();
    /**
     * Filled from the picker result; submit refuses to go on while any of these four lists is
     * empty.
     */
    public List<Integer> genderIds = new ArrayList<>();
    public List<Integer> sexOrientationIds = new ArrayList<>();
    public List<Integer> attributeIds = new ArrayList<>();
    public List<Integer> countryIds = new ArrayList<>();

    /**
     * Runs from fetchData, after binding exists, and attaches the input watchers and the seek bar
     * listener.
     */
    public void bindListeners() {
        binding.inputSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the day field, even clearing it, switches to day mode, so the input
                // edited last decides the unit.
                selectDayMode();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the day count at 30: typing 45 is replaced by 30, and the nested change
                // that setText triggers sees 30, which is not above the cap, so it stops there.
                // Empty text is skipped.
                if (editable.toString().length() > 0) {
                    if (Integer.parseInt(editable.toString()) > 30) {
                        binding.inputSecond.setText("30");
                    }
                }
            }
        });
        binding.inputThird.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                selectHourMode();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same cap rule for hours with 720: typing 800 becomes 720.
                if (editable.toString().length() > 0) {
                    if (Integer.parseInt(editable.toString()) > 720) {
                        binding.inputThird.setText("720");
                    }
                }
            }
        });
        // The range spans 0 to 100, and the progress starts across the whole range.
        binding.seekBar.setRange(0.0F, 100.0F);
        binding.seekBar.setProgress(0.0F, 100.0F);
        binding.seekBar.setSeekBarMode(1);
        binding.seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only the left thumb counts; NumberUtils.getScoreLevel turns its value into the
                // level that submit checks and forwards.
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

    public void loadData() {
    }

    public void init() {
    }

    /**
     * Stores the values submit depends on; call it before the user can submit.
     */
    public void setToyInfo(String toyUid, int mode, int limit) {
        this.toyUid = toyUid;
        this.mode = mode;
        this.limit = limit;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1259 is used for both the picker and the publishing page, so results from
        // either one arrive here.
        if (requestCode == 1259) {
            if (data != null) {
                // The extra is read first with default 0 to test whether it is present and
                // nonzero; a zero or missing value keeps the current bound.
                if (data.getIntExtra("mainAge", 0) != 0) {
                    mainAge = data.getIntExtra("mainAge", 18);
                }
                if (data.getIntExtra("maxAge", 0) != 0) {
                    maxAge = data.getIntExtra("maxAge", 70);
                }
                if (data.getStringExtra("gender") != null) {
                    // The list is cleared only when the extra is present. The JSON holds booleans
                    // by position, and index i with true becomes id i + 1, so [false,true,true]
                    // yields [2,3].
                    genderIds.clear();
                    JSONArray arr = JSON.parseArray(data.getStringExtra("gender"));
                    for (int i = 0; i < arr.size(); i++) {
                        if (arr.get(i).toString().equals("true")) {
                            genderIds.add(i + 1);
                        }
                    }
                }
                if (data.getStringExtra("sexualOrientation") != null) {
                    sexOrientationIds.clear();
                    JSONArray arr = JSON.parseArray(data.getStringExtra("sexualOrientation"));
                    for (int i = 0; i < arr.size(); i++) {
                        if (arr.get(i).toString().equals("true")) {
                            sexOrientationIds.add(i + 1);
                        }
                    }
                }
                if (data.getStringExtra("listAttribute") != null) {
                    attributeIds.clear();
                    JSONArray arr = JSON.parseArray(data.getStringExtra("listAttribute"));
                    for (int i = 0; i < arr.size(); i++) {
                        if (arr.get(i).toString().equals("true")) {
                            attributeIds.add(i + 1);
                        }
                    }
                }
                if (data.getStringExtra("country") != null) {
                    countryIds.clear();
                    // Unlike the other lists, country holds the ids themselves, so each element is
                    // parsed as an integer.
                    JSONArray arr = JSON.parseArray(data.getStringExtra("country"));
                    for (int i = 0; i < arr.size(); i++) {
                        countryIds.add(Integer.parseInt(arr.get(i).toString()));
                    }
                }
                // A "finish" reply from any activity started with 1259 also closes the host
                // activity.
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
        // Inflates only while attached; otherwise it falls back to the superclass view and binding
        // stays null.
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, 2131558764, container, false);
            binding.setLifecycleOwner(this);
            // The layout calls these handler methods as click targets.
            binding.setHandler(new ClickHandler());
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Wires the listeners first, then runs init and loadData, which do nothing here.
     */
    @Override
    public void fetchData() {
        bindListeners();
        init();
        loadData();
    }

    /**
     * The mode is recorded before the context check, so it changes even when detached; only the
     * icon swap is skipped.
     */
    public void selectDayMode() {
        authorityTiming = 1;
        if (getContext() == null)
            return;
        binding.iconFirst.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755392));
        binding.iconSecond.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755385));
    }

    /**
     * Mirror of selectDayMode: it sets hour mode and gives the two icons the opposite drawables.
     */
    public void selectHourMode() {
        authorityTiming = 2;
        if (getContext() == null)
            return;
        binding.iconFirst.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755385));
        binding.iconSecond.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755392));
    }

    /**
     * Click callbacks bound from the layout.
     */
    public class ClickHandler {
        public void onSelectDayMode() {
            selectDayMode();
        }

        public void onSelectHourMode() {
            selectHourMode();
        }

        /**
         * The drawable is chosen from the old value before the flip, and without a context the
         * method returns before flipping, so the state and the icon stay in step.
         */
        public void toggleSwitch1() {
            if (getContext() == null)
                return;
            if (switch1 == 0) {
                binding.iconThird.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755392));
            } else {
                binding.iconThird.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755385));
            }
            switch1 = switch1 == 0 ? 1 : 0;
        }

        public void toggleSwitch2() {
            if (getContext() == null)
                return;
            if (switch2 == 0) {
                binding.iconFourth.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755392));
            } else {
                binding.iconFourth.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755385));
            }
            switch2 = switch2 == 0 ? 1 : 0;
        }

        /**
         * The chosen conditions come back through onActivityResult.
         */
        public void openPickerPage() {
            nextIntent = new Intent(getContext(), Gen2LockConditionActivity.class);
            startActivityForResult(nextIntent, 1259);
        }

        /**
         * For mode 0 the checks run in order: limit, gender, orientation, attribute, country, a
         * nonempty authority value of at most 1440, a chosen unit, a nonempty field for that unit,
         * then the volt level. The first check that fails shows a message and stops.
         */
        public void submit() {
            switch (mode) {
                case 0:
                    if (limit < 2) {
                        if (genderIds.size() > 0) {
                            if (sexOrientationIds.size() > 0) {
                                if (attributeIds.size() > 0) {
                                    if (countryIds.size() > 0) {
                                        // switch1 is saved before the remaining checks, so it is
                                        // stored even when a later check fails.
                                        prefs.setReferendumTimingType(String.valueOf(switch1));
                                        // Strips all whitespace, so " 1 2 " becomes "12" before
                                        // parsing.
                                        String authorityTimingStr = binding.inputFirst.getText().toString().replaceAll("\\s*", "");
                                        if (authorityTimingStr.length() > 0) {
                                            // Values up to and including 1440 pass.
                                            if (Integer.parseInt(authorityTimingStr) <= 1440) {
                                                String endTimeByDay = binding.inputSecond.getText().toString().replaceAll("\\s*", "");
                                                String endTimeByHour = binding.inputThird.getText().toString().replaceAll("\\s*", "");
                                                if (authorityTiming == 0) {
                                                    ToastUtil.showToastCenter(getString(2131952486));
                                                } else if (authorityTiming == 1 && endTimeByDay.length() <= 0) {
                                                    ToastUtil.showToastCenter(getString(2131951890));
                                                } else if (authorityTiming == 2 && endTimeByHour.length() <= 0) {
                                                    ToastUtil.showToastCenter(getString(2131952331));
                                                } else {
                                                    if (authorityTiming == 1) {
                                                        // Converts to minutes: 3 days gives 3 * 60 * 24 =
                                                        // 4320, and 5 hours gives 5 * 60 = 300.
                                                        voteEndTime = Integer.parseInt(endTimeByDay) * 60 * 24;
                                                    }
                                                    if (authorityTiming == 2) {
                                                        voteEndTime = Integer.parseInt(endTimeByHour) * 60;
                                                    }
                                                    if (switch2 == 1 && shockVolt == 0) {
                                                        ToastUtil.showToastCenter(getString(2131952314));
                                                        // Leaves the switch without starting the publishing
                                                        // page.
                                                        break;
                                                    } else {
                                                        AddToyTopicBean.PlayConditionBean bean = new AddToyTopicBean.PlayConditionBean();
                                                        ageIds.clear();
                                                        // Keeps the ages ascending: mainAge 40 with maxAge
                                                        // 25 gives [25, 40].
                                                        if (mainAge > maxAge) {
                                                            ageIds.add(maxAge);
                                                            ageIds.add(mainAge);
                                                        } else {
                                                            ageIds.add(mainAge);
                                                            ageIds.add(maxAge);
                                                        }
                                                        // The bean gets the field lists themselves, as they
                                                        // are at this moment.
                                                        bean.setAgeIds(ageIds);
                                                        bean.setAttributeIds(attributeIds);
                                                        bean.setSexIds(genderIds);
                                                        bean.setCountryIds(countryIds);
                                                        bean.setSexOrientationIds(sexOrientationIds);
                                                        nextIntent = new Intent(getContext(), PublishPostActivity.class);
                                                        nextIntent.putExtra("type", "1");
                                                        // Forwards the cleaned inputFirst text, not the
                                                        // authorityTiming field; voteEndTime is sent as a
                                                        // string.
                                                        nextIntent.putExtra("authorityTiming", authorityTimingStr);
                                                        nextIntent.putExtra("voteEndTime", "" + voteEndTime);
                                                        nextIntent.putExtra("toyUid", toyUid);
                                                        nextIntent.putExtra("postType", "0");
                                                        nextIntent.putExtra("bean", bean);
                                                        // The level is attached only when switch2 is on.
                                                        if (switch2 == 1) {
                                                            nextIntent.putExtra("shockVolt", shockVolt);
                                                        }
                                                        // Reuses 1259, so a reply from this page passes
                                                        // through onActivityResult and can close the host
                                                        // activity.
                                                        startActivityForResult(nextIntent, 1259);
                                                    }
                                                }
                                            } else {
                                                ToastUtil.showToastCenter(getString(2131951893) + "<1440" + getString(2131953783));
                                            }
                                        } else {
                                            ToastUtil.showToastCenter(getString(2131951894));
                                        }
                                    } else {
                                        ToastUtil.showToastCenter(getString(2131952332) + getString(2131953578));
                                    }
                                } else {
                                    ToastUtil.showToastCenter(getString(2131952332) + getString(2131953706));
                                }
                            } else {
                                ToastUtil.showToastCenter(getString(2131952332) + getString(2131953795));
                            }
                        } else {
                            ToastUtil.showToastCenter(getString(2131952332) + getString(2131953697));
                        }
                    } else {
                        // Shown when limit is 2 or more.
                        ToastUtil.showToastCenter(getString(2131951900));
                    }
                    break;
                // Modes 1 to 3 only show their messages and build no post.
                case 1:
                    ToastUtil.showToastCenter(getString(2131951907));
                    break;
                case 2:
                    ToastUtil.showToastCenter(getString(2131951908));
                    break;
                case 3:
                    ToastUtil.showToastCenter(getString(2131951909));
                    break;
            }
        }
    }
}
