/*
 * Holds timelogPk, an entryDate string and a seconds count stored as Long; it is Serializable.
 */
package com.evdedor.Models

import java.io.Serializable

class TimeTrackerGraphModel(
    var timelogPk: String,
    var seconds: Long,
    var entryDate: String
) : Serializable {
}
