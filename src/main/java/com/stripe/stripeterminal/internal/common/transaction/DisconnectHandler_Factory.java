/*
 * Builds DisconnectHandler objects that need a single ReaderController. Each get() call resolves
 * the stored provider and passes the controller through newInstance() to a newly constructed
 * handler.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import com.stripe.core.hardware.ReaderController;

import provider.Provider;

import task.DataTask;

public final class DisconnectHandler_Factory implements DataTask<DisconnectHandler> {
  private final Provider<ReaderController> readerControllerProvider;

  public DisconnectHandler_Factory(Provider<ReaderController> readerControllerProvider) {
    // Only stores the provider; the reader controller is not requested until get() runs.
    this.readerControllerProvider = readerControllerProvider;
  }

  public static DisconnectHandler_Factory create(
      Provider<ReaderController> readerControllerProvider) {
    return new DisconnectHandler_Factory(readerControllerProvider);
  }

  public static DisconnectHandler newInstance(ReaderController readerController) {
    return new DisconnectHandler(readerController);
  }

  @Override
  public DisconnectHandler get() {
    return newInstance(readerControllerProvider.get());
  }
}
