/*
 * Singleton callback for cancellation types; invoking it has no effect and returns Unit.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.status.CancellationType

internal object CancellationResultIgnorer : (CancellationType) -> Unit {
    override fun invoke(p1: CancellationType) {
        // The cancellation type is ignored
    }
}
