/*
 * Stops USB and emits one Unit into the producer once the reader reports the disconnect, then
 * closes the producer.
 */
package com.stripe.stripeterminal.internal.common.adapter

import oe.ProducerScope
import oe.awaitClose
import oe.trySendBlocking

internal class DisconnectUsbReader(
    private val legacy: BbposUsbAdapterLegacy
) {

    suspend operator fun invoke(scope: ProducerScope<Unit>) {
        val subscription = legacy.readerStatusListener
            .readerDisconnectObservable
            .subscribe {
                scope.trySendBlocking(Unit)
                scope.close()
            }
        // The regular disconnect handler is suspended while this intended disconnect runs
        legacy.removeReaderDisconnectHandler()
        legacy.deviceController.stopUsb()
        // Runs on any close, whether from the disconnect event or from the collector cancelling.
        // It releases the subscription and registers the regular disconnect handler again.
        scope.awaitClose {
            subscription.dispose()
            legacy.registerReaderDisconnectHandler()
        }
    }
}
