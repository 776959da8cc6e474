/*
 * Builds OnlineAuthorizationHandler objects for Dagger. Each one takes a CoroutineScope from the
 * stored provider when get() runs.
 */
package com.stripe.core.paymentcollection;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class OnlineAuthorizationHandler_Factory implements Factory<OnlineAuthorizationHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public OnlineAuthorizationHandler_Factory(Provider<CoroutineScope> provider) {
        this.coroutineScopeProvider = provider;
    }

    @Override // inject.Provider
    public OnlineAuthorizationHandler get() {
        // Each call constructs a new handler. The scope comes from the provider on that call, so
        // any sharing is decided by the provider.
        return newInstance(this.coroutineScopeProvider.get());
    }

    public static OnlineAuthorizationHandler_Factory create(Provider<CoroutineScope> provider) {
        return new OnlineAuthorizationHandler_Factory(provider);
    }

    public static OnlineAuthorizationHandler newInstance(CoroutineScope coroutineScope) {
        return new OnlineAuthorizationHandler(coroutineScope);
    }
}
