package com.evdedor.classes

import android.app.Activity
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * The least of TaskDetailStore (owned by the projects part) that InvoiceCalculator needs: a
 * document's task line's task as ProjectDetail (currency = task name, budget = unit, address =
 * SAC code, projectId = its project, whose name the row looks up).
 */
class TaskDetailStore {

    fun loadProjects(activity: Activity?, flag: String, pk: String?): ArrayList<ProjectDetail> {
        val list = ArrayList<ProjectDetail>()
        FabricCrashlytics.getInstance()!!.roomDatabase.query(
            SimpleSQLiteQuery("SELECT pk, tasktoproject, taskname, extra1, sac_code FROM taskinfo WHERE pk = ?", arrayOf(pk ?: ""))
        ).use {
            while (it.moveToNext()) list.add(
                ProjectDetail(activity, it.getString(0), "", "", it.getString(1), "", "", "", "", it.getString(2), it.getString(3), "", "", "", "", it.getString(4))
            )
        }
        return list
    }
}
