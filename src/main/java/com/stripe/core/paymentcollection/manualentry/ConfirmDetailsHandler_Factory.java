/*
 * Builds ConfirmDetailsHandler objects for Dagger from a stored provider of
 * PaymentCollectionEventDelegate, putting off the delegate lookup until an instance is requested.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfirmDetailsHandler_Factory implements Factory<ConfirmDetailsHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public ConfirmDetailsHandler_Factory(Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public ConfirmDetailsHandler get() {
    // Resolves the delegate and forwards it to newInstance, keeping one construction path for both
    // the provider route and direct calls with a known delegate.
    return newInstance(eventDelegateProvider.get());
  }

  public static ConfirmDetailsHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new ConfirmDetailsHandler_Factory(eventDelegateProvider);
  }

  public static ConfirmDetailsHandler newInstance(PaymentCollectionEventDelegate eventDelegate) {
    return new ConfirmDetailsHandler(eventDelegate);
  }
}
