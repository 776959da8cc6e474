/*
 * Lists tax entries with a text filter and renders each entry's formatted value with an optional
 * checkbox or delete icon. The constructor keeps a copy of the list in allItems and sorts both
 * lists by name. Filtering scans allItems and replaces items, so allItems stays the complete
 * source while items is what is shown. In editable mode each row shows its name with a bracketed
 * value and a delete icon. Otherwise rows show a value column and react to taps or the checkbox.
 * Callback receives clicks, deletions and filter results, with positions indexing the current
 * items list.
 */
package adapters2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ParcelableTaxDetail
import com.evdedor.miandroid.R
import constants.AppConstants
import app.binding.TaxListAdapterRowBinding
import java.util.Locale

class TaxDetailAdapter(
    val context: Context,
    var items: ArrayList<ParcelableTaxDetail>,
    val currencySymbol: String,
    val decimalSeparator: String,
    val langCode: String,
    val langCountry: String,
    var isCheckable: Boolean,
    val sortOrder: String,
    val isEditable: Boolean,
    private val callback: Callback,
) : RecyclerView.Adapter<TaxDetailAdapter.ViewHolder>(), Filterable {

    /**
     * A new list holding the same ParcelableTaxDetail objects, so changing isSelected on a shown
     * row is also visible here. Group values are computed from this list, so they cover every
     * entry even while items is filtered.
     */
    val allItems: ArrayList<ParcelableTaxDetail> = ArrayList(items)

    init {
        // Sorts case-insensitively by name, treating a null name as empty; any sortOrder other
        // than ORDER_ASC sorts descending.
        items.sortWith { o1, o2 ->
            if (sortOrder == AppConstants.ORDER_ASC) {
                (o1.name ?: "").compareTo((o2.name ?: ""), ignoreCase = true)
            } else {
                (o2.name ?: "").compareTo((o1.name ?: ""), ignoreCase = true)
            }
        }
        // Sorted separately because it was copied before items was sorted.
        allItems.sortWith { o1, o2 ->
            if (sortOrder == AppConstants.ORDER_ASC) {
                (o1.name ?: "").compareTo((o2.name ?: ""), ignoreCase = true)
            } else {
                (o2.name ?: "").compareTo((o1.name ?: ""), ignoreCase = true)
            }
        }
    }

    inner class ViewHolder(private val binding: TaxListAdapterRowBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder reads the shared preferences once, when it is created.
         */
        private val prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        fun bind() {
            val taxDetail = items[absoluteAdapterPosition]

            if (isEditable) {
                // The type code picks the formatting: "G" derives a value from allItems using
                // extra2, "P" formats percentage as a decimal followed by "%", and any other code
                // formats it as an amount with the currency symbol.
                val taxPercentage = when (taxDetail.type) {
                    "G" -> "(" + AllFunction.getGroupTaxValue(
                        allItems,
                        currencySymbol,
                        decimalSeparator,
                        langCode,
                        langCountry,
                        taxDetail.extra2
                    ) + ")"

                    "P" -> "(" + AllFunction.formatDecimal(
                        taxDetail.percentage.toDouble(),
                        decimalSeparator,
                        langCode,
                        langCountry
                    ) + "%)"

                    else -> "(" + AllFunction.formatAmount(
                        taxDetail.percentage,
                        "",
                        false,
                        false,
                        currencySymbol,
                        true,
                        "",
                        decimalSeparator,
                        langCode,
                        langCountry
                    ) + ")"
                }

                // In editable mode the value appears inside the name, because taxVal is hidden
                // further down.
                binding.taxName.text = "${taxDetail.name} $taxPercentage"

            } else {
                binding.taxName.text = taxDetail.name
            }

            when (taxDetail.type) {
                "G" -> binding.taxVal.text = AllFunction.getGroupTaxValue(
                    allItems,
                    currencySymbol,
                    decimalSeparator,
                    langCode,
                    langCountry,
                    taxDetail.extra2
                )

                "P" -> binding.taxVal.text = AllFunction.formatDecimal(
                    taxDetail.percentage.toDouble(),
                    decimalSeparator,
                    langCode,
                    langCountry
                ) + "%"

                else -> binding.taxVal.text = AllFunction.formatAmount(
                    taxDetail.percentage,
                    "",
                    false,
                    false,
                    currencySymbol,
                    true,
                    "",
                    decimalSeparator,
                    langCode,
                    langCountry
                )
            }

            if (isCheckable) {
                binding.layoutCheckBox.visibility = View.VISIBLE
                // This assignment can fire the listener left from the holder's previous bind, and
                // the isPressed check there keeps it from reporting.
                binding.checkBox.isChecked = taxDetail.isSelected
            } else {
                binding.layoutCheckBox.visibility = View.GONE
            }

            if (isEditable) {
                binding.taxVal.visibility = View.GONE
                binding.ivPlus.visibility = View.VISIBLE

                // A light theme color would be invisible outside dark mode, so tint black instead
                if (prefs.getString("themeSelectedColor", "") == AllFunction.LIGHT_THEME_COLOR && !AllFunction.isDarkMode(context)) {
                    binding.ivPlus.setColorFilter(ContextCompat.getColor(context, R.color.black))
                } else {
                    // The default color is used when the preference key is absent.
                    binding.ivPlus.setColorFilter(Color.parseColor(prefs.getString("themeSelectedColor", "#007aff")))
                }
            } else {
                binding.taxVal.visibility = View.VISIBLE
                binding.ivPlus.visibility = View.GONE
            }

            // Row taps act only outside edit mode. When the row is checkable, isSelected is
            // toggled before the callback runs, so the callback sees the new state. A null
            // primaryKey is sent as an empty string.
            binding.layoutTax.setOnClickListener {
                if (!isEditable) {
                    if (isCheckable) {
                        taxDetail.isSelected = !taxDetail.isSelected
                        callback.onItemClick(absoluteAdapterPosition, taxDetail.primaryKey ?: "")
                    } else {
                        callback.onItemClick(absoluteAdapterPosition, taxDetail.primaryKey ?: "")
                    }
                }
            }

            // Requiring buttonView.isPressed limits reactions to user touches and ignores
            // isChecked changes made during binding.
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isEditable && buttonView.isPressed) {
                    if (isCheckable) {
                        taxDetail.isSelected = isChecked
                        callback.onItemClick(absoluteAdapterPosition, taxDetail.primaryKey ?: "")
                    }
                }
            }

            // Deletion is reported only in edit mode, and the keyboard is hidden after the
            // callback returns.
            binding.ivPlus.setOnClickListener {
                if (isEditable) {
                    callback.onDeleteClick(absoluteAdapterPosition)
                    AllFunction.hideKeyboard(context)
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matches case-insensitive substrings of either the name or the percentage text. An
             * empty query matches every entry, because every string contains the empty string.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filterResults = FilterResults()
                val tempList = ArrayList<ParcelableTaxDetail>()
                for (item in allItems) {
                    if ((item.name ?: "").lowercase(Locale.getDefault()).contains(charSequence.toString().lowercase(Locale.getDefault())) ||
                        item.percentage.lowercase(Locale.getDefault()).contains(charSequence.toString().lowercase(Locale.getDefault()))
                    ) {
                        tempList.add(item)
                    }
                }

                filterResults.values = tempList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                if (filterResults?.values != null) {
                    // items now refers to the filtered list, so the list passed to the constructor
                    // is no longer the displayed one.
                    items = filterResults.values as ArrayList<ParcelableTaxDetail>
                    notifyDataSetChanged()
                    // Runs after the full refresh so the receiver sees the same list the adapter
                    // now shows.
                    callback.onItemsChanged(items)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TaxListAdapterRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Positions are indices into the current, possibly filtered, items list rather than into
     * allItems.
     */
    interface Callback {
        fun onItemClick(position: Int, taxPrimaryKey: String)
        fun onItemsChanged(list: ArrayList<ParcelableTaxDetail>)
        fun onDeleteClick(position: Int)
    }
}
