package com.stripe.core.stripeterminal.log

import com.stripe.proto.terminal.clientlogger.pub.api.EventResultPb

/**
 * An Event represents an SDK operation we want to log
 */
class Event private constructor(
    val event: String,
    val scope: String,
    val domain: String,
    val startTimeMs: Long,
    val tags: Map<String, String>
) {

    enum class EventResult {
        OK,
        ERROR
    }

    /**
     * Mark this event complete by timestamping when the operation ends.
     * If the operation succeeded, pass [null]. If it failed, provide an error reason
     */
    fun end(currentTimeMs: Long, errorReason: String? = null) {
        // Any non-null reason, even an empty string, marks the event as ERROR.
        result = when {
            errorReason != null -> EventResult.ERROR
            else -> EventResult.OK
        }
        // No clamping is applied: a clock that moved backwards gives a negative duration, e.g.
        // start 1000 and end 900 gives -100.
        duration = currentTimeMs - startTimeMs
        outcome = errorReason ?: SUCCESS
    }

    /**
     * Returns a representation of this event as defined in the client logger middleware.
     */
    fun toClientLoggerProto(): EventResultPb {
        // An event that was never ended has a null result and is reported as OK, with an empty
        // outcome and a duration of 0.
        val clientLoggerResult = when (result) {
            null -> EventResultPb.Result.OK
            EventResult.OK -> EventResultPb.Result.OK
            EventResult.ERROR -> EventResultPb.Result.ERROR
        }
        return EventResultPb(
            domain = domain,
            scope = scope,
            event = event,
            tags = tags,
            result = clientLoggerResult,
            outcome = outcome ?: "",
            duration_ms = duration
        )
    }

    /**
     * Returns a representation of this event as defined in the Stripe Gator API
     */
    fun toGatorProto(): com.stripe.proto.api.gator.EventResultPb {
        // This mapping must match the client logger mapping above so both protos agree on
        // never-ended events.
        val clientLoggerResult = when (result) {
            null -> com.stripe.proto.api.gator.EventResultPb.Result.OK
            EventResult.OK -> com.stripe.proto.api.gator.EventResultPb.Result.OK
            EventResult.ERROR -> com.stripe.proto.api.gator.EventResultPb.Result.ERROR
        }
        return com.stripe.proto.api.gator.EventResultPb(
            domain = domain,
            scope = scope,
            event = event,
            tags = tags,
            result = clientLoggerResult,
            outcome = outcome ?: "",
            duration_ms = duration
        )
    }

    /**
     * These stay unset until end is called; calling end again overwrites all three.
     */
    private var result: EventResult? = null
    private var outcome: String? = null
    private var duration: Long = 0L

    internal companion object {
        private const val SUCCESS = "success"
        fun create(
            event: String,
            scope: String,
            domain: String,
            startTimeMs: Long,
            tags: Map<String, String> = emptyMap()
        ) = Event(
            event = event,
            scope = scope,
            domain = domain,
            startTimeMs = startTimeMs,
            tags = tags
        )
    }
}
