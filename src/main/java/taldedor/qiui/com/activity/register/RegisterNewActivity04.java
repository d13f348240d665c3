/*
 * Collects weight, height, country and birthday for the next registration step, then passes them
 * on along with every extra received from the previous step. onCreate binds the layout, bindViews
 * adds leading-zero filters to the two number inputs, and init builds a birthday picker and
 * presets its date. A picked date is written as year, month and day into three text views by
 * setBirthdayText, and onNextClick later parses those same views back. Country comes from
 * AreaCodeActivity under request code 1259, which the next step's result also uses;
 * onActivityResult tells the two apart by which extras are present.
 */
package taldedor.qiui.com.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.base2.ToyActivityBase;

import app.binding.ActivityRegisterNew04Binding;

import app.picker2.DatePickerBuilder;

import app.picker.DatePicker;

import app.util.LogUtil;
import app.util.NumberUtils2;
import app.util.ToastUtil;

import taldedor.qiui.com.R;

import java.util.Calendar;
import java.util.Date;

public class RegisterNewActivity04 extends ToyActivityBase {

    public ActivityRegisterNew04Binding binding;

    public DatePicker birthdayPicker;

    /**
     * Stays empty until AreaCodeActivity returns a country; onNextClick will not continue while it
     * is empty.
     */
    public String country = "";

//---------------------------------------------基础框架-------------------------------------
//------------------------------------------------------------------------------------------

    public void onDataReady(){};

    public void init(){

        //初始化年份
        try {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();

            // With current year Y, the allowed range runs from January 1 of Y-100 to January 1 of
            // Y-18. Calendar.set keeps the current time of day.
            calendar1.set(calendar1.get(Calendar.YEAR) - 100, Calendar.JANUARY, 1);
            calendar2.set(calendar2.get(Calendar.YEAR) - 18, Calendar.JANUARY, 1);

            // The picker's callback is routed to onDatePicked, which fills the three birthday text
            // views.
            birthdayPicker = new DatePickerBuilder(this, (date, v) -> onDatePicked(date, v))
                    .setSelection(new boolean[]{true, true, true, false, false, false})
                    .setHint(getString(R.string.registerActivity04_birthday2))
                    .setTitle(getString(R.string.registerActivity04_birthday3))
                    .setSelectionMode(20)
                    .setStep(14)
                    .setUnit(getString(R.string.gender_4))
                    .setAutoDismiss(false)
                    .setCancelable(true)
                    .setEndYear(0xFF000000)
                    .setStartYear(0xFF000000)
                    .setColor(0xFF000000)
                    .setDateRange(calendar1, calendar2)
                    .setTexts(getString(R.string.calendar_9), getString(R.string.calendar_8), getString(R.string.calendar_5), "时", "分", "秒")
                    .build();

            // Presets the picker to 10 October 1990; month constants are zero-based, so OCTOBER is
            // used rather than 10.
            Calendar calendar3 = Calendar.getInstance();
            calendar3.set(1990, Calendar.OCTOBER, 10);
            birthdayPicker.setDate(calendar3);

        }catch(Exception e){
            // If building fails, birthdayPicker stays null, and onBirthdayClick then does nothing.
            LogUtil.logError("初始化年份:" + e.toString());
        }

    }

    private void onDatePicked(Date date, View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based, so one is added; for example, October is 9 in the Calendar
        // and is shown as "10".
        setBirthdayText(String.valueOf(calendar.get(Calendar.YEAR)), String.valueOf(calendar.get(Calendar.MONTH) + 1), String.valueOf(calendar.get(Calendar.DATE)));
    }

    public void bindViews(){

        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        NumberUtils2.addLeadingZeroFilter(binding.secondInput);
        NumberUtils2.addLeadingZeroFilter(binding.firstInput);
    }

    //返回Result
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Code 1259 is used both for the country picker and for RegisterNewActivity05, so the
            // branches below go by the extras present.
            case 1259:

                //返回数据
                if (data == null)//如果没有返回的数据，则什么也不做
                    return;

                if(!data.getStringExtra("respond").equals("finish"))
                    return;

                // A country result needs both enName, which is shown in firstLabel, and country,
                // which is stored for onNextClick.
                if(data.getStringExtra("enName") != null && data.getStringExtra("country") != null) {
                    binding.firstLabel.setText(data.getStringExtra("enName"));
                    country = data.getStringExtra("country");
                }

                // A country result has no phone number or password, so it stops here and the
                // screen stays open; only a completed registration closes it.
                if(data.getStringExtra("telephoneNumber") == null || data.getStringExtra("passWord") == null)
                    return;

                //以下执行注册成功一系列操作
                nextIntent = new Intent();
                nextIntent.putExtra("respond", "finish");
                //参数
                nextIntent.putExtra("telephoneNumber", data.getStringExtra("telephoneNumber"));
                nextIntent.putExtra("passWord", data.getStringExtra("passWord"));

                setResult(RESULT_OK, nextIntent);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_new04);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new ClickHandler());

        hideSystemUi(View.VISIBLE);

        bindViews();
        init();
        onDataReady();
    }

//-----------------------------------点击事件--------------------------------------------

    public class ClickHandler {

        //返回
        public void onBackClick() {
            finish();
        }

        //国家
        public void onCountryClick() {
            Intent intent = new Intent(RegisterNewActivity04.this, AreaCodeActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1259);
        }

        //出生年月
        public void onBirthdayClick() {
            // Null when init failed to build the picker.
            if(birthdayPicker != null){
                birthdayPicker.show();
            }
        }

        //下一步
        public void onNextClick() {

            // Weight must be between 30 and 200. An out-of-range value is replaced by the nearest
            // bound and the tap is cancelled; for example, "25" becomes "30" and a second tap goes
            // through. Empty input only shows a toast.
            if(binding.secondInput.getText().toString().length() > 0){

                if(Integer.parseInt(binding.secondInput.getText().toString()) < 30){
                    binding.secondInput.setText("30");
                    ToastUtil.showToastCenter(getString(R.string.gender_3));
                    return;
                }else if(Integer.parseInt(binding.secondInput.getText().toString()) > 200){
                    binding.secondInput.setText("200");
                    ToastUtil.showToastCenter(getString(R.string.gender_2));
                    return;
                }
            }else{
                ToastUtil.showToastCenter(getString(R.string.gender_5));
                return;
            }

            // Height uses the same rule with bounds 100 and 230.
            if(binding.firstInput.getText().toString().length() > 0){

                if(Integer.parseInt(binding.firstInput.getText().toString()) < 100){
                    binding.firstInput.setText("100");
                    ToastUtil.showToastCenter(getString(R.string.gender_1));
                    return;
                }else if(Integer.parseInt(binding.firstInput.getText().toString()) > 230){
                    binding.firstInput.setText("230");
                    ToastUtil.showToastCenter(getString(R.string.gender_0));
                    return;
                }
            }else{
                ToastUtil.showToastCenter(getString(R.string.gender_6));
                return;
            }

            if(country.length() <= 0){
                ToastUtil.showToastCenter(getString(R.string.registerActivity04_oversea));
                return;
            }

            // Fallback values kept if the parsing below fails.
            int ageNow = 18;
            String ageDate = "1018494408000";

            try{
                // Age is the current year minus the birth year only, ignoring month and day. If
                // the year view does not parse, the exception is swallowed, ageNow stays 18 and
                // the check passes.
                ageNow = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(binding.submitText.getText().toString());
                if(ageNow < 18) {
                    ToastUtil.showToastCenter(getString(R.string.registerActivity04_old3));
                    return;
                }
            }catch(Exception e){

            }

            try{
                // Rebuilds the birthday from the three text views, taking one from the month to
                // undo the offset added in onDatePicked. The time of day is the current one. If
                // any view does not parse, the birthday falls back to exactly 20 years before now.
                int year = Integer.parseInt(binding.submitText.getText().toString());
                int month = Integer.parseInt(binding.hintText.getText().toString());
                int day = Integer.parseInt(binding.secondLabel.getText().toString());

                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.YEAR,  year);
                calendar1.set(Calendar.MONTH,  month - 1);
                calendar1.set(Calendar.DATE,  day);

                ageDate = String.valueOf(calendar1.getTimeInMillis());
            }catch(Exception e) {
                try {
                    long time = System.currentTimeMillis();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(time);
                    calendar.add(Calendar.YEAR, -20);
                    ageDate = String.valueOf(calendar.getTimeInMillis());
                }catch(Exception e1) {}
            }

            // Earlier answers are forwarded exactly as received; the new values are all strings,
            // with height from firstInput and weight from secondInput.
            nextIntent = new Intent(RegisterNewActivity04.this, RegisterNewActivity05.class);
            //将账号传入下一步
            nextIntent.putExtra("telephoneNumber", getIntent().getStringExtra("telephoneNumber"));
            nextIntent.putExtra("SmsCode", getIntent().getStringExtra("SmsCode"));
            nextIntent.putExtra("sex", getIntent().getStringExtra("sex"));
            nextIntent.putExtra("sexOrientation", getIntent().getStringExtra("sexOrientation"));
            nextIntent.putExtra("attribute", getIntent().getStringExtra("attribute"));
            nextIntent.putExtra("age", String.valueOf(ageNow));
            nextIntent.putExtra("birthday", ageDate);
            nextIntent.putExtra("height", binding.firstInput.getText().toString());
            nextIntent.putExtra("weight", binding.secondInput.getText().toString());
            nextIntent.putExtra("country", country);

            // The result comes back through the same 1259 branch as the country picker's.
            startActivityForResult(nextIntent, 1259);
        }
    }

//-----------------------------------其他方法--------------------------------------------

    public void setBirthdayText(String year, String month, String day) {
        // onNextClick parses these three views back into year, month and day, so they must hold
        // only the numbers.
        binding.submitText.setText(year);
        binding.hintText.setText(month);
        binding.secondLabel.setText(day);
    }


}
