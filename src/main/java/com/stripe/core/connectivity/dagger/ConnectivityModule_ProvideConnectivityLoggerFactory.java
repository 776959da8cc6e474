/*
 * Supplies a ConnectivityLogger to the injection graph by calling the shared
 * ConnectivityModule.INSTANCE. It holds four providers: connectivity repository, Wi-Fi
 * configuration store, trace logger and coroutine dispatcher. None of them is resolved until get()
 * runs, which passes their values to the static provideConnectivityLogger. That static method can
 * also be called directly with ready values, skipping the providers. The module's result passes
 * through Preconditions.checkNotNull before it is returned.
 */
package com.stripe.core.connectivity.dagger;

import com.stripe.core.connectivity.ConnectivityLogger;
import com.stripe.core.connectivity.ConnectivityRepository;
import com.stripe.core.connectivity.WifiConfigurationStore;
import com.stripe.core.logging.TraceLogger;

import coroutines.CoroutineDispatcher;

import provider.Provider;

import injection.Factory;
import injection.Preconditions;

public final class ConnectivityModule_ProvideConnectivityLoggerFactory implements Factory<ConnectivityLogger> {
    private final Provider<ConnectivityRepository> connectivityRepositoryProvider;
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;
    private final Provider<TraceLogger> traceLoggerProvider;
    private final Provider<WifiConfigurationStore> wifiConnectConfigurationStoreProvider;

    /**
     * Parameter order is repository, store, trace logger, dispatcher, which differs from the field
     * declaration order. Callers of this constructor and of create must follow the parameter
     * order.
     */
    public ConnectivityModule_ProvideConnectivityLoggerFactory(Provider<ConnectivityRepository> connectivityRepositoryProvider, Provider<WifiConfigurationStore> wifiConnectConfigurationStoreProvider, Provider<TraceLogger> traceLoggerProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
        this.connectivityRepositoryProvider = connectivityRepositoryProvider;
        this.wifiConnectConfigurationStoreProvider = wifiConnectConfigurationStoreProvider;
        this.traceLoggerProvider = traceLoggerProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    }

    public static ConnectivityModule_ProvideConnectivityLoggerFactory create(Provider<ConnectivityRepository> connectivityRepositoryProvider, Provider<WifiConfigurationStore> wifiConnectConfigurationStoreProvider, Provider<TraceLogger> traceLoggerProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
        return new ConnectivityModule_ProvideConnectivityLoggerFactory(connectivityRepositoryProvider, wifiConnectConfigurationStoreProvider, traceLoggerProvider, coroutineDispatcherProvider);
    }

    public static ConnectivityLogger provideConnectivityLogger(ConnectivityRepository connectivityRepository, WifiConfigurationStore wifiConfigurationStore, TraceLogger traceLogger, CoroutineDispatcher coroutineDispatcher) {
        // checkNotNull guards the module's return value before it leaves the factory.
        return Preconditions.checkNotNull(ConnectivityModule.INSTANCE.provideConnectivityLogger(connectivityRepository, wifiConfigurationStore, traceLogger, coroutineDispatcher));
    }

    @Override // provider.Provider
    public ConnectivityLogger get() {
        // Every get() call reads all four providers in argument order and builds the logger from
        // the values they give at that moment.
        return provideConnectivityLogger(/* connectivityRepository= */ this.connectivityRepositoryProvider.get(), /* wifiConfigurationStore= */ this.wifiConnectConfigurationStoreProvider.get(), /* traceLogger= */ this.traceLoggerProvider.get(), /* coroutineDispatcher= */ this.coroutineDispatcherProvider.get());
    }
}
