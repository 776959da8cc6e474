/*
 * Lists printers in a RecyclerView, marks the selected one, and lets saved custom printers be
 * edited or deleted. Tapping a name hands the whole list and the tapped position to the listener.
 * The row that gets the select mark comes from a static selectedPosition on one of two fragments,
 * chosen by singleSelect. Deleting rewrites the "Custom_Printer_List" JSON in the "MI_Pref" shared
 * preferences, clears "selected_printer" when its IP matches, and then drops the row. The
 * preferences handle is assigned when a view holder is built, so removeDevice depends on at least
 * one row having been created.
 */
package adapters2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Fragments.BluetoothPrinterFragment
import com.evdedor.Fragments.PrinterAddFragment
import com.evdedor.Fragments.PrinterListFragment
import com.evdedor.Models.PrinterModel
import com.evdedor.Print.PrinterSelectionActivity
import com.evdedor.miandroid.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PrinterDeviceAdapter(val context: Context, private val devices: ArrayList<PrinterModel>, private val singleSelect: Boolean, private val listener: PrinterSelectListener) : RecyclerView.Adapter<PrinterDeviceAdapter.DeviceViewHolder>()
{
    /**
     * Assigned in every DeviceViewHolder init; removeDevice dereferences it with !!.
     */
    var preferences: SharedPreferences? = null

    interface PrinterSelectListener
    {
        fun onDeviceSelected(devices: ArrayList<PrinterModel>, position: Int)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.nameView.text = devices[holder.absoluteAdapterPosition].name

        // Each bind replaces the listener left over from the holder's previous row, and the
        // position is read when the tap happens rather than when the row is bound.
        holder.nameView.setOnClickListener {
            listener.onDeviceSelected(devices, holder.absoluteAdapterPosition)
        }

        // When true, BluetoothPrinterFragment's selectedPosition decides the mark; otherwise
        // PrinterListFragment's does. Unselected rows also get a transparent background.
        if(singleSelect)
        {
            if(BluetoothPrinterFragment.selectedPosition == holder.absoluteAdapterPosition)
            {
                holder.selectImage.visibility = View.VISIBLE
            }
            else{
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
                holder.selectImage.visibility = View.GONE
            }
        }
        else{
            if(PrinterListFragment.selectedPosition == holder.absoluteAdapterPosition)
            {
                holder.selectImage.visibility = View.VISIBLE
            }
            else{
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
                holder.selectImage.visibility = View.GONE
            }
        }

        // Only custom printers (with a port) can be edited or deleted
        if(!devices[holder.absoluteAdapterPosition].port.equals("", ignoreCase = true))
        {
            holder.deleteButton.visibility = View.VISIBLE
            holder.editButton.visibility = View.VISIBLE
            holder.deleteButton.isEnabled = true
            holder.editButton.isEnabled = true
        }
        else
        {
            holder.deleteButton.visibility = View.INVISIBLE
            holder.editButton.visibility = View.INVISIBLE
            holder.deleteButton.isEnabled = false
            holder.editButton.isEnabled = false
        }

        holder.deleteButton.setOnClickListener {
            // A row already being removed (a second quick tap) has no position.
            if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) removeDevice(holder.absoluteAdapterPosition)
        }

        // Open the add form pre-filled with this printer, then drop the old entry
        holder.editButton.setOnClickListener {
            val bundle=Bundle()
            bundle.putString("deviceName",devices[holder.absoluteAdapterPosition].name)
            bundle.putString("deviceIP",devices[holder.absoluteAdapterPosition].ip)
            bundle.putString("devicePort",devices[holder.absoluteAdapterPosition].port)
            val printerAddFragment: Fragment = PrinterAddFragment()
            printerAddFragment.arguments=bundle
            if(context is PrinterSelectionActivity) {
                // The bundle already holds name, IP and port, so the old entry can be dropped
                // right after the form is requested; backing out of the form saves it again.
                context.showPrinterFragment(printerAddFragment)
                removeDevice(holder.absoluteAdapterPosition)
            }
        }

        // Only the last row hides its divider; for example, with 3 printers only position 2 hides
        // it.
        if(holder.absoluteAdapterPosition == itemCount - 1)
        {
            holder.divider.visibility = View.GONE
        }
        else
        {
            holder.divider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DeviceViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.device_name, viewGroup, false)
        return DeviceViewHolder(view)
    }

    inner class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById(R.id.deviceName)
        var deleteButton: ImageView = itemView.findViewById(R.id.deleteDevice)
        var editButton: ImageView = itemView.findViewById(R.id.editDevice)
        var selectImage : ImageView = itemView.findViewById(R.id.imgSelect)
        var divider : View = itemView.findViewById(R.id.view)

        init
        {
            // MULTIPLY tints both icon images with the shared icon color.
            deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.pos_bottom_icon), PorterDuff.Mode.MULTIPLY)
            editButton.setColorFilter(ContextCompat.getColor(context, R.color.pos_bottom_icon), PorterDuff.Mode.MULTIPLY)
            preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            // The select mark takes the theme color stored under "themeSelectedColor", with a
            // fixed fallback when none is stored.
            selectImage.setColorFilter(Color.parseColor(preferences?.getString("themeSelectedColor", "#007aff")))
        }
    }

    /**
     * Matches stored entries by IP, not by list index, so every saved entry whose "deviceIP"
     * equals the row's ip is removed.
     */
    fun removeDevice(position: Int)
    {
        try
        {
            // A missing list reads as "", which JSONArray rejects with a JSONException, caught
            // below.
            var jsonArray  = JSONArray(preferences!!.getString("Custom_Printer_List", ""))

            // Walk backwards so removals don't shift the entries still to be checked
            for(index in jsonArray.length() - 1 downTo 0)
            {
                val savedPrinter = jsonArray.getJSONObject(index)

                // For example, with three stored entries where indexes 0 and 2 match, the loop
                // visits 2, 1, 0 and removes 2 and then 0.
                if(devices[position].ip == savedPrinter.getString("deviceIP"))
                {
                    jsonArray.remove(index)
                }
            }

            val editor = preferences!!.edit()
            val selectedPrinterJson = preferences!!.getString("selected_printer", "")

            // An empty value means no printer is selected
            if(!selectedPrinterJson.isNullOrEmpty() && devices[position].ip == JSONObject(selectedPrinterJson).getString("ip"))
            {
                editor.putString("selected_printer", "")
            }

            editor.putString("Custom_Printer_List", jsonArray.toString())
            // apply writes to disk asynchronously, but later reads from these preferences see the
            // new values at once.
            editor.apply()

            // The row leaves the backing list only after the stored copy has been written.
            devices.removeAt(position)
        }
        catch (e: JSONException)
        {
            e.printStackTrace()
        }

        notifyItemRemoved(position)
        // Rows after the removed one shift up by one, so they are rebound to refresh their
        // positions and the last-row divider.
        notifyItemRangeChanged(position, devices.size)
    }
}
