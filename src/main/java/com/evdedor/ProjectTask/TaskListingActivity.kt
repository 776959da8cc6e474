/*
 * Lists tasks in a full-window activity through a TaskListFragment tagged "TaskList". init reads
 * five optional string extras into fields that default to "", passes them on as arguments and
 * commits the fragment. The Up button leaves the list's edit mode when that applies, and otherwise
 * acts as back.
 */
package com.evdedor.ProjectTask

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.projectdetail.TaskListFragment
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class TaskListingActivity : StatusBarActivity() {

    /**
     * These fields keep "" when the matching extra is missing or empty, so every argument key gets
     * a non-null string.
     */
    private var comingFrom = ""
    private var peoplePk = ""
    private var projectPk = ""
    private var projectName = ""
    private var taskPosition = ""

    /**
     * This instance is the one committed in init and queried for isEditMode in
     * onOptionsItemSelected.
     */
    private val taskListFragment = TaskListFragment()

    private fun init() {
        supportActionBar!!.show()
        supportActionBar!!.setDisplayHomeAsUpEnabled (true)
        supportActionBar!!.setTitle (preferences.getString("TasksKey", "Tasks"))
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor)
            supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back))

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
        if (intent.getStringExtra("taskPosition") != null && intent.getStringExtra("taskPosition") != "") {
            taskPosition = intent.getStringExtra("taskPosition").toString()
        }
        val bundle = Bundle()
        bundle.putString("peoplePk",peoplePk)
        bundle.putString("comingFrom",comingFrom)
        bundle.putString("projectPk",projectPk)
        // A Bundle holds one value per key, so writing comingFrom again stores the same value a
        // second time.
        bundle.putString("comingFrom",comingFrom)
        bundle.putString("projectName",projectName)
        bundle.putString("taskPosition",taskPosition)
        taskListFragment.arguments = bundle
        // The replace is unconditional, so each onCreate, including after recreation, installs the
        // field's fresh fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContainer, taskListFragment, "TaskList").commit()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(R.layout.activity_new_edit_payment)
        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // Edit mode is left only when a fragment is tagged "TaskList", the field instance
                // reports edit mode, and comingFrom is neither "selectMultipleTask" nor
                // "selectSingleTask". For example, a list opened with comingFrom
                // "selectSingleTask" treats Up as back even while editing.
                if (supportFragmentManager.findFragmentByTag("TaskList") is TaskListFragment && taskListFragment.isEditMode() && comingFrom != "selectMultipleTask" && comingFrom != "selectSingleTask") {
                    val fragment = supportFragmentManager.findFragmentByTag("TaskList") as TaskListFragment?
                    fragment?.setEditMode(false, true)
                } else {
                    onBackPressed()
                }
            }
        }
        // After handling Up, the call still returns whatever super reports.
        return super.onOptionsItemSelected(item)
    }
}
