/*
 * Builds BbposBluetoothAdapter instances from twenty-eight dependencies, each supplied through a
 * Provider. The constructor and the static create method only store the providers, so nothing is
 * resolved until get() is called. Each get() call pulls one value from every provider, left to
 * right in constructor-parameter order, and hands them to newInstance, which calls the adapter
 * constructor with the same order. newInstance can also be called directly by code that already
 * holds the resolved objects, skipping the providers. The factory keeps no adapter between calls,
 * so whether two adapters share state depends only on what the providers return.
 */
package com.stripe.stripeterminal.internal.common.adapter;

import android.bluetooth.BluetoothAdapter;

import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener;
import com.stripe.core.bbpos.hardware.DeviceListenerRegistry;
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper;
import com.stripe.core.featureflag.FeatureFlagsRepository;
import com.stripe.core.hardware.ReaderInfoController;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener;
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.hardware.updates.ReaderUpdateController;
import com.stripe.core.logging.HealthLogger;
import com.stripe.core.readerconnection.ConnectionManager;
import com.stripe.core.readerupdate.UpdateClient;
import com.stripe.core.readerupdate.UpdateInstaller;
import com.stripe.core.readerupdate.UpdateManager;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.TransactionManager;
import com.stripe.core.transaction.TransactionRepository;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.BluetoothScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.appinfo.ApplicationInformation;
import com.stripe.stripeterminal.internal.common.bluetooth.BluetoothBondStateReceiverManager;
import com.stripe.stripeterminal.internal.common.connectandupdate.ConnectAndUpdateStateMachine;
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository;
import com.stripe.stripeterminal.internal.common.storage.BluetoothDeviceNameRepository;
import com.stripe.stripeterminal.internal.common.tokenrepositories.SessionTokenRepository;

import scheduler.Scheduler;

import dispatcher.CoroutineDispatcher;

import provider.Provider;

import factory.Factory;

/**
 * Implements Factory<BbposBluetoothAdapter> so a caller holding only the Factory type can obtain
 * adapters through get(). The provider fields below are final, set once in the constructor and
 * never reassigned.
 */
public final class BbposBluetoothAdapter_Factory implements Factory<BbposBluetoothAdapter> {
   /**
    * Each field holds a Provider rather than an instance, so a dependency is requested on every
    * get() call instead of once when the factory is built. The field order mirrors the adapter
    * constructor's parameter order, which keeps get() directly comparable with newInstance.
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

   /**
    * The bond-state receiver manager is only passed along. The factory never calls it and only
    * hands it to the adapter.
    */
   private final Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider;

   private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

   private final Provider<ReaderUpdateController> readerUpdateControllerProvider;

   private final Provider<ReaderInfoController> readerInfoControllerProvider;

   private final Provider<ApplicationInformation> applicationInformationProvider;

   private final Provider<TransactionRepository> transactionRepositoryProvider;

   /**
    * The connect-and-update state machine is requested on each get() like every other dependency.
    * If its provider returns a shared object, adapters built by separate get() calls will share
    * that object.
    */
   private final Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider;

   private final Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider;

   private final Provider<ProxyResourceRepository> resourceRepositoryProvider;

   private final Provider<DeviceControllerWrapper> deviceControllerProvider;

   /**
    * The Android BluetoothAdapter is requested like any other dependency. Whatever
    * bluetoothAdapterProvider returns is passed straight through, because neither get() nor
    * newInstance inspects the value.
    */
   private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

   /**
    * The type arguments tie this health logger to the ConnectivityDomain message and its
    * BluetoothScope, each with its Builder. A logger for another domain or scope would not match
    * this field's type and would be rejected at compile time.
    */
   private final Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>> connectivityHealthLoggerProvider;

   /**
    * deviceListenerProvider supplies a BbposPaymentCollectionListener and
    * deviceListenerRegistryProvider supplies the DeviceListenerRegistry. They are forwarded as two
    * separate constructor arguments, and the factory never links them.
    */
   private final Provider<BbposPaymentCollectionListener> deviceListenerProvider;

   private final Provider<DeviceListenerRegistry> deviceListenerRegistryProvider;

   private final Provider<BluetoothDeviceNameRepository> bluetoothDeviceNameRepositoryProvider;

   /**
    * Stores the providers without calling any of them, so building the factory creates no
    * dependencies. A null provider is not rejected here. It would surface only as a
    * NullPointerException when get() dereferences that field.
    */
   public BbposBluetoothAdapter_Factory(Provider<UpdateClient> updateClientProvider,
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
       Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider,
       Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
       Provider<ReaderUpdateController> readerUpdateControllerProvider,
       Provider<ReaderInfoController> readerInfoControllerProvider,
       Provider<ApplicationInformation> applicationInformationProvider,
       Provider<TransactionRepository> transactionRepositoryProvider,
       Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider,
       Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider,
       Provider<ProxyResourceRepository> resourceRepositoryProvider,
       Provider<DeviceControllerWrapper> deviceControllerProvider,
       Provider<BluetoothAdapter> bluetoothAdapterProvider,
       Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>> connectivityHealthLoggerProvider,
       Provider<BbposPaymentCollectionListener> deviceListenerProvider,
       Provider<DeviceListenerRegistry> deviceListenerRegistryProvider,
       Provider<BluetoothDeviceNameRepository> bluetoothDeviceNameRepositoryProvider) {
    // These are plain assignments. Because the fields are final, this is the single point where
    // each provider is fixed for the factory's lifetime, and replacing a dependency means building
    // a new factory.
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
    this.bluetoothBondStateReceiverProvider = bluetoothBondStateReceiverProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.readerUpdateControllerProvider = readerUpdateControllerProvider;
    this.readerInfoControllerProvider = readerInfoControllerProvider;
    this.applicationInformationProvider = applicationInformationProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.connectAndUpdateStateMachineProvider = connectAndUpdateStateMachineProvider;
    this.paymentCollectionWrapperProvider = paymentCollectionWrapperProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.connectivityHealthLoggerProvider = connectivityHealthLoggerProvider;
    this.deviceListenerProvider = deviceListenerProvider;
    this.deviceListenerRegistryProvider = deviceListenerRegistryProvider;
    this.bluetoothDeviceNameRepositoryProvider = bluetoothDeviceNameRepositoryProvider;
  }

  @Override
  public BbposBluetoothAdapter get() {
    // Java evaluates these arguments left to right, so each provider's get() runs once per call,
    // in this order, before newInstance starts. If one provider throws, the later providers are
    // never asked and no adapter is built. For example, if schedulerProvider, the third, throws,
    // the update client and session token repository have already been obtained, but the
    // connection manager and the other twenty-four have not.
    return newInstance(updateClientProvider.get(), sessionTokenRepositoryProvider.get(), schedulerProvider.get(), dispatcherProvider.get(), connectionManagerProvider.get(), transactionManagerProvider.get(), updateManagerProvider.get(), configListenerProvider.get(), readerStatusListenerProvider.get(), updateListenerProvider.get(), updateInstallerProvider.get(), statusManagerProvider.get(), settingsRepositoryProvider.get(), bluetoothBondStateReceiverProvider.get(), featureFlagsRepositoryProvider.get(), readerUpdateControllerProvider.get(), readerInfoControllerProvider.get(), applicationInformationProvider.get(), transactionRepositoryProvider.get(), connectAndUpdateStateMachineProvider.get(), paymentCollectionWrapperProvider.get(), resourceRepositoryProvider.get(), deviceControllerProvider.get(), bluetoothAdapterProvider.get(), connectivityHealthLoggerProvider.get(), deviceListenerProvider.get(), deviceListenerRegistryProvider.get(), bluetoothDeviceNameRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on every call and does no
   * caching. Two create calls with the same providers therefore yield two independent factories,
   * and each resolves dependencies on its own get().
   */
  public static BbposBluetoothAdapter_Factory create(Provider<UpdateClient> updateClientProvider,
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
      Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<ReaderUpdateController> readerUpdateControllerProvider,
      Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ApplicationInformation> applicationInformationProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider,
      Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider,
      Provider<ProxyResourceRepository> resourceRepositoryProvider,
      Provider<DeviceControllerWrapper> deviceControllerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>> connectivityHealthLoggerProvider,
      Provider<BbposPaymentCollectionListener> deviceListenerProvider,
      Provider<DeviceListenerRegistry> deviceListenerRegistryProvider,
      Provider<BluetoothDeviceNameRepository> bluetoothDeviceNameRepositoryProvider) {
    return new BbposBluetoothAdapter_Factory(updateClientProvider, sessionTokenRepositoryProvider, schedulerProvider, dispatcherProvider, connectionManagerProvider, transactionManagerProvider, updateManagerProvider, configListenerProvider, readerStatusListenerProvider, updateListenerProvider, updateInstallerProvider, statusManagerProvider, settingsRepositoryProvider, bluetoothBondStateReceiverProvider, featureFlagsRepositoryProvider, readerUpdateControllerProvider, readerInfoControllerProvider, applicationInformationProvider, transactionRepositoryProvider, connectAndUpdateStateMachineProvider, paymentCollectionWrapperProvider, resourceRepositoryProvider, deviceControllerProvider, bluetoothAdapterProvider, connectivityHealthLoggerProvider, deviceListenerProvider, deviceListenerRegistryProvider, bluetoothDeviceNameRepositoryProvider);
  }

  /**
   * Builds the adapter from already-resolved objects, with parameters in the same order as the
   * factory's fields. Because get() also goes through here, a change to the adapter constructor's
   * signature must be mirrored in this method, the fields, the constructor, create and get()
   * together.
   */
  public static BbposBluetoothAdapter newInstance(UpdateClient updateClient,
      SessionTokenRepository sessionTokenRepository, Scheduler scheduler,
      CoroutineDispatcher dispatcher, ConnectionManager connectionManager,
      TransactionManager transactionManager, UpdateManager updateManager,
      ReactiveConfigurationListener configListener,
      ReactiveReaderStatusListener readerStatusListener,
      ReactiveReaderUpdateListener updateListener, UpdateInstaller updateInstaller,
      TerminalStatusManager statusManager, SettingsRepository settingsRepository,
      BluetoothBondStateReceiverManager bluetoothBondStateReceiverManager,
      FeatureFlagsRepository featureFlagsRepository, ReaderUpdateController readerUpdateController,
      ReaderInfoController readerInfoController, ApplicationInformation applicationInformation,
      TransactionRepository transactionRepository,
      ConnectAndUpdateStateMachine connectAndUpdateStateMachine,
      PaymentCollectionCoordinatorWrapper paymentCollectionWrapper,
      ProxyResourceRepository resourceRepository, DeviceControllerWrapper deviceController,
      BluetoothAdapter bluetoothAdapter,
      HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder> connectivityHealthLogger,
      BbposPaymentCollectionListener deviceListener, DeviceListenerRegistry deviceListenerRegistry,
      BluetoothDeviceNameRepository bluetoothDeviceNameRepository) {
    // Forwards every argument to the adapter constructor in declared order, with no null checks or
    // conversion at this layer.
    return new BbposBluetoothAdapter(updateClient, sessionTokenRepository, scheduler, dispatcher, connectionManager, transactionManager, updateManager, configListener, readerStatusListener, updateListener, updateInstaller, statusManager, settingsRepository, bluetoothBondStateReceiverManager, featureFlagsRepository, readerUpdateController, readerInfoController, applicationInformation, transactionRepository, connectAndUpdateStateMachine, paymentCollectionWrapper, resourceRepository, deviceController, bluetoothAdapter, connectivityHealthLogger, deviceListener, deviceListenerRegistry, bluetoothDeviceNameRepository);
  }
}
