/*
 * Supplies DisplayCartPreCollectionHandler objects to Dagger. Each is constructed with a
 * CoroutineScope obtained from the held provider only when get() is invoked.
 */
package com.stripe.core.paymentcollection;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class DisplayCartPreCollectionHandler_Factory implements Factory<DisplayCartPreCollectionHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public DisplayCartPreCollectionHandler_Factory(Provider<CoroutineScope> provider) {
        this.coroutineScopeProvider = provider;
    }

    @Override // inject.Provider
    public DisplayCartPreCollectionHandler get() {
        // Builds a new handler on each call. The scope comes from the provider at that moment, so
        // sharing depends on the provider's binding.
        return newInstance(this.coroutineScopeProvider.get());
    }

    public static DisplayCartPreCollectionHandler_Factory create(Provider<CoroutineScope> provider) {
        return new DisplayCartPreCollectionHandler_Factory(provider);
    }

    public static DisplayCartPreCollectionHandler newInstance(CoroutineScope coroutineScope) {
        return new DisplayCartPreCollectionHandler(coroutineScope);
    }
}
