/*
 * Forwards item clicks from an autocomplete list to
 * ProjectListFragment.onCustomerItemSelectedStatic, passing along the views and Ref holders it was
 * built with.
 */
package app.projectdetail

import adapters2.CustomerListAdapter
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * The Ref parameters are mutable boxes held by reference, so any write made during a click is seen
 * by every holder of the same box.
 */
class AutoCompleteItemClickListener(
    val flagRef: Ref.BooleanRef,
    val stateHolder: CustomerListAdapter,
    val selectionRef: Ref.ObjectRef<String>,
    val searchInput: EditText,
    val owner: ProjectListFragment,
    val emptyFlagRef: Ref.BooleanRef,
    val suggestionView: AutoCompleteTextView,
    val hiddenFlagRef: Ref.BooleanRef,
    val resultView: TextView
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        ProjectListFragment.onCustomerItemSelectedStatic(
            flagRef, stateHolder, selectionRef, searchInput, owner, emptyFlagRef,
            suggestionView, hiddenFlagRef, resultView, parent, view, position, id
        )
    }
}
