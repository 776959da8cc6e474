/*
 * Builds the dashboard from direct SQL on the Room database. refreshDashboard picks the current
 * company and resets the totals. loadFigures then sums invoices, estimates and customers into the
 * shared total fields and the six month buckets. After that, refreshDashboard lays out the tiles,
 * draws the chart for viewMode through showCharts and fills the lower lists through showLists. The
 * invoice figures, month sums and top customers follow the per-company date filter that
 * showDateFilter saves and dateFilter reads. The + button's sheet answers through onActivityResult
 * under request code 1340, and the host drives filter, refresh and summary through optionListener.
 */
package com.evdedor.Home

import adapters2.DashBoardGraphAdapter
import adapters2.LegendViewAdapter
import adapters2.RecentActivityAdapter
import adapters2.TopCustomerAdapter
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SimpleSQLiteQuery
import app.billing.CompactNumberFormatter
import app.billing.CurrencyValueFormatter
import app.billing.DateAxisValueFormatter
import app.binding.DashboardBinding
import app.data.AppQueryHelper
import app.db.LocalRepository
import com.evdedor.Customers.ContactActivity
import com.evdedor.Expense.ExpenseActivity
import com.evdedor.Fragments.DashboardMenuBottomSheet
import com.evdedor.Invoice.InvoiceActivity
import com.evdedor.MainActivity
import com.evdedor.Models.DashBoardGraphModel
import com.evdedor.Models.DashBoardModel
import com.evdedor.Models.DashBoardSummaryModel
import com.evdedor.Models.DashBoardTopCustomerModel
import com.evdedor.Models.RecentActivityDetail
import com.evdedor.Models.SummaryReportChildData
import com.evdedor.Payment.NewEditPaymentActivity
import com.evdedor.Product.ProductDetailActivity
import com.evdedor.Settings.CompanyActivity
import com.evdedor.StatusBarActivity
import com.evdedor.TimeLog.TimelogActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import constants.AppConstants
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TreeMap

/**
 * The first screen of the main shell: the current company's sales figures as tiles, a bar chart of
 * the last six months' sales (or a pie chart of paid, open and overdue amounts), the top customers
 * and the recent activity. The date filter, refresh and summary buttons live in the host's bottom
 * bar and reach this screen through MainActivity.OptionListener (0 filter, 1 refresh, 2 summary).
 */
class DashboardFragment : Fragment() {

    /**
     * Implemented by the host. The dashboard asks it to open the project list, telling it that the
     * request came from the dashboard.
     */
    interface ActionListener {
        fun onProjectsRequested(activity: Activity, extra: String, source: String)
    }

    private var _binding: DashboardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. The callbacks that can arrive later check
     * _binding for null first.
     */
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated, so every method that reads it must run after that.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * 1 bar chart, 2 pie chart, 3 summary only (charts hidden and the tiles do not open lists).
     */
    var viewMode = 1

    /**
     * Set by loadFigures from the company profile. It is shown beside the chart and passed to the
     * top-customer rows.
     */
    private var currency = ""
    private var company: CompanyProfile? = null
    /**
     * Invoice totals of the filtered period. refreshDashboard resets them and loadFigures fills
     * them. The tiles, the pie chart and the summary read them.
     */
    private var salesTotal = 0.0
    private var paidTotal = 0.0
    private var openTotal = 0.0
    private var overdueTotal = 0.0
    /**
     * Parallel lists: monthStarts[i] is the first-of-month time in milliseconds for bar i, and
     * monthTotals[i] is its sales.
     */
    private val monthStarts = ArrayList<Long>()
    private val monthTotals = ArrayList<Double>()
    private val recentActivities = ArrayList<RecentActivityDetail>()
    /**
     * Holds at most five customers, the ones the summary lists.
     */
    private val topCustomers = ArrayList<DashBoardTopCustomerModel>()
    private var recentAdapter: RecentActivityAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        (activity as? MainActivity)?.setOptionListener(optionListener)

        // The layout's time-log, no-access, printer-loader and success panels are not used on this
        // screen.
        binding.timeLogLayout.visibility = View.GONE
        binding.llNoAccess.visibility = View.GONE
        binding.loaderLayoutPrinter.visibility = View.GONE
        binding.linearSuccess.visibility = View.GONE
        binding.tvPleaseWait.text = preferences.getString("PleaseWaitMsg", "Please wait...")

        binding.dateFilterLayoutGraph.setOnClickListener { showDateFilter() }
        binding.imgChangeChart.setOnClickListener {
            // Swaps between the bar chart (1) and the pie chart (2). From the summary view (3) it
            // goes to the bar chart.
            viewMode = if (viewMode == 1) 2 else 1
            refreshDashboard()
        }
        binding.mainFloatingButton.setOnClickListener {
            // The tag check keeps a quick second tap from stacking a second sheet.
            if (parentFragmentManager.findFragmentByTag("FloatingButtonDialog") == null) {
                val sheet = DashboardMenuBottomSheet(binding.mainLayout).apply { arguments = Bundle() }
                // Request code 1340 is what onActivityResult checks before it takes the sheet's
                // pick.
                sheet.setTargetFragment(this, 1340)
                sheet.show(parentFragmentManager, "FloatingButtonDialog")
            }
        }
        binding.linearNewCompany.setOnClickListener { openCompanySetup() }
        binding.linearNewInvoice.setOnClickListener { openNavigation("InvoicesKey") }
        binding.linearNewEstimate.setOnClickListener { openNavigation("EstimatesKey") }
        binding.linearNewProduct.setOnClickListener { openNavigation("ProductsKey") }
        binding.linearOnlinePayment.setOnClickListener { openNavigation("SettingsKey") }
        // Starts the purchase flow on whichever host holds the screen, MainActivity or
        // StatusBarActivity.
        binding.tryForFreeLayout.setOnClickListener { (activity as? MainActivity)?.startPurchaseFlow() ?: (activity as? StatusBarActivity)?.startPurchaseFlow() }

        binding.textCreateNewCompany.text = preferences.getString("AddCompanyKey", "Add Company")
        binding.textCreateNewCompanyDesc.text = preferences.getString("AddCompanyDescKey", "Set up your business details")
        binding.textCreateNewInvoice.text = preferences.getString("NewInvoiceKey", "New Invoice")
        binding.textCreateNewInvoiceDesc.text = preferences.getString("NewInvoiceDescKey", "Bill a customer")
        binding.textNewEstimate.text = preferences.getString("NewEstimateKey", "New Estimate")
        binding.textNewEstimateDesc.text = preferences.getString("NewEstimateDescKey", "Send a quote")
        binding.textNewProduct.text = preferences.getString("NewProductKey", "New Product")
        binding.textNewProductDesc.text = preferences.getString("NewProductDescKey", "Add what you sell")
        binding.textOnlinePayment.text = preferences.getString("OnlinePaymentKey", "Online Payment")
        binding.textOnlinePaymentDesc.text = preferences.getString("OnlinePaymentDescKey", "Get paid online")
        binding.tvNoRecords.text = preferences.getString("NoRecordFoundKey", "No records found")
        binding.tvSalesHeader.text = preferences.getString("SalesKey", "Sales")

        // First load. Later loads come from the chart switch, the date filter and the host's
        // refresh and summary options.
        refreshDashboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu runs and the print item can be offered.
        setHasOptionsMenu(true)
    }

    /** The summary view prints its summary. */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared so that only the menu inflated here remains.
        menu.clear()
        requireActivity().menuInflater.inflate(R.menu.import_export_menu, menu)
        for (id in intArrayOf(R.id.action_search, R.id.actionBarcode, R.id.actionSplit, R.id.actionExport, R.id.actionPreview)) menu.findItem(id).isVisible = false
        // showLists calls invalidateOptionsMenu on each refresh, so this runs again after viewMode
        // changes.
        menu.findItem(R.id.actionPrint).isVisible = viewMode == 3
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.actionPrint) return super.onOptionsItemSelected(item)
        printSummary()
        return true
    }

    /** The summary's sections: the period's sales (gross, paid, open, overdue) and its top customers. */
    private fun summarySections(): ArrayList<DashBoardSummaryModel> {
        // Each row is a label and a formatted amount, both as strings.
        fun row(label: String?, value: Double) = mapOf<String, Any>("label" to label.toString(), "values" to amount(value).toString())
        return arrayListOf(
            DashBoardSummaryModel(preferences.getString("SalesKey", "Sales")!!, arrayListOf(row(preferences.getString("GrossSaleTitleKey", "Gross Sale"), salesTotal),
                row(preferences.getString("PaidKey", "Paid"), paidTotal), row(preferences.getString("OutstandingKey", "Outstanding"), openTotal),
                row(preferences.getString("OverdueKey", "Overdue"), overdueTotal))),
            DashBoardSummaryModel(preferences.getString("TopCustomersKey", "Top Customers")!!, ArrayList(topCustomers.map { row(it.name, it.tempTotal ?: 0.0) })))
    }

    /** Prints the summary (ReportGenerator's dashboard view, 10); the printer's answer comes back as a toast. */
    private fun printSummary() {
        val sections = summarySections()
        // The sales section feeds "sales" in full. From its third row on (outstanding and overdue)
        // it also feeds "outstanding". "final_amount" is its first row, the gross sale. Payments
        // and expenses go as empty lists.
        val data = hashMapOf<String, Any>("report_title" to preferences.getString("SummaryReportKey", "Summary Report")!!, "report_type" to "0",
            "sales" to TreeMap(mapOf("data_value" to sections[0].value)), "top_customers" to TreeMap(mapOf("data_value" to sections[1].value)),
            "outstanding" to TreeMap(mapOf("data_value" to ArrayList(sections[0].value.drop(2)))), "payment_received" to TreeMap(mapOf("data_value" to ArrayList<Any>())),
            "expenses" to TreeMap(mapOf("data_value" to ArrayList<Any>())), "final_amount" to arrayListOf(sections[0].value[0]))
        // Both entry-date bounds are passed as 0 and the report type as 10.
        ReportGenerator(requireActivity(), data, hashMapOf("minEntryDate" to 0L, "maxEntryDate" to 0L), 10, ToastOnUiCallback(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that the view tree is not held once the fragment's view is gone.
        _binding = null
    }

    // Not a supertype: MainActivity already implements this screen's ActionListener, and the two
    // supertypes would refer to each other.
    private val optionListener = MainActivity.OptionListener { optionType -> onOptionSelected(optionType) }

    private fun onOptionSelected(optionType: Int) {
        // The host may call while this fragment has no view. In that case the option is ignored.
        if (_binding == null) return
        when (optionType) {
            0 -> showDateFilter()
            1 -> refreshDashboard()
            2 -> {
                // Summary switches between 3 and the bar view 1. From the pie view it also goes to
                // 3.
                viewMode = if (viewMode == 3) 1 else 3
                refreshDashboard()
            }
        }
    }

    /**
     * Reloads every figure of the current company and redraws the screen.
     */
    fun refreshDashboard() {
        // Leaves early when there is no view or the fragment is detached, as when a late option or
        // filter callback arrives.
        if (_binding == null || !isAdded) return
        binding.loaderLayout.visibility = View.VISIBLE
        val companyPk = currentCompanyPk()
        val hasCompany = companyPk.isNotEmpty()
        // Reset before loading so that a screen with no company shows zeros and empty month lists,
        // not the previous company's figures.
        salesTotal = 0.0
        paidTotal = 0.0
        openTotal = 0.0
        overdueTotal = 0.0
        monthStarts.clear()
        monthTotals.clear()
        // loadFigures also fills the totals, the month lists, company and currency as side
        // effects. It must therefore run before the charts and lists below.
        val tiles = if (hasCompany) loadFigures(companyPk) else ArrayList()

        binding.loaderLayout.visibility = View.GONE
        // Without a company, the add-company image and tile show.
        binding.linearImgCompany.visibility = if (hasCompany) View.GONE else View.VISIBLE
        binding.linearNewCompany.visibility = if (hasCompany) View.GONE else View.VISIBLE
        // The empty note shows only when a company exists and its filtered sales sum to 0.
        binding.tvNoRecords.visibility = if (hasCompany && salesTotal == 0.0) View.VISIBLE else View.GONE

        // The trial prompt stays while there is no purchase; it leads to the plan screens.
        val purchased = preferences.getBoolean("purchase_found", false)
        binding.tryForFreeLayout.visibility = if (purchased) View.GONE else View.VISIBLE
        // Users who already took the trial see the upgrade text; everyone else sees the trial
        // offer.
        binding.tvTryForFree.text = if (preferences.getBoolean("trial_taken", false))
            preferences.getString("UpgradeKey", "Upgrade")
        else
            preferences.getString("StartFreeTrialKey", "Start your free trial")

        val rows = ArrayList<List<DashBoardModel>>()
        // On a tablet, each tile is a row of its own in a four-column grid. On a phone, tiles are
        // grouped four to a row in a vertical list, so seven tiles give rows of 4 and 3, and eight
        // give 4 and 4.
        if (AllFunction.isTablet(activity)) {
            tiles.forEach { rows.add(listOf(it)) }
            binding.summaryRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 4)
        } else {
            tiles.chunked(4).forEach { rows.add(it) }
            binding.summaryRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        }
        // The tile listener depends on viewMode and the device, so it is rebuilt with the adapter
        // on each refresh.
        binding.summaryRecyclerView.adapter = DashBoardGraphAdapter(requireActivity(), rows, indexListener())
        binding.tvCurrencyGraph.text = currency
        // The same filter name also goes to the host's bottom bar, with both times as 0 and both
        // strings empty.
        binding.dateFilterCurrencyGraph.text = dateFilter()
        (activity as? MainActivity)?.updateDateFilterLabel(dateFilter(), 0L, 0L, "", "")
        showCharts()
        if (hasCompany) showLists(companyPk)
    }

    /**
     * What a tile tap does: nothing in the summary view; the graph listeners on a tablet's grid,
     * else the bar view's (primary) or the pie view's (secondary) listener.
     */
    private fun indexListener(): DashBoardGraphAdapter.IndexCallback = when {
        viewMode == 3 -> NoOpIndexListener()
        AllFunction.isTablet(activity) -> if (viewMode == 1) TabletBarIndexListener(this) else TabletPieIndexListener(this)
        viewMode == 1 -> PrimaryIndexListener(this)
        else -> SecondaryIndexListener(this)
    }

    /**
     * Opens the list behind a tile. Its category is the document category that the list screens
     * use (1 invoices, 2 estimates), 5 the customers and 7 the projects.
     */
    fun applyTimerState(position: Int) {
        // Any other value does nothing. In loadFigures, the sales, received, outstanding, overdue
        // and invoices tiles are built with 1, estimates with 2, customers with 5 and projects
        // with 7.
        when (position) {
            1 -> openNavigation("InvoicesKey")
            2 -> openNavigation("EstimatesKey")
            5 -> openNavigation("CustomersKey")
            7 -> (activity as? ActionListener)?.onProjectsRequested(requireActivity(), "", "DashBoard")
        }
    }

    /**
     * A pick in the + sheet (its entry's name in "category"): the editor of a new one of that kind,
     * projects their list. Without the owner's plan the shell's plan alert answers instead.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no "category" extra nothing happens, whatever the request code.
        val picked = data?.getStringExtra("category") ?: return
        if (requestCode != 1340) return
        // Any ownerPlan other than 1 is sent to openNavigation("InvoicesKey") instead of an
        // editor.
        if (AppConstants.userPlan.ownerPlan != 1) return openNavigation("InvoicesKey")
        // The sheet sends its entry's shown name, so the resource ids are turned into strings in
        // the current locale before lookup. Each value is the category passed to the editor: for
        // example, the estimates string gives 2. The value 11 (expense) opens ExpenseActivity
        // instead of InvoiceActivity.
        val documents = mapOf(R.string.invoices to 1, R.string.estimates to 2, R.string.po to 3, R.string.nav_creditnote to 4, R.string.expense to 11,
            R.string.proforma_invoice to 13, R.string.sales_receipts to 14, R.string.delivery_challans to 16, R.string.bill to 17, R.string.debitnote_one to 18).mapKeys { getString(it.key) }
        val context = requireActivity()
        // Any name not matched below, projects included, opens the project list.
        val intent = when (picked) {
            in documents -> Intent(context, if (documents[picked] == 11) ExpenseActivity::class.java else InvoiceActivity::class.java)
                .putExtra("PK", "").putExtra("category", documents[picked]!!).putExtra("isDetail", false)
            // Customer gives contact type 0 and vendor gives 1.
            getString(R.string.customer), getString(R.string.vendor) -> Intent(context, ContactActivity::class.java).putExtra("peoplePk", "")
                .putExtra("selectedContactType", if (picked == getString(R.string.customer)) 0 else 1).putExtra("statusFilter", "").putExtra("isDetail", false)
            getString(R.string.menu_prdoducts) -> Intent(context, ProductDetailActivity::class.java).putExtra("productID", "")
            getString(R.string.nav_services) -> Intent(context, com.evdedor.ProjectTask.TaskDetailActivity::class.java).putExtra("comingFrom", "servicesList").putExtra("PK", "").putExtra("TASKTOPROJECT", "")
            // A payment received gives category 0 and a payment made gives 19.
            getString(R.string.payment), getString(R.string.payment_made) -> Intent(context, NewEditPaymentActivity::class.java).putExtra("paymentPk", "")
                .putExtra("peoplePk", "").putExtra("category", if (picked == getString(R.string.payment)) 0 else 19)
            getString(R.string.nav_timelog) -> Intent(context, TimelogActivity::class.java).putExtra("timelogPk", "").putExtra("isDetail", false).putExtra("projectPk", "")
            else -> return openNavigation("ProjectsKey")
        }
        startActivity(intent)
    }

    /**
     * Navigates through MainActivity when that is the host, otherwise through TabletActivity's
     * openModule. With neither host, nothing happens.
     */
    private fun openNavigation(key: String) {
        (activity as? MainActivity)?.navigateToKey(key, "", "") ?: (activity as? com.evdedor.Activity.TabletActivity)?.openModule(key)
    }

    private fun openCompanySetup() {
        val intent = Intent(requireActivity(), CompanyActivity::class.java)
        // REORDER_TO_FRONT brings an already running CompanyActivity forward instead of starting
        // another. The empty PK and isDetail false are the same extras the + sheet's editors get.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("PK", "")
        intent.putExtra("isDetail", false)
        startActivity(intent)
    }

    private fun currentCompanyPk(): String {
        // The saved company counts only while it is still among the non-deleted ones. Otherwise
        // the first company by name is used. With no companies the result is "", which
        // refreshDashboard treats as no company.
        val saved = preferences.getString(AppConstants.currentCompanyKey, "") ?: ""
        val pks = queryStrings("SELECT pk FROM companiesinfo WHERE IFNULL(isdeleted, 0) = 0 ORDER BY names", arrayOf())
        return if (pks.contains(saved)) saved else pks.firstOrNull() ?: ""
    }

    /**
     * The key is made per company by AllFunction.getCompanyKey. With nothing saved, the localized
     * "all" label is used.
     */
    private fun dateFilter(): String =
        preferences.getString(AllFunction.getCompanyKey(requireActivity(), "Dashboard_DateFilter"), getString(R.string.menu_all)) ?: getString(R.string.menu_all)

    /**
     * Reads the figures with the date filter chosen in the bottom bar and returns the tiles.
     */
    private fun loadFigures(companyPk: String): ArrayList<DashBoardModel> {
        // The currency and number format of the company's settings ("€ EUR", its decimals and language).
        company = CompanyDetailLoader().getCompanyDetails(requireActivity(), companyPk, "ONE").firstOrNull()
        currency = company?.currencyText ?: ""
        // dateSql is plain SQL text, empty when there is no restriction. It is spliced into the
        // WHERE clause as one bracketed term and gets no bound arguments of its own.
        val dateSql = AppQueryHelper(requireActivity()).buildDateFilterSql(dateFilter(), "invoiceinfo.entrydate", "", "")
        // invoiceWhere starts with " FROM", so each query appends it straight after its column
        // list, and it binds one ?, the company pk. Drafts, voids, recurring templates, deleted
        // rows, inactive rows and any type other than 0 are left out.
        val invoiceWhere = " FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople = people.pk" +
                " WHERE people.peopletocompany = ? AND invoiceinfo.state = 'active' AND IFNULL(invoiceinfo.isdeleted, 0) = 0" +
                " AND IFNULL(invoiceinfo.type, 0) = 0 AND IFNULL(invoiceinfo.invoicestatus, '') NOT IN ('Draft', 'Void', 'Recurring')" +
                if (dateSql.isEmpty()) "" else " AND ($dateSql)"
        // Overdue as the list badges count it (AllFunction.getStatusWithColor): due before today.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        // The arguments follow the placeholders in text order: first today, for the due-date test
        // in the SELECT list, then the company pk in invoiceWhere. Overdue sums only the unpaid
        // part of invoices due strictly before today's midnight, so an invoice due today is not
        // yet overdue. A duedate of 0 is never overdue.
        val sums = queryDoubles(
            "SELECT COUNT(*), IFNULL(SUM(invoiceinfo.total), 0), IFNULL(SUM(invoiceinfo.ammountpaid), 0)," +
                    " IFNULL(SUM(CASE WHEN invoiceinfo.duedate > 0 AND invoiceinfo.duedate < ? AND IFNULL(invoiceinfo.total, 0) > IFNULL(invoiceinfo.ammountpaid, 0)" +
                    " THEN IFNULL(invoiceinfo.total, 0) - IFNULL(invoiceinfo.ammountpaid, 0) ELSE 0 END), 0)" + invoiceWhere,
            arrayOf(today, companyPk), 4
        )
        val sales = sums[1]
        salesTotal = sales
        paidTotal = sums[2]
        overdueTotal = sums[3]
        // Outstanding is what is neither paid nor overdue, never below 0. Sales 1000, paid 300 and
        // overdue 200 give 500. Paid 900 with overdue 200 would give -100, which is shown as 0.
        openTotal = (sales - paidTotal - overdueTotal).coerceAtLeast(0.0)

        // Estimates and customers are counted without the date filter, over every non-deleted row
        // of the company.
        val estimates = queryDoubles(
            "SELECT COUNT(*), IFNULL(SUM(estimateinfo.total), 0) FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople = people.pk" +
                    " WHERE people.peopletocompany = ? AND IFNULL(estimateinfo.isdeleted, 0) = 0", arrayOf(companyPk), 2
        )
        val customers = queryDoubles(
            "SELECT COUNT(*) FROM people WHERE peopletocompany = ? AND IFNULL(isdeleted, 0) = 0", arrayOf(companyPk), 1
        )

        // Sales of the last six months, oldest first, for the bar chart: the period's invoices in
        // date order, summed by the month they start in.
        val cal = Calendar.getInstance()
        // Midnight on the 1st of the current month, then back five months. In June, the six keys
        // are the 1sts of January through June.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 0, 0, 0)
        cal.set(Calendar.MILLISECOND, 0)
        cal.add(Calendar.MONTH, -5)
        // Every key is added with 0 first, so a month without sales still gets a bar.
        val byMonth = HashMap<Long, Double>()
        repeat(6) {
            byMonth[cal.timeInMillis] = 0.0
            cal.add(Calendar.MONTH, 1)
        }
        val graph = ArrayList<DashBoardGraphModel>()
        // The extra ? binds the oldest month start, so only invoices from that month on are read,
        // and the date filter narrows them further. A month outside the filter stays 0.
        FabricCrashlytics.getInstance()!!.roomDatabase.query(SimpleSQLiteQuery(
            "SELECT invoiceinfo.pk, IFNULL(invoiceinfo.total, 0), IFNULL(invoiceinfo.ammountpaid, 0), IFNULL(invoiceinfo.duedate, 0), invoiceinfo.entrydate, IFNULL(invoiceinfo.invoicestatus, '')" +
                    invoiceWhere + " AND invoiceinfo.entrydate >= ?", arrayOf<Any?>(companyPk, byMonth.keys.minOrNull())
        )).use {
            // The entry date is stored as text zero-padded to 13 digits. It is read back as a
            // number when bucketing.
            while (it.moveToNext()) graph.add(DashBoardGraphModel(it.getString(0), it.getString(1), it.getString(2), it.getString(3), String.format(Locale.US, "%013d", it.getLong(4)), it.getString(5)))
        }
        graph.sortWith(DashboardDateComparator())
        for (entry in graph) {
            // An invoice goes to the latest month start not after its entry date, so 14 March goes
            // into the 1 March bucket. The query's lower bound means no invoice falls before the
            // first key.
            val month = byMonth.keys.filter { it <= entry.entryDate.toLong() }.maxOrNull() ?: continue
            byMonth[month] = byMonth[month]!! + entry.total.toDouble()
        }
        // HashMap keys have no order, so they are sorted before filling the parallel month lists.
        byMonth.keys.sortedWith(LongKeyComparator()).forEach {
            monthStarts.add(it)
            monthTotals.add(byMonth[it]!!)
        }

        val tiles = ArrayList<DashBoardModel>()
        // The last DashBoardModel argument is the tile's value for applyTimerState. The sales
        // colour recurs on the bar chart. The received, outstanding and overdue colours match
        // PIE_COLORS.
        tiles.add(DashBoardModel(preferences.getString("SalesKey", "Sales")!!, amount(sales), Color.parseColor("#007AFF"), 1))
        tiles.add(DashBoardModel(preferences.getString("ReceivedKey", "Received")!!, amount(paidTotal), Color.parseColor("#34C759"), 1))
        tiles.add(DashBoardModel(preferences.getString("OutstandingKey", "Outstanding")!!, amount(openTotal), Color.parseColor("#FF9500"), 1))
        tiles.add(DashBoardModel(preferences.getString("OverdueKey", "Overdue")!!, amount(overdueTotal), Color.parseColor("#FF3B30"), 1))
        // Counts are shown as plain numbers from the COUNT column, not as currency amounts.
        tiles.add(DashBoardModel(preferences.getString("InvoicesKey", "Invoices")!!, SpannableStringBuilder(sums[0].toLong().toString()), Color.parseColor("#5856D6"), 1))
        tiles.add(DashBoardModel(preferences.getString("EstimatesKey", "Estimates")!!, amount(estimates[1]), Color.parseColor("#AF52DE"), 2))
        tiles.add(DashBoardModel(preferences.getString("CustomersKey", "Customers")!!, SpannableStringBuilder(customers[0].toLong().toString()), Color.parseColor("#5AC8FA"), 5))
        // The projects tile is added only when the running app's package name is the one tested
        // here.
        if (requireActivity().packageName == "com.evdedor.timetracker") {
            val projects = queryDoubles(
                "SELECT COUNT(*) FROM projectinfo WHERE projectocompany = ? AND IFNULL(isdeleted, 0) = 0", arrayOf(companyPk), 1
            )
            tiles.add(DashBoardModel(preferences.getString("ProjectsKey", "Projects")!!, SpannableStringBuilder(projects[0].toLong().toString()), Color.parseColor("#FF2D55"), 7))
        }
        return tiles
    }

    private fun amount(value: Double): SpannableStringBuilder {
        // With no company profile, the amount is formatted with the fixed arguments "2", "en" and
        // "US".
        val c = company ?: return SpannableStringBuilder(AllFunction.formatAmount(value, "2", "en", "US"))
        return SpannableStringBuilder(AllFunction.formatAmount(value, c.currencyCode, false, true, c.currencySymbol, true, "", c.decimalPoints, c.languageCode, c.languageCountry))
    }

    private fun showCharts() {
        if (_binding == null) return
        // The summary view hides both chart containers, and its legend gets no entries. The bar
        // and pie views each show only their own chart.
        val summaryOnly = viewMode == 3
        binding.mainGraphLayout.visibility = if (summaryOnly) View.GONE else View.VISIBLE
        binding.chartMainLayout.visibility = if (summaryOnly) View.GONE else View.VISIBLE
        binding.barChart.visibility = if (viewMode == 1) View.VISIBLE else View.GONE
        binding.pieChartLayout.visibility = if (viewMode == 2) View.VISIBLE else View.GONE
        binding.pieChart.visibility = if (viewMode == 2) View.VISIBLE else View.GONE

        val legendTexts = ArrayList<String>()
        val legendColors = ArrayList<Int>()
        if (viewMode == 1) {
            drawBarChart(binding.barChart)
            legendTexts.add(preferences.getString("SalesKey", "Sales")!!)
            legendColors.add(Color.parseColor("#007AFF"))
        } else if (viewMode == 2) {
            drawPieChart(binding.pieChart)
            legendTexts.addAll(listOf(preferences.getString("PaidKey", "Paid")!!, preferences.getString("OutstandingKey", "Outstanding")!!, preferences.getString("OverdueKey", "Overdue")!!))
            // The pie legend uses PIE_COLORS in the entry order paid, outstanding, overdue, so the
            // legend texts and slice colours line up.
            legendColors.addAll(PIE_COLORS)
        }
        binding.recyclerLegend.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerLegend.adapter = LegendViewAdapter(requireActivity(), legendTexts, legendColors)
    }

    private fun drawBarChart(chart: BarChart) {
        val entries = ArrayList<BarEntry>()
        // Bar i is month i of monthTotals. The same monthStarts list goes to the axis formatter,
        // so the labels follow the same index.
        monthTotals.forEachIndexed { i, total -> entries.add(BarEntry(i.toFloat(), total.toFloat())) }
        val dataSet = BarDataSet(entries, preferences.getString("SalesKey", "Sales"))
        dataSet.setColor(Color.parseColor("#007AFF"))
        // The decimals come from the company. They default to 2 when there is no company or the
        // value is not a number.
        dataSet.valueFormatter = CompactNumberFormatter("", company?.decimalPoints?.toIntOrNull() ?: 2)
        chart.xAxis.valueFormatter = DateAxisValueFormatter(monthStarts, "Month", "1")
        chart.data = BarData(dataSet)
        chart.invalidate()
    }

    private fun drawPieChart(chart: PieChart) {
        val entries = ArrayList<PieEntry>()
        entries.add(PieEntry(paidTotal.toFloat(), preferences.getString("PaidKey", "Paid")))
        entries.add(PieEntry(openTotal.toFloat(), preferences.getString("OutstandingKey", "Outstanding")))
        entries.add(PieEntry(overdueTotal.toFloat(), preferences.getString("OverdueKey", "Overdue")))
        val dataSet = PieDataSet(entries, "")
        dataSet.setColors(PIE_COLORS)
        // The settings string is comma-separated. Field 0 is passed first, then field 2 as the
        // language (default "en") and field 1 as the country (default "US") when the string has
        // fewer fields.
        val settings = AllFunction.toDecimalPlacesRoundID().split(",")
        dataSet.valueFormatter = CurrencyValueFormatter(company?.currencySymbol ?: "", settings[0], settings.getOrElse(2) { "en" }, settings.getOrElse(1) { "US" })
        chart.data = PieData(dataSet)
        chart.invalidate()
    }

    /**
     * Fills the lower part of the screen: the five best customers of the period and the latest
     * activity of the company.
     */
    private fun showLists(companyPk: String) {
        val layout = binding.mainRecyclerViewLayout
        // The old sections are removed, because each refresh appends fresh ones.
        layout.removeAllViews()
        // Rebuilds the options menu so that the print item follows the current viewMode.
        requireActivity().invalidateOptionsMenu()
        // Uses the same filter and invoice rules as loadFigures, so the customer sums agree with
        // the sales tile. The inner JOIN leaves out people with no qualifying invoice.
        val dateSql = AppQueryHelper(requireActivity()).buildDateFilterSql(dateFilter(), "invoiceinfo.entrydate", "", "")
        val customers = ArrayList<DashBoardTopCustomerModel>()
        val cursor = FabricCrashlytics.getInstance()!!.roomDatabase.query(SimpleSQLiteQuery(
            "SELECT people.pk, TRIM(IFNULL(people.organixation, '') || ' ' || IFNULL(people.firstname, '') || ' ' || IFNULL(people.lastname, '')), SUM(IFNULL(invoiceinfo.total, 0)) AS sales" +
                    " FROM invoiceinfo JOIN people ON invoiceinfo.invoicetopeople = people.pk" +
                    " WHERE people.peopletocompany = ? AND invoiceinfo.state = 'active' AND IFNULL(invoiceinfo.isdeleted, 0) = 0 AND IFNULL(invoiceinfo.type, 0) = 0" +
                    " AND IFNULL(invoiceinfo.invoicestatus, '') NOT IN ('Draft', 'Void', 'Recurring')" +
                    (if (dateSql.isEmpty()) "" else " AND ($dateSql)") +
                    " GROUP BY people.pk", arrayOf(companyPk)
        ))
        val sales = LinkedHashMap<String, Double>()
        val names = HashMap<String, String>()
        cursor.use {
            while (it.moveToNext()) {
                // Keyed by people pk. With GROUP BY people.pk, each pk appears once.
                sales[it.getString(0)] = it.getDouble(2)
                names[it.getString(0)] = it.getString(1)
            }
        }
        // The best customers first (the adapter shows five).
        sales.entries.sortedWith(Comparator(DescendingEntryComparator)).forEach {
            // names[it.key] is always present, because both maps are filled from the same row.
            customers.add(DashBoardTopCustomerModel(names[it.key]!!, amount(it.value).toString(), it.key, currency, it.value))
        }
        topCustomers.clear()
        // topCustomers must be filled before summarySections runs below, because that method reads
        // it.
        topCustomers.addAll(customers.take(5))
        // The summary view lists the summary's sections, as SummaryReportBuilder builds them.
        if (viewMode == 3) for (model in summarySections()) {
            // A section that the builder returns as null is skipped.
            val section = SummaryReportBuilder().buildSummaryReport(model.header, ArrayList(model.value), isTotal = true) ?: continue
            layout.addView(sectionTitle(section.header))
            for (child in section.value as List<SummaryReportChildData>) layout.addView(TextView(requireActivity()).apply { text = child.header + "  " + child.value })
        }
        if (customers.isNotEmpty()) {
            layout.addView(sectionTitle(preferences.getString("TopCustomersKey", "Top Customers")!!))
            layout.addView(list(TopCustomerAdapter(requireActivity(), customers, object : TopCustomerAdapter.ItemClickListener {
                override fun onItemClick(position: Int, pk: String) {
                    // Every row opens the customer list. The row's position and pk are not used.
                    openNavigation("CustomersKey")
                }
            })))
        }

        recentActivities.clear()
        try {
            // A failed read is only logged. The list stays empty and the Recent Activity section
            // is left out.
            recentActivities.addAll(LocalRepository(requireActivity()).getRecentActivities(0, "", "", "", ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (recentActivities.isNotEmpty()) {
            layout.addView(sectionTitle(preferences.getString("RecentActivityKey", "Recent Activity")!!))
            val locale = Locale.getDefault()
            // The adapter formats with the device locale, not the company's.
            recentAdapter = RecentActivityAdapter(requireActivity(), recentActivities, locale.language, locale.country,
                object : RecentActivityAdapter.RecentActivityListener {
                    override fun onShowInfo(view: View, info: String?) {
                        Toast.makeText(requireActivity(), info ?: "", Toast.LENGTH_LONG).show()
                    }

                    override fun onItemClicked(index: Int, recentActivityDetail: RecentActivityDetail) {
                    }
                })
            layout.addView(list(recentAdapter!!))
        }
    }

    private fun sectionTitle(text: String): TextView {
        val title = TextView(requireActivity())
        title.text = text
        title.setTypeface(title.typeface, Typeface.BOLD)
        // 12dp converted to pixels. At density 2.0 that is 24 px on three sides and 12 px at the
        // bottom.
        val pad = (12 * resources.displayMetrics.density).toInt()
        title.setPadding(pad, pad, pad, pad / 2)
        return title
    }

    private fun list(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val recyclerView = RecyclerView(requireActivity())
        recyclerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Nested scrolling is off, so this list does not take scroll gestures as a nested child.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        return recyclerView
    }

    /**
     * The periods that AppQueryHelper.buildDateFilterSql knows. The choice is kept per company and
     * shown in the host's bottom bar.
     */
    private fun showDateFilter() {
        val ids = intArrayOf(
            R.string.menu_all, R.string.menu_today, R.string.menu_thismonth, R.string.menu_lastmonth,
            R.string.menu_thisquarter, R.string.menu_lastquarter, R.string.menu_pastsizmonths,
            R.string.menu_thisyear, R.string.menu_lastyear
        )
        // The shown label itself is what gets saved. The filter is therefore stored in the wording
        // of the current language, and dateFilter hands that text to buildDateFilterSql.
        val names = ids.map { getString(it) }.toTypedArray()
        AlertDialog.Builder(requireActivity())
            .setTitle(preferences.getString("DateFilterKey", "Date Filter"))
            .setItems(names) { dialog, which ->
                dialog.dismiss()
                // Saved under the current company's key, then the whole screen reloads for the new
                // period.
                preferences.edit().putString(AllFunction.getCompanyKey(requireActivity(), "Dashboard_DateFilter"), names[which]).apply()
                refreshDashboard()
            }
            .show()
    }

    private fun queryStrings(sql: String, args: Array<Any?>): List<String> {
        val result = ArrayList<String>()
        FabricCrashlytics.getInstance()!!.roomDatabase.query(SimpleSQLiteQuery(sql, args)).use {
            // A NULL value is returned as "".
            while (it.moveToNext()) result.add(it.getString(0) ?: "")
        }
        return result
    }

    private fun queryDoubles(sql: String, args: Array<Any?>, columns: Int): DoubleArray {
        val result = DoubleArray(columns)
        FabricCrashlytics.getInstance()!!.roomDatabase.query(SimpleSQLiteQuery(sql, args)).use {
            // With no row, every value stays 0.0. The aggregate queries here always return one
            // row, and counts arrive as doubles that callers turn back into numbers with toLong.
            if (it.moveToFirst()) for (i in 0 until columns) result[i] = it.getDouble(i)
        }
        return result
    }

    companion object {
        /**
         * The paid, outstanding and overdue colours, in that order, shared by the pie slices and
         * their legend.
         */
        private val PIE_COLORS = arrayListOf(Color.parseColor("#34C759"), Color.parseColor("#FF9500"), Color.parseColor("#FF3B30"))
    }
}
