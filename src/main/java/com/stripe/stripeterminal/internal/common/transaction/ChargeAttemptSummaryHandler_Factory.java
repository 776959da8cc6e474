/*
 * Supplies ChargeAttemptSummaryHandler objects, which need no dependencies. create() returns one
 * shared factory, and each get() or newInstance() call builds a new handler.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import task.DataTask;

public final class ChargeAttemptSummaryHandler_Factory implements DataTask<ChargeAttemptSummaryHandler> {
  @Override
  public ChargeAttemptSummaryHandler get() {
    return newInstance();
  }

  public static ChargeAttemptSummaryHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChargeAttemptSummaryHandler newInstance() {
    return new ChargeAttemptSummaryHandler();
  }

  /**
   * Lazy holder: INSTANCE is created the first time create() reads it, and the JVM's class
   * initialisation ensures this happens only once.
   */
  private static final class InstanceHolder {
    private static final ChargeAttemptSummaryHandler_Factory INSTANCE = new ChargeAttemptSummaryHandler_Factory();
  }
}
