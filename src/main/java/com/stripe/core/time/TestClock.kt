package com.stripe.core.time

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * An implementation of [Clock] that is useful for testing. Initial time provided to all instances
 * of this class must be in millis since unix-epoch.
 *
 * You can control the current time by using the [setTimeMillis] method.
 *
 * Note that the elapsed time is not affected by [setTimeMillis].
 */
class TestClock(
    private var strategy: Strategy = ConstantStrategy(0L)
) : Clock {

    constructor(timeMillis: Long) : this(ConstantStrategy(timeMillis))

    /**
     * Create a new [Clock] initialized to date in the provided [zdt].
     */
    constructor(zdt: ZonedDateTime) : this(zdt.toInstant().toEpochMilli())

    override fun currentTimeMillis(): Long {
        return strategy.currentTimeMillis()
    }

    override fun currentInstant(): Instant {
        return Instant.ofEpochMilli(currentTimeMillis())
    }

    override fun currentTimeSeconds(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis())
    }

    override fun elapsedTimeMillis(): Long {
        return strategy.elapsedTimeMillis()
    }

    /**
     * Replaces any custom strategy with a constant one, so the clock then stays frozen at
     * newMillis.
     */
    fun setTimeMillis(newMillis: Long) {
        strategy = ConstantStrategy(newMillis)
    }

    fun setLocalDate(date: LocalDate) {
        // Uses 01:01 UTC rather than midnight, so the instant still falls on the same date in
        // zones a little behind UTC.
        val zdt = ZonedDateTime.of(LocalDateTime.of(date, LocalTime.of(1, 1)), ZoneOffset.UTC)
        setTimeMillis(zdt.toInstant().toEpochMilli())
    }

    /**
     * Only the wall time varies between strategies; elapsed time always comes from
     * System.nanoTime, so setting the time never moves it.
     */
    interface Strategy {
        fun currentTimeMillis(): Long

        // Monotonic time, independent of the wall time returned by currentTimeMillis
        fun elapsedTimeMillis(): Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime())
    }

    class ConstantStrategy(private val currentTimeMillis: Long) : Strategy {
        override fun currentTimeMillis(): Long {
            return currentTimeMillis
        }
    }
}
