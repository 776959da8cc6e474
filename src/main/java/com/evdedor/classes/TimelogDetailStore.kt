/*
 * Reads time logs from the local database in one joined query and turns each row into a
 * TimelogRecord. getTimelogs initialises the repository, picks a WHERE clause from the flag and
 * binds a single argument. That argument is the given pk for "Specific" and "Project", and the
 * company pk otherwise. Each row is then copied into a record, with nulls replaced by "" or "0".
 */
package com.evdedor.classes

import android.app.Activity
import android.content.Context
import app.db.LocalRepository
import com.evdedor.db.model.additional.TimeLogProjectTask
import constants.AppConstants

/**
 * The time logs of the chosen company as TimelogRecord rows: "Specific" the log of pk, "Project"
 * those of the project pk, any other flag all live logs; newest first, each with its project and
 * task names.
 */
class TimelogDetailStore {

    fun getTimelogs(activity: Activity?, pk: String?, flag: String): ArrayList<TimelogRecord> {
        val repo = LocalRepository(activity)
        repo.ensureInitialized()
        // Read from MI_Pref with "1" as the fallback; it is bound only when the flag is neither
        // "Specific" nor "Project".
        val company = activity!!.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString(AppConstants.companyPrefKey, "1") ?: "1"
        // "Specific" does not test isdeleted, so a deleted log is still returned by its pk, and
        // "Project" does not test the company.
        val where = when (flag) {
            "Specific" -> "timeloginfo.pk=?"
            "Project" -> "timeloginfo.timelogtoproject=? AND timeloginfo.isdeleted=0"
            else -> "timeloginfo.timelogtocompany=? AND timeloginfo.isdeleted=0"
        }
        // LEFT JOINs keep logs whose project or task row is missing; their null names become ""
        // below.
        val rows = repo.dao.query(
            TimeLogProjectTask::class.java,
            "SELECT timeloginfo.*, projectinfo.projectname AS projectname, taskinfo.taskname AS taskname FROM timeloginfo" +
                    " LEFT JOIN projectinfo ON projectinfo.pk=timeloginfo.timelogtoproject LEFT JOIN taskinfo ON taskinfo.pk=timeloginfo.timelogtotask" +
                    " WHERE $where ORDER BY timeloginfo.entrydate DESC",
            if (flag == "Specific" || flag == "Project") pk ?: "" else company
        )
        val list = ArrayList<TimelogRecord>()
        for (r in rows) {
            // Both fields of each pair are copied from one column, so on load elapsedTime equals
            // accumulatedTime, seconds equals durationSeconds, and status equals timerStatus.
            list.add(TimelogRecord().apply {
                this.pk = r.pk
                taskPk = r.timelogtotask ?: ""
                projectPk = r.timelogtoproject ?: ""
                projectName = r.projectname ?: ""
                label = r.taskname ?: ""
                notes = r.notes ?: ""
                date = (r.entrydate ?: 0L).toString()
                startTime = r.lastcontinuedate ?: "0"
                elapsedTime = r.lastelapsedtime ?: "0"
                accumulatedTime = r.lastelapsedtime ?: "0"
                seconds = r.second ?: "0"
                durationSeconds = r.second ?: "0"
                status = r.iscontinue ?: "0"
                timerStatus = r.iscontinue ?: "0"
                invoiced = r.iscreatedinvoice ?: ""
                invoiceKey = r.invoiceid ?: ""
            })
        }
        return list
    }
}
