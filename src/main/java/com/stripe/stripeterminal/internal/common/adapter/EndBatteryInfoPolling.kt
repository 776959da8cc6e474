/*
 * Stops any scheduled battery info update task and clears its reference.
 */
package com.stripe.stripeterminal.internal.common.adapter

internal fun BbposAdapterLegacy.endBatteryInfoPolling() {
    scheduledBatteryInfoUpdateExecutor?.cancel(false)
    scheduledBatteryInfoUpdateExecutor = null
}
