package com.evdedor.classes

import android.app.Activity
import android.content.Context
import app.db.LocalRepository
import com.evdedor.Models.TaskProductData
import com.evdedor.db.model.TableTaskInfo
import com.evdedor.miandroid.R
import constants.AppConstants

/**
 * The company's tasks (services) as ProjectDetail rows, the shape their screens read: name = pk,
 * currency = task name, startDate = hours, endDate = rate, description = notes, budget = unit
 * (extra1), owner = tax pks, colour = is taxable, notes = isdeleted, phone = tax data (extra2),
 * address = SAC code, projectId = project pk (whose name the row looks up).
 */
class TaskDetailStore {

    /** "ONE": the task of pk; "ALL": the live tasks of the chosen company. */
    fun loadTasks(activity: Activity?, flag: String, pk: String?): ArrayList<ProjectDetail> =
        if (flag == "ONE") rows(activity, "pk=?", pk ?: "") else rows(activity, "tasktocompany=? AND isdeleted=0", companyPk(activity))

    /** The live tasks of one project. */
    fun loadProjects(activity: Activity?, flag: String, projectPk: String?): ArrayList<ProjectDetail> =
        rows(activity, "tasktoproject=? AND isdeleted=0", projectPk ?: "")

    /**
     * The company's tasks of a project ("" all) in the state that statusFilter names (Archive, or
     * else active), whose name holds search; "ALL_WITHOUT_DEFAULT_TASK" leaves out the unnamed task.
     */
    fun ProjectTaskDetailStoreFilter(
        activity: Activity, projectPk: String?, flag: String, statusFilter: String?, sort: String?,
        search: String?, offset: Int, billed: Boolean
    ): ArrayList<ProjectDetail> {
        val status = if (statusFilter == activity.getString(R.string.menu_archive)) AppConstants.ArchiveProject else AppConstants.ActiveProject
        val p = projectPk ?: ""
        return rows(
            activity,
            "tasktocompany=? AND isdeleted=? AND (?='' OR tasktoproject=?) AND IFNULL(taskname,'') LIKE '%' || ? || '%'" +
                    (if (flag == "ALL_WITHOUT_DEFAULT_TASK") " AND IFNULL(taskname,'')<>''" else ""),
            companyPk(activity), status, p, p, search ?: ""
        )
    }

    /** The task of pk as a document line: its pk, name and project. */
    fun getTasks(activity: Activity?, flag: String, pk: String?): ArrayList<TaskProductData> {
        val list = ArrayList<TaskProductData>()
        for (t in query(activity, "pk=?", pk ?: "")) {
            list.add(
                TaskProductData(
                    "", t.pk, t.taskname ?: "", "", AllFunction.parseDouble(t.hours ?: "0"), AllFunction.parseDouble(t.rate ?: "0"),
                    0.0, ArrayList(), 0.0, "", t.notes ?: "", false, ArrayList(), false, "", t.extra1 ?: "",
                    t.tasktoproject ?: "", t.sac_code ?: "", "", 0.0
                )
            )
        }
        return list
    }

    private fun companyPk(activity: Activity?): String =
        activity!!.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString(AppConstants.companyPrefKey, "1") ?: "1"

    private fun query(activity: Activity?, where: String, vararg args: Any): List<TableTaskInfo> {
        val repo = LocalRepository(activity)
        repo.ensureInitialized()
        return repo.dao.query(TableTaskInfo::class.java, "SELECT * FROM taskinfo WHERE $where ORDER BY taskname COLLATE NOCASE", *args)
    }

    private fun rows(activity: Activity?, where: String, vararg args: Any): ArrayList<ProjectDetail> {
        val list = ArrayList<ProjectDetail>()
        for (t in query(activity, where, *args)) {
            list.add(
                ProjectDetail(
                    activity, t.pk, t.ent?.toString(), t.opt?.toString(), t.tasktoproject, t.hours, t.rate, t.tasktype,
                    t.notes, t.taskname, t.extra1, t.tasktotax, t.istaxable?.toString(), (t.isdeleted ?: 0).toString(), t.extra2, t.sac_code
                )
            )
        }
        return list
    }
}
