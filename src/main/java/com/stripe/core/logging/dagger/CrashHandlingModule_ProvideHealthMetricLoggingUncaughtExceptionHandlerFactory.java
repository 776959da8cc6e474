/*
 * Builds a Thread.UncaughtExceptionHandler by taking a HealthLoggerBuilder and a
 * NoisyExceptionFilter from their InstanceProviders and passing both to
 * CrashHandlingModule.INSTANCE. Callers either go through get(), which resolves the two providers
 * on every call, or call the static provide method directly with values they already hold. Both
 * routes end in ProvisionChecks.checkProvided around the module's result.
 */
package com.stripe.core.logging.dagger;

import com.stripe.core.logging.HealthLoggerBuilder;
import com.stripe.core.logging.NoisyExceptionFilter;

import provider.InstanceProvider;

import inject.DataTask;
import inject.ProvisionChecks;

public final class CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory implements DataTask<Thread.UncaughtExceptionHandler> {
  private final InstanceProvider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  private final InstanceProvider<NoisyExceptionFilter> noisyExceptionFilterProvider;

  public CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory(
      InstanceProvider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      InstanceProvider<NoisyExceptionFilter> noisyExceptionFilterProvider) {
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
    this.noisyExceptionFilterProvider = noisyExceptionFilterProvider;
  }

  @Override
  public Thread.UncaughtExceptionHandler get() {
    // Both providers are queried in argument order, builder first, each time get() runs. No
    // handler is cached here, so every call to get() makes a fresh call into the module.
    return provideHealthMetricLoggingUncaughtExceptionHandler(healthLoggerBuilderProvider.get(), noisyExceptionFilterProvider.get());
  }

  public static CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory create(
      InstanceProvider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      InstanceProvider<NoisyExceptionFilter> noisyExceptionFilterProvider) {
    return new CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory(healthLoggerBuilderProvider, noisyExceptionFilterProvider);
  }

  public static Thread.UncaughtExceptionHandler provideHealthMetricLoggingUncaughtExceptionHandler(
      HealthLoggerBuilder healthLoggerBuilder, NoisyExceptionFilter noisyExceptionFilter) {
    return ProvisionChecks.checkProvided(CrashHandlingModule.INSTANCE.provideHealthMetricLoggingUncaughtExceptionHandler(healthLoggerBuilder, noisyExceptionFilter));
  }
}
