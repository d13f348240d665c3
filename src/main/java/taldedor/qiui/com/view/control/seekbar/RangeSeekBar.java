/*
 * Draws a horizontal bar with one or two thumbs and keeps the float values leftValue and
 * rightValue within minValue and maxValue. valueToX and xToValue convert through the span from
 * trackStart to trackEnd, which both onDraw and onTouchEvent use. A drag picks a thumb on
 * ACTION_DOWN, moves it on each move, and releases it on up or cancel. The listener hears each
 * change through onRangeChanged, with isFromUser true from touch and false from the setters.
 */
package taldedor.qiui.com.view.control.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * A bar with one thumb (mode 1) or two thumbs (mode 2, the default) over a range of values. The
 * left value never passes the right one. The value of a thumb is shown above it while it is
 * dragged.
 */
public class RangeSeekBar extends View {

    /**
     * Any mode other than single is treated as range by setProgress, and the right thumb's
     * visibility depends only on whether the mode is single.
     */
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    /**
     * Shared by the track, the thumbs and the value text. Its text size also feeds onMeasure and
     * the vertical centring in onDraw.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RangeSeekBarThumb leftSeekBar;
    public final RangeSeekBarThumb rightSeekBar;
    public float minValue = 0;
    public float maxValue = 100;
    public float leftValue = 0;
    /**
     * In range mode every setter and drag keeps leftValue at or below this value.
     */
    public float rightValue = 100;
    public int seekBarMode = SEEKBAR_MODE_RANGE;
    public int progressColor = Color.parseColor("#FF4A7A");
    public int progressDefaultColor = Color.parseColor("#D7D7D7");
    public int progressHeight;
    public DecimalFormat indicatorFormat;
    public OnRangeChangedListener onRangeChangedListener;
    /** The thumb being dragged, or null. */
    public RangeSeekBarThumb touchingThumb;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Both thumbs start at 26 dp, e.g. 78 px at density 3.
        int thumbSize = (int) (26 * density);
        progressHeight = (int) (2 * density);
        paint.setTextSize(12 * density);
        leftSeekBar = new RangeSeekBarThumb(this, true, thumbSize);
        rightSeekBar = new RangeSeekBarThumb(this, false, thumbSize);
    }

    public RangeSeekBarThumb getLeftSeekBar() {
        return leftSeekBar;
    }

    public RangeSeekBarThumb getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        onRangeChangedListener = listener;
    }

    /** Sets the range; the current values are clamped into it. */
    public void setRange(float min, float max) {
        if (max <= min) {
            // Equal bounds are refused as well, because valueToX divides by max − min.
            throw new IllegalArgumentException("max must be greater than min: " + min + ", " + max);
        }
        minValue = min;
        maxValue = max;
        // Re-clamps the current values into the new range and notifies the listener, even when
        // nothing moved.
        setProgress(leftValue, rightValue);
    }

    /** In single mode the one value; in range mode the left value. */
    public void setProgress(float value) {
        // In single mode the right value is set to maxValue, so only the left one carries the
        // value.
        setProgress(value, seekBarMode == SEEKBAR_MODE_SINGLE ? maxValue : rightValue);
    }

    public void setProgress(float left, float right) {
        left = clamp(left);
        right = clamp(right);
        // Example: range 0 to 100 and setProgress(80, 30) gives left 30 and right 30, since left
        // is pulled down to right instead of the two being swapped.
        if (seekBarMode == SEEKBAR_MODE_RANGE && left > right) {
            left = right;
        }
        leftValue = left;
        rightValue = right;
        invalidate();
        if (onRangeChangedListener != null) {
            // Fires on every call with isFromUser false, whether or not the values changed.
            onRangeChangedListener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    public void setSeekBarMode(int mode) {
        seekBarMode = mode;
        rightSeekBar.setVisible(mode != SEEKBAR_MODE_SINGLE);
        // Re-clamps so that switching to range mode restores left ≤ right.
        setProgress(leftValue, rightValue);
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    /** The pattern of the value shown over a dragged thumb, e.g. "0" for whole numbers. */
    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
    }

    public float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    public float trackStart() {
        // The track is inset by half the wider thumb, so a thumb at either end stays inside the
        // padding.
        return getPaddingLeft() + Math.max(leftSeekBar.thumbWidth, rightSeekBar.thumbWidth) / 2f;
    }

    public float trackEnd() {
        return getWidth() - getPaddingRight() - Math.max(leftSeekBar.thumbWidth, rightSeekBar.thumbWidth) / 2f;
    }

    public float valueToX(float value) {
        // Example: width 300, no padding, thumb 60 gives a track from 30 to 270, so value 25 of 0
        // to 100 lands at x = 30 + 0.25 × 240 = 90.
        return trackStart() + (value - minValue) / (maxValue - minValue) * (trackEnd() - trackStart());
    }

    public float xToValue(float x) {
        float length = trackEnd() - trackStart();
        // Before layout the width is 0 and the length is negative, so minValue is returned instead
        // of dividing by it.
        if (length <= 0) {
            return minValue;
        }
        // The inverse of valueToX, so x 90 reads back as 25, and a touch outside the track is
        // clamped to the range.
        return clamp(minValue + (x - trackStart()) / length * (maxValue - minValue));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thumbHeight = Math.max(leftSeekBar.thumbHeight, rightSeekBar.thumbHeight);
        // Asks for twice the thumb height plus one line of text plus padding. The width comes from
        // the parent.
        int wanted = thumbHeight * 2 + (int) paint.getTextSize() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre line sits half a text line below the middle, which leaves room above the
        // thumbs for the value text.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                + paint.getTextSize() / 2f;
        // Range drawing also needs the right thumb to be visible, so a hidden right thumb makes
        // the bar behave as single.
        boolean range = seekBarMode == SEEKBAR_MODE_RANGE && rightSeekBar.isVisible();
        // Thumb centres are written only here; pickThumb computes positions with valueToX and does
        // not rely on them.
        leftSeekBar.centerX = valueToX(leftValue);
        rightSeekBar.centerX = valueToX(rightValue);
        leftSeekBar.centerY = centerY;
        rightSeekBar.centerY = centerY;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressDefaultColor);
        float half = progressHeight / 2f;
        canvas.drawRect(trackStart(), centerY - half, trackEnd(), centerY + half, paint);
        paint.setColor(progressColor);
        // In range mode the highlight runs between the two thumbs; in single mode it runs from the
        // track start to the left thumb.
        float from = range ? leftSeekBar.centerX : trackStart();
        float to = range ? rightSeekBar.centerX : leftSeekBar.centerX;
        canvas.drawRect(from, centerY - half, to, centerY + half, paint);

        // The value text is passed only for the thumb being dragged, so nothing is shown above a
        // thumb at rest.
        leftSeekBar.draw(canvas, paint, touchingThumb == leftSeekBar ? indicatorText(leftValue) : null);
        if (range) {
            rightSeekBar.draw(canvas, paint, touchingThumb == rightSeekBar ? indicatorText(rightValue) : null);
        }
    }

    public String indicatorText(float value) {
        // With no pattern set, the raw float text is shown, e.g. "25.0".
        return indicatorFormat != null ? indicatorFormat.format(value) : String.valueOf(value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        boolean range = seekBarMode == SEEKBAR_MODE_RANGE && rightSeekBar.isVisible();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchingThumb = pickThumb(event.getX(), range);
                if (touchingThumb == null) {
                    // Returning false on the press means this view gets no more events from that
                    // gesture.
                    return false;
                }
                // Stops a scrolling parent from taking the gesture over in the middle of a drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onRangeChangedListener != null) {
                    onRangeChangedListener.onStartTrackingTouch(this, touchingThumb.isLeft);
                }
                // Moving on the press makes the thumb jump to the finger before any move event.
                moveThumb(event.getX(), range);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchingThumb != null) {
                    moveThumb(event.getX(), range);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchingThumb != null) {
                    boolean isLeft = touchingThumb.isLeft;
                    // Cleared before the redraw, so the value text disappears at once.
                    touchingThumb = null;
                    invalidate();
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (onRangeChangedListener != null) {
                        onRangeChangedListener.onStopTrackingTouch(this, isLeft);
                    }
                    // Only a real lift counts as a click, not a cancel.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The draggable thumb nearest to x; in single mode only the left one. */
    public RangeSeekBarThumb pickThumb(float x, boolean range) {
        boolean leftOk = leftSeekBar.canDrag();
        // In single mode the right thumb is never a candidate.
        boolean rightOk = range && rightSeekBar.canDrag();
        if (leftOk && rightOk) {
            float toLeft = Math.abs(x - valueToX(leftValue));
            float toRight = Math.abs(x - valueToX(rightValue));
            if (toLeft == toRight) {
                // Both thumbs at one place: the side of the touch decides.
                return x < valueToX(leftValue) ? leftSeekBar : rightSeekBar;
            }
            return toLeft < toRight ? leftSeekBar : rightSeekBar;
        }
        if (leftOk) {
            return leftSeekBar;
        }
        return rightOk ? rightSeekBar : null;
    }

    public void moveThumb(float x, boolean range) {
        float value = xToValue(x);
        if (touchingThumb == leftSeekBar) {
            // In range mode the left value is capped at the right value. In single mode it is not
            // capped, since the right value has no meaning there.
            leftValue = range ? Math.min(value, rightValue) : value;
        } else {
            // Floored at the left value, e.g. dragging the right thumb to 10 while left is 30
            // leaves both at 30.
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        // Called on every move with isFromUser true, even when the clamped value did not change.
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
