/*
 * Draws the adapter's items as text rows on a vertical wheel and turns it by touch. totalScrollY
 * is the one shared position: a drag in onTouchEvent changes it directly, a fling or the release
 * snap animates it through smoothScrollTo, and onDraw turns it into row offsets on every frame.
 * onScrollFinished rounds it to a whole row, stores selectedItem and calls the listener, but only
 * when an animation ends without being cancelled. So a plain drag snaps first and reports
 * afterwards. setCurrentItem moves the wheel without animation or report.
 */
package taldedor.qiui.com.view.control.wheelview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Arrays;

import app.util.DensityUtil;
import app.wheel.WheelFlingListener;
import data.IndexedDataSource;
import taldedor.qiui.com.R;

/**
 * Description: 滚轮选择控件
 * Shows the adapter's items on a vertical wheel with the selected one between two divider lines.
 * Dragging or flinging turns the wheel; when it comes to rest it snaps to the nearest item and
 * reports that item's index. A cyclic wheel wraps around, a non-cyclic one stops at both ends.
 */
public class WheelView extends View {

    /**
     * FILL draws the divider lines across the whole width, WRAP only under the centre text.
     */
    public enum DividerType {
        FILL, WRAP
    }

    /**
     * 选中项变化的回调
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Supplies getCount and getItem. While it is null the wheel has no items, draws only the
     * dividers and never reports a selection.
     */
    public IndexedDataSource adapter;
    public OnItemSelectedListener onItemSelectedListener;
    /**
     * Gets every touch event before onTouchEvent's own handling. Its listener receives this view,
     * and its return value tells onTouchEvent whether to skip the release snap.
     */
    public GestureDetector gestureDetector;
    public ValueAnimator scrollAnimator;

    /**
     * When true, indexes wrap modulo the item count and the scroll is never clamped. When false,
     * clampScroll keeps the scroll between the first and the last row.
     */
    public boolean isCyclic = true;
    public DividerType dividerType = DividerType.FILL;
    /**
     * Items shown at once, the centre one included; kept odd so one item sits in the middle.
     */
    public int itemsVisible = 7;
    public float lineSpacingMultiplier = 1.6f;
    public int textSize;
    public int textColorCenter = 0xff2a2a2a;
    public int textColorOut = 0xffa8a8a8;
    public int dividerColor = 0xffd5d5d5;
    public int dividerWidth;
    public int gravity = Gravity.CENTER;

    /**
     * onDraw changes text size and alpha row by row; initPaints sets their base values.
     */
    public Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scroll distance in pixels; the wheel shows item totalScrollY / itemHeight in the middle.
     */
    public float totalScrollY = 0f;
    /**
     * Raw screen Y of the previous touch event, so each move adds only the distance covered since
     * the last one.
     */
    public float lastTouchY;
    /**
     * setCurrentItem and onScrollFinished keep this in 0..count-1 when there are items. It can lag
     * behind the scroll while the wheel is moving.
     */
    public int selectedItem = 0;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults of 18 dp text and a 1 dp divider, kept when the layout sets no matching
        // attribute.
        textSize = DensityUtil.dpToPx(context, 18);
        dividerWidth = DensityUtil.dpToPx(context, 1);
        int[] ids = {R.attr.wheelview_dividerColor, R.attr.wheelview_dividerWidth, R.attr.wheelview_gravity,
                R.attr.wheelview_lineSpacingMultiplier, R.attr.wheelview_textColorCenter,
                R.attr.wheelview_textColorOut, R.attr.wheelview_textSize};
        // Attribute ids must be passed in ascending order.
        Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        // binarySearch finds each attribute's position in the sorted array, and that position is
        // its index in the TypedArray.
        dividerColor = a.getColor(Arrays.binarySearch(ids, R.attr.wheelview_dividerColor), dividerColor);
        dividerWidth = a.getDimensionPixelSize(Arrays.binarySearch(ids, R.attr.wheelview_dividerWidth), dividerWidth);
        // The enum values are 0 centre, 1 left, 2 right.
        int g = a.getInt(Arrays.binarySearch(ids, R.attr.wheelview_gravity), 0);
        gravity = g == 1 ? Gravity.LEFT : g == 2 ? Gravity.RIGHT : Gravity.CENTER;
        lineSpacingMultiplier = a.getFloat(Arrays.binarySearch(ids, R.attr.wheelview_lineSpacingMultiplier), lineSpacingMultiplier);
        textColorCenter = a.getColor(Arrays.binarySearch(ids, R.attr.wheelview_textColorCenter), textColorCenter);
        textColorOut = a.getColor(Arrays.binarySearch(ids, R.attr.wheelview_textColorOut), textColorOut);
        textSize = a.getDimensionPixelSize(Arrays.binarySearch(ids, R.attr.wheelview_textSize), textSize);
        a.recycle();

        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        // With long press off, pressing and holding before dragging still scrolls the wheel.
        gestureDetector.setIsLongpressEnabled(false);
        initPaints();
    }

    /**
     * The paints copy the field values, so this must run again after the text size or colours are
     * changed directly.
     */
    public final void initPaints() {
        paintCenterText.setTextSize(textSize);
        paintCenterText.setColor(textColorCenter);
        paintOuterText.setTextSize(textSize);
        paintOuterText.setColor(textColorOut);
        paintDivider.setColor(dividerColor);
        paintDivider.setStrokeWidth(dividerWidth);
    }

    /**
     * Row height in pixels, so 54 px text times 1.6 gives 86.4 px. The snap steps round every
     * resting scroll to a multiple of it.
     */
    public float getItemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public void setAdapter(IndexedDataSource adapter) {
        this.adapter = adapter;
        // A current item set before the adapter is kept, clamped to the new item count.
        setCurrentItem(selectedItem);
        requestLayout();
    }

    public IndexedDataSource getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.isCyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /**
     * Jumps to the item without animation and without calling the listener.
     */
    public void setCurrentItem(int index) {
        cancelScroll();
        int count = getItemsCount();
        if (count > 0) {
            // With 5 items, a cyclic index of -1 becomes 4 and 7 becomes 2; a non-cyclic 7 becomes
            // 4.
            index = isCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        } else {
            // With no items the index is only kept non-negative, so a later setAdapter can clamp
            // it.
            index = Math.max(index, 0);
        }
        selectedItem = index;
        // Puts the chosen row exactly in the middle, e.g. index 3 with 86.4 px rows gives 259.2.
        totalScrollY = index * getItemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    /**
     * Turns the wheel by a fling: it keeps moving against the finger's velocity and slows down,
     * then snaps to an item.
     */
    public void fling(float velocityY) {
        cancelScroll();
        // About a third of a second of travel at the release speed, stopping on an item.
        float target = clampScroll(totalScrollY - velocityY * 0.3f);
        // Example: at scroll 0 with velocityY -1000 the target is 300, which rounds to row 3 and
        // lands at 259.2 with 86.4 px rows. Rounding after the clamp stays in range because both
        // limits are whole rows.
        smoothScrollTo(Math.round(target / getItemHeight()) * getItemHeight(), 600);
    }

    /**
     * Keeps a non-cyclic wheel between its first and last item.
     */
    public final float clampScroll(float scrollY) {
        if (isCyclic || getItemsCount() == 0) {
            return scrollY;
        }
        // Scroll of the last row; with 10 items and 86.4 px rows the range is 0 to 777.6.
        float max = (getItemsCount() - 1) * getItemHeight();
        return Math.max(0, Math.min(scrollY, max));
    }

    public final void smoothScrollTo(float target, long duration) {
        cancelScroll();
        // Starts from the current scroll, so an interrupted drag or fling continues from where it
        // is.
        scrollAnimator = ValueAnimator.ofFloat(totalScrollY, target);
        scrollAnimator.setDuration(duration);
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.addUpdateListener(animation -> {
            totalScrollY = (float) animation.getAnimatedValue();
            invalidate();
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            // Flag for this one animation. cancel() fires onAnimationCancel and then
            // onAnimationEnd, and the flag keeps a cancelled scroll from snapping and reporting.
            public boolean canceled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    onScrollFinished();
                }
            }
        });
        scrollAnimator.start();
    }

    public final void cancelScroll() {
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
    }

    /**
     * Snaps to the nearest item and reports it.
     */
    public final void onScrollFinished() {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Example: 259 / 86.4 rounds to 3. In a cyclic wheel a scroll of -86.4 rounds to -1, which
        // wraps to the last index.
        int index = Math.round(totalScrollY / getItemHeight());
        index = isCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        selectedItem = index;
        // The scroll is snapped to the same row but not wrapped, so in a cyclic wheel it can stay
        // negative or run past the item count while selectedItem wraps.
        totalScrollY = clampScroll(Math.round(totalScrollY / getItemHeight()) * getItemHeight());
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, down and up included, so it sees the whole
        // gesture.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelScroll();
                lastTouchY = event.getRawY();
                // Keeps a scrolling parent from taking over the vertical drag until the finger
                // lifts.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy, which raises totalScrollY and brings
                // later items into the middle.
                float dy = lastTouchY - event.getRawY();
                lastTouchY = event.getRawY();
                totalScrollY = clampScroll(totalScrollY + dy);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fling already started its own scroll; otherwise snap to the nearest item.
                if (!flung) {
                    smoothScrollTo(clampScroll(Math.round(totalScrollY / getItemHeight()) * getItemHeight()), 200);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Claims every event so the moves and the up of the gesture keep arriving.
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits itemsVisible rows: 7 rows of 86.4 px give 604 px plus padding.
        int height = (int) (getItemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;

        int count = getItemsCount();
        if (count > 0) {
            // Row index at the middle, fractional while moving; 2.5 means halfway between rows 2
            // and 3.
            float position = totalScrollY / itemHeight;
            // Example: position 2.5 with 7 visible rows loops from -2 to 7. That is one row beyond
            // each edge, so rows sliding in are already drawn.
            int first = (int) Math.floor(position) - itemsVisible / 2 - 1;
            int last = (int) Math.ceil(position) + itemsVisible / 2 + 1;
            Rect bounds = new Rect();
            for (int i = first; i <= last; i++) {
                int index = i;
                if (isCyclic) {
                    // Cyclic rows wrap, so with 5 items i = -2 shows item 3.
                    index = ((i % count) + count) % count;
                } else if (i < 0 || i >= count) {
                    continue;
                }
                Object item = adapter.getItem(index);
                String text = item == null ? "" : item.toString();
                float offset = (i - position) * itemHeight;
                // 0 at the middle and 1 at half the visible height (3.5 rows); rows farther out
                // are skipped.
                float distance = Math.abs(offset) / (itemHeight * (itemsVisible / 2f));
                if (distance > 1f) {
                    continue;
                }
                // Only the row within half a row of the middle uses the centre colour.
                Paint paint = Math.abs(offset) < itemHeight / 2f ? paintCenterText : paintOuterText;
                // Items shrink and fade towards the wheel's edges.
                float scale = 1f - 0.3f * distance;
                paint.setTextSize(textSize * scale);
                // At the edge (distance 1) text is drawn at 70% size with alpha 76; at the middle
                // it is full size and opaque.
                paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
                paint.getTextBounds(text, 0, text.length(), bounds);
                float x = getTextX(paint.measureText(text));
                // Subtracting the glyph bounds' centre puts the text's visual centre, not its
                // baseline, on the row's centre.
                float y = centerY + offset - bounds.exactCenterY();
                canvas.drawText(text, x, y, paint);
            }
        }

        float lineStart = 0;
        float lineEnd = getWidth();
        // WRAP lines span the selected item's text plus half a text size on each side, kept inside
        // the view.
        if (dividerType == DividerType.WRAP && count > 0) {
            Object item = adapter.getItem(selectedItem);
            float textWidth = paintCenterText.measureText(item == null ? "" : item.toString());
            lineStart = Math.max(0, getTextX(textWidth) - textSize / 2f);
            lineEnd = Math.min(getWidth(), lineStart + textWidth + textSize);
        }
        // The two dividers frame the middle row, one row height apart.
        canvas.drawLine(lineStart, top, lineEnd, top, paintDivider);
        canvas.drawLine(lineStart, bottom, lineEnd, bottom, paintDivider);
    }

    /**
     * Left edge for text of this width: at the left padding, flush against the right padding, or
     * centred in the full width.
     */
    public final float getTextX(float textWidth) {
        if (gravity == Gravity.LEFT) {
            return getPaddingLeft();
        } else if (gravity == Gravity.RIGHT) {
            return getWidth() - getPaddingRight() - textWidth;
        }
        return (getWidth() - textWidth) / 2f;
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling marks the scroll as cancelled, so no update or final report runs after the
        // view leaves the window.
        cancelScroll();
        super.onDetachedFromWindow();
    }
}
