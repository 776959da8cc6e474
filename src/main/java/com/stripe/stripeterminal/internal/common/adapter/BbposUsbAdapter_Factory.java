/*
 * Builds a BbposUsbAdapter from twenty-five dependencies, each supplied through its own Provider.
 * The constructor, or the static create that simply calls it, only stores the providers; nothing
 * is resolved until get() runs. get() then calls every provider's get() once, in parameter order,
 * and hands the results to newInstance, which calls the BbposUsbAdapter constructor. newInstance
 * can also be called on its own by code that already holds the resolved objects. The same
 * positional order of the twenty-five dependencies appears in the constructor, create, get,
 * newInstance and the adapter constructor, so adding, removing or moving one dependency means
 * changing all five together.
 */
package com.stripe.stripeterminal.internal.common.adapter;

import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener;
import com.stripe.core.bbpos.hardware.DeviceListenerRegistry;
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper;
import com.stripe.core.featureflag.FeatureFlagsRepository;
import com.stripe.core.hardware.ReaderInfoController;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener;
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.hardware.updates.ReaderUpdateController;
import com.stripe.core.readerconnection.ConnectionManager;
import com.stripe.core.readerupdate.UpdateClient;
import com.stripe.core.readerupdate.UpdateInstaller;
import com.stripe.core.readerupdate.UpdateManager;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.TransactionManager;
import com.stripe.core.transaction.TransactionRepository;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.appinfo.ApplicationInformation;
import com.stripe.stripeterminal.internal.common.connectandupdate.ConnectAndUpdateStateMachine;
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository;
import com.stripe.stripeterminal.internal.common.tokenrepositories.SessionTokenRepository;
import com.stripe.stripeterminal.internal.common.usb.UsbPermissionReceiverManager;

import scheduling.Scheduler;

import dispatching.CoroutineDispatcher;

import provider.Provider;

import task.DataTask;

/**
 * Implementing DataTask exposes the adapter through the single get() method. The only state is the
 * final provider references, so one factory instance can serve any number of get() calls, and each
 * call constructs a separate BbposUsbAdapter with new.
 */
public final class BbposUsbAdapter_Factory implements DataTask<BbposUsbAdapter> {
  /**
   * Each provider field is assigned once in the constructor and read only in get(). The fields are
   * declared in the same order in which their resolved values reach the adapter constructor, so
   * keeping that order makes the long argument lists easy to check against one another.
   */
  private final Provider<UpdateClient> updateClientProvider;

  private final Provider<SessionTokenRepository> sessionTokenRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<ReactiveConfigurationListener> configListenerProvider;

  private final Provider<ReactiveReaderStatusListener> readerStatusListenerProvider;

  private final Provider<ReactiveReaderUpdateListener> updateListenerProvider;

  private final Provider<UpdateInstaller> updateInstallerProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DeviceControllerWrapper> deviceControllerProvider;

  private final Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  private final Provider<ReaderUpdateController> readerUpdateControllerProvider;

  private final Provider<ReaderInfoController> readerInfoControllerProvider;

  private final Provider<ApplicationInformation> applicationInformationProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider;

  private final Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider;

  private final Provider<ProxyResourceRepository> resourceRepositoryProvider;

  private final Provider<BbposPaymentCollectionListener> deviceListenerProvider;

  private final Provider<DeviceListenerRegistry> deviceListenerRegistryProvider;

  /**
   * Calls none of the providers, so building the factory does not need any dependency to exist
   * yet. No argument is null-checked: a null provider is accepted here and only fails with a
   * NullPointerException later, when get() dereferences it.
   */
  public BbposUsbAdapter_Factory(Provider<UpdateClient> updateClientProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ReactiveConfigurationListener> configListenerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      Provider<ReactiveReaderUpdateListener> updateListenerProvider,
      Provider<UpdateInstaller> updateInstallerProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DeviceControllerWrapper> deviceControllerProvider,
      Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<ReaderUpdateController> readerUpdateControllerProvider,
      Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ApplicationInformation> applicationInformationProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider,
      Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider,
      Provider<ProxyResourceRepository> resourceRepositoryProvider,
      Provider<BbposPaymentCollectionListener> deviceListenerProvider,
      Provider<DeviceListenerRegistry> deviceListenerRegistryProvider) {
    // Every parameter has a same-named field, so the this. prefix is what makes each line write
    // the field; without it the parameter would be assigned to itself and the field would stay
    // null.
    this.updateClientProvider = updateClientProvider;
    this.sessionTokenRepositoryProvider = sessionTokenRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.configListenerProvider = configListenerProvider;
    this.readerStatusListenerProvider = readerStatusListenerProvider;
    this.updateListenerProvider = updateListenerProvider;
    this.updateInstallerProvider = updateInstallerProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.usbPermissionReceiverProvider = usbPermissionReceiverProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.readerUpdateControllerProvider = readerUpdateControllerProvider;
    this.readerInfoControllerProvider = readerInfoControllerProvider;
    this.applicationInformationProvider = applicationInformationProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.connectAndUpdateStateMachineProvider = connectAndUpdateStateMachineProvider;
    this.paymentCollectionWrapperProvider = paymentCollectionWrapperProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.deviceListenerProvider = deviceListenerProvider;
    this.deviceListenerRegistryProvider = deviceListenerRegistryProvider;
  }

  /**
   * Resolves and builds on every call with nothing cached, so two calls give two distinct adapters
   * even when the providers return shared dependency objects.
   */
  @Override
  public BbposUsbAdapter get() {
    // Java evaluates these arguments left to right, so updateClientProvider is asked first and
    // deviceListenerRegistryProvider last. If any provider throws, the providers after it are not
    // called and no adapter is built. Whether repeated calls share a dependency instance depends
    // only on what each provider returns.
    return newInstance(updateClientProvider.get(), sessionTokenRepositoryProvider.get(), schedulerProvider.get(), dispatcherProvider.get(), connectionManagerProvider.get(), transactionManagerProvider.get(), updateManagerProvider.get(), configListenerProvider.get(), readerStatusListenerProvider.get(), updateListenerProvider.get(), updateInstallerProvider.get(), statusManagerProvider.get(), settingsRepositoryProvider.get(), deviceControllerProvider.get(), usbPermissionReceiverProvider.get(), featureFlagsRepositoryProvider.get(), readerUpdateControllerProvider.get(), readerInfoControllerProvider.get(), applicationInformationProvider.get(), transactionRepositoryProvider.get(), connectAndUpdateStateMachineProvider.get(), paymentCollectionWrapperProvider.get(), resourceRepositoryProvider.get(), deviceListenerProvider.get(), deviceListenerRegistryProvider.get());
  }

  /**
   * A static equivalent of the constructor, taking the same twenty-five providers in the same
   * order. It adds no checks and no caching, so two create calls with the same providers give two
   * independent factories that behave identically.
   */
  public static BbposUsbAdapter_Factory create(Provider<UpdateClient> updateClientProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ReactiveConfigurationListener> configListenerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      Provider<ReactiveReaderUpdateListener> updateListenerProvider,
      Provider<UpdateInstaller> updateInstallerProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DeviceControllerWrapper> deviceControllerProvider,
      Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<ReaderUpdateController> readerUpdateControllerProvider,
      Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ApplicationInformation> applicationInformationProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider,
      Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider,
      Provider<ProxyResourceRepository> resourceRepositoryProvider,
      Provider<BbposPaymentCollectionListener> deviceListenerProvider,
      Provider<DeviceListenerRegistry> deviceListenerRegistryProvider) {
    // Forwards each provider unchanged to the matching constructor parameter; a mismatch in order
    // here would only compile if the swapped slots accept each other's types.
    return new BbposUsbAdapter_Factory(updateClientProvider, sessionTokenRepositoryProvider, schedulerProvider, dispatcherProvider, connectionManagerProvider, transactionManagerProvider, updateManagerProvider, configListenerProvider, readerStatusListenerProvider, updateListenerProvider, updateInstallerProvider, statusManagerProvider, settingsRepositoryProvider, deviceControllerProvider, usbPermissionReceiverProvider, featureFlagsRepositoryProvider, readerUpdateControllerProvider, readerInfoControllerProvider, applicationInformationProvider, transactionRepositoryProvider, connectAndUpdateStateMachineProvider, paymentCollectionWrapperProvider, resourceRepositoryProvider, deviceListenerProvider, deviceListenerRegistryProvider);
  }

  /**
   * Lets callers build the adapter from dependencies they have already resolved, bypassing the
   * providers entirely. Because get() also goes through here, the BbposUsbAdapter constructor is
   * called from only this one place in the class.
   */
  public static BbposUsbAdapter newInstance(UpdateClient updateClient,
      SessionTokenRepository sessionTokenRepository, Scheduler scheduler,
      CoroutineDispatcher dispatcher, ConnectionManager connectionManager,
      TransactionManager transactionManager, UpdateManager updateManager,
      ReactiveConfigurationListener configListener,
      ReactiveReaderStatusListener readerStatusListener,
      ReactiveReaderUpdateListener updateListener, UpdateInstaller updateInstaller,
      TerminalStatusManager statusManager, SettingsRepository settingsRepository,
      DeviceControllerWrapper deviceController,
      UsbPermissionReceiverManager usbPermissionReceiver,
      FeatureFlagsRepository featureFlagsRepository,
      ReaderUpdateController readerUpdateController, ReaderInfoController readerInfoController,
      ApplicationInformation applicationInformation, TransactionRepository transactionRepository,
      ConnectAndUpdateStateMachine connectAndUpdateStateMachine,
      PaymentCollectionCoordinatorWrapper paymentCollectionWrapper,
      ProxyResourceRepository resourceRepository,
      BbposPaymentCollectionListener deviceListener,
      DeviceListenerRegistry deviceListenerRegistry) {
    // Passes every argument straight through in the order received. The twenty-five parameters all
    // have different declared types, so moving an argument into a slot of another type stops
    // compilation instead of wiring the wrong dependency, as long as none of these types is
    // assignable to another.
    return new BbposUsbAdapter(updateClient, sessionTokenRepository, scheduler, dispatcher, connectionManager, transactionManager, updateManager, configListener, readerStatusListener, updateListener, updateInstaller, statusManager, settingsRepository, deviceController, usbPermissionReceiver, featureFlagsRepository, readerUpdateController, readerInfoController, applicationInformation, transactionRepository, connectAndUpdateStateMachine, paymentCollectionWrapper, resourceRepository, deviceListener, deviceListenerRegistry);
  }
}
