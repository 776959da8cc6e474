package adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.billing.DataChangeListener
import app.csvimport.ImportCsvFragment
import com.evdedor.miandroid.R

/**
 * The rows of the CSV file about to be imported (ImportCsvFragment), one a row, each with its tick:
 * [checkedStates] holds which rows the import writes (all at first). Products show their SKU, and
 * "Update" where the SKU is an existing product's and the item-code box is ticked; time logs show
 * their notes and hours.
 */
class CsvRowAdapter(
    private val context: Context,
    private val rows: ArrayList<String>,
    private val secondaryValues: ArrayList<String>,
    private val selectionType: Int,
    private val itemCodeMap: HashMap<String, String>,
    private val hoursValues: ArrayList<String>,
    private val listener: DataChangeListener
) : RecyclerView.Adapter<CsvRowAdapter.RowViewHolder>() {

    @JvmField
    var checkedStates = BooleanArray(rows.size) { true }

    /** Ticks every row, or clears every tick, as ImportCsvFragment.checkAllEnabled now says. */
    fun toggleCheckAll() {
        checkedStates.fill(ImportCsvFragment.checkAllEnabled)
        listener.onDataChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder =
        RowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.csv_column_adapter_layout, parent, false))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        var text = rows[position]
        val secondary = secondaryValues.getOrNull(position) ?: ""
        if (selectionType == 3 && ImportCsvFragment.hasItemCodeColumn && secondary.isNotEmpty()) {
            text += "\n" + secondary
            if (ImportCsvFragment.itemCodeCheckBox.isChecked && itemCodeMap.containsValue(secondary)) {
                text += " (" + prefs.getString("UpdateKey", "Update") + ")"
            }
        } else if (selectionType == 4) {
            if (secondary.isNotEmpty()) text += "\n" + secondary
            hoursValues.getOrNull(position)?.let { text += "\n" + it }
        }
        holder.text.text = text
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = checkedStates[position]
        holder.check.setOnCheckedChangeListener { _, isChecked -> checkedStates[holder.bindingAdapterPosition] = isChecked }
        holder.itemView.setOnClickListener { holder.check.toggle() }
    }

    inner class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tvBottom)
        val check: AppCompatCheckBox = view.findViewById(R.id.imgTick)
    }
}
