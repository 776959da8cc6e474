/*
 * Supplies StageEventLogger instances built from a HealthLoggerBuilder and an EndToEndEventLogger,
 * each fetched from its provider on every get. OnlineAuthStateLogger_Factory and
 * EventLoggers_Factory both take StageEventLogger providers, so the loggers made here can feed
 * either of them.
 */
package com.stripe.core.paymentcollection.metrics;

import com.stripe.core.logging.HealthLoggerBuilder;

import inject.Provider;

import factory.Factory;

public final class StageEventLogger_Factory implements Factory<StageEventLogger> {
    private final Provider<EndToEndEventLogger> endToEndEventLoggerProvider;
    private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

    /**
     * Takes the builder provider first and the end-to-end logger provider second; newInstance and
     * get keep the same order.
     */
    public StageEventLogger_Factory(Provider<HealthLoggerBuilder> provider, Provider<EndToEndEventLogger> provider2) {
        this.healthLoggerBuilderProvider = provider;
        this.endToEndEventLoggerProvider = provider2;
    }

    public static StageEventLogger_Factory create(Provider<HealthLoggerBuilder> provider, Provider<EndToEndEventLogger> provider2) {
        return new StageEventLogger_Factory(provider, provider2);
    }

    public static StageEventLogger newInstance(HealthLoggerBuilder healthLoggerBuilder, EndToEndEventLogger endToEndEventLogger) {
        return new StageEventLogger(healthLoggerBuilder, endToEndEventLogger);
    }

    @Override // inject.Provider
    public StageEventLogger get() {
        return newInstance(this.healthLoggerBuilderProvider.get(), this.endToEndEventLoggerProvider.get());
    }
}
