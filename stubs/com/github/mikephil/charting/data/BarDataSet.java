// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (the library is not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
