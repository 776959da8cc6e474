package com.stripe.core.aidlrpcserver;

import com.stripe.proto.net.rpc.base.RpcRequest;
import com.stripe.proto.net.rpc.base.RpcResponse;

/**
 * {@link AidlRpcRequestHandler} handles request messages sent from a client.
 */
public interface AidlRpcRequestHandler {

    /**
     * Handles a request from a client and returns the response.
     * @param serviceName The name of the service the request is for.
     * @param rpcRequest The {@link RpcRequest} that contains data for the
     *                   request.
     * @return A response to the request.
     */
    RpcResponse handleRequest(String serviceName, RpcRequest rpcRequest);

    /**
     * Sets the response handler for a callback.
     * @param serviceName The name of the originating service.
     * @param callbackId The id of the callback
     * @param responseHandler The handler for the callback.
     */
    void setCallbackHandler(String serviceName, String callbackId, AidlRpcCallbackHandler responseHandler);


    /**
     * Clears the response handler for a callback.
     * @param serviceName The name of the originating service.
     * @param callbackId The id of the callback
     */
    void clearCallbackHandler(String serviceName, String callbackId);
}
