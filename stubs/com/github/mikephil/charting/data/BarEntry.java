// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry serves it): one bar (x, height).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
