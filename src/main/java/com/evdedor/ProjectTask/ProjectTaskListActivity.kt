/*
 * Hosts a ProjectListFragment under the tag "ProjectTaskList" in a full-window activity whose
 * title comes from a stored label. The Up button first leaves selection mode if it is on, and
 * otherwise acts as back.
 */
package com.evdedor.ProjectTask

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import app.projectdetail.ProjectListFragment
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class ProjectTaskListActivity : StatusBarActivity() {

    private val taskListFragment = ProjectListFragment()

    private fun init() {
        supportActionBar!!.show();
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        supportActionBar!!.setTitle(preferences.getString("ProjectsKey", "Projects"))

        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The replace runs on every onCreate without looking for an existing fragment, so a
        // recreated activity swaps in the instance held by the field.
        fragmentTransaction.replace(R.id.frameContainer, taskListFragment, "ProjectTaskList")

        fragmentTransaction.commit()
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
                // Selection mode is read from the field instance, while the toggle goes to the
                // fragment found by tag. If the tag lookup fails or selection mode is off, Up
                // falls back to onBackPressed.
                if (supportFragmentManager.findFragmentByTag("ProjectTaskList") is ProjectListFragment
                    && taskListFragment.isSelectionMode()) {
                    val fragment = supportFragmentManager.findFragmentByTag("ProjectTaskList") as ProjectListFragment?
                    fragment?.toggleSelectionMode(false, true)
                } else {
                    onBackPressed()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
