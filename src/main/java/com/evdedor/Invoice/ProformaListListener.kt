/*
 * Handles proforma list row events for an InvoiceListFragment, in the same way as
 * InvoiceListListener but with status code 13, dialog argument 2 and the "proforma_invoice_limit"
 * key. All selection state lives in the fragment: the selected-id list, each CompanyInfo's
 * isEnabled flag, the footer checkbox and the select-all flag. Taps open a row inline on landscape
 * tablets or through a prompt. Swipes narrow the selection to one row before a confirm dialog or
 * permission launch. Unlike the invoice listener, select-all changes here also clear the
 * fragment's select-all flag when an enabled row is labelled invoiced.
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

class ProformaListListener(private val fragment: InvoiceListFragment) :
    EstimateDetailAdapter.ActionListener {

    override fun onItemClicked(position: Int) {
        // All three conditions must hold for the inline path; otherwise the row goes to
        // showStatusPrompt with the same code 13.
        if (AllFunction.isTabletMode(fragment.requireActivity()) && fragment.requireActivity() is TabletActivity && fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // An out-of-range position throws when indexing the adapter's items.
            fragment.setPrimaryModule((fragment.getEstimatePoAdapter().items[position]).companyCode)
            // Highlights the value getTaxLabel() returns after setPrimaryModule, and passes that
            // same value on.
            fragment.getEstimatePoAdapter().setSelectedPk(fragment.getTaxLabel())
            fragment.onStatusChangeRequested(fragment.getTaxLabel(), 13)
        } else {
            fragment.showStatusPrompt((fragment.getEstimatePoAdapter().items[position]).companyCode, 13)
        }
    }

    override fun onCheckChanged(pk: String, position: Int) {
        // Toggles membership, so a repeated tap on the same pk adds it and then removes it.
        if (fragment.getSelectedIds().contains(pk)) fragment.getSelectedIds().remove(pk)
        else fragment.getSelectedIds().add(pk)

        // Keeps isEnabled on every invoice with this code equal to the new membership.
        for (invoice in fragment.getInvoiceList()) {
            if (invoice.companyCode == pk) invoice.isEnabled = fragment.getSelectedIds().contains(pk)
        }

        fragment.getEstimatePoAdapter().setMultipleSelectionPkAndRefresh(fragment.getSelectedIds(), position)
        // Detaching the fragment listener keeps the programmatic isChecked change from re-entering
        // select-all handling.
        fragment.getFooterCheckbox().setOnCheckedChangeListener(null)
        // Checked only when the counts match, e.g. 3 selected of 3 invoices; any other count
        // unchecks it.
        fragment.getFooterCheckbox().isChecked = fragment.getSelectedIds().size == fragment.getInvoiceList().size
        fragment.getFooterCheckbox().setOnCheckedChangeListener(fragment)
        // Reset to true, then cleared if any selected row shows the invoiced label.
        fragment.setSelectAll(true)

        for (i in fragment.getEstimatePoAdapter().items.indices) {
            val item =  fragment.getEstimatePoAdapter().items[i]
            if (fragment.getSelectedIds().contains(item.companyCode)) {
                if (item.contactName == fragment.resources.getString(R.string.invoiced)) {
                    fragment.setSelectAll(false)
                    break
                }
            }
        }

        // For example, if no selected row is labelled invoiced, the flag stays true and the search
        // query is reset to empty.
        if (fragment.isSelectAll()) fragment.setSearchQuery("")
    }

    override fun onSelectionChanged(selectAll: Boolean, items: ArrayList<CompanyInfo>) {
        // A fresh list replaces the old one; it stays empty when selectAll is false.
        fragment.setSelectedIds(ArrayList())
        if (selectAll) {
            // Enables each item first, so the following loop collects every item's code.
            for (item in items) {
                if (!item.isEnabled) item.isEnabled = selectAll
            }
            for (item in items) {
                if (item.isEnabled) fragment.getSelectedIds().add(item.companyCode)
            }
        } else {
            for (item in items) {
                if (item.isEnabled) item.isEnabled = selectAll
            }
        }

        // This scan reads the adapter's items, not the items argument, and looks at enabled rows.
        // It can only set the select-all flag false; it never sets it true.
        for (i in fragment.getEstimatePoAdapter().items.indices) {
            val item =  fragment.getEstimatePoAdapter().items[i]
            if (item.isEnabled) {
                if (item.contactName == fragment.resources.getString(R.string.invoiced)) {
                    fragment.setSelectAll(false)
                    break
                }
            }
        }

        fragment.getEstimatePoAdapter().setMultipleSelectionPk(fragment.getSelectedIds())
        // A full redraw follows, since any row's flag may have changed.
        fragment.getEstimatePoAdapter().notifyDataSetChanged()
    }

    override fun onSwipeAction(action: Int, parcelableEstimateDetail: CompanyInfo, view: View) {
        // The single swiped code becomes the whole selection, so a dialog acts on exactly one row.
        fragment.setSelectedIds(ArrayList())
        fragment.getSelectedIds().add(parcelableEstimateDetail.companyCode)

        when (action) {
            0 -> {
                // In the trash menu the dialog requires canDelete(); otherwise an upgrade alert is
                // shown.
                if (fragment.getMenuTitle() == fragment.resources.getString(R.string.menu_trash)) {
                    if (AllFunction.canDelete()) {
                        ConfirmActionDialog(fragment.requireActivity(), 0, 7, 2, fragment.getSelectedIds(), parcelableEstimateDetail.alternatePhone) {
                            // This callback refreshes before clearing pending actions and then
                            // calls showOptions(false, true); the non-trash callback clears
                            // pending actions first.
                            fragment.refreshAfterAction()
                            AllFunction.clearPendingActions(fragment.requireActivity())
                            fragment.showOptions(false, true)
                        }
                    } else fragment.showUpgradeAlert()
                } else {
                    ConfirmActionDialog(fragment.requireActivity(), 0, 0, 2, fragment.getSelectedIds(), parcelableEstimateDetail.alternatePhone) {
                        AllFunction.clearPendingActions(fragment.requireActivity())
                        fragment.refreshAfterAction()
                    }
                }
            }

            1 -> {
                if (fragment.getMenuTitle() == fragment.resources.getString(R.string.menu_trash)) {
                    // In the trash, the proforma limit check alone guards the dialog, which gets
                    // an empty string as its last argument.
                    if (!AllFunction.checkLimit(fragment.requireActivity(), 0,0,"proforma_invoice_limit")) {
                        fragment.showUpgradeAlert()
                    } else {
                        ConfirmActionDialog(fragment.requireActivity(), 0, 8, 2, fragment.getSelectedIds(), "") {
                            fragment.refreshAfterAction()
                            AllFunction.clearPendingActions(fragment.requireActivity())
                        }
                    }
                } else {
                    // Outside the trash, the order is email verified, then the limit, then the
                    // network, and then the permission launch.
                    if (fragment.getPreferences().getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                        if (!AllFunction.checkLimit(fragment.requireActivity(), 0,0,"proforma_invoice_limit")) {
                            fragment.showUpgradeAlert()
                        } else if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                            // Both permission paths use request code 1333, so this stored value (0
                            // here, 2 for action 2) tells them apart when the result is forwarded.
                            fragment.setPermissionRequested(0)

                            val storageIntent = Intent(fragment.requireActivity(), PermissionChecker::class.java)
                            storageIntent.putExtra("requestPermission", arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            // A null launcher skips the launch, but the stored value has already
                            // been set.
                            fragment.getActivityLauncher()?.launch(1333,storageIntent){ result, pending ->
                                (fragment::forwardActivityResult)(1333, result, pending)
                            }

                        } else {
                            // Texts fall back to the English defaults when the preference keys are
                            // absent, and OK only cancels the dialog.
                            fragment.getAllFunction().showDialog(fragment.requireActivity(), fragment.getPreferences().getString("AlertKey", "Alert"), fragment.getPreferences().getString("NetworkErrorKeyMessage", "The Internet connection not available."), fragment.getPreferences().getString("OkeyKey", "OK"), "no", false, false, "no", { dialog: DialogInterface, _: Int -> dialog.cancel() }, null, null, false)
                        }
                    } else {
                        fragment.showUnverifiedAccountAlert()
                    }
                }
            }

            2 -> {
                // Action 2 ignores the menu and always applies the verified, limit and network
                // checks.
                if (fragment.getPreferences().getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                    if (!AllFunction.checkLimit(fragment.requireActivity(), 0,0, "proforma_invoice_limit")) {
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
