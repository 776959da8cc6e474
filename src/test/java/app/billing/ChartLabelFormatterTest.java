/*
 * Checks the dashboard chart formatters with the default locale fixed to US, which fixes the
 * grouping and decimal separators. The previous locale is restored after each test so that other
 * tests are not affected.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The dashboard charts' labels, as the charts ask their formatters for them. */
public class ChartLabelFormatterTest {
    private Locale saved;

    @Before
    public void setUp() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test
    public void barLabelsAreCompactWithSuffixAndSliceLabelsAreFullValues() {
        // With "$" and 2 decimals, a bar label is scaled with a K or M suffix and the symbol after
        // it, so 1,500,000 becomes 1.50M$, while 999 stays 999.00$. The pie label shows the full
        // grouped value without the symbol.
        CompactNumberFormatter formatter = new CompactNumberFormatter("$", 2);
        assertEquals("1.50M$", formatter.getBarLabel(new BarEntry(0f, 1500000f)));
        assertEquals("1.00K$", formatter.getBarLabel(new BarEntry(1f, 1000f)));
        assertEquals("999.00$", formatter.getBarLabel(new BarEntry(2f, 999f)));
        assertEquals("1,500,000.00", formatter.getPieLabel(1500000f, new PieEntry(1500000f, "Paid")));
    }

    @Test
    public void dateAxisLabelsQuartersAndSkipsOutOfRangeValues() {
        Calendar march = Calendar.getInstance();
        march.set(2024, Calendar.MARCH, 15);
        Calendar november = Calendar.getInstance();
        november.set(2024, Calendar.NOVEMBER, 2);
        // Two timestamps sit at axis indexes 0 and 1. With "Month" and "3" the labels come out as
        // quarters: March becomes Q1-2024 and November becomes Q4-2024.
        DateAxisValueFormatter quarters = new DateAxisValueFormatter(
                new ArrayList<>(Arrays.asList(march.getTimeInMillis(), november.getTimeInMillis())), "Month", "3");
        assertEquals("Q1-2024", quarters.getFormattedValue(0f));
        assertEquals("Q4-2024", quarters.getFormattedValue(1f));
        // Index 2 has no timestamp, so its label is empty.
        assertEquals("", quarters.getFormattedValue(2f));
    }
}
