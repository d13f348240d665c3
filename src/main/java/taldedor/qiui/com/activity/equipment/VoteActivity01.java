/*
 * Asks for an authority time in minutes and a vote duration in hours, days or months. It then
 * opens PublishPostActivity with both values as minute counts, postType "0", and the
 * PlayConditionBean and toyUid received from VoteActivity. timeUnit is set by the three unit rows
 * and decides which duration field is required and parsed. When the publish screen answers with
 * respond finish, this screen returns respond1 finish to its caller and closes, which lets
 * VoteActivity close too.
 */
package taldedor.qiui.com.activity.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class VoteActivity01 extends ToyActivityBase {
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
     * Starts at hours, so until a unit row is tapped the hours field is the one that gets checked.
     */
    public int timeUnit = 0;//0: h     1:d     2:m
    /**
     * Vote length in minutes, recomputed on each submit from the field of the chosen unit.
     */
    public int voteEndTime = 0;
    public String toyUid = "";

    public void initViews() {
        titlebar = this.findViewById(R.id.vote_details_titlebar);
        authorityTimeInput = this.findViewById(R.id.vote_input_authority_timing_text);
        monthsInput = this.findViewById(R.id.vote_input_months_text);
        daysInput = this.findViewById(R.id.vote_input_days_text);

        daysInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps days at 30. Setting "30" fires the watcher again, but the value no longer
                // exceeds the cap, so it stops there.
                if (s.toString().length() > 0 && Integer.parseInt(s.toString()) > 30) {
                    daysInput.setText("30");
                }
            }
        });

        hoursInput = this.findViewById(R.id.vote_input_hours_text);
        hoursInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps hours at 720, which is 24 times 30, the same span as the 30-day cap on
                // days.
                if (s.toString().length() > 0 && Integer.parseInt(s.toString()) > 24 * 30) {
                    hoursInput.setText("" + (24 * 30));
                }
            }
        });

        hoursSelected = this.findViewById(R.id.vote_hours_selected);
        daysSelected = this.findViewById(R.id.vote_days_selected);
        monthsSelected = this.findViewById(R.id.vote_months_selected);
        // Not read on this screen. The bean is only forwarded to PublishPostActivity.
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
                VoteActivity01.this.finish();
            }
        });

        this.findViewById(R.id.vote_publish_layout).setOnClickListener(this::submitVotePost);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_details);
        StatusBarHelper.create(this).apply();
        // initViews must come before init, because init uses the titlebar field that initViews
        // assigns.
        initViews();
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1259) {
            if (data == null)
                return;
            // A finish from the publish screen is passed one level up as respond1, which
            // VoteActivity checks before closing itself.
            if (data.getStringExtra("respond").equals("finish")) {
                nextIntent = new Intent();
                nextIntent.putExtra("respond1", "finish");
                VoteActivity01.this.setResult(RESULT_OK, nextIntent);
                VoteActivity01.this.finish();
            }


        }
    }

    private void submitVotePost(View v) {
        // The regex removes all whitespace, so " 1 5 " reads as 15, and a field of only spaces
        // counts as empty.
        String authorityTiming = this.authorityTimeInput.getText().toString().replaceAll("\\s*", "");
        if (authorityTiming.length() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.vote_publish_input_warning_01));
            return;
        } else {
            // The authority time is in minutes and may not exceed 1440, one day. The warning
            // appends "<1440" and the minute unit.
            if (Integer.parseInt(authorityTiming) > 24 * 60) {
                ToastUtil.showToastCenter(getString(R.string.vote_publish_input_timing_limit) + "<" + (24 * 60) + getString(R.string.m_unit));
                return;
            }
        }
        String hoursText = this.hoursInput.getText().toString().replaceAll("\\s*", "");
        String daysText = this.daysInput.getText().toString().replaceAll("\\s*", "");
        String monthsText = this.monthsInput.getText().toString().replaceAll("\\s*", "");

        // Only the field of the selected unit must be filled. The other two are ignored even if
        // they hold text.
        if (timeUnit == 0 && (hoursText.length() <= 0)) {
            ToastUtil.showToastCenter(getString(R.string.vote_publish_input_hours_warning));
            return;
        }
        if (timeUnit == 1 && (daysText.length() <= 0)) {
            ToastUtil.showToastCenter(getString(R.string.vote_input_days_text));
            return;
        }
        if (timeUnit == 2 && (monthsText.length() <= 0)) {
            ToastUtil.showToastCenter(getString(R.string.vote_publish_input_months_warning));
            return;
        }

        // Every unit is converted to minutes: 5 hours gives 300, 3 days gives 4320, and 2 months
        // gives 86400.
        switch (timeUnit) {
            case 0://h
                voteEndTime = Integer.parseInt(hoursText) * 60;
                break;
            case 1://d
                voteEndTime = Integer.parseInt(daysText) * 60 * 24;
                break;
            case 2://m
                voteEndTime = Integer.parseInt(monthsText) * 60 * 24 * 30;//暂算一个月30天
                break;
        }

        nextIntent = new Intent(VoteActivity01.this, PublishPostActivity.class);
        nextIntent.putExtra("type", "1");
        // Both times are sent as decimal strings of minutes. This path sends postType "0", while
        // VoteActivity02 sends "1".
        nextIntent.putExtra("authorityTiming", "" + authorityTiming);
        nextIntent.putExtra("voteEndTime", "" + voteEndTime);

        nextIntent.putExtra("toyUid", toyUid);
        nextIntent.putExtra("postType", "0");
        nextIntent.putExtra("bean", playCondition);
        startActivityForResult(nextIntent, 1259);
    }

    /**
     * Each unit handler sets timeUnit, shows only its own check mark and clears two input fields.
     * This one clears the days and hours fields.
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

    private void selectMonths(View v) {
        timeUnit = 2;
        hoursSelected.setVisibility(View.GONE);
        daysSelected.setVisibility(View.GONE);
        monthsSelected.setVisibility(View.VISIBLE);
        monthsInput.setText("");
        daysInput.setText("");
    }
}
