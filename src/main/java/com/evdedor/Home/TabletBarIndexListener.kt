/*
 * Forwards every selected position to the dashboard's applyTimerState, with no viewMode check.
 */
package com.evdedor.Home

import adapters2.DashBoardGraphAdapter

class TabletBarIndexListener(private val fragment: DashboardFragment) : DashBoardGraphAdapter.IndexCallback {
    override fun onIndexSelected(position: Int) {
        fragment.applyTimerState(position)
    }
}
