/*
 * Builds the logging objects by direct construction; provideTraceFactory takes a TraceManager, so
 * one from provideTraceManager should be passed in.
 */
package com.stripe.core.stripeterminal.log.dagger

import com.stripe.core.stripeterminal.log.LogFlusher
import com.stripe.core.stripeterminal.log.LogUploader
import com.stripe.core.stripeterminal.log.TraceFactory
import com.stripe.core.stripeterminal.log.TraceManager
import com.stripe.core.stripeterminal.log.writer.AndroidLogWriter
import com.stripe.core.stripeterminal.log.writer.LogWriter
import com.stripe.core.time.Clock

object CoreLogModule {
    fun provideLogFlusher(
        logFlusherWaitTimeMs: Long,
        logUploader: LogUploader
    ): LogFlusher = LogFlusher(logFlusherWaitTimeMs, logUploader)

    fun provideTraceFactory(clock: Clock, traceManager: TraceManager): TraceFactory =
        TraceFactory(clock, traceManager)

    /**
     * Creates a new TraceManager on each call, so two calls give two separate managers.
     */
    fun provideTraceManager(): TraceManager = TraceManager()

    fun provideLogWriter(): LogWriter = AndroidLogWriter
}
