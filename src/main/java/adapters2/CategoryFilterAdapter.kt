/*
 * Shows a filterable list of DataParcel rows, each with an optional header and a name, for display
 * in an AdapterView. The constructor copies every item of mainList into filteredList. getView and
 * getCount read only filteredList. The Filter built by getFilter always matches against the
 * untouched mainList, then swaps in a new filteredList and notifies observers so the view redraws.
 */
package adapters2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.evdedor.classes.DataParcel
import com.evdedor.miandroid.R

import java.util.ArrayList
import java.util.Locale

class CategoryFilterAdapter(
    private var activity: Activity, private val mainList: ArrayList<DataParcel>
) : BaseAdapter(), Filterable {
    /**
     * Holds the rows currently shown; it is replaced, not edited in place, each time filter
     * results are published.
     */
    var filteredList: ArrayList<DataParcel> = ArrayList()

    private var pref: SharedPreferences
    private var inflater: LayoutInflater? = null
init {
    // Copying the items rather than sharing the reference keeps mainList intact when filteredList
    // is later replaced.
    filteredList.addAll(mainList)
    pref = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
}

    override fun getView(position: Int, convertview: View?, parent: ViewGroup): View {
        var convertView = convertview
        // Re-obtains the inflater if the field is null, so the !! on the next inflate call has a
        // value.
        if (inflater == null) {
            inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        // A recycled view is reused as is, so every field below must be set for each row to clear
        // state left by the previous row.
        if (convertView == null) {
            convertView = inflater!!.inflate(R.layout.category_filter_adapter, null)
        }

        val headText: TextView = convertView!!.findViewById(R.id.tvHeader)
        val catText: TextView = convertView.findViewById(R.id.tvName)
        val categoryCheckBox: AppCompatCheckBox = convertView.findViewById<AppCompatCheckBox>(R.id.categoryCheckBox)

        // The header is shown only for a non-empty label, e.g. label "" gives GONE. Both branches
        // set visibility because a recycled view may carry the other state.
        if (filteredList[position].label == "") {
            headText.visibility = View.GONE
        } else {
            headText.visibility = View.VISIBLE
            headText.text = filteredList[position].label
        }
        catText.text = filteredList[position].extra
        // The checkbox is hidden on every row, whatever the recycled view held.
        categoryCheckBox.visibility = View.GONE
        return convertView

    }

    override fun getCount(): Int {
        return filteredList.size
    }

    /**
     * Returns the position itself, not the DataParcel; callers needing the item must index
     * filteredList.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val customerListFiltered: ArrayList<DataParcel> = ArrayList()

                // Scanning mainList rather than filteredList means each query filters the full
                // list instead of narrowing the previous result.
                for (i in mainList.indices) {
                    // A null extra is treated as empty text, so such an item matches only an empty
                    // or null query.
                    val text = if (mainList[i].extra == null) "" else mainList[i].extra!!.lowercase(Locale.getDefault())
                    // The query and the text are both lowercased with the default locale, so
                    // matching ignores case; an empty or null query matches every item.
                    if (text.contains((charSequence ?: "").toString().lowercase(Locale.getDefault()))) {
                        customerListFiltered.add(mainList[i])
                    }
                }
                filterResults.values = customerListFiltered
                filterResults.count = customerListFiltered.size
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Only non-null values replace the list; otherwise the current rows stay.
                if (filterResults?.values != null) {

                    filteredList = filterResults.values as ArrayList<DataParcel>
                    // The copy gives the adapter its own list instead of the object held by
                    // FilterResults.
                    filteredList=ArrayList(filteredList)
                    notifyDataSetChanged()
                }
            }
        }
    }


}
