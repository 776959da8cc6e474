/*
 * Builds MetricLogger objects from a batch dispatcher of ProxyEventPb messages and a Clock, each
 * read through get() on a stored a_2 holder. get() reads both holders on every call and constructs
 * a new logger. newInstance skips the holders for callers that already have both values.
 */
package com.stripe.core.logging;

import com.stripe.core.batchdispatcher.BatchDispatcher;
import com.stripe.core.time.Clock;
import com.stripe.proto.api.gator.ProxyEventPb;

import pd.a_2;

import wb.d_2;

public final class MetricLogger_Factory implements d_2<MetricLogger> {
  private final a_2<BatchDispatcher<ProxyEventPb>> batchDispatcherProvider;

  private final a_2<Clock> clockProvider;

  public MetricLogger_Factory(a_2<BatchDispatcher<ProxyEventPb>> batchDispatcherProvider,
      a_2<Clock> clockProvider) {
    this.batchDispatcherProvider = batchDispatcherProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public MetricLogger get() {
    // The dispatcher holder is read before the clock holder, and each is read once per call.
    return newInstance(batchDispatcherProvider.get(), clockProvider.get());
  }

  public static MetricLogger_Factory create(
      a_2<BatchDispatcher<ProxyEventPb>> batchDispatcherProvider,
      a_2<Clock> clockProvider) {
    return new MetricLogger_Factory(batchDispatcherProvider, clockProvider);
  }

  public static MetricLogger newInstance(BatchDispatcher<ProxyEventPb> batchDispatcher,
      Clock clock) {
    return new MetricLogger(batchDispatcher, clock);
  }
}
