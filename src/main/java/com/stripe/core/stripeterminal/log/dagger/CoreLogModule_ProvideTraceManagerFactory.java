/*
 * Supplies the TraceManager with no inputs, delegating to CoreLogModule.INSTANCE and returning the
 * result through f_2.d, and create() shares a single factory.
 */
package com.stripe.core.stripeterminal.log.dagger;

import com.stripe.core.stripeterminal.log.TraceManager;

import wb.d_2;
import wb.f_2;

public final class CoreLogModule_ProvideTraceManagerFactory implements d_2<TraceManager> {
  @Override
  public TraceManager get() {
    return provideTraceManager();
  }

  public static CoreLogModule_ProvideTraceManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TraceManager provideTraceManager() {
    return f_2.d(CoreLogModule.INSTANCE.provideTraceManager());
  }

  /**
   * A holder class, so the shared factory is constructed lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final CoreLogModule_ProvideTraceManagerFactory INSTANCE = new CoreLogModule_ProvideTraceManagerFactory();
  }
}
