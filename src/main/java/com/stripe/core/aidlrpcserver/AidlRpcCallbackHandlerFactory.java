package com.stripe.core.aidlrpcserver;

import ce.l_2;

/**
 * Creates an implementation of {@link AidlRpcCallbackHandler}.
 */
public interface AidlRpcCallbackHandlerFactory {

    /**
     * Binds a callbackId to the given callbackHandler.
     */
    AidlRpcCallbackHandler create(String callbackId, l_2<? super byte[], byte[]> callbackHandler);

}
