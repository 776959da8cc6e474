package app.contacts

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter2.FilterDialogFragment
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.MainActivity
import com.evdedor.miandroid.R
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyInfo
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.classes.LineExtras
import com.evdedor.classes.OrderDetails
import com.evdedor.classes.PeopleDetail
import app.billing.DBManager
import adapters2.FilterChipAdapter
import adapters2.PeopleListAdapter
import app.callback.InvoiceActionListener
import app.callback.PopupMenuHelper
import constants.AppConstants
import helpers.ActivityResultHelper

class ContactListFragment2 : QrScannerFragment(), CompoundButton.OnCheckedChangeListener,
    View.OnClickListener, InvoiceActionListener {

    var fromDateMillis: Long = 0
    private var customerFromMillis: Long = 0
    private var customerToMillis: Long = 0
    private var toDateMillis: Long = 0
    var isFirstLoad = false
    var isFooterChecked = false
    var isSearchOpen = false
    lateinit var contactTable: TableLayout
    private var lastClickTime: Long = 0
    lateinit var imgUpDown: ImageView
    var selectedCount = 0
    lateinit var footerCheckbox: CheckBox
    var displayMode = 0
    var isAllSelected = false
    lateinit var searchView: SearchView
    private var isLoaded = false
    lateinit var imgEdit: ImageView
    private var isReadOnly = false
    lateinit var editView: View

    // 0 for customers, anything else for vendors
    private var contactType = 0
    lateinit var imgActionDone: ImageView
    lateinit var emptyView: View
    lateinit var companyDetails: ArrayList<CompanyProfile>
    lateinit var headerText: TextView
    lateinit var paymentDetails: ArrayList<LineExtras>
    lateinit var imgFilter: ImageView
    lateinit var creditNoteDetails: ArrayList<OrderDetails>
    lateinit var footerView: View
    lateinit var billList: ArrayList<CompanyInfo>
    lateinit var layoutManager: LinearLayoutManager
    lateinit var groupList: ArrayList<BillingDetails>
    lateinit var filterAdapter: FilterChipAdapter
    lateinit var contactListAdapter: PeopleListAdapter
    lateinit var dbManager: DBManager
    lateinit var contactSelectionLayoutTablet: LinearLayout
    var isRefreshing = false
    lateinit var allPeopleDetails: ArrayList<PeopleDetail>
    lateinit var get_companyDetail: CompanyDetailLoader
    lateinit var loadTask: ContactLoadTask
    private var activityLauncher: ActivityResultHelper? = null
    var searchText = ""
    var firstNameFilter = ""
    var sortBy = ""
    var statusFilter = ""
    var sortOrder = ""
    var dateFilterText = ""
    private var dateFilterKey = ""
    private var statusPreferenceName = ""
    var sortPreferenceName = ""
    private var customerFromDateText = ""
    private var customerToDateText = ""
    private var expanded = true
    var selectedContactIds: ArrayList<String> = ArrayList()
    private val listOffset = 0

    override fun onResume2() {
        refreshList()
    }

    override fun onContactAction(action: Int) {
        when (action) {
            0 -> {
                val fragmentActivity = requireActivity()
                PopupMenuHelper.showCustomerFilterMenu(fragmentActivity, filterView, this)
            }
            1 -> {
                // Each trash action asks first whether the current user may act on this many
                // contacts; if not, a no-permission alert is shown and nothing is sent.
                if (AllFunction.isActionAllowed(requireActivity(), selectedContactIds.size, 0, "contact")) {
                    // The fifth argument differs per case (0, 1, 2) and is the only difference
                    // between actions 1, 2 and 3.
                    ContactTrashActions(requireActivity(), selectedContactIds, 0, contactType, 0, object : ContactTrashActions.ResultListener {
                        override fun onSuccess() {
                            // After a successful action edit mode is left and other screens are
                            // told the data changed before this list is rebuilt.
                            setEditMode(true, true)
                            AllFunction.notifyDataUpdated(requireActivity())
                            updateContent(this@ContactListFragment2)
                        }

                        override fun onNoAction() {
                            hideProgressDialog()
                        }
                    })
                } else {
                    showNoPermissionAlert()
                }
            }
            2 -> {
                if (AllFunction.isActionAllowed(requireActivity(), selectedContactIds.size, 0, "contact")) {
                    ContactTrashActions(requireActivity(), selectedContactIds, 0, contactType, 1, object : ContactTrashActions.ResultListener {
                        override fun onSuccess() {
                            setEditMode(true, true)
                            AllFunction.notifyDataUpdated(requireActivity())
                            updateContent(this@ContactListFragment2)
                        }

                        override fun onNoAction() {
                            hideProgressDialog()
                        }
                    })
                } else {
                    showNoPermissionAlert()
                }
            }
            3 -> {
                if (AllFunction.isActionAllowed(requireActivity(), selectedContactIds.size, 0, "contact")) {
                    ContactTrashActions(requireActivity(), selectedContactIds, 0, contactType, 2, object : ContactTrashActions.ResultListener {
                        override fun onSuccess() {
                            setEditMode(true, true)
                            AllFunction.notifyDataUpdated(requireActivity())
                            updateContent(this@ContactListFragment2)
                        }

                        override fun onNoAction() {
                            hideProgressDialog()
                        }
                    })
                } else {
                    // Only action 3 also clears the footer "select all" box and its flag when
                    // permission is refused, so the selection shown matches the state once edit
                    // mode is reset.
                    footerCheckbox.isChecked = false
                    isFooterChecked = false
                    setEditMode(true, true)
                    showNoPermissionAlert()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {

                // Requests 899 and 900 both end in a full reload; 900 may instead jump straight to
                // checkout.
                899 -> {
                    resetAndReload()
                }

                900 -> {
                    val fireCrash = FabricCrashlytics.getInstance()!!
                    // Only POS builds hosted in MainActivity go to checkout, and only when the
                    // result explicitly sets ShowCheckout to true.
                    if (fireCrash.isPosApp && requireActivity() is MainActivity
                        && data != null && data.getBooleanExtra("ShowCheckout", false)
                    ) {
                        (requireActivity() as MainActivity).navigateToKey(
                            "CheckoutTitleKey",
                            "",
                            ""
                        )
                    } else {
                        resetAndReload()
                    }
                }

                1336 -> {
                    // A missing selection extra means the dialog was closed without a choice, so
                    // the stored filter and the list stay as they were.
                    if (data != null && data.getSerializableExtra("selectedContactList") != null) {
                        val selectedList =
                            data.getSerializableExtra("selectedContactList") as ArrayList<PeopleDetail>
                        val editor = preferences.edit()
                        // Only a partial selection is stored; choosing all or none clears the filter
                        if (selectedList.size > 0 && selectedList.size != allPeopleDetails.size) {
                            val selectedIds = ArrayList<String>()
                            for (peopleDetail in selectedList) {
                                // A contact with a null peopleId is stored as an empty entry
                                // rather than dropped, so the stored list keeps one slot per
                                // selected contact.
                                selectedIds.add(peopleDetail.peopleId ?: "")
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
                            editor.putString(AllFunction.getPreferenceKey(activity, "Customer_Customer"), "")
                        } else {
                            editor.putString(AllFunction.getPreferenceKey(activity, "Customer_Vendor"), "")
                        }
                        editor.apply()
                        // The contacts are fetched again before the search is re-applied, so the
                        // new id filter is in effect before the text search runs over the list.
                        fetchContacts()
                        applySearch()
                    }
                }

                1337 -> {
                    if (data != null) {

                        val editor = preferences.edit()
                        // A zero extra means no custom start date was sent; the previous
                        // customerFromMillis and its text are then kept rather than cleared.
                        val isCustomDateSelected = data.getLongExtra("CustomerFromDate", 0) != 0L

                        if (isCustomDateSelected) {
                            customerFromMillis = data.getLongExtra("CustomerFromDate", 0)
                            customerFromDateText =
                                AllFunction.getDateFromMillisecByFormat(customerFromMillis, "dd-MM-yyyy")
                        }

                        // Same rule for the end date: zero leaves the earlier customerToMillis and
                        // customerToDateText in place.
                        val isLastToDateSelected = data.getLongExtra("CustomerToDate", 0) != 0L
                        if (isLastToDateSelected) {
                            customerToMillis = data.getLongExtra("CustomerToDate", 0)
                            customerToDateText =
                                AllFunction.getDateFromMillisecByFormat(customerToMillis, "dd-MM-yyyy")
                        }

                        if (data.getStringExtra("dateFilter") != null) {
                            // A null or empty dateFilter keeps the current key and label and
                            // writes nothing to the date-filter preference.
                            if (data.getStringExtra("dateFilter") != "") {
                                dateFilterKey = data.getStringExtra("dateFilter")!!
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

                        // The range is applied only when both ends are non-zero; a result carrying
                        // just one end changes neither the fields nor the stored dates.
                        if (data.getLongExtra("FROM", 0) != 0L && data.getLongExtra("TO", 0) != 0L) {
                            fromDateMillis = data.getLongExtra("FROM", 0)
                            toDateMillis = data.getLongExtra("TO", 0)
                            val fromText = AllFunction.formatDate(
                                fromDateMillis, 2, 1, 0, false, dateFormatPattern, dateLocale
                            )
                            val toText = AllFunction.formatDate(
                                toDateMillis, 2, 1, 0, false, dateFormatPattern, dateLocale
                            )
                            // Every range except the last quarter is labelled with its dates
                            if (dateFilterKey != preferences.getString("FilterLastQuarter", "Last Quarter")) {
                                // For example, a range of the 1st to the 31st becomes "<from> To
                                // <to>", using the localized "To" word and the fields' display
                                // format.
                                dateFilterKey =
                                    fromText + " " + preferences.getString("EmailToKey", "To") + " " + toText
                            }
                            // Stored dates always use dd-MM-yyyy, independent of the display
                            // format used for the label above.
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
                    if (data != null) {
                        val editor = preferences.edit()

                        // Empty or missing extras leave the previous status values untouched, yet
                        // the current statusFilter is still written back below.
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

                        // Customers and vendors keep separate status, sort and date preferences;
                        // contactType 0 picks the customer keys, any other value the vendor keys.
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

                        // A status change needs a full reset and reload, while sort and date
                        // changes only re-run applySearch on what is already loaded.
                        resetAndReload()
                    }
                }
                1339 -> {
                    if (data != null) {
                        // As with status, each sort field changes only when its extra is present
                        // and non-empty, so a partial result keeps the other earlier values.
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
                            // Index 3 is the chip whose arrow shows the order; it points up only
                            // when sortOrder equals AppConstants.ASCENDING_ORDER.
                            filterAdapter.updateSortIndicator(sortOrder == AppConstants.ASCENDING_ORDER, 3)
                        }
                        applySearch()
                    }
                }

                1340 -> {

                    if (data != null && data.getStringExtra("custom") != null && data.getStringExtra(
                            "custom"
                        ) != ""
                    ) {
                        // Importing needs company info first; with none set up, the user is sent
                        // to the setup screen and nothing is picked.
                        if (data.getStringExtra("custom") == "Import from Contacts") {
                            if (companyDetails.size == 0) {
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
                                        openCompanyActivity(this@ContactListFragment2, dialog, which)
                                    },
                                    null, null, false
                                )
                            } else if (Build.VERSION.SDK_INT < 23) {
                                val intent =
                                    Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)

                                activityLauncher?.launch(1, intent) { pickResultCode, pickData ->
                                    handleContactPick(this@ContactListFragment2, pickResultCode, pickData)
                                }

                            } else
                                pickContact()
                        } else {
                            // Any other non-empty "custom" choice opens the blank add-contact
                            // screen.
                            openContactActivity("")
                        }
                    }
                }
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user taps on the footer box change the selection; setting isChecked from code (as
        // the permission-denied path for action 3 does) also fires this listener but is ignored
        // because the view is not pressed.
        if (buttonView.isPressed) {
            contactListAdapter.selectAll(isChecked)
            updateSummary()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layoutFilter -> {
                // The current checks are applied first so the filter dialog receives the
                // up-to-date list in allPeopleDetails.
                applySelectedContacts()

                val fragment = FilterDialogFragment()
                val transaction = requireActivity().supportFragmentManager.beginTransaction()

                // Request code 1336 routes the dialog's result back to the selection branch of
                // onActivityResult.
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
                transaction.commit()
            }

            R.id.llCreateContacts -> {
                openAddDialog()
            }

            R.id.bottomValuesLayout -> {
                // Before the adapter exists there is no summary to show, so the toggle is ignored
                // and the arrow keeps its rotation.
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

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Rotation or a size change rebuilds the list; the empty-state layout is laid out again
        // only on phones.
        resetAndReload()
        if (!AllFunction.isTablet(activity)) {
            applyNoRecordLayout(
                binding.noRecordPlaceholder, binding.txtAddNewContacts, binding.tvNoRecord,
                binding.txtCreateNew, binding.llCreateContacts
            )
        }
    }
}
