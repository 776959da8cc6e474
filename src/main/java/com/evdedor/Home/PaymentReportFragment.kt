package com.evdedor.Home

/**
 * Payment report (mode 0, payments received on sales documents) or payment made (mode 2, payments
 * on bills), dated by the payment.
 */
class PaymentReportFragment : ReportFragment() {

    override fun loadReport() {
        if (mode() == 2) setTitle("PaymentMadeTitleKey", "Payment Made") else setTitle("PaymentReportKey", "Payment Report")
        putRows("rows", invoices("SELECT date(y.entrydate / 1000, 'unixepoch') AS date, i.number AS number, $CUSTOMER AS name, IFNULL(y.paymenttype, '') AS method, IFNULL(y.ammount, 0) AS total FROM paymentinfo y JOIN invoiceinfo i ON i.pk = y.paymenttoinvoice AND IFNULL(y.isdeleted, 0) = 0", if (mode() == 2) BILLS else SALES, "y.entrydate", " ORDER BY y.entrydate"))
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
