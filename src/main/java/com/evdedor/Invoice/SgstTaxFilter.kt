package com.evdedor.Invoice

import com.evdedor.classes.TaxModel2

/**
 * Matches only SGST entries that have a non-empty extra3.
 */
val SGST_TAX_FILTER: (TaxModel2) -> Boolean = {
    it.name == "SGST" && it.extra3.isNullOrEmpty().not()
}
