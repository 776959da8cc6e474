// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (the library is not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }
}
