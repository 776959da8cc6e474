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
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import app.filter2.DateFilterDialogFragment
import app.filter2.FilterBottomSheet
import app.filter2.FilterDialogFragment
import app.filter2.SortSheetFragment
import com.evdedor.Activity.TabletActivity
import com.evdedor.Customers.ContactActivity
import constants.AppConstants as DocumentKindConstants
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.billing.EndlessRecyclerScrollListener
import com.evdedor.MainActivity
import com.evdedor.Models.KeyValueData
import com.evdedor.Settings.CompanyActivity
import com.evdedor.classes.PeopleDetailStore
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.provider.ContactsContract
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.MenuItemCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evdedor.Fragments.BaseFragment
import com.evdedor.ImportExport.ImportExportActivity
import app.billing.ToggleListener as ViewModeCallBackListener
import android.app.Activity
import android.content.res.Configuration
import com.evdedor.classes.FabricCrashlytics
import app.billing.DBManager
import app.callback.PopupMenuHelper
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import com.evdedor.classes.CompanyDetail
import com.evdedor.classes.CreditNoteDetail
import com.evdedor.classes.EstimateDetail
import java.util.ArrayList
import app.common.LoadStatus
import androidx.recyclerview.widget.DefaultItemAnimator
import app.billing.BackgroundTask
import com.evdedor.Fragments.SplashFragment
import com.evdedor.classes.CreditNoteRepository
import com.evdedor.classes.EstimateListHelper
import com.evdedor.classes.InvoiceListLoader
import com.evdedor.classes.PaymentInfoLoader
import com.evdedor.classes.PeopleCustomLoader

/**
 * Acts as its own listener: onCheckedChanged serves the footer select-all checkbox, and onClick
 * serves the footer totals row, the add button, the create-contacts link and the filter layout.
 * The InvoiceActionListener overrides receive the edit, import, merge, archive, restore and delete
 * actions, and the popup helpers are given this fragment as their listener.
 */
class ContactListFragment : QrScannerFragment(), CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, InvoiceActionListener {
    /**
     * Created in onCreate and used for the contact form (900), the import screen (9009) and the
     * phone contact picker (1); every launch goes through ?., so a launch before onCreate does
     * nothing.
     */
    private var activityLauncher: ActivityResultHelper? = null

    /**
     * Set in onCreateView; the binding getter dereferences it with !!, so any view access before
     * that throws a NullPointerException.
     */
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

    /**
     * Customer invoices from the last load, written by ContactLoadTask on its background thread
     * and read on the main thread by the adapter and by updateSummary, which totals them per
     * currency.
     */
    lateinit var invoiceDetails: ArrayList<BillingDetails>

    lateinit var itemDetails: ArrayList<OrderDetails>

    /**
     * Vendor records from the last load; updateSummary totals their zip values, grouped on each
     * record's currency.
     */
    lateinit var billList: ArrayList<CompanyInfo>

    /**
     * Customer payments from the last load, handed to each new PeopleListAdapter; only the
     * customer branch of ContactLoadTask replaces it.
     */
    var paymentDetails = ArrayList<LineExtras>()

    //recyclerView
    lateinit var toggleListener: ToggleListener

    lateinit var companyDetail: CompanyDetailLoader

    /**
     * The most recent ContactLoadTask; startContactLoad replaces it on each call and onDetach
     * cancels it if it has not finished.
     */
    lateinit var loadTask: ContactLoadTask

    private var contactUri: Uri? = null

    /**
     * Start of the custom date range in milliseconds, parsed from the FromDate preference in
     * dd-MM-yyyy form; it becomes 0 after the date chip is removed.
     */
    private var fromDateMillis: Long = 0

    private var customerFromMillis: Long = 0

    /**
     * Elapsed-realtime stamp of the last accepted add tap; openAddDialog ignores taps that come
     * less than 1500 ms after it.
     */
    private var lastClickTime: Long = 0

    /**
     * Elapsed-realtime stamp of the last accepted chip tap; taps within 1000 ms of it are dropped,
     * so a quick double tap opens one dialog, not two.
     */
    private var lastChipClickTime: Long = 0

    /**
     * Holds the end of the date range, not a refresh time: it is parsed from the ToDate
     * preference, set from the date dialog's TO extra and passed back to that dialog as TO.
     */
    private var lastRefreshMillis: Long = 0

    /**
     * The activity menu, set in onCreateOptionsMenu and null until then. refreshList skips its
     * menu changes while this is null, but setEditMode dereferences it with !! when the host is
     * MainActivity.
     */
    private var optionsMenu: Menu? = null

    /**
     * Set by refreshList from the current read-only permission level. When it is true, the edit
     * controls stay hidden, and leaving edit mode hides the add button and dims the create link.
     */
    private var isReadOnly: Boolean = false

    /**
     * When true, updateSummary counts selectedContactIds instead of using the database count, and
     * sums only the records that belong to the selected ids.
     */
    private var allSelected: Boolean = false

    private var isRefreshing: Boolean = false

    private var isLoading = false

    /**
     * Footer mode, toggled by tapping the totals row. When true, updateSummary sums the due part
     * of each customer record and appends the Due label; when false, it sums the full headerText
     * amounts.
     */
    private var expanded: Boolean = true

    /**
     * Recomputed after each load: true when the customer or vendor selection preference is
     * non-empty. It is passed to applyThemeColor to colour the filter button.
     */
    private var isFilterApplied = false

    /**
     * True between opening and closing the search field; while it is true, the end of a scroll
     * drag does not bring the add button back.
     */
    private var isSearchOpen = false

    var isFirstLoad: Boolean = false

    private var hasMoreRecords: Boolean = false

    /**
     * Row count returned by getContactCount for the current filters; a count of 0 hides the
     * footer.
     */
    private var contactCount = 0

    private var checkedCount = 0

    private var filterType = 0

    // 0 for customers, anything else for vendors
    private var contactType = 0

    /**
     * Text of the date chip. It starts as the date key from getPreferenceDate, is replaced by a
     * "<from> To <to>" range for custom or dialog-chosen ranges, and becomes empty once the date
     * chip is removed, which getFilterItems shows as All.
     */
    private var dateFilterKey: String = ""

    private var dateFilterText: String = ""

    /**
     * Holds the sort label from getSortLabel, not a party name; removing the sort chip empties it.
     */
    private var selectedPartyName: String = ""

    /**
     * The status resource string (active, menu_archive or menu_trash), stored per contact type. It
     * picks the chip label and decides which confirmation dialog archiveOrRestore and
     * deleteSelected open.
     */
    private var statusFilter: String = ""

    /**
     * Set to the typed query, but onPostExecute also treats it as a contact pk. When no loaded
     * contact has that pk it is emptied, and in the dual-pane layout it becomes the pk of the
     * contact opened on the right.
     */
    var searchText = ""

    private var sortBy: String = ""

    private var sortOrder: String = ""

    /**
     * Search text sent to the people query and the count query; onQueryTextChange compares new
     * text against it, so an unchanged query does not reload.
     */
    private var firstNameFilter: String = ""

    /**
     * dd-MM-yyyy text of the CustomerFromDate extra from the date dialog, passed to the detail
     * screens as fromCus; customerToDateText below is the matching toCus value.
     */
    private var customerFromDateText: String = ""

    private var customerToDateText: String = ""

    private var contactId = ""

    private var currencyCode = ""

    private var customersSummary: String = ""

    /**
     * Pks of the contacts picked in edit mode. The list is passed to each new adapter and to the
     * confirmation dialogs, and setEditMode replaces it with a new empty list when asked to clear
     * the selection.
     */
    var selectedContactIds = ArrayList<String>()

    /**
     * Request code for the READ_CONTACTS permission; pickContact also feeds it straight to
     * onRequestPermissionsResult when the permission is already granted.
     */
    private val permissionRequestCode = 123

    /**
     * Entry points that take the fragment as an argument, so callbacks and other classes can reach
     * its private members.
     */
    companion object {

        private fun cancelDialog(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

        /**
         * Persists the query under the scoped Customer_SearchValue key, from which
         * getPendingSearchQuery restores it when the view or the menu is rebuilt.
         */
        @JvmStatic
        fun applyLabel(fragment: ContactListFragment, value: String) {
            fragment.saveSearchValue(value)
        }

        /**
         * Only writes value into isDataStale; it starts no load.
         */
        @JvmStatic
        fun setLoading(fragment: ContactListFragment, value: Boolean) {
            fragment.isDataStale = value
        }

        /**
         * Runs archiveOrRestore with value as its showMessage flag.
         */
        @JvmStatic
        fun applyFlag(fragment: ContactListFragment, value: Boolean) {
            fragment.archiveOrRestore(value)
        }

        /**
         * Recomputes the footer through updateSummary; the list itself is not reloaded.
         */
        @JvmStatic
        fun reloadContacts(fragment: ContactListFragment) {
            fragment.updateSummary()
        }

        /**
         * Reloads from page 0 when the fragment is attached; the receivers and the dialog
         * callbacks use this form.
         */
        @JvmStatic
        fun reloadList(fragment: ContactListFragment) {
            fragment.reloadList()
        }

        /**
         * Result callback of the contact form: on RESULT_OK the list reloads and a sync is
         * requested.
         */
        fun handleResultRefresh(fragment: ContactListFragment, resultCode: Int, data: Intent?) = fragment.onContactEdited(resultCode, data)

        fun openCompanyActivity(fragment: ContactListFragment, dialog: DialogInterface, which: Int) = fragment.onSetupCompanyClick(dialog, which)

        fun handleContactPick(fragment: ContactListFragment, resultCode: Int, data: Intent?) = handlePickResult(fragment, resultCode, data)

        /** A picked phone contact: its numbers go to AppConstants and the new-contact form opens. */
        fun handlePickResult(fragment: ContactListFragment, resultCode: Int, data: Intent?) {
            // A picked contact's URI ends with its contact id, which loadPhoneNumbers matches
            // against CONTACT_ID; a missing segment becomes an empty string.
            val uri = data?.data
            if (resultCode == Activity.RESULT_OK && uri != null) {
                fragment.loadPhoneNumbers(uri.lastPathSegment ?: "")
                // An empty pk opens ContactActivity as a new-contact form, with isDetail false.
                fragment.openContactActivity("")
            }
        }

    }

    /**
     * Fills the footer from the current filters and the loaded records. It reads the date, range
     * and party preferences of the current type, counts matching contacts in the database and
     * builds a singular or plural label. Outside layout type 3 it also totals amounts per currency
     * from invoiceDetails or billList. It needs the footer views assigned in setupViews and,
     * outside type 3, the lateinit lists filled by ContactLoadTask.
     */
    private fun updateSummary() {
        // Layout type 3 shows only the number of contacts
        if (appType == 3) {
            var dateFilter: String
            val fromDate: String
            val toDate: String
            val partyName: String
            // The customer values come from the Customer_ preferences, and the vendor values from
            // the Vendor_ ones plus Customer_Vendor. An empty stored date filter is replaced with
            // the localized menu_all string before the count query.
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
            // The repository is opened and closed around this single count query, which runs on
            // the calling thread; the type argument is "1" for customers and "2" for vendors.
            val repository = LocalRepository(requireActivity())
            repository.open()
            contactCount = repository.dbHelper.getContactCount(
                    activity, if (contactType == 0) "1" else "2", firstNameFilter, dateFilter,
                    partyName, toDate, fromDate, statusFilter, sortBy, ""
            )
            repository.close()
            // With allSelected the label counts the selection instead; for example, 3 ids selected
            // out of 40 contacts gives "3 Customers".
            val size = if (allSelected) selectedContactIds.size else contactCount
            // A count of 0 or anything above 1 takes the plural key, and 1 takes the singular: 0
            // gives "0 Vendors", 1 gives "1 Vendor" and 12 gives "12 Vendors".
            val countText = if (size != 0 && size != 1) {
                if (contactType == 0) "$size " + preferences.getString("CustomersKey", "Customers")
                else "$size " + preferences.getString("VendorsKey", "Vendors")
            } else {
                if (contactType == 0) "$size " + preferences.getString("CustomerKey", "Customer")
                else "$size " + preferences.getString("VendorKey", "Vendor")
            }
            // Views are touched only while the fragment is attached. The footer hides when no
            // contact matches, and type 3 hides the arrow and the second label.
            if (isAdded) {
                val visibility = if (contactCount == 0) View.GONE else View.VISIBLE
                imgUpDown.visibility = View.GONE
                binding.footerLayout.root.visibility = visibility
                tvTotalAmount.visibility = View.VISIBLE
                tvTotalInvoices.visibility = View.GONE
                layoutTotalAmount.visibility = View.VISIBLE
                tvTotalAmount.text = countText
            }
        } else {
            // Sum of amounts per currency
            val amounts: Map<String, Double> = if (contactType == 0) {
                if (expanded) {
                    if (allSelected) {
                        invoiceDetails
                                .filter { selectedContactIds.contains(it.address) && it.numberPrefix != "Draft" && it.customField == "0" }
                                .groupBy({ it.currency }, { it.headerText!!.toDouble() - it.terms!!.toDouble() })
                                .mapValues { entry -> entry.value.sum() }
                    } else {
                        invoiceDetails
                                .filter { it.numberPrefix != "Draft" && it.customField == "0" }
                                .groupBy({ it.currency }, { it.headerText!!.toDouble() - it.terms!!.toDouble() })
                                .mapValues { entry -> entry.value.sum() }
                    }
                } else if (allSelected) {
                    invoiceDetails
                            .filter { selectedContactIds.contains(it.address) && it.customField == "0" }
                            .groupBy({ it.currency }, { it.headerText!! })
                            .mapValues { entry -> entry.value.map { it.toDouble() }.sum() }
                } else {
                    invoiceDetails
                            .filter { it.numberPrefix != "Draft" && it.customField == "0" }
                            .groupBy({ it.currency }, { it.headerText!! })
                            .mapValues { entry -> entry.value.map { it.toDouble() }.sum() }
                }
            } else if (expanded) {
                // Vendors total the zip values of billList per currency. With allSelected, only
                // records whose companyName is a selected id count; otherwise expanded mode skips
                // records whose contactName is Draft, and collapsed mode takes every record.
                if (allSelected) {
                    billList
                            .filter { selectedContactIds.contains(it.companyName) }
                            .groupBy({ it.currency }, { it.zip.toDouble() })
                            .mapValues { entry -> entry.value.sum() }
                } else {
                    billList
                            .filter { it.contactName != "Draft" }
                            .groupBy({ it.currency }, { it.zip.toDouble() })
                            .mapValues { entry -> entry.value.sum() }
                }
            } else if (allSelected) {
                billList
                        .filter { selectedContactIds.contains(it.companyName) }
                        .groupBy({ it.currency }, { it.zip.toDouble() })
                        .mapValues { entry -> entry.value.sum() }
            } else {
                billList
                        .groupBy({ it.currency }, { it.zip.toDouble() })
                        .mapValues { entry -> entry.value.sum() }
            }

            var amountText: String
            // Each currency is formatted on its own and the results are joined with spaces, so USD
            // 120 and EUR 40 become two formatted amounts on one line, in map order.
            if (amounts.isNotEmpty()) {
                amountText = ""
                for (currencyKey in amounts.keys) {
                    // splitCurrency gives two parts: index 1 goes where the default symbol goes in
                    // the empty case below, and index 0 goes where the default code goes.
                    val currencyParts = AllFunction.splitCurrency(currencyKey)
                    if (amountText == "") {
                        amountText = AllFunction.showAmountCurrencyFormat(
                                amounts[currencyKey].toString(), currencyParts[1], true, true,
                                currencyParts[0], true, "1", primaryTitle, secondaryTitle, tertiaryTitle
                        )
                        // The first amount starts the text, so there is nothing yet to join it to.
                        continue
                    }
                    // Joining rules: if both parts contain right-to-left text, they are joined as
                    // they are. If only the text so far does, a mark goes before each part; if
                    // only the new amount does, one mark follows the text so far. Otherwise a
                    // plain space joins them.
                    val nextAmount = AllFunction.showAmountCurrencyFormat(
                            amounts[currencyKey].toString(), currencyParts[1], true, true,
                            currencyParts[0], true, "1", primaryTitle, secondaryTitle, tertiaryTitle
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
                // When no records match, a total still shows: 0.0 in the default currency.
                amountText = AllFunction.showAmountCurrencyFormat(
                        "0.0", AppConstants.defaultCurrencySymbol, true, true,
                        AppConstants.defaultCurrencyCode, true, "1", primaryTitle, secondaryTitle, tertiaryTitle
                )
            }

            // The count query runs again here with the same keys, this time for the second footer
            // label next to the amounts.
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
                    activity, if (contactType == 0) "1" else "2", firstNameFilter, dateFilter,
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
            // In expanded mode the Due label is appended, wrapped in marks when the amounts
            // contain right-to-left text.
            if (expanded) {
                amountText = if (AllFunction.containsRtlText(amountText)) {
                    "\u200e$amountText \u200e" + preferences.getString("DueKey", "Due")
                } else {
                    "$amountText " + preferences.getString("DueKey", "Due")
                }
            }
            // Outside type 3 the arrow and the amount row show. The no-record placeholder follows
            // peopleDetails, which stays lateinit until the first load sets it.
            if (isAdded) {
                val visibility = if (contactCount == 0) View.GONE else View.VISIBLE
                imgUpDown.visibility = View.VISIBLE
                binding.footerLayout.root.visibility = visibility
                layoutTotalAmount.visibility = visibility
                if (peopleDetails.size == 0) {
                    binding.linearNoRecord.visibility = View.VISIBLE
                } else {
                    binding.linearNoRecord.visibility = View.GONE
                }
                tvTotalAmount.text = amountText
                tvTotalInvoices.text = countText
            }
        }
    }

    /**
     * Listens for UPDATE_DATA. It reloads when the broadcast carries no module list, or when the
     * list includes 2100; any other list is ignored.
     */
    private var moduleRefreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (activity != null && isAdded) {
                if (intent.hasExtra("SELECTED_MODULE_REFRESH")) {
                    val moduleList =
                            intent.getSerializableExtra("SELECTED_MODULE_REFRESH") as java.util.ArrayList<Int>?
                    if (moduleList != null && (moduleList.contains(2100))) {
                        reloadList(this@ContactListFragment)
                    }
                } else {
                    reloadList(this@ContactListFragment)
                }
            }
        }
    }

    /**
     * Listens for refresh_data, and reloads only when the message extra equals "refresh" and the
     * fragment is attached.
     */
    private var refreshDataReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("message")
            if (message == "refresh" && activity != null && isAdded) {
                reloadList(this@ContactListFragment)
            }
        }
    }

    /**
     * Listens for PERMISSION_BROADCAST, using the same module-list rule as moduleRefreshReceiver.
     */
    private var contactsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The reload runs only after the attachment check, so broadcasts are ignored while the
            // fragment is detached.
            if (activity != null && isAdded) {
                if (intent.hasExtra("SELECTED_MODULE_REFRESH")) {
                    val moduleList = intent.getSerializableExtra("SELECTED_MODULE_REFRESH") as java.util.ArrayList<Int>?
                    if (moduleList != null && moduleList.contains(2100)) {
                        reloadList(this@ContactListFragment)
                    }
                } else {
                    reloadList(this@ContactListFragment)
                }
            }
        }
    }

    /**
     * True while contacts are being selected. setEditMode flips it, and onPostExecute sets it to
     * true just before calling setEditMode, so each load ends on the leaving path.
     */
    private var editMode: Boolean = false

    /**
     * When the import permission level is disabled, refreshList hides the filter menu item in its
     * last step, overriding the edit-mode choices.
     */
    private var isImportDisabled = false

    private var isDataStale: Boolean = false

    /**
     * Marks each entry of allPeopleDetails as selected or not, from the stored selection of the
     * current type. A contact is selected when its pk is among the stored ids, and every contact
     * is selected when nothing is stored. allPeopleDetails must already have been filled by
     * fetchContacts, or the lateinit read throws.
     */
    private fun applySelectedContacts() {
        if (contactType == 0) {
            if (preferences.getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_Customer"
                    ), ""
                ) != ""
            ) {
                val customerSelected = preferences.getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_Customer"
                    ), ""
                )

                // The stored value is a list written as "[a, b, c]"
                val selected: String = customerSelected!!.replace("[", "")
                // Brackets and spaces are stripped before splitting, so "[12, 15, 20]" becomes the
                // ids 12, 15 and 20, the same form the contacts filter result writes.
                val selectedArray: List<String> =
                    selected
                        .replace("]", "")
                        .replace(" ", "")
                        .split(",")
                val customerList = ArrayList(selectedArray)
                for (i in allPeopleDetails.indices) {
                    allPeopleDetails[i].selected =
                        customerList.contains(allPeopleDetails[i].pk)
                }
            } else {
                // No stored selection means no filter, so every contact shows as selected in the
                // dialog.
                for (i in allPeopleDetails.indices) {
                    allPeopleDetails[i].selected = true
                }
            }
        } else {
            if (preferences.getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_Vendor"
                    ), ""
                ) != ""
            ) {
                val vendorSelected = preferences.getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_Vendor"

                    ),
                    ""
                )
                val selected: String = vendorSelected!!.replace("[", "")

                val selectedArray: List<String> =
                    selected
                        .replace("]", "")
                        .replace(" ", "")
                        .split(",")

                val vendorList = ArrayList(selectedArray)

                for (i in allPeopleDetails.indices) {
                    allPeopleDetails[i].selected =
                        vendorList.contains(allPeopleDetails[i].pk)
                }
            } else {
                for (i in allPeopleDetails.indices) {
                    allPeopleDetails[i].selected = true
                }
            }
        }
    }

    /**
     * Stored date filter value of the current type. It is passed to the date dialog and to the
     * detail screens, and emptied when the date chip is removed.
     */
    var dateFilterValue: String = ""

    /**
     * Loads the filter state of the current contact type from preferences into fields, then
     * derives the chip texts from it. Status defaults to the active string. It must run before
     * getFilterItems, which builds the chip labels from these fields.
     */
    private fun loadFilterPreferences() {

        statusFilter = ""

        statusFilter = if (contactType == 0) {
            preferences.getString(
                AllFunction.prefKey(
                    activity, "Customer_Status"
                ),
                resources.getString(R.string.active)
            ).toString()
        } else {
            preferences.getString(
                AllFunction.prefKey(
                    activity, "Vendor_Status"
                ),
                resources.getString(R.string.active)
            ).toString()
        }

        // Missing per-company keys are filled from the older global preferences
        if (contactType == 0) {
            // Only absent keys are written, so values the user has already chosen are left as they
            // are.
            val editor = preferences.edit()
            if (!preferences.contains(
                    AllFunction.prefKey(
                        activity,
                        "Customer_Status"
                    )
                )
            ) editor.putString(
                AllFunction.prefKey(
                    activity,
                    "Customer_Status"
                ),
                resources.getString(R.string.active)
            )
            if (!preferences.contains(
                    AllFunction.prefKey(
                        activity,
                        "Customer_DateFilter"
                    )
                )
            ) editor.putString(
                AllFunction.prefKey(
                    activity,
                    "Customer_DateFilter"
                ),
                preferences.getString("DateFilterForCust", "")
            )
            if (!preferences.contains(
                    AllFunction.prefKey(
                        activity,
                        "Customer_FromDate"
                    )
                )
            ) editor.putString(
                AllFunction.prefKey(
                    activity,
                    "Customer_FromDate"
                ),
                preferences.getString("CUST_FROM_DATE", "")
            )
            if (!preferences.contains(
                    AllFunction.prefKey(
                        activity,
                        "Customer_ToDate"
                    )
                )
            ) editor.putString(
                AllFunction.prefKey(
                    activity,
                    "Customer_ToDate"
                ),
                preferences.getString("CUST_TO_DATE", "")
            )
            // Without an old value, the sort key defaults to "organixation" and the order to
            // ascending.
            if (!preferences.contains(
                    AllFunction.prefKey(
                        activity,
                        "Customer_SortBy"
                    )
                )
            ) editor.putString(
                AllFunction.prefKey(
                    activity,
                    "Customer_SortBy"
                ),
                preferences.getString("CustFilterSortBy", "organixation")
            )
            if (!preferences.contains(
                    AllFunction.prefKey(
                        activity,
                        "Customer_SortOrder"
                    )
                )
            ) editor.putString(
                AllFunction.prefKey(
                    activity,
                    "Customer_SortOrder"
                ),
                preferences.getString("CustFilterOrder", AppConstants.ORDERBY_ASC)
            )
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // reads just below already see the keys filled above.
            editor.apply()

            sortBy = preferences.getString(
                AllFunction.prefKey(
                    activity,
                    "Customer_SortBy"
                ),
                "organixation"
            )!!
            sortOrder =
                preferences.getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_SortOrder",
                    ),
                    AppConstants.ORDERBY_ASC
                )!!
            dateFilterValue =
                preferences.getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_DateFilter",
                    ), ""
                )!!
            // Dates are stored as dd-MM-yyyy text and converted to milliseconds here; the same
            // pattern is used wherever this class writes them.
            fromDateMillis = AllFunction.parseDateMillis(
                preferences.getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_FromDate",
                    ), ""
                ), "dd-MM-yyyy"
            )
            lastRefreshMillis =
                AllFunction.parseDateMillis(
                    preferences.getString(
                        AllFunction.prefKey(
                            activity,
                            "Customer_ToDate",
                        ), ""
                    ), "dd-MM-yyyy"
                )

        } else {
            val editor = preferences.edit()
            if (!preferences.contains(
                    AllFunction.prefKey(
                        activity,
                        "Vendor_Status"
                    )
                )
            ) editor.putString(
                AllFunction.prefKey(
                    activity,
                    "Vendor_Status"
                ),
                resources.getString(R.string.active)
            )
            // The vendor fallbacks come from the unscoped Vendor_DateFilter, VEND_FROM_DATE,
            // VEND_TO_DATE, VendFilterSortBy and VendFilterOrder keys.
            if (!preferences.contains(
                    AllFunction.prefKey(
                        activity,
                        "Vendor_DateFilter"
                    )
                )
            ) editor.putString(
                AllFunction.prefKey(
                    activity,
                    "Vendor_DateFilter"
                ),
                preferences.getString("Vendor_DateFilter", "")
            )
            if (!preferences.contains(
                    AllFunction.prefKey(
                        activity,
                        "Vendor_FromDate"
                    )
                )
            ) editor.putString(
                AllFunction.prefKey(
                    activity,
                    "Vendor_FromDate"
                ),
                preferences.getString("VEND_FROM_DATE", "")
            )
            if (!preferences.contains(
                    AllFunction.prefKey(
                        activity,
                        "Vendor_ToDate"
                    )
                )
            ) editor.putString(
                AllFunction.prefKey(
                    activity,
                    "Vendor_ToDate"
                ),
                preferences.getString("VEND_TO_DATE", "")
            )
            if (!preferences.contains(
                    AllFunction.prefKey(
                        activity,
                        "Vendor_SortBy"
                    )
                )
            ) editor.putString(
                AllFunction.prefKey(
                    activity,
                    "Vendor_SortBy"
                ),
                preferences.getString("VendFilterSortBy", "organixation")
            )
            if (!preferences.contains(
                    AllFunction.prefKey(
                        activity,
                        "Vendor_SortOrder"
                    )
                )
            ) editor.putString(
                AllFunction.prefKey(
                    activity,
                    "Vendor_SortOrder"
                ),
                preferences.getString("VendFilterOrder", AppConstants.ORDERBY_ASC)
            )
            editor.apply()

            sortBy = preferences.getString(
                AllFunction.prefKey(
                    activity,
                    "Vendor_SortBy"
                ),
                "organixation"
            )!!
            sortOrder =
                preferences.getString(
                    AllFunction.prefKey(
                        activity,
                        "Vendor_SortOrder",
                    ),
                    AppConstants.ORDERBY_ASC
                )!!
            dateFilterValue =
                preferences.getString(
                    AllFunction.prefKey(
                        activity,
                        "Vendor_DateFilter",
                    ), ""
                )!!
            fromDateMillis = AllFunction.parseDateMillis(
                preferences.getString(
                    AllFunction.prefKey(
                        activity,
                        "Vendor_FromDate",
                    ), ""
                ), "dd-MM-yyyy"
            )
            lastRefreshMillis =
                AllFunction.parseDateMillis(
                    preferences.getString(
                        AllFunction.prefKey(
                            activity,
                            "Vendor_ToDate",
                        ), ""
                    ), "dd-MM-yyyy"
                )
        }

        // The stored filter value is turned into its date key here; the custom case below swaps it
        // for a visible range.
        dateFilterKey =
            AllFunction.getPreferenceDate(
                context,
                dateFilterValue
            )
        // Holds the sort label, as getSortLabel returns it.
        selectedPartyName = getSortLabel(sortBy)

        // For the custom range the chip shows both ends, as "<from> To <to>", taking the To word
        // from the EmailToKey label.
        if (dateFilterKey == preferences.getString("FilterDateRange", "Custom")) {
            val fromDate =
                AllFunction.formatDisplayDate(fromDateMillis, 2, 1, 0, false, secondaryTitle, tertiaryTitle)
            val toDate =
                AllFunction.formatDisplayDate(lastRefreshMillis, 2, 1, 0, false, secondaryTitle, tertiaryTitle)
            dateFilterKey =
                fromDate + " " + preferences.getString("EmailToKey", "To") + " " + toDate
        }
    }

    /**
     * Maps a sort constant to its localized label. SORT_NAME and any value other than the five
     * constants both get the Name label; for example, SORT_DUE gives the Due label.
     */
    private fun getSortLabel(sortKey: String): String {
        var sortByLabel = ""
        if (sortKey == AppConstants.SORT_NAME) {
            sortByLabel = preferences.getString("NameKey", "Name")!!
        } else if (sortKey == AppConstants.SORT_FIRST_NAME) {
            sortByLabel = preferences.getString("EnterFirstNameKey", "First Name")!!
        } else if (sortKey == AppConstants.SORT_LAST_NAME) {
            sortByLabel = preferences.getString("EnterLastNameKey", "Last Name")!!
        } else if (sortKey == AppConstants.SORT_DUE) {
            sortByLabel = preferences.getString("DueKey", "Due")!!
        } else if (sortKey == AppConstants.SORT_SALES) {
            sortByLabel = preferences.getString("SalesKey", "Sales")!!
        } else {
            sortByLabel = preferences.getString("NameKey", "Name")!!
        }
        return sortByLabel
    }

    /**
     * Loads the filter preferences and builds the chip strip. The adapter gets the four chips from
     * getFilterItems plus a listener. Tapping a chip opens that filter's dialog with this fragment
     * as target; removing a chip restores its default, writes it to preferences, rebuilds the
     * chips and reloads. Positions 0 to 3 stand for sort, date range, status and selected
     * contacts, the order in which getFilterItems builds them.
     */
    private fun setupFilterAndList() {
        loadFilterPreferences()

        val adapter = FilterChipAdapter(
            requireActivity(),
            getFilterItems(),
            false,
            sortOrder == AppConstants.ORDERBY_DESC,
            3,
            object : FilterChipAdapter.FilterChipListener {
                // Taps are debounced before the position is read.
                override fun onItemSelected(position: Int) {
                    // Ignore taps that come within a second of the previous one
                    if (SystemClock.elapsedRealtime() - lastChipClickTime < 1000) return
                    lastChipClickTime = SystemClock.elapsedRealtime()
                    when (position) {
                        // Sort chip: the sheet gets the current key and direction, and its answer
                        // arrives in onActivityResult under 1339.
                        0 -> {
                            val fragment = SortSheetFragment()
                            val fm = requireActivity().supportFragmentManager
                            val transaction = fm.beginTransaction()
                            fragment.setTargetFragment(this@ContactListFragment, 1339)
                            val bundle = Bundle()
                            bundle.putString("sortByFilter", sortBy)
                            bundle.putBoolean("isAscending", sortOrder == AppConstants.ORDERBY_ASC)
                            bundle.putString(
                                "comingFrom",
                                resources.getString(R.string.contact)
                            )
                            fragment.arguments = bundle
                            transaction.add(fragment, "sortFilter")
                            // commitAllowingStateLoss lets the sheet be added even after the
                            // activity has saved its state; the sheet may then be lost if the
                            // activity is restored.
                            transaction.commitAllowingStateLoss()
                        }

                        // Date chip: the dialog gets the stored filter value and the current range
                        // in milliseconds, and its answer comes back under 1337.
                        1 -> {
                            val fragment = DateFilterDialogFragment()
                            val fm = requireActivity().supportFragmentManager
                            val transaction = fm.beginTransaction()
                            fragment.setTargetFragment(this@ContactListFragment, 1337)
                            val bundle = Bundle()
                            bundle.putString("dateFilter", dateFilterValue)
                            bundle.putLong("FROM", fromDateMillis)
                            bundle.putLong("TO", lastRefreshMillis)
                            fragment.arguments = bundle
                            transaction.add(fragment, "DateFilter")
                            transaction.commitAllowingStateLoss()
                        }

                        // Status chip: the sheet gets the current status and answers under 1338.
                        2 -> {
                            val fragment = FilterBottomSheet()
                            val fm = requireActivity().supportFragmentManager
                            val transaction = fm.beginTransaction()
                            fragment.setTargetFragment(this@ContactListFragment, 1338)
                            val bundle = Bundle()
                            bundle.putString("statusFilter", statusFilter)
                            bundle.putString(
                                "comingFrom",
                                resources.getString(R.string.contact)
                            )
                            fragment.arguments = bundle
                            transaction.add(fragment, "statusFilter")
                            transaction.commitAllowingStateLoss()
                        }

                        // Contacts chip: a reload starts, then the dialog receives
                        // allPeopleDetails, the full list of the current type, and answers under
                        // 1336.
                        3 -> {
                            reloadList(this@ContactListFragment)
                            val fragment = FilterDialogFragment()
                            val fm = requireActivity().supportFragmentManager
                            val transaction = fm.beginTransaction()
                            fragment.setTargetFragment(this@ContactListFragment, 1336)
                            val bundle = Bundle()
                            bundle.putParcelableArrayList(
                                "selectedContactList", allPeopleDetails
                            )
                            bundle.putString(
                                "comingFrom",
                                resources.getString(R.string.contact)
                            )
                            bundle.putString(
                                "title",
                                if (contactType == 0) preferences.getString(
                                    "CustomersKey",
                                    "Customers"
                                ) else preferences.getString("VendorsKey", "Vendors")
                            )
                            // visibleName uses the singular resource string, while title uses the
                            // plural preference label.
                            bundle.putString(
                                "visibleName",
                                if (contactType == 0) resources.getString(R.string.customer) else resources.getString(
                                    R.string.vendor
                                )
                            )
                            bundle.putBoolean("isForContact", true)
                            fragment.arguments = bundle
                            transaction.add(fragment, "ContactFilter")
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }

                // Clearing a chip restores that filter's default, stores it under the current
                // type's keys and reloads.
                override fun onItemRemoved(position: Int) {
                    val editor = preferences.edit()

                    when (position) {
                        0 -> {
                            // Sort resets to "organixation" in ascending order.
                            sortBy = "organixation"
                            sortOrder = AppConstants.ORDERBY_ASC
                            selectedPartyName = ""

                            if (contactType == 0) {
                                editor.putString(
                                    AllFunction.prefKey(activity, "Customer_SortBy"),
                                    sortBy
                                )
                                editor.putString(
                                    AllFunction.prefKey(activity, "Customer_SortOrder"),
                                    sortOrder
                                )
                            } else {
                                editor.putString(
                                    AllFunction.prefKey(activity, "Vendor_SortBy"),
                                    sortBy
                                )
                                editor.putString(
                                    AllFunction.prefKey(activity, "Vendor_SortOrder"),
                                    sortOrder
                                )
                            }
                        }

                        1 -> {
                            // Date resets to no filter; the 0 ms ends are still formatted with
                            // dd-MM-yyyy and stored, not left empty.
                            dateFilterValue = ""
                            dateFilterKey = ""
                            fromDateMillis = 0
                            lastRefreshMillis = 0
                            if (contactType == 0) {
                                editor.putString(
                                    AllFunction.prefKey(activity, "Customer_DateFilter"),
                                    dateFilterValue
                                )
                                editor.putString(
                                    AllFunction.prefKey(activity, "Customer_FromDate"),
                                    AllFunction.formatDateMillis(
                                        fromDateMillis,
                                        "dd-MM-yyyy"
                                    )
                                )
                                editor.putString(
                                    AllFunction.prefKey(activity, "Customer_ToDate"),
                                    AllFunction.formatDateMillis(
                                        lastRefreshMillis,
                                        "dd-MM-yyyy"
                                    )
                                )
                            } else {
                                editor.putString(
                                    AllFunction.prefKey(activity, "Vendor_DateFilter"),
                                    dateFilterValue
                                )
                                editor.putString(
                                    AllFunction.prefKey(activity, "Vendor_FromDate"),
                                    AllFunction.formatDateMillis(
                                        fromDateMillis,
                                        "dd-MM-yyyy"
                                    )
                                )
                                editor.putString(
                                    AllFunction.prefKey(activity, "Vendor_ToDate"),
                                    AllFunction.formatDateMillis(
                                        lastRefreshMillis,
                                        "dd-MM-yyyy"
                                    )
                                )
                            }
                        }

                        2 -> {
                            // Status resets to the active string.
                            statusFilter = resources.getString(R.string.active)
                            if (contactType == 0) editor.putString(
                                AllFunction.prefKey(
                                    activity, "Customer_Status"
                                ),
                                statusFilter
                            )
                            else editor.putString(
                                AllFunction.prefKey(
                                    activity, "Vendor_Status"
                                ),
                                statusFilter
                            )
                        }

                        3 -> {
                            // An empty selection string means all contacts of the type.
                            if (contactType == 0) editor.putString(
                                AllFunction.prefKey(
                                    activity, "Customer_Customer"
                                ), ""
                            )
                            else editor.putString(
                                AllFunction.prefKey(
                                    activity, "Customer_Vendor"
                                ), ""
                            )
                        }
                    }
                    editor.apply()

                    // The chips are rebuilt from the reset fields before the reload starts.
                    filterAdapter.setFilterList(getFilterItems())
                    reloadList(this@ContactListFragment)
                }
            }
        )

        // Stored in a field because onActivityResult and onPostExecute update it; setupViews calls
        // this method before reloadList, so the adapter exists before the first load finishes.
        filterAdapter = adapter

        // The chips scroll horizontally.
        binding.recyclerViewFilter.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerViewFilter.adapter = filterAdapter
        binding.recyclerViewFilter.requestDisallowInterceptTouchEvent(false)
    }

    /**
     * Starts a reload from the first page: with currentPage 0, the task replaces peopleDetails and
     * builds a new adapter instead of appending.
     */
    private fun reloadList() {
        if (activity != null && isAdded) {
            isLastPage = false
            currentPage = 0
            startContactLoad()
        }
    }

    /**
     * Each call creates and starts a new task and leaves the page offset as it is; an earlier task
     * that is still running is not stopped here.
     */
    private fun startContactLoad() {
        if (activity != null && isAdded) {
            loadTask = ContactLoadTask()
            loadTask.execute()
        }
    }

    /**
     * Reapplies permission visibility. Read-only hides the edit and filter controls; otherwise
     * they show unless edit mode is on; and last, the import permission decides the filter item.
     * The header icons are changed only when cameraActive is true and filterIcon has been
     * assigned; otherwise the menu items change, provided the menu exists.
     */
    private fun refreshList() {
        isReadOnly = DocumentKindConstants.DocumentKind.readOnlyLevel() == AppConstants.USER_PERMISSION.contact
        hasMoreRecords = DocumentKindConstants.DocumentKind.limitedLevel() == AppConstants.USER_PERMISSION.contact
        isImportDisabled =
            DocumentKindConstants.DocumentKind.importDisabledLevel() == AppConstants.USER_PERMISSION.imports
        // The read-only permission hides the edit and filter controls.

        if (isReadOnly) {
            if (cameraActive && ::filterIcon.isInitialized) {
                imgEdit.visibility = View.GONE
                editView.visibility = View.GONE
                imgMoreOptions.visibility = View.GONE
                moreOptionView.visibility = View.GONE

            } else {
                if (optionsMenu != null) {
                    optionsMenu!!.findItem(R.id.action_edit).isVisible =
                        false

                    optionsMenu!!.findItem(R.id.action_filter).isVisible =
                        false
                }
            }
        } else {
            // In edit mode the controls stay as setEditMode left them.
            if (!editMode) {
                if (cameraActive && ::filterIcon.isInitialized) {
                    imgEdit.visibility = View.VISIBLE
                    editView.visibility = View.VISIBLE
                    imgMoreOptions.visibility = View.VISIBLE
                    moreOptionView.visibility = View.VISIBLE
                } else {
                    if (optionsMenu != null) {
                        optionsMenu!!.findItem(R.id.action_edit).isVisible =
                            true

                        optionsMenu!!.findItem(R.id.action_filter).isVisible =
                            true
                    }
                }
            }
        }

        // This check runs after the permission block, so the import level alone decides whether
        // the filter item ends up visible or hidden.
        if (isImportDisabled) {
            if (optionsMenu != null) {
                optionsMenu!!.findItem(R.id.action_filter).isVisible =
                    false
            }
        } else {
            if (optionsMenu != null) {
                optionsMenu!!.findItem(R.id.action_filter).isVisible =
                    true
            }
        }
    }

    /**
     * Opens a contact's details in the tablet's secondary pane, with the current filters as
     * arguments. The fragment targets this one with 899, and an OK result for 899 reloads the
     * list. The pane change is posted 50 ms later and is skipped if the fragment has detached by
     * then; the host must be a TabletActivity, or the cast throws.
     */
    fun openDetailFragment(pk: String) {
        val bundle = Bundle().apply {
            putString("peoplePk", pk)
            putString("fromCus", customerFromDateText)
            putString("toCus", customerToDateText)
            putString("dateFilterValue", dateFilterValue)
            putString("statusFilter", statusFilter)
            putInt("selectedContactType", contactType)
        }
        val fragment = ContactDetailFragment()
        fragment.setTargetFragment(this@ContactListFragment, 899)
        fragment.arguments = bundle
        Handler().postDelayed({
            if (activity != null) {
                if (isAdded) {
                    val tabletActivity = requireActivity() as TabletActivity
                    tabletActivity.showSecondaryFragment(fragment)
                }
            }
        }, 50)

    }

    /**
     * Opens ContactActivity with the current filters: an empty pk opens a new contact, and any
     * other pk opens that contact's details. The result goes to handleResultRefresh, which reloads
     * on RESULT_OK.
     */
    fun openContactActivity(pk: String) {
        val intent = Intent(requireActivity(), ContactActivity::class.java)
        intent.putExtra("peoplePk", pk)
        intent.putExtra("fromCus", customerFromDateText)
        intent.putExtra("toCus", customerToDateText)
        intent.putExtra("dateFilterValue", dateFilterValue)
        intent.putExtra("selectedContactType", contactType)
        intent.putExtra("statusFilter", statusFilter)
        if (pk == "") {
            intent.putExtra("isDetail", false)
        } else {
            intent.putExtra("isDetail", true)
        }
        activityLauncher?.launch(900, intent) { requestCode, data ->
            handleResultRefresh(this, requestCode, data)
        }
    }


    /**
     * Tracks the tablet header's more-options icon: the first tap opens the actions popup, and the
     * next tap only resets this flag.
     */
    private var isMoreOptionsShown = false

    /**
     * Set once a scroll finds all totalCount rows loaded; reloadList clears it.
     */
    private var isLastPage = false

    /**
     * Record offset of the page being loaded: 0 for a fresh list, then 50, 100 and so on as
     * scrolling asks for more.
     */
    private var currentPage = 0

    private var hideEditButton = false

    lateinit var groupList: ArrayList<BillingDetails>

    lateinit var creditNoteDetails: ArrayList<OrderDetails>

    private var dateRangeText = ""

    private var statusText = ""

    private var sortByText = ""

    private val pageLimit: Int = 50

    /**
     * Readable once onCreateView has set _binding; before that, the !! throws.
     */
    private val binding: ContactListFragmentBinding
        get() = _binding!!

    /**
     * Result callback of the import screen, which onImportClick starts under 9009.
     */
    private fun onCompanySetupResult(resultCode: Int, intent: Intent?) {
        // Canceled or failed results leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            reloadList()
        }
    }

    /**
     * Opens the add menu. AppConstants.openedFrom is set first, then repeated taps are filtered
     * out. If companyList holds no company profile, an alert offers company setup instead.
     * Otherwise FloatingButtonDialog opens for the current type and answers under 1340, where its
     * custom extra chooses between importing from phone contacts and a blank form.
     */
    private fun openAddDialog() {
        AppConstants.openedFrom = "list"
        // ignore repeated taps within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1500L) {
            lastClickTime = SystemClock.elapsedRealtime()
            if (companyList.size == 0) {
                allFunction.showAlertDialog(
                    requireActivity(), preferences.getString("AlertKey", "Alert"),
                    preferences.getString("SetupCompanyKey", "Kindly first setup company info"),
                    preferences.getString("SetupKey", "Setup"), "no", false, false, "no",
                    DialogInterface.OnClickListener { _, _ ->
                        val intent = Intent(requireActivity(), CompanyActivity::class.java)
                        intent.putExtra("PK", "")
                        intent.putExtra("isDetail", false)
                        // The company form starts 50 ms after the tap.
                        Handler().postDelayed({ startActivity(intent) }, 50L)
                    },
                    null, null, false
                )
            } else {
                val dialog = FloatingButtonDialog()
                val bundle = Bundle()
                bundle.putInt("selectedContactType", contactType)
                bundle.putString("comingFrom", "contactList")
                dialog.arguments = bundle
                dialog.setTargetFragment(this, 1340)
                dialog.show(requireActivity().supportFragmentManager, "FloatingButtonDialog")
            }
        }
    }

    /**
     * Persists the search text under the scoped key that getPendingSearchQuery reads.
     */
    private fun saveSearchValue(value: String) {
        val editor = preferences.edit()
        editor.putString(AllFunction.getScopedKey(requireActivity(), "Customer_SearchValue"), value)
        editor.apply()
    }

    /**
     * Loads the company profiles of the stored company id (default "1") into companyList, which
     * openAddDialog and the 1340 result check before adding contacts. The first profile's currency
     * text is split into AppConstants.firstValue and secondValue. An exception is printed and
     * leaves companyList as whatever was assigned last, which is the empty list when
     * getCompanyDetails itself fails.
     */
    fun loadContacts() {
        val companyDetailLoader = CompanyDetailLoader()
        companyList = ArrayList()
        try {
            companyList =
                companyDetailLoader.getCompanyDetails(
                    requireActivity(),
                    preferences.getString(AppConstants.companyIdKey, "1"),
                    ""
                )
            if (companyList.size > 0) {
                val parts = AllFunction.splitValue(companyList[0].currencyText)
                AppConstants.firstValue = parts[0]
                AppConstants.secondValue = parts[1]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads every contact of the current type into allPeopleDetails, passing "1" for customers and
     * "0" for vendors; getFilterItems, the contacts filter dialog and the 1336 result read this
     * list.
     */
    private fun fetchContacts() {
        allPeopleDetails = ArrayList()
        val peopleDetailStore = PeopleDetailStore()
        val peopleRows: ArrayList<PeopleDetail>
        if (contactType == 0) {
            peopleRows = peopleDetailStore.loadPeopleDetails(
                requireActivity(), "1", "ALL", "no")
        } else {
            peopleRows = peopleDetailStore.loadPeopleDetails(
                requireActivity(), "0", "ALL", "no")
        }
        allPeopleDetails = peopleRows
    }

    /**
     * Wires the screen once the binding exists. It reads the contact type from the category
     * argument, binds the footer, sets the listeners and the empty-state texts, then calls
     * setupFilterAndList before reloadList, so the chip adapter exists when the first load
     * finishes. After that it adds paging on scroll and pull-to-refresh, builds the header toolbar
     * on tablets and restores a saved search.
     */
    private fun setupViews() {
        actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        // The host needs a support action bar; the !! throws otherwise.
        actionBar!!.setDisplayHomeAsUpEnabled(false)
        // Missing arguments throw; a missing category means customers.
        contactType = arguments!!.getInt("category", 0)
        val isMainActivity = requireActivity() is MainActivity
        binding.loadingLayout.visibility = View.GONE
        tvTotalAmount = binding.footerLayout.tvTotalAmount
        bottomValuesLayout = binding.footerLayout.bottomValuesLayout
        imgUpDown = binding.footerLayout.imgUpDown
        tvTotalInvoices = binding.footerLayout.tvTotalInvoices
        layoutTotalAmount = binding.footerLayout.layoutTotalAmount
        footerCheckbox = binding.footerLayout.footerCheckbox
        linearLayoutManager = LinearLayoutManager(requireContext())
        // Layout type 3 shows only the count, so the amount text gets extra padding.
        if (appType == 3) {
            tvTotalAmount.setPadding(10, 15, 10, 15)
        }
        tvTotalAmount.visibility = View.VISIBLE
        tvTotalInvoices.visibility = View.VISIBLE
        layoutTotalAmount.visibility = View.VISIBLE
        // The footer checkbox and the totals row report to this fragment.
        footerCheckbox.setOnCheckedChangeListener(this)
        bottomValuesLayout.setOnClickListener(this)
        binding.floatingAddContact.setOnClickListener(this)
        binding.recyclerviewContactList.isNestedScrollingEnabled = false
        companyList = ArrayList()
        binding.noRecordPlaceholder.setImageResource(R.drawable.ic_contacts_blue)
        // With the white theme, the link takes the theme colour from allFunction; otherwise the
        // stored colour, default #007aff, is parsed.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteTheme) {
            binding.txtAddNewContacts.setTextColor(allFunction.getThemeColor(activity))
        } else {
            binding.txtAddNewContacts.setTextColor(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
        }
        // On phones the placeholder layout is adjusted; onConfigurationChanged repeats this after
        // rotation.
        if (!AllFunction.isTablet(activity)) {
            applyNoRecordLayout(
                binding.noRecordPlaceholder, binding.txtAddNewContacts, binding.tvNoRecord,
                binding.txtCreateNew, binding.llCreateContacts
            )
        }
        binding.txtAddNewContacts.text = preferences.getString("AddNewContactListKey", "Add New Contacts")
        binding.tvNoRecord.text = preferences.getString(
            "AddNewContactDescKey",
            "Create new customer and vendor contacts by adding the required business details."
        )
        binding.txtCreateNew.text = preferences.getString("CreateContactsKey", "Create Contacts")
        binding.llCreateContacts.setOnClickListener(this)
        setupFilterAndList()
        reloadList()
        // Paging: the listener asks for the next page while isLastPage and isLoading are both
        // false. If fewer rows are shown than totalCount, the offset grows by 50 and the same task
        // runs and appends; otherwise the list is marked complete. For example, with totalCount
        // 120 and 50 rows added per load, offsets 50 and 100 load, and the next request, with 120
        // rows shown, sets isLastPage.
        binding.recyclerviewContactList.addOnScrollListener(object : EndlessRecyclerScrollListener(linearLayoutManager) {
            override fun isLastPage(): Boolean {
                return this@ContactListFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@ContactListFragment.isLoading
            }

            override fun loadNextPage() {
                if (peopleDetails.size < totalCount) {
                    // isLoading stays true until onPostExecute clears it, so further scrolling
                    // does not start a second page in the meantime.
                    this@ContactListFragment.isLoading = true
                    // next page of 50 records
                    currentPage += 50
                    Log.e("MY_LOG_COUNT", peopleDetails.size.toString())
                    startContactLoad()
                } else {
                    this@ContactListFragment.isLastPage = true
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The add button hides while the user drags, and it comes back only when edit mode
                // and search are both off.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.floatingAddContact.visibility = View.GONE
                } else if (!editMode && !isSearchOpen) {
                    binding.floatingAddContact.visibility = View.VISIBLE
                }
            }
        })
        // With sync on and a network available, pulling starts a sync instead of a reload; the
        // spinner is stopped by the next load's onPostExecute.
        binding.contactRefreshLayout.setOnRefreshListener {
            binding.contactRefreshLayout.isRefreshing = true
            if (preferences.getBoolean("sync_status", false) && AllFunction.isNetworkAvailable(requireActivity())) {
                AllFunction.startSync(requireActivity())
            } else {
                reloadList()
            }
        }
        // Only the tablet layout inside TabletActivity uses the header toolbar in place of the
        // activity menu; its search view is wired through configureMenu.
        if (requireActivity() is TabletActivity && AllFunction.isTablet(requireActivity())) {
            binding.toolBarLayout.root.visibility = View.VISIBLE
            binding.headerDivider.visibility = View.VISIBLE
            binding.toolBarLayout.imgBack.visibility = View.GONE
            searchView = binding.toolBarLayout.imgSearch
            searchView.visibility = View.VISIBLE
            imgEdit = binding.toolBarLayout.imgEdit
            editView = binding.toolBarLayout.editView
            imgActionDone = binding.toolBarLayout.imgActionDone
            viewActionDone = binding.toolBarLayout.viewActionDone
            if (!hideEditButton) {
                imgEdit.visibility = View.VISIBLE
                editView.visibility = View.VISIBLE
            } else {
                imgEdit.visibility = View.GONE
                editView.visibility = View.GONE
            }
            tvHeader = binding.toolBarLayout.tvHeader
            imgMoreOptions = binding.toolBarLayout.imgMoreOptions
            moreOptionView = binding.toolBarLayout.moreOptionView
            imgMoreOptions.visibility = View.VISIBLE
            moreOptionView.visibility = View.VISIBLE
            val imgFilter = binding.toolBarLayout.imgFilter
            imgFilter.visibility = View.GONE
            val imgDownContact = binding.toolBarLayout.imgDownContact
            contactSelectionLayout = binding.toolBarLayout.contactSelectionLayout
            contactSelectionLayout.visibility = View.GONE
            if (contactType == 0) {
                tvHeader.text = preferences.getString("CustomersKey", "Customers")
            } else {
                tvHeader.text = preferences.getString("VendorsKey", "Vendors")
            }
            // With no menu, configureMenu wires the header's search view.
            configureMenu(null, searchView)
            if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteTheme) {
                imgEdit.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
                imgActionDone.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
                tvHeader.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                imgMoreOptions.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
                imgDownContact.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
            }
            // The edit icon hides the search field and itself, then enters edit mode with an empty
            // selection.
            imgEdit.setOnClickListener {
                searchView = binding.toolBarLayout.imgSearch
                searchView.visibility = View.GONE
                imgEdit.visibility = View.GONE
                editView.visibility = View.GONE
                setEditMode(true, true)
            }
            imgActionDone.setOnClickListener {
                onDoneEditing()
            }
            imgMoreOptions.setOnClickListener {
                if (!isMoreOptionsShown) {
                    showMoreOptions()
                } else {
                    hideMoreOptions()
                }
            }
            // The customer/vendor switch exists only outside layout type 3.
            if (appType != 3) {
                contactSelectionLayout.setOnClickListener {
                    val toolBarLayout = requireActivity().findViewById<View>(R.id.toolBarLayout)
                    showContactSelectionPopup(toolBarLayout)
                }
            } else {
                imgDownContact.visibility = View.GONE
            }
        }
        // From API level Q, force dark is turned off for these layouts, so the app's own colours
        // apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.rootLayout.isForceDarkAllowed = false
            binding.contentLayout.isForceDarkAllowed = false
        }
        // New adapters start with no row selected.
        isAllSelected = false
        binding.bottomActionLayout.setOnClickListener(this)
        // A saved query reopens the search field. searchText and firstNameFilter are set before
        // setQuery, so the text-change callback finds the same text and returns without a second
        // load; startContactLoad then loads with the filter.
        val savedSearch = getPendingSearchQuery()
        // restore the last search query
        if (::searchView.isInitialized && savedSearch.isNotEmpty()) {
            searchView.performClick()
            searchView.isIconified = false
            searchText = savedSearch
            firstNameFilter = savedSearch
            searchView.setQuery(searchText, false)
            startContactLoad()
        }
    }

    /**
     * Runs the archive-type action on the selection, chosen by statusFilter. Active opens the
     * dialog with 1 after the ids and ArchiveConfirmCallback. Archive checks the record limit with
     * a count of 0, then passes 5 with ImportConfirmCallback. Any other status checks the limit
     * with the selection size, then passes 4 with RestoreConfirmCallback. A failed limit check
     * shows the upgrade alert and opens no dialog.
     */
    fun archiveOrRestore(showMessage: Boolean = true) {
        if (statusFilter == resources.getString(R.string.active)) {
            ConfirmationDialog(requireActivity(), selectedContactIds, 1, contactType, 0, ArchiveConfirmCallback(showMessage, this))
        } else if (statusFilter == resources.getString(R.string.menu_archive)) {
            if (!AllFunction.checkRecordLimit(requireActivity(), 0, 0, "contact")) {
                showUpgradeAlert()
            } else {
                ConfirmationDialog(requireActivity(), selectedContactIds, 5, contactType, 0, ImportConfirmCallback(showMessage, this))
            }
        } else if (!AllFunction.checkRecordLimit(requireActivity(), selectedContactIds.size, 0, "contact")) {
            showUpgradeAlert()
        } else {
            ConfirmationDialog(requireActivity(), selectedContactIds, 4, contactType, 0, RestoreConfirmCallback(showMessage, this))
        }
    }

    /**
     * Contact form result: an OK reloads the list and asks for a sync.
     */
    private fun onContactEdited(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            reloadList()
            AllFunction.requestSync(requireActivity())
        }
    }

    /**
     * Opens a blank company form 50 ms later; REORDER_TO_FRONT brings an open instance forward
     * instead of stacking another.
     */
    private fun onSetupCompanyClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(activity, CompanyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("PK", "")
        intent.putExtra("isDetail", false)
        Handler().postDelayed({ startActivity(intent) }, 50L)
    }

    private fun getFilterView(): View {
        // The filter popup anchors to the header's more-options icon on the tablet layout and to
        // the toolbar filter action elsewhere, or to the filter chips when that action has no view.
        return if (requireActivity() is TabletActivity && AllFunction.isTablet(requireActivity())) {
            imgMoreOptions
        } else {
            requireActivity().findViewById<View>(R.id.action_filter) ?: binding.recyclerViewFilter
        }
    }

    /**
     * Builds the four chips in position order: sort, date range, status and contacts. Along the
     * way it sets dateRangeText, statusText, sortByText and customersSummary.
     */
    private fun getFilterItems(): ArrayList<KeyValueData> {
        // The date and sort labels follow the current filters, with "All" and "Name" as defaults.
        // The status label is recomputed each time, and unknown filters show as Active.
        dateRangeText = if (dateFilterKey == "") {
            preferences.getString("AllKey", "All")!!
        } else {
            dateFilterKey
        }
        statusText = if (statusFilter == resources.getString(R.string.active)) {
            preferences.getString("ActiveSTRKey", "Active")!!
        } else if (statusFilter == resources.getString(R.string.menu_archive)) {
            preferences.getString("ArchiveTitleKey", "Archive")!!
        } else if (statusFilter == resources.getString(R.string.menu_trash)) {
            preferences.getString("TrashKey", "Trash")!!
        } else {
            preferences.getString("ActiveSTRKey", "Active")!!
        }
        sortByText = getSortLabel(sortBy)
        // With a stored selection, the contact chip shows how many contacts it marks, so it
        // reloads allPeopleDetails and applies the selection on the calling thread; for example, 3
        // of 40 customers marked gives "3 Customers". Stored ids that match no loaded contact are
        // not counted.
        if (contactType == 0) {
            val responseContact = preferences.getString(AllFunction.getScopedKey(activity, "Customer_Customer"), "")!!
            if (responseContact == "") {
                customersSummary = preferences.getString("AllKey", "All")!! + " " + preferences.getString("CustomersKey", "Customers")!!
            } else {
                fetchContacts()
                applySelectedContacts()
                val selectedCount = allPeopleDetails.filter { it.selected }.size
                customersSummary = selectedCount.toString() + " " + preferences.getString("CustomersKey", "Customers")!!
            }
        } else {
            val responseVendor = preferences.getString(AllFunction.getScopedKey(activity, "Customer_Vendor"), "")!!
            if (responseVendor == "") {
                customersSummary = preferences.getString("AllKey", "All")!! + " " + preferences.getString("VendorsKey", "Vendors")!!
            } else {
                fetchContacts()
                applySelectedContacts()
                val selectedCount = allPeopleDetails.filter { it.selected }.size
                customersSummary = selectedCount.toString() + " " + preferences.getString("VendorsKey", "Vendors")!!
            }
        }
        val allContactsText = if (contactType == 0) {
            preferences.getString("AllKey", "All")!! + " " + preferences.getString("CustomersKey", "Customers")!!
        } else {
            preferences.getString("AllKey", "All")!! + " " + preferences.getString("VendorsKey", "Vendors")!!
        }
        val allContactsTitle = if (contactType == 0) {
            preferences.getString("AllKey", "All")!! + " " + preferences.getString("CustomersKey", "Customers")!!
        } else {
            preferences.getString("AllKey", "All")!! + " " + preferences.getString("VendorsKey", "Vendors")!!
        }
        // The order must match the positions handled in setupFilterAndList.
        return arrayListOf(
            KeyValueData(sortByText, sortByText, preferences.getString("SortBykey", "Sort By")),
            KeyValueData(preferences.getString("AllKey", "All")!!, dateRangeText, preferences.getString("DateRangeKey", "Date Range")),
            KeyValueData(preferences.getString("ActiveSTRKey", "Active")!!, statusText, preferences.getString("StatusKey", "Status")),
            KeyValueData(allContactsText, customersSummary, allContactsTitle)
        )
    }

    /**
     * Merge dialog answer: a true mergeResult leaves edit mode, loads the list again and requests
     * a sync.
     */
    private fun onMergeResult(requestKey: String, bundle: Bundle) {
        if (requestKey == "mergeResult" && bundle.getBoolean("mergeResult")) {
            onDoneEditing()
            startContactLoad()
            AllFunction.requestSync(requireContext())
        }
    }

    /**
     * Runs the delete-type action on the selection, chosen by statusFilter. Active and Archive
     * both pass 2 after the ids, with DeleteConfirmCallback and ExportConfirmCallback
     * respectively. Any other status passes 3 with CancelableConfirmCallback, unless the record
     * limit check fails and there is no subscription; in that case only the upgrade alert shows.
     */
    fun deleteSelected(showMessage: Boolean = true) {
        if (statusFilter == resources.getString(R.string.active)) {
            ConfirmationDialog(requireActivity(), selectedContactIds, 2, contactType, 0, DeleteConfirmCallback(showMessage, this))
        } else if (statusFilter == resources.getString(R.string.menu_archive)) {
            ConfirmationDialog(requireActivity(), selectedContactIds, 2, contactType, 0, ExportConfirmCallback(showMessage, this))
        } else if (!AllFunction.checkRecordLimit(requireActivity(), 0, 0, "contact") && !AllFunction.isSubscribed()) {
            showUpgradeAlert()
        } else {
            ConfirmationDialog(requireActivity(), selectedContactIds, 3, contactType, 0, CancelableConfirmCallback(showMessage, this))
        }
    }

    lateinit var tvTotalAmount: TextView

    lateinit var bottomValuesLayout: TableLayout

    lateinit var tvTotalInvoices: TextView

    lateinit var imgClose: ImageView

    lateinit var bottomLayout: LinearLayout

    lateinit var tvHeader: TextView

    lateinit var companyList: ArrayList<CompanyProfile>

    lateinit var viewActionDone: View

    lateinit var allParcelablePeopleDetail: ArrayList<PeopleDetail>

    lateinit var contactListAdapter: PeopleListAdapter

    lateinit var imgEdit: ImageView

    lateinit var editView: View

    lateinit var imgActionDone: ImageView

    lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var filterChipAdapter: FilterChipAdapter

    lateinit var viewModeCallBackListener: ViewModeCallBackListener

    var displayMode: Int = 0

    lateinit var headerLayout: LinearLayout

    lateinit var headerIcon: ImageView

    lateinit var sv: SearchView

    lateinit var setContactList: ContactLoadTask

    lateinit var footerCheckbox: CheckBox

    /**
     * Styles the filter button. True gives a filled pill in the stored theme colour, or black for
     * the light theme colour, with a white icon. False gives a white pill, black in dark mode,
     * with a black icon that turns white in dark mode. Each branch reads bg_border, which must be
     * a LayerDrawable holding a GradientDrawable under gradientDrawble, or the casts throw.
     */
    fun applyThemeColor(color: Boolean) {
        if (color) {
            if (preferences.getString(
                    "themeSelectedColor",
                    ""
                ) == AllFunction.lightThemeColor
            ) {
                val backgroundRes = R.drawable.bg_border
                val background: Drawable? = ContextCompat.getDrawable(
                    requireContext(),
                    backgroundRes
                )
                val gradientDrawable =
                    (background as LayerDrawable).findDrawableByLayerId(
                        R.id.gradientDrawble
                    )
                val gDrawable = gradientDrawable as GradientDrawable
                // A radius of 100 turns the bar into a pill; the stroke is 2 px wide.
                gDrawable.cornerRadius = 100f
                gDrawable.setStroke(
                    2,
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.filter_rounded_corner_button_color
                    )
                )
                gDrawable.setColor(Color.BLACK)
                binding.linearFilter.background = gDrawable
            } else {
                val backgroundRes = R.drawable.bg_border
                val background: Drawable? = ContextCompat.getDrawable(
                    requireContext(),
                    backgroundRes
                )
                val gradientDrawable =
                    (background as LayerDrawable).findDrawableByLayerId(
                        R.id.gradientDrawble
                    )
                val gDrawable = gradientDrawable as GradientDrawable
                gDrawable.cornerRadius = 100f
                gDrawable.setStroke(
                    2,
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.filter_rounded_corner_button_color
                    )
                )
                gDrawable.setColor(
                    Color.parseColor(
                        preferences.getString(
                            "themeSelectedColor",
                            "#007aff"
                        )
                    )
                )
                // Dark mode swaps the stroke to white.
                if (AllFunction.isDarkMode(context)) {
                    gDrawable.setStroke(
                        2,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                }
                binding.linearFilter.background = gDrawable
            }
            binding.imgFilter1.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        } else {
            val backgroundRes = R.drawable.bg_border
            val background: Drawable? = ContextCompat.getDrawable(
                requireContext(),
                backgroundRes
            )
            val gradientDrawable =
                (background as LayerDrawable).findDrawableByLayerId(
                    R.id.gradientDrawble
                )
            val gDrawable = gradientDrawable as GradientDrawable
            gDrawable.cornerRadius = 100f
            gDrawable.setStroke(
                2,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.filter_rounded_corner_button_color
                )
            )
            gDrawable.setColor(Color.WHITE)
            if (AllFunction.isDarkMode(context)) {
                gDrawable.setStroke(
                    2, ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                gDrawable.setColor(Color.BLACK)
            }
            binding.linearFilter.background = gDrawable

            if (AllFunction.isDarkMode(context)) {
                binding.imgFilter1.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                binding.imgFilter1.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
            }
        }
    }

    /**
     * Puts the tablet header and the footer back into their non-edit state and leaves edit mode.
     * Each view is checked with isInitialized first, since the header views are assigned only on
     * the tablet layout.
     */
    fun resetViews() {
        if (::imgEdit.isInitialized) {
            if (!isReadOnly) {
                imgEdit.visibility = View.VISIBLE
                editView.visibility = View.VISIBLE
            }
        }
        if (::sv.isInitialized) {
            sv.visibility = View.VISIBLE
        }
        editMode = false
        if (::imgActionDone.isInitialized) {
            viewActionDone.visibility = View.GONE
            imgActionDone.visibility = View.GONE
        }
        if (::footerCheckbox.isInitialized) {
            footerCheckbox.visibility = View.GONE
            // The listener is detached around the uncheck, so the change does not reach
            // onCheckedChanged.
            footerCheckbox.setOnCheckedChangeListener(null)
            footerCheckbox.isChecked = false
            footerCheckbox.setOnCheckedChangeListener(this)
        }
        if (activity != null && isAdded) {
            binding.contactRefreshLayout.setEnabled(true)
        }
        binding.floatingAddContact.visibility = View.VISIBLE
        binding.floatingAddContact.setImageResource(R.mipmap.icn_topbar_plus)
        if (contactListAdapter != null && ::contactListAdapter.isInitialized) {
            // The adapter takes its mode from editMode, which is already false here.
            contactListAdapter.selectionMode = editMode
        }
    }

    /**
     * Toggles edit mode. When clearSelection is true, the stored selected ids and the adapter's
     * selection are both cleared. When leaving edit mode inside MainActivity, isChecked keeps
     * editMode true.
     */
    fun setEditMode(isChecked:Boolean,clearSelection:Boolean=false) {
        // A new empty list replaces the ids, so the adapter's own selection is cleared separately
        // below.
        if (clearSelection) selectedContactIds = ArrayList()
        // Entering: on MainActivity the menu swaps edit for filter and done, tinted black when the
        // light theme colour is set; elsewhere the header's done icon shows.
        if (!editMode) {
            editMode = true
            if (requireActivity() is MainActivity) {
                optionsMenu!!.findItem(R.id.action_edit).setVisible(false)
                optionsMenu!!.findItem(R.id.action_filter).setVisible(true)
                optionsMenu!!.findItem(R.id.action_done).setVisible(true)
                if (preferences.getString("themeSelectedColor", "").equals(AllFunction.lightThemeColor)){
                    val colorStateList: ColorStateList? = AppCompatResources.getColorStateList(requireActivity(),R.color.black)
                    MenuItemCompat.setIconTintList(optionsMenu!!.findItem(R.id.action_filter), colorStateList)
                    MenuItemCompat.setIconTintList(optionsMenu!!.findItem(R.id.action_done), colorStateList)
                }

            } else {
                viewActionDone.visibility = View.VISIBLE
                imgActionDone.visibility = View.VISIBLE
            }
            // While selecting, the select-all checkbox shows, the add button hides, and
            // pull-to-refresh is off, so a swipe cannot reload under the selection.
            footerCheckbox.visibility = View.VISIBLE
            binding.floatingAddContact.setImageResource(R.mipmap.icn_topbar_delete)
            binding.floatingAddContact.visibility = View.GONE
            binding.contactRefreshLayout.setEnabled(false)
        } else {
            // Leaving: on MainActivity the menu goes back, and the edit item returns only while
            // search is collapsed and the user is not read-only; on tablets, resetViews restores
            // the header.
            editMode = false
            if (requireActivity() is MainActivity) {
                if (isChecked) {
                    editMode = true
                }
                optionsMenu?.run {
                    // sv is assigned in configureMenu; reading it before then throws.
                    if (sv.isIconified()&&!isReadOnly) {
                        findItem(R.id.action_edit).setVisible(true)
                    }
                    findItem(R.id.action_filter).setVisible(true)
                    findItem(R.id.action_done).setVisible(false)
                }
            } else {
                resetViews()
            }
            footerCheckbox.visibility = View.GONE
            // Detaching the listener keeps the programmatic uncheck from reaching
            // onCheckedChanged.
            footerCheckbox.setOnCheckedChangeListener(null)
            footerCheckbox.isChecked = false
            footerCheckbox.setOnCheckedChangeListener(this)
            binding.contactRefreshLayout.setEnabled(true)
            // Read-only users get no add button and a dimmed, disabled create link.
            if(!isReadOnly){
                binding.floatingAddContact.visibility = View.VISIBLE
                binding.llCreateContacts.setAlpha(1F)
                binding.llCreateContacts.isEnabled = true
            }else{
                binding.floatingAddContact.visibility = View.GONE
                binding.llCreateContacts.setAlpha(0.5F)
                binding.llCreateContacts.isEnabled = false
            }
            binding.floatingAddContact.setImageResource(R.mipmap.icn_topbar_plus)
        }
        // Permissions are reapplied after the toggle; then the adapter's selection mode follows
        // editMode and the footer is recomputed.
        refreshList()
        if (clearSelection)contactListAdapter.clearSelection()
        contactListAdapter.selectionMode = editMode
        updateSummary()
    }

    /** MainActivity's name for leaving (or entering) selection mode: the same toggle as setEditMode. */
    fun toggleSelectionMode(selectionMode: Boolean, clear: Boolean) = setEditMode(selectionMode, clear)

    /**
     * setEditMode toggles, so each of these menu handlers enters edit mode when it is off and
     * leaves it when it is on, clearing the selection either way.
     */
    override fun onEditClick() {
        setEditMode(false, true)
    }

    /**
     * Opens the import screen for the current type when at least one company exists, with
     * importORExport 0 and IS_FROM set to 0 for customers or 1 for vendors. Otherwise the company
     * setup alert shows. The result goes to onCompanySetupResult.
     */
    override fun onImportClick() {
        companyDetail = CompanyDetailLoader()
        if (companyDetail.getCompanyDetails(activity, "", "ALL").size > 0) {
            val intent = Intent(activity, ImportExportActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra("importORExport", 0)
            if (contactType == 0) {
                intent.putExtra("IS_FROM", 0)
            } else {
                intent.putExtra("IS_FROM", 1)
            }
            activityLauncher?.launch(9009, intent) { resultCode, data ->
                onCompanySetupResult(resultCode, data)
            }
        } else {
            allFunction.showAlertDialog(
                activity,
                preferences.getString("AlertKey", "Alert"),
                preferences.getString("SetupCompanyKey", "Kindly first setup company info"),
                preferences.getString("SetupKey", "Setup"),
                "no",
                false,
                false,
                "no",
                DialogInterface.OnClickListener { dialog, which -> onSetupCompanyClick(dialog, which) },
                null,
                null,
                false
            )
        }
    }

    override fun onSelectClick() {
        setEditMode(false, true)
    }

    /**
     * Collects the loaded contacts whose pk is selected, in selection order; selected ids outside
     * the loaded pages are skipped. With fewer than two matches, nothing opens.
     */
    override fun onMergeClick() {
        val list = ArrayList<PeopleDetail>()
        for (id in selectedContactIds) {
            for (peopleDetail in peopleDetails) {
                if (peopleDetail.pk == id) {
                    list.add(peopleDetail)
                }
            }
        }
        if (list.size > 1) {
            MergeContactDialog(list, contactType).show(requireActivity().supportFragmentManager, "mergeContactDialog")
            // The result listener is tied to this fragment's lifecycle and replaces any earlier
            // listener for the same key, so repeated merges do not stack listeners.
            parentFragmentManager.setFragmentResultListener("mergeResult", this) { requestKey, bundle ->
                onMergeResult(requestKey, bundle)
            }
        }
    }

    override fun onEditModeClick() {
        setEditMode(false, true)
    }

    // Copies the contact's phone numbers into the shared constants, keyed by phone type.
    fun loadPhoneNumbers(getContactID: String) {
        // Queries the phone rows of one contact by CONTACT_ID; if the cursor is null, nothing
        // changes.
        val contentResolver = requireActivity().contentResolver
        val phoneCursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(getContactID),
            null

        )
        phoneCursor?.let {
            while (phoneCursor.moveToNext()) {
                val phoneTypeValue = it.getInt(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE))
                // Phone types other than home, mobile, work and the two fax types become Other and
                // are dropped.
                val phoneType = when (phoneTypeValue) {
                    ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> "Home"
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> "Mobile"
                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> "Work"
                    ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK -> "Work Fax"
                    ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME -> "Home Fax"
                    else -> "Other"
                }
                // Home, work and mobile numbers are overwritten by each row of their type, so the
                // last number of each type is the one kept.
                when (phoneType) {
                    "Home" -> {
                        AppConstants.homeNumber = it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    }
                    "Work" -> {
                        AppConstants.workNumber = it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    }
                    "Mobile" -> {
                        AppConstants.mobileNumber = it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    }
                    else -> {
                        // Only the first fax number found is kept.
                        if ("Work Fax" == phoneType || "Home Fax" == phoneType) {
                            if (AppConstants.faxNumber.equals(
                                    "",
                                    true
                                )) {
                                AppConstants.faxNumber =  it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            }
                        }
                    }
                }
            }
            phoneCursor.close()
        }
    }

    private var customerToMillis: Long = 0

    private var toDateMillis: Long = 0

    var isFooterChecked = false

    lateinit var contactTable: TableLayout

    var selectedCount = 0

    var isAllSelected = false

    private var isLoaded = false

    lateinit var companyDetails: ArrayList<CompanyProfile>

    lateinit var headerText: TextView

    lateinit var imgFilter: ImageView

    lateinit var footerView: View

    lateinit var dbManager: DBManager

    lateinit var contactSelectionLayout: LinearLayout

    lateinit var allPeopleDetails: ArrayList<PeopleDetail>

    lateinit var get_companyDetail: CompanyDetailLoader

    private var statusPreferenceName = ""

    var sortPreferenceName = ""

    private val listOffset = 0

    /**
     * Reapplies permission visibility only; it loads nothing.
     */
    fun refreshContacts() {
        refreshList()
    }

    /**
     * Handles the contact menu actions. 0 opens the filter popup at getFilterView. 1, 2 and 3
     * check the record limit for the selection size, then open the confirmation dialog with 0, 1
     * or 2 after contactType. On success the selection is cleared through setEditMode, a
     * data-change notice goes out and the list reloads, and the reload's onPostExecute then leaves
     * edit mode. Declining hides the progress dialog.
     */
    override fun onContactAction(action: Int) {
        when (action) {
            0 -> {
                val fragmentActivity = requireActivity()
                PopupMenuHelper.showCustomerFilterMenu(fragmentActivity, getFilterView(), this)
            }
            1 -> {
                if (AllFunction.isActionAllowed(requireActivity(), selectedContactIds.size, 0, "contact")) {
                    ConfirmationDialog(requireActivity(), selectedContactIds, 0, contactType, 0, object : ConfirmationDialog.ResultListener {
                        override fun onSuccess() {
                            setEditMode(true, true)
                            AllFunction.notifyDataUpdated(requireActivity())
                            reloadList(this@ContactListFragment)
                        }

                        override fun onNoAction() {
                            AllFunction.hideProgressDialog(requireActivity())
                        }
                    })
                } else {
                    showUpgradeAlert()
                }
            }
            2 -> {
                if (AllFunction.isActionAllowed(requireActivity(), selectedContactIds.size, 0, "contact")) {
                    ConfirmationDialog(requireActivity(), selectedContactIds, 0, contactType, 1, object : ConfirmationDialog.ResultListener {
                        override fun onSuccess() {
                            setEditMode(true, true)
                            AllFunction.notifyDataUpdated(requireActivity())
                            reloadList(this@ContactListFragment)
                        }

                        override fun onNoAction() {
                            AllFunction.hideProgressDialog(requireActivity())
                        }
                    })
                } else {
                    showUpgradeAlert()
                }
            }
            3 -> {
                if (AllFunction.isActionAllowed(requireActivity(), selectedContactIds.size, 0, "contact")) {
                    ConfirmationDialog(requireActivity(), selectedContactIds, 0, contactType, 2, object : ConfirmationDialog.ResultListener {
                        override fun onSuccess() {
                            setEditMode(true, true)
                            AllFunction.notifyDataUpdated(requireActivity())
                            reloadList(this@ContactListFragment)
                        }

                        override fun onNoAction() {
                            AllFunction.hideProgressDialog(requireActivity())
                        }
                    })
                } else {
                    // For 3, a failed check also unchecks the footer and clears the selection
                    // before the upgrade alert.
                    footerCheckbox.isChecked = false
                    isFooterChecked = false
                    setEditMode(true, true)
                    showUpgradeAlert()
                }
            }
        }
    }

    /**
     * Handles answers from the target fragments and from launches made for a result; only
     * RESULT_OK answers do anything. 899 and 900 reload the list, 1336 to 1339 store a new
     * contacts, date, status or sort filter, and 1340 comes from the add menu.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {

                899 -> {
                    reloadList()
                }

                900 -> {
                    // For the contact form, when isPosApp is set, the host is MainActivity and the
                    // form asked for ShowCheckout, the checkout screen opens instead of a reload.
                    val fireCrash = FabricCrashlytics.getInstance()!!
                    if (fireCrash.isPosApp && requireActivity() is MainActivity
                        && data != null && data.getBooleanExtra("ShowCheckout", false)
                    ) {
                        (requireActivity() as MainActivity).navigateToKey(
                            "CheckoutTitleKey",
                            "",
                            ""
                        )
                    } else {
                        reloadList()
                    }
                }

                1336 -> {
                    // Contacts filter answer: the chosen list is turned into ids and stored.
                    if (data != null && data.getSerializableExtra("selectedContactList") != null) {
                        val selectedList =
                            data.getSerializableExtra("selectedContactList") as ArrayList<PeopleDetail>
                        val editor = preferences.edit()
                        // Only a partial selection is stored; choosing all or none clears the filter
                        if (selectedList.size > 0 && selectedList.size != allPeopleDetails.size) {
                            // Ids are stored as ArrayList text, for example "[3, 8]", which
                            // applySelectedContacts parses back; a null pk is stored as an empty
                            // string.
                            val selectedIds = ArrayList<String>()
                            for (peopleDetail in selectedList) {
                                selectedIds.add(peopleDetail.pk ?: "")
                            }
                            if (contactType == 0) {
                                editor.putString(
                                    AllFunction.getPreferenceKey(activity, "Customer_Customer"),
                                    selectedIds.toString()
                                )
                            } else {
                                editor.putString(
                                    AllFunction.getPreferenceKey(activity, "Customer_Vendor"),
                                    selectedIds.toString()
                                )
                            }
                        } else if (contactType == 0) {
                            // Choosing all contacts or none clears the filter: with 10 contacts,
                            // choosing 3 stores their ids, while choosing all 10 stores "".
                            editor.putString(AllFunction.getPreferenceKey(activity, "Customer_Customer"), "")
                        } else {
                            editor.putString(AllFunction.getPreferenceKey(activity, "Customer_Vendor"), "")
                        }
                        editor.apply()
                        // allPeopleDetails is reloaded, then the list reloads from page 0.
                        fetchContacts()
                        applySearch()
                    }
                }

                1337 -> {
                    // Date dialog answer. Nonzero customer from and to extras update the
                    // detail-screen texts. A non-empty dateFilter updates the chip key and the
                    // stored filter. When FROM and TO are both nonzero, the range is stored as
                    // dd-MM-yyyy text.
                    if (data != null) {

                        val editor = preferences.edit()
                        val isCustomDateSelected = data.getLongExtra("CustomerFromDate", 0) != 0L

                        if (isCustomDateSelected) {
                            customerFromMillis = data.getLongExtra("CustomerFromDate", 0)
                            customerFromDateText =
                                AllFunction.getDateFromMillisecByFormat(customerFromMillis, "dd-MM-yyyy")
                        }

                        val isLastToDateSelected = data.getLongExtra("CustomerToDate", 0) != 0L
                        if (isLastToDateSelected) {
                            customerToMillis = data.getLongExtra("CustomerToDate", 0)
                            customerToDateText =
                                AllFunction.getDateFromMillisecByFormat(customerToMillis, "dd-MM-yyyy")
                        }

                        if (data.getStringExtra("dateFilter") != null) {
                            if (data.getStringExtra("dateFilter") != "") {
                                dateFilterKey = data.getStringExtra("dateFilter")!!
                                // The stored value comes from getDefaultDate, while the chip keeps
                                // the dialog's key.
                                dateFilterText = AllFunction.getDefaultDate(context, dateFilterKey)

                                if (contactType == 0) {
                                    editor.putString(
                                        AllFunction.getPreferenceKey(
                                            activity,
                                            "Customer_DateFilter"
                                        ), dateFilterText
                                    )
                                } else {
                                    editor.putString(
                                        AllFunction.getPreferenceKey(
                                            activity,
                                            "Vendor_DateFilter"
                                        ), dateFilterText
                                    )
                                }
                            }
                        }

                        if (data.getLongExtra("FROM", 0) != 0L && data.getLongExtra("TO", 0) != 0L) {
                            fromDateMillis = data.getLongExtra("FROM", 0)
                            toDateMillis = data.getLongExtra("TO", 0)
                            // The range end also goes into lastRefreshMillis, which is what the
                            // date dialog gets back as TO.
                            lastRefreshMillis = toDateMillis
                            val fromText = AllFunction.formatDate(
                                fromDateMillis, 2, 1, 0, false, secondaryTitle, tertiaryTitle
                            )
                            val toText = AllFunction.formatDate(
                                toDateMillis, 2, 1, 0, false, secondaryTitle, tertiaryTitle
                            )
                            // Every range except the last quarter is labelled with its dates
                            if (dateFilterKey != preferences.getString("FilterLastQuarter", "Last Quarter")) {
                                dateFilterKey =
                                    fromText + " " + preferences.getString("EmailToKey", "To") + " " + toText
                            }
                            if (contactType == 0) {
                                editor.putString(
                                    AllFunction.getPreferenceKey(activity, "Customer_FromDate"),
                                    AllFunction.getDateFromMillisecByFormat(fromDateMillis, "dd-MM-yyyy")
                                )
                                editor.putString(
                                    AllFunction.getPreferenceKey(activity, "Customer_ToDate"),
                                    AllFunction.getDateFromMillisecByFormat(toDateMillis, "dd-MM-yyyy")
                                )
                            } else {
                                editor.putString(
                                    AllFunction.getPreferenceKey(activity, "Vendor_FromDate"),
                                    AllFunction.getDateFromMillisecByFormat(fromDateMillis, "dd-MM-yyyy")
                                )
                                editor.putString(
                                    AllFunction.getPreferenceKey(activity, "Vendor_ToDate"),
                                    AllFunction.getDateFromMillisecByFormat(toDateMillis, "dd-MM-yyyy")
                                )
                            }
                        }
                        editor.apply()
                        applySearch()
                    }
                }

                1338 -> {
                    // Status answer: non-empty extras replace the preference name and
                    // statusFilter; then the status is stored and the list reloads, even if
                    // nothing changed.
                    if (data != null) {
                        val editor = preferences.edit()

                        if (data.getStringExtra("preferenceName") != null) {
                            if (data.getStringExtra("preferenceName") != "") {
                                statusPreferenceName = data.getStringExtra("preferenceName")!!
                            }
                        }

                        if (data.getStringExtra("defaultName") != null) {
                            if (data.getStringExtra("defaultName") != "") {
                                statusFilter = data.getStringExtra("defaultName")!!
                            }
                        }

                        if (contactType == 0) {
                            editor.putString(
                                AllFunction.getPreferenceKey(
                                    activity,
                                    "Customer_Status"
                                ), statusFilter
                            )
                        } else {
                            editor.putString(
                                AllFunction.getPreferenceKey(
                                    activity,
                                    "Vendor_Status"
                                ), statusFilter
                            )
                        }
                        editor.apply()

                        reloadList()
                    }
                }
                1339 -> {
                    // Sort answer: each non-empty extra replaces its field, while empty or missing
                    // extras keep the old value. The pair is stored for the current type, and the
                    // chip direction is updated before the reload.
                    if (data != null) {
                        if (data.getStringExtra("preferenceName") != null) {
                            if (data.getStringExtra("preferenceName") != "") {
                                sortPreferenceName = data.getStringExtra("preferenceName")!!
                            }
                        }

                        if (data.getStringExtra("defaultName") != null) {
                            if (data.getStringExtra("defaultName") != "") {
                                sortBy = data.getStringExtra("defaultName")!!
                            }
                        }

                        if (data.getStringExtra("sortFilterOrder") != null) {
                            if (data.getStringExtra("sortFilterOrder") != "") {
                                sortOrder = data.getStringExtra("sortFilterOrder")!!
                            }
                        }

                        val editor = preferences.edit()
                        if (contactType == 0) {
                            editor.putString(
                                AllFunction.getPreferenceKey(
                                    activity,
                                    "Customer_SortBy"
                                ), sortBy
                            )
                            editor.putString(
                                AllFunction.getPreferenceKey(
                                    activity,
                                    "Customer_SortOrder"
                                ), sortOrder
                            )
                        } else {
                            editor.putString(
                                AllFunction.getPreferenceKey(
                                    activity,
                                    "Vendor_SortBy"
                                ), sortBy
                            )
                            editor.putString(
                                AllFunction.getPreferenceKey(
                                    activity,
                                    "Vendor_SortOrder"
                                ), sortOrder
                            )
                        }
                        editor.apply()
                        if (filterAdapter != null) {
                            // The sort chip's direction is updated in place.
                            filterAdapter.updateAscending(sortOrder == AppConstants.ASCENDING_ORDER, 3)
                        }
                        applySearch()
                    }
                }

                1340 -> {

                    // Add menu answer: its custom extra picks the action, and a missing or empty
                    // value does nothing.
                    if (data != null && data.getStringExtra("custom") != null && data.getStringExtra(
                            "custom"
                        ) != ""
                    ) {
                        // Importing from phone contacts needs a company first. Below API level M
                        // the picker opens directly; later versions go through pickContact, which
                        // handles the runtime permission.
                        if (data.getStringExtra("custom") == "Import from Contacts") {
                            if (companyList.size == 0) {
                                allFunction.showAlertDialog(
                                    requireActivity(),
                                    preferences.getString("AlertKey", "Alert"),
                                    preferences.getString(
                                        "SetupCompanyKey",
                                        "Kindly first setup company info"
                                    ),
                                    preferences.getString("SetupKey", "Setup"),
                                    "no", false, false, "no",
                                    DialogInterface.OnClickListener { dialog, which ->
                                        openCompanyActivity(this@ContactListFragment, dialog, which)
                                    },
                                    null, null, false
                                )
                            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                val intent =
                                    Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)

                                activityLauncher?.launch(1, intent) { pickResultCode, pickData ->
                                    handleContactPick(this@ContactListFragment, pickResultCode, pickData)
                                }

                            } else
                                pickContact()
                        } else {
                            // Any other choice opens a blank contact form.
                            openContactActivity("")
                        }
                    }
                }
            }
        }
    }

    /**
     * Only presses by the user count, so checked-state changes made in code are ignored. All rows
     * are then selected or cleared, and the footer recounts.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            contactListAdapter.selectAllItems(isChecked)
            updateSummary()
        }
    }

    /**
     * Routes the clicks this fragment listens for.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layoutFilter -> {
                // The selected flags are refreshed before the list is handed to the contacts
                // filter, which answers under 1336.
                applySelectedContacts()

                val fragment = FilterDialogFragment()
                val transaction = requireActivity().supportFragmentManager.beginTransaction()

                fragment.setTargetFragment(this, 1336)
                val args = Bundle()
                args.putParcelableArrayList("selectedContactList", allPeopleDetails)
                args.putString("comingFrom", resources.getString(R.string.contact))
                if (contactType == 0) {
                    args.putString("visibleName", resources.getString(R.string.customer))
                } else {
                    args.putString("visibleName", resources.getString(R.string.vendor))
                }
                args.putBoolean("isForContact", true)
                fragment.arguments = args
                transaction.add(fragment, "ContactFilter")
                // commit, unlike the chip path, throws if the activity has already saved its
                // state.
                transaction.commit()
            }

            R.id.llCreateContacts -> {
                openAddDialog()
            }

            R.id.bottomValuesLayout -> {
                // The totals row switches between due and full amounts once the list adapter
                // exists.
                if (::contactListAdapter.isInitialized) {
                    expanded = !expanded
                    if (expanded) {
                        // Rotate back to 0 degrees
                        imgUpDown.animate().rotation(0f).setDuration(250).start()
                    } else {
                        // Rotate upside down (from 0 to 180)
                        imgUpDown.animate().rotation(180f).setDuration(250).start()
                    }
                    updateSummary()
                }
            }

            R.id.floatingAddContact -> {
                openAddDialog()
            }
        }
    }

    /**
     * A configuration change reloads from the first page and, on phones, lays out the empty
     * placeholder again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        reloadList()
        if (!AllFunction.isTablet(activity)) {
            applyNoRecordLayout(
                binding.noRecordPlaceholder, binding.txtAddNewContacts, binding.tvNoRecord,
                binding.txtCreateNew, binding.llCreateContacts
            )
        }
    }

    lateinit var firstTextView: TextView

    lateinit var secondTextView: TextView

    private var filterKey = ""

    private var sortKey = ""

    private var orderKey = ""

    var totalCount = 0

    lateinit var imgMoreOptions: ImageView

    lateinit var moreOptionView: View

    lateinit var headerTextView: TextView

    lateinit var parcelableCompanyDetailArrayList: ArrayList<CompanyDetail>

    lateinit var parcelableCreditNoteDetails: ArrayList<CreditNoteDetail>

    lateinit var parcelableEstimateDetailArrayList: ArrayList<EstimateDetail>

    /**
     * Sets up host-level state before the view exists: the toggle listener, a hidden soft
     * keyboard, the options menu unless the helper hides it, and the result launcher, whose cast
     * requires an AppCompatActivity host.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // toggleListener stays unassigned when the host activity is not a ToggleListener, so
        // reading it then would throw.
        if (activity is ToggleListener) {
            toggleListener = activity as ToggleListener
        }
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        if (AllFunction.shouldHideOptionsMenu(requireActivity()).not())
            setHasOptionsMenu(true)

        activityLauncher = ActivityResultHelper(requireActivity() as AppCompatActivity)
    }

    /**
     * Marks the shared display mode as list and inflates the binding that the binding getter
     * reads.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        AppConstants.displayMode = "list"
        _binding = ContactListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupViews needs the binding, so it runs only once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun onPause() {
        super.onPause()

        // Receivers registered in onResume are unregistered here, so the activity must still be
        // attached; requireActivity would throw once it is gone.
        if (activity != null) {
            requireActivity().unregisterReceiver(moduleRefreshReceiver)
            requireActivity().unregisterReceiver(refreshDataReceiver)
            requireActivity().unregisterReceiver(contactsReceiver)
        }
    }

    /**
     * Cancels the task held in loadTask if it is still running; onPostExecute also checks that the
     * fragment is attached.
     */
    override fun onDetach() {
        super.onDetach()
        if (::loadTask.isInitialized) {
            if (loadTask.status != LoadStatus.FINISHED) {  // If the task is not finished, cancel it
                loadTask.cancel(true)
            }
        }
    }

    /**
     * Returning false leaves the item to other handlers. Edit and done both toggle edit mode with
     * a cleared selection; filter opens the contacts filter outside edit mode and the selection
     * actions inside it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                setEditMode(false, true)
            }
            R.id.action_filter -> {
                if (!editMode) {
                    showFilterDialog()
                } else {
                    clearFilter()
                }
            }
            R.id.action_done -> {
                setEditMode(false, true)
            }
        }
        return false
    }

    /**
     * Rebuilds the activity menu each time it is called. It clears and inflates main, tints the
     * icons for the light theme colour, stores the menu so refreshList and setEditMode can reach
     * it, and wires the search item. A saved query reopens the search and reloads from page 0, and
     * edit and done are shown to match editMode.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        requireActivity().menuInflater.inflate(R.menu.main, menu)

        val action_edit = menu.findItem(R.id.action_edit)
        val action_filter = menu.findItem(R.id.action_filter)
        val action_done = menu.findItem(R.id.action_done)

        action_filter.setVisible(true)
        menu.findItem(R.id.action_search).setVisible(true)

        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            val colorID = AppCompatResources.getColorStateList(requireActivity(), R.color.black)
            MenuItemCompat.setIconTintList(action_edit, colorID)
            MenuItemCompat.setIconTintList(action_filter, colorID)
            MenuItemCompat.setIconTintList(action_done, colorID)
        }

        // optionsMenu must be set before refreshList, which skips menu changes while it is null.
        optionsMenu = menu
        refreshList()

        configureMenu(menu, null)

        val savedQuery = getPendingSearchQuery()
        if (::searchView.isInitialized && savedQuery.isNotEmpty()) {
            searchView.performClick()
            searchView.isIconified = false
            searchText = savedQuery
            firstNameFilter = savedQuery
            searchView.setQuery(searchText, false)
            applySearch()

        }
        if (editMode) {
            action_done.setVisible(true)
            action_edit.setVisible(false)
        } else {
            action_done.setVisible(false)
            action_edit.setVisible(true)
        }
    }

    /**
     * READ_CONTACTS answer: when the first result is granted, the contact picker opens under 1 and
     * its result goes to handlePickResult; other codes go to the default handling.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val pickContactIntent =
                    Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                activityLauncher?.startForResult(1, pickContactIntent) { resultCode, data ->  handlePickResult(fragment = this, resultCode, data) }
            }

        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Every resume reloads the company profiles and all contacts of the type, registers the three
     * receivers and reapplies permissions; onPause unregisters the same three.
     */
    override fun onResume() {
        super.onResume()

        AllFunction.applyScreenSettings(requireActivity())

        loadContacts()
        fetchContacts()
        val filterUpdate = IntentFilter("UPDATE_DATA")
        // From API level TIRAMISU the receivers are registered as not exported, so other apps
        // cannot send to them; ContextCompat.registerReceiver takes the same flag on every API
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                moduleRefreshReceiver,
                filterUpdate,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(moduleRefreshReceiver, filterUpdate)
        }

        val refreshData = IntentFilter("refresh_data")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(refreshDataReceiver, refreshData, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().registerReceiver(refreshDataReceiver, refreshData)
        }

        // Each onResume registers all three receivers again, and onPause unregisters them.
        val contactsPermission = IntentFilter("PERMISSION_BROADCAST")
        ContextCompat.registerReceiver(requireActivity(), contactsReceiver, contactsPermission, ContextCompat.RECEIVER_NOT_EXPORTED)

        refreshList()
    }

    /**
     * Data-change notice: reload from page 0.
     */
    override fun changedData() {
        reloadList()
    }

    /**
     * All three archive-style actions share archiveOrRestore, which picks the dialog from
     * statusFilter.
     */
    override fun onMoveToArchiveClicked() = archiveOrRestore()

    override fun onUnarchiveContactClicked() = archiveOrRestore()

    override fun onRestoreContactClicked() = archiveOrRestore()

    /**
     * Both delete-style actions share deleteSelected, which also picks its dialog from
     * statusFilter.
     */
    override fun onMoveToTrashClicked() = deleteSelected()

    override fun onDeleteContactClicked() = deleteSelected()

    /**
     * Hands the adapter the current id list and redraws every row, so the selection marks match
     * selectedContactIds.
     */
    fun restoreSelectionStatus() {
        contactListAdapter.multipleSelectionPk = selectedContactIds
        contactListAdapter.notifyDataSetChanged()
    }

    fun handleNoAction() = AllFunction.hideProgressDialog(requireActivity())

    private fun onDoneEditing() = setEditMode(false, true)

    /**
     * Opening more options also opens the selection actions popup.
     */
    private fun showMoreOptions() {
        isMoreOptionsShown = true
        clearFilter()
    }

    private fun hideMoreOptions() {
        isMoreOptionsShown = false
    }

    /** The tablet header's switch between customers and vendors. */
    private fun showContactSelectionPopup(anchor: View) {
        val popup = android.widget.PopupMenu(requireContext(), anchor)
        popup.menu.add(0, 0, 0, preferences.getString("CustomersKey", "Customers"))
        popup.menu.add(0, 1, 1, preferences.getString("VendorsKey", "Vendors"))
        popup.setOnMenuItemClickListener { item ->
            contactType = item.itemId
            // The item id becomes the type, 0 for customers and 1 for vendors, and is written back
            // into the arguments so setupViews reads the same type when the view is rebuilt.
            arguments!!.putInt("category", contactType)
            tvHeader.text = item.title
            // The chips are rebuilt from the new type's preferences before the reload.
            setupFilterAndList()
            reloadList()
            true
        }
        popup.show()
    }

    /** The search field (the menu's search item, or the tablet header's): each change searches the list. */
    private fun configureMenu(menu: Menu?, view: SearchView?) {
        val item = menu?.findItem(R.id.action_search)
        // The menu item gets a new SearchView when it has none.
        if (item != null && item.actionView == null) item.actionView = SearchView(requireActivity())
        // A header view, when given, takes precedence; with neither a view nor a menu item, the !!
        // throws.
        sv = view ?: item!!.actionView as SearchView
        searchView = sv
        sv.setOnSearchClickListener { isSearchOpen = true }
        sv.setOnCloseListener {
            isSearchOpen = false
            false
        }
        sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing extra, since each keystroke already searches.
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Unchanged text is skipped. Otherwise the query is stored and saved for
                // restoring, and the list reloads from page 0, so each change causes one reload.
                if (newText == firstNameFilter) return false
                searchText = newText
                firstNameFilter = newText
                applyLabel(this@ContactListFragment, newText)
                applySearch()
                return true
            }
        })
    }

    /**
     * Saved search text under the scoped key; an empty string means there is no search to restore.
     */
    private fun getPendingSearchQuery(): String =
        preferences.getString(AllFunction.getScopedKey(requireActivity(), "Customer_SearchValue"), "")!!

    /** Reloads the list with the typed search (firstNameFilter): searchText also holds a tablet's selected contact. */
    private fun applySearch() {
        reloadList()
    }

    /**
     * Opens the contacts filter through the same path as tapping the filter layout.
     */
    private fun showFilterDialog() = onClick(binding.layoutFilter)

    /** In edit mode the filter item opens the actions on the selected contacts. */
    private fun clearFilter() = PopupMenuHelper.showCustomerMainMenu(
        requireActivity(), getFilterView(), statusFilter, false, false, true, selectedContactIds.size, this
    )

    /**
     * If the permission is already held, the granted path of onRequestPermissionsResult runs
     * directly, so both cases open the picker the same way; otherwise the system asks the user and
     * answers there.
     */
    private fun pickContact() {
        if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            onRequestPermissionsResult(permissionRequestCode, arrayOf(android.Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        } else {
            requestPermissions(arrayOf(android.Manifest.permission.READ_CONTACTS), permissionRequestCode)
        }
    }

    /**
     * Private and never reassigned in this class, so this filter and the phone and company filters
     * below reach the loader as empty strings.
     */
    private var emailFilter = ""

    private var phoneFilter = ""

    private var companyFilter = ""

    private lateinit var activityResultHelper: ActivityResultHelper

    /*
     * Reloads the customer or vendor list together with its related records
     * in the background and refreshes the screen afterwards.
     */
    @Suppress("DEPRECATION")
    inner class ContactLoadTask : BackgroundTask<Void?, Void?, Void?>() {
        // A later page is kept here and appended to the shown list on the main thread.
        private var nextPage: ArrayList<PeopleDetail>? = null

        /**
         * Runs off the main thread and loads nothing when the fragment is detached. An empty date
         * filter becomes the literal "All". Customers load a people page plus all matching
         * invoices, credit notes and statement payments; vendors load a people page plus bills. At
         * offset 0 the page replaces peopleDetails; at any other offset it goes to nextPage, which
         * onPostExecute appends.
         */
        override fun doInBackground(vararg params: Void?): Void? {

            if (activity != null && isAdded) {
                val dateFilter = if (contactType == 0) {
                    preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_DateFilter"), "")
                } else {
                    preferences.getString(AllFunction.getPreferenceKey(activity, "Vendor_DateFilter"), "")
                }
                val dateSelected = if (dateFilter == "") "All" else dateFilter

                val peopleCustomLoader = PeopleCustomLoader()

                // The secondary lists are emptied first, so for vendors invoiceDetails and
                // creditNoteDetails stay empty, while the vendor branch leaves paymentDetails as
                // it was.
                invoiceDetails = ArrayList()
                creditNoteDetails = ArrayList()
                billList = ArrayList()

                if (contactType == 0) {
                    // When currentPage is 0, peopleDetails is replaced with a fresh first load.
                    // Otherwise the next load is appended to the existing list, so repeated calls
                    // with the same nonzero currentPage would add duplicates.
                    if (currentPage == 0)
                        peopleDetails = peopleCustomLoader.loadPeopleCustom(
                            requireActivity(),
                            "1",
                            emailFilter,
                            phoneFilter,
                            companyFilter,
                            dateSelected,
                            preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_Customer"), ""),
                            preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_ToDate"), ""),
                            preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_DateFilter"), ""),
                            firstNameFilter,
                            currentPage,
                        )
                    else
                        nextPage = (
                            peopleCustomLoader.loadPeopleCustom(
                                requireActivity(),
                                "1",
                                emailFilter,
                                phoneFilter,
                                companyFilter,
                                dateSelected,
                                preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_Customer"), ""),
                                preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_ToDate"), ""),
                                preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_DateFilter"), ""),
                                firstNameFilter,
                                currentPage,
                            )
                        )

                    invoiceDetails = ArrayList()
                    // AppConstants.isLoading is true while the secondary queries run and is set
                    // back to false once they finish.
                    AppConstants.isLoading = true
                    val invoiceListLoader = InvoiceListLoader()
                    // The invoice query passes 0 and 0 as its two trailing numbers, unlike the
                    // people query, which passes currentPage.
                    invoiceDetails = invoiceListLoader.getSortedInvoices(
                        requireActivity(),
                        "1",
                        "",
                        "",
                        "yes",
                        AppConstants.FILTER_DATE,
                        AppConstants.ORDERBY_ASC,
                        dateSelected,
                        preferences.getString(
                            AllFunction.getPreferenceKey(activity, "Customer_Customer"),
                            ""
                        )!!,
                        "01-01-1970",
                        preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_DateFilter"), ""),
                        0,
                        0
                    )
                    creditNoteDetails = ArrayList()
                    val creditNoteRepository = CreditNoteRepository()
                    // Credit notes are also filtered by searchText.
                    creditNoteDetails = creditNoteRepository.searchAndSortCreditNotes(
                        activity,
                        "1",
                        "",
                        "",
                        "yes",
                        AppConstants.FILTER_DATE,
                        AppConstants.ORDERBY_ASC,
                        dateSelected,
                        searchText,
                        preferences.getString(
                            AllFunction.getPreferenceKey(activity, "Customer_Customer"),
                            ""
                        ),
                        preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_ToDate"), ""),
                        0,
                        0
                    )
                    paymentDetails = ArrayList()
                    val paymentInfoLoader = PaymentInfoLoader()
                    // Payments are loaded as STATEMENT credits from the fixed start date
                    // 01-01-1970.
                    paymentDetails = paymentInfoLoader.loadCredits(
                        activity,
                        "STATEMENT",
                        "",
                        dateSelected,
                        preferences.getString(
                            AllFunction.getPreferenceKey(activity, "Customer_Customer"),
                            ""
                        ),
                        "01-01-1970"
                    )
                    AppConstants.isLoading = false
                } else {
                    if (currentPage == 0) peopleDetails = peopleCustomLoader.loadPeopleCustom(
                        requireActivity(),
                        "2",
                        emailFilter,
                        phoneFilter,
                        companyFilter,
                        dateSelected,
                        preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_Vendor"), ""),
                        preferences.getString(AllFunction.getPreferenceKey(activity, "Vendor_ToDate"), ""),
                        preferences.getString(AllFunction.getPreferenceKey(activity, "Vendor_FromDate"), ""),
                        firstNameFilter,
                        currentPage,
                    )
                    else nextPage = (
                        peopleCustomLoader.loadPeopleCustom(
                            requireActivity(),
                            "2",
                            emailFilter,
                            phoneFilter,
                            companyFilter,
                            dateSelected,
                            preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_Vendor"), ""),
                            preferences.getString(AllFunction.getPreferenceKey(activity, "Vendor_ToDate"), ""),
                            preferences.getString(AllFunction.getPreferenceKey(activity, "Vendor_FromDate"), ""),
                            firstNameFilter,
                            currentPage,
                        )
                    )
                    billList = ArrayList()
                    AppConstants.isLoading = true
                    val estimateListHelper = EstimateListHelper()
                    // Bills use the vendor selection and range keys; updateSummary totals their
                    // zip values.
                    billList = estimateListHelper.searchEstimates(
                        activity,
                        "2",
                        "",
                        1,
                        "",
                        "yes",
                        AppConstants.ORDERBY_ASC,
                        AppConstants.FILTER_DATE,
                        dateSelected,
                        preferences.getString(
                            AllFunction.getPreferenceKey(activity, "Customer_Vendor"),
                            ""
                        )!!,
                        preferences.getString(AllFunction.getPreferenceKey(activity, "Vendor_ToDate"), ""),
                        preferences.getString(AllFunction.getPreferenceKey(activity, "Vendor_FromDate"), ""),
                        "",
                    )
                    AppConstants.isLoading = false
                }
            }
            // No result is passed on; the loaded lists stay in the fragment's fields.
            return null
        }

        /**
         * Stops the spinner only if it is still running.
         */
        private fun refreshSwipeLayout() {
            if (binding.contactRefreshLayout.isRefreshing
            ) binding.contactRefreshLayout.isRefreshing = false
        }

        /**
         * Positions the floating layout against the totals, telling allFunction whether any
         * contact is shown.
         */
        private fun updateOptionsMenu() {
            if ((activity != null) && (isAdded)) {
                allFunction.updateFloatingLayout(
                    layoutTotalAmount,
                    binding.floatingFrameLayout,
                    requireActivity(),
                    true,
                    (peopleDetails.isNotEmpty())
                )
            }
        }

        /**
         * Applies the load on the main thread. Clearing isLoading first lets scrolling ask for the
         * next page. A later page is appended to the list the adapter already holds, while a first
         * page builds a new adapter and, in the dual-pane layout, opens a contact on the right.
         * The chips, filter colour, empty state and footer are then refreshed, and edit mode is
         * reset.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            this@ContactListFragment.isLoading = false

            if (activity != null && isAdded) {
                // A later page is appended, and nextPage is emptied so the page is not added
                // twice.
                nextPage?.let { peopleDetails.addAll(it) }
                nextPage = null
                if (binding.contactRefreshLayout.isRefreshing) {
                    // With more than 10 rows the spinner stops after 1 second; otherwise it stops
                    // at once.
                    if ((peopleDetails.size > 10)) {
                        Handler().postDelayed({ refreshSwipeLayout() }, 1000)
                    } else binding.contactRefreshLayout.isRefreshing = false
                }
                displayMode = 0
                // After a later page, only the adapter's filteredList is pointed at the grown
                // list.
                if (currentPage != 0 && this@ContactListFragment::contactListAdapter.isInitialized) {
                    contactListAdapter.filteredList = peopleDetails
                } else {
                    // searchText is kept only if it is the pk of a loaded contact; the new adapter
                    // then receives it.
                    val filtered = peopleDetails.filter {
                        it.pk == searchText
                    }
                    if (filtered.isEmpty()) {
                        searchText = ""
                    }
                    contactListAdapter =
                        PeopleListAdapter(
                            requireActivity(),
                            peopleDetails,
                            invoiceDetails,
                            creditNoteDetails,
                            billList,
                            paymentDetails,
                            contactType,
                            primaryTitle,
                            secondaryTitle,
                            tertiaryTitle,
                            searchText,
                            isAllSelected,
                            selectedContactIds,
                            PeopleListListener(this@ContactListFragment)
                        )
                    val lmm = linearLayoutManager
                    binding.recyclerviewContactList.setLayoutManager(lmm)
                    val animator = DefaultItemAnimator()
                    binding.recyclerviewContactList.setItemAnimator(animator)
                    // PREVENT_WHEN_EMPTY holds back restoring the scroll position until the
                    // adapter has items.
                    contactListAdapter.stateRestorationPolicy =
                        RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                    binding.recyclerviewContactList.setAdapter(contactListAdapter)

                    // Dual pane in landscape on a TabletActivity: the contact whose pk is in
                    // searchText opens on the right, or the first contact when none matches; an
                    // empty list shows SplashFragment instead.
                    if (AllFunction.isEnabledDualPaneFeature(requireActivity()) &&
                        requireActivity() is TabletActivity &&
                        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    ) {
                        if (peopleDetails.size > 0) {
                            val filter = peopleDetails.filter {
                                it.pk == searchText
                            }
                            if (filter.isEmpty()) {
                                searchText = ""
                            }
                            if (peopleDetails.size > 0) {
                                if (searchText == "") {
                                    searchText = peopleDetails[0].pk ?: ""
                                }
                            }
                            contactListAdapter.selectedPk = searchText
                            openDetailFragment(searchText)
                        } else {
                            (requireActivity() as TabletActivity).showSecondaryFragment(SplashFragment())
                        }
                    }
                }

                // A stored contact selection marks the filter as applied.
                if (contactType == 0)
                    isFilterApplied =
                        preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_Customer"), "") != ""
                else
                    isFilterApplied =
                        preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_Vendor"), "") != ""

                // Rebuilding the chips may reload allPeopleDetails on this thread when a selection
                // is stored.
                filterAdapter.setFilterList(getFilterItems())
                applyThemeColor(isFilterApplied)


                // An empty list checks the database. If contacts of the type exist, the filters
                // hid them and only No Records shows; if none exist, the full create prompt shows
                // and the list-state callback gets false.
                if (peopleDetails.isEmpty()) {
                    // ✅ Only check database when screen is empty
                    val localRepository = LocalRepository(activity)
                    localRepository.open()
                    val peopleCount = localRepository.getPeopleCount()
                    val count1 = peopleCount.count1
                    val count2 = peopleCount.count2
                    localRepository.close()

                    if ((contactType == 0 && count1 != 0) || (contactType == 1 && count2 != 0)) {
                        binding.linearNoRecord.visibility = View.VISIBLE
                        binding.noRecordPlaceholder.visibility = View.GONE
                        binding.txtAddNewContacts.visibility = View.GONE
                        binding.llCreateContacts.visibility = View.GONE
                        binding.tvNoRecord.visibility = View.VISIBLE
                        binding.tvNoRecord.text =
                            preferences.getString(
                                "NoRecordsKey",
                                "No Records"
                            )
                    } else {
                        binding.linearNoRecord.visibility = View.VISIBLE
                        binding.noRecordPlaceholder.visibility = View.VISIBLE
                        binding.txtAddNewContacts.visibility = View.VISIBLE
                        binding.llCreateContacts.visibility = View.VISIBLE
                        binding.tvNoRecord.visibility = View.VISIBLE
                        binding.tvNoRecord.text =
                            preferences.getString(
                                "AddNewContactDescKey",
                                "Create new customer and vendor contacts by adding the required business details."
                            )
                        // The list-state callback runs only when viewModeCallBackListener has been
                        // assigned and the dual-pane layout is active.
                        if (this@ContactListFragment::viewModeCallBackListener.isInitialized && AllFunction.isEnabledDualPaneFeature(
                                requireActivity()
                            ) &&
                            requireActivity() is TabletActivity &&
                            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                        ) {
                            viewModeCallBackListener.onListStateChanged(false)
                        }
                    }

                    // Hide totals row when no records
                    binding.footerLayout.getRoot().visibility = View.GONE
                    layoutTotalAmount.visibility = View.GONE

                } else {
                    if (this@ContactListFragment::viewModeCallBackListener.isInitialized && AllFunction.isEnabledDualPaneFeature(
                            requireActivity()
                        ) &&
                        requireActivity() is TabletActivity &&
                        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    ) {
                        viewModeCallBackListener.onListStateChanged(true)
                    }
                    // displayMode holds the number of shown contacts, or 0 when the list is empty.
                    displayMode = peopleDetails.size
                    // The footer is recomputed for the new records before it is shown.
                    updateSummary()
                    // Data is available: hide the placeholder and show the totals
                    binding.linearNoRecord.visibility = View.GONE
                    binding.footerLayout.getRoot().visibility = View.VISIBLE
                    layoutTotalAmount.visibility = View.VISIBLE
                }


                // Repositioning waits 100 ms after the list is set.
                Handler().postDelayed(Runnable { updateOptionsMenu() }, 100)
                // Edit mode is then switched off without its second flag.
                editMode = true
                // With editMode true, setEditMode takes its leaving branch, which hides the
                // checkbox and restores the add button and pull-to-refresh after every load.
                setEditMode(false, false)

                // Finally, allFunction is told that the list has refreshed.
                allFunction.onListRefreshed(requireActivity())
            }
        }
    }
}
