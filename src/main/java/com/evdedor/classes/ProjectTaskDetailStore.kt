/*
 * Reads project rows through LocalRepository and hands them back as ProjectRecord lists.
 * loadProjects picks its query from flag and the projectFilterEnabled constant, converts each row,
 * and then clears the repository cache. loadProjectPeople passes the DAO's list query to
 * mapProjectPeople and returns that result directly. Both methods build a repository and call
 * ensureInitialized before any query. On an exception both log it and return the projects field.
 */
package com.evdedor.classes

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.db.LocalRepository
import constants.AppConstants
import com.evdedor.db.model.TableProjectInfo

/**
 * Builds lists of ProjectRecord rows from the local project tables; each call replaces the previous
 * list.
 */
class ProjectTaskDetailStore {

    private lateinit var preferences: SharedPreferences
    private lateinit var currentProject: ProjectRecord
    /**
     * loadProjects returns this field itself; the next call assigns a new list, so a list handed
     * out earlier is not changed afterwards.
     */
    private var projects: ArrayList<ProjectRecord> = ArrayList()

    fun loadProjects(activity: Activity, flag: String, preFilter: String?): ArrayList<ProjectRecord> {
        try {
            preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            projects = ArrayList()
            val localRepository = LocalRepository(activity)
            localRepository.ensureInitialized()
            // With "ALL" the query is getProjects(2) when projectFilterEnabled is set and
            // getProjects(0) otherwise; any other flag filters by preFilter.
            val model: List<TableProjectInfo> = when (flag) {
                "ALL" -> {
                    if (AppConstants.projectFilterEnabled) localRepository.getProjects(2) else localRepository.getProjects(0)
                }

                else -> localRepository.getProjectsFiltered(preFilter)
            }
            // An empty query result yields the empty list created above.
            if (model.isNotEmpty()) {
                for (i in model.indices) {
                    currentProject = ProjectRecord(
                        model[i].pk,
                        model[i].ent.toString(),
                        model[i].opt.toString(),
                        model[i].projectName,
                        model[i].extra1,
                        model[i].projectToPeople,
                        model[i].isDeleted.toString()
                    )
                    projects.add(currentProject)
                }
            }
            localRepository.clearCache()
        } catch (e: Exception) {
            // Rows added before the failure stay in projects, so a failure partway through returns
            // a partial list.
            Log.e("Error", "ProjectTaskDetailStore $e")
        }

        return projects
    }

    fun loadProjectPeople(activity: Activity, type: String?, filterType: String?, filter: String?, orderBy: String?, pageSize: Int): ArrayList<ProjectRecord> {
        try {
            preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            projects = ArrayList() // Reset to empty list
            val localRepository = LocalRepository(activity)
            localRepository.ensureInitialized()
            // type and orderBy are forced non-null with !!. A null throws, which the catch logs,
            // and the method returns the empty list reset above.
            val projectPeopleList = localRepository.dao.getProjectsList(type!!, filterType, filter, orderBy!!, pageSize, false)
            val ids = projectPeopleList

            // On success the mapper's list is returned and the projects field stays empty.
            return localRepository.dao.mapProjectPeople(ids) // Pass List<ProjectPeople>
        } catch (e: Exception) {
            Log.e("Error", "ProjectTaskDetailStore $e")
        }

        return projects
    }

}
