/*
 * Draws a row of totalNum stars left to right, each starWidth by starHeight and starDistance
 * apart, and lights the first selectedNumber of them, cutting off a fractional last star by
 * clipping. The constructor reads sizes, count, starting value, drawables and flags from XML
 * attributes, using the field defaults when an attribute is absent. When selectable, each down,
 * move or up event turns the touch x into a star index and a whole or half count, stores it,
 * redraws and tells the listener. Each star is painted with the select or default drawable when
 * one was given, and otherwise as a star path filled with selectColor or defaultColor.
 */
package taldedor.qiui.com.view.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

import app.util.DensityUtil;
import taldedor.qiui.com.R;

/**
 * Description: 星级评分控件
 * A row of stars; the first selectedNumber are lit. When selectable, a tap or drag lights the
 * stars up to the touched one (a half star too when half stars are allowed) and the listener
 * hears the new count and the touched star's index.
 */
public class RatingBar extends View {

    /**
     * selectedNumber is 0, a whole count or, with half stars, an x.5 value; position is the
     * touched star's index, always within 0 to totalNum - 1, even when the count is 0.
     */
    public interface OnStarChangeListener {
        void onStarChange(float selectedNumber, int position);
    }

    public OnStarChangeListener onStarChangeListener;
    public int totalNum = 5;
    public float selectedNumber = 0;
    public boolean selectable = true;
    public boolean halfEnabled = false;
    /**
     * When true, a touch never gives less than one star.
     */
    public boolean isFull = false;
    public int starWidth;
    public int starHeight;
    public int starDistance;
    public Drawable defaultDrawable;
    public Drawable selectDrawable;
    public int defaultColor = Color.parseColor("#d5d5d5");
    public int selectColor = Color.parseColor("#ffb400");
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path starPath = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starWidth = DensityUtil.dpToPx(context, 20);
        starHeight = DensityUtil.dpToPx(context, 20);
        starDistance = DensityUtil.dpToPx(context, 6);
        int[] ids = {R.attr.ratingDefault, R.attr.ratingDefaultSelectNum, R.attr.ratingDistance, R.attr.ratingHalf,
                R.attr.ratingHeight, R.attr.ratingIsFull, R.attr.ratingSelect, R.attr.ratingSelectable,
                R.attr.ratingTotalNum, R.attr.ratingWidth};
        // Attribute ids must be passed in ascending order.
        Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        // binarySearch gives each attribute's index in the sorted array, which is also its index
        // in the TypedArray; a resource id of 0 leaves the drawable null, so the star path is
        // painted instead.
        int defaultRes = a.getResourceId(Arrays.binarySearch(ids, R.attr.ratingDefault), 0);
        int selectRes = a.getResourceId(Arrays.binarySearch(ids, R.attr.ratingSelect), 0);
        // The XML value may be fractional, for example 3.5, and is only clamped at the end of the
        // constructor.
        selectedNumber = a.getFloat(Arrays.binarySearch(ids, R.attr.ratingDefaultSelectNum), selectedNumber);
        starDistance = a.getDimensionPixelSize(Arrays.binarySearch(ids, R.attr.ratingDistance), starDistance);
        halfEnabled = a.getBoolean(Arrays.binarySearch(ids, R.attr.ratingHalf), halfEnabled);
        starHeight = a.getDimensionPixelSize(Arrays.binarySearch(ids, R.attr.ratingHeight), starHeight);
        isFull = a.getBoolean(Arrays.binarySearch(ids, R.attr.ratingIsFull), isFull);
        selectable = a.getBoolean(Arrays.binarySearch(ids, R.attr.ratingSelectable), selectable);
        totalNum = a.getInt(Arrays.binarySearch(ids, R.attr.ratingTotalNum), totalNum);
        starWidth = a.getDimensionPixelSize(Arrays.binarySearch(ids, R.attr.ratingWidth), starWidth);
        a.recycle();
        if (defaultRes != 0) {
            defaultDrawable = ContextCompat.getDrawable(context, defaultRes);
        }
        if (selectRes != 0) {
            selectDrawable = ContextCompat.getDrawable(context, selectRes);
        }
        // Clamped only after totalNum is read, so a starting value of 7 with 5 stars becomes 5,
        // and a negative value becomes 0.
        selectedNumber = Math.max(0, Math.min(selectedNumber, totalNum));
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Lights the first number stars without calling the listener.
     */
    public void setSelectedNumber(int number) {
        // Takes an int, so a half star can only come from XML or a touch.
        this.selectedNumber = Math.max(0, Math.min(number, totalNum));
        invalidate();
    }

    public float getSelectedNumber() {
        return selectedNumber;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!selectable) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Measured from the first star's left edge, so the left padding does not count.
            float x = event.getX() - getPaddingLeft();
            // Example: starWidth 60 and starDistance 18 px give a pitch of 78; x = 100 gives
            // position 1 and inStar 22. A touch in the gap after a star lands on that star and
            // counts as a whole star.
            int position = (int) (x / (starWidth + starDistance));
            // Touches past the last star clamp to it, which gives the full totalNum.
            position = Math.max(0, Math.min(position, totalNum - 1));
            float inStar = x - position * (starWidth + starDistance);
            float number = position + 1;
            // 22 is below half of 60, so with half stars the count is 1.5; without them it is 2.
            if (halfEnabled && inStar < starWidth / 2f) {
                number = position + 0.5f;
            }
            // A touch left of the first star clears every star unless isFull raises the count back
            // to 1.
            if (x < 0) {
                number = 0;
            }
            if (isFull && number < 1) {
                number = 1;
            }
            // The listener is only called on a change, so dragging within one star does not repeat
            // the callback.
            if (number != selectedNumber) {
                selectedNumber = number;
                invalidate();
                if (onStarChangeListener != null) {
                    onStarChangeListener.onStarChange(selectedNumber, position);
                }
            }
            // While the finger is down, the parent, such as a scrolling container, is kept from
            // taking over the drag; on up it may intercept again.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 5 stars of 20 dp with 6 dp gaps need 124 dp plus padding; resolveSize then
        // fits that to the parent's spec.
        int width = totalNum * starWidth + Math.max(totalNum - 1, 0) * starDistance + getPaddingLeft() + getPaddingRight();
        int height = starHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        for (int i = 0; i < totalNum; i++) {
            int left = getPaddingLeft() + i * (starWidth + starDistance);
            drawStar(canvas, left, top, false);
            // With selectedNumber 2.5, stars 0 and 1 get a fill of 1, star 2 gets 0.5 and the rest
            // get 0.
            float fill = Math.max(0, Math.min(selectedNumber - i, 1));
            if (fill > 0) {
                // The lit star is drawn over the unlit one, clipped to its filled fraction; save
                // and restore keep the clip from reaching the next star.
                canvas.save();
                canvas.clipRect(left, top, left + starWidth * fill, top + starHeight);
                drawStar(canvas, left, top, true);
                canvas.restore();
            }
        }
    }

    public final void drawStar(Canvas canvas, int left, int top, boolean selected) {
        // If only one drawable was given, the other state still falls back to the coloured path.
        Drawable drawable = selected ? selectDrawable : defaultDrawable;
        if (drawable != null) {
            drawable.setBounds(left, top, left + starWidth, top + starHeight);
            drawable.draw(canvas);
            return;
        }
        paint.setColor(selected ? selectColor : defaultColor);
        buildStarPath(starPath, left, top, starWidth, starHeight);
        canvas.drawPath(starPath, paint);
    }

    /**
     * A five-pointed star filling the box, point upwards.
     */
    public static void buildStarPath(Path path, float left, float top, float width, float height) {
        path.reset();
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        // The smaller side sets the size, so the star keeps its proportions and stays centred in a
        // box that is not square.
        float outer = Math.min(width, height) / 2f;
        float inner = outer * 0.382f;
        // Ten vertices 36° apart alternate between the outer points and the inner notches (inner
        // radius 0.382 of the outer, as in a regular pentagram), starting at -90°, which points up
        // because screen y grows downward.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
