/*
 * Binds the NetworkConnectivityRepository interface to an implementation by passing a
 * DefaultNetworkConnectivityRepository, resolved from its provider, to the held
 * NetworkConnectivityModule. Its output type, NetworkConnectivityRepository, is the same type that
 * the connectivity flow and network availability factories request through their providers.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.internal.common.connectivity.DefaultNetworkConnectivityRepository;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityRepository;

import pd.Provider;

import wb.Factory;
import wb.Preconditions;

public final class NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory implements Factory<NetworkConnectivityRepository> {
  private final NetworkConnectivityModule module;

  private final Provider<DefaultNetworkConnectivityRepository> defaultNetworkConnectivityRepositoryProvider;

  public NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory(
      NetworkConnectivityModule module,
      Provider<DefaultNetworkConnectivityRepository> defaultNetworkConnectivityRepositoryProvider) {
    this.module = module;
    this.defaultNetworkConnectivityRepositoryProvider = defaultNetworkConnectivityRepositoryProvider;
  }

  @Override
  public NetworkConnectivityRepository get() {
    // The default repository is requested on each get(), and the module's result is typed as the
    // interface, so callers of get() see only NetworkConnectivityRepository and not the concrete
    // class.
    return providesNetworkConnectivityRepository(module, defaultNetworkConnectivityRepositoryProvider.get());
  }

  public static NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory create(
      NetworkConnectivityModule module,
      Provider<DefaultNetworkConnectivityRepository> defaultNetworkConnectivityRepositoryProvider) {
    return new NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory(module, defaultNetworkConnectivityRepositoryProvider);
  }

  public static NetworkConnectivityRepository providesNetworkConnectivityRepository(
      NetworkConnectivityModule instance,
      DefaultNetworkConnectivityRepository defaultNetworkConnectivityRepository) {
    // The module's result passes through Preconditions.d before it is returned.
    return Preconditions.d(instance.providesNetworkConnectivityRepository(defaultNetworkConnectivityRepository));
  }
}
