/*
 * Sorts ItemDetails in ascending order by remarks, converted with toInt; any other element type
 * fails the cast.
 */
package com.evdedor.Invoice

import com.evdedor.classes.ItemDetails
import java.util.Comparator

class ProductPositionComparator : Comparator<Object> {
    override fun compare(firstObject: Object, secondObject: Object): Int =
        compareValues((firstObject as ItemDetails).remarks.toInt(), (secondObject as ItemDetails).remarks.toInt())
}
