/*
 * Reads tasks from TaskDetailStore again on each resume, search keystroke, pull-to-refresh, filter
 * pick and return from the editor, and hands them to TaskAdapter, which receives this fragment
 * through TaskListListener. The fragment and the adapter share the selection list selectedTaskIds
 * and the edit-mode flag. Archive, restore and delete act on whatever that list holds, then leave
 * edit mode and reload. Each database write builds a LocalRepository, calls ensureInitialized
 * before use and clearCache after. View work goes through binding, which is null from
 * onDestroyView until the next onCreateView, and the view-touching methods do nothing while it is
 * null.
 */
package app.projectdetail

import adapters2.TaskAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TaskListFragmentBinding
import app.db.LocalRepository
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.ProjectTask.TaskDetailActivity
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.ProjectDetail
import com.evdedor.classes.TaskDetailStore
import com.evdedor.db.model.TableTaskInfo
import com.evdedor.miandroid.R
import constants.AppConstants
import helpers.ActivityResultHelper
import java.util.Calendar
import java.util.UUID

/**
 * The company's tasks (services), or a project's, in the state the filter picks, through
 * TaskAdapter and TaskListListener: the search narrows them by name, a row opens the task editor
 * (TaskDetailActivity → EditTaskFragment), its menu duplicates, archives or deletes it, and the
 * add button opens the editor on a new task.
 */
class TaskListFragment : QrScannerFragment(), CompoundButton.OnCheckedChangeListener {

    private var binding: TaskListFragmentBinding? = null
    lateinit var taskListAdapter: TaskAdapter
    lateinit var selectAllCheckBox: CheckBox
    /**
     * Each loadTasks replaces this list rather than clearing it, and the adapter gets the new list
     * through setTasks.
     */
    var taskListArrayList = ArrayList<ProjectDetail>()
    /**
     * The ids that the apply and delete actions work on. setEditMode swaps in an empty list and
     * hands it to the adapter.
     */
    var selectedTaskIds = ArrayList<String>()
    var companyList = ArrayList<CompanyProfile>()
    var activityResultLauncher: ActivityResultHelper? = null
    var comingFrom = ""
    /**
     * Starts as the active string and then holds the localized title of the chosen filter menu
     * item, so handleApplyAction decides by comparing it with R.string.menu_archive.
     */
    var statusFilter = ""
    private var projectPk = ""
    /**
     * The key of the chosen task. The adapter gets its first value, and openDetailScreen passes it
     * as PK.
     */
    private var selectedPk = ""
    private var search = ""
    private var editMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = TaskListFragmentBinding.inflate(inflater, container, false)
        binding = b
        comingFrom = arguments?.getString("comingFrom", "") ?: ""
        projectPk = arguments?.getString("projectPk", "") ?: ""
        statusFilter = getString(R.string.active)
        activityResultLauncher = ActivityResultHelper(requireActivity() as AppCompatActivity)
        // Loads the company chosen in preferences, whose key defaults to "1". When none is found,
        // firstOrNull gives null, and the adapter and editor get empty currency, decimal and
        // language strings.
        companyList = CompanyDetailLoader().getCompanyDetails(requireActivity(), preferences.getString(AppConstants.companyPrefKey, "1"), "ONE")
        val company = companyList.firstOrNull()
        taskListAdapter = TaskAdapter(
            requireActivity(), company?.selectedCurrency ?: "", true, taskListArrayList, selectedTaskIds, selectedPk,
            company?.decimalPoints ?: "", company?.languageCode ?: "", company?.languageCountry ?: "", statusFilter, comingFrom, TaskListListener(this)
        )
        b.taskRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        b.taskRecyclerView.adapter = taskListAdapter
        selectAllCheckBox = b.footer.footerCheckbox
        selectAllCheckBox.setOnCheckedChangeListener(this)
        // The reload is synchronous, so the spinner can be stopped right after it.
        b.taskRefreshLayout.setOnRefreshListener {
            loadTasks()
            b.taskRefreshLayout.isRefreshing = false
        }
        b.floatingAddTaskButton.setOnClickListener {
            // When isWithinLimit returns false for the task limit, the upgrade alert shows and no
            // editor opens.
            if (!com.evdedor.classes.AllFunction.isWithinLimit(requireActivity(), 0, 0, "task_limit")) showUpgradeAlert() else openTask("")
        }
        b.filterLayout.setOnClickListener { showFilterMenu(it) }
        b.toolBar.imgSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit reuses the change handler, so every keystroke and every submit reloads from
            // the store with the current text.
            override fun onQueryTextSubmit(query: String?): Boolean = onQueryTextChange(query)
            override fun onQueryTextChange(newText: String?): Boolean {
                search = newText ?: ""
                loadTasks()
                return true
            }
        })
        return b.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, which covers the first display and any edits made
        // in other screens.
        loadTasks()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is dropped, later callbacks find it null and skip all view work.
        binding = null
    }

    /** The tasks in the chosen state whose name holds the search text. */
    fun loadTasks() {
        val b = binding ?: return
        // Reads the store again with the project key, the state filter and the search text. An
        // empty result shows the no-record layout.
        taskListArrayList = TaskDetailStore().ProjectTaskDetailStoreFilter(requireActivity(), projectPk, "ALL", statusFilter, "", search, 0, false)
        taskListAdapter.setTasks(taskListArrayList)
        b.noRecordLayout.visibility = if (taskListArrayList.isEmpty()) View.VISIBLE else View.GONE
        updateTotalsLabel()
    }

    /** The footer's count: the chosen tasks in edit mode, else all listed. */
    fun updateTotalsLabel() {
        val b = binding ?: return
        // In edit mode with 2 of 5 tasks chosen this reads "2 / 5". Otherwise it reads "5 Tasks",
        // with the noun taken from the TasksKey preference. The select-all checkbox shows only in
        // edit mode.
        b.footer.tvTotalInvoices.text =
            if (editMode) "${selectedTaskIds.size} / ${taskListArrayList.size}" else "${taskListArrayList.size} ${preferences.getString("TasksKey", "Tasks")}"
        b.footer.footerCheckbox.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    fun isEditMode(): Boolean = editMode

    fun setEditMode(enabled: Boolean, refresh: Boolean) {
        editMode = enabled
        // A fresh list drops every earlier selection, and handing it to the adapter keeps both
        // holding the same object.
        selectedTaskIds = ArrayList()
        taskListAdapter.setSelectedPks(selectedTaskIds)
        taskListAdapter.setSelectionMode(enabled)
        if (refresh) loadTasks()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The footer's select-all box passes its check state to the adapter, and then the count is
        // refreshed.
        taskListAdapter.notifySelectionChanged(isChecked)
        updateTotalsLabel()
    }

    private fun showFilterMenu(anchor: View) {
        val popup = PopupMenu(requireActivity(), anchor)
        popup.menu.add(getString(R.string.active))
        popup.menu.add(getString(R.string.menu_archive))
        popup.setOnMenuItemClickListener { item ->
            statusFilter = item.title.toString()
            // Changing the filter leaves edit mode, drops the selection and reloads the list.
            setEditMode(false, true)
            true
        }
        popup.show()
    }

    fun isReadOnly(): Boolean = AppConstants.permissions.project_task == AppConstants.accessLevel.viewOnlyAccess()
    fun isCompleted(): Boolean = AppConstants.permissions.project_task == AppConstants.accessLevel.allAccess()
    fun canDelete(): Boolean = AppConstants.permissions.project_task == AppConstants.accessLevel.noDeleteAccess()
    fun getSelectedPk(): String = selectedPk
    fun setSelectedPk(pk: String) { selectedPk = pk }
    fun getProjectPk(): String = projectPk

    /** The task picked for a caller that asked for one. */
    fun returnTaskResult(task: ProjectDetail) {
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("taskPk", task.name).putExtra("taskName", task.currency))
        requireActivity().finish()
    }

    /** The chosen task beside the list (a tablet in landscape). */
    fun openDetailScreen() {
        val fragment = EditTaskFragment()
        fragment.arguments = Bundle().apply { putString("PK", selectedPk); putString("comingFrom", comingFrom); putString("TASKTOPROJECT", projectPk) }
        // Skipped once the view is gone. The new editor replaces whatever occupied
        // floatingFrameLayout.
        binding?.let { childFragmentManager.beginTransaction().replace(it.floatingFrameLayout.id, fragment).commit() }
    }

    private fun openTask(pk: String) {
        val intent = Intent(requireActivity(), TaskDetailActivity::class.java)
            .putExtra("comingFrom", comingFrom).putExtra("PK", pk).putExtra("TASKTOPROJECT", projectPk)
            .putExtra("CURRENCY", companyList.firstOrNull()?.selectedCurrency ?: "")
        // Any result code reloads the list, because handleActivityResult ignores its arguments.
        activityResultLauncher?.launch(101, intent) { resultCode, data -> handleActivityResult(101, resultCode, data) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = loadTasks()

    /** A copy of the task under a new key. */
    fun addTaskToDb(task: ProjectDetail, activity: Activity?, reload: Boolean, duplicate: Boolean) {
        val repo = LocalRepository(activity)
        repo.ensureInitialized()
        // A fresh random UUID keys the copy apart from its source. The copy takes the source's
        // fields, the current user and the company from preferences, and the current time in
        // millis.
        repo.insertTask(
            "TASK-${UUID.randomUUID()}", 1, 1, task.projectId, task.startDate, task.endDate, "NO", task.description, task.currency,
            preferences.getString("current_user_id", "0"), 0, Calendar.getInstance().timeInMillis, preferences.getString(AppConstants.companyPrefKey, "1"),
            false, task.budget, task.owner, task.colour, task.phone, task.getAddress(), 0L, 0L
        )
        repo.clearCache()
        if (reload) loadTasks()
    }

    /** A task is in use once a time log or a document line names it. */
    fun isTaskInUse(repo: LocalRepository, pk: String): Boolean =
        repo.dao.query(TableTaskInfo::class.java, "SELECT pk FROM timeloginfo WHERE timelogtotask=? AND isdeleted=0 UNION SELECT pk FROM tasklineinfo WHERE tasklinetotask=? AND isdeleted=0", pk, pk).isNotEmpty()

    /** Archives the chosen tasks, or makes them active again under the archive filter. */
    @Suppress("UNUSED_PARAMETER")
    fun handleApplyAction(apply: Boolean, single: Boolean) {
        val repo = LocalRepository(requireActivity())
        repo.ensureInitialized()
        // Under the archive filter the chosen tasks become active again. Under any other filter
        // they are archived; for example, two ids chosen under Active both become ArchiveProject.
        val state = if (statusFilter == getString(R.string.menu_archive)) AppConstants.ActiveProject else AppConstants.ArchiveProject
        // With nothing chosen nothing is written, but edit mode still ends and the list still
        // reloads.
        for (pk in selectedTaskIds) repo.updateTaskState(pk, state)
        repo.clearCache()
        setEditMode(false, true)
    }

    /** Asks before deleting the chosen tasks; with some in use (partial), only the others go. */
    fun handleConfirmDelete(count: Int, partial: Boolean, single: Boolean) {
        // The message shows the count, for example "Delete (3)". Tasks are marked only on confirm;
        // cancel just closes the dialog.
        allFunction.showAlertDialog(
            requireActivity(), preferences.getString("AlertKey", "Alert"),
            preferences.getString("DeleteConfirmKey", "Delete") + " ($count)", preferences.getString("DeleteKey", "Delete"),
            preferences.getString("CancelKey", "Cancel"), false, true, "no",
            { _, _ ->
                val repo = LocalRepository(requireActivity())
                repo.ensureInitialized()
                // With partial false every chosen task is marked deleted with 2. With partial
                // true, any task that isTaskInUse finds in a live time log or task line is
                // skipped.
                for (pk in selectedTaskIds) if (!partial || !isTaskInUse(repo, pk)) repo.updateTaskDeleted(pk, 2)
                repo.clearCache()
                setEditMode(false, true)
            }, { dialog, _ -> dialog.cancel() }, null, false
        )
    }
}
