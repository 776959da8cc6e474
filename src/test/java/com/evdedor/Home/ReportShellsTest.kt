/*
 * Seeds the records ReportFragmentTest.save writes, then adds through the Room DAOs two estimates,
 * one of type 0 and one of type 1, and a task line tied to invoice I-1. Each test opens one report
 * screen with ReportFragmentTest's open and passes it to assertShows with the JSON pieces it must
 * show. The customer and aging expectations come from the invoices and people save() writes. The
 * estimate and purchase-order rows come from the estimates inserted here. setUp must run first,
 * since every expected row rests on these records.
 */
package com.evdedor.Home

import com.evdedor.Home.ReportFragmentTest.Companion.assertShows
import com.evdedor.Home.ReportFragmentTest.Companion.open
import com.evdedor.db.model.TableEstimateInfo
import com.evdedor.db.model.TableTaskLineInfo
import com.evdedor.classes.FabricCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The report screens that wait for ReportGenerator (their completion callbacks implement its
 * ResultCallback2), opened as ReportListFragment opens them on ReportFragmentTest's records.
 */
@RunWith(RobolectricTestRunner::class)
class ReportShellsTest {

    @Before
    fun setUp() {
        ReportFragmentTest.save()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase
        // Type 0 and customer P-1; only the screen opened with type 0 lists it.
        db.estimateDao().insertEstimate(TableEstimateInfo("E-1", estimateToPeople = "P-1", number = "EST-1", total = 80.0, entryDate = ReportFragmentTest.MARCH_10, state = "active", type = 0, isDeleted = 0))
        // Type 1 and customer P-2; the purchase-order screen is expected to name P-2 as Bo Lind.
        db.estimateDao().insertEstimate(TableEstimateInfo("E-2", estimateToPeople = "P-2", number = "PO-1", total = 40.0, entryDate = ReportFragmentTest.MARCH_10, state = "active", type = 1, isDeleted = 0))
        // Hours 2.0 are expected back as "2", with the total 80 given two decimals.
        db.taskLineDao().insertLine(TableTaskLineInfo("K-1", tasklinetoinvoice = "I-1", taskname = "Design", hours = 2.0, total = 80.0, isdeleted = 0))
    }

    @Test
    fun customersEstimatesOrdersAndTasks() {
        // Per-customer invoice counts and totals come from save()'s invoices: one each for Acme
        // Ltd and Bo Lind.
        assertShows(open(CustomerReportFragment.newInstance(3, "customer")), "[{\"name\":\"Acme Ltd\",\"invoices\":1,\"total\":\"150.00\"},{\"name\":\"Bo Lind\",\"invoices\":1,\"total\":\"100.00\"}]")
        assertShows(open(EstimateReportFragment.newInstance(5, "estimateReport", 0)), "\"number\":\"EST-1\"", "\"total\":\"80.00\"}")
        // The last argument matches the estimate's type, so only PO-1 appears here and only EST-1
        // on the line above.
        assertShows(open(EstimateReportFragment.newInstance(6, "purchaseorderReport", 1)), "\"number\":\"PO-1\",\"date\":\"2026-03-10\",\"name\":\"Bo Lind\"", "\"total\":\"40.00\"}")
        assertShows(open(TaskReportFragment.newInstance(9, "salesReportByTask", 0)), "[{\"task_name\":\"Design\",\"hours\":\"2\",\"total\":\"80.00\"}]")
    }

    /** INV-1 (balance 100) is long past due; INV-2 is paid and left out. */
    @Test
    fun invoiceAgingBucketsTheBalances() {
        assertShows(open(InvoiceAgingReportFragment.newInstance(2, "invoiceagingreport")), "\"number\":\"INV-1\"", "\"total\":\"100.00\"}]", "{\"age\":\"\\u003e90 Days\",\"total\":\"100.00\"}")
        // Each age in days maps to a bucket: up to 30, including a negative age, gives 0; 31 to 60
        // gives 1; 61 to 90 gives 2; 91 and above gives 3.
        assertEquals(listOf(0, 0, 1, 1, 2, 2, 3), listOf(-5L, 30L, 31L, 60L, 61L, 90L, 91L).map { InvoiceAgingReportFragment.ageOf(it) })
    }
}
