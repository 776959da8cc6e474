/*
 * Sorts ItemDetail objects in ascending order by group, converted with toInt; any other element
 * type fails the cast.
 */
package com.evdedor.Invoice

import com.evdedor.classes.ItemDetail
import java.util.Comparator

class SerialNumberComparator : Comparator<Object> {
    override fun compare(firstObject: Object, secondObject: Object): Int =
        compareValues((firstObject as ItemDetail).group.toInt(), (secondObject as ItemDetail).group.toInt())
}
