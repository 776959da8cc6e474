/*
 * Lists the network printers stored as a JSON array in the shared preferences and marks the one
 * saved under selected_printer. Tapping a row stores its index in the static selectedPosition,
 * redraws the list and asks the hosting PrinterSelectionActivity to take that printer and connect
 * to it. The add button asks the host for the printer form, passing null as the printer.
 */
package com.evdedor.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters2.PrinterDeviceAdapter
import com.evdedor.Models.PrinterModel
import com.evdedor.Print.PrinterSelectionActivity
import com.evdedor.miandroid.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * The custom network printers that PrinterAddFragment saved ("Custom_Printer_List"), the chosen one
 * marked; choosing one connects to it, and the add button opens the form.
 */
class PrinterListFragment : Fragment() {

    companion object {
        @JvmField
        var selectedPosition = -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.printer_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val devices = ArrayList<PrinterModel>()
        val saved = prefs.getString("Custom_Printer_List", "")
        if (!saved.isNullOrEmpty()) {
            // Each element must carry deviceName, devicePort and deviceIP, because getString
            // throws JSONException for a missing key. The last model field, used for the Bluetooth
            // address, stays empty.
            val array = JSONArray(saved)
            for (i in 0 until array.length()) {
                val printer = array.getJSONObject(i)
                devices.add(PrinterModel(printer.getString("deviceName"), printer.getString("devicePort"), printer.getString("deviceIP"), ""))
            }
        }
        val chosen = prefs.getString("selected_printer", "")
        // The saved printer is matched on the ip field of its JSON against each device's IP. No
        // saved printer, or no device with that IP, gives -1, which is indexOfFirst's not-found
        // value. A saved ip equal to the third device's IP gives 2.
        selectedPosition = if (chosen.isNullOrEmpty()) -1 else devices.indexOfFirst { it.ip == JSONObject(chosen).optString("ip") }
        view.findViewById<TextView>(R.id.tvNoPrinter).apply {
            text = prefs.getString("NoPrinterAddedKey", "No printer added.")
            visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
        }
        view.findViewById<Button>(R.id.btnAddPrinter).apply {
            text = prefs.getString("AddPrinterTitleKey", "Add Printer")
            setOnClickListener { (activity as? PrinterSelectionActivity)?.showPrinterFragment(null) }
        }
        val list = view.findViewById<RecyclerView>(R.id.recyclerPrinters)
        list.layoutManager = LinearLayoutManager(requireActivity())
        list.adapter = PrinterDeviceAdapter(requireActivity(), devices, false, object : PrinterDeviceAdapter.PrinterSelectListener {
            override fun onDeviceSelected(devices: ArrayList<PrinterModel>, position: Int) {
                selectedPosition = position
                // notifyDataSetChanged rebinds every row, so both the old and the new selection
                // are redrawn.
                list.adapter?.notifyDataSetChanged()
                (activity as? PrinterSelectionActivity)?.apply { setPrinterModel(devices[position], false); connectPrinter() }
            }
        })
    }
}
