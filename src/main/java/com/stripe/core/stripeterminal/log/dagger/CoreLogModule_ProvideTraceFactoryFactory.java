/*
 * Supplies a TraceFactory through CoreLogModule.INSTANCE. Each get() reads a Clock and a
 * TraceManager from their providers, and provideTraceFactory passes both to the module and returns
 * its result through f_2.d.
 */
package com.stripe.core.stripeterminal.log.dagger;

import com.stripe.core.stripeterminal.log.TraceFactory;
import com.stripe.core.stripeterminal.log.TraceManager;
import com.stripe.core.time.Clock;

import pd.a_2;

import wb.d_2;
import wb.f_2;

public final class CoreLogModule_ProvideTraceFactoryFactory implements d_2<TraceFactory> {
  private final a_2<Clock> clockProvider;

  private final a_2<TraceManager> traceManagerProvider;

  public CoreLogModule_ProvideTraceFactoryFactory(a_2<Clock> clockProvider,
      a_2<TraceManager> traceManagerProvider) {
    this.clockProvider = clockProvider;
    this.traceManagerProvider = traceManagerProvider;
  }

  @Override
  public TraceFactory get() {
    // Both providers are queried again on every call, so the values passed in can differ from one
    // get() to the next.
    return provideTraceFactory(clockProvider.get(), traceManagerProvider.get());
  }

  public static CoreLogModule_ProvideTraceFactoryFactory create(a_2<Clock> clockProvider,
      a_2<TraceManager> traceManagerProvider) {
    return new CoreLogModule_ProvideTraceFactoryFactory(clockProvider, traceManagerProvider);
  }

  /**
   * Callers that already hold a Clock and a TraceManager can use this static method without
   * providers.
   */
  public static TraceFactory provideTraceFactory(Clock clock, TraceManager traceManager) {
    return f_2.d(CoreLogModule.INSTANCE.provideTraceFactory(clock, traceManager));
  }
}
