/*
 * Provides OnlineAuthorizationMagStripeHandler objects to Dagger. Each is constructed with a
 * CoroutineScope read from the held provider when an instance is requested.
 */
package com.stripe.core.paymentcollection;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class OnlineAuthorizationMagStripeHandler_Factory implements Factory<OnlineAuthorizationMagStripeHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public OnlineAuthorizationMagStripeHandler_Factory(Provider<CoroutineScope> provider) {
        this.coroutineScopeProvider = provider;
    }

    @Override // inject.Provider
    public OnlineAuthorizationMagStripeHandler get() {
        // A new handler is created on every call. The factory never caches one, and the scope
        // comes from whatever the provider binding returns.
        return newInstance(this.coroutineScopeProvider.get());
    }

    public static OnlineAuthorizationMagStripeHandler_Factory create(Provider<CoroutineScope> provider) {
        return new OnlineAuthorizationMagStripeHandler_Factory(provider);
    }

    public static OnlineAuthorizationMagStripeHandler newInstance(CoroutineScope coroutineScope) {
        return new OnlineAuthorizationMagStripeHandler(coroutineScope);
    }
}
