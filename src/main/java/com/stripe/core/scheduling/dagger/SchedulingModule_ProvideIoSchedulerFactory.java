/*
 * Supplies the I/O scheduler by delegating to SchedulingModule.INSTANCE and returning the value
 * through f_2.d, and every create() call yields the same factory.
 */
package com.stripe.core.scheduling.dagger;

import mc.e_2;

import wb.d_2;
import wb.f_2;

public final class SchedulingModule_ProvideIoSchedulerFactory implements d_2<e_2> {
  @Override
  public e_2 get() {
    return provideIoScheduler();
  }

  public static SchedulingModule_ProvideIoSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static e_2 provideIoScheduler() {
    return f_2.d(SchedulingModule.INSTANCE.provideIoScheduler());
  }

  /**
   * Holds the single factory, built lazily and only once through class initialisation.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideIoSchedulerFactory INSTANCE = new SchedulingModule_ProvideIoSchedulerFactory();
  }
}
