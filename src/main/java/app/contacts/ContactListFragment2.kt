package app.contacts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ContactListFragmentBinding
import app.billing.ToggleListener
import app.callback.InvoiceActionListener
import constants.AppConstants
import app.db.LocalRepository
import helpers.ActivityResultHelper
import adapters2.FilterChipAdapter
import adapters2.PeopleListAdapter
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyInfo
import com.evdedor.classes.BillingDetails
import com.evdedor.classes.LineExtras
import com.evdedor.classes.PeopleDetail
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.OrderDetails
import com.evdedor.miandroid.R

class ContactListFragment2 : QrScannerFragment(), CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, InvoiceActionListener {

    private var activityLauncher: ActivityResultHelper? = null

    private var _binding: ContactListFragmentBinding? = null
    private var actionBar: androidx.appcompat.app.ActionBar? = null

    lateinit var totalAmountText: TextView
    lateinit var totalInvoicesText: TextView
    lateinit var summaryTable: TableLayout
    lateinit var imgUpDown: ImageView
    lateinit var selectAllCheckBox: CheckBox
    lateinit var layoutTotalAmount: LinearLayout
    lateinit var searchView: SearchView
    lateinit var searchIcon: ImageView
    lateinit var emptyStateView: View
    lateinit var filterIcon: ImageView
    lateinit var emptyView: View
    lateinit var emptyText: TextView
    lateinit var closeIcon: ImageView
    lateinit var dividerView: View
    lateinit var layoutManager: LinearLayoutManager
    lateinit var contactAdapter: PeopleListAdapter
    lateinit var filterAdapter: FilterChipAdapter
    lateinit var filterLayout: LinearLayout
    lateinit var allItems: ArrayList<PeopleDetail>
    lateinit var peopleDetails: ArrayList<PeopleDetail>
    lateinit var contactList: ArrayList<CompanyProfile>
    lateinit var invoiceDetails: ArrayList<BillingDetails>
    lateinit var itemDetails: ArrayList<OrderDetails>
    lateinit var billList: ArrayList<CompanyInfo>
    lateinit var paymentDetails: ArrayList<LineExtras>
    lateinit var contactAdapter2: ToggleListener
    lateinit var companyDetail: CompanyDetailLoader
    lateinit var loadTask: LoadDataTask

    private var contactUri: Uri? = null

    private var fromDateMillis: Long = 0
    private var customerFromMillis: Long = 0
    private var lastClickTime = 0L
    private var lastClickTime2 = 0L
    private var lastRefreshMillis = 0L

    private var optionsMenu: Menu? = null

    private var isReadOnly = false
    private var allSelected = false
    private var isRefreshing = false
    private var isLoading = false
    /**
     * True shows outstanding balances with "Due", and false shows gross totals.
     */
    private var expanded: Boolean = true
    private var isFilterApplied = false
    private var isSearchOpen = false
    private var isFirstLoad = false
    private var hasMoreRecords = false

    private var contactCount = 0
    private var checkedCount = 0
    private var filterType = 0
    private var contactType = 0

    private var dateFilterKey: String = ""
    private var dateFilterText: String = ""
    private var selectedPartyName: String = ""
    private var statusFilter: String = ""
    private var searchText = ""
    private var sortBy: String = ""
    private var sortOrder: String = ""
    private var firstNameFilter: String = ""
    private var customerFromDateText: String = ""
    private var customerToDateText: String = ""
    private var contactId = ""
    private var currencyCode = ""
    private var customersSummary = ""

    /**
     * Ids of the selected contacts; when all are selected, the summaries are filtered to these
     * ids.
     */
    private var selectedContactIds = ArrayList<String>()

    /**
     * Request code that identifies this fragment's permission result.
     */
    private val permissionRequestCode = 123

    companion object {
        /**
         * Closes the dialog with no other action; which button was pressed does not matter.
         */
        private fun cancelDialog(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }

    private fun updateSummary() {
        // Layout type 3 shows only the number of contacts
        if (listLayoutType == 3) {
            var dateFilter: String
            val fromDate: String
            val toDate: String
            val partyName: String
            // Contact type 0 reads the customer filters, and any other value reads the vendor
            // filters.
            if (contactType == 0) {
                dateFilter = preferences.getString(AllFunction.preferenceKey(activity, "Customer_DateFilter"), "")!!
                fromDate = preferences.getString(AllFunction.preferenceKey(activity, "Customer_FromDate"), "")!!
                toDate = preferences.getString(AllFunction.preferenceKey(activity, "Customer_ToDate"), "")!!
                partyName = preferences.getString(AllFunction.preferenceKey(activity, "Customer_Customer"), "")!!
            } else {
                dateFilter = preferences.getString(AllFunction.preferenceKey(activity, "Vendor_DateFilter"), "")!!
                fromDate = preferences.getString(AllFunction.preferenceKey(activity, "Vendor_ToDate"), "")!!
                toDate = preferences.getString(AllFunction.preferenceKey(activity, "Vendor_FromDate"), "")!!
                partyName = preferences.getString(AllFunction.preferenceKey(activity, "Customer_Vendor"), "")!!
            }
            // A missing date filter falls back to the "All" menu string before the count query.
            if (dateFilter == "") {
                dateFilter = resources.getString(R.string.menu_all)
            }
            // The repository is opened for this single count and closed right after it.
            val repository = LocalRepository(requireActivity())
            repository.open()
            // The type argument is "1" for customers and "2" for vendors, and the query uses the
            // same search, date, party, status and sort filters as the list.
            contactCount = repository.dbHelper.getContactCount(
                    activity, if (contactType == 0) "1" else "2", searchText, dateFilter,
                    partyName, toDate, fromDate, statusFilter, sortBy, ""
            )
            repository.close()
            // With every row selected, the label counts the selected ids rather than the database
            // count, so it always matches the current selection.
            val size = if (allSelected) selectedContactIds.size else contactCount
            // Zero and two or more take the plural label, and only exactly one takes the singular,
            // e.g. "0 Customers", "1 Customer", "5 Customers".
            val countText = if (size != 0 && size != 1) {
                if (contactType == 0) "$size " + preferences.getString("CustomersKey", "Customers")
                else "$size " + preferences.getString("VendorsKey", "Vendors")
            } else {
                if (contactType == 0) "$size " + preferences.getString("CustomerKey", "Customer")
                else "$size " + preferences.getString("VendorKey", "Vendor")
            }
            // Views are touched only while the fragment is added, because the count query can
            // finish after it has been detached.
            if (isAdded) {
                // The summary hides itself when the filtered count is zero.
                val visibility = if (contactCount == 0) View.GONE else View.VISIBLE
                imgUpDown.visibility = View.GONE
                binding.layoutSummary.root.visibility = visibility
                totalAmountText.visibility = View.VISIBLE
                totalInvoicesText.visibility = View.GONE
                layoutTotalAmount.visibility = View.VISIBLE
                totalAmountText.text = countText
            }
        } else {
            // Sum of amounts per currency
            val amounts: Map<String, Double> = if (contactType == 0) {
                // When expanded, customer totals are the outstanding balance, total minus paid:
                // 100 total with 40 paid adds 60.
                if (expanded) {
                    if (allSelected) {
                        invoiceDetails
                                .filter { selectedContactIds.contains(it.peopleId) && it.status != "Draft" && it.deleteFlag == "0" }
                                .groupBy({ it.currency }, { it.totalAmount.toDouble() - it.paidAmount.toDouble() })
                                .mapValues { entry -> entry.value.map { it.toDouble() }.sum() }
                    } else {
                        invoiceDetails
                                .filter { it.status != "Draft" && it.deleteFlag == "0" }
                                .groupBy({ it.currency }, { it.totalAmount.toDouble() - it.paidAmount.toDouble() })
                                .mapValues { entry -> entry.value.map { it.toDouble() }.sum() }
                    }
                } else if (allSelected) {
                    // Only invoices whose people id is in the selection and whose delete flag is
                    // "0" are summed.
                    invoiceDetails
                            .filter { selectedContactIds.contains(it.peopleId) && it.deleteFlag == "0" }
                            .groupBy({ it.currency }, { it.totalAmount })
                            .mapValues { entry -> entry.value.map { it.toDouble() }.sum() }
                } else {
                    invoiceDetails
                            .filter { it.status != "Draft" && it.deleteFlag == "0" }
                            .groupBy({ it.currency }, { it.totalAmount })
                            .mapValues { entry -> entry.value.map { it.toDouble() }.sum() }
                }
            } else if (expanded) {
                if (allSelected) {
                    billList
                            .filter { selectedContactIds.contains(it.peopleId) }
                            .groupBy({ it.currency }, { it.amount.toDouble() })
                            .mapValues { entry -> entry.value.map { it.toDouble() }.sum() }
                } else {
                    billList
                            .filter { it.status != "Draft" }
                            .groupBy({ it.currency }, { it.amount.toDouble() })
                            .mapValues { entry -> entry.value.map { it.toDouble() }.sum() }
                }
            } else if (allSelected) {
                billList
                        .filter { selectedContactIds.contains(it.peopleId) }
                        .groupBy({ it.currency }, { it.amount.toDouble() })
                        .mapValues { entry -> entry.value.map { it.toDouble() }.sum() }
            } else {
                // With no selection and collapsed, vendor totals include every bill, drafts too.
                billList
                        .groupBy({ it.currency }, { it.amount.toDouble() })
                        .mapValues { entry -> entry.value.map { it.toDouble() }.sum() }
            }

            var amountText: String
            // An empty map still shows a zero amount in the default currency, so the summary row
            // never shows blank text.
            if (amounts.isNotEmpty()) {
                amountText = ""
                for (currencyKey in amounts.keys) {
                    // The currency key is split into two parts; part 1 is passed as the symbol
                    // argument and part 0 as the code argument.
                    val currencyParts = AllFunction.splitCurrency(currencyKey)
                    // The first formatted amount starts the text; each later currency is appended
                    // after it.
                    if (amountText == "") {
                        amountText = AllFunction.showAmountCurrencyFormat(
                                amounts[currencyKey].toString(), currencyParts[1], true, true,
                                currencyParts[0], true, "1", decimalSeparator, thousandSeparator, decimalPlaces
                        )
                        continue
                    }
                    val nextAmount = AllFunction.showAmountCurrencyFormat(
                            amounts[currencyKey].toString(), currencyParts[1], true, true,
                            currencyParts[0], true, "1", decimalSeparator, thousandSeparator, decimalPlaces
                    )
                    // \u200e keeps right-to-left amounts in reading order
                    amountText = if (AllFunction.containsRtlText(amountText) && AllFunction.containsRtlText(nextAmount)) {
                        "$amountText $nextAmount"
                    } else if (AllFunction.containsRtlText(amountText)) {
                        "\u200e$amountText \u200e$nextAmount"
                    } else if (AllFunction.containsRtlText(nextAmount)) {
                        "$amountText\u200e $nextAmount"
                    } else {
                        "$amountText $nextAmount"
                    }
                }
            } else {
                amountText = AllFunction.showAmountCurrencyFormat(
                        "0.0", AppConstants.defaultCurrencySymbol, true, true,
                        AppConstants.defaultCurrencyCode, true, "1", decimalSeparator, thousandSeparator, decimalPlaces
                )
            }

            // The filters are read again from preferences so that the count under the amount uses
            // the same filters as the list.
            var dateFilter: String
            val fromDate: String
            val toDate: String
            val partyName: String
            if (contactType == 0) {
                dateFilter = preferences.getString(AllFunction.preferenceKey(activity, "Customer_DateFilter"), "")!!
                fromDate = preferences.getString(AllFunction.preferenceKey(activity, "Customer_FromDate"), "")!!
                toDate = preferences.getString(AllFunction.preferenceKey(activity, "Customer_ToDate"), "")!!
                partyName = preferences.getString(AllFunction.preferenceKey(activity, "Customer_Customer"), "")!!
            } else {
                dateFilter = preferences.getString(AllFunction.preferenceKey(activity, "Vendor_DateFilter"), "")!!
                fromDate = preferences.getString(AllFunction.preferenceKey(activity, "Vendor_ToDate"), "")!!
                toDate = preferences.getString(AllFunction.preferenceKey(activity, "Vendor_FromDate"), "")!!
                partyName = preferences.getString(AllFunction.preferenceKey(activity, "Customer_Vendor"), "")!!
            }
            if (dateFilter == "") {
                dateFilter = resources.getString(R.string.menu_all)
            }
            val repository = LocalRepository(requireActivity())
            repository.open()
            contactCount = repository.dbHelper.getContactCount(
                    activity, if (contactType == 0) "1" else "2", searchText, dateFilter,
                    partyName, toDate, fromDate, statusFilter, sortBy, ""
            )
            repository.close()
            val size = if (allSelected) selectedContactIds.size else contactCount
            val countText = if (size != 0 && size != 1) {
                if (contactType == 0) "$size " + preferences.getString("CustomersKey", "Customers")
                else "$size " + preferences.getString("VendorsKey", "Vendors")
            } else {
                if (contactType == 0) "$size " + preferences.getString("CustomerKey", "Customer")
                else "$size " + preferences.getString("VendorKey", "Vendor")
            }
            // Only the expanded view appends the "Due" label, because only that view sums balances
            // after payments.
            if (expanded) {
                // An amount that contains right-to-left text gets marks around the "Due" label so
                // the label stays after the amount.
                amountText = if (AllFunction.containsRtlText(amountText)) {
                    "\u200e$amountText \u200e" + preferences.getString("DueKey", "Due")
                } else {
                    "$amountText " + preferences.getString("DueKey", "Due")
                }
            }
            if (isAdded) {
                val visibility = if (contactCount == 0) View.GONE else View.VISIBLE
                imgUpDown.visibility = View.VISIBLE
                binding.layoutSummary.root.visibility = visibility
                layoutTotalAmount.visibility = visibility
                // The no-data layout follows the loaded list size, while the summary row follows
                // the database count, so the two can differ.
                if (peopleDetails.size == 0) {
                    binding.layoutNoData.visibility = View.VISIBLE
                } else {
                    binding.layoutNoData.visibility = View.GONE
                }
                totalAmountText.text = amountText
                totalInvoicesText.text = countText
            }
        }
    }

    /**
     * A refresh is triggered only when the broadcast carries no module list or its list contains
     * 2100; a list without 2100 is ignored.
     */
    private var moduleRefreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts can arrive after the fragment is detached, so nothing is updated unless
            // it still has an activity and is added.
            if (activity != null && isAdded) {
                if (intent.hasExtra("SELECTED_MODULE_REFRESH")) {
                    // A missing or null extra is read as null and skipped, with no update.
                    val moduleList =
                            intent.getSerializableExtra("SELECTED_MODULE_REFRESH") as java.util.ArrayList<Int>?
                    if (moduleList != null && (moduleList.contains(2100))) {
                        updateContent(this@ContactListFragment2)
                    }
                } else {
                    updateContent(this@ContactListFragment2)
                }
            }
        }
    }

    private var refreshDataReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("message")
            // Only the exact message "refresh" triggers an update; any other message or a missing
            // extra is ignored.
            if (message == "refresh" && activity != null && isAdded) {
                updateContent(this@ContactListFragment2)
            }
        }
    }

    private var contactsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The reload runs before the attachment check, so it runs for every broadcast, even
            // while the fragment is detached.
            reloadData2(this@ContactListFragment2)
            if (activity != null && isAdded) {
                if (intent.hasExtra("SELECTED_MODULE_REFRESH")) {
                    val moduleList = intent.getSerializableExtra("SELECTED_MODULE_REFRESH") as java.util.ArrayList<Int>?
                    if (moduleList != null && moduleList.contains(2100)) {
                        updateContent(this@ContactListFragment2)
                    }
                } else {
                    updateContent(this@ContactListFragment2)
                }
            }
        }
    }
}
