/*
 * Handles a confirmation dialog's result: on success it calls setEditMode(true, true) when
 * editMode is set, then AllFunction.notifyDataChanged and reloadList. Declining does nothing.
 */
package app.contacts

import com.evdedor.classes.AllFunction

class DeleteConfirmCallback(
    private val editMode: Boolean,
    private val fragment: ContactListFragment
) : ConfirmationDialog.ResultListener {
    override fun onSuccess() {
        if (editMode) fragment.setEditMode(true, true)

        AllFunction.notifyDataChanged(fragment.requireActivity())
        ContactListFragment.reloadList(fragment)
    }

    override fun onNoAction() {}
}
