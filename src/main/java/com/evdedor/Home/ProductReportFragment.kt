package com.evdedor.Home

import android.content.Intent
import android.os.Bundle
import com.evdedor.Models.FilterMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ProductDetailLoader

/**
 * Sales (mode 0), purchases (mode 1) or profit (mode 2) by product: the line quantities and totals
 * per product; the profit is the sales total less the quantity at the product's buy price.
 */
class ProductReportFragment : ReportFragment() {

    override fun reportType() = if (mode() == 2) "19" else "14"

    /** The footers of types 14 and 19: the rows' quantity and total (profit); the report has no discount, stock or sales column. */
    override fun putPdfData(data: HashMap<String, Any>, totals: HashMap<String, Any>, dates: HashMap<String, Any>) {
        val total = arrayListOf(mapOf("total" to reportData["total"]))
        totals["quantity_total"] = AllFunction.formatQuantity(quantity)
        if (mode() == 2) totals.putAll(mapOf("all_discount" to arrayListOf<Any>(), "stock_total" to "", "all_profit" to total, "all_stock" to arrayListOf<Any>()))
        else totals.putAll(mapOf("discount_total" to arrayListOf<Any>(), "alltotal_total" to total))
    }

    override fun loadReport() {
        when (mode()) {
            1 -> setTitle("ProductPurchaseReportKey", "Purchase by Product Report")
            2 -> setTitle("ProductProfitReportKey", "Profit by Product Report")
            else -> setTitle("ProductSalesReportKey", "Sales by Product Report")
        }
        val total = if (mode() == 2) "SUM(l.total) - SUM(l.quantity * IFNULL(n.buypricecost, 0))" else "SUM(l.total)"
        val only = if (products.isEmpty()) "" else products.joinToString(", ", " AND l.itemlinetoitem IN (", ")") { "?" }
        putRows("rows", invoices("SELECT l.itemname AS item, SUM(l.quantity) AS quantity, $total AS total FROM itemlineinfo l JOIN invoiceinfo i ON i.pk = l.itemlinetoinvoice AND IFNULL(l.isdeleted, 0) = 0 LEFT JOIN newiteminfo n ON n.pk = l.itemlinetoitem", if (mode() == 1) BILLS else SALES, "i.entrydate", "$only GROUP BY l.itemname ORDER BY l.itemname", *products.toTypedArray()))
    }

    /** The products chosen in the report filter's product page (their pks; none: all). */
    private var products = arrayListOf<String>()

    /** The report filter: the customers (vendors for purchases) and the products. */
    override fun infoFilter() = "Product"

    override fun infoArguments() = Bundle().apply {
        putInt("contactType", if (mode() == 1) 1 else 0)
        // The product page takes the chosen products as the enabled ones of the product list.
        putParcelableArrayList("selectedProductList", ArrayList(ProductDetailLoader().loadProducts(requireActivity(), "All", "").filter { it.productId in products }.onEach { it.enabled = true }))
    }

    override fun onInfoFilter(data: Intent) {
        products = ArrayList(data.getParcelableArrayListExtra<FilterMenuModel>("selectedProductList").orEmpty().map { it.defaultName })
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String, mode: Int) = ProductReportFragment().apply { arguments = ReportFragment.arguments(id, tag, mode) }
    }
}
