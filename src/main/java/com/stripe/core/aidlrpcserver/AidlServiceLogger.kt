/*
 * Turns each AIDL RPC request or callback into a trace operation in the log and a metric in the
 * RPC observer. onReceived and onCallbackStart each return a new metric object, and that object
 * registers with rpcRequestObserver when it is constructed. onStart then logs the call and opens a
 * trace under the key prefix-requestId. onComplete closes the trace under the same key, with a
 * result worked out from the response, and forwards the response to the observer metric. So
 * onStart must come before onComplete for the same request id.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.core.rpc.server.observability.RpcRequestObserver
import com.stripe.core.stripeterminal.log.ApplicationTraceResult
import com.stripe.core.stripeterminal.log.Log
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

class AidlServiceLogger(
    private val logger: Log,
    private val rpcRequestObserver: RpcRequestObserver,
    private val identifierPrefix: String
) : RequestHandlerObserver {

    /**
     * Error handling pseudo code:
     *
     * if (throwable) {
     *   return failure (throwable)
     * } else if (rpc_error_code in [RPC_OK, RPC_EC_INVALID] && app_error_code in [OK, APPLICATION_EC_INVALID]) {
     *   return success
     * } else {
     *   return failure (error)
     * }
     */
    private fun applicationTraceResultFrom(
        rpcResponse: RpcResponse,
        throwable: Throwable?
    ): ApplicationTraceResult =
        with(rpcResponse) {
            // The throwable is checked first, so it wins even when both codes are OK. For example,
            // RPC_OK and OK plus a throwable still give a failure.
            when {
                throwable != null -> ApplicationTraceResult.failure(throwable)
                (rpc_error_code.isOk) && (app_error_code.isOk) -> ApplicationTraceResult.success()
                else -> ApplicationTraceResult.failure(error)
            }
        }

    /**
     * Unset (INVALID) codes count as OK. A null code fails both equality checks, so it is treated
     * as not OK.
     */
    private val RpcEC?.isOk: Boolean
        get() = this == RpcEC.RPC_OK || this == RpcEC.RPC_EC_INVALID
    private val ApplicationEC?.isOk: Boolean
        get() = this == ApplicationEC.OK || this == ApplicationEC.APPLICATION_EC_INVALID

    /**
     * With prefix "svc" and request id 42 this gives "svc-42". startOperation and endOperation
     * must build the same string to pair up.
     */
    private fun identifierFromRequestId(requestId: Long) = "$identifierPrefix-$requestId"

    override fun onCallbackStart(callingPackageName: String?): RequestHandlerObserver.Metric =
        AidlServerMetric(type = "callback", callingPackageName = callingPackageName)

    override fun onReceived(callingPackageName: String?): RequestHandlerObserver.Metric =
        AidlServerMetric(type = "request", callingPackageName = callingPackageName)

    private inner class AidlServerMetric(
        private val type: String,
        private val callingPackageName: String?
    ) : RequestHandlerObserver.Metric {
        // This runs once per metric, when onReceived or onCallbackStart builds it, before onStart
        // is called.
        private val rpcMetric = rpcRequestObserver.onRequestStarted(identifierPrefix)

        override fun onComplete(
            rpcRequest: RpcRequest,
            rpcResponse: RpcResponse,
            throwable: Throwable?
        ) {
            // The trace is ended before the response is handed to the observer metric.
            logger.endOperation(
                applicationTraceResultFrom(rpcResponse, throwable),
                identifierFromRequestId(rpcRequest.id)
            )
            rpcMetric.onRpcResponse(rpcRequest, rpcResponse, throwable)
        }

        override fun onPreProcessingFailure(
            step: String
        ) {
            // Only the observer metric is told about pre-processing failures; no trace operation
            // is ended here.
            rpcMetric.onPreProcessingFailure(step)
        }

        override fun onStart(
            rpcRequest: RpcRequest
        ) {
            // The arguments after the message alternate as key and value pairs; callingPackageName
            // may be null.
            logger.d(
                "handling $type",
                "id",
                rpcRequest.id.toString(),
                "service",
                rpcRequest.service,
                "method",
                rpcRequest.method,
                "from",
                callingPackageName
            )
            logger.startOperation(
                AidlRpcApplicationTrace(rpcRequest.service, rpcRequest.method),
                identifierFromRequestId(rpcRequest.id)
            )
        }
    }
}
