/*
 * Supplies ConfigureReaderHandler instances to Dagger. Each is built around a
 * PaymentCollectionEventDelegate taken from an injected provider when get() is called, and the
 * state machine factory in this package takes a provider of these handlers as one of its inputs.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigureReaderHandler_Factory implements Factory<ConfigureReaderHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public ConfigureReaderHandler_Factory(Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public ConfigureReaderHandler get() {
    // The delegate is fetched on each call, so whether several handlers share one delegate depends
    // on how that provider is bound.
    return newInstance(eventDelegateProvider.get());
  }

  public static ConfigureReaderHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new ConfigureReaderHandler_Factory(eventDelegateProvider);
  }

  public static ConfigureReaderHandler newInstance(PaymentCollectionEventDelegate eventDelegate) {
    return new ConfigureReaderHandler(eventDelegate);
  }
}
