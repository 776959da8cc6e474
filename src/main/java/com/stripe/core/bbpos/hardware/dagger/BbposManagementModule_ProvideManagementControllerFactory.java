/*
 * Dagger factory that builds the BBPOS reader management controller from four dependencies: the
 * device controller wrapper, the connection and info controllers, and the client device type. Each
 * get call pulls one value from each provider and hands them to the management module, which
 * builds the controller; a null result is rejected with a NullPointerException.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.BbposReaderConnectionController;
import com.stripe.core.bbpos.hardware.BbposReaderInfoController;
import com.stripe.core.bbpos.hardware.BbposReaderManagementController;
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper;
import com.stripe.core.device.ClientDeviceType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BbposManagementModule_ProvideManagementControllerFactory implements Factory<BbposReaderManagementController> {
  /**
   * The four providers are held as given and only read inside get, so nothing is resolved when the
   * factory itself is built.
   */
  private final Provider<DeviceControllerWrapper> deviceControllerProvider;

  private final Provider<BbposReaderConnectionController> bbposReaderConnectionControllerProvider;

  private final Provider<BbposReaderInfoController> bbposReaderInfoControllerProvider;

  private final Provider<ClientDeviceType> clientDeviceTypeProvider;

  public BbposManagementModule_ProvideManagementControllerFactory(
      Provider<DeviceControllerWrapper> deviceControllerProvider,
      Provider<BbposReaderConnectionController> bbposReaderConnectionControllerProvider,
      Provider<BbposReaderInfoController> bbposReaderInfoControllerProvider,
      Provider<ClientDeviceType> clientDeviceTypeProvider) {
    this.deviceControllerProvider = deviceControllerProvider;
    this.bbposReaderConnectionControllerProvider = bbposReaderConnectionControllerProvider;
    this.bbposReaderInfoControllerProvider = bbposReaderInfoControllerProvider;
    this.clientDeviceTypeProvider = clientDeviceTypeProvider;
  }

  /**
   * Equivalent to the constructor; the argument order matches provideManagementController, so
   * providers and the values they yield line up one to one.
   */
  public static BbposManagementModule_ProvideManagementControllerFactory create(
      Provider<DeviceControllerWrapper> deviceControllerProvider,
      Provider<BbposReaderConnectionController> bbposReaderConnectionControllerProvider,
      Provider<BbposReaderInfoController> bbposReaderInfoControllerProvider,
      Provider<ClientDeviceType> clientDeviceTypeProvider) {
    return new BbposManagementModule_ProvideManagementControllerFactory(
        deviceControllerProvider,
        bbposReaderConnectionControllerProvider,
        bbposReaderInfoControllerProvider,
        clientDeviceTypeProvider);
  }

  /**
   * Static entry that skips the providers, for callers that already hold the four values and want
   * the same null check that get applies.
   */
  public static BbposReaderManagementController provideManagementController(
      DeviceControllerWrapper deviceController,
      BbposReaderConnectionController bbposReaderConnectionController,
      BbposReaderInfoController bbposReaderInfoController,
      ClientDeviceType clientDeviceType) {
    return Preconditions.checkNotNullFromProvides(
        BbposManagementModule.INSTANCE.provideManagementController(
            deviceController,
            bbposReaderConnectionController,
            bbposReaderInfoController,
            clientDeviceType));
  }

  @Override
  public BbposReaderManagementController get() {
    // Providers are called left to right in argument order, so any side effect or failure in
    // resolving the device controller happens before the other three are asked.
    return provideManagementController(
        deviceControllerProvider.get(),
        bbposReaderConnectionControllerProvider.get(),
        bbposReaderInfoControllerProvider.get(),
        clientDeviceTypeProvider.get());
  }
}
