// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry serves it): a line chart:
// each LineDataSet drawn as a line (straight or smoothed), with optional fill and circles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF c) {
        float limit = visibleXLimit();
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path line = new Path();
            int n = 0;
            float prevX = 0f, prevY = 0f, firstX = 0f;
            for (Entry e : entries) {
                if (e.getX() > limit) {
                    break;
                }
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY());
                if (n == 0) {
                    line.moveTo(x, y);
                    firstX = x;
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (prevX + x) / 2f;
                    line.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
                n++;
            }
            if (n == 0) {
                continue;
            }
            if (set.isDrawFilledEnabled() && n > 1) {
                Path fill = new Path(line);
                // The fill always closes at the content area's bottom; MPAndroidChart closes it at
                // the line its fill formatter gives.
                fill.lineTo(prevX, c.bottom);
                fill.lineTo(firstX, c.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            mPaint.setColor(set.getColor());
            canvas.drawPath(line, mPaint);
            for (Entry e : entries) {
                if (e.getX() > limit) {
                    break;
                }
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() * mDensity, mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(x, y, set.getCircleRadius() * mDensity / 2f, mPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(mData.getValueTextColor());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatValue(mData, e.getY()), x, y - 6f * mDensity, mTextPaint);
                }
            }
        }
    }
}
