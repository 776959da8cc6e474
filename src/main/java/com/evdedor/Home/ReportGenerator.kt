/*
 * Produces a report as a PDF rendered in a hidden WebView, or, for print type 10, as ESC/POS text
 * on a printer. Construction trims total rows from the summary sections and then starts PrintTask,
 * which connects the printer or calls buildInvoiceReport. That method merges
 * buildTemplateSettings, buildInvoiceParams and buildReportParams into pageMap, and for the
 * dashboard summary it starts printSummaryReport on its own thread. For PDFs, loadPdfWebView loads
 * pdfkit.html, PdfPageClient sends the page data to the page script, and PdfBridge saves the
 * returned Base64 PDF to filePath, then loads the next page or finishes. The dialog, output
 * stream, pageCount and pagesDone are fields these steps share.
 */
package com.evdedor.Home

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.GsonBuilder
import constants.AppConstants
import java.util.Calendar
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Message
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDao
import com.evdedor.classes.CompanyProfile
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.billing.BitmapPrinterEncoder
import app.billing.EscPosCommands
import app.db.LocalRepository
import app.db.SyncDataService
import com.evdedor.db.model.TableCompaniesInfo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import android.bluetooth.BluetoothManager
import androidx.appcompat.app.AppCompatActivity
import com.evdedor.miandroid.R
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import android.bluetooth.BluetoothSocket
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import analytics.Events
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.evdedor.Models.PrinterModel
import share.FileShareHelper
import java.io.File
import java.io.IOException
import java.net.Socket
import java.util.UUID
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection
import org.json.JSONArray
import android.util.Base64
import android.webkit.JavascriptInterface
import app.billing.BackgroundTask
import java.nio.charset.StandardCharsets

@Suppress("OVERRIDE_BY_INLINE", "ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR",
    "DEPRECATED_IDENTITY_EQUALS"
)
/**
 * Constructing the object starts the job, because the last init block executes PrintTask; callers
 * make no separate start call. The constructor's viewType becomes both dashboardType and
 * printType.
 */
class ReportGenerator(
    activity: Activity,
    reportData: HashMap<String, Any>,
    dateRangeMap: HashMap<String, Any>,
    viewType: Int,
    callback: Callback2
) {
    /**
     * Passes the data of the current page to the PDF page script, only the first time the page finishes loading.
     */
    class PdfPageClient(
        private val loaded: BooleanArray,
        private val generator: ReportGenerator
    ) : WebViewClient() {
        /**
         * onPageFinished can fire more than once for one load, so the one-element array records
         * that the data was already sent. loadPdfWebView gives each new WebView a fresh array, so
         * each WebView sends its page once.
         */
        override fun onPageFinished(view: WebView, url: String) {
            if (!loaded[0]) {
                loaded[0] = true
                // serializeSpecialFloatingPointValues lets NaN and infinite doubles through as
                // literals, where default Gson throws IllegalArgumentException on them.
                // currentPage is pagesDone, so the first load sends pageMap["0"].
                val data = GsonBuilder().serializeSpecialFloatingPointValues().create()
                    .toJson(generator.pageMap[generator.currentPage.toString()])
                Log.e("PDF_DATA", "GENERATED: " + Calendar.getInstance().timeInMillis)
                // The script runs on the generator's page, AppConstants.pdfWebView.
                AppConstants.pdfWebView.loadUrl("javascript:invoice_pdf($data)")
            }
        }
    }

    /**
     * Used for preferences, resources, dialogs, runOnUiThread and file paths; dialog dismissals
     * check activity.isDestroyed first.
     */
    private var activity: Activity = activity

    /**
     * Completion hook; which step calls it depends on the print type (see Callback2).
     */
    private var callback: Callback2 = callback

    /**
     * The constructor's viewType. Value 10 marks the dashboard printout in buildInvoiceReport, and
     * it is the only value for which connectPrinter's no-printer branch closes the dialog.
     */
    private var dashboardType = viewType

    /**
     * Report content under keys such as report_type, report_title, total, filter_date, value,
     * pdf_data and the summary sections. report_type, compared as text, picks the branch in every
     * builder below.
     */
    private var reportData: HashMap<String, Any> = reportData

    /**
     * Filter inputs for the job: columns (the column names chosen on screen), reportFlag,
     * statusFilter, salesReportByCategory, and minEntryDate/maxEntryDate in milliseconds.
     */
    private var dateRangeMap: HashMap<String, Any> = dateRangeMap

    // The page the PDF page script is drawing: the pages done so far.
    private val currentPage: Int get() = pagesDone

    // The report screens' completion callbacks (ToastUiCallback, ReadyCallback …) implement this.
    interface ResultCallback2 : Callback2

    /**
     * Every localized label comes from this store as getString(key, default), so a key that is not
     * stored yields the English default written beside it.
     */
    private var preferences: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    /**
     * Paths of the PDFs this generator produced. buildInvoiceReport appends filePath on each run,
     * and SummaryReportFragment's opener passes the whole list to the viewer.
     */
    var generatedFiles = ArrayList<String>()

    /**
     * Company profile rows for the selected company, and the builders read items[0]. With an empty
     * list, buildInvoiceReport returns early and printSummaryReport fails inside its try block.
     */
    private var items = ArrayList<CompanyProfile>()

    /**
     * Created and shown in PrintTask.onPreExecute. Each dismissal checks isShowing and
     * activity.isDestroyed, because dismissing a dialog whose activity is gone can throw.
     */
    var progressDialog: ProgressDialog? = null

    private var allFunction = AllFunction(activity)

    /**
     * Target of PdfBridge's writes. It stays empty until buildInvoiceReport sets it, and
     * SummaryReportFragment's opener checks for that before opening.
     */
    var filePath: String = ""

    /**
     * Set in init from AllFunction.toDecimalPlacesRoundID: the first comma-separated part is the
     * digit count, the second the country code and the third the language code.
     */
    private var decimalDigits: String = ""

    private var languageCode: String = ""

    private var countryCode: String = ""

    /**
     * Chooses formatDateByType's style. It starts at 1, and buildInvoiceReport overwrites it with
     * the Date_format setting before formatDateByType is used.
     */
    private var dateFormat = 1

    /**
     * Number of pages to render, set from pageMap.size in onPostExecute. PdfBridge stops loading
     * pages once pagesDone reaches it.
     */
    private var pageCount = 0

    private var pageCount1 = 0

    /**
     * Taken from BluetoothManager at construction; connectPrinter replaces it with
     * BluetoothAdapter.getDefaultAdapter() before it looks up the device.
     */
    private var bluetoothAdapter: BluetoothAdapter =
        (activity.getSystemService(AppCompatActivity.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    private var bluetoothDevice: BluetoothDevice? = null

    /**
     * Printer stream used through outputStream!! by every write helper. When no printer is
     * connected those helpers throw NullPointerException, which is not the IOException they catch,
     * so printSummaryReport checks for null and returns first.
     */
    private var outputStream: OutputStream? = null

    /**
     * Characters per printed line. It is 48 until onPreExecute reads printerSize, and it sets the
     * separator width, the column padding and the wrap width.
     */
    private var charsPerLine = 48

    private var sectionData: HashMap<String, HashMap<String, Any>>

    // Takes the printer stream, notifies the caller and starts printing
    private val handler: Handler = object : Handler() {
        // handleMessage runs on the looper of the thread that created the generator, because
        // Handler() binds to the current thread's looper. connectPrinter reaches it through
        // runOnUiThread after a Bluetooth socket is ready.
        override fun handleMessage(msg: Message) {
            try {
                // If printerSocket is unset or its stream cannot be obtained, the exception is
                // swallowed and the earlier outputStream stays in use.
                outputStream = AppConstants.printerSocket.outputStream
                AppConstants.printerOutputStream = AppConstants.printerSocket.outputStream
            } catch (e: Exception) {
                // keep the current stream
            }
            // The status and the callback come before printing, so the caller is notified while
            // the report is still being written.
            AppConstants.printStatus = "Printing..."
            callback.onFinished()
            // printReport is buildInvoiceReport. For the dashboard summary it also starts
            // printSummaryReport on a separate thread, so the dialog check below can run before
            // the printout ends.
            printReport()
            if (progressDialog != null) {
                val dialog: Dialog = progressDialog!!
                if (dialog.isShowing && !activity.isDestroyed) {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Property initializers and init blocks run in textual order. This block therefore sees
     * preferences, items' declaration and the fields above it, but not pageMap or printType, which
     * are declared further down.
     */
    init {
        // The company key defaults to "1" when none is selected; the result becomes items, read as
        // items[0] by the builders.
        items = CompanyDao().getCompanyDetails(this.activity, preferences.getString(AppConstants.selectedCompanyKey, "1"), "ONE")
        val decimalSettings: String = AllFunction.toDecimalPlacesRoundID()
        // The settings string must split into at least three comma-separated parts, or the index
        // reads below throw ArrayIndexOutOfBoundsException and construction fails.
        val parts = decimalSettings.split(",".toRegex()).toTypedArray()

        sectionData = HashMap()
        decimalDigits = parts[0]
        languageCode = parts[2]
        countryCode = parts[1]

        // Remove the total row from each section's data
        if (reportData.containsKey("sales")) {
            // The section must be a TreeMap whose data_value is an ArrayList of maps, as
            // SummaryReportFragment stores them. Any other type throws ClassCastException during
            // construction.
            val  section = reportData["sales"] as TreeMap<String, Any>
            if (section.containsKey("data_value")) {
                val  resultList = section["data_value"] as ArrayList<Map<String, Any>>
                var totalRow: Map<String, Any> = HashMap()
                for (row in resultList) {
                    // Every row needs a label, since row["label"]!! throws on a row without one.
                    // The sales total row is matched by the GrossSaleTitleKey label.
                    if (row["label"]!! == preferences.getString("GrossSaleTitleKey", "Gross Sale")) {
                        totalRow = row
                    }
                }
                // Only the last row whose label matches is removed; if none matches, totalRow stays an
                // empty map that the list doesn't contain, so the list is left unchanged.
                resultList.remove(totalRow)
            }
        }

        // Same trimming for expenses, matching the TotalKey label. For a list such as Rent 100,
        // Fuel 30, Total 130, the printout receives Rent 100 and Fuel 30.
        if (reportData.containsKey("expenses")) {
            val  section = reportData["expenses"] as TreeMap<String, Any>
            if (section.containsKey("data_value")) {
                val  resultList = section["data_value"] as ArrayList<Map<String, Any>>
                var totalRow: Map<String, Any> = HashMap()
                for (row in resultList) {
                    if (row["label"]!! == preferences.getString("TotalKey", "Total")) {
                        totalRow = row
                    }
                }
                resultList.remove(totalRow)
            }
        }

        // payment_received follows the same rule. top_customers and outstanding are not trimmed,
        // so all their rows, any Total row included, reach the printout.
        if (reportData.containsKey("payment_received")) {
            val  section = reportData["payment_received"] as TreeMap<String, Any>
            if (section.containsKey("data_value")) {
                val  resultList = section["data_value"] as ArrayList<Map<String, Any>>
                var totalRow: Map<String, Any> = HashMap()
                for (row in resultList) {
                    if (row["label"]!! == preferences.getString("TotalKey", "Total")) {
                        totalRow = row
                    }
                }
                resultList.remove(totalRow)
            }
        }
    }

    interface Callback {
        fun onFinished()
    }






    /**
     * Writes the dashboard summary to the printer in a fixed order: logo, the company header lines
     * the template settings enable, the date range, then the outstanding, top customers, sales,
     * payment received and expenses sections, the final amount and a thank-you footer, ending with
     * feed-and-cut and flush. It runs on its own thread, and the finally block dismisses the
     * progress dialog however it ends.
     */
    private fun printSummaryReport(
        invoiceValues: HashMap<String, Any>,
        salesArraylist: ArrayList<*>,
        listCustomer: ArrayList<*>,
        listSales: ArrayList<*>,
        listPaymentReceived: ArrayList<*>,
        listExpenses: ArrayList<*>,
        listFinal: ArrayList<*>
    ) {
        try {
            // The settings are built before the stream check, so their database reads happen even
            // when nothing is printed. Their Int flags of 1 gate the header lines below.
            val settings = buildTemplateSettings()

            // Without a stream nothing is printed; the return still passes through finally, which
            // closes the dialog.
            if (outputStream == null) return

            // The repository is used only for the company's logo bytes, and its cache is cleared
            // right after; the text fields come from items[0].
            val localDb: LocalRepository = SyncDataService(activity)
            localDb.ensureInitialized()
            val tableCompaniesInfo: TableCompaniesInfo = localDb.getCompanyByPk(items[0].companyId)
            localDb.clearCache()

            // ================= ALIGN CENTER =================
            outputStream!!.write(EscPosCommands.ALIGN_CENTER)

            // ================= TITLE =================
            writeBytes(EscPosCommands.applyLargeBoldFont())
            // A large bold, centered title. Each text line is followed by writeInitCommand, which
            // writes a LINE_FEED to end it.
            sendMessage(
                preferences.getString("SummaryReportKey", "Summary Report")!!
            )
            writeInitCommand()

            try {

                val logoBytes = tableCompaniesInfo.companyLogo

                // Logos of five bytes or fewer are skipped; a decoding or encoding failure is
                // printed and the header continues without a logo.
                if (logoBytes != null && logoBytes.size > 5) {

                    // decodeStream returns null for bytes it cannot decode. bitmap.compress then
                    // throws, and the catch below skips the logo.
                    val bitmap =
                        BitmapFactory.decodeStream(
                            ByteArrayInputStream(logoBytes)
                        )

                    val stream = ByteArrayOutputStream()

                    bitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        stream
                    )



                    outputStream!!.write(EscPosCommands.PRINT_TEST_PAGE)

                    // The image goes out as raster bytes from BitmapPrinterEncoder, and the line
                    // feed after it starts the text on a new line.
                    outputStream!!.write(
                        BitmapPrinterEncoder.toRasterBytes(bitmap)
                    )

                    writeInitCommand()
                }

            } catch (e: Exception) {

                e.printStackTrace()
            }

            // Header values come from items[0]. Optional fields that are null become "", so the
            // checks below treat a missing value and a blank one the same way.
            val C_Name = items[0].companyAddress
            val C_City = if (items[0].companyCity != null) items[0].companyCity else ""
            val C_State = if (items[0].companyState != null) items[0].companyState else ""
            val C_Website = if (items[0].companyWebsite != null) items[0].companyWebsite else ""
            val C_Zip = if (items[0].companyLogo != null) items[0].companyLogo else ""
            val C_TaxLabel = if (items[0].companyTaxLabel != null) items[0].companyTaxLabel else ""
            val C_Country = if (items[0].companyCountry != null) items[0].companyCountry else ""
            // These values are not defaulted; the isNullOrEmpty checks below skip their lines when
            // they are null.
            val registrationNumber = items[0].businessNumber
            val taxId = items[0].companyType
            val C_Phone = if (items[0].companyPhone != null) items[0].companyPhone else ""
            val C_Mobile = items[0].mobileNumber
            val C_Fax = items[0].faxNumber
            val C_Email = items[0].companyZip
            val C_Description = items[0].companyDescription

            // settings values are the Ints returned by getIntSetting, so == 1 holds only for the
            // Int 1. A key that is absent skips the line, the same as 0.
            if (
                settings.containsKey("C_Name_PDF") &&
                settings["C_Name_PDF"] == 1
            ) {

                writeBytes(EscPosCommands.applyLargeBoldFont())

                // C_Name!! throws when companyAddress is null. The outer catch then ends the
                // printout at this point, and only the finally step runs.
                sendMessage(C_Name!!)
                writeInitCommand()
            }

            // Normal regular font for the detail lines that follow the bold name.
            writeBytes(EscPosCommands.applyNormalRegularFont())

            // A detail line prints only when its value is non-empty and its template switch is 1;
            // the label comes from preferences with its English default.
            if (
                !registrationNumber.isNullOrEmpty() &&
                !registrationNumber.equals("", true) &&
                settings.containsKey("Reg_No") &&
                settings["Reg_No"] == 1
            ) {

                sendMessage(
                    preferences.getString(
                        "RegistrationNumberKeyForCompany", "Reg. No"
                    ) + ": " + registrationNumber
                )

                writeInitCommand()
            }

            if (
                !taxId.isNullOrEmpty() &&
                !taxId.equals("", true) &&
                settings.containsKey("Vat_no") &&
                settings["Vat_no"] == 1
            ) {

                sendMessage(
                    preferences.getString(
                        "VatNoKey", "Tax ID"
                    ) + ": " + taxId
                )

                writeInitCommand()
            }

            // Address block: C_City and C_State each get their own line. The remaining four values
            // are then joined by the first case below that matches the values present.
            if (
                settings.containsKey("C_Address") &&
                settings["C_Address"] == 1
            ) {

                if (
                    !C_City.isNullOrEmpty() &&
                    !C_City.equals("", true)
                ) {
                    sendMessage(C_City)
                    writeInitCommand()
                }

                if (
                    !C_State.isNullOrEmpty() &&
                    !C_State.equals("", true)
                ) {
                    sendMessage(C_State)
                    writeInitCommand()
                }

                // addressLine is reused between lines; clear() empties it after a line is sent, so
                // the next values start a fresh line.
                val addressLine = StringBuilder()

                val hasWebsite =
                    !C_Website.isNullOrEmpty() &&
                            !C_Website.equals("", true)

                val hasTaxLabel =
                    !C_TaxLabel.isNullOrEmpty() &&
                            !C_TaxLabel.equals("", true)

                val hasZip =
                    !C_Zip.isNullOrEmpty() &&
                            !C_Zip.equals("", true)

                val hasCountry =
                    !C_Country.isNullOrEmpty() &&
                            !C_Country.equals("", true)

                // With all four values present they print as two lines: "website, tax label", then
                // "zip - country".
                if (hasWebsite && hasTaxLabel && hasZip && hasCountry) {

                    sendMessage(
                        addressLine.append("$C_Website, $C_TaxLabel").toString()
                    )
                    writeInitCommand()

                    addressLine.clear()

                    sendMessage(addressLine.append("$C_Zip - $C_Country").toString())
                    writeInitCommand()


                } else if (hasWebsite) {

                    // Website present but not all four: the tax label joins it on the first line,
                    // and after that line is sent, zip and country start a new one. For example, W
                    // with Z gives the single line "W, Z", while W, T and Z give "W, T" and then
                    // "Z".
                    addressLine.append(C_Website)

                    if (hasTaxLabel) {
                        sendMessage(addressLine.append(", $C_TaxLabel").toString())
                        writeInitCommand()

                        addressLine.clear()
                    }

                    if (hasZip) {
                        if (addressLine.isNotEmpty()) {
                            addressLine.append(", $C_Zip")
                        } else {
                            addressLine.append(C_Zip)
                        }
                    }

                    if (hasCountry) {
                        if (addressLine.isNotEmpty()) {
                            addressLine.append(" - $C_Country")
                        } else {
                            addressLine.append(C_Country)
                        }
                    }

                    if (addressLine.isNotEmpty()) {
                        sendMessage(addressLine.toString())
                        writeInitCommand()
                    }

                } else if (hasTaxLabel) {

                    // No website: the tax label leads, with zip after a comma and country after a
                    // dash, all on one line, e.g. "T, Z - C".
                    addressLine.append(C_TaxLabel)

                    if (hasZip) {
                        addressLine.append(", $C_Zip")
                    }

                    if (hasCountry) {
                        addressLine.append(" - $C_Country")
                    }

                    sendMessage(addressLine.toString())
                    writeInitCommand()

                } else if (hasZip) {

                    // Only zip, with an optional country, is left. If none of the four values is
                    // present, no address line prints.
                    addressLine.append(C_Zip)

                    if (hasCountry) {
                        addressLine.append(" - $C_Country")
                    }

                    sendMessage(addressLine.toString())
                    writeInitCommand()
                }
            }

            if (
                !C_Phone.isNullOrEmpty() &&
                !C_Phone.equals("", true) &&
                settings.containsKey("C_Phone") &&
                settings["C_Phone"] == 1
            ) {

                sendMessage(
                    preferences.getString("Phone:Key", "Phone:") +
                            " " + C_Phone
                )

                writeInitCommand()
            }

            if (
                !C_Mobile.isNullOrEmpty() &&
                !C_Mobile.equals("", true) &&
                settings.containsKey("C_Mobile") &&
                settings["C_Mobile"] == 1
            ) {

                sendMessage(
                    preferences.getString("Mobile:Key", "Mobile:") +
                            " " + C_Mobile
                )

                writeInitCommand()
            }

            if (
                !C_Fax.isNullOrEmpty() &&
                !C_Fax.equals("", true) &&
                settings.containsKey("C_Fax") &&
                settings["C_Fax"] == 1
            ) {

                sendMessage(
                    preferences.getString("Fax:Key", "Fax:") +
                            " " + C_Fax
                )

                writeInitCommand()
            }

            if (
                !C_Email.isNullOrEmpty() &&
                !C_Email.equals("", true) &&
                settings.containsKey("C_Email") &&
                settings["C_Email"] == 1
            ) {

                sendMessage(
                    preferences.getString("EmailKey", "Email") +
                            ": " + C_Email
                )

                writeInitCommand()
                // The email line is followed by two line feeds, leaving a blank line before the
                // date range.
                writeInitCommand()
            }

            // ================= DATE =================
            val fromAll: String
            // The range bounds are millisecond values in dateRangeMap, and a value of 0 or less
            // falls back to today's date. A missing key becomes the text "null", toLong throws on
            // it, and the outer catch ends the printout.
            if ((dateRangeMap["minEntryDate"].toString()).toLong() > 0) {
                fromAll = formatDateDay(
                    0,
                    dateRangeMap["minEntryDate"].toString()
                )
            } else {
                fromAll = formatDateDay(
                    0,
                    allFunction.currentDateMillis().toString()
                )
            }

            val toAll: String
            if ((dateRangeMap["maxEntryDate"].toString()).toLong() > 0)
            {
                toAll = formatDateDay(
                    0,
                    dateRangeMap["maxEntryDate"].toString()
                )
            }
            else {
                toAll = formatDateDay(
                    0,
                    allFunction.currentDateMillis().toString()
                )
            }

            // Bold font for the range line and the section titles that follow.
            writeBytes(EscPosCommands.applyNormalBoldFont())

            if (invoiceValues.containsKey("from_label")) {

                // The range line prints only when invoiceValues has from_label. buildInvoiceReport
                // sets it for report types 9 to 14, 17, 18, 19 and 29.
                sendMessage(
                    preferences.getString("EmailFromKey", "From")
                            + " " + fromAll + " " +
                            preferences.getString("EmailToKey", "To")
                            + " " + toAll
                )
                writeInitCommand()
            }

            // ================= SUMMARY =================

            if (salesArraylist.size > 0) {

                // Each section prints only when its list is non-empty, with its bold title framed
                // by two separator lines of charsPerLine dashes.
                sendMessage(buildSeparatorLine())
                writeInitCommand()

                writeBytes(EscPosCommands.applyNormalBoldFont())

                // This first section prints the outstanding rows, passed in as salesArraylist,
                // under the Summary Report title.
                sendMessage(
                    preferences.getString("SummaryReportKey", "Summary Report")!!
                )
                writeInitCommand()

                sendMessage(buildSeparatorLine())
                writeInitCommand()

                for (i in 0 until salesArraylist.size) {

                    // Rows with an empty label are skipped. getValue throws NoSuchElementException
                    // for a row without label or values, which ends the printout through the outer
                    // catch.
                    if (
                        !(salesArraylist[i] as Map<String, Any>).getValue("label")
                            .toString().isNullOrEmpty()
                    ) {

                        if (
                            !(salesArraylist[i] as Map<String, Any>).getValue("label").toString()
                                .equals(preferences.getString("TimeLogsKey", "Time Logs")!!)
                        ) {

                            // Apart from the Time Logs row, values must be an ArrayList of maps,
                            // each holding one amount and its currency symbol.
                            val valuesList =
                                (salesArraylist[i] as Map<String, Any>).getValue("values") as ArrayList<*>

                            for (j in valuesList.indices) {

                                val map =
                                    valuesList[j] as MutableMap<*, *>

                                val amount = map["amount"]
                                var currency = map["symbol"]

                                // sendMessage writes US-ASCII, so this one non-ASCII symbol is
                                // swapped for the ASCII text "Rs." rather than printing as '?'.
                                if (currency == "\u20b9") currency = "Rs."

                                // The first amount carries the row label. Further amounts print
                                // under it with a blank label, so a row with amounts in two
                                // currencies takes two lines.
                                if (j == 0) {

                                    printLine(
                                        (salesArraylist[i] as Map<String, Any>).getValue("label").toString(),
                                        "$currency$amount"
                                    )
                                    writeInitCommand()
                                } else {

                                    printLine(
                                        "",
                                        "$currency$amount"
                                    )
                                    writeInitCommand()
                                }
                            }

                        } else {

                            // A Time Logs row prints its label beside the text of its whole values
                            // object, with no currency handling.
                            printLine(
                                (salesArraylist[i] as Map<String, Any>).getValue("label").toString(),
                                (salesArraylist[i] as Map<String, Any>).getValue("values").toString()
                            )
                            writeInitCommand()
                        }
                    }
                }
            }

            // ================= CUSTOMERS =================

            if (listCustomer.size > 0) {

                sendMessage(buildSeparatorLine())
                writeInitCommand()

                writeBytes(EscPosCommands.applyNormalBoldFont())

                // Top customers, sales, payment received and expenses use the same layout as
                // above, without the Time Logs exception.
                sendMessage(
                    preferences.getString("TopCustomer", "Top Customers")!!
                )
                writeInitCommand()

                sendMessage(buildSeparatorLine())
                writeInitCommand()

                for (i in 0 until listCustomer.size) {

                    if (
                        !(listCustomer[i] as Map<String, Any>).getValue("label")
                            .toString().isNullOrEmpty()
                    ) {

                        val valuesList =
                            (listCustomer[i] as Map<String, Any>).getValue("values") as ArrayList<*>

                        for (j in valuesList.indices) {

                            val map =
                                valuesList[j] as MutableMap<*, *>

                            val amount = map["amount"]
                            var currency = map["symbol"]

                            if (currency == "\u20b9") currency = "Rs."

                            if (j == 0) {

                                printLine(
                                    (listCustomer[i] as Map<String, Any>).getValue("label").toString(),
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            } else {

                                printLine(
                                    "",
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            }
                        }
                    }
                }
            }

            // ================= SALES =================

            if (listSales.size > 0) {

                sendMessage(buildSeparatorLine())
                writeInitCommand()

                writeBytes(EscPosCommands.applyNormalBoldFont())

                // The sales rows arrive without the gross sale row, which init removed.
                sendMessage(
                    preferences.getString("SalesKey", "Sales")!!
                )
                writeInitCommand()

                sendMessage(buildSeparatorLine())
                writeInitCommand()

                for (i in 0 until listSales.size) {

                    if (
                        !(listSales[i] as Map<String, Any>).getValue("label")
                            .toString().isNullOrEmpty()
                    ) {

                        val valuesList =
                            (listSales[i] as Map<String, Any>).getValue("values") as ArrayList<*>

                        for (j in valuesList.indices) {

                            val map =
                                valuesList[j] as MutableMap<*, *>

                            val amount = map["amount"]
                            var currency = map["symbol"]

                            if (currency == "\u20b9") currency = "Rs."

                            if (j == 0) {

                                printLine(
                                    (listSales[i] as Map<String, Any>).getValue("label").toString(),
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            } else {

                                printLine(
                                    "",
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            }
                        }
                    }
                }
            }

            // ================= PAYMENT RECEIVED =================

            if (listPaymentReceived.size > 0) {

                sendMessage(buildSeparatorLine())
                writeInitCommand()

                writeBytes(EscPosCommands.applyNormalBoldFont())

                // Payment rows arrive without the Total row, which init removed.
                sendMessage(
                    preferences.getString("PaymentReceivedTitleKey", "Payment Received")!!
                )
                writeInitCommand()

                sendMessage(buildSeparatorLine())
                writeInitCommand()

                for (i in 0 until listPaymentReceived.size) {

                    if (
                        !(listPaymentReceived[i] as Map<String, Any>).getValue("label")
                            .toString().isNullOrEmpty()
                    ) {

                        val valuesList =
                            (listPaymentReceived[i] as Map<String, Any>).getValue("values") as ArrayList<*>

                        for (j in valuesList.indices) {

                            val map =
                                valuesList[j] as MutableMap<*, *>

                            val amount = map["amount"]
                            var currency = map["symbol"]

                            if (currency == "\u20b9") currency = "Rs."

                            if (j == 0) {

                                printLine(
                                    (listPaymentReceived[i] as Map<String, Any>).getValue("label").toString(),
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            } else {

                                printLine(
                                    "",
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            }
                        }
                    }
                }
            }

            // ================= EXPENSES =================

            if (listExpenses.size > 0) {

                sendMessage(buildSeparatorLine())
                writeInitCommand()

                writeBytes(EscPosCommands.applyNormalBoldFont())

                // Expense rows arrive without the Total row, which init removed.
                sendMessage(
                    preferences.getString("ExpensesKey", "Expenses")!!
                )
                writeInitCommand()

                sendMessage(buildSeparatorLine())
                writeInitCommand()

                for (i in 0 until listExpenses.size) {

                    if (
                        !(listExpenses[i] as Map<String, Any>).getValue("label")
                            .toString().isNullOrEmpty()
                    ) {

                        val valuesList =
                            (listExpenses[i] as Map<String, Any>).getValue("values") as ArrayList<*>

                        for (j in valuesList.indices) {

                            val map =
                                valuesList[j] as MutableMap<*, *>

                            val amount = map["amount"]
                            var currency = map["symbol"]

                            if (currency == "\u20b9") currency = "Rs."

                            if (j == 0) {

                                printLine(
                                    (listExpenses[i] as Map<String, Any>).getValue("label").toString(),
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            } else {

                                printLine(
                                    "",
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            }
                        }
                    }
                }
            }

            // ================= FINAL AMOUNT =================

            for (i in listFinal.indices) {

                // final_amount entries are plain amount maps without a label. The first one is
                // printed under the Final Amount title, and any further ones under a blank label.
                val map =
                    listFinal[i] as MutableMap<*, *>

                val amount = map["amount"]
                var currency = map["symbol"]

                if (currency == "\u20b9") currency = "Rs."

                if (i == 0) {

                    printLine(
                        preferences.getString("FinalAmountTitleKey", "Final Amount")!!,
                        "$currency$amount"
                    )
                    writeInitCommand()
                } else {

                    printLine(
                        "",
                        "$currency$amount"
                    )
                    writeInitCommand()
                }
            }

            // ================= THANK YOU =================
            writeInitCommand()

            // Footer: blank lines, then the thank-you text between two separators.
            writeInitCommand()
            sendMessage(buildSeparatorLine())
            writeInitCommand()

            writeBytes(EscPosCommands.applyNormalBoldFont())

            sendMessage(
                preferences.getString("ThankyouTitleKey", "Thank You!")!!
            )
            writeInitCommand()

            sendMessage(buildSeparatorLine())
            writeInitCommand()

            // ================= CUT =================

            writeBytes(EscPosCommands.FEED_PAPER_AND_CUT)

            // flush pushes any buffered bytes out. The stream is left open, since AppConstants
            // keeps it for later jobs.
            outputStream!!.flush()

        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            // Runs after success, the early return and failure alike.
            if (progressDialog != null && progressDialog!!.isShowing) {
                if (!activity.isDestroyed) {
                    progressDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Completion hook. For print type 10, connectPrinter or the handler calls it, and nothing does
     * when a Bluetooth connect fails with IOException. For type 0, PdfBridge calls it once the
     * last page is saved; for other types, onPostExecute calls it before the page renders. Because
     * PdfBridge runs on the WebView's JavaScript thread, implementations cannot count on the main
     * thread.
     */
    interface Callback2 {

        fun onFinished()
    }

    /**
     * Builds table_all_data for the PDF page: localized column labels plus the table rows and
     * footer totals, chosen by report_type. Each branch casts reportData entries to the shape it
     * expects, so an absent or differently typed entry throws here. A report type without a branch
     * gets only table_contact_label.
     */
    private fun buildReportParams(fontSize: Int): HashMap<String, Any> {
        val allDataMap = HashMap<String, Any>()

        // The contact label defaults to "Customer" for every report type; some branches override it.
        allDataMap["table_contact_label"] = preferences.getString("CustomerKey", "Customer")!!

        // Type 9 reads its rows from value and each footer column (tax, shipping, paid, due,
        // total) as a separate list. Every one of these must be present, even if empty.
        if (reportData["report_type"].toString() == "9") {

          allDataMap["table_name_label"] = preferences.getString("NameKey", "Name")!!
                allDataMap["table_tax_label"] = preferences.getString("TaxKey", "Tax")!!
                allDataMap["table_shippingcost_label"] = preferences.getString("ShippingCostKey", "Shipping Cost")!!
                allDataMap["table_amountdue_label"] = preferences.getString("AmountDueKey", "Amount Due")!!
                allDataMap["table_amountpaid_label"] = preferences.getString("AmountPaidKey", "Amount Paid")!!
                allDataMap["table_total_label"] = preferences.getString("SalesKey", "Sales")!!
                allDataMap["table_vat_label"] = preferences.getString("VatNoKey", "Tax ID")!!

                // Types 9, 13, 14, 16 and 18 to 21 read their rows from value; types 10, 11, 12,
                // 15, 17, 27 and 28 read them from pdf_data.
                allDataMap["report_table"] = reportData["value"] as List<Map<String, Any>>
                allDataMap["all_tax_list_data"] = reportData["all_tax_list_data"] as List<Map<String, Any>>
                allDataMap["all_shipping_cost_data"] = reportData["all_shipping_cost_data"] as List<Map<String, Any>>
                allDataMap["all_amountpaid_data"] = reportData["all_amountpaid_data"] as List<Map<String, Any>>
                allDataMap["all_amountdue_data"] = reportData["all_amountdue_data"] as List<Map<String, Any>>
                allDataMap["all_total_data"] = reportData["all_total_data"] as List<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())

                // In the by-category variant, the shipping column shows the discount label and the
                // name column the category label.
                if (dateRangeMap.containsKey("salesReportByCategory")) {
                    allDataMap["table_shippingcost_label"] = preferences.getString("DiscountKey", "Discount")!!
                    allDataMap["table_name_label"] = preferences.getString("CategoryKey", "Category")!!
                }

        } else if (reportData["report_type"].toString() == "10") {
            // reportFlag 3 switches to bill and vendor labels. Any other flag shows a "#" number
            // column and a type column.
            if (dateRangeMap["reportFlag"] == 3) {
                allDataMap["table_invoiceno_label"] = preferences.getString("BillNoTitlekey", "Bill #")!!
                allDataMap["table_contact_label"] = preferences.getString("VendorKey", "Vendor")!!
            } else {
                allDataMap["table_invoiceno_label"] = "#"
                allDataMap["table_type_label"] = preferences.getString("TypeKey", "Type")!!
            }
            // payment_preview is empty for invoice reports; type 15 sets it to its grouping.
            allDataMap["payment_preview"] = ""

                allDataMap["table_PO_label"] = preferences.getString("POKey", "P.O. #")!!
                allDataMap["table_status_label"] = preferences.getString("StatusKey", "Status")!!
                allDataMap["table_date_label"] = preferences.getString("DateKey", "Date")!!
                allDataMap["table_duedate_label"] = preferences.getString("DueDateKey", "Due Date")!!
                allDataMap["table_tax_label"] = preferences.getString("TaxKey", "Tax")!!
                allDataMap["table_shippingcost_label"] = preferences.getString("ShippingCostKey", "Shipping Cost")!!
                allDataMap["table_amountpaid_label"] = preferences.getString("AmountPaidKey", "Amount Paid")!!
                allDataMap["table_amountdue_label"] = preferences.getString("AmountDueKey", "Amount Due")!!
                allDataMap["table_notes_label"] = preferences.getString("NotesKey", "Notes")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["table_subtotal_label"] = preferences.getString("SubTotalKey", "Sub Total")!!
                allDataMap["table_vat_label"] = preferences.getString("VatNoKey", "Tax ID")!!

                // The rows come from pdf_data as a list of maps.
                allDataMap["report_table"] = reportData["pdf_data"] as List<Map<String, Any>>
                allDataMap["table_all_data_label_style"] =AllFunction.getFontSize(fontSize.toString())

        } else if (reportData["report_type"].toString() == "11") {

                // Estimates (11) and purchase orders (12) share one column set. Type 12 changes
                // the contact label to Vendor and the number label to P.O.
                allDataMap["table_invoiceno_label"] = preferences.getString("EstimateKey", "Estimate #")!!
                allDataMap["table_status_label"] = preferences.getString("StatusKey", "Status")!!
                allDataMap["table_itemname_label"] = preferences.getString("ItemNameKey", "Item Name")!!
                allDataMap["table_date_label"] = preferences.getString("DateKey", "Date")!!
                allDataMap["table_tax_label"] = preferences.getString("TaxKey", "Tax")!!
                allDataMap["table_shippingcost_label"] = preferences.getString("ShippingCostKey", "Shipping Cost")!!
                allDataMap["table_subtotal_label"] = preferences.getString("SubTotalKey", "Sub Total")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["table_vat_label"] = preferences.getString("VatNoKey", "Tax ID")!!
                allDataMap["table_notes_label"] = preferences.getString("NotesKey", "Notes")!!
                allDataMap["report_table"] = reportData["pdf_data"] as List<Map<String, Any>>
                allDataMap["table_all_data_label_style"] =AllFunction.getFontSize(fontSize.toString())

        } else if (reportData["report_type"].toString() == "12") {


                // The purchase order branch sets its own contact label, replacing the Customer
                // default set at the top.
                allDataMap["table_contact_label"] = preferences.getString("VendorKey", "Vendor")!!
                allDataMap["table_invoiceno_label"] = preferences.getString("POKey", "P.O. #")!!
                allDataMap["table_status_label"] = preferences.getString("StatusKey", "Status")!!
                allDataMap["table_itemname_label"] = preferences.getString("ItemNameKey", "Item Name")!!
                allDataMap["table_date_label"] = preferences.getString("DateKey", "Date")!!
                allDataMap["table_tax_label"] = preferences.getString("TaxKey", "Tax")!!
                allDataMap["table_shippingcost_label"] = preferences.getString("ShippingCostKey", "Shipping Cost")!!
                allDataMap["table_subtotal_label"] = preferences.getString("SubTotalKey", "Sub Total")!!
                allDataMap["table_notes_label"] = preferences.getString("NotesKey", "Notes")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["table_vat_label"] = preferences.getString("VatNoKey", "Tax ID")!!

                allDataMap["report_table"] = reportData["pdf_data"] as List<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())


        } else if (reportData["report_type"].toString() == "13") {


                allDataMap["table_taskname_label"] = preferences.getString("TaskNameKey", "Task Name")!!
                allDataMap["table_quantity_label"] = preferences.getString("QuantityKey", "Quantity")!!
                allDataMap["table_rate_label"] = preferences.getString("RateKey", "Rate")!!
                allDataMap["table_discount_label"] = preferences.getString("DiscountKey", "Discount")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["report_table"] = reportData["value"] as ArrayList<Map<String, Any>>
                // quantity_total goes on as text through toString, while discount_total and
                // alltotal_total must be lists of maps. These are the keys
                // TaskReportFragment.putPdfData writes into its totals.
                allDataMap["all_quantity_data"] = (reportData["total"] as MutableMap<String, Any>)["quantity_total"].toString()
                allDataMap["all_discount_data"] = (reportData["total"] as MutableMap<String, Any>)["discount_total"] as ArrayList<Map<String, Any>>
                allDataMap["all_total_data"] = (reportData["total"] as MutableMap<String, Any>)["alltotal_total"] as ArrayList<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())


        } else if (reportData["report_type"].toString() == "14") {

                allDataMap["table_itemcode_label"] = preferences.getString("ItemcodeKey", "SKU")!!
                allDataMap["table_taskname_label"] = preferences.getString("ItemNameKey", "Item Name")!!
                allDataMap["table_quantity_label"] = preferences.getString("QuantityKey", "Quantity")!!
                allDataMap["table_rate_label"] = preferences.getString("UnitPriceKey", "Unit Price")!!
                allDataMap["table_discount_label"] = preferences.getString("DiscountKey", "Discount")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!

                allDataMap["report_table"] = reportData["value"] as ArrayList<Map<String, Any>>
                allDataMap["all_quantity_data"] = (reportData["total"] as MutableMap<String, Any>)["quantity_total"].toString()
                allDataMap["all_discount_data"] = (reportData["total"] as MutableMap<String, Any>)["discount_total"] as ArrayList<Map<String, Any>>
                allDataMap["all_total_data"] = (reportData["total"] as MutableMap<String, Any>)["alltotal_total"] as ArrayList<Map<String, Any>>

                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())

            } else if (reportData["report_type"].toString() == "15") {
            // reportFlag 2 means bills and vendors. Any other flag gives invoice, customer and
            // sales receipt labels.
            if (dateRangeMap["reportFlag"] == 2) {

                    allDataMap["table_contact_label"] = preferences.getString("VendorKey", "Vendor")!!
                    allDataMap["table_invoiceno_label"] = preferences.getString("BillNoTitlekey", "Bill #")!!
            } else {


                    allDataMap["table_invoiceno_label"] = preferences.getString("InvoiceKey", "Invoice #")!!
                    allDataMap["table_contact_label"] = preferences.getString("CustomerKey", "Customer")!!
                    allDataMap["table_salesreceipt_label"] = preferences.getString("SalesReceiptKeyIDKey", "Sales Receipt #")!!
            }

                // statusFilter holds the localized name of the grouping chosen on screen and is
                // compared with the app's string resources. Without the key the grouping is by
                // invoice, and an unrecognised value gives "".
                val value = if (dateRangeMap.containsKey("statusFilter")) {
                    when (dateRangeMap["statusFilter"]) {
                        activity.resources.getString(R.string.customers) -> "customer"
                        activity.resources.getString(R.string.invoice) -> "invoice"
                        activity.resources.getString(R.string.months) -> "month"
                        activity.resources.getString(R.string.weeks) -> "week"
                        else -> ""
                    }
                } else {
                    "invoice"
                }
                allDataMap["payment_preview"] = value

            allDataMap["table_date_label"] = preferences.getString("DateKey", "Date")!!
                allDataMap["table_paymentno_label"] = preferences.getString("PaymentNumberKey", "Payment #")!!
                allDataMap["table_type_label"] = preferences.getString("PaymentTypeKey", "Payment Type")!!
                allDataMap["table_note_label"] = preferences.getString("NotesKey", "Notes")!!
                allDataMap["table_amount_label"] = preferences.getString("AmountKey", "Amount")!!
                allDataMap["table_tax_label"] = preferences.getString("TaxKey", "Tax")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["table_vat_label"] = preferences.getString("VatNoKey", "Tax ID")!!

                allDataMap["report_table"] = reportData["pdf_data"] as ArrayList<Map<String, Any>>
                allDataMap["table_all_data_label_style"] =AllFunction.getFontSize(fontSize.toString())


        } else if (reportData["report_type"].toString() == "16") {

                allDataMap["table_name_label"] = preferences.getString("NameKey", "Name")!!
                allDataMap["table_first_label"] = preferences.getString("1to30Key", "0-30 Days")!!
                allDataMap["table_second_label"] = preferences.getString("31to60Key", "31-60 Days")!!
                allDataMap["table_third_label"] = preferences.getString("61to90Key", "61-90 Days")!!
                allDataMap["table_four_label"] = preferences.getString("90MKey", ">90 Days")!!
                allDataMap["table_outstanding_label"] = preferences.getString("OutStandingKey", "Total Outstanding")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!

                allDataMap["report_table"] = reportData["value"] as ArrayList<Map<String, Any>>

                // reportData total must be a HashMap holding lists under first_total to
                // totaloutstanding_total, the keys InvoiceAgingReportFragment.putPdfData writes
                // into its totals map.
                allDataMap["all_firstmonth_array"] = (reportData["total"] as HashMap<String, Any>)["first_total"] as ArrayList<Map<String, Any>>
                allDataMap["all_secondmonth_array"] = (reportData["total"] as HashMap<String, Any>)["second_total"] as ArrayList<Map<String, Any>>
                allDataMap["all_thirdmonth_array"] = (reportData["total"] as HashMap<String, Any>)["third_total"] as ArrayList<Map<String, Any>>
                allDataMap["all_fourmonth_array"] = (reportData["total"] as HashMap<String, Any>)["four_total"] as ArrayList<Map<String, Any>>
                allDataMap["all_total_array"] = (reportData["total"] as HashMap<String, Any>)["totaloutstanding_total"] as ArrayList<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())


        } else if (reportData["report_type"].toString() == "17") {

                // The expense preview is always grouped by category.
                allDataMap["expense_preview"] = "category"
                allDataMap["table_expense_label"] = preferences.getString("ExpenseKey", "Expense #")!!
                allDataMap["table_category_label"] = preferences.getString("CategoryKey", "Category")!!
                allDataMap["table_vendor_label"] = preferences.getString("VendorKey", "Vendor")!!
                allDataMap["table_paymenttype_label"] = preferences.getString("PaymentTypeKey", "Payment Type")!!
                allDataMap["table_date_label"] = preferences.getString("DateKey", "Date")!!
                allDataMap["table_tax_label"] = preferences.getString("TaxKey", "Tax")!!
                allDataMap["table_shippingcost_label"] = preferences.getString("ShippingCostKey", "Shipping Cost")!!
                allDataMap["table_notes_label"] = preferences.getString("NotesKey", "Notes")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["table_vat_label"] = preferences.getString("VatNoKey", "Tax ID")!!

                allDataMap["report_table"] = reportData["pdf_data"] as List<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())


        } else if (reportData["report_type"].toString() == "18") {
                allDataMap["table_paid_label"] = preferences.getString("PaidKey", "Paid")!!
                allDataMap["table_due_label"] = preferences.getString("DueKey", "Due")!!
                allDataMap["table_overdue_label"] = preferences.getString("OverdueKey", "Overdue")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                // Quarter report rows are TreeMaps in value, shown under the paid, due, overdue
                // and total labels.
                allDataMap["report_table"] = reportData["value"] as ArrayList<TreeMap<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())

        } else if (reportData["report_type"].toString() == "19") {


                allDataMap["table_itemcode_label"] = preferences.getString("ItemcodeKey", "SKU")!!
                allDataMap["table_itemname_label"] = preferences.getString("ItemNameKey", "Item Name")!!
                allDataMap["table_buyprice_label"] = preferences.getString("AvgBuyPriceKey", "Avg. Buy Price")!!
                allDataMap["table_saleprice_label"] = preferences.getString("AvgSalesPriceKey", "Avg. Sales Price")!!
                allDataMap["table_quantity_label"] = preferences.getString("QuantityKey", "Quantity")!!
                allDataMap["table_discount_label"] = preferences.getString("DiscountKey", "Discount")!!
                allDataMap["table_stock_label"] = preferences.getString("InStockKey", "Stock")!!
                allDataMap["table_profit_label"] = preferences.getString("ProfitKey", "Profit")!!
                allDataMap["table_total_label"] = preferences.getString("TotalSalesKey", "Total Sales")!!

                allDataMap["report_table"] = reportData["value"] as ArrayList<TreeMap<String, Any>>
                allDataMap["all_quantity_data"] = (reportData["total"] as MutableMap<String, Any>)["quantity_total"].toString()
                // The profit report uses its own total keys: all_discount, all_profit and
                // all_stock, the last of which fills the total column.
                allDataMap["all_discount_data"] = (reportData["total"] as MutableMap<String, Any>)["all_discount"] as ArrayList<Map<String, Any>>
                allDataMap["all_stock_data"] = (reportData["total"] as MutableMap<String, Any>)["stock_total"].toString()
                allDataMap["all_profit_data"] = (reportData["total"] as MutableMap<String, Any>)["all_profit"] as ArrayList<Map<String, Any>>
                allDataMap["all_total_data"] = (reportData["total"] as MutableMap<String, Any>)["all_stock"] as ArrayList<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())



        } else if (reportData["report_type"].toString() == "20") {

                // group_by_time_log must be a String; the time log branch (28) reads the same key.
                allDataMap["tax_preview"] = reportData["group_by_time_log"] as String
                allDataMap["table_name_label"] = preferences.getString("TaxNameKey", "Tax Name")!!
                allDataMap["table_amount_label"] = preferences.getString("AmountKey", "Amount")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["report_table"] = reportData["value"] as ArrayList<TreeMap<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())
                // !! throws when tax_total is absent from the total map.
                allDataMap["all_tax_data"] = (reportData["total"] as MutableMap<String, Any>)["tax_total"]!!

        } else if (reportData["report_type"].toString() == "21") {

                // stock_preview is always empty. The buy price, sale price and stock value footers
                // pass through as stored, while the in, out and stock counts become text.
                allDataMap["stock_preview"] = ""


                allDataMap["table_itemcode_label"] = preferences.getString("ItemcodeKey", "SKU")!!
                allDataMap["table_itemname_label"] = preferences.getString("ItemNameKey", "Item Name")!!
                allDataMap["table_category_label"] = preferences.getString("CategoryKey", "Category")!!
                allDataMap["table_vendor_label"] = preferences.getString("VendorKey", "Vendor")!!
                allDataMap["table_unit_label"] = preferences.getString("UnitTypeKey", "Unit")!!
                allDataMap["table_buyprice_label"] = preferences.getString("BuyPriceKey", "Buy Price")!!
                allDataMap["table_salesprice_label"] = preferences.getString("SalesPriceKey", "Sell Price")!!
                allDataMap["table_totalbuy_label"] = preferences.getString("BuyStockvalueKey", "Stock Value (Buy)")!!
                allDataMap["table_totalsale_label"] = preferences.getString("SellStockvalueKey", "Stock Value (Sell)")!!
                allDataMap["table_in_label"] = preferences.getString("InKey", "In")!!
                allDataMap["table_out_label"] = preferences.getString("OutKey", "Out")!!
                allDataMap["table_stock_label"] = preferences.getString("InStockKey", "Stock")!!
                allDataMap["table_total_label"] = preferences.getString("TotalKey", "Total")!!
                allDataMap["report_table"] = reportData["value"] as ArrayList<TreeMap<String, Any>>


                allDataMap["buyprice_data"] = (reportData["total"] as MutableMap<String, Any>)["buyprice_data"]!!
                allDataMap["saleprice_data"] = (reportData["total"] as MutableMap<String, Any>)["saleprice_data"]!!
                allDataMap["total_buy_data"] = (reportData["total"] as MutableMap<String, Any>)["total_buy_data"]!!
                allDataMap["total_sale_data"] = (reportData["total"] as MutableMap<String, Any>)["total_sale_data"]!!
                allDataMap["total_in"] = (reportData["total"] as MutableMap<String, Any>)["total_in"].toString()
                allDataMap["total_out"] = (reportData["total"] as MutableMap<String, Any>)["total_out"].toString()
                allDataMap["total_stock"] = (reportData["total"] as MutableMap<String, Any>)["total_stock"].toString()
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())



        } else if (reportData["report_type"].toString() == "22") {

                allDataMap["table_income_label"] = preferences.getString("IncomeKey", "Income")!!
                allDataMap["table_amount_label"] = preferences.getString("AmountKey", "Amount")!!
                allDataMap["table_sales_label"] = preferences.getString("SalesKey", "Sales")!!
                allDataMap["table_return_label"] = preferences.getString("ReturnsKey", "Returns")!!
                allDataMap["table_netincome_label"] = preferences.getString("NetIncomeKey", "Net Income")!!
                allDataMap["table_lesssale_label"] = preferences.getString("LessCostofSalesKey", "Less Cost of Sales")!!
                allDataMap["table_purchase_label"] = preferences.getString("PurchasesKey", "Purchases")!!
                allDataMap["table_totalsale_label"] = preferences.getString("TotalCostofSalesKey", "Total Cost of Sales")!!
                allDataMap["table_gross_label"] = preferences.getString("GrossProfitKey", "Gross Profit")!!
                allDataMap["table_lessexp_label"] = preferences.getString("LessOperatingExpensesKey", "Less Operating Expenses")!!
                allDataMap["table_totalexp_label"] = preferences.getString("TotalOperatingExpensesKey", "Total Operating Expenses")!!
                allDataMap["table_netpro_label"] = preferences.getString("NetProfitKey", "Net Profit")!!

                // Profit and loss (22) has no row table. Each line of the statement is its own
                // list under reportData, and all of them are required.
                allDataMap["total_sale_data"] = reportData["total_sale_data"] as ArrayList<TreeMap<String, Any>>
                allDataMap["total_return_data"] = reportData["total_return_data"] as ArrayList<TreeMap<String, Any>>
                allDataMap["net_data"] = reportData["net_data"] as ArrayList<TreeMap<String, Any>>
                allDataMap["total_purchase_data"] = reportData["total_purchase_data"] as ArrayList<TreeMap<String, Any>>
                allDataMap["gross_profit_data"] = reportData["gross_profit_data"] as ArrayList<TreeMap<String, Any>>
                allDataMap["total_expense_data"] = reportData["total_expense_data"] as ArrayList<TreeMap<String, Any>>
                allDataMap["all_expense_total"] = reportData["all_expense_total"] as ArrayList<TreeMap<String, Any>>
                allDataMap["net_profit_data"] = reportData["net_profit_data"] as ArrayList<TreeMap<String, Any>>

                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())



        } else if (reportData["report_type"].toString() == "28") {

                allDataMap["table_customer_label"] = preferences.getString("CustomerKey", "Customer")!!
                allDataMap["table_date_label"] = preferences.getString("DateKey", "Date")!!
                allDataMap["table_hours_label"] = preferences.getString("HoursKey", "Hours")!!
                allDataMap["table_notes_label"] = preferences.getString("NotesKey", "Notes")!!
                allDataMap["table_project_label"] = preferences.getString("ProjectKey", "Project")!!
                allDataMap["table_status_label"] = preferences.getString("StatusKey", "Status")!!
                allDataMap["table_task_label"] = preferences.getString("TaskKey", "Task")!!
                allDataMap["time_log_preview"] = reportData["group_by_time_log"] as String
                allDataMap["report_table"] = reportData["pdf_data"] as List<Map<String, Any>>

                // The as String cast binds before the + operators, so total_time_logs must itself
                // be a String; "4" gives "Time logs (4)".
                allDataMap["all_time_logs"] = "Time logs (" + reportData["total_time_logs"] as String + ")"
                allDataMap["all_total_hours"] = reportData["total_time_sum"] as String
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())



        } else if (reportData["report_type"].toString() == "27") {


                allDataMap["table_name_label"] = preferences.getString("NameKey", "Name")!!
                allDataMap["table_total_billed_hours"] = reportData["billed_total_time_sum"] as String
                // The preference key here is the English text itself, so this label changes only
                // if that exact key is stored.
                allDataMap["table_total_billed_hours_label"] = preferences.getString("Total Billed Hours", "Total Billed Hours")!!
                allDataMap["table_total_hours"] = reportData["total_time_sum"] as String
                allDataMap["table_total_hours_label"] = preferences.getString("TotalHoursKey", "Total Hours")!!

                allDataMap["report_table"] = reportData["pdf_data"] as List<Map<String, Any>>
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())



        } else if (reportData["report_type"].toString() == "29") {


                // The summary (29) passes whole sections through, and each must be a map.
                // top_vendors, top_services and top_products must exist even when empty, which
                // SummaryReportFragment.putPdfData adds to its data map.
                allDataMap["summary_report_data"] = reportData["outstanding"] as MutableMap<String, Any>
                allDataMap["top_customers_data"] = reportData["top_customers"] as MutableMap<String, Any>
                allDataMap["top_vendors_data"] = reportData["top_vendors"] as MutableMap<String, Any>
                allDataMap["top_services_data"] = reportData["top_services"] as MutableMap<String, Any>
                allDataMap["top_products_data"] = reportData["top_products"] as MutableMap<String, Any>
                allDataMap["sales_data"] = reportData["sales"] as MutableMap<String, Any>
                allDataMap["payment_received_data"] = reportData["payment_received"] as MutableMap<String, Any>
                allDataMap["expenses_data"] = reportData["expenses"] as MutableMap<String, Any>
                // final_amount passes through with any type; the dashboard printout in
                // buildInvoiceReport casts the same entry to an ArrayList.
                allDataMap["final_amount"] = reportData["final_amount"] as Any

                allDataMap["final_amount_total_label"] = preferences.getString("FinalAmountTitleKey", "Final Amount")!!
                allDataMap["table_all_data_label_style"] = AllFunction.getFontSize(fontSize.toString())
                allDataMap["thank_you_label"] = preferences.getString("ThankyouTitleKey", "Thank You")!!



        }
        // The caller stores this map under table_all_data in the page data.
        return allDataMap
    }

    // Builds the template settings map for a report from the company profile, the report data and the date range.
    private fun buildTemplateSettings(): HashMap<String, Any> {
        // The result goes to the page as PDFSettingsforInvoice. Layout switches are mostly the
        // Ints from the settings store, while report column switches are the strings "1" or "0".
        val prefs = HashMap<String, Any>()
        val commanLayout = HashMap<String, Any?>()
        // The repository is released with clearCache at the end, which is reached only when no
        // step before it throws.
        val db = SyncDataService(activity)
        db.ensureInitialized()

        // report_type is read through toString, so it may be stored as a number or a string. A
        // missing value becomes "null", and no type branch below matches it.
        prefs["report_type"] = reportData["report_type"].toString()
        prefs["setting_order"] = "t"
        prefs["Status_on_off"] = 0
        // companyTaxNumber holding "Custom" or "custom" marks a custom template, which also passes
        // the company's scaling values.
        if (items[0].companyTaxNumber == "Custom" || items[0].companyTaxNumber == "custom") {
            prefs["custom_template"] = 1
            prefs["Scalling"] = items[0].scalingFactor
            prefs["Horizontal"] = items[0].horizontalScale
            prefs["Vertical"] = items[0].verticalScale
        } else {
            prefs["custom_template"] = 0
        }

        prefs["C_Name_PDF"] = db.getIntSetting(0, 1, "C_Name_PDF")
        prefs["invoice_hyperlink"] = db.getIntSetting(0, 1, "invoice_hyperlink")
        prefs["C_Address"] = db.getIntSetting(0, 1, "C_Address")
        prefs["Vat_no_Cust"] = db.getIntSetting(0, 1, "Vat_no_Cust")
        prefs["Contacts_Email"] = db.getIntSetting(0, 1, "Contacts_Email")
        prefs["Paid"] = db.getIntSetting(0, 1, "Paid")

        // Settings read through hasValue get an explicit fallback when absent: page number 0, page
        // number alignment 2, and 0 for the other alignments and for the contact name and
        // background flags.
        if (db.hasValue(0, 1, "PDF_Page_Number")) {
            prefs["PDF_Page_Number"] = db.getIntSetting(0, 1, "PDF_Page_Number")
        } else {
            prefs["PDF_Page_Number"] = 0
        }

        prefs["full_pdf"] = items[0].fullPdfPage
        prefs["outer_border"] = items[0].outerBorder
        // Stored under "Reg.No" but exposed as Reg_No, the key printSummaryReport checks.
        prefs["Reg_No"] = db.getIntSetting(0, 1, "Reg.No")

        var layoutJson = ""
        // Any failure while loading image records is swallowed. layoutJson then
        // stays "" and the default colors and margins are used.
        try {
            // The sign info of the last image record holds the PDF colors and margins.
            val allImages = db.getSpecificImageInfoList(db.getLastRecordValue(preferences.getString(AppConstants.COMPANY_ID, "1"), "3"))
            // Only the last record's signInfo is kept. A null signInfo gives "", which selects the
            // default colors below.
            for (image in allImages) {
                layoutJson = image.signInfo ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var selectedFontColor = ""
        var selectedFillTextColor = ""
        var selectedFillColor = ""
        var selectedLineColor = ""

        var leftMargin = 40
        var rightMargin = 40
        var topMargin = 30
        var bottomMargin = 50

        // With no layout JSON, each color uses the fixed space-separated RGBA string shown,
        // converted by rgbaToPdfFormat.
        if (layoutJson == "") {
            selectedFontColor = AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.000000 0.000000 0.000000 1", " "))
            selectedFillColor = AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.827451 0.827451 0.827451 1", " "))
            selectedFillTextColor = AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.000000 0.000000 0.000000 1", " "))
            selectedLineColor = AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.000000 0.000000 0.000000 1", " "))
        } else {
            // If the text is not valid JSON, the constructor throws before any color is set, so
            // all four colors stay "" while the margins keep their defaults. A margin that is not
            // an integer throws at getInt and leaves that margin and the later ones at their
            // defaults.
            try {
                val layout = JSONObject(layoutJson)

                // The font color accepts three spellings of its key, tried in order, and an empty
                // string counts as absent.
                selectedFontColor = when {
                    layout.has("selectedFontColor") && layout.getString("selectedFontColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(layout.getString("selectedFontColor"), " "))
                    }
                    layout.has("SelectedFontColor") && layout.getString("SelectedFontColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(layout.getString("SelectedFontColor"), " "))
                    }
                    layout.has("FONT_COLOR") && layout.getString("FONT_COLOR") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(layout.getString("FONT_COLOR"), " "))
                    }
                    else -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.000000 0.000000 0.000000 1", " "))
                    }
                }

                // The fill text color accepts only two spellings and falls back to the same string
                // as the font color.
                selectedFillTextColor = when {
                    layout.has("selectedFillTextColor") && layout.getString("selectedFillTextColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(layout.getString("selectedFillTextColor"), " "))
                    }
                    layout.has("SelectedFillTextColor") && layout.getString("SelectedFillTextColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(layout.getString("SelectedFillTextColor"), " "))
                    }
                    else -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.000000 0.000000 0.000000 1", " "))
                    }
                }

                // The fill color has three spellings like the font color, but its own fallback
                // string.
                selectedFillColor = when {
                    layout.has("selectedFillColor") && layout.getString("selectedFillColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(layout.getString("selectedFillColor"), " "))
                    }
                    layout.has("SelectedFillColor") && layout.getString("SelectedFillColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(layout.getString("SelectedFillColor"), " "))
                    }
                    layout.has("FILL_COLOR") && layout.getString("FILL_COLOR") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(layout.getString("FILL_COLOR"), " "))
                    }
                    else -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.827451 0.827451 0.827451 1", " "))
                    }
                }

                selectedLineColor = when {
                    layout.has("selectedLineColor") && layout.getString("selectedLineColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(layout.getString("selectedLineColor"), " "))
                    }
                    layout.has("SelectedLineColor") && layout.getString("SelectedLineColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(layout.getString("SelectedLineColor"), " "))
                    }
                    layout.has("LINE_COLOR") && layout.getString("LINE_COLOR") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(layout.getString("LINE_COLOR"), " "))
                    }
                    else -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.000000 0.000000 0.000000 1", " "))
                    }
                }

                // A margin of 0 counts as unset. For example, {"left":0,"top":12} gives left 40,
                // right 40, top 12 and bottom 50.
                leftMargin = if (layout.has("left") && layout.getInt("left") != 0) {
                    layout.getInt("left")
                } else {
                    40
                }
                rightMargin = if (layout.has("right") && layout.getInt("right") != 0) {
                    layout.getInt("right")
                } else {
                    40
                }
                topMargin = if (layout.has("top") && layout.getInt("top") != 0) {
                    layout.getInt("top")
                } else {
                    30
                }
                bottomMargin = if (layout.has("bottom") && layout.getInt("bottom") != 0) {
                    layout.getInt("bottom")
                } else {
                    50
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val pageMargin = HashMap<String, Any>()
        pageMargin["left_margin"] = leftMargin
        pageMargin["right_margin"] = rightMargin
        pageMargin["top_margin"] = topMargin
        pageMargin["bottom_margin"] = bottomMargin

        commanLayout["selectedpagemargin"] = pageMargin
        commanLayout["selectedLineColor"] = selectedLineColor
        commanLayout["selectedFillColor"] = selectedFillColor
        commanLayout["selectedFontColor"] = selectedFontColor
        commanLayout["selectedFillTextColor"] = selectedFillTextColor

        // A null or empty font name becomes Arial.
        var fontName = items[0].fontName
        if (fontName == null || fontName == "") {
            fontName = "Arial"
        }

        // A name isFontSupported rejects becomes Arial, except "Arial - All languages", which maps
        // to arial_all_languages.
        if (!AllFunction.isFontSupported(fontName.lowercase(Locale.getDefault())) && fontName != "Arial - All languages") {
            fontName = "Arial"
        } else if (fontName == "Arial - All languages") {
            fontName = "arial_all_languages"
        }

        // The style key drops spaces and lowercases the name, so "Times New Roman", if supported,
        // becomes "timesnewroman"; the regular and bold styles use the same font.
        commanLayout["selectedregularfontstyle"] = fontName.replace(" ", "").lowercase(Locale.getDefault())
        commanLayout["selectedboldfontstyle"] = fontName.replace(" ", "").lowercase(Locale.getDefault())

        allFunction.refreshFonts()

        prefs["comman_layout"] = commanLayout

        prefs["C_Phone"] = db.getIntSetting(0, 1, "C_Phone")
        if (db.hasValue(0, 1, "Page_No_Alignment")) {
            prefs["PDF_Page_Number_alignment"] = db.getIntSetting(0, 1, "Page_No_Alignment")
        } else {
            prefs["PDF_Page_Number_alignment"] = 2
        }

        prefs["Sign_Date_Format"] = 1
        prefs["Signature_2"] = db.getIntSetting(0, 1, "Signature_2")
        prefs["Signature_1"] = db.getIntSetting(0, 1, "Signature_1")
        prefs["C_Mobile"] = db.getIntSetting(0, 1, "C_Mobile")
        prefs["C_Fax"] = db.getIntSetting(0, 1, "C_Fax")
        prefs["C_Country"] = db.getIntSetting(0, 1, "C_Country")
        prefs["Date_format"] = db.getIntSetting(0, 1, "Date_format")
        prefs["str_Header"] = 1
        prefs["Cust_Home"] = db.getIntSetting(0, 1, "Cust_Home")
        prefs["Cust_Fax"] = db.getIntSetting(0, 1, "Cust_Fax")
        prefs["logo"] = db.getIntSetting(8, 1, "logo")
        prefs["Company_URL"] = db.getIntSetting(0, 1, "Company_URL")

        if (db.hasValue(0, 1, "Email_Cont_Alignment")) {
            prefs["Email_Cont_Alignment"] = db.getIntSetting(0, 1, "Email_Cont_Alignment")
        } else {
            prefs["Email_Cont_Alignment"] = 0
        }

        if (db.hasValue(0, 1, "ContactFirstLastName")) {
            prefs["ContactFirstLastName"] = db.getIntSetting(0, 1, "ContactFirstLastName")
        } else {
            prefs["ContactFirstLastName"] = 0
        }

        if (db.hasValue(0, 1, "TitleAlignment")) {
            prefs["TitleAlignment"] = db.getIntSetting(0, 1, "TitleAlignment")
        } else {
            prefs["TitleAlignment"] = 0
        }

        prefs["Cust_Business"] = db.getIntSetting(0, 1, "Cust_Business")

        if (db.hasValue(0, 1, "Reg.No_Alignment")) {
            prefs["Reg_No_Alignment"] = db.getIntSetting(0, 1, "Reg.No_Alignment")
        } else {
            prefs["Reg_No_Alignment"] = 0
        }

        prefs["C_Email"] = db.getIntSetting(0, 1, "C_Email")
        prefs["Cust_Mobile"] = db.getIntSetting(0, 1, "Cust_Mobile")

        if (db.hasValue(0, 1, "Mobile_cont_Alignment")) {
            prefs["Mobile_cont_Alignment"] = db.getIntSetting(0, 1, "Mobile_cont_Alignment")
        } else {
            prefs["Mobile_cont_Alignment"] = 0
        }

        prefs["Total"] = db.getIntSetting(0, 1, "Total")
        prefs["Vat_no"] = db.getIntSetting(0, 1, "Vat_no")

        if (db.hasValue(0, 1, "template_background")) {
            prefs["template_background"] = db.getIntSetting(0, 1, "template_background")
        } else {
            prefs["template_background"] = 0
        }

        prefs["F_Color"] = 1

        if (db.hasValue(0, 1, "B_AddAlignment")) {
            prefs["B_AddAlignment"] = db.getIntSetting(0, 1, "B_AddAlignment")
        } else {
            prefs["B_AddAlignment"] = 0
        }

        prefs["allow_minus_value"] = 0

        // The currency switches come from the second settings group and are stored as the strings
        // "1" and "0", unlike the Int flags above.
        if (AllFunction.isSettingEnabled(db.getIntSetting(0, 2, "Show_Currency_Symbol"))) {
            prefs["Show_Currency_Symbol"] = "1"
        } else {
            prefs["Show_Currency_Symbol"] = "0"
        }

        if (AllFunction.isSettingEnabled(db.getIntSetting(0, 2, "Show_Currency_Code"))) {
            prefs["Show_Currency_Code"] = "1"
        } else {
            prefs["Show_Currency_Code"] = "0"
        }

        // Joins the language and country parts of the decimal settings string, so "en" and "US"
        // give "en-US".
        prefs["lang_code"] = "$languageCode-$countryCode"

        // Column switches: each report type maps the column names chosen on screen to its own
        // "1"/"0" keys. Types that read columns with as? accept an absent list and switch every
        // column off; the others throw when columns is absent.
        when (reportData["report_type"].toString()) {
            "9" -> { // Customer Report
                val fieldsList = dateRangeMap["columns"] as? ArrayList<*>
                prefs["report_customer_name_key"] = if (fieldsList?.contains("Name") == true) "1" else "0"
                prefs["report_customer_tax_key"] = if (fieldsList?.contains("Tax") == true) "1" else "0"
                prefs["report_customer_shipping_cost_key"] = if (fieldsList?.contains("ShippingCost") == true) "1" else "0"
                prefs["report_customer_amount_paid_key"] = if (fieldsList?.contains("AmountPaid") == true) "1" else "0"
                prefs["report_customer_amount_due_key"] = if (fieldsList?.contains("AmountDue") == true) "1" else "0"
                prefs["report_customer_total_key"] = if (fieldsList?.contains("Sales") == true) "1" else "0"
                // The tax ID column is on for the customer report, except in the by-category
                // variant below.
                prefs["report_vat_key"] = "1"

                // By category, every column is first switched off and then switched back on from
                // the keys in reportData label: customer, tax, shippingcost and total. Paid and
                // due stay off.
                if (dateRangeMap.containsKey("salesReportByCategory")) {
                    prefs["report_vat_key"] = "0"
                    prefs["report_customer_name_key"] = "0"
                    prefs["report_customer_tax_key"] = "0"
                    prefs["report_customer_shipping_cost_key"] = "0"
                    prefs["report_customer_amount_paid_key"] = "0"
                    prefs["report_customer_amount_due_key"] = "0"
                    prefs["report_customer_total_key"] = "0"

                    if (reportData.containsKey("label")) {
                        val labelList = reportData["label"] as ArrayList<Map<String, Any>>
                        for (label in labelList) {
                            val key = label["key"]
                            if (key == "customer")
                                prefs["report_customer_name_key"] = "1"
                            else if (key == "tax")
                                prefs["report_customer_tax_key"] = "1"
                            else if (key == "shippingcost")
                                prefs["report_customer_shipping_cost_key"] = "1"
                            else if (key == "total")
                                prefs["report_customer_total_key"] = "1"
                        }
                    }
                }
            }
            "10" -> { // Invoice Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                // Either the invoice name or the bill name of a column switches it on, so one key
                // serves both invoice and bill reports.
                prefs["report_invoice_invoice_key"] = if (fieldsList.contains("Invoice#") || fieldsList.contains("Bill#")) "1" else "0"
                prefs["report_invoice_customer_key"] = if (fieldsList.contains("CustomerName") || fieldsList.contains("VendorName")) "1" else "0"
                prefs["report_invoice_status_key"] = if (fieldsList.contains("Status")) "1" else "0"
                prefs["report_invoice_date_key"] = if (fieldsList.contains("Date")) "1" else "0"
                prefs["report_invoice_due_key"] = if (fieldsList.contains("DueDate")) "1" else "0"
                prefs["report_invoice_po_key"] = if (fieldsList.contains("PO#")) "1" else "0"
                prefs["report_invoice_tax_key"] = if (fieldsList.contains("Tax")) "1" else "0"
                prefs["report_invoice_shipping_cost_key"] = if (fieldsList.contains("ShippingCost")) "1" else "0"
                prefs["report_invoice_amount_paid_key"] = if (fieldsList.contains("AmountPaid")) "1" else "0"
                prefs["report_invoice_amount_due_key"] = if (fieldsList.contains("AmountDue")) "1" else "0"
                prefs["report_invoice_subtotal_key"] = if (fieldsList.contains("SubTotal")) "1" else "0"
                prefs["report_note_key"] = if (fieldsList.contains("Notes")) "1" else "0"
                prefs["report_invoice_total_key"] = if (fieldsList.contains("Total")) "1" else "0"
                prefs["report_vat_key"] = if (fieldsList.contains("TaxID")) "1" else "0"
                // The type key is only ever set, so with reportFlag 3 it is simply absent from
                // prefs.
                if (dateRangeMap["reportFlag"] != 3) {
                    prefs["report_invoice_type_key"] = "1"
                }
            }
            "11" -> {// Estimate Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_estimate_customer_key"] = if (fieldsList.contains("CustomerName")) "1" else "0"
                prefs["report_estimate_date_key"] = if (fieldsList.contains("Date")) "1" else "0"
                prefs["report_estimate_estimate_key"] = if (fieldsList.contains("Estimate#")) "1" else "0"
                prefs["report_estimate_itemname_key"] = if (fieldsList.contains("ItemName")) "1" else "0"
                prefs["report_estimate_shipping_cost_key"] = if (fieldsList.contains("ShippingCost")) "1" else "0"
                prefs["report_estimate_status_key"] = if (fieldsList.contains("Status")) "1" else "0"
                prefs["report_estimate_sub_total_key"] = if (fieldsList.contains("SubTotal")) "1" else "0"
                prefs["report_estimate_tax_key"] = if (fieldsList.contains("Tax")) "1" else "0"
                prefs["report_estimate_total_key"] = if (fieldsList.contains("Total")) "1" else "0"
                prefs["report_note_key"] = if (fieldsList.contains("Notes")) "1" else "0"
                prefs["report_vat_key"] = if (fieldsList.contains("TaxID")) "1" else "0"
            }
            "12" -> {// Purchase Order Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_purchase_order_date_key"] = if (fieldsList.contains("Date")) "1" else "0"
                prefs["report_purchase_order_itemname_key"] = if (fieldsList.contains("ItemName")) "1" else "0"
                prefs["report_purchase_order_po_key"] = if (fieldsList.contains("PO#")) "1" else "0"
                prefs["report_purchase_order_shipping_cost_key"] = if (fieldsList.contains("ShippingCost")) "1" else "0"
                prefs["report_purchase_order_status_key"] = if (fieldsList.contains("Status")) "1" else "0"
                prefs["report_purchase_order_subtotal_key"] = if (fieldsList.contains("SubTotal")) "1" else "0"
                prefs["report_purchase_order_tax_key"] = if (fieldsList.contains("Tax")) "1" else "0"
                prefs["report_purchase_order_total_key"] = if (fieldsList.contains("Total")) "1" else "0"
                prefs["report_purchase_order_vendor_key"] = if (fieldsList.contains("VendorName")) "1" else "0"
                prefs["report_note_key"] = if (fieldsList.contains("Notes")) "1" else "0"
                prefs["report_vat_key"] = if (fieldsList.contains("TaxID")) "1" else "0"
            }
            "13" -> {// Sales Task Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_sales_task_name_key"] = if (fieldsList.contains("TaskName")) "1" else "0"
                prefs["report_sales_task_rate_key"] = if (fieldsList.contains("Rate")) "1" else "0"
                prefs["report_sales_task_quantity_key"] = if (fieldsList.contains("Quantity")) "1" else "0"
                prefs["report_sales_task_discount_key"] = if (fieldsList.contains("Discount")) "1" else "0"
                prefs["report_sales_task_total_key"] = if (fieldsList.contains("Total")) "1" else "0"
            }
            "14" -> {// Sales Product Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_sales_product_item_code_key"] = if (fieldsList.contains("SKU")) "1" else "0"
                prefs["report_sales_product_item_name_key"] = if (fieldsList.contains("ItemName")) "1" else "0"
                prefs["report_sales_product_unit_price_key"] = if (fieldsList.contains("UnitPrice")) "1" else "0"
                prefs["report_sales_product_quantity_key"] = if (fieldsList.contains("Quantity")) "1" else "0"
                prefs["report_sales_product_discount_key"] = if (fieldsList.contains("Discount")) "1" else "0"
                prefs["report_sales_product_total_key"] = if (fieldsList.contains("Total")) "1" else "0"
            }
            "15" -> {// Payment Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_payment_payment_key"] = if (fieldsList.contains("Payment#") || fieldsList.contains("PaymentMade#")) "1" else "0"
                prefs["report_payment_invoice_key"] = if (fieldsList.contains("Invoice#") || fieldsList.contains("Bill#")) "1" else "0"
                prefs["report_payment_salesreceipt_key"] = if (fieldsList.contains("SalesReceipt#")) "1" else "0"
                prefs["report_payment_customer_key"] = if (fieldsList.contains("CustomerName") || fieldsList.contains("VendorName")) "1" else "0"
                prefs["report_payment_date_key"] = if (fieldsList.contains("Date")) "1" else "0"
                prefs["report_payment_payment_type_key"] = if (fieldsList.contains("PaymentType")) "1" else "0"
                prefs["report_payment_notes_key"] = if (fieldsList.contains("Notes")) "1" else "0"
                prefs["report_payment_tax_key"] = if (fieldsList.contains("Tax")) "1" else "0"
                prefs["report_payment_amount_key"] = if (fieldsList.contains("Amount")) "1" else "0"
                prefs["report_vat_key"] = if (fieldsList.contains("TaxID")) "1" else "0" // Invoice->TaxID, Estimate->TaxID

                // Bill payments (reportFlag 2) hide the sales receipt column even when it was
                // chosen.
                if (dateRangeMap["reportFlag"] == 2) {
                    prefs["report_payment_salesreceipt_key"] = "0"
                }
            }
            "16" -> {// Aging summary Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_aging_name_key"] = if (fieldsList.contains("Name")) "1" else "0"
                prefs["report_aging_30day_key"] = if (fieldsList.contains("0_30_Days")) "1" else "0"
                prefs["report_aging_60day_key"] = if (fieldsList.contains("31_60_Days")) "1" else "0"
                prefs["report_aging_90day_key"] = if (fieldsList.contains("61_90_Days")) "1" else "0"
                prefs["report_aging_greater90day_key"] = if (fieldsList.contains("90_Days")) "1" else "0"
                prefs["report_aging_total_outstanding_key"] = if (fieldsList.contains("Total_Outstanding")) "1" else "0"
            }
            "17" -> {// Expense Report
                // The expense report reads columns with as?, so without a list every expense
                // column is off.
                val fieldsList = dateRangeMap["columns"] as? ArrayList<*>
                prefs["report_expense_key"] = if (fieldsList?.contains("Expense#") == true) "1" else "0"
                prefs["report_expense_vendor_key"] = if (fieldsList?.contains("VendorName") == true) "1" else "0"
                prefs["report_expense_category_key"] = if (fieldsList?.contains("Category") == true) "1" else "0"
                prefs["report_expense_payment_type_key"] = if (fieldsList?.contains("PaymentType") == true) "1" else "0"
                prefs["report_expense_date_key"] = if (fieldsList?.contains("Date") == true) "1" else "0"
                prefs["report_expense_tax_key"] = if (fieldsList?.contains("Tax") == true) "1" else "0"
                prefs["report_expense_shipping_cost_key"] = if (fieldsList?.contains("ShippingCost") == true) "1" else "0"
                prefs["report_expense_notes_key"] = if (fieldsList?.contains("Notes") == true) "1" else "0"
                prefs["report_expense_total_key"] = if (fieldsList?.contains("Total") == true) "1" else "0"
                prefs["report_vat_key"] = if (fieldsList?.contains("TaxID") == true) "1" else "0"
            }
            "18" -> {// Quarter Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_quarter_paid_key"] = if (fieldsList.contains("Paid")) "1" else "0"
                prefs["report_quarter_due_key"] = if (fieldsList.contains("Due")) "1" else "0"
                prefs["report_quarter_overdue_key"] = if (fieldsList.contains("Overdue")) "1" else "0"
                prefs["report_quarter_total_key"] = if (fieldsList.contains("Total")) "1" else "0"
            }
            "19" -> {// Profit Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_profit_product_item_code_key"] = if (fieldsList.contains("SKU")) "1" else "0"
                prefs["report_profit_product_item_name_key"] = if (fieldsList.contains("ItemName")) "1" else "0"
                prefs["report_profit_product_buy_price_key"] = if (fieldsList.contains("AvgBuyPrice")) "1" else "0"
                prefs["report_profit_product_sales_price_key"] = if (fieldsList.contains("AvgSellPrice")) "1" else "0"
                prefs["report_profit_product_quantity_key"] = if (fieldsList.contains("Quantity")) "1" else "0"
                prefs["report_profit_product_discount_key"] = if (fieldsList.contains("Discount")) "1" else "0"
                prefs["report_profit_product_stock_key"] = if (fieldsList.contains("Stock")) "1" else "0"
                prefs["report_profit_product_profit_key"] = if (fieldsList.contains("Profit")) "1" else "0"
                prefs["report_profit_product_total_key"] = if (fieldsList.contains("TotalSales")) "1" else "0"
            }
            "20" -> {// Tax Report
                val fieldsList = dateRangeMap["columns"] as? ArrayList<*>
                prefs["report_tax_name_key"] = if (fieldsList?.contains("TaxName") == true) "1" else "0"
                prefs["report_tax_amount_key"] = if (fieldsList?.contains("Amount") == true) "1" else "0"
            }
            "21" -> { // Inventory Stock Report
                val fieldsList = dateRangeMap["columns"] as? ArrayList<*>
                prefs["report_stock_item_code_key"] = if (fieldsList?.contains("SKU") == true) "1" else "0"
                prefs["report_stock_item_name_key"] = if (fieldsList?.contains("ItemName") == true) "1" else "0"
                prefs["report_stock_category_key"] = if (fieldsList?.contains("Category") == true) "1" else "0"
                // The vendor column is always on for the stock report, whatever was chosen.
                prefs["report_stock_vendor_key"] = "1"
                prefs["report_stock_unit_type_key"] = if (fieldsList?.contains("UnitType") == true) "1" else "0"
                prefs["report_stock_buy_price_key"] = if (fieldsList?.contains("BuyPrice") == true) "1" else "0"
                prefs["report_stock_sales_price_key"] = if (fieldsList?.contains("SalesPrice") == true) "1" else "0"
                prefs["report_stock_stock_value_buy_key"] = if (fieldsList?.contains("BuyStockvalue") == true) "1" else "0"
                prefs["report_stock_stock_value_sell_key"] = if (fieldsList?.contains("SellStockvalue") == true) "1" else "0"
                prefs["report_stock_in_key"] = if (fieldsList?.contains("In") == true) "1" else "0"
                prefs["report_stock_out_key"] = if (fieldsList?.contains("Out") == true) "1" else "0"
                prefs["report_stock_stock_key"] = if (fieldsList?.contains("Stock") == true) "1" else "0"
            }
            "28" -> { // Time Log Report
                val fieldsList = dateRangeMap["columns"] as? ArrayList<*>
                prefs["report_time_log_customer_key"] = if (fieldsList?.contains("CustomerName") == true) "1" else "0"
                prefs["report_time_log_date_key"] = if (fieldsList?.contains("Date") == true) "1" else "0"
                prefs["report_time_log_hours_key"] = if (fieldsList?.contains("TotalHours") == true) "1" else "0"
                // TotalHours switches on both the hours column and the table's total hours.
                prefs["report_time_log_invoice_table_total_hours_key"] = if (fieldsList?.contains("TotalHours") == true) "1" else "0"
                prefs["report_time_log_notes_key"] = if (fieldsList?.contains("Notes") == true) "1" else "0"
                prefs["report_time_log_project_key"] = if (fieldsList?.contains("Project") == true) "1" else "0"
                prefs["report_time_log_status_key"] = if (fieldsList?.contains("Status") == true) "1" else "0"
                prefs["report_time_log_task_key"] = if (fieldsList?.contains("Task") == true) "1" else "0"
                // Time log PDFs use fixed scaling values stored as strings, replacing any
                // custom-template values set above.
                prefs["Scalling"] = "2"
                prefs["Vertical"] = "2"
                prefs["Horizontal"] = "2"
                prefs["Reg_No_Alignment_Cust"] = "1"
                prefs["Reg_No_Cust"] = "1"
            }
            "27" -> {
                val fieldsList = dateRangeMap["columns"] as? ArrayList<*>
                prefs["report_project_customer_key"] = if (fieldsList?.contains("Name") == true) "1" else "0"
                prefs["report_project_invoice_table_total_billed_hours_key"] = if (fieldsList?.contains("TotalBilledHours") == true) "1" else "0"
                prefs["report_project_invoice_table_total_hours_key"] = if (fieldsList?.contains("TotalHours") == true) "1" else "0"
                prefs["report_project_name_key"] = if (fieldsList?.contains("CustomerName") == true) "1" else "0"
            }
            "29" -> {
                // The summary report shows every section; it has no column choice.
                prefs["summary_report_summary_key"] = "1"
                prefs["summary_report_top_customer_key"] = "1"
                prefs["summary_report_top_vendor_key"] = "1"
                prefs["summary_report_top_service_key"] = "1"
                prefs["summary_report_top_product_key"] = "1"
                prefs["summary_report_orders_key"] = "1"
                prefs["summary_report_sales_key"] = "1"
                prefs["summary_report_payment_received_key"] = "1"
                prefs["summary_report_expenses_key"] = "1"
                prefs["summary_report_final_amount_key"] = "1"
            }
        }

        // Reached only when every step above succeeded.
        db.clearCache()

        return prefs
    }

    private var pageCount2 = 0

    /**
     * Pages to render, keyed by their index as a string. buildInvoiceReport stores the only page
     * under "0", and PdfPageClient sends pageMap[pagesDone.toString()].
     */
    private var pageMap: HashMap<String, HashMap<String, Any>> = HashMap()

    /**
     * Creates a fresh off-screen WebView, stores it in AppConstants.pdfWebView, where
     * PdfPageClient finds it, and loads pdfkit.html from storage. Each call replaces the previous
     * WebView; this is how PdfBridge moves on to the next page.
     */
    private fun loadPdfWebView() {
        Log.e("PDF_DATA", "WEBVIEW FUNCTION: ${Calendar.getInstance().timeInMillis}")
        val urlString =
            "file://${AllFunction.getStoragePath(activity)}${File.separator}MI${File.separator}PDF${File.separator}pdfkit.html"

        // Becomes PdfPageClient's first-load flag. A new array per call lets each new WebView send
        // its page once.
        val isLoadingFailed = booleanArrayOf(false)

        try {
            // If creating the WebView with the activity throws, the application context is used
            // instead.
            AppConstants.pdfWebView = WebView(activity)
        } catch (e: Exception) {
            AppConstants.pdfWebView = WebView(activity.applicationContext)
        }

        val webSettings = AppConstants.pdfWebView.settings
        webSettings.allowFileAccess = true
        // The page reaches PdfBridge under the name AndroidFunction; JavaScript must be enabled
        // for that bridge and for the invoice_pdf call.
        AppConstants.pdfWebView.addJavascriptInterface(PdfBridge(activity), "AndroidFunction")
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // No cache, so each load reads the page files from storage instead of a cached copy.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setSupportZoom(true)
        // The page cannot fetch network resources, so everything it renders must arrive through
        // local files and the invoice_pdf data.
        webSettings.blockNetworkLoads = true
        AppConstants.pdfWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Every console message, not only errors, is treated as a failed preview. It is logged
        // locally and to Crashlytics, the dialog closes, and an alert offers Support or Cancel.
        AppConstants.pdfWebView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

                val exceptionObject = consoleMessage.message() + "MultipleActionReport" +
                        " -- From line " + consoleMessage.lineNumber() + " of " +
                        consoleMessage.sourceId()

                // The message replaces the pdf_error text in the error template before
                // AllFunction.logError records it.
                val errorModel = Events.getErrorTemplate().replace(
                    "pdf_error", exceptionObject, false
                )

                AllFunction.logError(activity, errorModel)

                FirebaseCrashlytics.getInstance()
                    .log(" -- From line " + consoleMessage.lineNumber() + " message " + consoleMessage.message())
                FirebaseCrashlytics.getInstance().recordException(Throwable(exceptionObject))

                if (progressDialog != null) {
                    if (progressDialog!!.isShowing && !activity.isDestroyed)
                        progressDialog!!.dismiss()
                }
                // The first button handler cancels the alert and opens support with 8; the second
                // only cancels.
                allFunction.showAlertDialog(
                    activity,
                    preferences.getString("AlertKey", "Alert"),
                    preferences.getString("PreviewAlertKey", "Preview not generated, Please try again."),
                    preferences.getString("SupportTitleKey", "Support"),
                    preferences.getString("CancelKey", "Cancel"),
                    false,
                    true,
                    "no",
                    { dialog, _ ->
                        dialog.cancel()
                        allFunction.openSupport(activity, preferences, 8)
                    },
                    { dialog, _ ->
                        dialog.cancel()
                    },
                    null,
                    false
                )

                return super.onConsoleMessage(consoleMessage)
            }
        }

        // The client is attached right after loadUrl, in the same call; it must be in place before
        // the load finishes for the page data to be sent.
        AppConstants.pdfWebView.loadUrl(urlString)
        AppConstants.pdfWebView.webViewClient = PdfPageClient(isLoadingFailed, this)
    }

    /**
     * Writes raw command bytes. An IOException is printed and ignored, so the printout carries on
     * writing to the same stream.
     */
    private fun writeBytes(data: ByteArray) {
        try {
            outputStream!!.write(data)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Ends the current printed line with LINE_FEED. Callers send it after each text line, and
     * doInBackground sends one after a printer connection.
     */
    private fun writeInitCommand() {
        try {
            outputStream!!.write(EscPosCommands.LINE_FEED)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the finished PDF to FileShareHelper. PdfBridge calls it for print types 1 and 10
     * after the last page is saved.
     */
    private fun printFile(fileUri: File) {
        FileShareHelper(activity).shareFile(fileUri, "")
    }

    /**
     * One line of charsPerLine dashes, e.g. 48 dashes by default.
     */
    private fun buildSeparatorLine(): String {
        return buildString {
            repeat(charsPerLine) { append("-") }
        }
    }

    /**
     * Both columns are split into chunks of at most 21 characters, narrow enough for two to fit on
     * one line, and printed row by row; the shorter column
     * is padded with empty strings so every chunk of the longer column gets its own line.
     */
    private fun printColumns(col1: String, col2: String) {
        // The chunk width is at most (charsPerLine - 1) / 2, so two chunks and at least one space
        // always fit: 48 gives min(21, 23) = 21, and 32 gives 15. Each pair then takes printLine's
        // single-line branch and cannot come back here. Below 3 characters per line the width is
        // 0, and splitIntoChunks throws ArithmeticException, which printLine catches.
        val chunkSize = minOf(21, (charsPerLine - 1) / 2)
        val leftLines = splitIntoChunks(col1, chunkSize)
        val rightLines = splitIntoChunks(col2, chunkSize)

        // The longer list drives the loop. A 45-character label with "$120.00" gives left chunks
        // of 21, 21 and 3 characters and one right chunk, so rows 2 and 3 have an empty right
        // column. No line feed is written between rows; each one is padded to exactly charsPerLine
        // characters.
        if (leftLines.size >= rightLines.size) {
            for (i in leftLines.indices) {
                if (rightLines.size > i) {
                    printLine(leftLines[i], rightLines[i])
                } else {
                    printLine(leftLines[i], "")
                }
            }
        } else {
            for (i in rightLines.indices) {
                if (leftLines.size > i) {
                    printLine(leftLines[i], rightLines[i])
                } else {
                    printLine("", rightLines[i])
                }
            }
        }
    }

    private fun splitIntoChunks(input: String, chunkSize: Int): ArrayList<String> {
        val chunks: ArrayList<String> = ArrayList()
        val length = input.length

        // The loop runs length / chunkSize + 1 times: length 45 with size 21 gives [0,21), [21,42)
        // and [42,45). An exact multiple such as 42 adds a final empty chunk, and an empty input
        // gives one empty chunk.
        for (i in 0 .. (length / chunkSize)) {
            val start = i * chunkSize
            val end = minOf(start + chunkSize, length)
            chunks.add(input.substring(start, end))
        }
        return chunks
    }

    /**
     * Opens or reuses the saved printer connection for print type 10 and then starts printing. The
     * printer is a PrinterModel stored as JSON under selected_printer: an empty ip means Bluetooth
     * through deviceAddress, otherwise a TCP socket to ip and port. It runs in PrintTask's
     * doInBackground, so the blocking connects happen in the background step.
     */
    private fun connectPrinter() {

        val gson = Gson()

        val savedJson = preferences.getString(
            "selected_printer",
            ""
        )
        // ✅ NULL CHECK
        if (savedJson == null || savedJson.equals("", ignoreCase = true)) {
            if (progressDialog != null) {
                // With no printer saved, the dialog is closed here only for dashboardType 10.
                // primaryStatus gets the setup message, and the callback still runs.
                if (progressDialog!!.isShowing && !activity.isDestroyed && dashboardType == 10) {
                    progressDialog!!.dismiss()
                }
            }
            AppConstants.primaryStatus = preferences.getString("SetupPrinterTitleKey", "Please setup printer from settings")

            callback.onFinished()

            return

        }

        // Gson's fromJson throws JsonSyntaxException on malformed JSON; this method does not catch
        // it.
        val selectedPrinter = gson.fromJson(savedJson, PrinterModel::class.java)

        // A null or empty ip selects the Bluetooth path.
        if (selectedPrinter.ip.equals("", ignoreCase = true) || selectedPrinter.ip==null) {

            try {

                // An existing Bluetooth socket in AppConstants is reused without reconnecting. A
                // new RFCOMM socket is created and connected only when none is stored.
                if (AppConstants.mBluetoothSocket == null) {

                    val uuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    bluetoothDevice = bluetoothAdapter.getRemoteDevice(selectedPrinter.deviceAddress)

                    try {

                        AppConstants.mBluetoothSocket =
                            bluetoothDevice?.createRfcommSocketToServiceRecord(uuid)

                        bluetoothAdapter.cancelDiscovery()
                        // connect blocks until the link is up, or throws IOException.
                        AppConstants.mBluetoothSocket.connect()

                        // The message hands control to handleMessage, which takes the socket's
                        // stream, calls the callback and prints.
                        activity.runOnUiThread {
                            handler.sendEmptyMessage(0)
                        }

                    } catch (eConnectException: IOException) {

                        // A failed connect closes and forgets the socket, so the next attempt
                        // creates a new one. This path returns without setting primaryStatus or
                        // calling the callback.
                        Log.d("MainActivity", "CouldNotConnectToSocket", eConnectException)
                        closeSocket(AppConstants.mBluetoothSocket)
                        if (progressDialog != null) {
                            if (progressDialog!!.isShowing && !activity.isDestroyed) {
                                progressDialog!!.dismiss()
                            }
                        }
                        AppConstants.mBluetoothSocket=null
                        return
                    }

                } else {
                    // A stored socket goes straight to the handler, which takes its stream.
                    activity.runOnUiThread {
                        handler.sendEmptyMessage(0)
                    }
                }

            }catch(e:Exception){

                // Any other failure, such as an invalid device address rejected by
                // getRemoteDevice, is reported through primaryStatus and the callback.
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing && !activity.isDestroyed) {
                        progressDialog!!.dismiss()
                    }
                }
                AppConstants.primaryStatus = preferences.getString("SetupPrinterTitleKey", "Please setup printer from settings")
                callback.onFinished()
            }

        } else {

            try {

                // The network stream is kept in AppConstants.printerOutputStream and reused by
                // later jobs. A new Socket is opened only when none is stored.
                if (AppConstants.printerOutputStream == null) {

                    // port is stored as text and converted with toInt.
                    val socket = Socket(selectedPrinter.ip, selectedPrinter.port.toInt())
                    // ✅ STORE OUTPUT STREAM
                    outputStream = socket.getOutputStream()

                    AppConstants.printerOutputStream = socket.getOutputStream()
                } else {

                    outputStream = AppConstants.printerOutputStream

                }
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing && !activity.isDestroyed) {
                        progressDialog!!.dismiss()
                    }
                }
                AppConstants.primaryStatus = "Printing..."

                // As in the handler, the callback runs before the report is built.
                // buildInvoiceReport then prepares the page data and, for the dashboard summary,
                // starts the printout thread.
                callback.onFinished()
                buildInvoiceReport()

            } catch (e: IOException) {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing && !activity.isDestroyed) {
                        progressDialog!!.dismiss()
                    }
                }
                // A failed socket open sets the setup message and still calls the callback.
                AppConstants.primaryStatus =
                    preferences.getString("SetupPrinterTitleKey", "Please setup printer from settings")
                callback.onFinished()
            }

        }
    }

    /**
     * Prints a two-column row padded to exactly charsPerLine characters, without a line feed of
     * its own. With 48, "Sales" and "$120.00" (12 characters) get 36 spaces between them.
     */
    private fun printLine(col1: String, col2: String) {
        try {
            // trim with it <= ' ' strips spaces and ASCII control characters from both ends.
            val col1Trimmed = col1.trim { it <= ' ' }
            val col2Trimmed = col2.trim { it <= ' ' }

            val totalLength = col1Trimmed.length + col2Trimmed.length

            // A pair that exactly fills the line (sum == charsPerLine) is also wrapped, because no
            // space would be left between the columns.
            if (totalLength < charsPerLine) {
                val spaces = charsPerLine - totalLength
                val middle = buildString {
                    repeat(spaces) { append(" ") }
                }

                sendMessage("$col1Trimmed$middle$col2Trimmed")

            } else {
                // Too long for one line: wrap both columns into chunks of at most 21 characters
                printColumns(col1Trimmed, col2Trimmed)
            }
        } catch (se: StackOverflowError){
            se.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A close failure is only logged.
     */
    private fun closeSocket(nOpenSocket: BluetoothSocket) {
        try {
            nOpenSocket.close()
            Log.d("MainActivity", "Socket Closed")
        } catch (ex: IOException) {
            Log.d("MainActivity", "Could Not CloseSocket")

        }

    }

    /**
     * Formats millisecond text as day, short month and year through getDataFromMillis.
     */
    private fun formatDateDay(reportType: Int, dateString: String): String {
        return AllFunction.getDataFromMillis(dateString, "dd MMM yyyy")
    }

    /**
     * Formats millisecond text as date with 24-hour time; the PDF data uses it for every date it
     * holds.
     */
    private fun formatDateTime(reportType: Int, dateString: String): String {
        return AllFunction.getDataFromMillis(dateString, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * Date_format 2 maps to formatDate style 1, 1 maps to style 2, and any other value to style 3.
     * value must be millisecond text, or toLong throws.
     */
    private fun formatDateByType(value: String): String {
        return if (dateFormat == 2)
            AllFunction.formatDate(
                value.toLong(),
                1,
                1,
                0,
                false,
                languageCode,
                countryCode
            )
        else if (dateFormat == 1)
            AllFunction.formatDate(
                value.toLong(),
                2,
                1,
                0,
                false,
                languageCode,
                countryCode
            )
        else AllFunction.formatDate(value.toLong(), 3, 1, 0, false, languageCode, countryCode)
    }

    /**
     * Builds invoice_table, the header block: the generation time and the report's grand total,
     * plus paid and balance for invoices (10), and the filter range for payments (15), taxes (20)
     * and time logs (28). Types without a branch get only the labels and table style. viewType
     * here is a font size, passed in as companyFromToLableStyle.
     */
    private fun buildInvoiceParams(viewType: Int): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params["invoice_date_label"]=preferences.getString("DateKey", "Date")
        params["invoice_total_label"]=preferences.getString("TotalKey", "Total")



        params["invoice_table_style"] = AllFunction.getTableStyle(viewType.toString())
        params["invoice_from_label"] = preferences.getString("EmailFromKey", "From")!!
        params["invoice_to_label"] = preferences.getString("EmailToKey", "To")!!


        if ((reportData["report_type"].toString()=="9") || (reportData["report_type"].toString()=="11") || (reportData["report_type"].toString()=="12"))
        {
            // invoice_date is the generation time, not a report date; the total is whatever
            // alltotal_total holds, passed through unchanged.
            params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
            params["invoice_total"] = (reportData["total"] as MutableMap<String, Any>)["alltotal_total"]
        }
        else{
            if (reportData["report_type"].toString() == "10") {

                params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
                params["invoice_total"] = (reportData["total"]as MutableMap<String,Any>)["alltotal_total"]

                params["invoice_paid_label"] = preferences.getString("PaidKey", "Paid")
                // Paid and balance come from amountpaid_total and amountdue_total in the same
                // total map.
                params["invoice_paid"] =(reportData["total"] as MutableMap<String,Any>)["amountpaid_total"]
                params["invoice_balance_label"] = preferences.getString("BalanceKey", "Balance")
                params["invoice_balance"] = (reportData["total"] as MutableMap<String,Any>)["amountdue_total"]


            }
            else if (reportData["report_type"].toString() == "15") {
                params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
                params["invoice_total"] = (reportData["total"]as MutableMap<String,Any>)["alltotal_total"]
                // filter_date must be a HashMap whose start_date and end_date are millisecond
                // text.
                params["invoice_from"] = formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["start_date"].toString())
                params["invoice_to"] = formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["end_date"].toString())


            } else if (reportData["report_type"].toString() == "16") {
                params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
                // For the aging report the total is the outstanding list, and total must be a
                // HashMap.
                params["invoice_total"] =(reportData["total"]as HashMap<String, Any>)["totaloutstanding_total"]


            } else if (reportData["report_type"].toString() == "17") {
                params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
                params["invoice_total"] =(reportData["total"]as HashMap<String, Any>)["alltotal_total"]


            }else if (reportData["report_type"].toString() == "20") {
                params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
                params["invoice_total"] = (reportData["total"]as MutableMap<String,Any>)["tax_total"]
                params["invoice_from"] = formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["start_date"].toString())
                params["invoice_to"] = formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["end_date"].toString())
            } else if (reportData["report_type"].toString() == "28") {
                // The hours label key is the English text itself.
                params["invoice_total_hours_label"] = preferences.getString("Total Hours", "Total Hours")
                params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
                params["invoice_total_hours"] = reportData["total_time_sum"] as String
                params["invoice_from"] = formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["start_date"].toString())
                params["invoice_to"] = formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["end_date"].toString())
            } else if (reportData["report_type"].toString() == "27") {
                params["invoice_total_billed_hours"] = reportData["billed_total_time_sum"] as String
                params["invoice_total_billed_hours_label"] = preferences.getString("Total Billed Hours", "Total Billed Hours")
                params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
                params["invoice_total_hours"] = reportData["total_time_sum"] as String
                params["invoice_total_hours_label"] = "Total Hours"
            }

        }
        return params
    }

    /**
     * Assembles the single PDF page into pageMap["0"]: page setup, template settings, company
     * header and logo, date range, invoice_table, table_all_data, signatures, background image and
     * hyperlink. It then sets filePath and adds it to generatedFiles. Along the way it writes
     * templates.txt with the background image, and for the dashboard summary on view type 10 it
     * starts printSummaryReport.
     */
    private fun buildInvoiceReport() {
        val thisReport = HashMap<String, Any>()
        val invoiceReport = HashMap<String, Any>()

        thisReport["customerID"] = ""

        // With no company row nothing is built: pageMap stays empty and filePath keeps its earlier
        // value.
        if (items.size == 0)
            return

        // A paperSize of "1" or empty means A4; any other value means LETTER.
        val paperSize = items[0].getPaperSize()
        if (paperSize.isNullOrEmpty())
            thisReport["pageSize"] = "A4"
        else
            thisReport["pageSize"] = if (paperSize == "1") "A4" else "LETTER"

        thisReport["platform"] = "android"
        thisReport["timezone"] = "Asia/Calcutta"

        // The same settings map the dashboard printout reads, built again for the page.
        thisReport["PDFSettingsforInvoice"] = buildTemplateSettings()

        invoiceReport["invoice_report_title"] = reportData["report_title"].toString()

        // Variable to change font size of pdf according to selected pdf font size
        var companyDetailStyleSize = 0
        var companyNameTitleSize = 0
        var companyTitleStyleSize = 0
        var companyFromToLableStyle = 0
        // Font tiers, as detail, from/to label, company name and title sizes: Small 8/9/14/17,
        // Large 10/11/16/19, Extra Large 11/12/17/20, and any other value 9/10/15/18.
        if (items[0].getFontSize() == "Small") {
            companyDetailStyleSize = 8
            companyFromToLableStyle = 9
            companyNameTitleSize = 14
            companyTitleStyleSize = 17
        } else if (items[0].getFontSize() == "Large") {
            companyDetailStyleSize = 10
            companyFromToLableStyle = 11
            companyNameTitleSize = 16
            companyTitleStyleSize = 19
        } else if (items[0].getFontSize() == "Extra Large") {
            companyDetailStyleSize = 11
            companyFromToLableStyle = 12
            companyNameTitleSize = 17
            companyTitleStyleSize = 20
        } else {
            companyDetailStyleSize = 9
            companyFromToLableStyle = 10
            companyNameTitleSize = 15
            companyTitleStyleSize = 18
        }

        var textSize = activity.resources.getString(R.string.mediuam)
        val localDb = SyncDataService(activity)
        localDb.ensureInitialized()
        // dateFormat is set here because formatDateByType, used later for the file name, depends
        // on it.
        dateFormat = localDb.getIntSetting(0, 1, "Date_format")
        val company = localDb.getCompanyByPk(items[0].getCompanyId())

        var base64Logo = ""
        var companyLogoHeight = 0f
        var companyLogoWidth = 0f
        try {
            val logo = company.companyLogo
            // The logo must be over 5 bytes. A decoding failure leaves an empty Base64 string and
            // zero dimensions.
            if (logo != null && logo.size > 5) {
                val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(logo))
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                companyLogoHeight = bitmap.height.toFloat()
                companyLogoWidth = bitmap.width.toFloat()
                try {
                    base64Logo = AllFunction.blobToBase64(AllFunction.bitmapToByteArray(activity, bitmap))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // A stored logo_size replaces the default medium size text.
        if (localDb.hasValue(0, 1, "logo_size"))
            textSize = AllFunction.getStringValueFromInt(localDb.getIntSetting(0, 1, "logo_size"), 13)

        // getLogoDimensions scales the logo's pixel size to that setting; the result is read with
        // width at index 0 and height at index 1.
        val logoSize = AllFunction.getLogoDimensions(companyLogoHeight, companyLogoWidth, textSize)

        invoiceReport["invoice_report_title_style"] = AllFunction.getFontSize(companyTitleStyleSize.toString())

        invoiceReport["company_logo"] = base64Logo
        invoiceReport["company_logo_height"] = logoSize[1]
        invoiceReport["company_logo_width"] = logoSize[0]
        invoiceReport["currency_code"] = "USD"
        invoiceReport["company_logo_size"] = textSize

        // Company fields fill the page's header keys exactly as assigned here; checkStringStatus
        // receives the value with its label.
        invoiceReport["company_name_title"] = items[0].getCompanyAddress()
        invoiceReport["company_name_title_style"] = AllFunction.getFontSize(companyNameTitleSize.toString())

        invoiceReport["reg_no"] = AllFunction.checkStringStatus(items[0].getBusinessNumber(), preferences.getString("RegistrationNumberKeyForCompany", "Reg. No"))

        invoiceReport["vat_no"] = AllFunction.checkStringStatus(items[0].getCompanyType(), preferences.getString("VatNoKey", "Tax ID"))

        invoiceReport["street_1"] = AllFunction.checkStringStatus(items[0].getCompanyCity(), "")

        invoiceReport["street_2"] = AllFunction.checkStringStatus(items[0].getCompanyState(), "")
        invoiceReport["city"] = items[0].getCompanyWebsite()
        invoiceReport["state"] = items[0].getState()
        invoiceReport["company_fax_no"] = items[0].getFaxNumber()

        invoiceReport["pin_code"] = AllFunction.checkStringStatus(items[0].getCompanyCountry(), "")

        invoiceReport["country"] = AllFunction.checkStringStatus(items[0].getBa_country(), "")

        invoiceReport["phone_no"] =
            AllFunction.checkStringStatus(items[0].getCompanyPhone(), preferences.getString("Phone:Key", "Phone:"))

        invoiceReport["mobile_no"] =
            AllFunction.checkStringStatus(items[0].getMobileNumber(), preferences.getString("Mobile:Key", "Mobile:"))

        invoiceReport["company_email"] = AllFunction.checkStringStatus(items[0].getCompanyZip(), "")

        invoiceReport["website"] = AllFunction.checkStringStatus(items[0].getCompanyDescription(), "")

        invoiceReport["company_detail_style"] = AllFunction.getFontSize(companyDetailStyleSize.toString())
        invoiceReport["lang_code"] = "$languageCode-$countryCode"

        // The same digit count serves as both the minimum and the maximum.
        invoiceReport["mindecimaldigit"] = decimalDigits
        invoiceReport["maxdecimaldigit"] = decimalDigits

        // Date range: types 9 to 14 and 17 to 19 take filter_date and use the current time when a
        // bound is empty. The summary (29) takes minEntryDate and maxEntryDate from dateRangeMap
        // instead, and other types carry no range.
        if (reportData["report_type"].toString() == "13" || reportData["report_type"].toString() == "14" ||
            reportData["report_type"].toString() == "18" || reportData["report_type"].toString() == "19") {

            val startDate = if ((reportData["filter_date"] as HashMap<String, Any>)["start_date"].toString().isNotEmpty()) {
                formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["start_date"].toString())
            } else
                formatDateTime(0, allFunction.getCurrentTimeInMillis().toString())

            val endDate = if ((reportData["filter_date"] as HashMap<String, Any>)["end_date"].toString().isNotEmpty()) {
                formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["end_date"].toString())
            } else
                formatDateTime(0, allFunction.getCurrentTimeInMillis().toString())

            invoiceReport["from_label"] = preferences.getString("EmailFromKey", "From")!!
            invoiceReport["to_label"] = preferences.getString("EmailToKey", "To")!!
            invoiceReport["start_date"] = startDate
            invoiceReport["end_date"] = endDate
            invoiceReport["from_to_label_style"] = AllFunction.getFontSize(companyFromToLableStyle.toString())
        } else if (reportData["report_type"].toString() == "9" || reportData["report_type"].toString() == "10" ||
            reportData["report_type"].toString() == "11" || reportData["report_type"].toString() == "12" ||
            reportData["report_type"].toString() == "17") {

            val startDate = if ((reportData["filter_date"] as HashMap<String, Any>)["start_date"].toString().isNotEmpty()) {
                formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["start_date"].toString())
            } else
                formatDateTime(0, allFunction.getCurrentTimeInMillis().toString())

            val endDate = if ((reportData["filter_date"] as HashMap<String, Any>)["end_date"].toString().isNotEmpty()) {
                formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["end_date"].toString())
            } else
                formatDateTime(0, allFunction.getCurrentTimeInMillis().toString())

            invoiceReport["from_label"] = preferences.getString("EmailFromKey", "From")!!
            invoiceReport["to_label"] = preferences.getString("EmailToKey", "To")!!
            invoiceReport["start_date"] = startDate
            invoiceReport["end_date"] = endDate
            invoiceReport["from_to_label_style"] = AllFunction.getFontSize(companyFromToLableStyle.toString())

        } else if (reportData["report_type"].toString() == "29") {
            // A bound of 0 or less uses the current time. The summary's from/to style uses the
            // title size rather than the from/to size.
            val startDate = if (dateRangeMap["minEntryDate"].toString().toLong() > 0) {
                formatDateTime(0, dateRangeMap["minEntryDate"].toString())
            } else
                formatDateTime(0, allFunction.getCurrentTimeInMillis().toString())

            val endDate = if (dateRangeMap["maxEntryDate"].toString().toLong() > 0) {
                formatDateTime(0, dateRangeMap["maxEntryDate"].toString())
            } else
                formatDateTime(0, allFunction.getCurrentTimeInMillis().toString())

            invoiceReport["start_date"] = startDate
            invoiceReport["end_date"] = endDate
            invoiceReport["from_label"] = preferences.getString("EmailFromKey", "From")!!
            invoiceReport["to_label"] = preferences.getString("EmailToKey", "To")!!

            invoiceReport["from_to_label_style"] = AllFunction.getFontSize(companyTitleStyleSize.toString())
        }

        // Types 13, 14, 18, 19, 21 and 22 get no invoice_table header.
        if (reportData["report_type"].toString() != "13" && reportData["report_type"].toString() != "14" && reportData["report_type"].toString() != "18" &&
            reportData["report_type"].toString() != "19" && reportData["report_type"].toString() != "21" && reportData["report_type"].toString() != "22") {
            invoiceReport["invoice_table"] = buildInvoiceParams(companyFromToLableStyle)
        }

        // Table labels use the company detail size.
        invoiceReport["table_all_data"] = buildReportParams(companyDetailStyleSize)

        var signatureAlignment = ""
        var sign2Alignment = "2"
        var sign2name = ""
        var sign2title = ""
        var sign2DateStr = ""
        var signatureImage2Encoded = ""
        var signatureDate1 = ""
        var signaturename1 = ""
        val signatureimage1Encoded: String

        var signatureTitle1 = ""

        // Signature 1 comes from the company's "1" sign record.
        val signatureImage1Id =
            localDb.GetPKforSignImage(items[0].getCompanyId(), "1")


        // Signature 2 is looked up only when companyBankInfo is set and is not "2"; otherwise its
        // id is "" and it stays empty.
        val signature2ImageId: String? = if (items.size > 0) {
            if (items[0].getCompanyBankInfo() == null || items[0].getCompanyBankInfo() == "" || items[0].getCompanyBankInfo() == "2") {
                ""
            } else {
                localDb.GetPKforSignImage(items[0].getCompanyId(), "2")
            }
        } else ""

        if (signatureImage1Id != "") {

            val allImages = localDb.getSpecificImageInfoList(signatureImage1Id)
            if (allImages.isNotEmpty()) {

                val signatureImage1 = allImages[0]
                val img1Data = signatureImage1.imageData

                // Process signature image if available
                signatureimage1Encoded = if (img1Data != null && img1Data.size > 10) {
                    // Signature images must be over 10 bytes. An image that cannot be decoded
                    // gives an empty string, the same as no image.
                    val signatureBitmap = BitmapFactory.decodeStream(ByteArrayInputStream(img1Data))
                    val outputStream = ByteArrayOutputStream()
                    if (signatureBitmap != null) {
                        signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        val signatureBytes = AllFunction.bitmapToByteArray(activity, signatureBitmap)
                        AllFunction.blobToBase64(signatureBytes)
                    } else ""
                } else {
                    ""
                }

                // Extract signature details from JSON
                signatureAlignment = "0"
                // signInfo is JSON with signName, signTitle and signAlignment, and signature 1's
                // alignment defaults to "0". A parse failure resets the alignment to "0" and the
                // date to "".
                if (!signatureImage1.signInfo.equals("", ignoreCase = false)) {
                    try {
                        val signDateValue = signatureImage1.dateValue?.toString()
                        val signatureJson = JSONObject(signatureImage1.signInfo)

                        signaturename1 = signatureJson.let {
                            if (it.has("signName")) signatureJson.get("signName").toString() else ""
                        }

                        signatureTitle1 =
                            if (signatureJson.has("signTitle")) signatureJson.get("signTitle")
                                .toString() else ""
                        signatureAlignment =
                            if (signatureJson.has("signAlignment")) signatureJson.get("signAlignment")
                                .toString() else "0"

                        signatureDate1 = try {
                            // The date value is milliseconds: 0 or less means now, and text that
                            // is not a number gives "". So "-1" prints the current date and time.
                            if (signDateValue != null && signDateValue != "") {
                                val timeInMili = signDateValue.toLong()
                                formatDateTime(
                                    0, if (timeInMili <= 0) {
                                        val calendar = Calendar.getInstance()
                                        calendar.timeInMillis.toString()
                                    } else signDateValue
                                )
                            } else ""
                        } catch (e: Exception) {
                            ""
                        }
                    } catch (e: Exception) {
                        signatureAlignment = "0"
                        signatureDate1 = ""
                    }
                }

            } else {
                // Handle case where no images are found
                signatureimage1Encoded = ""
                signatureDate1 = ""
                signaturename1 = ""
                signatureTitle1 = ""
                signatureAlignment = "0"
            }

        } else {
            // Handle empty signatureImage1 case
            signatureimage1Encoded = ""
            signatureDate1 = ""
            signaturename1 = ""
            signatureTitle1 = ""
            signatureAlignment = "0"
        }

        if (signature2ImageId != null && signature2ImageId != "") {

            val allImages = localDb.getSpecificImageInfoList(signature2ImageId)
            if (allImages.isNotEmpty()) {

                val signatureImage2 = allImages[0]
                val img2Data = signatureImage2.imageData
                // Process signature image if available
                signatureImage2Encoded = if (img2Data != null && img2Data.size > 10) {
                    val signatureBitmap = BitmapFactory.decodeStream(ByteArrayInputStream(img2Data))
                    if (signatureBitmap != null) {
                        val outputStream = ByteArrayOutputStream()
                        signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        val signatureBytes = AllFunction.bitmapToByteArray(activity, signatureBitmap)
                        AllFunction.blobToBase64(signatureBytes)
                    } else ""
                } else {
                    ""
                }

                // Signature 2 reads the same keys, but its alignment defaults to "2".
                if (!signatureImage2.signInfo.equals("", ignoreCase = false)) {
                    try {
                        val sign2DateValue = signatureImage2.dateValue?.toString()
                        val signatureJson = JSONObject(signatureImage2.signInfo)

                        sign2name = signatureJson.let {
                            if (it.has("signName")) signatureJson.get("signName").toString() else ""
                        }
                        sign2title =
                            if (signatureJson.has("signTitle")) signatureJson.get("signTitle")
                                .toString() else ""
                        sign2Alignment = if (signatureJson.has("signAlignment"))
                            signatureJson.get("signAlignment").toString()
                        else "2"

                        // Signature 2's date shows unless it is switched off. IsDateshow decides
                        // when present, giving "0" when false; otherwise the text of signDate is
                        // used, and only the exact text "0" hides the date. With neither key the
                        // date shows.
                        val signature2valStr = if (signatureJson.has("IsDateshow"))
                            if (AllFunction.stringToBoolean(signatureJson.getString("IsDateshow"))) "1" else "0"
                        else {
                            if (signatureJson.has("signDate"))
                                signatureJson.getString("signDate")
                            else ""
                        }

                        // toLong throws on non-numeric text, and the catch below leaves the date
                        // empty.
                        if (sign2DateValue != null && sign2DateValue != "" && signature2valStr != "0") {
                            sign2DateStr = formatDateTime(
                                0, if (sign2DateValue.toLong() <= 0) {
                                    val calendar = Calendar.getInstance()
                                    calendar.timeInMillis.toString()
                                } else sign2DateValue
                            )
                        }

                    } catch (e: Exception) {
                        sign2DateStr = ""
                    }
                }
            }
        }

        // Both signatures go to the page under fixed key names, with empty strings for anything
        // not found.
        val signatureObj = HashMap<String, Any?>()
        signatureObj["Signature_1_image"] = signatureimage1Encoded
        signatureObj["Signature_2_image"] = signatureImage2Encoded
        signatureObj["Signature_2_alignment"] = sign2Alignment
        signatureObj["Signature_2_name"] = sign2name
        signatureObj["Signature_2_title"] = sign2title
        signatureObj["Signature_2_date"] = sign2DateStr

        signatureObj["Signature_1_name"] = signaturename1
        signatureObj["Signature_1_title"] = signatureTitle1
        signatureObj["Signature_1_date"] = signatureDate1
        signatureObj["Signature_1_alignment"] = signatureAlignment
        invoiceReport["Signature"] = signatureObj

        var bitmapImg: Bitmap? = null
        var templateName = ""
        try {
            // The background comes from the company's "3" image record, found through
            // COMPANY_ID_KEY.
            val allImages =
                localDb.getSpecificImageInfoList(localDb.GetPKforSignImage(preferences.getString(AppConstants.COMPANY_ID_KEY, "1"), "3"))
            if (items.size <= 0) {


                if (allImages.isNotEmpty()) {
                    val backgroundImage = allImages[0]
                    if (backgroundImage.imageData != null && !String(
                            backgroundImage.imageData!!,
                            Charsets.UTF_8
                        ).equals("", true)
                    ) {
                        bitmapImg = AllFunction.byteArrayToBitmap(backgroundImage.imageData!!)
                    }
                }

            } else if (items[0].getTemplateName().equals("", true) ||
                items[0].getTemplateName().lowercase(Locale.getDefault()).equals("default", true) ||
                items[0].getTemplateName().lowercase(Locale.getDefault()).equals("default template", true) ||
                items[0].getTemplateName().lowercase(Locale.getDefault()).equals("defaulttemplate", true)
            ) {
                // Default templates use the blank background
                try {
                    // An empty name, or any of the default names in any letter case, uses the
                    // bundled blank background. A failure leaves bitmapImg null for the fallback
                    // below.
                    val fileStream = activity.assets.open("templates_blank/datatemplate_blank.png")
                    bitmapImg = fileStream.use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                }
            } else {
                // A named template uses the stored image when its bytes, read as UTF-8 text, are
                // not empty; otherwise the name is used below.
                templateName = items[0].getTemplateName()

                if (allImages.isNotEmpty()) {
                    val backgroundImage = allImages[0]
                    if (backgroundImage.imageData != null && !String(
                            backgroundImage.imageData!!,
                            Charsets.UTF_8
                        ).equals("", true)
                    ) {
                        bitmapImg = AllFunction.byteArrayToBitmap(backgroundImage.imageData!!)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (bitmapImg == null) {
            try {
                // For a named, non-default template without a stored image, a cached file in the
                // template directory is used if it exists. Otherwise, when the network is
                // available, the image is downloaded from an address built from the name.
                if (!templateName.lowercase(Locale.getDefault()).equals("default", true) &&
                    !templateName.lowercase(Locale.getDefault()).equals("default template", true) &&
                    !templateName.lowercase(Locale.getDefault()).equals("defaulttemplate", true) &&
                    !templateName.trim { it <= ' ' }.equals("", true)
                ) {
                    val path = AllFunction.getTemplateDirectory(activity)
                    val file = File("$path$templateName")
                    if (file.exists()) {
                        bitmapImg = BitmapFactory.decodeFile(file.path)
                    } else {
                        if (AllFunction.isNetworkAvailable(activity)) {
                            // The number is the name without "Template" and ".png", so
                            // "Template12.png" gives "12".
                            val templateNumber = templateName.replace("Template", "").replace(".png", "")
                            val templateUrl = String.format(
                                "https://templates.example/public/pdf_template/Template%s/template_image%s.png",
                                templateNumber,
                                templateNumber
                            )

                            val imageUrl = URL(templateUrl)
                            bitmapImg = (FirebasePerfUrlConnection.instrument(imageUrl.openConnection()) as URLConnection)
                                .getInputStream().use { BitmapFactory.decodeStream(it) }
                            if (bitmapImg != null) {
                                val byteImage = AllFunction.bitmapToByteArray(activity, bitmapImg)
                                // The downloaded image is written to the template file, so later
                                // runs find it without the network.
                                file.createNewFile()
                                val fos = FileOutputStream(file.absoluteFile, false)
                                fos.write(byteImage)
                                fos.flush()
                                fos.close()
                            }
                        }
                    }
                }
                // Anything still null falls back to the bundled blank image; exceptions in this
                // block are swallowed.
                if (bitmapImg == null) {
                    val fileStream = activity.assets.open("templates_blank/datatemplate_blank.png")
                    bitmapImg = fileStream.use { BitmapFactory.decodeStream(it) }
                }
            } catch (e: Exception) {
            }
        }
        // The database is closed here; the encoding and file writes that follow need no more
        // lookups.
        localDb.closeDatabase()
        val templatesImg = AllFunction.blobToBase64(AllFunction.bitmapToByteArray(activity, bitmapImg))
        invoiceReport["background_image"] = ""

        try {
            val templateFirstObj = JSONObject()
            templateFirstObj.put("templates", templatesImg)
            val templateArr = JSONArray()
            templateArr.put(templateFirstObj)
            // The file holds a JavaScript assignment of a one-element JSON array carrying the
            // Base64 image, written to the MI/PDF folder of the storage directory. The page data
            // itself leaves background_image empty.
            val templateStr = "templates = '$templateArr'"
            val baseDirectory = AllFunction.getStorageDirectory(activity)
            val separator = File.separator
            allFunction.writeToFile("$baseDirectory${separator}MI${separator}PDF${separator}", "templates.txt", templateStr)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (bitmapImg != null) {
            // Only custom templates pass the image's pixel size.
            if (items[0].getTemplateName() == "Custom" || items[0].getTemplateName() == "custom") {
                invoiceReport["background_image_height"] = bitmapImg.height
                invoiceReport["background_image_width"] = bitmapImg.width
            }
        }
        invoiceReport["background_image_number"] = ""

        // The default hyperlink text depends on the app's package name; a stored
        // MoonInvoiceHyperlinkKey value replaces it.
        val defaultHyperlink = if (activity.packageName == "com.evdedor.posandroid")
            "Created by Acme Register"
        else
            "Created by Acme Billing"

        invoiceReport["invoice_hyperlink"] = preferences.getString("MoonInvoiceHyperlinkKey", defaultHyperlink)!!

        thisReport["invoice_report"] = invoiceReport
        // This is the only key stored in pageMap, so pageCount becomes 1.
        pageMap["0"] = thisReport

        var sharePdfDateTime = ""
        // The range goes into the file name when minEntryDate is above 0: " - from" alone when
        // both ends format to the same text, " - from To to" otherwise. maxEntryDate must then be
        // millisecond text as well.
        if (dateRangeMap["minEntryDate"] != null && dateRangeMap["minEntryDate"].toString().toLong() > 0) {

            val fromDate = formatDateByType(dateRangeMap["minEntryDate"].toString())
            val toDate = formatDateByType(dateRangeMap["maxEntryDate"].toString())
            sharePdfDateTime = if (fromDate == toDate) " - $fromDate"
            else
                " - " + fromDate + " " + preferences.getString("EmailToKey", "To") + " " + toDate
        }

        // Dashboard Report... (the summary's sections; the other reports print through view type 10 too)
        if (dashboardType == 10 && reportData.containsKey("final_amount")){

            // The dashboard printout needs final_amount and the outstanding, top_customers, sales,
            // payment_received and expenses sections with data_value lists, as
            // SummaryReportFragment stores them. A section that is absent throws here.
            val finalAmountList = reportData["final_amount"] as ArrayList<HashMap<String, Any>>
            val outstandingList = (reportData["outstanding"] as MutableMap<String, Any>)["data_value"] as ArrayList<HashMap<String, Any>>
            val topCustomerList = (reportData["top_customers"] as MutableMap<String, Any>)["data_value"] as ArrayList<HashMap<String, Any>>
            val salesList = (reportData["sales"] as MutableMap<String, Any>)["data_value"] as ArrayList<HashMap<String, Any>>
            val paymentList = (reportData["payment_received"] as MutableMap<String, Any>)["data_value"] as ArrayList<HashMap<String, Any>>
            val expensesList = (reportData["expenses"] as MutableMap<String, Any>)["data_value"] as ArrayList<HashMap<String, Any>>


            val generateReportRunnable = Runnable {
                printSummaryReport(
                    invoiceReport, outstandingList, topCustomerList,
                    salesList, paymentList, expensesList, finalAmountList
                )
            }
            // The printout runs on its own thread, so this method sets filePath without waiting
            // for the printer.
            Thread(generateReportRunnable).start()
        }

        val directory = AllFunction.getStorageDirectory(activity)
        val separator = File.separator
        // The name is MI/ followed by report_title and the range text, with a .pdf extension.
        filePath =
            directory + separator + "MI" + separator + (reportData["report_title"]) + sharePdfDateTime + ".pdf"

        generatedFiles.add(filePath)
    }

    /**
     * The constructor's viewType. 10 prints to the printer, 0 reports completion only after the
     * last page is saved, and 1 shares the finished file (see PrintTask and PdfBridge).
     */
    var printType : Int = viewType

    /**
     * Pages saved so far. PdfBridge increments it and currentPage reads it, so it also names the
     * next page to send.
     */
    var pagesDone = 0

    private var pdfMap: HashMap<String, Any>? = null

    private var dataMap: HashMap<String, Any>? = null

    var stringList: ArrayList<String>? = null

    private var connectedPrinterPosition = -1

    /**
     * Runs one generation job. It shows the dialog and reads printerSize first, then either
     * connects the printer or builds the page data in the background step, and finally loads the
     * PDF page.
     */
    inner class PrintTask : BackgroundTask<Void?, Void?, Void?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(activity)

            progressDialog!!.setMessage(preferences.getString("PleaseWaitMsg", "Please wait..."))
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
            AllFunction.styleProgressDialog(activity,progressDialog)
            // charsPerLine must be set before the background step, because printLine and the
            // separator read it.
            charsPerLine = preferences.getInt("printerSize", 48)

        }

        override fun doInBackground(vararg params: Void?): Void? {
            // Printing (10) goes through the printer; a PDF's page is built here.
            if (printType == 10) invokeConnectPrinter(this@ReportGenerator) else printReport()
            // After a printer connection a line feed is sent. On the Bluetooth path outputStream
            // may still be null here, since the handler sets it later, and then nothing is sent.
            if(printType == 10 && outputStream != null) {
                 invokeSetupPrinter(this@ReportGenerator)
            }

            // printerMessage is cleared unless it holds the setup-printer text.
            if(!AppConstants.printerMessage.equals(preferences.getString("SetupPrinterTitleKey", "Please setup printer from settings"))){
                AppConstants.printerMessage = ""
            }

            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // pageCount must be set before the page loads, because PdfBridge compares pagesDone
            // with it.
            pageCount = pageMap.size
            val pdfFile = File(AllFunction.getStoragePath(activity) + File.separator + "MI" + File.separator + "PDF" + File.separator + "pdfkit.html")
            // The page file is recreated from the app's template when it is not on storage, before
            // any load.
            if (!pdfFile.exists()) {
                allFunction.createPdfTemplate(activity)
            }
            // Printer jobs (10) never load the PDF page here. For the other types, the callback
            // runs at this point when printType is not 0, before the page has rendered; for 0 it
            // runs only from PdfBridge after the last page.
            if(printType != 10) {

                invokeLoadPdfWebView(this@ReportGenerator)
                if (printType != 0) {
                getCallback(this@ReportGenerator).onFinished()
                }
            }
        }
    }

    /**
     * Sends text as US-ASCII bytes with no line ending. Characters outside ASCII become '?'.
     */
    fun sendMessage(message: String) {
        try {
            outputStream!!.write(message.toByteArray(StandardCharsets.US_ASCII))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Exposed to the PDF page as AndroidFunction. Its methods run on the WebView's JavaScript
     * thread, so the next page load is posted with runOnUiThread.
     */
    inner class PdfBridge(mContext: Context) {
        private var context: Context = mContext

        private fun refreshUi(reportGenerator: ReportGenerator) {
            invokeLoadPdfWebView(reportGenerator)
        }

        // Receives a rendered page as Base64, saves it and renders the next page or finishes the job.
        @JavascriptInterface
        fun onButtonClick(text: String?) {
            try {
                // mkdir creates only the last folder level. The PDF itself is written to filePath,
                // which buildInvoiceReport set.
                val pdfFolder = File(AllFunction.getPdfFolderPath(this.context))

                if (!pdfFolder.exists()) {
                    pdfFolder.mkdir()
                }
                val pdfFile = File(filePath)
                // The file is deleted and recreated, so each saved page replaces the previous
                // content rather than adding to it.
                if (!pdfFile.exists()) {
                    pdfFile.createNewFile()
                } else {
                    pdfFile.delete()
                    pdfFile.createNewFile()
                }

                // Flag 0 is Base64.DEFAULT.
                val decodedBytes = Base64.decode(text, 0)
                val fos = FileOutputStream(pdfFile, false)
                fos.write(decodedBytes)
                fos.flush()
                fos.close()

                // Counting the saved page moves currentPage on, so the next WebView sends the next
                // pageMap entry.
                pagesDone += 1

                // If pages remain, a new WebView is created on the UI thread. With pageCount 1,
                // pagesDone becomes 1 and the job finishes at once.
                if(pagesDone < pageCount) {
                    activity.runOnUiThread(Runnable { refreshUi(this@ReportGenerator) })
                }
                else{
                    if(progressDialog != null && progressDialog!!.isShowing && !activity.isDestroyed) {
                        progressDialog!!.dismiss()
                    }
                    val file = File(filePath)
                    // Types 1 and 10 share the file. Only type 0 calls the callback here, because
                    // the other non-printer types already called it in onPostExecute.
                    if(printType == 1) {
                        invokePrintFile(this@ReportGenerator,file)
                    }
                    else if(printType == 10){
                        invokePrintFile(this@ReportGenerator,file)
                    }
                    if(printType == 0) {
                        getCallback(this@ReportGenerator).onFinished()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    // Accessors the nested tasks call on the generator.
    private fun invokeConnectPrinter(generator: ReportGenerator) = generator.connectPrinter()

    /**
     * The nested tasks reach the generator's private methods through these; invokeSetupPrinter
     * sends a line feed.
     */
    private fun invokeSetupPrinter(generator: ReportGenerator) = generator.writeInitCommand()

    private fun invokeLoadPdfWebView(generator: ReportGenerator) = generator.loadPdfWebView()

    private fun invokePrintFile(generator: ReportGenerator, file: File) = generator.printFile(file)

    /**
     * Gives PrintTask and PdfBridge the generator's callback.
     */
    private fun getCallback(generator: ReportGenerator): Callback2 = generator.callback

    // The printer handler prints the report once the printer is connected.
    private fun printReport() = buildInvoiceReport()

    // Printing is started once every member is set up, so the sections must already be trimmed by
    // this point.
    init {
        // Constructing a generator therefore always starts a job; no generator exists without one.
        PrintTask().execute()
    }
}
