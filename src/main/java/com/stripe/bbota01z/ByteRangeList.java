package com.stripe.bbota01z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A ByteRangeList represents a list of {@link ByteRange}.
 */
public class ByteRangeList {
    /**
     * Ranges are kept in insertion order until mergeAdjacent sorts them; addRange only ever
     * compares against the last element.
     */
    private final List<ByteRange> ranges = new ArrayList<>();

    /**
     * Appends a new range to the end of the list. If the start is equal to the end of the previous
     * range, that range will be extended rather than adding a new one.
     *
     * @param start  The start offset.
     * @param length The length of the range.
     */
    public void addRange(long start, long length) {
        if (ranges.size() > 0) {
            ByteRange lastRange = ranges.get(ranges.size() - 1);
            // A range covers start to start + length - 1, so the next byte after it is start +
            // length. Ranges at 0 with length 16 and at 16 with length 8 become one range at 0
            // with length 24.
            if (lastRange.getStart() + lastRange.getLength() == start) {
                lastRange.extend(length);
                return;
            }
        }

        // A gap or an overlap with the last range adds a separate entry; only exact adjacency
        // extends it.
        ranges.add(new ByteRange(start, length));
    }

    /**
     * Returns a ByteRange with the start offset of the first range in the list and the end offset of the final range.
     */
    public ByteRange span() {
        long start = 0;
        long end = 0;

        if (!ranges.isEmpty()) {
            start = ranges.get(0).getStart();
            final ByteRange lastRange = ranges.get(ranges.size() - 1);
            // The second argument to ByteRange is a length, so the span is measured from the first
            // start. Ranges starting at 0x10 with length 4 and at 0x20 with length 8 give a span
            // at 0x10 with length 0x18.
            end = (lastRange.getStart() + lastRange.getLength()) - start;
        }

        // An empty list yields a range at 0 with length 0.
        return new ByteRange(start, end);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (ByteRange range : ranges) {
            builder.append(range).append("\r\n");
        }

        return builder.toString();
    }

    /**
     * Sorts the ranges and merges adjacent ones into one.
     */
    public void mergeAdjacent() {
        // Sorting first lets one forward pass find every adjacent pair, whatever order the ranges
        // were added in.
        Collections.sort(ranges);

        Iterator<ByteRange> iterator = ranges.iterator();
        ByteRange lastRange = null;
        while (iterator.hasNext()) {
            ByteRange range = iterator.next();

            if (lastRange != null && (range.getStart() == (lastRange.getStart() + lastRange.getLength()))) {
                lastRange.extend(range.getLength());
                // The removed range has already been folded into lastRange, which stays as the
                // anchor for the next comparison.
                iterator.remove();
            } else {
                lastRange = range;
            }
        }
    }
}
