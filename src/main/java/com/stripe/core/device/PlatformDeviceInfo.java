/*
 * Interface that extends BbposDeviceInfo with read-only queries about the running device, from
 * identity strings and hardware model to whether it is an emulator or a dev kit.
 */
package com.stripe.core.device;

import com.stripe.proto.model.common.HardwareModel;

import java.util.Map;

/**
 * {@link PlatformDeviceInfo} provides information about the terminal device
 */
public interface PlatformDeviceInfo extends BbposDeviceInfo {
  Map<String, String> getSystemProperties();
  String getSerialNumber();
  String getHardwareVersion();
  HardwareModel getHardwareModel();
  String getSoftwareVersion();
  MainlandDeviceType getMainlandDeviceType();
  boolean isEmulator();
  boolean isDevKit();
}
