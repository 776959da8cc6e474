/*
 * Assembles a StructuredEventLogger from a StructuredEventLoggerModule plus three
 * provider-supplied inputs: a BatchDispatcher of ObservabilityData, a Clock and a
 * BaseSearchIndicesProvider. The module is held as a plain reference, while the three inputs sit
 * behind InstanceProviders and are resolved only when get() runs. create() simply wraps the
 * constructor. The static provideStructuredEventLogger method does the actual work and returns the
 * module's logger after ProvisionChecks.checkProvided.
 */
package com.stripe.core.logging.dagger;

import com.stripe.core.batchdispatcher.BatchDispatcher;
import com.stripe.core.logging.BaseSearchIndicesProvider;
import com.stripe.core.logging.StructuredEventLogger;
import com.stripe.core.time.Clock;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;

import provider.InstanceProvider;

import inject.DataTask;
import inject.ProvisionChecks;

public final class StructuredEventLoggerModule_ProvideStructuredEventLoggerFactory implements DataTask<StructuredEventLogger> {
  private final StructuredEventLoggerModule module;

  /**
   * Dispatcher for ObservabilityData batches. It is resolved on each get() and passed to the
   * module as the first argument.
   */
  private final InstanceProvider<BatchDispatcher<ObservabilityData>> observabilityDataBatchDispatcherProvider;

  private final InstanceProvider<Clock> clockProvider;

  private final InstanceProvider<BaseSearchIndicesProvider> baseSearchIndicesProvider;

  public StructuredEventLoggerModule_ProvideStructuredEventLoggerFactory(
      StructuredEventLoggerModule module,
      InstanceProvider<BatchDispatcher<ObservabilityData>> observabilityDataBatchDispatcherProvider,
      InstanceProvider<Clock> clockProvider,
      InstanceProvider<BaseSearchIndicesProvider> baseSearchIndicesProvider) {
    this.module = module;
    this.observabilityDataBatchDispatcherProvider = observabilityDataBatchDispatcherProvider;
    this.clockProvider = clockProvider;
    this.baseSearchIndicesProvider = baseSearchIndicesProvider;
  }

  @Override
  public StructuredEventLogger get() {
    // Providers are resolved left to right, in the same order as the module method's parameters:
    // dispatcher, then clock, then search indices.
    return provideStructuredEventLogger(module, observabilityDataBatchDispatcherProvider.get(), clockProvider.get(), baseSearchIndicesProvider.get());
  }

  public static StructuredEventLoggerModule_ProvideStructuredEventLoggerFactory create(
      StructuredEventLoggerModule module,
      InstanceProvider<BatchDispatcher<ObservabilityData>> observabilityDataBatchDispatcherProvider,
      InstanceProvider<Clock> clockProvider,
      InstanceProvider<BaseSearchIndicesProvider> baseSearchIndicesProvider) {
    return new StructuredEventLoggerModule_ProvideStructuredEventLoggerFactory(module, observabilityDataBatchDispatcherProvider, clockProvider, baseSearchIndicesProvider);
  }

  public static StructuredEventLogger provideStructuredEventLogger(
      StructuredEventLoggerModule instance,
      BatchDispatcher<ObservabilityData> observabilityDataBatchDispatcher, Clock clock,
      BaseSearchIndicesProvider baseSearchIndicesProvider) {
    return ProvisionChecks.checkProvided(instance.provideStructuredEventLogger(observabilityDataBatchDispatcher, clock, baseSearchIndicesProvider));
  }
}
