/*
 * Wraps a battery-info request to the reader as a flow: listeners on battery info, reader
 * exceptions and device-busy events are attached first, then the request is sent. Battery info is
 * converted, emitted and closes the flow; the other two emit null without closing, and all three
 * subscriptions are disposed once the flow closes or is cancelled.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.ReaderBatteryInfo
import com.stripe.stripeterminal.internal.common.adapter.BbposAdapterLegacy.RequestReaderBatteryInfoOperation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Sets up all listeners then calls the reader's requestReaderBatteryInfo method, uses
 * them to observe the result; a reader exception or a busy device emits null
 */
internal fun readerBatteryInfoFlow(adapter: BbposAdapterLegacy): Flow<ReaderBatteryInfo?> =
    callbackFlow {
        val subscription = adapter.readerStatusListener.readerBatteryInfoObservable.subscribe {
            trySendBlocking(ReaderBatteryInfo.fromReaderInfo(it))
            close()
        }

        val exceptionSubscription = adapter.readerStatusListener.readerExceptionObservable.subscribe {
            trySendBlocking(null)
        }

        val deviceBusySubscription = adapter.readerStatusListener.readerDeviceBusyObservable.subscribe {
            // Busy signals count only while a battery-info request is the operation in progress.
            if (adapter.operationInProgress is RequestReaderBatteryInfoOperation) {
                trySendBlocking(null)
            }
        }

        adapter.readerInfoController.requestReaderBatteryInfo()

        awaitClose {
            subscription.dispose()
            exceptionSubscription.dispose()
            deviceBusySubscription.dispose()
        }
    }
