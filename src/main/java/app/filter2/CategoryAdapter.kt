/*
 * A RecyclerView adapter that shows DataParcel entries as checkable rows, each with an optional
 * section header, and narrows them by a case-insensitive text filter on each entry's extra field.
 * The full list, categories, is never replaced. getFilter builds a subset of it that
 * publishResults stores in filteredCategories, and that subset is what binding and the item count
 * read. Both lists hold the same element objects, so toggling a row's selected flag changes the
 * matching entry in categories too. Every user toggle updates the model, restyles the row from
 * theme colors kept in the "MI_Pref" preferences, and reports the filtered list and position to
 * the SelectionListener.
 */
package app.filter2

import android.annotation.SuppressLint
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
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.CategoryFilterAdapterBinding
import com.evdedor.classes.AllFunction
import com.evdedor.classes.DataParcel
import com.evdedor.miandroid.R

/**
 * context must be an Activity, because each view holder and applyCheckStyle cast it to one.
 * emptyView is optional and is only touched after a filter result is published.
 */
class CategoryAdapter(val context: Context, val categories: ArrayList<DataParcel>, val listener: SelectionListener, val emptyView: TextView?) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {



    /**
     * Starts as a shallow copy of categories, so it lists every entry until a filter result
     * replaces it.
     */
    var filteredCategories: ArrayList<DataParcel> = ArrayList(categories)

    fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Keeps entries whose extra contains the constraint, ignoring case and keeping their
             * original order. A null extra counts as empty, so it matches only an empty
             * constraint, which keeps every entry. For example, "Foo" matches an extra of "food".
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                val list: ArrayList<DataParcel> = ArrayList()
                val size = categories.size
                for (i in 0 until size) {
                    if ((categories[i].extra ?: "").lowercase().contains(
                            constraint.toString().lowercase()
                        )
                    ) {
                        list.add(categories[i])
                    }
                }
                results.values = list
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                filterResults?.values?.let {
                    // The whole list is swapped and redrawn before the empty view is updated. That
                    // view is shown only when no entry matched.
                    filteredCategories = filterResults.values as ArrayList<DataParcel>
                    notifyDataSetChanged()
                    emptyView?.visibility = if (filteredCategories.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    inner class CategoryViewHolder(private val binding: CategoryFilterAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder builds its own AllFunction and reads the preferences once, then reuses them
         * for every restyle in bind.
         */
        private val allFunction = AllFunction(context as Activity)
        private val preferences = context.getSharedPreferences("MI_Pref", android.content.Context.MODE_PRIVATE)

        fun bind() {
            // Only a non-empty label shows a section header; null or empty hides it.
            if (filteredCategories[absoluteAdapterPosition].label.isNullOrEmpty()) {
                binding.tvHeader.visibility = View.GONE
            } else {
                binding.tvHeader.visibility = View.VISIBLE
                binding.tvHeader.text = filteredCategories[absoluteAdapterPosition].label
            }

            // All model reads use absoluteAdapterPosition, which is an index into
            // filteredCategories, not into categories.
            binding.tvName.text = filteredCategories[absoluteAdapterPosition].extra
            // The check state is set before the new listener is attached. A recycled holder's
            // previous listener is detached first, so this assignment does not fire it.
            binding.categoryCheckBox.setOnCheckedChangeListener(null)
            binding.categoryCheckBox.isChecked = filteredCategories[absoluteAdapterPosition].selected

            // The row style follows the model's selected flag, so a recycled holder never keeps
            // the previous row's look.
            applyCheckStyle(preferences, allFunction, filteredCategories[absoluteAdapterPosition].selected, binding )

            // Fires on every programmatic isChecked change too, so the container click below
            // detaches it while setting the state.
            val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                filteredCategories[absoluteAdapterPosition].selected = isChecked
                // The listener gets the filtered list and an index into it, not the entry's
                // position in categories.
                listener.onItemChecked(filteredCategories,absoluteAdapterPosition)
                applyCheckStyle(preferences, allFunction, isChecked, binding )
            }
            binding.categoryCheckBox.setOnCheckedChangeListener(checkedListener)

            // Tapping anywhere on the row flips the selection. checkedListener is detached while
            // the checkbox is set, so this path notifies the listener exactly once, at the end,
            // instead of twice.
            binding.container.setOnClickListener {
                binding.categoryCheckBox.setOnCheckedChangeListener(null)
                if(filteredCategories[absoluteAdapterPosition].selected){
                    filteredCategories[absoluteAdapterPosition].selected = false
                    binding.categoryCheckBox.isChecked = false
                    applyCheckStyle(preferences, allFunction, false, binding )
                }else{
                    filteredCategories[absoluteAdapterPosition].selected = true
                    binding.categoryCheckBox.isChecked = true
                    applyCheckStyle(preferences, allFunction, true, binding )
                }
                binding.categoryCheckBox.setOnCheckedChangeListener(checkedListener)
                listener.onItemChecked(filteredCategories,absoluteAdapterPosition)
            }
        }
    }


    /**
     * Both colors are chosen from the "themeSelectedColor" preference. When it equals
     * DEFAULT_THEME_COLOR, fixed resources are used. Otherwise the stored string is parsed, with
     * "#007aff" used when the key is missing.
     */
    fun applyCheckStyle(
        preferences: SharedPreferences,
        allFunction: AllFunction,
        isChecked: Boolean,
        binding: CategoryFilterAdapterBinding
    ) {
        val transparentColor = AppCompatResources.getColorStateList(context, R.color.pos_50_alpha)

        val themeColor =
            if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_COLOR) {
                AppCompatResources.getColorStateList(context, R.color.blue)
            } else {
                ColorStateList.valueOf(
                    Color.parseColor(
                        preferences.getString(
                            "themeSelectedColor",
                            "#007aff"
                        )
                    )
                )
            }

        // This is the base color for a checked row's background. With the default theme, it is
        // blackSelected in dark mode and otherwise the value from getThemeColor. With any other
        // theme, it is the parsed preference color, the same color as the tint.
        val darkThemeAlphaColor =
            if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_COLOR && AllFunction.isDarkMode(
                    context as Activity
                )
            ) {
                ContextCompat.getColor(context, R.color.blackSelected)
            } else if (preferences.getString(
                    "themeSelectedColor",
                    ""
                ) == AllFunction.DEFAULT_THEME_COLOR
            ) {
                allFunction.getThemeColor(context as Activity)
            } else {
                Color.parseColor(
                    preferences.getString(
                        "themeSelectedColor",
                        "#007aff"
                    )
                )
            }


        if (isChecked) {
            binding.categoryCheckBox.setButtonDrawable(R.drawable.ic_checked_circle)
            CompoundButtonCompat.setButtonTintList(binding.categoryCheckBox, themeColor)
            // The row background is getAlphaColor applied to darkThemeAlphaColor with 22.
            binding.container.setBackgroundColor(AllFunction.getAlphaColor(22, darkThemeAlphaColor))
        } else {
            // An unchecked row always gets the plain circle, the pos_50_alpha tint and a white
            // background, whatever the theme.
            binding.categoryCheckBox.setButtonDrawable(R.drawable.ic_circle)
            CompoundButtonCompat.setButtonTintList(binding.categoryCheckBox, transparentColor)
            binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }


    override fun getItemCount(): Int {
        return filteredCategories.size
    }

    /**
     * bind ignores the position argument and reads absoluteAdapterPosition itself.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {

        val bindingItem: CategoryFilterAdapterBinding = CategoryFilterAdapterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CategoryViewHolder(bindingItem)
    }



    /**
     * Both lists are updated, so the change still holds after the filter is cleared. The
     * SelectionListener is not called here.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllChecked(isChecked: Boolean) {
        for (i in filteredCategories.indices) {
            filteredCategories[i].selected = isChecked
        }
        for (i in categories.indices) {
            categories[i].selected = isChecked
        }
        notifyDataSetChanged() // Notify the adapter to refresh the list
    }



    /**
     * This is called after each user toggle, from either the checkbox or the row container.
     */
    interface SelectionListener {
        fun onItemChecked(items: ArrayList<DataParcel>, position: Int)
    }

}
