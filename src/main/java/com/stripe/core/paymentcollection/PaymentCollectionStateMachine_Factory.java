/*
 * Builds PaymentCollectionStateMachine objects for Dagger from five stored providers: an event
 * delegate, event loggers, a coroutine dispatcher, a Boolean flag for mail-order and
 * telephone-order (MOTO) transactions, and a ManualEntryStateMachine. get() reads each provider
 * when called and passes the values to newInstance, which calls the state machine's constructor in
 * the same order. The context factory in this package receives this factory's results through its
 * own provider, one state machine per created context when the binding is unscoped.
 */
package com.stripe.core.paymentcollection;

import com.stripe.core.paymentcollection.manualentry.ManualEntryStateMachine;
import com.stripe.core.paymentcollection.metrics.EventLoggers;

import coroutines.CoroutineDispatcher;

import inject.Provider;

import dagger.Factory;

public final class PaymentCollectionStateMachine_Factory implements Factory<PaymentCollectionStateMachine> {
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;
    private final Provider<EventLoggers> eventLoggersProvider;
    private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;
    private final Provider<ManualEntryStateMachine> manualEntryStateMachineProvider;
    /**
     * The MOTO flag is injected as a Provider of the boxed Boolean type and converted to a
     * primitive only inside get().
     */
    private final Provider<Boolean> motoTransactionsEnabledProvider;

    /**
     * Parameter order is event delegate, loggers, dispatcher, MOTO flag, manual-entry machine.
     * get(), create and newInstance use this same order, which differs from field declaration
     * order, so a change to one must be applied to all.
     */
    public PaymentCollectionStateMachine_Factory(Provider<PaymentCollectionEventDelegate> eventDelegateProvider, Provider<EventLoggers> eventLoggersProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<Boolean> motoTransactionsEnabledProvider, Provider<ManualEntryStateMachine> manualEntryStateMachineProvider) {
        this.eventDelegateProvider = eventDelegateProvider;
        this.eventLoggersProvider = eventLoggersProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
        this.motoTransactionsEnabledProvider = motoTransactionsEnabledProvider;
        this.manualEntryStateMachineProvider = manualEntryStateMachineProvider;
    }

    @Override // inject.Provider
    public PaymentCollectionStateMachine get() {
        // booleanValue() unboxes the flag, so a provider returning null would throw a
        // NullPointerException here before the state machine is built. The flag is read once per
        // call and fixed for that machine's lifetime as far as this factory is concerned.
        return newInstance(this.eventDelegateProvider.get(), this.eventLoggersProvider.get(), this.coroutineDispatcherProvider.get(), this.motoTransactionsEnabledProvider.get().booleanValue(), this.manualEntryStateMachineProvider.get());
    }

    public static PaymentCollectionStateMachine_Factory create(Provider<PaymentCollectionEventDelegate> eventDelegateProvider, Provider<EventLoggers> eventLoggersProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<Boolean> motoTransactionsEnabledProvider, Provider<ManualEntryStateMachine> manualEntryStateMachineProvider) {
        return new PaymentCollectionStateMachine_Factory(eventDelegateProvider, eventLoggersProvider, coroutineDispatcherProvider, motoTransactionsEnabledProvider, manualEntryStateMachineProvider);
    }

    /**
     * Takes a primitive boolean for the MOTO flag, so callers bypassing the providers must supply
     * a definite true or false.
     */
    public static PaymentCollectionStateMachine newInstance(PaymentCollectionEventDelegate paymentCollectionEventDelegate, EventLoggers eventLoggers, CoroutineDispatcher coroutineDispatcher, boolean motoTransactionsEnabled, ManualEntryStateMachine manualEntryStateMachine) {
        return new PaymentCollectionStateMachine(paymentCollectionEventDelegate, eventLoggers, coroutineDispatcher, motoTransactionsEnabled, manualEntryStateMachine);
    }
}
