package com.evdedor.classes

import app.analytics.ApiConstants
import app.analytics.SyncApi
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Coroutine body that posts the sync parameters and returns the server response.
 */
class SendDataCoroutine(
    private val api: SyncApi,
    private val params: HashMap<String, String>
) {

    fun invokeSuspend(): Response<ResponseBody> {
        // The call runs synchronously, so it must not be made on the main thread.
        return (api.postForm(ApiConstants.SYNC_URL, params).execute())
    }
}
