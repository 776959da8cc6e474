/*
 * Gives grid items a span of 100 up to position 4, and 125 after it.
 */
package app.filter2

import androidx.recyclerview.widget.GridLayoutManager

class WideSpanSizeLookup() : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return(if (position > 4) 125 else 100)
    }
}
