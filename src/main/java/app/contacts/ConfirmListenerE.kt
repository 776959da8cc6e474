/*
 * Handles a confirmation dialog's result for the contact list. On success it may first call
 * setEditMode, then refreshes through AllFunction and reloads the list; declining does nothing.
 */
package app.contacts

import com.evdedor.classes.AllFunction

internal class ConfirmListenerE(
    private val toggleSelection: Boolean,
    private val fragment: ContactListFragment
) : ConfirmationDialog.ResultListener {
    override fun onSuccess() {
        // setEditMode runs only when toggleSelection is true, before the data refresh and reload.
        if (toggleSelection) fragment.setEditMode(true, true)
        AllFunction.updateAfterDataChange(fragment.requireActivity())
        ContactListFragment.reloadList(fragment)
    }

    override fun onNoAction() {
    }
}
