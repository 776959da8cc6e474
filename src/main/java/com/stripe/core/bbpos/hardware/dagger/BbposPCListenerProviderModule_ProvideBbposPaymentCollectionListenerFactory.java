/*
 * Builds a BbposPaymentCollectionListener by collecting nine dependencies from providers and
 * passing them to BbposPCListenerProviderModule.INSTANCE. The constructor and create only store
 * providers, and nothing is resolved until get runs. get resolves six dependencies immediately,
 * wraps the payment and manual-entry receivers with RefreshTask.lazy, and passes the
 * connected-reader Provider through unchanged. This class caches nothing, so each get call asks
 * the module again; whether callers share one listener depends on the providers and the module,
 * not on this class.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener;
import com.stripe.core.bbpos.hardware.BbposReaderInfoFactory;
import com.stripe.core.bbpos.hardware.CardRemovalChecker;
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter;
import com.stripe.core.hardware.Reader;
import com.stripe.core.hardware.emv.ConfigurationListener;
import com.stripe.core.hardware.paymentcollection.ManualEntryEventReceiver;
import com.stripe.core.hardware.paymentcollection.PaymentEventReceiver;
import com.stripe.core.hardware.status.ReaderStatusListener;
import com.stripe.core.logging.HealthLoggerBuilder;

import provider.Provider;

import lazy.Lazy;
import internal.RefreshTask;
import internal.DataTask;
import internal.Preconditions;

/**
 * Serves as the DataTask for BbposPaymentCollectionListener; its only state is the nine final
 * provider fields set in the constructor.
 */
public final class BbposPCListenerProviderModule_ProvideBbposPaymentCollectionListenerFactory implements DataTask<BbposPaymentCollectionListener> {
    /**
     * Never resolved with get() in this class; get wraps it with RefreshTask.lazy, so this factory
     * does not request the receiver itself.
     */
    private final Provider<PaymentEventReceiver> paymentEventReceiverProvider;

    /**
     * Handled like paymentEventReceiverProvider: get wraps it with RefreshTask.lazy instead of
     * resolving it.
     */
    private final Provider<ManualEntryEventReceiver> manualEntryEventReceiverProvider;

    private final Provider<ConfigurationListener> configurationListenerProvider;

    private final Provider<ReaderStatusListener> readerStatusListenerProvider;

    private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

    private final Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider;

    private final Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider;

    private final Provider<CardRemovalChecker> cardRemovalCheckerProvider;

    /**
     * Passed to the module as the Provider itself rather than as a Reader, so the module gets a
     * source of the reader instead of a value fixed when get runs.
     */
    private final Provider<Reader> connectedReaderProvider;

    /**
     * Only stores the providers. Changing the parameter order also means changing create and the
     * argument order in get, because the types are matched by position.
     */
    public BbposPCListenerProviderModule_ProvideBbposPaymentCollectionListenerFactory(Provider<PaymentEventReceiver> paymentEventReceiverProvider, Provider<ManualEntryEventReceiver> manualEntryEventReceiverProvider, Provider<ConfigurationListener> configurationListenerProvider, Provider<ReaderStatusListener> readerStatusListenerProvider, Provider<HealthLoggerBuilder> healthLoggerBuilderProvider, Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider, Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider, Provider<CardRemovalChecker> cardRemovalCheckerProvider, Provider<Reader> connectedReaderProvider) {
        this.paymentEventReceiverProvider = paymentEventReceiverProvider;
        this.manualEntryEventReceiverProvider = manualEntryEventReceiverProvider;
        this.configurationListenerProvider = configurationListenerProvider;
        this.readerStatusListenerProvider = readerStatusListenerProvider;
        this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
        this.bbposReaderInfoFactoryProvider = bbposReaderInfoFactoryProvider;
        this.discoveryFilterProvider = discoveryFilterProvider;
        this.cardRemovalCheckerProvider = cardRemovalCheckerProvider;
        this.connectedReaderProvider = connectedReaderProvider;
    }

    @Override
    public BbposPaymentCollectionListener get() {
        // Arguments must follow the module method's parameter order. The two receivers go in as
        // Lazy wrappers and connectedReaderProvider goes in unresolved. The other six are resolved
        // here, left to right, so a provider that throws stops the build before the module is
        // called.
        return provideBbposPaymentCollectionListener(
        RefreshTask.lazy(paymentEventReceiverProvider), RefreshTask.lazy(manualEntryEventReceiverProvider), configurationListenerProvider.get(), readerStatusListenerProvider.get(), healthLoggerBuilderProvider.get(), bbposReaderInfoFactoryProvider.get(), discoveryFilterProvider.get(), cardRemovalCheckerProvider.get(), connectedReaderProvider);
    }

    /**
     * Static entry point that returns a new factory on every call; it shares nothing with earlier
     * instances.
     */
    public static BbposPCListenerProviderModule_ProvideBbposPaymentCollectionListenerFactory create(Provider<PaymentEventReceiver> paymentEventReceiverProvider, Provider<ManualEntryEventReceiver> manualEntryEventReceiverProvider, Provider<ConfigurationListener> configurationListenerProvider, Provider<ReaderStatusListener> readerStatusListenerProvider, Provider<HealthLoggerBuilder> healthLoggerBuilderProvider, Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider, Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider, Provider<CardRemovalChecker> cardRemovalCheckerProvider, Provider<Reader> connectedReaderProvider) {
        return new BbposPCListenerProviderModule_ProvideBbposPaymentCollectionListenerFactory(paymentEventReceiverProvider, manualEntryEventReceiverProvider, configurationListenerProvider, readerStatusListenerProvider, healthLoggerBuilderProvider, bbposReaderInfoFactoryProvider, discoveryFilterProvider, cardRemovalCheckerProvider, connectedReaderProvider);
    }

    /**
     * Lets callers that already hold resolved values and Lazy wrappers reach the same module
     * method without a factory instance. The module's result goes through
     * Preconditions.checkNotNull before it is returned.
     */
    public static BbposPaymentCollectionListener provideBbposPaymentCollectionListener(Lazy<PaymentEventReceiver> paymentEventReceiver, Lazy<ManualEntryEventReceiver> manualEntryEventReceiver, ConfigurationListener configurationListener, ReaderStatusListener readerStatusListener, HealthLoggerBuilder healthLoggerBuilder, BbposReaderInfoFactory bbposReaderInfoFactory, BbposBluetoothDiscoveryFilter discoveryFilter, CardRemovalChecker cardRemovalChecker, Provider<Reader> connectedReader) {
        return Preconditions.checkNotNull(BbposPCListenerProviderModule.INSTANCE.provideBbposPaymentCollectionListener(paymentEventReceiver, manualEntryEventReceiver, configurationListener, readerStatusListener, healthLoggerBuilder, bbposReaderInfoFactory, discoveryFilter, cardRemovalChecker, connectedReader));
    }
}
