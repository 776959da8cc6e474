/*
 * Turns a Set of HealthMetricListener objects into a HealthMetricListenersProvider through
 * HealthMetricListenersModule.INSTANCE. get() resolves the set from its InstanceProvider and
 * forwards it to the static provide method. Callers that already hold a set can call that static
 * method directly. The module's result is passed through ProvisionChecks.checkProvided.
 */
package com.stripe.core.logging.dagger;

import com.stripe.core.logging.HealthMetricListener;
import com.stripe.core.logging.HealthMetricListenersProvider;

import java.util.Set;

import provider.InstanceProvider;

import inject.DataTask;
import inject.ProvisionChecks;

public final class HealthMetricListenersModule_ProvideHealthMetricListenersProviderFactory implements DataTask<HealthMetricListenersProvider> {
  /**
   * Supplies the listener set, read on every get() call, so the module receives the set the
   * provider returns at that moment rather than one captured at construction.
   */
  private final InstanceProvider<Set<HealthMetricListener>> healthMetricListenersProvider;

  public HealthMetricListenersModule_ProvideHealthMetricListenersProviderFactory(
      InstanceProvider<Set<HealthMetricListener>> healthMetricListenersProvider) {
    this.healthMetricListenersProvider = healthMetricListenersProvider;
  }

  @Override
  public HealthMetricListenersProvider get() {
    return provideHealthMetricListenersProvider(healthMetricListenersProvider.get());
  }

  public static HealthMetricListenersModule_ProvideHealthMetricListenersProviderFactory create(
      InstanceProvider<Set<HealthMetricListener>> healthMetricListenersProvider) {
    return new HealthMetricListenersModule_ProvideHealthMetricListenersProviderFactory(healthMetricListenersProvider);
  }

  public static HealthMetricListenersProvider provideHealthMetricListenersProvider(
      Set<HealthMetricListener> healthMetricListeners) {
    return ProvisionChecks.checkProvided(HealthMetricListenersModule.INSTANCE.provideHealthMetricListenersProvider(healthMetricListeners));
  }
}
