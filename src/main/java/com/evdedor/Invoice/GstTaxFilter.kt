package com.evdedor.Invoice

import com.evdedor.classes.TaxModel2

/**
 * Matches only GST entries that have a non-empty extra3.
 */
val GST_TAX_FILTER: (TaxModel2) -> Boolean = {
    it.name == "GST" && it.extra3.isNullOrEmpty().not()
}
