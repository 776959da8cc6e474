/*
 * Function object that disposes the wrapped subscription when invoked.
 */
package com.stripe.stripeterminal.internal.common.adapter

import nc.Disposable

internal class GetDeviceInfoDisposer(
    private val subscription: Disposable
) : () -> Unit {

    override fun invoke() = subscription.dispose()
}
