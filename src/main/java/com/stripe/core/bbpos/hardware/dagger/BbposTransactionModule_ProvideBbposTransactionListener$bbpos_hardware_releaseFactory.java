/*
 * Builds a BbposTransactionListener from eight providers by delegating to
 * BbposTransactionModule.INSTANCE. The reader controller is wrapped with RefreshTask.lazy instead
 * of being resolved. The connected-reader Provider is passed through unchanged, and the other six
 * are resolved with get() at the moment get runs. The constructor and create only store providers,
 * and each get call goes back to the module, with no caching in this class.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.BbposReaderController;
import com.stripe.core.bbpos.hardware.BbposReaderInfoFactory;
import com.stripe.core.bbpos.hardware.BbposTransactionListener;
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter;
import com.stripe.core.hardware.Reader;
import com.stripe.core.hardware.emv.CombinedKernelInterface;
import com.stripe.core.hardware.emv.ConfigurationListener;
import com.stripe.core.hardware.magstripe.MagstripeTransactionListener;
import com.stripe.core.hardware.status.ReaderStatusListener;

import provider.Provider;

import lazy.Lazy;
import internal.RefreshTask;
import internal.DataTask;
import internal.Preconditions;

/**
 * Serves as the DataTask for BbposTransactionListener; its eight final provider fields are its
 * only state.
 */
public final class BbposTransactionModule_ProvideBbposTransactionListener$bbpos_hardware_releaseFactory implements DataTask<BbposTransactionListener> {
    /**
     * This factory never calls get() on it. get wraps it with RefreshTask.lazy, so building the
     * listener does not itself ask this provider for a controller.
     */
    private final Provider<BbposReaderController> readerControllerProvider;

    private final Provider<MagstripeTransactionListener> magstripeListenerProvider;

    private final Provider<CombinedKernelInterface> kernelInterfaceProvider;

    private final Provider<ConfigurationListener> configurationListenerProvider;

    private final Provider<ReaderStatusListener> readerStatusListenerProvider;

    /**
     * Handed on as a Provider, not a Reader, so the module receives a source of the reader rather
     * than one value taken at build time.
     */
    private final Provider<Reader> connectedReaderProvider;

    private final Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider;

    private final Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider;

    /**
     * Stores providers only. Keep the order in step with create and with the positional argument
     * list in get, because several parameters would be swapped silently if their types matched.
     */
    public BbposTransactionModule_ProvideBbposTransactionListener$bbpos_hardware_releaseFactory(Provider<BbposReaderController> readerControllerProvider, Provider<MagstripeTransactionListener> magstripeListenerProvider, Provider<CombinedKernelInterface> kernelInterfaceProvider, Provider<ConfigurationListener> configurationListenerProvider, Provider<ReaderStatusListener> readerStatusListenerProvider, Provider<Reader> connectedReaderProvider, Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider, Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider) {
        this.readerControllerProvider = readerControllerProvider;
        this.magstripeListenerProvider = magstripeListenerProvider;
        this.kernelInterfaceProvider = kernelInterfaceProvider;
        this.configurationListenerProvider = configurationListenerProvider;
        this.readerStatusListenerProvider = readerStatusListenerProvider;
        this.connectedReaderProvider = connectedReaderProvider;
        this.bbposReaderInfoFactoryProvider = bbposReaderInfoFactoryProvider;
        this.discoveryFilterProvider = discoveryFilterProvider;
    }

    @Override
    public BbposTransactionListener get() {
        // Argument order follows the module method: the Lazy controller first, then four resolved
        // values, the unresolved reader provider, and finally two more resolved values. Resolution
        // runs left to right, so an exception from an earlier provider stops the later ones from
        // being asked.
        return provideBbposTransactionListener$bbpos_hardware_release(
        RefreshTask.lazy(readerControllerProvider), magstripeListenerProvider.get(), kernelInterfaceProvider.get(), configurationListenerProvider.get(), readerStatusListenerProvider.get(), connectedReaderProvider, bbposReaderInfoFactoryProvider.get(), discoveryFilterProvider.get());
    }

    /**
     * Creates a new factory for each call from the given providers.
     */
    public static BbposTransactionModule_ProvideBbposTransactionListener$bbpos_hardware_releaseFactory create(Provider<BbposReaderController> readerControllerProvider, Provider<MagstripeTransactionListener> magstripeListenerProvider, Provider<CombinedKernelInterface> kernelInterfaceProvider, Provider<ConfigurationListener> configurationListenerProvider, Provider<ReaderStatusListener> readerStatusListenerProvider, Provider<Reader> connectedReaderProvider, Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider, Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider) {
        return new BbposTransactionModule_ProvideBbposTransactionListener$bbpos_hardware_releaseFactory(readerControllerProvider, magstripeListenerProvider, kernelInterfaceProvider, configurationListenerProvider, readerStatusListenerProvider, connectedReaderProvider, bbposReaderInfoFactoryProvider, discoveryFilterProvider);
    }

    /**
     * Gives callers holding a Lazy controller and resolved values direct access to the module
     * method. The result is passed through Preconditions.checkNotNull, the same path get takes.
     */
    public static BbposTransactionListener provideBbposTransactionListener$bbpos_hardware_release(Lazy<BbposReaderController> readerController, MagstripeTransactionListener magstripeListener, CombinedKernelInterface cki, ConfigurationListener configurationListener, ReaderStatusListener readerStatusListener, Provider<Reader> connectedReader, BbposReaderInfoFactory bbposReaderInfoFactory, BbposBluetoothDiscoveryFilter discoveryFilter) {
        return Preconditions.checkNotNull(BbposTransactionModule.INSTANCE.provideBbposTransactionListener$bbpos_hardware_release(readerController, magstripeListener, cki, configurationListener, readerStatusListener, connectedReader, bbposReaderInfoFactory, discoveryFilter));
    }
}
