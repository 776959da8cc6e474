/*
 * Opens a project's view in a full-window activity by committing a ProjectDetailFragment under the
 * tag "ProjectTaskViewMode". onCreate reads optional string extras into fields with "" defaults,
 * titles the screen with the project name or a stored label, and builds argument bundles for both
 * the detail fragment and a TaskListFragment. Only the detail fragment is committed here. The Up
 * button checks three edit-mode cases in a fixed order and backs out only when none of them
 * applies.
 */
package com.evdedor.ProjectTask

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import app.projectdetail.ProjectDetailFragment
import app.projectdetail.TaskListFragment
import com.evdedor.StatusBarActivity
import com.evdedor.miandroid.R

class TaskListingActivityNew : StatusBarActivity() {

    private var comingFrom = ""
    private var peoplePk = ""
    private var projectPk = ""
    private var projectName = ""
    private var taskPosition = ""
    private var peopleName = ""
    private var hourlyRate = ""
    /**
     * The same instance is committed in onCreate and later asked for its tasks and time-log
     * fragments in onOptionsItemSelected.
     */
    private val projectTaskViewFragment = ProjectDetailFragment()
    /**
     * This instance receives arguments in onCreate but is not added to the fragment manager here.
     */
    private val taskListFragment = TaskListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(R.layout.activity_task_listing_activity_new)

        if (intent.getStringExtra("comingFrom") != null && intent.getStringExtra("comingFrom") != "") {
            comingFrom = intent.getStringExtra("comingFrom").toString()
        }
        if (intent.getStringExtra("peoplePk") != null && intent.getStringExtra("peoplePk") != "") {
            peoplePk = intent.getStringExtra("peoplePk").toString()
        }
        if (intent.getStringExtra("projectPk") != null && intent.getStringExtra("projectPk") != "") {
            projectPk = intent.getStringExtra("projectPk").toString()
        }
        if (intent.getStringExtra("projectName") != null && intent.getStringExtra("projectName") != "") {
            projectName = intent.getStringExtra("projectName").toString()
        }
        // ifEmpty falls back to the stored label only when projectName is empty; if that
        // preference returns null, the title becomes "". For example, with no projectName extra
        // and no stored label, the title is "Projects".
        title = projectName.ifEmpty { preferences.getString("ProjectsKey", "Projects") ?: "" }
        if (intent.getStringExtra("taskPosition") != null && intent.getStringExtra("taskPosition") != "") {
            taskPosition = intent.getStringExtra("taskPosition").toString()
        }

        // The status stays local and reaches only the detail fragment's arguments.
        var statusId = ""
        if (intent.getStringExtra("project_status") != null && intent.getStringExtra("project_status") != "") {
            statusId = intent.getStringExtra("project_status").toString()
        }

        // hasExtra is checked first, and a present but null or empty value still leaves peopleName
        // as "".
        if (intent.hasExtra("peopleName")) {
            if (intent.getStringExtra("peopleName") != null && intent.getStringExtra("peopleName") != "") {
                peopleName = intent.getStringExtra("peopleName").toString()
            }
        }
        if (intent.hasExtra("hourlyRate")) {
            if (intent.getStringExtra("hourlyRate") != null && intent.getStringExtra("hourlyRate") != "") {
                hourlyRate = intent.getStringExtra("hourlyRate").toString()
            }
        }

        val projectDetailArgs = Bundle()
        projectDetailArgs.putString("peoplePk",peoplePk)
        // This empty comingFrom is overwritten two lines below, since a Bundle keeps the last
        // value per key, so the fragment sees the intent's comingFrom or "".
        projectDetailArgs.putString("comingFrom","")
        projectDetailArgs.putString("projectPk",projectPk)
        projectDetailArgs.putString("comingFrom",comingFrom)
        projectDetailArgs.putString("projectName",projectName)
        projectDetailArgs.putString("taskPosition",taskPosition)
        projectDetailArgs.putString("peopleName",peopleName)
        projectDetailArgs.putString("hourlyRate",hourlyRate)
        projectDetailArgs.putString("project_status",statusId)
        projectTaskViewFragment.arguments = projectDetailArgs

        // The task list's arguments carry no peopleName, hourlyRate or project_status.
        val taskListArgs = Bundle()
        taskListArgs.putString("peoplePk",peoplePk)
        taskListArgs.putString("comingFrom","")
        taskListArgs.putString("projectPk",projectPk)
        taskListArgs.putString("comingFrom",comingFrom)
        taskListArgs.putString("projectName",projectName)
        taskListArgs.putString("taskPosition",taskPosition)
        taskListFragment.arguments = taskListArgs
        // The replace runs on every onCreate without checking for an existing fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContainer, projectTaskViewFragment, "ProjectTaskViewMode").commit()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // This branch applies only when some fragment is registered under "TaskList", and
                // onCreate here does not register one. It skips selection flows, as the branches
                // below also do.
                if (supportFragmentManager.findFragmentByTag("TaskList") is TaskListFragment && taskListFragment.isEditMode() && comingFrom != "selectMultipleTask" && comingFrom != "selectSingleTask") {
                    val fragment = supportFragmentManager.findFragmentByTag("TaskList") as TaskListFragment?
                    fragment?.setEditMode(false, true)
                } else if (supportFragmentManager.findFragmentByTag("ProjectTaskViewMode") is ProjectDetailFragment && projectTaskViewFragment.getTasksFragment().isEditMode() && comingFrom != "selectMultipleTask" && comingFrom != "selectSingleTask") {
                    projectTaskViewFragment.getTasksFragment().setEditMode(false, true)
                } else if (supportFragmentManager.findFragmentByTag("ProjectTaskViewMode") is ProjectDetailFragment && projectTaskViewFragment.getTimeLogsFragment().isEditMode() && comingFrom != "selectMultipleTask" && comingFrom != "selectSingleTask") {
                    projectTaskViewFragment.getTimeLogsFragment().setEditMode(false, true)
                } else {
                    onBackPressed()
                }
            }
        }
        // Whichever branch ran, the call still falls through and returns the result from super.
        return super.onOptionsItemSelected(item)
    }
}
