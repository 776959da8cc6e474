/*
 * Does all its work in init: it collects the company lines, draws the page with draw, and calls
 * the callback before the constructor returns. Any exception during collection or drawing is
 * logged, and the callback gets null instead of a page.
 */
package app.billing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.template.TemplateModel
import com.evdedor.Models.KeyValueData
import com.evdedor.Models.Settings
import com.evdedor.Models.TemplateStyle
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader

/**
 * Draws the template screen's preview page: the template image as the page, the company block,
 * the document title and a sample item table in the chosen font size and colours, inside the
 * chosen margins. The page goes to the callback once drawn (null when it cannot be drawn).
 */
class PdfDataBuilder(
    activity: Activity, companyPk: String, templateStyles: ArrayList<TemplateStyle>,
    companyData: ArrayList<KeyValueData>?, template: TemplateModel?, settings: ArrayList<Settings>,
    documentType: Int, background: Bitmap, callback: PdfCallback
) {
    /**
     * Called synchronously from init, on whatever thread constructs the builder.
     */
    interface PdfCallback {
        fun onBitmapGenerated(bitmap: Bitmap?)
    }

    init {
        val page = try {
            // The loader is used only when companyData is null; a non-null list with only blank
            // values gives no company lines.
            val lines = companyData?.map { it.value }?.filter { it.isNotBlank() }
                ?: CompanyDetailLoader().getCompanyDetails(activity, companyPk, "ONE").firstOrNull()
                    ?.let { listOfNotNull(it.companyAddress, it.companyPhone, it.companyWebsite) }.orEmpty()
            // An empty style list throws here and yields null; a document type missing from TITLES
            // is titled "Invoice".
            draw(templateStyles.first(), lines, template, TITLES[documentType] ?: "Invoice", background)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        callback.onBitmapGenerated(page)
    }

    companion object {
        const val PAGE_WIDTH = 595
        const val PAGE_HEIGHT = 842
        private val TITLES = mapOf(1 to "Invoice", 2 to "Estimate", 3 to "Purchase Order", 8 to "Statement", 9 to "Packing Slip")
        /**
         * Style names not in this map fall back to 11 in draw.
         */
        private val FONT_SIZES = mapOf("Small" to 9f, "Medium" to 11f, "Large" to 13f)

        // A size such as "150%" scales the base size; anything else leaves it.
        fun scaled(base: Float, percent: String?): Float =
            percent?.removeSuffix("%")?.toFloatOrNull()?.let { base * it / 100 } ?: base

        /** Draws one A4 page (72 dpi) with the style's margins, colours and font size. */
        fun draw(style: TemplateStyle, companyLines: List<String>, template: TemplateModel?, title: String, background: Bitmap): Bitmap {
            val page = Bitmap.createBitmap(PAGE_WIDTH, PAGE_HEIGHT, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(page)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(background, null, Rect(0, 0, PAGE_WIDTH, PAGE_HEIGHT), null)
            val size = FONT_SIZES[style.fontSize] ?: 11f
            val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = AllFunction.getColorFromString(style.fontColor); textSize = size }
            val left = style.left.toFloat()
            val right = (PAGE_WIDTH - style.right).toFloat()
            // drawText takes the baseline, so the first line starts one text size below the top
            // margin.
            var y = style.top + size
            val centered = template?.companyDetailStyle?.direction == "CENTER"
            for ((i, line) in companyLines.withIndex()) {
                // Only the first company line is resized; for example, base 11 with "150%" gives
                // 16.5.
                val paint = if (i == 0) Paint(text).apply { textSize = scaled(size, template?.companyDetailStyle?.textSize) } else text
                // Centred lines use the whole page width and ignore the left and right margins.
                val x = if (centered) (PAGE_WIDTH - paint.measureText(line)) / 2 else left
                canvas.drawText(line, x, y, paint)
                // Each line advances by 1.4 times its own size, so the larger first line leaves
                // more room.
                y += paint.textSize * 1.4f
            }
            // The title starts at 1.6 times the base, so 11 becomes 17.6 before the doc number
            // percentage, and it is drawn bold.
            val titlePaint = Paint(text).apply { textSize = scaled(size * 1.6f, template?.docNumberStyle?.textSize); isFakeBoldText = true }
            y += titlePaint.textSize
            // The title's right edge sits on the right margin.
            canvas.drawText(title, right - titlePaint.measureText(title), y, titlePaint)
            y += size * 2
            // Item table: a filled header row, then sample rows; "0px" cell borders draw no lines.
            val rowHeight = size * 2
            val fill = Paint().apply { color = AllFunction.getColorFromString(style.fillColor) }
            val fillText = Paint(text).apply { color = AllFunction.getColorFromString(style.fillTextColor) }
            val line = Paint().apply { color = AllFunction.getColorFromString(style.lineColor); this.style = Paint.Style.STROKE }
            val columns = listOf("Item", "Qty", "Rate", "Amount")
            // The four columns share the width between the margins equally; margins of 20 and 20
            // give 138.75 each.
            val columnWidth = (right - left) / columns.size
            // Only the header row is filled.
            canvas.drawRect(RectF(left, y, right, y + rowHeight), fill)
            // Row 0 is the header and rows 1 to 3 are sample rows.
            for (row in 0..3) {
                val top = y + row * rowHeight
                columns.forEachIndexed { c, name ->
                    val cell = RectF(left + c * columnWidth, top, left + (c + 1) * columnWidth, top + rowHeight)
                    if (template?.itemTable?.cellBorder?.startsWith("0px") != true) canvas.drawRect(cell, line)
                    // Sample cells show the item name with its row number, or row × (column + 1);
                    // for example, row 2 under "Rate" shows "6".
                    val value = if (row == 0) name else if (c == 0) "$name $row" else "${row * (c + 1)}"
                    // Text is inset half a text size from the cell's left and bottom edges.
                    canvas.drawText(value, cell.left + size / 2, cell.bottom - size / 2, if (row == 0) fillText else text)
                }
            }
            // The outer frame is drawn only when outer_border is exactly "1", and it spans the top
            // and bottom margins.
            if (style.outer_border == "1") canvas.drawRect(RectF(left, style.top.toFloat(), right, (PAGE_HEIGHT - style.bottom).toFloat()), line)
            return page
        }
    }
}
