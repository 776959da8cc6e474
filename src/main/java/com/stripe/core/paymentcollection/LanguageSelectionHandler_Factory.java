/*
 * Supplies LanguageSelectionHandler objects to Dagger. Each is built with a CoroutineScope fetched
 * from the held provider at the time get() is called.
 */
package com.stripe.core.paymentcollection;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class LanguageSelectionHandler_Factory implements Factory<LanguageSelectionHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public LanguageSelectionHandler_Factory(Provider<CoroutineScope> provider) {
        this.coroutineScopeProvider = provider;
    }

    @Override // inject.Provider
    public LanguageSelectionHandler get() {
        // A new handler is constructed on every call. The factory keeps no reference to handlers
        // it has already returned.
        return newInstance(this.coroutineScopeProvider.get());
    }

    public static LanguageSelectionHandler_Factory create(Provider<CoroutineScope> provider) {
        return new LanguageSelectionHandler_Factory(provider);
    }

    public static LanguageSelectionHandler newInstance(CoroutineScope coroutineScope) {
        return new LanguageSelectionHandler(coroutineScope);
    }
}
