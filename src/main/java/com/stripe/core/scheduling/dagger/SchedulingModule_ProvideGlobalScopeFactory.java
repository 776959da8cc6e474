/*
 * Supplies the global scope by asking SchedulingModule.INSTANCE for it and returning the result
 * through f_2.d, and create() reuses a single factory instance.
 */
package com.stripe.core.scheduling.dagger;

import me.n0_2;

import wb.d_2;
import wb.f_2;

public final class SchedulingModule_ProvideGlobalScopeFactory implements d_2<n0_2> {
  @Override
  public n0_2 get() {
    return provideGlobalScope();
  }

  public static SchedulingModule_ProvideGlobalScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static n0_2 provideGlobalScope() {
    return f_2.d(SchedulingModule.INSTANCE.provideGlobalScope());
  }

  /**
   * The JVM initialises this nested class only on first use, so the shared factory is built once
   * and on demand.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideGlobalScopeFactory INSTANCE = new SchedulingModule_ProvideGlobalScopeFactory();
  }
}
