/*
 * Shows invoice-like BillingDetails records as swipeable RecyclerView rows, each with a name,
 * date, number, status badge, notes, total and optional selection checkbox. The adapter holds the
 * shared state (shown list, selection mode, selected keys, preview key, currency symbols), and
 * each InvoiceViewHolder.bindItem reads that state to style its row. User actions never change the
 * adapter's data directly: row taps, checkbox presses and swipe buttons are passed to
 * InvoiceListener. The host is expected to update its own selection and then push it back through
 * setSelectedKeys, updateSelectedKeys or setSelectionMode, which refresh the rows.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.InvoiceListItemBinding

import com.evdedor.Utility.SwipeActions.SwipeActionHelper
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.miandroid.R

import org.json.JSONObject

import constants.AppConstants
import app.db.DocumentKind

/**
 * Adapter for one list kind, chosen by listType; the values 14 and 17 change the status visibility
 * and the delete-permission check below.
 */
class InvoiceListAdapter(

    // --- DATA ---
    private val activity: Activity,
    private val listType: Int,
    private val list: ArrayList<BillingDetails>,
    private var getDecimal: String,
    private val langCode: String,
    private val langCountry: String,

    // --- STATE ---
    private var selectedPk: String,
    private var editable: Boolean,
    private var lockDrag: Boolean,

    // --- SELECTION ---
    private var multipleSelectionPk: ArrayList<String>,

    // --- CALLBACK ---
    private val listener: InvoiceListener
) : RecyclerView.Adapter<InvoiceListAdapter.InvoiceViewHolder>() {

    // --- INTERFACE ---
    interface InvoiceListener {
        /**
         * Called with the adapter position of a tapped row when selection mode is off.
         */
        fun onItemClick(position: Int)
        /**
         * Called with the row's name key and position when a row is tapped or its checkbox is
         * pressed in selection mode; the adapter does not change multipleSelectionPk itself.
         */
        fun onCheckChanged(pk: String, position: Int)
        /**
         * Receives the whole current list, not only the checked items; the checked ones carry
         * ready = true from their last bind.
         */
        fun onSelectionChanged(hasSelection: Boolean, selectedItems: java.util.ArrayList<BillingDetails>)
        /**
         * action is 0 for delete, 1 for send, 2 for payment and 3 for print, each with the swipe
         * button view that was tapped.
         */
        fun onItemAction(action: Int, item: BillingDetails, view: View)
    }
    /**
     * Adapter-wide and overwritten by every bindItem call, so between binds it holds the symbols
     * of the last row bound.
     */
    var secondaryCurrencySymbol: String = "";
    var currencySymbol: String = "";
    // --- INIT ---
    private val preferences: SharedPreferences =
        activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    /**
     * Starts as the same list object passed to the constructor, so outside changes to it show up
     * here until setInvoices swaps in a copy.
     */
    private var filteredInvoices = list
    private val swipeHelper = SwipeActionHelper().apply {
        setOpenOnlyOne(true)
    }

    // ==================== Adapter ====================

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        val binding = InvoiceListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder wraps the binding; all per-row work happens in bindItem on bind.
        return InvoiceViewHolder(binding)
    }

    // ==================== Public Methods ====================
    fun setSelectionMode(enabled: Boolean) {
        // Redraws every row because checkbox visibility, background and the preview highlight all
        // depend on this flag.
        selectionMode = enabled
        notifyDataSetChanged()
    }

    fun setSelectedPk(pk: String?) {
        // The key must be non-null, since the !! turns null into a NullPointerException; an empty
        // key turns the preview highlight off.
        selectedPk = pk!!
        notifyDataSetChanged()
    }

    fun setSelectedKeys(multipleSelectionPk: ArrayList<String>) {
        // Stores a copy so later edits to the caller's list don't leak in; rows show the new keys
        // only on their next bind.
        this.multipleSelectionPk = ArrayList(multipleSelectionPk)
    }

    fun updateSelectedKeys(multipleSelectionPk: ArrayList<String>, position: Int) {
        // Only the given row is redrawn, so this fits a single toggle where just one checkbox
        // changed.
        this.multipleSelectionPk = ArrayList(multipleSelectionPk)
        notifyItemChanged(position)
    }

    fun setInvoices(list: ArrayList<BillingDetails>) {
        // Copies the list so the adapter's rows stay the same even if the caller later changes its
        // own list.
        filteredInvoices = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredInvoices.size
    }

    fun notifySelectionChanged(multiSelect: Boolean) {
        // The ready flags in this list come from the last bind, so rows not yet bound keep their
        // earlier value.
        listener.onSelectionChanged(multiSelect, filteredInvoices)


    }

    fun clearSelectedKeys() {
        // Does not redraw; rows stay checked on screen until they are bound again.
        this.multipleSelectionPk=ArrayList(mutableListOf())
    }

    // Helper functions
    fun getActivity(): Activity {
        return activity
    }

    fun getListType(): Int {
        return listType
    }

    fun getDecimalFormat(): String {
        return getDecimal
    }

    fun isSelectionMode(): Boolean {
        return selectionMode
    }

    fun getLangCode(): String {
        return langCode
    }

    fun getLangCountry(): String {
        return langCountry
    }

    fun getListener(): InvoiceListener {
        return listener
    }

    fun getInvoices(): ArrayList<BillingDetails> {
        // Returns the live list, so changes made by the caller affect the rows shown.
        return filteredInvoices
    }

    fun getSelectedKeys(): ArrayList<String> {
        // Returns the adapter's own list, not a copy.
        return multipleSelectionPk
    }

    fun getPreferences(): SharedPreferences {
        return preferences
    }

    fun getSelectedPk(): String {
        return selectedPk
    }
    override fun onBindViewHolder(
        holder: InvoiceViewHolder,
        position: Int
    ) {
        // Swipe state is keyed by the item's name, so it follows the item rather than the
        // position.
        swipeHelper.bind(holder.binding.swipeLayout, filteredInvoices[position].name)
        // Drag locking comes only from the constructor flag; no setter for it is shown.
        holder.binding.swipeLayout.setLockDrag(lockDrag)

        when (listType) {
            // List type 14 hides the whole status block; all other types show it.
            14 -> holder.binding.mainLinearStatus.visibility = View.GONE
            else -> holder.binding.mainLinearStatus.visibility = View.VISIBLE
        }


        // bindItem reads the row through absoluteAdapterPosition instead of the position
        // parameter.
        holder.bindItem()
    }

    /**
     * Off at start; it changes only through setSelectionMode, which redraws every row.
     */
    private var selectionMode = false

   inner class InvoiceViewHolder(val binding: InvoiceListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One helper per holder; the cast needs the row's context to be an Activity, or it throws
         * ClassCastException.
         */
        private var helper = AllFunction(binding.root.context as Activity)

        fun bindItem() {
            // Captured once per bind; the swipe buttons below report this object even if the list
            // changes later.
            val item = filteredInvoices[absoluteAdapterPosition]

            // --- Currency
            val  parts = AllFunction.getCurrencySymbols(item.currency)
            // getCurrencySymbols returns the primary symbol at index 1 and the secondary at index
            // 0, and both go into the adapter-wide fields.
            this@InvoiceListAdapter.currencySymbol=parts[1];
            secondaryCurrencySymbol=parts[0];
            // An empty displayName falls back to "first last"; a null displayName is not equal to
            // "" and is shown as it is.
            binding.tvMainName.text =
                if (item.displayName == "") item.firstName + " " + item.lastName else item.displayName
            // --- Date
            var MStart = item.zip
            if (MStart == "") {
                MStart = helper.getCurrentTimeMillis().toString()
            }
            binding.tvDate.text = AllFunction.formatDate(
                MStart!!.toLong(), 2, 1, 3, true,
                langCode, langCountry
            )
            // The number label is "#" plus prefix, for example "#INV-12".
            binding.tvNumber.text = "#" + item.prefix
            // --- Round off
            var roundOff = 0
            if (item.extraJson != null && item.extraJson != "") {
                val jsonObject = JSONObject(item.extraJson)
                if (jsonObject.has("isroundoff")) {
                    roundOff =
                        AllFunction.parseIntValue(jsonObject.getString("isroundoff"))
                }
            }
            // --- Status
            val statusInfo: Array<Any> = helper.getStatusWithColor(
                activity,
                1,
                item.numberPrefix,
                item.city!!.toLong(),
                (AllFunction.getRoundedAmount(
                    activity, "",
                    item.headerText, roundOff
                )[0]).toDouble(),
                (AllFunction.getRoundedAmount(
                    activity,
                    "", item.terms, roundOff
                )[0]).toDouble(), 0, getDecimal, langCode, langCountry
            )
            val status: String = statusInfo[0].toString()
            // The badge background is tinted over its drawable with SRC_ATOP, so the drawable's
            // shape stays and only its color changes.
            binding.linearStatus.background.setColorFilter(
                ContextCompat.getColor(
                    activity,
                    statusInfo[1].toString().toInt()
                ), PorterDuff.Mode.SRC_ATOP
            )
            // Partial rows also show headerText minus terms as the remaining amount, for example
            // 100.00 - 40.00 = 60.0 before formatting, in the status color.
            if (item.numberPrefix == activity.getString(R.string.partial)) {
                binding.tvStatusAmount.visibility = View.VISIBLE
                binding.tvStatusAmount.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        statusInfo[1].toString().toInt()
                    )
                )
                binding.tvStatusAmount.text = AllFunction.formatAmount(
                    (item.headerText!!
                        .toDouble() - item.terms!!.toDouble()).toString(), currencySymbol,
                    false, true, secondaryCurrencySymbol, true, "1",
                    getDecimal, langCode, langCountry
                )
            } else {
                // Hidden for every other status so a recycled view does not keep an old partial
                // amount.
                binding.tvStatusAmount.visibility = View.GONE
            }
            binding.tvStatus.text = status
            var notes = item.tagline
            val tax = item.tax
            // Resets the notes color on every bind; the preview branches below never set tvNotes
            // back, so this line is what clears an earlier white.
            binding.tvNotes.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.pos_50_alpha
                )
            )
            // A value counts as present when it is not null or blank. With both present the text
            // is "tax notes", for example "VAT Rush"; with one present it is that value; with
            // neither it is the stored message.
            if ((!notes.isNullOrBlank() && !notes.isNullOrEmpty()) || (!tax.isNullOrBlank() && !tax.isNullOrEmpty())) {
                if ((notes.isNullOrBlank() && notes.isNullOrEmpty()) || (tax.isNullOrBlank() && tax.isNullOrEmpty())) {
                    // Reached when exactly one is present: tax wins if it is present, otherwise
                    // notes stays as it is.
                    if (!tax.isNullOrBlank() || !tax.isNullOrEmpty()) {
                        notes = tax
                    }
                } else {
                    notes = tax + " " + notes
                }
            } else {
                // The preference fallback "No Notes" means getString never returns null here.
                notes = preferences.getString("NoNotesKeyMsg", "No Notes")!!
            }
            binding.tvNotes.setText(notes)
            // --- Total
            binding.tvTotalAmount.text =
                AllFunction.formatAmount(
                    AllFunction.getRoundedAmount(
                        activity, "",
                        item.headerText, roundOff
                    )[0], currencySymbol, false, true,
                    secondaryCurrencySymbol, true, "1", getDecimal, langCode, langCountry
                )
            // --- Clock icon
            if ((item.swift != null && item.swift != "" && item.swift!!.length > 3)
            ) {
                // Shown when swift has more than three characters, or otherwise when account is
                // exactly "1".
                binding.imageViewClock.visibility = View.VISIBLE
            } else if (item.account != null && item.account == "1")
                binding.imageViewClock.visibility = View.VISIBLE
            else
                binding.imageViewClock.visibility = View.GONE

            if (selectionMode) {
                // An unset theme preference ("") does not match the default color and falls to the
                // else branch, which parses the fallback "#007aff".
                val color: Int = when {
                    preferences.getString("themeSelectedColor","") == AllFunction.DEFAULT_THEME_COLOR && AllFunction.isDarkTheme(
                        binding.root.context
                    ) -> ContextCompat.getColor(activity, R.color.blackSelected)

                    preferences.getString("themeSelectedColor","") == AllFunction.DEFAULT_THEME_COLOR -> helper.getThemeColor(binding.root.context as Activity)
                    else -> Color.parseColor(
                        preferences.getString("themeSelectedColor", "#007aff")
                    )
                }
                binding.layoutCheckBox.visibility = View.VISIBLE
                // Checked state comes from the name key, not the position, so it follows the item
                // when the list is reordered.
                binding.checkBox.isChecked = multipleSelectionPk.contains(filteredInvoices[absoluteAdapterPosition].name)
                // ready mirrors the checkbox so notifySelectionChanged can hand out the list with
                // the selection marked on each item.
                filteredInvoices[absoluteAdapterPosition].ready = binding.checkBox.isChecked
                if (binding.checkBox.isChecked) {
                    // A checked row gets the selection color at alpha 40 out of 255, a light tint
                    // of the theme.
                    binding.mainLayout.setBackgroundColor(AllFunction.getColorWithAlpha(40, color))
                } else {
                    binding.mainLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.white
                        )
                    )
                }
            } else {
                // Clears every selection mark on the row so a recycled view does not come back
                // checked.
                binding.checkBox.isChecked = false

                binding.layoutCheckBox.visibility = View.GONE
                filteredInvoices[absoluteAdapterPosition].ready = false
                binding.mainLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
            }

            // --- Click handlers
            binding.frontLayout.setOnClickListener {
                // Taps on a row being removed or animated have no valid position and are ignored.
                if (this.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (isSelectionMode()) {

                    listener.onCheckChanged(

                        this@InvoiceListAdapter.filteredInvoices[this.absoluteAdapterPosition].name,
                        this.absoluteAdapterPosition
                    )

                } else {
                    listener.onItemClick(this.absoluteAdapterPosition)
                }

            }

            // Check glavnog checkboxa
            binding.checkBox.setOnCheckedChangeListener { btn: CompoundButton, isChecked: Boolean ->
                if (btn.isPressed && this.absoluteAdapterPosition != RecyclerView.NO_POSITION) {

                    listener.onCheckChanged(

                        this@InvoiceListAdapter.filteredInvoices[this.absoluteAdapterPosition].name,
                        this.absoluteAdapterPosition
                    )

                }
            }

            // Setting colours if this one is chosen for preview
            if (selectedPk != "" && !isSelectionMode() && activity.resources.configuration.orientation == ORIENTATION_LANDSCAPE && AllFunction.isTablet(
                    activity
                )
            ) {
                if (selectedPk == item.name) {
                    // A default theme uses the helper's theme color; any custom theme uses the
                    // theme color at full alpha 255.
                    if (preferences.getString("themeSelectedColor","") == AllFunction.DEFAULT_THEME_COLOR) {
                        binding.mainLayout.setBackgroundColor(helper.getThemeColor(binding.root.context as Activity))
                    } else {
                        binding.mainLayout.setBackgroundColor(AllFunction.getThemeColorWithAlpha(255))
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
                    binding.imageViewClock.setColorFilter(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                } else {
                    // Non-selected rows reset the root background and text colors that a recycled
                    // view may have taken from a highlighted row.
                    binding.root.setBackgroundColor(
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
                    binding.imageViewClock.setColorFilter(
                        ContextCompat.getColor(
                            activity,
                            R.color.pos_90_alpha
                        )
                    )
                }
            } else {
                binding.root.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.black))
                binding.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                binding.tvNumber.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                binding.tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                binding.imageViewClock.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.pos_90_alpha
                    )
                )
            }

            // Posted so it runs after layout, when mainLayout has a measured height; each swipe
            // button is set one pixel shorter than the row.
            binding.mainLayout.post {
                // Swipe action buttons take the measured height of the row
                val lpDel = binding.layoutDelete.layoutParams
                lpDel.height = binding.mainLayout.measuredHeight - 1
                binding.layoutDelete.layoutParams = lpDel

                val lpSend = binding.layoutSend.layoutParams
                lpSend.height = binding.mainLayout.measuredHeight - 1
                binding.layoutSend.layoutParams = lpSend

                val lpPay = binding.layoutPayment.layoutParams
                lpPay.height = binding.mainLayout.measuredHeight - 1
                binding.layoutPayment.layoutParams = lpPay

                val lpPrint = binding.layoutPrint.layoutParams
                lpPrint.height = binding.mainLayout.measuredHeight - 1
                binding.layoutPrint.layoutParams = lpPrint


                // Deleted items only offer delete and send, shown with their other icons, and lose
                // payment and print.
                if (item.dateFormat == "deleted") {
                    binding.layoutPayment.visibility = View.GONE
                    binding.layoutPrint.visibility = View.GONE
                    binding.imgDelete.setImageResource(R.drawable.ic_delete_white_outline)
                    binding.imgSend.setImageResource(R.drawable.ic_move_to_active_white)
                } else {
                    binding.imgDelete.setImageResource(R.drawable.ic_trash_white)
                    binding.imgSend.setImageResource(R.drawable.ic_send)
                    // Payment is hidden for paid or void status; the elvis binds before ==, so a
                    // null status is compared as "".
                    if (item.numberPrefix?:"" == activity.getString(R.string.paid) || item.numberPrefix == activity.getString(
                            R.string.void_status
                        )
                    ) binding.layoutPayment.visibility =
                        View.GONE else binding.layoutPayment.visibility = View.VISIBLE
                    binding.layoutPrint.visibility = View.VISIBLE
                }
            }


            // Type 14 hides delete only for view-only sales rights, type 17 shows it only for full
            // bill rights, and every other type hides it only for view-only invoice rights.
            if (listType == 14) {
                if (AppConstants.accessRights.sales == DocumentKind.viewOnly()) {
                    binding.layoutDelete.visibility = View.GONE
                } else {
                    binding.layoutDelete.visibility = View.VISIBLE
                }
            } else if (listType == 17) {
                if (AppConstants.accessRights.bill == DocumentKind.fullAccess()) {
                    binding.layoutDelete.visibility = View.VISIBLE
                } else {
                    binding.layoutDelete.visibility = View.GONE
                }
            } else if (AppConstants.accessRights.invoice == DocumentKind.viewOnly()) {
                binding.layoutDelete.visibility = View.GONE
            } else {
                binding.layoutDelete.visibility = View.VISIBLE
            }
            // Handlers are set again on every bind so they report the item captured for this bind.
            binding.layoutDelete.setOnClickListener {
                listener.onItemAction(0, item, binding.layoutDelete)
            }
            binding.layoutSend.setOnClickListener {
                listener.onItemAction(1, item, binding.layoutSend)
            }
            binding.layoutPayment.setOnClickListener {
                listener.onItemAction(2, item, binding.layoutPayment)
            }
            binding.layoutPrint.setOnClickListener {
                listener.onItemAction(3, item, binding.layoutPrint)
            }
        }
    }
}
