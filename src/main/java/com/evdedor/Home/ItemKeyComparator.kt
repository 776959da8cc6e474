/*
 * Orders InvoiceRecord items by categoryName using compareValues; any argument that is null or not
 * an InvoiceRecord throws on the cast.
 */
package com.evdedor.Home

import com.evdedor.classes.InvoiceRecord
import java.util.Comparator

class ItemKeyComparator : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        val leftRecord = left as InvoiceRecord
        val rightRecord = right as InvoiceRecord
        return compareValues(leftRecord.categoryName, rightRecord.categoryName)
    }
}
