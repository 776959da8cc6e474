/*
 * Runs in a fixed order. Construction reads the documents, the company, the number format and the
 * title. init then either prints a receipt or builds each document's page data and target file, in
 * the same order. render loads the PDF page into a new WebView for the document at currentIndex.
 * The page answers through Bridge, which writes that file, advances currentIndex and renders the
 * next document. After the last one, handOn dispatches by mode. pdfData, files and currentIndex
 * are shared by these steps and are only read in that order.
 */
package com.evdedor.Invoice

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.sqlite.db.SimpleSQLiteQuery
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import app.analytics.PageCallback
import app.db.SyncDataService
import app.prefs.PrefKeys
import com.evdedor.Models.PrinterModel
import com.evdedor.Models.Settings
import com.evdedor.Models.TemplateStyle
import com.evdedor.PDFActivity.PDFViewer
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.FabricCrashlytics
import com.google.gson.Gson
import constants.AppConstants
import org.json.JSONArray
import org.json.JSONObject
import share.FileShareHelper
import java.io.File
import java.net.Socket
import java.util.UUID

/**
 * The documents' PDF: invoices, sales receipts and bills (invoiceinfo rows of type 0, 1 or 3, as
 * the table stores them). Each document's data (the company, the contact, number and dates, the
 * lines, taxes and totals as InvoiceCalculator works them out, notes and terms, under the titles
 * the company set) is handed to the PDF page's invoice_pdf (pdfkit.html in the app's PDF folder),
 * which hands the PDF back as Base64 through AndroidFunction.onButtonClick. Then, by mode: 1 e-mail
 * (the in-app form for the app's mail server, else the device's mail apps), 2 the viewer, 4
 * WhatsApp through the server to the contact's mobile, 10 the receipt on the chosen printer (no
 * PDF; the outcome is left in AppConstants.primaryStatus), 15 the first page as a bitmap (the
 * template preview, in its styles), any other mode shared. onDone runs once the work is handed on.
 * The e-mail goes to AppConstants.receiptEmail where the POS receipt set it, else to the contact.
 */
class InvoiceExporter private constructor(
    private val activity: Activity, private val mode: Int, private val type: Int, documentPks: ArrayList<String>,
    private val templateStyles: ArrayList<TemplateStyle>?, private val bitmapCallback: BitmapCallback?, private val onDone: () -> Unit
) {
    /**
     * The constructor for callers that only want the export done; no template styles and no bitmap
     * callback.
     */
    constructor(activity: Activity, mode: Int, type: Int, documentPks: ArrayList<String>, onDone: () -> Unit) :
            this(activity, mode, type, documentPks, null, null, onDone)

    /**
     * The template preview's constructor: only templateStyles and bitmapCallback go on, and onDone
     * does nothing.
     */
    constructor(activity: Activity, mode: Int, type: Int, documentType: Int, templateStyles: ArrayList<TemplateStyle>,
                settings: ArrayList<Settings>?, logo: Bitmap?, documentPks: ArrayList<String>, bitmapCallback: BitmapCallback) :
            this(activity, mode, type, documentPks, templateStyles, bitmapCallback, {})

    /** A number that the WhatsApp send goes to in place of the contact's mobile (the POS order's receipt). */
    var mobileNumber = ""

    fun interface BitmapCallback {
        /**
         * Called on the UI thread from handOn with the first page of files[0].
         */
        fun onBitmapReady(bitmap: Bitmap?)
    }

    private val preferences = activity.getSharedPreferences("MI_Pref", Activity.MODE_PRIVATE)
    /**
     * Pads the comma list with two empty fields so that indexes 0 to 2 exist; for example
     * "2,US,en" becomes [2, US, en, "", ""]. An empty setting gives ["", "", ""], whose empty
     * first field swaps in the defaults. Index 0 is the decimal digits, 1 the country and 2 the
     * language.
     */
    private val format = (AllFunction.getNumberFormatSettings() + ",,").split(",").let { if (it[0].isEmpty()) listOf("2", "US", "en") else it }
    /**
     * The first profile of the current company (id "1" when none is stored); null when there is
     * none, and every field then falls back to "".
     */
    private val company: CompanyProfile? = CompanyDetailLoader().getCompanyDetails(activity, preferences.getString(AppConstants.companyIdKey, "1"), "ONE").firstOrNull()
    /**
     * A pk with no invoiceinfo row is dropped, so documents, pdfData and files may hold fewer
     * entries than documentPks but stay in step with each other.
     */
    private val documents = documentPks.mapNotNull { row("SELECT i.*, IFNULL(p.organixation, '') AS org, TRIM(IFNULL(p.firstname, '') || ' ' || IFNULL(p.lastname, '')) AS contact," +
            " IFNULL(p.email, '') AS contact_email, IFNULL(p.mobileno, '') AS mobile, p.ba_street1, p.ba_street2, p.ba_city, p.ba_state, p.ba_zip, p.ba_country" +
            " FROM invoiceinfo i LEFT JOIN people p ON p.pk = i.invoicetopeople WHERE i.pk = ?", it) }
    /**
     * The kind of document gives the title used in the PDF, the file name and the e-mail texts:
     * type 1 gives "Sales Receipt", 3 gives "Bill", and any other gives "Invoice", each
     * overridable in the preferences.
     */
    private val title = when (type) {
        1 -> preferences.getString("SalesReceiptKey", "Sales Receipt")!!
        3 -> preferences.getString("BillTitleKey", "Bill")!!
        else -> preferences.getString("InvoiceKey", "Invoice")!!
    }

    /** Each document's page data and its file, in the order of the documents. */
    val pdfData = ArrayList<HashMap<String, Any>>()
    val files = ArrayList<File>()
    /**
     * The index of the document being drawn; it is shared by render, onPageFinished and Bridge.
     */
    var currentIndex = 0

    init {
        when {
            // With no readable document there is nothing to draw, so onDone runs at once.
            documents.isEmpty() -> onDone()
            // Printing uses only the first document. Its text is built on the calling thread, and
            // the socket write and onDone run on a new thread.
            mode == 10 -> receipt(documents[0]).let { Thread { print(it); onDone() }.start() }
            else -> {
                for (document in documents) {
                    pdfData.add(pageData(document))
                    // An export writes "<title># <number>.pdf" under the app storage's MI folder,
                    // for example "Invoice# 42.pdf". Mode 15 writes every document to the same
                    // static.pdf.
                    files.add(if (mode == 15) File(AllFunction.getPdfDirectory(activity), "static.pdf")
                        else File(AllFunction.getAppStoragePath(activity) + File.separator + "MI", title + "# " + document["number"] + ".pdf"))
                }
                // Only the first document is drawn here; Bridge starts the rest one by one.
                render()
            }
        }
    }

    /**
     * The first row of the query as column name to text, or null when nothing matches. Blobs
     * become Base64 and SQL nulls become "". When two columns share a name, the later one wins.
     */
    private fun row(sql: String, vararg args: Any?): Map<String, String>? =
        FabricCrashlytics.getInstance()!!.roomDatabase.query(SimpleSQLiteQuery(sql, args)).use { c ->
            if (!c.moveToFirst()) null else (0 until c.columnCount).associate {
                c.getColumnName(it) to (if (c.getType(it) == Cursor.FIELD_TYPE_BLOB) AllFunction.encodeToBase64(c.getBlob(it)) else c.getString(it) ?: "")
            }
        }

    private fun amount(value: Double) = AllFunction.formatAmount(value, format[0], format[2], format[1])

    /**
     * Category 14 for sales receipts, 17 for bills and 1 otherwise, the same codes email sends as
     * "selection". The totals are worked out again on every call.
     */
    private fun totals(document: Map<String, String>) =
        InvoiceCalculator(activity, when (type) { 1 -> 14; 3 -> 17; else -> 1 }, document["pk"]!!, format[2], format[1], format[0]).calculateTotals()

    /** The data invoice_pdf draws: the report, the PDF settings and the page size. */
    private fun pageData(document: Map<String, String>): HashMap<String, Any> {
        val totals = totals(document)
        // The logo column arrives Base64-encoded through row, and is "" when it is missing.
        val logo = row("SELECT companylogo FROM companiesinfo WHERE pk = ?", company?.companyId ?: RecordRows.currentCompanyPk(activity))?.get("companylogo") ?: ""
        // The document's own currency, else the company's; index 0 of the result fills
        // selected_currency and index 1 fills currency_code.
        val currency = AllFunction.getCurrencyInfo((document["selectedcurrency"] ?: "").ifEmpty { AllFunction.getCurrencyFromCompany() })
        val report = hashMapOf<String, Any>(
            "invoice_report_title" to title.uppercase(), "company_logo" to logo,
            "company_name_title" to (company?.companyAddress ?: ""), "street_1" to (company?.companyCity ?: ""), "street_2" to (company?.companyState ?: ""),
            "city" to (company?.companyWebsite ?: ""), "state" to (company?.companyTaxLabel ?: ""), "phone_no" to (company?.companyPhone ?: ""),
            "company_email" to (company?.companyZip ?: ""),
            "billing_address" to hashMapOf("billing_address_label" to preferences.getString("BillToKey", "Bill To:"),
                "billing_address_customer" to document["org"], "full_name" to document["contact"], "contact_email" to document["contact_email"],
                "billing_street_1" to document["ba_street1"], "billing_street_2" to document["ba_street2"], "billing_city" to document["ba_city"],
                "billing_state" to document["ba_state"], "billing_pin_code" to document["ba_zip"], "billing_country" to document["ba_country"],
                "billing_mobile_no" to document["mobile"]),
            "invoice_number_label" to "$title #", "invoice_number" to (document["number"] ?: ""),
            "invoice_date" to AllFunction.formatDate(document["entrydate"] ?: "0"), "due_date" to AllFunction.formatDate(document["duedate"] ?: "0"),
            "item_table" to (totals.primaryData + totals.secondaryData).map {
                // Quantity and discount go in as stored, while rate and amount are formatted with
                // the document's number settings.
                hashMapOf("item_name" to it.name, "item_quantity" to it.quantity, "item_rate" to amount(it.rate),
                    "item_discount" to it.discount, "item_amount" to amount(it.total))
            },
            "tax_table" to totals.taxList.map { hashMapOf("tax_name" to it.taxName + " (" + it.percentageDec + "%)", "tax_amount" to amount(it.total)) },
            "sub_total" to amount(totals.subtotal), "discount" to amount(totals.totalDiscount), "total" to amount(totals.grandTotal),
            "paid_amount" to amount(totals.paidAmount), "balance_due" to amount(totals.balanceAmount),
            "notes" to (document["notes"] ?: ""), "terms" to (document["terms"] ?: ""),
            "currency_code" to currency[1], "selected_currency" to currency[0], "lang_code" to format[2] + "-" + format[1],
            "mindecimaldigit" to format[0], "maxdecimaldigit" to format[0],
            "invoice_hyperlink" to preferences.getString("MoonInvoiceHyperlinkKey", "Created by Acme Billing")!!)
        // Only the first template style is used; with none, the margins are 40, 40, 30 and 50 and
        // the colours are the listed defaults.
        val style = templateStyles?.firstOrNull()
        val settings = hashMapOf<String, Any>("custom_template" to 0, "comman_layout" to hashMapOf(
            "selectedpagemargin" to hashMapOf("left_margin" to (style?.left ?: 40), "right_margin" to (style?.right ?: 40),
                "top_margin" to (style?.top ?: 30), "bottom_margin" to (style?.bottom ?: 50)),
            "selectedLineColor" to colour(style?.lineColor ?: "0 0 0 1"), "selectedFillColor" to colour(style?.fillColor ?: "0.827451 0.827451 0.827451 1"),
            "selectedFontColor" to colour(style?.fontColor ?: "0 0 0 1"), "selectedFillTextColor" to colour(style?.fillTextColor ?: "0 0 0 1"),
            "selectedregularfontstyle" to (style?.fontName ?: company?.fontName ?: "Arial").replace(" ", "").lowercase()))
        // The invoice's PDF settings as PDF Settings stores them: the pick made last, for invoices (settingsfor 1) or for all documents (0), else its default.
        val stored = SyncDataService(activity).legacyHelper
        val rows = JSONArray(AllFunction.getSettingsTemplate(1))
        // Only the templates available to all documents or to invoices count; for example
        // "estimate,invoice" splits into a list that holds "invoice".
        for (row in (0 until rows.length()).map { rows.getJSONObject(it) }.filter { it.getString("isAvailable").let { a -> a == "all" || "invoice" in a.split(",") } })
            // A stored value that is missing or not an integer falls back to the template's
            // defaultValue.
            settings[row.getString("DB_Key")] = stored.getDocumentSettingValue(1, 1, row.getString("DB_Key"), preferences.getString(PrefKeys.USER_ID, "1"))?.toIntOrNull() ?: row.getInt("defaultValue")
        // The style's paper size wins over the company's; empty or "1" gives A4, and anything else
        // gives LETTER.
        val paper = style?.paperSize ?: company?.paperSize
        return hashMapOf("invoice_report" to report, "PDFSettingsforInvoice" to settings, "platform" to "android", "customerID" to "",
            "pageSize" to if (paper.isNullOrEmpty() || paper == "1") "A4" else "LETTER", "title" to title + "# " + document["number"])
    }

    /**
     * The components are split on commas when there are any, else on spaces; for example "0 0 0 1"
     * gives four parts.
     */
    private fun colour(parts: String) = AllFunction.toColorString(AllFunction.splitString(parts, if (parts.contains(",")) "," else " "))

    private fun render() {
        val folder = AllFunction.getPdfDirectory(activity)
        // The page and its scripts are copied out of the assets only when pdfkit.html is not yet
        // in the PDF folder.
        if (!File(folder, "pdfkit.html").exists()) AllFunction(activity).copyPdfAssets(activity)
        val page = WebView(activity)
        // The page last created is kept in AppConstants.pdfWebView.
        AppConstants.pdfWebView = page
        page.settings.javaScriptEnabled = true
        page.settings.allowFileAccess = true
        page.addJavascriptInterface(Bridge(), "AndroidFunction")
        // A fresh flag for each WebView; render makes a new WebView per document, so each
        // document's data is pushed once.
        val loaded = booleanArrayOf(false)
        page.webViewClient = object : WebViewClient() {
            // Called again by the javascript: load itself; the data goes in once per document.
            override fun onPageFinished(view: WebView, url: String) {
                if (loaded[0]) return
                loaded[0] = true
                // Sends the current document's map as JSON to invoice_pdf; the page calls back
                // through AndroidFunction when its PDF is ready.
                view.loadUrl("javascript:invoice_pdf(" + Gson().toJson(pdfData[currentIndex]) + ")")
            }
        }
        page.loadUrl("file://" + folder + File.separator + "pdfkit.html")
    }

    inner class Bridge {
        /** The page's PDF as Base64: written to the current document's file; the next one is drawn, or the files go on. */
        @JavascriptInterface
        fun onButtonClick(bytes: String) {
            // JavaScript interface calls do not arrive on the UI thread, so only the file write
            // happens here. Missing folders are created first.
            files[currentIndex].apply { parentFile?.mkdirs() }.writeBytes(Base64.decode(bytes, Base64.DEFAULT))
            // Back on the UI thread, because render builds a WebView. With two documents, the
            // first call raises the index to 1 and draws the second; the next call reaches 2 and
            // hands on.
            activity.runOnUiThread { if (++currentIndex < pdfData.size) render() else handOn() }
        }
    }

    private fun handOn() {
        // The viewer, WhatsApp, the bitmap and sharing all take only the first file; e-mail
        // attaches them all.
        val file = files[0]
        when (mode) {
            1 -> email()
            2 -> activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri(file), "application/pdf").setClass(activity, PDFViewer::class.java)
                .putExtra("path", file.absolutePath).putExtra("text", file.nameWithoutExtension).putExtra("showEmail", true)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            4 -> whatsApp(documents[0], file)
            15 -> bitmapCallback?.onBitmapReady(AllFunction.renderPdfPage(AllFunction.loadPdfFile(file.absolutePath), 0, 0))
            else -> FileShareHelper(activity).share(file, file.nameWithoutExtension)
        }
        // Runs once the intent is started or the request is made, not when the mail or message has
        // gone.
        onDone()
    }

    /**
     * Each file is shared as a content URI through the app's FileProvider authority, with read
     * permission granted on the intent.
     */
    private fun uri(file: File) = FileProvider.getUriForFile(activity, "com.evdedor.miandroid.provider", file)

    /** The company's e-mail text for the document's kind (or the default), its tags filled. */
    private fun fill(text: String?, fallback: String, document: Map<String, String>) =
        (if (text.isNullOrBlank() || text == "null") fallback else text)
            .replace("<customer>", document["org"]!!.ifEmpty { document["contact"]!! }).replace("<vendor>", document["org"]!!.ifEmpty { document["contact"]!! })
            .replace("<invoice#>", document["number"]!!).replace("<bill#>", document["number"]!!).replace("<total>", amount(totals(document).grandTotal))
            .replace("<date>", AllFunction.formatDate(document["entrydate"] ?: "0")).replace("<notes>", document["notes"] ?: "")
            .replace("<company>", company?.companyAddress ?: "")

    private fun email() {
        val document = documents[0]
        // Each document kind has its own company body; a blank text, or the text "null", falls
        // back to the default shown here.
        val body = fill(when (type) { 1 -> company?.salesEmailFormat; 3 -> company?.billEmailBody; else -> company?.invoiceEmailFormat },
            "Dear <customer> \n\n$title#: <invoice#> \n\n$title Total Amount: <total>", document)
        val subject = fill(when (type) { 1 -> company?.salesEmailSubject; 3 -> company?.billEmailSubject; else -> company?.invoiceEmailSubject },
            "$title #<invoice#> from <company>", document)
        val cc = (when (type) { 1 -> company?.salesCcList; 3 -> company?.billCcList; else -> company?.invoiceCcList })?.firstOrNull() ?: ""
        val bcc = (when (type) { 1 -> company?.salesBccList; 3 -> company?.billBccList; else -> company?.invoiceBccList })?.firstOrNull() ?: ""
        // Only the exact setting "Moon Mail Server" opens the in-app form; any other value uses
        // the device's mail apps.
        if (preferences.getString("email_server", "System Default") == "Moon Mail Server") {
            // The POS receipt's address wins over the contact's; the caller of the POS constructor
            // empties it again in its callback.
            activity.startActivity(Intent(activity, CustomEmail::class.java).putExtra("To", AppConstants.receiptEmail.ifEmpty { document["contact_email"] }).putExtra("Subject", subject)
                .putExtra("Body", body).putExtra("path", files[0].absolutePath).putStringArrayListExtra("filesURI", ArrayList(files.map { it.absolutePath }))
                .putExtra("FileName", files[0].name).putExtra("FileType", "PDF").putExtra("emailcc", cc).putExtra("emailbcc", bcc)
                .putExtra("selection", when (type) { 1 -> "14"; 3 -> "17"; else -> "1" }).putExtra("paymentSelection", when (type) { 1 -> "sales"; 3 -> "bill"; else -> "invoice" })
                .putExtra("uniqueidentifier", document["uniqueidentifier"]).putExtra("state", document["number"]))
        } else {
            // ACTION_SEND_MULTIPLE so that all the rendered files go as attachments, each as a
            // content URI.
            val mail = Intent(Intent.ACTION_SEND_MULTIPLE).setType("application/pdf").putExtra(Intent.EXTRA_EMAIL, arrayOf(AppConstants.receiptEmail.ifEmpty { document["contact_email"] }))
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files.map { uri(it) })).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (cc.isNotEmpty()) mail.putExtra(Intent.EXTRA_CC, cc.split(",").toTypedArray())
            if (bcc.isNotEmpty()) mail.putExtra(Intent.EXTRA_BCC, bcc.split(",").toTypedArray())
            activity.startActivity(Intent.createChooser(mail, preferences.getString("ChooseKey", "Choose")))
        }
    }

    /** The PDF sent through the server's WhatsApp route to the contact's mobile. */
    private fun whatsApp(document: Map<String, String>, file: File) {
        // Without a network a message is shown and nothing is sent, but handOn still calls onDone.
        if (!AllFunction.isNetworkAvailable(activity)) {
            Toast.makeText(activity, preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."), Toast.LENGTH_LONG).show()
            return
        }
        // mobileNumber, when set, replaces the contact's mobile. The contact name is the
        // organisation, else the person's name.
        val form = hashMapOf("mobile_no" to mobileNumber.ifEmpty { document["mobile"]!! }, "company_id" to (company?.companyId ?: ""), "number" to document["number"]!!,
            "total_amount" to totals(document).grandTotal.toString(), "module_type" to title, "paynow_view_link" to "",
            "contact_name" to document["org"]!!.ifEmpty { document["contact"]!! }, "note" to (document["notes"] ?: ""),
            "terms_and_conditions" to (document["terms"] ?: ""), "is_paynow_link" to "0")
        // The server's answer is shown as a toast; whether it succeeded is not passed on.
        ApiRequest(activity, PageCallback { result, _ -> showAnswer(activity, result) }, true)
            .uploadWithFiles(form, arrayListOf(file), 1, ApiConstants.whatsappSendUrl, true)
    }

    /** The receipt's text for a receipt printer: the company, the document, its lines and totals. */
    private fun receipt(document: Map<String, String>): String {
        val totals = totals(document)
        val width = preferences.getInt("printerSize", 48)
        // Pads each row to the printer width with the amount on the right. For example, with width
        // 48 and right "12.50", the left text is cut to 42 characters and padded to 43, so the row
        // is 48 characters long.
        val line = { left: String, right: String -> left.take(width - right.length - 1).padEnd(width - right.length) + right + "\n" }
        val text = StringBuilder((company?.companyAddress ?: "") + "\n" + title + "# " + document["number"] + "\n" + AllFunction.formatDate(document["entrydate"] ?: "0") + "\n\n")
        for (item in totals.primaryData + totals.secondaryData)
            // Each line reads as name, quantity, "x", rate, with the line total on the right.
            text.append(line(item.name + " " + AllFunction.formatNumber(item.quantity, format[0], format[2], format[1]) + " x " + amount(item.rate), amount(item.total)))
        text.append("\n").append(line(preferences.getString("SubTotalKey", "Sub Total")!!, amount(totals.subtotal)))
        // The order's discount: its name as the order used it (else the word), its rate when a percentage, and what it takes off.
        if (totals.discount != 0.0) {
            // The order's discount name is looked up by the document pk in extra1; a blank or
            // missing name falls back to the Discount label.
            val name = row("SELECT name FROM useddiscountinfo WHERE extra1 = ? AND categoryid = '1' AND IFNULL(isdeleted, 0) = 0", document["pk"])?.get("name")
            val rate = if (totals.discounttype == "P") " " + AllFunction.formatNumber(totals.taxAmount, format[0], format[2], format[1]) + "%" else ""
            text.append(line((name.takeUnless { it.isNullOrBlank() } ?: preferences.getString("DiscountKey", "Discount")!!) + rate, "-" + amount(totals.discount)))
        }
        // One row per tax, then the grand total, followed by blank lines that feed the paper.
        for (tax in totals.taxList) text.append(line(tax.taxName, amount(tax.total)))
        return text.append(line(preferences.getString("TotalKey", "Total")!!, amount(totals.grandTotal))).append("\n\n\n").toString()
    }

    /** Printed on the chosen printer (network, or Bluetooth without an address); none chosen asks for one. */
    private fun print(receipt: String) {
        val setup = preferences.getString("SetupPrinterTitleKey", "Please setup printer from settings")
        // The chosen printer is stored as JSON of PrinterModel; an empty value means none was
        // chosen.
        val saved = preferences.getString("selected_printer", "") ?: ""
        AppConstants.primaryStatus = try {
            if (saved.isEmpty()) setup else {
                val printer = Gson().fromJson(saved, PrinterModel::class.java)
                // An empty ip selects Bluetooth by deviceAddress over an RFCOMM socket; otherwise
                // a TCP socket to ip and port is used.
                val out = if (printer.ip.isEmpty()) BluetoothAdapter.getDefaultAdapter().getRemoteDevice(printer.deviceAddress)
                    .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).apply { connect() }.outputStream
                else Socket(printer.ip, printer.port.toInt()).getOutputStream()
                // The text is encoded with the IBM437 charset, and the stream is closed after
                // writing.
                out.use { it.write(receipt.toByteArray(charset("IBM437"))) }
                "Printing..."
            }
        } catch (e: Exception) {
            // Any failure, such as a bad port, no Bluetooth device or a refused connection, leaves
            // the setup message in place of "Printing...".
            setup
        }
    }

    companion object {
        /** The server's answer to a send: its message shown; true when it was sent (status 200). */
        @JvmStatic
        fun showAnswer(activity: Activity, result: String): Boolean {
            // A result that is not JSON gives a null answer: the network error message is shown
            // and false is returned.
            val answer = try { JSONObject(result) } catch (e: Exception) { null }
            // A JSON answer without "msg" shows an empty toast.
            val message = answer?.optString("msg") ?: activity.getSharedPreferences("MI_Pref", Activity.MODE_PRIVATE)
                .getString("NetworkErrorKeyMessage", "The Internet connection not available.")
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            return answer?.optInt("status") == 200
        }
    }
}
