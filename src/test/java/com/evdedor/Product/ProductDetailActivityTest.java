/*
 * Two Robolectric tests write a product row, and in the second also documents, into the app's Room
 * database. Each then opens ProductDetailActivity with the product's key in the "productID" extra,
 * idles the main looper and reads the figures it shows. The first test checks the name and item
 * code, and the second traces the stock status through purchase orders, challans and invoices.
 */
package com.evdedor.Product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.miandroid.R;

import app.data.DocumentRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A product opened from the list: ProductDetailActivity hands "productID" to ProductDetailFragment, which shows the product. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    @Test
    public void theProductOfTheIdIsShown() {
        // Only the columns the screen reads are set, with isdeleted 0 so the row counts as live;
        // values are bound through the argument array.
        SupportSQLiteDatabase db = FabricCrashlytics.getInstance().roomDatabase.getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO newiteminfo (pk, itemname, itemcode, unitcost, isdeleted) VALUES (?, ?, ?, ?, 0)",
                new Object[]{"ITM-1", "Rye Loaf", "RYE-01", 4.5});

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("productID", "ITM-1");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Idling runs the loading work the activity and its fragment queued on the main looper, so
        // the fields are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Rye Loaf", ((TextView) detail.findViewById(R.id.edtName)).getText().toString());
        assertEquals("RYE-01", ((TextView) detail.findViewById(R.id.edtItemCode)).getText().toString());
    }

    /**
     * Reads a shown figure as a number, dropping thousands separators first, so "1,234.5" parses
     * to 1234.5; an empty field throws NumberFormatException.
     */
    private static double number(ProductDetailActivity detail, int id) {
        return Double.parseDouble(((TextView) detail.findViewById(id)).getText().toString().replace(",", ""));
    }

    /**
     * The stock status of a product counted from purchase orders (the default): on hand is bought less sold, committed is
     * delivered on challans less invoiced from them, available is on hand less committed, to be invoiced is committed less
     * returned, to be billed is ordered less billed less sold. Drafts don't count.
     */
    @Test
    public void theStockStatusFollowsTheDocuments() {
        FabricCrashlytics app = FabricCrashlytics.getInstance();
        DocumentRepository documents = new DocumentRepository(app, app.roomDatabase.getOpenHelper().getWritableDatabase());
        documents.insertProduct("ITM-1", 1, 1, 4.5, 2, "Rye Loaf", "", "", "COMP-1", 0, 0L, "", false, "", "RYE-01", "", "", "", "", "", "", "", 0L);
        // Each row holds a key, a document type and the quantity on its single line of the
        // product: 20 on the purchase order and 10 on the challan.
        String[][] estimates = {{"EST-PO", "1", "20"}, {"EST-DC", "2", "10"}};
        for (String[] e : estimates) {
            documents.insertEstimate(e[0], 1, 1, 1, 0, Integer.parseInt(e[1]), "COMP-1", "", e[0], 0, 0, 0, 0, 0, "2026-03-10", "2026-03-10", "", "Sent", "",
                    "USD", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0L, false, 0L, 1, 0, 1, 0, 0);
            documents.insertItemLine("L-" + e[0], 1, 1, 0, 0, "", "Rye Loaf", Double.parseDouble(e[2]), 2, 0, 0, 0, "", "", "COMP-1", e[0], "ITM-1",
                    "", "", "", "", "", "", "", 0, 0L, false, 1, "", "", 0L, 0, 0, 1, 0);
        }
        documents.updateItemLineAmounts("L-EST-DC", 2, 0, 2);
        // Each row holds a key, an invoice type, a status, a linked estimate and a quantity.
        // INV-DC is invoiced from the challan, INV-BILL has its own type, INV-SALE is paid, and
        // INV-DRAFT's 100 must be left out.
        String[][] invoices = {{"INV-DC", "0", "Sent", "EST-DC", "3"}, {"INV-BILL", "3", "Sent", "", "5"}, {"INV-SALE", "0", "Paid", "", "4"},
                {"INV-DRAFT", "0", "Draft", "", "100"}};
        for (String[] i : invoices) {
            documents.insertInvoice(i[0], 1, 1, 1, 0, "COMP-1", "", i[0], 0, 0, 0, 0, 0, "2026-03-10", "2026-03-10", "", i[2], "",
                    "USD", "", "", "", "", "", "", 0, 0L, false, 0, "", "", "", "", "", "", "", i[3], Integer.parseInt(i[1]), "", 0L, "", 0, 0, 1, 0);
            documents.insertItemLine("L-" + i[0], 1, 1, 0, 0, "", "Rye Loaf", Double.parseDouble(i[4]), 2, 0, 0, 0, "", "", "COMP-1", i[0], "ITM-1",
                    "", "", "", "", "", "", "", 0, 0L, false, 1, "", "", 0L, 0, 0, 1, 0);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productID", "ITM-1");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Sold is 4 paid plus 3 invoiced from the challan, so on hand is 20 less 7 = 13 and
        // committed is 10 less 3 = 7. Available is then 13 less 7 = 6, and to be invoiced is 7
        // less the 2 that updateItemLineAmounts gave the challan line = 5. To be billed is 20 less
        // 5 billed less 7 sold = 8. Counting the draft's 100 would throw every figure off.
        assertEquals(13, number(detail, R.id.edt_onhand_stock), 0.001);
        assertEquals(7, number(detail, R.id.edt_committed_stock), 0.001);
        assertEquals(6, number(detail, R.id.edt_avilable_sale), 0.001);
        assertEquals(5, number(detail, R.id.edt_tobe_invoiced), 0.001);
        assertEquals(8, number(detail, R.id.edt_tobe_billed), 0.001);
    }
}
