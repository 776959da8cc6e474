/*
 * Exposes the CoroutineDispatcher from PaymentCollectionModule to Dagger through a stateless
 * factory kept as one shared instance. Every lookup goes back to the module method and rejects a
 * null result.
 */
package com.stripe.core.paymentcollection.dagger;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentCollectionModule_ProvidePaymentCollectionDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providePaymentCollectionDispatcher();
  }

  public static PaymentCollectionModule_ProvidePaymentCollectionDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providePaymentCollectionDispatcher() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this path never hands out a null dispatcher.
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.providePaymentCollectionDispatcher());
  }

  /**
   * The holder class delays creating the single factory until create() first touches it, and
   * relies on the JVM's class initialization to construct it only once.
   */
  private static final class InstanceHolder {
    private static final PaymentCollectionModule_ProvidePaymentCollectionDispatcherFactory INSTANCE = new PaymentCollectionModule_ProvidePaymentCollectionDispatcherFactory();
  }
}
