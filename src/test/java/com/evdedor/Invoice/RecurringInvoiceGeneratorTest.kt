/*
 * Seeds a Robolectric database with a customer, recurring invoices and saved item lines for
 * ITEM-1, then runs RecurringInvoiceGenerator with a new rate and tax. Rows are written with the
 * Room DAOs and LocalRepository and read back through ItemLineDetailLoader, UsedTaxDao and the
 * invoice DAO, so all of them share the database held by FabricCrashlytics. The results are
 * checked straight after the constructor returns, so each case expects the constructor to finish
 * its updates before it returns. Every test calls ensureInitialized on the repository before its
 * first save.
 */
package com.evdedor.Invoice

import android.app.Activity
import app.db.LocalRepository
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.classes.ItemLineDetailLoader
import com.evdedor.classes.UsedTaxDao
import com.evdedor.db.model.TableInvoiceInfo
import com.evdedor.db.model.TablePeople
import com.evdedor.db.model.TableTaxInfo
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/**
 * An item's new rate and tax carried into the recurring invoices that hold it: the line is written again at the
 * rate, gets the new tax with a used-tax row on the invoice, and the invoice's subtotal is worked out again.
 */
@RunWith(RobolectricTestRunner::class)
class RecurringInvoiceGeneratorTest {

    @Test
    fun recurringInvoiceLinesTakeTheItemsNewRateAndTax() {
        // The activity is built only to serve as the Context for the repository, the loaders and
        // the generator.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase
        db.peopleDao().insertPerson(TablePeople("P-1", organization = "Acme Ltd", peopleToCompany = "1", isDeleted = 0))
        // INV-1 is stored with the status Recurring and points at customer P-1, saved just above.
        db.invoiceDao().insertInvoices(listOf(TableInvoiceInfo("INV-1", invoiceToPeople = "P-1", invoiceStatus = "Recurring", recurringDate = 1L, total = 20.0, isDeleted = 0)))
        val repository = LocalRepository(activity)
        repository.ensureInitialized()
        // L-1 puts ITEM-1 on INV-1 with quantity 2, amount 20 and rate 10.
        repository.saveItemLine("L-1", 1, 1, 1, "0", "", "INV-1", "ITEM-1", "0", "2", "20", "10", "", "", "", "0", 0, 0L, false, "", "", 0L, 0L, 0.0, "", "Flour", 0.0)
        // One used-tax row for TAX-1 already exists on INV-1 before the run.
        repository.saveTaxRecord("UT-1", "", "1", "", "", "", "INV-1", "TAX-1", 10.0, "VAT", "P", "1", "", "1", 0, 0L, "0", 0, false, "", "", 0L, 0L, 0.0, 0.0)
        db.taxDao().insertTax(TableTaxInfo("TAX-1", 1, 1, 10.0, "VAT", "P", "1", isdeleted = 0))

        // The new rate is 15, there is no old tax, TAX-1 is the new tax, and the locale is
        // Locale.US.
        RecurringInvoiceGenerator(activity, "ITEM-1", 15.0, "", "TAX-1", Locale.US, true, 2)

        // The loader returns the rate in category, the line amount in barcode and the tax id in
        // size; 2 x 15 gives the expected 30.0.
        val line = ItemLineDetailLoader().loadItemLineDetails(activity, "ONE", "INV-1", activity.getString(R.string.invoices)).single()
        assertEquals(listOf("15.0", "30.0", "TAX-1"), listOf(line.category, line.barcode, line.size))
        // UT-1 plus the one row the generator adds gives 2.
        assertEquals(2, UsedTaxDao().loadUsedTaxes(activity, "usedtaxtoinvoice", "INV-1", "TAX-1").size)
        // The subtotal is worked out again from the rewritten line: 2 x 15 = 30.
        assertEquals(30.0, db.invoiceDao().getInvoiceByNumber("INV-1").subTotal!!, 0.001)
    }

    /** Two lines of the item with a 10% VAT included in their price: each line takes its own VAT, and the tax is added once. */
    @Test
    fun twoLinesWithAnIncludedVatEachTakeTheirOwn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase
        db.peopleDao().insertPerson(TablePeople("P-1", organization = "Acme Ltd", peopleToCompany = "1", isDeleted = 0))
        db.invoiceDao().insertInvoices(listOf(TableInvoiceInfo("INV-1", invoiceToPeople = "P-1", invoiceStatus = "Recurring", recurringDate = 1L, total = 200.0, isDeleted = 0)))
        val repository = LocalRepository(activity)
        repository.ensureInitialized()
        // There are two lines of ITEM-1, each at quantity 1, rate 100 and amount 100, so the old
        // subtotal is 200.
        for (pk in listOf("L-1", "L-2")) repository.saveItemLine(pk, 1, 1, 1, "0", "", "INV-1", "ITEM-1", "0", "1", "100", "100", "", "", "", "0", 0, 0L, false, "", "", 0L, 0L, 0.0, "", "Flour", 0.0)
        repository.saveTaxRecord("UT-1", "", "1", "", "", "", "INV-1", "TAX-V", 10.0, "VAT", "P", "2", "", "1", 0, 0L, "0", 0, false, "", "", 0L, 0L, 0.0, 0.0)
        db.taxDao().insertTax(TableTaxInfo("TAX-V", 1, 1, 10.0, "VAT", "P", "1", isdeleted = 0))

        // Under Locale.GERMANY, decimals are written with a comma; the figures asserted below must
        // still match the plain numbers.
        RecurringInvoiceGenerator(activity, "ITEM-1", 110.0, "", "TAX-V", Locale.GERMANY, true, 2)

        // 2 x 110, each with 10 VAT inside: 200 net
        assertEquals(200.0, db.invoiceDao().getInvoiceByNumber("INV-1").subTotal!!, 0.001)
        // Only UT-1 existed before, so 2 rows means one row was added for both lines, not one row
        // per line.
        assertEquals(2, UsedTaxDao().loadUsedTaxes(activity, "usedtaxtoinvoice", "INV-1", "TAX-V").size)
    }

    /** The item had no tax and now has a 5% one, which the invoice did not use: it is added and counted. */
    @Test
    fun aTaxNewToTheInvoiceIsAddedAndCounted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase
        db.peopleDao().insertPerson(TablePeople("P-1", organization = "Acme Ltd", peopleToCompany = "1", isDeleted = 0))
        db.invoiceDao().insertInvoices(listOf(TableInvoiceInfo("INV-1", invoiceToPeople = "P-1", invoiceStatus = "Recurring", recurringDate = 1L, total = 20.0, isDeleted = 0)))
        // TAX-2's 5% is stored only in the tax table, and INV-1 has no used-tax row for it before
        // the run.
        db.taxDao().insertTax(TableTaxInfo("TAX-2", 1, 1, 5.0, "Levy", "P", "1", isdeleted = 0))
        val repository = LocalRepository(activity)
        repository.ensureInitialized()
        repository.saveItemLine("L-1", 1, 1, 1, "0", "", "INV-1", "ITEM-1", "0", "2", "20", "10", "", "", "", "0", 0, 0L, false, "", "", 0L, 0L, 0.0, "", "Flour", 0.0)

        // The item had no old tax, so the generator has to create the invoice's first TAX-2 row.
        RecurringInvoiceGenerator(activity, "ITEM-1", 15.0, "", "TAX-2", Locale.US, true, 1)

        assertEquals(1, UsedTaxDao().loadUsedTaxes(activity, "usedtaxtoinvoice", "INV-1", "TAX-2").size)
        // 2 x 15 = 30, with 1.50 of levy
        assertEquals(31.5, db.invoiceDao().getInvoiceByNumber("INV-1").total!!, 0.001)
    }

    /** The item keeps its 10% tax at a new rate: the invoice's row for it is saved again and the total follows. */
    @Test
    fun aTaxTheItemKeepsIsSavedAgainAndCounted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase
        db.peopleDao().insertPerson(TablePeople("P-1", organization = "Acme Ltd", peopleToCompany = "1", isDeleted = 0))
        db.invoiceDao().insertInvoices(listOf(TableInvoiceInfo("INV-1", invoiceToPeople = "P-1", invoiceStatus = "Recurring", recurringDate = 1L, total = 22.0, isDeleted = 0)))
        val repository = LocalRepository(activity)
        repository.ensureInitialized()
        // Here the line already carries TAX-1.
        repository.saveItemLine("L-1", 1, 1, 1, "0", "", "INV-1", "ITEM-1", "0", "2", "20", "10", "", "", "", "0", 0, 0L, false, "TAX-1", "", 0L, 0L, 0.0, "", "Flour", 0.0)
        // The row's last two values, 2.0 and 20.0, match 10% of the old line amount of 20 and that
        // amount itself.
        repository.saveTaxRecord("UT-1", "", "1", "", "", "", "INV-1", "TAX-1", 10.0, "VAT", "P", "1", "", "1", 0, 0L, "0", 0, false, "", "", 0L, 0L, 2.0, 20.0)

        // Passing the same id as both the old and the new tax takes the case where the tax is kept
        // rather than swapped.
        RecurringInvoiceGenerator(activity, "ITEM-1", 15.0, "TAX-1", "TAX-1", Locale.US, true, 1)

        // 2 x 15 = 30, with 3 of VAT
        assertEquals(33.0, db.invoiceDao().getInvoiceByNumber("INV-1").total!!, 0.001)
        // single() fails on a duplicate, so the row was saved over rather than added again, and
        // its taxRule of 1 is kept.
        assertEquals("1", UsedTaxDao().loadUsedTaxes(activity, "usedtaxtoinvoice", "INV-1", "TAX-1").single().taxRule)
    }

    /** The write of one invoice fails: that invoice is left as it was, and the next one still takes the new rate. */
    @Test
    fun anInvoiceThatFailsIsLeftWholeAndTheNextIsUpdated() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase
        db.peopleDao().insertPerson(TablePeople("P-1", organization = "Acme Ltd", peopleToCompany = "1", isDeleted = 0))
        // Both invoices start with a total of 20, from one line each.
        db.invoiceDao().insertInvoices(listOf("INV-1", "INV-2").map { TableInvoiceInfo(it, invoiceToPeople = "P-1", invoiceStatus = "Recurring", recurringDate = 1L, total = 20.0, isDeleted = 0) })
        val repository = LocalRepository(activity)
        repository.ensureInitialized()
        repository.saveItemLine("L-1", 1, 1, 1, "0", "", "INV-1", "ITEM-1", "0", "2", "20", "10", "", "", "", "0", 0, 0L, false, "", "", 0L, 0L, 0.0, "", "Flour", 0.0)
        repository.saveItemLine("L-2", 1, 1, 1, "0", "", "INV-2", "ITEM-1", "0", "2", "20", "10", "", "", "", "0", 0, 0L, false, "", "", 0L, 0L, 0.0, "", "Flour", 0.0)
        // the database refuses INV-1's totals
        repository.writableDb.execSQL("CREATE TRIGGER refuse BEFORE UPDATE OF total ON invoiceinfo WHEN OLD.pk = 'INV-1' BEGIN SELECT RAISE(ABORT, 'refused'); END")

        // Both tax ids are empty, so only the rate changes; the refused update must not stop the
        // constructor from reaching INV-2.
        RecurringInvoiceGenerator(activity, "ITEM-1", 15.0, "", "", Locale.US, true, 1)

        // INV-2 is still processed after INV-1 fails: 2 x 15 = 30.
        assertEquals(30.0, db.invoiceDao().getInvoiceByNumber("INV-2").total!!, 0.001)
        val line = ItemLineDetailLoader().loadItemLineDetails(activity, "ONE", "INV-1", activity.getString(R.string.invoices)).single()
        // INV-1's line keeps rate 10.0 and amount 20.0 even though only its total update was
        // refused, so each invoice's line write and total write stand or fall together.
        assertEquals(listOf("10.0", "20.0"), listOf(line.category, line.barcode))
    }
}
