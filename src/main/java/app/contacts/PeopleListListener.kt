package app.contacts

import adapters2.PeopleListAdapter
import android.content.res.Configuration
import com.evdedor.Activity.TabletActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PeopleDetail

/**
 * Routes list row taps, selection toggles and row actions back to the owning ContactListFragment2.
 */
class PeopleListListener(private val fragment: ContactListFragment2) : PeopleListAdapter.OnItemActionListener {
    override fun onItemClick(position: Int) {
        if (position >= 0) {
            // In landscape on a tablet the detail is shown beside the list, so the row is
            // highlighted in place instead of running a search.
            if (AllFunction.isTablet(fragment.requireActivity()) && fragment.requireActivity() is TabletActivity && fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fragment.setSearchText2(fragment.contactListAdapter.filteredList[position].pk ?: "")

                fragment.contactListAdapter.setSelectedPk(fragment.firstNameFilter)

                ContactListFragment2.refreshSearchFilter(fragment, fragment.contactListAdapter.filteredList[position].pk ?: "")
            } else {
                ContactListFragment2.applySearch(fragment, fragment.contactListAdapter.filteredList[position].pk ?: "")
            }
        }
    }

    override fun onItemSelected(pk: String, position: Int) {
        // Toggles membership, so a second tap on a row deselects it.
        if (fragment.selectedNames.contains(pk)) {
            fragment.selectedNames.remove(pk)
        } else {
            fragment.selectedNames.add(pk)
        }

        fragment.peopleDetails.filter { it.pk == pk }.forEach {
            it.selected = fragment.selectedNames.contains(pk)
        }

        fragment.contactListAdapter.updateSelection(fragment.selectedNames, position)

        // The listener is detached while the box is set from code so it does not fire a select-all
        // and undo the single change.
        fragment.allSelected.setOnCheckedChangeListener(null)
        // Checked only when every contact is selected; this assumes selectedNames holds no primary
        // keys from outside peopleDetails.
        fragment.allSelected.isChecked = fragment.selectedNames.size == fragment.peopleDetails.size
        fragment.allSelected.setOnCheckedChangeListener(fragment)

        if (fragment.isFooterChecked) {
            ContactListFragment2.reloadContacts(fragment)
        }
    }

    override fun onSelectAllChanged(isChecked: Boolean, items: ArrayList<PeopleDetail>) {
        fragment.selectedContactNames = ArrayList()
        if (isChecked) {
            // Unchecking clears the row flags but does not remove their keys from selectedNames.
            items.filter { !it.selected }.forEach {
                it.selected = isChecked
            }
            // Rows without a primary key add an empty string to the selection.
            fragment.selectedNames.addAll(items.filter { it.selected }.map { it.pk ?: "" })
        } else {
            items.filter { it.selected }.forEach {
                it.selected = isChecked
            }
        }

        fragment.contactListAdapter.setMultipleSelectionPk(fragment.selectedNames)
        fragment.contactListAdapter.notifyDataSetChanged()
    }

    override fun onItemAction(position: Int, parcelablePeopleDetail: PeopleDetail) {
        fragment.selectedContactNames = ArrayList()
        // The acted-on contact is added to the selection so the action below applies to it.
        fragment.selectedNames.add(parcelablePeopleDetail.pk ?: "")
        // Position 0 and position 1 pick the two row actions; any other position only changes the
        // selection.
        if (position == 0) {
            ContactListFragment2.isRefreshing(fragment, false)
        } else if (position == 1) {
            ContactListFragment2.leaveGroupContact(fragment, false)
        }
    }
}
