/*
 * Counts uncaught exceptions as crash metrics in a health logger set to the application domain and
 * error scope. Exceptions that the delegated filter marks as noisy are skipped.
 */
package com.stripe.core.logging

import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.application.ApplicationDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.application.ErrorScope

class HealthMetricLoggingUncaughtExceptionHandler(
    healthLoggerBuilder: HealthLoggerBuilder,
    filter: NoisyExceptionFilter,
) : NoisyExceptionFilter by filter, Thread.UncaughtExceptionHandler {

    /**
     * The domain and scope are fixed once here, so each crash only has to set the counter.
     */
    private val healthLogger = healthLoggerBuilder
        .withDomain<ApplicationDomain, ApplicationDomain.Builder> { domain -> application = domain }
        .withScope<ErrorScope, ErrorScope.Builder> { scope -> error = scope }.build()

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (!e.isNoisy()) {
            // An empty stack trace gives an empty classname tag, and a missing cause gives "none",
            // so all three tags are always sent.
            healthLogger.incrementCounter(
                tags = mapOf(
                    "type" to e.javaClass.name,
                    "classname" to (e.stackTrace.getOrNull(0)?.className ?: ""),
                    "cause" to (e.cause?.javaClass?.name ?: "none"),
                ),
            ) { counter -> crash = counter }
        }
    }
}
