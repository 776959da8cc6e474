/*
 * Builds the batch dispatcher for ProxyEventPb metrics from the collector, the scheduler and the
 * dispatcher tagged @ClientLogger, with no wrapper around that dispatcher.
 */
package com.stripe.core.logging.dagger

import com.stripe.core.batchdispatcher.BatchDispatcher
import com.stripe.core.batchdispatcher.Collector
import com.stripe.core.batchdispatcher.Dispatcher
import com.stripe.core.batchdispatcher.Scheduler
import com.stripe.core.dagger.ClientLogger
import com.stripe.proto.api.gator.ProxyEventPb

object ClientLoggerMetricLoggerBatchDispatcherModule {
    fun provideBatchDispatcher(
        collector: Collector<ProxyEventPb>,
        @ClientLogger dispatcher: Dispatcher<ProxyEventPb>,
        scheduler: Scheduler
    ): BatchDispatcher<ProxyEventPb> {
        // No filtering on client logger metrics.
        val dispatcherWithFilters = dispatcher
        // dispatcherWithFilters is the injected dispatcher itself, so the BatchDispatcher holds
        // that exact instance.
        return BatchDispatcher(collector, dispatcherWithFilters, scheduler)
    }
}
