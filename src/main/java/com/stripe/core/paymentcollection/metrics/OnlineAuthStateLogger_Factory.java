/*
 * Creates OnlineAuthStateLogger objects whose only dependency is a StageEventLogger, so this
 * factory sits one level above StageEventLogger_Factory, which needs a builder and an end-to-end
 * logger.
 */
package com.stripe.core.paymentcollection.metrics;

import inject.Provider;

import factory.Factory;

public final class OnlineAuthStateLogger_Factory implements Factory<OnlineAuthStateLogger> {
    private final Provider<StageEventLogger> stageEventLoggerProvider;

    public OnlineAuthStateLogger_Factory(Provider<StageEventLogger> provider) {
        this.stageEventLoggerProvider = provider;
    }

    public static OnlineAuthStateLogger_Factory create(Provider<StageEventLogger> provider) {
        return new OnlineAuthStateLogger_Factory(provider);
    }

    public static OnlineAuthStateLogger newInstance(StageEventLogger stageEventLogger) {
        return new OnlineAuthStateLogger(stageEventLogger);
    }

    @Override // inject.Provider
    public OnlineAuthStateLogger get() {
        // Requests one stage logger per call to get.
        return newInstance(this.stageEventLoggerProvider.get());
    }
}
