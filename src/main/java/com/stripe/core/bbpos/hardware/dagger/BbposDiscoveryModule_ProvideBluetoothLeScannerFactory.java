/*
 * Dagger factory that builds a BluetoothLeScanner by fetching the adapter from its provider on
 * each get call and passing it to the discovery module's singleton method.
 */
package com.stripe.core.bbpos.hardware.dagger;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BbposDiscoveryModule_ProvideBluetoothLeScannerFactory implements Factory<BluetoothLeScanner> {
  private final Provider<BluetoothAdapter> adapterProvider;

  public BbposDiscoveryModule_ProvideBluetoothLeScannerFactory(Provider<BluetoothAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static BbposDiscoveryModule_ProvideBluetoothLeScannerFactory create(Provider<BluetoothAdapter> adapterProvider) {
    return new BbposDiscoveryModule_ProvideBluetoothLeScannerFactory(adapterProvider);
  }

  /**
   * Returns the module's result as is, with no non-null check, so a null scanner from the module
   * reaches the caller.
   */
  public static BluetoothLeScanner provideBluetoothLeScanner(BluetoothAdapter adapter) {
    return BbposDiscoveryModule.INSTANCE.provideBluetoothLeScanner(adapter);
  }

  @Override
  public BluetoothLeScanner get() {
    // The adapter provider is asked afresh on every call; whether it hands back a shared adapter
    // depends on its own binding.
    return provideBluetoothLeScanner(adapterProvider.get());
  }
}
