/*
 * Backs a RecyclerView list of categories that can be searched by name and, in selectable mode,
 * checked with a tinted circle checkbox. The adapter keeps the full list in allCategories and the
 * visible subset in filteredList. The filter rebuilds filteredList, and every bind, click and
 * callback indexes into it by adapter position. Selection lives in each item's selected flag: bind
 * reads it to restore the checkbox, and updateCheckState turns it into tint and background colors
 * from the stored theme preference. Taps, checks and edit clicks are reported through
 * CategoryListener with the current filteredList and the row's index.
 */
package adapters2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryAdapterBinding
import com.evdedor.classes.AllFunction
import com.evdedor.classes.DataParcel
import com.evdedor.miandroid.R
import androidx.appcompat.content.res.AppCompatResources
import java.util.ArrayList
import java.util.Locale

class CategoryAdapter(
    private val context: Context,
    parcelableCategoryDetailsArrayList: ArrayList<DataParcel>,
    private var isSelectable: Boolean,
    private var isHideCount: Boolean,
    val listener: CategoryListener
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * Full unfiltered list that the filter searches; it can only be replaced from inside the
     * class.
     */
    var allCategories: ArrayList<DataParcel> = parcelableCategoryDetailsArrayList
        private set
    /**
     * Rows currently shown. It starts as a new list holding the same items as allCategories, and
     * getItemCount, bind and the listener callbacks all use positions in this list, not in
     * allCategories.
     */
    var filteredList: ArrayList<DataParcel> = ArrayList(allCategories)

    /**
     * isEdit is true only when the edit icon is tapped; checkbox changes and taps on a
     * non-selectable row report false.
     */
    interface CategoryListener {
        fun onCategoriesChanged(updatedCategories: ArrayList<DataParcel>)
        fun onCategoryChecked(updatedCategories: ArrayList<DataParcel>, index: Int, isEdit: Boolean)
    }

    /**
     * Each read of this property builds a new Filter; Android's Filter runs performFiltering on a
     * worker thread and publishResults on the main thread.
     */
    val filter: Filter
        get() = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val filtered = ArrayList<DataParcel>()

                // Case-insensitive substring match on extra: a constraint "Foo" keeps an item
                // whose extra is "My food". An empty constraint keeps every item, and an item with
                // a null extra matches only the empty constraint.
                allCategories.forEach { category ->
                    val categoryName = category.extra?.lowercase(Locale.getDefault()) ?: ""
                    if (categoryName.contains(
                            constraint.toString().lowercase(Locale.getDefault()))) {
                        filtered.add(category)
                    }
                }

                filterResults.values = filtered
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Results are applied only when values is set, which performFiltering always does;
                // the listener then receives the new visible list.
                if (results?.values != null) {
                    filteredList = results.values as ArrayList<DataParcel>
                    notifyDataSetChanged()
                    listener.onCategoriesChanged(filteredList)
                }
            }
        }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    /**
     * Sets the flag on both lists so that items hidden by the current filter change too, then
     * redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllSelected(isSelected: Boolean) {
        for (i in filteredList.indices) {
            filteredList[i].selected = isSelected
        }
        for (i in allCategories.indices) {
            allCategories[i].selected = isSelected
        }
        notifyDataSetChanged()
    }

    /**
     * Switching mode in either direction clears every selection.
     */
    fun setSelectable(isSelectable: Boolean) {
        this.isSelectable = isSelectable
        setAllSelected(false)
    }

    fun getIsSelectable(): Boolean {
        return isSelectable
    }

    fun getIsHideCount(): Boolean {
        return isHideCount
    }

    fun getContext() : Context {
        return context
    }

    /**
     * Chooses colors from the themeSelectedColor preference. The dark-theme value gives the blue
     * checked tint and, for the background, blackSelected in dark mode or the activity's theme
     * color otherwise. Any other stored value is parsed as a color string, with #007aff when the
     * key is absent. Color.parseColor throws IllegalArgumentException if the stored string is not
     * a color.
     */
    fun updateCheckState(
        binding: CategoryAdapterBinding,
        preferences: SharedPreferences,
        allFunction: AllFunction,
        isChecked: Boolean,
        itemView: View,
    ) {
        // for ivUnCheck not selected color
        val uncheckedTint =
            AppCompatResources.getColorStateList(context, R.color.pos_50_alpha)
        var checkedTint: ColorStateList? = null
        var themeColor = 0

        if (preferences.getString("themeSelectedColor", "") == AllFunction.darkTheme) {
            checkedTint =
                AppCompatResources.getColorStateList(context, R.color.blue)!!
        } else {
            // for ivCheck after select color
            checkedTint =
                ColorStateList.valueOf(
                    Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
                )
        }
        //for Container after select background color
        if (preferences.getString(
                "themeSelectedColor",
                ""
            ) == AllFunction.darkTheme
        ) {
            if (AllFunction.isDarkMode(itemView.context)) {
                themeColor =
                    androidx.core.content.ContextCompat.getColor(
                        context,
                        R.color.blackSelected
                    )
            } else {
                // This cast requires the row's view context to be an Activity.
                themeColor = allFunction.themeColor(itemView.context as Activity)
            }
        } else {
            themeColor =
                Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
        }

        // Checked rows get the filled circle and a background from withAlpha(22, themeColor);
        // unchecked rows go back to the open circle, the faded tint and white.
        if (isChecked) {
            binding.checkBox.setButtonDrawable(R.drawable.ic_checked_circle)
            CompoundButtonCompat.setButtonTintList(binding.checkBox, checkedTint)
            binding.container.setBackgroundColor(
                AllFunction.withAlpha(
                    22,
                    themeColor
                )
            )
        } else {
            binding.checkBox.setButtonDrawable(R.drawable.ic_circle)
            CompoundButtonCompat.setButtonTintList(binding.checkBox, uncheckedTint)
            binding.container.setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        }

    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        LayoutInflater.from(context).inflate(R.layout.category_adapter, parent, false)
        val binding = CategoryAdapterBinding.inflate(LayoutInflater.from(parent.context) ,parent, false)
        return CategoryViewHolder(binding)
    }

    @Suppress("NAME_SHADOWING")
    inner class CategoryViewHolder(private val binding: CategoryAdapterBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Both are built once per holder and reused across binds; the cast means the parent's
         * context must be an Activity.
         */
        private val allFunction = AllFunction(binding.root.context as Activity)
        private val editor : SharedPreferences? = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
        fun bind() {

            // An empty label hides the expand icon: INVISIBLE keeps its space when counts are
            // hidden, and GONE removes it otherwise.
            if (filteredList[absoluteAdapterPosition].label == "") {
                if (isHideCount) {
                    binding.imgExpend.visibility = View.INVISIBLE
                } else {
                    binding.imgExpend.visibility = View.GONE
                }
            } else {
                binding.imgExpend.visibility = View.VISIBLE
            }

            binding.tvCategoryName.text = filteredList[absoluteAdapterPosition].extra

            // Checkbox state is restored from the item on each bind, because recycled holders
            // still show the previous row's state.
            if (isSelectable) {
                binding.checkBox.visibility = View.VISIBLE
                // The listener from the previous binding of this holder is cleared before
                // isChecked is set, so it cannot fire here.
                binding.checkBox.setOnCheckedChangeListener(null)
                binding.checkBox.isChecked = filteredList[absoluteAdapterPosition].selected
                updateCheckState(
                    binding,
                    editor!!,
                    allFunction,
                    filteredList[absoluteAdapterPosition].selected,
                    itemView
                )
            } else {
                binding.checkBox.visibility = View.GONE
            }

            // Attached in both modes; it writes the new state back to the item before reporting it
            // and recoloring the row.
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                filteredList[absoluteAdapterPosition].selected = isChecked
                listener.onCategoryChecked(filteredList, absoluteAdapterPosition,false)
                updateCheckState(
                    binding,
                    editor!!,
                    allFunction,
                    isChecked,
                    itemView
                )
            }

            binding.imgEdit.setOnClickListener {
                listener.onCategoryChecked(filteredList, absoluteAdapterPosition, true)
            }

            // In selectable mode a tap toggles the item and updates the checkbox, whose listener
            // does the reporting; otherwise the tap is reported directly as a non-edit selection.
            binding.container.setOnClickListener {
                if (isSelectable) {
                    if (filteredList[absoluteAdapterPosition].selected) {
                        filteredList[absoluteAdapterPosition].selected = false
                        // Changing the checkbox here also triggers its change listener, which
                        // reports the tap in selectable mode.
                        binding.checkBox.isChecked = false
                        updateCheckState(
                            binding,
                            editor!!,
                            allFunction,
                            false,
                            itemView
                        )
                    } else {
                        filteredList[absoluteAdapterPosition].selected = true
                        binding.checkBox.isChecked = true
                        updateCheckState(
                            binding,
                            editor!!,
                            allFunction,
                            true,
                            itemView
                        )
                    }
                }
                if (!isSelectable) listener.onCategoryChecked(filteredList, absoluteAdapterPosition, false)
            }
        }
    }

}
