/*
 * Supplies FinishedHandler instances to Dagger, each built from the PaymentCollectionEventDelegate
 * that the stored provider returns when get() runs.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FinishedHandler_Factory implements Factory<FinishedHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public FinishedHandler_Factory(Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public FinishedHandler get() {
    return newInstance(eventDelegateProvider.get());
  }

  public static FinishedHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new FinishedHandler_Factory(eventDelegateProvider);
  }

  /**
   * Usable without a provider when the delegate is already known. get() calls this method, so both
   * routes build the handler the same way.
   */
  public static FinishedHandler newInstance(PaymentCollectionEventDelegate eventDelegate) {
    return new FinishedHandler(eventDelegate);
  }
}
