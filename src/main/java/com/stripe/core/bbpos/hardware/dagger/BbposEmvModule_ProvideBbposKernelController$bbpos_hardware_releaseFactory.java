/*
 * Dagger factory for the BBPOS kernel controller: get wraps the device controller provider in a
 * Lazy and passes it to the EMV module, whose result must be non-null.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper;
import com.stripe.core.bbpos.hardware.emv.BbposKernelController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BbposEmvModule_ProvideBbposKernelController$bbpos_hardware_releaseFactory implements Factory<BbposKernelController> {
  private final Provider<DeviceControllerWrapper> deviceControllerProvider;

  public BbposEmvModule_ProvideBbposKernelController$bbpos_hardware_releaseFactory(Provider<DeviceControllerWrapper> deviceControllerProvider) {
    this.deviceControllerProvider = deviceControllerProvider;
  }

  public static BbposEmvModule_ProvideBbposKernelController$bbpos_hardware_releaseFactory create(Provider<DeviceControllerWrapper> deviceControllerProvider) {
    return new BbposEmvModule_ProvideBbposKernelController$bbpos_hardware_releaseFactory(deviceControllerProvider);
  }

  /**
   * Takes a Lazy rather than the wrapper itself, so the module receives the dependency without
   * resolving it; resolution happens on the first Lazy.get call.
   */
  public static BbposKernelController provideBbposKernelController$bbpos_hardware_release(Lazy<DeviceControllerWrapper> deviceControllerProvider) {
    return Preconditions.checkNotNullFromProvides(BbposEmvModule.INSTANCE.provideBbposKernelController$bbpos_hardware_release(deviceControllerProvider));
  }

  @Override
  public BbposKernelController get() {
    // DoubleCheck.lazy resolves the provider at most once per Lazy and caches the value, but each
    // get call creates a new Lazy, so separate controllers do not share that cache.
    return provideBbposKernelController$bbpos_hardware_release(DoubleCheck.lazy(deviceControllerProvider));
  }
}
