package app.billing

/** Hears the screen turn. */
interface ContentListener {
    fun onOrientationChanged()
}
