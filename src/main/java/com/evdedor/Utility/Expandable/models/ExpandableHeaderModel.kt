package com.evdedor.Utility.Expandable.models

/** A section of an expandable list whose header also shows an image. */
open class ExpandableHeaderModel<T>(title: String?, val imagePath: String?, items: List<T>) : ExpandableGroup<T>(title, items)
