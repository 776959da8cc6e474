package com.evdedor.Home

import android.webkit.WebChromeClient
import android.webkit.WebViewClient

/**
 * Sales by category: the sold quantity and line totals of the sales documents per product category.
 */
class SalesByCategoryReportFragment : ReportFragment() {

    override fun webViewClient(): WebViewClient = PageFinishedWebClient(this)

    override fun chromeClient(): WebChromeClient = ConsoleLoggingChromeClient(this)

    override fun loadReport() {
        setTitle("CategorySalesReportKey", "Sales Report By Category")
        putRows("rows", invoices("SELECT IFNULL(c.name, '') AS category, SUM(l.quantity) AS quantity, SUM(l.total) AS total FROM itemlineinfo l JOIN invoiceinfo i ON i.pk = l.itemlinetoinvoice AND IFNULL(l.isdeleted, 0) = 0 LEFT JOIN newiteminfo n ON n.pk = l.itemlinetoitem LEFT JOIN categoryinfo c ON c.pk = n.itemtocategory", SALES, "i.entrydate", " GROUP BY 1 ORDER BY 1"))
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String) = SalesByCategoryReportFragment().apply { arguments = ReportFragment.arguments(id, tag, 0) }
    }
}
