/*
 * Builds callback handlers that encode an RpcRequest to bytes, pass the bytes through onUpdate,
 * and decode the reply bytes into an RpcResponse. The per-service serializer is used when the
 * mapper has one for that service name; otherwise the default protobuf encode and decode are used.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

class DefaultAidlRpcCallbackHandlerFactory constructor(
    private val serializationHandlerMapper: SerializationHandlerMapper
) : AidlRpcCallbackHandlerFactory {
    override fun create(
        service: String,
        onUpdate: (ByteArray) -> ByteArray
    ): AidlRpcCallbackHandler {
        // This is null when no handler matches the service. In that case both directions fall back
        // to the default encoding, so serialize and deserialize always come from the same source.
        val handler = serializationHandlerMapper.serializationHandlerFromServiceName(service)
        return CustomSerializationAidlRpcMessageHandlerListener(
            onUpdate = onUpdate,
            serialize = handler
                ?.let { it::serializeCallbackRequest } ?: RpcRequest::encode,
            deserialize = handler
                ?.let { it::deserializeCallbackResponse } ?: RpcResponse.ADAPTER::decode
        )
    }

    class CustomSerializationAidlRpcMessageHandlerListener(
        private val serialize: (RpcRequest) -> ByteArray,
        private val deserialize: (ByteArray) -> RpcResponse,
        private val onUpdate: (ByteArray) -> ByteArray
    ) : AidlRpcCallbackHandler {

        /**
         * The steps run in this order: serialize, onUpdate, deserialize. There is no catch, so an
         * exception from any step reaches the caller.
         */
        override fun handleCallback(request: RpcRequest): RpcResponse =
            deserialize(onUpdate(serialize(request)))
    }
}
