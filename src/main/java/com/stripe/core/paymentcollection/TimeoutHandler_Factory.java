/*
 * Hands out TimeoutHandler instances through Dagger's Factory interface, building each one from a
 * CoroutineScope obtained from the injected provider at request time.
 */
package com.stripe.core.paymentcollection;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TimeoutHandler_Factory implements Factory<TimeoutHandler> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public TimeoutHandler_Factory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public TimeoutHandler get() {
    return newInstance(coroutineScopeProvider.get());
  }

  public static TimeoutHandler_Factory create(Provider<CoroutineScope> coroutineScopeProvider) {
    return new TimeoutHandler_Factory(coroutineScopeProvider);
  }

  /**
   * This construction path skips the provider, and get() routes through it, so both paths build
   * the handler the same way.
   */
  public static TimeoutHandler newInstance(CoroutineScope coroutineScope) {
    return new TimeoutHandler(coroutineScope);
  }
}
