/*
 * Module object, reachable only through INSTANCE because its constructor is private.
 */
package com.stripe.core.logging.dagger;

import com.stripe.core.logging.HealthMetricListenersProvider;

import kotlin.collections.p_2;

/**
 * A module which provides no HealthMetricListener implementations.
 */
public final class EmptyHealthMetricsListenerModule {
    public static final EmptyHealthMetricsListenerModule INSTANCE = new EmptyHealthMetricsListenerModule();

    private EmptyHealthMetricsListenerModule() {
    }

    public final HealthMetricListenersProvider provideHealthMetricListenersProvider() {
        // The lambda defers the p_2.l() call until the returned provider is invoked, and repeats
        // it on each invocation.
        return () -> p_2.l();
    }
}
