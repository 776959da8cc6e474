/*
 * Runs a reader's session start flow to completion, recording a failure as an UNEXPECTED_SDK_ERROR
 * TerminalException, then completes the operation and updates adapter state.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Starts the session and returns when session setup is completed.
 */
internal suspend fun BbposAdapterLegacy.executeStartSession(
    operation: BbposAdapterLegacy.StartSessionOperation,
    hardwareReader: Reader
) {
    // collect() suspends until the flow ends, and catch turns an upstream error into setException
    // so that no error is thrown here.
    operation.startSession(hardwareReader)
        .catch { e ->
            operation.setException(
                TerminalException(
                    TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Session initialization failed: ${e.message}"
                )
            )
        }
        .collect()

    // This runs after the flow ends, whether or not catch ran.
    operation.set(Unit)

    connectionManager.endOperation()
    update()
}
