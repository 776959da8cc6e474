/*
 * Handles a confirmation dialog's result: on success it calls setEditMode(true, true) when
 * editMode is set, then notifyDataChanged and reloadList. Declining calls restoreSelectionStatus.
 */
package app.contacts

import com.evdedor.classes.AllFunction

class CancelableConfirmCallback(
    private val editMode: Boolean,
    private val fragment: ContactListFragment
) : ConfirmationDialog.ResultListener {
    override fun onSuccess() {
        if (editMode) fragment.setEditMode(true, true)
        AllFunction.notifyDataChanged(fragment.requireActivity())
        ContactListFragment.reloadList(fragment)
    }

    override fun onNoAction() {
        fragment.restoreSelectionStatus()
    }
}
