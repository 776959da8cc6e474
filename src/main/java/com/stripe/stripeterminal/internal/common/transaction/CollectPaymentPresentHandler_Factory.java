/*
 * Creates CollectPaymentPresentHandler objects that depend only on a ReaderController. The
 * provider is stored at construction, and each get() call resolves it and passes the controller
 * through newInstance() to a new handler.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import com.stripe.core.hardware.ReaderController;

import provider.Provider;

import task.DataTask;

public final class CollectPaymentPresentHandler_Factory implements DataTask<CollectPaymentPresentHandler> {
  private final Provider<ReaderController> readerControllerProvider;

  public CollectPaymentPresentHandler_Factory(
      Provider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  public static CollectPaymentPresentHandler_Factory create(
      Provider<ReaderController> readerControllerProvider) {
    return new CollectPaymentPresentHandler_Factory(readerControllerProvider);
  }

  public static CollectPaymentPresentHandler newInstance(ReaderController readerController) {
    return new CollectPaymentPresentHandler(readerController);
  }

  @Override
  public CollectPaymentPresentHandler get() {
    // The provider is read anew on every call, so no handler or controller is cached by this
    // factory.
    return newInstance(readerControllerProvider.get());
  }
}
