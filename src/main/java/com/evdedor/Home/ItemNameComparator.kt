/*
 * Orders maps by the text of their "itemname" entry; a missing entry compares as the string
 * "null".
 */
package com.evdedor.Home

class ItemNameComparator : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        val itemNameLeft = (left as Map<*, *>)["itemname"]
        val itemNameRight  = (right as Map<*, *>)["itemname"]
        return compareValues("$itemNameLeft","$itemNameRight")
    }
}
