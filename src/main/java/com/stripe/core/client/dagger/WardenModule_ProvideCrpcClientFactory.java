/*
 * Supplies a CrpcClient built by WardenModule from an HttpClient, a base URL provider, a request
 * context provider and a custom interceptor, each held as a Provider. Construction only stores the
 * four providers. get() resolves them and calls provideCrpcClient, which delegates to
 * WardenModule.INSTANCE.provideCrpcClient and returns its value through
 * Preconditions.checkNotNull. Apart from the module it delegates to, the class matches
 * ArmadaModule_ProvideCrpcClientFactory.
 */
package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.core.crpcclient.CustomCrpcInterceptor;

import pd.Provider;

import wb.DataTask;
import wb.Preconditions;

import xe.HttpClient;

public final class WardenModule_ProvideCrpcClientFactory implements DataTask<CrpcClient> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<CrpcClient.BaseUrlProvider> serviceUrlProvider;

  private final Provider<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider;

  private final Provider<CustomCrpcInterceptor> traceLoggingInterceptorProvider;

  public WardenModule_ProvideCrpcClientFactory(Provider<HttpClient> httpClientProvider,
      Provider<CrpcClient.BaseUrlProvider> serviceUrlProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<CustomCrpcInterceptor> traceLoggingInterceptorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.serviceUrlProvider = serviceUrlProvider;
    this.crpcRequestContextProvider = crpcRequestContextProvider;
    this.traceLoggingInterceptorProvider = traceLoggingInterceptorProvider;
  }

  public static WardenModule_ProvideCrpcClientFactory create(
      Provider<HttpClient> httpClientProvider, Provider<CrpcClient.BaseUrlProvider> serviceUrlProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<CustomCrpcInterceptor> traceLoggingInterceptorProvider) {
    return new WardenModule_ProvideCrpcClientFactory(httpClientProvider, serviceUrlProvider, crpcRequestContextProvider, traceLoggingInterceptorProvider);
  }

  /**
   * Static path for callers that already hold all four inputs. get() funnels through it, so both
   * paths share the null check.
   */
  public static CrpcClient provideCrpcClient(HttpClient httpClient,
      CrpcClient.BaseUrlProvider serviceUrlProvider, CrpcClient.CrpcRequestContextProvider crpcRequestContextProvider,
      CustomCrpcInterceptor traceLoggingInterceptor) {
    return Preconditions.checkNotNull(WardenModule.INSTANCE.provideCrpcClient(httpClient, serviceUrlProvider, crpcRequestContextProvider, traceLoggingInterceptor));
  }

  @Override
  public CrpcClient get() {
    // Providers are asked in argument order, HttpClient first, and afresh on every call.
    return provideCrpcClient(httpClientProvider.get(), serviceUrlProvider.get(), crpcRequestContextProvider.get(), traceLoggingInterceptorProvider.get());
  }
}
