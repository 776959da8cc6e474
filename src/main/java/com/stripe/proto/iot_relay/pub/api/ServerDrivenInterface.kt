/*
 * Receives encoded RPC requests through an AIDL update-listener callback, turns each into one of
 * seven typed service calls, and returns an encoded RPC response. onUpdate decodes the outer
 * RpcRequest and unwraps a notification or command envelope to get the inner payload and the
 * service method name from its common metadata. That name picks a private handler, which decodes
 * the typed request, runs the matching abstract suspend method with runBlocking, and wraps the
 * encoded result. bindToServiceAndStartListening binds first and then registers this object under
 * SERVICE_NAME. Malformed or null input becomes a BAD_REQUEST / INVALID_REQUEST response instead
 * of an exception.
 */
package com.stripe.proto.iot_relay.pub.api

import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.proto.iot_relay.pub.message.IotCommandRequest
import com.stripe.proto.iot_relay.pub.message.IotNotification
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.wirecrpc.AidlWireClient
import kotlinx.coroutines.runBlocking
import okio.ByteString
import java.io.IOException

/**
 * Subclasses supply the seven operations; this base class is also the AIDL listener stub, so the
 * client calls onUpdate on it directly.
 */
abstract class ServerDrivenInterface(val client: AidlWireClient) :
  AidlRpcUpdateListener.Stub() {

  /**
   * Binds to the IOT channel service and registers this object as the update listener.
   */
  suspend fun bindToServiceAndStartListening() {
    client.bindToService(
      "com.stripe.reader.application.RPC_REQUEST",
      "com.stripe.updater",
      "com.stripe.updater.services.IotChannelService"
    )
    // Registration comes after the bind call, so the listener is attached to a client that has
    // already been asked to bind.
    client.setUpdateListener(SERVICE_NAME, this)
  }

  /**
   * Called from onUpdate inside runBlocking, so the thread that invoked onUpdate stays blocked
   * until the implementation returns.
   */
  abstract suspend fun cancelAction(request: CancelActionRequest): CancelActionResponse

  abstract suspend fun collectInputs(request: CollectInputsRequest): CollectInputsResponse

  abstract suspend fun processPaymentIntent(
    request: ProcessPaymentIntentRequest
  ): ProcessPaymentIntentResponse

  abstract suspend fun processSetupIntent(
    request: ProcessSetupIntentRequest
  ): ProcessSetupIntentResponse

  abstract suspend fun refundPayment(request: RefundPaymentRequest): RefundPaymentResponse

  abstract suspend fun setReaderDisplay(request: SetReaderDisplayRequest): SetReaderDisplayResponse

  abstract suspend fun updateReaderAction(
    request: UpdateReaderActionRequest
  ): UpdateReaderActionResponse

  override fun onUpdate(requestBytes: ByteArray?): ByteArray {
    return try {
      // A null requestBytes makes requireNotNull throw IllegalArgumentException, which the second
      // catch turns into an INVALID_REQUEST response.
      val request = RpcRequest.ADAPTER.decode(requireNotNull(requestBytes))
      var payloadBytes = ByteString.EMPTY
      // Stays null unless the outer method is exactly "notif" or "command", which sends the
      // request to the else branch below.
      var method: String? = null
      when (request.method) {
        "notif" -> {
          val notification = IotNotification.ADAPTER.decode(request.content)
          payloadBytes = notification.payload
          // A missing common_metadata also leaves method null, with the same BAD_REQUEST result.
          method = notification.common_metadata?.service_method
        }
        "command" -> {
          val commandRequest = IotCommandRequest.ADAPTER.decode(request.content)
          payloadBytes = commandRequest.payload
          method = commandRequest.common_metadata?.service_method
        }
      }
      // The return inside try exits onUpdate directly; encode() is applied to whichever
      // RpcResponse the branch produced, including the fallback.
      return when (method) {
        "ProcessSetupIntent" -> handleProcessSetupIntent(payloadBytes)
        "ProcessPaymentIntent" -> handleProcessPaymentIntent(payloadBytes)
        "SetReaderDisplay" -> handleSetReaderDisplay(payloadBytes)
        "CollectInputs" -> handleCollectInputs(payloadBytes)
        "UpdateReaderAction" -> handleUpdateReaderAction(payloadBytes)
        "RefundPayment" -> handleRefundPayment(payloadBytes)
        "CancelAction" -> handleCancelAction(payloadBytes)
        else -> {
          RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
        }
      }.encode()
    } catch (e: IOException) {
      // Wire decoding throws IOException on malformed bytes in the outer request or in either
      // envelope.
      RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST).encode()
    } catch (e: IllegalArgumentException) {
      // Only these two exception types are caught; anything else thrown by a subclass
      // implementation leaves onUpdate uncaught.
      RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST).encode()
    }
  }

  /**
   * Every handler follows this shape: decode, call the abstract method, and encode its result into
   * response_content. It returns an unencoded RpcResponse because onUpdate encodes it.
   */
  private fun handleCancelAction(payloadBytes: ByteString): RpcResponse {
    return try {
      val cancelActionRequest = CancelActionRequest.ADAPTER.decode(payloadBytes)
      RpcResponse(
        0L, RpcEC.RPC_OK, ApplicationEC.OK,
        response_content = runBlocking {
          this@ServerDrivenInterface.cancelAction(cancelActionRequest)
        }.encodeByteString()
      )
    } catch (e: IOException) {
      // An IOException thrown by cancelAction itself inside runBlocking lands here too, giving the
      // same response as a bad payload.
      RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }
  }

  private fun handleCollectInputs(payloadBytes: ByteString): RpcResponse {
    return try {
      // An empty payload, left by an unmatched envelope, still reaches here only when the method
      // name matched; whether it decodes depends on the message definition.
      val collectInputsRequest = CollectInputsRequest.ADAPTER.decode(payloadBytes)
      RpcResponse(
        0L, RpcEC.RPC_OK, ApplicationEC.OK,
        response_content = runBlocking {
          this@ServerDrivenInterface.collectInputs(collectInputsRequest)
        }.encodeByteString()
      )
    } catch (e: IOException) {
      RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }
  }

  private fun handleProcessPaymentIntent(payloadBytes: ByteString): RpcResponse {
    return try {
      // Any IOException from processPaymentIntent is also reported as INVALID_REQUEST, not as a
      // separate failure.
      val processPaymentIntentRequest = ProcessPaymentIntentRequest.ADAPTER.decode(payloadBytes)
      RpcResponse(
        0L, RpcEC.RPC_OK, ApplicationEC.OK,
        response_content = runBlocking {
          this@ServerDrivenInterface.processPaymentIntent(processPaymentIntentRequest)
        }.encodeByteString()
      )
    } catch (e: IOException) {
      RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }
  }

  private fun handleProcessSetupIntent(payloadBytes: ByteString): RpcResponse {
    return try {
      // Same decode-call-encode pattern as handleCancelAction.
      val processSetupIntentRequest = ProcessSetupIntentRequest.ADAPTER.decode(payloadBytes)
      RpcResponse(
        0L, RpcEC.RPC_OK, ApplicationEC.OK,
        response_content = runBlocking {
          this@ServerDrivenInterface.processSetupIntent(processSetupIntentRequest)
        }.encodeByteString()
      )
    } catch (e: IOException) {
      RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }
  }

  private fun handleRefundPayment(payloadBytes: ByteString): RpcResponse {
    return try {
      // Same decode-call-encode pattern; only IOException is caught here.
      val refundPaymentRequest = RefundPaymentRequest.ADAPTER.decode(payloadBytes)
      RpcResponse(
        0L, RpcEC.RPC_OK, ApplicationEC.OK,
        response_content = runBlocking {
          this@ServerDrivenInterface.refundPayment(refundPaymentRequest)
        }.encodeByteString()
      )
    } catch (e: IOException) {
      RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }
  }

  private fun handleSetReaderDisplay(payloadBytes: ByteString): RpcResponse {
    return try {
      // Same decode-call-encode pattern as the other handlers.
      val setReaderDisplayRequest = SetReaderDisplayRequest.ADAPTER.decode(payloadBytes)
      RpcResponse(
        0L, RpcEC.RPC_OK, ApplicationEC.OK,
        response_content = runBlocking {
          this@ServerDrivenInterface.setReaderDisplay(setReaderDisplayRequest)
        }.encodeByteString()
      )
    } catch (e: IOException) {
      RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }
  }

  private fun handleUpdateReaderAction(payloadBytes: ByteString): RpcResponse {
    return try {
      // Same decode-call-encode pattern; other exceptions propagate through onUpdate.
      val updateReaderActionRequest = UpdateReaderActionRequest.ADAPTER.decode(payloadBytes)
      RpcResponse(
        0L, RpcEC.RPC_OK, ApplicationEC.OK,
        response_content = runBlocking {
          this@ServerDrivenInterface.updateReaderAction(updateReaderActionRequest)
        }.encodeByteString()
      )
    } catch (e: IOException) {
      RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }
  }

  companion object {
    // Name under which this listener is registered with the client
    const val SERVICE_NAME = "ServerDrivenService"
  }
}
