// Stand-in for the chart library MPAndroidChart, which no registry reached here serves: only the
// members that the calculator screens call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import java.util.List;

/**
 * A chart on x and y axes, scaled to fit its entries and zero, with half a unit to spare on each
 * side of x. It takes no touch gestures and draws no grid.
 */
public abstract class BarLineChartBase<D extends ChartData<?>> extends Chart<D> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean scaleEnabled = true;
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas, D data) {
        List<? extends Entry> entries = data.getDataSet().getEntries();
        minX = maxX = entries.get(0).getX();
        minY = maxY = 0f;
        for (Entry entry : entries) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            minY = Math.min(minY, entry.getY());
            maxY = Math.max(maxY, entry.getY());
        }
        if (maxY == minY) {
            maxY = minY + 1f;
        }
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(1f);
        float axisY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? getHeight() - 1 : 0;
        if (xAxis.isEnabled()) {
            canvas.drawLine(0, axisY, getWidth(), axisY, paint);
        }
        if (axisLeft.isEnabled()) {
            canvas.drawLine(0, 0, 0, getHeight(), paint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight(), paint);
        }
        drawEntries(canvas, data);
    }

    protected abstract void drawEntries(Canvas canvas, D data);

    /** The pixel column of an x value. */
    protected float x(float value) {
        return (value - minX + 0.5f) / (maxX - minX + 1f) * getWidth();
    }

    /** The pixel row of a y value. */
    protected float y(float value) {
        return getHeight() - (value - minY) / (maxY - minY) * getHeight();
    }
}
