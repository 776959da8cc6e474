package com.evdedor.Invoice

import com.evdedor.classes.TaxModel2

/**
 * Matches only CGST entries that have a non-empty extra3.
 */
val CGST_TAX_FILTER: (TaxModel2) -> Boolean = {
    it.name == "CGST" && it.extra3.isNullOrEmpty().not()
}
