/*
 * Orders maps ascending by their ENTRYDATE value read as a Long; a missing key or non-numeric
 * value throws.
 */
package adapters2

import java.util.HashMap

object EntryDateComparator : Comparator<HashMap<String, String>> {
    override fun compare(m1: HashMap<String, String>, m2: HashMap<String, String>): Int {
        val t1 = m1["ENTRYDATE"]!!.toLong()
        val t2 = m2["ENTRYDATE"]!!.toLong()
        return t1.compareTo(t2)
    }
}
