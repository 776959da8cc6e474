/*
 * Turns row taps, check toggles, select-all changes and per-row action buttons from the invoice
 * list adapter into calls on the owning InvoiceListFragment. The listener keeps no state of its
 * own. The selected id list, selected bills, footer checkbox and a set of boolean flags all live
 * in the fragment and are read back through its getters. After each selection change, both
 * selection handlers reset those flags to a baseline. They then raise or clear the flags from how
 * many selected invoices carry the draft, sent, void or paid label.
 */
package com.evdedor.Invoice

import android.Manifest
import android.content.Intent
import android.view.View
import app.analytics.ApiConstants
import constants.AppConstants
import adapters2.InvoiceListAdapter
import com.evdedor.Activity.TabletActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AccountModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

/**
 * Holds only the fragment. Every call reaches its requireActivity() and resources, and both throw
 * IllegalStateException when the fragment is not attached, so callbacks must arrive while it is
 * attached.
 */
class InvoiceSelectionListener(
    private val fragment: InvoiceListFragment
) : InvoiceListAdapter.InvoiceListener {

    override fun onItemClick(position: Int) {
        // The split-pane path needs a tablet, a TabletActivity host and orientation 2, which is
        // Configuration.ORIENTATION_LANDSCAPE; any other case shows the status prompt instead.
        if (AllFunction.isTablet(fragment.requireActivity()) && fragment.requireActivity() is TabletActivity &&
            fragment.resources.configuration.orientation == 2
        ) {
            // A negative position makes this branch do nothing; the prompt branch indexes the list
            // directly.
            if (position >= 0) {
                fragment.setPrimaryModule(fragment.getInvoiceListingAdapter().getInvoices()[position].name)
                // Both the adapter's selected key and the status request use getTaxLabel(), read
                // after setPrimaryModule has run.
                fragment.getInvoiceListingAdapter().setSelectedPk(fragment.getTaxLabel())
                fragment.onStatusChangeRequested(fragment.getTaxLabel(), 14)
            }
        } else {
            fragment.showStatusPrompt(
                fragment.getInvoiceListingAdapter().getInvoices()[position].name,
                14
            )
        }
    }

    override fun onCheckChanged(key: String, position: Int) {
        // Toggle: a key already present is removed, otherwise appended, so two calls with the same
        // key restore the original list.
        if (fragment.getSelectedIds().contains(key)) {
            fragment.getSelectedIds().remove(key)
        } else {
            fragment.getSelectedIds().add(key)
        }

        // Every parcelable row with this name gets isReady matching the new membership, so rows
        // sharing a name change together.
        fragment.getParcelableInvoiceDetailArrayList().filter { it.name == key }.forEach {
            it.isReady = fragment.getSelectedIds().contains(key)
        }

        // The adapter receives the whole updated id list together with the toggled row's position.
        fragment.getInvoiceListingAdapter().updateSelectedKeys(fragment.getSelectedIds(), position)

        // Selected bills are kept in step with the ids only for invoice type 14 on screen type 7.
        if (fragment.getInvoiceType() == 14 && fragment.getScreenType() == 7) {
            val selectedBills = fragment.getSelectedBills()
            var removed = false

            // Only the first bill with this name is removed. If none matched, every adapter
            // invoice with that name is added, so the bill list follows the toggle.
            for (i in selectedBills.indices) {
                if (selectedBills[i].name == key) {
                    selectedBills.removeAt(i)
                    removed = true
                    break
                }
            }
            if (!removed) {
                selectedBills.addAll(fragment.getInvoiceListingAdapter().getInvoices().filter { it.name == key })
            }
        }

        // Baseline reset: the status checks below start from these values, so the final flags
        // depend only on the current selection, not on earlier toggles.
        fragment.setSelectAllCustomers(false)
        fragment.setNewSearch(false)
        fragment.setSelectAllItems(false)
        fragment.setSortAscending(false)
        fragment.setFirstLoad(true)

        // The listener is detached while isChecked is set so this programmatic change does not
        // call back into the fragment, then reattached.
        fragment.getFooterCheckbox().setOnCheckedChangeListener(null)
        fragment.getFooterCheckbox().isChecked =
            fragment.getSelectedIds().size == fragment.getParcelableInvoiceDetailArrayList().size
        fragment.getFooterCheckbox().setOnCheckedChangeListener(fragment)

        // Only invoices present in the adapter list are counted, while total counts every selected
        // id, so an id missing from the adapter keeps the status sums below total.
        val selectedInvoices = fragment.getInvoiceListingAdapter().getInvoices()
            .filter { fragment.getSelectedIds().contains(it.name) }

        // Status is matched by comparing numberPrefix with localized string resources; the sent
        // count compares against R.string.menu_sent.
        val draftLabel = fragment.resources.getString(R.string.draft)
        val receivedLabel = fragment.resources.getString(R.string.menu_sent)
        val voidLabel = fragment.resources.getString(R.string.void_status)

        val paidLabel = fragment.resources.getString(R.string.paid)

        // Count the selected invoices per status
        val draftCount = selectedInvoices.count { it.numberPrefix == draftLabel }
        val sentCount = selectedInvoices.count { it.numberPrefix == receivedLabel }
        val voidCount = selectedInvoices.count { it.numberPrefix == voidLabel }
        val paidCount = selectedInvoices.count { it.numberPrefix == paidLabel }
        // With nothing selected total is 0 and every equality below holds. The result is
        // selectAllCustomers, selectAllItems, newSearch and firstLoad all true, search enabled and
        // sortAscending true.
        val total = fragment.getSelectedIds().size

        // The checks run in order, and later ones can override earlier ones. Example: 2 drafts and
        // 1 void (total 3) fail the draft check, draft+void clears firstLoad, search is disabled
        // and sortAscending stays false.
        if (draftCount == total) {
            fragment.setSelectAllCustomers(true)
            fragment.setSelectAllItems(true)
            fragment.setFirstLoad(true)
        }
        if (sentCount == total) {
            fragment.setNewSearch(true)
            fragment.setSelectAllItems(true)
            fragment.setFirstLoad(true)
        }
        if (voidCount == total) {
            fragment.setFirstLoad(false)
            fragment.setNewSearch(true)
        }
        if (draftCount + sentCount == total) {
            fragment.setFirstLoad(true)
            fragment.setSelectAllItems(true)
        }
        if (sentCount + voidCount == total && voidCount > 0) {
            fragment.setFirstLoad(false)
            fragment.setNewSearch(true)
        }
        if (draftCount + voidCount == total && voidCount > 0) {
            fragment.setFirstLoad(false)
        }
        // Any void or paid invoice clears firstLoad regardless of the earlier checks.
        if (voidCount > 0 || paidCount > 0) {
            fragment.setFirstLoad(false)
        }

        // Search stays enabled only when no void invoice is selected; ascending sort is raised
        // only when neither void nor paid is selected.
        fragment.setSearchEnabled(voidCount == 0)
        if (voidCount == 0 && paidCount == 0) {
            fragment.setSortAscending(true)
        }

        // When select-all is active the search query is cleared, after the flags are settled.
        if (fragment.isSelectAll()) {
            fragment.setSearchQuery("")
        }
    }

    /**
     * Replaces rather than merges: items and ids start as new empty lists, so earlier single
     * toggles are discarded. getSelectedBills() is not reset here, so selecting adds to whatever
     * bills it already holds.
     */
    override fun onSelectionChanged(selected: Boolean, invoices: ArrayList<AccountModel>) {
        fragment.setSelectedItems(ArrayList())
        fragment.setSelectedIds(ArrayList())

        if (selected) {
            // Rows not yet ready are flipped first. Then every ready row's name is collected, so
            // each passed invoice ends up both ready and selected.
            invoices.filter { !it.isReady }.forEach { it.isReady = selected }
            fragment.getSelectedIds().addAll(invoices.filter { it.isReady }.map { it.name })
            // Bills are added here only for type 14 on screen 7, the same type that
            // onCheckChanged checks.
            if (fragment.getInvoiceType() == 14 && fragment.getScreenType() == 7) {
                fragment.getSelectedBills().addAll(invoices.filter { it.isReady })
            }
        } else {
            // Deselecting clears isReady on the passed invoices and leaves the id list empty, so
            // total is 0 below.
            invoices.filter { it.isReady }.forEach { it.isReady = selected }
        }

        // Same flag derivation as onCheckChanged; after a deselect the empty-selection outcome
        // applies.
        fragment.setSelectAllCustomers(false)
        fragment.setNewSearch(false)
        fragment.setSelectAllItems(false)
        fragment.setSortAscending(false)
        fragment.setFirstLoad(true)

        val statusInvoices = fragment.getInvoiceListingAdapter().getInvoices()
            .filter { fragment.getSelectedIds().contains(it.name) }

        val draftLabel = fragment.resources.getString(R.string.draft)
        val receivedLabel = fragment.resources.getString(R.string.menu_sent)
        val voidLabel = fragment.resources.getString(R.string.void_status)
        val paidLabel = fragment.resources.getString(R.string.paid)

        // Count the selected invoices per status
        val draftCount = statusInvoices.count { it.numberPrefix == draftLabel }
        val sentCount = statusInvoices.count { it.numberPrefix == receivedLabel }
        val voidCount = statusInvoices.count { it.numberPrefix == voidLabel }
        val paidCount = statusInvoices.count { it.numberPrefix == paidLabel }
        val total = fragment.getSelectedIds().size

        if (draftCount == total) {
            fragment.setSelectAllCustomers(true)
            fragment.setSelectAllItems(true)
            fragment.setFirstLoad(true)
        }
        if (sentCount == total) {
            fragment.setNewSearch(true)
            fragment.setSelectAllItems(true)
            fragment.setFirstLoad(true)
        }
        if (voidCount == total) {
            fragment.setFirstLoad(false)
            fragment.setNewSearch(true)
        }
        if (draftCount + sentCount == total) {
            fragment.setFirstLoad(true)
            fragment.setSelectAllItems(true)
        }
        if (sentCount + voidCount == total && voidCount > 0) {
            fragment.setFirstLoad(false)
            fragment.setNewSearch(true)
        }
        if (draftCount + voidCount == total && voidCount > 0) {
            fragment.setFirstLoad(false)
        }
        if (voidCount > 0 || paidCount > 0) {
            fragment.setFirstLoad(false)
        }

        fragment.setSearchEnabled(voidCount == 0)
        if (voidCount == 0 && paidCount == 0) {
            fragment.setSortAscending(true)
        }

        // The adapter gets the fresh id list before the full redraw is posted to the UI thread.
        // getActivity()!! throws if the fragment is detached.
        fragment.getInvoiceListingAdapter().setSelectedKeys(fragment.getSelectedIds())

        fragment.getActivity()!!.runOnUiThread {
            fragment.getInvoiceListingAdapter().notifyDataSetChanged()
        }
    }

    /**
     * Each action first narrows the selection to this one invoice, discarding any multi-selection,
     * so the dialogs below receive exactly one id. An action value outside 0 to 3 only changes the
     * selection.
     */
    override fun onItemAction(action: Int, invoice: AccountModel, anchorView: View) {
        fragment.setSelectedIds(ArrayList())
        fragment.getSelectedIds().add(invoice.name)

        when (action) {
            // Action 0: in the trash menu it needs a pro user and opens ActionConfirmDialog with
            // first code 8; elsewhere it uses code 0 and has no pro check.
            0 -> {
                if (fragment.getMenuTitle() == fragment.resources.getString(R.string.menu_trash)) {
                    if (AllFunction.isProUser()) {
                        // The wait message is set from preferences before the dialog opens,
                        // falling back to the built-in default.
                        AppConstants.pleaseWaitMsg =
                            fragment.getPreferences().getString("PleaseWaitMsg", "Please Wait...")

                        ActionConfirmDialog(
                            fragment.requireActivity(), 8, 1, 0, fragment.getSelectedIds()
                        ) {
                            // Completion callback: refresh the list and hide progress. Only the
                            // trash case also calls showOptions(false, true).
                            fragment.refreshAfterAction()
                            AllFunction.hideProgress(fragment.requireActivity())
                            fragment.showOptions(false, true)
                        }
                    } else {
                        fragment.showUpgradeAlert()
                    }
                } else {
                    AppConstants.pleaseWaitMsg =
                        fragment.getPreferences().getString("PleaseWaitMsg", "Please Wait...")

                    ActionConfirmDialog(
                        fragment.requireActivity(), 0, 1, 0, fragment.getSelectedIds()
                    ) {
                        AllFunction.hideProgress(fragment.requireActivity())
                        fragment.refreshAfterAction()
                    }
                }
            }

            // Action 1 in the trash menu needs the sales receipt limit and opens dialog code 7.
            // Otherwise it checks, in order, email verification, the same limit and network before
            // requesting storage permissions.
            1 -> {
                if (fragment.getMenuTitle() == fragment.resources.getString(R.string.menu_trash)) {
                    if (AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "sales_receipt_limit")) {
                        ActionConfirmDialog(
                            fragment.requireActivity(), 7, 1, 0, fragment.getSelectedIds()
                        ) {
                            fragment.refreshAfterAction()
                            AllFunction.hideProgress(fragment.requireActivity())
                        }
                    } else {
                        fragment.showUpgradeAlert()
                    }
                } else if (!fragment.getPreferences().getBoolean(
                        "email_verified",
                        ApiConstants.DEFAULT_VERIFY_EMAIL
                    )
                ) {
                    fragment.showUnverifiedAccountAlert()
                } else if (AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "sales_receipt_limit")) {
                    if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                        // Stored before launch; action 3 stores 2 instead. Both launches feed
                        // their result back through onActivityResult with request code 1333.
                        fragment.setPermissionRequested(0)

                        val intent = Intent(fragment.requireActivity(), PermissionChecker::class.java).apply {
                            putExtra(
                                "requestPermission",
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            )
                        }

                        // If getActivityLauncher() returns null, nothing is launched and no
                        // message is shown.
                        fragment.getActivityLauncher()?.launch(1333, intent) { code, data ->
                            fragment.onActivityResult(1333, code, data)
                        }
                    } else {
                        // Without a network connection only an alert is shown; its texts come from
                        // preferences with built-in defaults, and its button just cancels the
                        // dialog.
                        fragment.getAllFunction().showAlertDialog(
                            fragment.requireActivity(),
                            fragment.getPreferences().getString("AlertKey", "Alert"),
                            fragment.getPreferences().getString("NetworkErrorKeyMessage", "The Internet connection not available."),
                            fragment.getPreferences().getString("OkeyKey", "OK"),
                            "no",
                            false,
                            false,
                            "no",
                            { dialog, _ ->
                                dialog.cancel()
                            },
                            null,
                            null,
                            false
                        )
                    }
                } else {
                    fragment.showUpgradeAlert()
                }
            }

            // Action 2 opens the popup menu anchored to the tapped view for this invoice.
            2 -> fragment.showPopupMenu(anchorView, invoice)

            // Action 3 follows action 1's limit, network and permission path but skips the trash
            // and email-verification checks.
            3 -> {
                if (AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "sales_receipt_limit")) {
                    if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                        fragment.setPermissionRequested(2)

                        val intent = Intent(fragment.requireActivity(), PermissionChecker::class.java).apply {
                            putExtra(
                                "requestPermission",
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            )
                        }
                        fragment.getActivityLauncher()?.launch(1333, intent) { code, data ->
                            fragment.onActivityResult(1333, code, data)
                        }
                    } else {
                        fragment.getAllFunction().showAlertDialog(
                            fragment.requireActivity(),
                            fragment.getPreferences().getString("AlertKey", "Alert"),
                            fragment.getPreferences().getString("NetworkErrorKeyMessage", "The Internet connection not available."),
                            fragment.getPreferences().getString("OkeyKey", "OK"),
                            "no",
                            false,
                            false,
                            "no",
                            { dialog, _ ->
                                dialog.cancel()
                            },
                            null,
                            null,
                            false
                        )
                    }
                } else {
                    fragment.showUpgradeAlert()
                }
            }
        }
    }
}
