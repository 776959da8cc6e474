/*
 * Converts time zone IDs, instants and epoch seconds into java.time zones, local dates and zoned
 * date-times, with every TimeZone going through zoneId so short IDs such as "EST" resolve via
 * ZoneId.SHORT_IDS.
 */
package com.stripe.core.time

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone

object TimeUtil {
    fun zoneId(timeZoneId: String): ZoneId {
        // TimeZone.getTimeZone returns GMT for an unknown ID instead of failing.
        val tz = TimeZone.getTimeZone(timeZoneId)
        return zoneId(tz)
    }

    fun zoneId(tz: TimeZone): ZoneId {
        return ZoneId.of(tz.id, ZoneId.SHORT_IDS)
    }

    fun localDate(instant: Instant, tz: TimeZone): LocalDate {
        return instant.atZone(zoneId(tz)).toLocalDate()
    }

    fun epochSecondToZonedDateTime(epochSecond: Long, timeZone: TimeZone): ZonedDateTime {
        return epochSecondToZonedDateTime(epochSecond, zoneId(timeZone))
    }

    fun epochSecondToZonedDateTime(epochSecond: Long, zoneId: ZoneId): ZonedDateTime {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), zoneId)
    }
}
