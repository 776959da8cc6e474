/*
 * Shows one contact's detail screen with three pager tabs and carries out its status actions:
 * edit, trash, archive, restore, unarchive and permanent delete. setupViews reads the arguments
 * and builds the toolbar. It then loads the contact and all invoices in loadContactLists before
 * building the pager, because the tabs and the trash and delete paths read the fields that load
 * fills. Each status action writes through LocalRepository, saves an "ACT-" activity row and
 * clears the cache, then either passes RESULT_OK to the target fragment on a landscape
 * TabletActivity or finishes the host activity. Document creation and statements return through
 * onActivityResult under codes 1340, 1337 and 599.
 */
package app.contacts

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import app.billing.FragmentTabAdapter
import app.callback.InvoiceActionListener
import app.callback.PopupMenuHelper
import com.evdedor.Activity.TabletActivity
import com.evdedor.Customers.ContactActivity
import com.evdedor.Expense.ExpenseActivity
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.Fragments.DashboardMenuBottomSheet
import com.evdedor.Invoice.InvoiceActivity
import com.evdedor.Payment.NewEditPaymentActivity
import com.evdedor.Settings.CompanyActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.EstimateLoader
import com.evdedor.classes.ExpenseDetailLoader
import com.evdedor.classes.InvoiceDetailLoader
import com.evdedor.classes.PeopleDetail
import com.evdedor.classes.PeopleDetailStore
import com.evdedor.classes.VendorLoader
import com.evdedor.miandroid.R
import constants.SessionConstants
import app.binding.ContactDetailFragmentBinding
import constants.AppConstants
import app.db.LocalRepository
import app.filter2.DateFilterDialog
import helpers.ActivityResultHelper
import java.util.Calendar
import java.util.UUID

/**
 * Besides being the click listener, it passes itself to PopupMenuHelper as the listener, and the
 * InvoiceActionListener overrides below carry out the contact actions. Whenever a result must
 * reach another screen on a landscape TabletActivity, the code calls
 * targetFragment!!.onActivityResult directly, so a target fragment must be set there or those
 * paths throw.
 */
class ContactDetailFragment : QrScannerFragment(), View.OnClickListener, InvoiceActionListener {

    // ==================== UI COMPONENTS ====================
    lateinit var imgBack: ImageView
    /**
     * Toolbar views, assigned in initViews from the inflated contact toolbar. setupViews must call
     * initViews before it colors them and before loadContactLists sets contactName, because
     * reading a lateinit property early throws UninitializedPropertyAccessException.
     */
    lateinit var imgEdit: ImageView
    lateinit var imgMore: ImageView
    lateinit var contactName: TextView
    lateinit var layoutEdit: LinearLayout
    lateinit var layoutMore: LinearLayout

    // ==================== BINDING & LAUNCHERS ====================
    private var resultLauncher: ActivityResultHelper? = null
    /**
     * Created in onCreateView and never cleared here. Every later use dereferences it with !!, so
     * each relies on onCreateView having run first. resultLauncher is created in the same place
     * and is only used through a safe call, so before that nothing is launched.
     */
    private var binding: ContactDetailFragmentBinding? = null

    // ==================== DATA ====================
    private var selectedContactType = 0
    /**
     * 0 selects the customer texts, labels and transactions query, and any other value is treated
     * as vendor. It starts from the "selectedContactType" argument, and loadContactLists overrides
     * it only for the statuses Cactive (0) and Vactive (1).
     */
    private var inputColor = 0
    private var darkGreyColor = 0
    private var themeColor = 0
    /**
     * Statement range in epoch milliseconds. Both stay 0 until the 1337 result stores the range
     * the date filter returned, and both are sent to the next date filter and to the statement
     * builder.
     */
    private var fromMillis = 0L
    private var toMillis = 0L
    /**
     * loadContactLists sets this to true only when the loaded contact's category is "2". When it
     * is true, the floating button skips the document menu and starts the permission and statement
     * chain instead.
     */
    private var hasStoragePermission = false
    /**
     * Both are passed to the main popup menu. updateContactFlags derives both from the single
     * contact permission value, and each is true only when that value equals its own AppConstants
     * code.
     */
    private var canEditContact = false
    private var canDeleteContact = false
    /**
     * Built again by every setupViewPager call, so each rebuild gives the pager a new adapter
     * holding new tab fragments.
     */
    private lateinit var mSectionsPageAdapter: FragmentTabAdapter

    // ==================== FRAGMENTS ====================
    private var overviewFragment = DashboardFragment()
    /**
     * These first instances are replaced in setupViewPager before the pager is given an adapter,
     * so the tabs it shows are the fresh instances carrying the current arguments bundle.
     */
    private var detailsFragment = ContactDetailsTabFragment()
    private var settingsFragment = PeopleDetailFragment()

    // ==================== STRINGS ====================
    private var peoplePk = ""
    /**
     * Customer or vendor label matching selectedContactType. It is set in setupViews and set again
     * in loadContactLists after a possible type override.
     */
    private var contactTypeLabel = ""
    /**
     * Read from the arguments and passed on unchanged to the ContactActivity edit screen and to
     * the main popup menu.
     */
    private var statusFilter = ""
    /**
     * Label handed to the date filter. It holds the "AllKey" text after setup and is replaced
     * through AllFunction.getDefaultDate when a date filter result names a filter.
     */
    private var allLabel = ""
    /**
     * dd-MM-yyyy forms of fromMillis and toMillis, written by the 1337 branch. setupViews turns
     * them back into milliseconds only when both are non-empty.
     */
    private var fromDate = ""
    private var toDate = ""
    /**
     * Contact state copied from customField6 of the loaded contact, and the action methods branch
     * on it. Cactive and Vactive move to Ctrash and Vtrash, active moves to deleted, and restore
     * maps each back.
     */
    private var contactStatus = ""
    /**
     * Name shown in the toolbar. It is handed to the tabs as "peopleName" and stored as the name
     * in the activity record of each status action.
     */
    private var displayName = ""
    private var categoryCode = ""
    /**
     * fromCustomer, toCustomer and dateFilterValue come from the arguments and are only forwarded
     * to the tab fragments as "fromCus", "toCus" and "dateFilterValue".
     */
    private var fromCustomer = ""
    private var toCustomer = ""
    private var dateFilterValue = ""

    // ==================== COMPANY DATA ====================
    lateinit var parcelableCompanyDetailArrayList: ArrayList<CompanyProfile>

    // ==================== LISTENER CALLBACKS ====================

    private fun launchCompanySetupLater(fragment: ContactDetailFragment, intent: Intent) {
        // Starts the company setup screen from the Intent built by onInvoiceSetupConfirmed or
        // launchCompanySetupLaterFromDialog, once their 50 ms delay has passed.
        fragment.startActivity(intent)
    }

    private fun onInvoiceSetupConfirmed(fragment: ContactDetailFragment, dialog: DialogInterface, which: Int) {
        // Reached from the setup alert in the "category" path of the 1340 result, and it behaves
        // the same as launchCompanySetupLaterFromDialog. Nothing happens when the fragment is no
        // longer attached. REORDER_TO_FRONT brings a CompanyActivity already in the task to the
        // front instead of starting a second one.
        if (fragment.activity != null && fragment.isAdded) {
            val intent = Intent(fragment.activity, CompanyActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                putExtra("PK", "")
                putExtra("isDetail", false)
            }
            // The start is posted to the main looper 50 ms later rather than run inside the
            // dialog's click callback.
            Handler(Looper.getMainLooper()).postDelayed(
                { launchCompanySetupLater(fragment, intent) },
                50
            )
        }
    }

    private fun onContactEditResult(fragment: ContactDetailFragment, resultCode: Int, intent: Intent?) {
        // Handles the ContactActivity edit started under code 755. Only a successful edit on a
        // landscape TabletActivity refreshes here; in portrait or on any other host activity this
        // method does nothing.
        if (resultCode == Activity.RESULT_OK && fragment.isAdded
            && fragment.requireActivity() is TabletActivity
            && fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            // The target fragment is told first, and only if it is still added. Its
            // onActivityResult runs with RESULT_OK and the activity's intent before this screen
            // reloads.
            if (fragment.targetFragment != null && fragment.targetFragment!!.isAdded) {
                fragment.targetFragment!!.onActivityResult(
                    fragment.targetRequestCode,
                    Activity.RESULT_OK,
                    fragment.requireActivity().intent
                )
            }
            // The reload must come before setupViewPager because the new tab bundle reads
            // peopleDetailArrayList and displayName. The tab layout is linked again because the
            // pager now has a new adapter.
            fragment.loadContactLists()
            fragment.setupViewPager()
            fragment.binding!!.contactDetailTabLayout.setupWithViewPager(fragment.binding!!.contactDetailViewpager)
        }
    }

    private fun requestStoragePermissions(permissions: Array<String>) {
        // Launches PermissionChecker with the requested permissions under code 9999; when it
        // returns, openDateFilterFragment decides from the result code whether the date filter
        // opens. Each statement path passes the same read and write storage pair: the 1340 menu
        // items, the floating button when hasStoragePermission is set, and
        // onStoragePermissionRequested.
        if (activity != null && isAdded) {
            val intent = Intent(requireActivity(), PermissionChecker::class.java)
            intent.putExtra("requestPermission", permissions)
            resultLauncher?.launchForResult(9999, intent) { resultCode, data ->
                openDateFilterFragment(this, resultCode, data)
            }
        }
    }

    private fun openDateFilterFragment(fragment: ContactDetailFragment, resultCode: Int, intent: Intent?) {
        // Only RESULT_OK from the permission screen opens the filter. Any other result ends the
        // statement chain without a message.
        if (resultCode == Activity.RESULT_OK) {
            val dateFilter = DateFilterDialog()
            val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
            // Request code 1337 ties the dialog's result to the 1337 branch of onActivityResult,
            // which stores the range and builds the statement.
            dateFilter.setTargetFragment(fragment, 1337)
            val bundle = Bundle()
            bundle.putString("comingFrom", "statement")
            // The dialog gets the type as a label string, customer for 0 and vendor otherwise,
            // along with the current label and the last stored range. Both millisecond values are
            // 0 before the first filter.
            bundle.putString(
                "selectedContactType",
                if (fragment.selectedContactType == 0) {
                    fragment.resources.getString(R.string.customer)
                } else {
                    fragment.resources.getString(R.string.vendor)
                }
            )
            bundle.putString("dateFilter", fragment.allLabel)
            bundle.putLong("FROM", fragment.fromMillis)
            bundle.putLong("TO", fragment.toMillis)
            dateFilter.arguments = bundle
            transaction.add(dateFilter, "DateFilter")
            // commitAllowingStateLoss lets the transaction commit even after the activity state
            // was saved, where a plain commit would throw.
            transaction.commitAllowingStateLoss()
        }
    }

    // ==================== SETUP METHODS ====================

    private fun setupViewPager() {
        // One bundle is built and attached to all three tab fragments, so every tab gets the same
        // contact key, type, loaded contact list, display name and filter values.
        // peopleDetailArrayList must already be loaded, because reading the lateinit list earlier
        // throws.
        val bundle = Bundle()
        bundle.putString("peoplePk", peoplePk)
        bundle.putInt("selectedContactType", selectedContactType)
        bundle.putParcelableArrayList("peopleDetailArrayList", peopleDetailArrayList)
        bundle.putString("peopleName", displayName)

        bundle.putString("fromCus", fromCustomer)
        bundle.putString("toCus", toCustomer)
        bundle.putString("dateFilterValue", dateFilterValue)

        // New instances are made on every call, so a rebuild after an edit gives each tab
        // arguments built from the reloaded data.
        overviewFragment = DashboardFragment()
        detailsFragment = ContactDetailsTabFragment()
        settingsFragment = PeopleDetailFragment()
        overviewFragment.arguments = bundle
        detailsFragment.arguments = bundle
        settingsFragment.arguments = bundle

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab reaches the resumed
        // state, and the others stop at started. childFragmentManager makes the tabs children of
        // this fragment.
        mSectionsPageAdapter = FragmentTabAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // Tab titles are read from preferences with English defaults. The addFragment order fixes
        // the tab positions 0, 1 and 2.
        mSectionsPageAdapter.addFragment(overviewFragment, preferences.getString("OverviewKey", "Overview")!!)
        mSectionsPageAdapter.addFragment(detailsFragment, preferences.getString("DetailsKey", "Details")!!)
        mSectionsPageAdapter.addFragment(settingsFragment, preferences.getString("SettingsKey", "Settings")!!)

        val viewPager: ViewPager = binding!!.contactDetailViewpager
        viewPager.adapter = mSectionsPageAdapter
    }

    private fun confirmDeleteContact() {
        // The wording follows the type: 0 gives the customer text and any other value the vendor
        // text, each read from preferences with an English default.
        val message = if (selectedContactType == 0) {
            preferences.getString("DeleteCustomerKey", "Are you sure you want to delete this customer?")
        } else {
            preferences.getString("DeleteVendorKey", "Are you sure you want to delete this vendor?")
        }
        // The positive button runs deleteContactAndRecords and the negative one only cancels the
        // dialog. The remaining flags and values go to AllFunction as they are.
        allFunction.showAlertDialog(
            requireActivity(),
            preferences.getString("AlertKey", "Alert"),
            message,
            preferences.getString("YesKey", "Yes"),
            preferences.getString("NoKey", "No"),
            false,
            true,
            "no",
            { dialog, which -> deleteContactAndRecords(this, dialog, which) },
            { dialog, which -> dismissDeleteDialog(dialog, which) },
            null,
            false
        )
    }

    /**
     * Permanent delete. The records that get cascaded depend on where the contact sits. For
     * "Ctrash", the trashed invoices and customer estimates are removed. For "Vtrash", only the
     * trashed vendor estimates. For "deleted", the already loaded invoices plus the trashed customer
     * and vendor estimates. After that the contact is flagged and a log record is written.
     */
    private fun deleteContactAndRecords(fragment: ContactDetailFragment, dialog: DialogInterface, which: Int) {
        // ensureInitialized is called before any repository write, and every action method here
        // uses this same create-then-initialize order.
        val repo = LocalRepository(fragment.requireActivity())
        repo.ensureInitialized()

        if (fragment.contactStatus == "Ctrash") {
            // queryInProgress is raised around each group of loader calls and lowered as soon as
            // the lists are back, before any write happens.
            SessionConstants.queryInProgress = true
            val invoiceLoader = InvoiceDetailLoader()
            // Linked records are found by loading every trashed invoice and scanning the list, not
            // by a query on the contact. An invoice belongs to the contact when its address field
            // equals peoplePk, and its name is the key passed to the repository.
            val loadedInvoices = invoiceLoader.loadInvoiceDetails(
                fragment.activity,
                "1",
                "ALL",
                fragment.resources.getString(R.string.trash),
                "no",
                "",
                "",
                0
            )
            val estimateLoader = EstimateLoader()
            val loadedEstimates = estimateLoader.getEstimateDetails(
                fragment.activity,
                "",
                "ALL",
                0,
                fragment.resources.getString(R.string.trash),
                "no"
            )
            SessionConstants.queryInProgress = false

            if (loadedInvoices.size > 0) {
                for (j in 0 until loadedInvoices.size) {
                    if (loadedInvoices[j].address == fragment.peoplePk) {
                        // Each linked record gets three calls in this order: the record is
                        // removed, its timestamp is marked for sync and its line items are deleted.
                        repo.deleteInvoiceRecord(loadedInvoices[j].name)
                        repo.updateInvoiceTime(loadedInvoices[j].name)
                        repo.deleteInvoiceProducts(loadedInvoices[j].name)
                    }
                }
            }
            if (loadedEstimates.size > 0) {
                for (j in 0 until loadedEstimates.size) {
                    // An estimate belongs to the contact when companyName equals peoplePk.
                    // companyCode is its key, and it gets the same remove, mark and clear-items
                    // order as an invoice.
                    if (loadedEstimates[j].companyName == fragment.peoplePk) {
                        repo.deleteEstimateRecord(loadedEstimates[j].companyCode)
                        repo.updateSyncTimestamp(loadedEstimates[j].companyCode)
                        repo.deleteEstimateProducts(loadedEstimates[j].companyCode)
                    }
                }
            }
        } else if (fragment.contactStatus == "Vtrash") {
            SessionConstants.queryInProgress = true
            val estimateLoader = EstimateLoader()
            // Same as the Ctrash branch, but it passes 1 as the loader's int argument and makes no
            // invoice pass.
            val loadedEstimates = estimateLoader.getEstimateDetails(
                fragment.activity,
                "",
                "ALL",
                1,
                fragment.resources.getString(R.string.trash),
                "no"
            )
            SessionConstants.queryInProgress = false

            if (loadedEstimates.size > 0) {
                for (j in 0 until loadedEstimates.size) {
                    if (loadedEstimates[j].companyName == fragment.peoplePk) {
                        repo.deleteEstimateRecord(loadedEstimates[j].companyCode)
                        repo.updateSyncTimestamp(loadedEstimates[j].companyCode)
                        repo.deleteEstimateProducts(loadedEstimates[j].companyCode)
                    }
                }
            }
        } else if (fragment.contactStatus == "deleted") {
            // This branch scans parcelableInvoiceDetailArrayList as loadContactLists left it
            // instead of querying trashed invoices, so the invoices removed are those from that
            // earlier load.
            if (fragment.parcelableInvoiceDetailArrayList.size > 0) {
                for (j in 0 until fragment.parcelableInvoiceDetailArrayList.size) {
                    if (fragment.parcelableInvoiceDetailArrayList[j].address == fragment.peoplePk) {
                        repo.deleteInvoiceRecord(fragment.parcelableInvoiceDetailArrayList[j].name)
                        repo.updateInvoiceTime(fragment.parcelableInvoiceDetailArrayList[j].name)
                        repo.deleteInvoiceProducts(fragment.parcelableInvoiceDetailArrayList[j].name)
                    }
                }
            }

            SessionConstants.queryInProgress = true
            val estimateLoader = EstimateLoader()
            // The two loader results, for the int arguments 1 and 0, are joined with + into one
            // list so that a single loop covers both.
            val loadedEstimates = estimateLoader.getEstimateDetails(
                fragment.activity,
                "",
                "ALL",
                1,
                fragment.resources.getString(R.string.trash),
                "no"
            ) + estimateLoader.getEstimateDetails(fragment.activity, "", "ALL", 0, fragment.resources.getString(R.string.trash), "no")
            SessionConstants.queryInProgress = false

            if (loadedEstimates.size > 0) {
                for (j in 0 until loadedEstimates.size) {
                    if (loadedEstimates[j].companyName == fragment.peoplePk) {
                        repo.deleteEstimateRecord(loadedEstimates[j].companyCode)
                        repo.updateSyncTimestamp(loadedEstimates[j].companyCode)
                        repo.deleteEstimateProducts(loadedEstimates[j].companyCode)
                    }
                }
            }
        }

        // The contact itself is flagged removed, not deleted. Each action writes its own "ACT-"
        // record with a random UUID key, so keys do not collide between actions.
        repo.updatePeopleDeleted(fragment.peoplePk, AppConstants.removedStatus)
        val creditNotePK = "ACT-" + UUID.randomUUID()
        // The arguments follow the saveActivity order used by all five actions. Delete differs
        // from the others by passing AppConstants.subModuleCode and an empty seventh value, where
        // trash, archive, restore and unarchive pass peoplePk.
        repo.saveActivity(
            creditNotePK,
            fragment.preferences.getString(SessionConstants.companyIdKey, "1"),
            fragment.peoplePk,
            AppConstants.moduleCode,
            AppConstants.subModuleCode,
            fragment.displayName,
            "",
            "",
            "",
            "",
            0,
            0,
            Calendar.getInstance().timeInMillis,
            0,
            false,
            0
        )
        // clearCache runs after all writes and before the screen is closed or the target is told.
        repo.clearCache()

        // On a landscape TabletActivity the target fragment gets RESULT_OK directly; elsewhere the
        // host activity is finished with RESULT_OK. targetFragment must be set on that tablet
        // path, because !! throws otherwise.
        if (fragment.activity!! is TabletActivity
            && fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            fragment.targetFragment!!.onActivityResult(
                fragment.targetRequestCode,
                Activity.RESULT_OK,
                fragment.activity!!.intent
            )
        } else {
            fragment.requireActivity().setResult(Activity.RESULT_OK)
            fragment.requireActivity().finish()
        }
    }

    private fun dismissDeleteDialog(dialog: DialogInterface, which: Int) {
        // Only closes the dialog; nothing is written.
        dialog.cancel()
    }

    private fun confirmMoveContact(trash: Boolean) {
        // Four messages: customer or vendor is chosen by selectedContactType, and trash or archive
        // by the flag.
        val message: String = if (selectedContactType == 0) {
            if (trash) {
                preferences.getString("MoveCustomerToTrashKey", "Are you sure you want to move this customer to Trash?")!!
            } else {
                preferences.getString("MoveCustomerToArchiveKey", "Are you sure you want to move this customer to Archive?")!!
            }
        } else {
            if (trash) {
                preferences.getString("MoveVendorToTrashKey", "Are you sure you want to move this vendor to Trash?")!!
            } else {
                preferences.getString("MoveVendorToArchiveKey", "Are you sure you want to move this vendor to Archive?")!!
            }
        }

        // The trash flag is captured and handed to moveContactToStatus, so one dialog serves both
        // trash and archive.
        allFunction.showAlertDialog(
            requireActivity(),
            preferences.getString("AlertKey", "Alert"),
            message,
            preferences.getString("YesKey", "Yes"),
            preferences.getString("NoKey", "No"),
            false,
            true,
            "no",
            { dialog, which -> moveContactToStatus(this, trash, dialog, which) },
            { dialog, which -> dismissMoveDialog(dialog, which) },
            null,
            false
        )
    }

    private fun moveContactToStatus(fragment: ContactDetailFragment, trash: Boolean, dialog: DialogInterface, which: Int) {
        // Trash cascades to the contact's documents by setting them to "deleted". Archive only
        // changes the contact's own flag and touches no documents.
        val repo = LocalRepository(fragment.requireActivity())
        repo.ensureInitialized()

        if (trash) {
            // Branches on contactStatus: "Cactive" and "Vactive" must match exactly, and "active"
            // ignores case. Any other status changes nothing here, yet the trash activity record
            // below is still written. Example: a Cactive contact becomes Ctrash, and
            // onRestoreContactClicked later sets it back to Cactive.
            when {
                fragment.contactStatus == "Cactive" -> {
                    repo.updatePeopleStatus(fragment.peoplePk, "Ctrash")
                    SessionConstants.queryInProgress = true
                    // Customer side, with int argument 0: estimates and credit notes are loaded
                    // without a status filter, and the contact's own are picked out below.
                    // Invoices come from the list loadContactLists loaded.
                    val estimates = EstimateLoader().getEstimateDetails(fragment.activity, "", "ALL", 0, "", "no")
                    val creditNotes = VendorLoader().getCreditNoteDetails(
                        fragment.requireActivity(), "1", "ALL", "", "no", "", ""
                    )
                    SessionConstants.queryInProgress = false

                    if (fragment.parcelableInvoiceDetailArrayList.size > 0) {
                        for (j in 0 until fragment.parcelableInvoiceDetailArrayList.size) {
                            if (fragment.parcelableInvoiceDetailArrayList[j].address == fragment.peoplePk) {
                                // The invoice moves to the trash ("deleted" state).
                                repo.updateInvoiceState(
                                    fragment.parcelableInvoiceDetailArrayList[j].name,
                                    "deleted"
                                )
                            }
                        }
                    }
                    if (creditNotes.size > 0) {
                        for (j in 0 until creditNotes.size) {
                            // A credit note is linked when its mobile field equals peoplePk.
                            // recordId is its key, and only its status is changed.
                            if (creditNotes[j].mobile == fragment.peoplePk) {
                                repo.updateCreditNoteStatusOnly(creditNotes[j].recordId, "deleted")
                            }
                        }
                    }
                    if (estimates.size > 0) {
                        for (j in 0 until estimates.size) {
                            if (estimates[j].companyName == fragment.peoplePk) {
                                // Each linked estimate is set to "deleted" with the current time;
                                // false and 0L go to the repository as they are.
                                repo.updateEstimateStatus(estimates[j].companyCode, "deleted", false, Calendar.getInstance().timeInMillis, 0L)
                            }
                        }
                    }
                }
                fragment.contactStatus == "Vactive" -> {
                    // Vendor side, with int argument 1: expenses and vendor estimates are trashed,
                    // and no invoices or credit notes are touched.
                    repo.updatePeopleStatus(fragment.peoplePk, "Vtrash")
                    SessionConstants.queryInProgress = true
                    val estimates = EstimateLoader().getEstimateDetails(fragment.activity, "", "ALL", 1, "", "no")
                    val expenses = ExpenseDetailLoader().loadExpenses(
                        fragment.requireActivity(), "", "ALL", "", "no", "", ""
                    )
                    SessionConstants.queryInProgress = false

                    if (expenses.size > 0) {
                        for (j in 0 until expenses.size) {
                            // An expense is linked when its contact field equals peoplePk, and its
                            // code is the key for the status flag.
                            if (expenses[j].contact == fragment.peoplePk) {
                                repo.updateExpenseStatusFlag(expenses[j].code, "deleted")
                            }
                        }
                    }
                    if (estimates.size > 0) {
                        for (j in 0 until estimates.size) {
                            if (estimates[j].companyName == fragment.peoplePk) {
                                repo.updateEstimateStatus(estimates[j].companyCode, "deleted", false, Calendar.getInstance().timeInMillis, 0L)
                            }
                        }
                    }
                }
                // A contact with plain "active" status gets every cascade of both sides: invoices,
                // credit notes, customer and vendor estimates, and expenses. Here the contact's
                // status is written after the first loads, while the other two branches write it
                // before.
                fragment.contactStatus.equals("active", ignoreCase = true) -> {
                    SessionConstants.queryInProgress = true
                    val creditNotes = VendorLoader().getCreditNoteDetails(
                        fragment.requireActivity(), "1", "ALL", "", "no", "", ""
                    )
                    val expenses = ExpenseDetailLoader().loadExpenses(
                        fragment.requireActivity(), "", "ALL", "", "no", "", ""
                    )
                    SessionConstants.queryInProgress = false
                    repo.updatePeopleStatus(fragment.peoplePk, "deleted")

                    if (fragment.parcelableInvoiceDetailArrayList.size > 0) {
                        for (j in 0 until fragment.parcelableInvoiceDetailArrayList.size) {
                            if (fragment.parcelableInvoiceDetailArrayList[j].address == fragment.peoplePk) {
                                repo.updateInvoiceState(
                                    fragment.parcelableInvoiceDetailArrayList[j].name,
                                    "deleted"
                                )
                            }
                        }
                    }
                    if (creditNotes.size > 0) {
                        for (j in 0 until creditNotes.size) {
                            if (creditNotes[j].mobile == fragment.peoplePk) {
                                repo.updateCreditNoteStatusOnly(creditNotes[j].recordId, "deleted")
                            }
                        }
                    }

                    SessionConstants.queryInProgress = true
                    val estimateLoader = EstimateLoader()
                    // The same loader instance serves both estimate sets, and each load has its
                    // own queryInProgress pair.
                    val estimatesForCust = estimateLoader.getEstimateDetails(fragment.activity, "", "ALL", 0, "", "no")
                    SessionConstants.queryInProgress = false
                    if (estimatesForCust.size > 0) {
                        for (j in 0 until estimatesForCust.size) {
                            if (estimatesForCust[j].companyName == fragment.peoplePk) {
                                repo.updateEstimateStatus(estimatesForCust[j].companyCode, "deleted", false, Calendar.getInstance().timeInMillis, 0L)
                            }
                        }
                    }

                    if (expenses.size > 0) {
                        for (j in 0 until expenses.size) {
                            if (expenses[j].contact == fragment.peoplePk) {
                                repo.updateExpenseStatusFlag(expenses[j].code, "deleted")
                            }
                        }
                    }

                    SessionConstants.queryInProgress = true
                    val estimatesForVend = estimateLoader.getEstimateDetails(fragment.activity, "", "ALL", 1, "", "no")
                    SessionConstants.queryInProgress = false
                    if (estimatesForVend.size > 0) {
                        for (j in 0 until estimatesForVend.size) {
                            if (estimatesForVend[j].companyName == fragment.peoplePk) {
                                repo.updateEstimateStatus(estimatesForVend[j].companyCode, "deleted", false, Calendar.getInstance().timeInMillis, 0L)
                            }
                        }
                    }
                }
            }
            // Trash records use AppConstants.trashCode and, like archive, pass peoplePk as the
            // seventh value.
            val creditNotePK = "ACT-" + UUID.randomUUID()
            repo.saveActivity(
                creditNotePK,
                fragment.preferences.getString(SessionConstants.companyIdKey, "1"),
                fragment.peoplePk,
                AppConstants.moduleCode,
                AppConstants.trashCode,
                fragment.displayName,
                fragment.peoplePk,
                "",
                "",
                "",
                0,
                0,
                Calendar.getInstance().timeInMillis,
                0,
                false,
                0
            )
        } else {
            // Archive stores SessionConstants.updateFlag as the contact's flag. Unarchive stores
            // AppConstants.activeStatus.
            repo.updatePeopleDeleted(fragment.peoplePk, SessionConstants.updateFlag)
            // Archive records use AppConstants.archiveCode; everything else matches the trash
            // record.
            val creditNotePK = "ACT-" + UUID.randomUUID()
            repo.saveActivity(
                creditNotePK,
                fragment.preferences.getString(SessionConstants.companyIdKey, "1"),
                fragment.peoplePk,
                AppConstants.moduleCode,
                AppConstants.archiveCode,
                fragment.displayName,
                fragment.peoplePk,
                "",
                "",
                "",
                0,
                0,
                Calendar.getInstance().timeInMillis,
                0,
                false,
                0
            )
        }

        // Shared tail for trash and archive: clear the cache, close the dialog, call
        // AllFunction.notifyDataChanged, then report RESULT_OK to the tablet target or finish the
        // activity.
        repo.clearCache()
        dialog.cancel()
        AllFunction.notifyDataChanged(fragment.requireContext())
        if (fragment.activity!! is TabletActivity
            && fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            fragment.targetFragment!!.onActivityResult(
                fragment.targetRequestCode,
                Activity.RESULT_OK,
                fragment.activity!!.intent
            )
        } else {
            fragment.requireActivity().setResult(Activity.RESULT_OK)
            fragment.requireActivity().finish()
        }
    }

    private fun dismissMoveDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    private fun updateContactFlags() {
        // Both flags come from one permission value. When it equals contactCode, canEditContact is
        // true, and setupViews hides edit, more and the floating button for that same value.
        // secondaryContactCode sets canDeleteContact.
        canEditContact = (SessionConstants.permissions.contact == AppConstants.contactCode)
        canDeleteContact = (SessionConstants.permissions.contact == AppConstants.secondaryContactCode)
    }

    private fun openCreateDocument(label: String) {
        val intent: Intent
        val bundle = Bundle()

        // The label decides the screen: the expense label opens ExpenseActivity, and every other
        // label opens InvoiceActivity with a category code. SessionConstants.expenseTypeCode is
        // set globally to "P" before the expense screen opens.
        if (label == resources.getString(R.string.expense)) {
            intent = Intent(requireActivity(), ExpenseActivity::class.java)
            // The expense screen takes the contact under "peoplePK", while the invoice branch uses
            // "peoplePk".
            bundle.putString("peoplePK", peoplePk)
            bundle.putString("PK", "")
            bundle.putString("comingFrom", "Customer")
            bundle.putBoolean("isDetail", false)
            SessionConstants.expenseTypeCode = "P"
        } else {
            categoryCode = "3"
            bundle.putInt("comingFrom", 15)
            // Labels map to codes. Both proforma labels give 13, and any label not listed, such as
            // the creditnotes label sent from the 1340 branch, gives 4. The 599 branch maps codes
            // back to labels when the editor asks for another document.
            when (label) {
                resources.getString(R.string.invoices) -> bundle.putInt("category", 1)
                resources.getString(R.string.bill) -> bundle.putInt("category", 17)
                resources.getString(R.string.sales_receipts) -> bundle.putInt("category", 14)
                resources.getString(R.string.proforma_invoices) -> bundle.putInt("category", 13)
                resources.getString(R.string.proforma_invoice) -> bundle.putInt("category", 13)
                resources.getString(R.string.estimates) -> bundle.putInt("category", 2)
                resources.getString(R.string.delivery_challans) -> bundle.putInt("category", 16)
                resources.getString(R.string.po) -> bundle.putInt("category", 3)
                resources.getString(R.string.debitnote_one) -> bundle.putInt("category", 18)
                else -> bundle.putInt("category", 4)
            }
            // Together with comingFrom 15, these extras open the editor with an empty "PK" for
            // this contact.
            bundle.putString("peoplePk", peoplePk)
            bundle.putString("PK", "")
            bundle.putBoolean("isDetail", false)
            bundle.putString("saveNew", "3")
            intent = Intent(requireActivity(), InvoiceActivity::class.java)
        }
        intent.putExtras(bundle)
        // Started from the host activity with request code 599, which is the code the 599 branch
        // of onActivityResult handles.
        requireActivity().startActivityForResult(intent, 599)
    }

    // ==================== LIFECYCLE ====================

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The global module is set to "contact" each time the view is created.
        SessionConstants.currentModule = "contact"
        binding = ContactDetailFragmentBinding.inflate(inflater, group, false)
        // ActivityResultHelper wraps the host, which must be an AppCompatActivity or the cast
        // throws ClassCastException.
        resultLauncher = ActivityResultHelper(requireActivity() as AppCompatActivity)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Company details are reloaded on every resume, so the list is current after returning
        // from CompanyActivity. The 1340 branch reads its size to choose between the setup alert
        // and document creation.
        loadCompanyDetails()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // All view setup and data loading happens here, after the binding exists.
        setupViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK results are handled. 599 comes from document and payment editors, 1337
        // from the date filter dialog and 1340 from the floating button's menu sheet.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                599 -> {
                    if (intent != null) {
                        // The category code returned by the editor is mapped back to the label
                        // that openCreateDocument matches on. Codes 1, 3, 17, 18, 14, 2, 16, 13 and 4
                        // have labels; any other code, including the default 100, maps to "".
                        val label = when (intent.getIntExtra("category", 100)) {
                            1 -> resources.getString(R.string.invoices)
                            3 -> resources.getString(R.string.po)
                            17 -> resources.getString(R.string.bill)
                            18 -> resources.getString(R.string.debitnote_one)
                            14 -> resources.getString(R.string.sales_receipts)
                            2 -> resources.getString(R.string.estimates)
                            16 -> resources.getString(R.string.delivery_challans)
                            13 -> resources.getString(R.string.proforma_invoice)
                            4 -> resources.getString(R.string.nav_creditnote)
                            else -> ""
                        }
                        // Example: the editor returns category 17 and saveNew 3, so the bill label
                        // is chosen and openCreateDocument starts a new bill editor for this
                        // contact. An unknown category gives "", which openCreateDocument sends to
                        // InvoiceActivity with category 4.
                        if (intent.getIntExtra("saveNew", 0) == 3) {
                            openCreateDocument(label)
                        }
                    }
                }
                1337 -> {
                    if (intent != null) {
                        // A named filter replaces allLabel through getDefaultDate; a null or empty
                        // one keeps the previous label.
                        if (intent.getStringExtra("dateFilter") != null && intent.getStringExtra("dateFilter") != "") {
                            allLabel = AllFunction.getDefaultDate(
                                context,
                                intent.getStringExtra("dateFilter")!!
                            )
                        }
                        // A missing FROM or TO extra reads as 0.
                        fromMillis = intent.getLongExtra("FROM", 0L)
                        toMillis = intent.getLongExtra("TO", 0L)
                        fromDate = AllFunction.getDateFromMillisecByFormat(fromMillis, "dd-MM-yyyy")
                        toDate = AllFunction.getDateFromMillisecByFormat(toMillis, "dd-MM-yyyy")
                        // The statement is produced by constructing StatementPdfBuilder. The
                        // instance is not kept, NoOpFilterCallback makes its completion do nothing
                        // here, and 7 and the other values are passed through as they are.
                        StatementPdfBuilder(
                            requireActivity(),
                            intent.getIntExtra("SELECTED_TRANSACTION", 0),
                            intent.getIntExtra("SELECTED_VIEWER", 0),
                            7,
                            peoplePk,
                            allLabel,
                            fromMillis,
                            toMillis,
                            selectedContactType,
                            NoOpFilterCallback()
                        )
                    }
                }
                1340 -> {
                    if (intent != null) {
                        // A "custom" extra is checked before "category". Only the custom path
                        // tests each document type against its plan limit before opening it.
                        if (intent.getStringExtra("custom") != null && intent.getStringExtra("custom") != "") {
                            // With no company profile nothing can be created yet, and the alert's
                            // single action leads to the company setup screen. The list is also
                            // empty when loading it failed, because loadCompanyDetails leaves an
                            // empty list then.
                            if (parcelableCompanyDetailArrayList.size == 0) {
                                allFunction.showAlertDialog(
                                    requireActivity(),
                                    preferences.getString("AlertKey", "Alert"),
                                    preferences.getString("SetupCompanyKey", "Kindly first setup company info"),
                                    preferences.getString("SetupKey", "Setup"),
                                    "no",
                                    false,
                                    false,
                                    "no",
                                    { dialog, which -> launchCompanySetupLaterFromDialog(this, dialog, which) },
                                    null,
                                    null,
                                    false
                                )
                            } else {
                                val stringExtra = intent.getStringExtra("custom")
                                // Each label is compared in turn, and a limited type shows the
                                // upgrade alert when isWithinPlanLimit returns false. The credit
                                // note item opens the editor with the creditnotes label, which
                                // openCreateDocument maps to category 4.
                                if (stringExtra == resources.getString(R.string.invoices)) {
                                    if (!AllFunction.isWithinPlanLimit(getActivity(), 0, 0, "invoice_limit")) {
                                        showUpgradeAlert()
                                    } else {
                                        openCreateDocument(resources.getString(R.string.invoices))
                                    }
                                } else if (stringExtra == resources.getString(R.string.bill)) {
                                    if (!AllFunction.isWithinPlanLimit(getActivity(), 0, 0, "bill_limit")) {
                                        showUpgradeAlert()
                                    } else {
                                        openCreateDocument(resources.getString(R.string.bill))
                                    }
                                } else if (stringExtra == resources.getString(R.string.debitnote_one)) {
                                    if (!AllFunction.isWithinPlanLimit(requireActivity(), 0, 0, "debitnote_limit")) {
                                        showUpgradeAlert()
                                    } else {
                                        openCreateDocument(resources.getString(R.string.debitnote_one))
                                    }
                                } else if (stringExtra == resources.getString(R.string.sales_receipts)) {
                                    if (!AllFunction.isWithinPlanLimit(getActivity(), 0, 0, "sales_receipt_limit")) {
                                        showUpgradeAlert()
                                    } else {
                                        openCreateDocument(resources.getString(R.string.sales_receipts))
                                    }
                                } else if (stringExtra == resources.getString(R.string.proforma_invoices)) {
                                    if (!AllFunction.isWithinPlanLimit(getActivity(), 0, 0, "proforma_invoice_limit")) {
                                        showUpgradeAlert()
                                    } else {
                                        openCreateDocument(resources.getString(R.string.proforma_invoices))
                                    }
                                } else if (stringExtra == resources.getString(R.string.estimates)) {
                                    if (!AllFunction.isWithinPlanLimit(requireActivity(), 0, 0, "estimate_limit")) {
                                        showUpgradeAlert()
                                    } else {
                                        openCreateDocument(resources.getString(R.string.estimates))
                                    }
                                } else if (stringExtra == resources.getString(R.string.delivery_challans)) {
                                    if (!AllFunction.isWithinPlanLimit(requireActivity(), 0, 0, "deliverychallan")) {
                                        showUpgradeAlert()
                                    } else {
                                        openCreateDocument(resources.getString(R.string.delivery_challans))
                                    }
                                } else if (stringExtra == resources.getString(R.string.payment)) {
                                    // Payments skip the plan check and go to
                                    // NewEditPaymentActivity with an empty paymentPk; the payment
                                    // made item adds category 19. Both return under 599.
                                    val paymentIntent = Intent(requireActivity(), NewEditPaymentActivity::class.java)
                                    paymentIntent.putExtra("paymentPk", "")
                                    paymentIntent.putExtra("peoplePk", peoplePk)
                                    requireActivity().startActivityForResult(paymentIntent, 599)
                                } else if (stringExtra == resources.getString(R.string.payment_made)) {
                                    val paymentMadeIntent = Intent(requireActivity(), NewEditPaymentActivity::class.java)
                                    paymentMadeIntent.putExtra("paymentPk", "")
                                    paymentMadeIntent.putExtra("peoplePk", peoplePk)
                                    paymentMadeIntent.putExtra("category", 19)
                                    requireActivity().startActivityForResult(paymentMadeIntent, 599)
                                } else if (stringExtra == resources.getString(R.string.nav_creditnote)) {
                                    if (!AllFunction.isWithinPlanLimit(requireActivity(), 0, 0, "creditnote_limit")) {
                                        showUpgradeAlert()
                                    } else {
                                        openCreateDocument(resources.getString(R.string.creditnotes))
                                    }
                                } else if (stringExtra == resources.getString(R.string.expense)) {
                                    if (!AllFunction.isWithinPlanLimit(requireActivity(), 0, 0, "expense_limit")) {
                                        showUpgradeAlert()
                                    } else {
                                        openCreateDocument(resources.getString(R.string.expense))
                                    }
                                } else if (stringExtra == resources.getString(R.string.po)) {
                                    if (!AllFunction.isWithinPlanLimit(requireActivity(), 0, 0, "po_limit")) {
                                        showUpgradeAlert()
                                    } else {
                                        openCreateDocument(resources.getString(R.string.po))
                                    }
                                } else if (stringExtra == resources.getString(R.string.statement)) {
                                    // The statement item starts the permission, date filter and
                                    // statement chain.
                                    requestStoragePermissions(
                                        arrayOf(
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                    )
                                }
                            }
                        } else if (intent.getStringExtra("category") != null && intent.getStringExtra("category") != "") {
                            // The "category" path opens the same screens without any plan-limit
                            // check; its only extra rule is the invoice case below.
                            if (parcelableCompanyDetailArrayList.size == 0) {
                                allFunction.showAlertDialog(
                                    requireActivity(),
                                    preferences.getString("AlertKey", "Alert"),
                                    preferences.getString("SetupCompanyKey", "Kindly first setup company info"),
                                    preferences.getString("SetupKey", "Setup"),
                                    "no",
                                    false,
                                    false,
                                    "no",
                                    { dialog, which -> onInvoiceSetupConfirmed(this, dialog, which) },
                                    null,
                                    null,
                                    false
                                )
                            } else {
                                val categoryExtra = intent.getStringExtra("category")
                                if (categoryExtra == resources.getString(R.string.invoices)) {
                                    // When the host package name equals a fixed value, the invoice
                                    // item goes to checkout instead of the editor. A
                                    // TabletActivity shows its dashboard with "CheckoutTitleKey";
                                    // any other host finishes with "ShowCheckout" true in its
                                    // RESULT_OK intent.
                                    if (getActivity()?.packageName.equals("com.evdedor.posandroid")) {
                                        if (requireActivity() is TabletActivity) {
                                            (requireActivity() as TabletActivity).showDashboard("CheckoutTitleKey")
                                        } else {
                                            val resultIntent = Intent()
                                            resultIntent.putExtra("ShowCheckout", true)
                                            requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                                            requireActivity().finish()
                                        }
                                    } else {
                                        openCreateDocument(resources.getString(R.string.invoices))
                                    }
                                } else if (categoryExtra == resources.getString(R.string.bill)) {
                                    openCreateDocument(resources.getString(R.string.bill))
                                } else if (categoryExtra == resources.getString(R.string.debitnote_one)) {
                                    openCreateDocument(resources.getString(R.string.debitnote_one))
                                } else if (categoryExtra == resources.getString(R.string.sales_receipts)) {
                                    openCreateDocument(resources.getString(R.string.sales_receipts))
                                } else if (categoryExtra == resources.getString(R.string.proforma_invoice)) {
                                    openCreateDocument(resources.getString(R.string.proforma_invoices))
                                } else if (categoryExtra == resources.getString(R.string.estimates)) {
                                    openCreateDocument(resources.getString(R.string.estimates))
                                } else if (categoryExtra == resources.getString(R.string.delivery_challans)) {
                                    openCreateDocument(resources.getString(R.string.delivery_challans))
                                } else if (categoryExtra == resources.getString(R.string.payment)) {
                                    val paymentIntent = Intent(requireActivity(), NewEditPaymentActivity::class.java)
                                    paymentIntent.putExtra("paymentPk", "")
                                    paymentIntent.putExtra("peoplePk", peoplePk)
                                    requireActivity().startActivityForResult(paymentIntent, 599)
                                } else if (categoryExtra == resources.getString(R.string.payment_made)) {
                                    val paymentMadeIntent = Intent(requireActivity(), NewEditPaymentActivity::class.java)
                                    paymentMadeIntent.putExtra("paymentPk", "")
                                    paymentMadeIntent.putExtra("peoplePk", peoplePk)
                                    paymentMadeIntent.putExtra("category", 19)
                                    requireActivity().startActivityForResult(paymentMadeIntent, 599)
                                } else if (categoryExtra == resources.getString(R.string.nav_creditnote)) {
                                    openCreateDocument(resources.getString(R.string.creditnotes))
                                } else if (categoryExtra == resources.getString(R.string.expense)) {
                                    openCreateDocument(resources.getString(R.string.expense))
                                } else if (categoryExtra == resources.getString(R.string.po)) {
                                    openCreateDocument(resources.getString(R.string.po))
                                } else if (categoryExtra == resources.getString(R.string.statement)) {
                                    requestStoragePermissions(
                                        arrayOf(
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // ==================== CLICK HANDLERS ====================

    override fun onClick(view: View?) {
        // A null view is ignored.
        view?.let {
            when (view.id) {
                R.id.imgBack -> {
                    // Back finishes the host with RESULT_OK even when nothing changed.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
                R.id.layoutEdit -> {
                    // Editing is allowed only for a loaded contact whose customField6 is exactly
                    // active, Cactive or Vactive. Taps on trashed or deleted contacts are ignored.
                    if (peopleDetailArrayList.size > 0 && (peopleDetailArrayList[0].customField6 == "active" || peopleDetailArrayList[0].customField6 == "Cactive" || peopleDetailArrayList[0].customField6 == "Vactive")) {
                        // Inside ContactActivity the form is loaded in place. From any other host,
                        // a ContactActivity is started under 755 and its result goes to
                        // onContactEditResult.
                        if (getActivity()!! is ContactActivity) {
                            (getActivity() as ContactActivity?)!!.loadForm()
                        } else {
                            val intent = Intent(requireActivity(), ContactActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            intent.putExtra("peoplePk", peoplePk)
                            intent.putExtra("selectedContactType", selectedContactType)
                            intent.putExtra("statusFilter", statusFilter)
                            intent.putExtra("isDetail", false)
                            resultLauncher?.launchForResult(755, intent) { resultCode, data ->
                                onContactEditResult(this, resultCode, data)
                            }
                        }
                    }
                }
                R.id.layoutMore -> {
                    // The main popup receives statusFilter, the two permission flags and this
                    // fragment as listener; false and 0 are passed as they are.
                    PopupMenuHelper.showCustomerMainMenu(
                        requireActivity(), imgMore, statusFilter,
                        canEditContact, canDeleteContact, false, 0, this
                    )
                }
                R.id.btnFloating -> {
                    // Same active check as edit. Normally the menu sheet opens with target code
                    // 1340; when hasStoragePermission is true, the permission chain starts
                    // directly instead.
                    if (peopleDetailArrayList.size > 0 && (peopleDetailArrayList[0].customField6 == "active" || peopleDetailArrayList[0].customField6 == "Cactive" || peopleDetailArrayList[0].customField6 == "Vactive")) {
                        if (!hasStoragePermission) {
                            val menuSheet = DashboardMenuBottomSheet(binding!!.rootLayout)
                            menuSheet.setTargetFragment(this, 1340)
                            val bundle = Bundle()
                            bundle.putBoolean("isFromContact", true)
                            // A plain "active" contact, matched exactly, is sent to the sheet as
                            // type 3. Cactive and Vactive contacts send selectedContactType, which
                            // is 0 or 1 for them.
                            if (contactStatus == "active") {
                                bundle.putInt("selectedContactType", 3)
                            } else {
                                bundle.putInt("selectedContactType", selectedContactType)
                            }
                            menuSheet.arguments = bundle
                            menuSheet.show(requireActivity().supportFragmentManager, "FloatingButtonDialog")
                        } else {
                            requestStoragePermissions(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    // ==================== MENU ACTION HANDLERS ====================

    override fun onContactMenuItemSelected(itemId: Int) {
        // ConfirmationDialog receives a list holding only this contact. Its last argument differs
        // between items 1, 2 and 3, and each of these must first pass the "contact" plan limit.
        val arrayList = ArrayList<String>().apply { add(peoplePk) }
        // Item 0 opens the filter popup, and items outside 0 to 3 do nothing.
        when (itemId) {
            0 -> PopupMenuHelper.showCustomerFilterMenu(requireActivity(), imgMore, this)
            1 -> {
                // On success each item refreshes data and then closes or notifies in the same way
                // as the status actions; onNoAction goes to openProductsOrUpgrade.
                if (!AllFunction.isWithinPlanLimit(requireActivity(), 0, 0, "contact")) {
                    showUpgradeAlert()
                } else {
                    ConfirmationDialog(requireActivity(), arrayList, 0, 0, 0,
                        object : ConfirmationDialog.ResultListener {
                            override fun onSuccess() {
                                AllFunction.notifyDataChanged(requireActivity())
                                if (activity!! is TabletActivity && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, activity!!.intent)
                                } else {
                                    requireActivity().setResult(Activity.RESULT_OK)
                                    requireActivity().finish()
                                }
                            }
                            override fun onNoAction() {
                                openProductsOrUpgrade()
                            }
                        })
                }
            }
            2 -> {
                if (!AllFunction.isWithinPlanLimit(requireActivity(), 0, 0, "contact")) {
                    showUpgradeAlert()
                } else {
                    ConfirmationDialog(requireActivity(), arrayList, 0, 0, 1,
                        object : ConfirmationDialog.ResultListener {
                            override fun onSuccess() {
                                AllFunction.notifyDataChanged(requireActivity())
                                if (activity!! is TabletActivity && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, activity!!.intent)
                                } else {
                                    requireActivity().setResult(Activity.RESULT_OK)
                                    requireActivity().finish()
                                }
                            }
                            override fun onNoAction() {
                                openProductsOrUpgrade()
                            }
                        })
                }
            }
            3 -> {
                if (!AllFunction.isWithinPlanLimit(requireActivity(), 0, 0, "contact")) {
                    showUpgradeAlert()
                } else {
                    ConfirmationDialog(requireActivity(), arrayList, 0, 0, 2,
                        object : ConfirmationDialog.ResultListener {
                            override fun onSuccess() {
                                AllFunction.notifyDataChanged(requireActivity())
                                if (activity!! is TabletActivity && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, activity!!.intent)
                                } else {
                                    requireActivity().setResult(Activity.RESULT_OK)
                                    requireActivity().finish()
                                }
                            }
                            override fun onNoAction() {
                                openProductsOrUpgrade()
                            }
                        })
                }
            }
            else -> {}
        }
    }

    // ==================== INVOICE ACTION LISTENER ====================

    override fun onStoragePermissionRequested() {
        // Starts the same permission, date filter and statement chain as the statement menu items.
        requestStoragePermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    override fun onDeleteContactClicked() {
        // Delete shows the upgrade alert only when isWithinPlanLimit and hasActiveSubscription
        // both return false; either one lets it through. Restore checks the limit alone, and
        // trash, archive and unarchive have no check.
        if (!AllFunction.isWithinPlanLimit(activity, 0, 0, "contact") && !AllFunction.hasActiveSubscription()) {
            showUpgradeAlert()
        } else {
            confirmDeleteContact()
        }
    }

    override fun onMoveToTrashClicked() {
        // true selects trash; the confirmation and the cascade live in confirmMoveContact and
        // moveContactToStatus.
        confirmMoveContact(true)
    }

    override fun onMoveToArchiveClicked() {
        // false selects archive, which changes only the contact's flag.
        confirmMoveContact(false)
    }

    override fun onRestoreContactClicked() {
        // Restore maps trash states back: Ctrash to Cactive, Vtrash to Vactive and deleted to
        // active. Documents trashed with the contact are not changed here. Any other status is
        // left as it is, while the activity record is still written.
        if (!AllFunction.isWithinPlanLimit(activity, 0, 0, "contact")) {
            showUpgradeAlert()
        } else {
            val repo = LocalRepository(requireActivity())
            repo.ensureInitialized()
            if (contactStatus == "Ctrash") {
                repo.updatePeopleStatus(peoplePk, "Cactive")
            } else if (contactStatus == "Vtrash") {
                repo.updatePeopleStatus(peoplePk, "Vactive")
            } else if (contactStatus == "deleted") {
                repo.updatePeopleStatus(peoplePk, "active")
            }
            // Restore and unarchive both log with AppConstants.activeCode.
            val creditNotePK = "ACT-" + UUID.randomUUID()
            repo.saveActivity(
                creditNotePK, preferences.getString(SessionConstants.companyIdKey, "1"),
                peoplePk, AppConstants.moduleCode, AppConstants.activeCode, displayName, peoplePk,
                "", "", "", 0, 0, Calendar.getInstance().timeInMillis, 0, false, 0
            )
            repo.clearCache()
            if (getActivity()!! is TabletActivity && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, getActivity()!!.intent)
            } else {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    override fun onUnarchiveContactClicked() {
        val repo = LocalRepository(requireActivity())
        repo.ensureInitialized()
        // Unarchive writes the contact's flag as AppConstants.activeStatus, which is the value
        // archive replaces with SessionConstants.updateFlag.
        repo.updatePeopleDeleted(peoplePk, AppConstants.activeStatus)
        val creditNotePK = "ACT-" + UUID.randomUUID()
        repo.saveActivity(
            creditNotePK, preferences.getString(SessionConstants.companyIdKey, "1"),
            peoplePk, AppConstants.moduleCode, AppConstants.activeCode, displayName, peoplePk,
            "", "", "", 0, 0, Calendar.getInstance().timeInMillis, 0, false, 0
        )
        repo.clearCache()
        // Unlike restore, unarchive also calls AllFunction.notifyDataChanged before closing.
        AllFunction.notifyDataChanged(requireActivity())
        if (getActivity()!! is TabletActivity && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, getActivity()!!.intent)
        } else {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    // ==================== DATA LOAD METHODS ====================

    lateinit var parcelableInvoiceDetailArrayList: ArrayList<BillingDetails>
    /**
     * Filled by loadContactLists, which loads it for peoplePk in "ONE" mode. Code in this class
     * reads only element 0, and always after a size check.
     */
    lateinit var peopleDetailArrayList: ArrayList<PeopleDetail>
    /**
     * Holds the full contact list of the current type and is filled only in loadContactLists.
     */
    lateinit var transactions: ArrayList<PeopleDetail>

    fun loadCompanyDetails() {
        val companyLoader = CompanyDetailLoader()
        // An empty list is assigned first so the field is initialized even if the loader throws.
        // The exception is only printed, and the empty list then makes the 1340 branch show the
        // company setup alert.
        parcelableCompanyDetailArrayList = ArrayList()
        try {
            parcelableCompanyDetailArrayList = companyLoader.getCompanyDetails(
                requireActivity(),
                preferences.getString(SessionConstants.companyIdKey, "1"),
                ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadContactLists() {
        // Three loads, each inside a queryInProgress pair: this contact, every invoice (later
        // filtered by contact in the trash and delete paths), and the full contact list of the
        // type.
        peopleDetailArrayList = ArrayList()
        val contactLoader = PeopleDetailStore()
        SessionConstants.queryInProgress = true
        peopleDetailArrayList = contactLoader.loadPeopleDetails(requireActivity(), peoplePk, "ONE", "no")
        SessionConstants.queryInProgress = false

        parcelableInvoiceDetailArrayList = ArrayList()
        SessionConstants.queryInProgress = true
        val invoiceLoader = InvoiceDetailLoader()
        parcelableInvoiceDetailArrayList = invoiceLoader.loadInvoiceDetails(activity, "1", "ALL", "", "no", "", "", 1)
        SessionConstants.queryInProgress = false

        if (peopleDetailArrayList.size > 0) {
            // Contact fields are taken from element 0 only when it loaded. With an empty result,
            // displayName, contactStatus and the type keep their earlier values.
            hasStoragePermission = peopleDetailArrayList[0].getCategory() == "2"
            // When the organization (title) is blank, the name is built from addressLine2 plus district. For
            // example, "Ann" and "Lee" give "Ann Lee". If addressLine2 is missing or blank, the
            // trimmed district is used alone, or "" if that is null.
            displayName = if (peopleDetailArrayList[0].street == null || peopleDetailArrayList[0].street == "") {
                if (peopleDetailArrayList[0].addressLine2 != null) {
                    if (peopleDetailArrayList[0].addressLine2!!.trim() != "") {
                        peopleDetailArrayList[0].addressLine2 + " " + (peopleDetailArrayList[0].district ?: "")
                    } else {
                        (peopleDetailArrayList[0].district ?: "").trim()
                    }
                } else {
                    (peopleDetailArrayList[0].district ?: "").trim()
                }
            } else {
                // A street that is neither null nor empty, even one made of spaces, is used as it
                // stands, untrimmed.
                peopleDetailArrayList[0].street ?: ""
            }
            contactStatus = peopleDetailArrayList[0].customField6 ?: ""
            // Only Cactive and Vactive override the type; for active, trash or deleted statuses
            // the type from the arguments stays.
            if (contactStatus == "Cactive") {
                selectedContactType = 0
            } else if (contactStatus == "Vactive") {
                selectedContactType = 1
            }
            contactTypeLabel = if (selectedContactType == 0) {
                resources.getString(R.string.customer)
            } else {
                resources.getString(R.string.vendor)
            }
        }

        // contactName must already be bound by initViews at this point.
        contactName.text = displayName
        transactions = ArrayList()
        SessionConstants.queryInProgress = true
        // Type 0 loads the contact list with "1", and any other type with "2".
        transactions = if (selectedContactType == 0) {
            contactLoader.loadPeopleDetails(requireActivity(), "1", "ALL", "NO")
        } else {
            contactLoader.loadPeopleDetails(requireActivity(), "2", "ALL", "NO")
        }
        SessionConstants.queryInProgress = false
    }

    private fun launchCompanySetupLaterFromDialog(fragment: ContactDetailFragment, dialog: DialogInterface, which: Int) {
        // Used by the setup alert in the "custom" path of the 1340 result. It builds the same
        // CompanyActivity intent and 50 ms delayed start as onInvoiceSetupConfirmed.
        if (fragment.activity != null && fragment.isAdded) {
            val intent = Intent(fragment.activity, CompanyActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                putExtra("PK", "")
                putExtra("isDetail", false)
            }
            Handler(Looper.getMainLooper()).postDelayed(
                { launchCompanySetupLater(fragment, intent) },
                50
            )
        }
    }

    // ==================== VIEW SETUP ====================

    private fun setupViews() {
        // The order is permission flags, arguments, toolbar, colors, visibility, listeners, data
        // and pager. Views must be bound before coloring, data loaded before the pager, and the
        // floating button checks at the end read the loaded contact.
        updateContactFlags()

        // arguments!! requires the fragment to be created with arguments; each missing key reads
        // as "" or 0.
        peoplePk = arguments!!.getString("peoplePk", "")!!
        fromCustomer = arguments!!.getString("fromCus", "")!!
        toCustomer = arguments!!.getString("toCus", "")!!
        dateFilterValue = arguments!!.getString("dateFilterValue", "")!!
        selectedContactType = arguments!!.getInt("selectedContactType", 0)
        statusFilter = arguments!!.getString("statusFilter", "")!!
        contactTypeLabel = if (selectedContactType == 0) {
            resources.getString(R.string.customer)
        } else {
            resources.getString(R.string.vendor)
        }

        // The container is emptied before the toolbar is inflated into it, so a second setup does
        // not stack toolbars.
        binding!!.container.removeAllViews()
        val toolbarView = layoutInflater.inflate(R.layout.contact_toolbar_layout, binding!!.container, false)
        binding!!.container.addView(toolbarView)
        initViews(toolbarView)

        inputColor = ContextCompat.getColor(requireActivity(), R.color.input_color)
        darkGreyColor = ContextCompat.getColor(requireActivity(), R.color.dark_grey)
        // parseColor throws IllegalArgumentException if the stored theme color is not a valid
        // color string. The default is used only when the key is missing.
        themeColor = Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))

        // Icons and the title use inputColor only with the light theme color in light mode; any
        // other theme, or dark mode, gives white. The same condition picks the unselected tab text
        // color below.
        val textColorRes: Int = if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor && !AllFunction.isDarkMode(
                requireActivity()
            )
        ) inputColor else ContextCompat.getColor(requireActivity(), R.color.white)

        // The back arrow is hidden inside TabletActivity and shown on every other host.
        if (requireActivity() is TabletActivity) {
            imgBack.visibility = View.GONE
        } else {
            imgBack.visibility = View.VISIBLE
        }

        imgBack.setColorFilter(textColorRes)
        imgMore.setColorFilter(textColorRes)
        imgEdit.setColorFilter(textColorRes)
        contactName.setTextColor(textColorRes)

        // setForceDarkAllowed exists from API 29 (Q), and false keeps forced dark from recoloring
        // the tab layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding!!.contactDetailTabLayout.setForceDarkAllowed(false)
        }

        binding!!.contactDetailTabLayout.setSelectedTabIndicatorColor(textColorRes)
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor && !AllFunction.isDarkMode(
                requireActivity()
            )
        ) {
            binding!!.contactDetailTabLayout.setTabTextColors(
                ContextCompat.getColor(requireActivity(), R.color.try_for_text),
                textColorRes
            )
        } else {
            binding!!.contactDetailTabLayout.setTabTextColors(
                ContextCompat.getColor(requireActivity(), R.color.white_fab),
                textColorRes
            )
        }

        allLabel = preferences.getString("AllKey", "All")!!

        // Both dates are "" on a first setup, so the range stays 0. They are non-empty only when
        // the 1337 branch stored a range earlier in this fragment's life.
        if (fromDate != "" && toDate != "") {
            fromMillis = AllFunction.getMillisecFromDateByFormat(fromDate, "dd-MM-yyyy")
            toMillis = AllFunction.getMillisecFromDateByFormat(toDate, "dd-MM-yyyy")
        }

        // The contactCode permission hides edit, more and the floating button. Every other value
        // shows them, and the checks below may hide the button again.
        if (SessionConstants.permissions.contact == AppConstants.contactCode) {
            layoutEdit.visibility = View.GONE
            layoutMore.visibility = View.GONE
            binding!!.btnFloating.visibility = View.GONE
        } else {
            layoutEdit.visibility = View.VISIBLE
            layoutMore.visibility = View.VISIBLE
            binding!!.btnFloating.visibility = View.VISIBLE
        }

        // appType 3 hides the floating button whatever the permission.
        if (appType == 3) {
            binding!!.btnFloating.visibility = View.GONE
        }

        imgBack.setOnClickListener(this)
        layoutEdit.setOnClickListener(this)
        layoutMore.setOnClickListener(this)
        binding!!.btnFloating.setOnClickListener(this)

        loadContactLists()
        setupViewPager()
        binding!!.contactDetailTabLayout.setupWithViewPager(binding!!.contactDetailViewpager)

        // Example: a contact with category "0" and status Cactive keeps the button, while category
        // "2", or a status of Ctrash, trash, deleted or Vtrash in any case, hides it.
        if (peopleDetailArrayList.size > 0 && (peopleDetailArrayList[0].getCategory() != "0"
                    || peopleDetailArrayList[0].customField6.equals("Ctrash", ignoreCase = true)
                    || peopleDetailArrayList[0].customField6.equals("trash", ignoreCase = true)
                    || peopleDetailArrayList[0].customField6.equals("deleted", ignoreCase = true)
                    || peopleDetailArrayList[0].customField6.equals("Vtrash", ignoreCase = true))
        ) {
            binding!!.btnFloating.visibility = View.GONE
        }

        // The button is also hidden when neither the po side nor the expense side is usable. Each
        // side counts as unusable when its permission equals poCode or contactCode, or when
        // AllFunction.isModuleEnabled fails for its id, 3 or 11.
        if ((SessionConstants.permissions.po == AppConstants.poCode
                    || SessionConstants.permissions.po == AppConstants.contactCode
                    || !AllFunction.isModuleEnabled(3))
            && (SessionConstants.permissions.expense == AppConstants.poCode
                    || SessionConstants.permissions.expense == AppConstants.contactCode
                    || !AllFunction.isModuleEnabled(11))
        ) {
            binding!!.btnFloating.visibility = View.GONE
        }
    }

    private fun initViews(view: View) {
        // All six views come from the toolbar layout rather than from the binding, so they are
        // looked up in the inflated toolbar view.
        imgBack = view.findViewById(R.id.imgBack)
        imgEdit = view.findViewById(R.id.imgEdit)
        imgMore = view.findViewById(R.id.imgMore)
        contactName = view.findViewById(R.id.tvContactName)
        layoutEdit = view.findViewById(R.id.layoutEdit)
        layoutMore = view.findViewById(R.id.layoutMore)
    }

    /** No-op callback passed to the statement builder. */
    private class NoOpFilterCallback : StatementPdfBuilder.CompletionCallback {
        override fun onFinished() {}
    }
}
