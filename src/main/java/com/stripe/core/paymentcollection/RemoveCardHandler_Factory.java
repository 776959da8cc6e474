/*
 * Creates RemoveCardHandler objects on demand for Dagger. The constructor only stores the scope
 * provider, and get() pulls a CoroutineScope from it and hands construction to newInstance.
 */
package com.stripe.core.paymentcollection;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoveCardHandler_Factory implements Factory<RemoveCardHandler> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RemoveCardHandler_Factory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RemoveCardHandler get() {
    return newInstance(coroutineScopeProvider.get());
  }

  /**
   * This static entry point only stores the provider, so a null provider is not detected here and
   * would fail only once get() calls it.
   */
  public static RemoveCardHandler_Factory create(Provider<CoroutineScope> coroutineScopeProvider) {
    return new RemoveCardHandler_Factory(coroutineScopeProvider);
  }

  public static RemoveCardHandler newInstance(CoroutineScope coroutineScope) {
    return new RemoveCardHandler(coroutineScope);
  }
}
