/*
 * Shows a list of export option rows, each a text label with an on/off switch, in a RecyclerView.
 * The mode fixed at construction picks which option list of the first ExportList element supplies
 * the rows: 0 and 1 use baseOptions, while 2, 3 and 4 use modeTwoOptions, modeThreeOptions and
 * modeFourOptions. Labels are read from the "MI_Pref" preferences under each option's key, falling
 * back to its default title. Flipping a switch writes the new state back into that option object
 * and rebinds all rows. Only items[0] is ever read, so for modes 0 to 4 the list passed in must
 * not be empty.
 */
package adapters2

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.miandroid.R
import models.ExportList

class ExportFieldAdapter(
    context: Context, list : ArrayList<ExportList>, type : Int
) : RecyclerView.Adapter<ExportFieldAdapter.PdfSettingViewHolder>() {

    /**
     * Opened once in init and only read here, to look up row titles.
     */
    private val prefs : SharedPreferences

    // Each adapter keeps its own copy of the list and its own mode.
    val items = ArrayList(list)
    /**
     * Any value outside 0 to 4 makes getItemCount return 0, so no rows are bound.
     */
    private val displayMode = type

    init {
        prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    }

    override fun onBindViewHolder(holder: PdfSettingViewHolder, position: Int) {
        // A recycled holder still carries the previous row's listener; clearing it first stops the
        // isChecked assignments below from writing into that other option.
        holder.switch.setOnCheckedChangeListener(null)

        when (displayMode) {
            0 -> {
                // getString returns the stored title when prefKey exists in preferences, otherwise
                // defaultTitle.
                holder.headerText.text = prefs.getString(items[0].baseOptions[position].prefKey(),items[0].baseOptions[position].defaultTitle())
                holder.switch.isChecked = items[0].baseOptions[position].isChecked()
            }
            1 -> {
                holder.headerText.text = prefs.getString(
                    items[0].baseOptions[position].prefKey(),
                    items[0].baseOptions[position].defaultTitle()
                )
                holder.switch.isChecked = items[0].baseOptions[position].isChecked()
            }
            2 -> {
                holder.headerText.text = prefs.getString(
                    items[0].modeTwoOptions[position].prefKey,
                    items[0].modeTwoOptions[position].defaultTitle
                )
                holder.switch.isChecked = items[0].modeTwoOptions[position].checked
            }
            3 -> {

                holder.headerText.text = prefs.getString(
                    items[0].modeThreeOptions[position].prefKey,
                    items[0].modeThreeOptions[position].defaultTitle
                )
                holder.switch.isChecked = items[0].modeThreeOptions[position].checked
            }
            4 -> {
                holder.headerText.text = prefs.getString(
                    items[0].modeFourOptions[position].prefKey,
                    items[0].modeFourOptions[position].defaultTitle
                )
                holder.switch.isChecked = items[0].modeFourOptions[position].checked
            }
        }

        // The listener captures the position at bind time and updates the option at that index in
        // the list chosen by the mode.
        holder.switch.setOnCheckedChangeListener { btnView, isChecked ->

            when (displayMode) {
                0 -> {
                    items[0].baseOptions[position].setChecked(isChecked)
                }
                1 -> {
                    items[0].baseOptions[position].setChecked(isChecked)
                }
                2 -> {
                    items[0].modeTwoOptions[position].checked = isChecked
                }
                3 -> {
                    items[0].modeThreeOptions[position].checked = isChecked
                }
                4 -> {
                    items[0].modeFourOptions[position].checked = isChecked
                }
            }
            // Rebinds every row so the switches show the stored state again.
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {

        // The row count comes from the same list that onBindViewHolder indexes, e.g. mode 2 with
        // three modeTwoOptions gives three rows at positions 0 to 2.
        return when (displayMode) {
            0 -> {
                items[0].baseOptions.size
            }
            1 -> {
                items[0].baseOptions.size
            }
            2 -> {
                items[0].modeTwoOptions.size
            }
            3 -> {
                items[0].modeThreeOptions.size
            }
            4 -> {
                items[0].modeFourOptions.size
            }
            else -> {
                0
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfSettingViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pdf_setting_adapter_layout,parent,false)
        return PdfSettingViewHolder(view)
    }

    inner class PdfSettingViewHolder(view: View): RecyclerView.ViewHolder(view){
        val headerText : TextView = view.findViewById(R.id.textViewHeaderPDFSetting)
        val switch : SwitchCompat = view.findViewById(R.id.switchPDFSetting)
        private val container : LinearLayout = view.findViewById(R.id.linPdfSetting)
        init {
            // Padding is in raw pixels and is applied once per holder when it is created, not on
            // every bind.
            container.setPadding(25, 25, 25, 25)
        }
    }

}
