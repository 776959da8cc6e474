/*
 * Orders dashboard graph entries by entryDate, earliest first.
 */
package app.contacts

import com.evdedor.Models.DashBoardGraphModel

internal class EntryDateComparator<T> : Comparator<DashBoardGraphModel> {
    override fun compare(first: DashBoardGraphModel, second: DashBoardGraphModel): Int {
        // compareValues sorts a null entryDate before any non-null one.
        return compareValues(first.entryDate, second.entryDate)
    }
}
