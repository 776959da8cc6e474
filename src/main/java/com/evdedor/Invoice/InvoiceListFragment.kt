package com.evdedor.Invoice

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import adapters2.EstimateDetailAdapter
import adapters2.ExpenseListAdapter
import app.analytics.Analytics
import app.analytics.ApiConstants
import com.evdedor.Activity.TabletActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyInfo
import com.evdedor.classes.InvoiceRecord
import com.evdedor.miandroid.R

// Handles clicks, selection and swipe actions of the estimate list.
class EstimateListListener(private val fragment: InvoiceListFragment) : EstimateDetailAdapter.ActionListener {
    override fun onItemClicked(position: Int) {
        // Only a landscape TabletActivity opens the detail in the side pane and marks the row
        // selected; phones and portrait tablets fall through to the status prompt.
        if (AllFunction.isTabletDevice(fragment.requireActivity())) {
            if (fragment.requireActivity() is TabletActivity) {
                val orientation: Int = fragment.resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Items are cast to CompanyInfo; position must index the adapter's current
                    // items, or the lookup throws.
                    fragment.setPrimaryModule((fragment.getEstimatePoAdapter().getItems()[position] as CompanyInfo).companyCode)
                    fragment.getEstimatePoAdapter().setSelectedPk(fragment.getTaxLabel())
                    // Module id 2 is passed for estimates, matching the showStatusPrompt call
                    // below.
                    fragment.onStatusChangeRequested(fragment.getTaxLabel(), 2)
                    return
                }
            }
        }
        fragment.showStatusPrompt((fragment.getEstimatePoAdapter().getItems()[position] as CompanyInfo).companyCode, 2)
    }

    override fun onCheckChanged(pk: String, position: Int) {
        // Toggles membership of pk, so a repeat tap on the same row deselects it and the list
        // never holds the same pk twice.
        if (fragment.getSelectedIds().contains(pk)) {
            fragment.getSelectedIds().remove(pk)
        } else {
            fragment.getSelectedIds().add(pk)
        }
        // Mirror the toggled state onto every row with this companyCode so the row flag and
        // selected ids agree before the adapter refresh.
        fragment.getInvoiceList()
            .filter { it.companyCode == pk }
            .forEach{ it.isEnabled = fragment.getSelectedIds().contains(pk) }
        fragment.getEstimatePoAdapter()
            .setMultipleSelectionPkAndRefresh(
                fragment.getSelectedIds(),
                position
            )
        // Detach the listener before setting isChecked so this programmatic change does not fire
        // the fragment's own check handler and run select-all again; line 52 reattaches it.
        fragment.getFooterCheckbox().setOnCheckedChangeListener(null)
        // Tick the footer box only when every row in the invoice list is selected, e.g. 3 selected
        // of 3 rows; 2 of 3 leaves it unticked.
        fragment.getFooterCheckbox().isChecked = fragment.getSelectedIds().size == fragment.getInvoiceList().size
        fragment.getFooterCheckbox().setOnCheckedChangeListener(fragment)
        // Select-all starts as allowed and is turned off as soon as any selected row's contactName
        // equals the "invoiced" string; the loop stops at the first such row.
        fragment.setSelectAll(true)
        for (i in 0 until fragment.getEstimatePoAdapter().items.size) {
            if (fragment.getSelectedIds().contains((fragment.getEstimatePoAdapter().getItems()[i] as CompanyInfo).companyCode)) {
                if ((fragment.getEstimatePoAdapter().getItems()[i] as CompanyInfo).contactName == fragment.resources.getString(
                        R.string.invoiced
                    )
                ) {
                    fragment.setSelectAll(false)
                    break
                }
            }
        }

        // Clearing the search query only when select-all is still allowed; any selected "invoiced"
        // row skips this.
        if (fragment.isSelectAll()) {
            fragment.setSearchQuery("")
        }
    }

    override fun onSelectionChanged(isSelected: Boolean, items: ArrayList<CompanyInfo>) {
        // Start from a fresh list so ids from an earlier selection do not carry over; only enabled
        // items are then added.
        fragment.setSelectedIds(ArrayList())
        if (isSelected) {
            // Select-all first enables every row, then collects all their codes, so every passed
            // item ends up in the selection.
            items
                .filterNot { it.isEnabled }
                .forEach { it.isEnabled = isSelected }
            fragment.getSelectedIds().addAll(
            items.filter { it.isEnabled }
                .map { it.companyCode }
            )
        } else {
            // Deselect-all only clears the flags; the id list is already empty.
            items
                .filter { it.isEnabled }
                .forEach { it.isEnabled = isSelected }
        }
        // setSelectAll is never reset to true in this method, so a false left from earlier
        // persists unless another path sets it.
        for (i in 0 until fragment.getEstimatePoAdapter().items.size) {
            if ((fragment.getEstimatePoAdapter().getItems()[i] as CompanyInfo).isEnabled) {
                if ((fragment.getEstimatePoAdapter().getItems()[i] as CompanyInfo).contactName == fragment.resources.getString(
                        R.string.invoiced
                    )
                ) {
                    fragment.setSelectAll(false)
                    break
                }
            }
        }
        fragment.getEstimatePoAdapter().setMultipleSelectionPk(fragment.getSelectedIds())
        fragment.getEstimatePoAdapter().notifyDataSetChanged()
    }

    override fun onSwipeAction(
        position: Int,
        parcelableEstimateDetail: CompanyInfo,
        view: View
    ) {
        // A swipe always acts on just this one row, replacing any multi-selection made before.
        fragment.setSelectedIds(ArrayList())
        fragment.getSelectedIds().add(parcelableEstimateDetail.companyCode)

        when (position) {
            0 -> {
                // In the trash view, action 0 uses dialog mode 7 and requires a pro user; outside
                // trash it uses mode 0 with no plan check.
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

            1 -> {
                // In the trash view, action 1 uses dialog mode 8 after the estimate limit check.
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
                    // Outside trash, action 1 needs a verified email, room under the estimate
                    // limit and a network, checked in that order; the first failure shows its own
                    // alert.
                    if (fragment.getPreferences().getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                        if (AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "estimate_limit")) {
                            if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                                // Record which action asked for permissions so the result
                                // forwarded under request code 1333 can be routed back to it.
                                fragment.setPermissionRequested(0)
                                val permIntent = Intent(fragment.requireActivity(), PermissionChecker::class.java)
                                permIntent.putExtra("requestPermission",
                                    arrayOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                )
                                // activityLauncher may be null, in which case nothing is launched
                                // and no alert is shown.
                                fragment.activityLauncher?.launch(
                                    1333,
                                    permIntent
                                ) { resultCode, data ->
                                    fragment.forwardActivityResult(1333, resultCode, data)
                                }

                            } else {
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

            2 -> {
                if (fragment.getPreferences().getBoolean("email_verified", ApiConstants.DEFAULT_VERIFY_EMAIL)) {
                    if (AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "estimate_limit")) {
                        if (AllFunction.isNetworkAvailable(fragment.requireActivity())) {
                            // Same flow as action 1 but tagged 2, so the permission result is told
                            // apart by this value, not by the request code.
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

    override fun onItemClick(position: Int) {
        // Landscape tablet shows the expense in the side pane; every other layout uses the status
        // prompt.
        if (AllFunction.isTabletDevice(fragment.requireActivity())) {
            if (fragment.requireActivity() is TabletActivity) {
                val orientation: Int = fragment.resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    fragment.setPrimaryModule((fragment.getExpenseListingAdapter().displayedExpenses[position] as InvoiceRecord).code)
                    fragment.getExpenseListingAdapter().setSelectedPk(fragment.getTaxLabel())

                    // Module id 11 is passed for expenses, the same value used by the fallback
                    // prompt.
                    fragment.onStatusChangeRequested(fragment.getTaxLabel(), 11)
                    return
                }
            }
        }
        fragment.showStatusPrompt((fragment.getExpenseListingAdapter().displayedExpenses[position] as InvoiceRecord).code, 11)
    }

    override fun onItemSelected(pk: String, position: Int) {
        // Same toggle as the estimate list: a second call with the same pk removes it.
        if (fragment.getSelectedIds().contains(pk)) {
            fragment.getSelectedIds().remove(pk)
        } else {
            fragment.getSelectedIds().add(pk)
        }
        // Detach the listener while setting the footer state so the fragment's handler does not
        // react to this programmatic change; it is restored right after.
        fragment.getFooterCheckbox().setOnCheckedChangeListener(null)
        fragment.getFooterCheckbox()
            .setChecked(fragment.getSelectedIds().size == fragment.getParcelableExpenseDetailArrayList().size)
        fragment.getFooterCheckbox().setOnCheckedChangeListener(fragment)
        // Sync each matching record's isSelected with the selected ids after toggling, so a
        // duplicate code updates every copy.
        fragment.getParcelableExpenseDetailArrayList()
            .filter { it.code == pk }
            .forEach { it.isSelected = fragment.getSelectedIds().contains(pk) }

        fragment.getExpenseListingAdapter().setSelectedKeysAndNotify(
            fragment.getSelectedIds(),
            position
        )
        if (fragment.isSelectAll()) {
            fragment.setSearchQuery("")
        }
    }

    override fun onSelectAllChanged(isSelected: Boolean, items: ArrayList<InvoiceRecord>) {
        // Selected ids are rebuilt from scratch, so deselect-all leaves the list empty.
        fragment.setSelectedIds(ArrayList())
        if (isSelected) {
            items
                .filterNot { it.isSelected }
                .forEach { it.isSelected = isSelected }
            fragment.getSelectedIds().addAll(
                items.filter { it.isSelected }
                    .map { it.code })
        } else {
            items
                .filter { it.isSelected }
                .forEach { it.isSelected = isSelected }
        }
        fragment.getExpenseListingAdapter().setSelectedKeys(fragment.getSelectedIds())
        fragment.getExpenseListingAdapter().notifyDataSetChanged()
    }

    override fun onExpenseAction(
        position: Int,
        parcelableExpenseDetail: InvoiceRecord,
        view: View
    ) {
        // A swipe action replaces the current selection with only this expense.
        fragment.setSelectedIds(ArrayList())
        fragment.getSelectedIds().add(parcelableExpenseDetail.code)
        when (position) {
            0 -> {
                // A currency of "deleted" marks a trashed expense; its action 0 uses delete mode 1
                // and passes when either the expense limit allows it or the user is pro.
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
                    ConfirmDeleteDialog(fragment.requireActivity(), 0, fragment.getSelectedIds())
                    {
                        AllFunction.notifyDataChanged(fragment.requireActivity())
                        fragment.refreshList()
                    }
                }
            }

            1 -> {
                // Action 1 passes the selection size to the limit check and has no pro bypass,
                // unlike action 0.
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
                // Action 2 does nothing for trashed expenses.
                if (parcelableExpenseDetail.currency != "deleted") {
                    // The invoice limit is checked for one new record, since one expense is
                    // converted.
                    if (AllFunction.isWithinLimit(fragment.requireActivity(), 0, 1, "invoice_limit")) {
                        AllFunction.logEvent(
                            fragment.requireActivity(),
                            Analytics.AnalyticsEvents.convertToInvoiceEvent()
                        )
                        // A separate one-item list holds the code, so this dialog does not get the
                        // fragment's shared selection list.
                        val temp = ArrayList<String>()
                        temp.add(parcelableExpenseDetail.code)
                        ConfirmDeleteDialog(fragment.requireActivity(), 4, temp)
                        {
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
