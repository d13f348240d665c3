/*
 * Collects three single-choice answers for a registration step, each from a row of buttons, and
 * passes them on with the phone number and SMS code this screen was started with. onCreate binds
 * the layout, sets a ClickHandler as presenter, then runs bindViews to gather each button row into
 * an array. Each button click goes through ClickHandler into selectSex, selectSexOrientation or
 * selectAttribute. Each of these restyles its whole row and stores the chosen index plus one in
 * sex, sexOrientation or attribute, where 0 means nothing is chosen yet. Choosing a sex also locks
 * one orientation button and may clear or re-apply the current orientation. onNextClick requires
 * all three answers, starts RegisterNewActivity04 with request code 1259, and onActivityResult
 * hands a finished phone-and-password result back to this screen's caller and closes.
 */
package taldedor.qiui.com.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.base2.ToyActivityBase;

import app.binding.ActivityRegisterNew03Binding;

import app.util.ToastUtil;

import taldedor.qiui.com.R;

public class RegisterNewActivity03 extends ToyActivityBase {

    /**
     * Set in onCreate before bindViews, which reads it; every handler goes through this binding,
     * so none of them can run before setContentView.
     */
    public ActivityRegisterNew03Binding binding;

    /**
     * One-based position in sexViews (1..5), with 0 meaning no choice; onNextClick will not
     * continue while it is 0, and onSexSelected checks it against 1 and 2 to decide which
     * orientation button to lock.
     */
    public int sex = 0;
    /**
     * One-based position in sexOrientationViews (1..4), with 0 meaning no choice; onSexSelected
     * sets it back to 0 when a new sex locks the currently chosen button.
     */
    public int sexOrientation = 0;
    /**
     * One-based position in attributeViews (1..5), with 0 meaning no choice.
     */
    public int attribute = 0;

    /**
     * An array position is the index that the select methods compare with, so the order in which
     * bindViews fills these arrays decides which button a given index styles.
     */
    public TextView[] sexViews;
    public TextView[] sexOrientationViews;
    public TextView[] attributeViews;

/*---------------------------------------------基础框架-------------------------------------
------------------------------------------------------------------------------------------*/

    public void onDataReady(){};

    /**
     * Empty here, but onCreate still calls it after bindViews and before onDataReady.
     */
    public void init(){}

    /**
     * Must run before any click reaches the select methods, because they index these arrays and
     * loop over their lengths.
     */
    public void bindViews(){

        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Five sex buttons, so selectSex accepts indexes 0..4 and stores 1..5.
        sexViews = new TextView[5];
        sexViews[0] = binding.sexButton1;
        sexViews[1] = binding.sexButton2;
        sexViews[2] = binding.sexButton3;
        sexViews[3] = binding.sexButton4;
        sexViews[4] = binding.sexButton5;

        // Four orientation buttons; indexes 2 and 3 are the ones that a sex choice can lock.
        sexOrientationViews = new TextView[4];
        sexOrientationViews[0] = binding.sexOrientationButton1;
        sexOrientationViews[1] = binding.sexOrientationButton2;
        sexOrientationViews[2] = binding.sexOrientationButton3;
        sexOrientationViews[3] = binding.sexOrientationButton4;

        attributeViews = new TextView[5];
        attributeViews[0] = binding.attributeButton1;
        attributeViews[1] = binding.attributeButton2;
        attributeViews[2] = binding.attributeButton3;
        attributeViews[3] = binding.attributeButton4;
        attributeViews[4] = binding.attributeButton5;
    }

    //返回Result
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only results from the launch in onNextClick are handled; other request codes fall
        // through the switch untouched.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 1259:

                //返回数据
                if (data == null)//如果没有返回的数据，则什么也不做
                    return;

                // Any respond value other than "finish" leaves this screen open, so the user can
                // change the answers and go on again.
                if(!data.getStringExtra("respond").equals("finish"))
                    return;

                // Both the phone number and the password must come back before this step closes
                // itself.
                if(data.getStringExtra("telephoneNumber") == null || data.getStringExtra("passWord") == null)
                    return;

                //以下执行注册成功一系列操作
                nextIntent = new Intent();
                // Builds a result of the same shape that this screen checks for, so the caller can
                // run the same checks on it.
                nextIntent.putExtra("respond", "finish");
                //参数
                nextIntent.putExtra("telephoneNumber", data.getStringExtra("telephoneNumber"));
                nextIntent.putExtra("passWord", data.getStringExtra("passWord"));

                // The result is set before finish so that it is delivered to the caller.
                setResult(RESULT_OK, nextIntent);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_new03);
        binding.setLifecycleOwner(this);
        // The layout's click bindings call into this ClickHandler instance.
        binding.setPresenter(new ClickHandler());

        hideSystemUi(View.VISIBLE);

        // Order matters: the button arrays exist before init and onDataReady run and before any
        // click arrives.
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

        public void onSexSelected(int index){
            selectSex(index);
            if(sex == 1) {
                sexOrientationViews[3].setBackgroundResource(R.drawable.btn_style_whiteback_7);
                sexOrientationViews[3].setTextColor(getResources().getColor(R.color.whiteText_1));
            }else{
                sexOrientationViews[3].setBackgroundResource(R.drawable.btn_style_whiteback_25);
                sexOrientationViews[3].setTextColor(getResources().getColor(R.color.blackText_12));
            }

            if(sex == 2) {
                sexOrientationViews[2].setBackgroundResource(R.drawable.btn_style_whiteback_7);
                sexOrientationViews[2].setTextColor(getResources().getColor(R.color.whiteText_1));
            }else{
                sexOrientationViews[2].setBackgroundResource(R.drawable.btn_style_whiteback_6);
                sexOrientationViews[2].setTextColor(getResources().getColor(R.color.blackText_2));
            }

            // sexOrientation is one-based, so orientation 4 is button index 3 and orientation 3 is
            // index 2. These are the buttons locked for sex 1 and sex 2.
            if((sex == 1 && sexOrientation == 4) || (sex == 2 && sexOrientation == 3)){
                sexOrientation = 0;
            }else if(sexOrientation != 0){
                selectSexOrientation(sexOrientation - 1);
            }
        }

        public void onSexOrientationSelected(int index){
            // Taps on the locked button are ignored: index 3 while sex is 1, index 2 while sex is
            // 2. Indexes here are zero-based.
            if(sex == 1 && index == 3){
                return;
            }else if(sex == 2 && index == 2){
                return;
            }
            selectSexOrientation(index);
        }

        public void onAttributeSelected(int index){
            selectAttribute(index);
        }

        //下一步
        public void onNextClick() {

            // Checks run in order sex, orientation, attribute; the first missing answer shows its
            // toast and stops.
            if(sex == 0){
                ToastUtil.showToastCenter(getString(R.string.registerNewActivity03_initSex));
                return;
            }

            if(sexOrientation == 0){
                ToastUtil.showToastCenter(getString(R.string.registerNewActivity03_initSexOrientation));
                return;
            }

            if(attribute == 0){
                ToastUtil.showToastCenter(getString(R.string.registerNewActivity03_initAttribute));
                return;
            }

            // Extras are sent as strings; for example, sex 2 is sent as "2". The phone number and
            // SMS code are copied unchanged from this screen's own Intent.
            nextIntent = new Intent(RegisterNewActivity03.this, RegisterNewActivity04.class);
            //将账号传入下一步
            nextIntent.putExtra("telephoneNumber", getIntent().getStringExtra("telephoneNumber"));
            nextIntent.putExtra("SmsCode", getIntent().getStringExtra("SmsCode"));
            nextIntent.putExtra("sex", "" + sex);
            nextIntent.putExtra("sexOrientation", "" + sexOrientation);
            nextIntent.putExtra("attribute", "" + attribute);
            // Uses the same code 1259 that onActivityResult matches.
            startActivityForResult(nextIntent, 1259);
        }
    }

//-----------------------------------其他方法--------------------------------------------

    public void selectSex(int program){
        // Every button in the row is restyled. The chosen one gets its own highlighted background
        // and whiteText_0; each other button gets its own idle background and text color. An index
        // outside 0..4 leaves every button idle but still sets sex to program + 1.
        for(int i = 0; i < sexViews.length; i++){
            if(i == program){
                switch(i){
                    case 0:
                        sexViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_0);
                        break;

                    case 1:
                        sexViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_5);
                        break;

                    case 2:
                        sexViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_9);
                        break;

                    case 3:
                        sexViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_35);
                        break;

                    case 4:
                        sexViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_36);
                        break;
                }

                sexViews[i].setTextColor(getResources().getColor(R.color.whiteText_0));
            }else{
                switch(i){
                    case 0:
                        sexViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_24);
                        sexViews[i].setTextColor(getResources().getColor(R.color.blackText_0));
                        break;

                    case 1:
                        sexViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_25);
                        sexViews[i].setTextColor(getResources().getColor(R.color.blackText_9));
                        break;

                    case 2:
                        sexViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_10);
                        sexViews[i].setTextColor(getResources().getColor(R.color.blackText_1));
                        break;

                    case 3:
                        sexViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_37);
                        sexViews[i].setTextColor(getResources().getColor(R.color.whiteText_2));
                        break;

                    case 4:
                        sexViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_26);
                        sexViews[i].setTextColor(getResources().getColor(R.color.blackText_3));
                        break;
                }
            }
        }
        // Stored one-based; for example, program 2 gives sex 3.
        sex = program + 1;
    }

    /**
     * Same redraw pattern for four buttons, except that the idle look of indexes 2 and 3 depends
     * on sex. This keeps a locked button in its locked style whenever the row is redrawn, matching
     * what onSexSelected sets.
     */
    public void selectSexOrientation(int program){
        for(int i = 0; i < sexOrientationViews.length; i++){
            if(i == program){
                switch(i){
                    case 0:
                        sexOrientationViews[i].setBackgroundResource(R.drawable.btn_style_whiteback);
                        break;

                    case 1:
                        sexOrientationViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_4);
                        break;

                    case 2:
                        sexOrientationViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_8);
                        break;

                    case 3:
                        sexOrientationViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_5);
                        break;
                }

                sexOrientationViews[i].setTextColor(getResources().getColor(R.color.whiteText_0));
            }else{
                switch(i){
                    case 0:
                        sexOrientationViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_2);
                        sexOrientationViews[i].setTextColor(getResources().getColor(R.color.blackText_11));
                        break;

                    case 1:
                        sexOrientationViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_3);
                        sexOrientationViews[i].setTextColor(getResources().getColor(R.color.blackText_10));
                        break;

                    case 2:
                        // Must stay in step with the sex == 2 branch in onSexSelected, or a redraw
                        // would undo the lock styling.
                        if(sex == 2) {
                            sexOrientationViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_7);
                            sexOrientationViews[i].setTextColor(getResources().getColor(R.color.whiteText_1));
                        }else {
                            sexOrientationViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_6);
                            sexOrientationViews[i].setTextColor(getResources().getColor(R.color.blackText_2));
                        }
                        break;

                    case 3:
                        // Must stay in step with the sex == 1 branch in onSexSelected.
                        if(sex == 1) {
                            sexOrientationViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_7);
                            sexOrientationViews[i].setTextColor(getResources().getColor(R.color.whiteText_1));

                        }else {
                            sexOrientationViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_25);
                            sexOrientationViews[i].setTextColor(getResources().getColor(R.color.blackText_9));
                        }
                        break;
                }
            }
        }
        // Stored one-based; for example, program 3 gives orientation 4.
        sexOrientation = program + 1;
    }

    /**
     * Same redraw pattern for the five attribute buttons; no other answer affects it.
     */
    public void selectAttribute(int program){
        for(int i = 0; i < attributeViews.length; i++){
            if(i == program){
                switch(i){
                    case 0:
                        attributeViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_1);
                        break;

                    case 1:
                        attributeViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_11);
                        break;

                    case 2:
                        attributeViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_16);
                        break;

                    case 3:
                        attributeViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_22);
                        break;

                    case 4:
                        attributeViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_5);
                        break;
                }

                attributeViews[i].setTextColor(getResources().getColor(R.color.whiteText_0));
            }else{
                switch(i){
                    case 0:
                        attributeViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_14);
                        attributeViews[i].setTextColor(getResources().getColor(R.color.blackText_4));
                        break;

                    case 1:
                        attributeViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_12);
                        attributeViews[i].setTextColor(getResources().getColor(R.color.blackText_5));
                        break;

                    case 2:
                        attributeViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_17);
                        attributeViews[i].setTextColor(getResources().getColor(R.color.blackText_6));
                        break;

                    case 3:
                        attributeViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_23);
                        attributeViews[i].setTextColor(getResources().getColor(R.color.blackText_7));
                        break;

                    case 4:
                        attributeViews[i].setBackgroundResource(R.drawable.btn_style_whiteback_25);
                        attributeViews[i].setTextColor(getResources().getColor(R.color.blackText_9));
                        break;
                }
            }
        }
        // Stored one-based; for example, program 0 gives attribute 1.
        attribute = program + 1;
    }

}
