/*
 * Supplies DefaultOfflinePaymentService objects through the DataTask interface from six providers
 * captured at construction. get() resolves every provider and passes the values to newInstance,
 * which calls the service constructor, so each get() yields a new service. The dependencies are a
 * Moshi instance, an HttpClient, a RestClient base-URL provider, the offline config helper, a
 * HealthLogger scoped to StageScope and a TraceLogger. create and newInstance are static entry
 * points to the factory constructor and the service constructor.
 */
package com.stripe.offlinemode.forwarding;

import com.squareup.moshi.Moshi;
import com.stripe.core.logging.HealthLogger;
import com.stripe.core.logging.TraceLogger;
import com.stripe.core.restclient.RestClient;
import com.stripe.offlinemode.helpers.OfflineConfigHelper;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.StageScope;

import tasks.DataTask;

import http.HttpClient;

public final class DefaultOfflinePaymentService_Factory implements DataTask<DefaultOfflinePaymentService> {
  private final inject.Provider<Moshi> moshiProvider;

  private final inject.Provider<HttpClient> clientProvider;

  /**
   * Holds a provider of RestClient.BaseUrlProvider, so get() resolves only the outer provider and
   * the service receives the BaseUrlProvider object itself rather than a URL value.
   */
  private final inject.Provider<RestClient.BaseUrlProvider> baseUrlProvider;

  private final inject.Provider<OfflineConfigHelper> offlineConfigHelperProvider;

  /**
   * This health logger is parameterised with StageScope, unlike the forwarding manager's loggers,
   * which use EndToEndScope and DiscreteScope.
   */
  private final inject.Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, StageScope, StageScope.Builder>> loggerProvider;

  private final inject.Provider<TraceLogger> traceLoggerProvider;

  public DefaultOfflinePaymentService_Factory(inject.Provider<Moshi> moshiProvider,
      inject.Provider<HttpClient> clientProvider,
      inject.Provider<RestClient.BaseUrlProvider> baseUrlProvider,
      inject.Provider<OfflineConfigHelper> offlineConfigHelperProvider,
      inject.Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, StageScope, StageScope.Builder>> loggerProvider,
      inject.Provider<TraceLogger> traceLoggerProvider) {
    this.moshiProvider = moshiProvider;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.offlineConfigHelperProvider = offlineConfigHelperProvider;
    this.loggerProvider = loggerProvider;
    this.traceLoggerProvider = traceLoggerProvider;
  }

  @Override
  public DefaultOfflinePaymentService get() {
    // Resolves all six providers on each call, in the same order as newInstance's parameter list.
    return newInstance(
        moshiProvider.get(),
        clientProvider.get(),
        baseUrlProvider.get(),
        offlineConfigHelperProvider.get(),
        loggerProvider.get(),
        traceLoggerProvider.get());
  }

  public static DefaultOfflinePaymentService_Factory create(inject.Provider<Moshi> moshiProvider,
      inject.Provider<HttpClient> clientProvider,
      inject.Provider<RestClient.BaseUrlProvider> baseUrlProvider,
      inject.Provider<OfflineConfigHelper> offlineConfigHelperProvider,
      inject.Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, StageScope, StageScope.Builder>> loggerProvider,
      inject.Provider<TraceLogger> traceLoggerProvider) {
    return new DefaultOfflinePaymentService_Factory(moshiProvider, clientProvider, baseUrlProvider, offlineConfigHelperProvider, loggerProvider, traceLoggerProvider);
  }

  public static DefaultOfflinePaymentService newInstance(Moshi moshi, HttpClient client,
      RestClient.BaseUrlProvider baseUrlProvider, OfflineConfigHelper offlineConfigHelper,
      HealthLogger<OfflineDomain, OfflineDomain.Builder, StageScope, StageScope.Builder> logger,
      TraceLogger traceLogger) {
    // Passes the arguments positionally to the service constructor without null checks.
    return new DefaultOfflinePaymentService(moshi, client, baseUrlProvider, offlineConfigHelper, logger, traceLogger);
  }
}
