/*
 * Supplies the application scope object on request: get() pulls a dispatcher from the stored
 * provider and passes it to the static provideAppScope. That method asks SchedulingModule.INSTANCE
 * for the scope and returns it through f_2.d.
 */
package com.stripe.core.scheduling.dagger;

import me.j0_2;
import me.n0_2;

import pd.a_2;

import wb.d_2;
import wb.f_2;

public final class SchedulingModule_ProvideAppScopeFactory implements d_2<n0_2> {
  private final a_2<j0_2> ioDispatcherProvider;

  public SchedulingModule_ProvideAppScopeFactory(a_2<j0_2> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public n0_2 get() {
    // The provider is queried on every call, and nothing is stored in this class between calls.
    return provideAppScope(ioDispatcherProvider.get());
  }

  public static SchedulingModule_ProvideAppScopeFactory create(
      a_2<j0_2> ioDispatcherProvider) {
    return new SchedulingModule_ProvideAppScopeFactory(ioDispatcherProvider);
  }

  public static n0_2 provideAppScope(j0_2 ioDispatcher) {
    return f_2.d(SchedulingModule.INSTANCE.provideAppScope(ioDispatcher));
  }
}
