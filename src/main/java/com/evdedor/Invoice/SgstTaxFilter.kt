/*
 * Matches tax records named SGST whose extra3 value is non-empty.
 */
package com.evdedor.Invoice

import com.evdedor.classes.TaxRecord

val SGST_TAX_FILTER: (TaxRecord) -> Boolean = {
    it.name == "SGST" && it.extra3.isNullOrEmpty().not()
}
