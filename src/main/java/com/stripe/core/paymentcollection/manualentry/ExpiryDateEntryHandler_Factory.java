/*
 * Creates ExpiryDateEntryHandler objects for Dagger by pairing each with an event delegate
 * obtained from a stored provider on request. create() and the public constructor both just record
 * that provider.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExpiryDateEntryHandler_Factory implements Factory<ExpiryDateEntryHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public ExpiryDateEntryHandler_Factory(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public ExpiryDateEntryHandler get() {
    // The delegate is fetched first and the handler constructed second, so an exception from the
    // provider stops the call before any handler exists.
    return newInstance(eventDelegateProvider.get());
  }

  public static ExpiryDateEntryHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new ExpiryDateEntryHandler_Factory(eventDelegateProvider);
  }

  public static ExpiryDateEntryHandler newInstance(PaymentCollectionEventDelegate eventDelegate) {
    return new ExpiryDateEntryHandler(eventDelegate);
  }
}
