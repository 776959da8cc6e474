/*
 * Hands Dagger a way to build ApplicationSelectionHandler objects. The CoroutineScope comes from a
 * provider that is held until get() is called.
 */
package com.stripe.core.paymentcollection;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class ApplicationSelectionHandler_Factory implements Factory<ApplicationSelectionHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public ApplicationSelectionHandler_Factory(Provider<CoroutineScope> provider) {
        this.coroutineScopeProvider = provider;
    }

    @Override // inject.Provider
    public ApplicationSelectionHandler get() {
        // The scope is fetched on every call and a new handler is constructed each time. Nothing
        // is cached in this factory.
        return newInstance(this.coroutineScopeProvider.get());
    }

    public static ApplicationSelectionHandler_Factory create(Provider<CoroutineScope> provider) {
        return new ApplicationSelectionHandler_Factory(provider);
    }

    public static ApplicationSelectionHandler newInstance(CoroutineScope coroutineScope) {
        return new ApplicationSelectionHandler(coroutineScope);
    }
}
