/*
 * Supplies DefaultOfflineForwardingManager objects through the DataTask interface from twelve
 * providers captured at construction. get() resolves eleven of them and forwards those values to
 * newInstance, together with the NetworkStatus provider itself, left unresolved. newInstance calls
 * the manager constructor, so each get() returns a new manager. The inputs cover the forwarding
 * API client, the offline repository, a Boolean connectivity Flow, a coroutine dispatcher, the
 * offline listener, the delay calculator, the config helper, a clock and three loggers. create and
 * newInstance are static entry points to the factory constructor and the manager constructor
 * respectively.
 */
package com.stripe.offlinemode.forwarding;

import com.stripe.core.logging.HealthLogger;
import com.stripe.core.time.Clock;
import com.stripe.offlinemode.helpers.OfflineConfigHelper;
import com.stripe.offlinemode.log.OfflineForwardingTraceLogger;
import com.stripe.offlinemode.storage.OfflineRepository;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.EndToEndScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;
import com.stripe.stripeterminal.external.callable.OfflineListener;
import com.stripe.stripeterminal.external.models.NetworkStatus;

import coroutines.CoroutineDispatcher;

import flow.Flow;

import tasks.DataTask;

public final class DefaultOfflineForwardingManager_Factory implements DataTask<DefaultOfflineForwardingManager> {
  private final inject.Provider<OfflineForwardingApiClient> apiClientProvider;

  private final inject.Provider<OfflineRepository> offlineRepositoryProvider;

  /**
   * The connectivity source is a Flow of Boolean values; get() resolves this provider once per
   * call, so the manager receives that single Flow object.
   */
  private final inject.Provider<Flow<Boolean>> networkConnectivityFlowProvider;

  private final inject.Provider<CoroutineDispatcher> dispatcherProvider;

  private final inject.Provider<OfflineListener> listenerProvider;

  /**
   * Unlike every other field, this provider is never resolved in this class; it is forwarded
   * as-is, both from get() and through newInstance.
   */
  private final inject.Provider<NetworkStatus> networkStatusProvider;

  private final inject.Provider<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider;

  private final inject.Provider<OfflineConfigHelper> offlineConfigHelperProvider;

  private final inject.Provider<Clock> clockProvider;

  /**
   * The two HealthLogger providers differ only in their scope type: this one is parameterised with
   * EndToEndScope and the next with DiscreteScope, so passing one where the other is expected is a
   * compile-time type error.
   */
  private final inject.Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, EndToEndScope, EndToEndScope.Builder>> endToEndLoggerProvider;

  private final inject.Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider;

  private final inject.Provider<OfflineForwardingTraceLogger> traceLoggerProvider;

  public DefaultOfflineForwardingManager_Factory(
      inject.Provider<OfflineForwardingApiClient> apiClientProvider,
      inject.Provider<OfflineRepository> offlineRepositoryProvider,
      inject.Provider<Flow<Boolean>> networkConnectivityFlowProvider,
      inject.Provider<CoroutineDispatcher> dispatcherProvider,
      inject.Provider<OfflineListener> listenerProvider,
      inject.Provider<NetworkStatus> networkStatusProvider,
      inject.Provider<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider,
      inject.Provider<OfflineConfigHelper> offlineConfigHelperProvider,
      inject.Provider<Clock> clockProvider,
      inject.Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, EndToEndScope, EndToEndScope.Builder>> endToEndLoggerProvider,
      inject.Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider,
      inject.Provider<OfflineForwardingTraceLogger> traceLoggerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.networkConnectivityFlowProvider = networkConnectivityFlowProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.listenerProvider = listenerProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.offlineForwardingDelayCalculatorProvider = offlineForwardingDelayCalculatorProvider;
    this.offlineConfigHelperProvider = offlineConfigHelperProvider;
    this.clockProvider = clockProvider;
    this.endToEndLoggerProvider = endToEndLoggerProvider;
    this.discreteLoggerProvider = discreteLoggerProvider;
    this.traceLoggerProvider = traceLoggerProvider;
  }

  @Override
  public DefaultOfflineForwardingManager get() {
    // Resolves all providers except networkStatusProvider, which is passed through unchanged, so
    // no NetworkStatus value is obtained while the manager is being built and any reading of it is
    // left to the manager.
    return newInstance(
        apiClientProvider.get(),
        offlineRepositoryProvider.get(),
        networkConnectivityFlowProvider.get(),
        dispatcherProvider.get(),
        listenerProvider.get(),
        networkStatusProvider,
        offlineForwardingDelayCalculatorProvider.get(),
        offlineConfigHelperProvider.get(),
        clockProvider.get(),
        endToEndLoggerProvider.get(),
        discreteLoggerProvider.get(),
        traceLoggerProvider.get());
  }

  public static DefaultOfflineForwardingManager_Factory create(
      inject.Provider<OfflineForwardingApiClient> apiClientProvider,
      inject.Provider<OfflineRepository> offlineRepositoryProvider,
      inject.Provider<Flow<Boolean>> networkConnectivityFlowProvider,
      inject.Provider<CoroutineDispatcher> dispatcherProvider,
      inject.Provider<OfflineListener> listenerProvider,
      inject.Provider<NetworkStatus> networkStatusProvider,
      inject.Provider<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider,
      inject.Provider<OfflineConfigHelper> offlineConfigHelperProvider,
      inject.Provider<Clock> clockProvider,
      inject.Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, EndToEndScope, EndToEndScope.Builder>> endToEndLoggerProvider,
      inject.Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider,
      inject.Provider<OfflineForwardingTraceLogger> traceLoggerProvider) {
    // Stores the same twelve providers as the constructor, in the same order, with no added
    // checks.
    return new DefaultOfflineForwardingManager_Factory(apiClientProvider, offlineRepositoryProvider, networkConnectivityFlowProvider, dispatcherProvider, listenerProvider, networkStatusProvider, offlineForwardingDelayCalculatorProvider, offlineConfigHelperProvider, clockProvider, endToEndLoggerProvider, discreteLoggerProvider, traceLoggerProvider);
  }

  /**
   * Takes resolved values for every dependency except NetworkStatus, whose parameter is a
   * provider, so callers building a manager by hand must supply a Provider for it rather than a
   * status value.
   */
  public static DefaultOfflineForwardingManager newInstance(
      OfflineForwardingApiClient apiClient, OfflineRepository offlineRepository,
      Flow<Boolean> networkConnectivityFlow, CoroutineDispatcher dispatcher,
      OfflineListener listener,
      inject.Provider<NetworkStatus> networkStatusProvider,
      OfflineForwardingDelayCalculator offlineForwardingDelayCalculator,
      OfflineConfigHelper offlineConfigHelper, Clock clock,
      HealthLogger<OfflineDomain, OfflineDomain.Builder, EndToEndScope, EndToEndScope.Builder> endToEndLogger,
      HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder> discreteLogger,
      OfflineForwardingTraceLogger traceLogger) {
    // Arguments reach the manager constructor positionally, in the same order as this method's
    // parameters.
    return new DefaultOfflineForwardingManager(apiClient, offlineRepository, networkConnectivityFlow, dispatcher, listener, networkStatusProvider, offlineForwardingDelayCalculator, offlineConfigHelper, clock, endToEndLogger, discreteLogger, traceLogger);
  }
}
