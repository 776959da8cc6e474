/*
 * Sends a batch of observability data to the client logger API on the IO dispatcher. When the
 * network is available, the whole batch goes into one request and the response is mapped to a
 * Dispatcher result. Otherwise it returns Retry without making the call. Unlike the event
 * dispatcher, it never filters the batch or returns Drop itself.
 */
package com.stripe.core.clientlogger

import com.stripe.core.batchdispatcher.Dispatcher
import com.stripe.core.batchdispatcher.Dispatcher.Result.Retry
import com.stripe.core.dagger.IO
import com.stripe.core.dagger.IsNetworkAvailable
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ClientLoggerObservabilityDataDispatcher(
    @IO private val io: CoroutineDispatcher,
    private val api: Lazy<ClientLoggerApi>,
    @IsNetworkAvailable private val isNetworkAvailable: Provider<Boolean>
) : Dispatcher {
    override suspend fun dispatch(batch: List<ObservabilityData>): Dispatcher.Result {
        return withContext(io) {
            when (isNetworkAvailable.get()) {
                true -> {
                    // An empty batch is still sent as a request with no entries.
                    val request = ReportObservabilityDataRequest(batch)
                    api.get().reportObservabilityData(request)
                        .toResult()
                }
                // Offline, the Lazy API is never resolved, so no client is created.
                false -> Retry
            }
        }
    }
}
