/*
 * Dispatches cRPC calls by method name, where only "PostResponse" is recognised. getMessage
 * supplies an empty request to decode into. handleRequest casts that request, runs each logger's
 * preCallAction, and blocks on the abstract suspend postResponse. It then hands the result to each
 * logger's postCallAction. Any other method name gets a BAD_REQUEST error.
 */
package com.stripe.proto.iot_relay.pub.api

import com.squareup.wire.Message
import com.stripe.core.crpcserver.CrpcRequestContext
import com.stripe.core.crpcserver.CrpcResult
import com.stripe.core.crpcserver.CrpcService
import com.stripe.core.crpcserver.ServiceLogger
import com.stripe.proto.net.rpc.base.RpcEC
import kotlinx.coroutines.runBlocking

abstract class IotResponseInterface : CrpcService {

    private fun handlePostResponse(request: PostResponseRequest, context: CrpcRequestContext) : CrpcResult<PostResponseResponse> {
        // runBlocking lets the synchronous handleRequest call the suspend implementation, holding
        // the calling thread until postResponse returns.
        return runBlocking { postResponse(request, context) }
    }

    protected abstract suspend fun postResponse(request: PostResponseRequest, context: CrpcRequestContext)
            : CrpcResult<PostResponseResponse>

    override val serviceName: String = "IotResponseService"

    /**
     * Returns null for every name except "PostResponse".
     */
    override fun getMessage(method: String): Message<*,*>? {
        return when(method) {
            "PostResponse" -> PostResponseRequest()
            else -> null
        }
    }

    override fun handleRequest(method: String, request: Message<*,*>, requestContext: CrpcRequestContext) : CrpcResult<Message<*,*>> {
        return when(method) {
            "PostResponse" -> run {
                // The cast throws ClassCastException if the request is not a PostResponseRequest.
                val concretePostResponseRequest = request as PostResponseRequest

                // Each logger is mapped to its own preCallAction data, so postCallAction later
                // receives that same logger's data.
                val postResponseLoggers = loggers.map { @Suppress("UNCHECKED_CAST") val loggerData = (it as ServiceLogger<PostResponseRequest, PostResponseResponse>).preCallAction("IotResponseApi", method, concretePostResponseRequest, requestContext); it to loggerData }.toMap()
                val result : CrpcResult<PostResponseResponse> = handlePostResponse(
                    concretePostResponseRequest
                    ,requestContext)

                loggers.forEach { val contexts = postResponseLoggers[it]; @Suppress("UNCHECKED_CAST") (it as ServiceLogger<PostResponseRequest, PostResponseResponse>).postCallAction("IotResponseApi", method, result, contexts) }

                @Suppress("UNCHECKED_CAST")
                result as CrpcResult<Message<*,*>>
            }
            else -> CrpcResult.RpcError(RpcEC.BAD_REQUEST, "Unable to handle RPC request, method not found: $method", true)
        }
    }
}
