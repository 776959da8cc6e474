/*
 * Groups one country's settings; taxes stay raw Gson JsonObject entries, so no class here fixes
 * their fields.
 */
package com.evdedor.Models.CountryWiseSettings

import com.google.gson.JsonObject

data class CommonCountryModel(
    val check_or_cheque: CheckOrCheque,
    val financial_year: FinancialYear,
    val estimate: Estimate,
    val language: Language,
    val paper_size: PaperSize,
    val tax_id: TextId,
    val state: State,
    val taxes: List<JsonObject>,
    val zip_code: ZipCode
)
