/*
 * Sorts DashBoardGraphModel entries with DashboardDateComparator and checks the earliest date
 * comes first. entry() gives each one id and uses one date string for both date fields. Three
 * entries in mixed order must end as a, b, c: 2025-11-30, then 2026-03-02, then 2026-12-01.
 */
package com.evdedor.Home;

import static org.junit.Assert.assertEquals;

import com.evdedor.Models.DashBoardGraphModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DashboardDateComparatorTest {
    private static DashBoardGraphModel entry(String id, String date) {
        return new DashBoardGraphModel(id, "10", "0", date, date, "unpaid");
    }

    @Test
    public void graphEntriesSortEarliestFirst() {
        List<DashBoardGraphModel> list = new ArrayList<>(Arrays.asList(
                entry("b", "2026-03-02"), entry("c", "2026-12-01"), entry("a", "2025-11-30")));
        list.sort(new DashboardDateComparator());
        assertEquals("a", list.get(0).getInvoiceid());
        assertEquals("c", list.get(2).getInvoiceid());
    }
}
