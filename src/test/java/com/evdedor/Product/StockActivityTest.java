/*
 * Robolectric tests open StockActivity for product ITM-1 with the extras the product screen
 * passes, after storing company_id and purchase_found and seeding rows through DocumentRepository
 * and raw SQL. Entries are added from the header fields and imageViewAdd, or removed through
 * StockAdapter's confirm dialog. Pressing the action_done menu item saves the changes, and the
 * results are read straight from the people, estimateinfo, invoiceinfo and usedtaxinfo tables. The
 * main looper is idled after each step that posts work, before anything is read.
 */
package com.evdedor.Product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.data.DocumentRepository;

import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.miandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import adapters2.StockAdapter;

/**
 * Update Stock as the product screen opens it: the stock already bought on purchase orders is listed,
 * and a vendor, quantity and buy price typed in add an entry.
 */
@RunWith(RobolectricTestRunner.class)
public class StockActivityTest {

    @Test
    public void listsThePurchasedStockAndAddsAnEntry() {
        FabricCrashlytics app = FabricCrashlytics.getInstance();
        app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("company_id", "COMP-1").putBoolean("purchase_found", true).commit();
        DocumentRepository repository = new DocumentRepository(app, app.roomDatabase.getOpenHelper().getWritableDatabase());
        repository.insertProduct("ITM-1", 1, 1, 4.5, 2, "Rye Loaf", "", "", "COMP-1", 0, 0L, "", false, "", "RYE-01", "", "", "", "", "", "", "", 0L);
        // A received purchase order with one line of ITM-1, which becomes the single listed entry.
        repository.insertEstimate("EST-PO", 1, 1, 1, 0, 1, "COMP-1", "", "1", 0, 0, 0, 0, 20, "2026-03-10", "2026-03-10", "", "Received", "",
                "USD", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0L, false, 0L, 1, 0, 1, 0, 0);
        repository.insertItemLine("L-1", 1, 1, 0, 0, "", "Rye Loaf", 10, 2, 0, 0, 20, "", "", "COMP-1", "EST-PO", "ITM-1",
                "", "", "", "", "", "", "", 0, 0L, false, 1, "", "", 0L, 0, 0, 1, 0);

        // The empty unit, default quantity and buy price leave the header blank, and "[]" passes
        // no taxes.
        Intent intent = new Intent(app, StockActivity.class).putExtra("pk", "ITM-1").putExtra("unit", "").putExtra("selectedCurrency", "en_US")
                .putExtra("defaultQuantity", "").putExtra("buyPrice", "").putExtra("isInclusiveSelected", false).putExtra("taxPk", "[]");
        StockActivity stock = Robolectric.buildActivity(StockActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = stock.findViewById(R.id.stockRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) stock.findViewById(R.id.editTextHeaderVendor)).setText("Mill & Co");
        ((EditText) stock.findViewById(R.id.editTextHeaderUnit)).setText("5");
        ((EditText) stock.findViewById(R.id.editTextHeaderBuyPrice)).setText("2");
        // Adding puts the typed entry into the list at once, with no save and no looper idle.
        stock.findViewById(R.id.imageViewAdd).performClick();
        assertEquals(2, list.getAdapter().getItemCount());

        // Done saves the entry; its new vendor is a contact of the company under the typed name.
        shadowOf(stock).clickMenuItem(R.id.action_done);
        shadowOf(Looper.getMainLooper()).idle();
        // The vendor is found by the typed name in the people table's organixation column, and its
        // peopletocompany must be the stored company_id.
        try (Cursor vendor = app.roomDatabase.getOpenHelper().getReadableDatabase().query(
                "SELECT peopletocompany FROM people WHERE organixation = ?", new Object[]{"Mill & Co"})) {
            assertTrue(vendor.moveToFirst());
            assertEquals("COMP-1", vendor.getString(0));
        }
    }

    @Test
    public void removingAListedEntryTakesItsOwnCostOffThePurchaseOrder() {
        FabricCrashlytics app = FabricCrashlytics.getInstance();
        app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("company_id", "COMP-1").putBoolean("purchase_found", true).commit();
        DocumentRepository repository = new DocumentRepository(app, app.roomDatabase.getOpenHelper().getWritableDatabase());
        repository.insertProduct("ITM-1", 1, 1, 4.5, 2, "Rye Loaf", "", "", "COMP-1", 0, 0L, "", false, "", "RYE-01", "", "", "", "", "", "", "", 0L);
        // The order's stored totals start at 20, the single line's amount, and the ammount column
        // is then set to 20 as well.
        repository.insertEstimate("EST-PO", 1, 1, 1, 0, 1, "COMP-1", "", "1", 20, 0, 0, 0, 20, "2026-03-10", "2026-03-10", "", "Received", "",
                "USD", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0L, false, 0L, 1, 0, 1, 0, 0);
        app.roomDatabase.getOpenHelper().getWritableDatabase().execSQL("UPDATE estimateinfo SET ammount = 20 WHERE pk = 'EST-PO'");
        repository.insertItemLine("L-1", 1, 1, 0, 0, "", "Rye Loaf", 10, 2, 0, 0, 20, "", "", "COMP-1", "EST-PO", "ITM-1",
                "", "", "", "", "", "", "", 0, 0L, false, 1, "", "", 0L, 0, 0, 1, 0);

        // The header is prefilled with a buy price of 1, unlike the listed line's 2.
        Intent intent = new Intent(app, StockActivity.class).putExtra("pk", "ITM-1").putExtra("unit", "").putExtra("selectedCurrency", "en_US")
                .putExtra("defaultQuantity", "").putExtra("buyPrice", "1").putExtra("isInclusiveSelected", false).putExtra("taxPk", "[]");
        StockActivity stock = Robolectric.buildActivity(StockActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = stock.findViewById(R.id.stockRecyclerView);
        ((StockAdapter) list.getAdapter()).confirmDelete(stock, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(stock).clickMenuItem(R.id.action_done);
        shadowOf(Looper.getMainLooper()).idle();

        // Both totals fall from 20 to 0, so the removed line's own 20 was taken off. Using the
        // header's buy price of 1 instead of the line's 2 would leave part of the 20.
        try (Cursor order = app.roomDatabase.getOpenHelper().getReadableDatabase().query(
                "SELECT subtotal, total FROM estimateinfo WHERE pk = ?", new Object[]{"EST-PO"})) {
            assertTrue(order.moveToFirst());
            assertEquals(0.0, order.getDouble(0), 0.001);
            assertEquals(0.0, order.getDouble(1), 0.001);
        }
    }

    @Test
    public void aBillWithATaxListsTheUsedTaxItWasGiven() {
        FabricCrashlytics app = FabricCrashlytics.getInstance();
        app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("company_id", "COMP-1").putBoolean("purchase_found", true).commit();
        DocumentRepository repository = new DocumentRepository(app, app.roomDatabase.getOpenHelper().getWritableDatabase());
        repository.insertProduct("ITM-1", 1, 1, 4.5, 2, "Rye Loaf", "", "", "COMP-1", 0, 0L, "", false, "", "RYE-01", "", "", "", "", "", "", "", 0L);
        // stock is counted from bills; the entry carries the company's VAT
        app.roomDatabase.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO settings (settingkey, uservalue, settingsfor, type, settingstocompany, user_id, isdeleted)"
                + " VALUES ('po_count_stock', 0, 3, 2, '', '', 0)");
        // A 10% tax of COMP-1 whose key TAX-1 is the one the taxPk extra names, so the new entry
        // carries it.
        app.roomDatabase.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO taxinfo (pk, names, percentagedec, percentage, extra1, taxtocompany, isdeleted)"
                + " VALUES ('TAX-1', 'VAT', 10.0, 'P', '1', 'COMP-1', 0)");
        Intent intent = new Intent(app, StockActivity.class).putExtra("pk", "ITM-1").putExtra("unit", "").putExtra("selectedCurrency", "en_US")
                .putExtra("defaultQuantity", "").putExtra("buyPrice", "").putExtra("isInclusiveSelected", false)
                .putExtra("taxPk", "[{\"PK\":\"TAX-1\",\"NAME\":\"VAT\"}]");
        StockActivity stock = Robolectric.buildActivity(StockActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) stock.findViewById(R.id.editTextHeaderVendor)).setText("Mill & Co");
        ((EditText) stock.findViewById(R.id.editTextHeaderUnit)).setText("5");
        ((EditText) stock.findViewById(R.id.editTextHeaderBuyPrice)).setText("2");
        stock.findViewById(R.id.imageViewAdd).performClick();
        // Done, with the tax attached, writes a bill to invoiceinfo and a used-tax row that points
        // back at it through usedtaxtoinvoice.
        shadowOf(stock).clickMenuItem(R.id.action_done);
        shadowOf(Looper.getMainLooper()).idle();

        // The join finds the saved bill's used tax, and invoicetousedtax must be a JSON array
        // holding exactly that one key.
        try (Cursor bill = app.roomDatabase.getOpenHelper().getReadableDatabase().query(
                "SELECT usedtaxinfo.pk, invoicetousedtax FROM invoiceinfo JOIN usedtaxinfo ON usedtaxtoinvoice = invoiceinfo.pk")) {
            assertTrue(bill.moveToFirst());
            assertEquals("[\"" + bill.getString(0) + "\"]", bill.getString(1));
        }
    }
}
