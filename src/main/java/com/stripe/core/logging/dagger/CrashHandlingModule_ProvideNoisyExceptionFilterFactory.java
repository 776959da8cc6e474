/*
 * Supplies a NoisyExceptionFilter from CrashHandlingModule.INSTANCE, which needs no inputs, so
 * create() can hand out one shared factory object.
 */
package com.stripe.core.logging.dagger;

import com.stripe.core.logging.NoisyExceptionFilter;

import inject.DataTask;
import inject.ProvisionChecks;

public final class CrashHandlingModule_ProvideNoisyExceptionFilterFactory implements DataTask<NoisyExceptionFilter> {
  @Override
  public NoisyExceptionFilter get() {
    return provideNoisyExceptionFilter();
  }

  public static CrashHandlingModule_ProvideNoisyExceptionFilterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoisyExceptionFilter provideNoisyExceptionFilter() {
    return ProvisionChecks.checkProvided(CrashHandlingModule.INSTANCE.provideNoisyExceptionFilter());
  }

  /**
   * The holder keeps the single factory instance, and the JVM creates it on first use of the
   * holder, so create() returns the same object every time.
   */
  private static final class InstanceHolder {
    private static final CrashHandlingModule_ProvideNoisyExceptionFilterFactory INSTANCE = new CrashHandlingModule_ProvideNoisyExceptionFilterFactory();
  }
}
