/*
 * Builds CollectionHandler objects for Dagger from a CoroutineScope provider. The provider is
 * stored and queried only inside get().
 */
package com.stripe.core.paymentcollection;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class CollectionHandler_Factory implements Factory<CollectionHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public CollectionHandler_Factory(Provider<CoroutineScope> provider) {
        this.coroutineScopeProvider = provider;
    }

    @Override // inject.Provider
    public CollectionHandler get() {
        // A new handler is made per call. Any scope sharing between handlers comes from the
        // provider's binding, not from this class.
        return newInstance(this.coroutineScopeProvider.get());
    }

    public static CollectionHandler_Factory create(Provider<CoroutineScope> provider) {
        return new CollectionHandler_Factory(provider);
    }

    public static CollectionHandler newInstance(CoroutineScope coroutineScope) {
        return new CollectionHandler(coroutineScope);
    }
}
