/*
 * Reserves a gap of height pixels below each item except the last through getItemOffsets, then in
 * onDraw paints that gap with the background paint and a one-pixel line through its middle,
 * spanning the list between its left and right paddings.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given height under every item but the last: the line colour over the full
 * width, on the background colour.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    public final Paint linePaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final int height;

    public ColorDividerDecoration(int lineColor, int backgroundColor, int height) {
        linePaint.setColor(lineColor);
        backgroundPaint.setColor(backgroundColor);
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers views that have no adapter position, such as ones being removed;
        // comparing with getItemCount() - 1 leaves the last item without a gap.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, backgroundPaint);
            c.drawRect(left, top + height / 2f, right, top + height / 2f + 1, linePaint);
        }
    }
}
