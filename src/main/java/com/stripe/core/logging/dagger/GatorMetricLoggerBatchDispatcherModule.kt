/*
 * Builds the ProxyEventPb metric batch dispatcher from the collector, the scheduler and the @Gator
 * dispatcher, with no wrapper around that dispatcher.
 */
package com.stripe.core.logging.dagger

import com.stripe.core.batchdispatcher.BatchDispatcher
import com.stripe.core.batchdispatcher.Collector
import com.stripe.core.batchdispatcher.Dispatcher
import com.stripe.core.batchdispatcher.Scheduler
import com.stripe.core.dagger.Gator
import com.stripe.proto.api.gator.ProxyEventPb

/**
 * This is a class rather than an object like the ClientLogger modules. An instance must exist
 * before provideBatchDispatcher can be called.
 */
class GatorMetricLoggerBatchDispatcherModule {

    fun provideBatchDispatcher(
        collector: Collector<ProxyEventPb>,
        @Gator dispatcher: Dispatcher<ProxyEventPb>,
        scheduler: Scheduler
    ): BatchDispatcher<ProxyEventPb> {
        // No filtering on gator metrics.
        val dispatcherWithFilters = dispatcher
        return BatchDispatcher(collector, dispatcherWithFilters, scheduler)
    }
}
