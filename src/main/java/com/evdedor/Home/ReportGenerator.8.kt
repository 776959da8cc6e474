package com.evdedor.Home

import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.util.Base64
import android.webkit.JavascriptInterface
import app.billing.BackgroundTask
import com.evdedor.classes.AllFunction
import constants.AppConstants
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.StandardCharsets

class ReportGenerator {

    var printType : Int = 0

    var charsPerLine = 48
    var pageCount = 0
    var pagesDone = 0

    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bluetoothDevice: BluetoothDevice? = null
    private var outputStream: OutputStream? = null

    var activity: Activity? = null
    var progressDialog: ProgressDialog? = null


    var preferences: SharedPreferences? = null
    var allFunction: AllFunction? = null

    var filePath: String? = null
    var pageMap: HashMap<String, HashMap<String, Any>>? = null
    private var pdfMap: HashMap<String, Any>? = null
    private var dataMap: HashMap<String, Any>? = null
    var stringList: ArrayList<String>? = null

    private lateinit var callback: Callback
    private lateinit var handler: Handler
    private var connectedPrinterPosition = -1
    private var decimalDigits: String? = null


    inner class PrintTask : BackgroundTask<Void?, Void?, Void?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(activity)

            progressDialog!!.setMessage(preferences!!.getString("PleaseWaitMsg", "Please wait..."))
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
            AllFunction.styleProgressDialog(activity,progressDialog)
            // The printer width is read before the background work starts, defaulting to 48
            // characters.
            charsPerLine = preferences!!.getInt("printerSize", 48)

        }

        override fun doInBackground(vararg params: Void?): Void? {
            invokeConnectPrinter(this@ReportGenerator)
            if(printType != 10) {
                 invokeSetupPrinter(this@ReportGenerator)
            }

            // Every printer message except the setup-printer prompt is cleared, so only that
            // prompt outlives the task.
            if(!AppConstants.printerMessage.equals(preferences!!.getString("SetupPrinterTitleKey", "Please setup printer from settings"))){
                AppConstants.printerMessage = ""
            }

            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // pageCount is taken from pageMap just before the first page load. The page loop in
            // PdfBridge compares against this value.
            pageCount = pageMap!!.size
            val pdfFile = File(AllFunction.getStoragePath(activity) + File.separator + "MI" + File.separator + "PDF" + File.separator + "pdfkit.html")
            if (!pdfFile.exists()) {
                allFunction!!.createPdfTemplate(activity)
            }
            // printType 10 loads no page and skips onFinished here. Its printing happens in
            // PdfBridge once pages are done.
            if(printType != 10) {

                invokeLoadPdfWebView(this@ReportGenerator)
                if (printType != 0) {
                getCallback(this@ReportGenerator).onFinished()
                }
            }
        }
    }
    fun sendMessage(message: String) {
        try {
            // Characters outside US-ASCII are written as '?' bytes.
            outputStream!!.write(message.toByteArray(StandardCharsets.US_ASCII))
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
    }
    interface Callback{
        fun onFinished()
    }

    inner class PdfBridge(mContext: Context) {
        private var context: Context = mContext

        private fun refreshUi(reportGenerator: ReportGenerator) {
            invokeLoadPdfWebView(reportGenerator)
        }

        // Receives a rendered page as Base64, saves it and renders the next page or finishes the job.
        @JavascriptInterface
        fun onButtonClick(text: String?) {
            try {
                val file = File(AllFunction.getPdfFolderPath(this.context))

                if (!file.exists()) {
                    file.mkdir()
                }
                // The target file is recreated for every page, so each callback overwrites the
                // previous content rather than appending.
                val mFile = File(filePath!!)
                if (!mFile.exists()) {
                    mFile.createNewFile()
                } else {
                    mFile.delete()
                    mFile.createNewFile()
                }

                // Flag 0 is Base64.DEFAULT.
                val decodedBytes = Base64.decode(text, 0)
                val fos = FileOutputStream(mFile, false)
                fos.write(decodedBytes)
                fos.flush()
                fos.close()

                pagesDone += 1

                // Each rendered page calls back here and pagesDone grows by one. The next page
                // load is queued until it reaches pageCount. For example, with three entries in
                // pageMap, the first two callbacks trigger a reload and the third finishes the
                // job.
                if(pagesDone < pageCount) {
                    // JavascriptInterface methods run off the UI thread, so the WebView reload is
                    // posted to the activity's UI thread.
                    activity!!.runOnUiThread(Runnable { refreshUi(this@ReportGenerator) })
                }
                else{
                    // Dismiss only while the dialog is still showing and the activity is alive.
                    // Dismissing a dialog attached to a destroyed activity's window throws.
                    if(progressDialog != null && progressDialog!!.isShowing && !activity!!.isDestroyed) {
                        progressDialog!!.dismiss()
                    }
                    val file = File(filePath!!)
                    if(printType == 1) {
                        invokePrintFile(this@ReportGenerator,file)
                    }
                    else if(printType == 10){
                        invokePrintFile(this@ReportGenerator,file)
                    }
                    // For printType 0, onFinished fires only after the last page is saved. Other
                    // types other than 10 get it earlier, from onPostExecute.
                    if(printType == 0) {
                        getCallback(this@ReportGenerator).onFinished()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
