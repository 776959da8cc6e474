/*
 * Flattens a list of groups into one RecyclerView position space: each group gives its header row,
 * then its children while it is expanded, and a single footer ends the list. The expanded array is
 * the only state, and getItemCount, locate and flatPositionOf walk it in the same order, so their
 * positions agree. A header tap reaches toggleGroup through the holder's onToggle, which flips the
 * flag, rebinds the header and notifies the inserted or removed child range.
 */
package expandable

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Utility.Expandable.models.ExpandableGroup

/**
 * A list of sections (a header row and the rows under it) followed by one footer row. A tap on a
 * header opens or closes its section; the section at expandedIndex starts open (-1: none).
 */
abstract class ExpandableAdapter<GVH : GroupViewHolder, CVH : RecyclerView.ViewHolder, FVH : RecyclerView.ViewHolder>(
    private val groups: List<ExpandableGroup<*>>,
    expandedIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One flag per group; an expandedIndex outside the range leaves every group closed.
     */
    private val expanded = BooleanArray(groups.size) { it == expandedIndex }

    abstract fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GVH
    abstract fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): CVH
    abstract fun onCreateFooterViewHolder(parent: ViewGroup, footerIndex: Int): FVH
    abstract fun onBindGroupViewHolder(holder: GVH, flatPosition: Int, group: ExpandableGroup<*>)
    abstract fun onBindChildViewHolder(holder: CVH, flatPosition: Int, group: ExpandableGroup<*>, childIndex: Int)
    abstract fun onBindFooterViewHolder(holder: FVH, footerIndex: Int)

    fun isGroupExpanded(groupIndex: Int) = expanded.getOrElse(groupIndex) { false }

    fun toggleGroup(groupIndex: Int) {
        // Start and count are read before the flag flips, since a header's position does not
        // depend on its own flag; with group 0 open holding 3 children, group 1's header is at 4,
        // so opening it inserts at 5.
        val start = flatPositionOf(groupIndex)
        val count = groups[groupIndex].itemCount
        expanded[groupIndex] = !expanded[groupIndex]
        notifyItemChanged(start)
        if (expanded[groupIndex]) notifyItemRangeInserted(start + 1, count) else notifyItemRangeRemoved(start + 1, count)
    }

    /**
     * One row per header, the children of open groups, then the footer; three closed groups give
     * 4.
     */
    override fun getItemCount(): Int = groups.indices.sumOf { 1 + if (expanded[it]) groups[it].itemCount else 0 } + 1

    override fun getItemViewType(position: Int): Int {
        val (group, child) = locate(position)
        return when {
            group < 0 -> FOOTER
            child < 0 -> GROUP
            else -> CHILD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The position is looked up at tap time, because earlier toggles shift the headers below
        // them.
        GROUP -> onCreateGroupViewHolder(parent, viewType).also { holder ->
            holder.onToggle = { toggleGroup(locate(it.absoluteAdapterPosition).first) }
        }
        CHILD -> onCreateChildViewHolder(parent, viewType)
        else -> onCreateFooterViewHolder(parent, 0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, child) = locate(position)
        when {
            group < 0 -> onBindFooterViewHolder(holder as FVH, 0)
            child < 0 -> {
                val header = holder as GVH
                onBindGroupViewHolder(header, position, groups[group])
                // Open or closed state is set on every bind, as a recycled holder may last have
                // shown another group.
                if (expanded[group]) header.onExpand() else header.onCollapse()
            }
            else -> onBindChildViewHolder(holder as CVH, position, groups[group], child)
        }
    }

    /** The section and row (-1 for its header) at a position; section -1 for the footer. */
    private fun locate(position: Int): Pair<Int, Int> {
        var flat = 0
        for (g in groups.indices) {
            // Returns at the first match; a position past every group, which is the footer, falls
            // through to -1.
            if (position == flat) return g to -1
            flat++
            if (expanded[g]) {
                if (position < flat + groups[g].itemCount) return g to (position - flat)
                flat += groups[g].itemCount
            }
        }
        return -1 to -1
    }

    private fun flatPositionOf(groupIndex: Int): Int =
        (0 until groupIndex).sumOf { 1 + if (expanded[it]) groups[it].itemCount else 0 }

    private companion object {
        const val GROUP = 1
        const val CHILD = 2
        const val FOOTER = 3
    }
}
