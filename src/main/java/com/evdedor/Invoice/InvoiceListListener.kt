/*
 * Handles row events from EstimateDetailAdapter for an InvoiceListFragment, keeping no state of
 * its own and reading and writing the fragment's selection instead. Taps open a row either in
 * place (landscape TabletActivity in tablet mode) or through a status prompt, both with code 3.
 * Checkbox toggles and select-all rebuild the fragment's selected-id list, each row's isEnabled
 * flag and the footer checkbox. Swipes replace the selection with the swiped row and then reach
 * either a ConfirmActionDialog or the PermissionChecker activity. Each handler updates the shared
 * selected-id list before passing it to the adapter.
 */
package com.evdedor.Invoice

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import adapters2.EstimateDetailAdapter
import app.analytics.ApiConstants
import com.evdedor.Activity.TabletActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyInfo
import com.evdedor.miandroid.R

class InvoiceListListener(private val fragment: InvoiceListFragment) :
    EstimateDetailAdapter.ActionListener {

    override fun onItemClicked(position: Int) {
        // The inline path needs all three checks: tablet mode, a TabletActivity host and landscape
        // orientation; if any one fails, the prompt path runs instead.
        if (AllFunction.isTabletMode(fragment.requireActivity()) && fragment.requireActivity() is TabletActivity && fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // position indexes the adapter's items directly, so a position outside the items
            // throws.
            fragment.setPrimaryModule((fragment.getEstimatePoAdapter().items[position]).companyCode)
            // The key highlighted and passed on is whatever getTaxLabel() returns after
            // setPrimaryModule has run, not the row code itself.
            fragment.getEstimatePoAdapter().setSelectedPk(fragment.getTaxLabel())
            fragment.onStatusChangeRequested(fragment.getTaxLabel(), 3)
        } else {
            fragment.showStatusPrompt((fragment.getEstimatePoAdapter().items[position]).companyCode, 3)
        }
    }

    override fun onCheckChanged(pk: String, position: Int) {
        // Works as a toggle: a present pk is removed and an absent one is added, so this path
        // never adds a pk twice.
        if (fragment.getSelectedIds().contains(pk)) fragment.getSelectedIds().remove(pk)
        else fragment.getSelectedIds().add(pk)

        // Every invoice whose companyCode equals pk gets the new membership, so rows sharing a
        // code stay in step.
        for (invoice in fragment.getInvoiceList()) {
            if (invoice.companyCode == pk) invoice.isEnabled = fragment.getSelectedIds().contains(pk)
        }

        fragment.getEstimatePoAdapter().setMultipleSelectionPkAndRefresh(fragment.getSelectedIds(), position)
        // The fragment is the footer's listener, so it is detached while isChecked is set;
        // otherwise this programmatic change would fire the fragment's own select-all handling.
        fragment.getFooterCheckbox().setOnCheckedChangeListener(null)
        // The footer checkbox compares counts only: 5 selected of 5 invoices checks it, and 4 of 5
        // unchecks it.
        fragment.getFooterCheckbox().isChecked = fragment.getSelectedIds().size == fragment.getInvoiceList().size
        fragment.getFooterCheckbox().setOnCheckedChangeListener(fragment)
        // The flag starts true, and the loop below clears it if any selected row carries the
        // invoiced label.
        fragment.setSelectAll(true)

        for (i in fragment.getEstimatePoAdapter().items.indices) {
            val item = fragment.getEstimatePoAdapter().items[i]
            if (fragment.getSelectedIds().contains(item.companyCode)) {
                // For example, with two selected rows where one has contactName equal to the
                // invoiced string, the flag ends false and the search query is left unchanged.
                if (item.contactName == fragment.resources.getString(R.string.invoiced)) {
                    fragment.setSelectAll(false)
                    break
                }
            }
        }
        // The search query is reset to empty only when no selected row carries the invoiced label.
        if (fragment.isSelectAll()) fragment.setSearchQuery("")
    }

    override fun onSelectionChanged(selectAll: Boolean, items: ArrayList<CompanyInfo>) {
        // Starts from a new empty list. When selectAll is false it stays empty, which clears the
        // selection.
        fragment.setSelectedIds(ArrayList())

        if (selectAll) {
            // Enables every given item first, so the next loop collects the code of every item in
            // the list.
            for (item in items) {
                if (!item.isEnabled) item.isEnabled = selectAll
            }
            for (item in items) {
                if (item.isEnabled) fragment.getSelectedIds().add(item.companyCode)
            }
        } else {
            // Only the items passed in are disabled; invoices not in this list keep their flags.
            for (item in items) {
                if (item.isEnabled) item.isEnabled = selectAll
            }
        }
        fragment.getEstimatePoAdapter().setMultipleSelectionPk(fragment.getSelectedIds())
        // A full refresh follows because any row's isEnabled may have changed.
        fragment.getEstimatePoAdapter().notifyDataSetChanged()
    }

    override fun onSwipeAction(action: Int, parcelableEstimateDetail: CompanyInfo, view: View) {
        // The selection becomes exactly the swiped row, so any dialog below acts on that one id.
        // Action values other than 0, 1 or 2 still replace the selection but do nothing else.
        fragment.setSelectedIds(ArrayList())
        fragment.getSelectedIds().add(parcelableEstimateDetail.companyCode)

        when (action) {
            0 -> {
                // In the trash menu the dialog is gated by canDelete(); outside the trash it opens
                // without a gate.
                if (fragment.getMenuTitle() == fragment.resources.getString(R.string.menu_trash)) {
                    if (AllFunction.canDelete()) {
                        ConfirmActionDialog(
                            fragment.requireActivity(),
                            0,
                            7,
                            1,
                            fragment.getSelectedIds(),
                            parcelableEstimateDetail.alternatePhone
                        ) {
                            // Here the list refreshes before pending actions are cleared, and then
                            // showOptions(false, true) runs; the non-trash callback clears pending
                            // actions first.
                            fragment.refreshAfterAction()
                            AllFunction.clearPendingActions(fragment.requireActivity())
                            fragment.showOptions(false, true)
                        }
                    } else fragment.showUpgradeAlert()
                } else {
                    ConfirmActionDialog(
                        fragment.requireActivity(),
                        0,
                        0,
                        1,
                        fragment.getSelectedIds(),
                        parcelableEstimateDetail.alternatePhone
                    ) {
                        AllFunction.clearPendingActions(fragment.requireActivity())
                        fragment.refreshAfterAction()
                    }
                }
            }
                1 -> {
                if (fragment.getMenuTitle() == fragment.resources.getString(R.string.menu_trash)) {

                    // In the trash, only the "po_limit" check guards the dialog, and an empty
                    // string is passed as its last argument.
                    if (!AllFunction.checkLimit(fragment.requireActivity(), 0,0,"po_limit")) {
                        fragment.showUpgradeAlert()
                    } else {
                        ConfirmActionDialog(fragment.requireActivity(), 0, 8, 1, fragment.getSelectedIds(), "") {
                            fragment.refreshAfterAction()
                            AllFunction.clearPendingActions(fragment.requireActivity())
                        }
                    }
                } else {
                    // Outside the trash, the checks run in order: email verified (default from
                    // ApiConstants), then the "po_limit" limit, then network, and only then the
                    // permission request.
                    if (fragment.getPreferences().getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                        if (!AllFunction.checkLimit(fragment.requireActivity(), 0,0,"po_limit")) {
                            fragment.showUpgradeAlert()
                        } else if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                            // Actions 1 and 2 both launch with request code 1333 and differ only
                            // in this stored value (0 here, 2 below), so it records which action
                            // asked for the permission.
                            fragment.setPermissionRequested(0)

                            val storageIntent = Intent(fragment.requireActivity(), PermissionChecker::class.java)
                            storageIntent.putExtra("requestPermission", arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            // If getActivityLauncher() returns null, nothing is launched, but the
                            // requested value has already been stored.
                            fragment.getActivityLauncher()?.launch(1333,storageIntent){ result, pending ->
                                (fragment::forwardActivityResult)(1333, result, pending)
                            }

                        } else {
                            // Alert texts come from preferences with English fallbacks, and the OK
                            // button only cancels the dialog.
                            fragment.getAllFunction().showDialog(fragment.requireActivity(), fragment.getPreferences().getString("AlertKey", "Alert"), fragment.getPreferences().getString("NetworkErrorKeyMessage", "The Internet connection not available."), fragment.getPreferences().getString("OkeyKey", "OK"), "no", false, false, "no", { dialog: DialogInterface, _: Int -> dialog.cancel() }, null, null, false)
                        }
                    } else {
                        fragment.showUnverifiedAccountAlert()
                    }
                }
            }
                2 -> {
                // Action 2 skips the trash-menu test and always runs the verified, limit and
                // network checks before requesting permission.
                if (fragment.getPreferences().getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                    if (!AllFunction.checkLimit(fragment.requireActivity(), 0,0, "po_limit")) {
                        fragment.showUpgradeAlert()
                    } else if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                        fragment.setPermissionRequested(2)

                        val storageIntent = Intent(fragment.requireActivity(), PermissionChecker::class.java)
                        storageIntent.putExtra("requestPermission", arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        fragment.getActivityLauncher()?.launch(1333,storageIntent){ result, pending ->
                            (fragment::forwardActivityResult)(1333, result, pending)
                        }

                    } else {
                        fragment.getAllFunction().showDialog(fragment.requireActivity(), fragment.getPreferences().getString("AlertKey", "Alert"), fragment.getPreferences().getString("NetworkErrorKeyMessage", "The Internet connection not available."), fragment.getPreferences().getString("OkeyKey", "OK"), "no", false, false, "no", { dialog: DialogInterface, _: Int -> dialog.cancel() }, null, null, false)
                    }
                } else {
                    fragment.showUnverifiedAccountAlert()
                }
            }
        }
    }
}
