/*
 * Supplies OnlineConfirmationHandler objects to Dagger, each built with a CoroutineScope taken
 * from the stored provider at request time.
 */
package com.stripe.core.paymentcollection;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class OnlineConfirmationHandler_Factory implements Factory<OnlineConfirmationHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public OnlineConfirmationHandler_Factory(Provider<CoroutineScope> provider) {
        this.coroutineScopeProvider = provider;
    }

    @Override // inject.Provider
    public OnlineConfirmationHandler get() {
        // Every call makes a new handler. The scope it receives is whatever the provider returns
        // on that call, and this factory keeps no state besides the provider.
        return newInstance(this.coroutineScopeProvider.get());
    }

    public static OnlineConfirmationHandler_Factory create(Provider<CoroutineScope> provider) {
        return new OnlineConfirmationHandler_Factory(provider);
    }

    public static OnlineConfirmationHandler newInstance(CoroutineScope coroutineScope) {
        return new OnlineConfirmationHandler(coroutineScope);
    }
}
