package com.evdedor.Home

import com.evdedor.classes.AllFunction

/**
 * Tax report: the tax on sales documents (collected) and on bills (paid) within the range, and the
 * difference.
 */
class TaxReport : ReportFragment() {

    override fun reportType() = "20"

    /** Type 20's rows (the tax collected and paid) and its total, their difference. */
    override fun putPdfData(data: HashMap<String, Any>, totals: HashMap<String, Any>, dates: HashMap<String, Any>) {
        data["value"] = arrayListOf("collected", "paid").mapTo(ArrayList()) { mapOf("name" to it, "amount" to reportData[it]) }
        data["group_by_time_log"] = ""
        totals["tax_total"] = reportData["total"]!!
    }

    override fun loadReport() {
        setTitle("TaxReportKey", "Tax Report")
        val collected = sum(invoices("SELECT SUM(i.totaltaxamount) AS total FROM invoiceinfo i", SALES, "i.entrydate", ""), "total")
        val paid = sum(invoices("SELECT SUM(i.totaltaxamount) AS total FROM invoiceinfo i", BILLS, "i.entrydate", ""), "total")
        reportData["collected"] = AllFunction.formatAmount(collected)
        reportData["paid"] = AllFunction.formatAmount(paid)
        reportData["total"] = AllFunction.formatAmount(collected - paid)
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String) = TaxReport().apply { arguments = ReportFragment.arguments(id, tag, 0) }

        @JvmStatic
        fun taxReportKey() = "TaxReportColumns"
    }
}
