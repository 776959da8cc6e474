package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.internal.common.adapter.BbposAdapterLegacy.CheckForUpdateOperation
import kotlinx.coroutines.flow.first

/**
 * Asks for the tms target version and waits for the first result
 */
internal suspend fun awaitTargetVersionUpdate(
    adapter: BbposAdapterLegacy,
    operation: CheckForUpdateOperation,
    reader: Reader,
): ReaderSoftwareUpdate? =
    checkTmsTargetVersion(adapter, operation, reader).first()
