// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (the library is not served):
// draws the data set's entries as slices of a circle in proportion to their values, clockwise from the top,
// each with its formatted value and label.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Fills the whole circle from the centre, unlike MPAndroidChart's PieChart, which by default
 * leaves a hole in the middle. It also draws no legend or description and cannot be rotated by
 * touch.
 */
public class PieChart extends Chart<PieData> {
    private final RectF circle = new RectF();

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        float total = 0f;
        for (PieEntry e : set.getValues()) total += Math.abs(e.getValue());
        if (total == 0f) return;

        float pad = textPaint.getTextSize() / 2f;
        float radius = Math.max(0f, Math.min(getWidth(), getHeight()) / 2f - pad);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ValueFormatter formatter = set.getValueFormatter();
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = 360f * Math.abs(e.getValue()) / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, paint);

            double mid = Math.toRadians(angle + sweep / 2f);
            float lx = cx + (float) Math.cos(mid) * radius * 0.65f;
            float ly = cy + (float) Math.sin(mid) * radius * 0.65f;
            String value = formatter != null ? formatter.getPieLabel(e.getValue(), e) : String.valueOf(e.getValue());
            canvas.drawText(value, lx, ly, textPaint);
            if (e.getLabel() != null && !e.getLabel().isEmpty()) {
                canvas.drawText(e.getLabel(), lx, ly + textPaint.getTextSize(), textPaint);
            }
            angle += sweep;
        }
    }
}
