/*
 * Matches tax records named IGST whose extra3 value is non-empty.
 */
package com.evdedor.Invoice

import com.evdedor.classes.TaxRecord

val IGST_TAX_FILTER: (TaxRecord) -> Boolean = {
    it.name == "IGST" && it.extra3.isNullOrEmpty().not()
}
