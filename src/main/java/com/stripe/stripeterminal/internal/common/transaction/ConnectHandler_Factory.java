/*
 * Creates ConnectHandler objects from a ReaderController provider. get() fetches the controller on
 * each call and builds a new handler with it through newInstance().
 */
package com.stripe.stripeterminal.internal.common.transaction;

import com.stripe.core.hardware.ReaderController;

import provider.Provider;

import task.DataTask;

public final class ConnectHandler_Factory implements DataTask<ConnectHandler> {
  private final Provider<ReaderController> readerControllerProvider;

  public ConnectHandler_Factory(Provider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  public static ConnectHandler_Factory create(
      Provider<ReaderController> readerControllerProvider) {
    return new ConnectHandler_Factory(readerControllerProvider);
  }

  /**
   * Direct construction path for callers that already have a ReaderController and need no
   * provider.
   */
  public static ConnectHandler newInstance(ReaderController readerController) {
    return new ConnectHandler(readerController);
  }

  @Override
  public ConnectHandler get() {
    return newInstance(readerControllerProvider.get());
  }
}
