package com.stripe.core.aidlrpcserver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.IBinder

import androidx.annotation.RequiresApi

import com.stripe.core.aidlrpc.AidlRpc
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.core.stripeterminal.log.Log

/**
 * AidlRpcServer:
 *  Bound [Service] to handle the binder.
 *  Can be started through [Companion.start], as a [Default] or a [Foreground] service.
 */
abstract class AidlRpcServer private constructor() : Service() {

    /**
     * Dependencies of the server, read lazily through [component].
     */
    interface Component {

        /**
         * Notification manager for exposing Service as a foreground service if required
         */
        val notificationManager: NotificationManager

        /**
         * The impl [AidlRpcRawMessageHandler] of the server
         */
        val aidlRpcRawMessageHandler: AidlRpcRawMessageHandler

        /**
         * Logger for Aidl rpc server
         */
        val logger: Log
    }

    companion object {

        /**
         * Foreground servers must use startForegroundService on API 26 and later. Before 26 that
         * call does not exist, so startService is used.
         */
        inline fun <reified S : AidlRpcServer> Context.start() {
            val intent = Intent(this, S::class.java)
            if (Foreground::class.java.isAssignableFrom(S::class.java) &&
                SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    /**
     * Please do not override onBind
     */
    final override fun onBind(intent: Intent?): IBinder {
        // The same binder instance is returned for every bind.
        logger.d("onBind")

        return binder
    }

    /**
     * Internal callback before onCreate of the service
     */
    abstract fun beforeCreate()

    final override fun onCreate() {
        // Runs before super.onCreate and before anything else. The logger is lazy and comes from
        // component, so component must be ready by the time this returns.
        beforeCreate()
        logger.d("onCreate")
        super.onCreate()
    }

    final override fun onDestroy() {
        logger.d("onDestroy")
        super.onDestroy()
    }

    /**
     * Component providing the server's dependencies
     */
    protected abstract val component: Component

    /**
     * The notification shown when running as a [Foreground] service
     */
    protected abstract val notification: Notification

    /**
     * A notification id of the notification above.
     */
    protected abstract val notificationId: Int

    /**
     * A notification channel of the notification above.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    protected abstract val notificationChannel: NotificationChannel

    /**
     * These are lazy so that component is not read during construction. Subclasses may set it up
     * only in beforeCreate.
     */
    protected val notificationManager: NotificationManager by lazy {
        component.notificationManager
    }

    protected val aidlRpcRawMessageHandler: AidlRpcRawMessageHandler by lazy {
        component.aidlRpcRawMessageHandler
    }

    protected val logger: Log by lazy {
        component.logger
    }

    /**
     * Extension of the [AidlRpcServer] which can be started as a foreground service (for automatically
     * showing in the status bar)
     */
    abstract class Foreground : AidlRpcServer() {

        /**
         * Internal auto implementation of onStartCommand
         */
        final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            logger.d("onStartCommand")

            // Ensure we always show
            if (SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(notificationChannel)
            }

            // Called on every start command. A service started with startForegroundService must
            // call startForeground soon, or the system stops it.
            startForeground(notificationId, notification)

            // START_STICKY asks the system to restart the service if it is killed.
            return START_STICKY
        }
    }

    abstract class Default : AidlRpcServer() {

        final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            return super.onStartCommand(intent, flags, startId)
        }
    }

    /**
     * Each call resolves the caller's package and clears the binder identity while the handler
     * runs.
     */
    private val binder = object : AidlRpc.Stub() {

        override fun clearUpdateListener(service: String) =
            AidlRpcUtils.withIdentityPreserved(this@AidlRpcServer) {
                aidlRpcRawMessageHandler.clearUpdateListener(it, service)
            }

        override fun makeRequest(request: ByteArray, listener: AidlRpcListener) =
            AidlRpcUtils.withIdentityPreserved(this@AidlRpcServer) {
                aidlRpcRawMessageHandler.makeRequest(it, request, listener)
            }

        override fun setUpdateListener(service: String, updateListener: AidlRpcUpdateListener) =
            AidlRpcUtils.withIdentityPreserved(this@AidlRpcServer) {
                aidlRpcRawMessageHandler.setUpdateListener(it, service, updateListener)
            }
    }
}
