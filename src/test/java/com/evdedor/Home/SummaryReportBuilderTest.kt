/*
 * Feeds SummaryReportBuilder.buildSummaryReport a section header and a list of label/values maps,
 * then reads back the rows it builds. Within a section the total row moves to the end and is the
 * only bold one. In Sales, Gross Sale takes that place rather than the row labelled Total. A value
 * given as a list is still kept as a row. An expense section whose only entry has an empty list
 * gives null instead of a report.
 */
package com.evdedor.Home

import com.evdedor.Models.SummaryReportChildData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The summary report's sections: the total row last and bold, Gross Sale as the Sales total, empty sections left out. */
@RunWith(RobolectricTestRunner::class)
class SummaryReportBuilderTest {

    /**
     * One input entry, keyed "label" and "values" as the builder reads them.
     */
    private fun row(label: String, values: Any) = mapOf<String, Any?>("label" to label, "values" to values)

    /**
     * Builds a section and returns the rows held in the result's value; the result must not be
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(header: String, vararg values: Map<String, Any?>) =
        SummaryReportBuilder().buildSummaryReport(header, arrayListOf(*values))!!.value as List<SummaryReportChildData>

    @Test
    fun sectionsPutTheirTotalLastAndDropEmptyRows() {
        val invoices = rows("Invoices", row("total", "150"), row("Paid", "100"), row("Due", "50"))
        assertEquals(listOf("Paid", "Due", "total"), invoices.map { it.header })
        assertEquals(listOf(0, 0, 1), invoices.map { it.isBold })

        // Gross Sale comes first here but ends last and bold; "Total" stays an ordinary row.
        val sales = rows("Sales", row("Gross Sale", "90"), row("Total", "80"), row("Refunds", "10"))
        assertEquals(listOf("Total", "Refunds", "Gross Sale"), sales.map { it.header })
        assertEquals(listOf(0, 0, 1), sales.map { it.isBold })

        assertEquals(listOf("Fuel"), rows("Expenses", row("Fuel", arrayListOf(12.0))).map { it.header })
        assertNull(SummaryReportBuilder().buildSummaryReport("Expenses", arrayListOf(row("Rent", arrayListOf<Any>())), isExpense = true))
    }
}
