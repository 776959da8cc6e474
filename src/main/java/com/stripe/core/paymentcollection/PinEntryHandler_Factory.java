/*
 * Builds PinEntryHandler objects for Dagger's dependency graph. It takes the CoroutineScope from
 * an injected Provider when an instance is requested, not when the factory is made.
 */
package com.stripe.core.paymentcollection;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PinEntryHandler_Factory implements Factory<PinEntryHandler> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public PinEntryHandler_Factory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public PinEntryHandler get() {
    // The provider is asked for a scope on every call, so each get() returns a new handler built
    // around whatever scope the provider yields at that moment.
    return newInstance(coroutineScopeProvider.get());
  }

  public static PinEntryHandler_Factory create(Provider<CoroutineScope> coroutineScopeProvider) {
    return new PinEntryHandler_Factory(coroutineScopeProvider);
  }

  public static PinEntryHandler newInstance(CoroutineScope coroutineScope) {
    return new PinEntryHandler(coroutineScope);
  }
}
