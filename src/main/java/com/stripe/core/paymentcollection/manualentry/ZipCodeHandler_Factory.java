/*
 * Builds ZipCodeHandler objects for Dagger around a PaymentCollectionEventDelegate fetched from
 * the stored provider on request, following the same pattern as the other manual entry handler
 * factories in this package.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ZipCodeHandler_Factory implements Factory<ZipCodeHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public ZipCodeHandler_Factory(Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public ZipCodeHandler get() {
    return newInstance(eventDelegateProvider.get());
  }

  /**
   * This static wiring entry only records the provider, so a null provider is not caught here and
   * fails only once get() calls it.
   */
  public static ZipCodeHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new ZipCodeHandler_Factory(eventDelegateProvider);
  }

  public static ZipCodeHandler newInstance(PaymentCollectionEventDelegate eventDelegate) {
    return new ZipCodeHandler(eventDelegate);
  }
}
