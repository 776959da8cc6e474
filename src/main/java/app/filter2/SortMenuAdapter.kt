/*
 * Shows a list of sort options, each labelled with its model's preferenceKey, and marks one as
 * selected with a tinted background. While bind runs, the corner drawable for a row is chosen from
 * the list size and the row index. setItemBackground gives the outer rootLayout the plain shape.
 * setItemBackgroundTint gives the inner layoutBg the same shape plus a tint from the saved theme
 * colour. A tap reports the option to ItemClickListener, moves the selection to the tapped row and
 * rebinds every row so the old highlight is cleared.
 */
package app.filter2

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.SortFilterAdapterBinding
import com.evdedor.Models.SlidingMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

/**
 * selectedItem holds a defaultName given by the caller, and while it is not empty it decides which
 * row is highlighted. context is cast to Activity in the holder and in bind, so it must be an
 * Activity or binding throws ClassCastException.
 */
class SortMenuAdapter(
    val context: Context,
    val items: ArrayList<SlidingMenuModel>,
    var selectedItem: String,
    val itemClick: ItemClickListener
) :
    RecyclerView.Adapter<SortMenuAdapter.SortViewHolder>() {

    /**
     * Row last tapped, used only when selectedItem is empty. Because it starts at 0, the first row
     * is highlighted until the user taps another one.
     */
    private var selectedPosition: Int = 0

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * onItemClick receives the tapped model's preferenceKey, which is the shown label, and its
     * defaultName, which is the value compared against selectedItem.
     */
    interface ItemClickListener {
        fun onItemClick(name: String, defaultName: String)
    }

    /**
     * The position argument is ignored; bind reads absoluteAdapterPosition from the holder
     * instead.
     */
    override fun onBindViewHolder(holder: SortViewHolder, position: Int) =
        holder.bind()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        return SortViewHolder(
            SortFilterAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class SortViewHolder(private val binding: SortFilterAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read again in every bind, so a theme colour saved after the holder was created takes
         * effect on the next rebind.
         */
        private val preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        private val allFunction = AllFunction(context as Activity)

        fun bind() {
            // Index of this row, also used to pick its corner drawable in setItemBackground and
            // setItemBackgroundTint.
            val sortByData = items[absoluteAdapterPosition]

            // Gives the outer layout its plain shape first, so every row has its border before any
            // highlight is added on layoutBg.
            setItemBackground(absoluteAdapterPosition, binding)
            // Worked out on every bind even for rows that end up unhighlighted, because the click
            // listener below captures it.
            val backgroundTintList: ColorStateList =
                if (preferences?.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor && AllFunction.isDarkMode(
                        context
                    )
                ) {
                    // Saved colour equals AllFunction.defaultThemeColor and dark mode is on, so
                    // the fixed blackSelected colour is used with no alpha step.
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.blackSelected
                        )
                    )
                } else {
                    // Same preference test without dark mode: the colour comes from
                    // allFunction.getThemeColor instead of the saved string.
                    if (preferences?.getString(
                            "themeSelectedColor",
                            ""
                        ) == AllFunction.defaultThemeColor
                    ) {
                        ColorStateList.valueOf(
                            AllFunction.getColorWithAlpha(
                                40,
                                allFunction.getThemeColor(context as Activity)
                            )
                        )
                    } else {
                        // Any other saved value is parsed directly, with the literal as a fallback
                        // when the key is missing. The value must be a colour string
                        // Color.parseColor accepts, or it throws IllegalArgumentException.
                        ColorStateList.valueOf(
                            AllFunction.getColorWithAlpha(
                                40,
                                Color.parseColor(
                                    preferences?.getString("themeSelectedColor", "#007aff")
                                )
                            )
                        )
                    }

                }
            // A preselected name wins over the last tapped position
            if (selectedItem != "") {
                // Matching is by defaultName, not by the displayed preferenceKey, so only the row
                // whose defaultName equals selectedItem is tinted.
                if (sortByData.defaultName == selectedItem) {
                    setItemBackgroundTint(absoluteAdapterPosition, binding, backgroundTintList)
                } else {
                    binding.layoutBg.background =
                        ContextCompat.getDrawable(context, android.R.color.transparent)
                }
            } else {
                // Reached only after a tap has cleared selectedItem, or when the adapter was built
                // with an empty one.
                if (selectedPosition == absoluteAdapterPosition) {
                    setItemBackgroundTint(selectedPosition, binding, backgroundTintList)
                } else {
                    binding.layoutBg.background =
                        ContextCompat.getDrawable(context, android.R.color.transparent)
                    // Sets the plain rootLayout shape again after layoutBg is made transparent.
                    setItemBackground(absoluteAdapterPosition, binding)
                }
            }

            // densityDpi is used only in the phone branch below.
            val displayMetrics = context.resources.displayMetrics
            val densityDpi = displayMetrics.densityDpi

            // The padding values are raw pixels, since setPadding does not scale them. Tablets
            // always get 20 by 40 whatever the list size.
            if (AllFunction.isTablet(context as Activity)) {
                binding.layoutBg.setPadding(20, 40, 20, 40)
            } else {
                // Short lists get the smallest vertical padding. For example, a phone with 3 items
                // gets 20 by 18 whatever its density.
                if (items.size == 2 || items.size == 3) {
                    binding.layoutBg.setPadding(20, 18, 20, 18)
                } else {
                    // A phone showing 8 items at 440 dpi falls to the else branch and gets 20 by
                    // 50, while one at 560 dpi or more gets 40 by 80.
                    if (densityDpi >= 560) {
                        binding.layoutBg.setPadding(40, 80, 40, 80)
                    } else {
                        binding.layoutBg.setPadding(20, 50, 20, 50)
                    }
                }
            }

            // The label shown is preferenceKey, which is also the first argument passed to
            // onItemClick.
            binding.txtName.text = sortByData.preferenceKey

            // The position is read again when the click happens, not taken from the bind call, so
            // it reflects any change in the adapter since binding.
            itemView.setOnClickListener {
                itemClick.onItemClick(sortByData.preferenceKey, sortByData.defaultName)
                // Clearing selectedItem switches every later bind to the selectedPosition branch,
                // so a preselected name is never used again after a tap.
                selectedItem = ""
                // Tints the tapped row at once, before the full rebind redraws all rows.
                setItemBackgroundTint(absoluteAdapterPosition, binding, backgroundTintList)
                if (selectedPosition != absoluteAdapterPosition)
                    selectedPosition = absoluteAdapterPosition

                // A full rebind is needed because the row that lost the highlight must have its
                // layoutBg set back to transparent.
                notifyDataSetChanged()

            }
        }
    }

    /**
     * Sets only rootLayout, never layoutBg. Lists whose size is not 2, 3, 4, 5 or 8 get no
     * background from this method, so their rows keep whatever the layout defines.
     */
    fun setItemBackground(position: Int, binding: SortFilterAdapterBinding) {
        when (items.size) {
            // With 8 items only indices 0, 2, 6 and 7 get a corner shape, and every other index
            // gets box_border.
            8 -> {
                when (position) {
                    0 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                    2 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                    6 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.bottom_left_corner)
                    7 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.bottom_right_corner)

                    else -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.box_border)
                }
            }

            // With 5 items, indices 0, 2, 3 and 4 get corners, and index 1 falls to box_border.
            5 -> {
                when (position) {
                    0 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.top_left_corner)

                    2 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.top_right_corner)

                    3 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.bottom_left_corner)

                    4 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.bottom_right_corner)

                    else ->{
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }
                }
            }

            // With 4 items each index from 0 to 3 has its own corner, so no else branch is needed.
            4 -> {
                when (position) {
                    0 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.top_left_corner)

                    1 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.top_right_corner)

                    2 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.bottom_left_corner)

                    3 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.bottom_right_corner)
                }
            }

            // With 3 items the two ends get shapes rounded on both top and bottom, and the middle
            // row gets box_border.
            3 -> {
                when (position) {
                    0 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.top_bottom_left_corner)

                    1 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.box_border)

                    2 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.top_bottom_right_corner)
                }
            }

            // With 2 items each row takes one full side, left or right.
            2 -> {
                when (position) {
                    0 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.top_bottom_left_corner)

                    1 -> binding.rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.top_bottom_right_corner)
                }
            }
        }
    }

    /**
     * Uses the same size and index mapping as setItemBackground but on layoutBg. Setting the
     * background before the tint matters, because the tint list is applied to whatever drawable
     * layoutBg holds at that moment.
     */
    fun setItemBackgroundTint(
        position: Int,
        binding: SortFilterAdapterBinding,
        backgroundTintList: ColorStateList
    ) {
        when (items.size) {
            // Indices not listed for 8 items are tinted on box_border, the same way
            // setItemBackground treats them.
            8 -> {
                when (position) {
                    0 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }
                    2 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)

                    }
                    6 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.bottom_left_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)

                    }
                    7 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.bottom_right_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)

                    }

                    else -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)

                    }
                }
            }
            // Index 1 of 5 takes the else branch and is tinted on box_border.
            5 -> {
                when (position) {
                    0 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }

                    2 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }

                    3 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.bottom_left_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }

                    4 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.bottom_right_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }

                    else -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }
                }
            }

            // Only indices 0 to 3 exist for 4 items, so every row matches one case.
            4 -> {
                when (position) {
                    0 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }

                    1 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }

                    2 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.bottom_left_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }

                    3 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.bottom_right_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }
                }
            }

            // The middle row of 3 is tinted on box_border, with the rounded end shapes on either
            // side.
            3 -> {
                when (position) {
                    0 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.top_bottom_left_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }

                    1 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }

                    2 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.top_bottom_right_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }
                }
            }

            // For 2 items each row's tinted shape matches the plain shape set on its rootLayout.
            2 -> {
                when (position) {
                    0 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.top_bottom_left_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }

                    1 -> {
                        binding.layoutBg.background =
                            ContextCompat.getDrawable(context, R.drawable.top_bottom_right_corner)
                        ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                    }
                }
            }
        }
    }

}
