package com.stripe.stripeterminal.internal.common.transaction;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Conventional annotation for supplying the {@link TransactionState} this function applies to.
 */
@Retention(RetentionPolicy.SOURCE)
@interface ForState {
  /**
   * @return The {@link TransactionState} this is for
   */
  TransactionState state();
}
