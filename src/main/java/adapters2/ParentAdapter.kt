/*
 * Shows a RecyclerView of ParentData sections, each a collapsible header over a nested
 * RecyclerView of its subList. Every row is inflated from row_parent into a ParentViewHolder
 * whatever the view type, but onBindViewHolder fills in only type 0 rows. Each bind builds a fresh
 * ChildListAdapter for the section and forwards its clicks to the ItemClickListener given to the
 * constructor. Expansion state lives in each ParentData's isExpanded, so header taps flip it in
 * place and later binds redraw from it.
 */
package adapters2

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Models.ParentData
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class ParentAdapter(
    private var mContext: Context,
    list: List<ParentData>,
    onItemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val parentList: List<ParentData> = list
    private var listener: ItemClickListener = onItemClickListener
    private var sharedPrefs: SharedPreferences =
        mContext.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    /**
     * Receives clicks from the nested child lists; ChildListAdapter is handed a reference to
     * onItemClick, so this adapter never calls it directly.
     */
    interface ItemClickListener {
        fun onItemClick(pos: Int, headerName: String)
    }

    override fun getItemCount(): Int {
        with(parentList) {
            return this.size
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return parentList[position].type
    }

    /**
     * Ignores viewType and always returns a ParentViewHolder, which is what lets onBindViewHolder
     * cast the holder for type 0 rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_parent, parent, false)
        return ParentViewHolder(view)
    }

    /**
     * The lookups are nullable, but headerView is cast to View, so the viewHeader id must exist in
     * row_parent.
     */
    class ParentViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        val headerText: TextView? = row.findViewById(R.id.tvBusinessHeader)
        val headerLayout: LinearLayout? = row.findViewById(R.id.ll_header)
        val headerIcon: ImageView? = row.findViewById(R.id.imgBusinessHeader)
        val childList: RecyclerView? = row.findViewById(R.id.childList)
        val headerView: View = row.findViewById<View>(R.id.viewHeader) as View
    }

    /**
     * Toggles one section in place by flipping isExpanded on the shared ParentData and showing or
     * hiding the child list and divider, with the icon at 180 degrees when open and 0 when closed.
     * The adapter is not notified, so the views change directly and isExpanded carries the state
     * into the next bind.
     */
    private fun CollapseExpandBusiness(dataList: ParentData, holder: ParentViewHolder, view: View) {
        if (dataList.isExpanded) {
            holder.headerView.visibility = View.GONE
            holder.childList?.visibility = View.GONE
            holder.headerIcon?.rotation = 0f
            dataList.isExpanded = false
        } else {
            holder.headerView.visibility = View.VISIBLE
            dataList.isExpanded = true
            holder.childList?.visibility = View.VISIBLE
            holder.headerIcon?.rotation = 180f
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = parentList[position]
        when (data.type) {
            0 -> {
                holder as ParentViewHolder
                // A new child adapter and layout manager are set on every bind, so a recycled row
                // never keeps the previous section's children.
                val childAdapter =
                    ChildListAdapter(mContext, data.subList, parentList, listener::onItemClick)
                holder.childList?.adapter = childAdapter
                holder.childList?.layoutManager = LinearLayoutManager(mContext)
                // Mirrors CollapseExpandBusiness so a recycled holder shows this section's saved
                // state, not that of the section it showed before.
                if (data.isExpanded) {
                    holder.headerIcon?.rotation = 180f
                    holder.childList?.visibility = View.VISIBLE
                    holder.headerView.visibility = View.VISIBLE
                } else {
                    holder.headerIcon?.rotation = 0f
                    holder.childList?.visibility = View.GONE
                    holder.headerView.visibility = View.GONE
                }
                holder.headerText?.text = data.parentTitle
                // Captures this bind's data and holder; rebinding the holder replaces the
                // listener.
                holder.headerLayout?.setOnClickListener { view -> CollapseExpandBusiness(data, holder, view) }

                // Titled sections use the theme colour at alpha 255, with black text and icon when
                // the saved theme equals lightThemeColor and white otherwise; untitled sections
                // use the fixed header_report and sliding_menu_color resources.
                if (data.parentTitle != null) {
                    holder.headerLayout!!.setBackgroundColor(AllFunction.getThemeColor(255))
                    if (sharedPrefs.getString("themeSelectedColor", "")
                            .equals(AllFunction.lightThemeColor)
                    ) {
                        holder.headerText!!.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                        holder.headerIcon!!.setColorFilter(ContextCompat.getColor(mContext, R.color.black))
                    } else {
                        holder.headerText!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        holder.headerIcon!!.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
                    }
                } else {
                    holder.headerLayout!!.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.header_report
                        )
                    )
                    holder.headerText!!.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.sliding_menu_color
                        )
                    )
                    holder.headerIcon!!.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.sliding_menu_color
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
