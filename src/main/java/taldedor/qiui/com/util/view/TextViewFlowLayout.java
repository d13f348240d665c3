/*
 * Lays children out left to right, wrapping to a new line when the next child would pass the
 * padded width. onMeasure measures each child, stores its bounds without margins in childRects and
 * adds line widths and heights into its own size. onLayout then only places each child at its
 * stored rectangle, so it depends on an earlier measure pass over the same children. Children need
 * MarginLayoutParams, which the generate and check overrides supply.
 */
package taldedor.qiui.com.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TextViewFlowLayout extends ViewGroup {

    public static class ChildBounds {
        public int left, top, right, bottom;

        public ChildBounds(int l, int t, int r, int b) {
            left = l;
            top = t;
            right = r;
            bottom = b;
        }
    }

    public final List<ChildBounds> childRects = new ArrayList<>();

    public TextViewFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // childRects holds one entry per child from the last onMeasure, in child order.
            ChildBounds bounds = childRects.get(i);
            child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int lineWidth = 0, lineHeight = 0, sumWidth = 0, sumHeight = 0;
        int count = getChildCount();
        childRects.clear();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;

            // Wraps when the child plus the current line would pass the inner width. With an inner
            // width of 100 and children 40, 40 and 30 wide, the first two sit at x offsets 0 and
            // 40, while the third would reach 110 and so starts a new line at offset 0, below the
            // first line's height. A first child wider than the line also takes this branch but
            // stays on the top row, since lineHeight is still 0.
            if (lineWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {
                sumWidth = Math.max(sumWidth, lineWidth);
                sumHeight += lineHeight;
                // The top uses sumHeight after the finished line is added; childWidth includes the
                // margins, but the stored rectangle excludes them.
                childRects.add(new ChildBounds(getPaddingLeft() + params.leftMargin, getPaddingTop() + sumHeight + params.topMargin,
                        getPaddingLeft() + childWidth - params.rightMargin, getPaddingTop() + sumHeight + childHeight - params.bottomMargin));
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                childRects.add(new ChildBounds(getPaddingLeft() + lineWidth + params.leftMargin, getPaddingTop() + sumHeight + params.topMargin,
                        getPaddingLeft() + lineWidth + childWidth - params.rightMargin, getPaddingTop() + sumHeight + childHeight - params.bottomMargin));
                lineWidth += childWidth;
                // A line is as tall as its tallest child, margins included.
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // No wrap closes the last line, so its width and height are added here; with no
            // children the sums stay 0 and only padding counts.
            if (i == count - 1) {
                sumWidth = Math.max(lineWidth, sumWidth);
                sumHeight += lineHeight;
            }
        }

        // An EXACTLY spec overrides the content size; any other mode uses the widest line plus
        // padding.
        if (widthMode == MeasureSpec.EXACTLY) {
            sumWidth = width;
        } else {
            sumWidth += getPaddingLeft() + getPaddingRight();
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            sumHeight = height;
        } else {
            sumHeight += getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(sumWidth, sumHeight);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Other params fail this check, so the parent converts them through
        // generateLayoutParams(LayoutParams), which keeps the MarginLayoutParams cast in onMeasure
        // valid.
        return p instanceof MarginLayoutParams;
    }
}
