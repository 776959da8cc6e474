/*
 * Extension functions that move a ZonedDateTime, in its own zone, to the first or last instant of
 * its day, week, month or year; withStartOf and withEndOf first shift the date, then call the
 * day-level helpers.
 */
package com.stripe.core.time

import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.ChronoUnit.DAYS
import java.time.temporal.ChronoUnit.MONTHS
import java.time.temporal.ChronoUnit.WEEKS
import java.time.temporal.ChronoUnit.YEARS

fun ZonedDateTime.withBeginningOfDay(): ZonedDateTime {
    return truncatedTo(DAYS)
}

fun ZonedDateTime.withEndOfDay(): ZonedDateTime {
    return ZonedDateTime.of(toLocalDate(), LocalTime.MAX, zone)
}

fun ZonedDateTime.withStartOf(unit: ChronoUnit): ZonedDateTime {
    val startOfChronoUnitDate: ZonedDateTime
    when (unit) {
        MONTHS -> startOfChronoUnitDate = withDayOfMonth(1)
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so % 7 makes Sunday 0 and weeks
        // start on Sunday; a Wednesday (3) moves back 3 days.
        WEEKS -> startOfChronoUnitDate = minusDays((dayOfWeek.value % 7).toLong())
        YEARS -> startOfChronoUnitDate = withDayOfYear(1)
        DAYS -> startOfChronoUnitDate = this
        else -> throw UnsupportedOperationException("$unit is not supported")
    }
    return startOfChronoUnitDate.withBeginningOfDay()
}

fun ZonedDateTime.withEndOf(unit: ChronoUnit): ZonedDateTime {
    val endOfChronoUnitDate: ZonedDateTime
    when (unit) {
        MONTHS -> endOfChronoUnitDate = withDayOfMonth(1).plusMonths(1).minusDays(1)
        // Counts forward to Saturday, for example Wednesday gives 6 - 3 = 3 days ahead.
        WEEKS -> endOfChronoUnitDate = plusDays(6 - (dayOfWeek.value % 7).toLong())
        YEARS -> endOfChronoUnitDate = withDayOfYear(1).plusYears(1).minusDays(1)
        DAYS -> endOfChronoUnitDate = this
        else -> throw UnsupportedOperationException("$unit is not supported")
    }
    return endOfChronoUnitDate.withEndOfDay()
}
