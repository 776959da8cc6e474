/*
 * Binds a list of CompanyInfo records to swipeable RecyclerView rows that show a name, a status
 * badge, a formatted total, notes, a date and a number. The adapter keeps the row state that each
 * bind reads: the shown list, a single selected code used for highlighting, a list of checked
 * codes used in selection mode, and a flag that switches selection mode on. Taps, checkbox changes
 * and swipe-button presses are not handled here but passed to ActionListener with the record's
 * companyCode, its position or the item itself. Setters that only replace the checked-code list do
 * not refresh rows, so the caller must pick the setter that also calls notifyItemChanged, or
 * refresh on its own.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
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
import com.evdedor.classes.CompanyInfo
import com.evdedor.miandroid.R

import org.json.JSONObject

/**
 * The type value is passed through to status and amount formatting and picks which userPermissions
 * entry decides whether the delete action is shown; langCode, langCountry and decimal are only
 * forwarded to the formatting helpers.
 */
class EstimateDetailAdapter(
    val activity: Activity,
    private var list: ArrayList<CompanyInfo>,
    val type: Int,
    private var selectedPk: String,
    val decimal: String,
    val langCode: String,
    val langCountry: String,
    private var lockDrag: Boolean,
    multipleSelectionPk: ArrayList<String>,
    val listener: ActionListener
) : RecyclerView.Adapter<EstimateDetailAdapter.EstimateViewHolder>() {

    /**
     * Callbacks the adapter fires; it takes no action of its own beyond calling them, so the host
     * applies every change and then pushes new state back through the setters.
     */
    interface ActionListener {
        fun onItemClicked(position: Int)
        fun onCheckChanged(pk: String, position: Int)
        fun onSelectionChanged(isSelected: Boolean, items: ArrayList<CompanyInfo>)
        fun onSwipeAction(action: Int, item: CompanyInfo, view: View)
    }

    /**
     * Starts out as the same list object passed to the constructor; setItems later swaps in a
     * copy, so later edits to the caller's list no longer show up.
     */
    private var displayedItems = list
    private var selectionModeEnabled = false
    /**
     * Codes of the rows checked in selection mode; bindItem tests membership by companyCode to set
     * each checkbox.
     */
    private var multipleSelectionPk = multipleSelectionPk
    val preference: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    private val swipeActionHelper = SwipeActionHelper().apply { setOpenOnlyOne(true) }
    var primaryCurrency = ""
    var secondaryCurrency = ""

    fun setSelectionMode(enabled: Boolean) {
        selectionModeEnabled = enabled
        notifyDataSetChanged()
    }

    /**
     * pk must not be null, because the !! throws on null; an empty string means no row is
     * highlighted.
     */
    fun setSelectedPk(pk: String?) {
        selectedPk = pk!!
        notifyDataSetChanged()
    }

    /**
     * Copies the list but does not refresh any row, so checkboxes on screen stay as they were
     * until the next bind.
     */
    fun setMultipleSelectionPk(pk: ArrayList<String>) {
        multipleSelectionPk = ArrayList(pk)
    }

    /**
     * Refreshes only the row at position, which is enough when one row's checked state has
     * changed.
     */
    fun setMultipleSelectionPkAndRefresh(pk: ArrayList<String>, position: Int) {
        multipleSelectionPk = ArrayList(pk)
        notifyItemChanged(position)
    }

    fun setItems(items: ArrayList<CompanyInfo>) {
        displayedItems = ArrayList(items)
        notifyDataSetChanged()
    }

    val items: ArrayList<CompanyInfo> get() = displayedItems

    /**
     * Returns the adapter's own list rather than a copy, so changes made by the caller alter the
     * state that bindItem reads.
     */
    fun getMultipleSelectionPk(): ArrayList<String> = multipleSelectionPk

    fun getSelectedPk(): String = selectedPk

    fun isSelectionMode(): Boolean = selectionModeEnabled

    fun notifySelectionChanged(selectionModeHidden: Boolean) {
        listener.onSelectionChanged(selectionModeHidden, displayedItems)
    }

    /**
     * Like setMultipleSelectionPk, this does not redraw rows; visible checkboxes keep their state
     * until rebound.
     */
    fun clearSelection() {
        multipleSelectionPk = ArrayList()
    }

    override fun getItemCount(): Int = displayedItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstimateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = InvoiceListItemBinding.inflate(inflater, parent, false)
        return EstimateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EstimateViewHolder, position: Int) {
        // Swipe state is keyed by the record's code, and setOpenOnlyOne(true) closes any other
        // open row when this one is swiped open.
        swipeActionHelper.bind(holder.binding.swipeLayout, displayedItems[position].companyCode)
        // When lockDrag is true, the swipe buttons cannot be dragged open on any row.
        holder.binding.swipeLayout.setLockDrag(lockDrag)
        holder.bindItem()
    }

    /**
     * Holds one row's binding; bindItem reads the record at the holder's current position, so it
     * must run after RecyclerView has set that position.
     */
    inner class EstimateViewHolder(val binding: InvoiceListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built from the row's own context, which must be an Activity or the cast throws.
         */
        private val allFunction = AllFunction(binding.root.context as Activity)

        fun bindItem() {
            // The lookup uses absoluteAdapterPosition rather than the position given to
            // onBindViewHolder; both match during a normal bind.
            val item = displayedItems[absoluteAdapterPosition]

            val currencySplit = AllFunction.splitCurrency(item.currency)
            // These are adapter-level fields, so each bind overwrites them, and the values left
            // behind are those of the last bound row. Index 1 of the split is used as the primary
            // currency and index 0 as the secondary.
            primaryCurrency = currencySplit[1]
            secondaryCurrency = currencySplit[0]

            // An empty fullName falls back to first and last name joined by a space; a null
            // fullName does not match "" and is used as it is.
            binding.tvMainName.text = if (item.fullName == "") item.firstName + " " + item.lastName else item.fullName

            val contactName = item.contactName
            val contactPersonJson = item.contactPerson
            // The round-off flag comes from the contactPerson JSON text: no text or no isroundoff
            // key gives 0. JSONObject throws JSONException if the text is not valid JSON.
            val isRound = if (!contactPersonJson.isNullOrEmpty()) {
                val jsonObject = JSONObject(contactPersonJson)
                if (jsonObject.has("isroundoff")) AllFunction.stringToInt(jsonObject.getString("isroundoff")) else 0
            } else 0

            // The same rounded value is passed for both amount arguments. The result gives the
            // label text at index 0 and a color resource id as a string at index 1.
            val status = allFunction.getStatus(
                activity,
                type,
                contactName,
                0L,
                AllFunction.getRoundedAmount(activity, "", item.zip, isRound)[0].toDouble(),
                AllFunction.getRoundedAmount(activity, "", item.zip, isRound)[0].toDouble(),
                0,
                decimal,
                langCode,
                langCountry
            )

            binding.tvStatus.text = status[0].toString()
            binding.tvStatusAmount.visibility = View.GONE
            val background: Drawable = binding.linearStatus.background
            // Tints the badge background with the status color and keeps its shape, because
            // SRC_ATOP draws the color only where the drawable is opaque.
            background.setColorFilter(ContextCompat.getColor(activity, status[1].toString().toInt()), PorterDuff.Mode.SRC_ATOP)

            if (selectionModeEnabled) {
                // Highlight color for checked rows: the default theme in dark mode uses
                // blackSelected, the default theme otherwise uses the activity theme color, and
                // any other saved value is parsed as a color string.
                val actualColor = if (preference.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor &&
                    AllFunction.isDarkMode(itemView.context)
                ) {
                    ContextCompat.getColor(activity, R.color.blackSelected)
                } else if (preference.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                    allFunction.getThemeColor(itemView.context as Activity)
                } else {
                    Color.parseColor(preference.getString("themeSelectedColor", "#007aff"))
                }

                binding.layoutCheckBox.visibility = View.VISIBLE
                binding.checkBox.isChecked = multipleSelectionPk.contains(item.companyCode)
                // The model's isEnabled flag is made to mirror the checkbox on every bind, so it
                // stays true only for checked rows and only while selection mode is on.
                item.isEnabled = binding.checkBox.isChecked
                if (binding.checkBox.isChecked) {
                    // Checked rows get the highlight color at alpha 40 through colorWithAlpha, and
                    // unchecked rows go back to white.
                    binding.mainLayout.setBackgroundColor(AllFunction.colorWithAlpha(40, actualColor))
                } else {
                    binding.mainLayout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                }
            } else {
                // Outside selection mode the checkbox is cleared and hidden. This also resets
                // recycled views that were bound while selection mode was on.
                binding.checkBox.isChecked = false
                binding.layoutCheckBox.visibility = View.GONE
                item.isEnabled = false
                binding.mainLayout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            }

            // In selection mode a row tap toggles its check through the listener, just as a tap on
            // the box does; otherwise it opens the item.
            binding.mainLayout.setOnClickListener {
                // absoluteAdapterPosition is RecyclerView.NO_POSITION once the row is removed or
                // pending a layout, so clicks at that point are ignored.
                if (absoluteAdapterPosition > RecyclerView.NO_POSITION) {
                    if (selectionModeEnabled) {
                        listener.onCheckChanged(displayedItems[absoluteAdapterPosition].companyCode, absoluteAdapterPosition)
                    } else {
                        listener.onItemClicked(absoluteAdapterPosition)
                    }
                }
            }

            binding.checkBox.setOnCheckedChangeListener { buttonView, _ ->
                // Only react to user taps, not to programmatic changes during binding
                if (buttonView.isPressed && absoluteAdapterPosition > RecyclerView.NO_POSITION) {
                    listener.onCheckChanged(displayedItems[absoluteAdapterPosition].companyCode, absoluteAdapterPosition)
                }
            }

            binding.tvTotalAmount.text = AllFunction.formatAmount(
                AllFunction.getRoundedAmount(activity, "", item.zip, isRound)[0],
                primaryCurrency,
                false,
                true,
                secondaryCurrency,
                true,
                type.toString(),
                decimal,
                langCode,
                langCountry
            )

            val mobile = item.mobile
            val notes = item.accountNumber

            // tvNotes is recolored here on every bind, which is why the reset branches below do
            // not touch its color.
            binding.tvNotes.setTextColor(ContextCompat.getColor(activity, R.color.pos_50_alpha))

            // Both values joined when present, otherwise whichever one is filled in
            binding.tvNotes.text = when {
                // Worked cases: mobile "555" and notes "" give "555"; mobile "" and notes "abc"
                // give "abc"; both filled gives "abc 555" with notes first; both blank gives the
                // stored NoNotesKeyMsg text, or "No Notes" if that is not stored.
                mobile.isNullOrBlank() && notes.isNullOrBlank() ->
                    preference.getString("NoNotesKeyMsg", "No Notes")!!
                (mobile.isNullOrEmpty() || notes.isNullOrEmpty()) && !notes.isNullOrEmpty() ->
                    notes
                mobile.isNullOrEmpty() || notes.isNullOrEmpty() ->
                    mobile
                else -> "$notes $mobile"
            }

            // An empty registration falls back to the current time. Any other value must be a
            // whole number in string form, since toLong throws otherwise.
            val registrationInput = item.registration.let {
                if (it == "") allFunction.getCurrentTimeMillis().toString() else it
            }

            binding.tvDate.text = AllFunction.formatDate(
                registrationInput.toLong(),
                2,
                1,
                3,
                true,
                langCode,
                langCountry
            )

            // The row number is the alternatePhone field with a "#" prefix.
            binding.tvNumber.text = "#" + item.alternatePhone

            // The selected-row highlight applies only when a code is selected and selection mode
            // is off, so it never hides the checked-row coloring.
            if (getSelectedPk() != "" && !selectionModeEnabled) {
                val orientation = activity.resources.configuration.orientation
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; only landscape tablets
                // highlight the selected row, and other devices get the normal colors.
                if (orientation == 2 && AllFunction.isTablet(activity)) {
                    if (getSelectedPk() == item.companyCode) {
                        if (preference.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                            // The selected row uses the full theme color as its background, with
                            // every text and the clock icon turned white so they stay readable.
                            binding.mainLayout.setBackgroundColor(allFunction.getThemeColor(itemView.context as Activity))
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
                        // Rows that are not selected get their colors reset here, because a
                        // recycled view may still hold white text from an earlier highlighted
                        // bind.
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
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.black))
                binding.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                binding.tvNumber.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                binding.tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                binding.imageViewClock.setColorFilter(ContextCompat.getColor(activity, R.color.pos_90_alpha))
            }

            // Swipe action buttons take the row's height once it has been measured
            binding.mainLayout.post {
                binding.layoutDelete.layoutParams = binding.layoutDelete.layoutParams.apply {
                    height = binding.mainLayout.measuredHeight - 1
                }
                binding.layoutSend.layoutParams = binding.layoutSend.layoutParams.apply {
                    height = binding.mainLayout.measuredHeight - 1
                }
                binding.layoutPrint.layoutParams = binding.layoutPrint.layoutParams.apply {
                    height = binding.mainLayout.measuredHeight - 1
                }
                // The payment action is always hidden in this list, though its height is still
                // matched to the row.
                binding.layoutPayment.visibility = View.GONE
                binding.layoutPayment.layoutParams = binding.layoutPayment.layoutParams.apply {
                    height = binding.mainLayout.measuredHeight - 1
                }

                // Records marked "deleted" show no print action, and their delete and send buttons
                // get other icons; the action codes sent to the listener stay the same.
                if (item.termsAndConditions == "deleted") {
                    binding.layoutPrint.visibility = View.GONE
                    binding.imgDelete.setImageResource(R.drawable.ic_delete_white_outline)
                    binding.imgSend.setImageResource(R.drawable.ic_move_to_active_white)
                } else {
                    binding.layoutPrint.visibility = View.VISIBLE
                    binding.imgDelete.setImageResource(R.drawable.ic_trash_white)
                    binding.imgSend.setImageResource(R.drawable.ic_send)
                }
            }

            // Type 13 is checked against the proforma permission, type 2 against estimate, and
            // every other type against po. View-only access hides the delete action.
            when (type) {
                13 -> {
                    if (AppConstants.userPermissions.proforma == DocumentKind.viewOnlyAccess()) {
                        binding.layoutDelete.visibility = View.GONE
                    } else {
                        binding.layoutDelete.visibility = View.VISIBLE
                    }
                }
                2 -> {
                    if (AppConstants.userPermissions.estimate == DocumentKind.viewOnlyAccess()) {
                        binding.layoutDelete.visibility = View.GONE
                    } else {
                        binding.layoutDelete.visibility = View.VISIBLE
                    }
                }
                else -> {
                    if (AppConstants.userPermissions.po == DocumentKind.viewOnlyAccess()) {
                        binding.layoutDelete.visibility = View.GONE
                    } else {
                        binding.layoutDelete.visibility = View.VISIBLE
                    }
                }
            }

            // The action codes are fixed: 0 for delete, 1 for send and 2 for print. The listener
            // gets the bound item and the clicked view. These listeners are set again on every
            // bind, so each one points at the record the row is showing now.
            binding.layoutDelete.setOnClickListener { listener.onSwipeAction(0, item, it) }
            binding.layoutSend.setOnClickListener { listener.onSwipeAction(1, item, it) }
            binding.layoutPrint.setOnClickListener { listener.onSwipeAction(2, item, it) }
        }
    }
}
