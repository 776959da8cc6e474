/*
 * Handles ProjectAdapter row events for ProjectListFragment, reading and writing the fragment's
 * selected-pk list, project list, adapter and footer checkbox through its getters. Selection
 * changes keep the row records, the adapter and the footer checkbox in step. A row click either
 * opens the project in place on a landscape tablet, or starts a task-listing activity with the
 * project's fields as extras.
 */
package app.projectdetail

import adapters2.ProjectAdapter
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.evdedor.Activity.TabletActivity
import com.evdedor.ProjectTask.TaskListingActivityNew
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ProjectRecord

/**
 * Adapter callbacks for [ProjectListFragment].
 */
class ProjectListCallback internal constructor(
    private val fragment: ProjectListFragment
) : ProjectAdapter.ProjectListener {

    override fun onActionClick(position: Int, peopleName: String, projectDetail: ProjectRecord) {
        fragment.showAddProjectDialog(false, peopleName, projectDetail)
    }

    /**
     * Toggles pk in the shared selection and marks every row whose pk equals it.
     */
    override fun onItemSelectionChanged(pk: String, position: Int) {
        // A pk already in the list is removed and a missing one is added, so two calls with the
        // same pk restore the original selection.
        if (fragment.getSelectedPks().contains(pk)) {
            fragment.getSelectedPks().remove(pk)
        } else {
            fragment.getSelectedPks().add(pk)
        }
        // Every record with this pk gets the same flag, not only the row at position.
        val selectedProjects =
            fragment.getProjectTaskList().filter { project -> project.pk == pk }
        selectedProjects.forEach {
            it.selected = fragment.getSelectedPks().contains(pk)
        }
        fragment.getProjectTaskAdapter().updateSelectedPks(fragment.getSelectedPks(), position)
        // The listener is detached while isChecked is set, so this programmatic change does not
        // fire the fragment's handler. The box is checked only when every project is selected, for
        // example 3 selected pks out of 3 projects.
        fragment.getFooterCheckbox().setOnCheckedChangeListener(null)
        fragment.getFooterCheckbox()
            .isChecked = fragment.getSelectedPks().size == fragment.getProjectTaskList().size
        fragment.getFooterCheckbox().setOnCheckedChangeListener(fragment)
        if (fragment.isSelectionMode()) fragment.updateProjectCountOf()
    }

    override fun onSelectAllChanged(selectAll: Boolean, items: ArrayList<ProjectRecord>) {
        // The selection is replaced with a new empty list. It is refilled from items only when
        // selecting all, so on deselect it stays empty.
        fragment.setSelectedPks(ArrayList())
        if (selectAll) {
            items.filter { !it.selected }.forEach {
                it.selected = selectAll
            }
            fragment.getSelectedPks().addAll(items.filter { it.selected }.map { it.pk })

        } else {
            items.filter { it.selected }.forEach {
                it.selected = selectAll
            }
        }
        fragment.getProjectTaskAdapter().setSelectedPks(fragment.getSelectedPks())
        fragment.getProjectTaskAdapter().notifyDataSetChanged()
    }

    override fun onItemClick(
        position: Int,
        projectDetail: ProjectRecord
    ) {
        // All three conditions must hold for the in-place path. A phone, another host activity or
        // portrait orientation falls through to starting TaskListingActivityNew.
        if (
            AllFunction.isTablet(fragment.requireActivity()) &&
            fragment.requireActivity() is TabletActivity &&
            fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            fragment.selectedProjectPk = projectDetail.pk
            fragment.getProjectTaskAdapter().setSelectedPk(fragment.selectedProjectPk)
            fragment.openProjectFragmentOf(
                fragment.selectedProjectPk, projectDetail.projectName,
                projectDetail.organization,
                projectDetail.hourlyRate, projectDetail.peoplePk
            )

        } else {
            val intent = Intent(fragment.activity, TaskListingActivityNew::class.java)
            val bundle = Bundle()
            bundle.putString("comingFrom", "projectList")
            bundle.putString("projectPk", projectDetail.pk)
            // The peopleName extra is filled from the organization field.
            bundle.putString("peopleName", projectDetail.organization)
            bundle.putString("hourlyRate", projectDetail.hourlyRate)
            bundle.putString("projectName", projectDetail.projectName)
            bundle.putString("peoplePk", projectDetail.peoplePk)
            bundle.putString("project_status", fragment.projectStatus)
            intent.putExtras(bundle)
            fragment.startActivity(intent)
        }
    }

}
