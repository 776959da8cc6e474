/*
 * Builds a second CrpcClient request context provider, through LogModule's
 * provideGatorRequestContextProvider$core_publish, from the same three inputs as the client logger
 * variant: an RPC session token provider, application information and the terminal status manager.
 * The module is reached through its static INSTANCE field, so the three provider fields are this
 * factory's only state, all set once in the constructor.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.appinfo.ApplicationInformation;
import com.stripe.stripeterminal.internal.common.crpc.RpcSessionTokenProvider;

import pd.Provider;

import wb.Factory;
import wb.Preconditions;

public final class LogModule_ProvideGatorRequestContextProvider$core_publishFactory implements Factory<CrpcClient.CrpcRequestContextProvider> {
  private final Provider<RpcSessionTokenProvider> rpcSessionTokenProvider;

  private final Provider<ApplicationInformation> appInfoProvider;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  public LogModule_ProvideGatorRequestContextProvider$core_publishFactory(
      Provider<RpcSessionTokenProvider> rpcSessionTokenProvider,
      Provider<ApplicationInformation> appInfoProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    this.rpcSessionTokenProvider = rpcSessionTokenProvider;
    this.appInfoProvider = appInfoProvider;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
  }

  @Override
  public CrpcClient.CrpcRequestContextProvider get() {
    // Arguments are evaluated left to right, so the session token provider is resolved first and
    // the terminal status manager last; each get() repeats all three lookups.
    return provideGatorRequestContextProvider$core_publish(rpcSessionTokenProvider.get(), appInfoProvider.get(), terminalStatusManagerProvider.get());
  }

  public static LogModule_ProvideGatorRequestContextProvider$core_publishFactory create(
      Provider<RpcSessionTokenProvider> rpcSessionTokenProvider,
      Provider<ApplicationInformation> appInfoProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    // Returns the same kind of factory as the constructor, taking the providers in the same order.
    return new LogModule_ProvideGatorRequestContextProvider$core_publishFactory(rpcSessionTokenProvider, appInfoProvider, terminalStatusManagerProvider);
  }

  public static CrpcClient.CrpcRequestContextProvider provideGatorRequestContextProvider$core_publish(
      RpcSessionTokenProvider rpcSessionTokenProvider, ApplicationInformation appInfo,
      TerminalStatusManager terminalStatusManager) {
    return Preconditions.d(LogModule.INSTANCE.provideGatorRequestContextProvider$core_publish(rpcSessionTokenProvider, appInfo, terminalStatusManager));
  }
}
