/*
 * Builds a BbposReaderController from seven providers by delegating to
 * BbposReaderModule.Companion. The constructor and create only keep the providers. get resolves
 * the kernel interface, clock, device controller, connection controller and info controller, and
 * hands over the connected-reader and feature-flag Providers unresolved. Nothing is cached, so
 * every get call builds through the module again.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.BbposReaderConnectionController;
import com.stripe.core.bbpos.hardware.BbposReaderController;
import com.stripe.core.bbpos.hardware.BbposReaderInfoController;
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper;
import com.stripe.core.hardware.Reader;
import com.stripe.core.hardware.emv.CombinedKernelInterface;
import com.stripe.core.time.Clock;
import com.stripe.proto.model.config.ReaderFeatureFlags;

import provider.Provider;

import internal.DataTask;
import internal.Preconditions;

/**
 * Serves as the DataTask for BbposReaderController, holding seven final provider fields that are
 * assigned once in the constructor.
 */
public final class BbposReaderModule_Companion_ProvideBbposReaderController$bbpos_hardware_releaseFactory implements DataTask<BbposReaderController> {
    private final Provider<CombinedKernelInterface> kernelInterfaceProvider;

    private final Provider<Clock> clockProvider;

    private final Provider<DeviceControllerWrapper> deviceControllerProvider;

    private final Provider<BbposReaderConnectionController> bbposReaderConnectionControllerProvider;

    private final Provider<BbposReaderInfoController> bbposReaderInfoControllerProvider;

    /**
     * Given to the module as a Provider rather than resolved, so the controller receives a source
     * of the reader and not one Reader taken when get runs.
     */
    private final Provider<Reader> connectedReaderProvider;

    /**
     * Also passed on unresolved; get never calls featureFlagsProvider.get(), so any lookup of
     * flags happens inside the module.
     */
    private final Provider<ReaderFeatureFlags> featureFlagsProvider;

    /**
     * Stores providers only. The order must stay aligned with create and with the positional call
     * in get.
     */
    public BbposReaderModule_Companion_ProvideBbposReaderController$bbpos_hardware_releaseFactory(Provider<CombinedKernelInterface> kernelInterfaceProvider, Provider<Clock> clockProvider, Provider<DeviceControllerWrapper> deviceControllerProvider, Provider<BbposReaderConnectionController> bbposReaderConnectionControllerProvider, Provider<BbposReaderInfoController> bbposReaderInfoControllerProvider, Provider<Reader> connectedReaderProvider, Provider<ReaderFeatureFlags> featureFlagsProvider) {
        this.kernelInterfaceProvider = kernelInterfaceProvider;
        this.clockProvider = clockProvider;
        this.deviceControllerProvider = deviceControllerProvider;
        this.bbposReaderConnectionControllerProvider = bbposReaderConnectionControllerProvider;
        this.bbposReaderInfoControllerProvider = bbposReaderInfoControllerProvider;
        this.connectedReaderProvider = connectedReaderProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public BbposReaderController get() {
        // Resolves five providers in argument order before calling the module, so a failure in an
        // earlier one means later providers are never asked. The last two arguments are the
        // providers themselves.
        return provideBbposReaderController$bbpos_hardware_release(
        kernelInterfaceProvider.get(), clockProvider.get(), deviceControllerProvider.get(), bbposReaderConnectionControllerProvider.get(), bbposReaderInfoControllerProvider.get(), connectedReaderProvider, featureFlagsProvider);
    }

    /**
     * Returns a fresh factory on each call around the given providers; nothing is shared between
     * instances.
     */
    public static BbposReaderModule_Companion_ProvideBbposReaderController$bbpos_hardware_releaseFactory create(Provider<CombinedKernelInterface> kernelInterfaceProvider, Provider<Clock> clockProvider, Provider<DeviceControllerWrapper> deviceControllerProvider, Provider<BbposReaderConnectionController> bbposReaderConnectionControllerProvider, Provider<BbposReaderInfoController> bbposReaderInfoControllerProvider, Provider<Reader> connectedReaderProvider, Provider<ReaderFeatureFlags> featureFlagsProvider) {
        return new BbposReaderModule_Companion_ProvideBbposReaderController$bbpos_hardware_releaseFactory(kernelInterfaceProvider, clockProvider, deviceControllerProvider, bbposReaderConnectionControllerProvider, bbposReaderInfoControllerProvider, connectedReaderProvider, featureFlagsProvider);
    }

    /**
     * Calls BbposReaderModule.Companion directly with values the caller has already resolved and
     * passes the result through Preconditions.checkNotNull. get uses this same path, so both
     * routes yield the module's controller in the same way.
     */
    public static BbposReaderController provideBbposReaderController$bbpos_hardware_release(CombinedKernelInterface cki, Clock clock, DeviceControllerWrapper deviceController, BbposReaderConnectionController bbposReaderConnectionController, BbposReaderInfoController bbposReaderInfoController, Provider<Reader> connectedReader, Provider<ReaderFeatureFlags> featureFlags) {
        return Preconditions.checkNotNull(BbposReaderModule.Companion.provideBbposReaderController$bbpos_hardware_release(cki, clock, deviceController, bbposReaderConnectionController, bbposReaderInfoController, connectedReader, featureFlags));
    }
}
