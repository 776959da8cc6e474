/*
 * Dagger factory that yields the ClientDeviceType by taking a ClientDeviceTypeParser from its
 * provider and handing it to the provideClientDeviceType method of DeviceInfoModule's singleton.
 * The static provideClientDeviceType passes the result through a null check, so a null from the
 * module throws an exception instead of being returned.
 */
package com.stripe.core.device.dagger;

import com.stripe.core.device.ClientDeviceType;
import com.stripe.core.device.ClientDeviceTypeParser;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceInfoModule_ProvideClientDeviceTypeFactory implements Factory<ClientDeviceType> {
  private final Provider<ClientDeviceTypeParser> clientDeviceTypeParserProvider;

  public DeviceInfoModule_ProvideClientDeviceTypeFactory(
      Provider<ClientDeviceTypeParser> clientDeviceTypeParserProvider) {
    this.clientDeviceTypeParserProvider = clientDeviceTypeParserProvider;
  }

  @Override
  public ClientDeviceType get() {
    // A parser is requested from the provider again on every call; nothing is cached in this
    // factory.
    return provideClientDeviceType(clientDeviceTypeParserProvider.get());
  }

  public static DeviceInfoModule_ProvideClientDeviceTypeFactory create(
      Provider<ClientDeviceTypeParser> clientDeviceTypeParserProvider) {
    return new DeviceInfoModule_ProvideClientDeviceTypeFactory(clientDeviceTypeParserProvider);
  }

  public static ClientDeviceType provideClientDeviceType(
      ClientDeviceTypeParser clientDeviceTypeParser) {
    return Preconditions.checkNotNullFromProvides(DeviceInfoModule.INSTANCE.provideClientDeviceType(clientDeviceTypeParser));
  }
}
