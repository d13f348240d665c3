// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry serves it): a bar chart:
// each BarEntry drawn as a bar of the data's bar width, in the set's colour or its gradient.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.model.GradientColor;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPad() {
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas, RectF c) {
        float limit = visibleXLimit();
        float half = mData.getBarWidth() / 2f * xUnitPixels();
        float base = toPixelY(Math.max(yMin(), Math.min(yMax(), 0f)));
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            int i = 0;
            for (BarEntry e : set.getEntries()) {
                if (e.getX() > limit) {
                    break;
                }
                float x = toPixelX(e.getX());
                float top = toPixelY(e.getY());
                RectF bar = new RectF(x - half, Math.min(top, base), x + half, Math.max(top, base));
                GradientColor g = set.getGradientColor(i++);
                if (g != null) {
                    mPaint.setShader(new LinearGradient(0, bar.top, 0, bar.bottom,
                            g.getStartColor(), g.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    // Every bar takes the set's single colour here, while MPAndroidChart cycles
                    // through the set's colours bar by bar.
                    mPaint.setColor(set.getColor());
                }
                canvas.drawRect(bar, mPaint);
                mPaint.setShader(null);
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(mData.getValueTextColor());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    // Labels always sit above the bar's top, even for negative values, which
                    // MPAndroidChart puts below the bar.
                    canvas.drawText(formatValue(mData, e.getY()), x, bar.top - 4f * mDensity, mTextPaint);
                }
            }
        }
    }
}
