package com.evdedor.Home

/**
 * Sales (mode 0), purchases (mode 1) or profit (mode 2) by product: the line quantities and totals
 * per product; the profit is the sales total less the quantity at the product's buy price.
 */
class ProductReportFragment : ReportFragment() {

    override fun loadReport() {
        when (mode()) {
            1 -> setTitle("ProductPurchaseReportKey", "Purchase by Product Report")
            2 -> setTitle("ProductProfitReportKey", "Profit by Product Report")
            else -> setTitle("ProductSalesReportKey", "Sales by Product Report")
        }
        val total = if (mode() == 2) "SUM(l.total) - SUM(l.quantity * IFNULL(n.buypricecost, 0))" else "SUM(l.total)"
        putRows("rows", invoices("SELECT l.itemname AS item, SUM(l.quantity) AS quantity, $total AS total FROM itemlineinfo l JOIN invoiceinfo i ON i.pk = l.itemlinetoinvoice AND IFNULL(l.isdeleted, 0) = 0 LEFT JOIN newiteminfo n ON n.pk = l.itemlinetoitem", if (mode() == 1) BILLS else SALES, "i.entrydate", " GROUP BY l.itemname ORDER BY l.itemname"))
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String, mode: Int) = ProductReportFragment().apply { arguments = ReportFragment.arguments(id, tag, mode) }
    }
}
