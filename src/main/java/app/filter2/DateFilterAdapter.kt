/*
 * Keeps one marked row among the presets: selectedFilter names it, customSelected hides every
 * mark, and each setter redraws all rows. A tap marks the tapped preset through setSelectedFilter
 * before telling the listener.
 */
package app.filter2

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DateFilterAdapterBinding
import com.evdedor.Models.SlidingMenuModel

/**
 * The date filter's preset grid (All, Today, This Week …). The chosen preset is marked; once the
 * user types a custom range no preset is. A tap chooses the preset and reports it.
 */
class DateFilterAdapter(
    private val context: Context,
    private val items: ArrayList<SlidingMenuModel>,
    private var selectedFilter: String,
    private val listener: SelectionListener
) : RecyclerView.Adapter<DateFilterAdapter.DateHolder>() {

    interface SelectionListener {
        fun onFilterSelected(preferenceName: String, defaultName: String, isCustom: Boolean, i: Int)
    }

    class DateHolder(val binding: DateFilterAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    private var customSelected = false

    /**
     * true clears every mark; false brings back the row that matches selectedFilter.
     */
    fun setCustomDateSelected(selected: Boolean) {
        customSelected = selected
        notifyDataSetChanged()
    }

    fun setSelectedFilter(filter: String) {
        selectedFilter = filter
        customSelected = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateHolder =
        DateHolder(DateFilterAdapterBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: DateHolder, position: Int) {
        val item = items[position]
        // A filter stored as either the preference key or the shown name marks the same row.
        val chosen = !customSelected && (item.preferenceKey == selectedFilter || item.defaultName == selectedFilter)
        holder.binding.txtDate.text = item.defaultName
        holder.binding.txtDate.isSelected = chosen
        holder.binding.txtDate.setTypeface(null, if (chosen) Typeface.BOLD else Typeface.NORMAL)
        holder.binding.root.setOnClickListener {
            // Read at click time rather than using the bound position, since the row may have
            // moved after binding.
            val at = holder.bindingAdapterPosition
            setSelectedFilter(items[at].preferenceKey)
            // isCustom is always false from a preset tap, and the grid is already re-marked when
            // the listener runs.
            listener.onFilterSelected(items[at].defaultName, items[at].preferenceKey, false, at)
        }
    }
}
