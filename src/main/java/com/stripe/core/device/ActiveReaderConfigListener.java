/*
 * Contract for recording a reader's offline configuration under its reader ID and for exposing
 * those ID and config pairs as a flow that can be collected.
 */
package com.stripe.core.device;

import com.stripe.proto.terminal.terminal.pub.message.config.OfflineConfigPb;

import kotlin.Pair;

import kotlinx.coroutines.flow.Flow;

public interface ActiveReaderConfigListener {
    void setReaderOfflineConfig(String readerId,
                                OfflineConfigPb.ReaderOfflineConfigPb offlineConfig);
    Flow<Pair<String, OfflineConfigPb.ReaderOfflineConfigPb>> getReaderConfigFlow();
}
