/*
 * On index selection, calls applyTimerState with the position unless viewMode equals 3.
 */
package com.evdedor.Home

import adapters2.DashBoardGraphAdapter

class SecondaryIndexListener(private val fragment: DashboardFragment) : DashBoardGraphAdapter.IndexCallback {
    override fun onIndexSelected(position: Int) {
        if (fragment.viewMode != 3) fragment.applyTimerState(position)
    }
}
