/*
 * Collects who may take part in a vote: an age span from a range slider, gender, orientation and
 * attribute choices shown as check marks, and one or more countries picked in AreaCodeActivity. On
 * submit, the visibility of the check marks becomes 1-based id lists, and every group must have a
 * choice. The lists are packed into a PlayConditionBean and sent with toyUid to VoteActivity01
 * when the incoming type is "0", and to VoteActivity02 otherwise. The country picker and the next
 * step both use request code 1259, so onActivityResult tells them apart by the respond and
 * respond1 extras. A respond1 of finish from the next step closes this screen too.
 */
package taldedor.qiui.com.activity.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base2.ToyActivityBase;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.register.AreaCodeActivity;
import taldedor.qiui.com.bean.local.interfacebean.AddToyTopicBean;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import taldedor.qiui.com.view.control.seekbar.OnRangeChangedListener;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBarThumb;

public class VoteActivity extends ToyActivityBase {
    public TextView countryText;

    /**
     * Age bounds in whole years. They start equal to the range set on the slider, so an untouched
     * slider still submits 18 to 70.
     */
    public int minAge = 18;
    public int maxAge = 70;
    /**
     * Rebuilt on each submit. It ends up holding exactly two entries, minAge and then maxAge.
     */
    public final List<Integer> ageIds = new ArrayList<>();
    public final List<Integer> sexIds = new ArrayList<>();
    public final List<Integer> sexOrientationIds = new ArrayList<>();
    public final List<Integer> attributeIds = new ArrayList<>();
    /**
     * Unlike the other id lists, this one is not cleared in submit. It grows with each country
     * picked and keeps its content across repeated submits. onActivityResult never lets id 0 sit
     * in the list together with any other id.
     */
    public final List<Integer> countryIds = new ArrayList<>();
    public String type = "";
    public String toyUid = "";

    public void initViews() {

        // type chooses the next screen in submit. toyUid is only passed on to that screen.
        type = getIntent().getStringExtra("type");
        toyUid = getIntent().getStringExtra("toyUid");

        countryText = findViewById(R.id.vote_target_country_text);

        RangeSeekBar rangeSeekBar = findViewById(R.id.rangeSeekbar3);
        // Range and starting progress both span 18 to 70, so the two thumbs begin at the ends. The
        // "0" format shows the indicator as a whole number.
        rangeSeekBar.setRange(18.0F, 70.0F);
        rangeSeekBar.setProgress(18.0F, 70.0F);
        rangeSeekBar.setIndicatorTextDecimalFormat("0");
        rangeSeekBar.setProgressColor(R.drawable.rangeseekbar_landscape_progress);
        RangeSeekBarThumb rangeSeekBarThumbLeft = rangeSeekBar.getLeftSeekBar();
        RangeSeekBarThumb rangeSeekBarThumbRight = rangeSeekBar.getRightSeekBar();
        rangeSeekBarThumbLeft.setThumbDrawableId(R.drawable.rangeseektbar_landscape_icon_grey, rangeSeekBarThumbLeft.getThumbWidth(), rangeSeekBarThumbLeft.getThumbHeight());
        rangeSeekBarThumbLeft.setThumbColor(getResources().getColor(R.color.grey_5));
        //The following is button color processing
        rangeSeekBarThumbRight.setThumbDrawableId(R.drawable.rangeseektbar_landscape_icon_purple, rangeSeekBarThumbRight.getThumbWidth(), rangeSeekBarThumbRight.getThumbHeight());
        rangeSeekBarThumbRight.setThumbColor(getResources().getColor(R.color.grey_5));
        //Listener for changing value
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // The float thumb values are truncated to int, so 24.7 becomes 24. Nothing here
                // acts on them until submit reads them.
                minAge = (int) min;
                maxAge = (int) max;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isDragging) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isDragging) {

            }
        });

        // Each array holds the check-mark images of one group. An image's index plus one becomes
        // the id that submit sends, so the order here fixes the ids.
        ImageView[] sexItemBlockArray = new ImageView[5];
        sexItemBlockArray[0] = VoteActivity.this.findViewById(R.id.vote_target_nan_btn);
        sexItemBlockArray[1] = VoteActivity.this.findViewById(R.id.vote_target_nv_btn);
        sexItemBlockArray[2] = VoteActivity.this.findViewById(R.id.vote_target_bisexual_btn);
        sexItemBlockArray[3] = VoteActivity.this.findViewById(R.id.vote_target_transsexual_btn);
        sexItemBlockArray[4] = VoteActivity.this.findViewById(R.id.vote_target_non_binary_btn);

        ImageView[] orientationItemBlockArray = new ImageView[4];
        orientationItemBlockArray[0] = VoteActivity.this.findViewById(R.id.vote_target_orientation_nan_btn);
        orientationItemBlockArray[1] = VoteActivity.this.findViewById(R.id.vote_target_orientation_nv_btn);
        orientationItemBlockArray[2] = VoteActivity.this.findViewById(R.id.vote_target_orientation_bisexual_btn);
        orientationItemBlockArray[3] = VoteActivity.this.findViewById(R.id.vote_target_orientation_other_btn);

        ImageView[] attributeItemBlockArray = new ImageView[5];
        attributeItemBlockArray[0] = VoteActivity.this.findViewById(R.id.vote_target_attribute_gg_btn);
        attributeItemBlockArray[1] = VoteActivity.this.findViewById(R.id.vote_target_attribute_pp_btn);
        attributeItemBlockArray[2] = VoteActivity.this.findViewById(R.id.vote_target_attribute_dm_btn);
        attributeItemBlockArray[3] = VoteActivity.this.findViewById(R.id.vote_target_attribute_lt_btn);
        attributeItemBlockArray[4] = VoteActivity.this.findViewById(R.id.vote_target_attribute_fs_btn);

        //Listening for gender selection
        VoteActivity.this.findViewById(R.id.vote_target_nan_layout).setOnClickListener(v -> toggleSex1(sexItemBlockArray, v));
        // Tapping a row layout flips the check mark at the matching index. The layout receives the
        // click, not the image.
        VoteActivity.this.findViewById(R.id.vote_target_nv_layout).setOnClickListener(v -> toggleSex2(sexItemBlockArray, v));
        VoteActivity.this.findViewById(R.id.vote_target_bisexual_layout).setOnClickListener(v -> toggleSex3(sexItemBlockArray, v));
        VoteActivity.this.findViewById(R.id.vote_target_transsexual_layout).setOnClickListener(v -> toggleSex4(sexItemBlockArray, v));
        VoteActivity.this.findViewById(R.id.vote_target_non_binary_layout).setOnClickListener(v -> toggleSex5(sexItemBlockArray, v));

        // Orientation rows map to indices 0 to 3 of a four-element array, so orientation ids run
        // from 1 to 4.
        VoteActivity.this.findViewById(R.id.vote_target_orientation_nan_layout).setOnClickListener(v -> toggleOrientation1(orientationItemBlockArray, v));
        VoteActivity.this.findViewById(R.id.vote_target_orientation_nv_layout).setOnClickListener(v -> toggleOrientation2(orientationItemBlockArray, v));
        VoteActivity.this.findViewById(R.id.vote_target_orientation_bisexual_layout).setOnClickListener(v -> toggleOrientation3(orientationItemBlockArray, v));
        VoteActivity.this.findViewById(R.id.vote_target_orientation_other_layout).setOnClickListener(v -> toggleOrientation4(orientationItemBlockArray, v));

        //Listen to attribute selection
        VoteActivity.this.findViewById(R.id.vote_target_attribute_gg_layout).setOnClickListener(v -> toggleAttribute1(attributeItemBlockArray, v));
        // Attribute rows map to indices 0 to 4, which gives attribute ids 1 to 5.
        VoteActivity.this.findViewById(R.id.vote_target_attribute_pp_layout).setOnClickListener(v -> toggleAttribute2(attributeItemBlockArray, v));
        VoteActivity.this.findViewById(R.id.vote_target_attribute_dm_layout).setOnClickListener(v -> toggleAttribute3(attributeItemBlockArray, v));
        VoteActivity.this.findViewById(R.id.vote_target_attribute_lt_layout).setOnClickListener(v -> toggleAttribute4(attributeItemBlockArray, v));
        VoteActivity.this.findViewById(R.id.vote_target_attribute_fs_layout).setOnClickListener(v -> toggleAttribute5(attributeItemBlockArray, v));

        //Listening for country selection
        VoteActivity.this.findViewById(R.id.vote_target_country_layout).setOnClickListener(v -> openAreaCodePicker(v));

        //Listening to submit now selection
        VoteActivity.this.findViewById(R.id.vote_publish_layout).setOnClickListener(v -> submit(sexItemBlockArray, orientationItemBlockArray, attributeItemBlockArray, v));
    }

    /**
     * Only the title bar's left button does anything: it closes the screen without setting a
     * result.
     */
    public void init() {
        TitlebarView titlebarView = this.findViewById(R.id.vote_details_titlebar);
        titlebarView.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                VoteActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_target);
        StatusBarHelper.create(this).apply();
        // initViews must run after setContentView, since every findViewById in it resolves against
        // the activity_vote_target layout.
        initViews();
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1259 is shared by the country picker and the next vote step, so both extra checks
        // below run on every result with that code.
        if (requestCode == 1259) {
            if (data == null)
                return;
            String respond = data.getStringExtra("respond");
            // A respond of finish carries a country id string and its display name. Both must be
            // present before the selection changes.
            if (respond != null && respond.equals("finish")) {
                if (this.countryText != null) {
                    String enName = data.getStringExtra("enName");
                    String country = data.getStringExtra("country");
                    if (enName != null && country != null) {
                        // Choosing id 0 drops every earlier country and sets the label to that
                        // name alone, without a trailing space.
                        if (country.equals("0")) {
                            countryIds.clear();
                            countryIds.add(Integer.valueOf(data.getStringExtra("country")));
                            countryText.setText(data.getStringExtra("enName"));
                        } else {
                            // Any other id first removes a previously chosen 0 and strips each
                            // occurrence of "all" from the label text. For example, with [0]
                            // chosen, picking id 5 leaves countryIds as [5].
                            int exitIndex = -1;
                            // A 0 is only ever added to a freshly cleared list, so there is at
                            // most one to find.
                            for (int i = 0; i < countryIds.size(); i++) {
                                String countryId = String.valueOf(countryIds.get(i));
                                if (countryId.equals("0")) {
                                    exitIndex = i;
                                }
                            }
                            if (exitIndex != -1) {
                                countryIds.remove(exitIndex);
                                String countS = countryText.getText().toString();
                                countS = countS.replaceAll("all", "");
                                countryText.setText(countS);
                            }


                            // Ids are compared as strings to skip duplicates. Picking the same
                            // country twice leaves both the list and the label unchanged.
                            boolean isExit = false;
                            for (int i = 0; i < countryIds.size(); i++) {
                                String countryId = String.valueOf(countryIds.get(i));
                                if (countryId.equals(data.getStringExtra("country"))) {
                                    isExit = true;
                                }
                            }
                            if (!isExit) {
                                countryIds.add(Integer.valueOf(data.getStringExtra("country")));
                                // Each name is appended with a trailing space, so two picks give a
                                // label like "A B ".
                                countryText.setText(countryText.getText().toString() + data.getStringExtra("enName") + " ");
                            }
                        }
                    }
                }

            }
            // This is checked whether or not respond matched. After publishing, VoteActivity01 and
            // VoteActivity02 return respond1 as finish, and this screen then closes as well.
            String respond1 = data.getStringExtra("respond1");
            if (respond1 != null && respond1.equals("finish")) {
                this.finish();
            }


        }
    }

    /**
     * The toggle handlers ignore the clicked view. Each one only fixes which index of its group's
     * array gets flipped.
     */
    private void toggleSex1(ImageView[] sexItemBlockArray, View v) {
        toggleImage(0, sexItemBlockArray);
    }

    private void toggleSex2(ImageView[] sexItemBlockArray, View v) {
        toggleImage(1, sexItemBlockArray);
    }

    private void toggleSex3(ImageView[] sexItemBlockArray, View v) {
        toggleImage(2, sexItemBlockArray);
    }

    private void toggleSex4(ImageView[] sexITemBlockArray, View v) {
        toggleImage(3, sexITemBlockArray);
    }

    private void toggleSex5(ImageView[] sexITemBlockArray, View v) {
        toggleImage(4, sexITemBlockArray);
    }

    private void toggleOrientation1(ImageView[] orientationItemBlockArray, View v) {
        toggleImage(0, orientationItemBlockArray);
    }

    private void toggleOrientation2(ImageView[] orientationItemBlockArray, View v) {
        toggleImage(1, orientationItemBlockArray);
    }

    private void toggleOrientation3(ImageView[] orientationItemBlockArray, View v) {
        toggleImage(2, orientationItemBlockArray);
    }

    private void toggleOrientation4(ImageView[] orientationItemBlockArray, View v) {
        toggleImage(3, orientationItemBlockArray);
    }

    private void toggleAttribute1(ImageView[] attributeItemBlockArray, View v) {
        toggleImage(0, attributeItemBlockArray);
    }

    private void toggleAttribute2(ImageView[] attributeItemBlockArray, View v) {
        toggleImage(1, attributeItemBlockArray);
    }

    private void toggleAttribute3(ImageView[] attributeItemBlockArray, View v) {
        toggleImage(2, attributeItemBlockArray);
    }

    private void toggleAttribute4(ImageView[] attributeItemBlockArray, View v) {
        toggleImage(3, attributeItemBlockArray);
    }

    private void toggleAttribute5(ImageView[] attributeItemBlockArray, View v) {
        toggleImage(4, attributeItemBlockArray);
    }

    /**
     * Flips one image between GONE and VISIBLE, and any state other than GONE, including
     * INVISIBLE, becomes GONE. The visibility itself is the selection state that submit reads.
     */
    public final void toggleImage(int i, ImageView[] imageViewArray) {
        if (imageViewArray[i].getVisibility() == View.GONE) {
            imageViewArray[i].setVisibility(View.VISIBLE);
        } else {
            imageViewArray[i].setVisibility(View.GONE);
        }
    }


    private void openAreaCodePicker(View v) {
        // nextIntent is inherited from ToyActivityBase. The picker receives type "2", and its
        // answer comes back through onActivityResult under code 1259.
        nextIntent = new Intent(VoteActivity.this, AreaCodeActivity.class);
        nextIntent.putExtra("type", "2");
        startActivityForResult(nextIntent, 1259);
    }

    private void submit(ImageView[] sexItemBlockArray, ImageView[] orientationItemBlockArray, ImageView[] attributeItemBlockArray, View v) {

        // Clearing first stops repeated taps on publish from stacking ids. countryIds is left
        // alone because the picker builds it, not the check marks.
        sexIds.clear();
        sexOrientationIds.clear();
        attributeIds.clear();
        ageIds.clear();

        // Ids are the 1-based positions of visible check marks. For example, with the second and
        // fifth gender marks shown, sexIds becomes [2, 5].
        for (int i = 0; i < sexItemBlockArray.length; i++) {
            if (sexItemBlockArray[i].getVisibility() == View.VISIBLE) {
                sexIds.add(i + 1);
            }
        }

        for (int i = 0; i < orientationItemBlockArray.length; i++) {
            if (orientationItemBlockArray[i].getVisibility() == View.VISIBLE) {
                sexOrientationIds.add(i + 1);
            }
        }

        for (int i = 0; i < attributeItemBlockArray.length; i++) {
            if (attributeItemBlockArray[i].getVisibility() == View.VISIBLE) {
                attributeIds.add(i + 1);
            }
        }

        // Checks run in this order, and the first empty group shows its warning and stops the
        // submit. The age span is never rejected.
        if (sexIds.size() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.vote_target_please_select_gender_warning));
            return;
        }
        if (sexOrientationIds.size() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.vote_target_please_select_orientation_warning));
            return;
        }
        if (attributeIds.size() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.vote_target_please_select_attribute_warning));
            return;
        }
        if (countryIds.size() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.vote_target_please_select_country_warning));
            return;
        }

        if (sexIds.size() <= 0 && sexOrientationIds.size() <= 0
                && attributeIds.size() <= 0 && countryIds.size() <= 0
                && minAge == 18 && maxAge == 70) {
            ToastUtil.showToastCenter(getString(R.string.unnoticeable));
        } else {
            // type "0" leads to VoteActivity01, where the authority time is typed in minutes. Any
            // other value leads to VoteActivity02, where it is typed in days.
            if (type.equals("0")) {
                nextIntent = new Intent(VoteActivity.this, VoteActivity01.class);
            } else {
                nextIntent = new Intent(VoteActivity.this, VoteActivity02.class);
            }
            AddToyTopicBean.PlayConditionBean playConditionBean = new AddToyTopicBean.PlayConditionBean();

            // Added only here, after the clear at the top of submit, so the list always carries
            // [minAge, maxAge], e.g. [18, 70] for an untouched slider.
            ageIds.add(minAge);
            ageIds.add(maxAge);

            playConditionBean.setAgeIds(ageIds);
            playConditionBean.setAttributeIds(attributeIds);
            playConditionBean.setSexIds(sexIds);

            playConditionBean.setCountryIds(countryIds);
            playConditionBean.setSexOrientationIds(sexOrientationIds);


            // The bean travels as a Serializable extra. The next screen reads it back with
            // getSerializableExtra and forwards it unchanged to PublishPostActivity.
            nextIntent.putExtra("bean", playConditionBean);
            nextIntent.putExtra("toyUid", this.toyUid);
            // This uses the same request code as the picker. The next step's answer is recognised
            // by its respond1 extra in onActivityResult.
            startActivityForResult(nextIntent, 1259);

            // Logs the bean as JSON through Gson at error level, after the start of the next
            // activity has been requested.
            LogUtil.logError("playConditionBean:" + new Gson().toJson(playConditionBean));
        }
    }
}
