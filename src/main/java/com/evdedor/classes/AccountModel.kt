package com.evdedor.classes

/** The invoice row under the name InvoiceDetailLoader and the invoice screens use: one class with [BillingDetails] (whose constructor the contact lists fill in the same order). */
typealias AccountModel = BillingDetails
