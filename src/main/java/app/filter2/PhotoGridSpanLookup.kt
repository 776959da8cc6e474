/*
 * Sets each photo's grid span from the photo count, read again through the lambda on every call.
 * One photo spans 6 and two span 3 each; any count not handled below gives 2.
 */
package app.filter2

import androidx.recyclerview.widget.GridLayoutManager

class PhotoGridSpanLookup(private val photos: () -> ArrayList<String>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (photos().size) {
            1 -> 6
            2 -> 3
            // With 5, 8 or 11 photos the last two span 3 and the rest 2: with 5, positions 0 to 2
            // get 2 and positions 3 and 4 get 3.
            5 -> when (position) {
                3, 4 -> 3
                else -> 2
            }
            8 -> when (position) {
                6, 7 -> 3
                else -> 2
            }
            11 -> when (position) {
                9, 10 -> 3
                else -> 2
            }
            else -> 2
        }
    }
}
