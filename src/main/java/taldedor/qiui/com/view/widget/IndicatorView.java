package taldedor.qiui.com.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

import app.util.DensityUtil;
import taldedor.qiui.com.R;

/**
 * Description: 表情面板的页码指示器
 * A row of dots, one per page, centred in the view; the dot of the current page is drawn in the
 * selected colour. initIndicator sets the page count and playTo moves the selection.
 */
public class IndicatorView extends View {

    public int count = 0;
    public int selected = 0;
    /**
     * Dot diameter and the gap between two dots, in pixels.
     */
    public int dotSize;
    public int dotGap;
    public int selectedColor = Color.parseColor("#dd4073");
    public int normalColor = Color.parseColor("#d5d5d5");
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotSize = DensityUtil.dpToPx(context, 6);
        dotGap = DensityUtil.dpToPx(context, 6);
        // Attribute ids must be passed in ascending order.
        int[] ids = {R.attr.indicatorColorSelected, R.attr.indicatorWidth};
        Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        selectedColor = a.getColor(Arrays.binarySearch(ids, R.attr.indicatorColorSelected), selectedColor);
        dotSize = a.getDimensionPixelSize(Arrays.binarySearch(ids, R.attr.indicatorWidth), dotSize);
        a.recycle();
    }

    /**
     * 设置页数，选中第一页
     */
    public void initIndicator(int count) {
        this.count = Math.max(count, 0);
        this.selected = 0;
        requestLayout();
        invalidate();
    }

    /**
     * 选中某一页；超出范围的页码不处理
     */
    public void playTo(int position) {
        if (position < 0 || position >= count) {
            return;
        }
        selected = position;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getSelected() {
        return selected;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count * dotSize + Math.max(count - 1, 0) * dotGap + getPaddingLeft() + getPaddingRight();
        int height = dotSize * 3 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page needs no indicator.
        if (count <= 1) {
            return;
        }
        float total = count * dotSize + (count - 1) * dotGap;
        float x = (getWidth() - total) / 2f + dotSize / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : normalColor);
            canvas.drawCircle(x, y, dotSize / 2f, paint);
            x += dotSize + dotGap;
        }
    }
}
