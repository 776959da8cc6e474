package com.evdedor.classes

/** The tax row under the name the tax detail adapter uses: one class with [TaxRecord]. */
typealias ParcelableTaxDetail = TaxRecord
