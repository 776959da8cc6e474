/*
 * Builds CollectHandler objects around a ReaderController. get() asks the stored provider for a
 * controller on each call and wraps it through newInstance() in a new handler.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import com.stripe.core.hardware.ReaderController;

import provider.Provider;

import task.DataTask;

public final class CollectHandler_Factory implements DataTask<CollectHandler> {
  private final Provider<ReaderController> readerControllerProvider;

  public CollectHandler_Factory(Provider<ReaderController> readerControllerProvider) {
    this.readerControllerProvider = readerControllerProvider;
  }

  public static CollectHandler_Factory create(
      Provider<ReaderController> readerControllerProvider) {
    return new CollectHandler_Factory(readerControllerProvider);
  }

  /**
   * Can be called directly when a ReaderController is already at hand, bypassing the provider.
   */
  public static CollectHandler newInstance(ReaderController readerController) {
    return new CollectHandler(readerController);
  }

  @Override
  public CollectHandler get() {
    return newInstance(readerControllerProvider.get());
  }
}
