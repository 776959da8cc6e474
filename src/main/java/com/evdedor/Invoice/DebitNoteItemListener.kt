/*
 * Handles taps on an InvoiceListFragment's note list when invoiceType 18 is in play, changing only
 * the fragment's fields and adapter. Row taps with a non-negative position either send the chosen
 * note back to the caller, load it into the landscape tablet pane, or pass it to showStatusPrompt
 * with type 18. Selection taps keep selectedIds, the items' isVerified flags, the footer checkbox
 * and the adapter consistent. Action taps narrow the selection to one note before confirmation
 * dialogs, or before the gated PermissionChecker launch whose result returns through
 * forwardActivityResult.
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
 * Has no state of its own. All reads and writes go to the fragment, which must be attached because
 * requireActivity throws otherwise.
 */
class DebitNoteItemListener(private val fragment: InvoiceListFragment) : CreditNoteAdapter.ItemListener {

    override fun onItemClick(position: Int) {

        // Negative positions, such as RecyclerView's NO_POSITION of -1, are ignored. Any
        // non-negative position must still lie inside creditNoteList.
        if (position > -1) {
            // Pick mode is screenType 7 with invoiceType 18. The note's sortKey, pk and mobile are
            // returned as extras and the host finishes with RESULT_OK.
            if (fragment.screenType == 7 && fragment.invoiceType == 18) {
                val resultIntent = Intent()
                resultIntent.putExtra("creditNumber", fragment.creditNoteListAdapter.creditNoteList[position].sortKey)
                resultIntent.putExtra("creditPK", fragment.creditNoteListAdapter.creditNoteList[position].pk)
                resultIntent.putExtra("peoplePk", fragment.creditNoteListAdapter.creditNoteList[position].mobile)
                fragment.requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                fragment.requireActivity().finish()
            } else {
                // Only a tablet running inside TabletActivity in landscape uses the pane. A phone,
                // another host or portrait orientation goes to showStatusPrompt.
                if (AllFunction.isTablet(fragment.requireActivity()) && fragment.requireActivity() is TabletActivity && fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    val creditPk = fragment.creditNoteListAdapter.creditNoteList[position].pk

                    // The pk goes to setPrimaryModule first. The highlight and
                    // onStatusChangeRequested then take fragment.taxLabel as it stands after that
                    // call.
                    fragment.setPrimaryModule(creditPk)
                    fragment.creditNoteListAdapter.setSelectedPk(fragment.taxLabel)
                    fragment.onStatusChangeRequested(fragment.taxLabel, 18)
                } else {
                    val creditPk = fragment.creditNoteListAdapter.creditNoteList[position].pk
                    fragment.showStatusPrompt(creditPk, 18)
                }
            }
        }

    }

    /**
     * Adds pk if absent and removes it if present, so repeated taps alternate. Example: [x, y]
     * with y tapped becomes [x].
     */
    override fun onPaymentClick(pk: String, position: Int) {

        if (fragment.selectedIds.contains(pk)) {
            fragment.selectedIds.remove(pk)
        } else {
            fragment.selectedIds.add(pk)
        }

        // With the listener detached, setting isChecked does not fire the fragment's checked
        // handler, which could otherwise act on the whole list. The box is checked only when every
        // entry is selected, for example 5 of 5 but not 4 of 5.
        fragment.footerCheckbox.setOnCheckedChangeListener(null)
        fragment.footerCheckbox.isChecked = fragment.selectedIds.size == fragment.parcelableCreditNoteDetailsArrayList.size
        fragment.footerCheckbox.setOnCheckedChangeListener(fragment)

        // All entries whose pk matches take the same isVerified value, matching whether pk is now
        // selected.
        fragment.parcelableCreditNoteDetailsArrayList.filter { it.pk == pk }.forEach {
            it.isVerified = fragment.selectedIds.contains(pk)
        }

        fragment.creditNoteListAdapter.updateMultipleSelection(fragment.selectedIds, position)
        if (fragment.isSelectAll)
            fragment.setSearchQuery("")
    }

    /**
     * Starting a fresh one-item list means the dialogs and the permission flow below see only this
     * note's pk.
     */
    override fun onActionClick(actionType: Int, parcelableCreditNoteDetails: OrderDetails, view:View) {
        fragment.selectedIds = ArrayList()
        fragment.selectedIds.add(parcelableCreditNoteDetails.pk)

        // The dialogs here pass 1 as their second argument and check the debitnote_limit. The
        // trash-title test decides the behaviour of actions 0 and 1, and action 2 skips it.
        when (actionType) {
            0 -> {
                if (fragment.menuTitle == fragment.resources.getString(R.string.menu_trash)) {
                    // Deleting from the trash view requires isFeatureAllowed. The callback reloads
                    // the list, signals the data change and calls showOptions(false, true).
                    if (AllFunction.isFeatureAllowed()) {
                        ConfirmActionDialog(fragment.requireActivity(), 4, 1, fragment.selectedIds, parcelableCreditNoteDetails.sortKey) {
                            fragment.reloadList()
                            AllFunction.onDataChanged(fragment.requireActivity())
                            fragment.showOptions(false, true)
                        }
                    }else{
                        fragment.showUpgradeDialog()
                    }
                } else {
                    ConfirmActionDialog(fragment.requireActivity(), 0, 1, fragment.selectedIds, parcelableCreditNoteDetails.sortKey) {
                        AllFunction.onDataChanged(fragment.requireActivity())
                        fragment.reloadList()
                    }
                }
            }
            1 -> {
                if (fragment.menuTitle == fragment.resources.getString(R.string.menu_trash)) {
                    if (!AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "debitnote_limit")) {
                        fragment.showUpgradeDialog()
                    } else {
                        // The confirmation gets an empty label here, unlike action 0, which passes
                        // the note's sortKey.
                        ConfirmActionDialog(fragment.requireActivity(), 5, 1, fragment.selectedIds, "") {
                            fragment.reloadList()
                            AllFunction.onDataChanged(fragment.requireActivity())
                        }
                    }
                } else {
                    // The order is email check, then plan limit, then network availability. Only
                    // when all three pass is a permission request launched.
                    if (!fragment.preferences.getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                        fragment.showVerifyEmailDialog()
                    } else {
                        if (!AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "debitnote_limit")) {
                            fragment.showUpgradeDialog()
                        } else {
                            if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                                // setPermissionRequested stores 0 for this action and 2 for action
                                // 2, and that stored value is the only difference between the two
                                // launches, which share the intent and request code 1333. A null
                                // activityLauncher means no launch, though the value has been
                                // stored.
                                fragment.setPermissionRequested(0)
                                val intent = Intent(fragment.requireActivity(), PermissionChecker::class.java)
                                intent.putExtra("requestPermission", arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                fragment.activityLauncher?.launch(1333, intent) {  resultCode: Int, data: Intent? ->
                                    fragment.forwardActivityResult( 1333, resultCode, data)
                                }
                            } else {
                                // Without a network only an alert is shown, built from preference
                                // strings with defaults. Its button just cancels the dialog.
                                fragment.alertHelper.showAlertDialog(fragment.requireActivity(), fragment.preferences.getString("AlertKey", "Alert"), fragment.preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."), fragment.preferences.getString("OkeyKey", "OK"), "no", false, false, "no", { dialog, _ ->  dialog.cancel() }, null, null,false)
                            }
                        }
                    }
                }
            }
            2 -> {
                if (!fragment.preferences.getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                    fragment.showVerifyEmailDialog()
                } else {
                    if (!AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "debitnote_limit")) {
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
     * Clears selectedIds first. When selecting, unchecked items are flagged and then every flagged
     * item's id is gathered; when deselecting, flags are cleared and the list stays empty. With
     * invoiceType and screenType both 18, memo values are gathered instead of pk, so two items add
     * their two memos.
     */
    override fun onSelectAll(isSelectAll: Boolean, items: java.util.ArrayList<OrderDetails>) {
        fragment.selectedIds = ArrayList()
        if (isSelectAll) {
            items.filter { !it.isVerified }.forEach {
                it.isVerified = isSelectAll
            }

            if (fragment.invoiceType == 18 && fragment.screenType == 18) {
                fragment.selectedIds.addAll(items.filter { it.isVerified }.map { it.memo })    //  for add multiple items
            } else {
                fragment.selectedIds.addAll(items.filter { it.isVerified }.map { it.pk })    //  for add multiple items
            }
        } else {
            items.filter { it.isVerified }.forEach {
                it.isVerified = isSelectAll
            }
        }

        // The rebuilt id list goes to the adapter, and the full notify lets every row redraw its
        // check state.
        fragment.creditNoteListAdapter.setMultipleSelectionPk(fragment.selectedIds)    //  update selected pks
        fragment.creditNoteListAdapter.notifyDataSetChanged()

    }
}
