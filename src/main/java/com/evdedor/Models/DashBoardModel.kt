/*
 * Immutable value pairing a header with styled text, a color and a category.
 */
package com.evdedor.Models

import android.text.SpannableStringBuilder

data class DashBoardModel(
  val header: String, val value: SpannableStringBuilder, val color: Int, val category: Int
)
