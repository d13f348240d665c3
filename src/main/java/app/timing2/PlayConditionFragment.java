/*
 * Collects the audience conditions and the voting duration for a post tied to a toy, then passes
 * them to the publishing screen. The layout calls into ClickHandler. openLockConditions opens a
 * condition screen, and onActivityResult turns that screen's result into the age bounds and id
 * lists. Typing in the day or hour field, or clicking it, records which time unit is chosen.
 * submit checks its inputs in a fixed order, stops with a toast at the first failure, and
 * otherwise packs everything into a PlayConditionBean and starts PublishPostActivity. fetchData
 * and submit need binding, so they only work after onCreateView has inflated it.
 */
package app.timing2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base2.LazyFragment;
import app.binding.FgGen3Time04Binding;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockConditionActivity;
import taldedor.qiui.com.bean.local.interfacebean.AddToyTopicBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

//玩法条件
public class PlayConditionFragment extends LazyFragment
{
    /**
     * Stays null if onCreateView ran without an activity. Every method that reads the text fields
     * or swaps the icons depends on it.
     */
    public FgGen3Time04Binding binding;
    /*
   0=没有设置
   1=天数
   2=小时
    */
    public int timingType = 0;
    public String toyUid;
    /**
     * submit refuses to continue when this is 1 or 3.
     */
    public int mode;
    /**
     * When this is non-null, submit shows the duration dialog with it and skips every other check.
     */
    public String webUrl;

    /**
     * Vote length in minutes, computed by submit from the day or hour field.
     */
    public int voteEndTime = 0;

    /**
     * These defaults stay until the condition screen returns another value. The two bounds may
     * come back in either order, and submit sorts them.
     */
    public int minAge = 18;
    public int maxAge = 70;
    /**
     * submit rebuilds this on each call as a two-element list: the lower bound, then the upper.
     */
    public List<Integer> ageIds = new ArrayList<>();
    /**
     * Each id is the 1-based position of a true flag in the returned gender array.
     */
    public List<Integer> sexIds = new ArrayList<>();
    //性取向
    public List<Integer> sexOrientationIds = new ArrayList<>();
    public List<Integer> attributeIds = new ArrayList<>();
    public List<Integer> countryIds = new ArrayList<>();

    public void setToyInfo(String toyUid, int mode, String webUrl)
    {
        this.toyUid = toyUid;
        this.mode = mode;
        this.webUrl = webUrl;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the condition screen and the publish screen use request code 1259, so both results
        // land here. Each extra is applied only when present, so a partial result leaves the other
        // fields as they were.
        if (requestCode == 1259 && data != null) {

            // An absent or zero extra is ignored. The inner default of 18 is never used, because
            // the outer check has already seen a nonzero value.
            if (data.getIntExtra("mainAge", 0) != 0) {
                minAge = data.getIntExtra("mainAge", 18);
            }

            if (data.getIntExtra("maxAge", 0) != 0) {
                maxAge = data.getIntExtra("maxAge", 70);
            }

            if (data.getStringExtra("gender") != null) {
                // The list is replaced, not merged. Flags [false,true,true] give ids [2,3].
                // Comparing toString() accepts both a boolean true and the string "true".
                sexIds.clear();
                JSONArray gender = JSON.parseArray(data.getStringExtra("gender"));
                for (int i = 0; i < gender.size(); i++) {
                    if (gender.get(i).toString().equals("true")) {
                        sexIds.add(i + 1);
                    }
                }
            }

            if (data.getStringExtra("sexualOrientation") != null) {
                sexOrientationIds.clear();
                JSONArray sexOrientationArray = JSON.parseArray(data.getStringExtra("sexualOrientation"));
                for (int i = 0; i < sexOrientationArray.size(); i++) {
                    if (sexOrientationArray.get(i).toString().equals("true")) {
                        sexOrientationIds.add(i + 1);
                    }
                }
            }

            if (data.getStringExtra("listAttribute") != null) {
                attributeIds.clear();
                String listAttribute = data.getStringExtra("listAttribute");
                LogUtil.logError("listAttribute:" + listAttribute);
                JSONArray listAttributeArray = JSON.parseArray(listAttribute);
                for (int i = 0; i < listAttributeArray.size(); i++) {
                    if (listAttributeArray.get(i).toString().equals("true")) {
                        attributeIds.add(i + 1);
                    }
                }
            }

            if (data.getStringExtra("country") != null) {
                // Unlike the flag arrays, this array holds the ids themselves. ["3","7"] gives
                // [3,7], and a non-numeric entry makes parseInt throw.
                countryIds.clear();
                JSONArray countryArray = JSON.parseArray(data.getStringExtra("country"));
                for (int i = 0; i < countryArray.size(); i++) {
                    countryIds.add(Integer.parseInt(countryArray.get(i).toString()));
                }
            }

            if (data.getStringExtra("respond01") != null) {
                // The publish screen reports "finish" here, which also closes the hosting
                // activity.
                if (data.getStringExtra("respond01").equals("finish")) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Without an activity it falls back to the base view, and binding stays null.
        if (getActivity() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = DataBindingUtil.inflate(inflater, 2131558730, container, false);
        binding.setLifecycleOwner(this);
        // Exposes ClickHandler to the click expressions in the layout.
        binding.setHandler(new ClickHandler());
        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        // Requires binding, so it only works once onCreateView has inflated the layout.
        bindTextWatchers();
        //初始化
        init();
        loadData();

    }

    public void loadData() {

    }

    public void bindTextWatchers() {
        // Any change to the text picks the day unit, so typing alone selects it without a click.
        // Text set from code triggers this too.
        binding.dayEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {
                selectDayTiming();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same for the hour field, which switches the unit to hours.
        binding.hourEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {
                selectHourTiming();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void init() {

    }

    public void selectDayTiming() {
        // The unit is recorded before the context check, so it is set even when the icons cannot
        // be swapped. selectHourTiming uses the same two drawables in the opposite arrangement.
        timingType = 1;
        if (getContext() == null) {
            return;
        }
        binding.dayIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755392));
        binding.hourIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755385));
    }

    public void selectHourTiming() {
        timingType = 2;
        if (getContext() == null) {
            return;
        }
        binding.dayIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755385));
        binding.hourIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755392));
    }


    /**
     * Its methods are called from the layout through the handler set in onCreateView.
     */
    public class ClickHandler
    {

        public void onDayClick()
        {
            selectDayTiming();
        }

        public void onHourClick()
        {
            selectHourTiming();
        }


        public void openLockConditions()
        {
            nextIntent = new Intent(getContext(), Gen2LockConditionActivity.class);
            // The chosen conditions come back through onActivityResult.
            startActivityForResult(nextIntent, 1259);
        }

        public void submit()
        {
            // A web URL bypasses all validation below.
            if (webUrl != null) {
                dialogHelper.showDurationDialog(getContext(), webUrl);
                return;
            }

            if (mode == 1 || mode == 3) {
                ToastUtil.showToastCenter(getString(2131951895));
                return;
            }

            // The conditions are checked in a fixed order, gender first, and each toast joins two
            // resource strings.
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

            //间隔天数
            String authorityTiming = binding.authorityEditText.getText().toString().replaceAll("\\s*", "");
            // Whitespace is stripped first, so " 3 " becomes "3". The value is entered in days and
            // sent in minutes: 3 becomes 3*60*24 = 4320.
            if (authorityTiming.length() <= 0) {
                ToastUtil.showToastCenter(getString(2131953513));
                return;
            } else {
                authorityTiming = String.valueOf(Integer.parseInt(authorityTiming) * 60 * 24);
            }

            // Both fields are read, but only the one matching timingType is used.
            String day = binding.dayEditText.getText().toString().replaceAll("\\s*", "");
            String hour = binding.hourEditText.getText().toString().replaceAll("\\s*", "");

            // Each toast names what is missing: no unit chosen, or an empty field for the chosen
            // unit.
            if (timingType == 0) {
                ToastUtil.showToastCenter(getString(2131952486));
                return;
            } else if (timingType == 1 && day.length() <= 0) {
                ToastUtil.showToastCenter(getString(2131951890));
                return;
            } else if (timingType == 2 && hour.length() <= 0) {
                ToastUtil.showToastCenter(getString(2131952331));
                return;
            }

            if (timingType == 1) {
                // Days become minutes: 2 gives 2880.
                voteEndTime = Integer.parseInt(day) * 60 * 24;
            }

            if (timingType == 2) {
                // Hours become minutes: 5 gives 300.
                voteEndTime = Integer.parseInt(hour) * 60;
            }

            AddToyTopicBean.PlayConditionBean playConditionBean = new AddToyTopicBean.PlayConditionBean();
            ageIds.clear();
            //判断最小年龄 最大年龄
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

            nextIntent = new Intent(getContext(), PublishPostActivity.class);
            // Every numeric value travels as a string extra. The shared request code lets a
            // "finish" reply close this screen's activity.
            nextIntent.putExtra("type", "1");
            nextIntent.putExtra("authorityTiming", authorityTiming);
            nextIntent.putExtra("voteEndTime", voteEndTime + "");
            nextIntent.putExtra("toyUid", toyUid);
            nextIntent.putExtra("postType", "1");
            nextIntent.putExtra("bean", playConditionBean);
            startActivityForResult(nextIntent, 1259);
        }
    }

}
