/*
 * Builds a SimulatedBluetoothAdapter from seven dependencies, each reached through a Provider. The
 * constructor and the static create only store the providers. get() resolves each one in parameter
 * order and passes the results to newInstance, which calls the adapter constructor. The order
 * clock, dispatcher, simulator configuration repository, status manager, API client, application
 * information, reader info factory is repeated in all four members and has to stay the same in
 * each.
 */
package com.stripe.stripeterminal.internal.common.adapter;

import com.stripe.core.bbpos.hardware.BbposReaderInfoFactory;
import com.stripe.core.time.Clock;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.api.ApiClient;
import com.stripe.stripeterminal.internal.common.appinfo.ApplicationInformation;

import dispatching.CoroutineDispatcher;

import provider.Provider;

import task.DataTask;

/**
 * Apart from the class it builds, this factory takes the same seven dependency types, in the same
 * order, as SimulatedUsbAdapter_Factory.
 */
public final class SimulatedBluetoothAdapter_Factory implements DataTask<SimulatedBluetoothAdapter> {
  private final Provider<Clock> clockProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SimulatorConfigurationRepository> simulatorConfigurationRepositoryProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApplicationInformation> applicationInformationProvider;

  private final Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider;

  /**
   * Only stores the providers; none is called before get(). A null provider is not rejected here
   * and surfaces as a NullPointerException when get() runs.
   */
  public SimulatedBluetoothAdapter_Factory(Provider<Clock> clockProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SimulatorConfigurationRepository> simulatorConfigurationRepositoryProvider,
      Provider<TerminalStatusManager> statusManagerProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApplicationInformation> applicationInformationProvider,
      Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider) {
    this.clockProvider = clockProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.simulatorConfigurationRepositoryProvider = simulatorConfigurationRepositoryProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.applicationInformationProvider = applicationInformationProvider;
    this.bbposReaderInfoFactoryProvider = bbposReaderInfoFactoryProvider;
  }

  @Override
  public SimulatedBluetoothAdapter get() {
    // Arguments are evaluated left to right, so clockProvider is queried first and
    // bbposReaderInfoFactoryProvider last. Each call constructs a new adapter; whether its
    // dependencies are shared with earlier adapters depends on the providers.
    return newInstance(clockProvider.get(), dispatcherProvider.get(), simulatorConfigurationRepositoryProvider.get(), statusManagerProvider.get(), apiClientProvider.get(), applicationInformationProvider.get(), bbposReaderInfoFactoryProvider.get());
  }

  public static SimulatedBluetoothAdapter_Factory create(Provider<Clock> clockProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SimulatorConfigurationRepository> simulatorConfigurationRepositoryProvider,
      Provider<TerminalStatusManager> statusManagerProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApplicationInformation> applicationInformationProvider,
      Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider) {
    return new SimulatedBluetoothAdapter_Factory(clockProvider, dispatcherProvider, simulatorConfigurationRepositoryProvider, statusManagerProvider, apiClientProvider, applicationInformationProvider, bbposReaderInfoFactoryProvider);
  }

  /**
   * A direct path for callers that already hold the resolved dependencies. get() also uses it, so
   * the adapter constructor is reached from one place.
   */
  public static SimulatedBluetoothAdapter newInstance(Clock clock,
      CoroutineDispatcher dispatcher,
      SimulatorConfigurationRepository simulatorConfigurationRepository,
      TerminalStatusManager statusManager, ApiClient apiClient,
      ApplicationInformation applicationInformation, BbposReaderInfoFactory bbposReaderInfoFactory) {
    return new SimulatedBluetoothAdapter(clock, dispatcher, simulatorConfigurationRepository, statusManager, apiClient, applicationInformation, bbposReaderInfoFactory);
  }
}
