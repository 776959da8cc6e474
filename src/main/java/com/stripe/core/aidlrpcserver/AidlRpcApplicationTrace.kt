/*
 * Passes an RPC service and method name unchanged to ApplicationTrace, visible only within this
 * module.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.core.stripeterminal.log.ApplicationTrace

internal class AidlRpcApplicationTrace(
    service: String,
    method: String,
) : ApplicationTrace(
    service = service,
    method = method,
)
