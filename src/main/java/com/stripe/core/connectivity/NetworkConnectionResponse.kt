/*
 * Sealed base for connection responses, so subclasses must share this module and package.
 */
package com.stripe.core.connectivity

sealed class NetworkConnectionResponse
