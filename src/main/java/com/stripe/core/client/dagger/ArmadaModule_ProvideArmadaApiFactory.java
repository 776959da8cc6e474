/*
 * Supplies ArmadaApi through DataTask. At get() time it takes a CrpcClient from its provider and
 * passes it to ArmadaModule.INSTANCE.provideArmadaApi, then returns that result through
 * Preconditions.checkNotNull.
 */
package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.proto.api.armada.ArmadaApi;

import pd.Provider;

import wb.DataTask;
import wb.Preconditions;

public final class ArmadaModule_ProvideArmadaApiFactory implements DataTask<ArmadaApi> {
  private final Provider<CrpcClient> crpcClientProvider;

  public ArmadaModule_ProvideArmadaApiFactory(Provider<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  public static ArmadaModule_ProvideArmadaApiFactory create(Provider<CrpcClient> crpcClientProvider) {
    return new ArmadaModule_ProvideArmadaApiFactory(crpcClientProvider);
  }

  /**
   * Static form for callers that already hold a CrpcClient; get() goes through it as well.
   */
  public static ArmadaApi provideArmadaApi(CrpcClient crpcClient) {
    return Preconditions.checkNotNull(ArmadaModule.INSTANCE.provideArmadaApi(crpcClient));
  }

  @Override
  public ArmadaApi get() {
    return provideArmadaApi(crpcClientProvider.get());
  }
}
