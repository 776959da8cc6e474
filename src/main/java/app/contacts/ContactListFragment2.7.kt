package app.contacts

import android.content.res.Configuration
import android.os.Handler
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.billing.BackgroundTask
import app.billing.ToggleListener
import app.callback.InvoiceActionListener
import app.db.LocalRepository
import adapters2.PeopleListAdapter
import com.evdedor.Activity.TabletActivity
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.Fragments.SplashFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyInfo
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.CreditNoteRepository
import com.evdedor.classes.EstimateListHelper
import com.evdedor.classes.InvoiceListLoader
import com.evdedor.classes.PaymentInfoLoader
import com.evdedor.classes.PeopleCustomLoader
import constants.AppConstants
import helpers.ActivityResultHelper

class ContactListFragment2 : QrScannerFragment(), CompoundButton.OnCheckedChangeListener,
    View.OnClickListener, InvoiceActionListener {

    var lastClickTime2 = 0L

    lateinit var contactList: ArrayList<CompanyProfile>
    lateinit var billList: ArrayList<CompanyInfo>
    lateinit var contactListAdapter: PeopleListAdapter
    lateinit var viewModeCallBackListener: ToggleListener
    lateinit var companyDetail: CompanyDetailLoader
    private lateinit var activityResultHelper: ActivityResultHelper

    /*
     * Reloads the customer or vendor list together with its related records
     * in the background and refreshes the screen afterwards.
     */
    @Suppress("DEPRECATION")
    inner class ContactLoadTask : BackgroundTask<Void?, Void?, Void?>() {
        override fun doInBackground(vararg params: Void?): Void? {

            // Loading only runs while the fragment is attached. A detached fragment loads nothing
            // and returns null, so the lists keep their old contents.
            if (activity != null && isAdded) {
                val dateFilter = if (source == 0) {
                    preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_DateFilter"), "")
                } else {
                    preferences.getString(AllFunction.getPreferenceKey(activity, "Vendor_DateFilter"), "")
                }
                // An unset date filter is stored as an empty string, and it is sent to the loaders
                // as "All".
                val dateSelected = if (dateFilter == "") "All" else dateFilter

                val peopleCustomLoader = PeopleCustomLoader()

                // All three lists are replaced before the branch. So the customer branch leaves
                // billList empty, and the vendor branch leaves invoiceDetails and
                // creditNoteDetails empty.
                invoiceDetails = ArrayList()
                creditNoteDetails = ArrayList()
                billList = ArrayList()

                // A source of 0 means the customer list, whose type argument is "1". Any other
                // source is treated as the vendor list, whose type argument is "2".
                if (source == 0) {
                    // When listCount is 0, peopleDetails is replaced with a fresh first load.
                    // Otherwise the next load is appended to the existing list, so repeated calls
                    // with the same nonzero listCount would add duplicates.
                    if (listCount == 0)
                        peopleDetails = peopleCustomLoader.loadPeopleCustom(
                            requireActivity(),
                            "1",
                            emailFilter,
                            phoneFilter,
                            companyFilter,
                            dateSelected,
                            preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_Customer"), ""),
                            "01-01-1970",
                            preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_DateFilter"), ""),
                            firstNameFilter,
                            listCount,
                        )
                    else
                        peopleDetails.addAll(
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
                                listCount,
                            )
                        )

                    invoiceDetails = ArrayList()
                    // AppConstants.isLoading is set true for the related-record loads and reset
                    // afterwards. It is not reset inside a finally block, so an exception thrown
                    // by a loader leaves it true.
                    AppConstants.isLoading = true
                    val invoiceListLoader = InvoiceListLoader()
                    // The invoice query passes 0 and 0 as its two trailing numbers, unlike the
                    // people query, which passes listCount.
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
                    if (listCount == 0) peopleDetails = peopleCustomLoader.loadPeopleCustom(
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
                        listCount,
                    )
                    else peopleDetails.addAll(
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
                            listCount,
                        )
                    )
                    billList = ArrayList()
                    AppConstants.isLoading = true
                    val estimateListHelper = EstimateListHelper()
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
            return null
        }

        private fun refreshSwipeLayout() {
            if (binding.contactRefreshLayout != null && binding.contactRefreshLayout.isRefreshing
            ) binding.contactRefreshLayout.isRefreshing = false
        }

        private fun updateOptionsMenu() {
            if (binding.floatingFrameLayout != null) if ((activity != null) && (isAdded)) {
                allFunction.updateFloatingLayout(
                    layoutTotalAmount,
                    binding.floatingFrameLayout,
                    requireActivity(),
                    true,
                    (peopleDetails.isNotEmpty())
                )
            }
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            if (activity != null && isAdded) {
                if (binding.contactRefreshLayout != null && binding.contactRefreshLayout.isRefreshing) {
                    // Lists longer than ten entries keep the refresh spinner for another second
                    // before it is cleared; shorter lists clear it at once. Either way it ends up
                    // off.
                    if ((peopleDetails.size > 10)) {
                        Handler().postDelayed({ refreshSwipeLayout() }, 1000)
                    } else binding.contactRefreshLayout.isRefreshing = false
                }
                // The selection and displayMode are reset on every load. displayMode is set to the
                // row count later, and only when rows exist.
                selectedPosition = 0
                displayMode = 0
                // An adapter that already exists only gets the appended list. A first page, or a
                // missing adapter, builds a new adapter and reattaches the RecyclerView below.
                if (listCount != 0 && this@ContactListFragment2::contactListAdapter.isInitialized) {
                    contactListAdapter.setFilteredList(peopleDetails)
                } else {
                    val filtered = peopleDetails.filter {
                        it.pk == searchText
                    }
                    // A remembered searchText that matches no loaded pk is cleared, so the new
                    // adapter starts with no stale highlight.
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
                            source,
                            primaryTitle,
                            secondaryTitle,
                            tertiaryTitle,
                            searchText,
                            isAllSelected,
                            selectedNames,
                            PeopleListListener(this@ContactListFragment2)
                        )
                    val lmm = linearLayoutManager
                    binding.recyclerviewContactList.setLayoutManager(lmm)
                    val animator = DefaultItemAnimator()
                    binding.recyclerviewContactList.setItemAnimator(animator)
                    // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the
                    // adapter has items.
                    contactListAdapter.stateRestorationPolicy =
                        RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                    binding.recyclerviewContactList.setAdapter(contactListAdapter)

                    // In dual-pane tablet landscape, one row is always selected when rows exist.
                    // The remembered pk is used if it is still present, and the first row is used
                    // otherwise. With no rows, the secondary pane shows SplashFragment.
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
                                    // A null pk on the first row leaves searchText empty, so no
                                    // row is selected.
                                    searchText = peopleDetails[0].pk ?: ""
                                }
                            }
                            contactListAdapter.setSelectedPk(searchText)
                            refreshSearchFilter(searchText)
                        } else {
                            (requireActivity() as TabletActivity).showSecondaryFragment(SplashFragment())
                        }
                    }
                }

                if (source == 0)
                    // Edit mode is on only when a customer or vendor preference value is stored,
                    // meaning it is not the empty default.
                    editMode =
                        preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_Customer"), "") != ""
                else
                    editMode =
                        preferences.getString(AllFunction.getPreferenceKey(activity, "Customer_Vendor"), "") != ""

                filterAdapter.update(getKeyValueList())
                applyThemeColor(isTablet)

                // setListVisible(false) runs before the empty-or-filled decision. The branches
                // below then decide which placeholder and footer views appear.
                setListVisible(false)

                // When the screen is empty, the total row counts decide the message. If records
                // exist but were filtered out, "No Records" is shown. If there are none at all,
                // the create-contact prompt is shown instead.
                if (peopleDetails.isEmpty()) {
                    // ✅ Only check database when screen is empty
                    val localRepository = LocalRepository(activity)
                    localRepository.open()
                    // count1 is compared for customers (source 0) and count2 for vendors (source
                    // 1). Any other source value matches neither, so it falls through to the
                    // create-contact prompt.
                    val peopleCount = localRepository.GetTotalNOofCustomer()
                    val count1 = peopleCount.count1
                    val count2 = peopleCount.count2
                    localRepository.close()

                    if ((source == 0 && count1 != 0) || (source == 1 && count2 != 0)) {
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
                        // onListStateChanged is reported only in dual-pane tablet landscape, and
                        // only after the listener has been set. Without the isInitialized check,
                        // reading the lateinit listener would throw.
                        if (this@ContactListFragment2::viewModeCallBackListener.isInitialized && AllFunction.isEnabledDualPaneFeature(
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
                    if (this@ContactListFragment2::viewModeCallBackListener.isInitialized && AllFunction.isEnabledDualPaneFeature(
                            requireActivity()
                        ) &&
                        requireActivity() is TabletActivity &&
                        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    ) {
                        viewModeCallBackListener.onListStateChanged(true)
                    }
                    // displayMode takes the number of loaded people, for example 25 rows gives 25.
                    // It stays 0 when the list is empty.
                    displayMode = peopleDetails.size
                    reloadContacts()
                    // Data is available: hide the placeholder and show the totals
                    binding.linearNoRecord.visibility = View.GONE
                    binding.footerLayout.getRoot().visibility = View.VISIBLE
                    layoutTotalAmount.visibility = View.VISIBLE
                }


                // The floating layout update is posted 100 ms later. updateOptionsMenu checks the
                // attachment again, because the fragment may have been detached in the meantime.
                Handler().postDelayed(Runnable { updateOptionsMenu() }, 100)
                // selectMode is the inverse of isFooterChecked, and edit mode is then switched off
                // without its second flag.
                selectMode = !isFooterChecked
                setEditMode(false, false)

                allFunction.onListRefreshed(requireActivity())
            }
        }
    }
}
