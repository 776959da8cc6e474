/*
 * Supplies the computation dispatcher, which needs no inputs: get() and the static method both
 * delegate to SchedulingModule.INSTANCE through f_2.d, and create() hands out one shared factory.
 */
package com.stripe.core.scheduling.dagger;

import me.j0_2;

import wb.d_2;
import wb.f_2;

public final class SchedulingModule_ProvideComputationDispatcherFactory implements d_2<j0_2> {
  @Override
  public j0_2 get() {
    return provideComputationDispatcher();
  }

  public static SchedulingModule_ProvideComputationDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static j0_2 provideComputationDispatcher() {
    return f_2.d(SchedulingModule.INSTANCE.provideComputationDispatcher());
  }

  /**
   * Holder class defers building the shared factory until create() first reads it, and JVM class
   * initialisation runs that construction exactly once.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideComputationDispatcherFactory INSTANCE = new SchedulingModule_ProvideComputationDispatcherFactory();
  }
}
