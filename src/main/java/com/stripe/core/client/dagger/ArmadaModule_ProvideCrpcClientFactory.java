/*
 * Supplies a CrpcClient built by ArmadaModule from four inputs held as providers: an HttpClient, a
 * base URL provider, a request context provider and a custom interceptor. The constructor and
 * create() only store the providers. get() resolves all four and passes them to provideCrpcClient,
 * which delegates to ArmadaModule.INSTANCE and returns its result through
 * Preconditions.checkNotNull. WardenModule_ProvideCrpcClientFactory has the same shape but
 * delegates to WardenModule.
 */
package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.core.crpcclient.CustomCrpcInterceptor;

import pd.Provider;

import wb.DataTask;
import wb.Preconditions;

import xe.HttpClient;

public final class ArmadaModule_ProvideCrpcClientFactory implements DataTask<CrpcClient> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<CrpcClient.BaseUrlProvider> serviceUrlProvider;

  private final Provider<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider;

  private final Provider<CustomCrpcInterceptor> traceLoggingInterceptorProvider;

  public ArmadaModule_ProvideCrpcClientFactory(Provider<HttpClient> httpClientProvider,
      Provider<CrpcClient.BaseUrlProvider> serviceUrlProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<CustomCrpcInterceptor> traceLoggingInterceptorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.serviceUrlProvider = serviceUrlProvider;
    this.crpcRequestContextProvider = crpcRequestContextProvider;
    this.traceLoggingInterceptorProvider = traceLoggingInterceptorProvider;
  }

  /**
   * Same as the constructor, giving callers a static entry point.
   */
  public static ArmadaModule_ProvideCrpcClientFactory create(
      Provider<HttpClient> httpClientProvider, Provider<CrpcClient.BaseUrlProvider> serviceUrlProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<CustomCrpcInterceptor> traceLoggingInterceptorProvider) {
    return new ArmadaModule_ProvideCrpcClientFactory(httpClientProvider, serviceUrlProvider, crpcRequestContextProvider, traceLoggingInterceptorProvider);
  }

  public static CrpcClient provideCrpcClient(HttpClient httpClient,
      CrpcClient.BaseUrlProvider serviceUrlProvider, CrpcClient.CrpcRequestContextProvider crpcRequestContextProvider,
      CustomCrpcInterceptor traceLoggingInterceptor) {
    return Preconditions.checkNotNull(ArmadaModule.INSTANCE.provideCrpcClient(httpClient, serviceUrlProvider, crpcRequestContextProvider, traceLoggingInterceptor));
  }

  @Override
  public CrpcClient get() {
    // Arguments are evaluated left to right, so the HttpClient provider is asked first and the
    // interceptor provider last. All four are asked again on each get() call.
    return provideCrpcClient(httpClientProvider.get(), serviceUrlProvider.get(), crpcRequestContextProvider.get(), traceLoggingInterceptorProvider.get());
  }
}
