package com.evdedor.Home

import android.content.Intent
import android.os.Bundle
import com.evdedor.Models.FilterMenuModel

/**
 * Payment report (mode 0, payments received on sales documents) or payment made (mode 2, payments
 * on bills), dated by the payment.
 */
class PaymentReportFragment : ReportFragment() {

    override fun reportType() = "15"

    override fun loadReport() {
        if (mode() == 2) setTitle("PaymentMadeTitleKey", "Payment Made") else setTitle("PaymentReportKey", "Payment Report")
        putRows("rows", filtered(invoices("SELECT date(y.entrydate / 1000, 'unixepoch', 'localtime') AS date, i.number AS number, $CUSTOMER AS name, IFNULL(y.paymenttype, '') AS method, IFNULL(y.ammount, 0) AS total FROM paymentinfo y JOIN invoiceinfo i ON i.pk = y.paymenttoinvoice AND IFNULL(y.isdeleted, 0) = 0", if (mode() == 2) BILLS else SALES, "y.entrydate", " ORDER BY y.entrydate")))
    }

    /** The payment methods chosen in the report filter's payment page (none: all). */
    private var methods = arrayListOf<FilterMenuModel>()

    private fun filtered(rows: List<Map<String, Any>>) = rows.filter { row -> methods.isEmpty() || methods.any { it.defaultName == row["method"] } }

    /** The report filter: the customers (vendors for payments made) and the payment types. */
    override fun infoFilter() = "Payment"

    override fun infoArguments() = Bundle().apply {
        putInt("contactType", if (mode() == 2) 1 else 0)
        putInt("reportFlag", mode())
        putParcelableArrayList("selectedList", methods)
    }

    override fun onInfoFilter(data: Intent) {
        methods = if (data.getBooleanExtra("isAllPaymentTypeSelected", false)) arrayListOf() else data.getParcelableArrayListExtra("selectedList") ?: arrayListOf()
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, tag: String, mode: Int) = PaymentReportFragment().apply { arguments = ReportFragment.arguments(id, tag, mode) }

        @JvmStatic
        fun paymentReceivedReportKey() = "PaymentReceivedReportColumns"

        @JvmStatic
        fun paymentMadeReportKey() = "PaymentMadeReportColumns"
    }
}
