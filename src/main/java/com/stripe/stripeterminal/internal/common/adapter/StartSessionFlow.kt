package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.Reader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun BbposAdapterLegacy.startSessionFlow(reader: Reader): Flow<Unit> = callbackFlow {
    // Sending and then closing ends the flow after a single emission.
    val sessionInitializedHandler = readerStatusListener.sessionInitializedObservable.subscribe {
        trySendBlocking(Unit)
        close()
    }
    // The cancellation carries the session error as its cause.
    val sessionExceptionHandler = readerStatusListener.sessionExceptionObservable.subscribe { e ->
        cancel(CancellationException(e.message, e))
    }

    // Both subscriptions exist before the session starts, so early events are not lost.
    connectionManager.startSession(reader)
    update()

    // Both subscriptions are disposed when the flow closes or is cancelled.
    awaitClose {
        sessionInitializedHandler.dispose()
        sessionExceptionHandler.dispose()
    }
}
