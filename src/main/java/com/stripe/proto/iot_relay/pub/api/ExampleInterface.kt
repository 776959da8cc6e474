/*
 * Connects a subclass to the example update channel. After bindToServiceAndStartListening binds
 * the client and registers this stub, onUpdate decodes each incoming envelope. It then routes Echo
 * and Announce payloads to their handlers. Each handler decodes its request, blocks on the
 * matching abstract suspend method and wraps the encoded result in an RPC_OK response with id 0.
 * Undecodable data and unknown methods are answered with BAD_REQUEST/INVALID_REQUEST.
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
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okio.ByteString

public abstract class ExampleInterface(
    public val client: AidlWireClient,
) : AidlRpcUpdateListener.Stub() {
    public suspend fun bindToServiceAndStartListening() {
        with(client) {
            bindToService(
                "com.stripe.reader.application.RPC_REQUEST",
                "com.stripe.updater",
                "com.stripe.updater.services.IotChannelService",
            )
            // The listener is registered under the same string as SERVICE_NAME, and only after
            // bindToService has been called.
            setUpdateListener("ExampleService", this@ExampleInterface)
        }
    }

    // Unwraps the notification or command envelope and dispatches on its service method.
    override fun onUpdate(request: ByteArray?): ByteArray = try {
        // requireNotNull turns a null request into IllegalArgumentException, and a malformed
        // envelope makes decode throw IOException. The two catches below map both to a BAD_REQUEST
        // reply.
        val rpcRequest = RpcRequest.ADAPTER.decode(requireNotNull(request))
        // Only the envelope methods "notif" and "command" yield a service method. Anything else
        // pairs null with an empty payload, so the dispatch below rejects it. A missing
        // common_metadata gives null as well.
        val (serviceMethod, requestMessage) = when (rpcRequest.method) {
            "notif" -> {
                val notification = IotNotification.ADAPTER.decode(rpcRequest.content)
                notification.common_metadata?.service_method to notification.payload
            }
            "command" -> {
                val command = IotCommandRequest.ADAPTER.decode(rpcRequest.content)
                command.common_metadata?.service_method to command.payload
            }
            else -> Pair(null, ByteString.EMPTY)
        }
        // Matching is by exact string. For example, "echo" in lower case falls through to
        // BAD_REQUEST.
        when (serviceMethod) {
            "Echo" -> handleEcho(requestMessage)
            "Announce" -> handleAnnounce(requestMessage)
            else -> RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
        }
    } catch (e: IOException) {
        RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    } catch (e: IllegalArgumentException) {
        RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }.encode()

    /**
     * The inner catch covers IOException from decoding the request or from echo. An
     * IllegalArgumentException thrown inside is caught by onUpdate's outer catch instead.
     */
    private fun handleEcho(requestMessage: ByteString): RpcResponse = try {
        val request = EchoRequest.ADAPTER.decode(requestMessage)
        // Blocks the calling thread until echo completes, since onUpdate must return
        // synchronously.
        val response = runBlocking { echo(request) }
        RpcResponse(0L, RpcEC.RPC_OK, ApplicationEC.OK, payload = response.encodeByteString())
    } catch (e: IOException) {
        RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }

    /**
     * announce returns a VoidResponse, but its encoding is still placed in the payload of an
     * RPC_OK reply, the same as Echo.
     */
    private fun handleAnnounce(requestMessage: ByteString): RpcResponse = try {
        val request = AnnounceRequest.ADAPTER.decode(requestMessage)
        val response = runBlocking { announce(request) }
        RpcResponse(0L, RpcEC.RPC_OK, ApplicationEC.OK, payload = response.encodeByteString())
    } catch (e: IOException) {
        RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }

    public abstract suspend fun echo(request: EchoRequest): EchoResponse

    public abstract suspend fun announce(request: AnnounceRequest): VoidResponse

    public companion object {
        public const val SERVICE_NAME: String = "ExampleService"
    }
}
