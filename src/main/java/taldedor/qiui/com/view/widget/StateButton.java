/*
 * Builds the button's background and text colour from XML attributes for three states: disabled,
 * pressed and normal. Every pressed or unable colour and stroke width falls back to its normal
 * value, and the normal text colour falls back to the colour the button already has. The
 * constructor reads the attributes and, only when at least one is present, applyStates turns them
 * into three rounded GradientDrawables behind a StateListDrawable, with a matching ColorStateList
 * for the text.
 */
package taldedor.qiui.com.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import java.util.Arrays;

import taldedor.qiui.com.R;

/**
 * Description: 按状态变色的按钮
 * Background, stroke and text colours follow the button's state: normal, pressed and disabled
 * ("unable"), with one corner radius for all three.
 */
public class StateButton extends AppCompatButton {

    /**
     * These hold the resolved values; after changing any of them, call applyStates again to
     * rebuild the drawables.
     */
    public int normalTextColor, pressedTextColor, unableTextColor;
    public int normalBackgroundColor, pressedBackgroundColor, unableBackgroundColor;
    public int normalStrokeColor, pressedStrokeColor, unableStrokeColor;
    public int normalStrokeWidth, pressedStrokeWidth, unableStrokeWidth;
    public float radius;

    public GradientDrawable normalBackground = new GradientDrawable();
    public GradientDrawable pressedBackground = new GradientDrawable();
    public GradientDrawable unableBackground = new GradientDrawable();

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] ids = {R.attr.normalTextColor, R.attr.pressedTextColor, R.attr.unableTextColor,
                R.attr.normalBackgroundColor, R.attr.pressedBackgroundColor, R.attr.unableBackgroundColor,
                R.attr.normalStrokeColor, R.attr.pressedStrokeColor, R.attr.unableStrokeColor,
                R.attr.normalStrokeWidth, R.attr.pressedStrokeWidth, R.attr.unableStrokeWidth,
                R.attr.radius};
        // Attribute ids must be passed in ascending order.
        Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        // The colour already set by the style or android:textColor, used when normalTextColor is
        // absent.
        int textColor = getCurrentTextColor();
        normalTextColor = a.getColor(Arrays.binarySearch(ids, R.attr.normalTextColor), textColor);
        pressedTextColor = a.getColor(Arrays.binarySearch(ids, R.attr.pressedTextColor), normalTextColor);
        unableTextColor = a.getColor(Arrays.binarySearch(ids, R.attr.unableTextColor), normalTextColor);
        // Backgrounds and strokes default to transparent, and a stroke width of 0 draws no border.
        normalBackgroundColor = a.getColor(Arrays.binarySearch(ids, R.attr.normalBackgroundColor), Color.TRANSPARENT);
        pressedBackgroundColor = a.getColor(Arrays.binarySearch(ids, R.attr.pressedBackgroundColor), normalBackgroundColor);
        unableBackgroundColor = a.getColor(Arrays.binarySearch(ids, R.attr.unableBackgroundColor), normalBackgroundColor);
        normalStrokeColor = a.getColor(Arrays.binarySearch(ids, R.attr.normalStrokeColor), Color.TRANSPARENT);
        pressedStrokeColor = a.getColor(Arrays.binarySearch(ids, R.attr.pressedStrokeColor), normalStrokeColor);
        unableStrokeColor = a.getColor(Arrays.binarySearch(ids, R.attr.unableStrokeColor), normalStrokeColor);
        normalStrokeWidth = a.getDimensionPixelSize(Arrays.binarySearch(ids, R.attr.normalStrokeWidth), 0);
        pressedStrokeWidth = a.getDimensionPixelSize(Arrays.binarySearch(ids, R.attr.pressedStrokeWidth), normalStrokeWidth);
        unableStrokeWidth = a.getDimensionPixelSize(Arrays.binarySearch(ids, R.attr.unableStrokeWidth), normalStrokeWidth);
        // A pixel dimension shared by all three shapes.
        radius = a.getDimension(Arrays.binarySearch(ids, R.attr.radius), 0);
        // Counts only the requested attributes actually given in XML, and must be read before
        // recycle.
        boolean styled = a.getIndexCount() > 0;
        a.recycle();
        // Without any of these attributes the button keeps the background its style gave it.
        if (styled) {
            applyStates();
        }
    }

    /**
     * Reuses the same three GradientDrawables but makes a new StateListDrawable on each call.
     */
    public final void applyStates() {
        normalBackground.setColor(normalBackgroundColor);
        normalBackground.setStroke(normalStrokeWidth, normalStrokeColor);
        normalBackground.setCornerRadius(radius);
        pressedBackground.setColor(pressedBackgroundColor);
        pressedBackground.setStroke(pressedStrokeWidth, pressedStrokeColor);
        pressedBackground.setCornerRadius(radius);
        unableBackground.setColor(unableBackgroundColor);
        unableBackground.setStroke(unableStrokeWidth, unableStrokeColor);
        unableBackground.setCornerRadius(radius);

        StateListDrawable states = new StateListDrawable();
        // StateListDrawable takes the first entry that matches, so disabled must come before
        // pressed (a disabled button stays in its unable look even while touched). The empty set
        // matches any state, so it has to be last.
        states.addState(new int[]{-android.R.attr.state_enabled}, unableBackground);
        states.addState(new int[]{android.R.attr.state_pressed}, pressedBackground);
        states.addState(new int[]{}, normalBackground);
        setBackground(states);

        // Uses the same first-match order as the background: disabled, then pressed, then normal.
        setTextColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{unableTextColor, pressedTextColor, normalTextColor}));
    }
}
