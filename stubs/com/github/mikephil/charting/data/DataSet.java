// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry serves it): a list of entries
// drawn as one series, with the styling that line and bar series share.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    protected final List<T> mEntries;
    protected final String mLabel;
    protected int mColor = Color.rgb(140, 234, 255);
    protected List<GradientColor> mGradientColors = null;
    protected boolean mDrawValues = true;
    protected boolean mHighlightEnabled = true;
    protected boolean mDrawIcons = true;
    protected float mValueTextSize = 17f;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<T>();
        mLabel = label;
    }

    public List<T> getEntries() {
        return mEntries;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setGradientColors(List<GradientColor> gradientColors) {
        mGradientColors = gradientColors;
    }

    public GradientColor getGradientColor(int index) {
        // With no gradient list this stub gives null; MPAndroidChart indexes its list directly and
        // throws when none was set.
        if (mGradientColors == null || mGradientColors.isEmpty()) {
            return null;
        }
        return mGradientColors.get(index % mGradientColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    /** Whether the entries' icons are drawn; the stand-in's entries carry none. */
    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void setValueTextSize(float size) {
        // This stub stores the size as given, unlike MPAndroidChart, which converts it from dp to
        // pixels.
        mValueTextSize = size;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T e : mEntries) min = Math.min(min, e.getX());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mEntries) max = Math.max(max, e.getX());
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mEntries) min = Math.min(min, e.getY());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mEntries) max = Math.max(max, e.getY());
        return max;
    }
}
