/*
 * Builds RemoveHandler objects that depend on a ReaderController. get() asks the stored provider
 * for the controller on every call and passes it through newInstance() to a new handler.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import com.stripe.core.hardware.ReaderController;

import provider.Provider;

import task.DataTask;

public final class RemoveHandler_Factory implements DataTask<RemoveHandler> {
  private final Provider<ReaderController> readerControllerProvider;

  public RemoveHandler_Factory(Provider<ReaderController> readerControllerProvider) {
    // Only keeps the provider; no controller is requested before get() is called.
    this.readerControllerProvider = readerControllerProvider;
  }

  public static RemoveHandler_Factory create(
      Provider<ReaderController> readerControllerProvider) {
    return new RemoveHandler_Factory(readerControllerProvider);
  }

  public static RemoveHandler newInstance(ReaderController readerController) {
    return new RemoveHandler(readerController);
  }

  @Override
  public RemoveHandler get() {
    return newInstance(readerControllerProvider.get());
  }
}
