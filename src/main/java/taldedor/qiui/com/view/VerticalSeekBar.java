/*
 * Draws a vertical track with a thumb and maps between touch y and an integer progress from 0 to
 * maxProgress. getTrackTop and getTrackLength define the usable span, progressToY and yToProgress
 * convert through it in opposite directions, and both onDraw and onTouchEvent rely on that pair.
 * Touches update progress through setProgress, then tell the OnSlideChangeListener of start,
 * movement and stop.
 */
package taldedor.qiui.com.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.DensityUtil;

/**
 * Description: 竖直的滑动条
 * A vertical track with a thumb. With orientation UP (0) progress grows from the bottom to the top,
 * with DOWN (1) from the top to the bottom. The part between the start and the thumb is drawn in
 * the select colour, the rest in the unselect colour.
 */
public class VerticalSeekBar extends View {

    /**
     * Compared against orientation in progressToY, yToProgress and onDraw. Any value other than UP
     * behaves like DOWN.
     */
    public static final int UP = 0;
    public static final int DOWN = 1;

    /**
     * 滑动的回调：按下、滑动中、抬起
     */
    public interface OnSlideChangeListener {
        void onStart(VerticalSeekBar verticalSeekBar, int progress);

        void onProgress(VerticalSeekBar verticalSeekBar, int progress);

        void onStop(VerticalSeekBar verticalSeekBar, int progress);
    }

    public Context context;
    public OnSlideChangeListener onSlideChangeListener;
    public int progress = 0;
    /**
     * setMaxProgress never lets this drop below 1, because progressToY and yToProgress divide by
     * or scale with it.
     */
    public int maxProgress = 100;
    public int orientation = UP;
    public int selectColor = Color.parseColor("#dd4073");
    public int unSelectColor = Color.parseColor("#d5d5d5");
    /**
     * Width of the track in pixels.
     */
    public int mInnerProgressWidth;
    /**
     * Thumb size in pixels. The thumb height also sets how far the track is inset from the top and
     * bottom.
     */
    public int thumbWidth;
    public int thumbHeight;
    public Drawable thumb;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Defaults are set through DensityUtil.dpToPx, so they follow the screen density.
        mInnerProgressWidth = DensityUtil.dpToPx(context, 4);
        thumbWidth = DensityUtil.dpToPx(context, 20);
        thumbHeight = DensityUtil.dpToPx(context, 20);
    }

    public void setOnSlideChangeListener(OnSlideChangeListener listener) {
        this.onSlideChangeListener = listener;
    }

    public void setSelectColor(int color) {
        this.selectColor = color;
        invalidate();
    }

    public void setUnSelectColor(int color) {
        this.unSelectColor = color;
        invalidate();
    }

    /**
     * 设置轨道宽度，单位 dp
     */
    public void setmInnerProgressWidth(int width) {
        this.mInnerProgressWidth = DensityUtil.dpToPx(context, width);
        invalidate();
    }

    public void setThumb(int resId) {
        this.thumb = ContextCompat.getDrawable(context, resId);
        invalidate();
    }

    /**
     * 设置滑块大小，单位 px
     */
    public void setThumbSize(int width, int height) {
        this.thumbWidth = width;
        this.thumbHeight = height;
        // The measured width depends on thumbWidth, so a new layout pass is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // Re-applies setProgress so the current value is clamped into the new range, e.g. progress
        // 80 with a new max of 50 becomes 50.
        this.maxProgress = Math.max(maxProgress, 1);
        setProgress(progress);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * The value is kept between 0 and the maximum; the listener is not called.
     */
    public void setProgress(int progress) {
        // Example: with max 100, setProgress(-5) stores 0 and setProgress(130) stores 100.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Length of the track: the height less half a thumb at each end, so the thumb stays inside.
     */
    public final float getTrackLength() {
        // Floored at 1, so an unlaid view (height 0) does not make yToProgress divide by zero or
        // go negative.
        return Math.max(getHeight() - getPaddingTop() - getPaddingBottom() - thumbHeight, 1);
    }

    public final float getTrackTop() {
        return getPaddingTop() + thumbHeight / 2f;
    }

    public final float progressToY(int value) {
        // Example: height 240, no padding, thumbHeight 60 gives top 30 and length 180. Progress 25
        // of 100 with UP gives a fraction of 0.25, flipped to 0.75, so y = 30 + 135 = 165.
        float fraction = value / (float) maxProgress;
        if (orientation == UP) {
            fraction = 1 - fraction;
        }
        return getTrackTop() + fraction * getTrackLength();
    }

    public final int yToProgress(float y) {
        // The inverse of progressToY: y 165 gives (165 − 30) / 180 = 0.75, flipped for UP to 0.25,
        // which is progress 25. Touches past either end are clamped to 0 or 1 first.
        float fraction = (y - getTrackTop()) / getTrackLength();
        fraction = Math.max(0, Math.min(fraction, 1));
        if (orientation == UP) {
            fraction = 1 - fraction;
        }
        return Math.round(fraction * maxProgress);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // A press jumps the thumb to the finger before onStart, so the listener gets the new
        // value.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setProgress(yToProgress(event.getY()));
                if (onSlideChangeListener != null) {
                    onSlideChangeListener.onStart(this, progress);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int value = yToProgress(event.getY());
                // The listener fires only when the rounded value changes, not for every move
                // event.
                if (value != progress) {
                    setProgress(value);
                    if (onSlideChangeListener != null) {
                        onSlideChangeListener.onProgress(this, progress);
                    }
                }
                break;
            // onStop reports the last stored progress and does not read the release position.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onSlideChangeListener != null) {
                    onSlideChangeListener.onStop(this, progress);
                }
                break;
        }
        // Consuming every event, the down included, keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wide enough for the larger of the thumb and the track, plus padding. The wanted height
        // is a fixed 200 dp, which a parent's exact size overrides.
        int width = Math.max(thumbWidth, mInnerProgressWidth) + getPaddingLeft() + getPaddingRight();
        int height = DensityUtil.dpToPx(context, 200);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float half = mInnerProgressWidth / 2f;
        float top = getTrackTop();
        float bottom = top + getTrackLength();
        // The same mapping that touch uses, so the drawn thumb sits where yToProgress would read
        // the current value.
        float thumbY = progressToY(progress);

        paint.setColor(unSelectColor);
        rect.set(centerX - half, top, centerX + half, bottom);
        canvas.drawRoundRect(rect, half, half, paint);

        paint.setColor(selectColor);
        // The selected part runs from the thumb to the bottom for UP and from the top to the thumb
        // for DOWN, so it always starts at the progress-0 end.
        if (orientation == UP) {
            rect.set(centerX - half, thumbY, centerX + half, bottom);
        } else {
            rect.set(centerX - half, top, centerX + half, thumbY);
        }
        canvas.drawRoundRect(rect, half, half, paint);

        // With no thumb drawable, a circle in the select colour with a diameter of the smaller
        // thumb side is drawn instead.
        if (thumb != null) {
            thumb.setBounds((int) (centerX - thumbWidth / 2f), (int) (thumbY - thumbHeight / 2f),
                    (int) (centerX + thumbWidth / 2f), (int) (thumbY + thumbHeight / 2f));
            thumb.draw(canvas);
        } else {
            paint.setColor(selectColor);
            canvas.drawCircle(centerX, thumbY, Math.min(thumbWidth, thumbHeight) / 2f, paint);
        }
    }
}
