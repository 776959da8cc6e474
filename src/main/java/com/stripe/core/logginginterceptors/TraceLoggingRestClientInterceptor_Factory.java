/*
 * Builds TraceLoggingRestClientInterceptor objects for Dagger from two stored providers, one for a
 * MetricLogger and one for a TraceLogger. get() takes one value from each provider when it runs
 * and passes them to newInstance, which calls the constructor.
 */
package com.stripe.core.logginginterceptors;

import com.stripe.core.logging.MetricLogger;
import com.stripe.core.logging.TraceLogger;

import inject.Provider;

import dagger.Factory;

public final class TraceLoggingRestClientInterceptor_Factory implements Factory<TraceLoggingRestClientInterceptor> {
    private final Provider<MetricLogger> metricLoggerProvider;
    private final Provider<TraceLogger> traceLoggerProvider;

    public TraceLoggingRestClientInterceptor_Factory(Provider<MetricLogger> metricLoggerProvider, Provider<TraceLogger> traceLoggerProvider) {
        this.metricLoggerProvider = metricLoggerProvider;
        this.traceLoggerProvider = traceLoggerProvider;
    }

    @Override // inject.Provider
    public TraceLoggingRestClientInterceptor get() {
        // The providers are read here rather than in the constructor, so each call builds a new
        // interceptor with whatever the providers return at that moment.
        return newInstance(this.metricLoggerProvider.get(), this.traceLoggerProvider.get());
    }

    public static TraceLoggingRestClientInterceptor_Factory create(Provider<MetricLogger> metricLoggerProvider, Provider<TraceLogger> traceLoggerProvider) {
        return new TraceLoggingRestClientInterceptor_Factory(metricLoggerProvider, traceLoggerProvider);
    }

    public static TraceLoggingRestClientInterceptor newInstance(MetricLogger metricLogger, TraceLogger traceLogger) {
        return new TraceLoggingRestClientInterceptor(metricLogger, traceLogger);
    }
}
