package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves 8dp between the rows of a list, and with includeEdges also above the first row and
 * below the last.
 */
class SpacingDecoration(context: Context?, private val includeEdges: Boolean) : RecyclerView.ItemDecoration() {

    private val space = ((context?.resources?.displayMetrics?.density ?: 1f) * 8).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (position == 0 && !includeEdges) 0 else space
        outRect.bottom = if (position == last && includeEdges) space else 0
    }
}
