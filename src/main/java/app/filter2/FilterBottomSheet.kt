/*
 * Shows a bottom sheet where the user either picks one filter, grouping or action, or ticks
 * several report columns or statuses, and then hands the choice back to the screen that opened it.
 * initViews reads the launch arguments: the caller key comingFrom, category, current statusFilter,
 * sort flags and multi-select flag. populateItems uses them to build rows, pairing each preference
 * label with a fixed identifier from toDefaultName. Up to three single-choice rows on a phone
 * become a segmented control; every other case uses a grid RecyclerView. The result travels as an
 * Intent through the target fragment's onActivityResult, or
 * NewTaxListActivity.handleActivityResult, before the sheet dismisses itself.
 */
package app.filter2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evdedor.Home.ExpenseReportFragment
import com.evdedor.Home.InvoiceAgingReportFragment
import com.evdedor.Home.InvoiceReportFragment
import com.evdedor.Home.EstimateReportFragment
import com.evdedor.Home.PaymentReportFragment
import com.evdedor.Home.ProjectReportFragment
import com.evdedor.Home.ReportFragment
import com.evdedor.Home.TaskReportFragment
import com.evdedor.Home.TaxReport
import com.evdedor.Home.TimeLogReportFragment
import com.evdedor.Models.MultipleStatusModel
import com.evdedor.Models.SlidingMenuModel
import com.evdedor.Taxes.NewTaxListActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import constants.AppConstants
import app.binding.StatusFilterBottomSheetBinding
import subscription.ProductType

/**
 * Implements View.OnClickListener itself, so the sort header, Reset and Apply views share one
 * handler that tells them apart by reference. All state lives in plain fields that initViews fills
 * from the arguments each time the view is created. The same instance can therefore be dismissed
 * and shown again, as onConfigurationChanged does, and rebuild itself from its arguments.
 */
class FilterBottomSheet : BottomSheetDialogFragment(), View.OnClickListener  {

    /**
     * Dispatches on which binding view was tapped, comparing with === rather than by id. The sort
     * toggle only changes local state and the arrow; nothing leaves the sheet until a row or
     * segment is picked, and only then do the intent builders read ascending. Apply and Reset only
     * matter in multi-select mode, the one case where initViews makes their button row visible.
     */
    override fun onClick(view: View?) {

        if (view === getBinding().layoutOne) {

            // Each tap flips ascending. The same up-arrow drawable serves both directions, and
            // scaleY mirrors it: 1 points up, -1 points down. Example: starting from the argument
            // default false, the first tap shows the upright arrow and sets true; a second tap
            // mirrors it and sets false again.
            if (!ascending) {
                // Change ImageView background to ascending-state drawable
                getBinding().imgUpDown.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_arrow_up_black)
                getBinding().imgUpDown.scaleY = 1f
                ascending = true
            } else {
                // Change ImageView background to descending-state drawable
                getBinding().imgUpDown.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_arrow_up_black
                )
                getBinding().imgUpDown.scaleY = -1f
                ascending = false
            }
        } else if (view === getBinding().applyBtn) {

            // The intent is created before the selection is checked, but it is delivered only when
            // at least one row is ticked; an empty selection drops it.
            val intent = Intent()


            // Gather checked multiple status items
            val selected = ArrayList<MultipleStatusModel>()
            // getDisplayList() is asserted non-null with !!, so Apply needs multipleStatusAdapter
            // to exist. populateItems creates that adapter only when multipleStatus is true, which
            // is also the only case in which initViews shows the Apply button row.
            val adapterList = multipleStatusAdapter?.getDisplayList()!!
            val checkedOnly = adapterList.filter { it.isChecked }
            selected.addAll(checkedOnly)

            // An empty selection is refused. The alert's OK handler (cancelDialog) cancels only
            // the alert, so the filter sheet stays open, nothing is sent and the exclude flag is
            // left untouched. Title, message and button texts come from preferences with English
            // fallbacks.
            if (selected.size == 0) {
                // Show a simple alert if nothing selected
                getAllFunction().showAlertDialog(
                    requireActivity(),
                    getPreferences().getString("AlertKey", "Alert"),
                    getPreferences().getString("NoContactSelectedKey", "No any item selected for filtering."),
                    getPreferences().getString("OkeyKey", "OK"),
                    "no",
                    false,
                    false,
                    "no",
                    { dialog, which -> cancelDialog(dialog, which) },
                    null,
                    null,
                    false
                )
            } else {
                // The exclude flag is written to the shared AppConstants only once the selection
                // is known to be non-empty.
                if (comingFrom == "InvoiceAgingReport") {
                    // For "Aging Reports", update the exclude zero outstanding flag
                    AppConstants.excludeZeroOutstanding = getBinding().checkExclude.isChecked
                }

                // Build names-only list
                selectedStatuses = ArrayList()
                // Only each row's defaultName is sent, never its displayed label, so the receiver
                // gets identifiers that do not depend on the language. Example with default texts:
                // ticking Amount Paid and Sales in the customer column report sends ["AmountPaid",
                // "Sales"]. The field selectedStatuses is replaced here, not appended to.
                for (s in selected) {
                    selectedStatuses.add(s.defaultName)
                }

                // Passing the name list with key "selectedStatusList".
                intent.putExtra("selectedStatusList", selectedStatuses)

                // Notify the target fragment
                if (targetFragment != null) {
                    // The result reuses the activity-result convention: targetRequestCode with
                    // RESULT_OK. When no target fragment is set, nothing is delivered, but the
                    // sheet still dismisses on the next line, so the selection is lost.
                    targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                }
                dismiss()
            }
        } else if (view === getBinding().resetBtn) {
            // Reset calls setAllChecked(true) on the adapter and sends nothing; the caller only
            // sees the new state if Apply is pressed afterwards. In single-choice mode the adapter
            // is null and the ?. call skips the reset entirely.
            multipleStatusAdapter?.setAllChecked(true)
        }
    }

    /**
     * Rebuilds the sheet for the new configuration by dismissing it and showing this same instance
     * again under its existing tag, so the view is created again and initViews runs once more.
     * Because initViews reloads ascending and the other fields from the arguments, a sort
     * direction toggled before the change returns to the argument value.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
        show(requireFragmentManager(), tag)
    }

    /**
     * Loads the launch arguments into fields, sets the header and button texts, applies the theme
     * colours, configures the sort arrow and registers click handlers. It calls populateItems
     * last, because that method depends on comingFrom, category, statusFilter, imgUpDown and
     * multipleStatus being set here first. arguments!! makes a sheet created without an argument
     * bundle throw at once.
     */
    private fun initViews() {
        val arguments = arguments!!
        // category only matters when comingFrom is "Invoice", where it picks one of the document
        // status lists (1, 2, 3, 4, 11, 13, 14, 16, 17 or 18); any other number leaves that list
        // empty. When the keys are missing, category defaults to 1 and comingFrom to "Invoice".
        category = arguments.getInt("category", 1)
        comingFrom = arguments.getString("comingFrom", "Invoice")

        /*set Report default filter*/
        if (comingFrom == "Invoice" || comingFrom == "CustomerReport" || comingFrom == "CustomerColumnReport" || comingFrom == "EstimateReport" || comingFrom == "PurchaseOrderReport" || comingFrom == "CategoryColumnReport")
            // statusFilter holds the defaultName of the current choice, and it is later matched
            // against each row's defaultName to pre-select a segment or list row. Only the callers
            // listed in this condition fall back to the menu_all resource string, which with
            // default texts equals the defaultName of an "All" row. Every other caller falls back
            // to "".
            statusFilter = arguments.getString(
                "statusFilter", resources.getString(
                    R.string.menu_all
                )
            )
        else if (comingFrom == "Product" || comingFrom == requireActivity().resources.getString(
                R.string.contact
            )
        ) statusFilter = arguments.getString(
            "statusFilter", ""
        )
        else statusFilter = arguments.getString("statusFilter", "")
        // imgUpDown decides both whether the sort arrow is visible and whether result intents
        // carry sortFilterOrder. The isAscending argument defaults to false and always overwrites
        // the field's initial value of true.
        imgUpDown = arguments.getBoolean("imgUpDown", false)
        ascending = arguments.getBoolean("isAscending", false)
        multipleStatus = arguments.getBoolean("isMultipleStatus", false)
        // Decides which names start out ticked. The caller's "selectedStatusList" argument is used
        // only when selectedStatuses and multipleStatusItems are both empty, as on a first run for
        // this instance, and !! makes a missing list throw. On a later run the result is the
        // defaultName of every row built by the previous populateItems call, since this loop does
        // not look at isChecked.
        if (multipleStatus) {
            var multipleStatusList = ArrayList<String>()
            if (multipleStatusItems.size > 0) for (statusItem in multipleStatusItems) multipleStatusList.add(
                statusItem.defaultName
            )
            if (selectedStatuses.size == 0 && multipleStatusItems.size == 0) multipleStatusList =
                arguments.getStringArrayList("selectedStatusList")!! else selectedStatuses.clear()
            selectedStatuses = multipleStatusList
        }
        // The header text depends on what the sheet is choosing. Column-picking report screens get
        // "Column", the product edit menu gets "Choose", grouping screens get "Group By", the
        // invoice report's type filter gets "Type", and everything else gets "Status". The
        // branches are tested in order, so a key that matches an earlier condition never reaches a
        // later one.
        if (comingFrom == InvoiceAgingReportFragment.agingReportKey() || comingFrom == InvoiceReportFragment.billReportKey() || comingFrom == InvoiceReportFragment.invoiceReportKey() || comingFrom == EstimateReportFragment.estimateReportKey() || comingFrom == EstimateReportFragment.purchaseOrderReportKey() || comingFrom == PaymentReportFragment.paymentReceivedReportKey() || comingFrom == PaymentReportFragment.paymentMadeReportKey() || comingFrom == TaskReportFragment.projectTaskReportKey() || comingFrom == TaskReportFragment.taskReportKey() || comingFrom == ExpenseReportFragment.expenseReportKey() || comingFrom == ReportFragment.productDetailReportKey() || comingFrom == ProjectReportFragment.projectReportKey() || comingFrom == TimeLogReportFragment.timeLogReportKey() || comingFrom == TaxReport.taxReportKey() || comingFrom == "QuarterReport" || comingFrom == "ProductProfitReport" || comingFrom == "CustomerColumnReport" || comingFrom == "ProductSalesReport" || comingFrom == "CategoryColumnReport" || comingFrom == "ProductPurchaseReport") {
            getBinding().txtStatus.text =
                getPreferences().getString("ShowColumnKey", "Column")
        } else if (comingFrom == "Product_Edit_Menu") {
            getBinding().txtStatus.text =
                getPreferences().getString("ChooseKey", "Choose")
        } else if (comingFrom == "TaxReport" || comingFrom == resources.getString(R.string.payment)) {
            getBinding().txtStatus.text =
                getPreferences().getString("GroupByKey", "Group By")
        } else if (comingFrom == "InvoiceReport") {
            getBinding().txtStatus.text = getPreferences().getString("TypeKey", "Type")
        } else getBinding().txtStatus.text = getPreferences().getString("StatusKey", "Status")
        getBinding().resetBtn.text = getPreferences().getString("ResetKey", "Reset")
        getBinding().applyBtn.text =
            getPreferences().getString("ApplyTitleKey", "Apply")
        // Theme colour for the Apply background and the Reset text. It is black when the stored
        // theme equals AllFunction.defaultTheme. Otherwise the stored colour string goes through
        // Color.parseColor, which throws IllegalArgumentException on text it cannot parse, and
        // "#007aff" is parsed when no theme is stored.
        val themeColor: Int =
            if (getPreferences().getString("themeSelectedColor", "") == AllFunction.defaultTheme) {
                Color.BLACK
            } else {
                Color.parseColor(
                    getPreferences().getString(
                        "themeSelectedColor",
                        "#007aff"
                    )
                )
            }
        // The Apply/Reset row is made visible only in multi-select mode; single-choice picks
        // return as soon as a row or segment is tapped. Nothing here hides the row, so in other
        // modes the layout's own visibility applies.
        if (multipleStatus) getBinding().linearApply.visibility = View.VISIBLE

        // Reset gets an outlined background that depends on dark mode, with a white-cornered
        // border in dark mode; its text colour is set to the theme colour a few lines below.
        if (AllFunction.isDarkMode(activity)) {
            getBinding().resetBtn.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.btn_border_white_corner,
                null
            )
        } else {
            getBinding().resetBtn.background =
                ResourcesCompat.getDrawable(resources, R.drawable.btn_border, null)
        }

        // SRC_ATOP paints the theme colour over the Apply button's existing background drawable
        // and keeps that drawable's shape and transparency, so the button takes the theme colour
        // without a new drawable.
        getBinding().applyBtn.background.setColorFilter(
            themeColor,
            PorterDuff.Mode.SRC_ATOP
        )
        getBinding().resetBtn.setTextColor(themeColor)
        // The arrow is shown only when the caller enables sorting. The direction is expressed only
        // through scaleY, 1 for ascending and -1 for descending, the same convention onClick uses
        // when the header is tapped.
        if (imgUpDown) {
            getBinding().imgUpDown.visibility = View.VISIBLE
            if (ascending) {
                getBinding().imgUpDown.setImageResource(R.drawable.ic_arrow_up_black)
                getBinding().imgUpDown.scaleY = 1f
            } else {
                getBinding().imgUpDown.setImageResource(R.drawable.ic_arrow_up_black)
                getBinding().imgUpDown.scaleY = -1f
            }
        } else {
            getBinding().imgUpDown.visibility = View.GONE
        }
        // The three listeners are registered before populateItems runs. layoutOne is the sort
        // header that onClick toggles; resetBtn and applyBtn only have an effect once
        // multipleStatusAdapter exists.
        getBinding().layoutOne.setOnClickListener(this)
        getBinding().resetBtn.setOnClickListener(this)
        getBinding().applyBtn.setOnClickListener(this)

        // Create list of items
        populateItems()
    }

    /**
     * OK handler for the empty-selection alert. It cancels only that alert and leaves the filter
     * sheet open, so the user can tick something and press Apply again.
     */
    private fun cancelDialog(di: DialogInterface, i: Int) {
        di.cancel()
    }


    /**
     * Runs from the dialog's show listener, when the sheet view exists and has been measured.
     * STATE_EXPANDED, combined with a peekHeight equal to the sheet's own height, puts the
     * collapsed and expanded positions at the same place, so any downward drag goes below the
     * collapsed position, where DismissBottomSheetCallback reacts. The cast throws if the dialog
     * has no design_bottom_sheet FrameLayout.
     */
    private fun setupBottomSheet(dialog: BottomSheetDialog, fragment: FilterBottomSheet, di: DialogInterface) {
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = sheet.height
        behavior.addBottomSheetCallback(DismissBottomSheetCallback(fragment))
    }

    /**
     * Single-choice rows, each holding the label, a count or colour value, and the defaultName.
     * populateItems rebuilds this list, and the segment send methods index it by the tapped
     * position.
     */
    private var slidingMenuItems = ArrayList<SlidingMenuModel>()
    /**
     * Checkbox rows for multi-select mode. Their isChecked flags are set from selectedStatuses
     * just before the adapter is created, and Apply reads them back through the adapter's display
     * list.
     */
    private var multipleStatusItems = ArrayList<MultipleStatusModel>()


    /**
     * Document kind for the "Invoice" caller. populateItems also passes it to getStatusTotals to
     * fetch the count shown on each status row.
     */
    private var category = 0
    /**
     * Caller key from the arguments. Every branch in initViews and populateItems compares against
     * it by string equality, so a key that no branch knows produces no rows at all.
     */
    private var comingFrom: String = ""
    /**
     * defaultName of the caller's current selection. A segment tap whose defaultName equals it
     * sends nothing. The TaxReport and Product_Edit_Menu branches of populateItems overwrite it
     * after it has been read.
     */
    private var statusFilter = ""
    /**
     * Whether the sort arrow is shown and whether a sortFilterOrder extra is added to
     * single-choice results.
     */
    private var imgUpDown = false
    /**
     * Current sort direction: replaced from the isAscending argument in initViews, toggled in
     * onClick, and read whenever a result intent is built.
     */
    private var ascending: Boolean = true
    /**
     * When true, the sheet shows checkbox rows with Apply and Reset instead of returning on the
     * first tap.
     */
    private var multipleStatus = false
    /**
     * defaultNames treated as ticked. It is seeded in initViews and replaced by the checked names
     * when Apply succeeds.
     */
    private var selectedStatuses = ArrayList<String>()
    /**
     * Created only in multi-select list mode; onClick reaches it through ?. for Reset and !! for
     * Apply.
     */
    private var multipleStatusAdapter: StatusAdapter? = null
    /**
     * Set in onCreateView. getBinding() asserts it with !!, so touching views before onCreateView
     * throws NullPointerException.
     */
    private var binding: StatusFilterBottomSheetBinding? = null

    private fun getBinding(): StatusFilterBottomSheetBinding = binding!!

    /**
     * Both lateinit fields are assigned at the start of onViewCreated, before initViews. Reading
     * either one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var allFunction: AllFunction
    private lateinit var preferences: SharedPreferences

    /**
     * Maps a displayed label back to an identifier that does not depend on the language. It
     * compares the label with each localized label stored in preferences, in a fixed order, and
     * the first equal label wins. Status branches return string resources; column branches mostly
     * return literals such as "AmountDue". A label that matches nothing returns the menu_all
     * resource. Example with default texts: "Amount Due" gives "AmountDue", while "Country" has no
     * branch and gives menu_all.
     */
    private fun toDefaultName(key: String): String {
        // Document statuses are checked first. Each comparison reads the preference again, so a
        // label changed in preferences takes effect on the next call without any cache to clear.
        if (key == getPreferences().getString("DraftKey", "Draft")) {
            return resources.getString(R.string.draft)
        } else if (key == getPreferences().getString("PartialKey", "Partial")) {
            return resources.getString(R.string.menu_partial)
        } else if (key == getPreferences().getString("PaidKey", "Paid")) {
            return resources.getString(R.string.menu_paid)
        }
        else if (key == getPreferences().getString("OpenKey", "Open")) {
            return resources.getString(R.string.menu_open)
        }else if (key == getPreferences().getString("ReturnedKey", "Returned")) {
            return resources.getString(R.string.menu_returned)
        }else if (key == getPreferences().getString("DeliveredKey", "Delivered")) {
            return resources.getString(R.string.menu_delivered)
        }
        else if (key == getPreferences().getString("OverdueKey", "Overdue")) {
            return resources.getString(R.string.menu_overdue)
        }
        else if (key == getPreferences().getString("SentKey", "Sent")) {
            return resources.getString(R.string.menu_sent)
        }
        else if (key == getPreferences().getString("RecurringKey", "Recurring")) {
            return resources.getString(R.string.recurring)
        }
        else if (key == getPreferences().getString("TrashKey", "Trash")) {
            return resources.getString(R.string.menu_trash)
        }
        else if (key == getPreferences().getString("ApprovedKey", "Approved")) {
            return resources.getString(R.string.menu_approved)
        }
        else if (key == getPreferences().getString("OnHoldKey", "On Hold")) {
            return resources.getString(R.string.menu_onhold)
        }
        else if (key == getPreferences().getString("DisputedKey", "Disputed")) {
            return resources.getString(R.string.menu_disputed)
        }
        else if (key == getPreferences().getString("DeclinedKey", "Declined")) {
            return resources.getString(R.string.menu_declined)
        }
        else if (key == getPreferences().getString("CancelledKey", "Cancelled")) {
            return resources.getString(R.string.menu_cancelded)
        }
        else if (key == getPreferences().getString("InvoicedKey", "Invoiced")) {
            return resources.getString(R.string.menu_invoiced)
        }
        else if (key == getPreferences().getString("ReceivedKey", "Received")) {
            return resources.getString(R.string.menu_received)
        }
        else if (key == getPreferences().getString("ClosedKey", "Closed")) {
            return resources.getString(R.string.menu_closed)
        }
        else if (key == getPreferences().getString("AppliedKey", "Applied")) {
            return resources.getString(R.string.menu_applied)
        }
        else if (key == getPreferences().getString("UnusedKey", "Unused")) {
            return resources.getString(R.string.menu_unused)
        }
        else if (key == getPreferences().getString("ActiveSTRKey", "Active")) {
            return resources.getString(R.string.active)
        }
        else if (key == getPreferences().getString("ArchiveTitleKey", "Archive")) {
            return resources.getString(R.string.menu_archive)
        }
        else if (key == getPreferences().getString("VoidKey", "Void")) {
            return resources.getString(R.string.void_status)
        }
        else if (key == getPreferences().getString("backupActionSheetDelete", "Delete")) {
            return resources.getString(R.string.menu_delete)
        }
        else if (key == getPreferences().getString("UnArchiveTitleKey", "Unarchive")) {
            return resources.getString(R.string.menu_unarchive)
        }
        else if (key == getPreferences().getString("CopyKey", "Duplicate")) {
            // From here on, most branches return plain literals used as column identifiers.
            // Category, None, Vendors, Bills, Months, Weeks, Customers and Invoice still return
            // string resources.
            return "Duplicate"
        }
        else if (key == getPreferences().getString("NameKey", "Name")) {
            return "Name"
        }
        else if (key == getPreferences().getString("EnterCompanyKey", "Company")) {
            return "CompanyName"
        }
        else if (key == getPreferences().getString("EnterFirstNameKey", "First Name")) {
            return "FirstName"
        }
        else if (key == getPreferences().getString("EnterLastNameKey", "Last Name")) {
            return "LastName"
        }
        else if (key == getPreferences().getString("TaxKey", "Tax")) {
            return "Tax"
        }
        else if (key == getPreferences().getString("ShippingCostKey", "Shipping Cost")) {
            return "ShippingCost"
        }
        else if (key == getPreferences().getString("AmountPaidKey", "Amount Paid")) {
            return "AmountPaid"
        }
        else if (key == getPreferences().getString("AmountDueKey", "Amount Due")) {
            return "AmountDue"
        }
        else if (key == getPreferences().getString("SalesKey", "Sales")) {
            return "Sales"
        }
        else if (key == getPreferences().getString("CategoryKey", "Category")) {
            return resources.getString(R.string.category)
        }
        else if (key == getPreferences().getString("DiscountKey", "Discount")) {
            return "Discount"
        }
        else if (key == getPreferences().getString("NoneKey", "None")!!) {
            return resources.getString(R.string.none)
        }
        else if (key == getPreferences().getString("VendorsKey", "Vendors")!!) {
            return resources.getString(R.string.vendors)
        }else if (key == getPreferences().getString("BillsTitleKey", "Bills")!!) {
            return resources.getString(R.string.bills)
        }else if (key == getPreferences().getString("MonthsKey", "Months")!!) {
            return resources.getString(R.string.months)
        }else if (key == getPreferences().getString("WeeksKey", "Weeks")!!) {
            return resources.getString(R.string.weeks)
        }else if (key == getPreferences().getString("CustomersKey", "Customers")!!) {
            return resources.getString(R.string.customers)
        }else if (key == getPreferences().getString("InvoiceStrKey", "Invoice")!!) {
            return resources.getString(R.string.invoice)
        }
        else if (key == getPreferences().getString("TotalKey", "Total")!!) {
            return "Total"
        }
        else if (key == getPreferences().getString("DueKey", "Due")!!) {
            return "Due"
        }
        else if (key == getPreferences().getString("ItemcodeKey", "SKU")!!) {
            return "SKU"
        }
        else if (key == getPreferences().getString("ItemNameKey", "Item Name")!!) {
            return "ItemName"
        }
        else if (key == getPreferences().getString("AvgBuyPriceKey", "Avg. Buy Price")!!) {
            return "AvgBuyPrice"
        }
        else if (key == getPreferences().getString("AvgSalesPriceKey", "Avg. Sales Price")!!) {
            return "AvgSellPrice"
        }
        else if (key == getPreferences().getString("QuantityKey", "Quantity")!!) {
            return "Quantity"
        }
        else if (key == getPreferences().getString("DiscountKey", "Discount")!!) {
            return "Discount"
        }
        else if (key == getPreferences().getString("InStockKey", "Stock")!!) {
            return "Stock"
        }
        else if (key == getPreferences().getString("ProfitKey", "Profit")!!) {
            return "Profit"
        }
        else if (key == getPreferences().getString("TotalSalesKey", "Total Sales")!!) {
            return "TotalSales"
        }
        else if (key == getPreferences().getString("UnitPriceKey", "Unit Price")!!) {
            return "UnitPrice"
        }
        else if (key == getPreferences().getString("1to30Key", "0-30 Days")!!) {
            return "0_30_Days"
        }
        else if (key == getPreferences().getString("31to60Key", "31-60 Days")!!) {
            return "31_60_Days"
        }
        else if (key == getPreferences().getString("90MKey", ">90 Days")!!) {
            return "90_Days"
        }
        else if (key == getPreferences().getString("61to90Key", "61-90 Days")!!) {
            return "61_90_Days"
        }
        else if (key == getPreferences().getString("OutStandingKey", "Total Outstanding")!!) {
            return "Total_Outstanding"
        }
        else if (key == getPreferences().getString("TypeKey", "Type")) {
            return "Type"
        }
        else if (key == getPreferences().getString("CustomerNameKey", "Customer Name")) {
            return "CustomerName"
        }
        else if (key == getPreferences().getString("VendorNameKey", "Vendor Name")) {
            return "VendorName"
        }
        else if (key == getPreferences().getString("VatNoKey", "Tax ID")) {
            return "TaxID"
        }
        else if (key == getPreferences().getString("GSTINTItleKey", "GSTIN")) {
            return "GSTIN"
        }
        else if (key == getPreferences().getString("StatusKey", "Status")) {
            return "Status"
        }
        else if (key == getPreferences().getString("DateKey", "Date")) {
            return "Date"
        }
        else if (key == getPreferences().getString("DueDateKey", "Due Date")) {
            return "DueDate"
        }
        else if (key == getPreferences().getString("POKey", "P.O. #")) {
            return "PO#"
        }
        else if (key == getPreferences().getString("SubTotalKey", "Sub Total")) {
            return "SubTotal"
        }
        else if (key == getPreferences().getString("NotesKey", "Notes")) {
            return "Notes"
        }
        else if (key == getPreferences().getString("InvoiceKey", "Invoice #")) {
            return "Invoice#"
        }
        else if (key == "#") {
            return "Invoice#"
        }
        else if (key == getPreferences().getString("BillNoTitlekey", "Bill #")) {
            return "Bill#"
        }
        else if (key == getPreferences().getString("CustomerKey", "Customer")) {
            return "CustomerName"
        }
        else if (key == getPreferences().getString("EstimateKey", "Estimate #")!!) {
            return "Estimate#"
        }
        else if (key == getPreferences().getString("VendorKey", "Vendor")!!) {
            return "VendorName"
        }
        else if (key == getPreferences().getString("PaymentNumberKey", "Payment #")!!) {
            return "Payment#"
        }
        else if (key == getPreferences().getString("SalesReceiptKeyIDKey", "Sales Receipt #")) {
            return "SalesReceipt#"
        }
        else if (key == getPreferences().getString("PaymentTypeKey", "Payment Type")) {
            return "PaymentType"
        }
        else if (key == getPreferences().getString("AmountKey", "Amount")) {
            return "Amount"
        }
        else if (key == getPreferences().getString("PaymentMadeNoTItleKey", "Payment Made #")!!) {
            return "PaymentMade#"
        }
        else if (key == getPreferences().getString("TaskNameKey", "Task Name")!!) {
            return "TaskName"
        }
        else if (key == getPreferences().getString("RateKey", "Rate")) {
            return "Rate"
        }
        else if (key == getPreferences().getString("ExpenseKey", "Expense #")) {
            return "Expense#"
        }
        else if (key == getPreferences().getString("UnitTypeKey", "Unit")) {
            return "UnitType"
        }
        else if (key == getPreferences().getString("BuyPriceKey", "Buy Price")) {
            return "BuyPrice"
        }
        else if (key == getPreferences().getString("SalesPriceKey", "Sell Price")) {
            return "SalesPrice"
        }
        else if (key == getPreferences().getString("BuyStockvalueKey", "Stock Value (Buy)")) {
            return "BuyStockvalue"
        }
        else if (key == getPreferences().getString("SellStockvalueKey", "Stock Value (Sell)")) {
            return "SellStockvalue"
        }
        else if (key == getPreferences().getString("InKey", "In")) {
            return "In"
        }
        else if (key == getPreferences().getString("OutKey", "Out")) {
            return "Out"
        }
        else if (key == getPreferences().getString("TotalHoursKey", "totalHours")) {
            return "TotalHours"
        }
        else if (key == getPreferences().getString("TotalBilledHoursKey", "Total Billed Hours")) {
            return "TotalBilledHours"
        }
        else if (key == getPreferences().getString("ProjectKey", "Project")) {
            return "Project"
        }
        else if (key == getPreferences().getString("TaskKey", "Task")) {
            return "Task"
        }
        else if (key == getPreferences().getString("HoursKey", "Hours")!!) {
            return "TotalHours"
        }
        else if (key == getPreferences().getString("TaxNameKey", "Tax Name")!!) {
            return "TaxName"
        }
        else  {
            return resources.getString(R.string.menu_all)
        }

    }

    /**
     * Builds the rows for the current caller, then picks and configures the widget. Labels come
     * from preferences with English fallbacks, and each row pairs its label with
     * toDefaultName(label). Multi-select callers fill multipleStatusItems with unchecked rows, and
     * single-choice callers fill slidingMenuItems. The local items list is read again afterwards
     * to size the grid, so it must hold the same labels as the rows.
     */
    private fun populateItems() {

        var items = ArrayList<String>()
        slidingMenuItems = ArrayList()
        multipleStatusItems = ArrayList()

        // Multi-select branch: each caller key picks a fixed set of columns or statuses. Only the
        // InvoiceAgingReport branch shows the exclude checkbox; every other branch hides it. A key
        // that matches no branch leaves multipleStatusItems empty.
        if (multipleStatus) {

            // Shows the exclude checkbox, set from AppConstants.excludeZeroOutstanding. onClick
            // writes the box back into that same field on a successful Apply, so the choice
            // carries over to the next time the sheet opens.
            if (comingFrom == "InvoiceAgingReport") {
                getBinding().checkExclude.visibility = View.VISIBLE
                getBinding().checkExclude.isChecked = AppConstants.excludeZeroOutstanding
                getBinding().checkExclude.text = getPreferences().getString(
                    "ExcludeZeroOutstandingKey",
                    "Exclude Zero Outstanding"
                )
                // Three statuses, Partial, Sent and Overdue, all created unchecked; the ticks are
                // applied later from selectedStatuses.
                val invoiceAgingReport = arrayOf(
                    getPreferences().getString("PartialKey", "Partial")!!,
                    getPreferences().getString("SentKey", "Sent")!!,
                    getPreferences().getString("OverdueKey", "Overdue")!!
                )
                items = ArrayList(
                    listOf(
                        *invoiceAgingReport
                    )
                )
                for (i in items.indices) {
                    // multipleStatusItems is reset at the start of populateItems, so a second run
                    // on the same instance rebuilds the rows rather than adding to them.
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == "CustomerReport") {
                getBinding().checkExclude.visibility = View.GONE
                // Five invoice statuses for the customer report; toDefaultName maps them to the
                // draft, partial, paid, sent and overdue resources.
                val customerReport = arrayOf(
                    getPreferences().getString("DraftKey", "Draft")!!,
                    getPreferences().getString("PartialKey", "Partial")!!,
                    getPreferences().getString("PaidKey", "Paid")!!,
                    getPreferences().getString("SentKey", "Sent")!!,
                    getPreferences().getString("OverdueKey", "Overdue")!!
                )
                items = ArrayList(
                    listOf(
                        *customerReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == "CategoryColumnReport") {
                getBinding().checkExclude.visibility = View.GONE
                // Category column labels are stored as their own defaultName and skip
                // toDefaultName, so Apply returns the displayed, possibly translated, text for
                // this caller.
                val categoryColumn = arrayOf(
                    getPreferences().getString("CategoryKey", "Category")!!,
                    getPreferences().getString("TaxKey", "Tax")!!,
                    getPreferences().getString("DiscountKey", "Discount")!!,
                    getPreferences().getString("SalesKey", "Sales")!!
                )
                items = ArrayList(
                    listOf(
                        *categoryColumn
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            items[i],
                            false
                        )
                    )
                }
            } else if (comingFrom == "CustomerColumnReport") {
                getBinding().checkExclude.visibility = View.GONE
                // Nine column labels; toDefaultName turns them into identifiers such as
                // "CompanyName", "ShippingCost" and "AmountDue". Nine items put the tablet grid in
                // its 9-span case.
                val customerColumn = arrayOf(
                    getPreferences().getString("NameKey", "Name")!!,
                    getPreferences().getString("EnterCompanyKey", "Company")!!,
                    getPreferences().getString("EnterFirstNameKey", "First Name")!!,
                    getPreferences().getString("EnterLastNameKey", "Last Name")!!,
                    getPreferences().getString("TaxKey", "Tax")!!,
                    getPreferences().getString("ShippingCostKey", "Shipping Cost")!!,
                    getPreferences().getString("AmountPaidKey", "Amount Paid")!!,
                    getPreferences().getString("AmountDueKey", "Amount Due")!!,
                    getPreferences().getString("SalesKey", "Sales")!!
                )
                items = ArrayList(
                    listOf(
                        *customerColumn
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == "QuarterReport") {
                getBinding().checkExclude.visibility = View.GONE
                // Quarter columns: Paid maps to the menu_paid resource, while Due and Total map to
                // the literals "Due" and "Total".
                val quarterReport = arrayOf(
                    getPreferences().getString("PaidKey", "Paid")!!,
                    getPreferences().getString("DueKey", "Due")!!,
                    getPreferences().getString("OverDueKey", "Overdue")!!,
                    getPreferences().getString("TotalKey", "Total")!!
                )
                items = ArrayList(
                    listOf(
                        *quarterReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == InvoiceAgingReportFragment.agingReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                // Six aging columns, Name plus four buckets and the outstanding total; six items
                // give six tablet columns.
                val agingReport = arrayOf(
                    getPreferences().getString("NameKey", "Name")!!,
                    getPreferences().getString("1to30Key", "0-30 Days")!!,
                    getPreferences().getString("31to60Key", "31-60 Days")!!,
                    getPreferences().getString("61to90Key", "61-90 Days")!!,
                    getPreferences().getString("90MKey", ">90 Days")!!,
                    getPreferences().getString("OutStandingKey", "Total Outstanding")!!
                )
                items = ArrayList(
                    listOf(
                        *agingReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == InvoiceReportFragment.invoiceReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                // The first label is the literal "#", which toDefaultName maps to "Invoice#"; the
                // other 17 come from preferences. With 18 items, tablets use the four-column
                // fallback: four full rows and a fifth row of two.
                val invoiceReport = arrayOf(
                    "#",
                    getPreferences().getString("TypeKey", "Type")!!,
                    getPreferences().getString("CustomerKey", "Customer")!!,
                    getPreferences().getString("VatNoKey", "Tax ID")!!,
                    getPreferences().getString("EnterCompanyKey", "Company")!!,
                    getPreferences().getString("EnterFirstNameKey", "First Name")!!,
                    getPreferences().getString("EnterLastNameKey", "Last Name")!!,
                    getPreferences().getString("StatusKey", "Status")!!,
                    getPreferences().getString("DateKey", "Date")!!,
                    getPreferences().getString("DueDateKey", "Due Date")!!,
                    getPreferences().getString("POKey", "P.O. #")!!,
                    getPreferences().getString("TaxKey", "Tax")!!,
                    getPreferences().getString("ShippingCostKey", "Shipping Cost")!!,
                    getPreferences().getString("SubTotalKey", "Sub Total")!!,
                    getPreferences().getString("AmountPaidKey", "Amount Paid")!!,
                    getPreferences().getString("AmountDueKey", "Amount Due")!!,
                    getPreferences().getString("NotesKey", "Notes")!!,
                    getPreferences().getString("TotalKey", "Total")!!
                )
                items = ArrayList(
                    listOf(
                        *invoiceReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == EstimateReportFragment.estimateReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                // Fourteen estimate columns, the same set as the purchase order report except for
                // the leading number column.
                val estimateReport = arrayOf(
                    getPreferences().getString("EstimateKey", "Estimate #")!!,
                    getPreferences().getString("CustomerKey", "Customer")!!,
                    getPreferences().getString("VatNoKey", "Tax ID")!!,
                    getPreferences().getString("EnterCompanyKey", "Company")!!,
                    getPreferences().getString("EnterFirstNameKey", "First Name")!!,
                    getPreferences().getString("EnterLastNameKey", "Last Name")!!,
                    getPreferences().getString("ItemNameKey", "Item Name")!!,
                    getPreferences().getString("StatusKey", "Status")!!,
                    getPreferences().getString("DateKey", "Date")!!,
                    getPreferences().getString("TaxKey", "Tax")!!,
                    getPreferences().getString("ShippingCostKey", "Shipping Cost")!!,
                    getPreferences().getString("SubTotalKey", "Sub Total")!!,
                    getPreferences().getString("NotesKey", "Notes")!!,
                    getPreferences().getString("TotalKey", "Total")!!
                )
                items = ArrayList(
                    listOf(
                        *estimateReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == ExpenseReportFragment.expenseReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                // Thirteen expense columns; Category maps to a string resource, and the rest map
                // to literals such as "Expense#" and "PaymentType".
                val expensesReport = arrayOf(
                    getPreferences().getString("ExpenseKey", "Expense #")!!,
                    getPreferences().getString("VendorKey", "Vendor")!!,
                    getPreferences().getString("VatNoKey", "Tax ID")!!,
                    getPreferences().getString("EnterCompanyKey", "Company")!!,
                    getPreferences().getString("EnterFirstNameKey", "First Name")!!,
                    getPreferences().getString("EnterLastNameKey", "Last Name")!!,
                    getPreferences().getString("CategoryKey", "Category")!!,
                    getPreferences().getString("PaymentTypeKey", "Payment Type")!!,
                    getPreferences().getString("DateKey", "Date")!!,
                    getPreferences().getString("TaxKey", "Tax")!!,
                    getPreferences().getString("ShippingCostKey", "Shipping Cost")!!,
                    getPreferences().getString("NotesKey", "Notes")!!,
                    getPreferences().getString("TotalKey", "Total")!!
                )
                items = ArrayList(
                    listOf(
                        *expensesReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == ReportFragment.productDetailReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                // Eleven product columns, so tablets take the 60-span CompactSpanSizeLookup case.
                val productDetailReport = arrayOf(
                    getPreferences().getString("ItemcodeKey", "SKU")!!,
                    getPreferences().getString("ItemNameKey", "Item Name")!!,
                    getPreferences().getString("CategoryKey", "Category")!!,
                    getPreferences().getString("UnitTypeKey", "Unit")!!,
                    getPreferences().getString("BuyPriceKey", "Buy Price")!!,
                    getPreferences().getString("SalesPriceKey", "Sell Price")!!,
                    getPreferences().getString("BuyStockvalueKey", "Stock Value (Buy)")!!,
                    getPreferences().getString("SellStockvalueKey", "Stock Value (Sell)")!!,
                    getPreferences().getString("InKey", "In")!!,
                    getPreferences().getString("OutKey", "Out")!!,
                    getPreferences().getString("InStockKey", "Stock")!!
                )
                items = ArrayList(
                    listOf(
                        *productDetailReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == ProjectReportFragment.projectReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                // Four project columns. Tablets use four columns, and phones use four equal spans
                // in one row.
                val projectColumn = arrayOf(
                    getPreferences().getString("NameKey", "Name")!!,
                    getPreferences().getString("CustomerKey", "Customer")!!,
                    getPreferences().getString("TotalHoursKey", "totalHours")!!,
                    getPreferences().getString("TotalBilledHoursKey", "Total Billed Hours")!!
                )
                items = ArrayList(
                    listOf(
                        *projectColumn
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == TimeLogReportFragment.timeLogReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                // Seven time-log columns; Hours maps to "TotalHours". Seven is not one of the
                // tablet cases, so the four-column fallback applies.
                val timeLogReport = arrayOf(
                    getPreferences().getString("DateKey", "Date")!!,
                    getPreferences().getString("CustomerKey", "Customer")!!,
                    getPreferences().getString("ProjectKey", "Project")!!,
                    getPreferences().getString("TaskKey", "Task")!!,
                    getPreferences().getString("StatusKey", "Status")!!,
                    getPreferences().getString("HoursKey", "Hours")!!,
                    getPreferences().getString("NotesKey", "Notes")!!
                )
                items = ArrayList(
                    listOf(
                        *timeLogReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == TaxReport.taxReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                // Two tax columns. On a phone they fall into the six-span grid with sizes 2 and 2,
                // sharing one row.
                val taxReport = arrayOf(
                    getPreferences().getString("TaxNameKey", "Tax Name")!!,
                    getPreferences().getString("AmountKey", "Amount")!!
                )
                items = ArrayList(
                    listOf(
                        *taxReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == TaskReportFragment.projectTaskReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                // The project task and task reports offer the same five columns.
                val projectReport = arrayOf(
                    getPreferences().getString("TaskNameKey", "Task Name")!!,
                    getPreferences().getString("RateKey", "Rate")!!,
                    getPreferences().getString("QuantityKey", "Quantity")!!,
                    getPreferences().getString("DiscountKey", "Discount")!!,
                    getPreferences().getString("TotalKey", "Total")!!
                )
                items = ArrayList(
                    listOf(
                        *projectReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == TaskReportFragment.taskReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                val taskReport = arrayOf(
                    getPreferences().getString("TaskNameKey", "Task Name")!!,
                    getPreferences().getString("RateKey", "Rate")!!,
                    getPreferences().getString("QuantityKey", "Quantity")!!,
                    getPreferences().getString("DiscountKey", "Discount")!!,
                    getPreferences().getString("TotalKey", "Total")!!
                )
                items = ArrayList(
                    listOf(
                        *taskReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == EstimateReportFragment.purchaseOrderReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                // Fourteen purchase order columns, led by the P.O. number label mapped to "PO#".
                val purchaseOrderReport = arrayOf(
                    getPreferences().getString("POKey", "P.O. #")!!,
                    getPreferences().getString("VendorKey", "Vendor")!!,
                    getPreferences().getString("VatNoKey", "Tax ID")!!,
                    getPreferences().getString("EnterCompanyKey", "Company")!!,
                    getPreferences().getString("EnterFirstNameKey", "First Name")!!,
                    getPreferences().getString("EnterLastNameKey", "Last Name")!!,
                    getPreferences().getString("ItemNameKey", "Item Name")!!,
                    getPreferences().getString("StatusKey", "Status")!!,
                    getPreferences().getString("DateKey", "Date")!!,
                    getPreferences().getString("TaxKey", "Tax")!!,
                    getPreferences().getString("ShippingCostKey", "Shipping Cost")!!,
                    getPreferences().getString("SubTotalKey", "Sub Total")!!,
                    getPreferences().getString("NotesKey", "Notes")!!,
                    getPreferences().getString("TotalKey", "Total")!!
                )
                items = ArrayList(
                    listOf(
                        *purchaseOrderReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == PaymentReportFragment.paymentReceivedReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                // Thirteen payment columns, including both the Invoice # and the Sales Receipt #
                // labels.
                val paymentReport = arrayOf(
                    getPreferences().getString("PaymentNumberKey", "Payment #")!!,
                    getPreferences().getString("InvoiceKey", "Invoice #")!!,
                    getPreferences().getString("SalesReceiptKeyIDKey", "Sales Receipt #")!!,
                    getPreferences().getString("CustomerKey", "Customer")!!,
                    getPreferences().getString("VatNoKey", "Tax ID")!!,
                    getPreferences().getString("EnterCompanyKey", "Company")!!,
                    getPreferences().getString("EnterFirstNameKey", "First Name")!!,
                    getPreferences().getString("EnterLastNameKey", "Last Name")!!,
                    getPreferences().getString("DateKey", "Date")!!,
                    getPreferences().getString("PaymentTypeKey", "Payment Type")!!,
                    getPreferences().getString("NotesKey", "Notes")!!,
                    getPreferences().getString("TaxKey", "Tax")!!,
                    getPreferences().getString("AmountKey", "Amount")!!
                )
                items = ArrayList(
                    listOf(
                        *paymentReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == PaymentReportFragment.paymentMadeReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                // Twelve payment-made columns; Bill # maps to "Bill#".
                val paymentMade = arrayOf(
                    getPreferences().getString("PaymentMadeNoTItleKey", "Payment Made #")!!,
                    getPreferences().getString("BillNoTitlekey", "Bill #")!!,
                    getPreferences().getString("VendorKey", "Vendor")!!,
                    getPreferences().getString("VatNoKey", "Tax ID")!!,
                    getPreferences().getString("EnterCompanyKey", "Company")!!,
                    getPreferences().getString("EnterFirstNameKey", "First Name")!!,
                    getPreferences().getString("EnterLastNameKey", "Last Name")!!,
                    getPreferences().getString("DateKey", "Date")!!,
                    getPreferences().getString("PaymentTypeKey", "Payment Type")!!,
                    getPreferences().getString("NotesKey", "Notes")!!,
                    getPreferences().getString("TaxKey", "Tax")!!,
                    getPreferences().getString("AmountKey", "Amount")!!
                )
                items = ArrayList(
                    listOf(
                        *paymentMade
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == InvoiceReportFragment.billReportKey()) {
                getBinding().checkExclude.visibility = View.GONE
                // Seventeen bill columns, the invoice report set without the leading "#" and Type
                // columns, plus Bill # first.
                val billReport = arrayOf(
                    getPreferences().getString("BillNoTitlekey", "Bill #")!!,
                    getPreferences().getString("VendorKey", "Vendor")!!,
                    getPreferences().getString("VatNoKey", "Tax ID")!!,
                    getPreferences().getString("EnterCompanyKey", "Company")!!,
                    getPreferences().getString("EnterFirstNameKey", "First Name")!!,
                    getPreferences().getString("EnterLastNameKey", "Last Name")!!,
                    getPreferences().getString("StatusKey", "Status")!!,
                    getPreferences().getString("DateKey", "Date")!!,
                    getPreferences().getString("DueDateKey", "Due Date")!!,
                    getPreferences().getString("POKey", "P.O. #")!!,
                    getPreferences().getString("TaxKey", "Tax")!!,
                    getPreferences().getString("ShippingCostKey", "Shipping Cost")!!,
                    getPreferences().getString("SubTotalKey", "Sub Total")!!,
                    getPreferences().getString("AmountPaidKey", "Amount Paid")!!,
                    getPreferences().getString("AmountDueKey", "Amount Due")!!,
                    getPreferences().getString("NotesKey", "Notes")!!,
                    getPreferences().getString("TotalKey", "Total")!!
                )
                items = ArrayList(
                    listOf(
                        *billReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == "ProductProfitReport") {
                getBinding().checkExclude.visibility = View.GONE
                // Nine product profit columns, which select the 9-span WideSpanSizeLookup on
                // tablets.
                val productProfitReport = arrayOf(
                    getPreferences().getString("ItemcodeKey", "SKU")!!,
                    getPreferences().getString("ItemNameKey", "Item Name")!!,
                    getPreferences().getString("AvgBuyPriceKey", "Avg. Buy Price")!!,
                    getPreferences().getString("AvgSalesPriceKey", "Avg. Sales Price")!!,
                    getPreferences().getString("QuantityKey", "Quantity")!!,
                    getPreferences().getString("DiscountKey", "Discount")!!,
                    getPreferences().getString("InStockKey", "Stock")!!,
                    getPreferences().getString("ProfitKey", "Profit")!!,
                    getPreferences().getString("TotalSalesKey", "Total Sales")!!
                )
                items = ArrayList(
                    listOf(
                        *productProfitReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == "ProductPurchaseReport" || comingFrom == "ProductSalesReport") {
                getBinding().checkExclude.visibility = View.GONE
                // One column set serves both the purchase and the sales product reports.
                val productPurchaseReport = arrayOf(
                    getPreferences().getString("ItemcodeKey", "SKU")!!,
                    getPreferences().getString("ItemNameKey", "Item Name")!!,
                    getPreferences().getString("UnitPriceKey", "Unit Price")!!,
                    getPreferences().getString("QuantityKey", "Quantity")!!,
                    getPreferences().getString("DiscountKey", "Discount")!!,
                    getPreferences().getString("TotalKey", "Total")!!
                )
                items = ArrayList(
                    listOf(
                        *productPurchaseReport
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == "TimeLogReport") {
                getBinding().checkExclude.visibility = View.GONE
                // These are statuses, not columns. "All" has no toDefaultName branch, so its
                // defaultName is menu_all.
                val timeLogFilter = arrayOf(
                    getPreferences().getString("AllKey", "All")!!,
                    getPreferences().getString("OpenKey", "Open")!!,
                    getPreferences().getString("InvoicedKey", "Invoiced")!!
                )
                items = ArrayList(
                    listOf(
                        *timeLogFilter
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == "TaxReport") {
                getBinding().checkExclude.visibility = View.GONE
                // Grouping choices. Country, State and City are read under keys of those names and
                // have no toDefaultName branch, so with default texts all three share the menu_all
                // defaultName, and the tick check by defaultName treats them alike.
                val taxGroup = arrayOf(
                    getPreferences().getString("NoneKey", "None")!!,
                    getPreferences().getString("Country", "Country")!!,
                    getPreferences().getString("State", "State")!!,
                    getPreferences().getString("City", "City")!!
                )
                items = ArrayList(
                    listOf(
                        *taxGroup
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == "EstimateReport") {
                getBinding().checkExclude.visibility = View.GONE
                // Nine estimate statuses; the purchase order list below differs only by Closed in
                // place of Invoiced.
                val estimateStatusFilter = arrayOf(
                    getPreferences().getString("DraftKey", "Draft")!!,
                    getPreferences().getString("SentKey", "Sent")!!,
                    getPreferences().getString("ApprovedKey", "Approved")!!,
                    getPreferences().getString("InvoicedKey", "Invoiced")!!,
                    getPreferences().getString("OnHoldKey", "On Hold")!!,
                    getPreferences().getString("DisputedKey", "Disputed")!!,
                    getPreferences().getString("DeclinedKey", "Declined")!!,
                    getPreferences().getString("CancelledKey", "Cancelled")!!,
                    getPreferences().getString("ReceivedKey", "Received")!!
                )
                items = ArrayList(
                    listOf(
                        *estimateStatusFilter
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            } else if (comingFrom == "PurchaseOrderReport") {
                getBinding().checkExclude.visibility = View.GONE
                // Nine purchase order statuses, built unchecked like the other lists.
                val purchaseOrderStatusFilter = arrayOf(
                    getPreferences().getString("DraftKey", "Draft")!!,
                    getPreferences().getString("SentKey", "Sent")!!,
                    getPreferences().getString("ApprovedKey", "Approved")!!,
                    getPreferences().getString("ClosedKey", "Closed")!!,
                    getPreferences().getString("OnHoldKey", "On Hold")!!,
                    getPreferences().getString("DisputedKey", "Disputed")!!,
                    getPreferences().getString("DeclinedKey", "Declined")!!,
                    getPreferences().getString("CancelledKey", "Cancelled")!!,
                    getPreferences().getString("ReceivedKey", "Received")!!
                )
                items = ArrayList(
                    listOf(
                        *purchaseOrderStatusFilter
                    )
                )
                for (i in items.indices) {
                    multipleStatusItems.add(
                        MultipleStatusModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i]),
                            false
                        )
                    )
                }
            }
        } else {
            // Single-choice branch. For "Invoice", category picks the document kind's status list,
            // and each list starts with All.
            if (comingFrom == "Invoice") {
                when (category) {
                    // Category 1: nine statuses ending with Recurring and Trash. Nine items use
                    // WideSpanSizeLookup on tablets.
                    1 -> {
                        val invoiceStatusFilter = arrayOf(
                            getPreferences().getString("AllKey", "All")!!,
                            getPreferences().getString("DraftKey", "Draft")!!,
                            getPreferences().getString("PartialKey", "Partial")!!,
                            getPreferences().getString("PaidKey", "Paid")!!,
                            getPreferences().getString("OpenKey", "Open")!!,
                            getPreferences().getString("OverdueKey", "Overdue")!!,
                            getPreferences().getString("VoidKey", "Void")!!,
                            getPreferences().getString("RecurringKey", "Recurring")!!,
                            getPreferences().getString("TrashKey", "Trash")!!
                        )
                        items = ArrayList(
                            listOf(
                                *invoiceStatusFilter
                            )
                        )
                    }
                    // Category 2: eleven statuses, so tablets use the 60-span
                    // CompactSpanSizeLookup.
                    2 -> {
                        val estimateStatusFilter = arrayOf(
                            getPreferences().getString("AllKey", "All")!!,
                            getPreferences().getString("DraftKey", "Draft")!!,
                            getPreferences().getString("OpenKey", "Open")!!,
                            getPreferences().getString("ApprovedKey", "Approved")!!,
                            getPreferences().getString("OnHoldKey", "On Hold")!!,
                            getPreferences().getString("DisputedKey", "Disputed")!!,
                            getPreferences().getString("DeclinedKey", "Declined")!!,
                            getPreferences().getString("CancelledKey", "Cancelled")!!,
                            getPreferences().getString("InvoicedKey", "Invoiced")!!,
                            getPreferences().getString("ReceivedKey", "Received")!!,
                            getPreferences().getString("TrashKey", "Trash")!!
                        )
                        items = ArrayList(
                            listOf(
                                *estimateStatusFilter
                            )
                        )
                    }
                    // Category 3 differs from category 2 only by Closed in place of Invoiced, and
                    // also has eleven items.
                    3 -> {
                        val purchaseOrderStatusFilter = arrayOf(
                            getPreferences().getString("AllKey", "All")!!,
                            getPreferences().getString("DraftKey", "Draft")!!,
                            getPreferences().getString("OpenKey", "Open")!!,
                            getPreferences().getString("ApprovedKey", "Approved")!!,
                            getPreferences().getString("OnHoldKey", "On Hold")!!,
                            getPreferences().getString("DisputedKey", "Disputed")!!,
                            getPreferences().getString("DeclinedKey", "Declined")!!,
                            getPreferences().getString("CancelledKey", "Cancelled")!!,
                            getPreferences().getString("ClosedKey", "Closed")!!,
                            getPreferences().getString("ReceivedKey", "Received")!!,
                            getPreferences().getString("TrashKey", "Trash")!!
                        )
                        items = ArrayList(
                            listOf(
                                *purchaseOrderStatusFilter
                            )
                        )
                    }
                    // Categories 4 and 18 offer the same five credit statuses.
                    4 -> {
                        val creditNoteStatusFilter = arrayOf(
                            getPreferences().getString("AllKey", "All")!!,
                            getPreferences().getString("AppliedKey", "Applied")!!,
                            getPreferences().getString("UnusedKey", "Unused")!!,
                            getPreferences().getString("PartialKey", "Partial")!!,
                            getPreferences().getString("TrashKey", "Trash")!!
                        )
                        items = ArrayList(
                            listOf(
                                *creditNoteStatusFilter
                            )
                        )
                    }
                    // Category 16: six statuses including Delivered and Returned; six items give
                    // six tablet columns.
                    16 -> {
                        val grnStatusFilter = arrayOf(
                            getPreferences().getString("AllKey", "All")!!,
                            getPreferences().getString("DraftKey", "Draft")!!,
                            getPreferences().getString("OpenKey", "Open")!!,
                            getPreferences().getString("DeliveredKey", "Delivered")!!,
                            getPreferences().getString("ReturnedKey", "Returned")!!,
                            getPreferences().getString("TrashKey", "Trash")!!
                        )
                        items = ArrayList(
                            listOf(
                                *grnStatusFilter
                            )
                        )
                    }
                    // Category 17: eight statuses, shown on tablets as two rows of four.
                    17 -> {
                        val purchaseInvoiceStatusFilter = arrayOf(
                            getPreferences().getString("AllKey", "All")!!,
                            getPreferences().getString("DraftKey", "Draft")!!,
                            getPreferences().getString("PartialKey", "Partial")!!,
                            getPreferences().getString("PaidKey", "Paid")!!,
                            getPreferences().getString("OpenKey", "Open")!!,
                            getPreferences().getString("OverdueKey", "Overdue")!!,
                            getPreferences().getString("VoidKey", "Void")!!,
                            getPreferences().getString("TrashKey", "Trash")!!
                        )
                        items = ArrayList(
                            listOf(
                                *purchaseInvoiceStatusFilter
                            )
                        )
                    }
                    18 -> {
                        val purchaseCreditNoteStatusFilter = arrayOf(
                            getPreferences().getString("AllKey", "All")!!,
                            getPreferences().getString("AppliedKey", "Applied")!!,
                            getPreferences().getString("UnusedKey", "Unused")!!,
                            getPreferences().getString("PartialKey", "Partial")!!,
                            getPreferences().getString("TrashKey", "Trash")!!
                        )
                        items = ArrayList(
                            listOf(
                                *purchaseCreditNoteStatusFilter
                            )
                        )
                    }
                    // Category 14: only All and Trash. With two rows on a phone, the two-segment
                    // control is used instead of the grid.
                    14 -> {
                        val receiveQuoteStatusFilter = arrayOf(
                            getPreferences().getString("AllKey", "All")!!,
                            getPreferences().getString("TrashKey", "Trash")!!
                        )
                        items = ArrayList(
                            listOf(
                                *receiveQuoteStatusFilter
                            )
                        )
                    }
                    // Category 13: five statuses, so phones use the six-span grid laid out as
                    // [2,3], [3,3], [2].
                    13 -> {
                        val salesQuoteStatusFilter = arrayOf(
                            getPreferences().getString("AllKey", "All")!!,
                            getPreferences().getString("DraftKey", "Draft")!!,
                            getPreferences().getString("InvoicedKey", "Invoiced")!!,
                            getPreferences().getString("CancelledKey", "Cancelled")!!,
                            getPreferences().getString("TrashKey", "Trash")!!
                        )
                        items = ArrayList(
                            listOf(
                                *salesQuoteStatusFilter
                            )
                        )
                    }
                    // Category 11 depends on the host app's package name. One particular package
                    // gets All, Recurring and Trash; every other package also gets Invoiced. On a
                    // phone that means three or four rows, so a three-segment control or the grid.
                    11 -> {
                        if (activity!!.packageName == "com.evdedor.posandroid") {
                            val deliveryChallanStatusFilter = arrayOf(
                                getPreferences().getString("AllKey", "All")!!,
                                getPreferences().getString("RecurringKey", "Recurring")!!,
                                getPreferences().getString("TrashKey", "Trash")!!
                            )
                            items = ArrayList(
                                listOf(
                                    *deliveryChallanStatusFilter
                                )
                            )
                        } else {
                            val deliveryChallanStatusFilter = arrayOf(
                                getPreferences().getString("AllKey", "All")!!,
                                getPreferences().getString("RecurringKey", "Recurring")!!,
                                getPreferences().getString("InvoicedKey", "Invoiced")!!,
                                getPreferences().getString("TrashKey", "Trash")!!
                            )
                            items = ArrayList(
                                listOf(
                                    *deliveryChallanStatusFilter
                                )
                            )
                        }
                    }
                }
                // Each status row carries a count from getStatusTotals. report[1] is converted
                // with toString().toInt(), which throws NumberFormatException if that element is
                // not integer text. The other callers put R.color.black in this slot instead.
                for (i in items.indices) {
                    val report =
                        getAllFunction().getStatusTotals(requireActivity(), category, items[i], 0L, 0.0, 0.0, 1, "", "", "")
                    slidingMenuItems.add(
                        SlidingMenuModel(
                            items[i],
                            report[1].toString().toInt(),
                            toDefaultName(items[i])
                        )
                    )
                }
            } else if (comingFrom == "Product") {
                // Active and Archive: two rows, shown as the two-segment control on phones.
                val productStatusFilter = arrayOf(
                    getPreferences().getString("ActiveSTRKey", "Active")!!,
                    getPreferences().getString("ArchiveTitleKey", "Archive")!!
                )
                items = ArrayList(
                    listOf(
                        *productStatusFilter
                    )
                )
                for (i in items.indices) {
                    slidingMenuItems.add(
                        SlidingMenuModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i])
                        )
                    )
                }
            } else if (comingFrom == requireActivity().resources.getString(R.string.contact)) {
                // The contact caller is recognised by comparing against the contact string
                // resource, not a fixed key, and gets three rows.
                val contactStatusFilter = arrayOf(
                    getPreferences().getString("ActiveSTRKey", "Active")!!,
                    getPreferences().getString("ArchiveTitleKey", "Archive")!!,
                    getPreferences().getString("TrashKey", "Trash")!!
                )
                items = ArrayList(
                    listOf(
                        *contactStatusFilter
                    )
                )
                for (i in items.indices) {
                    slidingMenuItems.add(
                        SlidingMenuModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i])
                        )
                    )
                }
            } else if (comingFrom == requireActivity().resources.getString(R.string.timelogs)) {
                // One particular package gets only All and Open, which makes two segments on a
                // phone; every other package adds Invoiced, which makes three.
                if (requireActivity().packageName == "com.evdedor.timetracker") {
                    val timeTrackerFilter = arrayOf(
                        getPreferences().getString("AllKey", "All")!!,
                        getPreferences().getString("OpenKey", "Open")!!
                    )
                    items = ArrayList(
                        listOf(
                            *timeTrackerFilter
                        )
                    )
                } else {
                    val projectManagementFilter = arrayOf(
                        getPreferences().getString("AllKey", "All")!!,
                        getPreferences().getString("OpenKey", "Open")!!,
                        getPreferences().getString("InvoicedKey", "Invoiced")!!
                    )
                    items = ArrayList(
                        listOf(
                            *projectManagementFilter
                        )
                    )
                }
                for (i in items.indices) {
                    slidingMenuItems.add(
                        SlidingMenuModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i])
                        )
                    )
                }
            } else if (comingFrom == resources.getString(R.string.payment)) {
                // reportFlag 2 selects vendor groupings. Any other value, a missing key (getInt
                // gives 0) or a missing argument bundle (null) selects customer groupings.
                val flag = arguments?.getInt("reportFlag")
                if (flag == 2) {
                    val vendorFilter = arrayOf(
                        getPreferences().getString("NoneKey", "None")!!,
                        getPreferences().getString("VendorsKey", "Vendors")!!,
                        getPreferences().getString("BillsTitleKey", "Bills")!!,
                        getPreferences().getString("MonthsKey", "Months")!!,
                        getPreferences().getString("WeeksKey", "Weeks")!!
                    )
                    items = ArrayList(
                        listOf(
                            *vendorFilter
                        )
                    )
                } else {
                    val customerFilter = arrayOf(
                        getPreferences().getString("NoneKey", "None")!!,
                        getPreferences().getString("CustomersKey", "Customers")!!,
                        getPreferences().getString("InvoiceStrKey", "Invoice")!!,
                        getPreferences().getString("MonthsKey", "Months")!!,
                        getPreferences().getString("WeeksKey", "Weeks")!!
                    )
                    items = ArrayList(
                        listOf(
                            *customerFilter
                        )
                    )
                }
                for (i in items.indices) {
                    slidingMenuItems.add(
                        SlidingMenuModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i])
                        )
                    )
                }
            } else if (comingFrom == "InvoiceReport") {
                // Type filter labels serve as their own defaultName, so the result carries the
                // displayed text. Four rows put this caller in the grid even on phones, as one row
                // of four.
                items = ArrayList(
                    listOf(
                        getPreferences().getString("AllKey", "All")!!,
                        getPreferences().getString("InvoiceStrKey", "Invoice")!!,
                        getPreferences().getString("SalesReceiptKey", "Sales Receipt")!!,
                        getPreferences().getString("CreditNoteLabelKey", "Credit Note")!!
                    )
                )
                for (i in items.indices) {
                    slidingMenuItems.add(
                        SlidingMenuModel(items[i], R.color.black, items[i])
                    )
                }
            } else if (comingFrom == "TaxReport") {
                val taxReportFilter = arrayOf(
                    getPreferences().getString("NoneKey", "None")!!,
                    getPreferences().getString("Country", "Country")!!,
                    getPreferences().getString("State", "State")!!,
                    getPreferences().getString("City", "City")!!
                )
                items = ArrayList(
                    listOf(
                        *taxReportFilter
                    )
                )
                // Overwrites the statusFilter passed by the caller, so "Country" is the value
                // compared against defaultNames when the current row is marked.
                statusFilter = "Country"
                for (i in items.indices) {
                    slidingMenuItems.add(
                        SlidingMenuModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i])
                        )
                    )
                }
            } else if (comingFrom == "Product_Edit_Menu") {
                // Works as an action menu for one product, with statusFilter carrying that
                // product's current state. An archived product is offered Unarchive, plus Delete;
                // any other product gets Archive, Delete and Duplicate. When the subscription
                // product equals ProductType.restrictedProduct(), only a single action is offered.
                if (statusFilter == getPreferences().getString("ArchiveTitleKey", "Archive")) {
                    if (AppConstants.subscriptionInfo.product == ProductType.restrictedProduct()) {
                        val productDetailFilter = arrayOf(
                            getPreferences().getString("UnArchiveTitleKey", "Unarchive")!!
                        )
                        items = ArrayList(
                            listOf(
                                *productDetailFilter
                            )
                        )
                    } else {
                        val productDetailFilter = arrayOf(
                            getPreferences().getString("UnArchiveTitleKey", "Unarchive")!!,
                            getPreferences().getString("backupActionSheetDelete", "Delete")!!
                        )
                        items = ArrayList(
                            listOf(
                                *productDetailFilter
                            )
                        )
                    }
                } else {
                    if (AppConstants.subscriptionInfo.product == ProductType.restrictedProduct()) {
                        val productDetailFilter = arrayOf(
                            getPreferences().getString("CopyKey", "Duplicate")!!
                        )
                        items = ArrayList(
                            listOf(
                                *productDetailFilter
                            )
                        )
                    } else {
                        val productDetailFilter = arrayOf(
                            getPreferences().getString("ArchiveTitleKey", "Archive")!!,
                            getPreferences().getString("backupActionSheetDelete", "Delete")!!,
                            getPreferences().getString("CopyKey", "Duplicate")!!
                        )
                        items = ArrayList(
                            listOf(
                                *productDetailFilter
                            )
                        )
                    }
                }
                // Reset once the actions have been chosen, so the adapter is handed "None" instead
                // of the product's state. This caller always gets the grid, never a segmented
                // control.
                statusFilter = "None"

                for (i in items.indices) {
                    slidingMenuItems.add(
                        SlidingMenuModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i])
                        )
                    )
                }
            } else if (comingFrom == "projectTaskList") {
                // Active and Archive for the project task list: two rows.
                val projectTaskFilter = arrayOf(
                    getPreferences().getString("ActiveSTRKey", "Active")!!,
                    getPreferences().getString("ArchiveTitleKey", "Archive")!!
                )
                items = ArrayList(
                    listOf(
                        *projectTaskFilter
                    )
                )
                for (i in items.indices) {
                    slidingMenuItems.add(
                        SlidingMenuModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i])
                        )
                    )
                }
            } else if (comingFrom == "TaxList") {
                // Active and Archive for the tax list. Its results go to NewTaxListActivity
                // through handleActivityResult when that activity hosts the sheet.
                val taxListFilter = arrayOf(
                    getPreferences().getString("ActiveSTRKey", "Active")!!,
                    getPreferences().getString("ArchiveTitleKey", "Archive")!!
                )
                items = ArrayList(
                    listOf(
                        *taxListFilter
                    )
                )
                for (i in items.indices) {
                    slidingMenuItems.add(
                        SlidingMenuModel(
                            items[i],
                            R.color.black,
                            toDefaultName(items[i])
                        )
                    )
                }
            }
        }
        // Setup list view
        if (slidingMenuItems.size <= 3 && !AllFunction.isTablet(
                requireActivity()
            ) && comingFrom != "Product_Edit_Menu" && !multipleStatus
        ) {
            // Reached only on phones, for single-choice callers other than Product_Edit_Menu with
            // at most three rows. With zero or one row neither case below matches, so the method
            // ends without configuring a widget or an adapter.
            if (slidingMenuItems.size == 2) {
                getBinding().segmentedGroupThree.visibility = View.GONE
                if (AllFunction.isTablet(requireActivity())) {
                    getBinding().layoutStatusList.visibility = View.VISIBLE
                    getBinding().segmentedGroupTwo.visibility = View.GONE
                } else {
                    getBinding().layoutStatusList.visibility = View.GONE
                    getBinding().segmentedGroupTwo.visibility = View.VISIBLE
                    getBinding().segmentedGroupThree.visibility = View.GONE
                }
                // Segments show the displayed labels, and the tapped position indexes
                // slidingMenuItems when the result is sent. indexOfFirst gives -1 when no row's
                // defaultName equals statusFilter.
                getBinding().buttonTwoFirst.setText(slidingMenuItems[0].preferenceKey)
                getBinding().buttonTwoSecond.setText(slidingMenuItems[1].preferenceKey)

                // Select the segment matching the current filter
                getBinding().segmentedGroupTwo.setPosition(slidingMenuItems.indexOfFirst { it.defaultName == statusFilter }, false)

                // Selected segment colour follows the theme
                if (getPreferences().getString("themeSelectedColor", "") == AllFunction.defaultTheme) {
                    getBinding().segmentedGroupTwo.setSelectedBackground(
                        AllFunction.colorWithAlpha(40, ContextCompat.getColor(requireActivity(), R.color.blue))
                    )
                } else {
                    getBinding().segmentedGroupTwo.setSelectedBackground(
                        AllFunction.colorWithAlpha(40, getAllFunction().getThemeColor(requireActivity()))
                    )
                }

                // setForceDarkAllowed exists from API 29 (Q), which is why the version is checked.
                // Force dark is turned off so the explicit dark colours set here are the ones
                // shown; in dark mode they replace the tinted selection background set just above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getBinding().segmentedGroupTwo.setForceDarkAllowed(false)
                    if (AllFunction.isDarkMode(requireActivity())) {
                        getBinding().segmentedGroupTwo.setSelectedBackground(
                            ContextCompat.getColor(requireActivity(), R.color.gray)
                        )
                        getBinding().segmentedGroupTwo.setBackground(
                            ContextCompat.getColor(requireActivity(), R.color.black_75)
                        )
                        getBinding().buttonTwoFirst.setTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.white)
                        )
                        getBinding().buttonTwoFirst.setSelectedTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.white)
                        )
                        getBinding().buttonTwoSecond.setTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.white)
                        )
                        getBinding().buttonTwoSecond.setSelectedTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.white)
                        )
                    }
                }

                // A change of position sends the result with the sort order and closes the sheet,
                // unless it selects the current statusFilter again. The listener is registered
                // after the initial setPosition, so the pre-selection cannot send anything.
                getBinding().segmentedGroupTwo.setOnPositionChangedListener { position ->
                    sendResultWithSortOrder(this, position)
                }

                // Returning skips the grid setup below, which would otherwise overwrite the
                // visibilities chosen above.
                return
            } else if (slidingMenuItems.size == 3) {
                if (AllFunction.isTablet(requireActivity())) {
                    getBinding().layoutStatusList.visibility = View.VISIBLE
                    getBinding().segmentedGroupTwo.visibility = View.GONE
                    getBinding().segmentedGroupThree.visibility = View.GONE
                } else {
                    getBinding().layoutStatusList.visibility = View.GONE
                    getBinding().segmentedGroupTwo.visibility = View.GONE
                    getBinding().segmentedGroupThree.visibility = View.VISIBLE
                }
                // Three segments map positions 0 to 2 onto slidingMenuItems. The current filter is
                // pre-selected before any listener exists, as in the two-segment case.
                getBinding().buttonThreeFirst.setText(slidingMenuItems[0].preferenceKey)
                getBinding().buttonThreeSecond.setText(slidingMenuItems[1].preferenceKey)
                getBinding().buttonThreeThird.setText(slidingMenuItems[2].preferenceKey)
                getBinding().segmentedGroupThree.setPosition(slidingMenuItems.indexOfFirst { it.defaultName == statusFilter }, false)

                // Selected segment colour follows the theme
                if (getPreferences().getString("themeSelectedColor", "") == AllFunction.defaultTheme) {
                    getBinding().segmentedGroupThree.setSelectedBackground(
                        AllFunction.colorWithAlpha(40, ContextCompat.getColor(requireActivity(), R.color.blue))
                    )
                } else {
                    getBinding().segmentedGroupThree.setSelectedBackground(
                        AllFunction.colorWithAlpha(40, getAllFunction().getThemeColor(requireActivity()))
                    )
                }
                // Same dark-mode treatment as the two-segment control, applied to all three
                // buttons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getBinding().segmentedGroupThree.setForceDarkAllowed(false)
                    if (AllFunction.isDarkMode(requireActivity())) {
                        getBinding().segmentedGroupThree.setSelectedBackground(
                            ContextCompat.getColor(requireActivity(), R.color.gray)
                        )
                        getBinding().segmentedGroupThree.setBackground(
                            ContextCompat.getColor(requireActivity(), R.color.black_75)
                        )
                        getBinding().buttonThreeFirst.setTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.white)
                        )
                        getBinding().buttonThreeFirst.setSelectedTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.white)
                        )
                        getBinding().buttonThreeSecond.setTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.white)
                        )
                        getBinding().buttonThreeSecond.setSelectedTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.white)
                        )
                        getBinding().buttonThreeThird.setTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.white)
                        )
                        getBinding().buttonThreeThird.setSelectedTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.white)
                        )
                    }
                }

                // sendResultPlain delivers only through targetFragment and never to
                // NewTaxListActivity.
                getBinding().segmentedGroupThree.setOnPositionChangedListener { position ->
                    sendResultPlain(this, position)
                }

                return
            }
        } else {
            // List mode: used for multi-select, tablets, Product_Edit_Menu, or more than three
            // rows. Both segmented controls are hidden so that only the grid shows.
            getBinding().layoutStatusList.visibility = View.VISIBLE
            getBinding().segmentedGroupTwo.visibility = View.GONE
            getBinding().segmentedGroupThree.visibility = View.GONE
            val mLayoutManager: GridLayoutManager

            // Ticks each row whose defaultName appears in selectedStatuses. Example:
            // selectedStatuses ["Tax", "Sales"] in the customer column report ticks those two of
            // the nine rows and leaves the rest unticked.
            if (multipleStatus) {
                var selectedStatus = 0
                while (selectedStatus < multipleStatusItems.size) {
                    multipleStatusItems[selectedStatus].isChecked = selectedStatuses.contains(multipleStatusItems[selectedStatus].defaultName)
                    selectedStatus++
                }
                // The row listener does nothing; the selection is gathered from getDisplayList()
                // when Apply is pressed.
                multipleStatusAdapter = StatusAdapter(requireContext(), multipleStatusItems, NoopListener())
            } else {
                // Single-choice grid. statusFilter is passed to the adapter for marking the
                // current row. onItemSelected builds the same extras as the segment senders, but
                // does not compare against statusFilter first.
                statusFilterAdapter = SlidingMenuAdapter(
                    requireContext(), slidingMenuItems, statusFilter,
                    object : SlidingMenuAdapter.ItemClickListener {
                        override fun onItemSelected(defaultName: String, preferenceName: String) {
                            val intent = Intent().apply {
                                putExtra("preferenceName", preferenceName)
                                putExtra("defaultName", defaultName)
                                if (imgUpDown) {
                                    if (ascending) {
                                        putExtra("sortFilterOrder", AppConstants.sortOrderAscending)
                                    } else {
                                        putExtra("sortFilterOrder", AppConstants.sortOrderDescending)
                                    }
                                }
                            }

                            // When NewTaxListActivity hosts the sheet, it receives the result
                            // through handleActivityResult with request code 1338. Any other host
                            // needs a target fragment, and targetFragment!! throws when none was
                            // set.
                            if (requireActivity() is NewTaxListActivity) {
                                (requireActivity() as NewTaxListActivity).handleActivityResult(
                                    1338,
                                    Activity.RESULT_OK,
                                    intent
                                )
                            } else {
                                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                            }
                            dismiss()
                        }
                    })
            }

            if (AllFunction.isTablet(requireActivity())) {
                // Tablet column counts depend on the item count. With 9 items there are 9 spans
                // of width 1 each. With 11 items there are 60 spans, and CompactSpanSizeLookup
                // gives sizes totalling 56 (2+2+2+2+2+3+8+8+12+9+6), so all 11 fit in one row.
                when (items.size) {
                    // A single item still gets four columns, so it takes a quarter of the width.
                    1 -> {
                        mLayoutManager = GridLayoutManager(requireActivity(), 4)
                        getBinding().statusRecyclerView.setLayoutManager(mLayoutManager)
                    }
                    2 -> {
                        mLayoutManager = GridLayoutManager(requireActivity(), 2)
                        getBinding().statusRecyclerView.setLayoutManager(mLayoutManager)
                    }
                    3 -> {
                        mLayoutManager = GridLayoutManager(requireActivity(), 3)
                        getBinding().statusRecyclerView.setLayoutManager(mLayoutManager)
                    }
                    4 -> {
                        mLayoutManager = GridLayoutManager(requireActivity(), 4)
                        getBinding().statusRecyclerView.setLayoutManager(mLayoutManager)
                    }
                    5 -> {
                        mLayoutManager = GridLayoutManager(requireActivity(), 5)
                        getBinding().statusRecyclerView.setLayoutManager(mLayoutManager)
                    }

                    6 -> {
                        mLayoutManager = GridLayoutManager(requireActivity(), 6)
                        getBinding().statusRecyclerView.setLayoutManager(mLayoutManager)
                    }
                    // Eight items in four columns make two rows of four.
                    8 -> {
                        mLayoutManager = GridLayoutManager(requireActivity(), 4)
                        getBinding().statusRecyclerView.setLayoutManager(mLayoutManager)
                    }
                    9 -> {
                        mLayoutManager = GridLayoutManager(requireActivity(), 9)
                        mLayoutManager.spanSizeLookup = WideSpanSizeLookup()
                        getBinding().statusRecyclerView.setLayoutManager(mLayoutManager)
                    }
                    11 -> {
                        mLayoutManager = GridLayoutManager(requireActivity(), 60)
                        mLayoutManager.spanSizeLookup = CompactSpanSizeLookup()
                        getBinding().statusRecyclerView.setLayoutManager(mLayoutManager)
                    }
                    else -> {
                        // Any other count, such as 7, 10, 12 or more, uses four columns and wraps;
                        // 13 items make four rows with one item on the last.
                        mLayoutManager = GridLayoutManager(requireActivity(), 4)
                        getBinding().statusRecyclerView.setLayoutManager(mLayoutManager)
                    }
                }
            } else {
                // Phones use four equal columns for exactly four items. Otherwise there are six
                // spans: PhotoGridSpanLookup gives the first and last item 2 spans and every
                // middle item 3. Example: five items sized 2,3,3,3,2 lay out as rows [2,3], [3,3],
                // [2].
                val spanCount = if (items.size == 4) 4 else 6
                mLayoutManager = GridLayoutManager(requireActivity(), spanCount)
                mLayoutManager.spanSizeLookup = PhotoGridSpanLookup(items)
                getBinding().statusRecyclerView.setLayoutManager(mLayoutManager)
            }

            // Set adapter
            if (multipleStatus) getBinding().statusRecyclerView.adapter = multipleStatusAdapter
            else getBinding().statusRecyclerView.adapter = statusFilterAdapter
        }
    }
    /**
     * Sends the row at the given position for the two-segment control. If that row's defaultName
     * equals statusFilter, nothing happens and the sheet stays open. Otherwise the intent holds
     * preferenceName (the displayed label), defaultName and, when sorting is enabled, the current
     * direction; the sheet then dismisses.
     */
    private fun sendResultWithSortOrder(fragment: FilterBottomSheet, position: Int) {
        if (fragment.statusFilter != fragment.slidingMenuItems[position].defaultName) {
            val intent = Intent().apply {
                putExtra("preferenceName", fragment.slidingMenuItems[position].preferenceKey)
                putExtra("defaultName", fragment.slidingMenuItems[position].defaultName)
                if (fragment.imgUpDown) {
                    if (fragment.ascending) {
                        putExtra("sortFilterOrder", AppConstants.sortOrderAscending)
                    } else {
                        putExtra("sortFilterOrder", AppConstants.sortOrderDescending)
                    }
                }
            }

            // A NewTaxListActivity context receives the result directly with request code 1338.
            // Otherwise a target fragment must be set, or !! throws.
            if (fragment.context is NewTaxListActivity) {
                (fragment.context as NewTaxListActivity).handleActivityResult(
                    1338,
                    Activity.RESULT_OK,
                    intent
                )
            } else {
                fragment.targetFragment!!.onActivityResult(
                    fragment.targetRequestCode,
                    Activity.RESULT_OK,
                    intent
                )
            }
            fragment.dismiss()
        }
    }

    /**
     * Same guard and extras as sendResultWithSortOrder, including sortFilterOrder when imgUpDown
     * is set; used by the three-segment control.
     */
    private fun sendResultPlain(fragment: FilterBottomSheet, position: Int) {
        if (fragment.statusFilter != fragment.slidingMenuItems[position].defaultName) {
            val intent = Intent().apply {
                putExtra("preferenceName", fragment.slidingMenuItems[position].preferenceKey)
                putExtra("defaultName", fragment.slidingMenuItems[position].defaultName)
                if (fragment.imgUpDown) {
                    if (fragment.ascending) {
                        putExtra("sortFilterOrder", AppConstants.sortOrderAscending)
                    } else {
                        putExtra("sortFilterOrder", AppConstants.sortOrderDescending)
                    }
                }
            }
            // always returning to a Fragment
            fragment.targetFragment!!.onActivityResult(
                fragment.targetRequestCode,
                Activity.RESULT_OK,
                intent
            )
            fragment.dismiss()
        }
    }

    /**
     * Assigned only in single-choice grid mode. Being lateinit, reading it before populateItems
     * has taken that path throws UninitializedPropertyAccessException.
     */
    private lateinit var statusFilterAdapter: SlidingMenuAdapter

    /**
     * Inflates with attachToParent false because the dialog fragment attaches the returned root
     * itself. The binding is stored so that every later getBinding() call can reach the views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = StatusFilterBottomSheetBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Returns the helper used for alerts, status totals and theme colour; onViewCreated must have
     * set it first.
     */
    fun getAllFunction(): AllFunction {
        return allFunction
    }

    /**
     * onViewCreated calls this with a new AllFunction for the hosting activity, replacing any
     * earlier value.
     */
    fun setAllFunction(allFunction: AllFunction) {
        this.allFunction = allFunction
    }

    /**
     * Source of every label, the theme colour and the button texts; reading it before
     * onViewCreated throws.
     */
    fun getPreferences(): SharedPreferences {
        return preferences
    }

    /**
     * onViewCreated calls this with the activity's private "MI_Pref" file, replacing any earlier
     * value.
     */
    fun setPreferences(preferences: SharedPreferences) {
        this.preferences = preferences
    }

    /**
     * The order matters. The helper and preferences come first, because initViews reads every
     * label through them. The show listener is registered before initViews and fires later, when
     * the dialog appears with its content already built, and only then expands the sheet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAllFunction(AllFunction(requireActivity()))

        val sharedPreferences: SharedPreferences =
            requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        setPreferences(sharedPreferences)

        // BottomSheetDialogFragment creates a BottomSheetDialog, which this cast relies on.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { setupBottomSheet(bottomSheetDialog, this, it) }
        initViews()
    }

    /**
     * Multi-select rows need no tap reaction here, because Apply reads the checked rows from the
     * adapter.
     */
    private class NoopListener : StatusAdapter.ItemClickListener {
        override fun onItemSelected(position: Int) {
            // no-op
        }
    }

    /**
     * When the bottom sheet drops to this offset, close the entire bottom sheet fragment.
     */
    private class DismissBottomSheetCallback(fragment: FilterBottomSheet) : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * Kept so onSlide can dismiss the whole dialog fragment rather than only moving the sheet.
         */
        private val fragment: FilterBottomSheet

        /* Closes the sheet when it's being dragged downwards. */
        override fun onSlide(view: View, i: Float) {
            // slideOffset is near 1 when expanded, 0 at the peek height (here the full height) and
            // negative below it. The sheet is dismissed once the offset drops below 0.025 while the
            // user drags it, so any noticeable downward drag closes it. Only a drag: a sheet taller
            // than the automatic peek opens collapsed and rises to expanded also at offsets < 0.
            if (i < 0.025f && BottomSheetBehavior.from(view).state == BottomSheetBehavior.STATE_DRAGGING) {
                // Dismissing here sends no result, so dragging the sheet away leaves the caller's
                // filter unchanged.
                fragment.dismiss()
            }
        }

        /**
         * State changes need no handling; dismissal is decided entirely in onSlide.
         */
        override fun onStateChanged(view: View, i: Int) {
        }

        init {
            this.fragment = fragment
        }
    }

    /**
     * Span sizes for the status grid on phones.
     */
    private class PhotoGridSpanLookup(private val items: ArrayList<String>) :
        GridLayoutManager.SpanSizeLookup() {

        /**
         * Sizes depend on the item count fixed at construction. With 4 items, each takes 1 of the
         * 4 spans, giving one row. With any other count, the first and last take 2 and every other
         * item 3 of the 6 spans. Example: two items sized 2 and 2 share one row and leave 2 spans
         * empty.
         */
        override fun getSpanSize(position: Int): Int {
            return when (items.size){
                4 -> {
                    1
                } else -> {
                    if (position == 0 || position == items.size-1) 2 else 3
                }
            }
        }
    }

    /**
     * Wide span size lookup
     */
    private class WideSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

        /**
         * Every position takes 1 of the 9 spans set for 9 items, so all 9 share a single row.
         */
        override fun getSpanSize(position: Int): Int {
            return when (position) {
                0 -> 1
                1 -> 1
                2 -> 1
                3 -> 1
                4 -> 1
                5 -> 1
                6 -> 1
                7 -> 1
                8 -> 1
                else -> 1
            }
        }
    }

    /**
     * Compact span size lookup
     */
    private class CompactSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

        /**
         * Positions beyond 10 fall back to 2. populateItems selects this lookup only for exactly
         * 11 items, so those positions do not occur there.
         */
        override fun getSpanSize(position: Int): Int {
            return when (position) {
                0 -> 2
                1 -> 2
                2 -> 2
                3 -> 2
                4 -> 2
                5 -> 3
                6 -> 8
                7 -> 8
                8 -> 12
                9 -> 9
                10 -> 6
                else -> 2
            }
        }
    }

}
