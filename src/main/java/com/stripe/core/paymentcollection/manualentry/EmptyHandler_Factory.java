/*
 * Provides EmptyHandler instances to Dagger, constructing each with a
 * PaymentCollectionEventDelegate taken from the injected provider at the time of the request.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EmptyHandler_Factory implements Factory<EmptyHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public EmptyHandler_Factory(Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public EmptyHandler get() {
    // A new EmptyHandler is made on each call, so any sharing of one handler has to come from the
    // binding that wraps this factory.
    return newInstance(eventDelegateProvider.get());
  }

  public static EmptyHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new EmptyHandler_Factory(eventDelegateProvider);
  }

  public static EmptyHandler newInstance(PaymentCollectionEventDelegate eventDelegate) {
    return new EmptyHandler(eventDelegate);
  }
}
