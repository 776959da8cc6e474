/*
 * Binds a list of string maps to list rows, each showing a title, a subtitle and an image. getView
 * inflates moonapp_layout only when no recycled view is supplied and stores the looked-up child
 * views in a ViewHolder kept as the view's tag. On reuse it reads them back from that tag, then
 * fills them from the map at the position.
 */
package adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.evdedor.miandroid.R

import java.util.ArrayList
import java.util.HashMap

class MoonAppAdapter(private val context: Context, textViewResourceId: Int, private val items: ArrayList<HashMap<String, String>>) : ArrayAdapter<HashMap<String, String>>(context, textViewResourceId, items) {

    override fun getItem(position: Int): HashMap<String, String> {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent, so layout params on the layout's root are not applied.
            convertView = inflater.inflate(R.layout.moonapp_layout, null)
            holder = ViewHolder()
            holder.titleView = convertView.findViewById(androidx.appcompat.R.id.title)
            holder.subtitleView = convertView.findViewById(R.id.subtitle)
            holder.listImageView = convertView.findViewById(R.id.list_image)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        // Each map is read by the keys "name", "sub_appname" and "image". The image value must be
        // an integer resource id in text form, because toInt throws on anything else, including
        // the text "null" from a missing key.
        holder.titleView.text = items[position]["name"]
        holder.subtitleView.text = items[position]["sub_appname"]
        holder.listImageView.setImageResource(items[position]["image"].toString().toInt())
        return convertView!!
    }

    inner class ViewHolder {
        lateinit var titleView: TextView
        lateinit var subtitleView: TextView
        lateinit var listImageView: ImageView
    }
}
