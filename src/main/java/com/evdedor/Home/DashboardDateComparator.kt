/*
 * Sorts DashBoardGraphModel points by ascending entryDate using compareValues, which puts a null
 * date first.
 */
package com.evdedor.Home

import com.evdedor.Models.DashBoardGraphModel
import java.util.Comparator

class DashboardDateComparator : Comparator<DashBoardGraphModel>{
    override fun compare(first: DashBoardGraphModel, second: DashBoardGraphModel): Int {
        return compareValues(first.entryDate, second.entryDate)
    }
}
