/*
 * Supplies DisplayCartPostCollectionHandler objects to Dagger. Each is constructed with a
 * CoroutineScope that is read from the stored provider at request time.
 */
package com.stripe.core.paymentcollection;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class DisplayCartPostCollectionHandler_Factory implements Factory<DisplayCartPostCollectionHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public DisplayCartPostCollectionHandler_Factory(Provider<CoroutineScope> provider) {
        this.coroutineScopeProvider = provider;
    }

    @Override // inject.Provider
    public DisplayCartPostCollectionHandler get() {
        // Every call builds a fresh handler rather than returning a cached one. The scope passed
        // in is whatever the provider returns on this call.
        return newInstance(this.coroutineScopeProvider.get());
    }

    public static DisplayCartPostCollectionHandler_Factory create(Provider<CoroutineScope> provider) {
        return new DisplayCartPostCollectionHandler_Factory(provider);
    }

    public static DisplayCartPostCollectionHandler newInstance(CoroutineScope coroutineScope) {
        return new DisplayCartPostCollectionHandler(coroutineScope);
    }
}
