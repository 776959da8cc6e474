/*
 * Counts and totals sales documents per calendar year and quarter, dated by entrydate in local
 * time, as report type 18.
 */
package com.evdedor.Home

/**
 * Quarters report: the sales documents of each quarter, their count and total.
 */
class QuarterReportFragment : ReportFragment() {

    override fun reportType() = "18"

    override fun loadReport() {
        setTitle("QuarterVewKey", "Quarters Report")
        // (month + 2) / 3 in integer division maps months 1–3 to quarter 1 and 10–12 to quarter 4.
        // For May, (5 + 2) / 3 = 2.
        putRows("rows", invoices("SELECT strftime('%Y', i.entrydate / 1000, 'unixepoch', 'localtime') AS year, (CAST(strftime('%m', i.entrydate / 1000, 'unixepoch', 'localtime') AS INTEGER) + 2) / 3 AS quarter, COUNT(*) AS invoices, SUM(i.total) AS total FROM invoiceinfo i", SALES, "i.entrydate", " GROUP BY 1, 2 ORDER BY 1, 2"))
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String) = QuarterReportFragment().apply { arguments = ReportFragment.arguments(id, tag, 0) }
    }
}
