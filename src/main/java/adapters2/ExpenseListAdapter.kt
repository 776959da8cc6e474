/*
 * Backs a RecyclerView list of InvoiceRecord rows shown as expenses, each row with swipe-revealed
 * delete, send and convert buttons. onBindViewHolder registers the row's swipe layout with one
 * shared SwipeActionHelper, then ExpenseViewHolder.bind fills text, total, checkbox and colors
 * from the record, the "MI_Pref" preferences and the adapter's mode fields. Taps are not acted on
 * here; each goes to the ItemActionListener with the row's current position or record. bind reads
 * displayedExpenses, selectedKeys, isSelectionMode and selectedPk each time. Setting
 * isSelectionMode or selectedPk redraws every row, setSelectedKeysAndNotify redraws one, and
 * clearSelection redraws none.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.InvoiceListItemBinding
import constants.AppConstants
import app.db.DocumentKind
import com.evdedor.Utility.SwipeActions.SwipeActionHelper
import com.evdedor.classes.AllFunction
import com.evdedor.classes.InvoiceRecord
import com.evdedor.miandroid.R
import org.json.JSONObject

/**
 * lockDrag is applied to every row's swipe layout on bind, and getDecimal, langCode and
 * langCountry are passed to the date and amount formatters; selectedPk and multipleSelectionPk
 * seed the highlight and checkbox state.
 */
class ExpenseListAdapter(
    val activity: Activity,
    list: ArrayList<InvoiceRecord>,
    var getDecimal: String,
    val langCode: String,
    val langCountry: String,
    selectedPk: String,
    private val lockDrag: Boolean,
    multipleSelectionPk: ArrayList<String>,
    val listener: ItemActionListener
) : RecyclerView.Adapter<ExpenseListAdapter.ExpenseViewHolder>() {

    /**
     * Starts as the caller's own list instance, not a copy, so changes the caller makes to it show
     * up on the next bind; replaceItems swaps in a copy instead.
     */
    var displayedExpenses = list
        private set

    /**
     * The initializer does not run the setter, so the first value is the constructor's list
     * itself; only later assignments store a copy. Assigning never triggers a redraw.
     */
    var selectedKeys = multipleSelectionPk
        set(value) { field = ArrayList(value) }

    /**
     * bind reads this to show or hide checkboxes, so the full notify is what makes a toggle
     * visible on rows already on screen.
     */
    var isSelectionMode: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Code of the record highlighted in tablet landscape layout; an empty string turns the
     * highlight off in bind.
     */
    var selectedPk: String = selectedPk
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Source of row labels and the theme color string used by bind.
     */
    val prefs: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    /**
     * Overwritten by every bind with the bound row's currency, so after scrolling these hold the
     * values of whichever row was bound last.
     */
    var currencySymbol = ""
    var currencyCode = ""

    fun replaceItems(list: ArrayList<InvoiceRecord>) {
        // Copying detaches the adapter from later changes to the caller's list; the full notify
        // then redraws every row.
        displayedExpenses = ArrayList(list)
        notifyDataSetChanged()
    }

    /**
     * onItemButtonClicked receives 0 from the delete button, 1 from send and 2 from convert, along
     * with the view that was tapped.
     */
    interface ItemActionListener {
        fun onItemClick(position: Int)
        fun onItemSelected(pk: String, position: Int)
        fun onSelectAllChanged(selected: Boolean, items: ArrayList<InvoiceRecord>)
        fun onItemButtonClicked(type: Int, item: InvoiceRecord, view: View)
    }

    private val swipeActions = SwipeActionHelper()

    init {
        // Set once before any row is bound, so the helper keeps at most one row swiped open from
        // the start.
        swipeActions.setOpenOnlyOne(true)
    }

    override fun getItemCount(): Int = displayedExpenses.size

    fun selectAll(selected: Boolean) {
        // Hands the live displayed list to the listener and changes nothing here; updating
        // selectedKeys and redrawing is left to the caller.
        listener.onSelectAllChanged(selected, displayedExpenses)
    }

    fun clearSelection() {
        // No notify is sent, so rows on screen keep their checked look until something redraws
        // them.
        selectedKeys = ArrayList()
    }

    /**
     * Only the row at position is redrawn; other rows whose membership in the new keys changed
     * stay as drawn until rebound.
     */
    fun setSelectedKeysAndNotify(multipleSelectionPk: ArrayList<String>, position: Int) {
        selectedKeys = ArrayList(multipleSelectionPk)
        notifyItemChanged(position)
    }

    inner class ExpenseViewHolder(val binding: InvoiceListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The row's context is cast to Activity, so the adapter must be used in a view hierarchy
         * whose context is an Activity.
         */
        private val function = AllFunction(binding.root.context as Activity)

        init {
            // Set once when the holder is created, because the label text does not depend on the
            // row; bind only toggles its visibility.
            binding.tvInvoiced.text = prefs.getString("InvoicedKey", "Invoiced")
        }

        fun bind() {
            // Uses the holder's current absolute position, which matches the position
            // onBindViewHolder was called with.
            val expense = displayedExpenses[absoluteAdapterPosition]
            // Index 0 of the returned array is used as the symbol and index 1 as the code.
            val currencyArray = AllFunction.getCurrencyInfo(expense.tax)
            currencyCode = currencyArray[1]
            currencySymbol = currencyArray[0]

            // An empty title falls back to startTime and endTime joined by one space, so "A" and
            // "B" show as "A B".
            binding.tvMainName.text = if (expense.reportTitle == "") {
                expense.startTime + " " + expense.endTime
            } else {
                expense.reportTitle
            }

            // When address is non-empty it is parsed with toLong, so it must hold a numeric
            // string; otherwise the current time is formatted.
            binding.tvDate.text = AllFunction.formatDate(
                if (expense.address != "") {
                    expense.address
                } else {
                    function.getCurrentTime().toString()
                }.toLong(), 2, 1, 3, true, langCode, langCountry
            )

            // A secondLine of "12" shows as "#12".
            binding.tvNumber.text = "#${expense.secondLine}"

            var isroundoff = 0
            // round-off flag from the discount JSON
            expense.discount.let { discountData ->
                if (discountData.isNotEmpty()) {
                    // The JSONObject constructor throws on text that is not valid JSON; when
                    // discount is empty or has no isroundoff key, isroundoff stays 0.
                    val discountObject = JSONObject(discountData)
                    if (discountObject.has("isroundoff")) {
                        isroundoff = AllFunction.parseInt(
                            discountObject.getString("isroundoff")
                        )
                    }
                }
            }

            val taxArray = AllFunction.calculateTotal(
                activity,
                activity.resources.getString(R.string.expense),
                expense.country,
                isroundoff
            )
            // Every comma in the first element is replaced with a dot before formatting, so
            // "1234,50" becomes "1234.50".
            binding.tvTotalAmount.text = AllFunction.formatAmount(
                Regex(",").replace(
                    taxArray[0], "."
                ),
                "",
                false,
                false,
                currencySymbol,
                true,
                "",
                getDecimal,
                langCode,
                langCountry,
            )

            // Hidden on every bind so a recycled row never shows it.
            binding.linearStatus.visibility = View.GONE
            binding.tvStatusAmount.text = if (expense.categoryName != "") {
                expense.categoryName
            } else {
                prefs.getString("CategoryKey", "Category")
            }

            var notesText: CharSequence? = expense.firstLine
            // Reset on every bind because only the highlighted-row branch below recolors tvNotes;
            // without this a recycled row that was highlighted would keep white notes.
            binding.tvNotes.setTextColor(
                ContextCompat.getColor(
                    activity, R.color.pos_50_alpha
                )
            )

            // A null, empty or whitespace-only first line shows the "No Notes" label from
            // preferences.
            if (notesText == null || notesText.isBlank() || notesText.isEmpty()) {
                notesText = prefs.getString("NoNotesKeyMsg", "No Notes")!!

            }
            binding.tvNotes.text = notesText

            // The icon shows when email is longer than 3 characters, or else when date is "1"; an
            // email of "abc" with a date of "0" hides it.
            if (expense.email != "" && expense.email.length > 3) {
                binding.imageViewClock.visibility = View.VISIBLE
            } else if (expense.date != "1") {
                binding.imageViewClock.visibility = View.GONE
            } else {
                binding.imageViewClock.visibility = View.VISIBLE
            }

            // The invoiced label shows only when note is longer than 5 characters, so short values
            // hide it.
            if (expense.note.length <= 5) {
                binding.tvInvoiced.visibility = View.GONE
            } else {
                binding.tvInvoiced.visibility = View.VISIBLE
            }

            // handle selection mode
            if (isSelectionMode) {
                // A stored auto-theme value picks blackSelected in dark mode and the theme color
                // otherwise; any other stored value is parsed as a color string, with "#007aff"
                // used only when the key is missing.
                val color = when {
                    prefs.getString("themeSelectedColor", "") == AllFunction.autoThemeColor &&
                            AllFunction.isDarkMode(itemView.context) -> {
                        ContextCompat.getColor(activity, R.color.blackSelected)
                    }
                    prefs.getString("themeSelectedColor", "") == AllFunction.autoThemeColor -> {
                        function.getThemeColor(itemView.context as Activity)
                    }
                    else -> Color.parseColor(prefs.getString("themeSelectedColor", "#007aff"))
                }
                binding.layoutCheckBox.visibility = View.VISIBLE
                // The record's selected flag is written from the checkbox so it mirrors
                // selectedKeys for this row.
                binding.checkBox.isChecked = selectedKeys.contains(expense.code)
                expense.selected = binding.checkBox.isChecked
                if (binding.checkBox.isChecked) {
                    // Checked rows get the chosen color at alpha 40 as a tint; unchecked rows get
                    // plain white.
                    binding.mainLayout.setBackgroundColor(AllFunction.colorWithAlpha(40, color))
                } else {
                    binding.mainLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                }
            } else {
                // Clearing the checkbox here runs the listener left from an earlier bind, but that
                // listener ignores changes that are not user presses.
                binding.checkBox.isChecked = false
                binding.layoutCheckBox.visibility = View.GONE
                expense.selected = false
                binding.mainLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    ))
            }

            // Click listeners are replaced on every bind, and each reads the row's position at
            // click time, so a moved row reports the record now at its position.
            binding.frontLayout.setOnClickListener {
                // A click that arrives after the row was removed has no position and is dropped.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (isSelectionMode) {
                    listener.onItemSelected(
                        displayedExpenses[absoluteAdapterPosition].code,
                        absoluteAdapterPosition
                    )
                } else {
                    listener.onItemClick(absoluteAdapterPosition)
                }
            }

            // handle checkboxes
            binding.checkBox.setOnCheckedChangeListener { buttonView, _ ->
                if (buttonView.isPressed && absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    // The isPressed check keeps the programmatic isChecked changes made during
                    // bind, including on recycled rows, from reporting a selection.
                    listener.onItemSelected(
                        displayedExpenses[absoluteAdapterPosition].code,
                        absoluteAdapterPosition
                    )
                }
            }

            // A restricted expense access setting hides the delete button; it is shown again
            // otherwise, which matters for recycled rows.
            if (AppConstants.accessSettings.expense == DocumentKind.restricted()) {
                binding.layoutDelete.visibility = View.GONE
            } else {
                binding.layoutDelete.visibility = View.VISIBLE
            }

            binding.layoutDelete.setOnClickListener {
                // The position is read and checked at click time, so a removed row sends nothing.
                val pos = absoluteAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onItemButtonClicked(
                    0,
                    displayedExpenses[pos],
                    binding.layoutDelete
                )
            }

            binding.layoutSend.setOnClickListener {
                val pos = absoluteAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onItemButtonClicked(
                    1,
                    displayedExpenses[pos],
                    binding.layoutSend
                )
            }

            binding.layoutConvertToInvoice.setOnClickListener {
                val pos = absoluteAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onItemButtonClicked(
                    2,
                    displayedExpenses[pos],
                    binding.layoutConvertToInvoice
                )
            }

            // handle colors
            if (selectedPk != "" && !isSelectionMode &&
                activity.resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE &&
                AllFunction.isTablet(activity)
            ) {
                // Reached only with a highlight set, selection mode off, landscape orientation and
                // a tablet; the matching row gets a full theme background and white text and
                // icons.
                if (selectedPk == expense.code) {
                    if (prefs.getString("themeSelectedColor", "") == AllFunction.autoThemeColor) {
                        binding.mainLayout.setBackgroundColor(
                            function.getThemeColor(itemView.context as Activity)
                        )
                    } else {
                        // Alpha 255 makes the theme color fully opaque.
                        binding.mainLayout.setBackgroundColor(
                            AllFunction.themeColorWithAlpha(255)
                        )
                    }
                    binding.tvMainName.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    binding.tvDate.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    binding.tvNumber.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    binding.tvNotes.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    binding.tvTotalAmount.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    binding.tvStatusAmount.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    binding.imageViewClock.setColorFilter(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )

                    binding.tvInvoiced.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )

                } else {
                    // Non-matching rows are reset to the default colors, since a recycled holder
                    // may still carry the white text of a highlighted row.
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    binding.tvMainName.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.black
                        )
                    )
                    binding.tvDate.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.pos_90_alpha
                        )
                    )
                    binding.tvNumber.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.pos_90_alpha
                        )
                    )
                    binding.tvTotalAmount.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.pos_90_alpha
                        )
                    )
                    binding.tvStatusAmount.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.pos_90_alpha
                        )
                    )
                    binding.imageViewClock.setColorFilter(
                        ContextCompat.getColor(
                            activity,
                            R.color.pos_90_alpha
                        )
                    )

                    binding.tvInvoiced.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.pos_90_alpha
                        )
                    )


                }
            } else {
                // Same defaults as the non-matching branch, applied whenever the highlight
                // conditions do not hold.
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                binding.tvMainName.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
                binding.tvDate.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.pos_90_alpha
                    )
                )
                binding.tvNumber.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.pos_90_alpha
                    )
                )

                binding.tvTotalAmount.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.pos_90_alpha
                    )
                )

                binding.tvStatusAmount.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.pos_90_alpha
                    )
                )
                binding.imageViewClock.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.pos_90_alpha
                    )
                )
                binding.tvInvoiced.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.pos_90_alpha
                    )
                )

            }

            // Set Height For Button
            binding.mainLayout.post {
                // Inside post these steps run after layout, so mainLayout.measuredHeight is known;
                // each button is sized to the row height minus 1. The print and payment buttons
                // are always hidden.
                binding.layoutPrint.visibility = View.GONE
                binding.layoutPayment.visibility = View.GONE

                var layoutParams = binding.layoutDelete.layoutParams
                layoutParams.height = binding.mainLayout.measuredHeight - 1
                binding.layoutDelete.layoutParams = layoutParams

                layoutParams = binding.layoutSend.layoutParams
                layoutParams.height = binding.mainLayout.measuredHeight - 1
                binding.layoutSend.layoutParams = layoutParams

                layoutParams = binding.layoutConvertToInvoice.layoutParams
                layoutParams.height = binding.mainLayout.measuredHeight - 1
                binding.layoutConvertToInvoice.layoutParams = layoutParams

                binding.imgConvertToInvoice.setColorFilter(ContextCompat.getColor(activity,R.color.white))

                // The convert button shows only when the app's package name differs from the fixed
                // value and feature 1 is enabled.
                if (activity.packageName != "com.evdedor.posandroid" &&
                    AllFunction.isFeatureEnabled(1)) {
                    binding.layoutConvertToInvoice.visibility = View.VISIBLE
                } else {
                    binding.layoutConvertToInvoice.visibility = View.GONE
                }

                // A currency value of "deleted" turns the send button into a restore button with
                // its own icon, switches the delete icon to an outline and hides convert.
                if (expense.currency == "deleted") {
                    binding.layoutSend.visibility = View.VISIBLE
                    binding.imgSend.setImageResource(R.drawable.ic_move_to_active_white)
                    binding.imgDelete.setImageResource(R.drawable.ic_delete_white_outline)
                    binding.layoutConvertToInvoice.visibility = View.GONE
                } else {
                    binding.layoutSend.visibility = View.GONE
                    binding.imgDelete.setImageResource(R.drawable.ic_trash_white)
                    // This runs after the package and feature check above, so for rows that are
                    // not "deleted" the convert button follows the package check only, whatever
                    // the feature check decided.
                    binding.layoutConvertToInvoice.visibility =
                        if (activity.packageName != "com.evdedor.posandroid") View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ExpenseViewHolder, position: Int) {
        // The swipe helper keys each row by its record code. Because open-only-one is
        // set, opening one row closes any other open row.
        swipeActions.bind(holder.binding.swipeLayout, displayedExpenses[position].code)
        // Applied on every bind so recycled rows always carry the adapter's drag lock.
        holder.binding.swipeLayout.setLockDrag(lockDrag)
        holder.bind()
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExpenseViewHolder =
        ExpenseViewHolder(
            InvoiceListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
