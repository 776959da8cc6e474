/*
 * Handles item taps, checkbox toggles, select-all and menu actions from the task list adapter by
 * reading and changing state held on TaskListFragment. Selection is kept in two places, the
 * fragment's selectedTaskIds and each ProjectDetail's selected flag, and onCheckChanged and
 * onSelectAll update both and then the adapter. A tap returns the task to the caller, shows it in
 * the tablet's side pane, or opens TaskDetailActivity and sends its result back to the fragment.
 * Menu actions 1, 3 and 4 first narrow the selection to the tapped task and then hand off to the
 * fragment's delete or apply flows.
 */
package app.projectdetail

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import adapters2.TaskAdapter
import app.db.LocalRepository
import com.evdedor.Activity.TabletActivity
import com.evdedor.ProjectTask.TaskDetailActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ProjectDetail
import com.evdedor.miandroid.R

/**
 * Keeps no state of its own, so every handler works on the fragment passed in here.
 */
class TaskListListener(
    private val fragment: TaskListFragment
) : TaskAdapter.TaskActionListener {

    override fun onItemClick(position: Int, taskDetail: ProjectDetail) {

        when {

            // Checked first, so the single-task picking mode wins even on a landscape tablet.
            fragment.comingFrom == "selectSingleTask" -> {
                fragment.returnTaskResult(taskDetail)
            }

            // All four conditions must hold; for example, "servicesList" on a tablet in portrait
            // falls through to the else branch and opens a separate activity.
            fragment.comingFrom == "servicesList"
                    && AllFunction.isTablet(fragment.requireActivity())
                    && fragment.requireActivity() is TabletActivity
                    && fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> {

                // If the task is not read-only, not completed and cannot be deleted, the tap does
                // nothing; the else branch applies the same gate.
                if (fragment.isReadOnly() || fragment.isCompleted() || fragment.canDelete()) {
                    // The key is stored on the fragment and then read back into the adapter, so
                    // the row highlight matches the key the fragment holds when the detail screen
                    // opens.
                    fragment.setSelectedPk(taskDetail.name)
                    fragment.taskListAdapter.setSelectedPk(
                        fragment.getSelectedPk()
                    )
                    fragment.openDetailScreen()
                }
            }

            else -> {

                if (fragment.isReadOnly() || fragment.isCompleted() || fragment.canDelete()) {

                    val intent = Intent(
                        fragment.requireActivity(),
                        TaskDetailActivity::class.java
                    )

                    intent.putExtra("comingFrom", fragment.comingFrom)
                    intent.putExtra("PK", taskDetail.name)

                    // The first company entry supplies the currency, and an empty list sends an
                    // empty string.
                    val currency =
                        if (fragment.companyList.size > 0)
                            fragment.companyList[0].selectedCurrency
                        else
                            ""

                    intent.putExtra("CURRENCY", currency)
                    intent.putExtra("TASKTOPROJECT", fragment.getProjectPk())
                    // REORDER_TO_FRONT brings an existing TaskDetailActivity forward instead of
                    // stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                    // If the launcher is null, nothing opens; the result goes back with the same
                    // request code 101 that is launched here.
                    fragment.activityResultLauncher
                        ?.launch(101, intent) { resultCode, data ->
                            fragment.handleActivityResult(101, resultCode, data)
                        }
                }
            }
        }
    }

    override fun onCheckChanged(pk: String, position: Int) {

        val selectedList = fragment.selectedTaskIds

        // Toggles the key, so a second call with the same pk undoes the first.
        if (selectedList.contains(pk)) {
            selectedList.remove(pk)
        } else {
            selectedList.add(pk)
        }

        // Every row with this name gets the flag, so duplicate names stay in step.
        fragment.taskListArrayList
            .filter { it.name == pk }
            .forEach {
                it.selected = selectedList.contains(pk)
            }

        fragment.taskListAdapter.updateSelectedPks(selectedList, position)

        fragment.selectAllCheckBox.apply {
            // The listener is detached while the box is set here, so this change does not fire the
            // fragment's own check handler.
            setOnCheckedChangeListener(null)
            // Compares counts only: selecting the third of 3 rows checks the box, and clearing one
            // of them unchecks it.
            setChecked(selectedList.size == fragment.taskListArrayList.size)
            setOnCheckedChangeListener(fragment)
        }

        // Totals are refreshed only in edit mode.
        if (fragment.isEditMode()) {
            fragment.updateTotalsLabel()
        }
    }

    override fun onSelectAll(isChecked: Boolean, items: ArrayList<ProjectDetail>) {

        // Replaces the fragment's selection with a new list, which the adapter receives at the end
        // of this method.
        fragment.selectedTaskIds = arrayListOf()

        if (isChecked) {

            items.filterNot { it.selected }
                .forEach { it: ProjectDetail ->
                    it.selected = isChecked
                }


            // After the loop above every item is selected, so all names are added in item order.
            fragment.selectedTaskIds.addAll(
                items.filter { it.selected }
                    .map { it: ProjectDetail ->
                        it.name
                    })

        } else {
            // Unchecking leaves selectedTaskIds empty and clears each flag that was set.
            items.filter { it.selected }
                .forEach {
                    it.selected = isChecked
                }
        }

        fragment.taskListAdapter.setSelectedPks(fragment.selectedTaskIds)
        // A full refresh is used because any row may have changed.
        fragment.taskListAdapter.notifyDataSetChanged()
    }

    override fun onMenuAction(action: Int, taskDetail: ProjectDetail, view: View) {

        when (action) {

            3,
            4 -> {

                // Actions 3 and 4 apply to the tapped task alone, replacing any earlier selection.
                fragment.selectedTaskIds = arrayListOf()
                fragment.selectedTaskIds.add(taskDetail.name)

                fragment.handleApplyAction(true, true)
            }

            2 -> {

                // Adding another task is only allowed within the task limit
                if (!AllFunction.isWithinLimit(fragment.requireActivity(), 0, 0, "task_limit")) {
                    fragment.showUpgradeAlert()
                } else {
                    fragment.addTaskToDb(taskDetail, fragment.activity, true, true)
                }
            }

            1 -> {

                // The selection becomes this one task, so the loop below checks a single pk and
                // tempCount ends as 0 or 1.
                fragment.selectedTaskIds = arrayListOf()
                fragment.selectedTaskIds.add(taskDetail.name)

                // Opened here and cleared at the end of this branch, after the in-use checks.
                val repository = LocalRepository(fragment.activity)
                repository.open()

                // Count the selected tasks that are still in use
                var tempCount = 0
                for (index: Int in fragment.selectedTaskIds.indices) {
                    val pk = fragment.selectedTaskIds[index]
                    if (fragment.isTaskInUse(repository, pk)) {
                        tempCount++
                    }
                }

                when {
                    // Example: one task that is in use gives 1 == 1, so the alert is shown instead
                    // of a delete confirmation.
                    tempCount == fragment.selectedTaskIds.size -> {
                        // The dialog's second button label is empty when the status filter already
                        // equals the archive menu entry; clicking that button runs
                        // handleApplyAction(true, false).
                        fragment.activity!!.runOnUiThread {
                            fragment.allFunction.showAlertDialog(
                                fragment.activity, fragment.preferences.getString("AlertKey", "Alert"),
                                fragment.preferences.getString("TaskAlreadyInUseMsg", "The selected Task('s) can’t be deleted because it’s already in use."), fragment.preferences.getString("OkeyKey", "OK"),
                                if (fragment.statusFilter == fragment.resources.getString(R.string.menu_archive)) "" else fragment.preferences.getString("ArchiveTitleKey", "Archive"),
                                false, fragment.statusFilter != fragment.resources.getString(R.string.menu_archive), "no",
                                { dialogInterface, _ ->
                                    dialogInterface.cancel()
                                }, { _, _ ->
                                    fragment.handleApplyAction(true, false)
                                }, null, false
                            )
                        }
                    }
                    // When no selected task is in use, the second argument is false; a mix of used
                    // and unused tasks passes true.
                    tempCount == 0 -> fragment.handleConfirmDelete(
                        fragment.selectedTaskIds.size,
                        false,
                        true
                    )
                    else -> fragment.handleConfirmDelete(
                        fragment.selectedTaskIds.size,
                        true,
                        true
                    )
                }

                // Runs as soon as the branch above returns, before any dialog button is clicked.
                repository.clearCache()
            }
        }
    }

}
