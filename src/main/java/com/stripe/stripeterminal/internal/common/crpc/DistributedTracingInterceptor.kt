/*
 * Adds tracing headers from the trace manager to each outgoing request, then hands the rebuilt
 * request to the rest of the chain.
 */
package com.stripe.stripeterminal.internal.common.crpc

import com.stripe.core.stripeterminal.log.TraceManager
import xe.Interceptor
import xe.Response

/**
 * Interceptor to add required headers for distributed tracing
 */
internal class DistributedTracingInterceptor(private val traceManager: TraceManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .header("X-Stripe-Action-Id", traceManager.traceId)
        val sessionId = traceManager.sessionId
        // Without a session id the session header is omitted; the action id header is sent either
        // way.
        if (sessionId != null) {
            requestBuilder
                .header("X-Stripe-Session-Id", sessionId)
        }
        return chain.proceed(requestBuilder.build())
    }
}
