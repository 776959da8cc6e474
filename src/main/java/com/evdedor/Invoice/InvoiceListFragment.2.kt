package com.evdedor.Invoice

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.Toast
import com.evdedor.Activity.TabletActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.miandroid.R
import adapters2.InvoiceListAdapter
import app.analytics.ApiConstants
import constants.AppConstants

class InvoiceListListener(
    private val fragment: BillingFragment,
    private val searchTask: BillingFragment.InvoiceSearchTask,
) : InvoiceListAdapter.InvoiceListener {

    /* -------- Common helpers -------- */

    private fun refreshAdapter() {
        fragment.invoiceListingAdapter.notifyDataSetChanged()
    }

    private fun dismissProgress() {
        AllFunction.dismissProgress(fragment.requireActivity())
    }

    override fun onItemClick(position: Int) {
        // The split layout is used only on a tablet that hosts TabletActivity and is in landscape.
        // Any other case opens the detail as a separate screen.
        val isTablet = AllFunction.isTablet(fragment.requireActivity()) &&
                fragment.requireActivity() is TabletActivity &&
                fragment.resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE


        if (isTablet) {
            // A negative position never touches the invoice list, so it cannot index out of range.
            if (position >= 0) {
                // Recording the id as the adapter's selectedPk lets the list highlight the row
                // whose detail is shown beside it.
                fragment.invoiceId = fragment.invoiceListingAdapter.invoices[position].name
                fragment.invoiceListingAdapter.selectedPk = fragment.invoiceId
                fragment.showInvoiceDetail(fragment.invoiceId, 1)
            }
        } else {
            if (position >= 0) {
                fragment.openInvoiceDetail(fragment.invoiceListingAdapter.invoices[position].name, 1)
            }
        }
    }

    /**
     * Toggles one invoice in or out of the selection. It then sets the fragment's action flags
     * from the statuses of everything now selected.
     */
    override fun onCheckChanged(pk: String, position: Int) {
        // --- Update selection list ---
        if (pk in fragment.selectedIds) {
            // Toggling the key keeps each id in selectedIds at most once.
            fragment.selectedIds.remove(pk)
        } else {
            fragment.selectedIds.add(pk)
        }

        // --- Sync adapter data ---
        fragment.parcelableInvoiceDetailArrayList
            .filter { it.name == pk }
            .forEach { it.isReady = pk in fragment.selectedIds }

        // The adapter gets the row position so it can update that row alone.
        fragment.invoiceListingAdapter.updateSelectedKeys(fragment.selectedIds, position)

        // --- Toggle the invoice in the selected bill list ---
        if (fragment.invoiceType == 1 && fragment.screenType == 7) {
            // On this screen, selectedBilllist mirrors selectedIds as whole invoice objects. An
            // invoice that is already present is removed, and otherwise it is taken from the
            // adapter's current list.
            val index = fragment.selectedBilllist.indexOfFirst { it.name == pk }

            if (index != -1) fragment.selectedBilllist.removeAt(index)
            else fragment.selectedBilllist.addAll(
                fragment.invoiceListingAdapter.invoices.filter { it.name == pk }
            )
        }

        // --- Reset states ---
        fragment.isSelectAll = false
        fragment.isNewSearch = false
        fragment.isSelectAllItem = false
        fragment.bottomSortStrOrderAscending = false
        // All flags are reset first so the rules below start from the same baseline on every
        // toggle.
        fragment.isFirstLoad = true

        // --- Update footer checkbox state without triggering its listener ---
        fragment.footerCheck.setOnCheckedChangeListener(null)
        // Detaching the listener first keeps this programmatic change from running the fragment's
        // own check handler, which would otherwise treat it as a user tap on select-all. The
        // footer reads as checked only when every loaded invoice is selected.
        fragment.footerCheck.isChecked =
            fragment.selectedIds.size == fragment.parcelableInvoiceDetailArrayList.size
        fragment.footerCheck.setOnCheckedChangeListener(fragment)

        // --- Validate status rules ---
        val selectedInvoices =
            fragment.invoiceListingAdapter.invoices.filter { it.name in fragment.selectedIds }

        // Statuses are matched against localized string resources, so a count only rises when the
        // stored status text equals the resource text for the current locale.
        val draftCount = selectedInvoices.count { it.status == fragment.resources.getString(R.string.draft) }
        val sentCount = selectedInvoices.count { it.status == fragment.resources.getString(R.string.menu_sent) }
        val voidCount = selectedInvoices.count { it.status == fragment.resources.getString(R.string.void_status) }
        val paidCount = selectedInvoices.count { it.status == fragment.resources.getString(R.string.paid) }

        // These rules are checked one after another, so a later match overrides an earlier one.
        // With nothing selected, every count equals the size of 0, so the draft, sent and void
        // branches all run and isFirstLoad ends false.
        if (draftCount == fragment.selectedIds.size) {
            fragment.isSelectAll = true
            fragment.isSelectAllItem = true
            fragment.isFirstLoad = true
        }

        if (sentCount == fragment.selectedIds.size) {
            fragment.isNewSearch = true
            fragment.isSelectAllItem = true
            fragment.isFirstLoad = true
        }

        if (voidCount == fragment.selectedIds.size) {
            fragment.isFirstLoad = false
            fragment.isNewSearch = true
        }

        if (draftCount + sentCount == fragment.selectedIds.size) {
            fragment.isFirstLoad = true
            fragment.isSelectAllItem = true
        }

        // The voidCount > 0 guard keeps an all-sent selection from matching here. That case
        // already satisfies sentCount + 0 == size, and without the guard it would clear
        // isFirstLoad again.
        if (sentCount + voidCount == fragment.selectedIds.size && voidCount > 0) {
            fragment.isFirstLoad = false
            fragment.isNewSearch = true
        }

        if (draftCount + voidCount == fragment.selectedIds.size && voidCount > 0) {
            fragment.isFirstLoad = false
        }

        // Any void or paid invoice clears isFirstLoad, whatever the earlier rules set. For
        // example, 2 drafts plus 1 paid gives draftCount 2 and size 3, so only this rule and the
        // ascending rule below apply.
        if (voidCount > 0 || paidCount > 0) {
            fragment.isFirstLoad = false
        }

        // Search stays enabled only while no void invoice is selected.
        fragment.isSearchEnabled = voidCount == 0

        if (voidCount == 0 && paidCount == 0) {
            fragment.bottomSortStrOrderAscending = true
        }

        // The position is passed on as a string, and only when the fragment tracks it.
        if (fragment.isPositionTracked) {
            fragment.updateSelectedPosition(position.toString())
        }
    }

    /**
     * Rebuilds the selection from scratch for a select-all or clear-all. Fresh lists are assigned
     * rather than cleared, so any holder of an old list reference keeps its previous contents.
     */
    override fun onSelectionChanged(
        selectAll: Boolean,
        items: ArrayList<BillingDetails>
    ) {
        fragment.selectedBilllist = ArrayList()
        fragment.selectedIds = ArrayList()

        if (selectAll) {
            // Every item is marked ready before collecting names, so the filter on the next line
            // picks up all items.
            items.filter { !it.isReady }.forEach { it.isReady = true }
            fragment.selectedIds.addAll(items.filter { it.isReady }.map { it.name })
            if (fragment.invoiceType == 1 && fragment.screenType == 7) {
                fragment.selectedBilllist.addAll(items.filter { it.isReady })
            }
        } else {
            items.filter { it.isReady }.forEach { it.isReady = false }
        }

        // Same baseline and status rules as a single toggle. Unlike a single toggle, this path
        // leaves isSearchEnabled unchanged and does not apply the void-or-paid rule to
        // isFirstLoad.
        fragment.isSelectAll = false
        fragment.isNewSearch = false
        fragment.isSelectAllItem = false
        fragment.bottomSortStrOrderAscending = false
        fragment.isFirstLoad = true

        val selectedInvoices =
            fragment.invoiceListingAdapter.invoices.filter { it.name in fragment.selectedIds }

        val draftCount = selectedInvoices.count { it.status == fragment.resources.getString(R.string.draft) }
        val sentCount = selectedInvoices.count { it.status == fragment.resources.getString(R.string.menu_sent) }
        val voidCount = selectedInvoices.count { it.status == fragment.resources.getString(R.string.void_status) }
        val paidCount = selectedInvoices.count { it.status == fragment.resources.getString(R.string.paid) }

        // When the selection is cleared, the size is 0 and every count is 0, so each equality rule
        // here holds.
        if (draftCount == fragment.selectedIds.size) {
            fragment.isSelectAll = true
            fragment.isSelectAllItem = true
            fragment.isFirstLoad = true
        }

        if (sentCount == fragment.selectedIds.size) {
            fragment.isNewSearch = true
            fragment.isSelectAllItem = true
            fragment.isFirstLoad = true
        }

        if (voidCount == fragment.selectedIds.size) {
            fragment.isFirstLoad = false
            fragment.isNewSearch = true
        }

        if (draftCount + sentCount == fragment.selectedIds.size) {
            fragment.isFirstLoad = true
            fragment.isSelectAllItem = true
        }

        if (sentCount + voidCount == fragment.selectedIds.size && voidCount > 0) {
            fragment.isFirstLoad = false
            fragment.isNewSearch = true
        }

        if (draftCount + voidCount == fragment.selectedIds.size && voidCount > 0) {
            fragment.isFirstLoad = false
        }

        if (voidCount == 0 && paidCount == 0) {
            fragment.bottomSortStrOrderAscending = true
        }

        fragment.invoiceListingAdapter.setSelectedKeys(fragment.selectedIds)

        // The refresh is posted to the UI thread because notifyDataSetChanged must run on the main
        // thread. If the fragment is detached, activity is null and the !! throws.
        fragment.activity!!.runOnUiThread {
            refreshAdapter()
        }
    }



    /**
     * Handles a button on one row. The selection is replaced by that single invoice first, so the
     * dialogs below act on it alone.
     */
    override fun onItemAction(
        buttonPosition: Int,
        parcelableInvoiceDetail: BillingDetails,
        view: View
    ) {
        fragment.selectedIds = ArrayList()
        fragment.selectedIds.add(parcelableInvoiceDetail.name)

        when (buttonPosition) {

            // Button 0 in the trash view is permanently gated behind premium, while elsewhere it
            // runs without that check. The two callbacks differ in order: trash refreshes before
            // dismissing progress and also hides the footer.
            0 -> {
                if (fragment.menu_title ==
                    fragment.getString(R.string.menu_trash)
                ) {

                    if (AllFunction.isPremiumUser()) {
                        // The wait message is stored where the dialog's progress display can read
                        // it. It falls back to English when no translated key is saved.
                        AppConstants.pendingMessage =
                            fragment.preferences.getString(
                                "PleaseWaitMsg",
                                "Please Wait..."
                            )

                        ConfirmDialog(
                            fragment.requireActivity(),
                            8,
                            0,
                            fragment.selectedIds
                        ) {
                            fragment.refreshInvoiceList()
                            dismissProgress()
                            fragment.showFooter(false, true)
                        }
                    } else {
                        fragment.upgradeAlert()
                    }
                } else {

                    AppConstants.pendingMessage =
                        fragment.preferences.getString(
                            "PleaseWaitMsg",
                            "Please Wait..."
                        )

                    ConfirmDialog(
                        fragment.requireActivity(),
                        0,
                        0,
                        fragment.selectedIds
                    ) {
                        dismissProgress()
                        fragment.refreshInvoiceList()
                    }
                }
            }

            1 -> {
                if (fragment.menu_title ==
                    fragment.getString(R.string.menu_trash)
                ) {

                    // In the trash view, button 1 restores the invoice, which counts against the
                    // invoice limit, so it is checked before the dialog opens.
                    if (!AllFunction.checkLimit(
                            fragment.requireActivity(),
                            0,
                            0,
                            "invoice_limit"
                        )
                    ) {
                        fragment.upgradeAlert()
                    } else {
                        ConfirmDialog(
                            fragment.requireActivity(),
                            7,
                            0,
                            fragment.selectedIds
                        ) {
                            fragment.refreshInvoiceList()
                            dismissProgress()
                        }
                    }

                } else {

                    val isEmailVerified =
                        fragment.preferences.getBoolean(
                            "email_verified",
                            ApiConstants.DEFAULT_VERIFY_EMAIL
                        )

                    // Checks run in order: the email must be verified, then the invoice limit,
                    // then the network. Only when all three pass are storage permissions
                    // requested.
                    when {

                        !isEmailVerified -> {
                            fragment.showUnverifiedEmailAlert()
                        }

                        !AllFunction.checkLimit(
                            fragment.requireActivity(),
                            0,
                            0,
                            "invoice_limit"
                        ) -> {
                            fragment.upgradeAlert()
                        }

                        AllFunction.isNetworkAvailable(fragment.requireActivity()) -> {

                            // permissionRequested tells handleActivityResult which action to
                            // resume after request 1333 returns. Here the value is 0, and button 3
                            // uses 2 for the same request code.
                            fragment.permissionRequested = 0

                            val intent = Intent(
                                fragment.requireActivity(),
                                PermissionChecker::class.java
                            )
                            intent.putExtra(
                                "requestPermission",
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            )

                            // The launch is skipped silently when activityResultHelper is null.
                            fragment.activityResultHelper?.launch(1333, intent) { resultCode, data ->
                                fragment.handleActivityResult(1333, resultCode, data)
                            }
                        }

                        else -> {

                            fragment.alertDialogUtil.showAlert(
                                fragment.requireActivity(),
                                fragment.preferences.getString(
                                    "AlertKey",
                                    "Alert"
                                ),
                                fragment.preferences.getString(
                                    "NetworkErrorKeyMessage",
                                    "The Internet connection not available."
                                ),
                                fragment.preferences.getString(
                                    "OkeyKey",
                                    "OK"
                                ),
                                "no",
                                false,
                                false,
                                "no",
                                DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() },
                                null,
                                null,
                                false
                            )
                        }
                    }
                }
            }

            2 -> {
                fragment.bottomMenu(view, parcelableInvoiceDetail)
            }

            // prepareAction runs before the limit check, so its effect on selectedActionType
            // applies even when the upgrade alert is shown.
            3 -> {
                searchTask.prepareAction()

                if (!AllFunction.checkLimit(
                        fragment.requireActivity(), 0, 0, "invoice_limit")
                ) {
                    fragment.upgradeAlert()
                } else if (fragment.selectedActionType == 0) {

                    if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {

                        fragment.permissionRequested = 2

                        val intent = Intent(
                            fragment.requireActivity(),
                            PermissionChecker::class.java
                        )
                        intent.putExtra(
                            "requestPermission",
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )

                        fragment.activityResultHelper?.launch(1333, intent) { resultCode, data ->
                            fragment.handleActivityResult(1333, resultCode, data)
                        }

                    } else {
                        fragment.alertDialogUtil.showAlert(
                            fragment.requireActivity(),
                            fragment.preferences.getString(
                                "AlertKey",
                                "Alert"
                            ),
                            fragment.preferences.getString(
                                "NetworkErrorKeyMessage",
                                "The Internet connection not available."
                            ),
                            fragment.preferences.getString(
                                "OkeyKey",
                                "OK"
                            ),
                            "no",
                            false,
                            false,
                            "no",
                            DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() },
                            null,
                            null,
                            false
                        )
                    }
                } else if (fragment.selectedActionType == 1) {

                    val intent = Intent(
                        fragment.requireActivity(),
                        PermissionChecker::class.java
                    )
                    intent.putExtra(
                        "requestPermission",
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
                    )

                    // Request code 9999 asks only for coarse location. The confirm dialog opens
                    // only when the permission screen returns RESULT_OK.
                    fragment.activityResultHelper?.launch(9999, intent) { resultCode, _ ->
                        if (resultCode == Activity.RESULT_OK) {
                            ConfirmDialog(
                                fragment.requireActivity(),
                                10,
                                0,
                                fragment.selectedIds
                            ) {
                                // Show and clear any message left by the action
                                if (!AppConstants.pendingMessage.equals("", true)) {
                                    fragment.requireActivity().runOnUiThread {
                                        Toast.makeText(
                                            fragment.requireActivity(),
                                            AppConstants.pendingMessage!!,
                                            Toast.LENGTH_SHORT
                                        ).show()

                                        // The message is cleared inside the UI-thread block, after
                                        // the toast is built, so the text is read before it is
                                        // emptied and is shown only once.
                                        AppConstants.pendingMessage = ""
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
