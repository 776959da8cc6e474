/*
 * Lists menu entries in rows of project_task_adapter_row, highlights the entry whose defaultName
 * equals selectedName, and filters the entries by preferenceKey. The constructor copies the
 * starting items into listOriginal, which every filter pass searches. publishResults replaces
 * items with a copy of the matches, so the count and the rows follow the last filter while
 * listOriginal stays whole. The highlight colour and the fallback title come from the MI_Pref
 * shared preferences, which are read on each getView call.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdedor.Models.FilterMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import java.util.Locale

class FilterMenuAdapter2(var items: ArrayList<FilterMenuModel>?, private val activity: Activity,
                                                                                 private var selectedName: String,private val adapterType: Int) : BaseAdapter(), Filterable {

    private var mInflater: LayoutInflater? = null
    /**
     * Search source filled once in init. Later reassignments of items never change it.
     */
    private var listOriginal: ArrayList<FilterMenuModel> = ArrayList()
    private val allFunction: AllFunction
    private val preferences: SharedPreferences

    init {

        mInflater = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        listOriginal.addAll(items!!)
        allFunction = AllFunction(activity)
        preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    }

    /**
     * Moves the highlight to the entry with this defaultName and redraws the visible rows.
     */
    fun updateSelectedName(selectedName: String) {
        this.selectedName = selectedName
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getFilter(): Filter {

        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val results = FilterResults()

                val listFiltered: ArrayList<FilterMenuModel> = ArrayList()
                // A null or empty query restores the full original list. Otherwise an entry
                // matches when its lowercased preferenceKey contains the lowercased query.
                if (constraint != null && !constraint.toString().equals("", ignoreCase = true)) {

                    for (objNote in listOriginal) {

                        if (objNote.preferenceKey.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()), ignoreCase = false)) {

                            listFiltered.add(objNote)
                        }
                    }
                }else
                    listFiltered.addAll(listOriginal)

                results.values = listFiltered
                results.count = listFiltered.size
                return results
            }


            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

                if (results?.values != null) {
                    items = ArrayList(results.values as ArrayList<FilterMenuModel>)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns the position itself rather than the model at that position.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        if (mInflater == null)
            mInflater = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val rowView = convertView ?: mInflater!!.inflate(R.layout.project_task_adapter_row, null)

        val tvName = rowView.findViewById<TextView>(R.id.tvName)

        // For a position past the current list size, the row is returned without new text, so a
        // recycled view keeps its old content.
        if (items!!.count() > position) {

            var preferenceKey: String? = items!![position].preferenceKey
            val menuName: String? = items!![position].defaultName

            // Only type 1 adapters change the typeface. A row with a key is reset to normal,
            // because a recycled view may still be italic. A row without a key shows the stored
            // default task title in italics.
            if (adapterType == 1) {
                if (!preferenceKey.isNullOrEmpty()) {
                    tvName.setTypeface(Typeface.create(tvName.typeface, Typeface.NORMAL))
                } else {
                    tvName.setTypeface(tvName.typeface, Typeface.ITALIC)
                    preferenceKey = preferences.getString("DefaultTaskTitleKey", "Default Task")!!
                }
            }

            if (menuName == selectedName) {
                // The selected row uses the theme's built-in colour when the stored name equals
                // defaultThemeColorName. Otherwise it uses the stored value parsed as a colour
                // string, with "#007aff" when nothing is stored. All other rows use text_color.
                if(preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColorName){
                    tvName.setTextColor(allFunction.getDefaultThemeColor(activity))
                }else tvName.setTextColor(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
            } else tvName.setTextColor(ContextCompat.getColor(activity,R.color.text_color))

            // For type 1 this may be the fallback title. For other types a null key leaves the
            // text empty.
            tvName.text = preferenceKey
        }

        return rowView
    }
}
