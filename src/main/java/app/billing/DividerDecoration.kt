package app.billing

import android.view.View

/** Sticky list headers: what a list adapter tells about its header rows. */
class DividerDecoration {
    interface StickyHeaderAdapter {
        fun isHeader(position: Int): Boolean
        fun getLayoutResource(position: Int): Int
        fun bindHeader(header: View, position: Int)
        fun getHeaderPosition(itemPosition: Int): Int
    }
}
