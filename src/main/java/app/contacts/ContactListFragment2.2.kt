package app.contacts

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.Menu
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.InvoiceActionListener
import app.filter2.DateFilterDialogFragment
import app.filter2.FilterBottomSheet
import app.filter2.FilterDialogFragment
import app.filter2.SortSheetFragment
import helpers.ActivityResultHelper
import constants.AppConstants
import adapters2.FilterChipAdapter
import com.evdedor.Activity.TabletActivity
import com.evdedor.Customers.ContactActivity
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.miandroid.R
import constants.AppConstants as DocumentKindConstants

class ContactListFragment2 : QrScannerFragment(), CompoundButton.OnCheckedChangeListener,
    View.OnClickListener, InvoiceActionListener {

    lateinit var contactList: ArrayList<CompanyProfile>


    private var editMode: Boolean = false

    private var editMode2 = false
    private var allSelected = false
    private var isReadOnly = false
    private var hasMoreRecords = false
    private var optionsMenu: Menu? = null
    private var isDataStale: Boolean = false
    lateinit var filterIcon: ImageView

    lateinit var companyDetail: CompanyDetailLoader

    lateinit var loadTask: ContactLoadTask
    var contactType: Int = 0

    private var activityLauncher: ActivityResultHelper? = null
    private fun applySelectedContacts() {
        if (contactType == 0) {
            if (getPreferences().getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_Customer"
                    ), ""
                ) != ""
            ) {
                val customerSelected = getPreferences().getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_Customer"
                    ), ""
                )

                // The stored value is a list written as "[a, b, c]"
                val selected: String = customerSelected!!.replace("[", "")
                // Brackets and spaces are stripped before splitting, so "[a, b, c]" becomes the
                // list a, b, c. A stored "[]" yields one empty entry, which matches no contact pk,
                // so every contact ends up unselected.
                val selectedArray: List<String> =
                    selected
                        .replace("]", "")
                        .replace(" ", "")
                        .split(",")
                val countryList = ArrayList(selectedArray)
                // A contact stays selected only when its pk appears in the stored list, and any
                // contact missing from the list is cleared.
                for (i in selectedContactList.indices) {
                    selectedContactList[i].selected =
                        countryList.contains(selectedContactList[i].pk)
                }
            } else {
                // An empty or absent stored list means no contact filter, so every contact counts
                // as selected.
                for (i in selectedContactList.indices) {
                    selectedContactList[i].selected = true
                }
            }
        } else {
            // Vendors use the "Customer_Vendor" key, not a "Vendor_" key. This must match the key
            // cleared in onItemRemoved position 3.
            if (getPreferences().getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_Vendor"
                    ), ""
                ) != ""
            ) {
                val vendorSelected = getPreferences().getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_Vendor"

                    ),
                    ""
                )
                // This parses the vendor list the same way as the customer list: strip the
                // brackets and spaces, then split on commas.
                val selected2: String = vendorSelected!!.replace("[", "")

                val selectedArray2: List<String> =
                    selected2
                        .replace("]", "")
                        .replace(" ", "")
                        .split(",")

                val vendorList = ArrayList(selectedArray2)

                for (i in selectedContactList.indices) {
                    selectedContactList[i].selected =
                        vendorList.contains(selectedContactList[i].pk)
                }
            } else {
                for (i in selectedContactList.indices) {
                    selectedContactList[i].selected = true
                }
            }
        }
    }

    var sortBy: String = ""
    var statusFilter: String = ""
    var sortOrder: String = ""
    var dateFilterValue: String = ""
    var dateFilterKey: String = ""
    var fromDateMillis: Long = 0
    var lastRefreshMillis: Long = 0
    var selectedPartyName: String = ""
    private var customerFromDateText: String = ""
    private var customerToDateText: String = ""

    /**
     * Loads status, sort, order and date range for the current contactType from per-company keys.
     * It first seeds any missing key with a default.
     */
    private fun loadFilterPreferences() {

        statusFilter = ""

        // Status falls back to the "active" string when no key is stored yet. It is read before
        // the seeding below, so the default also applies on first use.
        statusFilter = if (contactType == 0) {
            getPreferences().getString(
                AllFunction.prefKey(
                    activity, "Customer_Status"
                ),
                resources.getString(R.string.active)
            ).toString()
        } else {
            getPreferences().getString(
                AllFunction.prefKey(
                    activity, "Vendor_Status"
                ),
                resources.getString(R.string.active)
            ).toString()
        }

        // Missing per-company keys are filled from the older global preferences
        if (contactType == 0) {
            // Each put only happens when the per-company key is absent. Values the user already
            // saved are never overwritten, and a single apply() commits all seeded keys together.
            val editor = getPreferences().edit()
            if (!getPreferences().contains(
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
            if (!getPreferences().contains(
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
                getPreferences().getString("DateFilterForCust", "")
            )
            if (!getPreferences().contains(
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
                getPreferences().getString("CUST_FROM_DATE", "")
            )
            if (!getPreferences().contains(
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
                getPreferences().getString("CUST_TO_DATE", "")
            )
            // The sort default "organixation" must stay spelled exactly as the reset in
            // onItemRemoved writes it, or the two defaults would disagree.
            if (!getPreferences().contains(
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
                getPreferences().getString("CustFilterSortBy", "organixation")
            )
            if (!getPreferences().contains(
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
                getPreferences().getString("CustFilterOrder", AppConstants.ORDERBY_ASC)
            )
            editor.apply()

            // The read happens after the seeding, so the per-company key now holds either the
            // saved value or the migrated or default one.
            sortBy = getPreferences().getString(
                AllFunction.prefKey(
                    activity,
                    "Customer_SortBy"
                ),
                "organixation"
            )!!
            sortOrder =
                getPreferences().getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_SortOrder",
                    ),
                    AppConstants.ORDERBY_ASC
                )!!
            dateFilterValue =
                getPreferences().getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_DateFilter",
                    ), ""
                )!!
            // Both dates are stored as "dd-MM-yyyy" strings and converted back to epoch millis
            // here. The same pattern is used when they are reset to 0.
            fromDateMillis = AllFunction.parseDateMillis(
                getPreferences().getString(
                    AllFunction.prefKey(
                        activity,
                        "Customer_FromDate",
                    ), ""
                ), "dd-MM-yyyy"
            )
            lastRefreshMillis =
                AllFunction.parseDateMillis(
                    getPreferences().getString(
                        AllFunction.prefKey(
                            activity,
                            "Customer_ToDate",
                        ), ""
                    ), "dd-MM-yyyy"
                )

        } else {
            val editor = getPreferences().edit()
            if (!getPreferences().contains(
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
            // Unlike the customer branch, this fallback reads "Vendor_DateFilter" itself as the
            // global key, not a separate older key.
            if (!getPreferences().contains(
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
                getPreferences().getString("Vendor_DateFilter", "")
            )
            if (!getPreferences().contains(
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
                getPreferences().getString("VEND_FROM_DATE", "")
            )
            if (!getPreferences().contains(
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
                getPreferences().getString("VEND_TO_DATE", "")
            )
            if (!getPreferences().contains(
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
                getPreferences().getString("VendFilterSortBy", "organixation")
            )
            if (!getPreferences().contains(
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
                getPreferences().getString("VendFilterOrder", AppConstants.ORDERBY_ASC)
            )
            editor.apply()

            sortBy = getPreferences().getString(
                AllFunction.prefKey(
                    activity,
                    "Vendor_SortBy"
                ),
                "organixation"
            )!!
            sortOrder =
                getPreferences().getString(
                    AllFunction.prefKey(
                        activity,
                        "Vendor_SortOrder",
                    ),
                    AppConstants.ORDERBY_ASC
                )!!
            dateFilterValue =
                getPreferences().getString(
                    AllFunction.prefKey(
                        activity,
                        "Vendor_DateFilter",
                    ), ""
                )!!
            fromDateMillis = AllFunction.parseDateMillis(
                getPreferences().getString(
                    AllFunction.prefKey(
                        activity,
                        "Vendor_FromDate",
                    ), ""
                ), "dd-MM-yyyy"
            )
            lastRefreshMillis =
                AllFunction.parseDateMillis(
                    getPreferences().getString(
                        AllFunction.prefKey(
                            activity,
                            "Vendor_ToDate",
                        ), ""
                    ), "dd-MM-yyyy"
                )
        }

        // dateFilterKey starts as the display key for the stored filter value. For a custom range
        // it is replaced below by a readable "from To to" label.
        dateFilterKey =
            AllFunction.getPreferenceDate(
                context,
                dateFilterValue
            )
        selectedPartyName = getSortLabel(sortBy)

        // Only the custom range shows explicit dates. For example, with fromDateMillis and
        // lastRefreshMillis set, the chip shows "<from> To <to>" using the localized "To" word.
        if (dateFilterKey == getPreferences().getString("FilterDateRange", "Custom")) {
            val fromDate =
                AllFunction.formatDisplayDate(fromDateMillis, 2, 1, 0, false, secondaryTitle, tertiaryTitle)
            val toDate =
                AllFunction.formatDisplayDate(lastRefreshMillis, 2, 1, 0, false, secondaryTitle, tertiaryTitle)
            dateFilterKey =
                fromDate + " " + getPreferences().getString("EmailToKey", "To") + " " + toDate
        }
    }

    /**
     * Maps a sort key to its localized label. An unknown key falls back to the Name label, the
     * same label as SORT_NAME.
     */
    private fun getSortLabel(sortKey: String): String {
        var sortByLabel = ""
        if (sortKey == AppConstants.SORT_NAME) {
            sortByLabel = getPreferences().getString("NameKey", "Name")!!
        } else if (sortKey == AppConstants.SORT_FIRST_NAME) {
            sortByLabel = getPreferences().getString("EnterFirstNameKey", "First Name")!!
        } else if (sortKey == AppConstants.SORT_LAST_NAME) {
            sortByLabel = getPreferences().getString("EnterLastNameKey", "Last Name")!!
        } else if (sortKey == AppConstants.SORT_DUE) {
            sortByLabel = getPreferences().getString("DueKey", "Due")!!
        } else if (sortKey == AppConstants.SORT_SALES) {
            sortByLabel = getPreferences().getString("SalesKey", "Sales")!!
        } else {
            sortByLabel = getPreferences().getString("NameKey", "Name")!!
        }
        return sortByLabel
    }

    /**
     * Preferences must be loaded before the chip adapter is built, because the chip items and the
     * descending flag come from sortBy, sortOrder and the date fields.
     */
    private fun setupFilterAndList() {
        loadFilterPreferences()

        val adapter = FilterChipAdapter(
            requireActivity(),
            buildFilterItems(),
            false,
            sortOrder == AppConstants.ORDERBY_DESC,
            3,
            object : FilterChipAdapter.FilterChipListener {
                override fun onItemSelected(position: Int) {
                    // Ignore taps that come within a second of the previous one
                    if (SystemClock.elapsedRealtime() - updatedTime < 1000) return
                    updatedTime = SystemClock.elapsedRealtime()
                    when (position) {
                        0 -> {
                            val fragment = SortSheetFragment()
                            val fm = requireActivity().supportFragmentManager
                            val transaction = fm.beginTransaction()
                            // Request codes 1339 sort, 1337 date, 1338 status and 1336 contact
                            // list identify which dialog's result comes back to this fragment.
                            fragment.setTargetFragment(this@ContactListFragment2, 1339)
                            val bundle = Bundle()
                            bundle.putString("sortByFilter", sortBy)
                            // The sort sheet gets ascending as a boolean, while the preference
                            // stores the ORDERBY constant.
                            bundle.putBoolean("isAscending", sortOrder == AppConstants.ORDERBY_ASC)
                            bundle.putString(
                                "comingFrom",
                                resources.getString(R.string.contact)
                            )
                            fragment.arguments = bundle
                            transaction.add(fragment, "sortFilter")
                            transaction.commitAllowingStateLoss()
                        }

                        1 -> {
                            val fragment = DateFilterDialogFragment()
                            val fm = requireActivity().supportFragmentManager
                            val transaction = fm.beginTransaction()
                            fragment.setTargetFragment(this@ContactListFragment2, 1337)
                            val bundle = Bundle()
                            bundle.putString("dateFilter", dateFilterValue)
                            bundle.putLong("FROM", fromDateMillis)
                            bundle.putLong("TO", lastRefreshMillis)
                            fragment.arguments = bundle
                            transaction.add(fragment, "DateFilter")
                            transaction.commitAllowingStateLoss()
                        }

                        2 -> {
                            val fragment = FilterBottomSheet()
                            val fm = requireActivity().supportFragmentManager
                            val transaction = fm.beginTransaction()
                            fragment.setTargetFragment(this@ContactListFragment2, 1338)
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

                        3 -> {
                            // The data is reloaded first so that selectedContactList is current
                            // before it is put into the bundle for the contact filter dialog.
                            reloadData(this@ContactListFragment2)
                            val fragment = FilterDialogFragment()
                            val fm = requireActivity().supportFragmentManager
                            val transaction = fm.beginTransaction()
                            fragment.setTargetFragment(this@ContactListFragment2, 1336)
                            val bundle = Bundle()
                            bundle.putParcelableArrayList(
                                "selectedContactList", selectedContactList
                            )
                            bundle.putString(
                                "comingFrom",
                                resources.getString(R.string.contact)
                            )
                            bundle.putString(
                                "title",
                                if (contactType == 0) getPreferences().getString(
                                    "CustomersKey",
                                    "Customers"
                                ) else getPreferences().getString("VendorsKey", "Vendors")
                            )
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

                // Removing a chip resets only that filter to its default, in memory and in
                // preferences. The chips are then rebuilt and the results refreshed.
                override fun onItemRemoved(position: Int) {
                    val editor = getPreferences().edit()

                    when (position) {
                        0 -> {
                            // This resets to the same "organixation" ascending default that
                            // loadFilterPreferences seeds.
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
                            dateFilterValue = ""
                            dateFilterKey = ""
                            // Zero millis are written back through formatDateMillis. They
                            // therefore persist as a formatted epoch date, not as an empty string.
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
                            // Clearing the status chip restores "active", the same as the
                            // first-run default, not an empty status.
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
                            // An empty string is the no-selection marker: applySelectedContacts
                            // then treats every contact as selected.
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
                    // All puts in this handler are committed in one apply(), and only after the
                    // when block, so the chips below are rebuilt from the new state.
                    editor.apply()

                    filterAdapter.updateItems(getKeyValueList(this@ContactListFragment2))
                    refreshResults(this@ContactListFragment2)
                }
            }
        )

        filterAdapter = adapter

        getBinding().filterRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        getBinding().filterRecyclerView.adapter = filterAdapter
        // Passing false lets the parent keep intercepting touches, so the horizontal chip list
        // does not claim every drag.
        getBinding().filterRecyclerView.requestDisallowInterceptTouchEvent(false)
    }

    /**
     * Works out the permission flags and then shows or hides the edit, filter and more-options
     * controls.
     */
    private fun refreshList() {
        isReadOnly = DocumentKindConstants.DocumentKind.readOnlyLevel() == AppConstants.USER_PERMISSION.contact
        hasMoreRecords = DocumentKindConstants.DocumentKind.limitedLevel() == AppConstants.USER_PERMISSION.contact
        editMode2 =
            DocumentKindConstants.DocumentKind.importDisabledLevel() == AppConstants.USER_PERMISSION.imports
        // allSelected here only mirrors the read-only permission. When it is true, the edit and
        // filter controls are hidden.
        allSelected = isReadOnly

        if (allSelected) {
            // The in-layout icons are used only when the camera check passes and filterIcon has
            // been set up. Otherwise the options menu items are toggled.
            if (isCameraActive() && ::filterIcon.isInitialized) {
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
            // The controls are shown again only outside edit mode, so entering edit mode keeps
            // them hidden.
            if (!editMode) {
                if (isCameraActive() && ::filterIcon.isInitialized) {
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

        // The filter menu item is set a second time from the import permission. This runs last, so
        // it overrides the visibility set above.
        if (editMode2) {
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
     * Opens the contact detail in the secondary pane. The pane only exists on the tablet layout,
     * hence the TabletActivity cast.
     */
    private fun openDetailFragment(pk: String) {
        val bundle = Bundle().apply {
            putString("peoplePk", pk)
            putString("fromCus", customerFromDateText)
            putString("toCus", customerToDateText)
            putString("dateFilterValue", dateFilterValue)
            putString("statusFilter", statusFilter)
            putInt("selectedContactType", contactType)
        }
        val fragment = ContactDetailFragment()
        fragment.setTargetFragment(this@ContactListFragment2, 899)
        fragment.arguments = bundle
        // The 50 ms delayed post can run after the fragment has detached. Checking activity and
        // isAdded keeps requireActivity from throwing.
        Handler().postDelayed({
            if (activity != null) {
                if (isAdded) {
                    val tabletActivity = requireActivity() as TabletActivity
                    tabletActivity.showSecondaryFragment(fragment)
                }
            }
        }, 50)

    }

    private fun openContactActivity(pk: String) {
        val intent = Intent(requireActivity(), ContactActivity::class.java)
        intent.putExtra("peoplePk", pk)
        intent.putExtra("fromCus", customerFromDateText)
        intent.putExtra("toCus", customerToDateText)
        intent.putExtra("dateFilterValue", dateFilterValue)
        intent.putExtra("selectedContactType", contactType)
        intent.putExtra("statusFilter", statusFilter)
        // An empty pk opens the activity for a new contact, with isDetail set to false. Any other
        // pk opens the existing contact's detail.
        if (pk == "") {
            intent.putExtra("isDetail", false)
        } else {
            intent.putExtra("isDetail", true)
        }
        // Request code 900 is passed along with the result so handleResultRefresh can tell which
        // screen returned. Nothing launches while activityLauncher is null.
        activityLauncher?.launch(900, intent) { requestCode, data ->
            handleResultRefresh(this, requestCode, data)
        }
    }

    /**
     * These static wrappers let callers outside this class reach private state and methods of a
     * given instance.
     */
    companion object {

        @JvmStatic
        fun applyLabel(fragment: ContactListFragment2, value: String) {
            fragment.saveSearchValue(value)
        }

        @JvmStatic
        fun setLoading(fragment: ContactListFragment2, value: Boolean) {
            fragment.isDataStale = value
        }

        @JvmStatic
        fun applyFlag(fragment: ContactListFragment2, value: Boolean) {
            fragment.performRestoreAction(value)
        }

        @JvmStatic
        fun reloadContacts(fragment: ContactListFragment2) {
            fragment.updateSummary()
        }

    }

}
