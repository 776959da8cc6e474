package app.billing

/** Hears the contact list switch between its list and its other view. */
interface ToggleListener {
    fun onListStateChanged(isList: Boolean)
}
