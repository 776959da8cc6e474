package app.billing

import java.text.DecimalFormat

class CompactNumberFormatter(
    private val suffix: String, // Appended after the formatted value
    private val decimalPlaces: Int// Value to control decimal places (e.g., 2 for two decimal places)
) : com.github.mikephil.charting.formatter.ValueFormatter() {

    // Helper function to format the value in a compact format (K, M, etc.)
    private fun formatCompact(value: Float): String {
        val decimalFormat = buildDecimalFormat() // Get the DecimalFormat pattern
        // Thresholds use >=, so 1000 becomes "1K" and 1500000 with two decimals becomes "1.50M";
        // negative values are never scaled.
        return if (value >= 1000000) {
            "${decimalFormat.format(value / 1000000)}M"
        } else if (value >= 1000) {
            "${decimalFormat.format(value / 1000)}K"
        } else {
            decimalFormat.format(value)
        }
    }

    // Build the DecimalFormat pattern dynamically based on the decimalPlaces parameter
    private fun buildDecimalFormat(): DecimalFormat {
        val pattern = buildString {
            // The integer part always keeps at least one digit and groups by thousands; with
            // decimalPlaces 0 no decimal point is added.
            append("###,###,###,##0") // Start building the pattern for integer part
            if (decimalPlaces > 0) {
                append(".")
                repeat(decimalPlaces) { append("0") } // Add the required number of decimal places
            }
        }
        return DecimalFormat(pattern)
    }

    // Formats a value together with its entry
    override fun getFormattedValue(value: Float, entry: com.github.mikephil.charting.data.Entry?, dataSetIndex: Int, viewPortHandler: com.github.mikephil.charting.utils.ViewPortHandler?): String {
        // Entries of type PieEntry get the full grouped value with no compact suffix and no appended
        // suffix.
        return if (entry is com.github.mikephil.charting.data.PieEntry) {
            val valueFormat = buildDecimalFormat().format(value) // Format value with dynamic decimal places
            valueFormat
        } else {
            // Both branches produce the same result, so the sign of the value makes no difference
            // here.
            if (value > 0) {
                val valueStr =
                    formatCompact(value)  // Format value with dynamic decimal places
                "$valueStr$suffix"
            } else {
                val valueStr =
                    formatCompact(value)  // Format value with dynamic decimal places
                "$valueStr$suffix"
            }
        }
    }

    override fun getFormattedValue(value: Float): String {
        // Format value compactly with the dynamic decimal places
        val valueStr =
            formatCompact(value)  // Format value with dynamic decimal places
        return "$valueStr$suffix"
    }
}
