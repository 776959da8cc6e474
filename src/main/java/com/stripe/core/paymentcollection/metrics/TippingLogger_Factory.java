/*
 * Builds TippingLogger instances the same way as the stage and manual-entry factories: on each
 * get, one HealthLoggerBuilder and one EndToEndEventLogger are drawn from their providers and
 * passed to the constructor.
 */
package com.stripe.core.paymentcollection.metrics;

import com.stripe.core.logging.HealthLoggerBuilder;

import inject.Provider;

import factory.Factory;

public final class TippingLogger_Factory implements Factory<TippingLogger> {
    private final Provider<EndToEndEventLogger> endToEndEventLoggerProvider;
    private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

    public TippingLogger_Factory(Provider<HealthLoggerBuilder> provider, Provider<EndToEndEventLogger> provider2) {
        this.healthLoggerBuilderProvider = provider;
        this.endToEndEventLoggerProvider = provider2;
    }

    public static TippingLogger_Factory create(Provider<HealthLoggerBuilder> provider, Provider<EndToEndEventLogger> provider2) {
        return new TippingLogger_Factory(provider, provider2);
    }

    /**
     * Bypasses the providers for callers that already hold both dependencies; get routes through
     * this method, so both paths construct the logger the same way.
     */
    public static TippingLogger newInstance(HealthLoggerBuilder healthLoggerBuilder, EndToEndEventLogger endToEndEventLogger) {
        return new TippingLogger(healthLoggerBuilder, endToEndEventLogger);
    }

    @Override // inject.Provider
    public TippingLogger get() {
        return newInstance(this.healthLoggerBuilderProvider.get(), this.endToEndEventLoggerProvider.get());
    }
}
