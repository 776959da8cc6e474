/*
 * Adapts the context factory to the PaymentCollectionCoordinator.PaymentCollectionContext.Factory
 * interface. Its create method forwards the listener, amount and transaction type to the
 * delegate's get(). The static create wraps a new adapter in a Dagger InstanceFactory so it can be
 * injected wherever a Provider of that interface is expected, for example by the coordinator
 * factory.
 */
package com.stripe.core.paymentcollection;

import com.stripe.core.currency.Amount;
import com.stripe.core.hardware.paymentcollection.TransactionType;

import inject.Provider;

import dagger.InstanceFactory;

public final class PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl implements PaymentCollectionCoordinator.PaymentCollectionContext.Factory {
    private final PaymentCollectionCoordinator_PaymentCollectionContext_Factory delegateFactory;

    /**
     * The constructor is package-private, so code outside this package obtains the adapter only
     * through the static create method.
     */
    PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl(PaymentCollectionCoordinator_PaymentCollectionContext_Factory paymentCollectionCoordinator_PaymentCollectionContext_Factory) {
        this.delegateFactory = paymentCollectionCoordinator_PaymentCollectionContext_Factory;
    }

    @Override // com.stripe.core.paymentcollection.PaymentCollectionCoordinator.PaymentCollectionContext.Factory
    public PaymentCollectionCoordinator.PaymentCollectionContext create(PaymentCollectionListener paymentCollectionListener, Amount amount, TransactionType transactionType) {
        // Forwards the three arguments unchanged. The delegate then adds a state machine from its
        // own provider and builds the context.
        return this.delegateFactory.get(paymentCollectionListener, amount, transactionType);
    }

    public static Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> create(PaymentCollectionCoordinator_PaymentCollectionContext_Factory paymentCollectionCoordinator_PaymentCollectionContext_Factory) {
        // InstanceFactory holds the single adapter built here, so every get() on the returned
        // provider yields that same adapter. New contexts are still created on each call to its
        // create method.
        return InstanceFactory.create(new PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl(paymentCollectionCoordinator_PaymentCollectionContext_Factory));
    }
}
