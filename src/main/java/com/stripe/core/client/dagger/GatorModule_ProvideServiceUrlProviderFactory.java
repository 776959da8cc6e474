/*
 * Supplies a CrpcClient.BaseUrlProvider from GatorModule.INSTANCE.provideServiceUrlProvider. Its
 * input is an EnvironmentProvider taken from the stored provider each time get() runs, and the
 * result is passed through Preconditions.checkNotNull.
 */
package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.core.environment.EnvironmentProvider;

import pd.Provider;

import wb.DataTask;
import wb.Preconditions;

public final class GatorModule_ProvideServiceUrlProviderFactory implements DataTask<CrpcClient.BaseUrlProvider> {
  private final Provider<EnvironmentProvider> environmentProvider;

  public GatorModule_ProvideServiceUrlProviderFactory(
      Provider<EnvironmentProvider> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  public static GatorModule_ProvideServiceUrlProviderFactory create(
      Provider<EnvironmentProvider> environmentProvider) {
    return new GatorModule_ProvideServiceUrlProviderFactory(environmentProvider);
  }

  /**
   * Callers holding an EnvironmentProvider can call this directly; get() differs only in resolving
   * that argument from its provider first.
   */
  public static CrpcClient.BaseUrlProvider provideServiceUrlProvider(EnvironmentProvider environmentProvider) {
    return Preconditions.checkNotNull(GatorModule.INSTANCE.provideServiceUrlProvider(environmentProvider));
  }

  @Override
  public CrpcClient.BaseUrlProvider get() {
    return provideServiceUrlProvider(environmentProvider.get());
  }
}
