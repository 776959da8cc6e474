/*
 * Bundles quantity totals with optional per-line cost fields, each nullable field defaulting to
 * null.
 */
package com.evdedor.db.model.additional

data class ItemLineCount(
  val totalquantity: Int,
  val dc_returnvalue: Int,
  val PK: String? = null,
  val quantity: Double? = null,
  val Unitcost: Double? = null,
  val itemLineToEstimate: String? = null
)
