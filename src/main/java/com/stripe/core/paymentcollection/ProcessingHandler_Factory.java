/*
 * Produces ProcessingHandler instances for Dagger from a stored CoroutineScope provider. The
 * static create/newInstance pair lets callers either keep the provider-based path or build a
 * handler straight from a scope.
 */
package com.stripe.core.paymentcollection;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProcessingHandler_Factory implements Factory<ProcessingHandler> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ProcessingHandler_Factory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ProcessingHandler get() {
    // Each call resolves the provider again and constructs anew, so two get() calls yield two
    // distinct handler objects.
    return newInstance(coroutineScopeProvider.get());
  }

  public static ProcessingHandler_Factory create(Provider<CoroutineScope> coroutineScopeProvider) {
    return new ProcessingHandler_Factory(coroutineScopeProvider);
  }

  public static ProcessingHandler newInstance(CoroutineScope coroutineScope) {
    return new ProcessingHandler(coroutineScope);
  }
}
