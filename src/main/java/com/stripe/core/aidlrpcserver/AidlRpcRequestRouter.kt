/*
 * Connects the RpcRequest envelope to per-service message handlers, looked up by service name.
 * Incoming requests are unpacked into method, caller context and raw content bytes. Updates from a
 * service go the other way: each is wrapped in a new RpcRequest and passed to the registered
 * callback handler. Exceptions from the lookup or the handler are not caught here and reach the
 * caller.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.core.stripeterminal.log.Log
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

import okio.ByteString.Companion.toByteString

/**
 * Routes rpc requests and callbacks to the service that their payload specifies. The service
 * must be resolvable from the payload's service name using the service mapper.
 */
class AidlRpcRequestRouter(
    private val handlerMapper: ServiceHandlerMapper,
    private val logger: Log
) : AidlRpcRequestHandler {

    /**
     * callingPackage is only logged. Clearing acts on the service's handler whatever the caller
     * is.
     */
    override fun clearCallbackHandler(callingPackage: String?, service: String) {
        logger.d("clearing update listener", "callingPackage", callingPackage, "service", service)

        handlerMapper.messageHandlerFromServiceName(service).clearUpdateListener()
    }

    /**
     * The handler's response is returned unchanged. The caller fills in request_id if the handler
     * leaves it at 0.
     */
    override fun handleRequest(callingPackage: String?, rpcRequest: RpcRequest): RpcResponse {
        return handlerMapper.messageHandlerFromServiceName(rpcRequest.service).handleMessage(
            method = rpcRequest.method,
            context = aidlRequestContextFromRpcRequest(callingPackage, rpcRequest),
            message = rpcRequest.content.toByteArray()
        )
    }

    override fun setCallbackHandler(callingPackage: String?, service: String, handler: AidlRpcCallbackHandler) {
        logger.d("setting update listener", "callingPackage", callingPackage, "service", service)

        handlerMapper.messageHandlerFromServiceName(service).setUpdateListener(object : AidlRpcMessageHandler.Listener {
            // No client request precedes an update, so each one gets a fresh random id and the
            // service name given at registration. The callback handler's response goes back to the
            // service.
            override fun onUpdate(method: String, content: ByteArray) = handler.handleCallback(
                RpcRequest(
                    id = AidlRpcUtils.requestId(),
                    service = service,
                    method = method,
                    content = content.toByteString()
                )
            )
        })
    }
}
