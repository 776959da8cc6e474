/*
 * Decodes request bytes from a binder client, passes them to an AidlRpcRequestHandler and encodes
 * the response back to the client's AidlRpcListener. It also wraps a client's update listener so
 * callbacks pushed by the server get the same id handling, metrics and error mapping. For each
 * call the observer metric is created first, gets onStart once there is a usable request, and gets
 * onComplete with the response and any unexpected cause. Handler errors become RpcResponse values
 * with an application error code instead of escaping to the binder caller.
 */
package com.stripe.core.aidlrpcserver

import android.os.RemoteException

import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.core.stripeterminal.log.Log
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

class AidlRpcRawMessageHandlerImpl(
    private val aidlRpcRequestHandler: AidlRpcRequestHandler,
    private val callbackFactory: AidlRpcCallbackHandlerFactory,
    private val observer: RequestHandlerObserver,
    private val logger: Log
) : AidlRpcRawMessageHandler {

    /**
     * An id of 0 counts as missing and is replaced with a random one from AidlRpcUtils.requestId,
     * so metrics and responses can be matched to the request.
     */
    private fun RpcRequest.normalize(): RpcRequest = if (id == 0L) {
        copy(id = AidlRpcUtils.requestId())
    } else {
        this
    }

    /**
     * Only a request_id of 0 is filled in. For example, request id 42 and response request_id 0
     * give request_id 42, while a nonzero id set by the handler is kept.
     */
    private fun RpcResponse.normalize(request: RpcRequest): RpcResponse = if (request_id != 0L) {
        this
    } else {
        copy(request_id = request.id)
    }

    /**
     * A non-null cause makes the result a Failure, which lets the metric report the throwable.
     */
    private fun RpcResponse.toResult(cause: Throwable? = null): RpcProcessingResult = if (cause == null) {
        RpcProcessingResult.Success(this)
    } else {
        RpcProcessingResult.Failure(this, cause)
    }

    override fun clearUpdateListener(callingPackage: String?, service: String) {
        // Errors are logged and swallowed, so the binder caller never sees an exception from this
        // call.
        try {
            aidlRpcRequestHandler.clearCallbackHandler(callingPackage, service)
        } catch (throwable: Exception) {
            logger.e("failed to clear update listener", throwable)
        }
    }

    override fun makeRequest(callingPackage: String?, request: ByteArray, listener: AidlRpcListener) {
        val metric = observer.onReceived(callingPackage = callingPackage)
        // If decoding fails, the metric gets only onPreProcessingFailure, never onStart or
        // onComplete. The client still gets an encoded reply: RPC_OK with INVALID_REQUEST.
        val rpcRequest = try {
            RpcRequest.ADAPTER.decode(request).normalize()
        } catch (throwable: Throwable) {
            metric.onPreProcessingFailure("deserialization")
            logger.e(throwable)

            return listener.onComplete(
                RpcResponse(
                    error_code = RpcEC.RPC_OK,
                    application_error_code = ApplicationEC.INVALID_REQUEST,
                    error_message = "Failed to parse request with error: ${throwable.message}"
                ).encode()
            )
        }

        // onStart runs only after decoding, so it always sees the normalized, nonzero id.
        metric.onStart(rpcRequest)

        val result: RpcProcessingResult = try {
            aidlRpcRequestHandler.handleRequest(callingPackage, rpcRequest).normalize(rpcRequest).toResult()
        } catch (requestException: AidlRequestException) {
            logger.e(requestException)
            RpcResponse(
                request_id = rpcRequest.id,
                error_code = RpcEC.RPC_OK,
                application_error_code = ApplicationEC.SERVER_ERROR,
                error_message = "An unexpected error has occurred: ${requestException.message}"
            ).toResult()
        } catch (throwable: Throwable) {
            logger.e(throwable)
            RpcResponse(
                request_id = rpcRequest.id,
                error_code = RpcEC.RPC_OK,
                application_error_code = ApplicationEC.SERVER_ERROR,
                error_message = "An unknown error has occurred: ${throwable.message}"
            ).toResult(cause = throwable)
        }

        // The metric is completed before delivery, so it is recorded even if sending to the client
        // fails.
        metric.onComplete(rpcRequest, result.response, (result as? RpcProcessingResult.Failure)?.cause)

        // A failure to deliver, such as a RemoteException from the client's process, is only
        // logged, and that response is dropped.
        try {
            listener.onComplete(result.response.encode())
        } catch (exception: RemoteException) {
            logger.e(exception)
        } catch (throwable: Throwable) {
            logger.e(throwable)
        }
    }

    override fun setUpdateListener(callingPackageName: String?, service: String, updateListener: AidlRpcUpdateListener) {
        try {
            val handler = callbackFactory.create(service, updateListener::onUpdate)

            // The wrapper is what the request handler calls on each update. It normalizes the id,
            // records metrics and maps errors around the client-bound handler made above.
            aidlRpcRequestHandler.setCallbackHandler(callingPackageName, service, object : AidlRpcCallbackHandler {
                override fun handleCallback(request: RpcRequest): RpcResponse {
                    val metric = observer.onCallbackStart(callingPackage = callingPackageName)

                    val normalized = request.normalize()
                    metric.onStart(normalized)

                    val result: RpcProcessingResult = try {
                        handler.handleCallback(request).normalize(normalized).toResult()
                    } catch (remoteException: RemoteException) {
                        logger.e(remoteException)

                        RpcResponse(
                            request_id = normalized.id,
                            error_code = RpcEC.RPC_ERROR,
                            error_message = "Failed to make AIDL request with error: ${remoteException.message}"
                        ).toResult()
                    } catch (throwable: Throwable) {
                        logger.e(throwable)

                        RpcResponse(
                            request_id = normalized.id,
                            error_code = RpcEC.RPC_OK,
                            application_error_code = ApplicationEC.SERVER_ERROR,
                            error_message = "An unknown error has occurred: ${throwable.message}"
                        ).toResult(throwable)
                    }

                    metric.onComplete(
                        request = normalized,
                        response = result.response,
                        cause = (result as? RpcProcessingResult.Failure)?.cause
                    )

                    return result.response
                }
            })
        } catch (exception: Exception) {
            logger.e("failed to set update listener", exception)
        }
    }

    /**
     * Holds the response sent back together with whether it came from an unexpected throwable.
     */
    private sealed class RpcProcessingResult {

        abstract val response: RpcResponse

        data class Success(override val response: RpcResponse) : RpcProcessingResult()

        data class Failure(override val response: RpcResponse, val cause: Throwable) : RpcProcessingResult()
    }
}
