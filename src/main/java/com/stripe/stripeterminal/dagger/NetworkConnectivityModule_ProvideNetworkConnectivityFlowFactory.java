/*
 * Supplies a Flow<Boolean> of network connectivity by asking a NetworkConnectivityModule instance,
 * held in a field, to derive it from a NetworkConnectivityRepository. Unlike the LogModule
 * factories, the module here is an object passed into the constructor, so the same module instance
 * serves every get() call.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityRepository;

import pd.Provider;

import pe.Flow;

import wb.Factory;
import wb.Preconditions;

public final class NetworkConnectivityModule_ProvideNetworkConnectivityFlowFactory implements Factory<Flow<Boolean>> {
  private final NetworkConnectivityModule module;

  private final Provider<NetworkConnectivityRepository> networkConnectivityRepositoryProvider;

  public NetworkConnectivityModule_ProvideNetworkConnectivityFlowFactory(
      NetworkConnectivityModule module,
      Provider<NetworkConnectivityRepository> networkConnectivityRepositoryProvider) {
    this.module = module;
    this.networkConnectivityRepositoryProvider = networkConnectivityRepositoryProvider;
  }

  @Override
  public Flow<Boolean> get() {
    // The repository is resolved from its provider on each call and handed to the stored module;
    // the returned flow is not cached by this class.
    return provideNetworkConnectivityFlow(module, networkConnectivityRepositoryProvider.get());
  }

  public static NetworkConnectivityModule_ProvideNetworkConnectivityFlowFactory create(
      NetworkConnectivityModule module,
      Provider<NetworkConnectivityRepository> networkConnectivityRepositoryProvider) {
    return new NetworkConnectivityModule_ProvideNetworkConnectivityFlowFactory(module, networkConnectivityRepositoryProvider);
  }

  public static Flow<Boolean> provideNetworkConnectivityFlow(NetworkConnectivityModule instance,
      NetworkConnectivityRepository networkConnectivityRepository) {
    return Preconditions.d(instance.provideNetworkConnectivityFlow(networkConnectivityRepository));
  }
}
