/*
 * Builds the span batch dispatcher around a CompositeDispatcher. That composite gets both the
 * @ClientLogger and @Gator span dispatchers plus the feature flags repository, so batches from one
 * collector reach whatever CompositeDispatcher picks.
 */
package com.stripe.core.logging.dagger

import com.stripe.core.batchdispatcher.BatchDispatcher
import com.stripe.core.batchdispatcher.Collector
import com.stripe.core.batchdispatcher.Dispatcher
import com.stripe.core.batchdispatcher.Scheduler
import com.stripe.core.dagger.ClientLogger
import com.stripe.core.dagger.Gator
import com.stripe.core.featureflag.FeatureFlagsRepository
import com.stripe.core.logging.CompositeDispatcher
import com.stripe.proto.api.gator.ProxySpanPb

object CompositeTraceLoggerBatchDispatcherModule {
    /**
     * The return type is inferred from the expression body as BatchDispatcher<ProxySpanPb>.
     */
    fun providesBatchDispatcher(
        collector: Collector<ProxySpanPb>,
        @Gator gator: Dispatcher<ProxySpanPb>,
        @ClientLogger clientLogger: Dispatcher<ProxySpanPb>,
        scheduler: Scheduler,
        flagsRepository: FeatureFlagsRepository
    ) = BatchDispatcher(
        collector,
        CompositeDispatcher(
            clientLogger,
            gator,
            flagsRepository
        ),
        scheduler
    )
}
