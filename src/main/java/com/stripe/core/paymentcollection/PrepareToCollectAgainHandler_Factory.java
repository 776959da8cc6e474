/*
 * Supplies PrepareToCollectAgainHandler instances to Dagger. create() wraps a CoroutineScope
 * provider, and get() resolves that provider and passes the scope to newInstance, which callers
 * can also use directly when they already hold a scope.
 */
package com.stripe.core.paymentcollection;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PrepareToCollectAgainHandler_Factory implements Factory<PrepareToCollectAgainHandler> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public PrepareToCollectAgainHandler_Factory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public PrepareToCollectAgainHandler get() {
    // The provider is called only here, not in the constructor, so a provider whose scope cannot
    // be produced yet can still be passed to create() without error.
    return newInstance(coroutineScopeProvider.get());
  }

  public static PrepareToCollectAgainHandler_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new PrepareToCollectAgainHandler_Factory(coroutineScopeProvider);
  }

  public static PrepareToCollectAgainHandler newInstance(CoroutineScope coroutineScope) {
    return new PrepareToCollectAgainHandler(coroutineScope);
  }
}
