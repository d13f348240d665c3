/*
 * Does the same job as VoteActivity01 for the other vote type, except that the authority time is
 * typed in days. It is converted to minutes before PublishPostActivity is opened with postType
 * "1". The duration fields have no text watchers here, and the authority time is only checked for
 * being empty. As in VoteActivity01, timeUnit picks the required duration field. A finish response
 * from the publish screen is passed back as respond1 finish before this screen closes.
 */
package taldedor.qiui.com.activity.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.base2.ToyActivityBase;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.bean.local.interfacebean.AddToyTopicBean;
import taldedor.qiui.com.view.TitlebarView;

public class VoteActivity02 extends ToyActivityBase {
    public TitlebarView titlebar;
    public EditText authorityTimeInput;
    public EditText monthsInput;
    public EditText daysInput;
    public EditText hoursInput;
    public ImageView hoursSelected;
    public ImageView daysSelected;
    public ImageView monthsSelected;
    public AddToyTopicBean.PlayConditionBean playCondition;
    /**
     * Hours is the unit until a unit row is tapped.
     */
    public int timeUnit = 0;//0: h  1:d   2:m
    public int voteEndTime = 0;
    public String toyUid = "";

    public void initViews() {
        titlebar = this.findViewById(R.id.vote_details_titlebar);
        authorityTimeInput = this.findViewById(R.id.vote_input_authority_timing_text);
        hoursInput = this.findViewById(R.id.vote_input_hours_text);
        daysInput = this.findViewById(R.id.vote_input_days_text);
        monthsInput = this.findViewById(R.id.vote_input_months_text);
        hoursSelected = this.findViewById(R.id.vote_hours_selected);
        daysSelected = this.findViewById(R.id.vote_days_selected);
        monthsSelected = this.findViewById(R.id.vote_months_selected);
        // Forwarded unchanged to PublishPostActivity under the same bean key.
        playCondition = (AddToyTopicBean.PlayConditionBean) getIntent().getSerializableExtra("bean");
        toyUid = getIntent().getStringExtra("toyUid");

        LogUtil.logError("VoteActivity01 toyUid:" + toyUid);


        this.findViewById(R.id.vote_hours_layout).setOnClickListener(this::selectHours);
        this.findViewById(R.id.vote_days_layout).setOnClickListener(this::selectDays);
        this.findViewById(R.id.vote_months_layout).setOnClickListener(this::selectMonths);
    }


    public void init() {
        titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                VoteActivity02.this.finish();
            }
        });

        this.findViewById(R.id.vote_publish_layout).setOnClickListener(this::submitVotePost);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_details02);
        StatusBarHelper.create(this).apply();
        // initViews runs first because init relies on titlebar already being assigned.
        initViews();
        init();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1259) {
            if (data == null)
                return;
            // Turns the publish screen's finish into respond1 finish, the signal VoteActivity
            // waits for before it closes.
            if (data.getStringExtra("respond").equals("finish")) {
                nextIntent = new Intent();
                nextIntent.putExtra("respond1", "finish");
                VoteActivity02.this.setResult(RESULT_OK, nextIntent);
                VoteActivity02.this.finish();
            }

        }
    }

    private void submitVotePost(View v) {
        // All whitespace is removed before the empty check, so a field of only spaces counts as
        // empty.
        String authorityTiming = this.authorityTimeInput.getText().toString().replaceAll("\\s*", "");
        if (authorityTiming.length() <= 0) {
            ToastUtil.showToastCenterWithContext(getString(R.string.input_authority_timing_hint) + getString(R.string.d_unit), this);
            return;
        }


        String hoursText = this.hoursInput.getText().toString().replaceAll("\\s*", "");
        String daysText = this.daysInput.getText().toString().replaceAll("\\s*", "");
        String monthsText = this.monthsInput.getText().toString().replaceAll("\\s*", "");

        // Only the field of the selected unit is required and parsed.
        if (timeUnit == 0 && (hoursText.length() <= 0)) {
            ToastUtil.showToastCenterWithContext(getString(R.string.vote_publish_input_hours_warning), this);
            return;
        }
        if (timeUnit == 1 && (daysText.length() <= 0)) {
            ToastUtil.showToastCenterWithContext(getString(R.string.vote_input_days_text), this);
            return;
        }
        if (timeUnit == 2 && (monthsText.length() <= 0)) {
            ToastUtil.showToastCenterWithContext(getString(R.string.vote_publish_input_months_warning), this);
            return;
        }

        // Durations become minutes: 12 hours gives 720, and 1 month gives 43200.
        switch (timeUnit) {
            case 0://h
                voteEndTime = Integer.parseInt(hoursText) * 60;
                break;
            case 1://d
                voteEndTime = Integer.parseInt(daysText) * 60 * 24;
                break;
            case 2://m
                voteEndTime = Integer.parseInt(monthsText) * 60 * 24 * 30;
                break;
        }

        // Converts days to minutes: 2 days gives 2 * 24 * 60 = 2880, the value passed as
        // authorityTiming.
        int authorityTiming_M = Integer.parseInt(authorityTiming) * 24 * 60;

        nextIntent = new Intent(VoteActivity02.this, PublishPostActivity.class);
        nextIntent.putExtra("type", "1");
        //day -> minute
        nextIntent.putExtra("authorityTiming", "" + (authorityTiming_M));

        nextIntent.putExtra("voteEndTime", "" + voteEndTime);
        nextIntent.putExtra("toyUid", toyUid);
        // VoteActivity01 sends "0" here. Apart from the converted authority time, this is the only
        // extra that differs between the two paths.
        nextIntent.putExtra("postType", "1");
        nextIntent.putExtra("bean", playCondition);

        LogUtil.logError("authorityTiming:" +  Integer.parseInt(authorityTiming)* 24 * 60);
        startActivityForResult(nextIntent, 1259);
    }

    /**
     * Sets hours as the unit, shows only its check mark and clears the days and hours fields.
     */
    private void selectHours(View v) {
        timeUnit = 0;
        hoursSelected.setVisibility(View.VISIBLE);
        daysSelected.setVisibility(View.GONE);
        monthsSelected.setVisibility(View.GONE);
        daysInput.setText("");
        hoursInput.setText("");
    }

    private void selectDays(View v) {
        timeUnit = 1;
        hoursSelected.setVisibility(View.GONE);
        daysSelected.setVisibility(View.VISIBLE);
        monthsSelected.setVisibility(View.GONE);
        monthsInput.setText("");
        hoursInput.setText("");
    }

    /**
     * Sets months as the unit, shows only its check mark and clears the months and days fields.
     */
    private void selectMonths(View v) {
        timeUnit = 2;
        hoursSelected.setVisibility(View.GONE);
        daysSelected.setVisibility(View.GONE);
        monthsSelected.setVisibility(View.VISIBLE);
        monthsInput.setText("");
        daysInput.setText("");
    }
}
