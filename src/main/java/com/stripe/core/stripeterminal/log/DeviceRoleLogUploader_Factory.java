/*
 * Builds DeviceRoleLogUploader objects from three providers: the device UUID, the role and a
 * ClientLoggerApi. Each get() reads all three providers again and forwards the values to
 * newInstance, which calls the constructor directly, so this class caches no uploader.
 */
package com.stripe.core.stripeterminal.log;

import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;

import pd.a_2;

import wb.d_2;

public final class DeviceRoleLogUploader_Factory implements d_2<DeviceRoleLogUploader> {
  private final a_2<String> deviceUuidProvider;

  private final a_2<String> roleProvider;

  private final a_2<ClientLoggerApi> clientLoggerApiProvider;

  public DeviceRoleLogUploader_Factory(a_2<String> deviceUuidProvider, a_2<String> roleProvider,
      a_2<ClientLoggerApi> clientLoggerApiProvider) {
    this.deviceUuidProvider = deviceUuidProvider;
    this.roleProvider = roleProvider;
    this.clientLoggerApiProvider = clientLoggerApiProvider;
  }

  @Override
  public DeviceRoleLogUploader get() {
    // Values are read in constructor-argument order. Both String providers have the same type, so
    // passing them to create() in the wrong order would still compile but would swap UUID and
    // role.
    return newInstance(deviceUuidProvider.get(), roleProvider.get(), clientLoggerApiProvider.get());
  }

  public static DeviceRoleLogUploader_Factory create(a_2<String> deviceUuidProvider,
      a_2<String> roleProvider, a_2<ClientLoggerApi> clientLoggerApiProvider) {
    return new DeviceRoleLogUploader_Factory(deviceUuidProvider, roleProvider, clientLoggerApiProvider);
  }

  /**
   * Lets a caller that already holds the three values build an uploader without going through
   * providers.
   */
  public static DeviceRoleLogUploader newInstance(String deviceUuid, String role,
      ClientLoggerApi clientLoggerApi) {
    return new DeviceRoleLogUploader(deviceUuid, role, clientLoggerApi);
  }
}
