package expandable

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The header row of an ExpandableAdapter section: a tap opens or closes the section. */
abstract class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    internal var onToggle: ((GroupViewHolder) -> Unit)? = null

    init {
        itemView.setOnClickListener { onToggle?.invoke(this) }
    }

    open fun onExpand() {}

    open fun onCollapse() {}
}
