package com.evdedor.Home

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import app.filter2.FilterDialogFragment
import com.evdedor.Models.FilterMenuModel
import com.evdedor.miandroid.R

/**
 * Payment report (mode 0, payments received on sales documents) or payment made (mode 2, payments
 * on bills), dated by the payment.
 */
class PaymentReportFragment : ReportFragment() {

    override fun reportType() = "15"

    override fun loadReport() {
        if (mode() == 2) setTitle("PaymentMadeTitleKey", "Payment Made") else setTitle("PaymentReportKey", "Payment Report")
        putRows("rows", filtered(invoices("SELECT date(y.entrydate / 1000, 'unixepoch') AS date, i.number AS number, $CUSTOMER AS name, IFNULL(y.paymenttype, '') AS method, IFNULL(y.ammount, 0) AS total FROM paymentinfo y JOIN invoiceinfo i ON i.pk = y.paymenttoinvoice AND IFNULL(y.isdeleted, 0) = 0", if (mode() == 2) BILLS else SALES, "y.entrydate", " ORDER BY y.entrydate")))
    }

    /** The payment methods chosen in the filter dialog (none: all). */
    private var methods = arrayListOf<FilterMenuModel>()

    private fun filtered(rows: List<Map<String, Any>>) = rows.filter { row -> methods.isEmpty() || methods.any { it.defaultName == row["method"] } }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(Menu.NONE, R.id.imgFilterAction, Menu.NONE, preferences.getString("FiltersKey", "Filters"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.imgFilterAction) return super.onOptionsItemSelected(item)
        val dialog = FilterDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("comingFrom", "payment")
            putParcelableArrayList("selectedList", methods)
        }
        dialog.setTargetFragment(this, METHOD_FILTER)
        dialog.show(parentFragmentManager, "PaymentFilter")
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != METHOD_FILTER) return super.onActivityResult(requestCode, resultCode, data)
        methods = data?.getParcelableArrayListExtra("selectedList") ?: arrayListOf()
        reloadReport()
    }

    companion object {
        private const val METHOD_FILTER = 2

        @JvmStatic
        fun newInstance(id: Int, tag: String, mode: Int) = PaymentReportFragment().apply { arguments = ReportFragment.arguments(id, tag, mode) }

        @JvmStatic
        fun paymentReceivedReportKey() = "PaymentReceivedReportColumns"

        @JvmStatic
        fun paymentMadeReportKey() = "PaymentMadeReportColumns"
    }
}
