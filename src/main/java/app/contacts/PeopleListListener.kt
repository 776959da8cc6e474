/*
 * Each callback works on the fragment's selection state. selectedContactIds, the selected flag on
 * each PeopleDetail and the adapter's selection fields are kept in step by hand. Taps open a
 * contact either beside the list or in a separate screen. Row actions replace the selection before
 * calling the fragment.
 */
package app.contacts

import adapters2.PeopleListAdapter
import android.content.res.Configuration
import com.evdedor.Activity.TabletActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PeopleDetail

/**
 * Routes list row taps, selection toggles and row actions back to the owning ContactListFragment.
 */
class PeopleListListener(private val fragment: ContactListFragment) : PeopleListAdapter.OnItemActionListener {
    override fun onItemClick(position: Int) {
        // Negative positions are ignored. On a tablet in landscape hosted by TabletActivity, the
        // pk is recorded as searchText and as the adapter's selectedPk, and the detail opens
        // beside the list; any other case opens the contact activity. A null pk becomes an empty
        // string.
        if (position >= 0) {
            if (AllFunction.isTablet(fragment.requireActivity()) && fragment.requireActivity() is TabletActivity && fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fragment.searchText = fragment.contactListAdapter.filteredList[position].pk ?: ""

                fragment.contactListAdapter.selectedPk = fragment.searchText

                fragment.openDetailFragment(fragment.contactListAdapter.filteredList[position].pk ?: "")
            } else {
                fragment.openContactActivity(fragment.contactListAdapter.filteredList[position].pk ?: "")
            }
        }
    }

    override fun onItemSelected(pk: String, position: Int) {
        // Toggles membership: a pk that is already selected is removed, otherwise it is added.
        if (fragment.selectedContactIds.contains(pk)) {
            fragment.selectedContactIds.remove(pk)
        } else {
            fragment.selectedContactIds.add(pk)
        }

        // Every PeopleDetail with this pk gets its selected flag matched to the new membership.
        fragment.peopleDetails.filter { it.pk == pk }.forEach {
            it.selected = fragment.selectedContactIds.contains(pk)
        }

        fragment.contactListAdapter.updateSelection(fragment.selectedContactIds, position)

        // The listener is detached while isChecked is set, so the fragment's own checkbox handler
        // does not fire. The box is checked only when the selected count equals the total, for
        // example 3 of 3.
        fragment.footerCheckbox.setOnCheckedChangeListener(null)
        fragment.footerCheckbox.isChecked = fragment.selectedContactIds.size == fragment.peopleDetails.size
        fragment.footerCheckbox.setOnCheckedChangeListener(fragment)

        if (fragment.isFooterChecked) {
            ContactListFragment.reloadContacts(fragment)
        }
    }

    override fun onSelectAllChanged(isChecked: Boolean, items: ArrayList<PeopleDetail>) {
        // A fresh list is built on every change. When checked, every item ends up selected and all
        // their pks are added, with null pks as empty strings. When unchecked, the list stays
        // empty.
        fragment.selectedContactIds = ArrayList()
        if (isChecked) {
            items.filter { !it.selected }.forEach {
                it.selected = isChecked
            }
            fragment.selectedContactIds.addAll(items.filter { it.selected }.map { it.pk ?: "" })
        } else {
            items.filter { it.selected }.forEach {
                it.selected = isChecked
            }
        }

        fragment.contactListAdapter.multipleSelectionPk = fragment.selectedContactIds
        // Every row is redrawn, since any number of rows may have changed state.
        fragment.contactListAdapter.notifyDataSetChanged()
    }

    override fun onItemAction(action: Int, parcelablePeopleDetail: PeopleDetail) {
        // The selection is replaced by this single row before the fragment method runs.
        fragment.selectedContactIds = ArrayList()
        fragment.selectedContactIds.add(parcelablePeopleDetail.pk ?: "")
        // Action 0 and action 1 pick the two row actions; any other action only changes the
        // selection.
        if (action == 0) {
            fragment.archiveOrRestore(false)
        } else if (action == 1) {
            fragment.deleteSelected(false)
        }
    }
}
