/*
 * Resolves a reader to an HTTPS address built from its IP and base URL on a fixed port.
 */
package com.stripe.stripeterminal.internal.common.crpc

import com.stripe.core.crpcclient.CrpcServiceResolver
import com.stripe.stripeterminal.external.models.Reader

internal object LocalIpReaderResolutionStrategy : CrpcServiceResolver.ResolutionStrategy {

    const val PORT = 4443

    override fun resolve(remote: Any): String =
        if (remote is Reader) {
            val ip = remote.ipAddress
                ?.replace('.', '-')
            "https://$ip.${remote.baseUrl}:$PORT"
        } else {
            ""
        }
}
