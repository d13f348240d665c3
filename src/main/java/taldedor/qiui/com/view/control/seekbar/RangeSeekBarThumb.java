package taldedor.qiui.com.view.control.seekbar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * One thumb of a RangeSeekBar: its look, whether it is shown and can be dragged, and the value
 * text shown above it while it is dragged.
 */
public class RangeSeekBarThumb {

    public final RangeSeekBar rangeSeekBar;
    public final boolean isLeft;
    public Drawable thumbDrawable;
    public int thumbWidth;
    public int thumbHeight;
    public int thumbColor = Color.WHITE;
    public int indicatorColor = Color.GRAY;
    public boolean visible = true;
    public boolean enabled = true;
    /** Centre of the thumb in the view, set by the bar at each layout and draw. */
    public float centerX;
    public float centerY;

    public RangeSeekBarThumb(RangeSeekBar rangeSeekBar, boolean isLeft, int size) {
        this.rangeSeekBar = rangeSeekBar;
        this.isLeft = isLeft;
        this.thumbWidth = size;
        this.thumbHeight = size;
    }

    public void setThumbDrawableId(int drawableId, int width, int height) {
        thumbDrawable = rangeSeekBar.getResources().getDrawable(drawableId, rangeSeekBar.getContext().getTheme());
        thumbWidth = width;
        thumbHeight = height;
        rangeSeekBar.requestLayout();
        rangeSeekBar.invalidate();
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        rangeSeekBar.invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        rangeSeekBar.invalidate();
    }

    /** A hidden thumb is neither drawn nor dragged. */
    public void setVisible(boolean visible) {
        this.visible = visible;
        rangeSeekBar.invalidate();
    }

    /** A disabled thumb is drawn but cannot be dragged. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean canDrag() {
        return visible && enabled;
    }

    public boolean contains(float x, float y) {
        return Math.abs(x - centerX) <= thumbWidth / 2f && Math.abs(y - centerY) <= thumbHeight / 2f;
    }

    public void draw(Canvas canvas, Paint paint, String indicatorText) {
        if (!visible) {
            return;
        }
        int left = (int) (centerX - thumbWidth / 2f);
        int top = (int) (centerY - thumbHeight / 2f);
        if (thumbDrawable != null) {
            thumbDrawable.setBounds(left, top, left + thumbWidth, top + thumbHeight);
            thumbDrawable.draw(canvas);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(thumbColor);
            canvas.drawCircle(centerX, centerY, Math.min(thumbWidth, thumbHeight) / 2f, paint);
        }
        if (indicatorText != null) {
            paint.setColor(indicatorColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(indicatorText, centerX, top - paint.descent(), paint);
        }
    }
}
