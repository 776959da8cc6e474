/*
 * Builds the batch dispatcher for ProxySpanPb spans from the collector, the scheduler and the
 * dispatcher tagged @ClientLogger, used as it is injected.
 */
package com.stripe.core.logging.dagger

import com.stripe.core.batchdispatcher.BatchDispatcher
import com.stripe.core.batchdispatcher.Collector
import com.stripe.core.batchdispatcher.Dispatcher
import com.stripe.core.batchdispatcher.Scheduler
import com.stripe.core.dagger.ClientLogger
import com.stripe.proto.api.gator.ProxySpanPb

object ClientLoggerTraceLoggerBatchDispatcherModule {
    fun provideBatchDispatcher(
        collector: Collector<ProxySpanPb>,
        @ClientLogger dispatcher: Dispatcher<ProxySpanPb>,
        scheduler: Scheduler
    ): BatchDispatcher<ProxySpanPb> {
        // No filtering on client logger spans.
        val dispatcherWithFilters = dispatcher
        // dispatcherWithFilters is just another name for the injected dispatcher, so no wrapper
        // sits between batching and sending.
        return BatchDispatcher(collector, dispatcherWithFilters, scheduler)
    }
}
