/*
 * Holds one metric's domain, scope, event, tags and start time in milliseconds.
 */
package com.stripe.core.logging

internal data class Metric(
    internal val domain: String,
    internal val scope: String,
    internal val event: String,
    internal val tags: List<Tag>,
    internal val startTimeMillis: Long,
)
