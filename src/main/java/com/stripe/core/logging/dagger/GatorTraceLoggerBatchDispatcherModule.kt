/*
 * Builds the ProxySpanPb span batch dispatcher from the collector, the scheduler and the @Gator
 * dispatcher, used unwrapped.
 */
package com.stripe.core.logging.dagger

import com.stripe.core.batchdispatcher.BatchDispatcher
import com.stripe.core.batchdispatcher.Collector
import com.stripe.core.batchdispatcher.Dispatcher
import com.stripe.core.batchdispatcher.Scheduler
import com.stripe.core.dagger.Gator
import com.stripe.proto.api.gator.ProxySpanPb

/**
 * Being a class, not an object, this module must be instantiated before its provider method can
 * run.
 */
class GatorTraceLoggerBatchDispatcherModule {

    fun provideBatchDispatcher(
        collector: Collector<ProxySpanPb>,
        @Gator dispatcher: Dispatcher<ProxySpanPb>,
        scheduler: Scheduler
    ): BatchDispatcher<ProxySpanPb> {
        // No filtering on gator spans.
        val dispatcherWithFilters = dispatcher
        return BatchDispatcher(collector, dispatcherWithFilters, scheduler)
    }
}
