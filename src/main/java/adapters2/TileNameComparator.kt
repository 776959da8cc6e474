package adapters2

import com.evdedor.classes.ParcelableGartaLinDetails

class TileNameComparator : Comparator<ParcelableGartaLinDetails> {

    /**
     * Comparison ignores case. Both names have characters up to space removed from their
     * ends.
     */
    override fun compare(a: ParcelableGartaLinDetails, b: ParcelableGartaLinDetails): Int {

        val s1 = a.second.trim { it <= ' ' }
        val s2 = b.second.trim { it <= ' ' }

        return s1.compareTo(s2, ignoreCase = true)
    }
}
