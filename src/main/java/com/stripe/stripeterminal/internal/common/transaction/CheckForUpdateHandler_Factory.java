/*
 * Creates CheckForUpdateHandler objects from a single provider of
 * ReaderConfigurationUpdateController. get() resolves that provider and passes the controller
 * through newInstance() to the handler's constructor, so every call produces a new handler.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController;

import provider.Provider;

import task.DataTask;

public final class CheckForUpdateHandler_Factory implements DataTask<CheckForUpdateHandler> {
  private final Provider<ReaderConfigurationUpdateController> readerConfigurationUpdateControllerProvider;

  public CheckForUpdateHandler_Factory(
      Provider<ReaderConfigurationUpdateController> readerConfigurationUpdateControllerProvider) {
    // Keeps the provider unresolved; the configuration update controller is requested only when
    // get() is called.
    this.readerConfigurationUpdateControllerProvider = readerConfigurationUpdateControllerProvider;
  }

  public static CheckForUpdateHandler_Factory create(
      Provider<ReaderConfigurationUpdateController> readerConfigurationUpdateControllerProvider) {
    return new CheckForUpdateHandler_Factory(readerConfigurationUpdateControllerProvider);
  }

  /**
   * Lets a caller that already holds the controller build a handler directly, without going
   * through a provider.
   */
  public static CheckForUpdateHandler newInstance(
      ReaderConfigurationUpdateController readerConfigurationUpdateController) {
    return new CheckForUpdateHandler(readerConfigurationUpdateController);
  }

  @Override
  public CheckForUpdateHandler get() {
    return newInstance(readerConfigurationUpdateControllerProvider.get());
  }
}
