/*
 * Produces ManualEntryLogger instances by drawing a HealthLoggerBuilder and an EndToEndEventLogger
 * from two providers on each get and passing them to the logger's constructor. The second provider
 * has the same type that EndToEndEventLogger_Factory implements, and that factory in turn needs
 * its own builder and clock providers.
 */
package com.stripe.core.paymentcollection.metrics;

import com.stripe.core.logging.HealthLoggerBuilder;

import inject.Provider;

import factory.Factory;

public final class ManualEntryLogger_Factory implements Factory<ManualEntryLogger> {
    private final Provider<EndToEndEventLogger> endToEndEventLoggerProvider;
    private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

    public ManualEntryLogger_Factory(Provider<HealthLoggerBuilder> provider, Provider<EndToEndEventLogger> provider2) {
        this.healthLoggerBuilderProvider = provider;
        this.endToEndEventLoggerProvider = provider2;
    }

    public static ManualEntryLogger_Factory create(Provider<HealthLoggerBuilder> provider, Provider<EndToEndEventLogger> provider2) {
        return new ManualEntryLogger_Factory(provider, provider2);
    }

    public static ManualEntryLogger newInstance(HealthLoggerBuilder healthLoggerBuilder, EndToEndEventLogger endToEndEventLogger) {
        return new ManualEntryLogger(healthLoggerBuilder, endToEndEventLogger);
    }

    @Override // inject.Provider
    public ManualEntryLogger get() {
        // Queries both providers on each call, builder first, so each logger gets whatever
        // instances they return at that moment.
        return newInstance(this.healthLoggerBuilderProvider.get(), this.endToEndEventLoggerProvider.get());
    }
}
