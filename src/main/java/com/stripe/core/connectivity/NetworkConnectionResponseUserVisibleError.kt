/*
 * A connection response subtype that carries a NetworkConnectionError.
 */
package com.stripe.core.connectivity

data class NetworkConnectionResponseUserVisibleError(
  val error: NetworkConnectionError
) : NetworkConnectionResponse()
