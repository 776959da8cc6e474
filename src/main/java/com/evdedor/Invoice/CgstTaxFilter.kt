/*
 * Matches tax records named CGST whose extra3 value is non-empty.
 */
package com.evdedor.Invoice

import com.evdedor.classes.TaxRecord

val CGST_TAX_FILTER: (TaxRecord) -> Boolean = {
    it.name == "CGST" && it.extra3.isNullOrEmpty().not()
}
