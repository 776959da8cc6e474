/*
 * Shows contacts as swipeable RecyclerView rows, each with a name or address block, a balance
 * line, a selection checkbox and swipe buttons. On each bind, bindItem filters the four record
 * lists by the contact's pk and sums amounts per key. It subtracts credit and payment totals from
 * invoice or estimate totals and joins the formatted amounts into one string, adding direction
 * marks between them. The setters on filteredList, selectedPk and selectionMode redraw every row,
 * while multipleSelectionPk and amountHidden only take effect when a row is next bound. Clicks,
 * checkbox presses and swipe buttons go to OnItemActionListener; the adapter only reads the
 * selected pks when it draws a row.
 */
package adapters2

import android.app.Activity
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.ContactListRowBinding
import com.evdedor.Utility.SwipeActions.SwipeActionHelper
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.classes.CompanyInfo
import com.evdedor.classes.LineExtras
import com.evdedor.classes.OrderDetails
import com.evdedor.classes.PeopleDetail
import com.evdedor.miandroid.R
import constants.AppConstants
import app.db.AccessLevel

/**
 * type picks the totals source: 0 sums invoices and counts payments whose website is "0", and any
 * other value sums estimates, though payments are then counted only when type is 1 and website is
 * "2". lockDrag is fixed for the adapter's lifetime.
 */
class PeopleListAdapter(val activity: Activity,
                        private val list:ArrayList<PeopleDetail>,
                        var parcelableInvoiceDetailArrayList:ArrayList<BillingDetails>,
                        var parcelableCreditNoteDetails:ArrayList<OrderDetails>,
                        var parcelableEstimateDetailArrayList:ArrayList<CompanyInfo>,
                        var parcelablePaymentDetailArrayList:ArrayList<LineExtras>,
                        val type:Int,
                        var getDecimal:String,
                        val langCode:String,
                        val langCountry:String,
                        selectedPk:String,
                        private var lockDrag: Boolean,
                        multipleSelectionPk: ArrayList<String>,
                        val listener: OnItemActionListener)
    : RecyclerView.Adapter<PeopleListAdapter.ItemViewHolder>() {

    /**
     * At first this is the same object as list, so changes to list show here; after any assignment
     * the setter stores a copy, which later edits to the caller's list no longer reach.
     */
    var filteredList = list
        set(value) {
            field = ArrayList(value)
            notifyDataSetChanged()
        }

    var selectedPk = selectedPk
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectionMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * No setter, so a change shows only on rows bound afterwards; callers need to trigger a rebind
     * themselves.
     */
    var amountHidden = false


    /**
     * The setter copies the list but does not notify, so checkbox states on screen change only
     * when rows are rebound.
     */
    var multipleSelectionPk = multipleSelectionPk
        set(value) {
            field = ArrayList(value)

        }

    /**
     * Read on every bind for the theme colour and, in the time tracker build, the hours label.
     */
    var preferences: SharedPreferences = activity.getSharedPreferences("MI_Pref", Activity.MODE_PRIVATE)
    private val swipeHelper = SwipeActionHelper()
    /**
     * Left-to-right mark, inserted between amounts when one of them is right-to-left text so the
     * joined line keeps its order.
     */
    val directionMark = "\u200E"

    init {
        // Opening one row's swipe actions closes any other open row.
        swipeHelper.setOpenOnlyOne(true)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Swipe state is tracked by the contact's pk, so an open row follows the contact rather
        // than the position when the list changes.
        swipeHelper.bind(holder.binding.swipeLayout, filteredList[position].pk ?: position.toString())
        holder.binding.swipeLayout.setLockDrag(lockDrag)
        holder.bindItem()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ContactListRowBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: ContactListRowBinding) : RecyclerView.ViewHolder(binding.root) {

        private var allFunctions = AllFunction(activity)
        /**
         * Captured once from the freshly inflated layout, before any bind can set the weight to 0,
         * so it holds the layout's own value for restoring later.
         */
        private val defaultAmountWeight = (binding.llTotalAmount.layoutParams as LinearLayout.LayoutParams).weight

        fun bindItem() {

            // Reads the holder's current adapter position instead of taking the position from
            // onBindViewHolder.
            val parcelablePeopleDetail = filteredList[absoluteAdapterPosition]
            var finalAmountString: String = ""
            // A note's row (CreditNoteLoader's slots) holds its contact in mobile, its record state in
            // orderNo, its total in reference and the part used or refunded in currency.
            val credit = parcelableCreditNoteDetails.filter { detail ->
                detail.mobile == parcelablePeopleDetail.pk && detail.recordState == "active"
            }
            // Each note gives its remaining amount, reference minus currency, grouped by linkId; a
            // null part counts as 0. Example: total 100 and 30 used leaves 70 under that linkId.
            val creditDetailGrouped = credit.groupBy({ it.linkId }, { (it.reference?.toDouble() ?: 0.0) - (it.currency?.toDouble() ?: 0.0) })
            val pkCreditAmount = creditDetailGrouped.mapValues { (_, value) -> value.sum() }

            // A linked map keeps insertion order, so amounts print in this order: invoice or
            // estimate keys, then keys that only have credit, then payment-only keys, then
            // referenceNo.
            val pkWiseAmountHash = linkedMapOf<String?, Double>()

            if (type == 0) {
                val invoice = parcelableInvoiceDetailArrayList.filter { detail ->
                    detail.address == parcelablePeopleDetail.pk && detail.numberPrefix != "Draft" && detail.customField == "0"
                }
                // Only non-draft invoices with customField "0" count; each adds headerText minus
                // terms under its currency key. Both fields must be non-null numbers, or the bind
                // throws.
                val invoiceDetailGrouped = invoice.groupBy({ it.currency }, { it.headerText!!.toDouble() - it.terms!!.toDouble()})
                pkWiseAmountHash.putAll(invoiceDetailGrouped.mapValues { (_, value) -> value.sum() })
            } else {
                val estimate = parcelableEstimateDetailArrayList.filter { detail ->
                    detail.companyName == parcelablePeopleDetail.pk
                }
                // Each estimate adds its full zip value under its currency key; there is no
                // deduction like the invoices have.
                val estimateDetailGrouped = estimate.groupBy({ it.currency }, { it.zip.toDouble() })
                pkWiseAmountHash.putAll(estimateDetailGrouped.mapValues { (_, value) -> value.sum() })
            }

            // A payment counts only when its vat is empty, its region is this contact and its
            // website code matches the type.
            val paymentReceive = parcelablePaymentDetailArrayList.filter { detail ->
                detail.vat == "" && detail.region == parcelablePeopleDetail.pk && ((type == 0 && detail.website == "0") || (type == 1 && detail.website == "2"))
            }
            val paymentReceiveDetailGrouped = paymentReceive.groupBy({ it.phone}, { it.zip?.toDouble() ?: 0.0 })
            val pkWiseReceive = paymentReceiveDetailGrouped.mapValues { (_, value) -> value.sum() }

            // In the time tracker package the row shows the note as a formatted duration plus the
            // hours label, and no amounts are computed.
            if (activity.packageName == "com.evdedor.timetracker") {
                if (parcelablePeopleDetail.getNote() != null && parcelablePeopleDetail.getNote() != "") {
                    finalAmountString = AllFunction.formatDuration(parcelablePeopleDetail.getNote()?.toLong() ?: 0L) + " " + preferences.getString("ShortHrsKey", "HRS")
                }
            } else {

                // Copies the map so credit, payments and the contact's own amount can be netted
                // into it.
                val pkFinalWiseAmount = pkWiseAmountHash.toMutableMap()
                for (key in pkCreditAmount.keys) {
                    if (pkFinalWiseAmount.containsKey(key)) {
                        // Credit reduces the balance under the same key. Example: invoices 500 and
                        // credit 70 give 430, and a key that only has credit gives -70.
                        pkFinalWiseAmount[key!!] = pkFinalWiseAmount[key]!! - pkCreditAmount[key]!!
                    } else {
                        pkFinalWiseAmount[key!!] = 0 - pkCreditAmount[key]!!
                    }
                }

                for (key in pkWiseReceive.keys) {
                    // Payments are subtracted the same way, starting from 0 for a new key. A null
                    // payment key is stored as "", but the lookup uses the null key, so it does
                    // not find an existing "" entry.
                    pkFinalWiseAmount[key ?: ""] = (if (pkFinalWiseAmount.containsKey(key)) pkFinalWiseAmount[key] else 0.0)!! - pkWiseReceive[key]!!
                }

                // For type 0, add the contact's own amount under its reference key
                if (parcelablePeopleDetail.getAmount() > 0.0 && parcelablePeopleDetail.getTimestamp() > 0L && type == 0) {
                    // referenceNo must be non-null here; its amount is added to any existing total
                    // under that key.
                    if (pkFinalWiseAmount.containsKey(parcelablePeopleDetail.referenceNo)) {
                        pkFinalWiseAmount[parcelablePeopleDetail.referenceNo!!] =
                            (pkFinalWiseAmount[parcelablePeopleDetail.referenceNo]
                                ?: 0.0) + parcelablePeopleDetail.getAmount()
                    } else {
                        pkFinalWiseAmount[parcelablePeopleDetail.referenceNo!!] = parcelablePeopleDetail.getAmount()
                    }
                }

                for ((key, value) in pkFinalWiseAmount) {

                    // The key is split into parts, and its first two parts go to formatCurrency
                    // together with the value, so every key must split into at least two parts.
                    val currencyKeyParts = AllFunction.splitCurrencyKey(key)
                    // The first amount is used as is. Each later one is appended after a space,
                    // and marks are added when isRtlText says only one side is right-to-left: both
                    // sides are wrapped when the earlier text is RTL, and a mark goes before the
                    // space when only the new amount is RTL.
                    finalAmountString = if (finalAmountString == "") {
                        AllFunction.formatCurrency(value.toString(), currencyKeyParts[1], true, true, currencyKeyParts[0], true, "1", getDecimal, langCode, langCountry)
                    } else {
                        val previousAmounts = finalAmountString
                        val nextAmount = AllFunction.formatCurrency(value.toString(), currencyKeyParts[1], true, true, currencyKeyParts[0], true, "1", getDecimal, langCode, langCountry)
                        if (AllFunction.isRtlText(previousAmounts) && AllFunction.isRtlText(nextAmount)) {
                            "$previousAmounts $nextAmount"
                        } else {
                            if (AllFunction.isRtlText(previousAmounts)) {
                                "$directionMark$previousAmounts$directionMark $nextAmount"
                            } else {
                                if (AllFunction.isRtlText(nextAmount)) {
                                    "$previousAmounts$directionMark $nextAmount"

                                } else {
                                    "$previousAmounts $nextAmount"
                                }
                            }
                        }
                    }
                }
            }
            // With a street set it becomes the main line and the name goes to the small line
            if (parcelablePeopleDetail.street != null && parcelablePeopleDetail.street != "") {
                binding.tvMainName.text = parcelablePeopleDetail.street
                // The small line shows addressLine2 followed by district, or the trimmed district
                // alone when addressLine2 is blank or null.
                if (parcelablePeopleDetail.addressLine2!=null) {
                    if (parcelablePeopleDetail.addressLine2!!.trim() != "") {
                        binding.tvSmall.text = "${parcelablePeopleDetail.addressLine2} ${parcelablePeopleDetail.district ?: ""}"
                    } else {
                        binding.tvSmall.text = (parcelablePeopleDetail.district ?: "").trim()
                    }
                } else {
                    binding.tvSmall.text = (parcelablePeopleDetail.district ?: "").trim()
                }
                // Shown by default, then hidden when addressLine2 is null, or when it is blank and
                // district is null or blank.
                binding.llFnameLname.visibility = View.VISIBLE
                if (parcelablePeopleDetail.addressLine2!=null) {
                    // The name line is hidden when no second line text is left; amountHidden
                    // forces it back visible.
                    if (parcelablePeopleDetail.addressLine2!!.trim() == "" && parcelablePeopleDetail.district==null ) {
                        binding.llFnameLname.visibility = View.GONE
                    } else {
                        if (parcelablePeopleDetail.addressLine2!!.trim() == "" && (parcelablePeopleDetail.district ?: "").trim() == "") {
                            binding.llFnameLname.visibility = View.GONE
                        }
                    }
                } else {
                    binding.llFnameLname.visibility = View.GONE
                }

            } else {
                // Otherwise the name is the main line
                if (parcelablePeopleDetail.addressLine2!=null) {
                    if (parcelablePeopleDetail.addressLine2!!.trim() != "")
                        binding.tvMainName.text = "${parcelablePeopleDetail.addressLine2} ${parcelablePeopleDetail.district ?: ""}"
                    else
                        binding.tvMainName.text = (parcelablePeopleDetail.district ?: "").trim()
                } else {
                    binding.tvMainName.text = (parcelablePeopleDetail.district ?: "").trim()

                }
                // Cleared because holders are recycled and may still show text from a row that had
                // a street.
                binding.tvSmall.text = ""


            }

            // With amounts hidden, the amount column's weight drops to zero so the name area takes
            // the full width; the layout's weight is restored once amountHidden is false.
            if (amountHidden) {
                binding.tvTotalAmount.visibility = View.GONE
                binding.llFnameLname.visibility = View.VISIBLE
                val params = binding.llTotalAmount.layoutParams as LinearLayout.LayoutParams
                params.weight = 0.0f
                binding.llTotalAmount.layoutParams = params
            } else {
                binding.tvTotalAmount.visibility = View.VISIBLE
                val params = binding.llTotalAmount.layoutParams as LinearLayout.LayoutParams
                params.weight = defaultAmountWeight
                binding.llTotalAmount.layoutParams = params
                binding.tvTotalAmount.text = finalAmountString
            }

            if(selectionMode){
                // The dark-mode default theme uses a fixed selected colour; otherwise the stored
                // theme colour is used. A stored value other than the default theme must be a
                // colour string that Color.parseColor accepts.
                val themeColor = if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME && AllFunction.isDarkMode(itemView.context)) {
                    ContextCompat.getColor(activity, R.color.blackSelected)
                } else {
                    if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME) {
                        allFunctions.getDefaultThemeColor(activity)
                    } else {
                        Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
                    }
                }
                binding.layoutCheckBox.visibility = View.VISIBLE
                binding.checkBox.isChecked = multipleSelectionPk.contains(parcelablePeopleDetail.pk)
                // Writes the checkbox state back to the model on every bind, so the list items'
                // selected flags match multipleSelectionPk.
                filteredList[absoluteAdapterPosition].selected = binding.checkBox.isChecked
                if(binding.checkBox.isChecked){
                    // A checked row gets the theme colour at alpha 40 as a light tint.
                    binding.mainLayout.setBackgroundColor(AllFunction.applyAlpha(40, themeColor))
                }
                else{
                    binding.mainLayout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                }

            }
            else{
                binding.checkBox.isChecked = false
                binding.layoutCheckBox.visibility = View.GONE
                filteredList[absoluteAdapterPosition].selected = false
                binding.mainLayout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            }
            

            binding.mainLayout.setOnClickListener {  
              // A click can arrive while the row is being removed and has no position; such clicks
              // are ignored.
              if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
              if(selectionMode){
                  listener.onItemSelected(filteredList[absoluteAdapterPosition].pk ?: "", absoluteAdapterPosition)
              }
                else{
                  listener.onItemClick(absoluteAdapterPosition)
                }
            }
            // Setting isChecked during a later bind runs before this listener is replaced, so the
            // old listener fires then; the isPressed check passes on only changes the user made by
            // touch.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
               if(binding.checkBox.isPressed && absoluteAdapterPosition != RecyclerView.NO_POSITION) listener.onItemSelected(filteredList[absoluteAdapterPosition].pk ?: "", absoluteAdapterPosition)

            }

            // The open contact is highlighted only on a landscape tablet and outside selection
            // mode. Every other branch resets colours, because a recycled row may still carry the
            // highlight.
            if (selectedPk != "" && !selectionMode) {
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && AllFunction.isTablet(activity)) {
                    if (selectedPk == parcelablePeopleDetail.pk) {
                        if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME) {
                            binding.mainLayout.setBackgroundColor(allFunctions.getDefaultThemeColor(activity))
                        } else {
                            binding.mainLayout.setBackgroundColor(AllFunction.getThemeColor(255))
                        }
                        binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.white))
                        binding.tvSmall.setTextColor(ContextCompat.getColor(activity, R.color.white))
                        binding.tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    } else {
                        itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                        binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.black))
                        binding.tvSmall.setTextColor(ContextCompat.getColor(activity, R.color.pos_50_alpha))
                        binding.tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                    }
                } else {
                    itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                    binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.black))
                    binding.tvSmall.setTextColor(ContextCompat.getColor(activity, R.color.pos_50_alpha))
                    binding.tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
                }
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                binding.tvMainName.setTextColor(ContextCompat.getColor(activity, R.color.black))
                binding.tvSmall.setTextColor(ContextCompat.getColor(activity, R.color.pos_50_alpha))
                binding.tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
            }

            // Posted so it runs after layout, when measuredHeight holds the row's real height;
            // both swipe buttons are sized to that height minus 1.
            binding.mainLayout.post{
                val deleteParams = binding.layoutDelete.layoutParams
                deleteParams.height = binding.mainLayout.measuredHeight -1
                binding.layoutDelete.layoutParams = deleteParams
                val sendParams = binding.layoutSend.layoutParams
                sendParams.height = binding.mainLayout.measuredHeight -1
                binding.layoutSend.layoutParams = sendParams

                // Rows in these trash or deleted states get icons for permanent delete and moving
                // back to active; other rows get the trash icon and, when category is "2", the
                // unarchive icon instead of archive.
                if (parcelablePeopleDetail.customField6 == "Ctrash" || parcelablePeopleDetail.customField6 == "Vtrash" || parcelablePeopleDetail.customField6 == "deleted") {
                    binding.imgDelete.setImageResource(R.drawable.ic_delete_white_outline)
                    binding.imgSend.setImageResource(R.drawable.ic_move_to_active_white)
                } else {
                    binding.imgDelete.setImageResource(R.drawable.ic_trash_white)
                    if (parcelablePeopleDetail.getCategory() == "2") {
                        binding.imgSend.setImageResource(R.drawable.ic_outline_unarchive_white)
                    } else {
                        binding.imgSend.setImageResource(R.drawable.ic_outline_archive_white)
                    }
                }

                binding.layoutPayment.visibility = View.GONE
                binding.layoutPrint.visibility = View.GONE
            }

            // Read-only contact permission hides the delete button; every other level shows it
            // again on a recycled row.
            if (AppConstants.userPermissions.contact == AccessLevel.readOnly()) binding.layoutDelete.visibility = View.GONE
            else binding.layoutDelete.visibility = View.VISIBLE

            binding.layoutDelete.setOnClickListener {
                // Action 0 comes from the delete button and action 1 from the send button; the
                // listener decides what each one does.
                listener.onItemAction(0, parcelablePeopleDetail)
            }
            binding.layoutSend.setOnClickListener {
                listener.onItemAction(1, parcelablePeopleDetail)
            }

        }
    }


    /**
     * Only hands the current filtered list to the listener; the adapter's own selection changes
     * when the caller assigns or updates it.
     */
    fun selectAllItems(selected:Boolean) {
        listener.onSelectAllChanged(selected, filteredList)

    }

    fun clearSelection(){
        // Goes through the copying setter, which does not notify, so checkmarks clear only when
        // rows are next bound, for example by setting selectionMode.
        multipleSelectionPk = arrayListOf()
    }

    fun updateSelection(multipleSelectionPk: ArrayList<String>, position: Int){
        // Stores a copy of the caller's list, then redraws just the one changed row.
        this.multipleSelectionPk = ArrayList(multipleSelectionPk)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = filteredList.size

    /**
     * Callbacks from the rows: plain taps, selection toggles with the contact's pk, select all,
     * and swipe actions 0 and 1.
     */
    interface OnItemActionListener {
        fun onItemClick(position: Int)
        fun onItemSelected(pk:String, position: Int)
        fun onSelectAllChanged(selected:Boolean, list: ArrayList<PeopleDetail>)
        fun onItemAction(action: Int, model: PeopleDetail)
    }
}
