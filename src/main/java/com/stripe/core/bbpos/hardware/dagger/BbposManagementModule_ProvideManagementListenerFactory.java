/*
 * Dagger factory that builds the DeviceListenerWrapper used for reader management. It gathers a
 * reader status listener, a configuration listener, a signed data listener, a reader info factory
 * and a Bluetooth discovery filter from their providers, then asks the management module to
 * combine them into one wrapper. The result goes through a non-null check before it is returned.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.BbposReaderInfoFactory;
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper;
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter;
import com.stripe.core.hardware.emv.ConfigurationListener;
import com.stripe.core.hardware.management.SignedDataListener;
import com.stripe.core.hardware.status.ReaderStatusListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BbposManagementModule_ProvideManagementListenerFactory implements Factory<DeviceListenerWrapper> {
  /**
   * Each provider is stored unresolved; nothing is fetched until get runs, and then each one is
   * fetched once per get call.
   */
  private final Provider<ReaderStatusListener> readerStatusListenerProvider;

  private final Provider<ConfigurationListener> configurationListenerProvider;

  private final Provider<SignedDataListener> signedDataListenerProvider;

  private final Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider;

  private final Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider;

  public BbposManagementModule_ProvideManagementListenerFactory(
      Provider<ReaderStatusListener> readerStatusListenerProvider,
      Provider<ConfigurationListener> configurationListenerProvider,
      Provider<SignedDataListener> signedDataListenerProvider,
      Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider,
      Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider) {
    this.readerStatusListenerProvider = readerStatusListenerProvider;
    this.configurationListenerProvider = configurationListenerProvider;
    this.signedDataListenerProvider = signedDataListenerProvider;
    this.bbposReaderInfoFactoryProvider = bbposReaderInfoFactoryProvider;
    this.discoveryFilterProvider = discoveryFilterProvider;
  }

  /**
   * Same as the constructor, with the providers in the order provideManagementListener takes its
   * values.
   */
  public static BbposManagementModule_ProvideManagementListenerFactory create(
      Provider<ReaderStatusListener> readerStatusListenerProvider,
      Provider<ConfigurationListener> configurationListenerProvider,
      Provider<SignedDataListener> signedDataListenerProvider,
      Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider,
      Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider) {
    return new BbposManagementModule_ProvideManagementListenerFactory(
        readerStatusListenerProvider,
        configurationListenerProvider,
        signedDataListenerProvider,
        bbposReaderInfoFactoryProvider,
        discoveryFilterProvider);
  }

  /**
   * Lets a caller that already holds the five values build the wrapper directly, with the same
   * null check that get applies.
   */
  public static DeviceListenerWrapper provideManagementListener(
      ReaderStatusListener readerStatusListener, ConfigurationListener configurationListener,
      SignedDataListener signedDataListener, BbposReaderInfoFactory readerInfoFactory,
      BbposBluetoothDiscoveryFilter bbposDiscoveryFilter) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing wrapper fails here instead of at a later listener call.
    return Preconditions.checkNotNullFromProvides(BbposManagementModule.INSTANCE.provideManagementListener(readerStatusListener, configurationListener, signedDataListener, readerInfoFactory, bbposDiscoveryFilter));
  }

  @Override
  public DeviceListenerWrapper get() {
    // Arguments are evaluated left to right, so the status listener is resolved first and the
    // discovery filter last; a provider that throws stops the later ones from being called.
    return provideManagementListener(readerStatusListenerProvider.get(), configurationListenerProvider.get(), signedDataListenerProvider.get(), bbposReaderInfoFactoryProvider.get(), discoveryFilterProvider.get());
  }
}
