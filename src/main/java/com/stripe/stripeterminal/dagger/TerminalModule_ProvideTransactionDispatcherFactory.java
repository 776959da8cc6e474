/*
 * Turns an ExecutorService into the transaction CoroutineDispatcher by giving the executor to
 * TerminalModule.provideTransactionDispatcher.
 */
package com.stripe.stripeterminal.dagger;

import java.util.concurrent.ExecutorService;

import me.CoroutineDispatcher;

import pd.Provider;

import wb.Factory;
import wb.Preconditions;

public final class TerminalModule_ProvideTransactionDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final TerminalModule module;

  private final Provider<ExecutorService> executorProvider;

  public TerminalModule_ProvideTransactionDispatcherFactory(TerminalModule module,
      Provider<ExecutorService> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public CoroutineDispatcher get() {
    // The executor is resolved from its provider at each get(), so the dispatcher is built from
    // whichever ExecutorService that provider returns at that time; this class keeps neither the
    // executor nor the dispatcher.
    return provideTransactionDispatcher(module, executorProvider.get());
  }

  public static TerminalModule_ProvideTransactionDispatcherFactory create(TerminalModule module,
      Provider<ExecutorService> executorProvider) {
    return new TerminalModule_ProvideTransactionDispatcherFactory(module, executorProvider);
  }

  public static CoroutineDispatcher provideTransactionDispatcher(TerminalModule instance,
      ExecutorService executor) {
    // The static form lets a caller supply an executor directly, bypassing the provider.
    return Preconditions.d(instance.provideTransactionDispatcher(executor));
  }
}
