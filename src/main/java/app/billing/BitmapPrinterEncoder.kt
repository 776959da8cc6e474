/*
 * Packs the bitmap row by row into bytes after an 8-byte raster header, setting a bit for each
 * opaque, dark pixel.
 */
package app.billing

import android.graphics.Bitmap
import android.graphics.Color

/** Turns a bitmap into an ESC/POS raster image (GS v 0), one bit a dot, dark dots printed. */
object BitmapPrinterEncoder {
    @JvmStatic
    fun toRasterBytes(bitmap: Bitmap): ByteArray {
        // Each row is rounded up to whole bytes, so a width of 380 gives 48 bytes.
        val widthBytes = (bitmap.width + 7) / 8
        val height = bitmap.height
        val out = ByteArray(8 + widthBytes * height)
        out[0] = 0x1D; out[1] = 0x76; out[2] = 0x30; out[3] = 0x00
        // Width in bytes and height in dots are sent low byte first.
        out[4] = (widthBytes and 0xFF).toByte(); out[5] = (widthBytes shr 8 and 0xFF).toByte()
        out[6] = (height and 0xFF).toByte(); out[7] = (height shr 8 and 0xFF).toByte()
        for (y in 0 until height) {
            for (x in 0 until bitmap.width) {
                val pixel = bitmap.getPixel(x, y)
                val luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
                // A pixel prints only when it is mostly opaque and its weighted luminance is below
                // half.
                if (Color.alpha(pixel) > 127 && luminance < 128) {
                    val index = 8 + y * widthBytes + x / 8
                    // The leftmost pixel is the high bit, so x = 10 sets mask 0x20 in the row's
                    // byte 1.
                    out[index] = (out[index].toInt() or (0x80 shr (x % 8))).toByte()
                }
            }
        }
        return out
    }
}
