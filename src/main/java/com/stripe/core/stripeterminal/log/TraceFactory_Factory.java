/*
 * Builds a TraceFactory from a Clock and a TraceManager. get() fetches each from its provider on
 * every call and hands them to newInstance, which calls the constructor directly.
 */
package com.stripe.core.stripeterminal.log;

import com.stripe.core.time.Clock;

import pd.a_2;

import wb.d_2;

public final class TraceFactory_Factory implements d_2<TraceFactory> {
  private final a_2<Clock> clockProvider;

  private final a_2<TraceManager> traceManagerProvider;

  public TraceFactory_Factory(a_2<Clock> clockProvider, a_2<TraceManager> traceManagerProvider) {
    this.clockProvider = clockProvider;
    this.traceManagerProvider = traceManagerProvider;
  }

  @Override
  public TraceFactory get() {
    // A fresh TraceFactory is made on each call, so two get() calls give two separate factories.
    return newInstance(clockProvider.get(), traceManagerProvider.get());
  }

  public static TraceFactory_Factory create(a_2<Clock> clockProvider,
      a_2<TraceManager> traceManagerProvider) {
    return new TraceFactory_Factory(clockProvider, traceManagerProvider);
  }

  public static TraceFactory newInstance(Clock clock, TraceManager traceManager) {
    return new TraceFactory(clock, traceManager);
  }
}
