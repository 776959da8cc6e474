package com.evdedor.Home

class LongValueComparator : Comparator<Any> {
    /**
     * Both sides are narrowed to Long, so fractional parts are dropped before comparing.
     */
    override fun compare(left: Any, right: Any): Int {

        val numberLeft = (left as Number).toLong()
        val numberRight  = (right as Number).toLong()

        return compareValues(numberLeft, numberRight)
    }
}
