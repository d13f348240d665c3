// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry serves it): turns a data
// value into the text drawn above it.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
