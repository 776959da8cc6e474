/*
 * Gives grid items a span of 10 up to position 5, and 12 after it.
 */
package app.filter2

import androidx.recyclerview.widget.GridLayoutManager

class CompactSpanSizeLookup() : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return(if (position > 5) 12 else 10);
    }

}
