/*
 * Exposes EmptyHealthMetricsListenerModule's provider through DataTask. Both get() and the static
 * provide method call the module singleton and wrap its result in ProvisionChecks.checkProvided.
 * The factory holds no state, so create() hands back one shared instance.
 */
package com.stripe.core.logging.dagger;

import com.stripe.core.logging.HealthMetricListenersProvider;

import inject.DataTask;
import inject.ProvisionChecks;

public final class EmptyHealthMetricsListenerModule_ProvideHealthMetricListenersProviderFactory implements DataTask<HealthMetricListenersProvider> {
  @Override
  public HealthMetricListenersProvider get() {
    return provideHealthMetricListenersProvider();
  }

  public static EmptyHealthMetricsListenerModule_ProvideHealthMetricListenersProviderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static HealthMetricListenersProvider provideHealthMetricListenersProvider() {
    return ProvisionChecks.checkProvided(EmptyHealthMetricsListenerModule.INSTANCE.provideHealthMetricListenersProvider());
  }

  /**
   * Lazily created holder for that shared factory instance.
   */
  private static final class InstanceHolder {
    private static final EmptyHealthMetricsListenerModule_ProvideHealthMetricListenersProviderFactory INSTANCE = new EmptyHealthMetricsListenerModule_ProvideHealthMetricListenersProviderFactory();
  }
}
