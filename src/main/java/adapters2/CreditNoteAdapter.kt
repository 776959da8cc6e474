/*
 * Binds a list of OrderDetails rows into swipeable RecyclerView rows that show a name, a status
 * badge, amounts, notes, a date and a number, and passes taps, checkbox presses and swipe-panel
 * actions to an ItemListener. The adapter owns the list, the selected pk, the multiple-selection
 * pk list and the selection-mode flag, and the host changes them through setters; some setters
 * rebind rows and some only store the value. onBindViewHolder first registers the row's swipe
 * layout with one shared SwipeActionHelper, and then ItemViewHolder.bind reads the row at
 * absoluteAdapterPosition and sets every view. Which id reaches the listener depends on viewType
 * and screenType: the pair 4/4 uses paymentPk and every other pair uses recordId.
 */
package adapters2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Utility.SwipeActions.SwipeActionHelper
import com.evdedor.classes.AllFunction
import com.evdedor.classes.OrderDetails
import com.evdedor.miandroid.R
import constants.AppConstants
import app.binding.InvoiceListItemBinding
import app.db.DocumentKind
import org.json.JSONObject

/**
 * viewType and screenType choose which id a row reports, which permission controls the delete
 * panel and whether the tablet highlight applies. lockDrag is applied to every row's swipe layout,
 * and multipleSelectionPk holds the ids that show as checked in selection mode.
 */
class CreditNoteAdapter(
    val activity: Activity,
    private var list: ArrayList<OrderDetails>,
    val viewType: Int,
    val screenType: Int,
    val getDecimal: String,
    val langCode: String,
    val langCountry: String,
    private var selectedPk: String,
    private val lockDrag: Boolean,
    private var multipleSelectionPk: ArrayList<String>,
    val listener: ItemListener
) : RecyclerView.Adapter<CreditNoteAdapter.ItemViewHolder>() {

    /**
     * onItemClick receives a plain row tap, and onPaymentClick receives an id to toggle in
     * selection mode. onActionClick receives type 0 for delete, 1 for send or 2 for print, with
     * the tapped panel, and onSelectAll receives the adapter's current list.
     */
    interface ItemListener {
        fun onItemClick(position: Int)
        fun onPaymentClick(pk: String, position: Int)
        fun onActionClick(type: Int, data: OrderDetails, view: View)
        fun onSelectAll(isSelectAll: Boolean, list: ArrayList<OrderDetails>)
    }

    /**
     * bind reads this preferences file for the localized status labels, the theme color and the
     * no-notes text.
     */
    val prefs: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    /**
     * The setter is private, so the flag can only change through setSelectedMode, and that call
     * always rebinds every row.
     */
    var selectionMode = false
        private set
    /**
     * bind overwrites both separators for each row from that row's currency, so after a pass they
     * hold the values of the last row bound.
     */
    var thousandsSeparator = ""
    var decimalSeparator = ""
    private val swipeActions = SwipeActionHelper()

    init {
        swipeActions.setOpenOnlyOne(true)
    }

    /**
     * Returns the adapter's own list object, not a copy, so changing it alters the rows without
     * any notify call.
     */
    val creditNoteList: ArrayList<OrderDetails> get() = list

    override fun getItemCount() = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedMode(isSelectionMode: Boolean) {
        selectionMode = isSelectionMode
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPk(pk: String?) {
        selectedPk = pk!!
        notifyDataSetChanged()
    }

    /**
     * The viewType argument here is the RecyclerView view type, not the adapter property, and
     * every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemBinding = InvoiceListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The swipe state is keyed by the record id, and only one row can be open at a time
        // because of setOpenOnlyOne in init.
        swipeActions.bind(holder.binding.swipeLayout, list[position].recordId ?: position.toString())
        // lockDrag is set again on every bind because recycled holders may come from any position.
        holder.binding.swipeLayout.setLockDrag(lockDrag)
        holder.bind()
    }

    /**
     * The list is copied and nothing is notified, so checkboxes change only at the next bind of
     * each row.
     */
    fun setMultipleSelectionPk(arrayList: ArrayList<String>) {
        multipleSelectionPk = ArrayList(arrayList)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(invoicePks: ArrayList<OrderDetails>) {
        list = ArrayList(invoicePks)
        notifyDataSetChanged()
    }

    /**
     * Changes no adapter state; the listener gets the current list and decides what to select.
     */
    fun selectAll(isSelectAll: Boolean) {
        listener.onSelectAll(isSelectAll, list)
    }

    /**
     * Like setMultipleSelectionPk, this does not notify, so visible checkboxes keep their state
     * until rebound.
     */
    fun clearMultipleSelection() {
        multipleSelectionPk = ArrayList()
    }

    /**
     * Copies the ids and rebinds only the given position, which suits toggling one row.
     */
    fun updateMultipleSelection(arrayList: ArrayList<String>, position: Int) {
        multipleSelectionPk = ArrayList(arrayList)
        notifyItemChanged(position)
    }

    inner class ItemViewHolder(
        val binding: InvoiceListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The holder's context is cast to Activity, so the cast throws if the RecyclerView was
         * inflated with a non-Activity context.
         */
        private val utils = AllFunction(binding.root.context as Activity)

        @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
        fun bind() {
            // The position is read inside onBindViewHolder, where it matches the row being bound.
            val detail = list[absoluteAdapterPosition]
            // Index 0 of the separators is the symbol and index 1 the code of the row's currency
            // (its linkId); the adapter-wide fields are overwritten on every bind.
            val separators = AllFunction.getSeparators(detail.linkId)
            thousandsSeparator = separators[1]
            decimalSeparator = separators[0]

            // An empty company name falls back to first and last name joined by a space.
            binding.tvMainName.text = if (detail.companyName == "") {
                detail.firstName + " " + detail.lastName
            } else {
                detail.companyName
            }

            // The row model keeps the note's status in locale and its notes in stage (CreditNoteLoader's slots).
            val orderStatus = detail.locale
            val totalAmount = detail.reference
            val totalbal = detail.currency
            val json = detail.json
            // A null or empty json string leaves data null, and then isRoundOff stays 0.
            val data = if (json != null && json != "") JSONObject(json) else null
            val isRoundOff =
                if (data != null && data.has("isroundoff")) AllFunction.parseIntValue(data.getString("isroundoff")) else 0
            // The result is used as an array whose element 0 is the status text and element 1 a
            // color resource id. Both amount arguments get the same rounded total.
            val statusColor = utils.getStatus(
                activity,
                viewType,
                orderStatus,
                0,
                AllFunction.getRoundedAmount(activity, "", totalAmount, isRoundOff)[0].toDouble(),
                AllFunction.getRoundedAmount(activity, "", totalAmount, isRoundOff)[0].toDouble(),
                0,
                getDecimal,
                langCode,
                langCountry
            )

            binding.tvStatus.text = statusColor[0].toString()
            binding.linearStatus.background.setColorFilter(
                ContextCompat.getColor(activity, statusColor[1].toString().toInt()),
                PorterDuff.Mode.SRC_ATOP
            )

            // The status is compared with labels stored in preferences, with English defaults when
            // a key is missing. Only these three statuses can show the amount line, and every
            // other status hides it.
            if (orderStatus == prefs.getString(
                    "PartialKey",
                    "Partial"
                ) || orderStatus == prefs.getString(
                    "UnusedKey",
                    "Unused"
                ) || orderStatus == prefs.getString(
                    "DueKey",
                    "Due"
                )
            ) {
                // The white_unused color hides the amount even for these statuses.
                if (statusColor[1].toString().toInt() == R.color.white_unused) {
                    binding.tvStatusAmount.visibility = View.GONE
                } else {
                    binding.tvStatusAmount.visibility = View.VISIBLE
                    binding.tvStatusAmount.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            statusColor[1].toString().toInt()
                        )
                    )
                    // The amount shown is reference minus currency, with null counting as 0.0. For
                    // example, "100" and "40" give 60.0, which is then formatted with the row's
                    // separators; a non-numeric string throws NumberFormatException.
                    binding.tvStatusAmount.text = AllFunction.formatAmount(
                        ((totalAmount?.toDouble() ?: 0.0) - (totalbal?.toDouble() ?: 0.0)).toString(),
                        thousandsSeparator,
                        false,
                        true,
                        decimalSeparator,
                        true,
                        viewType.toString(),
                        getDecimal,
                        langCode,
                        langCountry
                    )
                }
            } else {
                binding.tvStatusAmount.visibility = View.GONE
            }

            if (selectionMode) {
                // The default theme in dark mode uses blackSelected, and the default theme in
                // light mode uses the theme color. Any other stored value is parsed as a color
                // string, with a built-in fallback when the key is missing.
                val color: Int =
                    if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor && AllFunction.isDarkTheme(
                            itemView.context
                        )
                    ) {
                        ContextCompat.getColor(activity, R.color.blackSelected)
                    } else if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                        utils.getThemeColor(itemView.context as Activity)
                    } else {
                        Color.parseColor(
                            prefs.getString(
                                "themeSelectedColor",
                                "#007aff"
                            )
                        )
                    }
                binding.layoutCheckBox.visibility = View.VISIBLE

                // For the 4/4 pair, checked state is looked up by paymentPk and the status area is
                // hidden; otherwise it is looked up by recordId and the status area is shown.
                if (viewType == 4 && screenType == 4) {
                    binding.checkBox.isChecked = multipleSelectionPk.contains(list[absoluteAdapterPosition].paymentPk)
                    binding.mainLinearStatus.visibility = View.GONE
                } else {
                    binding.checkBox.isChecked = multipleSelectionPk.contains(list[absoluteAdapterPosition].recordId)
                    binding.mainLinearStatus.visibility = View.VISIBLE
                }

                // isVerified mirrors the checkbox in selection mode. The screenType 7 branch below
                // reads it after selection mode ends, and onCheckChanged reads it as well.
                list[absoluteAdapterPosition].isVerified = binding.checkBox.isChecked
                if (binding.checkBox.isChecked) {
                    // Checked rows get the selection color at alpha 40, and unchecked rows are
                    // reset to white because the holder may be recycled from a tinted row.
                    binding.mainLayout.setBackgroundColor(
                        AllFunction.getColorWithAlpha(
                            40,
                            color
                        )
                    )
                } else {
                    binding.mainLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                }
            } else {
                // Outside selection mode only screenType 7 keeps verified rows checked and tinted.
                // Every other row has isVerified cleared, so leaving selection mode drops the
                // earlier checks.
                if (screenType == 7 && detail.isVerified) {
                    val color: Int =
                        if (prefs.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                            utils.getThemeColor(itemView.context as Activity)
                        } else {
                            Color.parseColor(
                                prefs.getString(
                                    "themeSelectedColor",
                                    "#007aff"
                                )
                            )
                        }
                    binding.checkBox.isChecked = true
                    binding.layoutCheckBox.visibility = View.VISIBLE
                    binding.mainLayout.setBackgroundColor(
                        AllFunction.getColorWithAlpha(
                            40,
                            color
                        )
                    )
                } else {
                    binding.checkBox.isChecked = false
                    binding.layoutCheckBox.visibility = View.GONE
                    list[absoluteAdapterPosition].isVerified = false
                    binding.mainLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                }
            }

            // Listeners are set again on each bind so they capture this row's detail instead of
            // the detail of the holder's previous row.
            binding.mainLayout.setOnClickListener {
                onRowClick(this@CreditNoteAdapter, this, it)
            }

            // The isChecked assignments above run while the previous bind's listener is still
            // attached. onCheckChanged ignores those changes through its isPressed check.
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckChanged(this@CreditNoteAdapter, detail, this, buttonView, isChecked)
            }

            // The total is rounded according to isRoundOff before it is formatted with the row's
            // separators.
            binding.tvTotalAmount.text = AllFunction.formatAmount(
                AllFunction.getRoundedAmount(activity, "", totalAmount, isRoundOff)[0],
                thousandsSeparator,
                false,
                true,
                decimalSeparator,
                true,
                viewType.toString(),
                getDecimal,
                langCode,
                langCountry
            )

            var notes: String? = detail.stage
            val label: String? = detail.label

            binding.tvNotes.setTextColor(ContextCompat.getColor(activity, R.color.pos_50_alpha))

            // Show label and notes together, only the filled one, or the no-notes message
            if ((!notes.isNullOrBlank() && !notes.isNullOrEmpty()) || (!label.isNullOrBlank() && !label.isNullOrEmpty())) {
                // A blank value counts as empty here. For example, notes "paid" and label "VIP"
                // give "VIP paid", notes "paid" with label " " gives "paid", and label "VIP" with
                // null notes gives "VIP".
                if ((notes.isNullOrBlank() && notes.isNullOrEmpty()) || (label.isNullOrBlank() && label.isNullOrEmpty())) {
                    if (!label.isNullOrBlank() || !label.isNullOrEmpty()) {
                        notes = label
                    }
                } else {
                    notes = "$label $notes"
                }
            } else {
                // The !! does not fail, because getString is given a non-null default.
                notes = prefs.getString("NoNotesKeyMsg", "No Notes")!!
            }

            binding.tvNotes.text = notes

            // code holds a numeric timestamp string. An empty value uses the current time, a null
            // value becomes 0L, and a non-numeric value throws on toLong.
            var dateValue = detail.code
            if (dateValue == "") {
                dateValue = utils.getCurrentTime().toString()
            }

            binding.tvDate.text =
                AllFunction.formatDate(dateValue?.toLong() ?: 0L, 2, 1, 3, true, langCode, langCountry)
            binding.tvNumber.text = "#${detail.sortKey}"

            // The selected row gets the theme background and white text. Other rows reset
            // itemView, not mainLayout, to white, so mainLayout keeps the tint chosen above, and
            // tvNotes keeps the color set before the notes logic.
            if (selectedPk != "" && screenType != 7 && !selectionMode && activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && AllFunction.isTablet(
                    activity
                )
            ) {
                if (selectedPk == detail.recordId) {
                    if (prefs.getString(
                            "themeSelectedColor",
                            ""
                        ) == AllFunction.defaultThemeColor
                    ) {
                        binding.mainLayout.setBackgroundColor(utils.getThemeColor(itemView.context as Activity))
                    } else {
                        binding.mainLayout.setBackgroundColor(AllFunction.getThemeColorWithAlpha(255))
                    }
                    binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    binding.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    binding.tvNumber.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    binding.tvNotes.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    binding.tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    binding.imageViewClock.setColorFilter(ContextCompat.getColor(activity, R.color.white))
                } else {
                    itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                    binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.black))
                    binding.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                    binding.tvNumber.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                    binding.tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                    binding.imageViewClock.setColorFilter(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                }
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.black))
                binding.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                binding.tvNumber.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                binding.tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                binding.imageViewClock.setColorFilter(ContextCompat.getColor(activity, R.color.pos_90_alpha))
            }

            // The height adjustment is posted so it runs after layout, when
            // mainLayout.measuredHeight is known; before layout the height reads as 0.
            binding.mainLayout.post {
                adjustRowHeights(this@ItemViewHolder, detail)
            }

            // viewType 18 checks the bill permission and every other viewType checks the
            // creditNote permission. The restricted level hides the delete panel.
            if (viewType == 18) {
                if (AppConstants.permissions.bill == DocumentKind.restrictedLevel()) {
                    binding.layoutDelete.visibility = View.GONE
                } else {
                    binding.layoutDelete.visibility = View.VISIBLE
                }
            } else {
                if (AppConstants.permissions.creditNote == DocumentKind.restrictedLevel()) {
                    binding.layoutDelete.visibility = View.GONE
                } else {
                    binding.layoutDelete.visibility = View.VISIBLE
                }
            }

            // These panels sit behind the swipe layout; each passes its action code and its own
            // view to onActionClick.
            binding.layoutDelete.setOnClickListener {
                onDeleteClick(this@CreditNoteAdapter, detail, this, it)
            }
            binding.layoutSend.setOnClickListener {
                onSendClick(this@CreditNoteAdapter, detail, this, it)
            }
            binding.layoutPrint.setOnClickListener {
                onPrintClick(this@CreditNoteAdapter, detail, this, it)
            }
        }

        /**
         * In selection mode a tap reports the row's id for toggling, and a null recordId becomes
         * an empty string; otherwise it reports only the position.
         */
        private fun onRowClick(adapter: CreditNoteAdapter, holder: ItemViewHolder, itemView: View) {
            if (selectionMode) {
                if (viewType == 4 && screenType == 4) {
                    adapter.listener.onPaymentClick(list[absoluteAdapterPosition].paymentPk, absoluteAdapterPosition)
                } else {
                    adapter.listener.onPaymentClick(list[absoluteAdapterPosition].recordId ?: "", absoluteAdapterPosition)
                }
            } else {
                adapter.listener.onItemClick(absoluteAdapterPosition)
            }
        }

        private fun onCheckChanged(
            adapter: CreditNoteAdapter,
            data: OrderDetails,
            holder: ItemViewHolder,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // isPressed is true only for a user touch, so checkbox changes made while binding
            // never reach the listener.
            if (buttonView.isPressed) {
                // On screenType 7 a verified row's checkbox acts like a row tap instead of a
                // selection toggle.
                if (screenType == 7 && data.isVerified) {
                    adapter.listener.onItemClick(absoluteAdapterPosition)
                } else if (viewType == 4 && screenType == 4) {
                    adapter.listener.onPaymentClick(list[absoluteAdapterPosition].paymentPk, absoluteAdapterPosition)
                } else {
                    adapter.listener.onPaymentClick(
                        list[absoluteAdapterPosition].recordId ?: "",
                        absoluteAdapterPosition
                    )
                }

            }
        }

        private fun adjustRowHeights(holder: ItemViewHolder, detail: OrderDetails) {
            // Dynamically set height for swipeable actions based on main layout height
            val deleteParams = holder.binding.layoutDelete.layoutParams
            // Each action panel is set to the main layout's measured height minus one pixel so it
            // lines up with the row.
            deleteParams.height = holder.binding.mainLayout.measuredHeight - 1
            holder.binding.layoutDelete.layoutParams = deleteParams

            val sendParams = holder.binding.layoutSend.layoutParams
            sendParams.height = holder.binding.mainLayout.measuredHeight - 1
            holder.binding.layoutSend.layoutParams = sendParams

            val paymentParams = holder.binding.layoutPayment.layoutParams
            paymentParams.height = holder.binding.mainLayout.measuredHeight - 1
            holder.binding.layoutPayment.layoutParams = paymentParams

            val printLayoutParams = holder.binding.layoutPrint.layoutParams
            printLayoutParams.height = holder.binding.mainLayout.measuredHeight - 1
            holder.binding.layoutPrint.layoutParams = printLayoutParams

            // The payment panel is hidden on every bind, whatever the row's state.
            holder.binding.layoutPayment.visibility = View.GONE

            // Adjust visibility and icons based on status
            if (detail.recordState == "deleted") {
                holder.binding.layoutPrint.visibility = View.GONE
                holder.binding.imgDelete.setImageResource(R.drawable.ic_delete_white_outline)
                holder.binding.imgSend.setImageResource(R.drawable.ic_move_to_active_white)
            } else {
                holder.binding.layoutPrint.visibility = View.VISIBLE
                holder.binding.imgDelete.setImageResource(R.drawable.ic_trash_white)
                holder.binding.imgSend.setImageResource(R.drawable.ic_send)
            }

        }

        /**
         * Sends action type 0 with the holder's delete panel as the view; the listener tells
         * delete, send and print apart only by this number.
         */
        private fun onDeleteClick(
            adapter: CreditNoteAdapter,
            detail: OrderDetails,
            holder: ItemViewHolder,
            layoutDelete: View
        ) {
            // Handle delete click action
            adapter.listener.onActionClick(0, detail, holder.binding.layoutDelete)

        }

        /**
         * Sends action type 1 with the holder's send panel as the view.
         */
        private fun onSendClick(
            adapter: CreditNoteAdapter,
            detail: OrderDetails,
            holder: ItemViewHolder,
            view: View
        ) {
            // Handle send click action
            adapter.listener.onActionClick(1, detail, holder.binding.layoutSend)
        }

        /**
         * Sends action type 2 with the holder's print panel as the view; the print panel is hidden
         * for deleted rows.
         */
        private fun onPrintClick(
            adapter: CreditNoteAdapter,
            detail: OrderDetails,
            holder: ItemViewHolder,
            view: View
        ) {
            // Handle print click action
            adapter.listener.onActionClick(2, detail, holder.binding.layoutPrint)

        }
    }

}
