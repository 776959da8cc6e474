/*
 * Orders map entries by Double value, largest first, by negating compareTo; a null entry throws at
 * the !!.
 */
package com.evdedor.Home

object DescendingEntryComparator : (MutableMap.MutableEntry<String, Double>?, MutableMap.MutableEntry<String, Double>?) -> Int {
    override fun invoke(left: MutableMap.MutableEntry<String, Double>?, right: MutableMap.MutableEntry<String, Double>?): Int {
        return -left!!.value.compareTo(right!!.value)
    }
}
