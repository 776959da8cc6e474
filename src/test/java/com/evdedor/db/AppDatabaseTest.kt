/*
 * Exercises the app's Room database under Robolectric: each test builds it from the application
 * context, seeds person p1 in company c1, writes rows through the entity DAOs and reads them back
 * through lookups, filters, counts and sums. Rows refer to each other only by string keys (line to
 * invoice, invoice to person, task to project). Company-scoped queries reach an invoice or
 * estimate through its person, which is why p1 exists before every test.
 */
package com.evdedor.db

import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import com.evdedor.db.model.TableEstimateInfo
import com.evdedor.db.model.TableExpenseInfo
import com.evdedor.db.model.TableInvoiceInfo
import com.evdedor.db.model.TableItemLineInfo
import com.evdedor.db.model.TableNewItemInfo
import com.evdedor.db.model.TablePaymentInfo
import com.evdedor.db.model.TablePeople
import com.evdedor.db.model.TableProjectInfo
import com.evdedor.db.model.TableTaskInfo
import com.evdedor.db.model.TableTaskLineInfo
import com.evdedor.db.model.TableTimeLogInfo
import com.evdedor.db.model.TableUsedTaxInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Opens MoonBook2.db as FabricCrashlytics.createRoomDatabase does and carries records through the DAOs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    /**
     * Rebuilt in open and closed in close, so each test works on its own instance.
     */
    private lateinit var db: AppDatabase
    private val company = "c1"
    /**
     * 86,400,000 ms is 24 hours; tests add it to jan10 or subtract it to place rows just inside or
     * far outside a date window.
     */
    private val day = 86_400_000L
    private val jan10 = 1_704_844_800_000L

    @Before
    fun open() {
        // allowMainThreadQueries lets tests call DAOs directly on the test thread, which Room
        // otherwise rejects. fallbackToDestructiveMigration recreates the tables rather than
        // failing when no migration path exists for the stored schema version.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "MoonBook2.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
        // The invoices and estimates below link to p1 rather than to a company, so this row places
        // them inside company c1.
        db.peopleDao().insertPerson(TablePeople("p1", firstName = "Ann", status = "active", peopleToCompany = company, isDeleted = 0))
    }

    @After
    fun close() = db.close()

    /**
     * Builds an active USD invoice of type 0 for p1. The defaults give an undeleted Sent invoice
     * dated jan10, and tests override only the field a filter should reject.
     */
    private fun invoice(pk: String, total: Double, status: String = "Sent", date: Long = jan10, deleted: Int = 0) =
        TableInvoiceInfo(pk, invoiceToPeople = "p1", entryDate = date, total = total, invoiceStatus = status, state = "active",
            selectedCurrency = "USD", type = 0, isDeleted = deleted)

    @Test
    fun invoiceWithLinesTaxAndPaymentGivesTotalsAndBalance() {
        db.newItemDao().insertItem(TableNewItemInfo("item1", itemName = "Chair", itemToCompany = company, isDeleted = 0))
        db.invoiceDao().insertInvoice(invoice("inv1", 50.0))
        // The lines give 3 x 10 = 30 and 2 x 10 = 20, which sum to the invoice total of 50 and the
        // product figure checked below.
        db.itemLineDao().insertItemLine(TableItemLineInfo("l1", itemLineToInvoice = "inv1", itemLineToItem = "item1", quantity = 3.0, unitCost = 10.0, total = 30.0, isDeleted = 0))
        db.itemLineDao().insertItemLine(TableItemLineInfo("l2", itemLineToInvoice = "inv1", itemLineToItem = "item1", quantity = 2.0, unitCost = 10.0, total = 20.0, isDeleted = 0))
        db.usedTaxDao().insertTax(TableUsedTaxInfo("t1", usedtaxtoinvoice = "inv1", percentagedec = 10.0, name = "VAT", isdeleted = 0))
        db.paymentDao().insertPayment(TablePaymentInfo("pay1", paymentToInvoice = "inv1", ammount = 15.0, entryDate = jan10, isDeleted = 0))

        assertEquals(50.0, db.invoiceDao().getInvoiceByUid("inv1").total!!, 0.0)
        assertEquals(2, db.itemLineDao().getItemLinesByTax("inv1").size)
        assertEquals("VAT", db.usedTaxDao().getTaxByKey("t1").name)
        assertEquals(15.0, db.paymentDao().getPaymentEntries("inv1").single().ammount!!, 0.0)
        // paid by the customer before the next day, per currency
        val paid = db.paymentDao().getTotalsByCurrency(company, "p1", jan10 + day).single { it.selectedcurrency == "USD" }
        assertEquals(15.0, paid.total, 0.0)
        // product sales summed over the invoice lines
        val top = db.newItemDao().getTopProducts(company, "USD").single()
        assertEquals("Chair", top.taskname)
        // The 10 percent tax is not included: the expected rate is the plain 30 + 20 from the item
        // lines.
        assertEquals(50.0, top.rate!!, 0.0)
    }

    @Test
    fun invoiceFiltersByDateStatusAndDeletion() {
        db.invoiceDao().insertInvoice(invoice("a", 10.0))
        // b lies 40 days after jan10, outside the one-day window queried below. c has a's date but
        // the status Recurring, and d is flagged deleted.
        db.invoiceDao().insertInvoice(invoice("b", 20.0, date = jan10 + 40 * day))
        db.invoiceDao().insertInvoice(invoice("c", 30.0, status = "Recurring"))
        db.invoiceDao().insertInvoice(invoice("d", 40.0, deleted = 1))

        // Only a comes back, so the range query drops rows by date, by the Recurring status and by
        // the deletion flag.
        assertEquals(listOf("a"), db.invoiceDao().getPeopleInRange("p1", jan10 - day, jan10 + day).map { it.pk })
        // Status code 0 counts a and b, the two undeleted invoices that are not recurring.
        assertEquals(2, db.invoiceDao().countByStatusCode(0))
        db.invoiceDao().updateInvoiceStatusById("a", "Paid", jan10)
        assertEquals("Paid", db.invoiceDao().getInvoiceByUid("a").invoiceStatus)
        // This removes the row outright, unlike markProjectDeleted, so the lookup returns null.
        db.invoiceDao().deleteInvoice("a")
        assertNull(db.invoiceDao().getInvoiceByUid("a"))
    }

    @Test
    fun estimateContactProductAndExpenseAreCounted() {
        db.estimateDao().insertEstimate(TableEstimateInfo("e1", type = 0, estimateToPeople = "p1", total = 99.0, state = "active", isDeleted = 0))
        db.estimateDao().insertEstimate(TableEstimateInfo("e2", type = 0, estimateToPeople = "p1", state = "active", isDeleted = 1))
        assertEquals(99.0, db.estimateDao().getEstimateById("e1").total!!, 0.0)
        assertEquals(1, db.estimateDao().getEstimatePeopleCount())

        // p2's status Vactive makes it a vendor but not a customer. p1's active counts as both,
        // which gives 1 and 2.
        db.peopleDao().insertPerson(TablePeople("p2", firstName = "Vic", status = "Vactive", peopleToCompany = company, isDeleted = 0))
        val people = db.peopleDao().getPeopleCount(company)
        assertEquals(1, people.count1) // customers
        assertEquals(2, people.count2) // vendors, and "active" counts as both

        db.newItemDao().insertItem(TableNewItemInfo("item2", itemName = "Desk", quantity = 7.0, isStockManage = 1, itemToCompany = company, isDeleted = 0))
        assertEquals(7.0, db.newItemDao().getItemById("item2").quantity!!, 0.0)
        // item2 is the only item inserted in this test, so the per-company count is 1.
        assertEquals(1, db.newItemDao().countItemsByUser(company))

        db.expenseDao().insertExpense(TableExpenseInfo("x1", expenseToPeople = "p2", totalAmount = 12.5, status = "active", expenseStatus = "Unpaid", isDeleted = 0))
        // x2 is Recurring and the expected total of 1 counts only x1.
        db.expenseDao().insertExpense(TableExpenseInfo("x2", status = "active", expenseStatus = "Recurring", isDeleted = 0))
        assertEquals(12.5, db.expenseDao().getExpenseById("x1").totalAmount!!, 0.0)
        assertEquals(1, db.expenseDao().getExpenseTotalCount())
    }

    @Test
    fun projectTaskAndTimeLogAreGrouped() {
        db.projectDao().insertProject(TableProjectInfo("pr1", projectName = "Site", projectToCompany = company, isDeleted = 0))
        db.taskDao().insertTask(TableTaskInfo("tk1", tasktoproject = "pr1", taskname = "Build", tasktocompany = company, isdeleted = 0))
        db.timeLogDao().insertTimeLog(TableTimeLogInfo("tl1", timelogtotaskinfo = "tk1", timelogtocompany = company, second = "3600", isdeleted = 0))
        // tl2 is flagged deleted, so only tl1 counts for pr1. The log reaches its project through
        // task tk1.
        db.timeLogDao().insertTimeLog(TableTimeLogInfo("tl2", timelogtotaskinfo = "tk1", timelogtocompany = company, second = "60", isdeleted = 1))

        assertEquals("Site", db.projectDao().getProjectById("pr1").projectName)
        assertEquals("pr1", db.taskDao().getTaskById("tk1").tasktoproject)
        assertEquals(1, db.timeLogDao().countTimeLogs(company, "pr1"))
        assertEquals(0, db.timeLogDao().countTimeLogs(company, "other"))
    }

    @Test
    fun aProjectMarkedDeletedStaysInTheTableFlaggedAsDeleted() {
        db.projectDao().insertProject(TableProjectInfo("pr1", projectName = "Site", projectToCompany = company, isDeleted = 0))
        db.projectDao().insertProject(TableProjectInfo("pr2", projectName = "Shop", projectToCompany = company, isDeleted = 0))
        db.projectDao().markProjectDeleted("pr1")
        // The raw query has no deletion filter, so it shows pr1 still in the table with isDeleted
        // set to 1.
        val rows = db.projectDao().findProjectsByFilter(SimpleSQLiteQuery("SELECT * FROM projectinfo ORDER BY pk"))
        assertEquals(listOf("pr1" to 1, "pr2" to 0), rows.map { it.pk to it.isDeleted })
    }

    @Test
    fun proformasAndDeliveryChallansAreCountedByTheirOwnType() {
        // the editor saves a proforma as estimateinfo type 2 and a delivery challan as type 3
        db.estimateDao().insertEstimate(TableEstimateInfo("pf1", type = 2, estimateToPeople = "p1", state = "active", isDeleted = 0))
        db.estimateDao().insertEstimate(TableEstimateInfo("pf2", type = 2, estimateToPeople = "p1", state = "active", isDeleted = 0))
        db.estimateDao().insertEstimate(TableEstimateInfo("dc1", type = 3, estimateToPeople = "p1", state = "active", isDeleted = 0))
        assertEquals(2, db.estimateDao().countProformaInvoices())
        assertEquals(1, db.estimateDao().countDeliveryChallans())
        // The company-wide count data reports the two type-2 rows as proforma records and leaves
        // out the type-3 challan.
        assertEquals(2, db.countDao().getInvoiceCountData(company).proformaTotalRecord)
    }

    @Test
    fun tasksAreFoundByTheirProject() {
        db.taskDao().insertTask(TableTaskInfo("tk1", tasktoproject = "pr1", taskname = "Build", tasktocompany = company, isdeleted = 0))
        db.taskDao().insertTask(TableTaskInfo("tk2", tasktoproject = "pr2", taskname = "Paint", tasktocompany = company, isdeleted = 0))
        assertEquals(listOf("tk1"), db.taskDao().getTasksByProjectId("pr1").map { it.pk })
    }

    @Test
    fun highestNumberIsTakenWithinTheCompany() {
        // p9 belongs to company c2, so the c1 queries below must ignore rows linked to p9.
        db.peopleDao().insertPerson(TablePeople("p9", firstName = "Eve", status = "active", peopleToCompany = "c2", isDeleted = 0))
        db.invoiceDao().insertInvoice(TableInvoiceInfo("i1", invoiceToPeople = "p1", number = "5", type = 1, isDeleted = 0))
        db.invoiceDao().insertInvoice(TableInvoiceInfo("i2", invoiceToPeople = "p9", number = "99", type = 2, isDeleted = 0))
        // i2's number 99 is larger but belongs to c2. The c1 result holds only the stored string
        // "5", read as the number 5.
        assertEquals(listOf(5L), db.invoiceDao().getInvoiceIdsByCustomer(company))
        db.estimateDao().insertEstimate(TableEstimateInfo("e1", type = 0, estimateToPeople = "p1", number = "E5", state = "active", isDeleted = 0))
        db.estimateDao().insertEstimate(TableEstimateInfo("e2", type = 0, estimateToPeople = "p9", number = "E99", state = "active", isDeleted = 0))
        // With the prefix E, estimate number E5 comes back as 5, and E99 from company c2 is
        // excluded.
        assertEquals(listOf(5), db.estimateDao().getEstimateIdsByTask("E", "0", company))
    }

    @Test
    fun taskLinesAreFoundByProjectAndUser() {
        db.taskLineDao().insertLine(TableTaskLineInfo("tl1", tasklinetoproject = "pr1", userId = 42, isdeleted = 0))
        // userId is stored as the number 42 while the query takes the string "42", and the two
        // still match. Project pr2 has no lines.
        assertEquals(listOf("tl1"), db.taskLineDao().getLinesByProjectAndUser("pr1", "42").map { it.pk })
        assertEquals(0, db.taskLineDao().getLinesByProjectAndUser("pr2", "42").size)
    }
}
