/*
 * Draws an open ring: the full arc in normalColor, the part up to progress in one colour or a
 * sweep gradient, and a round thumb at the end of that part. Angles are canvas degrees, clockwise
 * from 3 o'clock, and progress maps linearly onto sweepAngle. A touch that starts on the ring sets
 * tracking, and while it lasts pointToProgress turns each point into a progress. updateProgress
 * stores that value, clamped to 0..max, and notifies the listener only when it really changes.
 * setProgress goes through the same path with fromUser false.
 */
package taldedor.qiui.com.view.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

import app.util.DensityUtil;
import taldedor.qiui.com.R;

/**
 * Description: 圆弧形的拖动条
 * An open arc (by default from 135° through 270°, a gap at the bottom) whose coloured part shows
 * progress from 0 to max. Touching near the arc moves the thumb there; the listener hears the
 * touch, every change and the release.
 */
public class ArcSeekBar extends View {

    /**
     * Call order for a drag: onTouchStateChanged(true), onStartTracking, onProgressChanged for
     * each change, then onStopTracking(true) and onTouchStateChanged(false).
     */
    public interface OnChangeListener {
        void onStartTracking();

        void onProgressChanged(float progress, float max, boolean fromUser);

        void onStopTracking(boolean isTouch);

        void onTouchStateChanged(boolean isTouch);
    }

    public OnChangeListener onChangeListener;
    /**
     * A value of 0 or less becomes 1, because progress is divided by it when drawing.
     */
    public float max = 5;
    public float progress = 0;
    /**
     * 135 is lower left, and a 270° sweep ends at 45, lower right, leaving a 90° gap at the
     * bottom.
     */
    public float startAngle = 135;
    public float sweepAngle = 270;
    public float strokeWidth;
    public int normalColor = Color.parseColor("#d5d5d5");
    public int progressColor = Color.parseColor("#dd4073");
    /**
     * When set, the progress arc uses these as a gradient and the thumb's outer circle takes the
     * last one. When null, progressColor is used alone.
     */
    public int[] progressColors;
    public boolean showThumb = true;
    public int thumbColor = Color.WHITE;
    public float thumbRadius;
    public float thumbStrokeWidth;
    public boolean enabledDrag = true;
    /**
     * How far from the arc's centre line a touch may land and still move the thumb.
     */
    public float allowableOffsets;
    /**
     * True only from a down on the ring until the following up or cancel; moves are ignored
     * otherwise.
     */
    public boolean tracking = false;

    public Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF arcRect = new RectF();

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults of a 12 dp stroke, a 10 dp thumb, a 3 dp thumb border and a 30 dp touch margin,
        // kept when no attribute overrides them.
        strokeWidth = DensityUtil.dpToPx(context, 12);
        thumbRadius = DensityUtil.dpToPx(context, 10);
        thumbStrokeWidth = DensityUtil.dpToPx(context, 3);
        allowableOffsets = DensityUtil.dpToPx(context, 30);
        Paint.Cap cap = Paint.Cap.ROUND;

        int[] ids = {R.attr.arcMax, R.attr.arcProgress, R.attr.arcStartAngle, R.attr.arcSweepAngle,
                R.attr.arcStrokeWidth, R.attr.arcStrokeCap, R.attr.arcNormalColor, R.attr.arcProgressColor,
                R.attr.arcShowThumb, R.attr.arcThumbColor, R.attr.arcThumbRadius, R.attr.arcThumbStrokeWidth,
                R.attr.arcEnabledDrag, R.attr.arcAllowableOffsets};
        // Attribute ids must be passed in ascending order.
        Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        // binarySearch gives each attribute's position in the sorted array, and that position is
        // its index in the TypedArray.
        max = a.getFloat(Arrays.binarySearch(ids, R.attr.arcMax), max);
        progress = a.getFloat(Arrays.binarySearch(ids, R.attr.arcProgress), progress);
        startAngle = a.getFloat(Arrays.binarySearch(ids, R.attr.arcStartAngle), startAngle);
        sweepAngle = a.getFloat(Arrays.binarySearch(ids, R.attr.arcSweepAngle), sweepAngle);
        strokeWidth = a.getDimension(Arrays.binarySearch(ids, R.attr.arcStrokeWidth), strokeWidth);
        int capIndex = a.getInt(Arrays.binarySearch(ids, R.attr.arcStrokeCap), 1);
        // Cap values: 0 is butt, 2 is square, and anything else, the default 1 included, is round.
        cap = capIndex == 0 ? Paint.Cap.BUTT : capIndex == 2 ? Paint.Cap.SQUARE : Paint.Cap.ROUND;
        normalColor = a.getColor(Arrays.binarySearch(ids, R.attr.arcNormalColor), normalColor);
        progressColor = a.getColor(Arrays.binarySearch(ids, R.attr.arcProgressColor), progressColor);
        showThumb = a.getBoolean(Arrays.binarySearch(ids, R.attr.arcShowThumb), showThumb);
        thumbColor = a.getColor(Arrays.binarySearch(ids, R.attr.arcThumbColor), thumbColor);
        thumbRadius = a.getDimension(Arrays.binarySearch(ids, R.attr.arcThumbRadius), thumbRadius);
        thumbStrokeWidth = a.getDimension(Arrays.binarySearch(ids, R.attr.arcThumbStrokeWidth), thumbStrokeWidth);
        enabledDrag = a.getBoolean(Arrays.binarySearch(ids, R.attr.arcEnabledDrag), enabledDrag);
        allowableOffsets = a.getDimension(Arrays.binarySearch(ids, R.attr.arcAllowableOffsets), allowableOffsets);
        a.recycle();

        if (max <= 0) {
            max = 1;
        }
        // The clamp keeps a progress above max from the attributes within the arc.
        progress = Math.max(0, Math.min(progress, max));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(cap);
        thumbPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.onChangeListener = listener;
    }

    /**
     * One colour paints the progress plainly; several run as a gradient along the arc.
     */
    public void setProgressColor(int... colors) {
        // An empty call changes nothing, and several colours leave progressColor as it was.
        if (colors.length == 1) {
            progressColor = colors[0];
            progressColors = null;
        } else if (colors.length > 1) {
            progressColors = colors;
        }
        // onDraw rebuilds the shader, so only the old one is cleared here.
        arcPaint.setShader(null);
        invalidate();
    }

    public void setMax(float max) {
        this.max = max > 0 ? max : 1;
        // Reapplies the current progress so it is clamped to the new max. For example, progress 4
        // with a new max of 3 becomes 3 and is reported as not from the user.
        setProgress(progress);
    }

    public float getMax() {
        return max;
    }

    /**
     * Sets the progress from code, kept between 0 and max; the listener hears it as not from the
     * user.
     */
    public void setProgress(float progress) {
        updateProgress(progress, false);
    }

    public float getProgress() {
        return progress;
    }

    public final void updateProgress(float value, boolean fromUser) {
        value = Math.max(0, Math.min(value, max));
        // Exact float comparison: dragging through the gap keeps mapping to the same end, so it
        // reports nothing.
        boolean changed = value != progress;
        progress = value;
        invalidate();
        if (changed && onChangeListener != null) {
            onChangeListener.onProgressChanged(progress, max, fromUser);
        }
    }

    public final float getRadius() {
        // Largest circle inside the padding, shrunk so the wider of half the stroke and the thumb
        // with its border still fits. For example, 600 px with a 36 px stroke, a 30 px thumb and a
        // 9 px border gives 300 - 39 = 261. It never drops below 1.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        return Math.max(size / 2f - Math.max(strokeWidth / 2f, thumbRadius + thumbStrokeWidth), 1);
    }

    public final float getCenterX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    public final float getCenterY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    /**
     * True when the point lies on the arc's ring, within allowableOffsets of its centre line.
     */
    public final boolean isOnArc(float x, float y) {
        double distance = Math.hypot(x - getCenterX(), y - getCenterY());
        // Accepts a band around the arc's centre line: with radius 261, a 36 px stroke and a 90 px
        // margin, distances of 153 to 369 from the centre count. Any angle counts, the gap
        // included.
        return Math.abs(distance - getRadius()) <= allowableOffsets + strokeWidth / 2f;
    }

    /**
     * Progress for a touch point; a point in the gap goes to the nearer end of the arc.
     */
    public final float pointToProgress(float x, float y) {
        // With y pointing down, atan2 gives canvas angles from -180 to 180, clockwise from 3
        // o'clock, the same as drawArc.
        float angle = (float) Math.toDegrees(Math.atan2(y - getCenterY(), x - getCenterX()));
        // Angle past the start, folded into 0..360; 0° with start 135 gives 225, which is progress
        // 225/270 × 5 ≈ 4.17.
        float relative = ((angle - startAngle) % 360 + 360) % 360;
        if (relative > sweepAngle) {
            // A point in the gap goes to the nearer end. With a 90° gap, 80° gives 305, 35 past
            // the end and under half the gap, so max; 100° gives 325, 55 past, so 0.
            relative = relative - sweepAngle < (360 - sweepAngle) / 2f ? sweepAngle : 0;
        }
        return relative / sweepAngle * max;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabledDrag || !isEnabled()) {
            // With dragging off or the view disabled, touches get plain View handling.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!isOnArc(event.getX(), event.getY())) {
                    // Declining the down stops the rest of this gesture from arriving, so a touch
                    // that starts off the ring never moves the thumb.
                    return false;
                }
                tracking = true;
                if (onChangeListener != null) {
                    onChangeListener.onTouchStateChanged(true);
                    onChangeListener.onStartTracking();
                }
                // The thumb jumps to the touch point at once, before any move.
                updateProgress(pointToProgress(event.getX(), event.getY()), true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    updateProgress(pointToProgress(event.getX(), event.getY()), true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    if (onChangeListener != null) {
                        onChangeListener.onStopTracking(true);
                        onChangeListener.onTouchStateChanged(false);
                    }
                }
                break;
        }
        // Claims events while dragging is on, so the moves and the up keep arriving.
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 200 dp square; resolveSize lets an exact spec replace it and an at-most spec
        // cap it.
        int size = DensityUtil.dpToPx(getContext(), 200);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getCenterX();
        float cy = getCenterY();
        float radius = getRadius();
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setStrokeWidth(strokeWidth);

        arcPaint.setShader(null);
        arcPaint.setColor(normalColor);
        // The full track is drawn first, so the progress arc lies over it.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);

        // Example: progress 2.5 of 5 on a 270° arc colours 135°.
        float progressSweep = sweepAngle * progress / max;
        if (progressColors != null) {
            // The gradient starts at the arc's start angle.
            SweepGradient gradient = new SweepGradient(cx, cy, progressColors, null);
            Matrix matrix = new Matrix();
            matrix.setRotate(startAngle, cx, cy);
            gradient.setLocalMatrix(matrix);
            arcPaint.setShader(gradient);
        } else {
            arcPaint.setColor(progressColor);
        }
        // Zero progress draws no coloured arc; only the track and the thumb show.
        if (progressSweep > 0) {
            canvas.drawArc(arcRect, startAngle, progressSweep, false, arcPaint);
        }
        // Leaves arcPaint without a shader after drawing.
        arcPaint.setShader(null);

        if (showThumb) {
            // The thumb sits on the centre line at the end of the progress arc. For example, 135 +
            // 135 = 270°, the top, gives (cx, cy - radius).
            double angle = Math.toRadians(startAngle + progressSweep);
            float tx = (float) (cx + radius * Math.cos(angle));
            float ty = (float) (cy + radius * Math.sin(angle));
            thumbPaint.setColor(progressColors != null ? progressColors[progressColors.length - 1] : progressColor);
            // The outer circle is in the progress colour, or the gradient's last colour. The thumb
            // colour drawn inside it leaves a border thumbStrokeWidth wide.
            canvas.drawCircle(tx, ty, thumbRadius + thumbStrokeWidth, thumbPaint);
            thumbPaint.setColor(thumbColor);
            canvas.drawCircle(tx, ty, thumbRadius, thumbPaint);
        }
    }
}
