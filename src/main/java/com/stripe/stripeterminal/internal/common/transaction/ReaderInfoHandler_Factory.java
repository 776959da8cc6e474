/*
 * Creates ReaderInfoHandler objects from a ReaderController provider. Each get() call resolves the
 * provider and builds a new handler through newInstance() with that controller.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import com.stripe.core.hardware.ReaderController;

import provider.Provider;

import task.DataTask;

public final class ReaderInfoHandler_Factory implements DataTask<ReaderInfoHandler> {
  private final Provider<ReaderController> readerControllerProvider;

  public ReaderInfoHandler_Factory(Provider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  public static ReaderInfoHandler_Factory create(
      Provider<ReaderController> readerControllerProvider) {
    return new ReaderInfoHandler_Factory(readerControllerProvider);
  }

  /**
   * Direct construction path for callers that already hold a ReaderController, used by get() after
   * resolving its provider.
   */
  public static ReaderInfoHandler newInstance(ReaderController readerController) {
    return new ReaderInfoHandler(readerController);
  }

  @Override
  public ReaderInfoHandler get() {
    return newInstance(readerControllerProvider.get());
  }
}
