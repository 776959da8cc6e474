/*
 * Provides two Thread.UncaughtExceptionHandler instances: one wrapping an EventLogger, and one
 * wrapping a HealthLoggerBuilder and a NoisyExceptionFilter. That filter can come from
 * provideNoisyExceptionFilter, which yields a NoisyExceptionFilterImpl.
 */
package com.stripe.core.logging.dagger

import com.stripe.core.logging.EventLogger
import com.stripe.core.logging.EventLoggingUncaughtExceptionHandler
import com.stripe.core.logging.HealthLoggerBuilder
import com.stripe.core.logging.HealthMetricLoggingUncaughtExceptionHandler
import com.stripe.core.logging.NoisyExceptionFilter
import com.stripe.core.logging.NoisyExceptionFilterImpl

object CrashHandlingModule {
    @EventLogging
    fun provideEventLoggingUncaughtExceptionHandler(
        eventLogger: EventLogger
    ): Thread.UncaughtExceptionHandler {
        return EventLoggingUncaughtExceptionHandler(eventLogger)
    }

    @HealthMetricLogging
    fun provideHealthMetricLoggingUncaughtExceptionHandler(
        healthLoggerBuilder: HealthLoggerBuilder,
        noisyExceptionFilter: NoisyExceptionFilter
    ): Thread.UncaughtExceptionHandler {
        return HealthMetricLoggingUncaughtExceptionHandler(healthLoggerBuilder, noisyExceptionFilter)
    }

    fun provideNoisyExceptionFilter(): NoisyExceptionFilter {
        // Each call returns a new instance, and nothing here caches it.
        return NoisyExceptionFilterImpl()
    }
}
