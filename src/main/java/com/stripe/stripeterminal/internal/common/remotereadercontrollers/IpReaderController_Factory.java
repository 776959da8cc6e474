/*
 * Builds IpReaderController objects from six providers. The constructor or create() only stores
 * the providers. Each get() call then reads one value from every provider and passes the six
 * values to newInstance(), which hands them straight to the controller's constructor. The factory
 * keeps no built controller, so every get() constructs a new one. Callers that already hold the
 * six dependencies can call newInstance() directly and skip the providers.
 */
package com.stripe.stripeterminal.internal.common.remotereadercontrollers;

import com.stripe.core.crpcclient.CrpcServiceResolver;
import com.stripe.core.featureflag.FeatureFlagsRepository;
import com.stripe.proto.api.sdk.JackRabbitApi;
import com.stripe.stripeterminal.internal.common.api.ApiClient;
import com.stripe.stripeterminal.internal.common.api.JackRabbitApiRequestFactory;
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider;

import coroutines.CoroutineDispatcher;

import provider.Provider;

import task.DataTask;

public final class IpReaderController_Factory implements DataTask<IpReaderController> {
  private final Provider<ApiClient> apiClientProvider;

  /**
   * Supplies the cRPC service resolver typed to JackRabbitApi, which is forwarded as the
   * controller's second constructor argument.
   */
  private final Provider<CrpcServiceResolver<JackRabbitApi>> jackrabbitApiResolverProvider;

  private final Provider<RemoteReaderRequestContextProvider> requestContextProvider;

  private final Provider<JackRabbitApiRequestFactory> apiRequestFactoryProvider;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  /**
   * Supplies the dispatcher passed last to the controller; the name marks it for I/O work, but
   * this factory does not use it itself.
   */
  private final Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider;

  /**
   * Only stores the providers; none is called here, so a dependency that cannot be built fails at
   * get() time, not at construction.
   */
  public IpReaderController_Factory(Provider<ApiClient> apiClientProvider,
      Provider<CrpcServiceResolver<JackRabbitApi>> jackrabbitApiResolverProvider,
      Provider<RemoteReaderRequestContextProvider> requestContextProvider,
      Provider<JackRabbitApiRequestFactory> apiRequestFactoryProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider) {
    this.apiClientProvider = apiClientProvider;
    this.jackrabbitApiResolverProvider = jackrabbitApiResolverProvider;
    this.requestContextProvider = requestContextProvider;
    this.apiRequestFactoryProvider = apiRequestFactoryProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.ioCoroutineDispatcherProvider = ioCoroutineDispatcherProvider;
  }

  /**
   * Static equivalent of the constructor; it adds no checks and no caching, and returns a new
   * factory on every call.
   */
  public static IpReaderController_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<CrpcServiceResolver<JackRabbitApi>> jackrabbitApiResolverProvider,
      Provider<RemoteReaderRequestContextProvider> requestContextProvider,
      Provider<JackRabbitApiRequestFactory> apiRequestFactoryProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider) {
    return new IpReaderController_Factory(apiClientProvider, jackrabbitApiResolverProvider, requestContextProvider, apiRequestFactoryProvider, featureFlagsRepositoryProvider, ioCoroutineDispatcherProvider);
  }

  /**
   * Values are forwarded by position, so this parameter order must stay in step with
   * IpReaderController's constructor; get() relies on the same order.
   */
  public static IpReaderController newInstance(ApiClient apiClient,
      CrpcServiceResolver<JackRabbitApi> jackrabbitApiResolver,
      RemoteReaderRequestContextProvider requestContextProvider,
      JackRabbitApiRequestFactory apiRequestFactory,
      FeatureFlagsRepository featureFlagsRepository, CoroutineDispatcher ioCoroutineDispatcher) {
    return new IpReaderController(apiClient, jackrabbitApiResolver, requestContextProvider, apiRequestFactory, featureFlagsRepository, ioCoroutineDispatcher);
  }

  @Override
  public IpReaderController get() {
    // Java evaluates arguments left to right, so the providers are read in field order; if one
    // throws, the later providers are not called and no controller is built.
    return newInstance(apiClientProvider.get(), jackrabbitApiResolverProvider.get(), requestContextProvider.get(), apiRequestFactoryProvider.get(), featureFlagsRepositoryProvider.get(), ioCoroutineDispatcherProvider.get());
  }
}
