// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (the library is not served):
// turns chart values into the text of axis, bar and slice labels. Bar and slice labels go through
// getFormattedValue(value, entry, dataSetIndex, viewPortHandler), so a formatter can tell them apart by the entry.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return getFormattedValue(value);
    }

    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY(), barEntry, 0, null);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value, pieEntry, 0, null);
    }
}
