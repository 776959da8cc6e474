/*
 * Supplies the computation scheduler without inputs by delegating to SchedulingModule.INSTANCE
 * through f_2.d, and create() always returns the same factory object.
 */
package com.stripe.core.scheduling.dagger;

import mc.e_2;

import wb.d_2;
import wb.f_2;

public final class SchedulingModule_ProvideComputationSchedulerFactory implements d_2<e_2> {
  @Override
  public e_2 get() {
    return provideComputationScheduler();
  }

  public static SchedulingModule_ProvideComputationSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static e_2 provideComputationScheduler() {
    return f_2.d(SchedulingModule.INSTANCE.provideComputationScheduler());
  }

  /**
   * Lazily created on first access to create(), with one-time construction guaranteed by class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideComputationSchedulerFactory INSTANCE = new SchedulingModule_ProvideComputationSchedulerFactory();
  }
}
