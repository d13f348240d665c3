/*
 * Holds picker settings as public mutable fields that callers set before a picker is built: sizes,
 * colors, divider style, visible fields, labels, date bounds and listeners. The constructor's only
 * logic picks the layout resource. Every other field keeps the default written on its declaration,
 * or the Java default of 0, false or null.
 */
package app.picker3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.control.wheelview.view.WheelView;

import java.util.Calendar;

import app.callback.DateSelectListener;
import app.callback.IntTripleListener;
import app.callback.IntTripleViewListener;

public class PickerConfig {
    public String title;
    public ViewGroup container;
    public Context context;
    public boolean showHour = false;
    public boolean showYear = false;
    public boolean showMonth = false;
    public boolean showDay = false;
    /**
     * Six flags; by default the first three are on and the last three off.
     */
    public boolean[] visibleFields = {true, true, true, false, false, false};
    public boolean isCenterLabel;
    public boolean isCyclic = false;
    public boolean isDialog = false;
    public boolean isLoop = true, isCancelable = false, isTimeDisplayed = false;

    public int titleGravity = Gravity.CENTER;
    public int contentSize = 18;
    public int titleSize = 17;
    public int titleColor = Color.WHITE;

    public String textSize;
    public int backgroundColor = Color.WHITE;
    public int dialogBackgroundColor = 0xfff5f5f5;
    public int textColor = Color.BLACK;
    public int gravity;
    public int buttonSize = 18;
    public float lineSpacingMultiplier = 1.6F;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int dividerThickness = 9;
    /**
     * None of these three has an initializer, so each starts at 0.
     */
    public int lineSpacing, itemsVisible, dividerOffset;
    public int dayOffset;
    public int monthOffset;
    public int startPosition;
    public int endPosition;
    public Typeface typeface = Typeface.MONOSPACE;
    public int dividerColor = 0xff057dff;
    public int labelColor = 0xffd5d5d5;
    public int selectedTextColor = 0xff057dff;
    public int outerTextColor = 0xffa8a8a8;
    public int centerTextColor = 0xff2a2a2a;

    public String cancelText, confirmText, hourLabel, separator;
    public String subtitle, unit;
    /**
     * Set only by the constructor from its type argument, but the field is public, so a caller may
     * still overwrite it afterwards.
     */
    public int layoutRes;
    public IntTripleViewListener dateListener;
    public DateSelectListener rangeListener;
    public View.OnClickListener confirmClickListener;
    public IntTripleListener cancelListener;
    public String dayLabel, unitLabel, monthLabel, yearLabel, timeFormat, dateFormat;
    /**
     * The Calendar bounds and selection start as null, and the int date parts on the next line
     * start at 0, until a caller sets them.
     */
    public Calendar startDate, endDate, selectedDate;
    public int startYear, startMonth, startDay, endYear, endMonth, endDay;

    /**
     * type 为 1 时使用选项布局，否则使用时间布局
     */
    public PickerConfig(int type) {
        // Any type other than 1, including 0 or a negative value, selects the time layout.
        if (type == 1) {
            layoutRes = R.layout.pickerview_option;
        } else {
            layoutRes = R.layout.pickerview_time;
        }
    }

}
