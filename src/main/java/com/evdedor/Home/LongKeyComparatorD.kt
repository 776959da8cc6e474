/*
 * Sorts in ascending order by Long value; fractional parts are truncated before comparing.
 */
package com.evdedor.Home

import java.util.Comparator

class LongKeyComparatorD : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int = compareValues((left as Number).toLong(), (right as Number).toLong())
}
