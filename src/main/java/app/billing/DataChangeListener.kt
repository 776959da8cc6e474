package app.billing

/** Hears that the data a screen shows has changed. */
interface DataChangeListener {
    fun onDataChanged()
}
