/*
 * Builds PaymentCompleteHandler objects around a ReaderStatusListener. get() resolves the stored
 * provider on each call and passes the listener through newInstance() to a new handler.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import com.stripe.core.hardware.status.ReaderStatusListener;

import provider.Provider;

import task.DataTask;

public final class PaymentCompleteHandler_Factory implements DataTask<PaymentCompleteHandler> {
  private final Provider<ReaderStatusListener> statusListenerProvider;

  public PaymentCompleteHandler_Factory(Provider<ReaderStatusListener> statusListenerProvider) {
    this.statusListenerProvider = statusListenerProvider;
  }

  public static PaymentCompleteHandler_Factory create(
      Provider<ReaderStatusListener> statusListenerProvider) {
    return new PaymentCompleteHandler_Factory(statusListenerProvider);
  }

  /**
   * Lets a caller that already holds a ReaderStatusListener create a handler without a provider;
   * get() also ends up here.
   */
  public static PaymentCompleteHandler newInstance(ReaderStatusListener statusListener) {
    return new PaymentCompleteHandler(statusListener);
  }

  @Override
  public PaymentCompleteHandler get() {
    return newInstance(statusListenerProvider.get());
  }
}
