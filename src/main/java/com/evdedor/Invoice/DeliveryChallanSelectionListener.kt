/*
 * Turns gestures on the delivery challan list into state changes on the owning
 * InvoiceListFragment, and this class keeps no state of its own beyond that reference. A tap opens
 * a row, either in the tablet landscape pane or through the fragment's prompt. Check and
 * select-all gestures keep three things in step: fragment.selectedIds, the isEnabled flag on each
 * CompanyInfo, and a set of fragment flags that depend on the status of a single selected row. A
 * swipe replaces the selection with the swiped row, then opens a ConfirmActionDialog or starts the
 * permission-check activity, behind subscription, module-access, email-verification and network
 * checks.
 */
package com.evdedor.Invoice

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import app.analytics.ApiConstants
import adapters2.EstimateDetailAdapter
import com.evdedor.Activity.TabletActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyInfo
import com.evdedor.miandroid.R

/**
 * Handles item clicks, check changes, select-all and swipe actions of the delivery challan list.
 */
class DeliveryChallanSelectionListener(private val fragment: InvoiceListFragment) : EstimateDetailAdapter.ActionListener {

    /**
     * Only a tablet in landscape hosted by TabletActivity shows the row inline; any other case
     * falls through to showStatusPrompt with the row's companyCode and 16.
     */
    override fun onItemClicked(position: Int) {
        if (AllFunction.isTablet(fragment.requireActivity()) && fragment.requireActivity() is TabletActivity && fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fragment.setPrimaryModule(fragment.estimatePoAdapter.items[position].companyCode)
            // taxLabel is read after setPrimaryModule has run for the tapped row. That same value
            // is then marked selected in the adapter and passed with 16 to
            // onStatusChangeRequested.
            fragment.estimatePoAdapter.setSelectedPk(fragment.taxLabel)
            fragment.onStatusChangeRequested(fragment.taxLabel, 16)
        } else {
            fragment.showStatusPrompt(fragment.estimatePoAdapter.items[position].companyCode, 16)
        }
    }

    /**
     * Toggles the row's key: if selectedIds is [A, B], checking B leaves [A] and checking C gives
     * [A, B, C].
     */
    override fun onCheckChanged(pk: String, position: Int) {
        if (fragment.selectedIds.contains(pk)) {
            fragment.selectedIds.remove(pk)
        } else {
            fragment.selectedIds.add(pk)
        }
        // Every invoiceList entry with this companyCode gets isEnabled set to match membership, so
        // entries that share a code stay in step.
        fragment.invoiceList.filter { data -> data.companyCode == pk }
            .forEach {
                it.isEnabled = (fragment.selectedIds.contains(pk))
            }

        fragment.estimatePoAdapter.setMultipleSelectionPkAndRefresh(fragment.selectedIds,position)

        // The listener is detached while isChecked is set, so this change from code does not call
        // back into the fragment as if the user had tapped the footer box.
        fragment.footer_chk.setOnCheckedChangeListener(null);
        // The footer box is checked only when the counts match, for example 3 selected out of 3 in
        // invoiceList.
        fragment.footer_chk.isChecked = (fragment.selectedIds.size == fragment.invoiceList.size)
        fragment.footer_chk.setOnCheckedChangeListener(fragment);

        // selectAll starts true and is cleared if any selected adapter row carries the invoiced
        // status text.
        fragment.selectAll = true
        for (i in 0 until fragment.estimatePoAdapter.items.size) {
            if (fragment.selectedIds.contains(fragment.estimatePoAdapter.items[i].companyCode) && fragment.estimatePoAdapter.items[i].contactName == fragment.resources.getString(R.string.invoiced)) {
                fragment.selectAll = false
                break
            }
        }
        // All four flags are reset first, so they reflect only the selection as it now stands.
        fragment.setNewSearch(false)
        fragment.dataChanged = false
        fragment.expandedView = false
        fragment.locked = false

        // Counts the selected adapter rows per status by comparing contactName with the localized
        // status strings.
        val data = fragment.estimatePoAdapter.items.filter { data -> fragment.selectedIds.contains(data.companyCode) }
        val createdCount = data.filter { data -> data.contactName == fragment.resources.getString(R.string.draft) }.size
        val sentCount = data.filter { data -> data.contactName == fragment.resources.getString(R.string.menu_open) }.size
        val invoicedCount = data.filter { data -> data.contactName == fragment.resources.getString(R.string.menu_delivered)}.size
        val receivedCount = data.filter { data -> data.contactName == fragment.resources.getString(R.string.menu_returned)}.size

        // Flags are set only when exactly one row is selected, and a count equal to 1 means that
        // row has the status. For example, one selected row with the returned text sets locked and
        // clears selectAll. With zero or two or more rows selected, every flag stays false.
        if (fragment.selectedIds.size == 1) {
            if (createdCount == fragment.selectedIds.size) {
                fragment.setNewSearch(true)
            }
            if (sentCount == fragment.selectedIds.size) {
                fragment.dataChanged = true
            }
            if (invoicedCount == fragment.selectedIds.size) {
                fragment.expandedView = true
            }
            if (receivedCount == fragment.selectedIds.size) {
                fragment.locked = true
                fragment.selectAll = false
            }
        }
        // The search query is cleared only when selectAll survived both the invoiced check and the
        // returned check.
        if (fragment.selectAll) {
            fragment.setSearchQuery("")
        }
    }

    /**
     * Rebuilds the whole selection from the select-all box instead of toggling one key.
     */
    override fun onSelectionChanged(selected: Boolean, items: ArrayList<CompanyInfo>) {
        fragment.selectedIds = ArrayList()
        if (selected) {
            // Every item is enabled first, so the list of codes collected next holds each item's
            // companyCode.
            items.filter { !it.isEnabled }.forEach{ it.isEnabled = selected }
            fragment.selectedIds.addAll(items.filter { it.isEnabled }.map { it.companyCode })
        } else {
            // On deselect, the flags are cleared and selectedIds stays empty.
            items.filter { it.isEnabled }.forEach { it.isEnabled = selected }
        }
        // This loop only ever clears selectAll and never sets it to true, so the earlier value
        // survives unless an enabled adapter row has the invoiced text. It also checks isEnabled
        // rather than selectedIds.
        for (i in 0 until fragment.estimatePoAdapter.items.size) {
            if (fragment.estimatePoAdapter.items[i].isEnabled && fragment.estimatePoAdapter.items[i].contactName == fragment.resources.getString(R.string.invoiced)) {
                fragment.selectAll = false
                break
            }
        }

        fragment.setNewSearch(false)
        fragment.dataChanged = false
        fragment.expandedView = false
        fragment.locked = false
        // Unlike onCheckChanged, this path also sets firstLoad.
        fragment.firstLoad = true
        val data = fragment.estimatePoAdapter.items.filter { data -> fragment.selectedIds.contains(data.companyCode) }
        val createdCount = data.filter { data -> data.contactName == fragment.resources.getString(R.string.draft) }.size
        val sentCount = data.filter { data -> data.contactName == fragment.resources.getString(R.string.menu_open) }.size
        val invoicedCount = data.filter { data -> data.contactName == fragment.resources.getString(R.string.menu_delivered)}.size
        val receivedCount = data.filter { data -> data.contactName == fragment.resources.getString(R.string.menu_returned)}.size

        // Same single-row rule as in onCheckChanged: the flags change only when exactly one code
        // is selected.
        if (fragment.selectedIds.size == 1) {
            if (createdCount == fragment.selectedIds.size) {
                fragment.setNewSearch(true)
            }
            if (sentCount == fragment.selectedIds.size) {
                fragment.dataChanged = true
            }
            if (invoicedCount == fragment.selectedIds.size) {
                fragment.expandedView = true
            }
            if (receivedCount == fragment.selectedIds.size) {
                fragment.locked = true
                fragment.selectAll = false
            }
        }
        // The adapter gets the new list and then a full refresh, since any number of rows may have
        // changed.
        fragment.estimatePoAdapter.setMultipleSelectionPk(fragment.selectedIds)
        fragment.estimatePoAdapter.notifyDataSetChanged()
    }

    /**
     * Handles the swipe action codes 0, 1 and 2; any other code only resets selectedIds to the
     * swiped row.
     */
    override fun onSwipeAction(action: Int, parcelableEstimateDetail: CompanyInfo, view: View) {
        // The selection is replaced by the swiped row alone, so each dialog or request acts on a
        // one-element list.
        fragment.selectedIds = ArrayList()
        fragment.selectedIds.add(parcelableEstimateDetail.companyCode)
        when (action) {
            0 -> {
                // In the trash view, action 0 needs an active subscription. Its dialog callback
                // resets the selection, sends the data-changed notice and reloads the list.
                // Outside the trash, the dialog uses 0 instead of 7 and does no reload.
                if (fragment.menuTitle == fragment.resources.getString(R.string.menu_trash)) {
                    if (AllFunction.hasActiveSubscription()) {
                        ConfirmActionDialog(fragment.requireActivity(),0, 7, 3, fragment.selectedIds, parcelableEstimateDetail.referenceNumber) {
                            fragment.resetSelection()
                            AllFunction.notifyDataChanged(fragment.requireActivity())
                            fragment.reloadList(false, true)
                        }
                    } else {
                        fragment.showUpgradeAlert()
                    }
                } else {
                    ConfirmActionDialog(fragment.requireActivity(),0, 0, 3, fragment.selectedIds, parcelableEstimateDetail.referenceNumber) {
                        fragment.resetSelection()
                        AllFunction.notifyDataChanged(fragment.requireActivity())
                    }
                }
            }
            1 -> {
                if (fragment.menuTitle == fragment.resources.getString(R.string.menu_trash)) {
                    // In the trash view, action 1 needs module access for "deliverychallan" and
                    // passes an empty reference number to the dialog.
                    if (AllFunction.hasModuleAccess(fragment.requireActivity(),0,0,"deliverychallan")){
                        ConfirmActionDialog(fragment.requireActivity(),0, 8, 3, fragment.selectedIds, "") {
                            fragment.resetSelection()
                            AllFunction.notifyDataChanged(fragment.requireActivity())
                        }
                    } else {
                        fragment.showUpgradeAlert()
                    }

                } else {
                    // Outside the trash, action 1 checks, in order, email verification (read from
                    // preferences with the ApiConstants default), module access and network,
                    // before it asks for storage permissions.
                    if (fragment.preferences.getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)){
                        if (AllFunction.hasModuleAccess(fragment.requireActivity(),0,0,"deliverychallan")){
                            if (AllFunction.isNetworkAvailable(fragment.requireActivity())){
                                // permissionRequested records which action started the request (0
                                // here, 2 for action 2), because both launches share request code
                                // 1333 and pass their result to forwardActivityResult.
                                fragment.permissionRequested = 0
                                val permissionIntent = Intent(fragment.requireActivity(), PermissionChecker::class.java)
                                permissionIntent.putExtra("requestPermission",
                                    arrayOf(
                                        READ_EXTERNAL_STORAGE,
                                        WRITE_EXTERNAL_STORAGE
                                    )
                                )
                                // activityLauncher is nullable; when it is null, nothing is
                                // launched, but permissionRequested has already been set.
                                fragment.activityLauncher?.launch(1333,permissionIntent ) { resultCode, data ->
                                    fragment.forwardActivityResult(1333, resultCode, data)
                                }
                            } else {
                                // Alert texts come from preferences, with English defaults, and
                                // the button simply cancels the dialog.
                                fragment.allFunction.showAlert(fragment.requireActivity(), fragment.preferences.getString("AlertKey", "Alert"), fragment.preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."), fragment.preferences.getString("OkeyKey", "OK"), "no",
                                    false,
                                    false, "no",{ dialog, _ -> dialog.cancel() },null,null,false)
                            }
                        } else {
                            fragment.showUpgradeAlert()
                        }
                    } else {
                        fragment.showUnverifiedAccountAlert()
                    }
                }
            }
            // Action 2 runs the same checks and permission request as action 1 outside the trash,
            // whatever the menu title is.
            2 -> {
                if (fragment.preferences.getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)){
                    if (AllFunction.hasModuleAccess(fragment.requireActivity(),0,0,"deliverychallan")){
                        if (AllFunction.isNetworkAvailable(fragment.requireActivity())){
                            // Set to 2 so the shared 1333 result can be told apart from action 1's
                            // request.
                            fragment.permissionRequested = 2
                            val permissionIntent = Intent(fragment.requireActivity(), PermissionChecker::class.java)
                            permissionIntent.putExtra("requestPermission",
                                arrayOf(
                                    READ_EXTERNAL_STORAGE,
                                    WRITE_EXTERNAL_STORAGE
                                )
                            )
                            fragment.activityLauncher?.launch(1333,permissionIntent ) { resultCode, data ->
                                fragment.forwardActivityResult(1333, resultCode, data)
                            }
                        } else {
                            // Same network alert as action 1, with text taken from preferences.
                            fragment.allFunction.showAlert(fragment.requireActivity(), fragment.preferences.getString("AlertKey", "Alert"), fragment.preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."), fragment.preferences.getString("OkeyKey", "OK"), "no",
                                false,
                                false, "no",{ dialog, _ -> dialog.cancel() },null,null,false)
                        }
                    } else {
                        fragment.showUpgradeAlert()
                    }
                } else {
                    // Reached only when the email_verified preference is false.
                    fragment.showUnverifiedAccountAlert()
                }
            }
        }
    }

}
