/*
 * Passes a graph index tapped in the adapter on to the dashboard fragment, which shows that entry.
 */
package app.contacts

import adapters2.DashBoardGraphAdapter

internal class GraphSelectionListenerB(
    private val fragment: DashboardFragment
) : DashBoardGraphAdapter.IndexCallback {
    override fun onIndexSelected(position: Int) {
        // While viewMode is 2, taps are ignored.
        if (fragment.viewMode != 2) DashboardFragment.showGraphEntry(fragment, position)
    }
}
