/*
 * Binds a list of string maps, one per backup file, to rows of layout_row_backuplist, filling
 * three text views from the keys filename, filesize and filedatetime. getView inflates a row only
 * when no recycled view is passed in, and caches the row's text views in a ViewHolder kept in its
 * tag, so later calls skip the findViewById lookups.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.evdedor.miandroid.R

class BackupListAdapter(activity: Activity, resource: Int, items: ArrayList<HashMap<String,String>>) : ArrayAdapter<HashMap<String,String>>(activity, resource, items) {

    private val activity: Activity
    private val list: ArrayList<HashMap<String,String>>
    init {
        this.activity = activity
        this.list = items
    }
    /**
     * Inner Class
     */
    internal inner class ViewHolder {
        var txtview_filename: TextView? = null
        var txtview_file_date_time: TextView? = null
        var txt_filesize: TextView? = null
    }

    override fun getCount(): Int {
        // Counts the same list that was handed to the base adapter, so both agree on the size.
        return list.size
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var rowView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            rowView = inflater.inflate(R.layout.layout_row_backuplist, null)
            holder = ViewHolder()
            holder.txtview_filename = rowView.findViewById(R.id.txtview_filename)
            holder.txtview_file_date_time = rowView.findViewById(R.id.txtview_file_date_time)
            holder.txt_filesize = rowView.findViewById(R.id.txt_filesize)
            rowView.tag = holder
        } else {
            // A recycled row carries the holder that was set when it was inflated, so this cast
            // holds for rows made by this adapter.
            holder = rowView.tag as ViewHolder
        }

        // A map that lacks one of these keys gives null, which shows as empty text.
        holder.txtview_filename!!.text = list[position]["filename"]
        holder.txt_filesize!!.text = list[position]["filesize"]
        holder.txtview_file_date_time!!.text = list[position]["filedatetime"]
        return rowView!!
    }
}
