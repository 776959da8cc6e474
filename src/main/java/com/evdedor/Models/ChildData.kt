/*
 * A titled item whose selection flag starts false and changes in place.
 */
package com.evdedor.Models

data class ChildData(val childTitle: String, var isSelected: Boolean = false)
