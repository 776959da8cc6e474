/*
 * Supplies a CrpcClient.BaseUrlProvider from
 * ClientLoggerModule.INSTANCE.provideServiceUrlProvider. Its input is an EnvironmentProvider that
 * get() pulls from the stored provider on every call. The returned value goes through
 * Preconditions.checkNotNull. The static provideServiceUrlProvider does the same delegation for
 * callers that already hold an EnvironmentProvider.
 */
package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.core.environment.EnvironmentProvider;

import pd.Provider;

import wb.DataTask;
import wb.Preconditions;

public final class ClientLoggerModule_ProvideServiceUrlProviderFactory implements DataTask<CrpcClient.BaseUrlProvider> {
  private final Provider<EnvironmentProvider> environmentProvider;

  public ClientLoggerModule_ProvideServiceUrlProviderFactory(
      Provider<EnvironmentProvider> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  public static ClientLoggerModule_ProvideServiceUrlProviderFactory create(
      Provider<EnvironmentProvider> environmentProvider) {
    return new ClientLoggerModule_ProvideServiceUrlProviderFactory(environmentProvider);
  }

  public static CrpcClient.BaseUrlProvider provideServiceUrlProvider(EnvironmentProvider environmentProvider) {
    return Preconditions.checkNotNull(ClientLoggerModule.INSTANCE.provideServiceUrlProvider(environmentProvider));
  }

  @Override
  public CrpcClient.BaseUrlProvider get() {
    return provideServiceUrlProvider(environmentProvider.get());
  }
}
