/*
 * Supplies a DeviceControllerWrapper to the Factory interface by delegating to
 * BbposImplementationModule through its static INSTANCE field, so no module object is stored here.
 * get() forwards to the static provideBbposSdkImplementation, which can also be called without
 * creating a factory.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper;

import pd.Provider;

import wb.Factory;
import wb.Preconditions;

public final class BbposImplementationModule_ProvideBbposSdkImplementationFactory implements Factory<DeviceControllerWrapper> {
  private final Provider<DeviceControllerWrapper> wrapperProvider;

  public BbposImplementationModule_ProvideBbposSdkImplementationFactory(
      Provider<DeviceControllerWrapper> wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public DeviceControllerWrapper get() {
    // The Provider itself is handed on, not a resolved wrapper, so when and whether it is resolved
    // is left to the module.
    return provideBbposSdkImplementation(wrapperProvider);
  }

  public static BbposImplementationModule_ProvideBbposSdkImplementationFactory create(
      Provider<DeviceControllerWrapper> wrapperProvider) {
    return new BbposImplementationModule_ProvideBbposSdkImplementationFactory(wrapperProvider);
  }

  public static DeviceControllerWrapper provideBbposSdkImplementation(
      Provider<DeviceControllerWrapper> wrapperProvider) {
    return Preconditions.d(BbposImplementationModule.INSTANCE.provideBbposSdkImplementation(wrapperProvider));
  }
}
