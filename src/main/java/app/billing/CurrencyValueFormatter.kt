/*
 * Turns chart values into currency labels: each value is first formatted for the given language
 * and country, then handed with the symbol and decimal setting to the shared amount formatter.
 */
package app.billing

import com.evdedor.classes.AllFunction

import java.util.Locale

class CurrencyValueFormatter(
    private val currencySymbol: String,
    private val getDecimal: String,
    private val langCode: String,
    private val langCountry: String
) : com.github.mikephil.charting.formatter.ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // The Float is converted to text first, so a value such as 1234.5 arrives as "1234.5"
        // before any locale grouping is applied.
        var newFormat = AllFunction.formatNumberForLocale(Locale(langCode, langCountry), value.toString()).toString()
        newFormat = AllFunction.showAmountCurrencyFormat(
            newFormat,
            "",
            false,
            false,
            currencySymbol,
            true,
            "",
            getDecimal,
            langCode,
            langCountry
        )
        return newFormat
    }
}
