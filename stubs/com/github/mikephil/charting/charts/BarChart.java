// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (the library is not served):
// draws each data set's entries as bars from zero, side by side at each x, with value and x-axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Transformer;

import java.util.TreeSet;

/**
 * Draws only the bars, their value labels and the x labels, with no legend, description, grid
 * lines or y-axis labels, unlike MPAndroidChart, which shows those by default. It also places the
 * bars of several data sets side by side at each x by itself, where the library overlaps them
 * unless groupBars is called.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final Transformer transformer = new Transformer(viewPortHandler);

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return xAxis; }

    @Override
    protected void drawData(Canvas canvas) {
        float text = textPaint.getTextSize();
        float pad = text / 2f;
        viewPortHandler.restrainViewPort(pad, pad + text, pad, pad + (xAxis.isEnabled() ? 2 * text : 0f));

        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f;
        TreeSet<Float> xs = new TreeSet<>();
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
                xs.add(e.getX());
            }
        }
        if (yMax == yMin) yMax = yMin + 1f;
        float half = data.getBarWidth() / 2f;
        transformer.prepareMatrixValuePx(xMin - 0.5f, xMax - xMin + 1f, yMax - yMin, yMin);

        int sets = data.getDataSetCount();
        float each = data.getBarWidth() / sets;
        float[] pts = new float[4];
        for (int s = 0; s < sets; s++) {
            BarDataSet set = data.getDataSets().get(s);
            ValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                pts[0] = e.getX() - half + s * each;
                pts[1] = e.getY();
                pts[2] = pts[0] + each;
                pts[3] = 0f;
                transformer.pointValuesToPixel(pts);
                paint.setColor(set.getColor(i));
                canvas.drawRect(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]), paint);
                if (formatter != null) {
                    canvas.drawText(formatter.getBarLabel(e), (pts[0] + pts[2]) / 2f, Math.min(pts[1], pts[3]) - pad / 2f, textPaint);
                }
            }
        }

        if (!xAxis.isEnabled()) return;
        ValueFormatter axis = xAxis.getValueFormatter();
        float[] p = new float[2];
        for (float x : xs) {
            p[0] = x;
            p[1] = yMin;
            transformer.pointValuesToPixel(p);
            String label = axis != null ? axis.getFormattedValue(x) : String.valueOf((int) x);
            canvas.drawText(label, p[0], viewPortHandler.contentBottom() + 1.5f * text, textPaint);
        }
    }
}
