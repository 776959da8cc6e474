/*
 * Bridges a reader's target-version check from Rx observables into a coroutine flow, and starts
 * the check only after both listeners are attached. A present version, while a check-for-update
 * operation is in progress, becomes a ReaderSoftwareUpdate. An absent one sets an error on the
 * operation instead of emitting. A reader exception emits null, and both subscriptions are
 * disposed when the flow closes or is cancelled.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.Optional
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.adapter.BbposAdapterLegacy.CheckForUpdateOperation
import com.stripe.stripeterminal.internal.common.makers.ReaderSoftwareUpdateMaker
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Sets up an observable rx stream and calls the appropriate reader call to get the tms target
 * version. A reader exception emits null.
 */
internal suspend fun checkTmsTargetVersion(
    adapter: BbposAdapterLegacy,
    operation: CheckForUpdateOperation,
    reader: Reader
): Flow<ReaderSoftwareUpdate?> = callbackFlow {
    val updateSubscription = adapter.updateListener.readerTargetVersionObservable.subscribe {
        if (adapter.operationInProgress is CheckForUpdateOperation) {
            when (it) {
                is Optional.Present -> {
                    val update = ReaderSoftwareUpdateMaker.create(reader, it.value)
                    trySendBlocking(update)
                }
                is Optional.Absent -> {
                    operation.setException(
                        TerminalException(
                            TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                            "No target version returned"
                        )
                    )
                }
            }
        }
        // Closes after the first target-version event in every case, so an absent version, or one
        // arriving with no check in progress, ends the flow with nothing emitted.
        close()
    }

    val exceptionSubscription = adapter.readerStatusListener.readerExceptionObservable.subscribe {
        // Emits null without closing; a collector that takes the first value stops there and
        // cancels the flow.
        trySendBlocking(null)
    }

    adapter.readerUpdateController.checkForUpdates()

    awaitClose {
        updateSubscription.dispose()
        exceptionSubscription.dispose()
    }
}
