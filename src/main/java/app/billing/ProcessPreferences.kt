/*
 * Stores two independent flags, process started and process ended, in one private
 * shared-preferences file. The setters save with apply, and the readers return false for a flag
 * that was never written.
 */
package app.billing

import android.content.Context
import android.content.SharedPreferences

object ProcessPreferences {
    private const val PREF = "process_manager_pref"
    private const val KEY_STARTED = "process_started"
    private const val KEY_ENDED = "process_ended"

    private fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)

    fun setProcessStarted(context: Context, started: Boolean) {
        // apply updates the in-memory value at once, so a read right after this in the same
        // process sees the new flag.
        getPrefs(context).edit().putBoolean(KEY_STARTED, started).apply()
    }

    fun isProcessStarted(context: Context): Boolean =
        getPrefs(context).getBoolean(KEY_STARTED, false)

    /**
     * Nothing links the two flags, so setting one leaves the other unchanged.
     */
    fun setProcessEnded(context: Context, ended: Boolean) {
        getPrefs(context).edit().putBoolean(KEY_ENDED, ended).apply()
    }

    fun isProcessEnded(context: Context): Boolean =
        getPrefs(context).getBoolean(KEY_ENDED, false)
}
