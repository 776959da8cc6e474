/*
 * Supplies a WifiConnectionRepository to the injection graph by calling the shared
 * ConnectivityModule.INSTANCE. It holds five providers: Context, WifiManager,
 * WifiConfigurationStore, CoroutineDispatcher and ConnectivityLogger. Each get() call resolves
 * them all and hands them to the static providesWifiConnectionRepository$connectivity_release.
 * That method checks the module's result with Preconditions.checkNotNull and can also be called
 * directly with ready values. The logger provider's own factory needs a WifiConfigurationStore as
 * well, so both objects depend on the same store binding.
 */
package com.stripe.core.connectivity.dagger;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.stripe.core.connectivity.ConnectivityLogger;
import com.stripe.core.connectivity.WifiConfigurationStore;
import com.stripe.core.connectivity.WifiConnectionRepository;

import coroutines.CoroutineDispatcher;

import provider.Provider;

import injection.Factory;
import injection.Preconditions;

public final class ConnectivityModule_ProvidesWifiConnectionRepository$connectivity_releaseFactory implements Factory<WifiConnectionRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<ConnectivityLogger> connectivityLoggerProvider;
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;
    private final Provider<WifiConfigurationStore> wifiConfigurationStoreProvider;
    private final Provider<WifiManager> wifiManagerProvider;

    /**
     * Parameter order is context, Wi-Fi manager, configuration store, dispatcher, logger. This
     * differs from the field declaration order, and create uses the same parameter order.
     */
    public ConnectivityModule_ProvidesWifiConnectionRepository$connectivity_releaseFactory(Provider<Context> contextProvider, Provider<WifiManager> wifiManagerProvider, Provider<WifiConfigurationStore> wifiConfigurationStoreProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<ConnectivityLogger> connectivityLoggerProvider) {
        this.contextProvider = contextProvider;
        this.wifiManagerProvider = wifiManagerProvider;
        this.wifiConfigurationStoreProvider = wifiConfigurationStoreProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
        this.connectivityLoggerProvider = connectivityLoggerProvider;
    }

    public static ConnectivityModule_ProvidesWifiConnectionRepository$connectivity_releaseFactory create(Provider<Context> contextProvider, Provider<WifiManager> wifiManagerProvider, Provider<WifiConfigurationStore> wifiConfigurationStoreProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<ConnectivityLogger> connectivityLoggerProvider) {
        return new ConnectivityModule_ProvidesWifiConnectionRepository$connectivity_releaseFactory(contextProvider, wifiManagerProvider, wifiConfigurationStoreProvider, coroutineDispatcherProvider, connectivityLoggerProvider);
    }

    public static WifiConnectionRepository providesWifiConnectionRepository$connectivity_release(Context context, WifiManager wifiManager, WifiConfigurationStore wifiConfigurationStore, CoroutineDispatcher coroutineDispatcher, ConnectivityLogger connectivityLogger) {
        // A null repository from the module is rejected here instead of being handed to consumers.
        return Preconditions.checkNotNull(ConnectivityModule.INSTANCE.providesWifiConnectionRepository$connectivity_release(context, wifiManager, wifiConfigurationStore, coroutineDispatcher, connectivityLogger));
    }

    @Override // provider.Provider
    public WifiConnectionRepository get() {
        // All five providers are read on every call in parameter order. Whether the repository and
        // its parts are shared across calls depends on how the graph scopes those bindings.
        return providesWifiConnectionRepository$connectivity_release(this.contextProvider.get(), this.wifiManagerProvider.get(), this.wifiConfigurationStoreProvider.get(), this.coroutineDispatcherProvider.get(), this.connectivityLoggerProvider.get());
    }
}
