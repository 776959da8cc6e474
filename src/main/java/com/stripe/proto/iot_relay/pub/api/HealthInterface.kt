/*
 * Connects a subclass to the health update channel. bindToServiceAndStartListening binds the wire
 * client and registers this stub, and from then on onUpdate receives each update. onUpdate unwraps
 * the notification or command and dispatches Ping and DeviceReport to handlers. Each handler
 * decodes its request, blocks on the abstract suspend implementation and encodes the result as the
 * payload of an RPC_OK response with id 0. Bad input or an unrecognised method yields
 * BAD_REQUEST/INVALID_REQUEST.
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

public abstract class HealthInterface(
    public val client: AidlWireClient,
) : AidlRpcUpdateListener.Stub() {
    public suspend fun bindToServiceAndStartListening() {
        with(client) {
            bindToService(
                "com.stripe.reader.application.RPC_REQUEST",
                "com.stripe.updater",
                "com.stripe.updater.services.IotChannelService",
            )
            // The listener name is the same string as SERVICE_NAME, and registration happens only
            // after the bind call.
            setUpdateListener("HealthService", this@HealthInterface)
        }
    }

    // Unwraps the notification or command envelope and dispatches on its service method.
    override fun onUpdate(request: ByteArray?): ByteArray = try {
        // A null argument fails requireNotNull with IllegalArgumentException, and a corrupt
        // envelope fails decode with IOException. The catches at the end turn either one into a
        // BAD_REQUEST response.
        val rpcRequest = RpcRequest.ADAPTER.decode(requireNotNull(request))
        // A "notif" and a "command" are unwrapped the same way. Any other envelope method gives a
        // null service method and an empty payload, and so does a message without common_metadata.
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
        // For example, a "notif" whose metadata says "Ping" sends its payload to handlePing. A
        // null or unlisted name gets BAD_REQUEST.
        when (serviceMethod) {
            "Ping" -> handlePing(requestMessage)
            "DeviceReport" -> handleDeviceReport(requestMessage)
            else -> RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
        }
    } catch (e: IOException) {
        RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    } catch (e: IllegalArgumentException) {
        RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }.encode()

    /**
     * IOException from decoding or from ping is caught here. Other exceptions pass up to onUpdate,
     * where only IllegalArgumentException is turned into a reply.
     */
    private fun handlePing(requestMessage: ByteString): RpcResponse = try {
        val request = PingRequest.ADAPTER.decode(requestMessage)
        // runBlocking keeps the calling thread waiting for the suspend ping, because the encoded
        // reply must be returned synchronously.
        val response = runBlocking { ping(request) }
        RpcResponse(0L, RpcEC.RPC_OK, ApplicationEC.OK, payload = response.encodeByteString())
    } catch (e: IOException) {
        RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }

    /**
     * Follows the same path as handlePing. An empty payload decodes to a default
     * DeviceReportRequest rather than failing.
     */
    private fun handleDeviceReport(requestMessage: ByteString): RpcResponse = try {
        val request = DeviceReportRequest.ADAPTER.decode(requestMessage)
        val response = runBlocking { deviceReport(request) }
        RpcResponse(0L, RpcEC.RPC_OK, ApplicationEC.OK, payload = response.encodeByteString())
    } catch (e: IOException) {
        RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }

    public abstract suspend fun ping(request: PingRequest): PingResponse

    public abstract suspend fun deviceReport(request: DeviceReportRequest): DeviceReportResponse

    public companion object {
        public const val SERVICE_NAME: String = "HealthService"
    }
}
