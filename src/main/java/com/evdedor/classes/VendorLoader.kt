package com.evdedor.classes

/** The credit-note loader under the name the contact detail uses: one class with [CreditNoteLoader]. */
typealias VendorLoader = CreditNoteLoader
