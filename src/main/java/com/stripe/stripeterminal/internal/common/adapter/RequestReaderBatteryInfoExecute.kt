/*
 * Waits for the next reader battery info value and sets it as the operation's result.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.ReaderBatteryInfo
import kotlinx.coroutines.flow.first

internal suspend fun BbposAdapterLegacy.requestReaderBatteryInfo(operation: BbposAdapterLegacy.RequestReaderBatteryInfoOperation) {
    // first() suspends until one value arrives, then stops collecting.
    val batteryInfo: ReaderBatteryInfo = readerBatteryInfo().first()
    operation.set(batteryInfo)
}
