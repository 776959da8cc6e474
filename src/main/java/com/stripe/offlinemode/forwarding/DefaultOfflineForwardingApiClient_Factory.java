/*
 * Supplies DefaultOfflineForwardingApiClient objects to the injection framework through the
 * DataTask interface. The six providers are captured once at construction. Each get() call asks
 * every provider for a value and hands the six values to newInstance, which calls the client
 * constructor directly and so builds a new client every time. create is a static route to this
 * factory's constructor, and newInstance can also be called with ready values when no providers
 * are involved.
 */
package com.stripe.offlinemode.forwarding;

import com.stripe.offlinemode.log.OfflineForwardingTraceLogger;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.internal.common.LocationHandler;

import tasks.DataTask;

public final class DefaultOfflineForwardingApiClient_Factory implements DataTask<DefaultOfflineForwardingApiClient> {
  /**
   * Each provider is held rather than resolved, so no dependency is fetched until get() runs.
   */
  private final inject.Provider<OfflinePaymentService> offlinePaymentServiceProvider;

  private final inject.Provider<OfflineConnectionService> offlineConnectionServiceProvider;

  private final inject.Provider<ConnectionTokenProvider> connectionTokenProvider;

  private final inject.Provider<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider;

  private final inject.Provider<LocationHandler> locationHandlerProvider;

  private final inject.Provider<OfflineForwardingTraceLogger> loggerProvider;

  public DefaultOfflineForwardingApiClient_Factory(
      inject.Provider<OfflinePaymentService> offlinePaymentServiceProvider,
      inject.Provider<OfflineConnectionService> offlineConnectionServiceProvider,
      inject.Provider<ConnectionTokenProvider> connectionTokenProvider,
      inject.Provider<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider,
      inject.Provider<LocationHandler> locationHandlerProvider,
      inject.Provider<OfflineForwardingTraceLogger> loggerProvider) {
    this.offlinePaymentServiceProvider = offlinePaymentServiceProvider;
    this.offlineConnectionServiceProvider = offlineConnectionServiceProvider;
    this.connectionTokenProvider = connectionTokenProvider;
    this.offlineForwardingDelayCalculatorProvider = offlineForwardingDelayCalculatorProvider;
    this.locationHandlerProvider = locationHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DefaultOfflineForwardingApiClient get() {
    // Every call resolves all six providers again, so the new client receives whatever each
    // provider returns at that moment, whether a shared object or a fresh one.
    return newInstance(
        offlinePaymentServiceProvider.get(),
        offlineConnectionServiceProvider.get(),
        connectionTokenProvider.get(),
        offlineForwardingDelayCalculatorProvider.get(),
        locationHandlerProvider.get(),
        loggerProvider.get());
  }

  public static DefaultOfflineForwardingApiClient_Factory create(
      inject.Provider<OfflinePaymentService> offlinePaymentServiceProvider,
      inject.Provider<OfflineConnectionService> offlineConnectionServiceProvider,
      inject.Provider<ConnectionTokenProvider> connectionTokenProvider,
      inject.Provider<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider,
      inject.Provider<LocationHandler> locationHandlerProvider,
      inject.Provider<OfflineForwardingTraceLogger> loggerProvider) {
    // Static counterpart of the constructor that stores the same six providers in the same order
    // and adds no checks.
    return new DefaultOfflineForwardingApiClient_Factory(offlinePaymentServiceProvider, offlineConnectionServiceProvider, connectionTokenProvider, offlineForwardingDelayCalculatorProvider, locationHandlerProvider, loggerProvider);
  }

  public static DefaultOfflineForwardingApiClient newInstance(
      OfflinePaymentService offlinePaymentService,
      OfflineConnectionService offlineConnectionService, ConnectionTokenProvider connectionTokenProvider,
      OfflineForwardingDelayCalculator offlineForwardingDelayCalculator,
      LocationHandler locationHandler, OfflineForwardingTraceLogger logger) {
    // Arguments go to the client constructor positionally in this order, and no null checks happen
    // here, so a null argument reaches the client unchanged.
    return new DefaultOfflineForwardingApiClient(offlinePaymentService, offlineConnectionService, connectionTokenProvider, offlineForwardingDelayCalculator, locationHandler, logger);
  }
}
