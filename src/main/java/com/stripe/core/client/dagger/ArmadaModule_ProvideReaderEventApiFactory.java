/*
 * Supplies ReaderEventApi through DataTask. Each get() fetches a CrpcClient from the stored
 * provider and passes it to ArmadaModule.INSTANCE.provideReaderEventApi, returning that result
 * through Preconditions.checkNotNull.
 */
package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.proto.event_channel.pub.api.ReaderEventApi;

import pd.Provider;

import wb.DataTask;
import wb.Preconditions;

public final class ArmadaModule_ProvideReaderEventApiFactory implements DataTask<ReaderEventApi> {
  private final Provider<CrpcClient> crpcClientProvider;

  public ArmadaModule_ProvideReaderEventApiFactory(Provider<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  public static ArmadaModule_ProvideReaderEventApiFactory create(
      Provider<CrpcClient> crpcClientProvider) {
    return new ArmadaModule_ProvideReaderEventApiFactory(crpcClientProvider);
  }

  /**
   * Usable directly with an existing CrpcClient. get() routes through here too, so both paths
   * share the same null check.
   */
  public static ReaderEventApi provideReaderEventApi(CrpcClient crpcClient) {
    return Preconditions.checkNotNull(ArmadaModule.INSTANCE.provideReaderEventApi(crpcClient));
  }

  @Override
  public ReaderEventApi get() {
    return provideReaderEventApi(crpcClientProvider.get());
  }
}
