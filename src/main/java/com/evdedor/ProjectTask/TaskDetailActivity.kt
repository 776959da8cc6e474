/*
 * Shows one task for viewing or editing by placing an EditTaskFragment into containerTask with the
 * intent's extras as arguments. onCreate inflates the layout, sets RESULT_OK and then calls init.
 * When a tablet turns to landscape, a finish is posted for 100 ms later: always on a large tablet,
 * and otherwise only when the fragment is not on a new task. A third post with the same condition
 * runs last and skips itself if the screen is already finishing.
 */
package com.evdedor.ProjectTask

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import app.projectdetail.EditTaskFragment
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class TaskDetailActivity : StatusBarActivity() {

    /**
     * The same instance receives the arguments in init and answers isNewTask in
     * onConfigurationChanged.
     */
    private val taskDetailFragment = EditTaskFragment()
    /**
     * All three finish helpers do the same thing, calling finish on the given activity.
     */
    private fun finishOnTablet(activity: TaskDetailActivity) {
        activity.finish()
    }

    private fun finishWhenNotInline(activity: TaskDetailActivity) {
        activity.finish()
    }

    private fun finishOnLandscape(activity: TaskDetailActivity) {
        activity.finish()
    }

    fun init() {
        supportActionBar!!.hide();

        // getStringExtra yields null for absent keys, and these nulls go into the bundle
        // unchanged.
        val taskPk = intent.getStringExtra("PK")
        val currency = intent.getStringExtra("CURRENCY")
        val actionOne = intent.getStringExtra("TASKTOPROJECT")
        val coming = intent.getStringExtra("comingFrom")

        val bundle = Bundle()
        bundle.putString("PK", taskPk)
        bundle.putString("CURRENCY", currency)
        bundle.putString("TASKTOPROJECT", actionOne)
        bundle.putString("comingFrom", coming)

        if (intent.hasExtra("itemline")) {
            val line = intent.getStringExtra("itemline")
            // Unlike the mere presence check elsewhere, itemline must also be non-empty here; a
            // null or empty value leaves the key unset.
            if (!line.isNullOrEmpty())
                bundle.putString("itemline", "invoice")
        }

        if (intent.hasExtra("TASK_PRODUCT_DATA"))
            bundle.putSerializable("TASK_PRODUCT_DATA", intent.getSerializableExtra("TASK_PRODUCT_DATA"))
        // Both extras are needed for either to be forwarded.
        if (intent.hasExtra("IS_FROM_NEW_EDIT") && intent.hasExtra("TASK_POSITION")) {
            bundle.putBoolean("IS_FROM_NEW_EDIT", intent.getBooleanExtra("IS_FROM_NEW_EDIT", false))
            bundle.putString("TASK_POSITION", intent.getStringExtra("TASK_POSITION"))
        }

        taskDetailFragment.arguments = bundle
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.containerTask, taskDetailFragment, "taskDetailFragment")

        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_detail)
        // The result is set before the activity can finish, so it is RESULT_OK.
        setResult(RESULT_OK)
        init()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On a tablet turned to landscape this screen closes itself
        if (AllFunction.isTab(this)) {
            val currentOrientation = resources.configuration.orientation

            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (AllFunction.isLargeTab(this)) {
                    // The no-argument Handler uses the calling thread's looper, which here is the
                    // main thread that delivers configuration changes.
                    Handler().postDelayed({
                        finishOnTablet(this)
                    }, 100)
                } else if (!taskDetailFragment.isNewTask) {
                    Handler().postDelayed({
                        finishWhenNotInline(this)
                    }, 100)
                }

                // This post closes the screen only when a branch above should have and it has not yet finished.
                Handler().postDelayed({
                    // All three posts use the same 100 ms delay and run in the order they were
                    // posted. When an earlier post has already finished the activity, isFinishing
                    // is true and this one does nothing; for example, on a large tablet the first
                    // post finishes and this check skips.
                    if (!isFinishing && (AllFunction.isLargeTab(this) || !taskDetailFragment.isNewTask))
                        finishOnLandscape(this)
                }, 100)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
