package com.evdedor.Home

import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.SharedPreferences
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import analytics.Events
import app.billing.EscPosCommands
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.evdedor.Models.PrinterModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyProfile
import share.FileShareHelper
import constants.AppConstants

import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.Socket
import java.util.Calendar
import java.util.UUID

/**
 * Handles PDF report generation and report printing.
 */
@Suppress("OVERRIDE_BY_INLINE", "ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR",
    "DEPRECATED_IDENTITY_EQUALS"
)
class ReportGenerator(
    activity: Activity,
    reportData: HashMap<String, Any>,
    dateRangeMap: HashMap<String, Any>,
    viewType: Int,
    callback: Callback2
) {
    interface Callback2 {
        fun onFinished()
    }

    private lateinit var activity: Activity
    private var dashboardType = 0
    private lateinit var reportData: HashMap<String, Any>
    private lateinit var dateRangeMap: HashMap<String, Any>

    private lateinit var callback: Callback2

    private lateinit var generatedFiles: ArrayList<String>
    private var pageCount2 = 0
    private var pageCount = 0
    private var progressDialog: ProgressDialog? = null
    private lateinit var preferences: SharedPreferences

    private lateinit var handler: Handler
    private lateinit var items: ArrayList<CompanyProfile>

    private lateinit var pageMap: HashMap<String, HashMap<String, Any>>

    private lateinit var decimalDigits: String

    private var charsPerLine = 0
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bluetoothDevice: BluetoothDevice? = null

    private lateinit var languageCode: String

    private lateinit var countryCode: String


    private var dateFormat = 0
    private lateinit var allFunction: AllFunction

    private var outputStream: java.io.OutputStream? = null

    private lateinit var filePath: String

    private fun loadPdfWebView() {
        Log.e("PDF_DATA", "WEBVIEW FUNCTION: ${Calendar.getInstance().timeInMillis}")
        val urlString =
            "file://${AllFunction.getStoragePath(activity)}${File.separator}MI${File.separator}PDF${File.separator}pdfkit.html"

        // A one-element array lets the WebView client change the failure flag, which a plain val
        // Boolean captured by reference could not.
        val isLoadingFailed = booleanArrayOf(false)

        // Creating the WebView with the activity context can throw, so the application context is
        // the fallback.
        try {
            AppConstants.pdfWebView = WebView(activity)
        } catch (e: Exception) {
            AppConstants.pdfWebView = WebView(activity.applicationContext)
        }

        val webSettings = AppConstants.pdfWebView.settings
        webSettings.allowFileAccess = true
        AppConstants.pdfWebView.addJavascriptInterface(PdfBridge(activity), "AndroidFunction")
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setSupportZoom(true)
        // Network loads are blocked; the page and its resources are read from local storage
        // through file access.
        webSettings.blockNetworkLoads = true
        AppConstants.pdfWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        AppConstants.pdfWebView.webChromeClient = object : WebChromeClient() {
            // Every console message, not only errors, is logged as a PDF error, recorded in
            // Crashlytics, and shows the preview-failed alert.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

                val exceptionObject = consoleMessage.message() + "MultipleActionReport" +
                        " -- From line " + consoleMessage.lineNumber() + " of " +
                        consoleMessage.sourceId()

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

        // The page load starts before the WebViewClient is assigned, so callbacks raised right at
        // the start of loading can miss InvoicePdfClient.
        AppConstants.pdfWebView.loadUrl(urlString)
        AppConstants.pdfWebView.webViewClient = InvoicePdfClient(isLoadingFailed, this)
    }

    /**
     * Write failures are only printed; a null outputStream throws NullPointerException instead of
     * being caught.
     */
    private fun writeBytes(data: ByteArray) {
        try {
            outputStream!!.write(data)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun writeInitCommand() {
        try {
            outputStream!!.write(EscPosCommands.LINE_FEED)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun printFile(fileUri: File) {
        FileShareHelper(activity).shareFile(fileUri, "")
    }

    /**
     * The separator length follows charsPerLine, so it matches the printed paper width.
     */
    private fun buildSeparatorLine(): String {
        return buildString {
            repeat(charsPerLine) { append("-") }
        }
    }

    /**
     * Both columns are split into 21-character chunks and printed row by row; the shorter column
     * is padded with empty strings so every chunk of the longer column gets its own line.
     */
    private fun printColumns(col1: String, col2: String) {
        val leftLines = splitIntoChunks(col1, 21)
        val rightLines = splitIntoChunks(col2, 21)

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

        // The range is inclusive, so an exact multiple of chunkSize yields a trailing empty chunk:
        // 42 chars with size 21 gives "0..2", chunks of 21, 21 and 0. An empty input yields one
        // empty chunk.
        for (i in 0 .. (length / chunkSize)) {
            val start = i * chunkSize
            val end = minOf(start + chunkSize, length)
            chunks.add(input.substring(start, end))
        }
        return chunks
    }

    private fun connectPrinter() {

        val gson = Gson()

        val savedJson = preferences.getString(
            "selected_printer",
            ""
        )
        // ✅ NULL CHECK
        if (savedJson == null || savedJson.equals("", ignoreCase = true)) {
            if (progressDialog != null) {
                if (progressDialog!!.isShowing && !activity.isDestroyed && dashboardType == 10) {
                    progressDialog!!.dismiss()
                }
            }
            AppConstants.printStatusMessage = preferences.getString("SetupPrinterTitleKey", "Please setup printer from settings")

            callback.onFinished()

            return

        }

        val selectedPrinter = gson.fromJson(savedJson, PrinterModel::class.java)

        // A printer with a blank IP is treated as Bluetooth and reached through deviceAddress;
        // otherwise a TCP socket to ip and port is used.
        if (selectedPrinter.ip.equals("", ignoreCase = true) || selectedPrinter.ip==null) {

            try {

                // The Bluetooth socket is kept in AppConstants and reused across reports; a new
                // connection is made only when none is stored.
                if (AppConstants.mBluetoothSocket == null) {

                    // This UUID is the standard Serial Port Profile UUID, used for RFCOMM
                    // connections to serial printers.
                    val uuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    bluetoothDevice = bluetoothAdapter?.getRemoteDevice(selectedPrinter.deviceAddress)

                    try {

                        AppConstants.mBluetoothSocket =
                            bluetoothDevice?.createRfcommSocketToServiceRecord(uuid)

                        // Discovery is cancelled before connect because an active scan slows down
                        // or disrupts RFCOMM connections.
                        bluetoothAdapter?.cancelDiscovery()
                        AppConstants.mBluetoothSocket.connect()

                        activity.runOnUiThread {
                            handler.sendEmptyMessage(0)
                        }

                    } catch (eConnectException: IOException) {

                        Log.d("MainActivity", "CouldNotConnectToSocket", eConnectException)
                        // On this path the stored socket may still be null if
                        // createRfcommSocketToServiceRecord was not reached, which the non-null
                        // parameter of closeSocket does not accept.
                        closeSocket(AppConstants.mBluetoothSocket)
                        if (progressDialog != null) {
                            if (progressDialog!!.isShowing && !activity.isDestroyed) {
                                progressDialog!!.dismiss()
                            }
                        }
                        // The stored socket is cleared after a failed connect so the next attempt
                        // builds a fresh one rather than reusing the closed socket.
                        AppConstants.mBluetoothSocket=null
                        return
                    }

                } else {
                    activity.runOnUiThread {
                        handler.sendEmptyMessage(0)
                    }
                }

            }catch(e:Exception){

                if (progressDialog != null) {
                    if (progressDialog!!.isShowing && !activity.isDestroyed) {
                        progressDialog!!.dismiss()
                    }
                }
                AppConstants.printStatusMessage = preferences.getString("SetupPrinterTitleKey", "Please setup printer from settings")
                callback.onFinished()
            }

        } else {

            try {

                // The TCP output stream is cached globally; later reports write to the same stream
                // without reconnecting.
                if (AppConstants.printerOutputStream == null) {

                    // The port is stored as text and parsed here; a non-numeric value throws
                    // NumberFormatException, which the IOException handler below does not catch.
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
                AppConstants.printStatusMessage = "Printing..."

                // onFinished runs before buildInvoiceReport, so the caller is told to continue
                // while the report is still being written to the stream.
                callback.onFinished()
                buildInvoiceReport()

            } catch (e: IOException) {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing && !activity.isDestroyed) {
                        progressDialog!!.dismiss()
                    }
                }
                AppConstants.printStatusMessage =
                    preferences.getString("SetupPrinterTitleKey", "Please setup printer from settings")
                callback.onFinished()
            }

        }
    }

    /**
     * Pads between the two trimmed columns so the line spans exactly charsPerLine characters.
     * Example: charsPerLine 32, "Total" and "120.00" give 5 + 6 = 11, so 21 spaces go between
     * them.
     */
    private fun printLine(col1: String, col2: String) {
        try {
            val col1Trimmed = col1.trim { it <= ' ' }
            val col2Trimmed = col2.trim { it <= ' ' }

            val totalLength = col1Trimmed.length + col2Trimmed.length

            // Strict less-than makes sure at least one space separates the columns; a total equal
            // to charsPerLine goes down the wrapping path.
            if (totalLength < charsPerLine) {
                val spaces = charsPerLine - totalLength
                val middle = buildString {
                    repeat(spaces) { append(" ") }
                }

                val finalLine = "$col1Trimmed$middle$col2Trimmed"
                sendMessage(finalLine)

            } else {
                // Too long for one line: wrap both columns into 21-character chunks
                printColumns(col1Trimmed, col2Trimmed)
            }
        } catch (se: StackOverflowError){
            se.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun closeSocket(nOpenSocket: BluetoothSocket) {
        try {
            nOpenSocket.close()
            Log.d("MainActivity", "Socket Closed")
        } catch (ex: IOException) {
            Log.d("MainActivity", "Could Not CloseSocket")

        }

    }

    /**
     * reportType is not used; the result always uses the "dd MMM yyyy" pattern.
     */
    private fun formatDateDay(reportType: Int, dateString: String): String {
        val formatted =
            AllFunction.getDataFromMillis(dateString, "dd MMM yyyy")
        return formatted
    }

    private fun formatDateTime(reportType: Int, dateString: String): String {
        return AllFunction.getDataFromMillis(dateString, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * dateFormat 2 maps to style 1, 1 maps to style 2, and any other value to style 3. A value
     * that is not numeric makes toLong throw.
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

    private fun buildInvoiceParams(viewType: Int): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params["invoice_date_label"]=preferences.getString("DateKey", "Date")
        params["invoice_total_label"]=preferences.getString("TotalKey", "Total")



        params["invoice_table_style"] = AllFunction.getTableStyle(viewType.toString())
        params["invoice_from_label"] = preferences.getString("EmailFromKey", "From")!!
        params["invoice_to_label"] = preferences.getString("EmailToKey", "To")!!


        // Report types 9, 11 and 12 share a header with only the generation time and the grand
        // total; the branches below add paid, balance, date range or hours fields for particular
        // types.
        if ((reportData["report_type"].toString()=="9") || (reportData["report_type"].toString()=="11") || (reportData["report_type"].toString()=="12"))
        {
            params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
            // These casts assume reportData carries a "total" map; a missing entry or a map of
            // another shape throws at runtime.
            params["invoice_total"] = (reportData["total"] as MutableMap<String, Any>)["alltotal_total"]
        }
        else{
            if (reportData["report_type"].toString() == "10") {

                params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
                params["invoice_total"] = (reportData["total"]as MutableMap<String,Any>)["alltotal_total"]

                params["invoice_paid_label"] = preferences.getString("PaidKey", "Paid")
                params["invoice_paid"] =(reportData["total"] as MutableMap<String,Any>)["amountpaid_total"]
                params["invoice_balance_label"] = preferences.getString("BalanceKey", "Balance")
                params["invoice_balance"] = (reportData["total"] as MutableMap<String,Any>)["amountdue_total"]


            }
            else if (reportData["report_type"].toString() == "15") {
                params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
                params["invoice_total"] = (reportData["total"]as MutableMap<String,Any>)["alltotal_total"]
                // For types 15, 20 and 28, "filter_date" must hold "start_date" and "end_date" as
                // millisecond strings for formatDateTime.
                params["invoice_from"] = formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["start_date"].toString())
                params["invoice_to"] = formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["end_date"].toString())


            } else if (reportData["report_type"].toString() == "16") {
                params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
                // Type 16 takes its total from the outstanding sum instead of alltotal_total.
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
                params["invoice_total_hours_label"] = preferences.getString("Total Hours", "Total Hours")
                params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
                // The hours totals must already be Strings in reportData; any other type makes the
                // cast fail.
                params["invoice_total_hours"] = reportData["total_time_sum"] as String
                params["invoice_from"] = formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["start_date"].toString())
                params["invoice_to"] = formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["end_date"].toString())
            } else if (reportData["report_type"].toString() == "27") {
                params["invoice_total_billed_hours"] = reportData["billed_total_time_sum"] as String
                params["invoice_total_billed_hours_label"] = preferences.getString("Total Billed Hours", "Total Billed Hours")
                params["invoice_date"] = formatDateTime(0, allFunction.getCurrentMillis().toString())
                params["invoice_total_hours"] = reportData["total_time_sum"] as String
                // Unlike the other labels, this one is fixed English text and is not looked up in
                // preferences.
                params["invoice_total_hours_label"] = "Total Hours"
            }

        }
        return params
    }
}
