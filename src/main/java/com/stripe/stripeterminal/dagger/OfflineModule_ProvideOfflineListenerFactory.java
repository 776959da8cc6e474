/*
 * Supplies an OfflineListener from the OfflineModule instance given at construction; there are no
 * other dependencies, so every get() call forwards straight to the module's
 * provideOfflineListener.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.external.callable.OfflineListener;

import wb.Factory;
import wb.Preconditions;

public final class OfflineModule_ProvideOfflineListenerFactory implements Factory<OfflineListener> {
  private final OfflineModule module;

  public OfflineModule_ProvideOfflineListenerFactory(OfflineModule module) {
    this.module = module;
  }

  @Override
  public OfflineListener get() {
    return provideOfflineListener(module);
  }

  /**
   * Gives the same result as the constructor, offered as a static method.
   */
  public static OfflineModule_ProvideOfflineListenerFactory create(OfflineModule module) {
    return new OfflineModule_ProvideOfflineListenerFactory(module);
  }

  public static OfflineListener provideOfflineListener(OfflineModule instance) {
    return Preconditions.d(instance.provideOfflineListener());
  }
}
