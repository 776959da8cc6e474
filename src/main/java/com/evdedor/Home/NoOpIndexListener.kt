/*
 * An IndexCallback that ignores each position the graph adapter reports.
 */
package com.evdedor.Home

import adapters2.DashBoardGraphAdapter

class NoOpIndexListener : DashBoardGraphAdapter.IndexCallback {
    override fun onIndexSelected(position: Int) {}
}
