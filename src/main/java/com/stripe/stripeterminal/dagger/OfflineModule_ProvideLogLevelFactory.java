/*
 * Supplies the LogLevel chosen by the held OfflineModule; with no providers, get() depends only on
 * the module instance passed to the constructor.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.loggingmodels.LogLevel;

import wb.Factory;
import wb.Preconditions;

public final class OfflineModule_ProvideLogLevelFactory implements Factory<LogLevel> {
  private final OfflineModule module;

  public OfflineModule_ProvideLogLevelFactory(OfflineModule module) {
    this.module = module;
  }

  @Override
  public LogLevel get() {
    return provideLogLevel(module);
  }

  public static OfflineModule_ProvideLogLevelFactory create(OfflineModule module) {
    return new OfflineModule_ProvideLogLevelFactory(module);
  }

  public static LogLevel provideLogLevel(OfflineModule instance) {
    // The module's value is passed through Preconditions.d before being returned.
    return Preconditions.d(instance.provideLogLevel());
  }
}
