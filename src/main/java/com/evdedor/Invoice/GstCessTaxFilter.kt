/*
 * Matches tax records named "GST + Cess" with a non-empty extra3.
 */
package com.evdedor.Invoice

import com.evdedor.classes.TaxRecord

val GST_CESS_TAX_FILTER: (TaxRecord) -> Boolean = {
    it.name == "GST + Cess" && it.extra3.isNullOrEmpty().not()
}
