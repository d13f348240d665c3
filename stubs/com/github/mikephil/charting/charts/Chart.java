// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry serves it): the chart view
// the app's line and bar charts extend. It keeps the data, axes and settings the code gives it and
// draws them simply on a Canvas: grid, axis lines and labels, limit lines, then the series (drawn
// by the subclass); a horizontal drag pans a zoomed chart.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    /**
     * The description and legend are kept for callers but never drawn here, unlike MPAndroidChart,
     * which draws both.
     */
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    /**
     * The right axis only reserves label room in calculateOffsets; its labels and lines are never
     * drawn and its bounds are never used, unlike MPAndroidChart.
     */
    protected final YAxis mAxisRight = new YAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    /**
     * The scale, pinch and double-tap flags are only stored: onTouchEvent here handles a
     * horizontal drag alone, while MPAndroidChart also zooms on pinch and double tap.
     */
    protected boolean mPinchZoom = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDrawBorders = false;
    protected int mBorderColor = Color.BLACK;
    protected boolean mDrawGridBackground = false;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** Share of the x range revealed by animateX, 0..1. */
    protected float mPhaseX = 1f;

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private float mLastTouchX;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(10f * mDensity);
    }

    // ---- data ----

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    /** Takes up changed data: new bounds, content area and zoom limit. */
    public void notifyDataSetChanged() {
        boolean empty = mData == null || mData.getEntryCount() == 0;
        mAxisLeft.calculate(empty ? 0f : mData.getYMin(), empty ? 1f : mData.getYMax());
        mAxisRight.calculate(empty ? 0f : mData.getYMin(), empty ? 1f : mData.getYMax());
        calculateOffsets();
        float range = xMax() - xMin();
        mViewPortHandler.setMinimumScaleX(mVisibleXRangeMaximum < Float.MAX_VALUE && mVisibleXRangeMaximum > 0
                ? range / mVisibleXRangeMaximum : 1f);
    }

    // ---- parts ----

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    // ---- settings ----

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** At most this many x units are in view at once; more data is reached by panning. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        notifyDataSetChanged();
    }

    /** Zooms by scaleX around content point (x, y); the zoom stays within the view port's limits. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
        // scaleY is ignored, so only the x axis zooms; MPAndroidChart scales both axes.
        m.postScale(scaleX, 1f, x, y);
        mViewPortHandler.refresh(m, this, true);
    }

    /** Reveals the series from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    // ---- geometry ----

    protected float xMin() {
        return mData == null || mData.getEntryCount() == 0 ? 0f : mData.getXMin() - xPad();
    }

    protected float xMax() {
        float max = mData == null || mData.getEntryCount() == 0 ? 1f : mData.getXMax() + xPad();
        return max <= xMin() ? xMin() + 1f : max;
    }

    /** Room left at each end of the x range (half a bar for bar charts). */
    protected float xPad() {
        return 0f;
    }

    protected float yMin() {
        float dataMin = mData == null || mData.getEntryCount() == 0 ? 0f : mData.getYMin();
        return mAxisLeft.resolveMin(dataMin);
    }

    protected float yMax() {
        float dataMax = mData == null || mData.getEntryCount() == 0 ? 1f : mData.getYMax();
        float max = mAxisLeft.resolveMax(dataMax);
        return max <= yMin() ? yMin() + 1f : max;
    }

    /** Pixel x of value x, with the touch matrix's zoom and pan applied. */
    protected float toPixelX(float x) {
        RectF c = getContentRect();
        float rel = (x - xMin()) / (xMax() - xMin()) * c.width();
        return c.left + rel * mViewPortHandler.getScaleX() + mViewPortHandler.getTransX();
    }

    protected float toPixelY(float y) {
        RectF c = getContentRect();
        return c.bottom - (y - yMin()) / (yMax() - yMin()) * c.height();
    }

    /** Width in pixels of one x unit at the current zoom. */
    protected float xUnitPixels() {
        return getContentRect().width() / (xMax() - xMin()) * mViewPortHandler.getScaleX();
    }

    protected void calculateOffsets() {
        float pad = 8f * mDensity;
        float left = mAxisLeft.isEnabled() ? mTextPaint.measureText("0000") + pad : pad;
        float right = mAxisRight.isEnabled() ? mTextPaint.measureText("0000") + pad : pad;
        float bottom = mXAxis.isEnabled() ? mTextPaint.getTextSize() + pad * 1.5f : pad;
        mViewPortHandler.setContentRect(left, pad, getWidth() - right, getHeight() - bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateOffsets();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        calculateOffsets();
        RectF c = getContentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }
        drawYAxis(canvas, c);
        drawXAxis(canvas, c);
        canvas.save();
        canvas.clipRect(c);
        // Limit lines always go under the series and without their labels; MPAndroidChart draws
        // them over the data by default and shows each line's label.
        drawLimitLines(canvas, c, mAxisLeft);
        drawData(canvas, c);
        canvas.restore();
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1f * mDensity);
            mPaint.setColor(mBorderColor);
            canvas.drawRect(c, mPaint);
        }
    }

    /** Draws the series into the content area; x values beyond the animation phase stay hidden. */
    protected abstract void drawData(Canvas canvas, RectF content);

    protected float visibleXLimit() {
        return xMin() + (xMax() - xMin()) * mPhaseX;
    }

    protected String formatValue(T data, float value) {
        return data.getValueFormatter().getFormattedValue(value);
    }

    /**
     * Axis labels come from this fixed format, not from an axis value formatter as in
     * MPAndroidChart.
     */
    private static String axisLabel(float v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.US, "%.1f", v);
    }

    private void drawYAxis(Canvas canvas, RectF c) {
        float min = yMin(), max = yMax();
        int count = mAxisLeft.getLabelCount();
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1f);
            mPaint.setColor(mAxisLeft.getGridColor());
            mPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            for (int i = 0; i < count; i++) {
                // The range is split evenly into count - 1 steps, so 0..10 with 6 labels gives 0,
                // 2, 4, 6, 8, 10; MPAndroidChart rounds to neat intervals instead.
                float y = toPixelY(min + (max - min) * i / (count - 1));
                canvas.drawLine(c.left, y, c.right, y, mPaint);
            }
            mPaint.setPathEffect(null);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawZeroLineEnabled() && min < 0 && max > 0) {
            mPaint.setColor(Color.GRAY);
            float y = toPixelY(0f);
            canvas.drawLine(c.left, y, c.right, y, mPaint);
        }
        if (mAxisLeft.isEnabled()) {
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mAxisLeft.getAxisLineColor());
                mPaint.setStrokeWidth(mAxisLeft.getAxisLineWidth() * mDensity);
                canvas.drawLine(c.left, c.top, c.left, c.bottom, mPaint);
            }
            mTextPaint.setColor(mAxisLeft.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                float v = min + (max - min) * i / (count - 1);
                canvas.drawText(axisLabel(v), c.left - 4f * mDensity, toPixelY(v) + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, RectF c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float visibleUnits = c.width() / xUnitPixels();
        float step = Math.max(1f, (float) Math.ceil(visibleUnits / mXAxis.getLabelCount()));
        float first = (float) Math.ceil(xMin());
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        for (float x = first; x <= xMax(); x += step) {
            float px = toPixelX(x);
            if (px < c.left - 1f || px > c.right + 1f) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStrokeWidth(1f);
                mPaint.setColor(mXAxis.getGridColor());
                mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
                canvas.drawLine(px, c.top, px, c.bottom, mPaint);
                mPaint.setPathEffect(null);
            }
            // X labels always sit below the content, while MPAndroidChart places them by the axis
            // position, which defaults to the top.
            canvas.drawText(axisLabel(x), px, c.bottom + mTextPaint.getTextSize() + 2f * mDensity, mTextPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(mXAxis.getAxisLineWidth() * mDensity);
            canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, RectF c, YAxis axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        for (LimitLine l : axis.getLimitLines()) {
            float y = toPixelY(l.getLimit());
            mPaint.setColor(l.getLineColor());
            mPaint.setStrokeWidth(l.getLineWidth() * mDensity);
            canvas.drawLine(c.left, y, c.right, y, mPaint);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled) {
                    Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
                    m.postTranslate(event.getX() - mLastTouchX, 0f);
                    mViewPortHandler.refresh(m, this, true);
                }
                mLastTouchX = event.getX();
                return true;
            default:
                return true;
        }
    }
}
