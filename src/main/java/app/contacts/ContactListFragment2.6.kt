package app.contacts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.ToggleListener
import app.callback.InvoiceActionListener
import app.binding.ContactListFragmentBinding
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetail
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.CreditNoteDetail
import com.evdedor.classes.EstimateDetail
import com.evdedor.classes.PeopleDetail
import com.evdedor.miandroid.R
import java.util.ArrayList
import helpers.ActivityResultHelper
import constants.AppConstants
import app.common.LoadStatus
import androidx.appcompat.content.res.AppCompatResources

class ContactListFragment2 : QrScannerFragment(),
     CompoundButton.OnCheckedChangeListener, View.OnClickListener,
    InvoiceActionListener {
    private var binding: ContactListFragmentBinding? = null
    lateinit var contactList: ArrayList<PeopleDetail>

    lateinit var bottomLayout: LinearLayout
    
    var checkedCount = 0

    lateinit var allItems: ArrayList<PeopleDetail>
    lateinit var companyDetail: CompanyProfile


    lateinit var firstTextView: TextView
    lateinit var secondTextView: TextView

    private var optionsMenu: Menu? = null

    private var editMode = false

    var lastClickTime2: Long = 0

    private var isFirstLoad = false

    private var contactId = ""
    private var firstNameFilter: String = ""
    private var searchText = ""
    private var filterKey = ""
    private var sortKey = ""
    private var orderKey = ""

    var selectedContactIds: ArrayList<String> = ArrayList()
    private var moduleRefreshReceiver: BroadcastReceiver
    private var refreshDataReceiver: BroadcastReceiver
    private var contactsReceiver: BroadcastReceiver
    private val permissionRequestCode = 0

    var lastRefreshMillis = 0L

    var totalCount = 0

    lateinit var imgUpDown: ImageView
    lateinit var imgMoreOptions: ImageView
    lateinit var layoutTotalAmount: LinearLayout
    lateinit var searchView: SearchView
    lateinit var emptyView: View
    lateinit var moreOptionView: View
    lateinit var headerTextView: TextView
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var contactAdapter2: ToggleListener

    lateinit var parcelableCompanyDetailArrayList: ArrayList<CompanyDetail>
    lateinit var parcelableCreditNoteDetails: ArrayList<CreditNoteDetail>
    lateinit var parcelableEstimateDetailArrayList: ArrayList<EstimateDetail>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // contactAdapter2 stays unassigned when the host activity is not a ToggleListener, so
        // reading it then would throw.
        if (activity is ToggleListener) {
            contactAdapter2 = activity as ToggleListener
        }
        // The keyboard is kept hidden when the list opens, even if the host had a focused field.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // setHasOptionsMenu is only called when the options menu is not meant to be hidden, so
        // onCreateOptionsMenu runs only in that case.
        if (AllFunction.shouldHideOptionsMenu(requireActivity()).not())
            setHasOptionsMenu(true)

        // The launcher is built from the activity in onCreate, before any permission result can
        // need it.
        activityLauncher = ActivityResultHelper(requireActivity() as AppCompatActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The shared display mode is set to "list" each time this view is inflated.
        AppConstants.displayMode = "list"
        binding = ContactListFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Receivers are registered in onResume but only unregistered here, so the activity must
        // still be attached; requireActivity would throw once it is gone.
        if (activity != null) {
            requireActivity().unregisterReceiver(moduleRefreshReceiver)
            requireActivity().unregisterReceiver(refreshDataReceiver)
            requireActivity().unregisterReceiver(contactsReceiver)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The isInitialized guard is needed because loadTask is lateinit and is read here even if
        // no load was ever started; reading it unassigned would throw.
        if (::loadTask.isInitialized) {
            // Cancelling with true may interrupt a running load; a task still pending or running
            // must not report results to a detached fragment.
            if (loadTask.status != LoadStatus.FINISHED) {  // If the task is not finished, cancel it
                loadTask.cancel(true)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                setEditMode(false, true)
            }
            // In edit mode the filter item clears the filter instead of opening the dialog.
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
        // Returning false lets other handlers still see the selection.
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first so inflating R.menu.main again does not duplicate items when
        // the menu is rebuilt.
        menu.clear()
        requireActivity().menuInflater.inflate(R.menu.main, menu)

        val action_edit = menu.findItem(R.id.action_edit)
        val action_filter = menu.findItem(R.id.action_filter)
        val action_done = menu.findItem(R.id.action_done)

        action_filter.setVisible(true)
        menu.findItem(R.id.action_search).setVisible(true)

        // On the light theme colour the toolbar icons are tinted black to stay visible; other
        // themes keep their default tint.
        if (getPreferences().getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            val colorID = AppCompatResources.getColorStateList(requireActivity(), R.color.black)
            MenuItemCompat.setIconTintList(action_edit, colorID)
            MenuItemCompat.setIconTintList(action_filter, colorID)
            MenuItemCompat.setIconTintList(action_done, colorID)
        }

        optionsMenu = menu
        // refreshList runs only after optionsMenu is set, so it can see the new menu items.
        refreshList()

        configureMenu(menu, null)

        val savedQuery = getPendingSearchQuery()
        // The saved query is only replayed once searchView has been assigned; an empty query
        // leaves the search closed.
        if (::searchView.isInitialized && savedQuery.isNotEmpty()) {
            searchView.performClick()
            // Opening the search view before setQuery lets the restored text show in an expanded
            // field; submit is false so only applySearch runs the filter.
            searchView.isIconified = false
            searchText = savedQuery
            searchView.setQuery(searchText, false)
            applySearch()

        }
        // Exactly one of done and edit is visible, matching the current editMode.
        if (editMode) {
            action_done.setVisible(true)
            action_edit.setVisible(false)
        } else {
            action_done.setVisible(false)
            action_edit.setVisible(true)
        }
    }

    private var activityLauncher: ActivityResultHelper? = null

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        // Only the contacts permission request is handled here; any other code goes to the
        // superclass.
        if (requestCode == permissionRequestCode) {
            // An empty grantResults means the request was cancelled, so the picker is opened only
            // on an explicit grant.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val pickContactIntent =
                    Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                // Result code 1 tags the contact pick; the lambda passes this fragment on so the
                // result is handled against it.
                activityLauncher?.startForResult(1, pickContactIntent) { r, d ->  handlePickResult(fragment = this, r, d) }
            }

        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        AllFunction.applyScreenSettings(requireActivity())

        loadContacts()
        fetchContacts()
        val filterUpdate = IntentFilter("UPDATE_DATA")
        // From Tiramisu on, a receiver for non-system broadcasts must declare exported or not;
        // RECEIVER_NOT_EXPORTED limits these actions to broadcasts from this app.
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

        // Each onResume registers all three receivers again with no matching unregister in
        // onPause, so the same receiver object is passed on every resume.
        val contactsPermission = IntentFilter("PERMISSION_BROADCAST")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(contactsReceiver, contactsPermission, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().registerReceiver(contactsReceiver, contactsPermission)
        }

        refreshList()
    }

    /**
     * A change reported through InvoiceActionListener reloads the list data.
     */
    override fun changedData() {
        reloadData()
    }

    lateinit var loadTask: ContactLoadTask

}
