/*
 * Backs a customer list or autocomplete view: each row shows a display name and an address line,
 * and a filter searches the address fields. allItems holds the full set and is the only list the
 * filter searches. currentItems holds the displayed subset, which getView reads by position. Both
 * setItems and publishResults refill the adapter rows and currentItems together, so the two stay
 * in step.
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
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ParcelablePeopleDetail
import com.evdedor.miandroid.R
import java.util.Locale.getDefault

class CustomerListAdapter(activity: Activity, private val rowLayout: Int, items: ArrayList<ParcelablePeopleDetail>) :
    ArrayAdapter<ParcelablePeopleDetail>(activity, rowLayout, items) {
    private val context: Context = activity
    /**
     * getView reads rows from here by position, so it must hold the same items in the same order
     * as the adapter's own contents.
     */
    private var currentItems : ArrayList<ParcelablePeopleDetail> = items
    /**
     * This is a separate copy, so clearing and refilling the adapter during filtering never
     * shrinks the set that later searches run against.
     */
    private var allItems : ArrayList<ParcelablePeopleDetail> = ArrayList(currentItems)

    init {
        AllFunction(activity)
    }

    /**
     * Replaces the full set and shows it unfiltered.
     */
    fun setItems(items: ArrayList<ParcelablePeopleDetail>) {
        currentItems = items
        allItems = ArrayList(currentItems)
        clear()
        addAll(allItems)
        notifyDataSetChanged()
    }
    fun getAllItems(): ArrayList<ParcelablePeopleDetail>{
        return allItems
    }

    fun getCurrentItems(): ArrayList<ParcelablePeopleDetail>{
        return currentItems
    }

    /**
     * Swaps only the reference and leaves the displayed rows unchanged, so the caller must keep
     * the two in step.
     */
    fun setCurrentItems(items: ArrayList<ParcelablePeopleDetail>){
        currentItems = items
    }

    override fun getFilter(): Filter {
        return filter
    }

    private var filter: Filter = object : Filter() {
        // Gives the text placed in the input when a suggestion is picked. It tries street first,
        // then addressLine2 and district joined by a space, then either one alone. For example, no
        // street with "Flat 3" and "Leeds" gives "Flat 3 Leeds", and all fields empty gives "".
        override fun convertResultToString(resultValue: Any): String {
            val peopleDetail = resultValue as ParcelablePeopleDetail
            if (peopleDetail.street.isNullOrEmpty().not() && peopleDetail.street?.equals("", ignoreCase = true) == false) {
                return peopleDetail.street.toString()
            } else if (peopleDetail.addressLine2.isNullOrEmpty().not() && peopleDetail.addressLine2?.equals("", ignoreCase = true) == false
                && peopleDetail.district.isNullOrEmpty().not() && peopleDetail.district?.equals("", ignoreCase = true) == false
            ) {
                return (peopleDetail.addressLine2 ?: "") + " " + (peopleDetail.district ?: "")
            } else if (peopleDetail.addressLine2.isNullOrEmpty().not() && peopleDetail.addressLine2?.equals("", ignoreCase = true) == false) {
                return peopleDetail.addressLine2.toString()
            } else if (peopleDetail.district.isNullOrEmpty().not() && peopleDetail.district?.equals("", ignoreCase = true) == false) {
                return peopleDetail.district.toString()
            }
            return ""
        }

        // Android's Filter runs this off the main thread, so it only reads allItems and leaves
        // adapter changes to publishResults.
        override fun performFiltering(constraint: CharSequence?): FilterResults {

            val filterdata = ArrayList<ParcelablePeopleDetail>()
            val filterResults = FilterResults()

            if (constraint != null) {
                for (item in getAllItems()) {
                    // Matching is a case-insensitive substring test under the default locale. The
                    // last test joins the fields with spaces, so a query such as "st flat" can
                    // match across two fields.
                    if ((item.street ?: "").lowercase(getDefault()).contains(
                            constraint.toString().lowercase(getDefault())
                        ) ||
                        (item.addressLine2 ?: "").lowercase(getDefault()).contains(
                            constraint.toString().lowercase(getDefault())
                        ) ||
                        (item.district ?: "").lowercase(getDefault()).contains(
                            constraint.toString().lowercase(getDefault())
                        ) ||
                        ((item.street ?: "").lowercase(getDefault()) + " " + (item.addressLine2 ?: "").lowercase(getDefault()) + " " + (item.district ?: "").lowercase(getDefault()) + " " + (item.addressLine2 ?: "").lowercase(getDefault())).contains(constraint.toString().lowercase(getDefault()))
                    ) {
                        filterdata.add(item)
                    }
                }
            } else {
                // A null constraint keeps every item.
                filterdata.addAll(getAllItems())
            }
            filterResults.values = filterdata
            filterResults.count = filterdata.size
            return filterResults
        }

        override fun publishResults(
            constraint: CharSequence?,
            filterResults: FilterResults?
        ) {
            // Runs on the main thread, where rows may be changed. currentItems is replaced
            // together with the rows so that getView indexes the new list.
            if (filterResults?.values != null) {
                val listData = filterResults.values as ArrayList<ParcelablePeopleDetail>
                clear()
                setCurrentItems(listData)
                for (item in listData) {
                    add(item)
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        var view: View? = view

        // A recycled row is reused as it is; only its texts and visibility are set below.
        if (view == null) {
            var inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            view = inflater.inflate(rowLayout, null)

        }
        val tvHeader = view!!.findViewById<TextView>(R.id.tvCustomerHeader)
        val tvName = view.findViewById<TextView>(R.id.tvCustomerFNameLName)
        val imgSelection = view.findViewById<View>(R.id.viewCustomerSelection)

        // When currentItems is empty, only the selection marker is hidden, and a recycled row
        // keeps its old texts.
        if (currentItems.size > 0) {
            imgSelection.visibility = View.VISIBLE

            val contact = currentItems[position]
            tvHeader.text = contact.displayName

            // The second line is only shown when a street is present
            if (!(contact.street ?: "").trim { it <= ' ' }.equals("", ignoreCase = true)
                && (!(contact.addressLine2 ?: "").trim { it <= ' ' }.equals("", ignoreCase = true)
                        || !(contact.district ?: "").trim { it <= ' ' }.equals("", ignoreCase = true))
            ) {
                // Street is not part of the shown text. For example, a blank addressLine2 with
                // district "Leeds" gives "Leeds" once the trim removes the joining space.
                tvName.text = ((contact.addressLine2 ?: "") + " " + (contact.district ?: "")).trim { it <= ' ' }
                tvName.visibility = View.VISIBLE
            } else if ((contact.street ?: "").trim { it <= ' ' } == "") {
                tvName.visibility = View.GONE
            } else {
                tvName.visibility = View.GONE
            }

        } else
            imgSelection.visibility = View.GONE

        return view
    }
}
