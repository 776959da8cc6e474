/*
 * Supplies GatorApi through DataTask. get() asks the stored provider for a CrpcClient, passes it
 * to GatorModule.INSTANCE.provideGatorApi and returns the result through
 * Preconditions.checkNotNull.
 */
package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.proto.api.gator.GatorApi;

import pd.Provider;

import wb.DataTask;
import wb.Preconditions;

public final class GatorModule_ProvideGatorApiFactory implements DataTask<GatorApi> {
  private final Provider<CrpcClient> crpcClientProvider;

  public GatorModule_ProvideGatorApiFactory(Provider<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  public static GatorModule_ProvideGatorApiFactory create(Provider<CrpcClient> crpcClientProvider) {
    return new GatorModule_ProvideGatorApiFactory(crpcClientProvider);
  }

  /**
   * Static entry that get() also uses, for callers that already have a CrpcClient.
   */
  public static GatorApi provideGatorApi(CrpcClient crpcClient) {
    return Preconditions.checkNotNull(GatorModule.INSTANCE.provideGatorApi(crpcClient));
  }

  @Override
  public GatorApi get() {
    return provideGatorApi(crpcClientProvider.get());
  }
}
