/*
 * Lists the Bluetooth devices already bonded with the phone as printers and hands a tapped one to
 * the hosting PrinterSelectionActivity, which connects to it. The list is built once in
 * onViewCreated. The tapped row's index goes into the static selectedPosition, and every row is
 * redrawn.
 */
package com.evdedor.Fragments

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters2.PrinterDeviceAdapter
import com.evdedor.Models.PrinterModel
import com.evdedor.Print.PrinterSelectionActivity
import com.evdedor.miandroid.R

/** The paired Bluetooth printers; choosing one connects to it (PrinterSelectionActivity.connectPrinter). */
class BluetoothPrinterFragment : Fragment() {

    companion object {
        @JvmField
        var selectedPosition = -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.printer_list, container, false)

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val adapter = (requireActivity().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        val devices = ArrayList<PrinterModel>()
        try {
            // Only a present and enabled adapter is read. A device with no name is listed by its
            // address, and the two middle fields stay empty. A SecurityException, such as one from
            // a missing Bluetooth permission, leaves the list empty, so the empty text shows.
            if (adapter != null && adapter.isEnabled) adapter.bondedDevices.forEach { devices.add(PrinterModel(it.name ?: it.address, "", "", it.address)) }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        // Hidden because this list holds only devices that are already paired.
        view.findViewById<View>(R.id.btnAddPrinter).visibility = View.GONE
        view.findViewById<TextView>(R.id.tvNoPrinter).apply {
            text = prefs.getString("NoPrinterFoundKey", "No paired printer found.")
            visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
        }
        val list = view.findViewById<RecyclerView>(R.id.recyclerPrinters)
        list.layoutManager = LinearLayoutManager(requireActivity())
        list.adapter = PrinterDeviceAdapter(requireActivity(), devices, true, object : PrinterDeviceAdapter.PrinterSelectListener {
            override fun onDeviceSelected(devices: ArrayList<PrinterModel>, position: Int) {
                selectedPosition = position
                // notifyDataSetChanged rebinds every row. The host then gets the device with the
                // flag true, where PrinterListFragment passes false.
                list.adapter?.notifyDataSetChanged()
                (activity as? PrinterSelectionActivity)?.apply { setPrinterModel(devices[position], true); connectPrinter() }
            }
        })
    }
}
