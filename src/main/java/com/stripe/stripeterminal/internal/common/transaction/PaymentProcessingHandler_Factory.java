/*
 * Produces PaymentProcessingHandler objects that take no dependencies. A single shared factory
 * comes from create(), and get() or newInstance() builds a separate handler on every call.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import task.DataTask;

public final class PaymentProcessingHandler_Factory implements DataTask<PaymentProcessingHandler> {
  @Override
  public PaymentProcessingHandler get() {
    return newInstance();
  }

  public static PaymentProcessingHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentProcessingHandler newInstance() {
    return new PaymentProcessingHandler();
  }

  /**
   * Holder class whose first load, through create(), builds the shared factory exactly once under
   * JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final PaymentProcessingHandler_Factory INSTANCE = new PaymentProcessingHandler_Factory();
  }
}
