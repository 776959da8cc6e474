/*
 * Supplies a Scheduler by passing the values of two a_2 holders, of types n0_2 and j0_2, to
 * provideScheduler on a stored CoroutineSchedulerModule. The module is kept directly rather than
 * in a holder, so every get() on one factory uses that same module object. The holders are read
 * again on each call.
 */
package com.stripe.core.logging.dagger;

import com.stripe.core.batchdispatcher.Scheduler;

import me.j0_2;
import me.n0_2;

import pd.a_2;

import wb.d_2;
import wb.f_2;

public final class CoroutineSchedulerModule_ProvideSchedulerFactory implements d_2<Scheduler> {
  private final CoroutineSchedulerModule module;

  private final a_2<n0_2> globalProvider;

  private final a_2<j0_2> mainProvider;

  public CoroutineSchedulerModule_ProvideSchedulerFactory(CoroutineSchedulerModule module,
      a_2<n0_2> globalProvider, a_2<j0_2> mainProvider) {
    this.module = module;
    this.globalProvider = globalProvider;
    this.mainProvider = mainProvider;
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module, globalProvider.get(), mainProvider.get());
  }

  public static CoroutineSchedulerModule_ProvideSchedulerFactory create(
      CoroutineSchedulerModule module, a_2<n0_2> globalProvider,
      a_2<j0_2> mainProvider) {
    return new CoroutineSchedulerModule_ProvideSchedulerFactory(module, globalProvider, mainProvider);
  }

  public static Scheduler provideScheduler(CoroutineSchedulerModule instance,
      n0_2 global, j0_2 main) {
    // The module's result passes through f_2.d before it is returned, and get() goes through this
    // method, so both entry points share that step.
    return f_2.d(instance.provideScheduler(global, main));
  }
}
