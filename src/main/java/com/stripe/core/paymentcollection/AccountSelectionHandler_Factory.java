/*
 * Supplies AccountSelectionHandler objects to Dagger. Each one is built around a CoroutineScope
 * that is taken from the stored provider when get() runs, not when the factory is created.
 */
package com.stripe.core.paymentcollection;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class AccountSelectionHandler_Factory implements Factory<AccountSelectionHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public AccountSelectionHandler_Factory(Provider<CoroutineScope> provider) {
        this.coroutineScopeProvider = provider;
    }

    @Override // inject.Provider
    public AccountSelectionHandler get() {
        // Each call makes a new handler. Whether handlers share one scope depends on how the
        // provider is bound.
        return newInstance(this.coroutineScopeProvider.get());
    }

    public static AccountSelectionHandler_Factory create(Provider<CoroutineScope> provider) {
        return new AccountSelectionHandler_Factory(provider);
    }

    public static AccountSelectionHandler newInstance(CoroutineScope coroutineScope) {
        return new AccountSelectionHandler(coroutineScope);
    }
}
