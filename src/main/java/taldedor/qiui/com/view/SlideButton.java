/*
 * Draws a rounded on/off switch whose fill, border, thumb colour and thumb side all follow
 * check_start. setChecked changes the state from code without calling the OnCheckedListener, while
 * performClick flips it on a tap and does notify. setCount links the two: performClick compares it
 * before and after the click listener to see whether that listener already set the state.
 */
package taldedor.qiui.com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * @Description: 滑动开关。A tap first runs the view's OnClickListener, which reads the state the
 * user tapped through getCheck_start(), then flips it (unless setOnclick(false) locked it or the
 * listener set the state itself) and tells the OnCheckedListener the new state.
 */
public class SlideButton extends View {
    /**
     * One Paint serves the track, border and thumb, so onDraw must put its style back to FILL
     * after the border.
     */
    public Paint paint;
    /**
     * Reused on each draw instead of allocating a new RectF per frame.
     */
    public final RectF track = new RectF();
    public int onColor = Color.parseColor("#FF4A7A");
    public int offColor = Color.parseColor("#DDDDDD");
    public int circleCheckedColor = Color.WHITE;
    public int circleNoCheckedColor = Color.WHITE;
    /** Border colours when on and off; the border is drawn only when strokeLineWidth is above 0. */
    public int strokeLineColorOk = Color.TRANSPARENT;
    public int strokeLineColor = Color.TRANSPARENT;
    /**
     * Starts at 0, which leaves the border out of onDraw and out of the thumb's shrink.
     */
    public int strokeLineWidth;
    public boolean check_start;
    /** Whether a tap flips the switch; the code sets the state itself while this is false. */
    public boolean onclick = true;
    public OnCheckedListener onCheckedListener;
    /** How often setChecked ran, so a tap whose listener set the state does not flip it over. */
    private int setCount;

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        // Needed so a tap reaches performClick even when no OnClickListener is set.
        setClickable(true);
    }

    public boolean getCheck_start() {
        return check_start;
    }

    public void setChecked(boolean checked) {
        check_start = checked;
        // Counted so performClick can tell that a click listener called this during the tap.
        setCount++;
        invalidate();
    }

    public void setOnclick(boolean onclick) {
        this.onclick = onclick;
    }

    public void setCircleChecked_int(int color) {
        circleCheckedColor = color;
        invalidate();
    }

    public void setCircleNoCheckedColor_int(int color) {
        circleNoCheckedColor = color;
        invalidate();
    }

    public void setStrokeCheckedSolidColor_int(int color) {
        onColor = color;
        invalidate();
    }

    public void setStrokeNoCheckedSolidColor_int(int color) {
        offColor = color;
        invalidate();
    }

    public void setStrokeLineColor_ok_int(int color) {
        strokeLineColorOk = color;
        invalidate();
    }

    public void setStrokeLineColor_int(int color) {
        strokeLineColor = color;
        invalidate();
    }

    public void setStrokeLineWidth(int width) {
        strokeLineWidth = width;
        invalidate();
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        onCheckedListener = listener;
    }

    @Override
    public boolean performClick() {
        // Example: setCount is 5 and the click listener calls setChecked(true), making it 6. The
        // counts differ, so there is no flip and no OnCheckedListener call. With no such call, 5
        // == 5 and the state flips.
        int before = setCount;
        boolean handled = super.performClick();
        if (onclick && setCount == before) {
            check_start = !check_start;
            invalidate();
            if (onCheckedListener != null) {
                onCheckedListener.onCheckedChanged(check_start);
            }
        }
        // Returns whether a click listener ran, not whether the state flipped.
        return handled;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 × 26 dp. At density 3 that is 144 × 78 px, and resolveSize lets an exact or
        // smaller parent size win.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Half the height, so the track ends are semicircles and the thumb centre sits one radius
        // in from either end.
        float radius = height / 2f;
        track.set(0, 0, width, height);
        paint.setColor(check_start ? onColor : offColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        if (strokeLineWidth > 0) {
            // A stroke is centred on its path, so inset by half its width keeps the whole border
            // inside the view.
            float inset = strokeLineWidth / 2f;
            track.set(inset, inset, width - inset, height - inset);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeLineWidth);
            paint.setColor(check_start ? strokeLineColorOk : strokeLineColor);
            canvas.drawRoundRect(track, radius - inset, radius - inset, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(check_start ? circleCheckedColor : circleNoCheckedColor);
        float thumbX = check_start ? width - radius : radius;
        // Example: height 78 gives radius 39. With a stroke of 2 the thumb radius is 39 − 3 − 2 =
        // 34 px, centred at x 39 when off or width − 39 when on.
        canvas.drawCircle(thumbX, radius, radius - 3 - strokeLineWidth, paint);
    }

    public interface OnCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }
}
