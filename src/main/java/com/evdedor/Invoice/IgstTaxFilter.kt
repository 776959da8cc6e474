package com.evdedor.Invoice

import com.evdedor.classes.TaxModel2

/**
 * Matches only IGST entries that have a non-empty extra3.
 */
val IGST_TAX_FILTER: (TaxModel2) -> Boolean = {
    it.name == "IGST" && it.extra3.isNullOrEmpty().not()
}
