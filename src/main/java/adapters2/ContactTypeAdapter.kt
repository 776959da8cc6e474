/*
 * Backs an AdapterView with one row per contact-type string and highlights the row at
 * selectedIndex. getView recycles rows through a holder kept in the view tag. It colors each row
 * from three checks in order: the dark-theme test, then whether the saved themeSelectedColor
 * equals AllFunction.defaultThemeColor, and otherwise the saved color itself. Calling setItemWidth
 * forces a rebind so every visible row takes the new width.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class ContactTypeAdapter(
    private val activity: Activity,
    private val contactTypes: ArrayList<String>,
    private var selectedIndex: Int
) : BaseAdapter() {

    private val preferences: SharedPreferences =
        activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    /**
     * Zero means keep the width from the inflated layout; any other value is applied to each row's
     * container in getView.
     */
    private var itemWidth: Int = 0

    fun setItemWidth(width: Int) {
        itemWidth = width
        notifyDataSetChanged()
    }

    override fun getCount(): Int = contactTypes.size

    override fun getItem(position: Int): Any = contactTypes[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ContactTypeHolder
        val view: View

        // A null convertView means a new row is inflated and its holder stored in the tag; a
        // recycled row reuses that holder, so findViewById runs once per row view.
        if (convertView == null) {
            val inflater = activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating with a null parent drops the layout parameters declared on the layout's
            // root.
            view = inflater.inflate(R.layout.list_contact_type, null)
            holder = ContactTypeHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ContactTypeHolder
        }

        holder.getLabel().text = contactTypes[position]

        // Both branches set text color and background on every call because a recycled row still
        // carries the colors of the position it showed before.
        if (position == selectedIndex) {
            if (AllFunction.isDarkTheme(activity)) {
                holder.getLabel().setTextColor(ContextCompat.getColor(activity, R.color.white))
                holder.getContainer().setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.blackBackground)
                )
            } else if (preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
                holder.getLabel().setTextColor(ContextCompat.getColor(activity, R.color.black))
                holder.getContainer().setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.gray_back_order)
                )
            } else {
                // A custom theme marks the selected row by text color on white; with nothing saved
                // "#007aff" is used, and a string parseColor cannot read throws
                // IllegalArgumentException.
                holder.getLabel().setTextColor(
                    Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
                )
                holder.getContainer().setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            }
        } else {
            if (AllFunction.isDarkTheme(activity)) {
                holder.getLabel().setTextColor(ContextCompat.getColor(activity, R.color.white))
                holder.getContainer().setBackgroundColor(
                    AllFunction.adjustAlpha(30, ContextCompat.getColor(activity, R.color.white_sent))
                )
            } else {
                holder.getLabel().setTextColor(ContextCompat.getColor(activity, R.color.black))
                holder.getContainer().setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            }
        }

        if (itemWidth != 0) {
            // Replaces the container's layout parameters outright, so margins or weight from the
            // layout no longer apply while a width is set.
            holder.getContainer().layoutParams = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        return view
    }

    private class ContactTypeHolder(view: View) {
        private val label: TextView = view.findViewById(R.id.tv)
        private val container: LinearLayout = view.findViewById(R.id.mainLinear)

        fun getLabel(): TextView = label
        fun getContainer(): LinearLayout = container
    }
}
