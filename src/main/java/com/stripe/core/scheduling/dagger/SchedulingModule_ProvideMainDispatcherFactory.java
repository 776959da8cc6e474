/*
 * Supplies the main dispatcher with no inputs by delegating to SchedulingModule.INSTANCE and
 * returning the result through f_2.d, and create() shares one factory instance.
 */
package com.stripe.core.scheduling.dagger;

import me.j0_2;

import wb.d_2;
import wb.f_2;

public final class SchedulingModule_ProvideMainDispatcherFactory implements d_2<j0_2> {
  @Override
  public j0_2 get() {
    return provideMainDispatcher();
  }

  public static SchedulingModule_ProvideMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static j0_2 provideMainDispatcher() {
    return f_2.d(SchedulingModule.INSTANCE.provideMainDispatcher());
  }

  /**
   * Nested holder, so the shared factory is constructed on first use and never more than once.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideMainDispatcherFactory INSTANCE = new SchedulingModule_ProvideMainDispatcherFactory();
  }
}
