/*
 * Produces a Collector of LogEvent from an EventLoggerModule instance and an Android Context. The
 * module object itself is passed in and stored, so each factory is tied to one module instance and
 * does not use a singleton.
 */
package com.stripe.core.logging.dagger;

import android.content.Context;

import com.stripe.core.batchdispatcher.Collector;
import com.stripe.proto.api.gator.LogEvent;

import provider.InstanceProvider;

import inject.DataTask;
import inject.ProvisionChecks;

public final class EventLoggerModule_ProvideCollectorFactory implements DataTask<Collector<LogEvent>> {
  private final EventLoggerModule module;

  private final InstanceProvider<Context> contextProvider;

  public EventLoggerModule_ProvideCollectorFactory(EventLoggerModule module,
      InstanceProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Collector<LogEvent> get() {
    // The Context is fetched from its provider on each get(), then handed to the static method
    // together with the stored module.
    return provideCollector(module, contextProvider.get());
  }

  public static EventLoggerModule_ProvideCollectorFactory create(EventLoggerModule module,
      InstanceProvider<Context> contextProvider) {
    return new EventLoggerModule_ProvideCollectorFactory(module, contextProvider);
  }

  public static Collector<LogEvent> provideCollector(EventLoggerModule instance, Context context) {
    return ProvisionChecks.checkProvided(instance.provideCollector(context));
  }
}
