/*
 * Routes the invoice list adapter's callbacks (row taps, checkbox toggles, select-all changes and
 * per-row action buttons) to the owning fragment. The handler keeps no state of its own. Every
 * selection list and flag it changes lives on the fragment, so the fragment and this class must
 * agree on those fields. Both selection callbacks first rebuild the selected ids. They then count
 * the selected invoices by the status text in numberPrefix and set the fragment's bulk-action
 * flags from those counts, using the same rules in each callback. The per-row action callback
 * narrows the selection to one invoice before it opens a confirmation dialog, a menu or a
 * permission check.
 */
package com.evdedor.Invoice

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import adapters2.InvoiceListAdapter
import com.evdedor.Activity.TabletActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.miandroid.R
import app.analytics.ApiConstants
import constants.AppConstants

/**
 * Each callback calls requireActivity, which throws IllegalStateException if the fragment is no
 * longer attached, so events must only arrive while the fragment is attached.
 */
class InvoiceListSelectionHandler(private val fragment: InvoiceListFragment) :
    InvoiceListAdapter.InvoiceListener {

    /**
     * Only a tablet that is showing TabletActivity in landscape handles the tap in place by
     * highlighting the row and requesting a status change. Every other combination opens the
     * status prompt for the tapped invoice name with 17. A negative position such as -1 does
     * nothing. Non-negative positions must lie within getInvoices().
     */
    override fun onItemClick(position: Int) {
        if (AllFunction.isTablet(fragment.requireActivity())) {
            if (fragment.requireActivity() is TabletActivity) {
                val orientation = fragment.resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (position >= 0) {
                        // Stores the tapped invoice's name on the fragment before the adapter
                        // highlight and the status request that follow.
                        fragment.primaryModule =
                            fragment.invoiceListingAdapter.getInvoices()[position].name
                        fragment.invoiceListingAdapter.setSelectedPk(fragment.taxLabel)

                        fragment.onStatusChangeRequested(
                            fragment.taxLabel,
                            17
                        )
                    }
                } else if (position >= 0) {
                    fragment.showStatusPrompt(
                        fragment.invoiceListingAdapter.getInvoices()[position].name,
                        17
                    )
                }
            } else if (position >= 0) {
                fragment.showStatusPrompt(
                    fragment.invoiceListingAdapter.getInvoices()[position].name,
                    17
                )
            }
        } else if (position >= 0) {
            fragment.showStatusPrompt(
                fragment.invoiceListingAdapter.getInvoices()[position].name,
                17
            )
        }
    }

    /**
     * Toggles pk in selectedIds, so calling it twice with the same pk restores the previous
     * selection. If pk starts absent it is added once, which keeps it unique in the list.
     */
    override fun onCheckChanged(pk: String, position: Int) {
        if (fragment.selectedIds.contains(pk)) {
            fragment.selectedIds.remove(pk)
        } else {
            fragment.selectedIds.add(pk)
        }
        // Mirrors the new membership into isReady on every detail whose name equals pk, so
        // duplicates of a name all get the same flag.
        fragment.parcelableInvoiceDetailArrayList.filter { it.name == pk }
            .forEach { it.isReady = fragment.selectedIds.contains(pk) }
        fragment.invoiceListingAdapter.updateSelectedKeys(fragment.selectedIds, position)
        // selectedBills is toggled only for invoiceType 17 with screenType 7. remove returns a
        // non-null Boolean, so the run branch executes only when find returns null. In that case
        // every adapter invoice with that name is added, not just one.
        if (fragment.invoiceType == 17 && fragment.screenType == 7) {
            fragment.selectedBills.find { it.name == pk }?.let {
                fragment.selectedBills.remove(it)
            } ?: kotlin.run {
                fragment.selectedBills.addAll(fragment.invoiceListingAdapter.getInvoices()
                    .filter { it.name == pk })
            }
        }

        // Resets the flags to their defaults (firstLoad true, the rest false) so the status rules
        // below start from a known state on every toggle.
        fragment.selectAllCustomers = false
        fragment.newSearch = false
        fragment.selectAllItems = false
        fragment.sortAscending = false
        fragment.firstLoad = true

        // The listener is detached while isChecked is set so the programmatic change does not call
        // back into the fragment as a user select-all. The footer is checked when the counts
        // match. For example, 3 of 3 details selected checks it, and so do 0 selected of 0
        // details.
        fragment.footerCheckbox.setOnCheckedChangeListener(null)
        fragment.footerCheckbox.isChecked =
            fragment.selectedIds.size == fragment.parcelableInvoiceDetailArrayList.size
        fragment.footerCheckbox.setOnCheckedChangeListener(fragment)

        // Enable the bulk actions depending on the statuses of the selected invoices
        val selectedInvoices = fragment.invoiceListingAdapter.getInvoices()
            .filter { fragment.selectedIds.contains(it.name) }
        // Status is found by comparing numberPrefix with localized strings. An invoice matching
        // none of the four strings falls in no count. Selected ids missing from the adapter's
        // current list are also not counted, which keeps the equality tests below from passing.
        val draftCount =
            selectedInvoices.count { it.numberPrefix == fragment.resources.getString(R.string.draft) }
        val sentCount =
            selectedInvoices.count { it.numberPrefix == fragment.resources.getString(R.string.menu_sent) }
        val voidCount =
            selectedInvoices.count { it.numberPrefix == fragment.resources.getString(R.string.void_status) }
        val paidCount =
            selectedInvoices.count { it.numberPrefix == fragment.resources.getString(R.string.paid) }

        // The rules run in order and later ones overwrite earlier ones. With nothing selected,
        // every count is 0 and equals size 0, so all five flags end up true. With 2 drafts and 1
        // void (size 3), only the rules at 123 and 127 match, and every flag ends false.
        if (draftCount == fragment.selectedIds.size) {
            fragment.selectAllCustomers = true
            fragment.selectAllItems = true
            fragment.firstLoad = true
        }

        if (sentCount == fragment.selectedIds.size) {
            fragment.newSearch = true
            fragment.selectAllItems = true
            fragment.firstLoad = true
        }

        if (voidCount == fragment.selectedIds.size) {
            fragment.firstLoad = false
            fragment.newSearch = true
        }

        // This also matches an all-draft or all-sent selection, so it restates firstLoad and
        // selectAllItems for those cases. For 1 draft plus 1 sent, it is the only earlier rule
        // that fires.
        if (draftCount + sentCount == fragment.selectedIds.size) {
            fragment.firstLoad = true
            fragment.selectAllItems = true
        }

        // The voidCount guard is needed because an all-sent selection would satisfy
        // sent+void==size with zero voids. Without the guard it would wrongly clear firstLoad.
        if (sentCount + voidCount == fragment.selectedIds.size && voidCount > 0) {
            fragment.firstLoad = false
            fragment.newSearch = true
        }

        if (draftCount + voidCount == fragment.selectedIds.size && voidCount > 0) {
            fragment.firstLoad = false
        }

        // A single void or paid invoice clears firstLoad, whatever the earlier rules set.
        if (voidCount > 0 || paidCount > 0) {
            fragment.firstLoad = false
        }

        fragment.searchEnabled = voidCount == 0

        if (voidCount == 0 && paidCount == 0) {
            fragment.sortAscending = true
        }

        // When the fragment's isSelectAll is set, the toggled row's position is passed to
        // setSearchQuery as decimal text, for example 4 becomes "4".
        if (fragment.isSelectAll) {
            fragment.setSearchQuery(position.toString())
        }
    }

    /**
     * Replaces selectedItems and selectedIds with new empty lists, so any earlier individual
     * selection is discarded before the select-all result is applied. Unlike onCheckChanged, this
     * callback leaves the footer checkbox alone.
     */
    override fun onSelectionChanged(
        selected: Boolean,
        items: ArrayList<BillingDetails>
    ) {
        fragment.selectedItems = ArrayList()
        fragment.selectedIds = ArrayList()

        if (selected) {
            // After this every item is ready, so the next line collects all item names, including
            // items already ready. For example, 5 items with 2 ready give 5 ids.
            items.filter { !it.isReady }.forEach { it.isReady = selected }
            fragment.selectedIds.addAll(items.filter { it.isReady }.map { it.name })
            if (fragment.invoiceType == 17 && fragment.screenType == 7) {
                // Ready items are added to selectedBills only for invoiceType 17 with screenType
                // 7. The deselect branch leaves selectedBills as it is.
                fragment.selectedBills.addAll(items.filter { it.isReady })
            }
        } else {
            // On deselect, selectedIds stays empty. Every count below is then 0, and the flags
            // follow the empty-selection case.
            items.filter { it.isReady }.forEach { it.isReady = selected }
        }

        fragment.selectAllCustomers = false
        fragment.newSearch = false
        fragment.selectAllItems = false
        fragment.sortAscending = false
        fragment.firstLoad = true

        // These are the same status rules as in onCheckChanged. A change to one copy has to be
        // repeated in the other or the two selection paths will enable different actions.
        val filtered =
            fragment.invoiceListingAdapter.getInvoices().filter { fragment.selectedIds.contains(it.name) }

        val draftCount =
            filtered.count { it.numberPrefix == fragment.resources.getString(R.string.draft) }
        val sentCount =
            filtered.count { it.numberPrefix == fragment.resources.getString(R.string.menu_sent) }
        val voidCount =
            filtered.count { it.numberPrefix == fragment.resources.getString(R.string.void_status) }
        val paidCount =
            filtered.count { it.numberPrefix == fragment.resources.getString(R.string.paid) }

        if (draftCount == fragment.selectedIds.size) {
            fragment.selectAllCustomers = true
            fragment.selectAllItems = true
            fragment.firstLoad = true
        }

        if (sentCount == fragment.selectedIds.size) {
            fragment.newSearch = true
            fragment.selectAllItems = true
            fragment.firstLoad = true
        }

        if (voidCount == fragment.selectedIds.size) {
            fragment.firstLoad = false
            fragment.newSearch = true
        }

        if (draftCount + sentCount == fragment.selectedIds.size) {
            fragment.firstLoad = true
            fragment.selectAllItems = true
        }

        if (sentCount + voidCount == fragment.selectedIds.size && voidCount > 0) {
            fragment.firstLoad = false
            fragment.newSearch = true
        }

        if (draftCount + voidCount == fragment.selectedIds.size && voidCount > 0) {
            fragment.firstLoad = false
        }

        if (voidCount > 0 || paidCount > 0) {
            fragment.firstLoad = false
        }

        fragment.searchEnabled = voidCount == 0

        if (voidCount == 0 && paidCount == 0) {
            fragment.sortAscending = true
        }

        // The adapter gets the new keys first. The full refresh is then posted through the
        // activity, which runs it at once if already on the UI thread. activity!! throws if the
        // fragment is detached.
        fragment.invoiceListingAdapter.setSelectedKeys(fragment.selectedIds)
        fragment.activity!!.runOnUiThread {
            fragment.invoiceListingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * action is the action index (0 to 3), not a list position. The selection is replaced with
     * this one invoice, so each dialog acts on it alone.
     */
    override fun onItemAction(
        action: Int,
        parcelableInvoiceDetail: BillingDetails,
        view: View
    ) {
        // An action value outside 0 to 3 matches no branch. The only effect is that the selection
        // has been replaced.
        fragment.selectedIds = ArrayList()
        fragment.selectedIds.add(parcelableInvoiceDetail.name)
        when (action) {
            0 -> {
                // Both dialogs get the one-id list and 3, 0. Only the first argument differs: 8 in
                // trash and 0 elsewhere. The trash callback reloads before hiding progress and
                // then calls showOptions.
                if (fragment.menuTitle == fragment.resources.getString(R.string.menu_trash)) {
                    if (AllFunction.isProUser()) {
                        // progressMessage is a shared global, set here from preferences with an
                        // English fallback before the dialog can show progress.
                        AppConstants.progressMessage =
                            fragment.preferences.getString("PleaseWaitMsg", "Please Wait...")
                        ActionConfirmDialog(
                            fragment.requireActivity(),
                            8,
                            3,
                            0,
                            fragment.selectedIds
                        ) {
                            fragment.reloadInvoices()
                            AllFunction.hideProgressDialog(fragment.requireActivity())
                            fragment.showOptions(false, true)
                        }
                    } else {
                        fragment.showLimitAlert()
                    }
                } else {
                    AppConstants.progressMessage =
                        fragment.preferences.getString("PleaseWaitMsg", "Please Wait...")
                    ActionConfirmDialog(
                        fragment.requireActivity(),
                        0,
                        3,
                        0,
                        fragment.selectedIds
                    ) {
                        AllFunction.hideProgressDialog(fragment.requireActivity())
                        fragment.reloadInvoices()
                    }
                }
            }
            1 -> {
                if (fragment.menuTitle == fragment.resources.getString(R.string.menu_trash)) {
                    // In trash, this action opens dialog 7 only within the "bill_limit" check.
                    // Otherwise it shows the limit alert.
                    if (AllFunction.isWithinLimit(
                            fragment.requireActivity(),
                            0,
                            0,
                            "bill_limit"
                        )
                    ) {
                        ActionConfirmDialog(
                            fragment.requireActivity(),
                            7,
                            3,
                            0,
                            fragment.selectedIds
                        ) {
                            fragment.reloadInvoices()
                            AllFunction.hideProgressDialog(fragment.requireActivity())
                        }
                    } else {
                        fragment.showLimitAlert()
                    }
                } else {
                    // The key falls back to ApiConstants.DEFAULT_VERIFY_EMAIL when it is absent.
                    // An unverified account is stopped before the limit and network checks.
                    if (!fragment.preferences.getBoolean(
                            "email_verified",
                            ApiConstants.DEFAULT_VERIFY_EMAIL
                        )
                    ) {
                        fragment.showUnverifiedAlert()
                    } else if (AllFunction.isWithinLimit(
                            fragment.requireActivity(),
                            0,
                            0,
                            "bill_limit"
                        )
                    ) {
                        if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                            // Records which action started the permission request (0 here, 2 for
                            // action 3), because the result callback only forwards 1333, the
                            // result code and the data. If activityLauncher is null, nothing
                            // launches, but the value is still stored.
                            fragment.permissionRequested = 0
                            fragment.activityLauncher?.startForResult(
                                1333,
                                Intent(
                                    fragment.requireActivity(),
                                    PermissionChecker::class.java
                                ).apply {
                                    putExtra(
                                        "requestPermission",
                                        arrayOf(
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                    )
                                }) { resultCode, data ->
                                fragment.handlePermissionResult(
                                    1333,
                                    resultCode,
                                    data
                                )
                            }
                        } else {
                            // The offline alert takes its title, message and button text from
                            // preferences with English defaults, and its OK button just cancels
                            // the dialog.
                            fragment.alertHelper().showAlert(
                                fragment.requireActivity(),
                                fragment.preferences.getString("AlertKey", "Alert"),
                                fragment.preferences.getString(
                                    "NetworkErrorKeyMessage",
                                    "The Internet connection not available."
                                ),
                                fragment.preferences.getString("OkeyKey", "OK"),
                                "no",
                                false,
                                false,
                                "no",
                                { dialog, _ -> dialog.cancel() },
                                null,
                                null,
                                false
                            )
                        }
                    } else {
                        fragment.showLimitAlert()
                    }
                }
            }
            2 -> {
                fragment.showItemMenu(view, parcelableInvoiceDetail)
            }
            3 -> {
                // This is the same flow as action 1 outside trash, minus the email check and the
                // trash branch. It runs the limit check, then the network check, then launches the
                // storage permission checker with permissionRequested set to 2.
                if (AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "bill_limit")) {
                    if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                        fragment.permissionRequested = 2
                        fragment.activityLauncher?.startForResult(
                            1333,
                            Intent(
                                fragment.requireActivity(),
                                PermissionChecker::class.java
                            ).apply {
                                putExtra(
                                    "requestPermission",
                                    arrayOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                )
                            }) { resultCode, data ->
                            fragment.handlePermissionResult(
                                1333,
                                resultCode,
                                data
                            )
                        }
                    } else {
                        fragment.alertHelper().showAlert(
                            fragment.requireActivity(),
                            fragment.preferences.getString("AlertKey", "Alert"),
                            fragment.preferences.getString(
                                "NetworkErrorKeyMessage",
                                "The Internet connection not available."
                            ),
                            fragment.preferences.getString("OkeyKey", "OK"),
                            "no",
                            false,
                            false,
                            "no",
                            { dialog, _ -> dialog.cancel() },
                            null,
                            null,
                            false
                        )
                    }
                } else {
                    fragment.showLimitAlert()
                }
            }
        }
    }
}
