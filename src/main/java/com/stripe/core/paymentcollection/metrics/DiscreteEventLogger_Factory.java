/*
 * Builds DiscreteEventLogger objects for dependency injection: the factory holds a provider of
 * HealthLoggerBuilder, and on each get it asks that provider for a builder and passes it to the
 * logger's constructor.
 */
package com.stripe.core.paymentcollection.metrics;

import com.stripe.core.logging.HealthLoggerBuilder;

import inject.Provider;

import factory.Factory;

public final class DiscreteEventLogger_Factory implements Factory<DiscreteEventLogger> {
    private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

    public DiscreteEventLogger_Factory(Provider<HealthLoggerBuilder> provider) {
        this.healthLoggerBuilderProvider = provider;
    }

    public static DiscreteEventLogger_Factory create(Provider<HealthLoggerBuilder> provider) {
        return new DiscreteEventLogger_Factory(provider);
    }

    public static DiscreteEventLogger newInstance(HealthLoggerBuilder healthLoggerBuilder) {
        return new DiscreteEventLogger(healthLoggerBuilder);
    }

    @Override // inject.Provider
    public DiscreteEventLogger get() {
        // Queries the provider on every call, so whether loggers share one builder depends on what
        // that provider returns.
        return newInstance(this.healthLoggerBuilderProvider.get());
    }
}
