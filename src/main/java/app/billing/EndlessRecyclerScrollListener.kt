/*
 * Drives paging from scroll events. After each scroll it checks whether the visible range reaches
 * the end of the adapter's items and, if so, asks the subclass to load the next page. The
 * subclass's loading and last-page answers keep this from firing again.
 */
package app.billing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerScrollListener(private val linearLayoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = linearLayoutManager.childCount
        val totalItemCount = linearLayoutManager.itemCount
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        // Load the next page once the last item is visible
        if (!isLastPage() && !isLoading() && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
            // Skips the request while the layout manager reports no first visible position, which
            // it signals with -1.
            if(firstVisibleItemPosition >= 0) {
                loadNextPage()
            }
        }
    }

    /**
     * Repeat calls during one load are held back only by isLoading returning true while that page
     * is in flight.
     */
    protected abstract fun loadNextPage()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
}
