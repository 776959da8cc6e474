package app.billing

/** Hears how many records a filtered list shows, so that an empty list can say so. */
interface EmptyStateListener {
    fun updateEmptyState(pendingCount: Int)
}
