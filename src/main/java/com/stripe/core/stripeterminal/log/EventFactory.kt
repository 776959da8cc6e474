package com.stripe.core.stripeterminal.log

import com.stripe.core.time.Clock

/**
 * An EventFactory creates events with the provided clock instance and
 * provides a simple [create] to timestamp starting events.
 */
class EventFactory(
    private val clock: Clock
) {

    /**
     * The start time is read from the injected clock at creation, so duration measures from this
     * call.
     */
    fun create(
        event: String,
        scope: String,
        domain: String,
        tags: Map<String, String> = emptyMap()
    ): Event {
        return Event.create(
            event = event,
            scope = scope,
            domain = domain,
            startTimeMs = clock.currentTimeMillis(),
            tags = tags
        )
    }
}
