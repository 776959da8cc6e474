/*
 * Produces AccountSelectionHandler objects that need no dependencies. create() returns a single
 * shared factory, and each get() or newInstance() call constructs a separate handler.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import task.DataTask;

public final class AccountSelectionHandler_Factory implements DataTask<AccountSelectionHandler> {
  @Override
  public AccountSelectionHandler get() {
    return newInstance();
  }

  public static AccountSelectionHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountSelectionHandler newInstance() {
    return new AccountSelectionHandler();
  }

  /**
   * Nested holder class: the JVM initialises INSTANCE lazily and only once, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final AccountSelectionHandler_Factory INSTANCE = new AccountSelectionHandler_Factory();
  }
}
