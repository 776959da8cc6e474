/*
 * Seeds estimates and invoices through DocumentRepository, each with a single line for ITEM-1. It
 * then reads the five stock totals that SettingsDatabase's dao computes from those lines. A
 * document's type, status, deleted flag and link decide which total its line counts toward, so
 * each expected number follows from which seeded documents should count. The company_id preference
 * is committed before the repository is made, so the data is saved and read for COMP-1.
 */
package database;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import app.data.DocumentRepository;
import app.db.LocalRepository;

import com.evdedor.db.model.TableItemLineInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stock quantities of the product screen: which documents' lines count for each, and which don't. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDatabaseTest {
    private DocumentRepository documents;

    /**
     * Inserts one invoice with the given type and status, then one line of quantity for it. The
     * challanPk argument links the invoice to another document's pk, as INV-DC does with EST-DC,
     * or is empty.
     */
    private void invoice(String pk, int type, String status, String challanPk, double quantity) {
        documents.insertInvoice(pk, 1, 1, 1, 0, "COMP-1", "PEOPLE-1", pk, 0, 0, 0, 0, 0, "2026-03-10", "2026-03-10", "", status, "",
                "USD", "", "", "", "", "", "", 0, 0L, false, 0, "", "", "", "", "", "", "", challanPk, type, "", 0L, "", 0, 0, 1, 0);
        line(pk, quantity);
    }

    /**
     * type is passed in two argument positions, and an isDeleted of 1 marks the estimate as
     * trashed.
     */
    private void estimate(String pk, int type, int isDeleted, double quantity) {
        documents.insertEstimate(pk, 1, 1, 1, 0, type, "COMP-1", "PEOPLE-1", pk, 0, 0, 0, 0, 0, "2026-03-10", "2026-03-10", "", "Sent", "",
                "USD", "", "", "", "", "", "", "", "", "", "", "", "", "", isDeleted, 0L, false, 0L, type, 0, 1, 0, 0);
        line(pk, quantity);
    }

    private void line(String documentPk, double quantity) {
        // Each line is keyed "L-" plus its document's pk, priced 4 with an amount of 4 × quantity,
        // and always for ITEM-1, so every seeded line feeds the same item's totals.
        documents.insertItemLine("L-" + documentPk, 1, 1, 0, 0, "", "Rye Loaf", quantity, 4, 0, 0, 4 * quantity, "", "", "COMP-1", documentPk, "ITEM-1",
                "", "", "", "", "", "", "", 0, 0L, false, 1, "", "", 0L, 0, 0, 1, 0);
    }

    @Test
    public void quantitiesCountTheLinesOfLiveDocumentsOfEachKind() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("company_id", "COMP-1").commit();
        LocalRepository repository = new LocalRepository(Robolectric.buildActivity(Activity.class).get());
        documents = repository.legacyHelper;
        estimate("EST-DC", 2, 0, 10);
        TableItemLineInfo delivered = repository.database.itemLineDao().getItemLineById("L-EST-DC");
        // The DC return value is set after the insert through the Room dao, so on-hand reports 2
        // returned next to the line's 10.
        delivered.setDcReturnValue(2.0);
        repository.database.itemLineDao().updateItemLine(delivered);
        invoice("INV-DC", 0, "Sent", "EST-DC", 3);
        estimate("EST-PO", 1, 0, 8);
        estimate("EST-PO-TRASH", 1, 1, 50);
        invoice("INV-BILL", 3, "Sent", "", 5);
        invoice("INV-SALE", 0, "Paid", "", 4);
        invoice("INV-DRAFT", 0, "Draft", "", 100);

        SettingsDatabase db = new SettingsDatabase(context).open();
        // On-hand comes from the line of the type 2 estimate, which is 10.
        assertEquals(10, db.dao.getOnHandQty("ITEM-1").get(0).getTotalquantity());
        assertEquals(2, db.dao.getOnHandQty("ITEM-1").get(0).getDc_returnvalue());
        // To-be-billed is 3, taken from INV-DC, the invoice linked to EST-DC.
        assertEquals(3, db.dao.getToBeBilledQty("ITEM-1").get(0).getTotalquantity());
        // Only the live type 1 estimate counts, giving 8 rather than 8 + 50 with the trashed one.
        assertEquals(8, db.dao.getToBeInvoicedQty("ITEM-1").get(0).getTotalquantity());
        // Purchased counts only the type 3 invoice, which is 5.
        assertEquals(5, db.dao.getPurchasedQty("ITEM-1").get(0).getTotalquantity());
        // Sales is 7 = 3 (INV-DC, Sent) + 4 (INV-SALE, Paid). The Draft's 100 and the type 3
        // invoice's 5 are left out.
        assertEquals(7, db.dao.getSalesQty("ITEM-1").get(0).getTotalquantity());
        // An item with no lines still yields one row, and its total is 0.
        assertEquals(0, db.dao.getSalesQty("ITEM-2").get(0).getTotalquantity());
        db.close();
    }
}
