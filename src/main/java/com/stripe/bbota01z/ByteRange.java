/*
 * Holds an inclusive byte range built from a start offset and a length, lets it grow at the end,
 * and orders ranges by start offset, then by end offset.
 */
package com.stripe.bbota01z;

import java.util.Locale;

public class ByteRange implements Comparable<ByteRange> {

    /**
     * The start of the range is inclusive.
     */
    private long start;

    /**
     * The end of the range is inclusive.
     */
    private long end;

    public ByteRange(long start, long length) {
        this.start = start;
        // The end is inclusive: start 16 with length 4 gives end 19, while length 0 gives end 15
        // and a length of 0.
        this.end = (start + length) - 1;
    }

    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }

    public long getLength() {
        return (end - start) + 1;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "0x%08x:0x%08x (%dB 0x%08X)", start, end, getLength(), getLength());
    }

    void extend(long additionalLength) {
        end += additionalLength;
    }

    @Override
    public int compareTo(ByteRange range) {
        if (start == range.start) {
            return Long.compare(end, range.end);
        }

        return Long.compare(start, range.start);
    }
}
