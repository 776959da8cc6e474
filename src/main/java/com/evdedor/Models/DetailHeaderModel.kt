/*
 * Immutable pair of strings, compared by content as a data class.
 */
package com.evdedor.Models

data class DetailHeaderModel(val header: String, val value: String)
