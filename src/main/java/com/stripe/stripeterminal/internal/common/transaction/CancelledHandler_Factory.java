/*
 * Builds CancelledHandler objects from three providers: a discovery controller, a reader
 * controller and an update installer. The constructor only stores the providers. Each get() call
 * reads every provider once and passes the three values to newInstance(), which forwards them to
 * the handler's constructor.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import com.stripe.core.hardware.DiscoveryController;
import com.stripe.core.hardware.ReaderController;
import com.stripe.core.readerupdate.UpdateInstaller;

import provider.Provider;

import task.DataTask;

public final class CancelledHandler_Factory implements DataTask<CancelledHandler> {
  private final Provider<DiscoveryController> discoveryControllerProvider;

  private final Provider<ReaderController> readerControllerProvider;

  private final Provider<UpdateInstaller> updateInstallerProvider;

  /**
   * Stores the providers unresolved, so none of the three dependencies is requested before get()
   * runs.
   */
  public CancelledHandler_Factory(Provider<DiscoveryController> discoveryControllerProvider,
      Provider<ReaderController> readerControllerProvider,
      Provider<UpdateInstaller> updateInstallerProvider) {
    this.discoveryControllerProvider = discoveryControllerProvider;
    this.readerControllerProvider = readerControllerProvider;
    this.updateInstallerProvider = updateInstallerProvider;
  }

  /**
   * Static counterpart of the constructor that returns a new factory per call, with no caching.
   */
  public static CancelledHandler_Factory create(
      Provider<DiscoveryController> discoveryControllerProvider,
      Provider<ReaderController> readerControllerProvider,
      Provider<UpdateInstaller> updateInstallerProvider) {
    return new CancelledHandler_Factory(discoveryControllerProvider, readerControllerProvider, updateInstallerProvider);
  }

  /**
   * Arguments are forwarded by position, so their order must match CancelledHandler's constructor:
   * discovery, reader, then installer.
   */
  public static CancelledHandler newInstance(DiscoveryController discoveryController,
      ReaderController readerController, UpdateInstaller updateInstaller) {
    return new CancelledHandler(discoveryController, readerController, updateInstaller);
  }

  @Override
  public CancelledHandler get() {
    // Providers are read left to right; if one throws, the rest are skipped. Each call yields a
    // separate handler.
    return newInstance(discoveryControllerProvider.get(), readerControllerProvider.get(), updateInstallerProvider.get());
  }
}
