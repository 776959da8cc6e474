/*
 * Creates a Collector of ProxyEventPb by asking a stored MetricLoggerCollectorModule for one,
 * using a Context drawn from an InstanceProvider. get() routes to the static provideCollector,
 * which any caller holding both a module and a Context can also use directly.
 */
package com.stripe.core.logging.dagger;

import android.content.Context;

import com.stripe.core.batchdispatcher.Collector;
import com.stripe.proto.api.gator.ProxyEventPb;

import provider.InstanceProvider;

import inject.DataTask;
import inject.ProvisionChecks;

public final class MetricLoggerCollectorModule_ProvideCollectorFactory implements DataTask<Collector<ProxyEventPb>> {
  private final MetricLoggerCollectorModule module;

  private final InstanceProvider<Context> contextProvider;

  public MetricLoggerCollectorModule_ProvideCollectorFactory(MetricLoggerCollectorModule module,
      InstanceProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Collector<ProxyEventPb> get() {
    // Every get() makes a new Context lookup and a new module call, because nothing is cached
    // here.
    return provideCollector(module, contextProvider.get());
  }

  public static MetricLoggerCollectorModule_ProvideCollectorFactory create(
      MetricLoggerCollectorModule module, InstanceProvider<Context> contextProvider) {
    return new MetricLoggerCollectorModule_ProvideCollectorFactory(module, contextProvider);
  }

  public static Collector<ProxyEventPb> provideCollector(MetricLoggerCollectorModule instance,
      Context context) {
    return ProvisionChecks.checkProvided(instance.provideCollector(context));
  }
}
