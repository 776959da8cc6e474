/*
 * Gives the device a random UUID that is generated once and then kept in private shared
 * preferences, so later calls return the same value.
 */
package com.stripe.stripeterminal.internal.common.deviceinfo

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

private const val SHARED_PREFS = "stripe_terminal_shared_prefs"
private const val PREF_UNIQUE_ID = "pref_unique_id"

private fun createDeviceUuid(preferences: SharedPreferences): String {
    val uuid = UUID.randomUUID().toString()

    with(preferences.edit()) {
        putString(PREF_UNIQUE_ID, uuid)
        // apply writes to disk asynchronously, so the value is returned before it is persisted.
        apply()
    }
    return uuid
}

fun getDeviceUuid(context: Context): String {
    val sharedPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
    return sharedPrefs.getString(PREF_UNIQUE_ID, null) ?: createDeviceUuid(sharedPrefs)
}
