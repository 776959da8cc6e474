package adapters2

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Models.ChildData
import com.evdedor.Models.ParentData

/**
 * The reports list: each group's title and, under an expanded group, its reports. A tap on a group
 * opens or closes it; a tap on a report marks it selected and hands its title to the listener.
 */
class ReportExpandableAdapter(
    private val activity: Activity,
    private val parents: ArrayList<ParentData>,
    private val listener: OnReportClickListener
) : RecyclerView.Adapter<ReportExpandableAdapter.Holder>() {

    interface OnReportClickListener {
        fun onReportClick(position: Int, title: String)
    }

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    /** The rows shown: each group (child null), followed by its reports when it is expanded. */
    private fun rows(): List<Pair<Int, ChildData?>> = parents.indices.flatMap { g ->
        listOf<Pair<Int, ChildData?>>(g to null) + if (parents[g].isExpanded) parents[g].subList.map { g to it } else emptyList()
    }

    override fun getItemCount() = rows().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (group, child) = rows()[position]
        val parent = parents[group]
        holder.title.text = child?.childTitle ?: parent.parentTitle
        holder.title.setTypeface(null, if (child == null) Typeface.BOLD else Typeface.NORMAL)
        holder.title.setBackgroundColor(if (child?.isSelected == true) Color.parseColor("#DCE9FF") else Color.TRANSPARENT)
        holder.itemView.setOnClickListener {
            if (child == null) {
                parent.isExpanded = !parent.isExpanded
            } else {
                parents.forEach { p -> p.subList.forEach { it.isSelected = false } }
                child.isSelected = true
                listener.onReportClick(parent.subList.indexOf(child), child.childTitle)
            }
            notifyDataSetChanged()
        }
    }
}
