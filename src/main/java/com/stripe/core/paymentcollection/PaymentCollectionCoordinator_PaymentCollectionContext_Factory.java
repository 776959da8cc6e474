/*
 * Builds PaymentCollectionCoordinator.PaymentCollectionContext objects from three values supplied
 * by the caller at creation time, a listener, an amount and a transaction type. A fourth value, a
 * PaymentCollectionStateMachine, comes from a stored provider. Unlike the other factories, it does
 * not implement Dagger's Factory, because its get() needs the caller's arguments. The Impl class
 * in this package adapts it to the context's Factory interface.
 */
package com.stripe.core.paymentcollection;

import com.stripe.core.currency.Amount;
import com.stripe.core.hardware.paymentcollection.TransactionType;

import inject.Provider;

public final class PaymentCollectionCoordinator_PaymentCollectionContext_Factory {
    private final Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider;

    public PaymentCollectionCoordinator_PaymentCollectionContext_Factory(Provider<PaymentCollectionStateMachine> provider) {
        this.paymentCollectionStateMachineProvider = provider;
    }

    public PaymentCollectionCoordinator.PaymentCollectionContext get(PaymentCollectionListener paymentCollectionListener, Amount amount, TransactionType transactionType) {
        // The state machine is fetched from the provider on every call. Each context therefore
        // receives whatever that provider yields then, which with an unscoped binding is a
        // separate machine per context.
        return newInstance(paymentCollectionListener, amount, transactionType, this.paymentCollectionStateMachineProvider.get());
    }

    public static PaymentCollectionCoordinator_PaymentCollectionContext_Factory create(Provider<PaymentCollectionStateMachine> provider) {
        return new PaymentCollectionCoordinator_PaymentCollectionContext_Factory(provider);
    }

    /**
     * Passes the caller's three values first and the provided state machine last, matching the
     * context constructor's parameter order.
     */
    public static PaymentCollectionCoordinator.PaymentCollectionContext newInstance(PaymentCollectionListener paymentCollectionListener, Amount amount, TransactionType transactionType, PaymentCollectionStateMachine paymentCollectionStateMachine) {
        return new PaymentCollectionCoordinator.PaymentCollectionContext(paymentCollectionListener, amount, transactionType, paymentCollectionStateMachine);
    }
}
