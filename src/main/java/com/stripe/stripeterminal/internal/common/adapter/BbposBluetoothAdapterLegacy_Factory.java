/*
 * Builds BbposBluetoothAdapterLegacy objects from twenty-eight Provider objects, one for each
 * adapter dependency. The constructor, usually reached through create, only stores the providers
 * and does not call them. Each later get call asks every provider for a value and hands all of
 * them to newInstance, which calls the adapter constructor directly. newInstance can also be
 * called on its own with ready-made dependencies, which skips the providers. The factory holds no
 * other state, so each get builds a separate adapter, and whether the dependencies inside it are
 * shared depends only on what each provider returns.
 */
package com.stripe.stripeterminal.internal.common.adapter;

import android.bluetooth.BluetoothAdapter;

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
import com.stripe.core.logging.HealthLogger;
import com.stripe.core.readerconnection.ConnectionManager;
import com.stripe.core.readerupdate.UpdateClient;
import com.stripe.core.readerupdate.UpdateInstaller;
import com.stripe.core.readerupdate.UpdateManager;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.TransactionManager;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.BluetoothScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.appinfo.ApplicationInformation;
import com.stripe.stripeterminal.internal.common.bluetooth.BluetoothBondStateReceiverManager;
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository;
import com.stripe.stripeterminal.internal.common.storage.BluetoothDeviceNameRepository;
import com.stripe.stripeterminal.internal.common.tokenrepositories.SessionTokenRepository;
import com.stripe.stripeterminal.internal.common.transaction.TransactionStateMachine;

import scheduler.Scheduler;

import dispatcher.CoroutineDispatcher;

import provider.Provider;

import factory.Factory;

/**
 * Unlike ChargeAttemptManager_Factory, this factory has no shared instance, because each factory
 * object is bound to its own set of providers.
 */
public final class BbposBluetoothAdapterLegacy_Factory implements Factory<BbposBluetoothAdapterLegacy> {
    /**
     * The provider fields are declared in an order unrelated to the constructor and newInstance
     * parameter order, so match them by name rather than position when editing. Each field is
     * final and written once in the constructor.
     */
    private final Provider<ApplicationInformation> applicationInformationProvider;
    /**
     * Holds a BbposTransactionListener and feeds the bbposTransactionListener parameter,
     * twenty-sixth of twenty-eight in newInstance.
     */
    private final Provider<BbposTransactionListener> deviceListenerProvider;
    /**
     * The Android BluetoothAdapter arrives through a provider like every other dependency. Nothing
     * in this class looks it up from the Android system itself.
     */
    private final Provider<BluetoothAdapter> bluetoothAdapterProvider;
    /**
     * Holds a BluetoothBondStateReceiverManager and feeds newInstance parameter seventeen.
     */
    private final Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider;
    private final Provider<BluetoothDeviceNameRepository> bluetoothDeviceNameRepositoryProvider;
    private final Provider<ConnectionManager> connectionManagerProvider;
    /**
     * The logger type is pinned to ConnectivityDomain and BluetoothScope along with their
     * builders. A HealthLogger for any other domain or scope will not fit this field.
     */
    private final Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>> connectivityHealthLoggerProvider;
    /**
     * Holds a DeviceControllerWrapper and feeds newInstance parameter twenty-two.
     */
    private final Provider<DeviceControllerWrapper> deviceControllerProvider;
    private final Provider<DeviceListenerRegistry> deviceListenerRegistryProvider;
    private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;
    private final Provider<ReactiveConfigurationListener> configListenerProvider;
    private final Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider;
    private final Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider;
    private final Provider<ReactiveReaderStatusListener> readerStatusListenerProvider;
    private final Provider<ReactiveReaderUpdateListener> updateListenerProvider;
    private final Provider<ReaderInfoController> readerInfoControllerProvider;
    private final Provider<ReaderUpdateController> readerUpdateControllerProvider;
    private final Provider<ProxyResourceRepository> resourceRepositoryProvider;
    private final Provider<SessionTokenRepository> sessionTokenRepositoryProvider;
    /**
     * Scheduler and CoroutineDispatcher are separate types from separate providers, passed third
     * and fourth to newInstance.
     */
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<TerminalStatusManager> statusManagerProvider;
    private final Provider<TransactionManager> transactionManagerProvider;
    private final Provider<TransactionStateMachine> transactionStateMachineProvider;
    /**
     * These last four fields feed newInstance parameters one, four, thirteen and seven
     * respectively, which shows how far the field order is from the call order.
     */
    private final Provider<UpdateClient> updateClientProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<UpdateInstaller> updateInstallerProvider;
    private final Provider<UpdateManager> updateManagerProvider;

    /**
     * Every get produces a new adapter by resolving all twenty-eight providers again. Two calls
     * give two adapters, and whether they share, for example, the same TransactionManager depends
     * only on what transactionManagerProvider returns each time.
     */
    @Override
    public BbposBluetoothAdapterLegacy get() {
        // Java evaluates arguments left to right, so the providers are called once each in
        // newInstance parameter order: updateClientProvider first and
        // bluetoothDeviceNameRepositoryProvider last. If one throws, the rest are skipped and no
        // adapter is built. For example, a failure in updateManagerProvider, the seventh call,
        // leaves providers eight to twenty-eight uncalled. A null provider field surfaces here as
        // a NullPointerException, not at construction.
        return newInstance(this.updateClientProvider.get(), this.sessionTokenRepositoryProvider.get(), this.schedulerProvider.get(), this.dispatcherProvider.get(), this.connectionManagerProvider.get(), this.transactionManagerProvider.get(), this.updateManagerProvider.get(), this.configListenerProvider.get(), this.emvTransactionListenerProvider.get(), this.magstripeTransactionListenerProvider.get(), this.readerStatusListenerProvider.get(), this.updateListenerProvider.get(), this.updateInstallerProvider.get(), this.statusManagerProvider.get(), this.transactionStateMachineProvider.get(), this.settingsRepositoryProvider.get(), this.bluetoothBondStateReceiverProvider.get(), this.featureFlagsRepositoryProvider.get(), this.readerUpdateControllerProvider.get(), this.readerInfoControllerProvider.get(), this.applicationInformationProvider.get(), this.deviceControllerProvider.get(), this.resourceRepositoryProvider.get(), this.bluetoothAdapterProvider.get(), this.connectivityHealthLoggerProvider.get(), this.deviceListenerProvider.get(), this.deviceListenerRegistryProvider.get(), this.bluetoothDeviceNameRepositoryProvider.get());
    }

    /**
     * Takes the same providers in the same order as the constructor and passes them through
     * unchanged. Java generics are invariant and every Provider here has a different type
     * argument, so swapping two arguments here or at a call site fails to compile rather than
     * wiring the wrong dependency.
     */
    public static BbposBluetoothAdapterLegacy_Factory create(Provider<UpdateClient> updateClientProvider, Provider<SessionTokenRepository> sessionTokenRepositoryProvider, Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<TransactionManager> transactionManagerProvider, Provider<UpdateManager> updateManagerProvider, Provider<ReactiveConfigurationListener> configListenerProvider, Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider, Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider, Provider<ReactiveReaderStatusListener> readerStatusListenerProvider, Provider<ReactiveReaderUpdateListener> updateListenerProvider, Provider<UpdateInstaller> updateInstallerProvider, Provider<TerminalStatusManager> statusManagerProvider, Provider<TransactionStateMachine> transactionStateMachineProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider, Provider<ReaderUpdateController> readerUpdateControllerProvider, Provider<ReaderInfoController> readerInfoControllerProvider, Provider<ApplicationInformation> applicationInformationProvider, Provider<DeviceControllerWrapper> deviceControllerProvider, Provider<ProxyResourceRepository> resourceRepositoryProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>> connectivityHealthLoggerProvider, Provider<BbposTransactionListener> deviceListenerProvider, Provider<DeviceListenerRegistry> deviceListenerRegistryProvider, Provider<BluetoothDeviceNameRepository> bluetoothDeviceNameRepositoryProvider) {
        return new BbposBluetoothAdapterLegacy_Factory(updateClientProvider, sessionTokenRepositoryProvider, schedulerProvider, dispatcherProvider, connectionManagerProvider, transactionManagerProvider, updateManagerProvider, configListenerProvider, emvTransactionListenerProvider, magstripeTransactionListenerProvider, readerStatusListenerProvider, updateListenerProvider, updateInstallerProvider, statusManagerProvider, transactionStateMachineProvider, settingsRepositoryProvider, bluetoothBondStateReceiverProvider, featureFlagsRepositoryProvider, readerUpdateControllerProvider, readerInfoControllerProvider, applicationInformationProvider, deviceControllerProvider, resourceRepositoryProvider, bluetoothAdapterProvider, connectivityHealthLoggerProvider, deviceListenerProvider, deviceListenerRegistryProvider, bluetoothDeviceNameRepositoryProvider);
    }

    /**
     * Builds the adapter from dependencies that are already resolved, with no providers involved.
     * get follows this parameter order, not the field order. A new dependency therefore needs a
     * field, a matching constructor and create parameter, a newInstance parameter, and a provider
     * call in get at the same position as that parameter.
     */
    public static BbposBluetoothAdapterLegacy newInstance(UpdateClient updateClient, SessionTokenRepository sessionTokenRepository, Scheduler scheduler, CoroutineDispatcher coroutineDispatcher, ConnectionManager connectionManager, TransactionManager transactionManager, UpdateManager updateManager, ReactiveConfigurationListener reactiveConfigurationListener, ReactiveEmvTransactionListener reactiveEmvTransactionListener, ReactiveMagstripeTransactionListener reactiveMagstripeTransactionListener, ReactiveReaderStatusListener reactiveReaderStatusListener, ReactiveReaderUpdateListener reactiveReaderUpdateListener, UpdateInstaller updateInstaller, TerminalStatusManager terminalStatusManager, TransactionStateMachine transactionStateMachine, SettingsRepository settingsRepository, BluetoothBondStateReceiverManager bluetoothBondStateReceiverManager, FeatureFlagsRepository featureFlagsRepository, ReaderUpdateController readerUpdateController, ReaderInfoController readerInfoController, ApplicationInformation applicationInformation, DeviceControllerWrapper deviceControllerWrapper, ProxyResourceRepository proxyResourceRepository, BluetoothAdapter bluetoothAdapter, HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder> healthLogger, BbposTransactionListener bbposTransactionListener, DeviceListenerRegistry deviceListenerRegistry, BluetoothDeviceNameRepository bluetoothDeviceNameRepository) {
        // Each reference is passed on as received, without null checks or wrapping, in the order
        // the parameters were given.
        return new BbposBluetoothAdapterLegacy(updateClient, sessionTokenRepository, scheduler, coroutineDispatcher, connectionManager, transactionManager, updateManager, reactiveConfigurationListener, reactiveEmvTransactionListener, reactiveMagstripeTransactionListener, reactiveReaderStatusListener, reactiveReaderUpdateListener, updateInstaller, terminalStatusManager, transactionStateMachine, settingsRepository, bluetoothBondStateReceiverManager, featureFlagsRepository, readerUpdateController, readerInfoController, applicationInformation, deviceControllerWrapper, proxyResourceRepository, bluetoothAdapter, healthLogger, bbposTransactionListener, deviceListenerRegistry, bluetoothDeviceNameRepository);
    }

    /**
     * Only stores the providers and calls none of them. Building the factory therefore does not
     * depend on any dependency being available yet, and a null provider is accepted here without
     * complaint.
     */
    public BbposBluetoothAdapterLegacy_Factory(Provider<UpdateClient> updateClientProvider, Provider<SessionTokenRepository> sessionTokenRepositoryProvider, Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<TransactionManager> transactionManagerProvider, Provider<UpdateManager> updateManagerProvider, Provider<ReactiveConfigurationListener> configListenerProvider, Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider, Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider, Provider<ReactiveReaderStatusListener> readerStatusListenerProvider, Provider<ReactiveReaderUpdateListener> updateListenerProvider, Provider<UpdateInstaller> updateInstallerProvider, Provider<TerminalStatusManager> statusManagerProvider, Provider<TransactionStateMachine> transactionStateMachineProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider, Provider<ReaderUpdateController> readerUpdateControllerProvider, Provider<ReaderInfoController> readerInfoControllerProvider, Provider<ApplicationInformation> applicationInformationProvider, Provider<DeviceControllerWrapper> deviceControllerProvider, Provider<ProxyResourceRepository> resourceRepositoryProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>> connectivityHealthLoggerProvider, Provider<BbposTransactionListener> deviceListenerProvider, Provider<DeviceListenerRegistry> deviceListenerRegistryProvider, Provider<BluetoothDeviceNameRepository> bluetoothDeviceNameRepositoryProvider) {
        // Each final field has to be assigned exactly once in this constructor, or the class will
        // not compile. Adding a provider field without assigning it here is caught at build time.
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
        this.bluetoothBondStateReceiverProvider = bluetoothBondStateReceiverProvider;
        this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
        this.readerUpdateControllerProvider = readerUpdateControllerProvider;
        this.readerInfoControllerProvider = readerInfoControllerProvider;
        this.applicationInformationProvider = applicationInformationProvider;
        this.deviceControllerProvider = deviceControllerProvider;
        this.resourceRepositoryProvider = resourceRepositoryProvider;
        this.bluetoothAdapterProvider = bluetoothAdapterProvider;
        this.connectivityHealthLoggerProvider = connectivityHealthLoggerProvider;
        this.deviceListenerProvider = deviceListenerProvider;
        this.deviceListenerRegistryProvider = deviceListenerRegistryProvider;
        // This is the last of twenty-eight assignments. Because the fields are final, the
        // providers stay fixed for the factory's whole lifetime.
        this.bluetoothDeviceNameRepositoryProvider = bluetoothDeviceNameRepositoryProvider;
    }
}
