/*
 * Supplies ManualEntryHandler objects to Dagger from two stored providers, a CoroutineScope
 * provider and a ManualEntryStateMachine provider. get() reads both providers at call time and
 * passes the results to newInstance.
 */
package com.stripe.core.paymentcollection;

import com.stripe.core.paymentcollection.manualentry.ManualEntryStateMachine;

import coroutines.CoroutineScope;

import inject.Provider;

import dagger.Factory;

public final class ManualEntryHandler_Factory implements Factory<ManualEntryHandler> {
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<ManualEntryStateMachine> manualEntryStateMachineProvider;

    public ManualEntryHandler_Factory(Provider<CoroutineScope> coroutineScopeProvider, Provider<ManualEntryStateMachine> manualEntryStateMachineProvider) {
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.manualEntryStateMachineProvider = manualEntryStateMachineProvider;
    }

    @Override // inject.Provider
    public ManualEntryHandler get() {
        // The scope is fetched before the state machine, in the same order as the constructor
        // parameters. Each call yields a new handler. Whether handlers share one state machine
        // depends on how that provider is bound.
        return newInstance(this.coroutineScopeProvider.get(), this.manualEntryStateMachineProvider.get());
    }

    public static ManualEntryHandler_Factory create(Provider<CoroutineScope> coroutineScopeProvider, Provider<ManualEntryStateMachine> manualEntryStateMachineProvider) {
        return new ManualEntryHandler_Factory(coroutineScopeProvider, manualEntryStateMachineProvider);
    }

    /**
     * Skips the providers entirely, so callers that already hold both dependencies can build a
     * handler directly.
     */
    public static ManualEntryHandler newInstance(CoroutineScope coroutineScope, ManualEntryStateMachine manualEntryStateMachine) {
        return new ManualEntryHandler(coroutineScope, manualEntryStateMachine);
    }
}
