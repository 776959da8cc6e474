/*
 * A form for adding a network printer by name, IP and port. Printers are kept as a JSON array
 * string under "Custom_Printer_List" in the "MI_Pref" preferences. onCreateView fills the form in
 * one of two ways. With arguments, it uses their deviceName, deviceIP and devicePort and shows the
 * Update label. Without them, it sets the port to 9100. onClick checks the name and IP on the UI
 * thread. A background thread then opens a socket to the printer and looks for an entry with the
 * same IP. It either appends the new entry and asks PrinterSelectionActivity to show its Wi-Fi
 * page, or it reports a duplicate. Any exception on that thread ends in an "Unable to connect"
 * alert.
 */
package com.evdedor.Fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.core.view.ViewCompat

import com.evdedor.Print.PrinterSelectionActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import androidx.appcompat.content.res.AppCompatResources

import java.net.Socket

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own click listener, and only the add/update layout is registered with it.
 */
class PrinterAddFragment : Fragment(), View.OnClickListener {
    lateinit var layoutAddUpdatePrinter: RelativeLayout
    lateinit var printerName: EditText
    lateinit var printerIp: EditText
    lateinit var printerPort: EditText
    lateinit var tvAddUpdate: TextView
    /**
     * Set in onCreate. Every later use dereferences it with !!.
     */
    var preferences: SharedPreferences? = null
        private set
    /**
     * Set during the duplicate-IP scan, which clears it first, so each attempt is judged on its
     * own.
     */
    var isUpdate = false
    /**
     * Holds the arguments from onCreateView. When it is non-null, the form was prefilled and
     * saveCustomPrinter has an entry to write.
     */
    private var printerArgs: Bundle? = null
    /**
     * Created in onCreateView. It is used for IP validation and for every alert in onClick.
     */
    var allFunction: AllFunction? = null
        private set
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.layout_add_printer, container, false)
        printerName = view.findViewById(R.id.editPrinterName)
        printerIp = view.findViewById(R.id.editPrinterIp)
        printerPort = view.findViewById(R.id.editPrinterPort)
        tvAddUpdate = view.findViewById(R.id.tvAddUpdate)
        layoutAddUpdatePrinter = view.findViewById(R.id.layoutAddUpdatePrinter)

        printerName.setHint(preferences!!.getString("NameKey", "Name"))
        tvAddUpdate.setText(preferences!!.getString("AddKey", "Add"))

        // Under the black theme, the add/update button gets a black background tint.
        if (preferences!!.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {
            ViewCompat.setBackgroundTintList(layoutAddUpdatePrinter, AppCompatResources.getColorStateList(requireActivity(), R.color.black))

        }

        allFunction = AllFunction(activity)

        // Arguments switch the form to update mode: the fields show the given printer and the
        // button reads Update.
        printerArgs = arguments
        if (printerArgs != null) {
            printerName.setText(printerArgs!!.getString("deviceName"))
            printerIp.setText(printerArgs!!.getString("deviceIP"))
            printerPort.setText(printerArgs!!.getString("devicePort"))
            tvAddUpdate.setText(preferences!!.getString("UpdateKey", "Update"))
        } else {
            // A new printer starts with port 9100, which is also the fallback for an empty port
            // field on the thread.
            printerPort.setText("9100")
        }
        layoutAddUpdatePrinter.setOnClickListener(this)
        return view
    }

    override fun onClick(v: View) {
        if (v.id == R.id.layoutAddUpdatePrinter) {
            val strPrinterName = printerName.text.toString()
            val strPrinterIp = printerIp.text.toString()
            // The progress dialog appears before validation, so each failing check dismisses it
            // before showing its alert.
            val progressDialog = ProgressDialog(activity)
            progressDialog.setMessage(preferences!!.getString("PleaseWaitMsg", "Please Wait..."))
            progressDialog.setCancelable(false)
            progressDialog.show()
            AllFunction.styleProgressDialog(activity, progressDialog)

            // Only an empty name is rejected. A name made only of spaces passes.
            if (strPrinterName.equals("", ignoreCase = true)) {
                progressDialog.dismiss()
                allFunction!!.showAlertDialog(
                    activity, preferences!!.getString("AlertKey", "Alert"), "Name is empty", preferences!!.getString(
                        "OkeyKey", "OK"
                    ), "no", false, false, "no", { dialog, _ -> dialog.cancel() }, null, null, false
                )
            } else if (!allFunction!!.isValidIp(strPrinterIp)) {
                progressDialog.dismiss()
                allFunction!!.showAlertDialog(
                    activity, preferences!!.getString("AlertKey", "Alert"), "Ip is not Valid", preferences!!.getString(
                        "OkeyKey", "OK"
                    ), "no", false, false, "no", { dialog, _ -> dialog.cancel() }, null, null, false
                )
            } else {
                // The socket and preference work run off the main thread, because Android does not
                // allow network I/O on the UI thread.
                val connectionThread: Thread = object : Thread() {
                    override fun run() {
                        try {
                            // The port is read on the thread. Empty text becomes 9100. Text that
                            // is not a number makes toInt throw before any socket is opened, which
                            // ends in the "Unable to connect" alert.
                            var strPrinterPort = printerPort.text.toString()
                            if (strPrinterPort.equals("", ignoreCase = true)) {
                                strPrinterPort = "9100"
                            }
                            // The editor is taken before connecting. Nothing is written until
                            // apply runs in the add branches.
                            val editor = preferences!!.edit()
                            // Opening the socket checks that the printer is reachable
                            val testSocket = Socket(strPrinterIp, strPrinterPort.toInt())
                            // A missing list comes back as the empty default, which sends control
                            // to the first-printer branch below.
                            val newPrinters = preferences!!.getString("Custom_Printer_List", "")

                            if (newPrinters != null && !newPrinters.equals("", ignoreCase = true)) {
                                // Stored text that is not a valid JSON array throws JSONException,
                                // which the catch below turns into the connect-failure alert.
                                val array = JSONArray(newPrinters)
                                isUpdate = false
                                // The loop has no break, so it scans every entry. IPs are compared
                                // ignoring case.
                                for (i in 0 until array.length()) {
                                    val printerData = array.getJSONObject(i)
                                    if (printerData.getString("deviceIP").equals(strPrinterIp, ignoreCase = true)) {
                                        isUpdate = true
                                    }
                                }
                                if (!isUpdate) {
                                    // The port is stored as a string, in the same form in which it
                                    // is read back from the arguments.
                                    val printerData = JSONObject()
                                    printerData.put("deviceName", strPrinterName)
                                    printerData.put("deviceIP", strPrinterIp)
                                    printerData.put("devicePort", strPrinterPort)
                                    array.put(printerData)
                                    editor.putString("Custom_Printer_List", array.toString())
                                    // This branch dismisses the progress dialog, applies the edit
                                    // and closes the socket directly on the worker thread. Only
                                    // the page switch is posted to the UI thread.
                                    progressDialog.dismiss()
                                    editor.apply()
                                    testSocket.close()
                                    requireActivity().runOnUiThread {
                                        // If the host is any other activity, the printer is saved
                                        // but no page change follows.
                                        if (activity is PrinterSelectionActivity) {
                                            (activity as PrinterSelectionActivity?)!!.showWifiPage()
                                        }
                                    }
                                } else {
                                    // On a duplicate, the test socket is closed and nothing is
                                    // written.
                                    testSocket.close()
                                    requireActivity().runOnUiThread {
                                        progressDialog.dismiss()
                                        allFunction!!.showAlertDialog(
                                            activity, preferences!!.getString("AlertKey", "Alert"), "Same Ip not allowed", preferences!!.getString(
                                                "OkeyKey", "OK"
                                            ), "no", false, false, "no", { dialog, _ -> dialog.cancel() }, null, null, false
                                        )
                                    }
                                }
                            } else {
                                // The first printer starts a new array with one entry.
                                val array = JSONArray()
                                val printerData = JSONObject()
                                printerData.put("deviceName", strPrinterName)
                                printerData.put("deviceIP", strPrinterIp)
                                printerData.put("devicePort", strPrinterPort)
                                array.put(printerData)
                                editor.putString("Custom_Printer_List", array.toString())
                                progressDialog.dismiss()
                                editor.apply()
                                testSocket.close()
                                requireActivity().runOnUiThread {
                                    if (activity is PrinterSelectionActivity) {
                                        (activity as PrinterSelectionActivity?)!!.showWifiPage()
                                    }
                                }
                            }
                        } catch (exception: java.lang.Exception) {
                            // This path covers refused or timed-out connections, bad port text and
                            // malformed stored JSON.
                            exception.printStackTrace()
                            // If the fragment has detached while the connection was still
                            // running, nothing is shown.
                            activity?.runOnUiThread {
                                progressDialog.dismiss()
                                allFunction!!.showAlertDialog(
                                    activity, preferences!!.getString("AlertKey", "Alert"), "Unable to connect", preferences!!.getString(
                                        "OkeyKey", "OK"
                                    ), "no", false, false, "no", { dialog, _ -> dialog.cancel() }, null, null, false
                                )
                            }
                        }
                    }
                }
                connectionThread.start()
            }
        }
    }

    /**
     * Adds the printer from the arguments to the stored list and applies the change. With no
     * arguments it does nothing. If the stored text does not parse as a JSON array, the
     * JSONException is caught and nothing is written.
     */
    fun saveCustomPrinter() {
        if (printerArgs != null) {
            try {
                val newPrinters = preferences!!.getString("Custom_Printer_List", "")
                val editor = preferences!!.edit()
                val array = JSONArray(newPrinters)
                val bundle = printerArgs
                val strPrinterName = bundle!!.getString("deviceName")
                val strPrinterIp = bundle.getString("deviceIP")
                val strPrinterPort = bundle.getString("devicePort")
                val printerData = JSONObject()
                printerData.put("deviceName", strPrinterName)
                printerData.put("deviceIP", strPrinterIp)
                printerData.put("devicePort", strPrinterPort)
                // The entry is appended without the IP duplicate check that onClick performs.
                array.put(printerData)
                editor.putString("Custom_Printer_List", array.toString())
                editor.apply()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
