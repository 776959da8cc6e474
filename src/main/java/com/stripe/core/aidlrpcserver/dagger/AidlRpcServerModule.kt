/*
 * Groups provider functions for the AIDL RPC server. Default supplies the no-op serialization
 * mapper, and Custom declares nothing. Base wires the rest: the request router over a
 * ServiceHandlerMapper, an AidlServiceLogger as the observer, and the callback factory. These
 * three, plus the logger, feed the raw message handler, which is the top of this graph.
 */
package com.stripe.core.aidlrpcserver.dagger

import com.stripe.core.aidlrpcserver.AidlRpcCallbackHandlerFactory
import com.stripe.core.aidlrpcserver.AidlRpcRawMessageHandler
import com.stripe.core.aidlrpcserver.AidlRpcRawMessageHandlerImpl
import com.stripe.core.aidlrpcserver.AidlRpcRequestHandler
import com.stripe.core.aidlrpcserver.AidlRpcRequestRouter
import com.stripe.core.aidlrpcserver.AidlServiceLogger
import com.stripe.core.aidlrpcserver.DefaultAidlRpcCallbackHandlerFactory
import com.stripe.core.aidlrpcserver.NoOpSerializationHandlerMapper
import com.stripe.core.aidlrpcserver.RequestHandlerObserver
import com.stripe.core.aidlrpcserver.SerializationHandlerMapper
import com.stripe.core.aidlrpcserver.ServiceHandlerMapper
import com.stripe.core.dagger.ServiceScoped
import com.stripe.core.rpc.server.observability.RpcRequestObserver
import com.stripe.core.stripeterminal.log.Log

object AidlRpcServerModule {
    object Default {
        /**
         * With this mapper, every callback handler built by the factory falls back to default
         * RpcRequest and RpcResponse encoding.
         */
        fun provideSerializationHandlerMapper(): SerializationHandlerMapper = NoOpSerializationHandlerMapper
    }

    object Custom
    object Base {
        internal fun provideAidlRpcMessageHandlerListenerFactory(
            serializationHandlerMapper: SerializationHandlerMapper
        ): AidlRpcCallbackHandlerFactory =
            DefaultAidlRpcCallbackHandlerFactory(serializationHandlerMapper)

        @ServiceScoped
        internal fun provideAidlRpcRawMessageHandler(
            requestHandler: AidlRpcRequestHandler,
            callbackHandlerFactory: AidlRpcCallbackHandlerFactory,
            requestHandlerObserver: RequestHandlerObserver,
            logger: Log
        ): AidlRpcRawMessageHandler = AidlRpcRawMessageHandlerImpl(
            requestHandler = requestHandler,
            callbackHandlerFactory = callbackHandlerFactory,
            requestHandlerObserver = requestHandlerObserver,
            logger = logger
        )

        internal fun provideAidlRpcRequestHandler(
            handlerMapper: ServiceHandlerMapper,
            logger: Log
        ): AidlRpcRequestHandler =
            AidlRpcRequestRouter(handlerMapper, logger)

        internal fun provideRequestHandlerObserver(
            logger: Log,
            rpcRequestObserver: RpcRequestObserver,
            @ObserverPrefix prefix: String
        ): RequestHandlerObserver =
            AidlServiceLogger(logger, rpcRequestObserver, prefix)
    }
}
