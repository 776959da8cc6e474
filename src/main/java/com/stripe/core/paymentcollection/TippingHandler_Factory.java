/*
 * Wraps a CoroutineScope provider so Dagger can obtain TippingHandler instances. The scope is
 * looked up inside get() and passed straight to the handler's constructor.
 */
package com.stripe.core.paymentcollection;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TippingHandler_Factory implements Factory<TippingHandler> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public TippingHandler_Factory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public TippingHandler get() {
    // Nothing is cached here: every request triggers a new provider lookup and a new handler.
    return newInstance(coroutineScopeProvider.get());
  }

  public static TippingHandler_Factory create(Provider<CoroutineScope> coroutineScopeProvider) {
    return new TippingHandler_Factory(coroutineScopeProvider);
  }

  public static TippingHandler newInstance(CoroutineScope coroutineScope) {
    return new TippingHandler(coroutineScope);
  }
}
