/*
 * Supplies EndToEndEventLogger instances to the injector by pulling a HealthLoggerBuilder and a
 * Clock from two providers and passing both to the logger's constructor. The static create and
 * newInstance methods let callers build the factory or a logger directly, without going through
 * get.
 */
package com.stripe.core.paymentcollection.metrics;

import com.stripe.core.logging.HealthLoggerBuilder;
import com.stripe.core.time.Clock;

import inject.Provider;

import factory.Factory;

public final class EndToEndEventLogger_Factory implements Factory<EndToEndEventLogger> {
    private final Provider<Clock> clockProvider;
    private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

    /**
     * Takes the builder provider first and the clock provider second, which differs from the field
     * order; create, newInstance and get all follow this order.
     */
    public EndToEndEventLogger_Factory(Provider<HealthLoggerBuilder> provider, Provider<Clock> provider2) {
        this.healthLoggerBuilderProvider = provider;
        this.clockProvider = provider2;
    }

    public static EndToEndEventLogger_Factory create(Provider<HealthLoggerBuilder> provider, Provider<Clock> provider2) {
        return new EndToEndEventLogger_Factory(provider, provider2);
    }

    public static EndToEndEventLogger newInstance(HealthLoggerBuilder healthLoggerBuilder, Clock clock) {
        return new EndToEndEventLogger(healthLoggerBuilder, clock);
    }

    @Override // inject.Provider
    public EndToEndEventLogger get() {
        return newInstance(this.healthLoggerBuilderProvider.get(), this.clockProvider.get());
    }
}
