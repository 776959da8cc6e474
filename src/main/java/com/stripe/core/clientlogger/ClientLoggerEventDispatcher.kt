/*
 * Sends a batch of proxy events to the client logger API on the IO dispatcher. It checks network
 * availability first and returns Retry without calling the API when offline. Each event is
 * converted to the client logger format, and events that convert to null are dropped. An all-empty
 * result returns Drop, and otherwise the API response is mapped to a Dispatcher result.
 */
package com.stripe.core.clientlogger

import com.stripe.core.batchdispatcher.Dispatcher
import com.stripe.core.batchdispatcher.Dispatcher.Result.Drop
import com.stripe.core.batchdispatcher.Dispatcher.Result.Retry
import com.stripe.core.dagger.IO
import com.stripe.core.dagger.IsNetworkAvailable
import com.stripe.proto.api.gator.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import com.stripe.proto.terminal.clientlogger.pub.api.ReportEventRequest
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ClientLoggerEventDispatcher(
    @IO private val io: CoroutineDispatcher,
    private val api: Lazy<ClientLoggerApi>,
    @IsNetworkAvailable private val isNetworkAvailable: Provider<Boolean>
) : Dispatcher {
    override suspend fun dispatch(batch: List<ProxyEventPb>): Dispatcher.Result {
        return withContext(io) {
            // The availability check runs inside the IO context, and the API is not touched when
            // it fails.
            if (!isNetworkAvailable.get()) {
                Retry
            } else {
                val events = batch.mapNotNull { it.toClientLoggerProxyEventPb() }
                // Covers both an empty batch and one where every event converted to null; no
                // request is sent.
                if (events.isEmpty()) {
                    Drop
                } else {
                    val request = ReportEventRequest(events)
                    // The API instance is created on first use through Lazy, so it is only built
                    // once a non-empty batch is sent.
                    api.get().reportEvent(request).toResult()
                }
            }
        }
    }
}
