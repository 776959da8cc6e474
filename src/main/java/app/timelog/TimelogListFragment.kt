/*
 * Rebuilds the whole row list from TimelogDetailStore on every resume, refresh, return from
 * another screen and write, as a flat list of headers and items for TimelogAdapter. The adapter
 * reports clicks, swipe actions, timer changes and selection through the TimelogListener methods.
 * Each write builds a LocalRepository, calls ensureInitialized, writes, calls clearCache and then
 * reloads. selectedPks is shared with the adapter and replaced whenever edit mode changes or
 * select-all fires, and the footer menu matches it against the last loaded logs. View work goes
 * through binding, which is null after onDestroyView.
 */
package app.timelog

import adapters2.TimelogAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TimelogListFragmentBinding
import app.callback.InvoiceActionListener
import app.callback.PopupMenuHelper
import app.db.LocalRepository
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.Invoice.InvoiceActivity
import com.evdedor.Models.TimelogDetail
import com.evdedor.Models.TimelogDetailHeader
import com.evdedor.Models.TimelogDetailItem
import com.evdedor.TimeLog.TimelogActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.ProjectTaskDetailStore
import com.evdedor.classes.TaskDetailStore
import com.evdedor.classes.TimelogRecord
import com.evdedor.classes.TimelogDetailStore
import constants.AppConstants
import helpers.ActivityResultHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * The company's time logs, or a project's, through TimelogAdapter: the running and paused timers
 * under the "Timer" header (whose button starts a new timer), the others by month with their
 * time; a row opens its detail (TimelogActivity), its timer buttons pause, resume and stop it,
 * its swipe actions delete, duplicate or invoice it; Select turns the rows' selection on (Back
 * turns it off), whose logs the footer's menu invoices together, and the footer sums the time's amount at its
 * task's rate (else its project's).
 */
class TimelogListFragment : QrScannerFragment(), TimelogAdapter.TimelogListener {

    private var binding: TimelogListFragmentBinding? = null
    private lateinit var adapter: TimelogAdapter
    private var launcher: ActivityResultHelper? = null
    private var company: CompanyProfile? = null
    /**
     * The last loaded records. The footer total and the selection menu read these, not the
     * adapter's rows.
     */
    private var logs = ArrayList<TimelogRecord>()
    /**
     * The pks of the chosen logs. Each replacement list is passed back to the adapter through
     * setMultipleSelection.
     */
    private var selectedPks = ArrayList<String>()
    private var projectPk = ""
    private var editMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = TimelogListFragmentBinding.inflate(inflater, container, false)
        binding = b
        projectPk = arguments?.getString("projectPk", "") ?: ""
        launcher = ActivityResultHelper(requireActivity() as AppCompatActivity)
        company = CompanyDetailLoader().getCompanyDetails(requireActivity(), preferences.getString(AppConstants.companyPrefKey, "1"), "ONE").firstOrNull()
        // Starts with an empty list; onResume fills it through replaceItems.
        adapter = TimelogAdapter(
            requireActivity(), false, ArrayList(), selectedPks, "", company?.decimalPoints ?: "", company?.languageCode ?: "",
            company?.languageCountry ?: "", this, true, true
        )
        b.recyclerviewTimelogList.layoutManager = LinearLayoutManager(requireActivity())
        b.recyclerviewTimelogList.adapter = adapter
        b.timelogRefreshLayout.setOnRefreshListener {
            loadTimelogs()
            b.timelogRefreshLayout.isRefreshing = false
        }
        b.floatingAddTimelog.setOnClickListener { openTimelog("", false) }
        // The footer box goes straight to the adapter's selectAll. The selection list itself is
        // rebuilt in onSelectAllChanged.
        b.footer.footerCheckbox.setOnCheckedChangeListener { _, checked -> adapter.selectAll(checked) }
        // Each tap flips edit mode and reloads.
        b.layoutFilter.setOnClickListener { setEditMode(!editMode, true) }
        b.footer.imgUpDown.setOnClickListener { showSelectionMenu(it) }
        return b.root
    }

    override fun onResume() {
        super.onResume()
        loadTimelogs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun loadTimelogs() {
        val b = binding ?: return
        // With no project key the store is asked for "All" logs; otherwise it is asked for the
        // project's logs.
        logs = TimelogDetailStore().getTimelogs(requireActivity(), projectPk, if (projectPk == "") "All" else "Project")
        val items = ArrayList<TimelogDetail>()
        // The Timer header always comes first, even when no timer is running or paused.
        items.add(TimelogDetailHeader().apply { month = "Timer" })
        logs.filter { it.timerStatus == "1" || it.timerStatus == "2" }.forEach { items.add(item(it)) }
        val months = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        logs.filter { it.timerStatus != "1" && it.timerStatus != "2" }
            .groupBy { months.format(AllFunction.parseDouble(it.date).toLong()) }
            .forEach { (month, monthLogs) ->
                items.add(TimelogDetailHeader().apply {
                    this.month = month
                    totalTimelog = monthLogs.size.toString()
                    // A month with logs of 1800 and 3600 seconds gets totalTimelog "2" and seconds
                    // "5400".
                    seconds = monthLogs.sumOf { AllFunction.parseDouble(it.seconds).toLong() }.toString()
                })
                monthLogs.forEach { items.add(item(it)) }
            }
        adapter.replaceItems(items)
        // The empty view follows logs, not items, because the Timer header is always present.
        b.linearNoRecord.visibility = if (logs.isEmpty()) View.VISIBLE else View.GONE
        // The count includes running and paused timers as well as the monthly logs.
        b.footer.tvTotalInvoices.text = "${logs.size} ${preferences.getString("TimeLogsKey", "Time Logs")}"
        b.footer.tvTotalAmount.text = AllFunction.formatAmount(totalAmount(), company?.currencyCode ?: "", false, true, company?.currencySymbol ?: "", true, "",
            company?.decimalPoints ?: "", company?.languageCode ?: "", company?.languageCountry ?: "")
        b.footer.footerCheckbox.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    private fun item(log: TimelogRecord) = TimelogDetailItem().apply { parcelableTimelogDetailArrayList = log }

    /** The logged hours at the rate of each log's task, or of its project when the task has none. */
    private fun totalAmount(): Double {
        // Maps each task's name to its endDate parsed as a number, and each log looks this up by
        // its taskPk.
        val taskRates = TaskDetailStore().loadTasks(requireActivity(), "ALL", "").associate { it.name to AllFunction.parseDouble(it.endDate) }
        val projectRates = ProjectTaskDetailStore().loadProjects(requireActivity(), "ALL", "").associate { it.pk to AllFunction.parseDouble(it.hourlyRate) }
        return logs.sumOf {
            // A zero or missing task rate falls back to the project's hourly rate, then to 0. For
            // example, 5400 seconds with task rate 0 and project rate 40 gives 1.5 × 40 = 60.
            val rate = taskRates[it.taskPk]?.takeIf { r -> r != 0.0 } ?: projectRates[it.projectPk] ?: 0.0
            AllFunction.parseDouble(it.seconds) / 3600.0 * rate
        }
    }

    fun isEditMode(): Boolean = editMode

    fun setEditMode(enabled: Boolean, refresh: Boolean) {
        editMode = enabled
        // A fresh list drops every earlier selection, and passing it to the adapter keeps both on
        // the same object.
        selectedPks = ArrayList()
        adapter.clearSelection()
        adapter.setMultipleSelection(selectedPks)
        adapter.setSelectionMode(enabled)
        if (refresh) loadTimelogs()
    }

    fun toggleEditMode(enabled: Boolean, refresh: Boolean) = setEditMode(enabled, refresh)

    private fun openTimelog(pk: String, detail: Boolean) {
        val intent = Intent(requireActivity(), TimelogActivity::class.java)
            .putExtra("timelogPk", pk).putExtra("isDetail", detail).putExtra("projectPk", projectPk)
        // Any result from the detail screen reloads the list.
        launcher?.launch(900, intent) { _, _ -> loadTimelogs() }
    }

    override fun onItemClick(position: Int, timelog: TimelogRecord) = openTimelog(timelog.pk, true)

    /** 1 deletes the log, 2 makes a stopped copy of it, 3 opens an invoice of it in the document editor. */
    override fun onActionClick(action: Int, timelog: TimelogRecord, view: View) {
        val repo = LocalRepository(requireActivity())
        repo.ensureInitialized()
        when (action) {
            // Marks the row deleted, stamped with the current time.
            1 -> repo.dao.setDeleted("timeloginfo", 1, Calendar.getInstance().timeInMillis, timelog.pk)
            // The copy gets a new TIMELOG- key and the source's task, project, date, notes and
            // start time. Its seconds are written as hours text (5400 gives 1.5) and as millis
            // (5400000), together with the current user and company.
            2 -> repo.saveTimeLogRecord(
                "TIMELOG-${UUID.randomUUID()}", 1, 1, "", timelog.taskPk, timelog.date, "", "", timelog.notes,
                (AllFunction.parseDouble(timelog.seconds) / 3600).toString(), 0,
                preferences.getString(AppConstants.companyPrefKey, "1"), timelog.startTime, AllFunction.parseDouble(timelog.seconds).toLong() * 1000,
                "{}", "", preferences.getString("current_user_id", "0"), 0, Calendar.getInstance().timeInMillis, false, timelog.projectPk, 0L, 0L
            )
            3 -> invoice(listOf(timelog))
        }
        // Runs after every action, including 3 and any unknown value, so the list reloads even
        // when nothing was written.
        repo.clearCache()
        loadTimelogs()
    }

    /** One invoice of the logs, opened in the document editor (the project of the first). */
    private fun invoice(chosen: List<TimelogRecord>) {
        val bundle = Bundle().apply {
            putString("PK", "")
            // chosen must not be empty, because the first log's project becomes the invoice's
            // project. Callers pass either one log or return early when nothing is chosen.
            putString("projectPk", chosen[0].projectPk)
            putInt("comingFrom", 6)
            putInt("category", 1)
            putStringArray("timelogPk", chosen.map { it.pk }.toTypedArray())
            putBoolean("isDetail", false)
        }
        // On return, whatever the result, edit mode ends and the list reloads.
        launcher?.launch(899, Intent(requireActivity(), InvoiceActivity::class.java).putExtras(bundle)) { _, _ -> setEditMode(false, true) }
    }

    /** In selection mode the footer's menu on the chosen logs: duplicate them, invoice them together, mark them invoiced or delete them. */
    private fun showSelectionMenu(anchor: View) {
        // Only pks still present in the last load count; any others are ignored.
        val chosen = logs.filter { it.pk in selectedPks }
        // Outside edit mode, or with nothing chosen, no menu opens.
        if (!editMode || chosen.isEmpty()) return
        val invoiced = chosen.filter { AllFunction.hasValue(it.invoiceKey) }
        // The helper is told whether all chosen logs are invoiced and whether any of them is.
        PopupMenuHelper.showTimelogMenu(requireActivity(), anchor, ArrayList(chosen), selectedPks, invoiced.size == chosen.size, invoiced.isNotEmpty(),
            if (requireActivity().packageName == "com.evdedor.timetracker") 3 else 0, object : InvoiceActionListener {
                // Each copy reloads the list through onActionClick, and leaving edit mode reloads
                // it once more.
                override fun onTimelogDuplicate() = chosen.forEach { onActionClick(2, it, anchor) }.also { setEditMode(false, true) }
                override fun onTimelogCreateInvoice() = invoice(chosen)
                // Each delete reloads the list through onActionClick, and leaving edit mode
                // reloads it once more.
                override fun onTimelogDelete() = chosen.forEach { onActionClick(1, it, anchor) }.also { setEditMode(false, true) }
                override fun onTimelogMarkInvoiced() {
                    val repo = LocalRepository(requireActivity())
                    repo.ensureInitialized()
                    chosen.forEach { repo.updateTimeLogInvoice(it.pk, "", "YES") }
                    repo.clearCache()
                    setEditMode(false, true)
                }
            })
    }

    override fun onSelectionToggled(workId: String, position: Int) {
        // Toggling membership means a pk is never added twice: a second tap on the same row
        // removes it.
        if (selectedPks.contains(workId)) selectedPks.remove(workId) else selectedPks.add(workId)
        adapter.updateMultipleSelection(selectedPks, position)
    }

    /** The timer of a log set to 1 running, 2 paused or 0 stopped, with the time it has counted. */
    override fun onTimerAction(workId: String, status: Int, timestamp: String, timeLog: Long, spentTime: String, position: Int, callApi: Boolean) {
        val repo = LocalRepository(requireActivity())
        repo.ensureInitialized()
        // Stores the timestamp and the counted millis, along with those millis converted by
        // millisToHours. spentTime, position and callApi are not used.
        repo.updateTimeLogTimer(workId, status, timestamp, timeLog, AllFunction.millisToHours(timeLog).toString())
        repo.clearCache()
        loadTimelogs()
    }

    override fun onSelectAllChanged(checked: Boolean, timelogDetails: ArrayList<TimelogDetail>) {
        selectedPks = ArrayList()
        // Only item rows carry a pk, so headers are skipped. Unchecking leaves the selection
        // empty.
        if (checked) timelogDetails.filterIsInstance<TimelogDetailItem>().forEach { selectedPks.add(it.parcelableTimelogDetailArrayList.pk) }
        adapter.setMultipleSelection(selectedPks)
    }

    override fun onLimitReached(limitReached: Boolean) {
        // Only a reached limit shows the upgrade alert; false does nothing.
        if (limitReached) showUpgradeAlert()
    }

    /**
     * Reloads whether or not openDetail is set.
     */
    override fun onTimelogAdded(openDetail: Boolean) = loadTimelogs()
}
