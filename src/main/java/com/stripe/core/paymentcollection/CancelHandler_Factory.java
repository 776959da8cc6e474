/*
 * Produces CancelHandler objects for Dagger by asking the stored CoroutineScope provider for a
 * scope each time one is requested.
 */
package com.stripe.core.paymentcollection;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class CancelHandler_Factory implements Factory<CancelHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public CancelHandler_Factory(Provider<CoroutineScope> provider) {
        this.coroutineScopeProvider = provider;
    }

    @Override // inject.Provider
    public CancelHandler get() {
        // Each call constructs a new CancelHandler. Which scope it receives depends entirely on
        // the provider's binding.
        return newInstance(this.coroutineScopeProvider.get());
    }

    public static CancelHandler_Factory create(Provider<CoroutineScope> provider) {
        return new CancelHandler_Factory(provider);
    }

    public static CancelHandler newInstance(CoroutineScope coroutineScope) {
        return new CancelHandler(coroutineScope);
    }
}
