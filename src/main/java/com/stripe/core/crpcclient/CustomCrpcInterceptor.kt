package com.stripe.core.crpcclient

import com.squareup.wire.Message
import com.stripe.proto.net.rpc.base.RpcRequest

import xe.CallScope

/**
 * A custom crpc interceptor allows clients to configure the crpc client pre- and post- call actions,
 * which is useful for logging the request and response messages of certain calls.
 * The interceptor ensures only one interceptor of the same name will exist within a crpc client.
 */
internal abstract class CustomCrpcInterceptor {

  /**
   * A unique identifier of the custom interceptor
   * @return the name of the custom interceptor
   */
  abstract val name: String

  /**
   * The action that will be executed before an RPC call is made
   * @param scope The scope of the call
   * @param request The span request associated with the RPC call
   * @param message The request proto message
   */
  abstract fun <M : Message<M, *>> preCallAction(
    scope: CallScope,
    request: RpcRequest,
    message: M
  )

  /**
   * The action that will be executed after an RPC call is made
   * @param scope The scope of the call
   * @param request The span request associated with the RPC call
   * @param response The response proto message
   * @param crpcResponse The crpc response associated with the RPC call
   */
  abstract fun <M : Message<M, *>, RE : Message<RE, *>> postCallAction(
    scope: CallScope,
    request: RpcRequest,
    response: RE,
    crpcResponse: CrpcResponse<M>
  )

  /**
   * Equality and hashing use only name, so a set or map keeps at most one interceptor per name
   * regardless of its behaviour.
   */
  override fun equals(other: Any?): Boolean = other is CustomCrpcInterceptor && name == other.name

  /**
   * Must stay consistent with equals: two interceptors with the same name are treated as
   * duplicates in hashed collections.
   */
  override fun hashCode(): Int {
    return name.hashCode()
  }
}
