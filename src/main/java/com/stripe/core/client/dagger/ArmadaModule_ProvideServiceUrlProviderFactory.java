/*
 * Supplies a CrpcClient.BaseUrlProvider from ArmadaModule.INSTANCE.provideServiceUrlProvider. Its
 * input is an EnvironmentProvider that get() resolves from the stored provider on each call. The
 * result passes through Preconditions.checkNotNull. ClientLoggerModule and GatorModule have
 * factories of the same shape that delegate to their own modules instead, so each module supplies
 * its own base URL provider.
 */
package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.core.environment.EnvironmentProvider;

import pd.Provider;

import wb.DataTask;
import wb.Preconditions;

public final class ArmadaModule_ProvideServiceUrlProviderFactory implements DataTask<CrpcClient.BaseUrlProvider> {
  private final Provider<EnvironmentProvider> environmentProvider;

  public ArmadaModule_ProvideServiceUrlProviderFactory(
      Provider<EnvironmentProvider> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  public static ArmadaModule_ProvideServiceUrlProviderFactory create(
      Provider<EnvironmentProvider> environmentProvider) {
    return new ArmadaModule_ProvideServiceUrlProviderFactory(environmentProvider);
  }

  public static CrpcClient.BaseUrlProvider provideServiceUrlProvider(EnvironmentProvider environmentProvider) {
    return Preconditions.checkNotNull(ArmadaModule.INSTANCE.provideServiceUrlProvider(environmentProvider));
  }

  @Override
  public CrpcClient.BaseUrlProvider get() {
    return provideServiceUrlProvider(environmentProvider.get());
  }
}
