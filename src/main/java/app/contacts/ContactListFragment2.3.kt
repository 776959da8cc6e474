package app.contacts

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.EndlessRecyclerScrollListener
import app.billing.ToggleListener
import app.callback.InvoiceActionListener
import constants.AppConstants
import app.binding.ContactListFragmentBinding
import com.evdedor.Activity.TabletActivity
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.MainActivity
import com.evdedor.Models.KeyValueData
import com.evdedor.Settings.CompanyActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.OrderDetails
import com.evdedor.classes.PeopleDetail
import com.evdedor.classes.PeopleDetailStore
import com.evdedor.miandroid.R

/**
 * Contact list screen for one contact category (customers or vendors), chosen by the "category"
 * argument read in setupViews. It pages contacts into a RecyclerView, keeps a footer of totals and
 * lets selected contacts be archived, restored, trashed or deleted.
 */
class ContactListFragment2 : QrScannerFragment(), CompoundButton.OnCheckedChangeListener,
    View.OnClickListener, InvoiceActionListener {
    private var _binding: ContactListFragmentBinding? = null
    private var isMoreOptionsShown = false
    private var actionBar: ActionBar? = null
    private var isLastPage = false
    private var lastClickTime: Long = 0
    private var currentPage = 0
    private var hideEditButton = false
    lateinit var searchView: SearchView
    private var contactType = 0
    lateinit var contactList: ArrayList<CompanyProfile>
    lateinit var groupList: ArrayList<BillingDetails>
    lateinit var creditNoteDetails: ArrayList<OrderDetails>
    //recyclerView
    lateinit var contactAdapter2: ToggleListener
    private var isFirstLoad = false
    private var searchText = ""
    private var statusFilter = ""
    private var customersSummary = ""
    private var dateRangeText = ""
    private var statusText = ""
    private var sortByText = ""
    private var selectedContactIds = ArrayList<String>()
    private val pageLimit: Int

    private val binding: ContactListFragmentBinding
        get() = _binding!!

    private fun onCompanySetupResult(resultCode: Int, intent: Intent?) {
        // -1 is Activity.RESULT_OK. Canceled or failed results leave the list as it is.
        if (resultCode == -1) {
            refreshList()
        }
    }

    private fun openAddDialog() {
        AppConstants.openedFrom = "list"
        // ignore repeated taps within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1500L) {
            lastClickTime = SystemClock.elapsedRealtime()
            // The add dialog needs a company profile. With none, the user is sent to company setup
            // with an empty "PK", which opens a new company instead of an existing one.
            if (profileList.size == 0) {
                allFunction.showAlertDialog(
                    requireActivity(), preferences.getString("AlertKey", "Alert"),
                    preferences.getString("SetupCompanyKey", "Kindly first setup company info"),
                    preferences.getString("SetupKey", "Setup"), "no", false, false, "no",
                    DialogInterface.OnClickListener { _, _ ->
                        val intent = Intent(requireActivity(), CompanyActivity::class.java)
                        intent.putExtra("PK", "")
                        intent.putExtra("isDetail", false)
                        // The start is delayed 50 ms so the alert can dismiss before the new
                        // activity opens.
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
                // The request code 1340 goes with the target fragment so the dialog's result can
                // be routed back to this fragment.
                dialog.setTargetFragment(this, 1340)
                dialog.show(requireActivity().supportFragmentManager, "FloatingButtonDialog")
            }
        }
    }

    private fun saveSearchValue(value: String) {
        val editor = preferences.edit()
        editor.putString(AllFunction.getScopedKey(requireActivity(), "Customer_SearchValue"), value)
        editor.apply()
    }

    private fun refreshList() {
        // Both checks skip the reload once the fragment has been detached, for example when a
        // result or refresh arrives after the screen has closed.
        if (activity != null && isAdded) {
            // The paging state is reset before reloading, so the scroll listener starts again from
            // the first page instead of staying stuck after an earlier last page.
            isLastPage = false
            currentPage = 0
            loadContacts()
        }
    }

    private fun loadContacts() {
        if (activity != null && isAdded) {
            contactListTask = ContactLoadTask()
            contactListTask.execute()
        }
    }

    private fun fetchContacts() {
        filteredPeople = ArrayList()
        val peopleDetailStore = PeopleDetailStore()
        val peopleRows: ArrayList<PeopleDetail>
        // A contactType of 0 loads people with "1" and any other value loads with "0". Both ask
        // for "ALL" rows.
        if (contactType == 0) {
            peopleRows = peopleDetailStore.loadPeopleDetails(
                requireActivity(), "1", "ALL", "no")
        } else {
            peopleRows = peopleDetailStore.loadPeopleDetails(
                requireActivity(), "0", "ALL", "no")
        }
        filteredPeople = peopleRows
    }

    private fun setupViews() {
        actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(false)
        // A missing "category" falls back to 0, which this screen treats as customers.
        contactType = arguments!!.getInt("category", 0)
        val isMainActivity = requireActivity() is MainActivity
        setupHeader()
        binding.loadingLayout.visibility = View.GONE
        tvTotalAmount = binding.footerLayout.tvTotalAmount
        bottomValuesLayout = binding.footerLayout.bottomValuesLayout
        imgUpDown = binding.footerLayout.imgUpDown
        tvTotalInvoices = binding.footerLayout.tvTotalInvoices
        layoutTotalAmount = binding.footerLayout.layoutTotalAmount
        footerCheckbox = binding.footerLayout.footerCheckbox
        linearLayoutManager = LinearLayoutManager(requireContext())
        if (appType == 3) {
            tvTotalAmount.setPadding(10, 15, 10, 15)
        }
        tvTotalAmount.visibility = View.VISIBLE
        tvTotalInvoices.visibility = View.VISIBLE
        layoutTotalAmount.visibility = View.VISIBLE
        footerCheckbox.setOnCheckedChangeListener(this)
        bottomValuesLayout.setOnClickListener(this)
        binding.fabAdd.setOnClickListener(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        profileList = ArrayList()
        binding.noRecordPlaceholder.setImageResource(R.drawable.ic_contacts_blue)
        // When the white theme is selected, the title takes its colour from the theme, because the
        // stored colour string would not contrast. Otherwise the stored colour is parsed, and
        // "#007aff" is used if it is absent.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteTheme) {
            binding.txtAddNewContacts.setTextColor(allFunction.getThemeColor(activity))
        } else {
            binding.txtAddNewContacts.setTextColor(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
        }
        if (!AllFunction.isTablet(activity)) {
            setupEmptyStateViews(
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
        loadFilterPreferences()
        refreshList()
        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerScrollListener(linearLayoutManager) {
            override fun isLastPage(): Boolean {
                return this@ContactListFragment2.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@ContactListFragment2.isLoading
            }

            override fun loadMoreItems() {
                if (currentCount < totalCount) {
                    // isLoading is set before the request so scroll events that arrive during the
                    // load do not start a second page for the same offset.
                    this@ContactListFragment2.isLoading = true
                    // next page of 50 records
                    pageOffset += 50
                    Log.e("MY_LOG_COUNT", currentCount.toString())
                    loadMoreContacts()
                } else {
                    this@ContactListFragment2.isLastPage = true
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING. The add button hides while the
                // user drags, and it comes back only when edit mode and search are both off.
                if (newState == 1) {
                    binding.fabAdd.visibility = View.GONE
                } else if (!isEditMode && !isSearching) {
                    binding.fabAdd.visibility = View.VISIBLE
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true
            // Pull-to-refresh starts a full sync only when sync is on and there is a network
            // connection. Otherwise it just reloads the local list.
            if (preferences.getBoolean("sync_status", false) && AllFunction.isNetworkAvailable(requireActivity())) {
                AllFunction.startSync(requireActivity())
            } else {
                refreshList()
            }
        }
        // The tablet header is wired only in the tablet activity on a tablet. searchView and the
        // header views are assigned only here, which is why the restore step below checks
        // isInitialized.
        if (requireActivity() is TabletActivity && AllFunction.isTablet(requireActivity())) {
            binding.tabletHeader.root.visibility = View.VISIBLE
            binding.headerDivider.visibility = View.VISIBLE
            binding.tabletHeader.backButton.visibility = View.GONE
            searchView = binding.tabletHeader.imgSearch
            searchView.visibility = View.VISIBLE
            imgEdit = binding.tabletHeader.imgEdit
            editView = binding.tabletHeader.editView
            imgActionDone = binding.tabletHeader.imgActionDone
            viewActionDone = binding.tabletHeader.viewActionDone
            if (!hideEditButton) {
                imgEdit.visibility = View.VISIBLE
                editView.visibility = View.VISIBLE
            } else {
                imgEdit.visibility = View.GONE
                editView.visibility = View.GONE
            }
            tvHeader = binding.tabletHeader.tvHeader
            imgMoreOptions = binding.tabletHeader.imgMoreOptions
            moreOptionView = binding.tabletHeader.moreOptionView
            imgMoreOptions.visibility = View.VISIBLE
            moreOptionView.visibility = View.VISIBLE
            val imgFilter = binding.tabletHeader.imgFilter
            imgFilter.visibility = View.GONE
            val imgDownContact = binding.tabletHeader.imgDownContact
            contactSelectionLayout = binding.tabletHeader.contactSelectionLayout
            contactSelectionLayout.visibility = View.GONE
            if (contactType == 0) {
                tvHeader.text = preferences.getString("CustomersKey", "Customers")
            } else {
                tvHeader.text = preferences.getString("VendorsKey", "Vendors")
            }
            configureMenu(null, requireActivity().findViewById(R.id.toolBarLayout))
            if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteTheme) {
                imgEdit.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
                imgActionDone.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
                tvHeader.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                imgMoreOptions.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
                imgDownContact.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
            }
            imgEdit.setOnClickListener {
                searchView = binding.tabletHeader.imgSearch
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
            // When appType is 3, the contact-type switch is hidden and gets no click handler.
            if (appType != 3) {
                contactSelectionLayout.setOnClickListener {
                    val toolBarLayout = requireActivity().findViewById<View>(R.id.toolBarLayout)
                    showContactSelectionPopup(toolBarLayout)
                }
            } else {
                imgDownContact.visibility = View.GONE
            }
        }
        // API 29 and later can force-darken views. That is turned off here so the app's own theme
        // colours stay as they are.
        if (Build.VERSION.SDK_INT >= 29) {
            binding.rootLayout.isForceDarkAllowed = false
            binding.contentLayout.isForceDarkAllowed = false
        }
        checkAllSelected = false
        binding.bottomActionLayout.setOnClickListener(this)
        val savedSearch = getSavedSearchValue()
        // restore the last search query
        if (::searchView.isInitialized && savedSearch.isNotEmpty()) {
            searchView.performClick()
            searchView.isIconified = false
            searchText = savedSearch
            searchView.setQuery(searchText, false)
            loadContacts()
        }
    }

    /**
     * The selected ids go to ContactStatusTask with an action code picked by the current status
     * filter. Active contacts use code 1. Archived contacts use code 5, but only if the record
     * limit allows it. Any other filter uses code 4, and here the limit check counts the selected
     * ids.
     */
    private fun archiveOrRestore(showMessage: Boolean = true) {
        if (statusFilter == resources.getString(R.string.active)) {
            ContactStatusTask(requireActivity(), selectedContactIds, 1, contactType, 0, ArchiveDoneListener(showMessage, this))
        } else if (statusFilter == resources.getString(R.string.menu_archive)) {
            if (!AllFunction.checkRecordLimit(requireActivity(), 0, 0, "contact")) {
                showUpgradeDialog()
            } else {
                ContactStatusTask(requireActivity(), selectedContactIds, 5, contactType, 0, UnarchiveDoneListener(showMessage, this))
            }
        } else if (!AllFunction.checkRecordLimit(requireActivity(), selectedContactIds.size, 0, "contact")) {
            showUpgradeDialog()
        } else {
            ContactStatusTask(requireActivity(), selectedContactIds, 4, contactType, 0, RestoreDoneListener(showMessage, this))
        }
    }

    private fun onContactEdited(resultCode: Int, intent: Intent?) {
        if (resultCode == -1) {
            refreshList()
            AllFunction.requestSync(requireActivity())
        }
    }

    private fun onSetupCompanyClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(activity, CompanyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("PK", "")
        intent.putExtra("isDetail", false)
        Handler().postDelayed({ startActivity(intent) }, 50L)
    }

    private fun getFilterView(): View {
        // The filter popup anchors to the header's more-options icon on the tablet layout and to
        // the toolbar filter action elsewhere. The "!!" fails if that menu item is not present.
        return if (requireActivity() is TabletActivity && AllFunction.isTablet(requireActivity())) {
            imgMoreOptions
        } else {
            requireActivity().findViewById<View>(R.id.action_filter)!!
        }
    }

    private fun getFilterItems(): ArrayList<KeyValueData> {
        // Blank labels default to "All" and "Name" when first shown. The status label is
        // recomputed each time, and unknown filters show as Active.
        if (dateRangeText == "") {
            dateRangeText = preferences.getString("AllKey", "All")!!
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
        if (sortByText == "") {
            sortByText = preferences.getString("NameKey", "Name")!!
        }
        // The summary counts selected contacts only when a selection has been saved under the
        // scoped key. An empty saved value means every contact of the type is counted and shown as
        // "All".
        if (contactType == 0) {
            val responseContact = preferences.getString(AllFunction.getScopedKey(activity, "Customer_Customer"), "")!!
            if (responseContact == "") {
                customersSummary = preferences.getString("AllKey", "All")!! + " " + preferences.getString("CustomersKey", "Customers")!!
            } else {
                fetchContacts()
                applySelectedContacts()
                val selectedCount = filteredPeople.filter { it.selectedFlag }.size
                customersSummary = selectedCount.toString() + " " + preferences.getString("CustomersKey", "Customers")!!
            }
        } else {
            val responseVendor = preferences.getString(AllFunction.getScopedKey(activity, "Customer_Vendor"), "")!!
            if (responseVendor == "") {
                customersSummary = preferences.getString("AllKey", "All")!! + " " + preferences.getString("VendorsKey", "Vendors")!!
            } else {
                fetchContacts()
                applySelectedContacts()
                val selectedCount = filteredPeople.filter { it.selectedFlag }.size
                customersSummary = selectedCount.toString() + " " + preferences.getString("VendorsKey", "Vendors")!!
            }
        }
        // The text and the title of the last filter row are built the same way. An example is "All
        // Customers".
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
        return arrayListOf(
            KeyValueData(sortByText, sortByText, preferences.getString("SortBykey", "Sort By")),
            KeyValueData(preferences.getString("AllKey", "All")!!, dateRangeText, preferences.getString("DateRangeKey", "Date Range")),
            KeyValueData(preferences.getString("ActiveSTRKey", "Active")!!, statusText, preferences.getString("StatusKey", "Status")),
            KeyValueData(allContactsText, customersSummary, allContactsTitle)
        )
    }

    private fun onMergeResult(requestKey: String, bundle: Bundle) {
        // Both the request key and a true "mergeResult" flag must be present. On success, the
        // screen leaves edit mode, reloads and asks for a sync.
        if (requestKey == "mergeResult" && bundle.getBoolean("mergeResult")) {
            onDoneEditing()
            loadContacts()
            AllFunction.requestSync(requireContext())
        }
    }

    /**
     * Active and archived contacts both get code 2, each with its own done listener. Under any
     * other filter, code 3 runs, and it is blocked only when the record limit fails and there is
     * no subscription.
     */
    private fun deleteSelected(showMessage: Boolean = true) {
        if (statusFilter == resources.getString(R.string.active)) {
            ContactStatusTask(requireActivity(), selectedContactIds, 2, contactType, 0, TrashDoneListener(showMessage, this))
        } else if (statusFilter == resources.getString(R.string.menu_archive)) {
            ContactStatusTask(requireActivity(), selectedContactIds, 2, contactType, 0, TrashArchivedDoneListener(showMessage, this))
        } else if (!AllFunction.checkRecordLimit(requireActivity(), 0, 0, "contact") && !AllFunction.isSubscribed()) {
            showUpgradeDialog()
        } else {
            ContactStatusTask(requireActivity(), selectedContactIds, 3, contactType, 0, DeleteDoneListener(showMessage, this))
        }
    }
}
