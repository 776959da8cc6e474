/*
 * Changes the status of a batch of projects and their tasks in the local repository, writing an
 * activity-log entry for each change. applyStatusChange walks the selected pks and deletes,
 * archives or activates each one. A project whose tasks mark it as in use is not deleted but
 * collected instead, and a single alert offers to archive the collected projects by calling
 * applyStatusChange again with "archive". After the loop the repository cache is cleared,
 * onComplete receives (true, true) and AllFunction.onDataChanged is called.
 */
package app.projectdetail

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ProjectTaskDetailStore
import com.evdedor.miandroid.R
import constants.AppConstants
import db.ActivityLog
import app.db.LocalRepository
import java.util.Calendar
import java.util.UUID

/**
 * Applies active/archive/delete status changes to projects and tasks.
 */
class ProjectStatusUpdater : ViewModel() {

    /**
     * isFor picks the branch: "delete", "archive" or "active". Any other value changes nothing but
     * still clears the cache and calls onComplete(true, true). statusFilter affects only the
     * delete alert.
     */
    fun applyStatusChange(
        activity: Activity,
        isFor: String,
        statusFilter: String,
        multipleSelectionPK: ArrayList<String>,
        onComplete: (millionare: Boolean, parseLogin: Boolean) -> Unit
    ) {
        val allFunction = AllFunction(activity)
        val mSharePreference =
            activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        // the "project in use" alert is shown at most once per batch
        var showInUseAlert = true
        // pks held back from deletion because they are in use
        val inUsePKs = ArrayList<String>()
        val repo = LocalRepository(activity)
        repo.ensureInitialized()

        // Returns the pks of the tasks that repo.getTasksFiltered yields for this project and
        // state, in the order they are returned.
        fun loadTaskPks(projectPk: String, state: Int): ArrayList<String> {
            val list = ArrayList<String>()
            for (task in repo.getTasksFiltered(projectPk, state, false)) {
                list.add(task.pk)
            }
            return list
        }

        // taskToProject is overwritten on each pass, so only the last task returned counts. The
        // project is in use when that value is longer than 5 characters; with no tasks or a null
        // value it stays "" and the result is false.
        fun hasProjectInUse(projectPk: String): Boolean {
            var taskToProject = ""
            for (task in repo.getTasksFiltered(projectPk, 0, true)) {
                taskToProject = task.tasktoproject ?: ""
            }
            return taskToProject.length > 5
        }

        // index and projectPk refer to the same pk, so multipleSelectionPK[index] below is always
        // equal to projectPk.
        multipleSelectionPK.forEachIndexed { index, projectPk ->
            when (isFor) {
                "delete" -> {
                    if (hasProjectInUse(projectPk)) {
                        // The pk is added before the alert check, so every in-use project of the
                        // batch, not only the first, is in the list the archive callback passes
                        // on.
                        inUsePKs.add(projectPk)
                        if (showInUseAlert) {
                            val alertTitle =
                                mSharePreference.getString("AlertKey", "Alert")
                            val alertMsg = mSharePreference.getString(
                                "DeleteProject",
                                "You can not delete this project, this project already in use with time logs entries"
                            )
                            val okey = mSharePreference.getString("OkeyKey", "OK")
                            // When statusFilter equals the archive menu label, the second button
                            // gets the text "no" and cancelVisibility is false, so no archive
                            // choice is offered. Otherwise the button shows the ArchiveTitleKey
                            // text.
                            val cancel =
                                if (statusFilter == activity.resources.getString(R.string.menu_archive)) "no" else mSharePreference.getString(
                                    "ArchiveTitleKey",
                                    "Archive"
                                )

                            val cancelVisibility =
                                statusFilter != activity.resources.getString(R.string.menu_archive)

                            allFunction.showAlertDialog(
                                activity,
                                alertTitle,
                                alertMsg,
                                okey,
                                cancel,
                                false,
                                cancelVisibility,
                                "no",
                                { dialog, _ -> dialog.cancel() },
                                { _, _ ->
                                    applyStatusChange(
                                        activity,
                                        "archive",
                                        statusFilter,
                                        inUsePKs,
                                        { _, _ -> }
                                    )
                                    onComplete(false, true)
                                },
                                null,
                                false
                            )
                            // After the first alert, later in-use projects in the batch are only
                            // added to inUsePKs.
                            showInUseAlert = false
                        }
                    } else {
                        // The project record is read for the log entry before updateProjectState
                        // marks the project deleted.
                        val taskPKs = loadTaskPks(projectPk, 0)
                        taskPKs.indices.forEach {
                            repo.updateTaskState(
                                taskPKs[it],
                                AppConstants.ProjectDelete
                            )
                        }

                        // If the "ONE" lookup returns no record, the project is still marked
                        // deleted, only without a log entry.
                        val projectList = ProjectTaskDetailStore().loadProjects(activity, "ONE", projectPk)
                        if (projectList.size > 0) {
                            // Each log entry gets a fresh random id prefixed with ACT-. The user
                            // id falls back to "1" when none is stored.
                            val autoId = "ACT-${UUID.randomUUID()}"
                            repo.saveActivity(
                                autoId,
                                mSharePreference.getString(AppConstants.UserIdKey, "1"),
                                projectPk,
                                ActivityLog.moduleProject(),
                                ActivityLog.actionDeleted(),
                                projectList[0].projectName,
                                projectList[0].peoplePk,
                                "",
                                "",
                                "",
                                0,
                                0,
                                Calendar.getInstance().timeInMillis,
                                0,
                                false,
                                0
                            )
                        }
                        repo.updateProjectState(projectPk, AppConstants.ProjectDelete)
                    }
                }

                "archive", "active" -> {
                    // status is both the filter passed to loadTaskPks and the new state written to
                    // the tasks and the project.
                    val status =
                        if (isFor == "archive") AppConstants.ArchiveProject else AppConstants.ActiveProject
                    val taskPKs = if (isFor == "archive") {
                        // needToInsertRecent is raised only around this one archive-mode task
                        // query and lowered right after it.
                        AppConstants.needToInsertRecent = true
                        val pks = loadTaskPks(multipleSelectionPK[index], status)
                        AppConstants.needToInsertRecent = false
                        pks
                    } else {
                        loadTaskPks(multipleSelectionPK[index], status)
                    }
                    taskPKs.indices.forEach { repo.updateTaskState(taskPKs[it], status) }
                    val projectTaskDetailStore = ProjectTaskDetailStore()
                    if (isFor == "active") {
                        // isActivatingProject is set before loadProjects and reset in the else
                        // branch below, so it is true only while the record is loaded for
                        // activation.
                        AppConstants.isActivatingProject = true
                    }
                    val projectList =
                        projectTaskDetailStore.loadProjects(activity, "ONE", multipleSelectionPK[index])
                    if (isFor == "archive") {
                        if (projectList.size > 0) {
                            val autoId = "ACT-${UUID.randomUUID()}"
                            repo.saveActivity(
                                autoId,
                                mSharePreference.getString(AppConstants.UserIdKey, "1"),
                                multipleSelectionPK[index],
                                ActivityLog.moduleProject(),
                                ActivityLog.actionArchived(),
                                projectList[0].projectName,
                                projectList[0].peoplePk,
                                "",
                                "",
                                "",
                                0,
                                0,
                                Calendar.getInstance().timeInMillis,
                                0,
                                false,
                                0
                            )
                        }
                    } else {
                        AppConstants.isActivatingProject = false
                        val autoId = "ACT-${UUID.randomUUID()}"
                        // Unlike the delete and archive branches, this assumes projectList is not
                        // empty; an empty list throws IndexOutOfBoundsException here.
                        repo.saveActivity(
                            autoId,
                            mSharePreference.getString(AppConstants.UserIdKey, "1"),
                            multipleSelectionPK[index],
                            ActivityLog.moduleProject(),
                            ActivityLog.actionActivated(),
                            projectList[0].projectName,
                            projectList[0].peoplePk,
                            "",
                            "",
                            "",
                            0,
                            0,
                            Calendar.getInstance().timeInMillis,
                            0,
                            false,
                            0
                        )
                    }
                    // The project state is written last, after its tasks and its log entry.
                    repo.updateProjectState(multipleSelectionPK[index], status)
                }
            }
        }
        // Runs once after the whole batch, not once per project.
        repo.clearCache()
        onComplete(true, true)

        AllFunction.onDataChanged(activity)
    }
}
