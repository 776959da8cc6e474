/*
 * Dagger factory for ProxyOfflineRepository, which receives an API level checker, an
 * unsupported-device repository and a provider of the default repository. get resolves the checker
 * and the unsupported repository at once. It passes the default repository as an unresolved
 * Provider, so the proxy decides whether and when to build it.
 */
package com.stripe.offlinemode.storage;

import com.stripe.offlinemode.helpers.OfflineApiLevelChecker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProxyOfflineRepository_Factory implements Factory<ProxyOfflineRepository> {
  private final Provider<OfflineApiLevelChecker> offlineApiLevelCheckerProvider;

  private final Provider<UnsupportedOfflineRepository> unsupportedOfflineRepositoryProvider;

  /**
   * Kept as a Provider and forwarded unchanged; this factory never calls it.
   */
  private final Provider<DefaultOfflineRepository> defaultOfflineRepositoryProvider;

  public ProxyOfflineRepository_Factory(
      Provider<OfflineApiLevelChecker> offlineApiLevelCheckerProvider,
      Provider<UnsupportedOfflineRepository> unsupportedOfflineRepositoryProvider,
      Provider<DefaultOfflineRepository> defaultOfflineRepositoryProvider) {
    this.offlineApiLevelCheckerProvider = offlineApiLevelCheckerProvider;
    this.unsupportedOfflineRepositoryProvider = unsupportedOfflineRepositoryProvider;
    this.defaultOfflineRepositoryProvider = defaultOfflineRepositoryProvider;
  }

  @Override
  public ProxyOfflineRepository get() {
    // Only two of the three providers are resolved here. Building DefaultOfflineRepository, with
    // its eleven dependencies, is left to the proxy.
    return newInstance(offlineApiLevelCheckerProvider.get(), unsupportedOfflineRepositoryProvider.get(), defaultOfflineRepositoryProvider);
  }

  public static ProxyOfflineRepository_Factory create(
      Provider<OfflineApiLevelChecker> offlineApiLevelCheckerProvider,
      Provider<UnsupportedOfflineRepository> unsupportedOfflineRepositoryProvider,
      Provider<DefaultOfflineRepository> defaultOfflineRepositoryProvider) {
    return new ProxyOfflineRepository_Factory(offlineApiLevelCheckerProvider, unsupportedOfflineRepositoryProvider, defaultOfflineRepositoryProvider);
  }

  /**
   * Unlike the other arguments, the default repository arrives as a Provider, matching the proxy's
   * constructor.
   */
  public static ProxyOfflineRepository newInstance(
      OfflineApiLevelChecker offlineApiLevelChecker,
      UnsupportedOfflineRepository unsupportedOfflineRepository,
      Provider<DefaultOfflineRepository> defaultOfflineRepositoryProvider) {
    return new ProxyOfflineRepository(offlineApiLevelChecker, unsupportedOfflineRepository, defaultOfflineRepositoryProvider);
  }
}
