/*
 * Supplies AuthenticationApi through DataTask. get() pulls a CrpcClient from the stored provider,
 * hands it to ArmadaModule.INSTANCE.provideAuthenticationApi and returns the result after
 * Preconditions.checkNotNull. The client is looked up on every get() call, not when the factory is
 * built.
 */
package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.proto.terminalauth.pub.api.AuthenticationApi;

import pd.Provider;

import wb.DataTask;
import wb.Preconditions;

public final class ArmadaModule_ProvideAuthenticationApiFactory implements DataTask<AuthenticationApi> {
  private final Provider<CrpcClient> crpcClientProvider;

  public ArmadaModule_ProvideAuthenticationApiFactory(Provider<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  public static ArmadaModule_ProvideAuthenticationApiFactory create(
      Provider<CrpcClient> crpcClientProvider) {
    return new ArmadaModule_ProvideAuthenticationApiFactory(crpcClientProvider);
  }

  /**
   * Shared by get() and by callers that already hold a CrpcClient.
   */
  public static AuthenticationApi provideAuthenticationApi(CrpcClient crpcClient) {
    return Preconditions.checkNotNull(ArmadaModule.INSTANCE.provideAuthenticationApi(crpcClient));
  }

  @Override
  public AuthenticationApi get() {
    return provideAuthenticationApi(crpcClientProvider.get());
  }
}
