package com.evdedor.API

import android.content.Context
import app.analytics.ApiConstants
import app.analytics.ApiRequest

/**
 * Resolves a data conflict on login (registration status 202) by resetting the server session;
 * the listener runs once the server has answered, whatever it answered.
 */
class DataConflictRequest(context: Context, isLoader: Boolean, private val listener: DataConflictListener) {

    init {
        ApiRequest(context, HashMap(), 1000, ApiConstants.resetSession, isLoader, "POST") { _, _ ->
            listener.onConflictResolved()
        }
    }

    interface DataConflictListener {
        fun onConflictResolved()
    }
}
