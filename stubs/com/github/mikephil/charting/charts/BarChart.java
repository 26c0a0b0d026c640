// Stand-in for the chart library MPAndroidChart, which no registry reached here serves: only the
// members that the calculator screens call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Draws one bar per entry, from zero to its value, 0.85 units wide. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawEntries(Canvas canvas, BarData data) {
        BarDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntries().size(); i++) {
            BarEntry entry = set.getEntries().get(i);
            paint.setColor(set.getColor(i));
            canvas.drawRect(x(entry.getX() - 0.425f), y(Math.max(entry.getY(), 0f)),
                    x(entry.getX() + 0.425f), y(Math.min(entry.getY(), 0f)), paint);
        }
    }
}
