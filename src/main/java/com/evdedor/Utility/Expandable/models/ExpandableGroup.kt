package com.evdedor.Utility.Expandable.models

/** A section of an expandable list: its title and its rows. */
open class ExpandableGroup<T>(val title: String?, val items: List<T>) {
    val itemCount: Int get() = items.size
}
