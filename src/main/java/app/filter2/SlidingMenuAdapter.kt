/*
 * Shows status filter entries as selectable tiles in a RecyclerView and reports taps through
 * ItemClickListener. For each row, bind takes a highlight colour from the "MI_Pref" theme
 * settings. It gives rootLayout a border shape whose rounded corners depend on list size, position
 * and tablet mode. Only the selected row's layoutBg gets a matching shape tinted with that colour.
 * The selected row is found by matching defaultName against selectedItem when that is non-empty,
 * otherwise by selectedPosition; a tap updates selectedPosition and redraws all rows. Label
 * colour, alpha and an optional icon come from matching the row's text against stored preference
 * strings and string resources.
 */
package app.filter2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.StatusFilterAdapterBinding
import com.evdedor.Models.SlidingMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import java.util.ArrayList

/**
 * The context must be an Activity. bind, the holder's AllFunction field, setItemBackground,
 * setItemBackgroundTinted and setStatusTextColor all cast it with "as Activity", which throws
 * ClassCastException for any other Context. list is read by index on every bind and by size on
 * every background call, so its size selects the corner table used below. selectedItem is fixed
 * for the adapter's life, and itemClick receives every tap.
 */
class SlidingMenuAdapter(
    val context: Context,
    val list: ArrayList<SlidingMenuModel>,
    val selectedItem: String,
    val itemClick: ItemClickListener,
) : RecyclerView.Adapter<SlidingMenuAdapter.MenuViewHolder>() {
    /**
     * Index of the last tapped row. It chooses the highlighted row only while selectedItem is
     * empty. It starts at 0, so before any tap the first row is tinted. Only the click listener
     * writes it, and it is not checked against list.size.
     */
    private var selectedPosition = 0

    /**
     * Callback for taps. It receives the tapped row's defaultName and preferenceKey, in that
     * order, before the adapter tints the row and redraws all rows.
     */
    interface ItemClickListener {
        fun onItemSelected(defaultName: String, preferenceKey: String)
    }

    /**
     * An inner class, so it can read the adapter's context, list, selectedItem and
     * selectedPosition, and call notifyDataSetChanged from the click listener.
     */
    inner class MenuViewHolder(private val binding: StatusFilterAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Opened once per holder. "themeSelectedColor" and the status label keys are read from it
         * on every bind, so a changed theme or label shows at the next rebind rather than at once.
         */
        private val preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        /**
         * Built once per holder from the adapter's context cast to Activity. bind and
         * setStatusTextColor use it for getThemeColor calls.
         */
        private val allFunction: AllFunction = AllFunction(context as Activity)
        /**
         * Fills one row and installs its click listener. The steps run in a fixed order. First
         * rootLayout gets its border shape. Then the highlight colour is worked out, and layoutBg
         * is either tinted or made transparent. Then padding, label text, icon and label colour
         * follow. The row index comes from absoluteAdapterPosition, not from the position argument
         * of onBindViewHolder.
         */
        fun bind() {
            // The model is looked up by absoluteAdapterPosition; a value outside the list's bounds
            // throws IndexOutOfBoundsException.
            val item = list[absoluteAdapterPosition]
            // Gives the outer rootLayout its border shape for this position. rootLayout is never
            // given a tint list, so every row keeps its plain outline whether or not it is
            // selected.
            setItemBackground(absoluteAdapterPosition, binding)

            // Highlight colour for the selected row's layoutBg. With the default theme in dark
            // mode it is R.color.blackSelected, used as is. With the default theme in light mode,
            // or with any custom theme, the colour is passed through AllFunction.adjustColor with
            // 40. It is computed on every bind and captured by the click listener.
            val colorFilter: ColorStateList

            // Compared with the shared AllFunction.defaultThemeColor. setStatusTextColor repeats
            // the same comparison, so the two tests must stay in step.
            if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                // Dark mode with the default theme uses a fixed colour resource and skips
                // adjustColor.
                if (AllFunction.isDarkMode(context)) {
                    colorFilter = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.blackSelected
                        )
                    )
                } else {
                    // Light mode with the default theme takes its base colour from getThemeColor
                    // instead of from the stored string.
                    val color =
                        allFunction.getThemeColor(context as Activity)
                    colorFilter = ColorStateList.valueOf(
                        AllFunction.adjustColor(
                            40,
                            color
                        )
                    )
                }
            } else {
                // A custom theme is stored as a colour string and parsed here. "#007aff" is used
                // only when the key is missing. A stored value that Color.parseColor cannot read
                // throws IllegalArgumentException, which nothing here catches.
                val colorDarker =
                    Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
                colorFilter = ColorStateList.valueOf(
                    AllFunction.adjustColor(
                        40,
                        colorDarker
                    )
                )
            }

            // When selectedItem is non-empty, it decides the highlighted row by name, and
            // selectedPosition is not consulted. When it is empty, the highlighted row follows
            // selectedPosition, and so follows taps.
            if (selectedItem != "") {
                // The match is on defaultName. The label on screen is preferenceKey, which this
                // test does not use.
                if (item.defaultName == selectedItem) {
                    setItemBackgroundTinted(absoluteAdapterPosition, binding, colorFilter)
                } else {
                    // Unselected rows get a transparent layoutBg, so only rootLayout's border
                    // shows. This also replaces any tinted shape a recycled holder still carries.
                    binding.layoutBg.background =
                        ContextCompat.getDrawable(context, android.R.color.transparent)
                }
            } else {
                // Example: five rows, an empty selectedItem and selectedPosition 3 after a tap.
                // Position 3 gets the tinted shape, and positions 0, 1, 2 and 4 take the
                // transparent branch below.
                if (selectedPosition == absoluteAdapterPosition) {
                    setItemBackgroundTinted(selectedPosition, binding, colorFilter)
                } else {
                    // Same clearing as in the name-matching branch, followed by a second
                    // setItemBackground call for this position.
                    binding.layoutBg.background =
                        ContextCompat.getDrawable(context, android.R.color.transparent)
                    setItemBackground(absoluteAdapterPosition, binding)
                }
            }

            // densityDpi is the screen's density in dots per inch. Only the phone branches below
            // use it.
            val metrics = context.resources.displayMetrics
            val dpi = metrics.densityDpi

            // Tablets get the same padding in both orientations. setPadding takes raw pixels, not
            // dp, in left, top, right, bottom order.
            if (AllFunction.isTablet(context as Activity)) {
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.layoutBg.setPadding(20, 40, 20, 40)
                } else {
                    binding.layoutBg.setPadding(20, 40, 20, 40)
                }
            } else if (dpi in 420..559) {
                // For phones with densityDpi from 420 to 559 inclusive. For example, 480 dpi gives
                // 20 px left and right and 50 px top and bottom.
                binding.layoutBg.setPadding(20, 50, 20, 50)
            } else if (dpi >= 560) {
                // 560 dpi and up get the largest padding. Phones under 420 dpi match no branch and
                // keep whatever padding the view already has.
                binding.layoutBg.setPadding(40, 80, 40, 80)
            }

            // The label shown is preferenceKey. setStatusTextColor below matches this same text
            // against the stored status labels.
            binding.txtName.text = item.preferenceKey
            // item.image is used as a colour resource id. ContextCompat.getColor throws
            // Resources.NotFoundException if the id is not a colour.
            binding.txtName.setTextColor(
                ContextCompat.getColor(
                    context,
                    item.image
                )
            )

            // Shows the clock or trash icon, or hides the icon, depending on defaultName.
            setStatusIcon(preferences, item.defaultName, binding)
            // Sets the label colour, and possibly its alpha, from the preferenceKey text just
            // assigned.
            setStatusTextColor(preferences, allFunction, binding, item.preferenceKey)

            // Each bind installs a new listener that replaces the previous one. The listener
            // therefore closes over the item and colorFilter of the latest bind.
            itemView.setOnClickListener {
                // The callback gets the item captured at bind time, so it reports the row this
                // holder showed when it was last bound.
                itemClick.onItemSelected(item.defaultName, item.preferenceKey)
                // Tints the tapped row at once. Here absoluteAdapterPosition is read at tap time,
                // while item was fixed at bind time.
                setItemBackgroundTinted(absoluteAdapterPosition, binding, colorFilter)
                // Recorded so that the rebind below highlights this row when selectedItem is
                // empty.
                if (selectedPosition != absoluteAdapterPosition) {
                    selectedPosition = absoluteAdapterPosition
                }
                // Rebinds every row, which re-runs bind for each visible holder. The previously
                // highlighted row falls into the transparent branch, and the tapped row is tinted
                // again by the position test.
                notifyDataSetChanged()

            }
        }
    }

    /**
     * Inflates a row without attaching it to parent, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = StatusFilterAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MenuViewHolder(binding)
    }

    /**
     * The row count is list.size. The same size picks the corner table in setItemBackground and
     * setItemBackgroundTinted.
     */
    override fun getItemCount() = list.size


    /**
     * Sets rootLayout's untinted border shape for one row. Three inputs choose it: tablet or not,
     * list.size, and position. Corner drawables go to the positions treated as the ends of the top
     * and bottom lines of tiles, and most other positions get box_border. Only sizes 1, 2, 3, 4,
     * 5, 6, 8, 9 and 11 are handled. For any other size nothing is set, and rootLayout keeps its
     * current background.
     */
    fun setItemBackground(position: Int, binding: StatusFilterAdapterBinding) {
        // The phone tables come first. The tablet tables in the else branch use the same
        // drawables, but for 8, 9 and 11 rows they place the top-right and bottom-left corners at
        // later positions.
        if (!AllFunction.isTablet(context as Activity)) {
            // Example with 11 rows on a phone: 0 is top-left, 2 top-right, 9 bottom-left and 10
            // bottom-right. Positions 1 and 3 to 8 fall through to box_border.
            if (list.size == 11) {
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                    }

                    2 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                    }

                    9 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_left_corner
                            )
                    }

                    10 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_right_corner
                            )
                    }

                    else -> {
                        // Every position not named above, in the middle of the grid, gets the
                        // plain box_border.
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }
                }
            } else if (list.size == 9) {
                // Nine rows on a phone: corners at 0, 2, 6 and 8. Positions 1, 3, 4, 5 and 7 get
                // box_border.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                    }

                    2 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                    }

                    6 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_left_corner
                            )
                    }

                    8 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_right_corner
                            )
                    }

                    else -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }
                }
            } else if (list.size == 8) {
                // Eight rows on a phone: corners at 0, 2, 6 and 7, so the bottom pair sits side by
                // side. Positions 1 and 3 to 5 get box_border.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                    }

                    2 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                    }

                    6 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_left_corner
                            )
                    }

                    7 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_right_corner
                            )
                    }

                    else -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }
                }
            } else if (list.size == 4) {
                // Four rows on a phone: every position is a corner, 0 and 1 on top and 2 and 3
                // below. There is no else branch, because positions 0 to 3 are all named.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                    }

                    1 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                    }

                    2 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.bottom_left_corner)
                    }

                    3 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.bottom_right_corner)
                    }
                }
            } else if (list.size == 5) {
                // Five rows on a phone: 0 and 2 take the top corners, 3 and 4 the bottom ones.
                // Only position 1 gets box_border.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                    }

                    2 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                    }

                    3 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_left_corner
                            )
                    }

                    4 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_right_corner
                            )
                    }

                    else -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }
                }
            } else if (list.size == 6) {
                // Six rows on a phone: position 0 is top-left, and 3 and 5 are bottom corners.
                // Positions 1, 2 and 4 all get box_border; 1 gets it through else, while 2 and 4
                // have their own branches.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                    }

                    2 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }

                    3 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_left_corner
                            )
                    }

                    4 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }

                    5 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_right_corner
                            )
                    }

                    else -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }
                }
            } else if (list.size == 3) {
                // Three rows form one line. The end positions take shapes rounded at both top and
                // bottom on their own side, and position 1 gets box_border.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.top_bottom_left_corner
                            )
                    }

                    2 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.top_bottom_right_corner
                            )
                    }

                    else -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }
                }
            } else if (list.size == 2) {
                // Two rows: position 0 takes the left-side shape and 1 the right-side shape. No
                // else branch is needed, because only positions 0 and 1 exist.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.top_bottom_left_corner
                            )
                    }

                    1 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.top_bottom_right_corner
                            )
                    }
                }
            } else if (list.size == 1) {
                // A single row gets box_border, with no rounded corner piece.
                binding.rootLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.box_border)
            }
        } else {
            // Tablet tables. Sizes 6, 3, 2 and 1 repeat the phone choices exactly. Sizes 4, 5, 8,
            // 9 and 11 differ.
            if (list.size == 11) {
                // Example with 11 rows on a tablet: 0 is top-left, 5 top-right, 6 bottom-left and
                // 10 bottom-right. Positions 0 to 5 are treated as the top line and 6 to 10 as the
                // bottom line.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                    }

                    5 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                    }

                    6 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_left_corner
                            )
                    }

                    10 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_right_corner
                            )
                    }

                    else -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }
                }
            } else if (list.size == 9) {
                // Nine rows on a tablet: corners at 0, 4, 5 and 8. Positions 1 to 3, 6 and 7 get
                // box_border.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                    }

                    4 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                    }

                    5 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_left_corner
                            )
                    }

                    8 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_right_corner
                            )
                    }

                    else -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }
                }
            } else if (list.size == 8) {
                // Eight rows on a tablet: corners at 0, 3, 4 and 7, which gives four tiles to each
                // line.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                    }

                    3 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                    }

                    4 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_left_corner
                            )
                    }

                    7 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_right_corner
                            )
                    }

                    else -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }
                }
            } else if (list.size == 4) {
                // Four rows on a tablet are treated as a single line: the both-edges shapes go to
                // 0 and 3, and box_border to 1 and 2.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.top_bottom_left_corner
                            )
                    }

                    1 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }

                    2 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }

                    3 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.top_bottom_right_corner
                            )
                    }
                }
            } else if (list.size == 5) {
                // Five rows on a tablet use left_top_bottom_corner and right_top_bottom_corner at
                // the ends, rather than the top_bottom_* shapes used for two, three and four rows.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.left_top_bottom_corner)
                    }

                    4 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.right_top_bottom_corner
                            )
                    }

                    else -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }
                }
            } else if (list.size == 6) {
                // Six rows on a tablet use the same table as on a phone.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                    }

                    2 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }

                    3 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_left_corner
                            )
                    }

                    4 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }

                    5 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bottom_right_corner
                            )
                    }

                    else -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }
                }
            } else if (list.size == 3) {
                // Three rows on a tablet: same table as on a phone.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.top_bottom_left_corner
                            )
                    }

                    2 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.top_bottom_right_corner
                            )
                    }

                    else -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(context, R.drawable.box_border)
                    }
                }
            } else if (list.size == 2) {
                // Two rows on a tablet: same table as on a phone.
                when (position) {
                    0 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.top_bottom_left_corner
                            )
                    }

                    1 -> {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.top_bottom_right_corner
                            )
                    }
                }
            } else if (list.size == 1) {
                // One row on a tablet: box_border, as on a phone.
                binding.rootLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.box_border)
            }
        }

    }

    /**
     * Marks a row as selected. It gives the inner layoutBg the shape for this position and applies
     * backgroundTintList to it. The tables mirror setItemBackground, so the tint fills the same
     * outline that rootLayout draws. The only difference is at the edges: for three rows any
     * position above 1 takes the right-hand shape, and for two rows any position above 0 does. For
     * sizes other than 1, 2, 3, 4, 5, 6, 8, 9 and 11, no drawable is set and setBackgroundTintList
     * is not called.
     */
    fun setItemBackgroundTinted(
        position: Int,
        binding: StatusFilterAdapterBinding,
        backgroundTintList: ColorStateList
    ) {
        // The tablet check runs on every call. It and list.size choose the table, and position
        // chooses the entry.
        if (!AllFunction.isTablet(context as Activity)) {
            when (list.size) {
                // 11 rows on a phone, as in setItemBackground: 0, 2, 9 and 10 take corner shapes,
                // and every other position gets a tinted box_border.
                11 -> {
                    when (position) {
                        0 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                            // The tint is set on the view right after the drawable, so it colours
                            // the shape just assigned.
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        2 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        9 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.bottom_left_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        10 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Nine rows on a phone: corners at 0, 2, 6 and 8, with a tinted box_border
                // elsewhere.
                9 -> {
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

                        8 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Eight rows on a phone: corners at 0, 2, 6 and 7, with a tinted box_border
                // elsewhere.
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
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Four rows on a phone: all four positions are corner shapes, so there is no else
                // branch.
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
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Five rows on a phone: corners at 0, 2, 3 and 4, and position 1 gets a tinted
                // box_border.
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
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Six rows on a phone: corners at 0, 3 and 5, and positions 1, 2 and 4 get a
                // tinted box_border.
                6 -> {
                    when (position) {
                        0 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        2 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        3 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bottom_left_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        4 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        5 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Three rows: position 0 takes the left shape, 1 a box_border, and every higher
                // position the right shape.
                3 -> {
                    when (position) {
                        0 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.top_bottom_left_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        1 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.top_bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Two rows: position 0 takes the left shape, and any other position the right one.
                2 -> {
                    when (position) {
                        0 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.top_bottom_left_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.top_bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // One row: a tinted box_border, whatever the position.
                1 -> {
                    binding.layoutBg.background =
                        ContextCompat.getDrawable(context, R.drawable.box_border)
                    ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                }
            }
        } else {
            // Tablet tables, matching the tablet half of setItemBackground.
            when (list.size) {
                // 11 rows on a tablet: corners at 0, 5, 6 and 10, with a tinted box_border
                // elsewhere.
                11 -> {
                    when (position) {
                        0 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        5 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        6 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.bottom_left_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        10 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Nine rows on a tablet: corners at 0, 4, 5 and 8.
                9 -> {
                    when (position) {
                        0 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        4 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        5 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.bottom_left_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        8 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Eight rows on a tablet: corners at 0, 3, 4 and 7.
                8 -> {
                    when (position) {
                        0 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        3 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.top_right_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        4 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.bottom_left_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        7 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Four rows on a tablet, in one line: the both-edges shapes go to 0 and 3, and
                // box_border to 1 and 2.
                4 -> {
                    when (position) {
                        0 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.top_bottom_left_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)

                        }

                        1 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)

                        }

                        2 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        3 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.top_bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Five rows on a tablet: the ends use left_top_bottom_corner and
                // right_top_bottom_corner, and the middle three get box_border.
                5 -> {
                    when (position) {
                        0 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.left_top_bottom_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        4 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.right_top_bottom_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Six rows on a tablet: same choices as on a phone.
                6 -> {
                    when (position) {
                        0 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.top_left_corner)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        2 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        3 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bottom_left_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        4 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        5 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Three rows on a tablet: same choices as on a phone, including the right shape
                // for any position above 1.
                3 -> {
                    when (position) {
                        0 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.top_bottom_left_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        1 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(context, R.drawable.box_border)
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.top_bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // Two rows on a tablet: same choices as on a phone.
                2 -> {
                    when (position) {
                        0 -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.top_bottom_left_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }

                        else -> {
                            binding.layoutBg.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.top_bottom_right_corner
                                )
                            ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                        }
                    }
                }

                // One row on a tablet: a tinted box_border.
                1 -> {
                    binding.layoutBg.background =
                        ContextCompat.getDrawable(context, R.drawable.box_border)
                    ViewCompat.setBackgroundTintList(binding.layoutBg, backgroundTintList)
                }
            }
        }
    }

    /**
     * Sets the label colour by comparing the displayed text with status labels stored in
     * preferences under keys such as "AllKey" and "PaidKey". Each key has an English fallback,
     * used when the key is absent. The statuses share colours in groups: the Paid group, the
     * Overdue group and the On Hold group. Every branch sets a text colour, and only the else
     * branch changes alpha after the reset.
     */
    private fun setStatusTextColor(
        preferences: SharedPreferences,
        allFunction: AllFunction,
        binding: StatusFilterAdapterBinding,
        preferenceKey: CharSequence
    ) {
        // Reset first because a recycled holder may still carry 0.65 from an earlier unmatched
        // label.
        binding.txtName.alpha = 1.0f
        // The when compares the subject with each condition using equals, top to bottom. Each
        // condition reads its preference only when reached, and evaluation stops at the first
        // match, so if two keys store the same text the earlier branch wins.
        when (preferenceKey) {
            // The "All" entry follows the theme, as the highlight does: R.color.blue for the
            // default theme in dark mode, otherwise getThemeColor.
            preferences.getString("AllKey", "All") -> {
                // Same default-theme test as in bind. Here the label takes getThemeColor without
                // adjustColor, while bind's highlight passes the colour through adjustColor with
                // 40.
                if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                    if (AllFunction.isDarkMode(context)) {
                        binding.txtName.setTextColor(ContextCompat.getColor(context, R.color.blue))
                    } else {
                        binding.txtName.setTextColor(allFunction.getThemeColor(context as Activity))
                    }
                } else {
                    binding.txtName.setTextColor(allFunction.getThemeColor(context as Activity))
                }
            }

            // Draft gets R.color.white_draft, the same colour unmatched labels use in dark mode
            // with the default theme.
            preferences.getString("DraftKey", "Draft") -> {
                binding.txtName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white_draft
                    )
                )
            }

            // Six labels share R.color.white_paid. A match on any one of them ends the when.
            preferences.getString("PartialKey", "Partial"),
            preferences.getString("PaidKey", "Paid"),
            preferences.getString("ApprovedKey", "Approved"),
            preferences.getString("ReceivedKey", "Received"),
            preferences.getString("DeliveredKey", "Delivered"),
            preferences.getString("AppliedKey", "Applied") -> {
                binding.txtName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white_paid
                    )
                )
            }

            // Five labels share R.color.white_overdue_due.
            preferences.getString("OverdueKey", "Overdue"),
            preferences.getString("TrashKey", "Trash"),
            preferences.getString("DeclinedKey", "Declined"),
            preferences.getString("ReturnedKey", "Returned"),
            preferences.getString("CancelledKey", "Cancelled") -> {
                binding.txtName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white_overdue_due
                    )
                )
            }

            // Two labels share R.color.white_on_hold.
            preferences.getString("OnHoldKey", "On Hold"),
            preferences.getString("DisputedKey", "Disputed") -> {
                binding.txtName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white_on_hold
                    )
                )
            }

            else -> {
                // Alpha starts at 1.0 for every label. This branch may lower it to 0.65.
                if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                    // For unmatched labels, dark mode with the default theme shows white_draft at
                    // full alpha. Light mode, or any custom theme, shows black at 0.65 alpha.
                    if (AllFunction.isDarkMode(context)) {
                        binding.txtName.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white_draft
                            )
                        )
                        binding.txtName.alpha = 1.0f
                    } else {
                        binding.txtName.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                        binding.txtName.alpha = 0.65f
                    }
                } else {
                    binding.txtName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                    binding.txtName.alpha = 0.65f

                }
            }
        }
    }

    /**
     * Chooses the small icon by comparing defaultName with the recurring and menu_trash string
     * resources, so the test uses the strings of the current locale. The two visible cases put
     * their picture on different properties: the image for the clock, the background for the
     * trash. Each branch clears the property the other uses before showing the view.
     */
    private fun setStatusIcon(
        preferences: SharedPreferences,
        defaultName: String,
        binding: StatusFilterAdapterBinding
    ) {
        if (defaultName == context.resources.getString(R.string.recurring)) {
            // Removes any trash background a recycled holder may still have, so only the clock
            // image shows.
            binding.imgSymbol.background = null
            binding.imgSymbol.setImageResource(R.drawable.ic_clock)
            binding.imgSymbol.visibility = View.VISIBLE
            // The clock is tinted white in dark mode and black otherwise. The filter stays on the
            // view until the trash branch clears it.
            if (AllFunction.isDarkMode(context)) {
                binding.imgSymbol.setColorFilter(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.imgSymbol.setColorFilter(ContextCompat.getColor(context, R.color.black))
            }
        } else if (defaultName == context.resources.getString(R.string.menu_trash)) {
            // The trash icon is set as the view background, not its image. Any image or colour
            // filter left on a recycled view is cleared first.
            binding.imgSymbol.setImageDrawable(null)
            binding.imgSymbol.clearColorFilter()
            // Set as the background, so a colour filter, which ImageView applies only to its
            // image, would not tint it; the drawable shows in its own colours.
            binding.imgSymbol.background = (ContextCompat.getDrawable(context, R.drawable.ic_trash))
            binding.imgSymbol.visibility = View.VISIBLE
        } else {
            // Every other row hides the icon, and GONE also removes the space it took in the
            // layout.
            binding.imgSymbol.visibility = View.GONE
        }
    }

    /**
     * position is not passed on, because bind reads absoluteAdapterPosition itself.
     */
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind()
    }
}
