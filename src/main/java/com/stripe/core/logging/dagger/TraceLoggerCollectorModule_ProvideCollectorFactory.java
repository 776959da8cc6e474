/*
 * Yields a Collector of ProxySpanPb from a held TraceLoggerCollectorModule and a Context resolved
 * through an InstanceProvider. The static provideCollector method makes the call to the module and
 * applies ProvisionChecks.checkProvided. get() only fetches the Context and forwards to that
 * method.
 */
package com.stripe.core.logging.dagger;

import android.content.Context;

import com.stripe.core.batchdispatcher.Collector;
import com.stripe.proto.api.gator.ProxySpanPb;

import provider.InstanceProvider;

import inject.DataTask;
import inject.ProvisionChecks;

public final class TraceLoggerCollectorModule_ProvideCollectorFactory implements DataTask<Collector<ProxySpanPb>> {
  private final TraceLoggerCollectorModule module;

  private final InstanceProvider<Context> contextProvider;

  public TraceLoggerCollectorModule_ProvideCollectorFactory(TraceLoggerCollectorModule module,
      InstanceProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Collector<ProxySpanPb> get() {
    // The module reference is fixed at construction, but the Context is requested anew on each
    // call.
    return provideCollector(module, contextProvider.get());
  }

  public static TraceLoggerCollectorModule_ProvideCollectorFactory create(
      TraceLoggerCollectorModule module, InstanceProvider<Context> contextProvider) {
    return new TraceLoggerCollectorModule_ProvideCollectorFactory(module, contextProvider);
  }

  public static Collector<ProxySpanPb> provideCollector(TraceLoggerCollectorModule instance,
      Context context) {
    return ProvisionChecks.checkProvided(instance.provideCollector(context));
  }
}
