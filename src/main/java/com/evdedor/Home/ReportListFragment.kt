/*
 * Builds the reports menu screen: it turns localized report titles into grouped and flat lists,
 * filters them by the user's access levels and build package, and opens the chosen report
 * fragment. initViews does all the setup. It builds six ChildData lists, wraps the visible ones in
 * ParentData groups, and works out which group to expand from the shared
 * AppConstants.selectedTitle and selectedIndex. It then calls setupReportAdapter to create
 * recycleAdapter before attaching it to exRecycle. Each click on a title goes through
 * createFragmentForTitle or createPosFragmentForTitle. On a tablet the result is shown beside the
 * menu; on a phone it replaces the container.
 */
package com.evdedor.Home

import app.db.AccessLevel
import adapters2.ParentAdapter
import app.analytics.Analytics
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Activity.TabletActivity
import com.evdedor.Fragments.BaseFragment
import com.evdedor.MainActivity
import com.evdedor.Models.ChildData
import com.evdedor.Models.ParentData
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import constants.AppConstants

/**
 * Report navigation screen; it works both embedded in TabletActivity and as a full-screen fragment
 * inside MainActivity on phones.
 */
class ReportListFragment : BaseFragment(), View.OnClickListener {

    /**
     * Root view inflated in onCreateView; initViews looks up every child view from it, so it must
     * be assigned before initViews runs.
     */
    lateinit var mainView: View

    /**
     * Flat list of titles whose clicks are resolved by position against finalReportTitle in
     * initViews.
     */
    lateinit var listView: ListView
    /**
     * Expandable group list driven by recycleAdapter; phone clicks hide it while a report is
     * shown.
     */
    lateinit var exRecycle: RecyclerView
    lateinit var rootLayout: RelativeLayout
    lateinit var imgFilter: ImageView
    /**
     * Set only on phones when hosted by MainActivity; it stays null otherwise, which is why the
     * adapter click uses a safe call.
     */
    var actionBar: ActionBar? = null
    /**
     * Created in setupReportAdapter, which initViews calls before it assigns this adapter to
     * exRecycle.
     */
    lateinit var recycleAdapter: ParentAdapter

    /**
     * Group rows for exRecycle in display order; initViews appends to it, and the expand logic
     * indexes it using AppConstants.selectedIndex.
     */
    private var parentDataList = arrayListOf<ParentData>()

    /**
     * Stores the screen identifiers in the shared AppConstants before inflating, then builds the
     * whole screen in initViews.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppConstants.screenType = "reports"
        AppConstants.screenDetail = "detail"
        mainView = inflater.inflate(R.layout.home_main_layout, container, false)
        initViews()

        return mainView
    }

    override fun onClick(v: View) {
    }

    /**
     * Swaps the activity's R.id.container content for the given report; a null argument leaves the
     * screen unchanged.
     */
    private fun replaceFragment(currentFragment: Fragment?) {
        if (currentFragment != null) {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, currentFragment)
            transaction.commit()
        }
    }

    /**
     * Maps a displayed, localized title to its report fragment by comparing it with the same
     * preference strings used to build the menus. The branches are tested in order and the first
     * equal one wins, so two keys that resolve to the same text always open the earlier report.
     * Example: the title "Bill Report" skips the "Sales Report" branch and opens
     * InvoiceReportFragment.newInstance(4, "invoiceReport", 3).
     */
    fun createFragmentForTitle(title: String?): Fragment {
        val fragment: Fragment
        if (title == preferences.getString("SummaryReportKey", "Summary Report")) {
            fragment = SummaryReportFragment()
        } else if (title == preferences.getString("QuarterVewKey", "Quarters Report")) {
            fragment = QuarterReportFragment.newInstance(1, "quarter")
        } else if (title == preferences.getString("InvoiceAgingReportKey", "Invoice Aging Report")) {
            fragment = InvoiceAgingReportFragment.newInstance(2, "invoiceagingreport")
        } else if (title == preferences.getString("CustomerReportKey", "Sales by Customer Report")) {
            fragment = CustomerReportFragment.newInstance(3, "customer")
        } else if (title == preferences.getString("CategorySalesReportKey", "Sales Report By Category")) {
            fragment = SalesByCategoryReportFragment.newInstance(19, "salesreportbycategory")
        } else if (title == preferences.getString("SalesReportTitleKey", "Sales Report")) {
            // Sales Report and Bill Report share InvoiceReportFragment with the same first two
            // arguments; only the third argument, 0 versus 3, separates them.
            fragment = InvoiceReportFragment.newInstance(4, "invoiceReport", 0)
        } else if (title == preferences.getString("EstimateReportKey", "Estimate Report")) {
            fragment = EstimateReportFragment.newInstance(5, "estimateReport", 0)
        } else if (title == preferences.getString("BillReportTitleKey", "Bill Report")) {
            fragment = InvoiceReportFragment.newInstance(4, "invoiceReport", 3)
        } else if (title == preferences.getString("PurchaseReportKey", "Purchase Order Report")) {
            fragment = EstimateReportFragment.newInstance(6, "purchaseorderReport", 1)
        } else if (title == preferences.getString("PaymentReportKey", "Payment Report")) {
            fragment = PaymentReportFragment.newInstance(7, "paymentreport", 0)
        } else if (title == preferences.getString("StockReportKey", "Stock Report")) {
            fragment = ReportFragment.newInstance(15, "stockreport", 0)
        } else if (title == preferences.getString("ProductSalesReportKey", "Sales by Product Report")) {
            fragment = ProductReportFragment.newInstance(8, "salesReportByProduct", 0)
        } else if (title == preferences.getString("TaskSalesReportKey", "Sales by Task Report")) {
            fragment = TaskReportFragment.newInstance(9, "salesReportByTask", 0)
        } else if (title == preferences.getString("ProductPurchaseReportKey", "Purchase by Product Report")) {
            fragment = ProductReportFragment.newInstance(10, "purchaseReportByProduct", 1)
        } else if (title == preferences.getString("TaskPurchaseReportKey", "Purchase by Task Report")) {
            fragment = TaskReportFragment.newInstance(11, "purchaseReportByTask", 1)
        } else if (title == preferences.getString("ProductProfitReportKey", "Profit by Product Report")) {
            fragment = ProductReportFragment.newInstance(12, "profitReportByProduct", 2)
        } else if (title == preferences.getString("ProfitAndLossKey", "Profit & Loss")) {
            fragment = ReportFragment.newInstance(16, "profitReportByProduct", 1)
        } else if (title == preferences.getString("PaymentMadeTitleKey", "Payment Made")) {
            // Payment Made reuses the Payment Report arguments (7, "paymentreport") and differs
            // only in the third argument, 2.
            fragment = PaymentReportFragment.newInstance(7, "paymentreport", 2)
        } else if (title == preferences.getString("ExpenseReportKey", "Expense Report")) {
            fragment = ExpenseReportFragment.newInstance(14, "expenseReport")
        } else if (title == preferences.getString("Timelogreportkey", "Time Log Report")) {
            fragment = TimeLogReportFragment.newInstance(17, "timeLogReport")
        } else if (title == preferences.getString("TaxReportKey", "Tax Report")) {
            fragment = TaxReport.newInstance(13, "taxreport")
        } else if (title == preferences.getString("ProjectReportTitleKey", "Project Report")) {
            fragment = ProjectReportFragment.newInstance(18, "projectReport")
        } else {
            fragment = QuarterReportFragment.newInstance(1, "quarter")
        }
        return fragment
    }

    /**
     * Variant for the POS package. It recognizes only the twelve titles built for that package
     * plus the summary title, and its sales entry uses the "InvoiceReportKey" title instead of
     * "SalesReportTitleKey". Estimate, bill, task, category, payment-made, time-log and project
     * titles fall through to the quarter report here.
     */
    fun createPosFragmentForTitle(title: String?): Fragment {
        val fragment: Fragment
        if (title == preferences.getString("SummaryReportKey", "Summary Report")) {
            fragment = SummaryReportFragment()
        } else if (title == preferences.getString("QuarterVewKey", "Quarters Report")) {
            fragment = QuarterReportFragment.newInstance(1, "quarter")
        } else if (title == preferences.getString("InvoiceAgingReportKey", "Invoice Aging Report")) {
            fragment = InvoiceAgingReportFragment.newInstance(2, "invoiceagingreport")
        } else if (title == preferences.getString("CustomerReportKey", "Sales by Customer Report")) {
            fragment = CustomerReportFragment.newInstance(3, "customer")
        } else if (title == preferences.getString("InvoiceReportKey", "Invoice Report")) {
            fragment = InvoiceReportFragment.newInstance(4, "invoiceReport", 0)
        } else if (title == preferences.getString("PurchaseReportKey", "Purchase Order Report")) {
            fragment = EstimateReportFragment.newInstance(6, "purchaseorderReport", 1)
        } else if (title == preferences.getString("PaymentReportKey", "Payment Report")) {
            fragment = PaymentReportFragment.newInstance(7, "paymentreport", 0)
        } else if (title == preferences.getString("StockReportKey", "Stock Report")) {
            fragment = ReportFragment.newInstance(15, "stockreport", 0)
        } else if (title == preferences.getString("ProductSalesReportKey", "Sales by Product Report")) {
            fragment = ProductReportFragment.newInstance(8, "salesReportByProduct", 0)
        } else if (title == preferences.getString("ProductPurchaseReportKey", "Purchase by Product Report")) {
            fragment = ProductReportFragment.newInstance(10, "purchaseReportByProduct", 1)
        } else if (title == preferences.getString("ProductProfitReportKey", "Profit by Product Report")) {
            fragment = ProductReportFragment.newInstance(12, "profitReportByProduct", 2)
        } else if (title == preferences.getString("ProfitAndLossKey", "Profit & Loss")) {
            fragment = ReportFragment.newInstance(16, "profitReportByProduct", 1)
        } else if (title == preferences.getString("TaxReportKey", "Tax Report")) {
            fragment = TaxReport.newInstance(13, "taxreport")
        } else if (title == preferences.getString("ExpenseReportKey", "Expense Report")) {
            fragment = ExpenseReportFragment.newInstance(14, "expenseReport")
        } else {
            fragment = QuarterReportFragment.newInstance(1, "quarter")
        }
        return fragment
    }

    /**
     * Builds the screen in a fixed order: toolbar, then flat titles, then permission filtering,
     * then groups, then the expanded group, and finally the adapter and click listeners.
     */
    fun initViews() {
        listView = mainView.findViewById(R.id.listView)
        exRecycle = mainView.findViewById(R.id.exRecycle)
        rootLayout = mainView.findViewById(R.id.rootLayout)

        val toolbarLayout = mainView.findViewById<LinearLayout>(R.id.toolbarLayout)

        // Phones use the activity's action bar for the heading and hide the in-layout toolbar.
        // Tablets show their own header row.
        if (!AllFunction.isTablet(activity)) {
            if (activity is MainActivity) {
                val activity = requireActivity() as AppCompatActivity
                 actionBar = activity.supportActionBar
                actionBar!!.setTitle(preferences.getString("ReportsTitleKey", "Reports"))
            }
            toolbarLayout.visibility = View.GONE
        }else{
            // This uses the R.id.toolBarLayout id, which is different from R.id.toolbarLayout
            // above; both are shown on tablets.
            val toolBarLayout = mainView.findViewById<View>(R.id.toolBarLayout)
            toolBarLayout.visibility = View.VISIBLE
            toolBarLayout.findViewById<View>(R.id.companySelectionLayout).visibility = View.GONE
            imgFilter = toolBarLayout.findViewById(R.id.imgFilter)
            imgFilter.visibility = View.GONE
            val tvHeader = toolBarLayout.findViewById<TextView>(R.id.tvHeader)
            toolbarLayout.visibility = View.VISIBLE
            tvHeader.text = preferences.getString("ReportsTitleKey", "Reports")

            // With the light theme colour stored in preferences, the header text is switched to
            // black.
            if(preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
                tvHeader.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            }
        }
        // The full flat title list for the standard build, with 22 entries. Each title is read
        // from preferences with an English default so the list follows the user's language
        // strings.
        var lists = arrayOf(
          preferences.getString("SummaryReportKey", "Summary Report"),
          preferences.getString("QuarterVewKey", "Quarters Report"),
          preferences.getString("InvoiceAgingReportKey", "Invoice Aging Report"),
          preferences.getString("SalesReportTitleKey", "Sales Report"),
          preferences.getString("EstimateReportKey", "Estimate Report"),
          preferences.getString("BillReportTitleKey", "Bill Report"),
          preferences.getString("PurchaseReportKey", "Purchase Order Report"),
          preferences.getString("PaymentReportKey", "Payment Report"),
          preferences.getString("StockReportKey", "Stock Report"),
          preferences.getString("CustomerReportKey", "Sales by Customer Report"),
          preferences.getString("ProductSalesReportKey", "Sales by Product Report"),
          preferences.getString("TaskSalesReportKey", "Sales by Task Report"),
          preferences.getString("CategorySalesReportKey","Sales Report By Category"),
          preferences.getString("ProductProfitReportKey", "Profit by Product Report"),
          preferences.getString("ProductPurchaseReportKey", "Purchase by Product Report"),
          preferences.getString("TaskPurchaseReportKey", "Purchase by Task Report"),
          preferences.getString("ProfitAndLossKey", "Profit & Loss"),
          preferences.getString("PaymentMadeTitleKey", "Payment Made"),
          preferences.getString("ExpenseReportKey", "Expense Report"),
          preferences.getString("ProjectReportTitleKey", "Project Report"),
          preferences.getString("Timelogreportkey", "Time Log Report"),
          preferences.getString("TaxReportKey", "Tax Report")
        )

            // The POS package replaces the whole list with its own 12 titles. This drops Summary,
            // Estimate, Bill, Stock, task, category, payment-made, project and time-log reports,
            // and uses the Invoice Report title.
            if (requireActivity().packageName == "com.evdedor.posandroid") {
                lists = arrayOfNulls<String>(12)
                lists[0] = preferences.getString("QuarterVewKey", "Quarters Report")
                lists[1] = preferences.getString("InvoiceAgingReportKey", "Invoice Aging Report")
                lists[2] = preferences.getString("CustomerReportKey", "Sales by Customer Report")
                lists[3] = preferences.getString("InvoiceReportKey", "Invoice Report")
                lists[4] = preferences.getString("PurchaseReportKey", "Purchase Order Report")
                lists[5] = preferences.getString("PaymentReportKey", "Payment Report")
                lists[6] = preferences.getString("ProductSalesReportKey", "Sales by Product Report")
                lists[7] = preferences.getString("ProductPurchaseReportKey", "Purchase by Product Report")
                lists[8] = preferences.getString("ProductProfitReportKey", "Profit by Product Report")
                lists[9] = preferences.getString("ProfitAndLossKey", "Profit & Loss")
                lists[10] = preferences.getString("TaxReportKey", "Tax Report")
                lists[11] = preferences.getString("ExpenseReportKey", "Expense Report")
            }
        // Copied into a mutable ArrayList so titles can be removed. remove deletes only the first
        // equal entry, and a title that is not present is simply ignored.
        val titleList = lists.toList()

        // first removing the objects if invoice permission not allowed
        val arrayList = ArrayList(titleList)
        // Without invoice access, every invoice-based title is removed. In the POS list the "Sales
        // Report" removal has no effect because that title is not in the list.
        if (AppConstants.permissions.invoice == AccessLevel.noAccessValue() || !AllFunction.checkArrayContainString(1)) {
            arrayList.remove( preferences.getString("SummaryReportKey", "Summary Report"))
            arrayList.remove( preferences.getString("QuarterVewKey", "Quarters Report"))
            arrayList.remove( preferences.getString("InvoiceAgingReportKey", "Invoice Aging Report"))
            arrayList.remove( preferences.getString("CustomerReportKey", "Sales by Customer Report"))
            arrayList.remove( preferences.getString("SalesReportTitleKey", "Sales Report"))
                arrayList.remove( preferences.getString("PaymentReportKey", "Payment Report"))
        }

        // checking if the estimate permission is not allowed then remove the object.
        if (AppConstants.permissions.estimate == AccessLevel.noAccessValue() || !AllFunction.checkArrayContainString(2)) {
            arrayList.remove( preferences.getString("EstimateReportKey", "Estimate Report"))
        }
        // checking if the po permission is not allowed then remove the object.
        if (AppConstants.permissions.po == AccessLevel.noAccessValue() || !AllFunction.checkArrayContainString(3)) {
            // Without PO access, the bill, purchase-order, payment-made, expense and stock titles
            // are removed. Profit by Product, Profit & Loss and Tax survive every filter, so
            // finalReportTitle always keeps at least three entries.
            arrayList.remove( preferences.getString("BillReportTitleKey", "Bill Report"))
            arrayList.remove( preferences.getString("PurchaseReportKey", "Purchase Order Report"))
            arrayList.remove( preferences.getString("PaymentMadeTitleKey", "Payment Made"))
            arrayList.remove( preferences.getString("ExpenseReportKey", "Expense Report"))
            arrayList.remove( preferences.getString("StockReportKey", "Stock Report"))
        }

            // checking if the timeLog permission is not allowed then remove the object.
            if (requireActivity().packageName == "com.evdedor.posandroid" || AppConstants.permissions.timeLog == AccessLevel.noAccessValue() || !AllFunction.checkArrayContainString(6)) {
                arrayList.remove(preferences.getString("ProjectReportTitleKey", "Project Report"))
                arrayList.remove(preferences.getString("Timelogreportkey", "Time Log Report"))
            }



        // Group headings in display order; they are used by position when the ParentData groups
        // are built.
        val groups = arrayOf(
          preferences.getString("BusinessOverviewTitleKey", "Business Overview"),
          preferences.getString("SalesKey", "Sales"),
          preferences.getString("Purchases&ExpenseTitleKey", "Purchases & Expenses"),
          preferences.getString("ItemsTitleKey","Items"),
          preferences.getString("ProjectsNTimesheetTitleKey", "Projects & Time Sheet"),
          preferences.getString("TaxesKey", "Taxes")
        )

        // Children of the Business Overview group (index 0).
        val overviewReports = arrayListOf<ChildData>()
        val salesReports = arrayListOf<ChildData>()
        overviewReports.add(0, ChildData( preferences.getString("SummaryReportKey", "Summary Report")!!))
        overviewReports.add(1, ChildData( preferences.getString("QuarterVewKey", "Quarters Report")!!))
        // Profit by Product and Profit & Loss are never removed from overviewReports. This keeps group 0
        // non-empty, which setupReportAdapter relies on when it selects the first child.
        overviewReports.add(2, ChildData( preferences.getString("ProductProfitReportKey", "Profit by Product Report")!!))
        overviewReports.add(3, ChildData( preferences.getString("ProfitAndLossKey", "Profit & Loss")!!))

        // Sales children. Each add uses an explicit index that equals the current size, so items
        // are simply appended in the order written.
        salesReports.add(0, ChildData( preferences.getString("InvoiceAgingReportKey", "Invoice Aging Report")!!))
        salesReports.add(1, ChildData( preferences.getString("SalesReportTitleKey", "Sales Report")!!))
        // The POS build gets five sales children and leaves out estimate, task and category; the
        // standard build gets eight.
        if (requireActivity().packageName == "com.evdedor.posandroid") {
            salesReports.add(2, ChildData( preferences.getString("PaymentReportKey", "Payment Report")!!))
            salesReports.add(3, ChildData( preferences.getString("CustomerReportKey", "Sales by Customer Report")!!))
            salesReports.add(4,ChildData( preferences.getString("ProductSalesReportKey", "Sales by Product Report")!!))
        }else {
            salesReports.add(2, ChildData( preferences.getString("EstimateReportKey", "Estimate Report")!!))
            salesReports.add(3, ChildData( preferences.getString("PaymentReportKey", "Payment Report")!!))
            salesReports.add(4,ChildData( preferences.getString("CustomerReportKey", "Sales by Customer Report")!!))
            salesReports.add(5,ChildData( preferences.getString("ProductSalesReportKey", "Sales by Product Report")!!))
            salesReports.add(6,ChildData( preferences.getString("TaskSalesReportKey", "Sales by Task Report")!!))
            salesReports.add(7,ChildData( preferences.getString("CategorySalesReportKey","Sales Report By Category")!!))
        }

        // These removals build a fresh ChildData from the title and remove by equality with it, so
        // the title has to match the one added above exactly.
        if (AppConstants.permissions.invoice == AccessLevel.noAccessValue() || !AllFunction.checkArrayContainString(1)) {
            overviewReports.remove(ChildData( preferences.getString("SummaryReportKey", "Summary Report")!!))
            overviewReports.remove(ChildData( preferences.getString("QuarterVewKey", "Quarters Report")!!))

            salesReports.remove(ChildData( preferences.getString("InvoiceAgingReportKey", "Invoice Aging Report")!!))
            salesReports.remove(ChildData( preferences.getString("CustomerReportKey", "Sales by Customer Report")!!))
            salesReports.remove(ChildData( preferences.getString("SalesReportTitleKey", "Sales Report")!!))
            salesReports.remove(ChildData( preferences.getString("PaymentReportKey", "Payment Report")!!))

        }

        // checking if the estimate permission is not allowed then remove the object in Sales category.
        if (AppConstants.permissions.estimate == AccessLevel.noAccessValue() || !AllFunction.checkArrayContainString(2)) {
            salesReports.remove(ChildData( preferences.getString("EstimateReportKey", "Estimate Report")!!))
        }

        val purchaseReports = arrayListOf<ChildData>()
        val itemReports = arrayListOf<ChildData>()
        val projectReports = arrayListOf<ChildData>()
        val taxReports = arrayListOf<ChildData>()

            // Purchase children. Without PO access, only the purchase-order, payment-made and
            // expense entries are removed below; Bill, Purchase by Product and Purchase by Task
            // stay in this group.
            purchaseReports.add(0,ChildData( preferences.getString("BillReportTitleKey", "Bill Report")!!))
            purchaseReports.add(1, ChildData( preferences.getString("PurchaseReportKey","Purchase Order Report")!!))
            purchaseReports.add(2, ChildData( preferences.getString("ProductPurchaseReportKey", "Purchase by Product Report")!!))
            purchaseReports.add(3, ChildData( preferences.getString("PaymentMadeTitleKey", "Payment Made")!!))
        // The POS build has no Purchase by Task entry, so Expense takes position 4 instead of 5.
        if (requireActivity().packageName == "com.evdedor.posandroid") {
            purchaseReports.add(4, ChildData( preferences.getString("ExpenseReportKey", "Expense Report")!!))
        }else {
            purchaseReports.add(4, ChildData( preferences.getString("TaskPurchaseReportKey", "Purchase by Task Report")!!))
            purchaseReports.add(5, ChildData( preferences.getString("ExpenseReportKey", "Expense Report")!!))
        }
        // checking if the po permission is not allowed then remove the object in Purchase category.
        if (AppConstants.permissions.po == AccessLevel.noAccessValue() || !AllFunction.checkArrayContainString(3)) {
            // Each removal compares against a ChildData built from the same preference key that
            // was used when the entry was added.
            purchaseReports.remove(ChildData( preferences.getString("PurchaseReportKey", "Purchase Order Report")!!))
            purchaseReports.remove(ChildData( preferences.getString("PaymentMadeTitleKey", "Payment Made")!!))
            purchaseReports.remove(ChildData( preferences.getString("ExpenseReportKey", "Expense Report")!!))
        }

            // Items, Projects and Tax each start with fixed children; whether their groups appear
            // is decided when parentDataList is filled.
            itemReports.add(0,ChildData( preferences.getString("StockReportKey", "Stock Report")!!))

            projectReports.add(0, ChildData( preferences.getString("ProjectReportTitleKey", "Project Report")!!))
            projectReports.add(1, ChildData( preferences.getString("Timelogreportkey", "Time Log Report")!!))

            taxReports.add(0, ChildData( preferences.getString("TaxReportKey", "Tax Report")!!))


        // Each group starts with the third argument 0 and the fourth argument false; the expand
        // step below sets isExpanded on one of them afterwards.
        val overviewGroup = ParentData(groups[0], overviewReports, 0, false)
        val salesGroup = ParentData(groups[1], salesReports, 0, false)
        val purchaseGroup = ParentData(groups[2], purchaseReports, 0, false)
        val itemGroup = ParentData(groups[3], itemReports, 0, false)
        val projectGroup = ParentData(groups[4], projectReports, 0, false)
        val taxGroup = ParentData(groups[5], taxReports, 0, false)


        // Overview, Sales and Purchases are always the first three groups, at positions 0, 1 and
        // 2.
        parentDataList.add(overviewGroup)
        parentDataList.add(salesGroup)
        parentDataList.add(purchaseGroup)

        // The Items group, itemGroup, is added only with PO access. Without it, every later group moves
        // up by one position.
        if (AppConstants.permissions.po != AccessLevel.noAccessValue() && AllFunction.checkArrayContainString(3)) {
            parentDataList.add(itemGroup)
        }

        // The Projects group is shown only outside the POS build and with time-log access.
        // Otherwise its children are emptied, so the selection loop for projectReports cannot match.
        if (requireActivity().packageName != "com.evdedor.posandroid" && AppConstants.permissions.timeLog != AccessLevel.noAccessValue() && AllFunction.checkArrayContainString(6)) {
            parentDataList.add(projectGroup)
        }else {
            projectReports.remove(ChildData( preferences.getString("ProjectReportTitleKey", "Project Report")!!))
            projectReports.remove(ChildData( preferences.getString("Timelogreportkey", "Time Log Report")!!))
        }


        // Tax is always last. Its position is 5 when Items and Projects are both present, 4 when
        // only one of them is present, and 3 when neither is.
        parentDataList.add(taxGroup)





        // Snapshot of the filtered flat titles. The listView clicks and the initial tablet report
        // both index into this array.
        val finalReportTitle = arrayList.toTypedArray()

        listView.visibility = View.VISIBLE
        exRecycle.visibility = View.VISIBLE

        // Vertical layout for exRecycle, attached after the adapter is built.
        val layoutManager = LinearLayoutManager(activity)

        // Each loop sets AppConstants.selectedIndex to its group's number when any child title
        // equals selectedTitle, ignoring case. Later loops overwrite earlier ones, so a title
        // found in two groups ends up with the later group. If nothing matches, the previous
        // selectedIndex is kept.
        if (overviewReports.size > 0) {
            for(i in 0 until overviewReports.size){
                if (overviewReports[i].childTitle.equals(AppConstants.selectedTitle, true))
                    AppConstants.selectedIndex = 0
            }
        }

        if (salesReports.size > 0) {
            for(i in 0 until salesReports.size){
                if (salesReports[i].childTitle.equals(AppConstants.selectedTitle, true))
                    AppConstants.selectedIndex = 1
            }
        }

        if (purchaseReports.size > 0) {
            for(i in 0 until purchaseReports.size){
                if (purchaseReports[i].childTitle.equals(AppConstants.selectedTitle, true))
                    AppConstants.selectedIndex = 2
            }
        }

        if (itemReports.size > 0) {
            for(i in 0 until itemReports.size){
                if (itemReports[i].childTitle.equals(AppConstants.selectedTitle, true))
                    AppConstants.selectedIndex = 3
            }
        }


        if (projectReports.size > 0) {
            for(i in 0 until projectReports.size){
                if (projectReports[i].childTitle.equals(AppConstants.selectedTitle, true))
                    AppConstants.selectedIndex = 4
            }
        }


        // Tax uses 5 when the Projects group is shown and 4 when it is not, which follows Tax's
        // position without the Projects group. The shift caused by a hidden Items group is handled
        // in the expand step below.
        if (taxReports.size > 0) {
            for(i in 0 until taxReports.size){
                if (taxReports[i].childTitle.equals(AppConstants.selectedTitle, true)) {
                    if (requireActivity().packageName != "com.evdedor.posandroid" && AppConstants.permissions.timeLog != AccessLevel.noAccessValue() && AllFunction.checkArrayContainString(6)) {
                        AppConstants.selectedIndex = 5
                    }else{
                        AppConstants.selectedIndex = 4
                    }
                }
            }
        }


        // expand the group holding the last selected report; the index shifts when the items group is hidden
        if (!AllFunction.isTablet(AllFunction.mContext)) {
            // On phones without PO access the Items group is missing, so positions 4 and 5 are
            // moved down one. For example, with Projects hidden and Tax selected, selectedIndex is
            // 4 and group 3 expands, which is Tax in the four-group list.
            if (AppConstants.permissions.po == AccessLevel.noAccessValue() || !AllFunction.checkArrayContainString(3)) {
                if (AppConstants.selectedIndex == 4 || AppConstants.selectedIndex == 5) {
                    parentDataList[AppConstants.selectedIndex - 1].isExpanded = true
                }else {
                    parentDataList[AppConstants.selectedIndex].isExpanded = true
                }
            } else {
                parentDataList[AppConstants.selectedIndex].isExpanded = true
            }
        }else if (AllFunction.isTablet(AllFunction.mContext)) {
            if (AllFunction.mContext is TabletActivity) {
                // In tablet landscape the selection resets to the first group, and that group is
                // expanded.
                if ((AllFunction.mContext as TabletActivity).resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AppConstants.selectedIndex = 0
                    parentDataList[0].isExpanded = true
                } else {
                    parentDataList[AppConstants.selectedIndex].isExpanded = true
                }
            }else {
                parentDataList[AppConstants.selectedIndex].isExpanded = true
            }
        } else {
            parentDataList[AppConstants.selectedIndex].isExpanded = true
        }

        // recycleAdapter must exist before it is assigned to exRecycle below, so this call has to
        // come first.
        if(AllFunction.isTablet(activity)) setupReportAdapter(preferences.getString("QuarterVewKey", "Quarters Report")) else setupReportAdapter("")

        exRecycle.layoutManager = layoutManager
        exRecycle.adapter = recycleAdapter
        // A tablet opens the first remaining flat title straight away. This uses
        // createFragmentForTitle even in the POS build.
        if (activity is TabletActivity) {
            (activity as TabletActivity).showSecondaryFragment(createFragmentForTitle(finalReportTitle[0]))
        }

        // Flat-list clicks look up the title by position in finalReportTitle, then open it the
        // same way as group clicks.
        listView.setOnItemClickListener { parent, view, position, id ->
            // Handle item click based on the selected feature
            if (activity is TabletActivity) {
                if (requireActivity().packageName == "com.evdedor.posandroid") {
                    (requireActivity() as TabletActivity).showSecondaryFragment(createPosFragmentForTitle(finalReportTitle.get(position)))
                } else {
                    (requireActivity() as TabletActivity).showSecondaryFragment(createFragmentForTitle(finalReportTitle.get(position)))
                }
            } else {
                // The phone path casts the host to MainActivity and dereferences actionBar with
                // !!, both of which are set only under MainActivity in initViews.
                listView.visibility = View.GONE
                (activity as MainActivity).setBackButtonMode(false)
                actionBar!!.setTitle(finalReportTitle.get(position))
                if (requireActivity().packageName == "com.evdedor.posandroid") {
                    replaceFragment(createPosFragmentForTitle(finalReportTitle.get(position)))
                } else {
                    replaceFragment(createFragmentForTitle(finalReportTitle.get(position)))
                }
            }
            // The analytics event is logged only when an English title is found for the clicked
            // one. That title replaces "%s" in the event format.
            if (allFunction.getReportEnTitle(activity,finalReportTitle[position]) != "") {
                AllFunction.logEvent(activity, Analytics.reportEventFormat().replace("%s", allFunction.getReportEnTitle(activity,finalReportTitle[position])))
            }
        }
    }


    /**
     * Builds recycleAdapter over parentDataList and handles child clicks. A tablet shows the
     * report in its secondary pane; a phone replaces the container and records the choice.
     */
    fun setupReportAdapter(title :String?){
        // Marks the first child of the first group as selected before the adapter is created.
        parentDataList[0].subList[0].isSelected = true
        recycleAdapter = ParentAdapter(requireActivity(), parentDataList, object : ParentAdapter.ItemClickListener {
            override fun onItemClick(position: Int, title: String) {
                if (activity is TabletActivity) {
                    if (requireActivity().packageName == "com.evdedor.posandroid") {
                        (activity as TabletActivity).showSecondaryFragment(createPosFragmentForTitle(title))
                    } else {
                        (activity as TabletActivity).showSecondaryFragment(createFragmentForTitle(title))
                        // Only the non-POS tablet path refreshes the adapter after a click.
                        recycleAdapter.notifyDataSetChanged()
                    }
                } else {
                    // The phone hides the group list so that the report replacing the container
                    // can take its place.
                    exRecycle.visibility = View.GONE
                    (activity as MainActivity).setBackButtonMode(false)
                    actionBar?.title = title
                    // Storing the title lets the next initViews call find and expand the group
                    // that contains this report.
                    AppConstants.selectedTitle = title
                    if (requireActivity().packageName == "com.evdedor.posandroid") {
                        replaceFragment(createPosFragmentForTitle(title))
                    } else {
                        replaceFragment(createFragmentForTitle(title))
                    }
                }
                // The same English-title check and event format as the flat list, so both kinds of
                // click log the same way.
                if (allFunction.getReportEnTitle(activity,title) != "")
                    AllFunction.logEvent(
                        activity,
                        Analytics.reportEventFormat().replace("%s", allFunction.getReportEnTitle(activity, title))
                    )

            }

        })
    }

    /**
     * Calls the shared tablet check again on rotation; its return value is not used here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AllFunction.isTablet(AllFunction.mContext)
    }

    /**
     * Only phones take part in the options menu; tablets leave it alone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AllFunction.isTablet(activity)) {
            setHasOptionsMenu(true)
        }
    }

    /**
     * Clears any existing items, then inflates the shared import/export menu with the activity's
     * inflater.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        val activityInflater = requireActivity().menuInflater

        activityInflater.inflate(R.menu.import_export_menu, menu)

        // All six listed actions are hidden here; any item that is not listed keeps the visibility
        // it was inflated with.
        menu.findItem(R.id.actionExport).isVisible = false
        menu.findItem(R.id.actionPrint).isVisible = false
        menu.findItem(R.id.actionBarcode).isVisible = false
        menu.findItem(R.id.actionSplit).isVisible = false
        menu.findItem(R.id.action_search).isVisible = false
        menu.findItem(R.id.actionPreview).isVisible = false

        super.onCreateOptionsMenu(menu, activityInflater)
    }

    /**
     * On tablets, containerOne is made visible again when this screen pauses. This casts the host
     * to TabletActivity and reads its binding.
     */
    override fun onPause() {
        super.onPause()
        if (AllFunction.isTablet(requireActivity())) {
            (activity as TabletActivity).binding.containerOne.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
