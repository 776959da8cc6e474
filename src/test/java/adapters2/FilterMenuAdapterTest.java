/*
 * Checks that search narrows the filter sheet's rows while select-all still marks every item in
 * the backing list, including rows the search hides, and that an empty search brings all rows
 * back. The filtered rows are counted only after each filter call is followed by idling the main
 * looper.
 */
package adapters2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdedor.Models.FilterMenuModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The filter sheets' lists: search matches the label or the default name, select-all reaches hidden rows. */
@RunWith(RobolectricTestRunner.class)
public class FilterMenuAdapterTest {

    @Test
    public void searchNarrowsAndSelectAllReachesHiddenRows() {
        ArrayList<FilterMenuModel> items = new ArrayList<>(Arrays.asList(
                new FilterMenuModel("CashKey", 0, "Cash", false),
                new FilterMenuModel("ChequeKey", 0, "Cheque", false),
                new FilterMenuModel("BankKey", 0, "Bank Transfer", false)));
        FilterMenuAdapter adapter = new FilterMenuAdapter(RuntimeEnvironment.getApplication(), items, (list, position) -> { });

        // Only "Bank Transfer" contains "transfer" when case is ignored, so exactly one row of
        // three stays shown.
        adapter.getFilter().filter("transfer");
        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter.getItemCount());
        // Every item in the full list must end up checked, not just the one visible row; each
        // item's preference key is the failure message.
        adapter.checkAll(true);
        for (FilterMenuModel item : items) assertTrue(item.getPreferenceKey(), item.isChecked());
        // An empty query restores all three rows.
        adapter.getFilter().filter("");
        ShadowLooper.idleMainLooper();
        assertEquals(3, adapter.getItemCount());
    }
}
