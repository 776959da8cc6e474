/*
 * Holds six values, all as strings, and is Java-serializable.
 */
package com.evdedor.Models

import java.io.Serializable

class DashBoardGraphModel(
  var invoiceid: String,
  var total: String,
  var amountPaid: String,
  var dueDate: String,
  @JvmField var entryDate: String,
  var status: String
) : Serializable {
  fun getEntryDate(): String = entryDate
}
