// Stand-in for the chart library MPAndroidChart, which no registry reached here serves: only the
// members that the calculator screens call.
package com.github.mikephil.charting.components;

/** An axis: drawn as a line along the plot when enabled; grid lines and labels are not drawn. */
public class AxisBase extends ComponentBase {
    public void setDrawGridLines(boolean drawGridLines) {
    }

    /**
     * Ignored; MPAndroidChart clamps the count to 2–25.
     */
    public void setLabelCount(int labelCount) {
    }
}
