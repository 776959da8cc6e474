/*
 * Three singleton sort states: ascending, descending, or unsorted.
 */
package com.evdedor.classes

sealed class SortOption {
    object Ascending : SortOption()
    object Descending : SortOption()
    object Unsorted : SortOption()
}
