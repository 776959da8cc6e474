/*
 * Sorts numbers by truncated Long value, so 7.5 equals 7.
 */
package com.evdedor.Home

class LongValueComparator2 : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        return compareValues((left as Number).toLong(), (right as Number).toLong())
    }
}
