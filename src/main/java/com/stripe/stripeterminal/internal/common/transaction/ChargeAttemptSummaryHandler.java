/*
 * On entering its state, the handler moves the transaction straight to EMPTY, with the message
 * "Transaction finished".
 */
package com.stripe.stripeterminal.internal.common.transaction;

public final class ChargeAttemptSummaryHandler extends TransactionStateHandler {
  @Override
  public void onEnter(ApplicationData applicationData, TransactionState oldToState) {
    transitionTo(TransactionState.EMPTY, "Transaction finished");
  }
}
