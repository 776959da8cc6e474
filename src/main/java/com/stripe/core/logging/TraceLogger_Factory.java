/*
 * Builds TraceLogger objects from four inputs: a batch dispatcher of ProxySpanPb spans, a batch
 * dispatcher of ObservabilityData records, a FeatureFlagsRepository and a Clock. Each input sits
 * in an a_2 holder that the constructor captures. get() reads all four holders on every call and
 * passes the values by position to newInstance, which constructs a new logger. create wraps the
 * same holders in a new factory, and newInstance serves callers that already hold the four values.
 */
package com.stripe.core.logging;

import com.stripe.core.batchdispatcher.BatchDispatcher;
import com.stripe.core.featureflag.FeatureFlagsRepository;
import com.stripe.core.time.Clock;
import com.stripe.proto.api.gator.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;

import pd.a_2;

import wb.d_2;

public final class TraceLogger_Factory implements d_2<TraceLogger> {
  private final a_2<BatchDispatcher<ProxySpanPb>> proxySpanPbBatchDispatcherProvider;

  /**
   * Both dispatcher holders carry BatchDispatcher but with different element types, so passing
   * them in swapped order to the constructor or create does not compile.
   */
  private final a_2<BatchDispatcher<ObservabilityData>> observabilityDataBatchDispatcherProvider;

  private final a_2<FeatureFlagsRepository> flagsRepositoryProvider;

  private final a_2<Clock> clockProvider;

  public TraceLogger_Factory(a_2<BatchDispatcher<ProxySpanPb>> proxySpanPbBatchDispatcherProvider,
      a_2<BatchDispatcher<ObservabilityData>> observabilityDataBatchDispatcherProvider,
      a_2<FeatureFlagsRepository> flagsRepositoryProvider,
      a_2<Clock> clockProvider) {
    this.proxySpanPbBatchDispatcherProvider = proxySpanPbBatchDispatcherProvider;
    this.observabilityDataBatchDispatcherProvider = observabilityDataBatchDispatcherProvider;
    this.flagsRepositoryProvider = flagsRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public TraceLogger get() {
    // The holders are read in declaration order, the span dispatcher first and the clock last,
    // each exactly once per call.
    return newInstance(proxySpanPbBatchDispatcherProvider.get(), observabilityDataBatchDispatcherProvider.get(), flagsRepositoryProvider.get(), clockProvider.get());
  }

  public static TraceLogger_Factory create(
      a_2<BatchDispatcher<ProxySpanPb>> proxySpanPbBatchDispatcherProvider,
      a_2<BatchDispatcher<ObservabilityData>> observabilityDataBatchDispatcherProvider,
      a_2<FeatureFlagsRepository> flagsRepositoryProvider, a_2<Clock> clockProvider) {
    return new TraceLogger_Factory(proxySpanPbBatchDispatcherProvider, observabilityDataBatchDispatcherProvider, flagsRepositoryProvider, clockProvider);
  }

  public static TraceLogger newInstance(BatchDispatcher<ProxySpanPb> proxySpanPbBatchDispatcher,
      BatchDispatcher<ObservabilityData> observabilityDataBatchDispatcher,
      FeatureFlagsRepository flagsRepository, Clock clock) {
    return new TraceLogger(proxySpanPbBatchDispatcher, observabilityDataBatchDispatcher, flagsRepository, clock);
  }
}
