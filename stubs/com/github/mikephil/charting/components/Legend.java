// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry serves it): the chart's
// legend; the stand-in keeps only whether it is shown.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
