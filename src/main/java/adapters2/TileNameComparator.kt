package adapters2

import com.evdedor.classes.ParcelableGartaLinDetails

class TileNameComparator : Comparator<ParcelableGartaLinDetails> {

    /**
     * Comparison ignores case. Both names have characters up to space removed from their
     * ends.
     */
    override fun compare(a: ParcelableGartaLinDetails, b: ParcelableGartaLinDetails): Int {

        val nameA = a.second.trim { it <= ' ' }
        val nameB = b.second.trim { it <= ' ' }

        return nameA.compareTo(nameB, ignoreCase = true)
    }
}
