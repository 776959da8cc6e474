/*
 * Dagger factory that builds a UsbManager from the Context provider's current value through the
 * discovery module, once per get call.
 */
package com.stripe.core.bbpos.hardware.dagger;

import android.content.Context;
import android.hardware.usb.UsbManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BbposDiscoveryModule_ProvideUsbManagerFactory implements Factory<UsbManager> {
  private final Provider<Context> contextProvider;

  public BbposDiscoveryModule_ProvideUsbManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BbposDiscoveryModule_ProvideUsbManagerFactory create(Provider<Context> contextProvider) {
    return new BbposDiscoveryModule_ProvideUsbManagerFactory(contextProvider);
  }

  public static UsbManager provideUsbManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method and get never hand out a null manager.
    return Preconditions.checkNotNullFromProvides(BbposDiscoveryModule.INSTANCE.provideUsbManager(context));
  }

  @Override
  public UsbManager get() {
    return provideUsbManager(contextProvider.get());
  }
}
