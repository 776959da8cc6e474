/*
 * Shows customers as name rows and filters them by address text. The constructor sorts the passed
 * list, which also backs the base ArrayAdapter, and it sorts a separate copy by display name,
 * ignoring case. Filtering scans that copy, so the results keep this order. publishResults swaps
 * items for the matches and rebuilds the base adapter's list from them, so the inherited count
 * matches, then reports the match count to the empty-state listener. getView reads its rows from
 * items.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.evdedor.classes.ParcelablePeopleDetail
import com.evdedor.miandroid.R
import app.billing.EmptyStateListener
import java.util.Collections
import java.util.Locale

class CustomerArrayAdapter(
    private val activity: Activity,
    resource: Int,
    items: ArrayList<ParcelablePeopleDetail>, private val noRecordFoundCallBack: EmptyStateListener
) : ArrayAdapter<ParcelablePeopleDetail>(activity, resource, items) {

    /**
     * Rows read by getView. It starts as the caller's list and is replaced by each filter result.
     */
    private var items: ArrayList<ParcelablePeopleDetail> = items

    /**
     * Copy taken at construction, so the clear() call in publishResults, which empties the base
     * list, never touches the list that searches run over.
     */
    private val sortedItems: ArrayList<ParcelablePeopleDetail> = ArrayList(items)

    init {
        Collections.sort(this.items) { o1, o2 -> o1.displayName.toString().compareTo(o2.displayName.toString(), true) }
        Collections.sort(sortedItems) { o1, o2 -> o1.displayName.toString().compareTo(o2.displayName.toString(), true) }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterResults = FilterResults()
                val suggestions: ArrayList<ParcelablePeopleDetail> = ArrayList()
                for (people: ParcelablePeopleDetail in sortedItems) {
                    val street:String = people.street ?: ""
                    // Each test lowercases both sides with the default locale, so matching ignores
                    // case. An empty constraint matches every customer, because any string
                    // contains the empty string.
                    if (street.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()), ignoreCase = false)) {
                        suggestions.add(people)
                    }else{
                        val addressLine2:String = people.addressLine2 ?: ""
                        if (addressLine2.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()), ignoreCase = false)) {
                            suggestions.add(people)
                        }else {
                            val district:String = people.district ?: ""
                            if (district.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()), ignoreCase = false)) {
                                suggestions.add(people)
                            }else{
                                // The last try joins the fields with spaces so that a query can
                                // span them. For example, street "12 oak" and addressLine2 "flat
                                // 3" give "12 oak flat 3 ...", so "oak flat" matches only here.
                                val searchChar = "${street.lowercase(Locale.getDefault())} ${addressLine2.lowercase(Locale.getDefault())} ${district.lowercase(Locale.getDefault())} ${addressLine2.lowercase(Locale.getDefault())}"
                                if (searchChar.contains(constraint.toString().lowercase(Locale.getDefault()), ignoreCase = false)) {
                                    suggestions.add(people)
                                }
                            }
                        }
                    }
                }

                filterResults.values = suggestions
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results?.values != null) {
                    items = results.values as ArrayList<ParcelablePeopleDetail>
                    notifyDataSetChanged()
                    // clear() and the add calls rebuild the base list that the inherited getCount
                    // uses, keeping it the same size as items, which getView indexes.
                    clear()

                    val count: Int = items.size
                    for (i in 0 until count) {
                        add(items[i])
                    }
                    // The listener gets the number of matches, which is zero when nothing matched.
                    noRecordFoundCallBack.updateEmptyState(items.size)
                }
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A recycled view is reused as it is, and only the name text is set for each row.
        val view = convertView ?: (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.subinvoice_customer_row, null)

        val contact = items[position]

        val nameView = view.findViewById<TextView>(R.id.sub_comp_textView)
        nameView.text = contact.displayName

        return view

    }

}
