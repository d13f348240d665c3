/*
 * Edits the full profile: nickname, age, weight, height, birthday, country, and three icon groups
 * for gender, orientation and attribute. onCreate wires the binding, the shared UserRepository and
 * a ClickHandler used by the layout, then runs initViews, init and observeResult in that order.
 * init fills the fields from the "bean" extra, and the select methods keep one icon visible per
 * group while storing position+1. onSubmitClick checks the inputs, then submitInfo builds the
 * request map and sends it. The country comes back from AreaCodeActivity through onActivityResult.
 */
package taldedor.qiui.com.activity.personal.set;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityMyInformationBinding;
import app.picker.DatePicker;
import app.picker2.DatePickerBuilder;
import app.ui2.ViewArrays;
import app.user.UserRepository;
import app.util.LogUtil;
import app.util.NumberUtils2;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.register.AreaCodeActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.AreaCodeBean;
import taldedor.qiui.com.bean.network.UserInfoDetailModel;
import taldedor.qiui.com.view.TitlebarView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInformationActivity extends ToyActivityBase{
    public ActivityMyInformationBinding binding;
    public UserRepository viewModel;

    public ImageView[] genderViews;
    public ImageView[] orientationViews;
    public ImageView[] attributeViews;
    /**
     * Built in init; stays null if building fails, and onBirthdayClick then does nothing.
     */
    public DatePicker birthdayPicker;

    /**
     * The three selections hold position+1 of the visible icon, with -1 meaning nothing chosen
     * yet; onSubmitClick refuses to submit while any is -1.
     */
    public int selectedAttribute=-1;
    public int selectedGender=-1;
    public int selectedOrientation=-1;
    /**
     * Country code sent as "country"; set from the bean in init or from the picker result.
     */
    public String country = "";


    public void initViews() {
        //TitleBar
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // The icon arrays must exist before init, because init calls the select methods, which
        // index into them.
        genderViews= ViewArrays.imageViewArray5(
                binding.genderIcon1,
                binding.genderIcon2,
                binding.genderIcon3,
                binding.genderIcon4,
                binding.genderIcon5
        );

        orientationViews= ViewArrays.imageViewArray4(
                binding.orientationIcon1,
                binding.orientationIcon2,
                binding.orientationIcon3,
                binding.orientationIcon4
        );

        attributeViews= ViewArrays.imageViewArray5(
                binding.attributeIcon1,
                binding.attributeIcon2,
                binding.attributeIcon3,
                binding.attributeIcon4,
                binding.attributeIcon5
        );



        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void selectGender(int position){
        try {
            for(int i=0;i<genderViews.length;i++){
                // Only the icon at position stays visible; a position outside the array hides all
                // of them.
                genderViews[i].setVisibility(i==position?View.VISIBLE:View.GONE);
            }
            // Stored as position+1, so position -1 (a bean value of 0) stores 0, not the -1 unset
            // marker.
            selectedGender=position+1;
        }catch (Exception e){
            LogUtil.logError("选择性别错误");
        }
    }

    public void selectOrientation(int position){
        LogUtil.logError("性取向:"+position);
        try {
            for(int i=0;i<orientationViews.length;i++){
                orientationViews[i].setVisibility(i==position?View.VISIBLE:View.GONE);
            }
            selectedOrientation=position+1;
        }catch (Exception e){
            LogUtil.logError("选择性取向错误");
        }
    }

    public void selectAttribute(int position){
        LogUtil.logError("属性:"+position);
        try {
            for(int i=0;i<attributeViews.length;i++){
                attributeViews[i].setVisibility(i==position?View.VISIBLE:View.GONE);
            }
            selectedAttribute=position+1;
        }catch (Exception e){
            LogUtil.logError("选择属性错误");
        }
    }

    private void onBirthdaySelected(Date date, View v) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        String year = String.valueOf(cal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so one is added for display; a January date shows month
        // "1".
        String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
        String day = String.valueOf(cal.get(Calendar.DATE));
        setBirthdayText(year, month, day);
    }

    public void setBirthdayText(String year,String month,String day){
        binding.yearInput.setText(year);
        binding.monthInput.setText(month);
        binding.dayInput.setText(day);
    }

    public void submitInfo(){
        // age stays 18 if the year field does not parse, and that value is sent.
        int age = 18;
        try {
            Calendar calendar=Calendar.getInstance();
            int currentYear=calendar.get(calendar.YEAR);
            int selectedYear=Integer.parseInt(binding.yearInput.getText().toString());
            // Age comes from the year field alone, ignoring month and day, and not from ageInput.
            // A year 17 before the current one gives 17 and stops with a toast.
            age=currentYear-selectedYear;
            if(age<18){
                ToastUtil.showToastCenter(getString(R.string.setAge18));
                return;
            }
        }catch(Exception ignore){}
        String birthday;
        try {
            int year=Integer.parseInt(binding.yearInput.getText().toString());
            int month=Integer.parseInt(binding.monthInput.getText().toString());
            int day=Integer.parseInt(binding.dayInput.getText().toString());
            LogUtil.logError("year："+year+"month："+month+"date："+day);
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR,year);
            // Month is shifted back to Calendar's zero-based form. The time of day stays at the
            // current time, so the millis are not midnight.
            c.set(Calendar.MONTH,month-1);
            c.set(Calendar.DATE,day);
            birthday=String.valueOf(c.getTimeInMillis());
            LogUtil.logError("birthday："+birthday);
        }catch(Exception e){
            LogUtil.logError("转换出错e："+e);
            long birthday1=System.currentTimeMillis();
            try {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(birthday1);
                // If a field does not parse, the birthday falls back to this moment twenty years
                // ago.
                c.add(Calendar.YEAR,-20);
                birthday=String.valueOf(c.getTimeInMillis());
            }catch(Exception e2){

                LogUtil.logError("转换出错1："+e2);
                birthday="1018494408000";
            }
        }

        // All values go as strings. The three selections are sent as their stored position+1
        // numbers.
        Map<String,String> params = new HashMap<>();
        params.put("age",String.valueOf(age));
        params.put("birthday",birthday);
        params.put("country",country);
        params.put("height",binding.heightInput.getText().toString());
        params.put("nickName",binding.nickNameInput.getText().toString());
        params.put("weight",binding.weightInput.getText().toString());
        params.put("sex",String.valueOf(selectedGender));
        params.put("sexOrientation",String.valueOf(selectedOrientation));
        params.put("attribute",String.valueOf(selectedAttribute));

        viewModel.updateUserInfo(
                this,
                AppConfig.getBaseUrl() + "/feign/userInfo/updateUserInfo",
                params,
                DialogUtil.createLoadingDialog(this)
        );
    }

    public void init() {
        //基础资料
        try{
            // Every step below sits in its own try, so one failing part (for example a null field)
            // does not stop the others; a missing bean makes each part fail and log.
            UserInfoDetailModel.DataBean detailBean= (UserInfoDetailModel.DataBean) getIntent().getSerializableExtra("bean");
            //基础属性
            try {
                binding.nickNameInput.setText(detailBean.getNickName());
                binding.ageInput.setText(detailBean.getAge());
                binding.weightInput.setText(String.valueOf(detailBean.getWeight()));
                binding.heightInput.setText(String.valueOf(detailBean.getHeight()));
            }catch(Exception e){
                LogUtil.logError("初始化资料 基础属性 错误："+e);
            }

            //生日日期
            int year=1990;
            int month=10;
            int date=10;
            try {
                // Only a stored value above 10000 is read as epoch millis; anything else keeps the
                // default year, month and day above.
                if(detailBean.getBirthday()>10000){
                    Calendar calender=Calendar.getInstance();
                    calender.setTimeInMillis(detailBean.getBirthday());
                    year=calender.get(Calendar.YEAR);
                    month=calender.get(Calendar.MONTH)+1;
                    date=calender.get(Calendar.DATE);
                }
            }catch(Exception e){
                LogUtil.logError("生日转换时间错误:"+e);
            }
            try {
                Calendar earliest=Calendar.getInstance();
                Calendar latest=Calendar.getInstance();
                int earliestYear = earliest.get(Calendar.YEAR)-100;
                int latestYear = latest.get(Calendar.YEAR)-18;
                // selectable range: from 100 years ago to 18 years ago
                earliest.set(earliestYear,Calendar.JANUARY,1);
                latest.set(latestYear,Calendar.JANUARY,1);
                birthdayPicker = new DatePickerBuilder(this, (date1, v) -> onBirthdaySelected(date1, v))
                        .setSelection(new boolean[]{true, true, true, false, false, false})
                        .setHint(getString(R.string.genner_detail_7))
                        .setTitle(getString(R.string.select_you_birthday))
                        .setSelectionMode(20)
                        .setStep(14)
                        .setUnit(getString(R.string.unit))
                        .setAutoDismiss(false)
                        .setCancelable(true)
                        .setEndYear(0xff000000)
                        .setStartYear(0xff000000)
                        .setColor(0xff000000)
                        .setDateRange(earliest,latest)
                        .setTexts(getString(R.string.genner_detail_3),getString(R.string.calendar_8),getString(R.string.calendar_5),"时","分","秒")
                        .build();
                Calendar c=Calendar.getInstance();
                c.set(year,month-1,date);
                // The picker opens on the stored birthday, and the three text fields show the same
                // values.
                birthdayPicker.setDate(c);
                binding.yearInput.setText(String.valueOf(year));
                binding.monthInput.setText(String.valueOf(month));
                binding.dayInput.setText(String.valueOf(date));
            }catch(Exception e){
                LogUtil.logError("初始化年份:"+e);
            }

            //性别，属性
            try {
                // Bean values are one-based while the select methods take zero-based positions,
                // hence the -1.
                selectGender(detailBean.getSex()-1);
                selectOrientation(detailBean.getSexOrientation()-1);
                selectAttribute(detailBean.getAttribute()-1);
            }catch(Exception e){
                LogUtil.logError("初始化资料 个性属性 错误："+e);
            }

            //地区
            try {
                country=detailBean.getCountry();
                List<AreaCodeBean> areas = AreaCodeBean.getData("");
                // There is no break, so if several entries share the code, the last match's
                // English name is shown.
                for (int i=0;i<areas.size();i++) {
                    if(country.equals(areas.get(i).getCountry())) {
                        binding.countryText.setText(areas.get(i).getEnName());
                    }
                }
            }catch (Exception e){
                // Any failure here, such as a null country, clears the shown country.
                binding.countryText.setText("");
            }
        }catch(Exception e){
            LogUtil.logError("初始化资料失败："+e);
        }
        InputFilter[] filters = {
                client,
                new InputFilter.LengthFilter(20)
        };
        // The nickname is limited to 20 characters, with the other filter applied first.
        binding.nickNameInput.setFilters(filters);
        NumberUtils2.addLeadingZeroFilter(binding.ageInput);
        NumberUtils2.addLeadingZeroFilter(binding.weightInput);
        NumberUtils2.addLeadingZeroFilter(binding.heightInput);
    }

    /**
     * Set on the binding in onCreate so the layout can call these methods.
     */
    public class ClickHandler{
        public void onAttributeSelected(int position){
            selectAttribute(position);
        }
        
        public void onGenderSelected(int position){
            // Gender position 0 is refused while orientation holds 4 (position 3). Position 1 is
            // refused while orientation holds 3 (position 2). This mirrors the checks in
            // onOrientationSelected, so neither pair can be chosen from either side.
            if(position==0&&selectedOrientation==4){
                return;
            }
            if(position==1&&selectedOrientation==3){
                return;
            }
            selectGender(position);
        }
        public void onOrientationSelected(int position){
            // selectedGender holds position+1, so 1 and 2 here are gender positions 0 and 1.
            if(selectedGender==1&&position==3){
                return;
            }
            if(selectedGender==2&&position==2){
                return;
            }
            selectOrientation(position);
        }

        public void onBirthdayClick(){
            if(birthdayPicker!=null){
                birthdayPicker.show();
            }
        }
        public void onSubmitClick(){
            // Checks run in a fixed order and stop at the first failure with its toast. Age must
            // be 18 to 70, weight 30 to 200 and height 100 to 230, all inclusive; then each
            // selection must differ from -1.
            if(binding.nickNameInput.getText().toString().length()<=0) {
                ToastUtil.showToastCenter(getString(R.string.toast_1));
                return;
            }
            if(binding.ageInput.getText().toString().length()<=0) {
                ToastUtil.showToastCenter(getString(R.string.toast_2));
                return;
            }
            int age=Integer.parseInt(binding.ageInput.getText().toString());
            if(age<18){
                ToastUtil.showToastCenter(getString(R.string.setAge18));
                return;
            }
            if(age>70){
                ToastUtil.showToastCenter(getString(R.string.setAge70));
                return;
            }
            if(binding.weightInput.getText().toString().length()<=0) {
                ToastUtil.showToastCenter(getString(R.string.toast_3));
                return;
            }
            int weightCount=Integer.parseInt(binding.weightInput.getText().toString());
            if(weightCount<30){
                ToastUtil.showToastCenter(getString(R.string.setWeight30));
                return;
            }
            if(weightCount>200){
                ToastUtil.showToastCenter(getString(R.string.setWeight200));
                return;
            }
            if(binding.heightInput.getText().toString().length()<=0) {
                ToastUtil.showToastCenter(getString(R.string.toast_4));
                return;
            }
            int heightCount=Integer.parseInt(binding.heightInput.getText().toString());
            if(heightCount<100){
                ToastUtil.showToastCenter(getString(R.string.setHeight100));
                return;
            }
            if(heightCount>230){
                ToastUtil.showToastCenter(getString(R.string.setHeight230));
                return;
            }

            if(selectedGender==-1){
                ToastUtil.showToastCenter(getString(R.string.select_gennder));
                return;
            }
            if(selectedOrientation==-1){
                ToastUtil.showToastCenter(getString(R.string.select_chuangxiang));
                return;
            }
            if(selectedAttribute==-1){
                ToastUtil.showToastCenter(getString(R.string.select_attribute));
                return;
            }
            
            submitInfo();
        }

        public void openCountryPicker() {
            Intent intent = new Intent(MyInformationActivity.this, AreaCodeActivity.class);
            intent.putExtra("type","1");
            // 1259 is the request code that onActivityResult matches.
            startActivityForResult(intent, 1259);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1259:
                // A cancelled picker gives no data and leaves the country unchanged.
                if(data == null) return;
                // The country code and displayed name are taken only when "respond" equals
                // "finish".
                if(data.getStringExtra("respond").equals("finish")){
                    country = data.getStringExtra("country");
                    binding.countryText.setText(data.getStringExtra("enName"));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_my_information);
        viewModel = new ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
        ).get(UserRepository.class);
        binding.setLifecycleOwner(this);
        // The handler is set before init and the listeners run, so layout clicks can reach these
        // methods.
        binding.setClickHandler(new ClickHandler());

        hideSystemUi(1);
        initViews();
        init();
        observeResult();
    }

    public void observeResult() {
        viewModel.getUpdateUserInfoLive().observe(this,this::onUpdateResult);
    }

    private void onUpdateResult(CurrencyModel model){
        // When handleAuthFailure reports the state as handled, no success toast is shown and the
        // screen stays open.
        if (handleAuthFailure(model.getState())) {
            return;
        }
        ToastUtil.showToastCenter(getString(R.string.submit_success));
        finish();
    }
}
