package com.evdedor.API

import android.content.Context
import com.evdedor.classes.AllFunction
import constants.AppConstants

/**
 * Gathers what the device registration sends after a login: this device's id, the signed-in
 * user's id and the push token the messaging service last received.
 */
class UserDataFetcher(private val context: Context, private val callback: UserDataCallback) {

    fun fetch() {
        val userId = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("current_user_id", "") ?: ""
        callback.onUserDataReceived(AllFunction.getDeviceId(context), userId, AppConstants.deviceToken ?: "")
    }

    interface UserDataCallback {
        fun onUserDataReceived(deviceId: String, userId: String, deviceToken: String)
    }
}
