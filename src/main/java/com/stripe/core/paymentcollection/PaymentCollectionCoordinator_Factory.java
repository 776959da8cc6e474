/*
 * Builds PaymentCollectionCoordinator objects for Dagger from eight stored providers. These cover
 * the payment collector, a coroutine dispatcher, the settings and transaction repositories, a list
 * of supported language strings, event loggers, a factory for per-payment PaymentCollectionContext
 * objects, and platform device information. get() reads all eight providers when it is called and
 * passes the values to newInstance, which calls the coordinator's constructor with them in the
 * same positions. The factory holds nothing else, so each call yields a new coordinator.
 */
package com.stripe.core.paymentcollection;

import com.stripe.core.device.PlatformDeviceInfo;
import com.stripe.core.hardware.paymentcollection.PaymentCollector;
import com.stripe.core.paymentcollection.metrics.EventLoggers;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.TransactionRepository;

import java.util.List;

import coroutines.CoroutineDispatcher;

import inject.Provider;

import dagger.Factory;

public final class PaymentCollectionCoordinator_Factory implements Factory<PaymentCollectionCoordinator> {
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;
    private final Provider<EventLoggers> eventLoggersProvider;
    /**
     * This provider supplies a factory, not a context. The coordinator can use it to create a
     * PaymentCollectionContext from a listener, an amount and a transaction type, via the Impl
     * class in this package.
     */
    private final Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> paymentCollectionContextFactoryProvider;
    private final Provider<PaymentCollector> paymentCollectorProvider;
    private final Provider<PlatformDeviceInfo> platformDeviceInfoProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    /**
     * The supported-language list is requested from this provider by its type, List<String>, and
     * is passed through unchanged as the constructor's fourth argument.
     */
    private final Provider<List<String>> supportedLanguagesProvider;
    private final Provider<TransactionRepository> transactionRepositoryProvider;

    /**
     * Parameter order here differs from field declaration order but matches get(), create and
     * newInstance. Adding or reordering a dependency means updating all four in step, or arguments
     * will land in the wrong constructor slot, silently wherever two parameters share a type.
     */
    public PaymentCollectionCoordinator_Factory(Provider<PaymentCollector> paymentCollectorProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<List<String>> supportedLanguagesProvider, Provider<EventLoggers> eventLoggersProvider, Provider<TransactionRepository> transactionRepositoryProvider, Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> paymentCollectionContextFactoryProvider, Provider<PlatformDeviceInfo> platformDeviceInfoProvider) {
        this.paymentCollectorProvider = paymentCollectorProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.supportedLanguagesProvider = supportedLanguagesProvider;
        this.eventLoggersProvider = eventLoggersProvider;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        this.paymentCollectionContextFactoryProvider = paymentCollectionContextFactoryProvider;
        this.platformDeviceInfoProvider = platformDeviceInfoProvider;
    }

    @Override // inject.Provider
    public PaymentCollectionCoordinator get() {
        // The providers are read in constructor-parameter order, from the payment collector
        // through to device info. Any of them may create a new object or return a shared one,
        // depending on its binding.
        return newInstance(this.paymentCollectorProvider.get(), this.coroutineDispatcherProvider.get(), this.settingsRepositoryProvider.get(), this.supportedLanguagesProvider.get(), this.eventLoggersProvider.get(), this.transactionRepositoryProvider.get(), this.paymentCollectionContextFactoryProvider.get(), this.platformDeviceInfoProvider.get());
    }

    /**
     * Wraps the eight providers in a new factory without reading them. Nothing is resolved until
     * get() is called.
     */
    public static PaymentCollectionCoordinator_Factory create(Provider<PaymentCollector> paymentCollectorProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<List<String>> supportedLanguagesProvider, Provider<EventLoggers> eventLoggersProvider, Provider<TransactionRepository> transactionRepositoryProvider, Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> paymentCollectionContextFactoryProvider, Provider<PlatformDeviceInfo> platformDeviceInfoProvider) {
        return new PaymentCollectionCoordinator_Factory(paymentCollectorProvider, coroutineDispatcherProvider, settingsRepositoryProvider, supportedLanguagesProvider, eventLoggersProvider, transactionRepositoryProvider, paymentCollectionContextFactoryProvider, platformDeviceInfoProvider);
    }

    /**
     * Builds a coordinator directly from already-resolved values. Here the parameter named list is
     * the supported-language list and factory is the context factory.
     */
    public static PaymentCollectionCoordinator newInstance(PaymentCollector paymentCollector, CoroutineDispatcher coroutineDispatcher, SettingsRepository settingsRepository, List<String> list, EventLoggers eventLoggers, TransactionRepository transactionRepository, PaymentCollectionCoordinator.PaymentCollectionContext.Factory factory, PlatformDeviceInfo platformDeviceInfo) {
        return new PaymentCollectionCoordinator(paymentCollector, coroutineDispatcher, settingsRepository, list, eventLoggers, transactionRepository, factory, platformDeviceInfo);
    }
}
