package com.evdedor.classes

/** The invoice loader under the name the payment screen uses: one class with [InvoiceDetailLoader]. */
typealias InvoiceDataHelper = InvoiceDetailLoader
