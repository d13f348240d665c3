/*
 * Lazily loaded fragment with hour, minute and second inputs whose text is mirrored into three
 * public strings. setTimeValues and setHighlighted only store values, and fetchData applies them
 * when it binds the views, so they belong before that call. The text listeners cap entries: more
 * than 98 hours fills all fields with 98:59:59, and minutes or seconds of 60 and above drop to 59.
 */
package ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.base2.LazyFragment;

import taldedor.qiui.com.R;

/**
 * DOC:
 * 时分秒输入fragment，采用懒加载（Base class: LazyFragment）
 */

public class DurationInputFragmentAlt extends LazyFragment {

    /**
     * Kept in step with the inputs by the listeners, so callers can read the entered duration from
     * here.
     */
    public String hourText = "";
    public String minuteText = "";
    public String secondText = "";
    public int highlighted = 0;    // 背景高亮
    public LinearLayout hourRow,minuteRow,secondRow;
    public EditText hourInput,minuteInput,secondInput;

    public View rootView;

    public DurationInputFragmentAlt() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before lazyLoad because fetchData looks up all views through it.
        rootView = inflater.inflate(2131558785,container,false);
        lazyLoad();
        return rootView;
    }

    @Override
    public void fetchData() {
        hourRow = rootView.findViewById(R.id.line1);
        minuteRow = rootView.findViewById(R.id.line2);
        secondRow = rootView.findViewById(R.id.line3);

        hourInput = rootView.findViewById(R.id.hourInput);
        minuteInput = rootView.findViewById(R.id.minuteInput);
        secondInput = rootView.findViewById(R.id.secondInput);

        hourInput.setText(hourText);
        minuteInput.setText(minuteText);
        secondInput.setText(secondText);

        // A value of 1 switches all three rows to the highlighted drawable; anything else leaves
        // them unchanged.
        if(highlighted == 1){
            hourRow.setBackgroundResource(2131231078);
            minuteRow.setBackgroundResource(2131231078);
            secondRow.setBackgroundResource(2131231078);
        }

        // 文本监视
        hourInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().length() > 0){

                    // 小时超过98时，整体设为上限 98:59:59
                    int inputNum = Integer.parseInt(s.toString());
                    // For input 250, all three fields are overwritten. Re-entering this method
                    // with 98 does not trigger again, and the nested minute and second listeners
                    // store 59.
                    if(inputNum > 98){
                        hourInput.setText("98");
                        minuteInput.setText("59");
                        secondInput.setText("59");
                    }
                }
                // Taken from the EditText after any overwrite, so hourText holds 98 rather than
                // the typed value.
                hourText = hourInput.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        minuteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().length() > 0){
                    int inputNum = Integer.parseInt(s.toString());
                    // Input 60 or above, e.g. 90, becomes 59. The repeated callback with 59 passes
                    // and records it.
                    if(inputNum >= 60){
                        minuteInput.setText("59");
                    }
                }
                minuteText = minuteInput.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().length() > 0){
                    int inputNum = Integer.parseInt(s.toString());
                    if(inputNum >= 60){
                        secondInput.setText("59");
                    }
                }
                secondText = secondInput.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 外部引用：初始化时间
    public void setTimeValues(String hour, String minute, String second){
        // Stored only; the inputs show these values just when fetchData later sets their text.
        hourText = hour;
        minuteText = minute;
        secondText = second;
    }

    // 外部引用：设置显示标志位
    public void setHighlighted(int showFlag){
        // fetchData checks this once, so it must be set before the views are bound.
        highlighted = showFlag;
    }

}
