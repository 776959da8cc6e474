/*
 * Represents one immutable run of bytes spread over several arrays without joining them. For n
 * segments the directory holds n cumulative end offsets followed by n start positions inside each
 * array. The offset-based methods take a starting segment from SegmentIndex.find and then walk
 * forward one slice at a time. Text, base64, lowercase, toString and serialization first flatten
 * into a plain ByteString, while digest, hashCode, toByteArrayInternal and write read the slices
 * in place.
 */
package bytestring

import java.security.MessageDigest
import bytesegments.SegmentIndex

/**
 * An immutable byte string made of segmented byte arrays. It is stored as an array of segments, plus a directory in
 * two halves describing the cumulative sizes and offsets of each segment.
 */
class SegmentedByteString(
    /**
     * Array containing the content of the byte string, split into byte arrays that are not necessarily of
     * equal size.
     */
    @Transient @get:JvmName("segments") val segments: Array<ByteArray>,

    /**
     * Directory of the byte string: cumulative segment ends, followed by each segment's start position.
     */
    @Transient @get:JvmName("directory") val directory: IntArray
): ByteString(ByteString.Companion.emptyData()) {
    /**
     * The last cumulative end is the total length: with directory [5, 12, 2, 0] (two segments) the
     * size is 12.
     */
    override fun sizeInternal() = directory[segments.size - 1]

    /**
     * Maps a logical index to one array position: with directory [5, 12, 2, 0], index 7 lies in
     * segment 1, whose logical start is 5 and array start is 0, so the byte read is
     * segments[1][2].
     */
    override fun getByte(index: Int): Byte {
        ByteUtil.checkOffsetAndCount(directory[segments.size - 1].toLong(), index.toLong(), 1L)
        val segment = SegmentIndex.find(this, index)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments[segment][index - segmentOffset + segmentPos]
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteString,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Only this string's range is checked here; the other side's bounds are left to
        // other.arrayRangeEquals. A zero byteCount with a valid offset skips the loop and returns
        // true.
        if (offset < 0 || offset > size - byteCount) return false

        var pos = offset
        var otherPos = otherOffset
        val limit = offset + byteCount
        var segment = SegmentIndex.find(this, offset)
        while (pos < limit) {
            val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
            val segmentSize = directory[segment] - segmentOffset
            val segmentPos = directory[segments.size + segment]
            // Each pass covers the rest of the segment or the rest of the range, whichever ends
            // first: with directory [5, 12, 2, 0], offset 3 and byteCount 6, the passes cover 2
            // bytes of segment 0, then 4 of segment 1.
            val copySize = minOf(limit, segmentSize + segmentOffset) - pos

            // The other string compares its own bytes against this segment's slice, and the first
            // mismatching chunk ends the loop.
            if (!other.arrayRangeEquals(otherPos, this.segments[segment],
                    segmentPos + (pos - segmentOffset), copySize)) {
                return false
            }

            otherPos += copySize
            pos += copySize
            segment++
        }

        return true
    }

    override fun arrayRangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Both ranges are checked up front, so an out-of-range request yields false here.
        if (offset < 0 || offset > size - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }

        var pos = offset
        var otherPos = otherOffset
        val limit = offset + byteCount
        var segment = SegmentIndex.find(this, offset)
        while (pos < limit) {
            val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
            val segmentSize = directory[segment] - segmentOffset
            val segmentPos = directory[segments.size + segment]
            val copySize = minOf(limit, segmentSize + segmentOffset) - pos

            if (!ByteUtil.rangeEquals(
                this.segments[segment],
                segmentPos + (pos - segmentOffset), other,
                otherPos, copySize)) {
                return false
            }

            pos += copySize
            otherPos += copySize
            segment++
        }

        return true
    }

    override fun copyInto(offset: Int, target: ByteArray, targetOffset: Int, byteCount: Int) {
        ByteUtil.checkOffsetAndCount(size.toLong(), offset.toLong(), byteCount.toLong())
        ByteUtil.checkOffsetAndCount(target.size.toLong(), targetOffset.toLong(), byteCount.toLong())
        var pos = offset
        var targetPos = targetOffset
        val limit = byteCount + offset
        var segment = SegmentIndex.find(this, offset)
        while (pos < limit) {
            val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
            val segmentSize = directory[segment] - segmentOffset
            val segmentPos = directory[segments.size + segment]
            val copySize = minOf(limit, segmentSize + segmentOffset) - pos

            val start = segmentPos + (pos - segmentOffset)
            segments[segment].copyInto(target, targetPos, start, start + copySize)

            targetPos += copySize
            pos += copySize
            segment++
        }
    }

    override fun toByteArray() = toByteArrayInternal()

    /** Copies the segments into a single contiguous byte string. */
    private fun toByteString() = ByteString(toByteArrayInternal())

    private fun writeReplace(): Any = toByteString()

    override fun utf8() = toByteString().utf8()

    override fun base64() = toByteString().base64()

    override fun toAsciiLowercase() = toByteString().toAsciiLowercase()

    /**
     * Each segment's slice is fed to the digest in order, with no contiguous copy; an unknown
     * algorithm name makes MessageDigest.getInstance throw NoSuchAlgorithmException.
     */
    override fun digest(algorithm: String): ByteString {
        val messageDigest = MessageDigest.getInstance(algorithm)
        var pos = 0
        for (segment in segments.indices) {
            val segmentPos = directory[segments.size + segment]
            val nextSegmentOffset = directory[segment]
            // nextSegmentOffset - pos is this segment's length, because pos holds the previous
            // segment's cumulative end.
            messageDigest.update(segments[segment], segmentPos, nextSegmentOffset - pos)
            pos = nextSegmentOffset
        }
        return ByteString(messageDigest.digest())
    }

    override fun toByteArrayInternal(): ByteArray {
        val result = ByteArray(size)
        var pos = 0
        for (segment in segments.indices) {
            val segmentOffset = directory[segments.size + segment]
            val nextSegmentOffset = directory[segment]
            segments[segment].copyInto(
                destination = result, destinationOffset = pos, startIndex = segmentOffset,
                endIndex = segmentOffset + (nextSegmentOffset - pos))
            pos = nextSegmentOffset
        }
        return result
    }

    /**
     * Expects offset and byteCount to lie within this string. Each segment touched becomes a new
     * Segment over this string's own array, flagged shared and not owner, so the buffer references
     * these bytes instead of a copy.
     */
    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        val limit = offset + byteCount
        var pos = offset
        var segment = SegmentIndex.find(this, offset)
        while (pos < limit) {
            val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
            val segmentSize = directory[segment] - segmentOffset
            val segmentPos = directory[segments.size + segment]
            val copySize = minOf(limit, segmentSize + segmentOffset) - pos

            val start = segmentPos + (pos - segmentOffset)
            val end = start + copySize
            val newSegment = Segment(
                this.segments[segment], offset = start, limit = end, shared = true,
                owner = false)

            val head = buffer.head
            // An empty buffer gets a one-segment ring linked to itself; otherwise the new segment
            // is pushed onto head.prev, the ring's last segment, keeping bytes in order.
            if (head == null) {
                newSegment.prev = newSegment
                newSegment.next = newSegment
                buffer.head = newSegment
            } else {
                head.prev!!.push(newSegment)
            }

            pos += copySize
            segment++
        }
        buffer.size += byteCount
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is ByteString && other.size == size && rangeEquals(0, other, 0, size)
    }

    override fun hashCode(): Int {
        // A cached 0 means not yet computed, so a string whose hash works out to 0 is rehashed on
        // every call.
        var result = cachedHashCode
        if (result == 0) {
            result = 1
            var pos = 0
            for (segment in segments.indices) {
                var i = directory[segments.size + segment]
                val nextSegmentOffset = directory[segment]
                val data = segments[segment]
                val limit = nextSegmentOffset - pos + i
                while (i < limit) {
                    // Bytes are added as signed values, so 0xFF adds -1; starting from 1, the
                    // bytes 1 and 2 give (1*31 + 1)*31 + 2 = 994.
                    result = result * 31 + data[i]
                    i++
                }
                pos = nextSegmentOffset
            }
            cachedHashCode = result
        }
        return result
    }

    override fun toString() = toByteString().toString()
}
