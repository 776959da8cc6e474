/*
 * Shows a checkable list of people in a RecyclerView, with a text filter over address fields and a
 * callback when a row's selection changes. filteredItems is what the rows display. It starts as a
 * copy of items and is replaced by each filter result, but both lists hold the same PeopleDetail
 * objects, so a selected flag changed through one is seen in the other. Each bind reads its row
 * from filteredItems at the holder's current adapter position. Every user toggle writes the flag
 * to the model before calling the listener with the filtered list and that position.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.classes.PeopleDetail
import app.binding.CustomerListItemBinding

class CheckableItemAdapter(
    private val context: Context,
    val items: ArrayList<PeopleDetail>?,
    listener: SelectionListener
) : RecyclerView.Adapter<CheckableItemAdapter.ItemViewHolder>() {

    /**
     * items!! throws if items is null, so a null list fails at construction. The copy is shallow
     * and shares the PeopleDetail objects with items.
     */
    var filteredItems = ArrayList(items!!)

    var listener: SelectionListener? = listener
        private set

    interface SelectionListener {
        fun onSelectionChanged(people: ArrayList<PeopleDetail>, position: Int)
    }

    /**
     * Each call makes a new Filter; per android.widget.Filter, performFiltering runs off the main
     * thread and publishResults runs on it.
     */
    fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(sequence: CharSequence?): FilterResults {
                val filteredList: ArrayList<PeopleDetail> = arrayListOf()
                for (item in items!!) {
                    // A case-insensitive substring test against street, addressLine2, district and
                    // then a space-joined combination, with null fields read as empty. An empty
                    // query matches every item, and the else-if chain adds each item at most once.
                    if ((item.street ?: "").lowercase().contains(sequence.toString().lowercase())) {
                        filteredList.add(item)
                    } else if ((item.addressLine2 ?: "").lowercase().contains(sequence.toString().lowercase())) {
                        filteredList.add(item)
                    } else if ((item.district ?: "").lowercase().contains(sequence.toString().lowercase())) {
                        filteredList.add(item)
                    } else if (("${item.street ?: ""} ${item.addressLine2 ?: ""} ${item.district ?: ""} ${item.addressLine2 ?: ""}").lowercase()
                            .contains(sequence.toString().lowercase())
                    ) {
                        filteredList.add(item)
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
                // Swapping filteredItems and notifying together on the main thread keeps
                // getItemCount and bind in step with the new list.
                if (results?.values != null) {
                    @Suppress("UNCHECKED_CAST")
                    filteredItems = results.values as ArrayList<PeopleDetail>
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    /**
     * The position argument is unused; bind looks up its own row by absoluteAdapterPosition.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = CustomerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val binding: CustomerListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.tvCustomerName.text =
                filteredItems[absoluteAdapterPosition].displayName

            binding.customerCheckbox.setOnCheckedChangeListener(null)
            binding.customerCheckbox.isChecked = filteredItems[absoluteAdapterPosition].selected

            // The old listener is cleared before isChecked is set above, so binding a recycled
            // holder does not fire the previous row's listener.
            binding.customerCheckbox.setOnCheckedChangeListener { _, isChecked ->
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION && filteredItems[absoluteAdapterPosition].selected != isChecked) {
                    // The guard skips holders with NO_POSITION. It also skips calls where the
                    // model already matches, such as the row click's own isChecked update.
                    filteredItems[absoluteAdapterPosition].selected = isChecked
                    // The position passed is an index into filteredItems, not into items.
                    listener!!.onSelectionChanged(filteredItems, absoluteAdapterPosition)
                }
            }

            // Clicking the row flips the checkbox; the model is updated first, so the checkbox
            // listener sees no change and the selection callback runs once per click.
            binding.mainLayout.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (filteredItems[absoluteAdapterPosition].selected) {
                    filteredItems[absoluteAdapterPosition].selected = false
                    binding.customerCheckbox.isChecked = false
                } else {
                    filteredItems[absoluteAdapterPosition].selected = true
                    binding.customerCheckbox.isChecked = true
                }
                listener!!.onSelectionChanged(filteredItems, absoluteAdapterPosition)
            }
        }
    }

    /**
     * Sets the flag on every item of both lists, including ones hidden by the current filter, then
     * redraws all rows.
     */
    fun setAllChecked(checked: Boolean) {
        for (i in filteredItems.indices) {
            filteredItems[i].selected = checked
        }

        for (i in items!!.indices) {
            items[i].selected = checked
        }

        notifyDataSetChanged()
    }
}
