/*
 * Handles the contact list adapter's callbacks by changing the fragment's state directly. Clicks
 * open a contact, either in split view or on its own. Toggling and select-all keep the fragment's
 * selectedIds and each PeopleDetail's isSelected flag in step. Row actions run restore or status
 * on a single contact. After each change the adapter is told, so its view matches the fragment.
 */
package app.contacts

import adapters2.PeopleListAdapter
import android.content.res.Configuration
import com.evdedor.Activity.TabletActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PeopleDetail

internal class ItemSelectionListener(
    private val fragment: ContactListFragment
) : PeopleListAdapter.OnItemActionListener {
    override fun onItemClick(position: Int) {
        // Negative positions are ignored; other positions index getFilteredList and must be within
        // it.
        if (position >= 0) {
            val isTablet = AllFunction.isTabletDevice(fragment.requireActivity())
            // Split view needs all three: a tablet, a TabletActivity host and landscape; otherwise
            // openContactForId is used.
            if (
                isTablet &&
                fragment.requireActivity() is TabletActivity &&
                fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            ) {
                // A null pk becomes an empty string, which is then stored, marked in the adapter
                // and opened.
                fragment.selectedContactName = fragment.contactListAdapter.getFilteredList()[position].pk ?: ""
                fragment.contactListAdapter.setSelectedPk(fragment.selectedContactName)
                ContactListFragment.openDetailForId(fragment, fragment.contactListAdapter.getFilteredList()[position].pk ?: "")
            } else {
                ContactListFragment.openContactForId(fragment, fragment.contactListAdapter.getFilteredList()[position].pk ?: "")
            }
        }
    }

    override fun onItemSelected(pk: String, position: Int) {
        // A second tap on the same pk removes it again.
        if (fragment.selectedIds.contains(pk)) fragment.selectedIds.remove(pk) else fragment.selectedIds.add(pk)
        // Every entry with this pk gets its isSelected flag set to the new membership.
        fragment.peopleDetails
            .filter { it.pk == pk }
            .forEach { it.isSelected = fragment.selectedIds.contains(pk) }

        fragment.contactListAdapter.updateSelection(fragment.selectedIds, position)
        // The listener is detached so that setting isChecked does not fire the fragment's own
        // callback; it is reattached after.
        fragment.footerCheckbox.setOnCheckedChangeListener(null)
        // Compares counts only, e.g. 5 selected of 5 contacts checks the box.
        fragment.footerCheckbox.isChecked = fragment.selectedIds.size == fragment.peopleDetails.size
        fragment.footerCheckbox.setOnCheckedChangeListener(fragment)
        // Totals are refreshed only in selection mode.
        if (fragment.isSelectionMode) ContactListFragment.refreshTotalsAfterLoad(fragment)
    }

    override fun onSelectAllChanged(selectAll: Boolean, items: ArrayList<PeopleDetail>) {
        // A fresh list drops earlier selections; when selectAll is false it stays empty.
        fragment.selectedIds = ArrayList()
        if (selectAll) {
            items.filter { !it.isSelected }.forEach { it.isSelected = selectAll }
            // Every item is now selected, so every pk is collected, with null pks as empty
            // strings.
            fragment.selectedIds.addAll(items.filter { it.isSelected }.map { it.pk ?: "" })
        } else {
            items.filter { it.isSelected }.forEach { it.isSelected = selectAll }
        }
        fragment.contactListAdapter.setMultipleSelectionPk(fragment.selectedIds)
        fragment.contactListAdapter.notifyDataSetChanged()
    }

    override fun onItemAction(position: Int, parcelablePeopleDetail: PeopleDetail) {
        // The action targets only this contact, so selectedIds is reset to its pk alone.
        fragment.selectedIds = ArrayList()
        fragment.selectedIds.add(parcelablePeopleDetail.pk ?: "")
        // 0 runs restore and 1 runs status; any other value only leaves selectedIds reset.
        when (position) {
            0 -> ContactListFragment.applyRestoreActionStatic(fragment, false)
            1 -> ContactListFragment.applyStatusActionStatic(fragment, false)
        }
    }
}
