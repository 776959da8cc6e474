/*
 * Holds an expandable group: an optional title, ChildData rows, an Int type and an expanded flag.
 */
package com.evdedor.Models

data class ParentData(
    val parentTitle: String? = null,
    var subList: List<ChildData> = arrayListOf(),
    var type: Int = 0,
    var isExpanded: Boolean = false
)
