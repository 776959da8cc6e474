/*
 * Gives Dagger CollectionCompleteHandler objects, each built from a CoroutineScope pulled from the
 * held provider when get() runs.
 */
package com.stripe.core.paymentcollection;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class CollectionCompleteHandler_Factory implements Factory<CollectionCompleteHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public CollectionCompleteHandler_Factory(Provider<CoroutineScope> provider) {
        this.coroutineScopeProvider = provider;
    }

    @Override // inject.Provider
    public CollectionCompleteHandler get() {
        // No instance is kept, so repeated calls return different handlers, each built with
        // whatever the scope provider yields at that moment.
        return newInstance(this.coroutineScopeProvider.get());
    }

    public static CollectionCompleteHandler_Factory create(Provider<CoroutineScope> provider) {
        return new CollectionCompleteHandler_Factory(provider);
    }

    public static CollectionCompleteHandler newInstance(CoroutineScope coroutineScope) {
        return new CollectionCompleteHandler(coroutineScope);
    }
}
