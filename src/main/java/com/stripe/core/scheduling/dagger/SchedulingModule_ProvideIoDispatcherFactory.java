/*
 * Supplies the I/O dispatcher, taking no inputs, by forwarding to SchedulingModule.INSTANCE and
 * passing the value through f_2.d, and create() returns one shared factory.
 */
package com.stripe.core.scheduling.dagger;

import me.j0_2;

import wb.d_2;
import wb.f_2;

public final class SchedulingModule_ProvideIoDispatcherFactory implements d_2<j0_2> {
  @Override
  public j0_2 get() {
    return provideIoDispatcher();
  }

  public static SchedulingModule_ProvideIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static j0_2 provideIoDispatcher() {
    return f_2.d(SchedulingModule.INSTANCE.provideIoDispatcher());
  }

  /**
   * Initialised on the first create() call, and the class-loading rules ensure exactly one
   * instance.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideIoDispatcherFactory INSTANCE = new SchedulingModule_ProvideIoDispatcherFactory();
  }
}
