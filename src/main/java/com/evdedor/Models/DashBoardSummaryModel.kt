/*
 * Pairs a header with a list of string-keyed maps of untyped values.
 */
package com.evdedor.Models

data class DashBoardSummaryModel (
  val header: String,
  val value: ArrayList<Map<String,Any>>
)
