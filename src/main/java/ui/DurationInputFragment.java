/*
 * Shows three EditTexts for hours, minutes and seconds and copies their text into hourText,
 * minuteText and secondText. Callers set the starting values and the highlight flag with
 * setTimeValues and setHighlighted. fetchData copies these into the views once, so the calls must
 * come before it runs. It then attaches listeners that cap hours at 98 and minutes and seconds at
 * 59.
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

public class DurationInputFragment extends LazyFragment {

    /**
     * These strings track each field's current text, so they can be read after the user edits.
     */
    public String hourText = "";   // 时
    public String minuteText = ""; // 分
    public String secondText = ""; // 秒
    public int highlighted = 0;    // 为1时背景高亮
    public LinearLayout hourRow,minuteRow,secondRow;
    public EditText hourInput,minuteInput,secondInput;

    public View rootView;

    public DurationInputFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fetchData finds every view through rootView, so the layout has to be inflated first.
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

        // 设置初始值
        hourInput.setText(hourText);
        minuteInput.setText(minuteText);
        secondInput.setText(secondText);

        // 改变背景
        if(highlighted == 1){
            hourRow.setBackgroundResource(2131231078);
            minuteRow.setBackgroundResource(2131231078);
            secondRow.setBackgroundResource(2131231078);
        }

        // 文本监视器
        hourInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().length() > 0){
                    // 小时超过98时，整体设为上限 98:59:59
                    int inputNum = Integer.parseInt(s.toString());
                    // Example: typing 120 writes 98, 59 and 59. The nested setText re-enters this
                    // listener with 98, which passes the check, and the minute and second
                    // listeners store 59, so the fields end at 98:59:59.
                    if(inputNum > 98){
                        hourInput.setText("98");
                        minuteInput.setText("59");
                        secondInput.setText("59");
                    }
                }
                // Read from the view rather than from s, so the stored text is the capped value
                // after any setText above.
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
                    // Values of 60 and above become 59; for example, 75 shows as 59. setText
                    // re-enters this listener with 59, which ends the chain.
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
        // Only stores the strings. A call made after fetchData has bound the views leaves the
        // shown text unchanged.
        hourText = hour;
        minuteText = minute;
        secondText = second;
    }

    // 外部引用：设置背景高亮标志，为1时高亮
    public void setHighlighted(int showFlag){
        // Read only in fetchData, so changing it afterwards does not restyle the rows.
        highlighted = showFlag;
    }
}
