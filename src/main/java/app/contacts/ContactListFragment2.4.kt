package app.contacts

import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.provider.ContactsContract
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evdedor.Fragments.BaseFragment
import com.evdedor.ImportExport.ImportExportActivity
import com.evdedor.MainActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyInfo
import com.evdedor.classes.PeopleDetail
import com.evdedor.miandroid.R
import app.binding.ContactListFragmentBinding
import app.callback.InvoiceActionListener
import app.billing.ToggleListener as ViewModeCallBackListener
import adapters2.FilterChipAdapter
import adapters2.PeopleListAdapter
import constants.AppConstants
import helpers.ActivityResultHelper

class ContactListFragment2 : BaseFragment(), CompoundButton.OnCheckedChangeListener,
    View.OnClickListener,
    InvoiceActionListener {
    private var _binding: ContactListFragmentBinding? = null
    private var contactsReceiver: BroadcastReceiver? = null
    lateinit var tvTotalAmount: TextView
    lateinit var bottomValuesLayout: TableLayout
    lateinit var tvTotalInvoices: TextView
    lateinit var imgClose: ImageView
    lateinit var bottomLayout: LinearLayout
    lateinit var tvHeader: TextView
    lateinit var companyList: ArrayList<CompanyInfo>
    lateinit var viewActionDone: View
    lateinit var allParcelablePeopleDetail: ArrayList<PeopleDetail>
    lateinit var contactListAdapter: PeopleListAdapter
    lateinit var imgEdit: ImageView
    lateinit var editView: View
    lateinit var imgActionDone: ImageView
    lateinit var dividerView: View
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var filterChipAdapter: FilterChipAdapter
    lateinit var viewModeCallBackListener: ViewModeCallBackListener

    private var actionBar: ActionBar? = null

    lateinit var companyDetail: CompanyDetailLoader

    private var selectedContactIds: ArrayList<String> = ArrayList()

    private var allSelected: Boolean = false
    var displayMode: Int = 0
    var contactType: Int = 0
    var isFirstLoad: Boolean = false
    private var hasMoreRecords: Boolean = false
    private var isReadOnly: Boolean = false
    var lastClickTime: Long = 0
    private var lastClickTime2: Long = 0
    private var lastRefreshMillis: Long = 0
    private var isRefreshing: Boolean = false
    var isDataStale: Boolean = false
    lateinit var headerLayout: LinearLayout
    lateinit var headerIcon: ImageView
    var statusFilter: String = ""
    var sortBy: String = ""
    var sortOrder: String = ""
    var searchText: String = ""
    var firstNameFilter: String = ""
    var checkedCount: Int = 0
    private var expanded: Boolean = true

    var dateFilterKey: String = ""
    private var dateFilterText: String = ""

    var fromDateMillis: Long = 0L

    var currencyCode: String = ""
    private var customersSummary: String = ""
    private var optionsMenu: Menu? = null

    private var selectedPartyName: String = ""

    lateinit var sv: SearchView

    var editMode: Boolean = false
    var customerFromMillis:Long=0L
    private var customerFromDateText: String = ""
    private var customerToDateText: String = ""

    lateinit var setContactList: ContactLoadTask


    private var activityLauncher: ActivityResultHelper? = null
    lateinit var footerCheckbox: CheckBox

    /**
     * Restyles the filter button as a pill. When color is true the fill is the saved theme colour
     * and the icon is white. When it is false the fill is white, or black in dark mode, and the
     * icon matches the mode.
     */
    fun applyThemeColor(color: Boolean) {
        if (color) {
            // With the light theme colour selected, a theme-coloured fill would not stand out, so
            // the active state uses a black fill instead.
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
                // A radius of 100 is larger than half the button height, so the ends come out
                // fully rounded.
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
                // Falls back to "#007aff" only when the preference is absent. A stored value that
                // Color.parseColor cannot read throws IllegalArgumentException.
                gDrawable.setColor(
                    Color.parseColor(
                        preferences.getString(
                            "themeSelectedColor",
                            "#007aff"
                        )
                    )
                )
                // In dark mode the grey stroke is replaced by a white one of the same 2px width.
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
     * Returns the screen to browse mode. Every view is checked with isInitialized first, because
     * this can run before those views are assigned.
     */
    fun resetViews() {
        if (::imgEdit.isInitialized) {
            // Read-only users never get the edit controls back.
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
            if (viewActionDone != null) {
                viewActionDone.visibility = View.GONE
            }
            if (imgActionDone != null) {
                imgActionDone.visibility = View.GONE
            }
        }
        if (::footerCheckbox.isInitialized) {
            footerCheckbox.visibility = View.GONE
            // The listener is detached before unchecking, so resetting the box does not call
            // onCheckedChanged on this fragment. It is reattached afterwards so later taps still
            // reach it.
            footerCheckbox.setOnCheckedChangeListener(null)
            footerCheckbox.isChecked = false
            footerCheckbox.setOnCheckedChangeListener(this)
        }
        if (activity != null && isAdded) {
            if (binding.contactRefreshLayout != null) {
                binding.contactRefreshLayout.setEnabled(true)
            }
        }
        if (binding.floatingAddContact != null) {
            val addMenuItem: FloatingActionButton = binding.floatingAddContact
            binding.floatingAddContact.visibility = View.VISIBLE
            binding.floatingAddContact.setImageResource(R.mipmap.icn_topbar_plus)
        }
        if (contactListAdapter != null && ::contactListAdapter.isInitialized) {
            contactListAdapter.setSelectionMode(editMode)
        }
    }
    /**
     * Toggles edit mode. When isChecked2 is true, the stored selected ids and the adapter's
     * selection are both cleared. When leaving edit mode inside MainActivity, isChecked keeps
     * editMode true.
     */
    fun setEditMode(isChecked:Boolean,isChecked2:Boolean=false) {
        // A new list is assigned rather than cleared in place, so any earlier reference to the old
        // list keeps its contents.
        if (isChecked2) selectedContactIds = ArrayList()
        if (!editMode) {
            editMode = true
            if (requireActivity() is MainActivity) {
                // Requires that the options menu has already been created. optionsMenu is non-null
                // only after that point.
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
            footerCheckbox.visibility = View.VISIBLE
            // The delete icon is set while the button is hidden, so it is already in place if the
            // button is shown again during edit mode.
            binding.floatingAddContact.setImageResource(R.mipmap.icn_topbar_delete)
            binding.floatingAddContact.visibility = View.GONE
            // Pull-to-refresh is turned off while selecting, so the list does not reload under the
            // selection.
            binding.contactRefreshLayout.setEnabled(false)
        } else {
            // Cleared first, then set back to true only when isChecked asks to stay in edit mode.
            editMode = false
            if (requireActivity() is MainActivity) {
                if (isChecked) {
                    editMode = true
                }
                optionsMenu?.run {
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
            // The listener is detached and reattached around the reset, for the same reason as in
            // resetViews.
            footerCheckbox.setOnCheckedChangeListener(null)
            footerCheckbox.isChecked = false
            footerCheckbox.setOnCheckedChangeListener(this)
            binding.contactRefreshLayout.setEnabled(true)
            // In read-only mode the add button stays hidden and the create row is dimmed to 50%
            // and disabled.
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
        // The list is refreshed first, then the adapter's selection mode is set, then the summary
        // is updated, so the summary reflects the final mode.
        refreshList()
        if (isChecked2)contactListAdapter.clearSelection()
        contactListAdapter.setSelectionMode(editMode)
        updateSummary()
    }

    override fun onEditClick() {
        changeEditMode()
    }

    override fun onImportClick() {
        companyDetail = CompanyDetailLoader()
        // Import is offered only when at least one company exists across all companies. Otherwise
        // the user is asked to set up company info first.
        if (companyDetail.getCompanyDetails(activity, "", "ALL").size > 0) {
            val intent = Intent(activity, ImportExportActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra("importORExport", 0)
            // IS_FROM is 0 only for contactType 0. Every other type sends 1.
            if (contactType == 0) {
                intent.putExtra("IS_FROM", 0)
            } else {
                intent.putExtra("IS_FROM", 1)
            }
            activityLauncher?.launch(9009, intent) { resultCode, data ->
                onCompanyAddResult(resultCode, data)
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
                DialogInterface.OnClickListener { dialog, which -> onCompanySetupClick(dialog, which) },
                null,
                null,
                false
            )
        }
    }

    override fun onSelectClick() {
        changeSelectionMode()
    }

    override fun onMergeClick() {
        val list = ArrayList<PeopleDetail>()
        // Matches follow the order of selectedContactIds. An id listed twice, or shared by two
        // entries, adds more than one entry.
        for (id in selectedContactIds) {
            for (peopleDetail in peopleDetails) {
                if (peopleDetail.id == id) {
                    list.add(peopleDetail)
                }
            }
        }
        // A merge needs at least two matched contacts. With one or none, nothing happens.
        if (list.size > 1) {
            MergeContactDialog(list, contactType).show(requireActivity().supportFragmentManager, "mergeContactDialog")
            // Registering again for "mergeResult" replaces the previous listener for that key, so
            // repeated merges do not stack callbacks.
            parentFragmentManager.setFragmentResultListener("mergeResult", this) { requestKey, bundle ->
                onMergeResult(requestKey, bundle)
            }
        }
    }

    override fun onEditModeClick() {
        changeEditMode()
    }

    /**
     * Loads the current company, defaulting to id "1" when none is saved, and stores the first two
     * parts of its setting value in AppConstants.
     */
    fun loadContacts() {
        val companyDetailLoader = CompanyDetailLoader()
        // Starts as an empty list, so companyList stays initialized and empty if the lookup
        // throws.
        companyList = ArrayList()
        try {
            companyList =
                companyDetailLoader.getCompanyDetails(
                    requireActivity(),
                    preferences.getString(AppConstants.companyIdKey, "1"),
                    ""
                )
            // Only the first company is read. splitValue must return at least two parts, or the
            // index fails; that failure is caught below and both constants keep their previous
            // values.
            if (companyList.size > 0) {
                val parts = AllFunction.splitValue(companyList[0].settingValue())
                AppConstants.firstValue = parts[0]
                AppConstants.secondValue = parts[1]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Copies the contact's phone numbers into the shared constants, keyed by phone type.
    fun loadPhoneNumbers(getContactID: String) {
        val contentResolver = requireActivity().contentResolver
        // The contact id is passed as a selection argument bound to "?", not concatenated into the
        // SQL text.
        val phoneCursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(getContactID),
            null

        )
        // A null cursor skips the loop entirely, and the constants keep whatever they held before.
        phoneCursor?.let {
            // For home, work and mobile, a later row of the same type overwrites an earlier one,
            // so the last number wins. Types without a row are not cleared here, so they keep
            // values from any earlier contact.
            while (phoneCursor.moveToNext()) {
                val phoneTypeValue = it.getInt(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE))
                val phoneType = when (phoneTypeValue) {
                    ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> "Home"
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> "Mobile"
                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> "Work"
                    ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK -> "Work Fax"
                    ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME -> "Home Fax"
                    else -> "Other"
                }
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
                            // The fax is written only while faxNumber is still empty, so an
                            // earlier value from a previous call is also kept.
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
            // Closed only on the non-null path, after every row has been read.
            phoneCursor.close()
        }
    }


}
