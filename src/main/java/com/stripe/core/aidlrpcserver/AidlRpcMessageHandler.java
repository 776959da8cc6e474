package com.stripe.core.aidlrpcserver;

import com.stripe.proto.net.rpc.base.RpcResponse;

/**
 * {@link AidlRpcMessageHandler} handles messages sent from a client.
 */
public interface AidlRpcMessageHandler {

    /**
     * Handles a client message and returns the response.
     * @param messageName The name of the client message.
     * @param requestContext Information about the client that sent the message.
     * @param message The client message bytes.
     * @return A response to the message.
     */
    RpcResponse handleMessage(String messageName, AidlRequestContext requestContext, byte[] message);

    /**
     * This is called when a client sends an update.
     */
    interface Listener {
        /**
         * The returned RpcResponse is the reply to the client's update.
         */
        RpcResponse onUpdate(String updateName, byte[] message);
    }

    /**
     * Sets the update listener.
     */
    void setUpdateListener(Listener listener);

    /**
     * Clears the update listener.
     */
    void clearUpdateListener();

}
