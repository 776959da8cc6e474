/*
 * Connects a subclass to the device-foundation update channel. bindToServiceAndStartListening
 * binds the wire client and registers this stub, so incoming updates reach onUpdate. onUpdate
 * unwraps the envelope and sends CheckForUpdates payloads to the subclass's suspend
 * checkForUpdates. Every reply is an encoded RpcResponse with id 0. Malformed input or an unknown
 * method gets BAD_REQUEST/INVALID_REQUEST.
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

public abstract class DeviceFoundationInterface(
    public val client: AidlWireClient,
) : AidlRpcUpdateListener.Stub() {
    public suspend fun bindToServiceAndStartListening() {
        with(client) {
            // The service is bound before the listener is registered, and the listener name passed
            // next is the same string as SERVICE_NAME.
            bindToService(
                "com.stripe.reader.application.RPC_REQUEST",
                "com.stripe.updater",
                "com.stripe.updater.services.IotChannelService",
            )
            setUpdateListener("DeviceFoundationService", this@DeviceFoundationInterface)
        }
    }

    // Unwraps the notification or command envelope and dispatches on its service method.
    override fun onUpdate(request: ByteArray?): ByteArray = try {
        // A null request makes requireNotNull throw IllegalArgumentException, and undecodable
        // bytes make decode throw IOException. Both are caught at the bottom and answered with
        // BAD_REQUEST instead of escaping.
        val rpcRequest = RpcRequest.ADAPTER.decode(requireNotNull(request))
        // Notifications and commands are handled alike and both get a reply. An unknown envelope
        // method or absent common_metadata yields a null serviceMethod, which falls to the else
        // branch. For example, a "command" whose metadata names CheckForUpdates sends its payload
        // to handleCheckForUpdates.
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
        when (serviceMethod) {
            "CheckForUpdates" -> handleCheckForUpdates(requestMessage)
            else -> RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
        }
    } catch (e: IOException) {
        RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    } catch (e: IllegalArgumentException) {
        RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }.encode()

    /**
     * Only IOException is caught here. An IllegalArgumentException from checkForUpdates reaches
     * onUpdate's outer catch and gets the same BAD_REQUEST, while any other exception type leaves
     * onUpdate.
     */
    private fun handleCheckForUpdates(requestMessage: ByteString): RpcResponse = try {
        val request = CheckForUpdatesRequest.ADAPTER.decode(requestMessage)
        // runBlocking holds the calling thread until the suspend implementation finishes, because
        // onUpdate has to return its bytes synchronously.
        val response = runBlocking { checkForUpdates(request) }
        RpcResponse(0L, RpcEC.RPC_OK, ApplicationEC.OK, payload = response.encodeByteString())
    } catch (e: IOException) {
        RpcResponse(0L, RpcEC.BAD_REQUEST, ApplicationEC.INVALID_REQUEST)
    }

    public abstract suspend fun checkForUpdates(request: CheckForUpdatesRequest): CheckForUpdatesResponse

    public companion object {
        public const val SERVICE_NAME: String = "DeviceFoundationService"
    }
}
