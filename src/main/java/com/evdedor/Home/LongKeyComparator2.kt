/*
 * Compares Number arguments after truncating each to Long; non-numbers throw.
 */
package com.evdedor.Home

class LongKeyComparator2 : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        return compareValues((left as Number).toLong(),
            (right as Number).toLong())
    }
}
