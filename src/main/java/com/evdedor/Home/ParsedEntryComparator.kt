package com.evdedor.Home

/**
 * Orders entries by numeric value, highest first; a value that does not parse as a double throws.
 */
object ParsedEntryComparator : (MutableMap.MutableEntry<String, String>?, MutableMap.MutableEntry<String, String>?) -> Int {
    override fun invoke(left: MutableMap.MutableEntry<String, String>?, right: MutableMap.MutableEntry<String, String>?): Int {
        return -left!!.value.toDouble().compareTo(right!!.value.toDouble())
    }
}
