/*
 * On a broadcast whose offerName extra is neither null nor empty, posts that name with type "4"
 * through ApiRequest; with a null context nothing is sent.
 */
package com.evdedor.API

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationSwipeAction : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.getStringExtra("offerName") != null && intent.getStringExtra("offerName") != ""){
            val temp = HashMap<String, String>()
            temp["offer_name"] = intent.getStringExtra("offerName")!!
            temp["type"] = "4"

            if (context != null) {
                ApiRequest(context, temp, object : ApiRequest.ApiCallback {})
            }
        }
    }
}
