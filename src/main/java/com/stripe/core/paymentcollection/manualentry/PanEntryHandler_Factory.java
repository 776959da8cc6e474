/*
 * Hands PanEntryHandler instances to Dagger. Each time a handler is requested it resolves the
 * PaymentCollectionEventDelegate from its provider and passes it to the handler's constructor.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PanEntryHandler_Factory implements Factory<PanEntryHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public PanEntryHandler_Factory(Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public PanEntryHandler get() {
    // A new handler is returned on every call, and the manual entry state machine factory receives
    // its PanEntryHandler through a provider of this type.
    return newInstance(eventDelegateProvider.get());
  }

  public static PanEntryHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new PanEntryHandler_Factory(eventDelegateProvider);
  }

  public static PanEntryHandler newInstance(PaymentCollectionEventDelegate eventDelegate) {
    return new PanEntryHandler(eventDelegate);
  }
}
