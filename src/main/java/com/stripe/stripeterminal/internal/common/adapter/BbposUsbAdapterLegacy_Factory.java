/*
 * Builds BbposUsbAdapterLegacy instances from twenty-five dependencies held as Providers, using
 * the same store-then-resolve flow as the Bluetooth factory. The constructor or create only keeps
 * the providers, and each get() resolves all of them in parameter order and passes the results to
 * newInstance. Unlike the Bluetooth adapter, this one takes separate EMV and magstripe transaction
 * listeners, a TransactionStateMachine, a UsbPermissionReceiverManager and a
 * BbposTransactionListener. It takes no Bluetooth adapter, health logger, transaction repository,
 * connect-and-update state machine, payment collection wrapper or device name repository. The
 * factory holds no adapter between calls, and newInstance can be called directly with resolved
 * objects.
 */
package com.stripe.stripeterminal.internal.common.adapter;

import com.stripe.core.bbpos.hardware.BbposTransactionListener;
import com.stripe.core.bbpos.hardware.DeviceListenerRegistry;
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper;
import com.stripe.core.featureflag.FeatureFlagsRepository;
import com.stripe.core.hardware.ReaderInfoController;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.reactive.emv.ReactiveEmvTransactionListener;
import com.stripe.core.hardware.reactive.magstripe.ReactiveMagstripeTransactionListener;
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener;
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.hardware.updates.ReaderUpdateController;
import com.stripe.core.readerconnection.ConnectionManager;
import com.stripe.core.readerupdate.UpdateClient;
import com.stripe.core.readerupdate.UpdateInstaller;
import com.stripe.core.readerupdate.UpdateManager;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.TransactionManager;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.appinfo.ApplicationInformation;
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository;
import com.stripe.stripeterminal.internal.common.tokenrepositories.SessionTokenRepository;
import com.stripe.stripeterminal.internal.common.transaction.TransactionStateMachine;
import com.stripe.stripeterminal.internal.common.usb.UsbPermissionReceiverManager;

import scheduler.Scheduler;

import dispatcher.CoroutineDispatcher;

import provider.Provider;

import factory.Factory;

/**
 * Implements Factory<BbposUsbAdapterLegacy> with twenty-five final provider fields that are fixed
 * in the constructor. The field order follows this adapter's constructor, which differs from the
 * Bluetooth factory's order; for example, deviceController comes right after settingsRepository
 * here.
 */
public final class BbposUsbAdapterLegacy_Factory implements Factory<BbposUsbAdapterLegacy> {
   private final Provider<UpdateClient> updateClientProvider;

   private final Provider<SessionTokenRepository> sessionTokenRepositoryProvider;

   private final Provider<Scheduler> schedulerProvider;

   private final Provider<CoroutineDispatcher> dispatcherProvider;

   /**
    * The connection, transaction and update managers are each requested once per get(). If their
    * providers return shared objects, every adapter this factory builds receives those same
    * objects.
    */
   private final Provider<ConnectionManager> connectionManagerProvider;

   private final Provider<TransactionManager> transactionManagerProvider;

   private final Provider<UpdateManager> updateManagerProvider;

   private final Provider<ReactiveConfigurationListener> configListenerProvider;

   /**
    * The EMV and magstripe transaction listeners are separate providers and separate constructor
    * arguments, so each comes from its own binding. The factory never combines or checks them.
    */
   private final Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider;

   private final Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider;

   private final Provider<ReactiveReaderStatusListener> readerStatusListenerProvider;

   private final Provider<ReactiveReaderUpdateListener> updateListenerProvider;

   private final Provider<UpdateInstaller> updateInstallerProvider;

   private final Provider<TerminalStatusManager> statusManagerProvider;

   /**
    * TransactionStateMachine is taken only by this adapter, not by the Bluetooth one. Like the
    * other dependencies, it is requested from its provider on every get().
    */
   private final Provider<TransactionStateMachine> transactionStateMachineProvider;

   private final Provider<SettingsRepository> settingsRepositoryProvider;

   private final Provider<DeviceControllerWrapper> deviceControllerProvider;

   /**
    * The USB permission receiver manager is only passed along. The factory never calls it and only
    * hands it to the adapter.
    */
   private final Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider;

   private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

   private final Provider<ReaderUpdateController> readerUpdateControllerProvider;

   private final Provider<ReaderInfoController> readerInfoControllerProvider;

   private final Provider<ApplicationInformation> applicationInformationProvider;

   private final Provider<ProxyResourceRepository> resourceRepositoryProvider;

   /**
    * The listener from deviceListenerProvider reaches newInstance as the parameter named
    * deviceTransactionListener. The name changes, but it is the position, second to last, that
    * links the two.
    */
   private final Provider<BbposTransactionListener> deviceListenerProvider;

   private final Provider<DeviceListenerRegistry> deviceListenerRegistryProvider;

   /**
    * Only assigns fields and calls no provider, so a failing provider shows up at get() time, not
    * when the factory is built. A null provider passed here likewise fails only when get()
    * dereferences it.
    */
   public BbposUsbAdapterLegacy_Factory(Provider<UpdateClient> updateClientProvider,
       Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
       Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
       Provider<ConnectionManager> connectionManagerProvider,
       Provider<TransactionManager> transactionManagerProvider,
       Provider<UpdateManager> updateManagerProvider,
       Provider<ReactiveConfigurationListener> configListenerProvider,
       Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider,
       Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider,
       Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
       Provider<ReactiveReaderUpdateListener> updateListenerProvider,
       Provider<UpdateInstaller> updateInstallerProvider,
       Provider<TerminalStatusManager> statusManagerProvider,
       Provider<TransactionStateMachine> transactionStateMachineProvider,
       Provider<SettingsRepository> settingsRepositoryProvider,
       Provider<DeviceControllerWrapper> deviceControllerProvider,
       Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider,
       Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
       Provider<ReaderUpdateController> readerUpdateControllerProvider,
       Provider<ReaderInfoController> readerInfoControllerProvider,
       Provider<ApplicationInformation> applicationInformationProvider,
       Provider<ProxyResourceRepository> resourceRepositoryProvider,
       Provider<BbposTransactionListener> deviceListenerProvider,
       Provider<DeviceListenerRegistry> deviceListenerRegistryProvider) {
    // Each assignment fixes one final field for the factory's lifetime. Swapping a dependency
    // requires a new factory rather than changing this one.
    this.updateClientProvider = updateClientProvider;
    this.sessionTokenRepositoryProvider = sessionTokenRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.configListenerProvider = configListenerProvider;
    this.emvTransactionListenerProvider = emvTransactionListenerProvider;
    this.magstripeTransactionListenerProvider = magstripeTransactionListenerProvider;
    this.readerStatusListenerProvider = readerStatusListenerProvider;
    this.updateListenerProvider = updateListenerProvider;
    this.updateInstallerProvider = updateInstallerProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.transactionStateMachineProvider = transactionStateMachineProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.usbPermissionReceiverProvider = usbPermissionReceiverProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.readerUpdateControllerProvider = readerUpdateControllerProvider;
    this.readerInfoControllerProvider = readerInfoControllerProvider;
    this.applicationInformationProvider = applicationInformationProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.deviceListenerProvider = deviceListenerProvider;
    this.deviceListenerRegistryProvider = deviceListenerRegistryProvider;
  }

  @Override
  public BbposUsbAdapterLegacy get() {
    // Arguments are evaluated left to right, so the providers run once each per call, in this
    // order. For example, if transactionStateMachineProvider, the fifteenth, throws, the first
    // fourteen have already been obtained, the remaining ten are never requested, and no adapter
    // is created.
    return newInstance(updateClientProvider.get(), sessionTokenRepositoryProvider.get(), schedulerProvider.get(), dispatcherProvider.get(), connectionManagerProvider.get(), transactionManagerProvider.get(), updateManagerProvider.get(), configListenerProvider.get(), emvTransactionListenerProvider.get(), magstripeTransactionListenerProvider.get(), readerStatusListenerProvider.get(), updateListenerProvider.get(), updateInstallerProvider.get(), statusManagerProvider.get(), transactionStateMachineProvider.get(), settingsRepositoryProvider.get(), deviceControllerProvider.get(), usbPermissionReceiverProvider.get(), featureFlagsRepositoryProvider.get(), readerUpdateControllerProvider.get(), readerInfoControllerProvider.get(), applicationInformationProvider.get(), resourceRepositoryProvider.get(), deviceListenerProvider.get(), deviceListenerRegistryProvider.get());
  }

  /**
   * Static counterpart of the constructor. Each call allocates a new factory without caching and
   * passes the providers through in the same order.
   */
  public static BbposUsbAdapterLegacy_Factory create(Provider<UpdateClient> updateClientProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ReactiveConfigurationListener> configListenerProvider,
      Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider,
      Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      Provider<ReactiveReaderUpdateListener> updateListenerProvider,
      Provider<UpdateInstaller> updateInstallerProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<TransactionStateMachine> transactionStateMachineProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DeviceControllerWrapper> deviceControllerProvider,
      Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<ReaderUpdateController> readerUpdateControllerProvider,
      Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ApplicationInformation> applicationInformationProvider,
      Provider<ProxyResourceRepository> resourceRepositoryProvider,
      Provider<BbposTransactionListener> deviceListenerProvider,
      Provider<DeviceListenerRegistry> deviceListenerRegistryProvider) {
    return new BbposUsbAdapterLegacy_Factory(updateClientProvider, sessionTokenRepositoryProvider, schedulerProvider, dispatcherProvider, connectionManagerProvider, transactionManagerProvider, updateManagerProvider, configListenerProvider, emvTransactionListenerProvider, magstripeTransactionListenerProvider, readerStatusListenerProvider, updateListenerProvider, updateInstallerProvider, statusManagerProvider, transactionStateMachineProvider, settingsRepositoryProvider, deviceControllerProvider, usbPermissionReceiverProvider, featureFlagsRepositoryProvider, readerUpdateControllerProvider, readerInfoControllerProvider, applicationInformationProvider, resourceRepositoryProvider, deviceListenerProvider, deviceListenerRegistryProvider);
  }

  /**
   * Lets a caller that holds resolved objects build the adapter without providers. Because get()
   * also goes through here, any change to the adapter's constructor has to be reflected in this
   * signature, the fields, the constructor, create and get() alike.
   */
  public static BbposUsbAdapterLegacy newInstance(UpdateClient updateClient,
      SessionTokenRepository sessionTokenRepository, Scheduler scheduler,
      CoroutineDispatcher dispatcher, ConnectionManager connectionManager,
      TransactionManager transactionManager, UpdateManager updateManager,
      ReactiveConfigurationListener configListener,
      ReactiveEmvTransactionListener emvTransactionListener,
      ReactiveMagstripeTransactionListener magstripeTransactionListener,
      ReactiveReaderStatusListener readerStatusListener,
      ReactiveReaderUpdateListener updateListener, UpdateInstaller updateInstaller,
      TerminalStatusManager statusManager, TransactionStateMachine transactionStateMachine,
      SettingsRepository settingsRepository, DeviceControllerWrapper deviceController,
      UsbPermissionReceiverManager usbPermissionReceiverManager,
      FeatureFlagsRepository featureFlagsRepository, ReaderUpdateController readerUpdateController,
      ReaderInfoController readerInfoController, ApplicationInformation applicationInformation,
      ProxyResourceRepository resourceRepository,
      BbposTransactionListener deviceTransactionListener,
      DeviceListenerRegistry deviceListenerRegistry) {
    // Passes each argument to the adapter constructor unchanged and in declared order. No null or
    // consistency checks happen at this layer.
    return new BbposUsbAdapterLegacy(updateClient, sessionTokenRepository, scheduler, dispatcher, connectionManager, transactionManager, updateManager, configListener, emvTransactionListener, magstripeTransactionListener, readerStatusListener, updateListener, updateInstaller, statusManager, transactionStateMachine, settingsRepository, deviceController, usbPermissionReceiverManager, featureFlagsRepository, readerUpdateController, readerInfoController, applicationInformation, resourceRepository, deviceTransactionListener, deviceListenerRegistry);
  }
}
