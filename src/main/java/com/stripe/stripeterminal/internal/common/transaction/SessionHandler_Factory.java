/*
 * Produces SessionHandler objects around a ReaderController. On each get() call the stored
 * provider is resolved, and newInstance() builds a new handler with the result.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import com.stripe.core.hardware.ReaderController;

import provider.Provider;

import task.DataTask;

public final class SessionHandler_Factory implements DataTask<SessionHandler> {
  private final Provider<ReaderController> readerControllerProvider;

  public SessionHandler_Factory(Provider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  public static SessionHandler_Factory create(
      Provider<ReaderController> readerControllerProvider) {
    return new SessionHandler_Factory(readerControllerProvider);
  }

  public static SessionHandler newInstance(ReaderController readerController) {
    return new SessionHandler(readerController);
  }

  @Override
  public SessionHandler get() {
    // No handler is kept between calls; each call resolves the provider again and returns a
    // distinct SessionHandler.
    return newInstance(readerControllerProvider.get());
  }
}
