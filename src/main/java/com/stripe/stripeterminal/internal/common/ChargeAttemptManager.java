/*
 * Keeps the current ChargeAttempt and pushes every new value, including null, to at most one
 * change listener. Registering a listener does not replay the attempt already stored.
 */
package com.stripe.stripeterminal.internal.common;

import com.stripe.core.transaction.ChargeAttempt;
import com.stripe.core.transaction.ChargeAttemptChangeListener;

public final class ChargeAttemptManager {
    private ChargeAttempt chargeAttempt;

    private ChargeAttemptChangeListener chargeAttemptListener;

    public final ChargeAttempt getChargeAttempt() {
        return this.chargeAttempt;
    }

    public final ChargeAttemptChangeListener getChargeAttemptListener() {
        return this.chargeAttemptListener;
    }

    public final void setChargeAttempt(ChargeAttempt chargeAttempt) {
        // The attempt is stored before the listener is told, so a listener that calls
        // getChargeAttempt sees the new value. There is no equality check, so setting the same
        // attempt twice notifies twice.
        this.chargeAttempt = chargeAttempt;
        ChargeAttemptChangeListener listener = this.chargeAttemptListener;
        if (listener != null) {
            listener.onChargeAttemptChanged(chargeAttempt);
        }
    }

    public final void setChargeAttemptListener(ChargeAttemptChangeListener chargeAttemptChangeListener) {
        this.chargeAttemptListener = chargeAttemptChangeListener;
    }

}
