/*
 * Creates the metrics collector: a QueueFileCollector that keeps ProxyEventPb entries in a file
 * under the app's files directory and serializes them with ProxyEventPb.ADAPTER. Each size limit
 * is an optional override, and null leaves it to QueueFileCollector.Configuration.
 */
package com.stripe.core.logging.dagger

import android.content.Context
import com.stripe.core.batchdispatcher.Collector
import com.stripe.core.batchdispatcher.collectors.QueueFileCollector
import com.stripe.core.batchdispatcher.collectors.QueueFileProtoSerializer
import com.stripe.core.dagger.ForApplication
import com.stripe.proto.api.gator.ProxyEventPb
import java.io.File

class MetricLoggerCollectorModule(
    private val metricsFile: String = "metrics_wire",
    private val overrideMaxBatchBytes: Long? = null,
    private val overrideMaxEntryBytes: Long? = null,
    private val overrideMaxFileBytes: Long? = null,
    private val overridePruneFileBytes: Long? = null
) {
    fun provideCollector(@ForApplication context: Context): Collector<ProxyEventPb> {
        return QueueFileCollector(
            QueueFileProtoSerializer(
                ProxyEventPb.ADAPTER,
                ProxyEventPb()
            ),
            QueueFileCollector.Configuration(
                overrideMaxBatchBytes,
                overrideMaxEntryBytes,
                overrideMaxFileBytes,
                overridePruneFileBytes
            ),
            File(context.filesDir, metricsFile)
        )
    }
}
