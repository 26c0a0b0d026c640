// Stand-in for the chart library MPAndroidChart, which no registry reached here serves: only the
// members that the calculator screens call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.List;

/** Draws a polyline through the entries in order, with a circle on each. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawEntries(Canvas canvas, LineData data) {
        LineDataSet set = data.getDataSet();
        List<Entry> entries = set.getEntries();
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * density);
        for (int i = 1; i < entries.size(); i++) {
            canvas.drawLine(x(entries.get(i - 1).getX()), y(entries.get(i - 1).getY()),
                    x(entries.get(i).getX()), y(entries.get(i).getY()), paint);
        }
        float radius = set.getCircleRadius() * density;
        for (Entry entry : entries) {
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x(entry.getX()), y(entry.getY()), radius, paint);
            if (set.isDrawCircleHole()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x(entry.getX()), y(entry.getY()), radius / 2f, paint);
            }
        }
    }
}
