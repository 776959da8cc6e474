/*
 * Lets Dagger create CvvEntryHandler instances. The factory holds only a provider for the event
 * delegate, and each get() becomes one provider lookup plus one constructor call.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CvvEntryHandler_Factory implements Factory<CvvEntryHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public CvvEntryHandler_Factory(Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public CvvEntryHandler get() {
    return newInstance(eventDelegateProvider.get());
  }

  /**
   * Only stores the provider and resolves nothing until get(), so building the factory never calls
   * the provider.
   */
  public static CvvEntryHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new CvvEntryHandler_Factory(eventDelegateProvider);
  }

  public static CvvEntryHandler newInstance(PaymentCollectionEventDelegate eventDelegate) {
    return new CvvEntryHandler(eventDelegate);
  }
}
