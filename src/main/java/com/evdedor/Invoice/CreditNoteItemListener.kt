/*
 * Handles taps on the rows of an InvoiceListFragment's note list, reading and writing the
 * fragment's state directly and keeping none of its own. A row tap either returns the chosen note
 * to the calling activity, opens it in the tablet side pane, or passes it to showStatusPrompt.
 * Checkbox taps and select-all keep fragment.selectedIds, each item's isVerified flag, the footer
 * checkbox and the adapter's selection in step. Action taps replace the selection with the tapped
 * note, then open a confirmation dialog or, after email, plan-limit and network checks, launch
 * PermissionChecker and forward its result to the fragment.
 */
package com.evdedor.Invoice

import adapters2.CreditNoteAdapter
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import com.evdedor.Activity.TabletActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.classes.OrderDetails
import com.evdedor.miandroid.R
import app.analytics.ApiConstants

/**
 * Holds only the fragment reference, and every call here goes through it, so the fragment must be
 * attached: requireActivity throws if it is not.
 */
class CreditNoteItemListener(private val fragment: InvoiceListFragment) : CreditNoteAdapter.ItemListener {

    /**
     * position indexes the adapter's creditNoteList directly, with no range check, so it must be a
     * valid row index.
     */
    override fun onItemClick(position: Int) {

        // With screenType 7 and invoiceType 4 the tap is a pick: the note's sortKey, pk and mobile
        // go back under creditNumber, creditPK and peoplePk, and the host activity finishes with
        // RESULT_OK.
        if (fragment.screenType == 7 && fragment.invoiceType == 4) {
            val resultIntent = Intent()
            resultIntent.putExtra("creditNumber", fragment.creditNoteListAdapter.creditNoteList[position].sortKey)
            resultIntent.putExtra("creditPK", fragment.creditNoteListAdapter.creditNoteList[position].pk)
            resultIntent.putExtra("peoplePk", fragment.creditNoteListAdapter.creditNoteList[position].mobile)
            fragment.requireActivity().setResult(Activity.RESULT_OK, resultIntent)
            fragment.requireActivity().finish()
        } else {
            // The side-pane path needs all three conditions: a tablet, a TabletActivity host and
            // landscape orientation. A tablet in portrait takes the showStatusPrompt branch
            // instead.
            if (AllFunction.isTablet(fragment.requireActivity()) && fragment.requireActivity() is TabletActivity && fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val creditPk = fragment.creditNoteListAdapter.creditNoteList[position].pk

                // setPrimaryModule receives the tapped pk. The adapter highlight and the
                // status-change request then both use fragment.taxLabel, which is read after
                // setPrimaryModule has run.
                fragment.setPrimaryModule(creditPk)
                fragment.creditNoteListAdapter.setSelectedPk(fragment.taxLabel)
                fragment.onStatusChangeRequested(fragment.taxLabel, 4)
            } else {
                val creditPk = fragment.creditNoteListAdapter.creditNoteList[position].pk
                fragment.showStatusPrompt(creditPk, 4)
            }
        }

    }

    /**
     * Toggles pk in the shared selection. Membership is checked first, so this method never adds a
     * pk twice. Example: with [a] selected, tapping b gives [a, b], and tapping a again gives [b].
     */
    override fun onPaymentClick(pk: String, position: Int) {

        if (fragment.selectedIds.contains(pk)) {
            fragment.selectedIds.remove(pk)
        } else {
            fragment.selectedIds.add(pk)
        }

        // The listener is detached while isChecked is set so that this change made in code does
        // not call the fragment's own checked handler, and then it is re-attached. The footer is
        // checked only when the count matches the full list: 3 of 3 selected is checked, 2 of 3 is
        // not.
        fragment.footerCheckbox.setOnCheckedChangeListener(null)
        fragment.footerCheckbox.isChecked = fragment.selectedIds.size == fragment.parcelableCreditNoteDetailsArrayList.size
        fragment.footerCheckbox.setOnCheckedChangeListener(fragment)

        // Every entry sharing this pk gets isVerified set to its new membership, so the item flags
        // agree with selectedIds.
        fragment.parcelableCreditNoteDetailsArrayList.filter { it.pk == pk }.forEach {
            it.isVerified = fragment.selectedIds.contains(pk)
        }

        fragment.creditNoteListAdapter.updateMultipleSelection(fragment.selectedIds, position)
        if (fragment.isSelectAll)
            fragment.setSearchQuery("")
    }

    /**
     * The selection is replaced, not extended, so whatever dialog or launch follows acts on
     * exactly this one note. Any earlier multi-selection is dropped.
     */
    override fun onActionClick(actionType: Int, parcelableCreditNoteDetails: OrderDetails, view:View) {
        fragment.selectedIds = ArrayList()
        fragment.selectedIds.add(parcelableCreditNoteDetails.pk)

        // Actions 0 and 1 branch on whether the menu title equals the trash string, while action 2
        // ignores it. Any other actionType only resets the selection.
        when (actionType) {
            0 -> {
                if (fragment.menuTitle == fragment.resources.getString(R.string.menu_trash)) {
                    if (AllFunction.isFeatureAllowed()) {
                        // In the trash view this runs only when isFeatureAllowed returns true.
                        // After confirmation the list reloads, the data change is reported and
                        // showOptions(false, true) is called.
                        ConfirmActionDialog(fragment.requireActivity(), 4, 0, fragment.selectedIds, parcelableCreditNoteDetails.sortKey) {
                            fragment.reloadList()
                            AllFunction.onDataChanged(fragment.requireActivity())
                            fragment.showOptions(false, true)
                        }
                    }else{
                        fragment.showUpgradeDialog()
                    }
                } else {
                    ConfirmActionDialog(fragment.requireActivity(), 0, 0, fragment.selectedIds, parcelableCreditNoteDetails.sortKey) {
                        AllFunction.onDataChanged(fragment.requireActivity())
                        fragment.reloadList()
                    }
                }
            }
            1 -> {
                if (fragment.menuTitle == fragment.resources.getString(R.string.menu_trash)) {
                    // Both the trash path and the normal path of action 1 check the
                    // creditnote_limit. Failing that check shows the upgrade dialog instead.
                    if (!AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "creditnote_limit")) {
                        fragment.showUpgradeDialog()
                    } else {
                        ConfirmActionDialog(fragment.requireActivity(), 5, 0, fragment.selectedIds,"") {
                            fragment.reloadList()
                            AllFunction.onDataChanged(fragment.requireActivity())
                        }
                    }
                } else {

                    // The checks run in a fixed order: email verified, then plan limit, then
                    // network. The first check that fails shows its own dialog and stops the rest.
                    if (!fragment.preferences.getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                        fragment.showVerifyEmailDialog()
                    } else {
                        if (!AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "creditnote_limit")) {
                            fragment.showUpgradeDialog()
                        } else {
                            if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                                // Recording 0 here is what tells this path apart from action 2,
                                // which records 2. Both launch the same PermissionChecker intent
                                // with request code 1333 and hand the result to
                                // forwardActivityResult. If activityLauncher is null nothing
                                // launches, but the value is already recorded.
                                fragment.setPermissionRequested(0)
                                val intent = Intent(fragment.requireActivity(), PermissionChecker::class.java)
                                intent.putExtra("requestPermission", arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                fragment.activityLauncher?.launch(1333, intent) {  resultCode: Int, data: Intent? ->
                                    fragment.forwardActivityResult( 1333, resultCode, data)
                                }
                            } else {
                                // The alert texts come from preferences, with English fallbacks,
                                // and the OK handler only cancels the dialog.
                                fragment.alertHelper.showAlertDialog(fragment.requireActivity(), fragment.preferences.getString("AlertKey", "Alert"), fragment.preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."), fragment.preferences.getString("OkeyKey", "OK"), "no", false, false, "no", {dialog, _ ->  dialog.cancel() }, null, null,false)
                            }
                        }
                    }
                }
            }
            2 -> {

                if (!fragment.preferences.getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                    fragment.showVerifyEmailDialog()
                } else {
                    if (!AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "creditnote_limit")) {
                        fragment.showUpgradeDialog()
                    } else {
                        if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                            fragment.setPermissionRequested(2)
                            val intent = Intent(fragment.requireActivity(), PermissionChecker::class.java)
                            intent.putExtra("requestPermission", arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            fragment.activityLauncher?.launch(1333, intent) { resultCode: Int, data: Intent? ->
                                fragment.forwardActivityResult( 1333, resultCode, data)
                            }
                        } else {
                            fragment.alertHelper.showAlertDialog(fragment.requireActivity(), fragment.preferences.getString("AlertKey", "Alert"), fragment.preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."), fragment.preferences.getString("OkeyKey", "OK"), "no", false, false, "no", { dialog, _ ->
                                dialog.cancel()
                            }, null, null,false)
                        }
                    }
                }

            }
        }
    }

    /**
     * Rebuilds selectedIds from empty. Selecting sets isVerified on every item and then collects
     * ids, while clearing only resets the flags and leaves the selection empty. With invoiceType 4
     * and screenType 4 each item's memo is collected instead of its pk, so three items yield their
     * three memo strings.
     */
    override fun onSelectAll(isSelectAll: Boolean, items: java.util.ArrayList<OrderDetails>) {
        fragment.selectedIds = ArrayList()
        if (isSelectAll) {
            items.filter { !it.isVerified }.forEach {
                it.isVerified = isSelectAll
            }

            if (fragment.invoiceType == 4 && fragment.screenType == 4) {
                fragment.selectedIds.addAll(items.filter { it.isVerified }.map { it.memo })    //  for add multiple items
            } else {
                fragment.selectedIds.addAll(items.filter { it.isVerified }.map { it.pk })    //  for add multiple items
            }
        } else {
            items.filter { it.isVerified }.forEach {
                it.isVerified = isSelectAll
            }
        }

        // Every row's check state may have changed, so the adapter gets the new id list and a full
        // rebind.
        fragment.creditNoteListAdapter.setMultipleSelectionPk(fragment.selectedIds)    //  update selected pks
        fragment.creditNoteListAdapter.notifyDataSetChanged()

    }
}
