/*
 * Reports whether the device runs Android Marshmallow (API 23) or newer, the level treated as
 * supporting offline mode.
 */
package com.stripe.offlinemode.helpers;

import android.os.Build;

public final class DefaultOfflineApiLevelChecker implements OfflineApiLevelChecker {
  public DefaultOfflineApiLevelChecker() {
  }

  @Override
  public boolean doesApiLevelSupportOffline() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }
}
