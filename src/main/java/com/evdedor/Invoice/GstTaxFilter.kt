/*
 * Matches tax records named GST whose extra3 value is non-empty.
 */
package com.evdedor.Invoice

import com.evdedor.classes.TaxRecord

val GST_TAX_FILTER: (TaxRecord) -> Boolean = {
    it.name == "GST" && it.extra3.isNullOrEmpty().not()
}
