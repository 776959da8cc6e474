/*
 * Shows a searchable list of checkbox rows built from FilterMenuModel items and keeps each item's
 * isChecked flag in step with taps. contactArrayList holds every item, while filteredItems holds
 * the ones currently displayed. Because the filtered list is built from the same objects, a check
 * set through either list is seen by both. getFilter replaces filteredItems with the items
 * matching a search string. Each row tap or checkbox change restyles the row through
 * applyCheckStyle and reports the filtered list and position to OnFilterChangeListener.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Filter
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactFilterAdapterBinding
import com.evdedor.Models.FilterMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import androidx.appcompat.content.res.AppCompatResources
import java.util.Locale

class FilterMenuAdapter(

    val context: Context,
    val contactArrayList: ArrayList<FilterMenuModel>,
    var listner: OnFilterChangeListener

) : RecyclerView.Adapter<FilterMenuAdapter.FilterViewHolder>() {

    /**
     * A new list holding the same item objects, so filtering never removes entries from
     * contactArrayList.
     */
    var filteredItems: ArrayList<FilterMenuModel> = ArrayList(contactArrayList)

    override fun getItemCount(): Int = filteredItems.size

    /**
     * Both loops are needed because filteredItems may hold only a subset of the items; only the
     * displayed range is redrawn.
     */
    fun checkAll(isChecked : Boolean){
        for (i in 0..<filteredItems.size){
            filteredItems[i].isChecked = isChecked
        }

        for (i in 0..<contactArrayList.size){
            contactArrayList[i].isChecked = isChecked
        }
        notifyItemRangeChanged(0, filteredItems.size)
    }

    fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs performFiltering on a worker thread and publishResults on the main
             * thread, so filteredItems is only swapped on the main thread.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {

                val results = FilterResults()
                val matched = ArrayList<FilterMenuModel>()

                for (item in contactArrayList) {
                    // The match is a case-insensitive substring test on preferenceKey or, failing
                    // that, defaultName; the else-if adds an item at most once even if both match.
                    // Example: "bill" matches an item whose defaultName is "Billing", whatever its
                    // key.
                    if (item.preferenceKey.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) {
                        matched.add(item)
                    } else if (item.defaultName.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) {
                        matched.add(item)
                    }
                }

                results.values = matched
                return results
            }

            override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
                if (results?.values != null) {
                    // The cast holds because performFiltering always stores an ArrayList of
                    // FilterMenuModel.
                    filteredItems = results.values as ArrayList<FilterMenuModel>
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.contact_filter_adapter, parent, false)
        val binding = ContactFilterAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    inner class FilterViewHolder(private val binding: ContactFilterAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The root view's context must be an Activity, or this cast fails when the holder is
         * created.
         */
        private val helper = AllFunction(binding.root.context as Activity)
        private val prefs: SharedPreferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        fun bind() {

            // absoluteAdapterPosition indexes filteredItems, not contactArrayList.
            // A payment type's key (AllFunction.getItemType) shows its text, else the type's name.
            val item = filteredItems[absoluteAdapterPosition]
            binding.nameCheckbox.text = if (item.preferenceKey == AllFunction.getItemType(item.defaultName)) prefs.getString(item.preferenceKey, item.defaultName) else item.preferenceKey
            // Detaching the listener first stops a recycled holder's old listener from firing, and
            // reporting a change, when isChecked is set for the new item.
            binding.nameCheckbox.setOnCheckedChangeListener(null)
            binding.nameCheckbox.isChecked = filteredItems[absoluteAdapterPosition].isChecked

            if (filteredItems[absoluteAdapterPosition].isChecked) {
                applyCheckStyle(prefs, helper, true, binding)
            } else {
                applyCheckStyle(prefs, helper, false, binding)
            }
            // A direct checkbox toggle writes the flag, notifies the listener once and restyles
            // the row.
            fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {

                filteredItems[absoluteAdapterPosition].isChecked = isChecked
                listner.onSelectionChanged(filteredItems, absoluteAdapterPosition)

                if (isChecked) {
                    applyCheckStyle(prefs, helper, true, binding)
                } else {
                    applyCheckStyle(prefs, helper, false, binding)
                }
            }

            binding.nameCheckbox.setOnCheckedChangeListener { button, isChecked -> onCheckedChanged(button, isChecked) }

            // A row tap toggles the checkbox by hand, so the listener below is notified exactly
            // once per tap.
            fun onRowClick(view: View) {
                binding.nameCheckbox.setOnCheckedChangeListener(null)
                if (filteredItems[absoluteAdapterPosition].isChecked) {

                    filteredItems[absoluteAdapterPosition].isChecked = false
                    // The listener is detached here, so changing isChecked does not run onCheckedChanged.
                    binding.nameCheckbox.isChecked = false
                    applyCheckStyle(prefs, helper, false, binding)

                } else {
                    filteredItems[absoluteAdapterPosition].isChecked = true
                    binding.nameCheckbox.isChecked = true
                    applyCheckStyle(prefs, helper, true, binding)

                }
                binding.nameCheckbox.setOnCheckedChangeListener { button, isChecked -> onCheckedChanged(button, isChecked) }
                listner.onSelectionChanged(filteredItems, absoluteAdapterPosition)
            }
            binding.container.setOnClickListener { view -> onRowClick(view) }
        }
    }

    /**
     * Checked rows get a filled circle tinted selectedColor and a background from
     * AllFunction.withAlpha(40, finalSelectedColor). Unchecked rows get an outline circle tinted
     * pos_50_alpha on a white background.
     */
    fun applyCheckStyle(preferences: SharedPreferences, allFunction: AllFunction, isChecked: Boolean, binding: ContactFilterAdapterBinding) {

        val colorState = AppCompatResources.getColorStateList(context, R.color.pos_50_alpha)

        val isBlackTheme = preferences.getString("themeSelectedColor", "") == AllFunction.themeBlack

        // Outside the black theme, the stored preference is parsed as a color, so it must be a
        // string Color.parseColor accepts; "#007aff" is used only when nothing is stored. Example:
        // "#34c759" tints both the button and the background.
        val selectedColor: ColorStateList = if (isBlackTheme) {
            AppCompatResources.getColorStateList(context, R.color.blue)!!
        } else {
            ColorStateList.valueOf(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
        }

        // Under the black theme, the background color differs from the button tint: it is
        // blackSelected in night mode, and otherwise the activity's theme color.
        val finalSelectedColor = when {
            isBlackTheme && AllFunction.isNightMode(binding.root.context) -> {
                ContextCompat.getColor(context, R.color.blackSelected)
            }

            isBlackTheme -> {
                allFunction.getThemeColor(binding.root.context as Activity)
            }

            else -> {
                Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
            }
        }

        if (isChecked) {

            binding.nameCheckbox.setButtonDrawable(R.drawable.ic_checked_circle)
            CompoundButtonCompat.setButtonTintList(binding.nameCheckbox, selectedColor)
            binding.layoutContactsBg.setBackgroundColor(AllFunction.withAlpha(40, finalSelectedColor))
        } else {
            binding.nameCheckbox.setButtonDrawable(R.drawable.ic_circle)
            CompoundButtonCompat.setButtonTintList(binding.nameCheckbox, colorState)
            binding.layoutContactsBg.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * items is the filtered list, and adapterPosition indexes it, not contactArrayList.
     */
    interface OnFilterChangeListener {
        fun onSelectionChanged(items: ArrayList<FilterMenuModel>, adapterPosition: Int)
    }
}
