// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry serves it): a two-colour
// gradient for bars, from the bar's top colour to its bottom colour.
package com.github.mikephil.charting.model;

public class GradientColor {

    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
