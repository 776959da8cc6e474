/*
 * Three listeners turn row events from the estimate, expense and invoice list adapters into
 * changes on InvoiceListFragment. Each listener keeps the fragment's shared selection list of row
 * keys, copies it into per-item flags and the adapter's selected keys, and resyncs the footer
 * checkbox with its listener detached. A row click either selects the row in place (landscape on a
 * TabletActivity tablet) or opens the fragment's status prompt. Swipe and button actions first
 * narrow the selection to that single row. Some actions then check the trash menu, pro or limit
 * status, email verification and network before opening a confirm dialog whose callback refreshes
 * the list, or before launching PermissionChecker with the result passed back to
 * forwardActivityResult.
 */
package com.evdedor.Invoice

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.Toast
import adapters2.EstimateDetailAdapter
import adapters2.ExpenseListAdapter
import adapters2.InvoiceListAdapter
import app.analytics.Analytics
import app.analytics.ApiConstants
import com.evdedor.Activity.TabletActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.classes.CompanyInfo
import com.evdedor.classes.InvoiceRecord
import com.evdedor.miandroid.R
import constants.AppConstants

// Handles clicks, selection and swipe actions of the estimate list.
class EstimateListListener(private val fragment: InvoiceListFragment) : EstimateDetailAdapter.ActionListener {
    /**
     * Selects the row in place only when three things hold: a tablet device, a TabletActivity host
     * and landscape orientation. In that case the row's companyCode becomes the primary module,
     * the adapter's selected key is set from getTaxLabel(), and onStatusChangeRequested is called
     * with 2. In every other case control falls through to showStatusPrompt with the same row and
     * 2.
     */
    override fun onItemClicked(position: Int) {
        if (AllFunction.isTabletDevice(fragment.requireActivity())) {
            if (fragment.requireActivity() is TabletActivity) {
                // Orientation is read at click time, so the same row takes different paths before
                // and after a rotation.
                val orientation: Int = fragment.resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Position must index the adapter's current
                    // items, or the lookup throws.
                    fragment.setPrimaryModule(fragment.getEstimatePoAdapter().items[position].companyCode)
                    fragment.getEstimatePoAdapter().setSelectedPk(fragment.getTaxLabel())
                    fragment.onStatusChangeRequested(fragment.getTaxLabel(), 2)
                    // Returning here keeps the status prompt below from also opening for the
                    // in-place selection.
                    return
                }
            }
        }
        // Unlike the invoice listener, this path does not check the position, so a negative or
        // stale index throws from the list lookup.
        fragment.showStatusPrompt(fragment.getEstimatePoAdapter().items[position].companyCode, 2)
    }

    /**
     * Toggles pk in the shared selection. For example, with [A], a click on A leaves [] and a
     * click on B gives [A, B]. Because a pk is added only when it is absent, this path never
     * stores a duplicate.
     */
    override fun onCheckChanged(pk: String, position: Int) {
        if (fragment.getSelectedIds().contains(pk)) {
            fragment.getSelectedIds().remove(pk)
        } else {
            fragment.getSelectedIds().add(pk)
        }
        // Every list item with this code gets the same isEnabled value as the selection, including
        // repeated codes.
        fragment.getInvoiceList()
            .filter { it.companyCode == pk }
            .forEach{ it.isEnabled = fragment.getSelectedIds().contains(pk) }
        // Passes the whole selection and the clicked position so the adapter can refresh that row.
        fragment.getEstimatePoAdapter()
            .setMultipleSelectionPkAndRefresh(
                fragment.getSelectedIds(),
                position
            )
        // The fragment is the checkbox's listener, so the listener is detached while isChecked is
        // set in code and reattached afterwards. Otherwise the programmatic change would trigger
        // the fragment's select-all handling.
        fragment.getFooterCheckbox().setOnCheckedChangeListener(null)
        // The comparison uses counts only. For example, 3 selected out of 3 listed checks the box,
        // and 2 out of 3 clears it.
        fragment.getFooterCheckbox().isChecked = fragment.getSelectedIds().size == fragment.getInvoiceList().size
        fragment.getFooterCheckbox().setOnCheckedChangeListener(fragment)
        // The flag starts true and is cleared by the first selected adapter row whose contactName
        // equals the invoiced string. For example, selecting an invoiced row A together with B
        // leaves it false.
        fragment.setSelectAll(true)
        for (i in 0 until fragment.getEstimatePoAdapter().items.size) {
            if (fragment.getSelectedIds().contains(fragment.getEstimatePoAdapter().items[i].companyCode)) {
                if (fragment.getEstimatePoAdapter().items[i].contactName == fragment.resources.getString(
                        R.string.invoiced
                    )
                ) {
                    fragment.setSelectAll(false)
                    break
                }
            }
        }

        // A search query is cleared only when no selected row is invoiced.
        if (fragment.isSelectAll()) {
            fragment.setSearchQuery("")
        }
    }

    /**
     * Rebuilds the selection from scratch. Selecting marks every item enabled and collects all
     * their codes. Deselecting clears every enabled flag and leaves the new selection list empty.
     */
    override fun onSelectionChanged(isSelected: Boolean, items: ArrayList<CompanyInfo>) {
        fragment.setSelectedIds(ArrayList())
        if (isSelected) {
            items
                .filterNot { it.isEnabled }
                .forEach { it.isEnabled = isSelected }
            // By this point every item is enabled, so every code in items is added, and repeated
            // codes are added more than once.
            fragment.getSelectedIds().addAll(
            items.filter { it.isEnabled }
                .map { it.companyCode }
            )
        } else {
            items
                .filter { it.isEnabled }
                .forEach { it.isEnabled = isSelected }
        }
        // This loop only clears selectAll. It does not reset the flag to true first, so when no
        // enabled row is invoiced the flag keeps its earlier value.
        for (i in 0 until fragment.getEstimatePoAdapter().items.size) {
            if (fragment.getEstimatePoAdapter().items[i].isEnabled) {
                if (fragment.getEstimatePoAdapter().items[i].contactName == fragment.resources.getString(
                        R.string.invoiced
                    )
                ) {
                    fragment.setSelectAll(false)
                    break
                }
            }
        }
        // Adapter keys are replaced and the whole list is redrawn, not a single row.
        fragment.getEstimatePoAdapter().setMultipleSelectionPk(fragment.getSelectedIds())
        fragment.getEstimatePoAdapter().notifyDataSetChanged()
    }

    /**
     * Narrows the selection to the swiped row alone, so the dialog or permission flow below acts
     * on exactly one code.
     */
    override fun onSwipeAction(
        action: Int,
        parcelableEstimateDetail: CompanyInfo,
        view: View
    ) {
        fragment.setSelectedIds(ArrayList())
        fragment.getSelectedIds().add(parcelableEstimateDetail.companyCode)

        when (action) {
            0 -> {
                // In the trash view, action 0 requires isProUser, passes a different mode
                // argument, and also calls showOptions(false, true) in its callback. Outside trash
                // the dialog opens with no account check.
                if (fragment.getMenuTitle() == fragment.resources.getString(R.string.menu_trash)) {
                    if (AllFunction.isProUser()) {
                        ConfirmActionDialog(
                            fragment.requireActivity(),
                            0,
                            7,
                            0,
                            fragment.getSelectedIds(),
                            parcelableEstimateDetail.alternatePhone,
                        ) {
                            fragment.refreshList()
                            AllFunction.notifyDataChanged(fragment.requireActivity())
                            fragment.showOptions(false, true)
                        }
                    } else {
                        fragment.showUpgradeAlert()
                    }
                } else {
                    ConfirmActionDialog(
                        fragment.requireActivity(),
                        0,
                        0,
                        0,
                        fragment.getSelectedIds(),
                        parcelableEstimateDetail.alternatePhone,
                    ) {
                        fragment.refreshList()
                        AllFunction.notifyDataChanged(fragment.requireActivity())
                    }
                }
            }

            // In trash, action 1 checks only the estimate limit. Outside trash it checks, in
            // order, email verification, the estimate limit and the network, and the first check
            // that fails shows its own alert.
            1 -> {
                if (fragment.getMenuTitle() == fragment.resources.getString(R.string.menu_trash)) {
                    if (AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "estimate_limit")) {
                        ConfirmActionDialog(
                            fragment.requireActivity(),
                            0,
                            8,
                            0,
                            fragment.getSelectedIds(),
                            "",
                        ) {
                            fragment.refreshList()
                            AllFunction.notifyDataChanged(fragment.requireActivity())
                        }
                    } else {
                        fragment.showUpgradeAlert()
                    }
                } else {
                    if (fragment.getPreferences().getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                        if (AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "estimate_limit")) {
                            if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                                // This stored 0 is what sets this launch apart from action 2,
                                // which stores 2 but uses the same request code 1333 and the same
                                // forwarding.
                                fragment.setPermissionRequested(0)
                                val permIntent = Intent(fragment.requireActivity(), PermissionChecker::class.java)
                                permIntent.putExtra("requestPermission",
                                    arrayOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                )
                                // When activityLauncher is null, nothing launches and no alert is
                                // shown.
                                fragment.activityLauncher?.launch(
                                    1333,
                                    permIntent
                                ) { resultCode, data ->
                                    fragment.forwardActivityResult(1333, resultCode, data)
                                }

                            } else {
                                // Alert texts come from preferences, with English defaults. The OK
                                // button only cancels the dialog.
                                fragment.getAllFunction().showNetworkAlert(
                                    fragment.requireActivity(),
                                    fragment.getPreferences().getString("AlertKey", "Alert"),
                                    fragment.getPreferences().getString(
                                        "NetworkErrorKeyMessage",
                                        "The Internet connection not available."
                                    ),
                                    fragment.getPreferences().getString("OkeyKey", "OK"),
                                    "no",
                                    false, false, "no",
                                    { dialog, _ ->
                                        dialog.cancel()
                                    }, null, null,
                                    false
                                )
                            }
                        } else {
                            fragment.showUpgradeAlert()
                        }
                    } else {
                        fragment.showUnverifiedAccountAlert()
                    }
                }

            }

            // Action 2 has no trash-menu check. It runs the same three checks as action 1 outside
            // trash, in the same order.
            2 -> {
                if (fragment.getPreferences().getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                    if (AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "estimate_limit")) {
                        if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                            // Stores 2 before the launch, so the forwarded 1333 result can be told
                            // apart from action 1's launch.
                            fragment.setPermissionRequested(2)
                            val permIntent = Intent(fragment.requireActivity(), PermissionChecker::class.java)
                            permIntent.putExtra("requestPermission",
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            )
                            fragment.activityLauncher?.launch(
                                1333,
                                permIntent
                            ) { resultCode, data ->
                                fragment.forwardActivityResult(1333, resultCode, data)
                            }
                        } else {
                            fragment.getAllFunction().showNetworkAlert(
                                fragment.requireActivity(), fragment.getPreferences().getString("AlertKey", "Alert"),
                                fragment.getPreferences().getString(
                                    "NetworkErrorKeyMessage",
                                    "The Internet connection not available."
                                ), fragment.getPreferences().getString("OkeyKey", "OK"), "no", false,
                                false, "no", { dialog, _ -> dialog.cancel() }, null,
                                null,
                                false
                            )

                        }
                    } else {
                        fragment.showUpgradeAlert()
                    }
                } else {
                    fragment.showUnverifiedAccountAlert()
                }
            }
        }
    }
}

// Handles clicks, selection and swipe actions of the expense list.
class ExpenseListListener(private val fragment: InvoiceListFragment) : ExpenseListAdapter.ItemActionListener {

    /**
     * Follows the estimate click logic, but reads displayedExpenses by code and passes 11 instead
     * of 2.
     */
    override fun onItemClick(position: Int) {
        if (AllFunction.isTabletDevice(fragment.requireActivity())) {
            if (fragment.requireActivity() is TabletActivity) {
                val orientation: Int = fragment.resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    fragment.setPrimaryModule(fragment.getExpenseListingAdapter().displayedExpenses[position].code)
                    fragment.getExpenseListingAdapter().selectedPk = fragment.getTaxLabel()

                    fragment.onStatusChangeRequested(fragment.getTaxLabel(), 11)
                    return
                }
            }
        }
        fragment.showStatusPrompt(fragment.getExpenseListingAdapter().displayedExpenses[position].code, 11)
    }

    /**
     * Toggles pk in the shared selection. Here the footer checkbox is synced before the item
     * flags, which has no effect on the result because the footer depends only on list sizes.
     */
    override fun onItemSelected(pk: String, position: Int) {
        if (fragment.getSelectedIds().contains(pk)) {
            fragment.getSelectedIds().remove(pk)
        } else {
            fragment.getSelectedIds().add(pk)
        }
        fragment.getFooterCheckbox().setOnCheckedChangeListener(null)
        fragment.getFooterCheckbox()
            .setChecked(fragment.getSelectedIds().size == fragment.getParcelableExpenseDetailArrayList().size)
        fragment.getFooterCheckbox().setOnCheckedChangeListener(fragment)
        fragment.getParcelableExpenseDetailArrayList()
            .filter { it.code == pk }
            .forEach { it.selected = fragment.getSelectedIds().contains(pk) }

        fragment.getExpenseListingAdapter().setSelectedKeysAndNotify(
            fragment.getSelectedIds(),
            position
        )
        // This listener never sets isSelectAll, so whether the query is cleared depends on the
        // value left by other code.
        if (fragment.isSelectAll()) {
            fragment.setSearchQuery("")
        }
    }

    /**
     * Works like the estimate select-all, but has no invoiced-row check and no footer update.
     */
    override fun onSelectAllChanged(isSelected: Boolean, items: ArrayList<InvoiceRecord>) {
        fragment.setSelectedIds(ArrayList())
        if (isSelected) {
            items
                .filterNot { it.selected }
                .forEach { it.selected = isSelected }
            fragment.getSelectedIds().addAll(
                items.filter { it.selected }
                    .map { it.code })
        } else {
            items
                .filter { it.selected }
                .forEach { it.selected = isSelected }
        }
        fragment.getExpenseListingAdapter().selectedKeys = fragment.getSelectedIds()
        fragment.getExpenseListingAdapter().notifyDataSetChanged()
    }

    /**
     * Replaces the selection with this row's code. Each button type then opens a
     * ConfirmDeleteDialog with its own mode argument, and types 0 and 1 refresh the list in their
     * callbacks.
     */
    override fun onItemButtonClicked(
        type: Int,
        parcelableExpenseDetail: InvoiceRecord,
        view: View
    ) {
        fragment.setSelectedIds(ArrayList())
        fragment.getSelectedIds().add(parcelableExpenseDetail.code)
        when (type) {
            0 -> {
                // A row whose currency field is the string "deleted" takes the gated branch. It
                // passes if the expense limit check succeeds or the user is a pro user, and the
                // count argument is the selection size, which is 1 here.
                if (parcelableExpenseDetail.currency == "deleted") {
                    if (AllFunction.isWithinLimit(fragment.requireActivity(), 0, fragment.getSelectedIds().size, "expense_limit")
                        || AllFunction.isProUser()
                    ) {
                        ConfirmDeleteDialog(
                            fragment.requireActivity(),
                            1,
                            fragment.getSelectedIds()
                        ) {
                            AllFunction.notifyDataChanged(fragment.requireActivity())
                            fragment.refreshList()
                            fragment.showOptions(false, true)
                        }
                    } else {
                        fragment.showUpgradeAlert()
                    }
                } else {
                    // For other rows, type 0 opens the dialog with no limit or account check.
                    ConfirmDeleteDialog(fragment.requireActivity(), 0, fragment.getSelectedIds())
                    {
                        AllFunction.notifyDataChanged(fragment.requireActivity())
                        fragment.refreshList()
                    }
                }
            }

            1 -> {
                // Type 1 checks the expense limit whatever the row's currency value is.
                if (AllFunction.isWithinLimit(fragment.requireActivity(), 0, fragment.getSelectedIds().size, "expense_limit")) {
                    ConfirmDeleteDialog(fragment.requireActivity(), 2, fragment.getSelectedIds())
                    {
                        AllFunction.notifyDataChanged(fragment.requireActivity())
                        fragment.refreshList()
                    }
                } else {
                    fragment.showUpgradeAlert()
                }
            }

            2 -> {
                // Type 2 does nothing at all for rows marked "deleted". For other rows it checks
                // the invoice limit with a count of 1.
                if (parcelableExpenseDetail.currency != "deleted") {
                    if (AllFunction.isWithinLimit(fragment.requireActivity(), 0, 1, "invoice_limit")) {
                        // The analytics event is logged before the dialog opens, so it is recorded
                        // even if the dialog is then dismissed.
                        AllFunction.logEvent(
                            fragment.requireActivity(),
                            Analytics.AnalyticsEvents.convertToInvoiceEvent()
                        )
                        // Builds a separate one-item list, which holds the same single code as the
                        // shared selection at this point.
                        val ids = ArrayList<String>()
                        ids.add(parcelableExpenseDetail.code)
                        ConfirmDeleteDialog(fragment.requireActivity(), 4, ids)
                        {
                            // Unlike types 0 and 1, this callback does not call refreshList.
                            AllFunction.notifyDataChanged(fragment.requireActivity())
                        }
                    } else {
                        fragment.showUpgradeAlert()
                    }
                }
            }
        }
    }


}

// Handles clicks, selection and row actions of the invoice list.
class BillingListListener(
    private val fragment: InvoiceListFragment,
    private val printActionPicker: InvoiceListFragment.PrintActionPicker,
) : InvoiceListAdapter.InvoiceListener {

    /* -------- Common helpers -------- */

    private fun refreshAdapter() {
        // Redraws every row. Selection changes use this because they can affect any number of
        // rows.
        fragment.invoiceListingAdapter.notifyDataSetChanged()
    }

    private fun dismissProgress() {
        // Dialog callbacks call this after refreshing or with the refresh, depending on the
        // branch.
        AllFunction.dismissProgress(fragment.requireActivity())
    }

    /**
     * The tablet test is a single expression built from isTablet rather than isTabletDevice.
     * Negative positions are ignored on both branches, so a click that reports -1 does nothing.
     */
    override fun onItemClick(position: Int) {
        val isTablet = AllFunction.isTablet(fragment.requireActivity()) &&
                fragment.requireActivity() is TabletActivity &&
                fragment.resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE


        if (isTablet) {
            // Only the lower bound is checked, so a position past the end of getInvoices() would
            // still throw.
            if (position >= 0) {
                // The primary module is written and then read back for both the adapter's selected
                // key and the status change call with 1.
                fragment.primaryModule = fragment.invoiceListingAdapter.getInvoices()[position].name
                fragment.invoiceListingAdapter.setSelectedPk(fragment.primaryModule)
                fragment.onStatusChangeRequested(fragment.primaryModule, 1)
            }
        } else {
            if (position >= 0) {
                fragment.showStatusPrompt(fragment.invoiceListingAdapter.getInvoices()[position].name, 1)
            }
        }
    }

    /**
     * Toggles pk in selectedIds, syncs isReady on matching items, and updates the adapter. It then
     * recomputes the fragment's status flags from the statuses of the selected invoices.
     */
    override fun onCheckChanged(pk: String, position: Int) {
        // --- Update selection list ---
        if (pk in fragment.selectedIds) {
            fragment.selectedIds.remove(pk)
        } else {
            fragment.selectedIds.add(pk)
        }

        // --- Sync adapter data ---
        fragment.parcelableInvoiceDetailArrayList
            .filter { it.name == pk }
            .forEach { it.isReady = pk in fragment.selectedIds }

        // The adapter is updated before the flags below are recomputed, and the flags do not
        // trigger another refresh here.
        fragment.invoiceListingAdapter.updateSelectedKeys(fragment.selectedIds, position)

        // --- Toggle the invoice in the selected bill list ---
        if (fragment.invoiceType == 1 && fragment.screenType == 7) {
            // On this screen, selectedBills mirrors selectedIds as whole invoice objects. An
            // invoice that is already present is removed, and otherwise it is taken from the
            // adapter's current list.
            val index = fragment.selectedBills.indexOfFirst { it.name == pk }

            // When pk is not in the adapter's current list, nothing is added. When several
            // invoices share that name, all of them are added.
            if (index != -1) fragment.selectedBills.removeAt(index)
            else fragment.selectedBills.addAll(
                fragment.invoiceListingAdapter.getInvoices().filter { it.name == pk }
            )
        }

        // --- Reset states ---
        fragment.isSelectAll = false
        fragment.isNewSearch = false
        fragment.selectAllItems = false
        fragment.sortAscending = false
        // These five lines set the baseline the rules below work from: isSelectAll, isNewSearch,
        // selectAllItems and sortAscending false, and isFirstLoad true.
        fragment.isFirstLoad = true

        // --- Update footer checkbox state without triggering its listener ---
        fragment.footerCheckbox.setOnCheckedChangeListener(null)
        // The listener is detached so that setting the state here does not trigger the fragment's
        // select-all handler. The box is checked when the selection size equals the size of the
        // invoice list.
        fragment.footerCheckbox.isChecked =
            fragment.selectedIds.size == fragment.parcelableInvoiceDetailArrayList.size
        fragment.footerCheckbox.setOnCheckedChangeListener(fragment)

        // --- Validate status rules ---
        val selectedInvoices =
            fragment.invoiceListingAdapter.getInvoices().filter { it.name in fragment.selectedIds }

        // Statuses are matched by comparing numberPrefix with localized strings. Only invoices in
        // the adapter's current list are counted, while the rules compare against the full size of
        // selectedIds.
        val draftCount = selectedInvoices.count { it.numberPrefix == fragment.resources.getString(R.string.draft) }
        val sentCount = selectedInvoices.count { it.numberPrefix == fragment.resources.getString(R.string.menu_sent) }
        val voidCount = selectedInvoices.count { it.numberPrefix == fragment.resources.getString(R.string.void_status) }
        val paidCount = selectedInvoices.count { it.numberPrefix == fragment.resources.getString(R.string.paid) }

        // The rules run in order, and a later one can overwrite an earlier one. For example, 2
        // drafts and 1 sent out of 3: only the draft-plus-sent rule matches, which sets
        // isFirstLoad and selectAllItems to true, and sortAscending also becomes true.
        if (draftCount == fragment.selectedIds.size) {
            fragment.isSelectAll = true
            fragment.selectAllItems = true
            fragment.isFirstLoad = true
        }

        if (sentCount == fragment.selectedIds.size) {
            fragment.isNewSearch = true
            fragment.selectAllItems = true
            fragment.isFirstLoad = true
        }

        // With an empty selection every count is 0, so this rule, the draft rule and the sent rule
        // all match. The draft-plus-sent rule then sets isFirstLoad back to true, and all six
        // flags end up true.
        if (voidCount == fragment.selectedIds.size) {
            fragment.isFirstLoad = false
            fragment.isNewSearch = true
        }

        // This rule comes after the void-only rule, so it can restore isFirstLoad to true when the
        // selection has no voids.
        if (draftCount + sentCount == fragment.selectedIds.size) {
            fragment.isFirstLoad = true
            fragment.selectAllItems = true
        }

        // The voidCount > 0 guard stops an all-sent selection from losing isFirstLoad here.
        if (sentCount + voidCount == fragment.selectedIds.size && voidCount > 0) {
            fragment.isFirstLoad = false
            fragment.isNewSearch = true
        }

        if (draftCount + voidCount == fragment.selectedIds.size && voidCount > 0) {
            fragment.isFirstLoad = false
        }

        // No later line sets isFirstLoad, so any void or paid invoice in the selection leaves it
        // false. For example, 1 draft and 1 paid end with everything false except isSearchEnabled.
        if (voidCount > 0 || paidCount > 0) {
            fragment.isFirstLoad = false
        }

        // Search stays enabled only while no void invoice is selected. With two voids, for
        // example, this sets false and sortAscending stays false.
        fragment.isSearchEnabled = voidCount == 0

        if (voidCount == 0 && paidCount == 0) {
            fragment.sortAscending = true
        }

        // The position is passed as text, and only when position tracking is turned on.
        if (fragment.isPositionTracked) {
            fragment.updateSelectedPosition(position.toString())
        }
    }

    /**
     * Replaces both selectedBills and selectedIds with new lists, then applies the same flag rules
     * as a single toggle.
     */
    override fun onSelectionChanged(
        selectAll: Boolean,
        items: ArrayList<BillingDetails>
    ) {
        fragment.selectedBills = ArrayList()
        fragment.selectedIds = ArrayList()

        if (selectAll) {
            // Every item ends up ready, so every name is collected. selectedBills is filled only
            // on invoice type 1 with screen type 7.
            items.filter { !it.isReady }.forEach { it.isReady = true }
            fragment.selectedIds.addAll(items.filter { it.isReady }.map { it.name })
            if (fragment.invoiceType == 1 && fragment.screenType == 7) {
                fragment.selectedBills.addAll(items.filter { it.isReady })
            }
        } else {
            // Deselecting leaves both new lists empty. The flag rules then see the empty-selection
            // case, and all six flags end true.
            items.filter { it.isReady }.forEach { it.isReady = false }
        }

        // Same baseline and status rules as a single toggle.
        fragment.isSelectAll = false
        fragment.isNewSearch = false
        fragment.selectAllItems = false
        fragment.sortAscending = false
        fragment.isFirstLoad = true

        val selectedInvoices =
            fragment.invoiceListingAdapter.getInvoices().filter { it.name in fragment.selectedIds }

        val draftCount = selectedInvoices.count { it.numberPrefix == fragment.resources.getString(R.string.draft) }
        val sentCount = selectedInvoices.count { it.numberPrefix == fragment.resources.getString(R.string.menu_sent) }
        val voidCount = selectedInvoices.count { it.numberPrefix == fragment.resources.getString(R.string.void_status) }
        val paidCount = selectedInvoices.count { it.numberPrefix == fragment.resources.getString(R.string.paid) }

        if (draftCount == fragment.selectedIds.size) {
            fragment.isSelectAll = true
            fragment.selectAllItems = true
            fragment.isFirstLoad = true
        }

        if (sentCount == fragment.selectedIds.size) {
            fragment.isNewSearch = true
            fragment.selectAllItems = true
            fragment.isFirstLoad = true
        }

        if (voidCount == fragment.selectedIds.size) {
            fragment.isFirstLoad = false
            fragment.isNewSearch = true
        }

        if (draftCount + sentCount == fragment.selectedIds.size) {
            fragment.isFirstLoad = true
            fragment.selectAllItems = true
        }

        if (sentCount + voidCount == fragment.selectedIds.size && voidCount > 0) {
            fragment.isFirstLoad = false
            fragment.isNewSearch = true
        }

        if (draftCount + voidCount == fragment.selectedIds.size && voidCount > 0) {
            fragment.isFirstLoad = false
        }

        if (voidCount > 0 || paidCount > 0) {
            fragment.isFirstLoad = false
        }

        fragment.isSearchEnabled = voidCount == 0

        if (voidCount == 0 && paidCount == 0) {
            fragment.sortAscending = true
        }

        // The keys are set first, and the redraw is posted to the UI thread. fragment.activity!!
        // requires the fragment to still be attached.
        fragment.invoiceListingAdapter.setSelectedKeys(fragment.selectedIds)

        fragment.activity!!.runOnUiThread {
            refreshAdapter()
        }
    }



    /**
     * Narrows selectedIds to this invoice before any button handling. Buttons 0 and 1 open confirm
     * dialogs or the permission flow, 2 opens a popup menu and 3 runs the picker-driven action.
     */
    override fun onItemAction(
        buttonPosition: Int,
        parcelableInvoiceDetail: BillingDetails,
        view: View
    ) {
        fragment.selectedIds = ArrayList()
        fragment.selectedIds.add(parcelableInvoiceDetail.name)

        when (buttonPosition) {

            0 -> {
                if (fragment.menuTitle ==
                    fragment.getString(R.string.menu_trash)
                ) {

                    // Deleting from trash requires isPremiumUser. The wait message is stored in
                    // the shared pendingMessage slot before the dialog opens.
                    if (AllFunction.isPremiumUser()) {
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
                            fragment.refreshList()
                            dismissProgress()
                            fragment.showOptions(false, true)
                        }
                    } else {
                        fragment.showUpgradeAlert()
                    }
                } else {

                    AppConstants.pendingMessage =
                        fragment.preferences.getString(
                            "PleaseWaitMsg",
                            "Please Wait..."
                        )

                    // Outside trash there is no account check. The callback dismisses progress
                    // before refreshing, which is the reverse of the trash branch.
                    ConfirmDialog(
                        fragment.requireActivity(),
                        0,
                        0,
                        fragment.selectedIds
                    ) {
                        dismissProgress()
                        fragment.refreshList()
                    }
                }
            }

            1 -> {
                if (fragment.menuTitle ==
                    fragment.getString(R.string.menu_trash)
                ) {

                    // In trash, restoring requires only the invoice limit check to pass.
                    if (!AllFunction.checkLimit(
                            fragment.requireActivity(),
                            0,
                            0,
                            "invoice_limit"
                        )
                    ) {
                        fragment.showUpgradeAlert()
                    } else {
                        ConfirmDialog(
                            fragment.requireActivity(),
                            7,
                            0,
                            fragment.selectedIds
                        ) {
                            fragment.refreshList()
                            dismissProgress()
                        }
                    }

                } else {

                    val isEmailVerified =
                        fragment.preferences.getBoolean(
                            "email_verified",
                            ApiConstants.DEFAULT_VERIFY_EMAIL
                        )

                    // The when branches run in order. An unverified account sees the verification
                    // alert even when it is also over the limit, and the network check runs only
                    // after both checks pass.
                    when {

                        !isEmailVerified -> {
                            fragment.showUnverifiedAccountAlert()
                        }

                        !AllFunction.checkLimit(
                            fragment.requireActivity(),
                            0,
                            0,
                            "invoice_limit"
                        ) -> {
                            fragment.showUpgradeAlert()
                        }

                        AllFunction.isNetworkAvailable(fragment.requireActivity()) -> {

                            // Stores 0 before the launch so the forwarded 1333 result can be told
                            // apart from button 3, which stores 2.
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

                            // The launch is skipped silently when activityLauncher is null.
                            fragment.activityLauncher?.launch(1333, intent) { resultCode, data ->
                                fragment.forwardActivityResult(1333, resultCode, data)
                            }
                        }

                        else -> {

                            fragment.allFunction.showAlert(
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
                // Only the selection change above happens before the popup, and no limit or
                // network check applies.
                fragment.showPopupMenu(view, parcelableInvoiceDetail)
            }

            3 -> {
                // prepareAction() runs before the limit check, and selectedActionType is read only
                // after it. Values other than 0 and 1 do nothing once the limit check passes.
                printActionPicker.prepareAction()

                if (!AllFunction.checkLimit(
                        fragment.requireActivity(), 0, 0, "invoice_limit")
                ) {
                    fragment.showUpgradeAlert()
                } else if (fragment.selectedActionType == 0) {

                    if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {

                        // This path has no email verification check, unlike button 1 outside
                        // trash.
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

                        fragment.activityLauncher?.launch(1333, intent) { resultCode, data ->
                            fragment.forwardActivityResult(1333, resultCode, data)
                        }

                    } else {
                        fragment.allFunction.showAlert(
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

                    // Action type 1 asks for coarse location with request code 9999. It handles
                    // the result inline here instead of forwarding it, and it has no network
                    // check.
                    val intent = Intent(
                        fragment.requireActivity(),
                        PermissionChecker::class.java
                    )
                    intent.putExtra(
                        "requestPermission",
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
                    )

                    fragment.activityLauncher?.launch(9999, intent) { resultCode, _ ->
                        if (resultCode == Activity.RESULT_OK) {
                            ConfirmDialog(
                                fragment.requireActivity(),
                                10,
                                0,
                                fragment.selectedIds
                            ) {
                                // Show and clear any message left by the action
                                if (!AppConstants.pendingMessage.equals("", true)) {
                                    // The toast is posted to the UI thread, and the message is
                                    // cleared inside the same runnable after it is shown, so the
                                    // next action starts with an empty slot.
                                    fragment.requireActivity().runOnUiThread {
                                        Toast.makeText(
                                            fragment.requireActivity(),
                                            AppConstants.pendingMessage!!,
                                            Toast.LENGTH_SHORT
                                        ).show()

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
