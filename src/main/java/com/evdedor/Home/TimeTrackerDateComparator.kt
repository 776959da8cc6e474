/*
 * Sorts TimeTrackerGraphModel points by ascending entryDate; compareValues places a null date
 * first.
 */
package com.evdedor.Home

import com.evdedor.Models.TimeTrackerGraphModel
import java.util.Comparator

class TimeTrackerDateComparator : Comparator<TimeTrackerGraphModel> {
    override fun compare(first: TimeTrackerGraphModel, second: TimeTrackerGraphModel): Int {
        return compareValues(first.entryDate, second.entryDate);
    }
}
