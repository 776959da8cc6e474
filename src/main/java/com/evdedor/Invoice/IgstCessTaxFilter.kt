/*
 * Matches tax records named "IGST + Cess" with a non-empty extra3.
 */
package com.evdedor.Invoice

import com.evdedor.classes.TaxRecord

val IGST_CESS_TAX_FILTER: (TaxRecord) -> Boolean = {
    it.name == "IGST + Cess" && it.extra3.isNullOrEmpty().not()
}
