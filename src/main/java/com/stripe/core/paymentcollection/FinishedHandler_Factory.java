/*
 * Builds FinishedHandler objects for Dagger from a stored CoroutineScope provider that is read on
 * each request.
 */
package com.stripe.core.paymentcollection;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class FinishedHandler_Factory implements Factory<FinishedHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public FinishedHandler_Factory(Provider<CoroutineScope> provider) {
        this.coroutineScopeProvider = provider;
    }

    @Override // inject.Provider
    public FinishedHandler get() {
        // Each call creates a separate handler. Whether handlers share a scope depends on what the
        // provider returns.
        return newInstance(this.coroutineScopeProvider.get());
    }

    public static FinishedHandler_Factory create(Provider<CoroutineScope> provider) {
        return new FinishedHandler_Factory(provider);
    }

    public static FinishedHandler newInstance(CoroutineScope coroutineScope) {
        return new FinishedHandler(coroutineScope);
    }
}
