/*
 * Sends a batch of ProxyEventPb to GatorApi reportEvent as one ReportEventRequest, on the IO
 * dispatcher. When the network check is false, it returns Retry without sending anything.
 */
package com.stripe.core.gator

import com.stripe.core.batchdispatcher.Dispatcher
import com.stripe.core.dagger.IO
import com.stripe.core.dagger.IsNetworkAvailable
import com.stripe.proto.api.gator.GatorApi
import com.stripe.proto.api.gator.ProxyEventPb
import com.stripe.proto.api.gator.ReportEventRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class GatorEventDispatcher(
    @IO private val io: CoroutineDispatcher,
    private val gatorApi: vb.a_2<GatorApi>,
    @IsNetworkAvailable private val isNetworkAvailable: pd.a_2<Boolean>,
) : Dispatcher<ProxyEventPb> {

    override suspend fun dispatch(
        batch: List<ProxyEventPb>,
    ): Dispatcher.Result = withContext(io) {
        // The check runs on every dispatch, before the API is fetched, so nothing is sent while
        // offline.
        if (!isNetworkAvailable.get()) {
            return@withContext Dispatcher.Result.Retry
        }
        // An empty batch still produces and sends a request with an empty list.
        val request = ReportEventRequest(batch)
        val reportEventResponse = gatorApi.get().reportEvent(request)
        // The dispatcher result is whatever the response's toResult() conversion yields.
        return@withContext reportEventResponse.toResult()
    }
}
