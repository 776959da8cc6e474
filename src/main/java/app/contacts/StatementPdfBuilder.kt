/*
 * Turns one contact's invoices or bills and their payments into a dated statement with a running
 * balance, and writes it as a CSV or a PDF. All the work starts in the constructor's init block.
 * It loads and sorts the entries, stores page "0" in reportData, and then writes the CSV or starts
 * the WebView render. In the PDF path, PdfWebViewClient reads reportData through the builder and
 * pushes it into the page's script. The script returns Base64 through PdfBridge, and finish runs
 * for both outputs. The WebView is kept in the shared AppConstants.webView, so starting another
 * render replaces it.
 */
package app.contacts

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import app.db.LocalRepository
import constants.AppConstants
import com.google.gson.Gson
import com.evdedor.Fragments.DownloadPdfCallback
import com.evdedor.Models.StatementData
import com.evdedor.Models.TemplateStyle
import com.evdedor.PDFActivity.PDFViewer
import com.evdedor.classes.AllFunction
import java.io.File
import kotlin.comparisons.compareValues
import java.util.Calendar
import java.util.Comparator

/**
 * Builds a contact's statement for fromMillis..toMillis (both 0: all dates): its invoices (or bills)
 * as charges and their payments as credits, by entry date with the running balance. transaction 1
 * lists only the outstanding amounts. viewer 0 renders the PDF through the shared pdfkit page
 * (invoice_pdf, like the other PDF builders), viewer 1 writes a CSV; the file is then opened, or
 * with a bitmap callback (template preview) its first page is handed back.
 */
class StatementPdfBuilder(
    private val activity: Activity,
    private val transaction: Int,
    private val viewer: Int,
    private val mode: Int,
    private val peoplePk: String,
    private val dateLabel: String,
    private val fromMillis: Long,
    private val toMillis: Long,
    private val contactType: Int,
    private val completionCallback: CompletionCallback?,
    private val downloadCallback: DownloadPdfCallback? = null,
    private val bitmapCallback: BitmapCallback? = null,
    private val templateStyles: ArrayList<TemplateStyle>? = null
) {

    /**
     * Same as the primary constructor but with no completion callback, for callers that only need
     * the download and bitmap callbacks.
     */
    constructor(activity: Activity, transaction: Int, viewer: Int, mode: Int, peoplePk: String, dateLabel: String, fromMillis: Long,
                toMillis: Long, contactType: Int, downloadCallback: DownloadPdfCallback, bitmapCallback: BitmapCallback, templateStyles: ArrayList<TemplateStyle>) :
            this(activity, transaction, viewer, mode, peoplePk, dateLabel, fromMillis, toMillis, contactType, null, downloadCallback, bitmapCallback, templateStyles)

    interface CompletionCallback {
        fun onFinished()
    }

    interface BitmapCallback {
        fun onBitmapReady(bitmap: Bitmap)
    }

    // The statement's pages, keyed by page number as a string; the page being rendered.
    val reportData = HashMap<String, HashMap<String, Any>>()
    /**
     * Stays 0 within this class, so only page "0" is filled and sent to the script.
     */
    var currentPage = 0
    private val preferences = activity.getSharedPreferences("MI_Pref", Activity.MODE_PRIVATE)
    private var contactName = ""

    /**
     * Constructing the builder is enough to produce and open or hand back the file, because
     * nothing else has to be called.
     */
    init {
        val rows = loadEntries()
        val lines = ArrayList<Map<String, Any>>()
        var balance = 0.0
        for (row in rows) {
            // Charges carry paid 0 and payments carry amount 0, so each row moves the balance one
            // way. Example: an invoice of 100 makes it 100, and a payment of 40 then makes it 60.
            balance += row.amount - row.paid
            lines.add(mapOf("date" to AllFunction.formatDate(row.entryDate, "dd-MM-yyyy"), "details" to row.msg,
                "amount" to row.amount, "paid" to row.paid, "balance" to balance, "status" to row.status, "currency" to row.selectedCurrency))
        }
        // balance_due is the last running balance, which equals total_amount minus total_paid.
        // With no rows, all three are 0.
        reportData[currentPage.toString()] = hashMapOf("pdf_type" to "statement", "customer" to contactName, "date_range" to dateLabel,
            "from" to fromMillis, "to" to toMillis, "contact_type" to contactType, "statement" to lines,
            "total_amount" to rows.sumOf { it.amount }, "total_paid" to rows.sumOf { it.paid }, "balance_due" to balance,
            "template_styles" to (templateStyles ?: ArrayList<TemplateStyle>()))
        // Only viewer 1 gives a CSV; any other value renders the PDF.
        if (viewer == 1) writeCsv(lines) else renderPdf()
    }

    /** The contact's invoices in the range and, for all transactions, the payments made on them. */
    private fun loadEntries(): ArrayList<StatementData> {
        val repo = LocalRepository(activity)
        repo.ensureInitialized()
        val rows = ArrayList<StatementData>()
        // Only when both bounds are 0 is the upper bound opened up; fromMillis 0 still serves as
        // the lower bound.
        val to = if (fromMillis == 0L && toMillis == 0L) Long.MAX_VALUE else toMillis
        val contact = repo.legacyHelper.getPersonDues(peoplePk).firstOrNull()
        // Null name parts are dropped. If first and last name are both blank, the organization is
        // used instead, and failing that, an empty name.
        contactName = listOfNotNull(contact?.firstName, contact?.lastName).joinToString(" ").trim().ifEmpty { contact?.organization ?: "" }
        for (invoice in repo.getInvoicePeople(peoplePk, fromMillis, to)) {
            val currency = invoice.selectedCurrency ?: ""
            val info = AllFunction.getCurrencyInfo(currency)
            val due = invoice.ammuntDue ?: 0.0
            // For the outstanding listing, fully paid or overpaid invoices (due of 0 or less) are
            // left out.
            if (transaction == 1 && due <= 0.0) continue
            // The amount column holds the amount still due for transaction 1, and the invoice
            // total otherwise. Missing values count as 0.
            rows.add(StatementData(invoice.entryDate ?: 0L, preferences.getString("InvoiceKey", "Invoice") + "# " + invoice.number,
                info[0], info[1], currency, if (transaction == 1) due else invoice.total ?: 0.0, 0.0, 0.0, invoice.invoiceStatus ?: "", ""))
            // Payments are skipped here, so the outstanding listing's balance is the sum of the
            // dues.
            if (transaction == 1) continue
            for (payment in repo.getInvoicePayments(invoice.pk)) {
                rows.add(StatementData(payment.entryDate ?: 0L, preferences.getString("PaymentKey", "Payment") + "# " + (payment.paymentNumber ?: ""),
                    info[0], info[1], currency, 0.0, payment.ammount ?: 0.0, 0.0, "", payment.paymentType ?: ""))
            }
        }
        // Sorting after all rows are added interleaves payments with invoices by date. Entries
        // with no date were given 0, so they come first.
        rows.sortWith(EntryDateComparator())
        return rows
    }

    /**
     * "/" is replaced so that the contact name cannot add a subdirectory. A later statement for
     * the same name overwrites the file.
     */
    private fun statementFile(extension: String): File =
        File(AllFunction.getPdfDirectory(activity), "Statement " + contactName.replace("/", "-") + "." + extension)

    private fun writeCsv(lines: List<Map<String, Any>>) {
        val file = statementFile("csv")
        val csv = StringBuilder("Date,Details,Amount,Paid,Balance,Status\n")
        for (line in lines) {
            // Every field is quoted and inner quotes are doubled, so a detail such as Say "hi"
            // becomes "Say ""hi""" and commas stay inside the field.
            csv.append(listOf("date", "details", "amount", "paid", "balance", "status")
                .joinToString(",") { "\"" + line[it].toString().replace("\"", "\"\"") + "\"" }).append("\n")
        }
        file.writeText(csv.toString())
        finish(file, "text/csv")
    }

    private fun renderPdf() {
        // The page and its assets are copied only when pdfkit.html is missing from the PDF
        // directory.
        if (!File(AllFunction.getPdfDirectory(activity), "pdfkit.html").exists()) {
            AllFunction(activity).copyPdfAssets(activity)
        }
        AppConstants.webView = WebView(activity)
        AppConstants.webView.settings.javaScriptEnabled = true
        AppConstants.webView.settings.allowFileAccess = true
        AppConstants.webView.addJavascriptInterface(PdfBridge(), "AndroidFunction")
        // A fresh flag per render, so each builder sends its data once.
        AppConstants.webView.webViewClient = PdfWebViewClient(booleanArrayOf(false), this)
        AppConstants.webView.loadUrl("file://" + AllFunction.getPdfDirectory(activity) + File.separator + "pdfkit.html")
    }

    /** The page hands back the finished PDF as Base64. */
    inner class PdfBridge {
        @JavascriptInterface
        fun onButtonClick(bytes: String) {
            val file = statementFile("pdf")
            file.writeBytes(Base64.decode(bytes, Base64.DEFAULT))
            activity.runOnUiThread { finish(file, "application/pdf") }
        }
    }

    private fun finish(file: File, type: String) {
        // Both callbacks fire before the file is opened or handed back.
        completionCallback?.onFinished()
        downloadCallback?.onDownloadComplete(file)
        if (bitmapCallback != null) {
            // For a CSV with a bitmap callback, no bitmap is produced, and the method still
            // returns without opening anything.
            if (type == "application/pdf") bitmapCallback.onBitmapReady(AllFunction.renderPdfPage(AllFunction.loadPdfFile(file.absolutePath), 0, 0))
            return
        }
        // The URI grants read access to the viewing app through the FileProvider under this
        // authority.
        val uri = FileProvider.getUriForFile(activity, "com.evdedor.miandroid.provider", file)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A PDF opens in the app's own PDFViewer with the path, URI, contact and title as extras.
        // A CSV is offered through a share chooser instead.
        if (type == "application/pdf") {
            intent.setClass(activity, PDFViewer::class.java).putExtra("comingFrom", mode).putExtra("path", file.absolutePath)
                .putExtra("pathUri", uri).putExtra("customer", contactName).putExtra("text", preferences.getString("StatementKey", "Statement"))
            activity.startActivity(intent)
        } else {
            activity.startActivity(Intent.createChooser(intent.setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri), contactName))
        }
    }

    class EntryDateComparator : Comparator<StatementData> {
        override fun compare(o1: StatementData, o2: StatementData): Int {
            // Orders by entryDate ascending.
            return compareValues(o1.entryDate, o2.entryDate)
        }
    }

    /**
     * Orders the same way as EntryDateComparator.
     */
    class EntryDateComparatorAlt : Comparator<StatementData> {
        override fun compare(o1: StatementData, o2: StatementData): Int {
            return compareValues(o1.entryDate, o2.entryDate)
        }
    }

    // Passes the current page's data to the loaded page's script, only on the first load.
    class PdfWebViewClient(private val hasRun: BooleanArray, private val builder: StatementPdfBuilder) : WebViewClient() {
        /**
         * The flag keeps the data from being sent again if the page reports finished more than
         * once. Gson turns the page map into a JSON literal that is passed straight to
         * invoice_pdf.
         */
        override fun onPageFinished(view: WebView, url: String) {
            if (!hasRun[0]) {
                hasRun[0] = true
                val json = Gson().toJson(builder.reportData[builder.currentPage.toString()])
                Log.e("PDF_DATA", "GENERATED: " + Calendar.getInstance().timeInMillis)
                AppConstants.webView.loadUrl("javascript:invoice_pdf($json)")
            }
        }
    }
}
