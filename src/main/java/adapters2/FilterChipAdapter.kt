/*
 * Shows KeyValueData entries as chips in a RecyclerView and reports taps back through
 * FilterChipListener. On each bind the row is first colored for light or dark mode according to
 * AllFunction.isDarkMode. In custom mode, position 0 shows a round filter button in place of a
 * chip when the list has more than one entry and hasSelection is false; every other row shows a
 * chip. The chip's label, icons and checkable state are derived from the entry's key, value and
 * other, compared with the stored "SortBykey" label. Callers change what is shown through
 * updateModes, setFilterList, updateAscending and hasSelection, and only the first three trigger a
 * redraw.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Models.KeyValueData
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import androidx.appcompat.content.res.AppCompatResources
import app.binding.FilterListRowBinding

class FilterChipAdapter(
    val context: Context,
    private var filterList: ArrayList<KeyValueData>,
    private var useThemeColor: Boolean,
    private var ascending: Boolean,
    private var viewType: Int,
    private val callback: FilterChipListener
) : RecyclerView.Adapter<FilterChipAdapter.FilterChipViewHolder>() {

    /**
     * Both methods receive absoluteAdapterPosition as read when the tap happens.
     */
    interface FilterChipListener {
        fun onItemSelected(position: Int)
        fun onItemRemoved(position: Int)
    }

    /**
     * Rebinds every row because whether position 0 shows the filter button depends on isCustom.
     */
    fun updateModes(useThemeColor: Boolean, isCustom: Boolean) {
        this.useThemeColor = useThemeColor
        this.isCustom = isCustom
        notifyDataSetChanged()
    }

    /**
     * Read only inside bind; setting it triggers no redraw, so it takes effect at the next rebind.
     */
    var hasSelection = false

    /**
     * The private setter means it changes only through updateModes, which always follows with a
     * full rebind.
     */
    var isCustom = false
        private set

    inner class FilterChipViewHolder(private val binding: FilterListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Supplies the theme color and the sort label text used during bind.
         */
        private val prefs: SharedPreferences =
            binding.root.context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        /**
         * The row's context is cast to Activity, so the adapter's rows must be inflated from an
         * Activity context or this cast throws ClassCastException.
         */
        private val functions = AllFunction(binding.root.context as Activity)

        fun bind() {
            // The entry is read by absoluteAdapterPosition, not by the position passed to
            // onBindViewHolder.
            val data = filterList[absoluteAdapterPosition]

            // isForceDarkAllowed exists from API 29 (Q); turning it off keeps the system from
            // recoloring views whose colors are set by hand below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.filterLayout.isForceDarkAllowed = false
                binding.filterImage.isForceDarkAllowed = false
                binding.chip.isForceDarkAllowed = false
            }


            if (!AllFunction.isDarkMode(context)) {
                val color = AllFunction.getThemeColor(100)
                // Alpha 25 out of 255 gives the theme color at roughly 10% opacity as the chip
                // background.
                val backgroundColorA25 = Color.argb(25, Color.red(color), Color.green(color), Color.blue(color))
                val selectedColor = Color.WHITE

                // ColorStateList uses the first state set the chip matches: a checkable chip gets
                // the faint theme color, and the empty set catches every other chip, which gets
                // white.
                binding.chip.setChipBackgroundColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_checkable), intArrayOf()),
                        intArrayOf(backgroundColorA25, selectedColor)
                    )
                )
                binding.chip.chipStrokeColor = AppCompatResources.getColorStateList(context, R.color.black)

            } else {

                // Same rule in dark mode: checkable chips use blackSelected and the rest use
                // black.
                binding.chip.setChipBackgroundColor(ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checkable), intArrayOf()),
                    intArrayOf(ContextCompat.getColor(context, R.color.blackSelected), Color.BLACK)
                ))

                binding.chip.setTextColor(Color.WHITE)
                binding.chip.chipStrokeColor = AppCompatResources.getColorStateList(context,R.color.white)
                binding.chip.closeIconTint = AppCompatResources.getColorStateList(context,R.color.white)

            }

            // In a custom list the first item shows the filter button instead of a chip
            if (absoluteAdapterPosition == 0 && filterList.size != 1 && !hasSelection && isCustom) {
                // Example: a custom list of three entries with hasSelection false shows the filter
                // button at row 0; a one-entry list or hasSelection true shows a chip there
                // instead.
                binding.filterLayout.visibility = View.VISIBLE
                binding.chip.visibility = View.GONE

                if (useThemeColor) {
                    // When the stored theme color equals AllFunction.blackThemeColor, the button
                    // gets a black fill instead of the theme color.
                    if (prefs.getString("themeSelectedColor", "") == AllFunction.blackThemeColor) {
                        // Every branch builds the same pill shape from bg_border: corner radius
                        // 100 and a 2 px stroke, with only the fill and stroke colors differing.
                        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_border) as LayerDrawable
                        val gradientDrawable = drawable.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                        gradientDrawable.cornerRadius = 100f
                        gradientDrawable.setStroke(2, ContextCompat.getColor(context, R.color.filter_rounded_corner_button_color))
                        gradientDrawable.setColor(Color.BLACK)
                        binding.filterLayout.background = gradientDrawable
                    } else {
                        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_border) as LayerDrawable
                        val gradientDrawable = drawable.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                        gradientDrawable.cornerRadius = 100f
                        gradientDrawable.setStroke(2, ContextCompat.getColor(context, R.color.filter_rounded_corner_button_color))
                        // Falls back to "#007aff" when the key is missing; Color.parseColor throws
                        // IllegalArgumentException if the stored string cannot be parsed.
                        gradientDrawable.setColor(Color.parseColor(prefs.getString("themeSelectedColor", "#007aff")))

                        // The second setStroke replaces the first one's color with white when dark
                        // mode is on.
                        if (AllFunction.isDarkMode(context)) gradientDrawable.setStroke(2, ContextCompat.getColor(context,R.color.white))

                        binding.filterLayout.background = gradientDrawable
                    }
                    // The icon is white over the colored fill in both theme-color cases.
                    binding.filterImage.setColorFilter(ContextCompat.getColor(context, R.color.white))
                } else {
                    val drawable = ContextCompat.getDrawable(context, R.drawable.bg_border) as LayerDrawable
                    val gradientDrawable = drawable.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                    gradientDrawable.cornerRadius = 100f
                    gradientDrawable.setStroke(2, ContextCompat.getColor(context, R.color.filter_rounded_corner_button_color))
                    gradientDrawable.setColor(Color.WHITE)

                    if (AllFunction.isDarkMode(context)) {
                        gradientDrawable.setStroke(2, ContextCompat.getColor(context,R.color.white))
                        gradientDrawable.setColor(Color.BLACK)
                    }

                    binding.filterLayout.background = gradientDrawable
                    if (AllFunction.isDarkMode(context)) {
                        binding.filterImage.setColorFilter(ContextCompat.getColor(context, R.color.white))
                    } else {
                        binding.filterImage.setColorFilter(ContextCompat.getColor(context, R.color.black))
                    }
                }
            } else {
                // The background is still set before the button is hidden, and the chip is made
                // visible, so a recycled holder that showed the filter button does not keep it.
                val drawable = ContextCompat.getDrawable(context, R.drawable.bg_border) as LayerDrawable
                val gradientDrawable = drawable.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                gradientDrawable.cornerRadius = 100f
                gradientDrawable.setStroke(2, ContextCompat.getColor(context, R.color.filter_rounded_corner_button_color))
                gradientDrawable.setColor(Color.WHITE)

                if (AllFunction.isDarkMode(context)) {
                    gradientDrawable.setStroke(2,ContextCompat.getColor(context,R.color.white))
                    gradientDrawable.setColor(Color.BLACK)
                }

                binding.filterLayout.background = gradientDrawable
                binding.filterLayout.visibility = View.GONE

                binding.filterImage.setColorFilter(ContextCompat.getColor(context, R.color.white))
                binding.chip.visibility = View.VISIBLE

                // Example: in custom mode, key "Date Range" and value "DateRange" match once
                // spaces are removed, so the chip shows other. Otherwise, when other equals the
                // stored sort label (default "Sort By"), it shows other and value, e.g. "Sort By
                // Name". It shows other when key equals value exactly, and value in every
                // remaining case.
                if (isCustom && data.key.replace(" ", "").equals(data.value.replace(" ", ""))) {
                    binding.chip.text = "${data.other}"
                } else {
                    binding.chip.text = if (data.other!!.equals(prefs.getString("SortBykey", "Sort By"))) "${data.other} ${data.value}" else if (data.key.equals(data.value)) "${data.other}" else data.value
                }

                // The two checks differ on spaces: key "A B" with value "AB" gets no close icon
                // but is still checkable.
                if (isCustom) {
                    binding.chip.isChipIconVisible = false
                    binding.chip.isCloseIconVisible = !data.key.replace(" ", "").equals(data.value.replace(" ", ""))
                    binding.chip.isCheckable = !data.key.equals(data.value)
                } else {
                    // The sort chip shows a down arrow when ascending and an up arrow otherwise,
                    // is always checkable, and shows a close icon only when key differs from
                    // value.
                    if (data.other!!.equals(prefs.getString("SortBykey", "Sort By"))) {
                        binding.chip.chipIcon = ContextCompat.getDrawable(context, if (ascending) R.drawable.ic_arrow_down_black else R.drawable.ic_arrow_up_black)
                        // isNightMode is given the context cast to Activity, the same precondition
                        // as the AllFunction field.
                        if (AllFunction.isNightMode(context as Activity)) binding.chip.chipIconTint = ColorStateList.valueOf(Color.WHITE)

                        binding.chip.isChipIconVisible = true
                        binding.chip.isCloseIconVisible = !data.key.equals(data.value)
                        binding.chip.isCheckable = true
                    } else {
                        binding.chip.isChipIconVisible = false
                        // The close icon drawable is set explicitly for non-sort chips in the
                        // non-custom list.
                        binding.chip.closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_close)
                        binding.chip.isCloseIconVisible = !data.key.equals(data.value)
                        binding.chip.isCheckable = !data.key.equals(data.value)
                    }
                }
            }

            // In dark mode this runs after the branches above, so the text and every compound
            // drawable are forced white (SRC_IN keeps only the drawable's shape).
            if (AllFunction.isDarkMode(context)) {
                binding.chip.setTextColor(Color.WHITE)

                val drawables = binding.chip.compoundDrawables
                for (drawable in drawables) {
                    drawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
                }
            }

            // The chip is unchecked before the tap is reported, so a click never leaves it in the
            // checked state.
            binding.chip.setOnClickListener {
                binding.chip.isChecked = false
                callback.onItemSelected(absoluteAdapterPosition)
            }

            // The sort chip's close icon reports nothing; only other chips report removal.
            binding.chip.setOnCloseIconClickListener {
                if (!data.other!!.equals(prefs.getString("SortBykey", "Sort By"))) {
                    callback.onItemRemoved(absoluteAdapterPosition)
                }
            }

            // A tap on the row itself reports the same selection as a chip tap.
            itemView.setOnClickListener {
                callback.onItemSelected(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterChipViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = FilterListRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterChipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterChipViewHolder, position: Int) {
        // bind takes no position and reads absoluteAdapterPosition from the holder.
        holder.bind()
    }

    override fun getItemCount(): Int = filterList.size

    /**
     * Keeps the caller's list object itself, so later changes to it appear at the next rebind.
     */
    fun setFilterList(filterList: ArrayList<KeyValueData>) {
        this.filterList = filterList
        notifyDataSetChanged()
    }

    /**
     * Only the given position is rebound, so it must be the sort chip's row for the arrow to
     * change at once.
     */
    fun updateAscending(ascending: Boolean, position: Int) {
        this.ascending = ascending
        notifyItemChanged(position)
    }
}
