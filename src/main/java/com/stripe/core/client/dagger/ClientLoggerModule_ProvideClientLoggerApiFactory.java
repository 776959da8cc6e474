/*
 * Supplies ClientLoggerApi through DataTask. get() resolves a CrpcClient from the provider passed
 * at construction, gives it to ClientLoggerModule.INSTANCE.provideClientLoggerApi and returns that
 * value after Preconditions.checkNotNull. The static provideClientLoggerApi does the same for a
 * caller that already holds a CrpcClient.
 */
package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;

import pd.Provider;

import wb.DataTask;
import wb.Preconditions;

public final class ClientLoggerModule_ProvideClientLoggerApiFactory implements DataTask<ClientLoggerApi> {
  private final Provider<CrpcClient> crpcClientProvider;

  public ClientLoggerModule_ProvideClientLoggerApiFactory(
      Provider<CrpcClient> crpcClientProvider) {
    // Only stored here; the provider is first asked for a client inside get().
    this.crpcClientProvider = crpcClientProvider;
  }

  public static ClientLoggerModule_ProvideClientLoggerApiFactory create(
      Provider<CrpcClient> crpcClientProvider) {
    return new ClientLoggerModule_ProvideClientLoggerApiFactory(crpcClientProvider);
  }

  public static ClientLoggerApi provideClientLoggerApi(CrpcClient crpcClient) {
    return Preconditions.checkNotNull(ClientLoggerModule.INSTANCE.provideClientLoggerApi(crpcClient));
  }

  @Override
  public ClientLoggerApi get() {
    return provideClientLoggerApi(crpcClientProvider.get());
  }
}
