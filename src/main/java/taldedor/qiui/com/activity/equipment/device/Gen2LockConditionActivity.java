/*
 * Collects match conditions (an age range, gender, sexual-orientation and list-attribute flags,
 * and a set of country ids) and hands them back to the calling activity as result extras. onCreate
 * binds the layout, attaches a ClickHandler, then runs setupViews, which configures the range seek
 * bar and fills the flag lists that every toggle relies on. Toggle methods flip one flag and
 * restyle the tapped TextView. Countries come from AreaCodeActivity under request code 1259;
 * onActivityResult merges each returned id into countryIds, the list CountryAdapter displays.
 * onConfirmClick requires at least one flag per group before packing JSON extras and finishing
 * with RESULT_OK.
 */
package taldedor.qiui.com.activity.equipment.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base2.ToyActivityBase;
import app.binding.ActivityGen2LockConditionBinding;

import taldedor.qiui.com.activity.register.AreaCodeActivity;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;
import app.util.ToastUtil;

import taldedor.qiui.com.view.control.seekbar.OnRangeChangedListener;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBarThumb;

import adapter.CountryAdapter;

public class Gen2LockConditionActivity extends ToyActivityBase {

    /**
     * Assigned in onCreate before setupViews, so it is null only until the content view is set.
     */
    public ActivityGen2LockConditionBinding binding;

    /**
     * Lower bound of the age range; it starts as the seek bar's minimum and is overwritten by the
     * range listener.
     */
    public int mainAge = 18;
    public int maxAge = 70;

    /**
     * One flag per option button, index i matching the toggle method with suffix i; the lists stay
     * empty until setupViews fills them, and each is serialized whole on confirm.
     */
    public List<Boolean> genderSelections = new ArrayList<>();
    public List<Boolean> sexualOrientationSelections = new ArrayList<>();
    public List<Boolean> listAttributeSelections = new ArrayList<>();

    /**
     * The same list instance is handed to CountryAdapter, so changing it and then calling
     * notifyDataSetChanged redraws the grid. The id 0 (all countries) is kept exclusive: it is set
     * alone and removed as soon as a specific id arrives.
     */
    public List<Integer> countryIds = new ArrayList<>();

    public CountryAdapter countryAdapter;

    /**
     * Set as the layout's click target in onCreate; each toggle passes its group list, a fixed
     * index and the matching view to toggleSelection.
     */
    public class ClickHandler {
        public void toggleGender0() {
            toggleSelection(genderSelections, 0, binding.gender0View);
        }

        public void toggleGender1() {
            toggleSelection(genderSelections, 1, binding.gender1View);
        }

        public void toggleGender2() {
            toggleSelection(genderSelections, 2, binding.gender2View);
        }

        public void toggleGender3() {
            toggleSelection(genderSelections, 3, binding.gender3View);
        }

        public void toggleGender4() {
            toggleSelection(genderSelections, 4, binding.gender4View);
        }

        public void toggleSexualOrientation0() {
            toggleSelection(sexualOrientationSelections, 0, binding.sexualOrientation0View);
        }

        public void toggleSexualOrientation1() {
            toggleSelection(sexualOrientationSelections, 1, binding.sexualOrientation1View);
        }

        public void toggleSexualOrientation2() {
            toggleSelection(sexualOrientationSelections, 2, binding.sexualOrientation2View);
        }

        public void toggleSexualOrientation3() {
            toggleSelection(sexualOrientationSelections, 3, binding.sexualOrientation3View);
        }

        public void toggleListAttribute0() {
            toggleSelection(listAttributeSelections, 0, binding.listAttribute0View);
        }

        public void toggleListAttribute1() {
            toggleSelection(listAttributeSelections, 1, binding.listAttribute1View);
        }

        public void toggleListAttribute2() {
            toggleSelection(listAttributeSelections, 2, binding.listAttribute2View);
        }

        public void toggleListAttribute3() {
            toggleSelection(listAttributeSelections, 3, binding.listAttribute3View);
        }

        public void toggleListAttribute4() {
            toggleSelection(listAttributeSelections, 4, binding.listAttribute4View);
        }

        /**
         * The result returns through onActivityResult, which only reacts to this same request code
         * 1259.
         */
        public void onCountryClick() {
            nextIntent = new Intent(Gen2LockConditionActivity.this, AreaCodeActivity.class);
            nextIntent.putExtra("type", "2");
            startActivityForResult(nextIntent, 1259);
        }

        /**
         * Groups are checked in order gender, orientation, attribute; the first group with no true
         * flag shows its toast and returns with no result set. Example: one gender flag set but
         * all orientation flags false gives the orientation toast and the screen stays open.
         */
        public void onConfirmClick() {
            boolean genderChosen = false;
            for (int i = 0; i < genderSelections.size(); i++) {
                if (genderSelections.get(i)) genderChosen = true;
            }
            if (!genderChosen) {
                ToastUtil.showToastCenter(getString(2131953816));
                return;
            }
            boolean orientationChosen = false;
            for (int i = 0; i < sexualOrientationSelections.size(); i++) {
                if (sexualOrientationSelections.get(i)) orientationChosen = true;
            }
            if (!orientationChosen) {
                ToastUtil.showToastCenter(getString(2131953814));
                return;
            }
            boolean attributeChosen = false;
            for (int i = 0; i < listAttributeSelections.size(); i++) {
                if (listAttributeSelections.get(i)) attributeChosen = true;
            }
            if (!attributeChosen) {
                ToastUtil.showToastCenter(getString(2131953813));
                return;
            }
            // 0 stands for all countries
            if (countryIds.size() <= 0) countryIds.add(0);

            // Example extras: gender with index 1 chosen becomes
            // "[false,true,false,false,false,false]", and with no country picked country becomes
            // "[0]".
            nextIntent = new Intent();
            nextIntent.putExtra("respond", "finish");
            nextIntent.putExtra("mainAge", mainAge);
            nextIntent.putExtra("maxAge", maxAge);
            nextIntent.putExtra("gender", JSON.toJSONString(genderSelections));
            nextIntent.putExtra("sexualOrientation", JSON.toJSONString(sexualOrientationSelections));
            nextIntent.putExtra("listAttribute", JSON.toJSONString(listAttributeSelections));
            nextIntent.putExtra("country", JSON.toJSONString(countryIds));

            // The result must be set before finish so the caller receives these extras.
            setResult(RESULT_OK, nextIntent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results are handled; a null intent leaves the selection unchanged.
        if (requestCode == 1259) {
            if (data == null) return;
            if (data.getStringExtra("respond").equals("finish") && data.getStringExtra("country") != null) {
                // Choosing "0" replaces every chosen id with the single all-countries marker and
                // hides the grid.
                if (data.getStringExtra("country").equals("0")) {
                    binding.countryRecyclerView.setVisibility(View.GONE);

                    countryIds.clear();
                    countryIds.add(0);
                    countryAdapter.notifyDataSetChanged();

                    binding.countryTextView.setText("all");

                } else {
                    binding.countryRecyclerView.setVisibility(View.VISIBLE);

                    // If the all-countries marker is present it is removed and "all" is stripped
                    // from the label before a specific id is added. Example: [0] plus a returned
                    // "5" ends as [5].
                    int index = -1;
                    for (int i = 0; i < countryIds.size(); i++) {
                        if (String.valueOf(countryIds.get(i)).equals("0")) index = i;
                    }
                    if (index != -1) {
                        countryIds.remove(index);
                        String text = binding.countryTextView.getText().toString().replaceAll("all", "");
                        binding.countryTextView.setText(text);
                    }

                    // Ids are compared by their string form, so picking the same country twice
                    // leaves the list unchanged and skips the refresh.
                    boolean alreadyAdded = false;
                    for (int i = 0; i < countryIds.size(); i++) {
                        if (String.valueOf(countryIds.get(i)).equals(data.getStringExtra("country"))) alreadyAdded = true;
                    }
                    if (!alreadyAdded) {
                        countryIds.add(Integer.parseInt(data.getStringExtra("country")));
                        countryAdapter.notifyDataSetChanged();
                    }

                    // Once any id is present the placeholder hint is cleared.
                    if (countryIds.size() > 0) binding.countryTextView.setHint("");
                    else binding.countryTextView.setHint(getString(2131951807));
                }
            }
        }
    }

    /**
     * Flips the flag at index and switches the view between the unselected and selected text
     * colour and background. The list must already hold an entry at index, which setupViews
     * provides.
     */
    public void toggleSelection(List<Boolean> selections, int index, TextView view) {
        if (selections.get(index)) {
            selections.set(index, false);

            view.setTextColor(getResources().getColor(2131099892));
            view.setBackgroundResource(2131231047);
        } else {
            selections.set(index, true);

            view.setTextColor(getResources().getColor(2131101091));
            view.setBackgroundResource(2131231068);
        }
    }

    public void init() {
    }

    public void setupViews() {
        // Range and initial thumb positions both span mainAge to maxAge, so the default selection
        // covers the whole 18 to 70 range.
        binding.rangeSeekBar.setRange(mainAge, maxAge);
        binding.rangeSeekBar.setProgress(mainAge, maxAge);
        // The "0" pattern shows the thumb indicators as whole numbers.
        binding.rangeSeekBar.setIndicatorTextDecimalFormat("0");
        binding.rangeSeekBar.setProgressColor(2131231138);

        RangeSeekBarThumb leftThumb = binding.rangeSeekBar.getLeftSeekBar();
        RangeSeekBarThumb rightThumb = binding.rangeSeekBar.getRightSeekBar();
        leftThumb.setThumbDrawableId(2131755655, leftThumb.getThumbWidth(), leftThumb.getThumbHeight());
        leftThumb.setIndicatorColor(getResources().getColor(2131099799));
        rightThumb.setThumbDrawableId(2131755654, rightThumb.getThumbWidth(), rightThumb.getThumbHeight());
        rightThumb.setIndicatorColor(getResources().getColor(2131099799));
        binding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // The cast truncates the float value, e.g. 24.8 is stored as 24.
                mainAge = (int) min;
                maxAge = (int) max;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // The loop bounds are inclusive, giving 6, 5 and 6 entries; the toggles use indices up to
        // 4, 3 and 4, so the last slot of each list keeps its initial false.
        for (int i = 0; i <= 5; i++) genderSelections.add(false);
        for (int i = 0; i <= 4; i++) sexualOrientationSelections.add(false);
        for (int i = 0; i <= 5; i++) listAttributeSelections.add(false);

        binding.countryRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Countries are laid out seven per row.
        binding.countryRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        // The adapter receives countryIds itself, so later edits to the list show up after
        // notifyDataSetChanged.
        countryAdapter = new CountryAdapter(this, countryIds);
        binding.countryRecyclerView.setAdapter(countryAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and sets it as the content view, returning the typed binding used by
        // every other method.
        binding = (ActivityGen2LockConditionBinding) androidx.databinding.DataBindingUtil.setContentView(this, 2131558476);

        binding.setLifecycleOwner(this);
        binding.setClickHandler(new ClickHandler());

        ImmersionBar.with(this).init();

        // Requests dark status-bar icons and lets the layout extend under the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Must run after the binding is assigned, because it reads the binding's views and fills
        // the lists the click handler uses.
        setupViews();

        init();
    }
}
