/*
 * Lists sales or bill documents, chosen by the mode argument, each with its total, paid amount and
 * balance. It also stores the summed paid and balance in reportData as formatted amounts.
 */
package com.evdedor.Home

import com.evdedor.classes.AllFunction

/**
 * Sales report (mode 0) or bill report (mode 3): each document of that type with its total, paid
 * amount and balance.
 */
class InvoiceReportFragment : ReportFragment() {

    override fun reportType() = "10"

    override fun loadReport() {
        if (mode() == BILLS) setTitle("BillReportTitleKey", "Bill Report") else setTitle("SalesReportTitleKey", "Sales Report")
        // entrydate is in milliseconds, so it is divided by 1000 for unixepoch. Nulls count as 0,
        // so total 100 and paid 40 give a balance of 60.
        val rows = invoices("SELECT i.number AS number, date(i.entrydate / 1000, 'unixepoch', 'localtime') AS date, $CUSTOMER AS name, IFNULL(i.invoicestatus, '') AS status, IFNULL(i.total, 0) AS total, IFNULL(i.ammountpaid, 0) AS paid, IFNULL(i.total, 0) - IFNULL(i.ammountpaid, 0) AS balance FROM invoiceinfo i", mode(), "i.entrydate", " ORDER BY i.entrydate")
        putRows("rows", rows)
        // The sums are taken from the rows just loaded, so they must follow the query.
        reportData["paid"] = AllFunction.formatAmount(sum(rows, "paid"))
        reportData["balance"] = AllFunction.formatAmount(sum(rows, "balance"))
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String, mode: Int) = InvoiceReportFragment().apply { arguments = ReportFragment.arguments(id, tag, mode) }

        @JvmStatic
        fun invoiceReportKey() = "InvoiceReportColumns"

        @JvmStatic
        fun billReportKey() = "BillReportColumns"
    }
}
