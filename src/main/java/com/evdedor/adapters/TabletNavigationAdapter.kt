/*
 * Expandable list adapter in which each header is a group and its children are the entries under
 * its key in the children map. updateMenu, setSidebarOpen and selectItem replace a piece of state
 * and call notifyDataSetChanged, and the list then binds its rows again. Header rows and entry
 * rows use one layout, filled by bind: the title, an icon looked up by drawable name, and a tint
 * for the selected key. After bind, header rows show an up or down arrow when they have entries,
 * and entry rows hide it.
 */
package com.evdedor.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.evdedor.Models.MenuItem
import com.evdedor.miandroid.R

/**
 * The tablet side menu's rows (SlidingPanelMenuFragment): the menu headers and, under the Sales,
 * Purchases and Items headers, their entries. The selected entry is tinted with the theme colour;
 * with the sidebar closed only the icons show.
 */
class TabletNavigationAdapter(
    private val activity: Activity,
    private var headers: ArrayList<MenuItem>,
    private var children: HashMap<String, List<MenuItem>>,
    private var iconsOnly: Boolean,
    private var selectedKey: String,
    private val selectedColor: Int
) : BaseExpandableListAdapter() {

    /** The rows of this layout flip their arrow (imgArrow) when a header opens or closes. */
    fun hasArrowIcon(): Boolean = true

    /**
     * The adapter keeps the caller's list and map themselves, not copies.
     */
    fun updateMenu(headerList: ArrayList<MenuItem>, childList: HashMap<String, List<MenuItem>>) {
        headers = headerList
        children = childList
        notifyDataSetChanged()
    }

    fun setSidebarOpen(open: Boolean) {
        // open false means iconsOnly is true, and bind then hides every title.
        iconsOnly = !open
        notifyDataSetChanged()
    }

    fun selectItem(key: String) {
        selectedKey = key
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = headers.size

    /**
     * A header with no entry in the map has 0 entries, and getGroupView hides its arrow.
     */
    override fun getChildrenCount(groupPosition: Int): Int = children[headers[groupPosition].key]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = headers[groupPosition]

    /**
     * Called only for positions below getChildrenCount, so the header has an entry in the map.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any = children[headers[groupPosition].key]!![childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Ids are positions, and hasStableIds reports false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val row = bind(headers[groupPosition], convertView, parent)
        // The arrow shows only on headers that have entries, and it points up while the header is
        // expanded.
        row.findViewById<ImageView>(R.id.imgArrow).visibility = if (getChildrenCount(groupPosition) > 0) View.VISIBLE else View.GONE
        row.findViewById<ImageView>(R.id.imgArrow).setImageResource(if (isExpanded) R.drawable.ic_menu_up_arrow else R.drawable.ic_menu_down_arrow)
        return row
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val row = bind(getChild(groupPosition, childPosition) as MenuItem, convertView, parent)
        // Entry rows hide the arrow, because they share the layout with the headers.
        row.findViewById<ImageView>(R.id.imgArrow).visibility = View.GONE
        return row
    }

    private fun bind(item: MenuItem, convertView: View?, parent: ViewGroup): View {
        val row = convertView ?: LayoutInflater.from(activity).inflate(R.layout.sliding_panel_menu_adapter_layout, parent, false)
        val title = row.findViewById<TextView>(R.id.tvSlidingMenuAdapter)
        title.text = item.title
        // With the sidebar closed only the icons show.
        title.visibility = if (iconsOnly) View.GONE else View.VISIBLE
        row.findViewById<ImageView>(R.id.imgSlidingMenuAdapter)
            .setImageResource(activity.resources.getIdentifier(item.image_name, "drawable", activity.packageName))
        // The AND keeps the colour and sets its alpha to 0x40 when the colour is opaque:
        // 0xFF007AFF gives 0x40007AFF. The other rows get 0, which also removes the tint a reused
        // row still carried.
        row.setBackgroundColor(if (item.key == selectedKey) selectedColor and 0x40FFFFFF else 0)
        return row
    }
}
