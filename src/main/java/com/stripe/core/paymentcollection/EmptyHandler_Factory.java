/*
 * Creates EmptyHandler objects for Dagger, each taking a CoroutineScope drawn from the stored
 * provider when get() runs.
 */
package com.stripe.core.paymentcollection;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class EmptyHandler_Factory implements Factory<EmptyHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public EmptyHandler_Factory(Provider<CoroutineScope> provider) {
        this.coroutineScopeProvider = provider;
    }

    @Override // inject.Provider
    public EmptyHandler get() {
        // A new EmptyHandler is returned for every call. This factory holds no instance between
        // calls.
        return newInstance(this.coroutineScopeProvider.get());
    }

    public static EmptyHandler_Factory create(Provider<CoroutineScope> provider) {
        return new EmptyHandler_Factory(provider);
    }

    public static EmptyHandler newInstance(CoroutineScope coroutineScope) {
        return new EmptyHandler(coroutineScope);
    }
}
