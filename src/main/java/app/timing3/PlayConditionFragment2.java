/*
 * Collects play conditions for a timed lock post and hands them to a publishing screen. The
 * condition screen started from onConditionClick returns JSON-encoded selections, and
 * onActivityResult turns them into the id lists and age bounds held in fields. Typing in either
 * vote field, or tapping a mode, sets timingMode and swaps the two mode icons. onPublishClick
 * checks those fields and the three inputs in a fixed order and stops at the first gap with a
 * toast. On success it packs them into a PlayConditionBean plus string extras for
 * PublishPostActivity, and since both launches use request code 1259, every result passes through
 * the same parsing.
 */
package app.timing3;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.FragmentGen2LockTiming04Binding;

import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockConditionActivity;
import taldedor.qiui.com.bean.local.interfacebean.AddToyTopicBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;
import app.util.ToastUtil;

import app.base2.LazyFragment;

import androidx.databinding.DataBindingUtil;

public class PlayConditionFragment2 extends LazyFragment {

    /**
     * 0 means no mode chosen yet, 1 is set by selectDurationMode and 2 by selectTimeMode;
     * publishing refuses 0.
     */
    public int timingMode = 0;
    /**
     * Recomputed in minutes on each successful publish from whichever vote field matches
     * timingMode, so it is always set before being sent.
     */
    public int voteEndTime = 0;
    /**
     * Rebuilt on each publish as a two-element pair ordered low then high.
     */
    public List<Integer> ageIds = new ArrayList<Integer>();
    /**
     * Default bounds, kept when the condition screen sends no age or sends 0 for it.
     */
    public int minAge = 18;
    public int maxAge = 70;

    /**
     * Any text change in the second input switches to mode 1 and in the third to mode 2, so the
     * mode follows the field last edited even if the user never taps a mode.
     */
    public void bindTextWatchers() {
        binding.inputSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                selectDurationMode();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.inputThird.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                selectTimeMode();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * When topicId is non-null, publishing shows a dialog for that topic instead of building a new
     * post.
     */
    public void setParams(String toyId, int cType, String topicId) {
        toyUid = toyId;
        conditionType = cType;
        this.topicId = topicId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from both the condition screen and the publish screen arrive here under 1259.
        // Each extra is applied only when present, so a result carrying only some keys leaves the
        // other selections unchanged.
        if (requestCode == 1259) {
            if (data != null) {
                // A missing extra and an explicit 0 both read as 0 and leave minAge as it was; the
                // 18 fallback on the next line never applies because the extra exists at that
                // point.
                if (data.getIntExtra("mainAge", 0) == 0) {

                } else {
                    minAge = data.getIntExtra("mainAge", 18);
                }
                if (data.getIntExtra("maxAge", 0) == 0) {

                } else {
                    maxAge = data.getIntExtra("maxAge", 70);
                }
                if (data.getStringExtra("gender") == null) {

                } else {
                    // The list is cleared first so earlier picks do not linger. The extra is a
                    // JSON array of flags, and each true at index i adds id i+1, e.g.
                    // [false,true,true] gives [2, 3].
                    sexIds.clear();
                    JSONArray arr = JSON.parseArray(data.getStringExtra("gender"));
                    for (int i = 0; i < arr.size(); i++) {
                        if (arr.get(i).toString().equals("true")) {
                            sexIds.add(i + 1);
                        }
                    }
                }

                if (data.getStringExtra("sexualOrientation") == null) {

                } else {
                    sexOrientationIds.clear();
                    JSONArray arr = JSON.parseArray(data.getStringExtra("sexualOrientation"));
                    for (int i = 0; i < arr.size(); i++) {
                        if (arr.get(i).toString().equals("true")) {
                            sexOrientationIds.add(i + 1);
                        }
                    }
                }

                if (data.getStringExtra("listAttribute") == null) {

                } else {
                    attributeIds.clear();
                    String attrTemp = data.getStringExtra("listAttribute");
                    LogUtil.logError("listAttribute:" + attrTemp);
                    JSONArray arr = JSON.parseArray(attrTemp);
                    for (int i = 0; i < arr.size(); i++) {
                        if (arr.get(i).toString().equals("true")) {
                            attributeIds.add(i + 1);
                        }
                    }
                }

                if (data.getStringExtra("country") == null) {

                } else {
                    // Unlike the flag arrays, this array holds the ids themselves, each parsed as
                    // an integer, so a non-numeric entry throws NumberFormatException.
                    countryIds.clear();
                    JSONArray arr = JSON.parseArray(data.getStringExtra("country"));
                    for (int i = 0; i < arr.size(); i++) {
                        countryIds.add(Integer.parseInt(arr.get(i).toString()));
                    }
                }

                if (data.getStringExtra("respond01") == null) {

                } else {
                    // A finish reply closes the host activity.
                    if (data.getStringExtra("respond01").equals("finish")) {
                        if (getActivity() != null) getActivity().finish();
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            // binding is only assigned on this path. The handler set here is the object the
            // layout's click bindings call into.
            binding = (FragmentGen2LockTiming04Binding) DataBindingUtil.inflate(inflater, 2131558765, container, false);
            binding.setLifecycleOwner(this);
            binding.setListener(new PlayConditionClickHandler());
            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void fetchData() {
        // Watchers are attached here rather than in onCreateView; init and loadDefaults are empty
        // in this class.
        bindTextWatchers();
        init();
        loadDefaults();
    }

    public class PlayConditionClickHandler {
        public void onConditionClick() {
            // The selections come back through onActivityResult under the same request code.
            nextIntent = new Intent(getContext(), Gen2LockConditionActivity.class);
            startActivityForResult(nextIntent, 1259);
        }

        public void onDurationSelected() {
            selectDurationMode();
        }

        public void onTimeSelected() {
            selectTimeMode();
        }

        public void onPublishClick() {
            // An existing topic bypasses all validation and only shows the duration dialog for it.
            if (topicId != null) {
                dialogHelper.showDurationDialog(getContext(), topicId);
                return;
            }

            // Condition types 1 and 3 stop here with a message and never reach the post.
            if (conditionType == 1 || conditionType == 3) {
                ToastUtil.showToastCenter(getString(2131951895));
                return;
            }

            // Each empty list shows the shared prefix message plus a field-specific one, and only
            // the first empty list in this order is reported.
            if (sexIds.size() <= 0) {
                ToastUtil.showToastCenter(getString(2131952332) + getString(2131953697));
                return;
            }
            if (sexOrientationIds.size() <= 0) {
                ToastUtil.showToastCenter(getString(2131952332) + getString(2131953795));
                return;
            }
            if (attributeIds.size() <= 0) {
                ToastUtil.showToastCenter(getString(2131952332) + getString(2131953706));
                return;
            }
            if (countryIds.size() <= 0) {
                ToastUtil.showToastCenter(getString(2131952332) + getString(2131953578));
                return;
            }
            // The pattern strips all whitespace; non-digit input is rejected with a message.
            String durationEdit = binding.inputFirst.getText().toString().replaceAll("\\s*", "");
            if (durationEdit.length() <= 0) {
                ToastUtil.showToastCenter(getString(2131953513));
                return;
            }
            // The first input is a count of days converted to minutes: 2 becomes 2 * 60 * 24 =
            // 2880.
            int day;
            try {
                day = Integer.parseInt(durationEdit);
            } catch (NumberFormatException e) {
                ToastUtil.showToastCenter(getString(2131953513));
                return;
            }
            String minutes = String.valueOf(day * 60 * 24);
            String voteMinute = binding.inputSecond.getText().toString().replaceAll("\\s*", "");
            String voteHour = binding.inputThird.getText().toString().replaceAll("\\s*", "");
            // Only the field matching the chosen mode must be filled; the other field is ignored.
            if (timingMode == 0) {
                ToastUtil.showToastCenter(getString(2131952486));
                return;
            } else if (timingMode == 1) {
                if (voteMinute.length() <= 0) {
                    ToastUtil.showToastCenter(getString(2131951890));
                    return;
                }
            } else if (timingMode == 2) {
                if (voteHour.length() <= 0) {
                    ToastUtil.showToastCenter(getString(2131952331));
                    return;
                }
            }
            if (timingMode == 1) {
                int vote;
                try {
                    vote = Integer.parseInt(voteMinute);
                } catch (NumberFormatException e) {
                    ToastUtil.showToastCenter(getString(2131951890));
                    return;
                }
                // In mode 1 the second input is also multiplied by 60 * 24, e.g. 3 gives 4320.
                voteEndTime = vote * 60 * 24;
            }
            if (timingMode == 2) {
                int vote;
                try {
                    vote = Integer.parseInt(voteHour);
                } catch (NumberFormatException e) {
                    ToastUtil.showToastCenter(getString(2131952331));
                    return;
                }
                // In mode 2 the third input is multiplied by 60, e.g. 5 gives 300.
                voteEndTime = vote * 60;
            }
            AddToyTopicBean.PlayConditionBean playConditionBean = new AddToyTopicBean.PlayConditionBean();
            ageIds.clear();
            // Bounds are stored ascending whatever order they came in, e.g. min 40 and max 25 give
            // [25, 40].
            if (minAge > maxAge) {
                ageIds.add(maxAge);
                ageIds.add(minAge);
            } else {
                ageIds.add(minAge);
                ageIds.add(maxAge);
            }
            playConditionBean.setAgeIds(ageIds);
            playConditionBean.setAttributeIds(attributeIds);
            playConditionBean.setSexIds(sexIds);
            playConditionBean.setCountryIds(countryIds);
            playConditionBean.setSexOrientationIds(sexOrientationIds);
            // Numbers go out as strings while the bean carries the id lists. The publish screen
            // also reports back under 1259, so its respond01 reply reaches onActivityResult.
            nextIntent = new Intent(getContext(), PublishPostActivity.class);
            nextIntent.putExtra("type", "1");
            nextIntent.putExtra("authorityTiming", minutes);
            nextIntent.putExtra("voteEndTime", voteEndTime + "");
            nextIntent.putExtra("toyUid", toyUid);
            nextIntent.putExtra("postType", "1");
            nextIntent.putExtra("bean", playConditionBean);
            startActivityForResult(nextIntent, 1259);
        }
    }

    /**
     * Assigned in onCreateView only when an activity is attached.
     */
    public FragmentGen2LockTiming04Binding binding;
    public String toyUid;
    public int conditionType;
    public String topicId;

    /**
     * Filled only from condition-screen results; any of these four left empty blocks publishing.
     */
    public List<Integer> sexIds = new ArrayList<Integer>();
    public List<Integer> sexOrientationIds = new ArrayList<Integer>();
    public List<Integer> attributeIds = new ArrayList<Integer>();
    public List<Integer> countryIds = new ArrayList<Integer>();

    public void init() {
    }

    public void loadDefaults() {
    }

    //1 时长模式  2 时间模式
    public void selectDurationMode() {
        // The mode is stored before the context check, so it still changes when the icons cannot
        // be redrawn.
        timingMode = 1;
        if (getContext() == null) return;
        // One drawable marks the selected mode and the other the unselected one; selectTimeMode
        // uses the same pair reversed.
        binding.iconFirst.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755392));
        binding.iconSecond.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755385));
    }

    public void selectTimeMode() {
        timingMode = 2;
        if (getContext() == null) return;
        binding.iconFirst.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755385));
        binding.iconSecond.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755392));
    }
}
