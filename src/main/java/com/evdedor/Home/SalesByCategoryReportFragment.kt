/*
 * Sums the quantities and line totals of sales documents' item lines per product category.
 * loadReport's grouped query fills reportData's rows and total through putRows, and putPdfData
 * shapes that total as the footer of ReportGenerator's type 9 in its by-category form.
 */
package com.evdedor.Home

import android.webkit.WebChromeClient
import android.webkit.WebViewClient

/**
 * Sales by category: the sold quantity and line totals of the sales documents per product category.
 */
class SalesByCategoryReportFragment : ReportFragment() {

    override fun webViewClient(): WebViewClient = PageFinishedWebClient(this)

    override fun chromeClient(): WebChromeClient = ConsoleLoggingChromeClient(this)

    override fun reportType() = "9"

    /** Type 9 in its by-category form: the category and total columns, the total as the footer. */
    override fun putPdfData(data: HashMap<String, Any>, totals: HashMap<String, Any>, dates: HashMap<String, Any>) {
        dates["salesReportByCategory"] = 1
        data["label"] = arrayListOf(mapOf("key" to "customer"), mapOf("key" to "total"))
        // This form has no tax, shipping, paid or due figures, so these footers go as empty lists.
        for (key in listOf("all_tax_list_data", "all_shipping_cost_data", "all_amountpaid_data", "all_amountdue_data")) data[key] = arrayListOf<Any>()
        data["all_total_data"] = arrayListOf(mapOf("total" to reportData["total"]))
    }

    override fun loadReport() {
        setTitle("CategorySalesReportKey", "Sales Report By Category")
        // Lines marked deleted fail the join condition and drop out. Lines with no item or no
        // category share the empty category name, since GROUP BY 1 groups on the IFNULL'd name.
        putRows("rows", invoices("SELECT IFNULL(c.name, '') AS category, SUM(l.quantity) AS quantity, SUM(l.total) AS total FROM itemlineinfo l JOIN invoiceinfo i ON i.pk = l.itemlinetoinvoice AND IFNULL(l.isdeleted, 0) = 0 LEFT JOIN newiteminfo n ON n.pk = l.itemlinetoitem LEFT JOIN categoryinfo c ON c.pk = n.itemtocategory", SALES, "i.entrydate", " GROUP BY 1 ORDER BY 1"))
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String) = SalesByCategoryReportFragment().apply { arguments = ReportFragment.arguments(id, tag, 0) }
    }
}
