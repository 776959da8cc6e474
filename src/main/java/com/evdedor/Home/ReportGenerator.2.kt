package com.evdedor.Home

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
import constants.AppConstants
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap

class ReportGenerator(var activity: Activity, private var dashboardType: Int, private var reportHashMap: HashMap<String, Any>, private var reportExtraData: HashMap<String, Any>, private val callBack: Callback) {

    private var preferences: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    private var generatedFiles = ArrayList<String>()
    private var items = ArrayList<CompanyProfile>()


    var progressDialog: ProgressDialog? = null
    private var allFunction = AllFunction(activity)

    private var filePath: String = ""
    private var decimalDigits: String = ""
    private var languageCode: String = ""
    private var countryCode: String = ""
    private var dateFormat = 1
    private var pageCount = 0
    private var pageCount1 = 0


    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bluetoothDevice: BluetoothDevice? = null
    private var outputStream: OutputStream? = null
    private var charsPerLine = 48

    private var sectionData: HashMap<String, HashMap<String, Any>>

    // Takes the printer stream, notifies the caller and starts printing
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                // Both the local and the shared stream are refreshed from the printer socket
                // before printing.
                outputStream = AppConstants.printerSocket.outputStream
                AppConstants.printerOutputStream = AppConstants.printerSocket.outputStream
            } catch (e: Exception) {
                // keep the current stream
            }
            AppConstants.printStatus = "Printing..."
            callBack.onFinished()
            printReport()
            if (progressDialog != null) {
                val dialog: Dialog = progressDialog!!
                // Dismissing a dialog on a destroyed activity would fail, so that case is skipped.
                if (dialog.isShowing && !activity.isDestroyed) {
                    val dialog1: Dialog = progressDialog!!
                    dialog1.dismiss()
                }
            }
        }
    }


    init {
        val companyDao = CompanyDao()
        // Falls back to company "1" when no company has been selected.
        items = companyDao.getCompanyDetails(this.activity, preferences.getString(AppConstants.selectedCompanyKey, "1"), "ONE")
        val decimalSettings: String = AllFunction.toDecimalPlacesRoundID()
        // The settings string is read as comma-separated fields: index 0 is decimal digits, 1
        // country code, 2 language code; fewer than three fields throws.
        val parts = decimalSettings.split(",".toRegex()).toTypedArray()

        sectionData = HashMap()
        decimalDigits = parts[0]
        languageCode = parts[2]
        countryCode = parts[1]

        // Remove the total row from each section's data
        if (reportHashMap.containsKey("sales")) {
            // This cast assumes the section was built as a TreeMap; any other map type throws
            // ClassCastException during construction.
            val  m2 = reportHashMap["sales"] as TreeMap<String, Any>
            if (m2.containsKey("data_value")) {
                // The removal mutates the caller's list in place, so the total row is gone from
                // the caller's report data too.
                val  resultList = m2["data_value"] as ArrayList<Map<String, Any>>
                var obj: Map<String, Any> = HashMap()
                for (i in resultList) {
                    // The label is compared with the stored "GrossSaleTitleKey" text (default
                    // "Gross Sale"), so it must match the rows' labels in the current language; a
                    // row without "label" throws here.
                    if (i["label"]!! == preferences.getString("GrossSaleTitleKey", "Gross Sale")) {
                        obj = i
                    }
                }
                // Only the last row whose label matches is removed; if none matches, obj stays an
                // empty map that the list doesn't contain, so the list is left unchanged.
                resultList.remove(obj)
            }
        }

        if (reportHashMap.containsKey("expenses")) {
            val  m2 = reportHashMap["expenses"] as TreeMap<String, Any>
            if (m2.containsKey("data_value")) {
                val  resultList = m2["data_value"] as ArrayList<Map<String, Any>>
                var obj: Map<String, Any> = HashMap()
                for (i in resultList) {
                    if (i["label"]!! == preferences.getString("TotalKey", "Total")) {
                        obj = i
                    }
                }
                resultList.remove(obj)
            }
        }

        if (reportHashMap.containsKey("payment_received")) {
            val  m2 = reportHashMap["payment_received"] as TreeMap<String, Any>
            if (m2.containsKey("data_value")) {
                val  resultList = m2["data_value"] as ArrayList<Map<String, Any>>
                var obj: Map<String, Any> = HashMap()
                for (i in resultList) {
                    if (i["label"]!! == preferences.getString("TotalKey", "Total")) {
                        obj = i
                    }
                }
                resultList.remove(obj)
            }
        }

        // Printing is started from the constructor, so the sections must already be trimmed by
        // this point.
        PrintTask().execute()
    }

    interface Callback {
        fun onFinished()
    }



}
