/*
 * Backs a RecyclerView list of payments with text search, bulk selection, per-currency totals and
 * swipe-revealed row actions. allPayments holds the full set, and the filter builds a subset into
 * visiblePayments, which every bind, click and summary reads. Each bind fills the row's text,
 * wires clicks, the checkbox and the print, preview, send and delete buttons to
 * PaymentItemListener, and posts a runnable that sizes the action buttons once the row is
 * measured. Bulk mode is read from the static PaymentFragment.isBulkMode flag. Selection toggles
 * are copied into allPayments by pk. updateSummary runs after filtering or select-all, recomputes
 * the count and the totals, and reports them through onSummaryUpdated.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Payment.PaymentFragment
import com.evdedor.Utility.SwipeActions.SwipeActionHelper
import com.evdedor.Utility.SwipeActions.SwipeRevealLayout
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ParcelablePaymentDetails
import com.evdedor.miandroid.R
import constants.AppConstants
import db.PermissionLevels
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Takes the full payment list, the pk of the row to highlight, and two screen codes that choose
 * the document prefix, the delete permission and the summary title.
 */
class PaymentListAdapter(
    private val activity: Activity,
    parcelablePaymentDetails: ArrayList<ParcelablePaymentDetails>,
    selectedPk: String,
    private val screenType: Int,
    private val subType: Int,
    private val listener: PaymentItemListener
) : RecyclerView.Adapter<PaymentListAdapter.PaymentViewHolder>(), Filterable {

    /**
     * Supplies the translated labels ("No Notes", payment titles) and the theme colour setting
     * read during binding and summary.
     */
    private val preferences: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    /**
     * Both fields start as the same list object, so until the first filter runs, changes made
     * through one show through the other.
     */
    val allPayments: ArrayList<ParcelablePaymentDetails> = parcelablePaymentDetails
    /**
     * Replaced by the filtered subset in publishResults. Positions passed to callbacks index this
     * list, not allPayments.
     */
    var visiblePayments: ArrayList<ParcelablePaymentDetails> = parcelablePaymentDetails

    /**
     * Written as a side effect of computeTotalAmount and read right after it by updateSummary, so
     * it must be recomputed before it is used.
     */
    private var count = 0
    /**
     * View.GONE when no payments are visible, otherwise View.VISIBLE. Passed to onSummaryUpdated
     * so the host can hide its summary bar.
     */
    private var visibility = 0
    private var thousandsSeparator = ""
    private var decimalSeparator = ""
    private var currencyFormat = ""
    /**
     * Scratch fields overwritten on every bind with the current row's currency code and its split
     * prefix and suffix.
     */
    private var transactionId = ""
    private var transactionPrefix = ""
    private var transactionSuffix = ""
    /**
     * pk of the row drawn highlighted in landscape outside bulk mode. Empty means no row is
     * highlighted.
     */
    private var selectedPk = ""

    private val allFunction: AllFunction
    private val swipeStateManager: SwipeActionHelper
    private var bulkMode: Boolean
    private val currencyParts: Array<String>

    /**
     * Callbacks to the host screen. Action ids sent by the row buttons are 0 print, 1 send, 2
     * preview and 3 delete.
     */
    interface PaymentItemListener {
        fun onItemClick(records: ArrayList<ParcelablePaymentDetails>, position: Int)
        fun onActionClick(id: String, action: Int)
        fun onSelectAllChanged(selected: Boolean, visible: ArrayList<ParcelablePaymentDetails>, all: ArrayList<ParcelablePaymentDetails>)
        fun onSelectionChanged(records: ArrayList<ParcelablePaymentDetails>)
        fun onSummaryUpdated(visibility: Int, label: String, total: String, count: Int)
    }

    /**
     * Reads the app's number-format settings once, so every row and total in this adapter uses the
     * same separators.
     */
    init {
        this.selectedPk = selectedPk
        allFunction = AllFunction(activity)
        val scs = AllFunction.toDecimalPlacesRoundID()
        // The settings string is comma-separated: part 0 is the currency format, part 1 the
        // thousands separator and part 2 the decimal separator. Fewer than three parts makes the
        // indexing below throw.
        currencyParts = Regex(",").split(scs, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        currencyFormat = currencyParts[0]
        decimalSeparator = currencyParts[2]
        thousandsSeparator = currencyParts[1]
        swipeStateManager = SwipeActionHelper().apply { setOpenOnlyOne(true) }
        bulkMode = false
    }

    /**
     * Each call returns a new Filter. Android runs performFiltering on a worker thread and
     * publishResults on the main thread, which is why only publishResults touches adapter state.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A row is kept if the lower-cased pattern occurs in any of its text fields. The
             * continue after each match keeps a row from being added twice. An empty pattern
             * matches every row, because every string contains "".
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                val filtered = ArrayList<ParcelablePaymentDetails>()
                val locale = Locale.getDefault()
                val pattern = constraint.toString().lowercase(locale)
                for (row in allPayments) {
                    val paymentType = (row.paymentType ?: "").lowercase(locale)
                    if (paymentType.contains(pattern)) {
                        filtered.add(row); continue
                    }
                    // A missing amount is searched as "0", so typing 0 also matches payments with
                    // no amount.
                    val amount = (row.amount ?: "0").lowercase(locale)
                    if (amount.contains(pattern)) {
                        filtered.add(row); continue
                    }
                    val lastName = (row.getLastName() ?: "").lowercase(locale)
                    if (lastName.contains(pattern)) {
                        filtered.add(row); continue
                    }
                    val companyName = (row.getCompanyName() ?: "").lowercase(locale)
                    if (companyName.contains(pattern)) {
                        filtered.add(row); continue
                    }
                    val documentNumbers = (row.getDocumentNumbers() ?: "").lowercase(locale)
                    if (documentNumbers.contains(pattern)) {
                        filtered.add(row); continue
                    }
                    val firstName = (row.getFirstName() ?: "").lowercase(locale)
                    if (firstName.contains(pattern)) {
                        filtered.add(row); continue
                    }
                    val notes = (row.getNotes() ?: "").lowercase(locale)
                    if (notes.contains(pattern)) {
                        filtered.add(row); continue
                    }
                    val paymentNumber = (row.getPaymentNumber() ?: "").lowercase(locale)
                    if (paymentNumber.contains(pattern)) {
                        filtered.add(row); continue
                    }
                    // Joining first, last, first lets a search such as "f l" (first then last) or
                    // "l f" (last then first) match across the two name fields.
                    val key = (firstName + " " + lastName + " " + firstName).lowercase(locale)
                    if (key.contains(pattern)) {
                        filtered.add(row); continue
                    }
                }
                results.values = filtered
                return results
            }

            /**
             * Only a non-null result list replaces visiblePayments. The redraw and the
             * recalculated totals then reflect the filtered rows.
             */
            override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
                if (results?.values != null) {
                    @Suppress("UNCHECKED_CAST")
                    visiblePayments = results.values as ArrayList<ParcelablePaymentDetails>
                    notifyDataSetChanged()
                    updateSummary()
                }
            }
        }
    }

    override fun getItemCount(): Int = visiblePayments.size

    /**
     * The listener sets the selected flags across both lists. The adapter then redraws the
     * checkboxes and recomputes the summary from the new flags.
     */
    fun selectAll(selected: Boolean) {
        listener.onSelectAllChanged(selected, visiblePayments, allPayments)
        notifyDataSetChanged()
        updateSummary()
    }

    /**
     * Sums amounts per currency code and formats them into one display string. In bulk mode only
     * selected rows count. Outside bulk mode every visible row counts. Amounts use a comma or a
     * dot as the decimal mark. For example, "10,00" and "5,5" in the same currency become 10.0 +
     * 5.5 = 15.5. An amount that does not parse as a number throws NumberFormatException.
     */
    fun computeTotalAmount(): String {
        count = 0
        val totalsByCurrency = HashMap<String, CurrencyTotal>()
        var anyCounted = false

        for (index in visiblePayments.indices) {
            // Outside bulk mode the condition is always true. In bulk mode it is true only for
            // rows whose checkbox is set.
            if (!PaymentFragment.isBulkMode || visiblePayments[index].selected) {
                count++
                val payment = visiblePayments[index]
                val amountText = Regex(",").replace(payment.amount ?: "0", ".").toDouble()
                // The currency code is the map key, and a missing code groups under "". The first
                // payment in a currency creates its CurrencyTotal, and later ones add to it.
                val summary = if (totalsByCurrency.containsKey(payment.currency ?: "")) totalsByCurrency[payment.currency ?: ""]!! else CurrencyTotal()
                summary.total += amountText
                totalsByCurrency[payment.currency ?: ""] = summary
                anyCounted = true
            }
        }

        // Nothing counted (no selection in bulk mode): total over all visible payments
        if (!anyCounted) {
            // count is still 0 here, so after this loop it equals the number of visible rows. With
            // an empty list both loops add nothing, and count stays 0.
            for (index in visiblePayments.indices) {
                count++
                val payment = visiblePayments[index]
                val amountText = (payment.amount?.let { Regex(",").replace(it, ".") } ?: "0.0").toDouble()
                val summary = if (totalsByCurrency.containsKey(payment.currency ?: "")) totalsByCurrency[payment.currency ?: ""]!! else CurrencyTotal()
                summary.total += amountText
                totalsByCurrency[payment.currency ?: ""] = summary
            }
        }

        // The helper turns the per-currency map into the displayed total using the separators and
        // format read in init.
        return AllFunction.getCurrencySybmolByCode(activity, totalsByCurrency, decimalSeparator, thousandsSeparator, currencyFormat)
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        // The swipe state is bound before the bounds check and keyed by the payment's pk (by
        // position only for a row past the end).
        swipeStateManager.bind(holder.swipeLayout, visiblePayments.getOrNull(position)?.pk ?: position.toString())
        // Swiping is locked for users whose invoice permission is view-only, so they cannot reach
        // the row's action buttons.
        holder.swipeLayout.setLockDrag(AppConstants.userPermissions.invoice == PermissionLevels.viewOnlyLevel())

        if (visiblePayments.size <= position) return

        // Customer text
        if (visiblePayments[position].getCompanyName() != null && !visiblePayments[position].getCompanyName()!!.equals("", ignoreCase = true)) {
            holder.customerText.text = visiblePayments[position].getCompanyName()
        } else {
            var customer = visiblePayments[position].getLastName()
            if (visiblePayments[position].getFirstName() != null && !visiblePayments[position].getFirstName()!!.equals("", ignoreCase = true)) {
                customer = visiblePayments[position].getFirstName().toString() + " " + visiblePayments[position].getLastName()
            }
            holder.customerText.text = customer
        }

        // The old listener is removed before isChecked is set below. Otherwise setting the
        // recycled checkbox's state would fire the previous row's listener and toggle that row's
        // selection.
        holder.checkBox.setOnCheckedChangeListener(null)

        if (PaymentFragment.isBulkMode) {
            holder.checkBox.visibility = View.VISIBLE
        } else {
            holder.checkBox.visibility = View.GONE
        }

        holder.checkBox.isChecked = visiblePayments[position].selected

        holder.numberText.text = "#" + visiblePayments[position].getPaymentNumber()

        holder.typeText.text = AllFunction.getPaymentTypeLabel(visiblePayments[position].paymentType)

        var sType = ""
        var numbers = ""

        // The document prefix depends on the app package. Outside that package every row is "ORD".
        // Inside it, document type "1" gives "SR", the listed screen codes give "BILL", and
        // anything else gives "INV".
        if (activity.packageName == "com.evdedor.miandroid") {
            sType = if (visiblePayments[position].getDocumentType().equals("1")) {
                "SR"
            } else if (screenType == 19 || screenType == 17 || subType == 19) {
                "BILL"
            } else {
                "INV"
            }
        } else {
            sType = "ORD"
        }

        if (visiblePayments[0].getDocumentType().equals("3")) {
            sType = "BILL"
        }

        // Build bill/order numbers string
        if (visiblePayments[position].getDocumentNumbers().toString().contains(",")) {
            val stringArray = Regex(",").split(visiblePayments[position].getDocumentNumbers().toString(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            val csTypeNumbers = StringBuilder()
            for (f in stringArray) {
                var newStr = f
                if (csTypeNumbers.length > 0) csTypeNumbers.append(",")
                // When an entry already starts with the prefix, that prefix is dropped so it is
                // not doubled. With INV, "INV12" stays "INV12" instead of
                // becoming "INVINV12".
                if (f.startsWith(sType)) newStr = f.substring(sType.length)
                csTypeNumbers.append(sType).append(newStr)
            }
            numbers = csTypeNumbers.toString()
        } else {
            numbers = sType + " " + visiblePayments[position].getDocumentNumbers()
        }

        // Notes
        if (visiblePayments[position].getNotes() != null && !visiblePayments[position].getNotes()!!.equals("", ignoreCase = true)) {
            holder.notesText.text = visiblePayments[position].getNotes()
            if (!visiblePayments[position].getDocumentNumbers().isNullOrEmpty()) {
                holder.notesText.text = "$numbers ${visiblePayments[position].getNotes() ?: ""}"
            }
        } else if (visiblePayments[position].getTransactionId() != null && !visiblePayments[position].getTransactionId()!!.equals("", ignoreCase = true)) {
            holder.notesText.text = "Transaction ID: " + visiblePayments[position].getTransactionId()
            if (!visiblePayments[position].getDocumentNumbers().isNullOrEmpty()) {
                holder.notesText.text = "$numbers Transaction ID: ${visiblePayments[position].getTransactionId() ?: ""}"
            }
        } else {
            holder.notesText.text = preferences.getString("NoNotesKeyMsg", "No Notes")
            if (!visiblePayments[position].getDocumentNumbers().isNullOrEmpty()) {
                holder.notesText.text = numbers
            }
        }

        // Date
        var strDate = visiblePayments[position].getPaymentDate()
        if (strDate == null || strDate.equals("", ignoreCase = true)) {
            val calendar = Calendar.getInstance()
            val date = calendar.time
            calendar.time = date
            strDate = AllFunction.getDateMillis(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
        }
        holder.dateText.text = AllFunction.formatDate(strDate.toLong(), 2, 1, 0, false, decimalSeparator, thousandsSeparator)

        // Amount in the payment's currency
        transactionId = visiblePayments[position].currency ?: ""
        // The currency code is split into prefix and suffix, and the prefix is passed to
        // formatAmount as the symbol shown with the amount.
        val splitId = AllFunction.splitCurrency(transactionId)
        transactionPrefix = splitId[0]
        transactionSuffix = splitId[1]
        // A comma decimal mark becomes a dot before formatting, the same way as in
        // computeTotalAmount.
        val amount = Regex(",").replace(visiblePayments[position].amount ?: "", ".")
        holder.amountText.text = AllFunction.formatAmount(amount, "", false, false, transactionPrefix, true, "", currencyFormat, decimalSeparator, thousandsSeparator)

        // Click listener — toggles selection in bulk mode, opens item otherwise
        holder.mainLayout.setOnClickListener {
            if (PaymentFragment.isBulkMode) {
                if (!visiblePayments[position].selected) {
                    holder.checkBox.isChecked = true
                    visiblePayments[position].selected = true
                    for (i in allPayments.indices) {
                        if (visiblePayments[position].pk.equals(allPayments[i].pk, ignoreCase = true)) {
                            allPayments[i].selected = true
                        }
                    }
                } else {
                    holder.checkBox.isChecked = false
                    visiblePayments[position].selected = false
                    for (i in allPayments.indices) {
                        if (visiblePayments[position].pk.equals(allPayments[i].pk, ignoreCase = true)) {
                            allPayments[i].selected = false
                        }
                    }
                }
                listener.onSelectionChanged(visiblePayments)
            } else {
                listener.onItemClick(visiblePayments, position)
            }
        }

        // Checkbox listener
        holder.checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (PaymentFragment.isBulkMode) {
                    if (!visiblePayments[position].selected) {
                        holder.checkBox.isChecked = true
                        visiblePayments[position].selected = true
                        for (i in allPayments.indices) {
                            if (visiblePayments[position].pk.equals(allPayments[i].pk, ignoreCase = true)) {
                                allPayments[i].selected = true
                            }
                        }
                    } else {
                        holder.checkBox.isChecked = false
                        visiblePayments[position].selected = false
                        for (i in allPayments.indices) {
                            if (visiblePayments[position].pk.equals(allPayments[i].pk, ignoreCase = true)) {
                                allPayments[i].selected = false
                            }
                        }
                    }
                    listener.onSelectionChanged(visiblePayments)
                } else {
                    listener.onItemClick(visiblePayments, position)
                }
            }
        })

        // Selected state highlighting
        if (selectedPk.isEmpty() || PaymentFragment.isBulkMode
            || activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        ) {
            applyRowTheme(holder, false)
        } else {
            if (selectedPk.equals(visiblePayments[position].pk, ignoreCase = true)) {
                applyRowTheme(holder, true)
            } else {
                applyRowTheme(holder, false)
            }
        }

        // Posted so it runs after layout, when mainLayout has a measured height to copy.
        holder.mainLayout.post(RowHeightUpdater(holder))

        holder.sendButton.setOnClickListener {
            listener.onActionClick(visiblePayments[position].pk, 1)
        }
        holder.previewButton.setOnClickListener {
            listener.onActionClick(visiblePayments[position].pk, 2)
        }
        holder.printButton.setOnClickListener {
            listener.onActionClick(visiblePayments[position].pk, 0)
        }

        // For the screen code 19, the bill permission decides whether the delete button is shown.
        // For other screens, full invoice permission makes it visible.
        if (screenType == 19) {
            holder.deleteButton.visibility = if (AppConstants.userPermissions.bill == PermissionLevels.fullAccessLevel()) View.VISIBLE else View.GONE
        } else {
            if (AppConstants.userPermissions.invoice == PermissionLevels.fullAccessLevel()) {
                holder.deleteButton.visibility = View.VISIBLE
            }
        }

        holder.deleteButton.setOnClickListener {
            listener.onActionClick(visiblePayments[position].pk, 3)
        }
    }

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches row views itself. The parent
     * still supplies layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_list_row, parent, false)
        return PaymentViewHolder(view)
    }

    /**
     * Call after visiblePayments or any selected flags change. It computes the totals first,
     * because that call also sets count, which the title uses. One counted row gives "1 Payment"
     * and three give "3 Payments". Screen code 89 uses the unsettled-payment labels instead.
     */
    fun updateSummary() {
        val strCount: String

        visibility = if (visiblePayments.size == 0) View.GONE else View.VISIBLE
        val totalAmount = computeTotalAmount()

        if (screenType == 89) {
            val title = if (count == 1) {
                "$count ${preferences.getString("UnsettledPaymentTitleKey", "Unsettled Payment")}"
            } else {
                "$count ${preferences.getString("UnsettledPaymentsTitleKey", "Unsettled Payments")}"
            }
            strCount = title
        } else {
            val title = if (count == 1) {
                "$count ${preferences.getString("PaymentKey", "Payment")}"
            } else {
                "$count ${preferences.getString("PaymentsKey", "Payments")}"
            }
            strCount = title
        }

        // The last argument is the number of visible rows, while the title uses count, which in
        // bulk mode is the number of selected rows.
        listener.onSummaryUpdated(visibility, strCount, totalAmount, visiblePayments.size)
    }

    /**
     * Changes the highlighted row and redraws all rows, so the old highlight is cleared and the
     * new one is applied.
     */
    fun setSelectedPk(selectedPk: String) {
        this.selectedPk = selectedPk
        notifyDataSetChanged()
    }

    /**
     * A selected row gets the theme background with white text. It uses colorPrimary when the
     * saved theme equals the default, and the custom theme colour otherwise. Unselected rows go
     * back to a white background with dark or faded text.
     */
    private fun applyRowTheme(holder: PaymentViewHolder, selected: Boolean) {
        if (selected) {
            if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                holder.mainLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            } else {
                val color = AllFunction.getThemeColor(255)
                holder.mainLayout.setBackgroundColor(color)
            }
            holder.customerText.setTextColor(ContextCompat.getColor(activity, R.color.white))
            holder.dateText.setTextColor(ContextCompat.getColor(activity, R.color.white))
            holder.numberText.setTextColor(ContextCompat.getColor(activity, R.color.white))
            holder.notesText.setTextColor(ContextCompat.getColor(activity, R.color.white))
            holder.amountText.setTextColor(ContextCompat.getColor(activity, R.color.white))
            holder.typeText.setTextColor(ContextCompat.getColor(activity, R.color.white))
        } else {
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            holder.customerText.setTextColor(ContextCompat.getColor(activity, R.color.black))
            holder.dateText.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
            holder.numberText.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
            holder.notesText.setTextColor(ContextCompat.getColor(activity, R.color.pos_50_alpha))
            holder.amountText.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
            holder.typeText.setTextColor(ContextCompat.getColor(activity, R.color.pos_90_alpha))
        }
    }

    /**
     * Running sum for one currency code in computeTotalAmount. Only total is written by this
     * adapter.
     */
    inner class CurrencyTotal {
        var total: Double = 0.0
        var groupKey: String = ""
        var groupLabel: String = ""
    }

    /**
     * Holds the row's views, looked up once per inflated view and reused as RecyclerView recycles
     * the row.
     */
    inner class PaymentViewHolder(private val rowView: View) : RecyclerView.ViewHolder(rowView) {
        val customerText: TextView = rowView.findViewById(R.id.tvCustomer)
        val dateText: TextView = rowView.findViewById(R.id.date_textView)
        val numberText: TextView = rowView.findViewById(R.id.tvNumber)
        val amountText: TextView = rowView.findViewById(R.id.amt_textView)
        val typeText: TextView = rowView.findViewById(R.id.type_textView)
        val notesText: TextView = rowView.findViewById(R.id.notes_textView)
        val checkBox: CheckBox = rowView.findViewById(R.id.pay_checkBox)
        val mainLayout: RelativeLayout = rowView.findViewById(R.id.relative_main)
        val printButton: LinearLayout = rowView.findViewById(R.id.layoutPrint)
        val previewButton: LinearLayout = rowView.findViewById(R.id.layoutPreview)
        val sendButton: LinearLayout = rowView.findViewById(R.id.layoutSend)
        val deleteButton: LinearLayout = rowView.findViewById(R.id.layoutDelete)
        val swipeLayout: SwipeRevealLayout = rowView.findViewById(R.id.swipeLayout)
    }

    /**
     * Makes the four action buttons one pixel shorter than the row, so a row measured at 120 px
     * gets 119 px buttons. Reassigning layoutParams makes each button lay out again at the new
     * height.
     */
    class RowHeightUpdater(private val holder: PaymentViewHolder) : Runnable {
        override fun run() {
            val deleteParams = holder.deleteButton.layoutParams
            deleteParams.height = holder.mainLayout.measuredHeight - 1
            holder.deleteButton.layoutParams = deleteParams

            val sendParams = holder.sendButton.layoutParams
            sendParams.height = holder.mainLayout.measuredHeight - 1
            holder.sendButton.layoutParams = sendParams

            val previewParams = holder.previewButton.layoutParams
            previewParams.height = holder.mainLayout.measuredHeight - 1
            holder.previewButton.layoutParams = previewParams

            val printParams = holder.printButton.layoutParams
            printParams.height = holder.mainLayout.measuredHeight - 1
            holder.printButton.layoutParams = printParams
        }
    }
}
