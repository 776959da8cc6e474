/*
 * Dagger factory for DefaultOfflineApiLevelChecker. The factory itself is one shared instance,
 * while each get call builds a new checker.
 */
package com.stripe.offlinemode.helpers;

import dagger.internal.Factory;

public final class DefaultOfflineApiLevelChecker_Factory implements Factory<DefaultOfflineApiLevelChecker> {
  @Override
  public DefaultOfflineApiLevelChecker get() {
    return newInstance();
  }
  public static DefaultOfflineApiLevelChecker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultOfflineApiLevelChecker newInstance() {
    return new DefaultOfflineApiLevelChecker();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create first touches this class, so no
   * locking is needed.
   */
  private static final class InstanceHolder {
    private static final DefaultOfflineApiLevelChecker_Factory INSTANCE = new DefaultOfflineApiLevelChecker_Factory();
  }
}
