/*
 * Creates InstallUpdatesHandler objects that depend on an UpdateInstaller. get() resolves the
 * stored provider on every call and wraps the installer through newInstance() in a new handler.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import com.stripe.core.readerupdate.UpdateInstaller;

import provider.Provider;

import task.DataTask;

public final class InstallUpdatesHandler_Factory implements DataTask<InstallUpdatesHandler> {
  private final Provider<UpdateInstaller> updateInstallerProvider;

  public InstallUpdatesHandler_Factory(Provider<UpdateInstaller> updateInstallerProvider) {
    // The provider is kept unresolved until get(), so creating this factory requests no installer.
    this.updateInstallerProvider = updateInstallerProvider;
  }

  public static InstallUpdatesHandler_Factory create(
      Provider<UpdateInstaller> updateInstallerProvider) {
    return new InstallUpdatesHandler_Factory(updateInstallerProvider);
  }

  public static InstallUpdatesHandler newInstance(UpdateInstaller updateInstaller) {
    return new InstallUpdatesHandler(updateInstaller);
  }

  @Override
  public InstallUpdatesHandler get() {
    return newInstance(updateInstallerProvider.get());
  }
}
