/*
 * Shows a time log either as a detail fragment or as an editable form inflated straight into
 * frameContainer, chosen by the "isDetail" extra. openEdit takes the fragment out and fills the
 * form from the projects, the tasks, the company and, when a pk is given, the stored log. save
 * reads the form back, matches the names to pks and writes through LocalRepository. detailMode
 * controls the options menu: Save is added only while it is false, and setDetailMode rebuilds the
 * menu.
 */
package com.evdedor.TimeLog

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import adapters2.TaskNameAdapter
import android.widget.ArrayAdapter
import app.binding.TimelogActivityBinding
import app.binding.TimelogDetailFragmentBinding
import app.db.LocalRepository
import app.timelog.TimelogDetailFragment
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.ProjectTaskDetailStore
import com.evdedor.classes.TaskDetailStore
import com.evdedor.classes.TimelogDetailStore
import com.evdedor.miandroid.R
import constants.AppConstants
import java.util.Calendar
import java.util.UUID

/**
 * A time log's screen: its detail (TimelogDetailFragment, "isDetail") or its form, where a log is
 * entered by hand or edited: project and task picked by name, the hours worked and notes; Save
 * writes it and hands the result back.
 */
class TimelogActivity : StatusBarActivity() {

    private lateinit var binding: TimelogActivityBinding
    private var form: TimelogDetailFragmentBinding? = null
    /**
     * An empty pk means a new log; save then makes a new pk.
     */
    private var timelogPk = ""
    private var detailMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TimelogActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        timelogPk = intent.getStringExtra("timelogPk") ?: ""
        title = preferences.getString("TimeLogtitleKey", "Time Log")!! + if (intent.getBooleanExtra("isDetail", false)) " " + preferences.getString("DetailsKey", "Details") else ""
        if (intent.getBooleanExtra("isDetail", false)) {
            val detail = TimelogDetailFragment()
            detail.arguments = Bundle().apply { putString("timelogPk", timelogPk) }
            // The detail fragment gets the pk through its arguments.
            supportFragmentManager.beginTransaction().replace(R.id.frameContainer, detail).commit()
        } else {
            openEdit(intent.getStringExtra("projectName") ?: "", intent.getStringExtra("projectPk") ?: "")
        }
    }

    fun setDetailMode(detail: Boolean) {
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, which adds or drops Save to
        // match the new mode.
        detailMode = detail
        invalidateOptionsMenu()
    }

    /** The form on this log (a new one without a pk), its project preset to projectName. */
    fun openEdit(projectName: String, projectPk: String) {
        // commitNow removes the fragment at once, before removeAllViews clears the container, so
        // nothing from a previous detail or form stays on screen when openEdit runs again.
        supportFragmentManager.findFragmentById(R.id.frameContainer)?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
        // The form is inflated without attaching it and then added by hand, so it is the
        // container's only child.
        val f = TimelogDetailFragmentBinding.inflate(layoutInflater, binding.frameContainer, false)
        binding.frameContainer.removeAllViews()
        binding.frameContainer.addView(f.root)
        form = f
        val projects = ProjectTaskDetailStore().loadProjects(this, "ALL", "")
        val tasks = TaskDetailStore().loadTasks(this, "ALL", "")
        f.tvProjectVal.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, projects.map { it.projectName }))
        // Only the first company row is used; without one, empty strings reach the task adapter.
        val company = CompanyDetailLoader().getCompanyDetails(this, preferences.getString(AppConstants.companyPrefKey, "1"), "ONE").firstOrNull()
        f.tvTaskVal.setAdapter(TaskNameAdapter(this, R.layout.task_product_selection_layout, tasks, company?.decimalPoints ?: "",
            company?.languageCode ?: "", company?.languageCountry ?: "", company?.selectedCurrency ?: "", ""))
        val log = if (timelogPk != "") TimelogDetailStore().getTimelogs(this, timelogPk, "Specific").firstOrNull() else null
        // The stored log's project name comes first, then the project whose pk matches the extra,
        // then the name passed in.
        f.tvProjectVal.setText(log?.projectName ?: projects.firstOrNull { it.pk == projectPk }?.projectName ?: projectName)
        f.tvTaskVal.setText(log?.label ?: "")
        // The stored seconds are parsed, cut to a whole number and turned into millis for
        // millisToHours: "5400" seconds becomes 5,400,000 ms.
        f.edtManual.setText(if (log != null) AllFunction.millisToHours(AllFunction.parseDouble(log.seconds).toLong() * 1000).toString() else "")
        f.edtNotes.setText(log?.notes ?: "")
        // The form is showing now, so the menu needs its Save item.
        setDetailMode(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!detailMode) menu.add(0, Menu.FIRST, 0, preferences.getString("SaveKey", "Save")).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item returns true, including ones this screen did not add.
        if (item.itemId == Menu.FIRST) save() else if (item.itemId == android.R.id.home) finish()
        return true
    }

    /** Writes the form: the project and task of the names typed, the hours as the log's time, stopped. */
    private fun save() {
        // Without a form, as in the detail view, Save does nothing.
        val f = form ?: return
        // The exact trimmed name is matched, and the first of several equal names wins; no match
        // leaves the project pk "".
        val projectPk = ProjectTaskDetailStore().loadProjects(this, "ALL", "").firstOrNull { it.projectName == f.tvProjectVal.text.toString().trim() }?.pk ?: ""
        // The typed text is compared with each task's currency field, and the match's name is
        // stored as the task pk; no match gives "".
        val taskPk = TaskDetailStore().loadTasks(this, "ALL", "").firstOrNull { it.currency == f.tvTaskVal.text.toString().trim() }?.name ?: ""
        val old = if (timelogPk != "") TimelogDetailStore().getTimelogs(this, timelogPk, "Specific").firstOrNull() else null
        // Hours left as the form showed them keep the log's exact seconds (the form shows them rounded).
        val seconds = AllFunction.parseDouble(old?.seconds ?: "0")
        // A log of 5000 seconds whose hours are left as shown saves 5000/3600 = 1.3888… hours,
        // which rounds back to exactly 5,000,000 ms below.
        val hours = if (old != null && f.edtManual.text.toString().trim() == AllFunction.millisToHours(seconds.toLong() * 1000).toString()) seconds / 3600
            else AllFunction.parseDouble(f.edtManual.text.toString().trim())
        val now = Calendar.getInstance().timeInMillis
        // An edited log keeps its original date; a new one uses the current millis as text.
        val date = old?.date ?: now.toString()
        val repo = LocalRepository(this)
        // The repository is initialized before the save call.
        repo.ensureInitialized()
        // The hours are stored as text and as millis, Math.round(hours × 3,600,000): 1.5 hours
        // gives 5,400,000.
        repo.saveTimeLogRecord(
            if (timelogPk != "") timelogPk else "TIMELOG-${UUID.randomUUID()}", 1, 1, old?.invoiceKey ?: "", taskPk, date, "", "",
            f.edtNotes.text.toString().trim(), hours.toString(), 0, preferences.getString(AppConstants.companyPrefKey, "1"), date,
            Math.round(hours * 3600000), "{}", "", preferences.getString("current_user_id", "0"), 0, now, false, projectPk, 0L, 0L
        )
        repo.clearCache()
        // RESULT_OK carries no data, so the caller can only tell that a save happened.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
