/*
 * One Robolectric test seeds a company COMP-1 and two products, one under COMP-1 and one under
 * another company key. It selects COMP-1 through the company_id preference and opens
 * ProductListActivity as an invoice does, with comingFrom set to "invoice". An adapter count of 1
 * shows the other company's product is left out.
 */
package com.evdedor.Product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.data.DocumentRepository;

import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.miandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The product list as an editor opens it: the live products of the company, none of another. */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

    @Test
    public void listsTheProductsOfTheCompany() {
        FabricCrashlytics app = FabricCrashlytics.getInstance();
        DocumentRepository repository = new DocumentRepository(app, app.roomDatabase.getOpenHelper().getWritableDatabase());
        repository.insertCompany("COMP-1", 1, 1, "1", 0, 0, 0, "North Bakery", "", "", "", "", "", "", "", "", "", "USD", "$", "",
                "", "", "", "", null, 0, 0L, false, "", "", "", "", "", 0L, "USD");
        repository.insertProduct("ITM-1", 1, 1, 4.5, 2, "Rye Loaf", "", "", "COMP-1", 0, 0L, "", false, "", "RYE-01", "", "", "", "", "", "", "", 0L);
        // This product belongs to a different company key, so it must not be listed.
        repository.insertProduct("ITM-2", 1, 1, 3, 1, "Elsewhere", "", "", "OTHER", 0, 0L, "", false, "", "", "", "", "", "", "", "", "", 0L);

        app.getSharedPreferences("MI_Pref", 0).edit().putString("company_id", "COMP-1").commit();  // the company chosen in the app
        Intent intent = new Intent(app, ProductListActivity.class).putExtra("comingFrom", "invoice");
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        // Idling lets the list load before its adapter is counted.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recyclerviewInvoiceList);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
