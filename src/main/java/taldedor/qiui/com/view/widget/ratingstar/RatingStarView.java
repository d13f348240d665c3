/*
 * Draws a row of starNum stars and optionally lets a touch set the rating. The constructor reads
 * the XML attributes, then passes the rating through setRating so that value is clamped and
 * rounded like any other. onDraw and onTouchEvent both take the star square from getStarSize and
 * step by size plus starMargin, so a touch maps to the same star that was drawn there. The single
 * starPath is rebuilt by buildStar for each star before it is filled, clipped and stroked.
 */
package taldedor.qiui.com.view.widget.ratingstar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

import app.util.DensityUtil;
import taldedor.qiui.com.R;

/**
 * Description: 显示星级的控件
 * Stars fill the view's height, spaced by starMargin; the rating is drawn in the foreground colour
 * over the background colour, a fraction of a star filling that star partly (or by halves when
 * onlyHalfStar is set). Touch changes the rating only when enableSelectRating is set.
 */
public class RatingStarView extends View {

    public int starNum = 5;
    public float rating = 0;
    public float starMargin;
    public float cornerRadius;
    public float strokeWidth;
    public int strokeColor = Color.parseColor("#ffb400");
    public int starForegroundColor = Color.parseColor("#ffb400");
    public int starBackgroundColor = Color.parseColor("#e5e5e5");
    public boolean drawStrokeForHalfStar = true;
    public boolean onlyHalfStar = true;
    public boolean enableSelectRating = false;

    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path starPath = new Path();

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starMargin = DensityUtil.dpToPx(context, 4);
        strokeWidth = DensityUtil.dpToPx(context, 1);
        // The ids are listed here unsorted; each value is then looked up by its position after
        // sorting.
        int[] ids = {R.attr.rsv_cornerRadius, R.attr.rsv_drawStrokeForHalfStar, R.attr.rsv_enableSelectRating,
                R.attr.rsv_onlyHalfStar, R.attr.rsv_rating, R.attr.rsv_starBackgroundColor,
                R.attr.rsv_starForegroundColor, R.attr.rsv_starMargin, R.attr.rsv_starNum,
                R.attr.rsv_strokeColor, R.attr.rsv_strokeWidth};
        // Attribute ids must be passed in ascending order.
        Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        cornerRadius = a.getDimension(Arrays.binarySearch(ids, R.attr.rsv_cornerRadius), 0);
        drawStrokeForHalfStar = a.getBoolean(Arrays.binarySearch(ids, R.attr.rsv_drawStrokeForHalfStar), drawStrokeForHalfStar);
        enableSelectRating = a.getBoolean(Arrays.binarySearch(ids, R.attr.rsv_enableSelectRating), enableSelectRating);
        onlyHalfStar = a.getBoolean(Arrays.binarySearch(ids, R.attr.rsv_onlyHalfStar), onlyHalfStar);
        rating = a.getFloat(Arrays.binarySearch(ids, R.attr.rsv_rating), rating);
        starBackgroundColor = a.getColor(Arrays.binarySearch(ids, R.attr.rsv_starBackgroundColor), starBackgroundColor);
        starForegroundColor = a.getColor(Arrays.binarySearch(ids, R.attr.rsv_starForegroundColor), starForegroundColor);
        starMargin = a.getDimension(Arrays.binarySearch(ids, R.attr.rsv_starMargin), starMargin);
        starNum = a.getInt(Arrays.binarySearch(ids, R.attr.rsv_starNum), starNum);
        strokeColor = a.getColor(Arrays.binarySearch(ids, R.attr.rsv_strokeColor), strokeColor);
        strokeWidth = a.getDimension(Arrays.binarySearch(ids, R.attr.rsv_strokeWidth), strokeWidth);
        a.recycle();

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // CornerPathEffect rounds the star's points in both the fill and the outline; a radius of
        // 0 leaves them sharp.
        if (cornerRadius > 0) {
            fillPaint.setPathEffect(new CornerPathEffect(cornerRadius));
            strokePaint.setPathEffect(new CornerPathEffect(cornerRadius));
        }
        // Runs last, so the clamp and half rounding use the starNum and onlyHalfStar just read
        // from XML.
        setRating(rating);
    }

    /**
     * Kept between 0 and the number of stars; with onlyHalfStar it is rounded to the nearest half.
     */
    public void setRating(float rating) {
        // For example, with 5 stars, 7 becomes 5 and -1 becomes 0; with onlyHalfStar, 3.3 gives
        // round(6.6) = 7, and 7 / 2 = 3.5.
        rating = Math.max(0, Math.min(rating, starNum));
        if (onlyHalfStar) {
            rating = Math.round(rating * 2) / 2f;
        }
        this.rating = rating;
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public final float getStarSize() {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each star is a square limited by both the inner height and the width share left after
        // the margins: a 200 px wide view with margin 4 and five stars gets (200 - 16) / 5 = 36.8
        // px per star, so a 30 px height wins.
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - starMargin * (starNum - 1)) / starNum;
        return Math.max(Math.min(height, width), 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableSelectRating) {
            return super.onTouchEvent(event);
        }
        float size = getStarSize();
        if (size <= 0) {
            return true;
        }
        float x = event.getX() - getPaddingLeft();
        // Example: size 30 and margin 4 give a 34 px step, so x = 80 is star 2 with inStar (80 -
        // 68) / 30 = 0.4, which gives 2.5 under onlyHalfStar. A touch in the gap after a star
        // clamps inStar to 1, and past the last star setRating clamps the result to starNum.
        int index = (int) (x / (size + starMargin));
        float inStar = Math.max(0, Math.min((x - index * (size + starMargin)) / size, 1));
        setRating(index + (onlyHalfStar ? (inStar <= 0.5f ? 0.5f : 1f) : inStar));
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default content size is 14 dp per star plus the margins, so five stars with 4 dp margins
        // want 70 dp plus 16 dp in width.
        int star = DensityUtil.dpToPx(getContext(), 14);
        int width = (int) (star * starNum + starMargin * (starNum - 1)) + getPaddingLeft() + getPaddingRight();
        int height = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getStarSize();
        if (size <= 0) {
            return;
        }
        // Centres the star squares vertically when the height is larger than the width-limited
        // star size.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // Paint values are set on each draw so that changes to the public stroke fields take
        // effect on the next invalidate.
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        for (int i = 0; i < starNum; i++) {
            float left = getPaddingLeft() + i * (size + starMargin);
            buildStar(left, top, size);
            fillPaint.setColor(starBackgroundColor);
            canvas.drawPath(starPath, fillPaint);

            // The share of star i that is covered: a rating of 2.5 gives 1 for stars 0 and 1, 0.5
            // for star 2, and 0 after it.
            float fill = Math.max(0, Math.min(rating - i, 1));
            if (fill > 0) {
                canvas.save();
                // The clip keeps the foreground to the left fill fraction of the square, painted
                // over the background star.
                canvas.clipRect(left, top, left + size * fill, top + size);
                fillPaint.setColor(starForegroundColor);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            // A partly filled star gets its outline only when drawStrokeForHalfStar is set.
            if (strokeWidth > 0 && (fill >= 1 || (fill > 0 && drawStrokeForHalfStar))) {
                canvas.drawPath(starPath, strokePaint);
            }
        }
    }

    /**
     * A five-pointed star filling the square, point upwards.
     */
    public final void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.382f;
        // Ten vertices at 36° steps, starting straight up at -90°, alternate between the outer
        // radius and the smaller inner one to form the five points.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
