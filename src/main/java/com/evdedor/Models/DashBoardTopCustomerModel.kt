/*
 * Immutable record; currency and tempTotal default to empty and zero but also accept null.
 */
package com.evdedor.Models

data class DashBoardTopCustomerModel(
  val name: String,
  val total: String,
  val pk: String,
  val currency: String? = "",
  val tempTotal:Double? = 0.0
)
