/*
 * Sends a batch of ProxySpanPb to GatorApi reportTrace as one ReportTraceRequest, on the IO
 * dispatcher. When the network check is false, it returns Retry without sending anything. Before
 * sending, each span is copied into a new ProxySpanPb that carries only its trace.
 */
package com.stripe.core.gator

import com.stripe.core.batchdispatcher.Dispatcher
import com.stripe.core.dagger.IO
import com.stripe.core.dagger.IsNetworkAvailable
import com.stripe.proto.api.gator.GatorApi
import com.stripe.proto.api.gator.ProxySpanPb
import com.stripe.proto.api.gator.ReportTraceRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class GatorTraceDispatcher(
    @IO private val io: CoroutineDispatcher,
    private val gatorApi: vb.a_2<GatorApi>,
    @IsNetworkAvailable private val isNetworkAvailable: pd.a_2<Boolean>,
) : Dispatcher<ProxySpanPb> {
    override suspend fun dispatch(batch: List<ProxySpanPb>): Dispatcher.Result =
        withContext(io) {
            // The check runs first, so no spans are copied and no API is fetched while offline.
            if (!isNetworkAvailable.get()) {
                return@withContext Dispatcher.Result.Retry
            }

            // Rebuild each span keeping only its trace
            val proxySpanList = batch.map {
                // Every other field takes the constructor's default. The output keeps the input's
                // count and order.
                ProxySpanPb(
                    trace = it.trace
                )
            }

            // An empty batch still sends a request with an empty span list.
            val request = ReportTraceRequest(proxySpanList)
            val reportTraceResponse = gatorApi.get().reportTrace(request)
            // The dispatcher result is whatever the response's toResult() conversion yields.
            return@withContext reportTraceResponse.toResult()
        }
}
