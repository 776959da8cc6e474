/*
 * Builds DefaultBluetoothDiscoveryController objects from three Provider handles the factory
 * keeps: a BbposBluetoothScanner, a ReaderStatusListener and a Clock. Construction and create()
 * only store the providers and fetch nothing. Each get() call asks every provider for a value and
 * passes the three to newInstance(), which calls the controller's constructor. Callers that
 * already hold a scanner, listener and clock can call newInstance() directly.
 */
package com.stripe.core.bbpos.hardware.discovery;

import com.stripe.core.hardware.status.ReaderStatusListener;
import com.stripe.core.time.Clock;

import pd.Provider;

import wb.DataTask;

public final class DefaultBluetoothDiscoveryController_Factory implements DataTask<DefaultBluetoothDiscoveryController> {
  private final Provider<BbposBluetoothScanner> bluetoothScannerProvider;

  private final Provider<ReaderStatusListener> readerStatusListenerProvider;

  private final Provider<Clock> clockProvider;

  public DefaultBluetoothDiscoveryController_Factory(Provider<BbposBluetoothScanner> bluetoothScannerProvider,
      Provider<ReaderStatusListener> readerStatusListenerProvider, Provider<Clock> clockProvider) {
    this.bluetoothScannerProvider = bluetoothScannerProvider;
    this.readerStatusListenerProvider = readerStatusListenerProvider;
    this.clockProvider = clockProvider;
  }

  public static DefaultBluetoothDiscoveryController_Factory create(
      Provider<BbposBluetoothScanner> bluetoothScannerProvider,
      Provider<ReaderStatusListener> readerStatusListenerProvider, Provider<Clock> clockProvider) {
    return new DefaultBluetoothDiscoveryController_Factory(bluetoothScannerProvider, readerStatusListenerProvider, clockProvider);
  }

  public static DefaultBluetoothDiscoveryController newInstance(BbposBluetoothScanner bluetoothScanner,
      ReaderStatusListener readerStatusListener, Clock clock) {
    return new DefaultBluetoothDiscoveryController(bluetoothScanner, readerStatusListener, clock);
  }

  @Override
  public DefaultBluetoothDiscoveryController get() {
    // Arguments are evaluated left to right, so the scanner provider is asked first and the clock
    // provider last. All three are asked again on every call, and each call yields a new
    // controller.
    return newInstance(bluetoothScannerProvider.get(), readerStatusListenerProvider.get(), clockProvider.get());
  }
}
