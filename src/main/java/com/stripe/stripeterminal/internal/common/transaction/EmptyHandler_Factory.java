/*
 * Creates EmptyHandler objects from a TransactionRepository provider. Each get() call resolves the
 * provider and hands the repository through newInstance() to a new handler's constructor.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import com.stripe.core.transaction.TransactionRepository;

import provider.Provider;

import task.DataTask;

public final class EmptyHandler_Factory implements DataTask<EmptyHandler> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public EmptyHandler_Factory(
      Provider<TransactionRepository> transactionRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  public static EmptyHandler_Factory create(
      Provider<TransactionRepository> transactionRepositoryProvider) {
    return new EmptyHandler_Factory(transactionRepositoryProvider);
  }

  /**
   * Builds the handler directly from an existing repository; get() routes through here after
   * resolving its provider.
   */
  public static EmptyHandler newInstance(TransactionRepository transactionRepository) {
    return new EmptyHandler(transactionRepository);
  }

  @Override
  public EmptyHandler get() {
    return newInstance(transactionRepositoryProvider.get());
  }
}
