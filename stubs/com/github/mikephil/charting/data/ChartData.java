// Stand-in for the chart library MPAndroidChart, which no registry reached here serves: only the
// members that the calculator screens call.
package com.github.mikephil.charting.data;

/** The data set that a chart draws. */
public class ChartData<S extends DataSet<?>> {
    /**
     * One set only; MPAndroidChart's ChartData holds a list.
     */
    private final S dataSet;

    public ChartData(S dataSet) {
        this.dataSet = dataSet;
    }

    public S getDataSet() {
        return dataSet;
    }
}
