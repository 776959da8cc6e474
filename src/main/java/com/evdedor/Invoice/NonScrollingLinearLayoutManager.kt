/*
 * A linear layout manager that reports no vertical scrolling, so the RecyclerView cannot scroll
 * its own rows.
 */
package com.evdedor.Invoice

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager(context: FragmentActivity) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
