/*
 * Describes a monitored metric's result as one of three sealed variants that share an outcome and
 * tags, each constructible only inside its module.
 */
package com.stripe.core.logging

/**
 * Metadata of a monitored metric: timed, counter or gauge
 */
sealed class MetricResult {

    abstract val outcome: Outcome
    abstract val tags: List<Tag>

    data class TimedMetricResult internal constructor(
        override val outcome: Outcome,
        override val tags: List<Tag>,
        internal val durationMillis: Long,
    ) : MetricResult()

    data class CounterMetricResult internal constructor(
        override val outcome: Outcome,
        override val tags: List<Tag>
    ) : MetricResult()

    data class GaugeMetricResult internal constructor(
        override val outcome: Outcome,
        override val tags: List<Tag>,
        internal val measurement: Long
    ) : MetricResult()
}
