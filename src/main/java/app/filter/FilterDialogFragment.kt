/*
 * Shows a dialog where the user picks which dashboard sections to include, a date range preset and
 * a set of contacts, then hands that choice back to the fragment that opened it. The caller passes
 * the current filter in the arguments bundle. onCreateDialog builds the window, onCreateView
 * inflates the layout, and onViewCreated runs loadArguments, which fills the labels, checkboxes
 * and summaries. Picking a date or contacts opens a child dialog, whose result comes back through
 * onActivityResult under request code 122 or 1222 and updates the shared fields. Done returns the
 * ticked checkboxes; back returns the original setting list with the current date and contact
 * choices.
 */
package app.filter

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import app.binding.DashboardFilterBinding
import com.evdedor.Fragments.BaseFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CustomerItem
import com.evdedor.miandroid.R

import java.util.Calendar

/**
 * The dialog's state is kept in the fields below. They are filled from the arguments, changed by
 * the child dialogs' results, and copied into the result Intent or back into the arguments.
 */
class FilterDialogFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned in onCreateView and never cleared here, so it is non-null only from onCreateView
     * onward.
     */
    private var binding: DashboardFilterBinding? = null
    /**
     * Assigned in onCreateDialog. updateDateFilterLabel reads isShowing on it, so that method
     * throws if it runs before the dialog is built.
     */
    private lateinit var myDialog: Dialog
    /**
     * Range start in epoch milliseconds. It defaults to the current time when the argument or
     * result extra is absent.
     */
    private var fromDate: Long = 0
    /**
     * Range end in epoch milliseconds, with the same current-time default as fromDate.
     */
    private var toDate: Long = 0
    /**
     * After loadArguments this holds the caller's original "settingList", not the ticked boxes.
     * The back button returns it unchanged.
     */
    private var settingList = ArrayList<String>()
    /**
     * Built only by collectSelectedSettings from the checkbox states. The done button sends it,
     * and the tablet rotation path sends it into the arguments.
     */
    private var tempSettingList = ArrayList<String>()
    private var selectedContacts = ArrayList<CustomerItem>()
    /**
     * Holds the same text as one of the R.string.menu_* resources, which updateDateFilterLabel
     * compares against. Any other value is shown as "All".
     */
    private var dateFilter = ""

    /**
     * Throws NullPointerException if called before onCreateView has assigned binding.
     */
    private fun getBinding(): DashboardFilterBinding {
        return binding!!
    }

    /**
     * Reads the caller's filter into the fields and sets up the whole view from it. The order
     * matters: boxes are ticked from one list before settingList is replaced by the original list
     * further down.
     */
    private fun loadArguments() {
        // Arguments are required, and the keys "settingList", "dateFilter" and
        // "selectedContactList" must be present, or the !! calls throw.
        val args = arguments!!
        // "checkedSettingList" is only written by onConfigurationChanged. It wins when present, so
        // a re-shown tablet dialog restores the boxes the user had ticked. Otherwise the caller's
        // list is used.
        settingList = args.getStringArrayList("checkedSettingList") ?: args.getStringArrayList("settingList")!!
        fromDate = args.getLong("FROM", Calendar.getInstance().timeInMillis)
        toDate = args.getLong("TO", Calendar.getInstance().timeInMillis)
        // Unlike the dates, the preset name has no default and must be supplied.
        dateFilter = args.getString("dateFilter")!!
        selectedContacts = args.getParcelableArrayList("selectedContactList")!!

        // Each label is read from preferences under its key, with the English text as the fallback
        // when the key is absent.
        getBinding().layoutDateFilter.visibility = View.VISIBLE
        getBinding().tvDateFilterHeader.text =
            preferences.getString("DateFilterKey", "Date Filter")
        getBinding().tvHeader.text = preferences.getString("FilterKey", "Filter")
        getBinding().tvContactHeader.text = preferences.getString("PeoplesKey", "Contacts")
        getBinding().tvSettingHeader.text =
            preferences.getString("SummaryTitleKey", "Summary")
        getBinding().checkBoxOutStanding.text =
            preferences.getString("OutStandingSimpleKey", "Outstanding")
        getBinding().checkBoxNetProfit.text = preferences.getString("NetProfitKey", "Net Profit")
        getBinding().checkBoxInvoices.text = preferences.getString("SalesKey", "Sales")
        getBinding().checkBoxProformaInvoices.text =
            preferences.getString("ProformaInvoicesKey", "Proforma Invoices")
        getBinding().checkBoxPayments.text =
            preferences.getString("PaymentReceivedTitleKey", "Payment Received")
        getBinding().checkBoxEstimates.text = preferences.getString("EstimatesKey", "Estimates")
        getBinding().checkBoxExpenses.text = preferences.getString("ExpensesKey", "Expenses")
        getBinding().checkBoxPurchaseOrder.text = preferences.getString("PurchaseKey", "Purchase Orders")
        getBinding().checkBoxBill.text = preferences.getString("BillsTitleKey", "Bills")
        getBinding().checkBoxPaymentMade.text = preferences.getString("PaymentMadeTitleKey", "Payment Made")
        getBinding().checkBoxDebitNote.text = preferences.getString("DebitNoteTitleKey", "Debit Note")
        getBinding().checkBoxOverdue.text = preferences.getString("OverdueKey", "Overdue")
        getBinding().checkBoxCredit.text = preferences.getString("CreditNotesKey", "Credit Notes")
        getBinding().checkBoxDraft.text = preferences.getString("DraftInvoiceKey", "Draft Invoices")
        getBinding().checkBoxTimeLog.text = preferences.getString("TimeLogsKey", "Time Logs")
        // This box is labelled with the charts title but stores the token "Sales". The invoices
        // box above is labelled "Sales" but stores "Invoices", so labels and tokens must not be
        // confused.
        getBinding().checkBoxSales.text = preferences.getString("ChartsTitleKey", "Charts")
        getBinding().checkBoxTopCustomers.text = preferences.getString("TopCustomer", "Top Customers")
        getBinding().checkBoxTopVendors.text = preferences.getString("TopVendorsTitleKey", "Top Vendors")
        getBinding().checkBoxTopProducts.text = preferences.getString("TopProductTitleKey", "Top Products")
        getBinding().checkBoxRecentActivity.text = preferences.getString("RecentActivitesKey", "Recent Activities")
        getBinding().checkBoxTimer.text = preferences.getString("TimerLableKey", "Timer")
        getBinding().checkBoxToday.text = preferences.getString("TodayKey", "Today")
        getBinding().checkBoxThisWeek.text = preferences.getString("FilterThisWeek", "This Week")
        getBinding().checkBoxThisMonth.text = preferences.getString("FilterThisMonth", "This Month")
        getBinding().checkBoxAll.text = preferences.getString("AllKey", "All")
        // Listeners are attached before the boxes are ticked below, so they fire for every box
        // that starts checked.
        getBinding().checkBoxOutStanding.setOnCheckedChangeListener(this)
        getBinding().checkBoxNetProfit.setOnCheckedChangeListener(this)
        getBinding().checkBoxInvoices.setOnCheckedChangeListener(this)
        getBinding().checkBoxProformaInvoices.setOnCheckedChangeListener(this)
        getBinding().checkBoxPayments.setOnCheckedChangeListener(this)
        getBinding().checkBoxEstimates.setOnCheckedChangeListener(this)
        getBinding().checkBoxExpenses.setOnCheckedChangeListener(this)
        getBinding().checkBoxPurchaseOrder.setOnCheckedChangeListener(this)
        getBinding().checkBoxBill.setOnCheckedChangeListener(this)
        getBinding().checkBoxPaymentMade.setOnCheckedChangeListener(this)
        getBinding().checkBoxDebitNote.setOnCheckedChangeListener(this)
        getBinding().checkBoxOverdue.setOnCheckedChangeListener(this)
        getBinding().checkBoxCredit.setOnCheckedChangeListener(this)
        getBinding().checkBoxDraft.setOnCheckedChangeListener(this)
        getBinding().checkBoxTimeLog.setOnCheckedChangeListener(this)
        getBinding().checkBoxSales.setOnCheckedChangeListener(this)
        getBinding().checkBoxTopCustomers.setOnCheckedChangeListener(this)
        getBinding().checkBoxTopVendors.setOnCheckedChangeListener(this)
        getBinding().checkBoxTopProducts.setOnCheckedChangeListener(this)
        getBinding().checkBoxRecentActivity.setOnCheckedChangeListener(this)
        getBinding().checkBoxTimer.setOnCheckedChangeListener(this)
        getBinding().checkBoxToday.setOnCheckedChangeListener(this)
        getBinding().checkBoxThisWeek.setOnCheckedChangeListener(this)
        getBinding().checkBoxThisMonth.setOnCheckedChangeListener(this)
        getBinding().checkBoxAll.setOnCheckedChangeListener(this)
        // Each token ticks its box only on an exact match. The strings here must stay identical to
        // those written in collectSelectedSettings, or a saved choice will not be restored.
        if (settingList.contains("Invoices")) {
            getBinding().checkBoxInvoices.isChecked = true
        }
        if (settingList.contains("Proforma Invoices")) {
            getBinding().checkBoxProformaInvoices.isChecked = true
        }
        if (settingList.contains("Outstanding")) {
            getBinding().checkBoxOutStanding.isChecked = true
        }
        if (settingList.contains("NetProfit")) {
            getBinding().checkBoxNetProfit.isChecked = true
        }
        if (settingList.contains("Payments")) {
            getBinding().checkBoxPayments.isChecked = true
        }
        if (settingList.contains("Estimates")) {
            getBinding().checkBoxEstimates.isChecked = true
        }
        if (settingList.contains("Expenses")) {
            getBinding().checkBoxExpenses.isChecked = true
        }
        if (settingList.contains("Purchase Orders")) {
            getBinding().checkBoxPurchaseOrder.isChecked = true
        }
        if (settingList.contains("Bills")) {
            getBinding().checkBoxBill.isChecked = true
        }
        if (settingList.contains("Payment Made")) {
            getBinding().checkBoxPaymentMade.isChecked = true
        }
        if (settingList.contains("Debit Note")) {
            getBinding().checkBoxDebitNote.isChecked = true
        }
        if (settingList.contains("Overdue")) {
            getBinding().checkBoxOverdue.isChecked = true
        }
        if (settingList.contains("Credit")) {
            getBinding().checkBoxCredit.isChecked = true
        }
        if (settingList.contains("Draft Invoices")) {
            getBinding().checkBoxDraft.isChecked = true
        }
        if (settingList.contains("Time Logs")) {
            getBinding().checkBoxTimeLog.isChecked = true
        }
        if (settingList.contains("Sales")) {
            getBinding().checkBoxSales.isChecked = true
        }
        if (settingList.contains("Top Customers")) {
            getBinding().checkBoxTopCustomers.isChecked = true
        }
        if (settingList.contains("Top Vendors")) {
            getBinding().checkBoxTopVendors.isChecked = true
        }
        if (settingList.contains("Top Products")) {
            getBinding().checkBoxTopProducts.isChecked = true
        }
        if (settingList.contains("RecentActivity")) {
            getBinding().checkBoxRecentActivity.isChecked = true
        }
        if (settingList.contains("Timer")) {
            getBinding().checkBoxTimer.isChecked = true
        }
        if (settingList.contains("Today")) {
            getBinding().checkBoxToday.isChecked = true
        }
        if (settingList.contains("This Week")) {
            getBinding().checkBoxThisWeek.isChecked = true
        }
        if (settingList.contains("This Month")) {
            getBinding().checkBoxThisMonth.isChecked = true
        }
        // The token for the "All" box is "All Timelog", not "All".
        if (settingList.contains("All Timelog")) {
            getBinding().checkBoxAll.isChecked = true
        }
        // Replaces the list read above with the caller's original list. The back button then
        // returns that list regardless of any boxes the user changed.
        settingList = args.getStringArrayList("settingList")!!
        // One hard-coded package id shows the linearTT section, and every other package shows the
        // linearMiPOS section instead.
        if (activity!!.packageName == "com.evdedor.timetracker") {
            getBinding().linearTT.visibility = View.VISIBLE
            getBinding().linearMiPOS.visibility = View.GONE
        } else {
            getBinding().linearTT.visibility = View.GONE
            getBinding().linearMiPOS.visibility = View.VISIBLE
        }
        // A second package id additionally hides the estimate, time log, proforma, draft and timer
        // rows, together with their divider views.
        if (activity!!.packageName == "com.evdedor.posandroid") {
            getBinding().checkBoxEstimates.visibility = View.GONE
            getBinding().viewEstimate.visibility = View.GONE
            getBinding().checkBoxTimeLog.visibility = View.GONE
            getBinding().viewTimeLog.visibility = View.GONE
            getBinding().checkBoxProformaInvoices.visibility = View.GONE
            getBinding().viewProformaInvoice.visibility = View.GONE
            getBinding().checkBoxDraft.visibility = View.GONE
            getBinding().viewDraftInvoice.visibility = View.GONE
            getBinding().llTimer.visibility = View.GONE
            getBinding().viewTimer.visibility = View.GONE
        }
        // Builds the contact summary by joining one fragment per contact with ", ". A contact with
        // an empty street contributes addressLine2 and district; otherwise its street is used.
        // Example: contacts with street "A", then street "" with addressLine2 "B" and district
        // "C", give "A, B C".
        if (selectedContacts.size > 0) {
            var s = ""
            for (i in selectedContacts.indices) {
                val item = selectedContacts[i]
                s = if (item.street == "") {
                    if (s == "") item.addressLine2 + " " + item.district else s + ", " + item.addressLine2 + " " + item.district
                } else {
                    if (s == "") item.street.toString() else s + ", " + item.street
                }
            }
            getBinding().tvContactValue.text = s
        } else {
            // An empty selection is shown as "All".
            getBinding().tvContactValue.text = preferences.getString("AllKey", "All")
        }
        // This does nothing unless the dialog is already showing. onDialogShown repeats it once
        // the window appears.
        updateDateFilterLabel()
        // Back sends the original setting list but the current dates, preset and contacts.
        getBinding().imgBack.setOnClickListener { v: View ->
            this.sendSelectedFilters(v)
        }
        // Done sends the checkbox states gathered into tempSettingList.
        getBinding().imgDone.setOnClickListener { v: View ->
            this.sendTempFilters(v)
        }
        getBinding().layoutDateFilter.setOnClickListener { v: View ->
            this.openDateFilterDialog(
                v
            )
        }

        // When the stored theme colour equals the light theme colour, the icons and header are
        // tinted black so they stay visible on a light bar.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            getBinding().imgDone.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.black)
            )
            getBinding().imgBack.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.black)
            )
            getBinding().tvHeader.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        }
        // Tapping the contact row opens the contact picker, whose result returns under request
        // code 1222.
        getBinding().layoutContact.setOnClickListener { view: View ->
            this.openContactFilterDialog(
                view
            )
        }
    }

    /**
     * Returns the filter to the target fragment through its onActivityResult with RESULT_OK, then
     * closes this dialog. If there is no target, the dialog just closes without returning
     * anything.
     */
    private fun sendSelectedFilters(view: View) {
        if (targetFragment != null) {
            val i = Intent()
            i.putExtra("FROM", fromDate)
            i.putExtra("TO", toDate)
            // This is the caller's original list reloaded in loadArguments, so checkbox edits are
            // not included.
            i.putExtra("settingList", settingList)
            i.putExtra("dateFilter", dateFilter)
            i.putExtra("selectedContactList", selectedContacts)
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, i)
            dismiss()
        }
        dismiss()
    }

    /**
     * Gathers the checkbox states into tempSettingList, then sends them with the current dates,
     * preset and contacts to the target fragment.
     */
    private fun sendTempFilters(view: View) {
        if (targetFragment != null) {
            val i = Intent()
            i.putExtra("FROM", fromDate)
            i.putExtra("TO", toDate)
            // Must run before the put below, so the Intent carries the current checkbox states.
            collectSelectedSettings()
            i.putExtra("settingList", tempSettingList)
            i.putExtra("dateFilter", dateFilter)
            i.putExtra("selectedContactList", selectedContacts)
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, i)
            dismiss()
        }
    }

    /**
     * Opens the date filter as a separate dialog, seeded with the current range and preset. Its
     * result comes back to this fragment's onActivityResult under request code 122.
     */
    private fun openDateFilterDialog(view: View) {
        val newFragment: Fragment = DateFilterDialog()
        val transaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        // Request code 122 must match the branch in onActivityResult that reads the date extras.
        newFragment.setTargetFragment(this, 122)
        val b = Bundle()
        b.putLong("FROM", fromDate)
        b.putLong("TO", toDate)
        b.putString("dateFilter", dateFilter)
        newFragment.arguments = b
        transaction.add(newFragment, "date filter Dialog")
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost of possibly losing it on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Opens the contact picker with the current selection. Its result returns under request code
     * 1222.
     */
    private fun openContactFilterDialog(view: View) {
        val newFragment: Fragment = ContactPickerDialog()
        val transaction: FragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
        // Request code 1222 must match the contact branch in onActivityResult.
        newFragment.setTargetFragment(this, 1222)
        val b = Bundle()
        b.putParcelableArrayList("selectedContactList", selectedContacts)
        newFragment.arguments = b
        transaction.add(newFragment, "contact filter Dialog")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Runs when the window first appears, so the date label gets filled even if loadArguments ran
     * before the dialog was showing.
     */
    private fun onDialogShown(di: DialogInterface?) {
        updateDateFilterLabel()
    }

    /**
     * Sets the date row text from dateFilter. A custom range shows both dates joined by the
     * localized "To" word. Each named preset shows its localized label, with an English default.
     * Anything unmatched shows "All".
     */
    private fun updateDateFilterLabel() {
        // Skips all updates while the dialog is not showing. Callers therefore rely on
        // onDialogShown to fill the label later.
        if (myDialog.isShowing) {
            // dateFilter is compared with string resources, so it must carry the same text the
            // date dialog returns for each preset.
            if (dateFilter == resources.getString(R.string.menu_daterange)) {
                getBinding().tvDateFilterValue.text = AllFunction.formatDate(
                    fromDate,
                    2,
                    1,
                    0,
                    false,
                    thirdToken,
                    secondToken
                ) + " " + preferences.getString("EmailToKey", "To") + " " + AllFunction.formatDate(
                    toDate,
                    2,
                    1,
                    0,
                    false,
                    thirdToken,
                    secondToken
                )
            } else if (dateFilter == resources.getString(R.string.menu_today)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("TodayKey", "Today")
            } else if (dateFilter == resources.getString(R.string.menu_thisweek)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("FilterThisWeek", "This Week")
            } else if (dateFilter == resources.getString(R.string.menu_lastweek)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("FilterLastWeekKey", "Last Week")
            } else if (dateFilter == resources.getString(R.string.menu_thismonth)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("FilterThisMonth", "This Month")
            } else if (dateFilter == resources.getString(R.string.menu_lastmonth)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("FilterLastMonthKey", "Last Month")
            } else if (dateFilter == resources.getString(R.string.menu_thisquarter)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("FilterThisQuarter", "This Quarter")
            } else if (dateFilter == resources.getString(R.string.menu_lastquarter)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("FilterLastQuarter", "Last Quarter")
            } else if (dateFilter == resources.getString(R.string.menu_pastsizmonths)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("Last6MonthKey", "Last 6 Months")
            } else if (dateFilter == resources.getString(R.string.menu_last30days)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("Last30DaysKey", "Last 30 Days")
            } else if (dateFilter == resources.getString(R.string.menu_last90days)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("Last90daysKey", "Last 90 Days")
            } else if (dateFilter == resources.getString(R.string.menu_past12months)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("LastTwelveMonthTitleKey", "Last 12 Months")
            } else if (dateFilter == resources.getString(R.string.menu_thisyear)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("FilterYear", "This Year")
            } else if (dateFilter == resources.getString(R.string.menu_lastyear)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("FilterLastYearKey", "Last Year")
            } else if (dateFilter == resources.getString(R.string.menu_thisfinancialyear)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("FilterFinancialYear", "This Financial Year")
            } else if (dateFilter == resources.getString(R.string.menu_lastfinancialyear)) {
                getBinding().tvDateFilterValue.text =
                    preferences.getString("FilterLastFinancialYearKey", "Last Financial Year")
            } else {
                // Unknown or empty presets fall through to "All".
                getBinding().tvDateFilterValue.text = preferences.getString("AllKey", "All")
            }
        }
    }

    /**
     * Copies each checkbox state into tempSettingList: the token is appended when checked and
     * removed when unchecked. Tokens must stay identical to those matched in loadArguments.
     */
    fun collectSelectedSettings() {
        // ArrayList.add appends without checking for an existing entry, while remove drops only
        // the first matching entry.
        if (getBinding().checkBoxInvoices.isChecked) {
            tempSettingList.add("Invoices")
        } else {
            tempSettingList.remove("Invoices")
        }
        if (getBinding().checkBoxProformaInvoices.isChecked) {
            tempSettingList.add("Proforma Invoices")
        } else {
            tempSettingList.remove("Proforma Invoices")
        }
        if (getBinding().checkBoxOutStanding.isChecked) {
            tempSettingList.add("Outstanding")
        } else {
            tempSettingList.remove("Outstanding")
        }
        if (getBinding().checkBoxNetProfit.isChecked) {
            tempSettingList.add("NetProfit")
        } else {
            tempSettingList.remove("NetProfit")
        }
        if (getBinding().checkBoxPayments.isChecked) {
            tempSettingList.add("Payments")
        } else {
            tempSettingList.remove("Payments")
        }
        if (getBinding().checkBoxEstimates.isChecked) {
            tempSettingList.add("Estimates")
        } else {
            tempSettingList.remove("Estimates")
        }
        if (getBinding().checkBoxExpenses.isChecked) {
            tempSettingList.add("Expenses")
        } else {
            tempSettingList.remove("Expenses")
        }
        if (getBinding().checkBoxPurchaseOrder.isChecked) {
            tempSettingList.add("Purchase Orders")
        } else {
            tempSettingList.remove("Purchase Orders")
        }
        if (getBinding().checkBoxBill.isChecked) {
            tempSettingList.add("Bills")
        } else {
            tempSettingList.remove("Bills")
        }
        if (getBinding().checkBoxPaymentMade.isChecked) {
            tempSettingList.add("Payment Made")
        } else {
            tempSettingList.remove("Payment Made")
        }
        if (getBinding().checkBoxDebitNote.isChecked) {
            tempSettingList.add("Debit Note")
        } else {
            tempSettingList.remove("Debit Note")
        }
        if (getBinding().checkBoxOverdue.isChecked) {
            tempSettingList.add("Overdue")
        } else {
            tempSettingList.remove("Overdue")
        }
        if (getBinding().checkBoxCredit.isChecked) {
            tempSettingList.add("Credit")
        } else {
            tempSettingList.remove("Credit")
        }
        if (getBinding().checkBoxDraft.isChecked) {
            tempSettingList.add("Draft Invoices")
        } else {
            tempSettingList.remove("Draft Invoices")
        }
        if (getBinding().checkBoxTimeLog.isChecked) {
            tempSettingList.add("Time Logs")
        } else {
            tempSettingList.remove("Time Logs")
        }
        if (getBinding().checkBoxSales.isChecked) {
            tempSettingList.add("Sales")
        } else {
            tempSettingList.remove("Sales")
        }
        if (getBinding().checkBoxTopCustomers.isChecked) {
            tempSettingList.add("Top Customers")
        } else {
            tempSettingList.remove("Top Customers")
        }
        if (getBinding().checkBoxTopVendors.isChecked) {
            tempSettingList.add("Top Vendors")
        } else {
            tempSettingList.remove("Top Vendors")
        }
        if (getBinding().checkBoxTopProducts.isChecked) {
            tempSettingList.add("Top Products")
        } else {
            tempSettingList.remove("Top Products")
        }
        if (getBinding().checkBoxRecentActivity.isChecked) {
            tempSettingList.add("RecentActivity")
        } else {
            tempSettingList.remove("RecentActivity")
        }
        if (getBinding().checkBoxTimer.isChecked) {
            tempSettingList.add("Timer")
        } else {
            tempSettingList.remove("Timer")
        }
        if (getBinding().checkBoxToday.isChecked) {
            tempSettingList.add("Today")
        } else {
            tempSettingList.remove("Today")
        }
        if (getBinding().checkBoxThisWeek.isChecked) {
            tempSettingList.add("This Week")
        } else {
            tempSettingList.remove("This Week")
        }
        if (getBinding().checkBoxThisMonth.isChecked) {
            tempSettingList.add("This Month")
        } else {
            tempSettingList.remove("This Month")
        }
        // The "All" box maps to the "All Timelog" token, matching the check in loadArguments.
        if (getBinding().checkBoxAll.isChecked) {
            tempSettingList.add("All Timelog")
        } else {
            tempSettingList.remove("All Timelog")
        }
    }

    /**
     * Receives results from the two child dialogs, told apart by request code. Results other than
     * RESULT_OK leave every field unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            // The date dialog's result replaces the preset and range, then refreshes the label.
            if (requestCode == 122) {
                // The result Intent must carry "dateFilter", or the !! calls throw.
                dateFilter = intent!!.getStringExtra("dateFilter")!!
                // Missing range extras fall back to the current time, as in loadArguments.
                fromDate = intent.getLongExtra("FROM", Calendar.getInstance().timeInMillis)
                toDate = intent.getLongExtra("TO", Calendar.getInstance().timeInMillis)
                updateDateFilterLabel()
            } else if (requestCode == 1222) {
                // The picker's list fully replaces the previous selection, and its summary is
                // rebuilt with the same joining rule used in loadArguments.
                selectedContacts = intent!!.getParcelableArrayListExtra("selectedContactList")!!
                // An empty list, such as one where every contact was deselected, resets the row to
                // "All".
                if (selectedContacts.size > 0) {
                    var s = ""
                    for (i in selectedContacts.indices) {
                        val item = selectedContacts[i]
                        s = if (item.street == "") {
                            if (s == "") item.addressLine2 + " " + item.district else s + ", " + item.addressLine2 + " " + item.district
                        } else {
                            if (s == "") item.street.toString() else s + ", " + item.street
                        }
                    }
                    getBinding().tvContactValue.text = s
                } else {
                    getBinding().tvContactValue.text =
                        preferences.getString("AllKey", "All")
                }
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {}

    /**
     * On tablets, saves the live state into the arguments and re-shows the dialog, so it is
     * rebuilt at the new screen size without losing the user's choices. On phones nothing is done
     * here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (AllFunction.isTablet(requireActivity())) {
            // The same arguments bundle is changed in place, so loadArguments reads these values
            // when the dialog is shown again.
            val args = arguments!!
            args.putLong("FROM", fromDate)
            args.putLong("TO", toDate)
            args.putString("dateFilter", dateFilter)
            args.putParcelableArrayList("selectedContactList", selectedContacts)
            collectSelectedSettings()
            // A copy is stored because tempSettingList is cleared on the next line. This key takes
            // priority over "settingList" in loadArguments, while "settingList" itself still holds
            // the caller's original list.
            args.putStringArrayList("checkedSettingList", ArrayList(tempSettingList))
            // Cleared after the copy, so the next collectSelectedSettings pass starts from an
            // empty list.
            tempSettingList.clear()
            dismiss()
            // Shows the dialog again under the same tag, so the whole lifecycle from
            // onCreateDialog to loadArguments runs again.
            show(requireFragmentManager(), tag)
        }
    }

    /**
     * Builds the window: tablet-sized on tablets and full-screen otherwise, with no title, no
     * cancel by back or outside touch, a transparent background and a custom animation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = RelativeLayout(activity)
        val displaymetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displaymetrics)

        // The sizes start from the display's pixel metrics.
        var screenWidth = displaymetrics.widthPixels
        var screenHeight = displaymetrics.heightPixels
        root.layoutParams = ViewGroup.LayoutParams(
            screenWidth,
            screenHeight
        )

        val rootParams = root.layoutParams
        if (AllFunction.isTablet(activity)) {
            // Tablets lose a fifth of the width and a sixth of the height, using integer division.
            // Example: 1600 by 2560 becomes 1600 - 320 = 1280 wide and 2560 - 426 = 2134 tall.
            screenWidth = screenWidth - screenWidth / 5
            screenHeight = screenHeight - screenHeight / 6
            rootParams.width = screenWidth
            rootParams.height = screenHeight
        } else {
            // Phones fill the whole screen.
            rootParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            rootParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
        }
        // Fresh layout params are set using the size chosen above.
        root.layoutParams = ViewGroup.LayoutParams(rootParams.width, rootParams.height)
        myDialog = Dialog(context!!)
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setContentView(root)
        // Together with setCanceledOnTouchOutside(false), this blocks the back key and outside
        // taps from closing the dialog. It closes only through the back and done icons.
        isCancelable = false
        myDialog.setCanceledOnTouchOutside(false)
        // The transparent background lets the layout's own background and corners show through
        // instead of the default dialog frame.
        myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window is given the same size as the root view, so the tablet reduction applies to
        // the visible dialog.
        myDialog.window!!.setLayout(rootParams.width, rootParams.height)
        val wmlp = myDialog.window!!.attributes
        wmlp.windowAnimations = R.style.DialogFragmentAnimation
        // The show listener calls onDialogShown, which re-runs updateDateFilterLabel now that
        // isShowing is true.
        myDialog.setOnShowListener { di: DialogInterface? ->
            this.onDialogShown(
                di
            )
        }
        return myDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false, so the framework adds the view to the dialog itself.
        // getBinding() is safe from this point on.
        binding = DashboardFilterBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after the view exists, since loadArguments writes to binding views throughout.
        loadArguments()
    }
}
